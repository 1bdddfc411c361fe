/*
 * Binds one attendance period into a row showing the first clock-in time with a description, and a
 * clock-out time. All three views are hidden at the start of each bind, so a period with no
 * punches shows none of them. The same reset clears a recycled row. Punches are scanned in list
 * order: the first one with work flag "0" fills the clock-in views. Every flag "1" punch
 * overwrites the clock-out time, so the last one wins.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.EmpAttendancePeriodBean;

import java.text.SimpleDateFormat;

public class PunchRecordAdapter extends MyBaseQuickAdapter<EmpAttendancePeriodBean.ListBean, MyBaseViewHolder> {
    /**
     * Date-only pattern used to stamp the description with today's date, not the punch's date.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public PunchRecordAdapter() {
        super(R.layout.adapter_punch_record);
    }

    @Override
    public void convert(MyBaseViewHolder helper, EmpAttendancePeriodBean.ListBean item) {
        TextView tvOnTime = (TextView) helper.getView(R.id.tv_on_time);
        tvOnTime.setVisibility(View.GONE);
        TextView tvOnDesc = (TextView) helper.getView(R.id.tv_on_desc);
        tvOnDesc.setVisibility(View.GONE);
        TextView tvOffTime = (TextView) helper.getView(R.id.tv_off_time);
        tvOffTime.setVisibility(View.GONE);

        // Returns with all three views hidden when the list is null or empty.
        if (item.getAttendanceList() == null || item.getAttendanceList().size() == 0) {
            return;
        }

        boolean isOn = false;
        for (int j = 0; j < item.getAttendanceList().size(); j++) {
            EmpAttendancePeriodBean.ListBean.AttendanceListBean bean = item.getAttendanceList().get(j);
            if (bean.getWorkFlag().equals("0") && !isOn) {
                tvOnTime.setText(bean.getAttendanceTime());
                // The time text is set even when empty, but an empty time keeps the view hidden.
                tvOnTime.setVisibility(StringUtils.isEmpty(bean.getAttendanceTime()) ? View.GONE : View.VISIBLE);
                // The ordinal is the row's layout position plus one, so the row at position 1
                // reads as the 2nd attendance, prefixed by today's yyyy-MM-dd.
                tvOnDesc.setText(TimeUtils.getNowString(format) + "第" + (helper.getLayoutPosition() + 1) + "次考勤");
                tvOnDesc.setVisibility(View.VISIBLE);
                isOn = true;
            } else if (bean.getWorkFlag().equals("1")) {
                tvOffTime.setText(bean.getAttendanceTime());
                tvOffTime.setVisibility(StringUtils.isEmpty(bean.getAttendanceTime()) ? View.GONE : View.VISIBLE);
            }
        }
    }
}
