/*
 * Binds each GetRegisterStatusOrgBean to a row of adapter_clock_detail_record, showing the
 * organisation name, the submitter, a registered-over-total count and the registration time.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.attendance.GetRegisterStatusOrgBean;

/**
 * 点明细记录 适配器
 */
public class SignConfirmClockAdapter extends MyBaseQuickAdapter<GetRegisterStatusOrgBean, MyBaseViewHolder> {

    public SignConfirmClockAdapter() {
        super(R.layout.adapter_clock_detail_record);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetRegisterStatusOrgBean item) {
        TextView tv_group = helper.getView(R.id.tv_group);
        TextView tv_submit_people = helper.getView(R.id.tv_submit_people);
        TextView tv_statistics = helper.getView(R.id.tv_statistics);
        TextView tvTime = helper.getView(R.id.tv_time);

        // Every text shown here first goes through StrUtil.getDefaultValue; the single-argument
        // form is used for the plain text fields.
        tv_group.setText(StrUtil.getDefaultValue(item.getOrgName()));
        tv_submit_people.setText(StrUtil.getDefaultValue(item.getSubmitterName()));
        // Builds "registered/total" from two fields, each passed with "0" as the fallback
        // argument; for example, 8 registered out of 12 shows "8/12".
        tv_statistics.setText(StrUtil.getDefaultValue(item.getRegisterNum(),"0") + "/" + StrUtil.getDefaultValue(item.getCountNum(),"0"));
        tvTime.setText(StrUtil.getDefaultValue(item.getRegisterTime()));
    }
}
