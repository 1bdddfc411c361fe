/*
 * Renders an event's processing log as a vertical timeline, with one row per log entry showing
 * task, handler, remark, approval opinion and time. The connector lines above and below each row's
 * marker are hidden at the ends of the list. The remark's color and visibility are decided from
 * the text actually placed in the view.
 */
package com.obravik.home_module.ui.cityPatrolGong.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.cityPatrol.EventGongDetailBean;

public class EventGongProcessAdapter extends MyBaseQuickAdapter<EventGongDetailBean.LogListBean, MyBaseViewHolder> {

    /**
     * Context used only to resolve the remark colors.
     */
    private Context mContext;

    public EventGongProcessAdapter(Context mContext) {
        super(R.layout.adapter_event_gong_process);
        this.mContext = mContext;
    }

    @Override
    public void convert(MyBaseViewHolder helper, EventGongDetailBean.LogListBean item) {
        //设置左边UI
        int position = helper.getLayoutPosition();
        // The first row hides its top connector and the last row hides its bottom one. With three
        // entries, position 0 loses the top line, position 2 (size 3 minus 1) loses the bottom
        // line, and position 1 keeps both.
        helper.getView(R.id.view_left_top).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        helper.getView(R.id.view_left_bottom).setVisibility(position < getData().size() - 1 ? View.VISIBLE : View.GONE);
        //岗位任务
        TextView tvProcessAction = helper.getView(R.id.tv_process_action);
        tvProcessAction.setText(StrUtil.getDefaultValue(item.getTaskName()));
        //姓名
        TextView tvProcessHandler = helper.getView(R.id.tv_process_handler);
        tvProcessHandler.setText(StrUtil.getDefaultValue(item.getRealName()));
        //备注
        TextView tvProcessRemark = helper.getView(R.id.tv_process_remark);
        tvProcessRemark.setText(StrUtil.getDefaultValue(item.getEventOperateName()));
        // The checks below read back the displayed text, so they match exactly what
        // StrUtil.getDefaultValue produced for the operate name.
        String text = tvProcessRemark.getText().toString();
        // Agree or resolved outcomes get one color, disagree or unresolved outcomes get another,
        // and any other text falls back to a third.
        if (StringUtils.equals("同意", text) || StringUtils.equals("已解决", text)) {
            tvProcessRemark.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
        } else if (StringUtils.equals("不同意", text) || StringUtils.equals("未解决", text)) {
            tvProcessRemark.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF8F06));
        } else {
            tvProcessRemark.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_5C6771));
        }
        //备注标题
        TextView tvProcessTitleRemark = helper.getView(R.id._tv_process_remark);
        // The title and the remark are hidden or shown together, so an empty remark leaves no
        // title standing alone.
        if (StringUtils.isEmpty(tvProcessRemark.getText().toString())) {
            tvProcessTitleRemark.setVisibility(View.GONE);
            tvProcessRemark.setVisibility(View.GONE);
        } else {
            tvProcessTitleRemark.setVisibility(View.VISIBLE);
            tvProcessRemark.setVisibility(View.VISIBLE);
        }
        //审批意见
        TextView tvApprovalOpinions = helper.getView(R.id.tv_approval_opinions);
        tvApprovalOpinions.setText(StrUtil.getDefaultValue(item.getSuggestion()));
        // Visibility is set in both branches because rows are recycled and may carry a previous
        // entry's state.
        if (StringUtils.isEmpty(tvApprovalOpinions.getText().toString())) {
            tvApprovalOpinions.setVisibility(View.GONE);
        } else {
            tvApprovalOpinions.setVisibility(View.VISIBLE);
        }
        //时间
        TextView tvProcessTime = helper.getView(R.id.tv_process_time);
        tvProcessTime.setText(StrUtil.getDefaultValue(item.getCreateDate()));
    }
}
