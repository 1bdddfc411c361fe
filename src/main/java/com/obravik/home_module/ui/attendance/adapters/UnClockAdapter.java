/*
 * Binds each ClockRegisterMonthListBean to a row of adapter_unclock, showing the organisation
 * name, the staff total and the creation time.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.ClockRegisterMonthListBean;

public class UnClockAdapter extends MyBaseQuickAdapter<ClockRegisterMonthListBean, MyBaseViewHolder> {
    public UnClockAdapter() {
        super(R.layout.adapter_unclock);
    }

    @Override
    public void convert(MyBaseViewHolder helper, ClockRegisterMonthListBean item) {
        TextView tv_org = helper.getView(R.id.tv_org);
        TextView tv_peoples = helper.getView(R.id.tv_peoples);
        TextView tv_date = helper.getView(R.id.tv_date);
        // Only null is replaced with ""; unlike the StringUtils checks in the other adapters, an
        // empty string is passed through as is, which displays the same.
        tv_org.setText(item.getOrgName()==null?"":item.getOrgName());
        tv_peoples.setText(item.getStaffTotal()==null?"":item.getStaffTotal());
        tv_date.setText(item.getCreateTime()!=null?item.getCreateTime():"");
    }
}
