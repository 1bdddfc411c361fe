/*
 * Binds one step of an overtime approval history: the handler's rank and name, handle time,
 * comment, step status and optional duration. The status text and colour come from the handle
 * type, and the duration line is reset on every bind and shown only when a duration exists.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OvertimeDetailBean;

public class OvertimeFlowAdapter extends MyBaseQuickAdapter<OvertimeDetailBean.HisListBean, MyBaseViewHolder> {

    /**
     * Used only to resolve status text colours.
     */
    private Context context;

    public OvertimeFlowAdapter(Context context) {
        super(R.layout.adapter_overtime_flow);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, OvertimeDetailBean.HisListBean item) {
        TextView tvDuty = helper.getView(R.id.tv_duty);
        // A non-empty rank gets a full-width colon, as in "rank："; an empty rank shows nothing.
        tvDuty.setText(StringUtils.isEmpty(item.getEmpRankName()) ? "" : (item.getEmpRankName() + "："));

        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getHandlerEmpName());

        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(item.getHandleTime());

        TextView tvDesc = helper.getView(R.id.tv_desc);
        tvDesc.setText(item.getHandleSuggestion());

        TextView tvState = helper.getView(R.id.tv_state);
        // Falls back to the task name when the handle type name is empty.
        tvState.setText(StringUtils.isEmpty(item.getHandleTypeName()) ? item.getTaskName() : item.getHandleTypeName());
        // Handle type code "3" turns the status red; every other code shows green.
        if (item.getHandleTypeCode().equals("3")) {
            tvState.setTextColor(context.getResources().getColor(R.color.base_color_ff0000));
        } else {
            tvState.setTextColor(context.getResources().getColor(R.color.base_color_75D126));
        }


        TextView tvConsumeTime = helper.getView(R.id.tv_consume_time);
        // Reset before the check so a recycled row does not keep an earlier duration.
        tvConsumeTime.setVisibility(View.GONE);
        tvConsumeTime.setText("");
        if (!StringUtils.isEmpty(item.getDuration())) {
            tvConsumeTime.setVisibility(View.VISIBLE);
            // A duration "X" is shown as "耗时：X".
            tvConsumeTime.setText("耗时：" + item.getDuration());
        }


    }
}
