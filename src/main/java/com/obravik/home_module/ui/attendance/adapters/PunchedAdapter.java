/*
 * Binds each PunchStatisticListBean in a RecyclerView list to one row of the adapter_punched
 * layout, showing the person's real name, work number, duty date and position address.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.PunchStatisticListBean;

public class PunchedAdapter extends MyBaseQuickAdapter<PunchStatisticListBean, MyBaseViewHolder> {
    public PunchedAdapter() {
        super(R.layout.adapter_punched);
    }

    @Override
    public void convert(MyBaseViewHolder helper, PunchStatisticListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_work_no = helper.getView(R.id.tv_work_no);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_address = helper.getView(R.id.tv_address);
        // StringUtils.isEmpty treats null and "" alike, so a missing field renders as a blank text
        // view; the same guard repeats for the three fields below.
        tv_name.setText(StringUtils.isEmpty(item.getRealName())?"":item.getRealName());
        tv_work_no.setText(StringUtils.isEmpty(item.getWorkNo())?"":item.getWorkNo());
        tv_time.setText(StringUtils.isEmpty(item.getDutyDate())?"":item.getDutyDate());
        tv_address.setText(StringUtils.isEmpty(item.getPositionAddress())?"":item.getPositionAddress());
    }
}
