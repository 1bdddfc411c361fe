/*
 * Binds one organisation row of clock-in analysis from either of two bean types into the same six
 * text fields. convert picks the bean by runtime type, because the generic T carries no type at
 * run time. Both branches route each value through StrUtil.getDefaultValue before it is shown.
 */
package com.obravik.home_module.ui.attendance.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.RegisterOrgStatisticListBean;
import com.obravik.network_library.model.attendances.GetOrgRegisterStaticListBean;

public class ClockAnalyzeAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {
    public ClockAnalyzeAdapter() {
        super(R.layout.adapter_clock_analyze);
    }

    @Override
    public void convert(MyBaseViewHolder helper, T item) {
        // Fields map by meaning, not by name: the unclocked count comes from getNoRegisterCount
        // here and from getUnPointCountNum below, and the leave count comes from getLeaveCount
        // here and from getHolidayNum below.
        if (item instanceof RegisterOrgStatisticListBean) {
            RegisterOrgStatisticListBean data = (RegisterOrgStatisticListBean) item;
            helper.setText(R.id.tv_organization, StrUtil.getDefaultValue(data.getOrgName()));
            helper.setText(R.id.tv_unclock_count, StrUtil.getDefaultValue(data.getNoRegisterCount()));
            helper.setText(R.id.tv_absenteeism, StrUtil.getDefaultValue(data.getAbsentCount()));
            helper.setText(R.id.tv_leave, StrUtil.getDefaultValue(data.getLeaveCount()));
            helper.setText(R.id.tv_rest, StrUtil.getDefaultValue(data.getRestCount()));
            helper.setText(R.id.tv_overtime, StrUtil.getDefaultValue(data.getOvertimeCount()));
        } else if (item instanceof GetOrgRegisterStaticListBean) {
            GetOrgRegisterStaticListBean data = (GetOrgRegisterStaticListBean) item;
            helper.setText(R.id.tv_organization, StrUtil.getDefaultValue(data.getOrgName()));
            helper.setText(R.id.tv_unclock_count, StrUtil.getDefaultValue(data.getUnPointCountNum()));
            helper.setText(R.id.tv_absenteeism, StrUtil.getDefaultValue(data.getAbsentNum()));
            helper.setText(R.id.tv_leave, StrUtil.getDefaultValue(data.getHolidayNum()));
            helper.setText(R.id.tv_rest, StrUtil.getDefaultValue(data.getRestNum()));
            helper.setText(R.id.tv_overtime, StrUtil.getDefaultValue(data.getOvertimeNum()));
        }
    }
}
