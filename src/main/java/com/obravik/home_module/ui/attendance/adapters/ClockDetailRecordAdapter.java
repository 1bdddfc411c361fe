/*
 * Binds one clock record row with its organisation, submitter, an on-duty-over-staff count and the
 * creation time.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.ClockRegisterDayListBean;

/**
 * 考勤-考勤统计-打卡详情-打卡记录适配器
 */
public class ClockDetailRecordAdapter extends MyBaseQuickAdapter<ClockRegisterDayListBean, MyBaseViewHolder> {
    public ClockDetailRecordAdapter() {
        super(R.layout.adapter_clock_detail_record);
    }

    @Override
    public void convert(MyBaseViewHolder helper, ClockRegisterDayListBean item) {
        TextView tvGroup = helper.getView(R.id.tv_group);
        TextView tvName = helper.getView(R.id.tv_submit_people);
        TextView tvNumber = helper.getView(R.id.tv_statistics);
        TextView tvTime = helper.getView(R.id.tv_time);

        // Organisation, submitter and time are set as they are, with no fallback.
        tvGroup.setText(item.getOrgName());
        tvName.setText(item.getSubmitterName());
        // Either count falls back to "0" when null or empty, so the label keeps its x/y form. For
        // example, onDutyTotal "" with staffTotal "30" gives "0/30".
        tvNumber.setText((StringUtils.isEmpty(item.getOnDutyTotal()) ? "0" : item.getOnDutyTotal()) + "/" + (StringUtils.isEmpty(item.getStaffTotal()) ? "0" : item.getStaffTotal()));
        tvTime.setText(item.getCreateTime());
    }
}
