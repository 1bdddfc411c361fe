/*
 * Shows one alert per row: its alarm type name, position and begin time. Each field passes through
 * StrUtil.getDefaultValue, so a missing value is replaced by that helper's default text instead of
 * being left blank by the view.
 */
package com.obravik.home_module.ui.home.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.HomeRemindKlmyBean;

public class RemindKlmyAdapter extends MyBaseQuickAdapter<HomeRemindKlmyBean, MyBaseViewHolder> {

    public RemindKlmyAdapter() {
        super(R.layout.home_item_home_model_alert_remind_child);
    }

    @Override
    public void convert(MyBaseViewHolder helper, HomeRemindKlmyBean item) {
        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getAlarmTypeName()));
        helper.setText(R.id.addressTextView, StrUtil.getDefaultValue(item.getPosition()));
        helper.setText(R.id.timeTextView, StrUtil.getDefaultValue(item.getAlarmBeginTime()));
    }
}
