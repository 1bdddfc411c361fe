/*
 * Renders fuel analysis for each vehicle subsystem: the subsystem name plus three optional detail
 * sections for work, transfer and gather figures. Each bind hides all three sections, then reveals
 * at most one of them according to the subsystem code.
 */
package com.obravik.common_library.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.network_library.model.OilAnalyzeBean;

public class OilAnalyzeAdapter extends MyBaseQuickAdapter<OilAnalyzeBean.VehSubsystemDutyListBean, MyBaseViewHolder> {

    public OilAnalyzeAdapter() {
        super(R.layout.adapter_oil_analyze);
    }

    @Override
    public void convert(MyBaseViewHolder helper, OilAnalyzeBean.VehSubsystemDutyListBean item) {
        LinearLayout linearLayout1 = helper.getView(R.id.lin_work);
        // Hiding first resets recycled rows, so a row that showed a section for an earlier
        // subsystem shows only what the current code selects.
        linearLayout1.setVisibility(View.GONE);
        LinearLayout linearLayout2 = helper.getView(R.id.lin_transfer);
        linearLayout2.setVisibility(View.GONE);
        LinearLayout linearLayout3 = helper.getView(R.id.lin_gather);
        linearLayout3.setVisibility(View.GONE);

        // The subsystem name is bound directly, with no placeholder when it is empty.
        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setText(item.getVehSubsystemName());

        TextView tv_total_oil = helper.getView(R.id.tv_total_oil);
        TextView tv_avg_oil = helper.getView(R.id.tv_avg_oil);
        TextView tv_hunfred_oil= helper.getView(R.id.tv_hundred_oil);
        TextView tv_total_run_mile = helper.getView(R.id.tv_total_run_mile);
        TextView tv_avg_run_mile = helper.getView(R.id.tv_avg_run_mile);
        //作业
        TextView tv_avg_work_mile = helper.getView(R.id.tv_avg_work_mile);
        //转运
        TextView tv_transfer_count = helper.getView(R.id.tv_transfer_count);
        TextView tv_avg_transfer_count = helper.getView(R.id.tv_avg_transfer_count);
        //集装
        TextView tv_gather_count = helper.getView(R.id.tv_gather_count);
        TextView tv_avg_gather_count = helper.getView(R.id.tv_avg_gather_count);


        // The code must be non-null, because equals is called on it. "qszyxt" and "political" show
        // the work section, "ljqyxt" the transfer section and "collect" the gather section;
        // "qtclxt" and any unmatched code leave all three hidden.
        if(item.getVehSubsystemCode().equals("qszyxt") ||item.getVehSubsystemCode().equals("political")){
            linearLayout1.setVisibility(View.VISIBLE);
        }else if(item.getVehSubsystemCode().equals("ljqyxt")){
            //垃圾清运
            linearLayout2.setVisibility(View.VISIBLE);
        }else if(item.getVehSubsystemCode().equals("collect")){
            //集收
            linearLayout3.setVisibility(View.VISIBLE);
        }else if(item.getVehSubsystemCode().equals("qtclxt")){
            //其他
        }
    }
}
