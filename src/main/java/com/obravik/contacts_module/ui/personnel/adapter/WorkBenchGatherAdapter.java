/*
 * Shows employee summary cells, each with a count, a status name and a tip icon. Only rows at
 * adapter positions 1 and 2 can show the tip, and only when their count is above zero. An empty
 * count shows "0" and an empty name shows nothing.
 */
package com.obravik.contacts_module.ui.personnel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.people.EmployeeSummaryBean;

/**
 * @desaraibe :工作台人员汇总
 */

public class WorkBenchGatherAdapter extends MyBaseQuickAdapter<EmployeeSummaryBean, MyBaseViewHolder> {


    public WorkBenchGatherAdapter() {
        super(R.layout.adapter_work_bench_gather);
    }

    @Override
    public void convert(MyBaseViewHolder helper, EmployeeSummaryBean item) {
        ((TextView) helper.getView(R.id.tv_num)).setText(StringUtils.isEmpty(item.getEmpSummary())?"0":item.getEmpSummary());
        ((TextView) helper.getView(R.id.tv_name)).setText(StringUtils.isEmpty(item.getEnableFlagName())?"":item.getEnableFlagName());
        ImageView icon_tip = (ImageView) helper.getView(R.id.icon_tip);
        // An empty summary counts as 0.0; otherwise the string is parsed as a double, so "3" gives
        // 3.0 and shows the tip on position 1 or 2.
        double empSummary= StringUtils.isEmpty(item.getEmpSummary())?0.0:Double.parseDouble(item.getEmpSummary()) ;
        // Positions 1 and 2 are the second and third cells. Every other row hides the tip, which
        // also clears any visibility left over from recycling.
        if (helper.getAdapterPosition()==1||helper.getAdapterPosition()==2) {
            if (empSummary>0) {
                icon_tip.setVisibility(View.VISIBLE);
            }else{
                icon_tip.setVisibility(View.GONE);
            }
        }else{
            icon_tip.setVisibility(View.GONE);
        }

    }
}
