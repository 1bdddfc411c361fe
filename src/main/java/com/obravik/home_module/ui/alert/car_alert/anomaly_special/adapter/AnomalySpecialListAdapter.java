/*
 * Binds one alarm-list row for the anomaly-special module, filling it only when the item is an
 * OperateSpecialAlarmListBean. The row shows the alarm name and begin date, and a tap opens the
 * anomaly detail page with this adapter's module name and the row's alarm id.
 */
package com.obravik.home_module.ui.alert.car_alert.anomaly_special.adapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertListAdapter;
import com.obravik.network_library.model.AlarmListBaseBean;
import com.obravik.network_library.model.OperateSpecialAlarmListBean;

/**
 * description： 异常特殊告警列表适配器
 */

public class AnomalySpecialListAdapter extends AbstractAlertListAdapter {

    /**
     * 业务模块名称
     */
    private String alarmRemindModelName;

    /**
     * The module name is kept for every row and passed on as the detail page title argument.
     */
    public AnomalySpecialListAdapter(String alarmRemindModelName) {
        this.alarmRemindModelName = alarmRemindModelName;
    }


    @Override
    public boolean itemIsCustomObject(AlarmListBaseBean item) {
        return item instanceof OperateSpecialAlarmListBean;
    }

    /**
     * Runs the base binding first, then overwrites the shared row template with anomaly-specific
     * labels for matching items only.
     */
    @Override
    public void convert(MyBaseViewHolder helper, AlarmListBaseBean item) {
        super.convert(helper, item);
        if (itemIsCustomObject(item)) {
            OperateSpecialAlarmListBean baseEntity = (OperateSpecialAlarmListBean) item;

            helper.setText(R.id.oneTitleTextView, "异常名称");
            helper.setText(R.id.oneTextView, StrUtil.getDefaultValue(baseEntity.getAlarmName()));

            helper.setText(R.id.twoTitleTextView, "异常开始时间");
            helper.setText(R.id.twoTextView, StrUtil.getDefaultValue(baseEntity.getBeginDate()));

            helper.setGone(R.id.threeLinearLayout, false);
            helper.setGone(R.id.fourLinearLayout, false);

            // The begin date also fills the row's time slot, so the same value appears twice.
            helper.setText(R.id.createTimeTextView, StrUtil.getDefaultValue(baseEntity.getBeginDate()));

            // The listener is re-set on every bind and captures this row's entity, so a recycled
            // view always opens the alarm it currently shows.
            helper.itemView.setOnClickListener(v -> ARouter.getInstance()
                    .build("/home/car_alert/anomalySpecialDetailsActivity")
                    .withString("alarmRemindModelName", alarmRemindModelName)
                    .withString("alarmId", baseEntity.getId())
                    .navigation(mContext));
        }
    }
}
