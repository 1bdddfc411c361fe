/*
 * Binds each handling step from an overtime request's history list into one row of a flow
 * timeline. Each row shows the handler's name, the time, the suggestion, a state label and an
 * optional duration. The state text falls back from the handle type name to the task name, and its
 * colour depends on the handle type code. The connector views above and below the row are hidden
 * on the first and last rows, so the timeline line starts and ends at the outer rows.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OvertimeDetailBean;

public class OvertimeFlowAdapters extends MyBaseQuickAdapter<OvertimeDetailBean.HisListBean, MyBaseViewHolder> {


    /**
     * Used only to look up colour resources when tinting the state text.
     */
    private Context context;

    public OvertimeFlowAdapters(Context context) {
        super(R.layout.adapter_overtime_flows);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, OvertimeDetailBean.HisListBean item) {
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getHandlerEmpName());
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getHandleTime());
        ((TextView) helper.getView(R.id.tv_desc)).setText(item.getHandleSuggestion());
        LinearLayout linDesc = (LinearLayout) helper.getView(R.id.lin_desc);
        // The whole suggestion block is hidden when the suggestion is null or empty, so no blank
        // label takes up space.
        if (StringUtils.isEmpty(item.getHandleSuggestion())) {
            linDesc.setVisibility(View.GONE);
        } else {
            linDesc.setVisibility(View.VISIBLE);
        }
        TextView tvState = (TextView) helper.getView(R.id.tv_state);
        tvState.setText(StringUtils.isEmpty(item.getHandleTypeName()) ? item.getTaskName() : item.getHandleTypeName());

        // Code "3" tints the state with the ff0000 colour resource. Every other code tints it with
        // the 75D126 resource.
        if (item.getHandleTypeCode().equals("3")) {
            tvState.setTextColor(context.getResources().getColor(R.color.base_color_ff0000));
        } else {

            tvState.setTextColor(context.getResources().getColor(R.color.base_color_75D126));
        }

        // Reset before the check because rows are recycled. Without the reset, a row that once had
        // a duration could keep its old text.
        TextView tvCounsumerTime = (TextView) helper.getView(R.id.tv_consume_time);
        tvCounsumerTime.setVisibility(View.GONE);
        tvCounsumerTime.setText("");
        LinearLayout linCounsumerTime = (LinearLayout) helper.getView(R.id.lin_consume_time);

        if (!StringUtils.isEmpty(item.getDuration())) {
            tvCounsumerTime.setVisibility(View.VISIBLE);
            tvCounsumerTime.setText(item.getDuration());
            linCounsumerTime.setVisibility(View.VISIBLE);
        } else {
            linCounsumerTime.setVisibility(View.GONE);
        }

        View view1 = helper.getView(R.id.view1);
        View view2 = helper.getView(R.id.view2);


        // With a single item, position 0 takes the first branch, so view1 is hidden and view2
        // stays visible. The last-row check compares against this adapter's own data size.
        if (helper.getPosition() == 0) {
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
        } else if (helper.getPosition() == getData().size() - 1) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
        } else {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        }

        // A row whose task key is "submitInfo" is labelled as the submission step. Every other row
        // is labelled as an approval step.
        if (StringUtils.equals("submitInfo", item.getTaskKey())) {
            helper.setText(R.id.tv_states, "发起");
        } else {
            helper.setText(R.id.tv_states, "审批");
        }
    }
}
