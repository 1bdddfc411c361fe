/*
 * Fills seatbelt and speeding alert rows on top of the shared alert list adapter. The base class
 * binds the common parts first, and the fields specific to this screen are filled only for
 * AlarmListBean items. The alarm remind model "13" controls whether the position block and the
 * warning-type block are shown. A batch flag is stored here, and changing it redraws the whole
 * list.
 */
package com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.car_alert.abstracts.AbstractAlertListAdapter;
import com.obravik.network_library.model.AlarmListBaseBean;
import com.obravik.network_library.model.notice.AlarmListBean;

/**
 * @Description 安全带/超速 适配
 */
public class SafeAndSpeedAlertListAdapter extends AbstractAlertListAdapter {


    /**
     * Batch-mode flag. convert in this class does not read it; it is read through getBatch and
     * replaced through setBatch.
     */
    private boolean isBatch;


    public SafeAndSpeedAlertListAdapter(String userName,boolean isBatch) {

        this.isBatch=isBatch;
    }

    public boolean getBatch() {
        return isBatch;
    }

    /**
     * Used by convert to guard the cast below. Items of any other AlarmListBaseBean subtype get
     * only the base class binding.
     */
    @Override
    public boolean itemIsCustomObject(AlarmListBaseBean bean) {
        return bean instanceof AlarmListBean;
    }

    public void setBatch(boolean batch) {
        this.isBatch = batch;
        // Rebinding every row after the change lets any view that depends on the batch flag pick
        // up the new value without a new data set.
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyBaseViewHolder helper, AlarmListBaseBean bean) {
        // Called first so the common fields are in place before the fields for this screen are
        // written over them.
        super.convert(helper, bean);
        //只加载自定义bean
        if (itemIsCustomObject(bean)) {
            AlarmListBean safeAndSpeedBean = (AlarmListBean) bean;
            //车牌号
            helper.setText(R.id.oneTextView, StrUtil.getDefaultValue(safeAndSpeedBean.getVbiLicense()));
            //机号
            helper.setText(R.id.twoTextView, StrUtil.getDefaultValue(safeAndSpeedBean.getManufacturingNo()));
            //位置
            LinearLayout fourLinearLayout = helper.getView(R.id.fourLinearLayout);
            // TextUtils.equals treats null as not equal, so a missing model hides the position
            // block. The address text is still written while the block is hidden.
            if (TextUtils.equals(safeAndSpeedBean.getAlarmRemindModel(), "13")) {
                fourLinearLayout.setVisibility(View.VISIBLE);
            } else {
                fourLinearLayout.setVisibility(View.GONE);
            }
            helper.setText(R.id.fourTextView, StrUtil.getDefaultValue(safeAndSpeedBean.getPositionAddress()));

            //告警类型
            LinearLayout threeLinearLayout = helper.getView(R.id.threeLinearLayout);
            // Same condition as the position block. Here the warning-type text is written only
            // when the block is shown.
            if(TextUtils.equals(safeAndSpeedBean.getAlarmRemindModel(), "13")){
                threeLinearLayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.threeTextView, StrUtil.getDefaultValue(safeAndSpeedBean.getWarningTypeName()));
            }else {
                threeLinearLayout.setVisibility(View.GONE);

            }
            // createTime is parsed with Long.valueOf, so it must be a decimal integer string. A
            // null or non-numeric value throws NumberFormatException during binding.
            helper.setText(R.id.createTimeTextView, DateUtils.formatDateTime(Long.valueOf(safeAndSpeedBean.getCreateTime())) + "");
        }
    }
}
