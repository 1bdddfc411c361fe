/*
 * Binds vehicle maintenance records to list rows. Each row shows the identifier, category, agency,
 * the current maintenance time and mileage, and a state label. Unlike the inspection and insurance
 * lists, the state label here is always visible in red, and only overdueFlag chooses its wording.
 * The overdue block appears only for a non-empty day count other than "0".
 */
package com.obravik.home_module.ui.alert.car_business.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.CarKeepBean;

/**
 * @Description 车辆保养
 */
public class CarBusinessKeepOverAdapter extends MyBaseQuickAdapter<CarKeepBean, MyBaseViewHolder> {

    /**
     * 1 selects the overdue warning and 0 the due reminder, for every row alike. Any other value
     * leaves the label text unchanged.
     */
    private int overdueFlag;

    public CarBusinessKeepOverAdapter( int overdueFlag) {

        super(R.layout.adapter_car_alert_keep);
        this.overdueFlag = overdueFlag;
    }

    @Override
    public void convert(MyBaseViewHolder helper, CarKeepBean carKeepBean) {
        //车牌
        TextView tv_plate = helper.getView(R.id.tv_plate);
        //车牌号
        if (!StringUtils.isEmpty(carKeepBean.getProjectInnerNo()) && !StringUtils.isEmpty(carKeepBean.getVehLicense())) {
            // Inner number "A12" and licence "B34" give "A12(B34)". If one of them is empty, only
            // the other is shown; if both are empty, the text is cleared.
            tv_plate.setText(carKeepBean.getProjectInnerNo() + "(" + carKeepBean.getVehLicense() + ")");
        } else if (!StringUtils.isEmpty(carKeepBean.getProjectInnerNo())) {
            tv_plate.setText(carKeepBean.getProjectInnerNo());
        } else if (!StringUtils.isEmpty(carKeepBean.getVehLicense())) {
            tv_plate.setText(carKeepBean.getVehLicense());
        } else {
            tv_plate.setText("");
        }
        //车辆分类名称
        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setText(StrUtil.getDefaultValue(carKeepBean.getVehClassName()));
        TextView tv_number = helper.getView(R.id.tv_number);
        tv_number.setText(StrUtil.getDefaultValue(carKeepBean.getVtiName()));
        //保养时间
        TextView tv_date_next= helper.getView(R.id.tv_date_next);
        // This date field shows the current maintenance time, not a next-due date.
        tv_date_next.setText(StrUtil.getDefaultValue(carKeepBean.getCurrentMaintainTime()));
        //保养里程
        TextView tv_mile_next = helper.getView(R.id.tv_mile_next);
        // The unit is added only to a non-empty value: "5000" becomes "5000km", and an empty
        // mileage stays blank rather than showing "km" alone.
        tv_mile_next.setText(!StringUtils.isEmpty(carKeepBean.getCurrentMaintainMileage()) ? carKeepBean.getCurrentMaintainMileage() + "km" : "");
        //单据状态
        TextView tv_state = helper.getView(R.id.tv_state);
        // Visibility and the red color are set on every bind, so the label looks the same on every
        // row whatever the record contains.
        tv_state.setVisibility(View.VISIBLE);
        tv_state.setTextColor(Color.parseColor("#F23A3A"));
        if (overdueFlag == 1) {
            tv_state.setText("逾期警示");
        } else if (overdueFlag == 0) {
            tv_state.setText("到期提示");
        }

        //逾期
        TextView overTextView = helper.getView(R.id.overTextView);
        LinearLayout overLinearLayout= helper.getView(R.id.overLinearLayout);
        String overdueDay = StrUtil.getDefaultValue(carKeepBean.getOverdueDay());
        // The block is reset to GONE first so that a recycled row does not keep an old count. It
        // is shown only when the value is non-empty and not "0"; for example, "3" shows 3.
        overLinearLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(overdueDay) && !TextUtils.equals(overdueDay,"0") ){
            overLinearLayout.setVisibility(View.VISIBLE);
            overTextView.setText(overdueDay);
        }

    }
}
