/*
 * Binds a person's attendance statistics row: name, work number, organisation, rank, a type label
 * and a date. The int type passed to the constructor picks which type label and which date are
 * shown. Null text fields show as empty strings.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.view.View;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.RegisterStatusStatisticListBean;

public class ClockStatisticsAdapter extends MyBaseQuickAdapter<RegisterStatusStatisticListBean, MyBaseViewHolder> {

    /**
     * Fixed for the adapter's life; 0 hides the type label, 1 and 2 show the secondary status
     * name, and 3 shows the overtime type name.
     */
    private int type;

    public ClockStatisticsAdapter(int type) {
        super(R.layout.adapter_clock_statistics);
        this.type = type;
    }

    @Override
    public void convert(MyBaseViewHolder helper, RegisterStatusStatisticListBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getRealName() == null ? "" : item.getRealName());

        TextView tvWorkNum = helper.getView(R.id.tv_work_num);
        tvWorkNum.setText(item.getWorkNo() == null ? "" : item.getWorkNo());

        TextView tvOrgan = helper.getView(R.id.tv_organization);
        tvOrgan.setText(item.getOrgName() == null ? "" : item.getOrgName());

        TextView tvPost = helper.getView(R.id.tv_post);
        tvPost.setText(item.getUserRankName() == null ? "" : item.getUserRankName());

        TextView tvType = helper.getView(R.id.tv_type);
        // Any value outside 0 to 3 leaves the label's text and visibility unchanged from the
        // view's previous bind.
        switch (type) {
            case 0:
                tvType.setText("");
                tvType.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                tvType.setText(item.getRegisterStatusSecondName() == null ? "" : item.getRegisterStatusSecondName());
                tvType.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvType.setText(item.getOvertimeTypeName() == null ? "" : item.getOvertimeTypeName());
                tvType.setVisibility(View.VISIBLE);
                break;
        }

        TextView tvDate = helper.getView(R.id.tv_date);
        // Only type 3 takes the overtime date; every other value takes the register date.
        if (type == 3) tvDate.setText(item.getOvertimeDate() == null ? "" : item.getOvertimeDate());
        else tvDate.setText(item.getRegisterDate() == null ? "" : item.getRegisterDate());
    }
}
