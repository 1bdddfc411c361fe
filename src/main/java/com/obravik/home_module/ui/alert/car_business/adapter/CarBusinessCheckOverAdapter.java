/*
 * Binds yearly vehicle inspection records to list rows. Each row shows the vehicle identifier,
 * category, inspection agency, inspection date and optional expiry date. The overdueFlag passed to
 * the constructor chooses the reminder label. Each record's remind count decides whether that
 * label appears, and its overdue-day value decides whether the overdue block is shown. Every
 * visibility is set on every bind because rows are recycled.
 */
package com.obravik.home_module.ui.alert.car_business.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.YearCheckBean;

/**
 * @Description 车辆年检
 */
public class CarBusinessCheckOverAdapter extends MyBaseQuickAdapter<YearCheckBean, MyBaseViewHolder> {

    /**
     * Selects the reminder wording: 1 gives the overdue warning and 0 gives the due reminder. For
     * any other value, the reminder branch sets no text.
     */
    private int overdueFlag;

    public CarBusinessCheckOverAdapter(int flag) {
        super(R.layout.adapter_car_business_over);
        overdueFlag=flag;
    }

    @Override
    public void convert(MyBaseViewHolder helper, YearCheckBean yearCheckBean) {
        //车牌
        TextView tv_plate = helper.getView(R.id.tv_plate);
        //车牌号
        if (!TextUtils.isEmpty(yearCheckBean.getProjectInnerNo()) && !TextUtils.isEmpty(yearCheckBean.getVehLicense())) {
            // Inner number "A12" and licence "B34" give "A12(B34)". If one of them is empty, only
            // the other is shown; if both are empty, the text is cleared.
            tv_plate.setText(yearCheckBean.getProjectInnerNo() + "(" + yearCheckBean.getVehLicense() + ")");
        } else if (!TextUtils.isEmpty(yearCheckBean.getProjectInnerNo())) {
            tv_plate.setText(yearCheckBean.getProjectInnerNo());
        } else if (!TextUtils.isEmpty(yearCheckBean.getVehLicense())) {
            tv_plate.setText(yearCheckBean.getVehLicense());
        } else {
            tv_plate.setText("");
        }
        //车辆分类名称
        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setText(StrUtil.getDefaultValue(yearCheckBean.getVehClassName()));
        //年检机构
        TextView tv_number = helper.getView(R.id.tv_number);
        tv_number.setText(StrUtil.getDefaultValue(yearCheckBean.getVtiName()));
        //年检时间
        helper.setText(R.id.tv_start_time, StrUtil.getDefaultValue(yearCheckBean.getInspectDate()));
        //到期时间
        String inspectExpireDate = yearCheckBean.getInspectExpireDate();
        TextView tv_end_time = helper.getView(R.id.tv_end_time);
        TextView endTimeTitleTextView = helper.getView(R.id.endTimeTitleTextView);
        // An empty or null expiry date hides both the title and the value, so no label is left
        // without a date. A non-empty date shows both again on a recycled row.
        if (TextUtils.isEmpty(inspectExpireDate)) {
            endTimeTitleTextView.setVisibility(View.GONE);
            tv_end_time.setVisibility(View.GONE);
        } else {
            endTimeTitleTextView.setVisibility(View.VISIBLE);
            tv_end_time.setVisibility(View.VISIBLE);
            tv_end_time.setText(inspectExpireDate);
        }
        //单据状态
        TextView tv_state = helper.getView(R.id.tv_state);
        // The label appears only when the remind count is exactly 1. Any other count, including 0,
        // clears the text.
        if (yearCheckBean.getRemindCount() == 1){
            if (overdueFlag==1){
                tv_state.setText("逾期警示");
            }else if (overdueFlag==0){
                tv_state.setText("到期提示");
            }
        }else {
            tv_state.setText("");
        }

        //逾期
        TextView overTextView = helper.getView(R.id.overTextView);
        LinearLayout overLinearLayout= helper.getView(R.id.overLinearLayout);
        // The overdue block is first set to GONE so that a recycled row which showed a count does
        // not keep it. It is then shown only for a non-empty value other than "0". For example,
        // "5" shows 5, and "0" stays hidden.
        String overdueDay = StrUtil.getDefaultValue(yearCheckBean.getOverdueDay());
        overLinearLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(overdueDay) && !TextUtils.equals(overdueDay,"0") ){
            overLinearLayout.setVisibility(View.VISIBLE);
            overTextView.setText(overdueDay);
        }
    }
}
