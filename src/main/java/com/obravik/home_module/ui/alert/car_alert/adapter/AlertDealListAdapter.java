/*
 * Binds each batch-handle alarm to one row of home_item_alert_deal_list: it shows the title, or
 * StrUtil's default when the title is missing, and the alarm begin time formatted with
 * TimeUtil.FORMAT1.
 */
package com.obravik.home_module.ui.alert.car_alert.adapter;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.alert.BatchHandleAlarmListBean;

public class AlertDealListAdapter extends MyBaseQuickAdapter<BatchHandleAlarmListBean, MyBaseViewHolder> {

    public AlertDealListAdapter() {
        super(R.layout.home_item_alert_deal_list);
    }

    @Override
    public void convert(MyBaseViewHolder helper, BatchHandleAlarmListBean item) {
        helper.setText(R.id.exceptionNumTextView, StrUtil.getDefaultValue(item.getTitle()));
        helper.setText(R.id.timeTextView, TimeUtil.long2String(item.getAlarmBeginTime(), TimeUtil.FORMAT1));

        // The delete icon is registered as a child click target, so the screen that owns the
        // adapter decides what a tap on it does.
        helper.addOnClickListener(R.id.deleteImageView);
    }
}
