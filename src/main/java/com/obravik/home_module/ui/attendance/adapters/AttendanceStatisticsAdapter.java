/*
 * Fills one row of per-employee attendance statistics, copying name, work type and five totals
 * from the bean into seven text views with no defaults or formatting.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.GetRegisterStatisticListBean;

public class AttendanceStatisticsAdapter extends MyBaseQuickAdapter<GetRegisterStatisticListBean, MyBaseViewHolder> {

    /**
     * Takes no data, so rows appear only once data is set on the adapter.
     */
    public AttendanceStatisticsAdapter() {
        super(R.layout.adapter_attendance_statistics);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetRegisterStatisticListBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvRank = helper.getView(R.id.tv_rank);
        TextView tvWork = helper.getView(R.id.tv_work);
        TextView tvNoWork = helper.getView(R.id.tv_no_work);
        TextView tvVacation = helper.getView(R.id.tv_vacation);
        TextView tvRest = helper.getView(R.id.tv_rest);
        TextView tvOvertime = helper.getView(R.id.tv_overtime);

        // Every value is set on every bind, so a reused row never keeps text from an earlier
        // employee.
        tvName.setText(item.getEmployeeName());
        tvRank.setText(item.getEmpWorkName());
        tvWork.setText(item.getOnDutyTotal());
        tvNoWork.setText(item.getAbsenceTotal());
        tvVacation.setText(item.getLeaveTotal());
        tvRest.setText(item.getRestTotal());
        tvOvertime.setText(item.getOvertimeTotal());
    }
}
