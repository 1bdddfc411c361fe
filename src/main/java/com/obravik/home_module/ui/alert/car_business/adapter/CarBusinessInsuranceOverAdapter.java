/*
 * Binds vehicle insurance records to list rows, in the same layout pattern as the inspection list.
 * Each row shows the identifier, category, agency, insure date and optional expiry date. The
 * overdueFlag from the constructor chooses the reminder wording, and each record's isExpireRemind
 * decides whether that wording appears. The original text color of the state view is cached in a
 * view tag so that a row turned gray can get its color back after recycling. The overdue block
 * appears only for a non-empty day count other than "0".
 */
package com.obravik.home_module.ui.alert.car_business.adapter;

import android.content.res.ColorStateList;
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
import com.obravik.network_library.model.InsuranceListBean;

/**
 * 车辆保险
 */
public class CarBusinessInsuranceOverAdapter extends MyBaseQuickAdapter<InsuranceListBean, MyBaseViewHolder> {

    /**
     * 1 selects the overdue warning and 0 selects the due reminder. For any other value, the
     * reminder branch sets no text.
     */
    private int overdueFlag;

    public CarBusinessInsuranceOverAdapter(int overdueFlag) {
        super(R.layout.adapter_car_alert_insurance);
        this.overdueFlag = overdueFlag;
    }

    @Override
    public void convert(MyBaseViewHolder helper, InsuranceListBean insuranceListBean) {
        //车牌
        TextView tv_plate = helper.getView(R.id.tv_plate);
        //车牌号
        if (!StringUtils.isEmpty(insuranceListBean.getProjectInnerNo()) && !StringUtils.isEmpty(insuranceListBean.getVehLicense())) {
            // Inner number "A12" and licence "B34" give "A12(B34)". If one of them is empty, only
            // the other is shown; if both are empty, the text is cleared.
            tv_plate.setText(insuranceListBean.getProjectInnerNo() + "(" + insuranceListBean.getVehLicense() + ")");
        } else if (!StringUtils.isEmpty(insuranceListBean.getProjectInnerNo())) {
            tv_plate.setText(insuranceListBean.getProjectInnerNo());
        } else if (!StringUtils.isEmpty(insuranceListBean.getVehLicense())) {
            tv_plate.setText(insuranceListBean.getVehLicense());
        } else {
            tv_plate.setText("");
        }
        //车辆分类名称
        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setText(StrUtil.getDefaultValue(insuranceListBean.getVehClassName()));
        TextView tv_number = helper.getView(R.id.tv_number);
        tv_number.setText(StrUtil.getDefaultValue(insuranceListBean.getVtiName()));
        //投保时间
        TextView tv_start_time = helper.getView(R.id.tv_start_time);
        tv_start_time.setText(StrUtil.getDefaultValue(insuranceListBean.getInsureDate()));
        //到期时间
        String insureExpireDate = insuranceListBean.getInsureExpireDate();
        TextView tv_end_time = helper.getView(R.id.tv_end_time);
        TextView endTimeTitleTextView = helper.getView(R.id.endTimeTitleTextView);
        // An empty or null expiry date hides both the title and the value. Otherwise both are made
        // visible again, which matters for recycled rows.
        if (TextUtils.isEmpty(insureExpireDate)) {
            endTimeTitleTextView.setVisibility(View.GONE);
            tv_end_time.setVisibility(View.GONE);
        } else {
            endTimeTitleTextView.setVisibility(View.VISIBLE);
            tv_end_time.setVisibility(View.VISIBLE);
            tv_end_time.setText(insureExpireDate);
        }
        //单据状态
        TextView tv_state = helper.getView(R.id.tv_state);
        // The state view's colors from the layout are stored once, in a tag keyed by its own id,
        // on the first bind of that view. This happens before this method has changed the color,
        // so the tag holds the layout color and not the gray. The null check stops a later bind
        // from capturing the gray color instead.
        if (tv_state.getTag(R.id.tv_state) == null) {
            tv_state.setTag(R.id.tv_state, tv_state.getTextColors());
        }
        // The label depends on isExpireRemind, not on a count. When it is true, the wording
        // follows overdueFlag.
        if (insuranceListBean.isExpireRemind()) {
            // The cast is valid because the tag always holds the ColorStateList captured above.
            tv_state.setTextColor((ColorStateList) tv_state.getTag(R.id.tv_state));
            if (overdueFlag == 1) {
                tv_state.setText("逾期警示");
            } else if (overdueFlag == 0) {
                tv_state.setText("到期提示");
            }
        } else {
            tv_state.setText("");
            // The gray color is set only in this no-reminder branch. The reminder branch restores
            // the layout's original color.
            tv_state.setTextColor(Color.parseColor("#B9B9B9"));
        }
        //逾期
        TextView overTextView = helper.getView(R.id.overTextView);
        LinearLayout overLinearLayout = helper.getView(R.id.overLinearLayout);
        String overdueDay = StrUtil.getDefaultValue(insuranceListBean.getOverdueDay());
        // The block is reset to GONE before the check so that a recycled row does not keep an old
        // count. "7" shows 7, while "0" or an empty value keeps it hidden.
        overLinearLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(overdueDay) && !TextUtils.equals(overdueDay, "0")) {
            overLinearLayout.setVisibility(View.VISIBLE);
            overTextView.setText(overdueDay);
        }
    }
}
