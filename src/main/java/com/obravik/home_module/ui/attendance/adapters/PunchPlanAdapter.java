/*
 * Formats one attendance period of a plan as a single line of title, begin time and end time in
 * tv_desc.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.EmpAttendancePeriodBean;

public class PunchPlanAdapter extends MyBaseQuickAdapter<EmpAttendancePeriodBean.ListBean, MyBaseViewHolder> {

    public PunchPlanAdapter() {
        super(R.layout.adapter_punch_plan);
    }

    /**
     * An empty title drops both the title and its full-width colon, and an empty begin or end time
     * shows as 00:00. Example: title Day, begin 09:00 and no end give "Day：09:00-00:00".
     */
    @Override
    public void convert(MyBaseViewHolder helper, EmpAttendancePeriodBean.ListBean item) {
        ((TextView) helper.getView(R.id.tv_desc)).setText(
                (StringUtils.isEmpty(item.getAttendanceTitle()) ? "" : item.getAttendanceTitle() + "：")
                        + (StringUtils.isEmpty(item.getBeginTime()) ? "00:00" : item.getBeginTime()) + "-"
                        + (StringUtils.isEmpty(item.getEndTime()) ? "00:00" : item.getEndTime()));
    }
}
