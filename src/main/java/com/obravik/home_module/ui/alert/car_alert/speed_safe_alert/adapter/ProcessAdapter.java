/*
 * Renders the steps of an appeal as a vertical timeline, one row per record. Each row shows the
 * role, the person, the handling stage and the creation time. The connector lines above and below
 * each row are hidden at the ends of the list, based on the row's adapter position and the item
 * count.
 */
package com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.AppealRecordListBean;

/**
 * 申诉流程---适配器
 */
public class ProcessAdapter extends MyBaseQuickAdapter<AppealRecordListBean, MyBaseViewHolder> {

    public ProcessAdapter() {
        super(R.layout.adapter_alert_appeal_process);
    }

    @Override
    public void convert(MyBaseViewHolder helper, AppealRecordListBean bean) {
        TextView topLineView = helper.getView(R.id.topLineTextView);
        TextView bottomView = helper.getView(R.id.bottomTextView);
        // The first row hides its upper connector so the timeline starts at the first step.
        // INVISIBLE rather than GONE keeps the space reserved, so every row has the same layout.
        if (helper.getAdapterPosition() == 0) {
            topLineView.setVisibility(View.INVISIBLE);
        } else {
            topLineView.setVisibility(View.VISIBLE);
        }
        // With 3 items, only position 2 hides its lower connector. With a single item, the
        // item-count check keeps the lower connector visible, so that row loses only its top line.
        if (getItemCount() > 1 && helper.getAdapterPosition() == getItemCount() - 1) {
            bottomView.setVisibility(View.INVISIBLE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }
        // An empty or null value is shown as blank text. Appending "" turns the value into a
        // String for setText.
        helper.setText(R.id.roleTextView, StringUtils.isEmpty(bean.getUserRankName()) ? "" : bean.getUserRankName() + "");//申诉人
        helper.setText(R.id.nameTextView, StringUtils.isEmpty(bean.getUserName()) ? "" : bean.getUserName() + "");//申诉人名称
        helper.setText(R.id.stateTextView, StringUtils.isEmpty(bean.getHandleTypeName()) ? "" : bean.getHandleTypeName() + "");//状态/处理环节
        // TimeUtil reformats the creation-time string into the FORMAT1 pattern before it is shown.
        helper.setText(R.id.timeTextView, TimeUtil.dateString2String(bean.getCreateTime(), TimeUtil.FORMAT1) + "");//时间

    }
}
