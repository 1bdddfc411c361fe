/*
 * Binds each `ProcessApproveBean` to one approval-list row. The row shows the type and process
 * name, the process number, the handle type, the proposer with the creation time, and the task
 * name, and it colours the background, handle text and task name from the approval status. The
 * middle lines depend on `empType`. "1" shows leave type, start and end, and "2" shows the
 * card-replacement time. "3" shows a top count plus start and end, "4" shows the overtime person
 * plus start and end, and "5" shows start and end. Lines three and four are hidden first and then
 * shown only by the branches that fill them.
 */
package com.obravik.message_module.ui.clockin.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.message_module.R;
import com.obravik.network_library.model.people.ProcessApproveBean;

public class ClockInApproveAdapter extends MyBaseQuickAdapter<ProcessApproveBean, MyBaseViewHolder> {


    public ClockInApproveAdapter() {
        super(R.layout.message_item_clock_in_approve);
    }

    @Override
    public void convert(MyBaseViewHolder helper, ProcessApproveBean item) {
        helper.setText(R.id.bigTypeTextView, StrUtil.getDefaultValue(item.getProcessTypeName()));
        helper.setText(R.id.tv_process_name, StrUtil.getDefaultValue(item.getProcessName()));

        // Hidden at the start of every bind because row views are reused. A row that last showed a
        // type "1" item would otherwise keep its start and end lines when it is rebound to a type
        // "2" item.
        LinearLayout threeLinearLayout = helper.getView(R.id.threeLinearLayout);
        threeLinearLayout.setVisibility(View.GONE);

        LinearLayout fourLinearLayout = helper.getView(R.id.fourLinearLayout);
        fourLinearLayout.setVisibility(View.GONE);

        FilletRelativeLayout filletRelativeLayout = helper.getView(R.id.handleBackgroundLayout);
        // Background and handle-text colours both come from the same approval status, so they
        // change together.
        filletRelativeLayout.setBackgroundColor(StrUtil.getApprovalStatusBackgroundColor(item.getApprovalStatus()));
        TextView handleTypeTextView = helper.getView(R.id.tv_handle_type);
        handleTypeTextView.setTextColor(StrUtil.getApprovalStatusHandleTextColor(item.getApprovalStatus()));

        helper.setText(R.id.oneTitleTextView, "流程编号");
        helper.setText(R.id.oneValueTextView, StrUtil.getDefaultValue(item.getBusinessKey()));
        // Reset before the type switch so that only the type "3" branch changes the top line;
        // otherwise a reused row could keep the count line from an earlier item.
        helper.setGone(R.id.topLinearLayout, false);

        // Compared with `TextUtils.equals`, so a null or unknown `empType` matches no branch and
        // lines three and four stay hidden.
        String empType = item.getEmpType();
        // Type "1" is the only leave case and fills all four lines. Row two is the leave type, and
        // rows three and four are the start and end times.
        if(TextUtils.equals(empType, "1")){
            helper.setText(R.id.twoTitleTextView, "请假类型");
            helper.setText(R.id.twoValueTextView, StrUtil.getDefaultValue(item.getLeaveTypeName()));
            helper.setText(R.id.threeTitleTextView, "开始时间");
            helper.setText(R.id.threeValueTextView, StrUtil.getDefaultValue(item.getAttendStartTime()));
            helper.setText(R.id.fourTitleTextView, "结束时间");
            helper.setText(R.id.fourValueTextView, StrUtil.getDefaultValue(item.getAttendEndTime()));
            threeLinearLayout.setVisibility(View.VISIBLE);
            fourLinearLayout.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(empType, "2")){
            helper.setText(R.id.twoTitleTextView, "补卡时间");
            helper.setText(R.id.twoValueTextView, StrUtil.getDefaultValue(item.getMakeCardTime()));
        }else if(TextUtils.equals(empType, "3")){
            helper.setVisible(R.id.topLinearLayout, true);
            // "0" is passed as the fallback, so a missing trip count shows as 0, not as an empty
            // field.
            helper.setText(R.id.topValueTextView, StrUtil.getDefaultValue(item.getTimeTripCount(), "0"));
            helper.setText(R.id.twoTitleTextView, "开始时间");
            helper.setText(R.id.twoValueTextView, StrUtil.getDefaultValue(item.getAttendStartTime()));
            helper.setText(R.id.threeTitleTextView, "结束时间");
            helper.setText(R.id.threeValueTextView, StrUtil.getDefaultValue(item.getAttendEndTime()));
            threeLinearLayout.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(empType, "4")){
            helper.setText(R.id.twoTitleTextView, "加班人员");
            helper.setText(R.id.twoValueTextView, StrUtil.getDefaultValue(item.getOverUserName()));
            helper.setText(R.id.threeTitleTextView, "开始时间");
            helper.setText(R.id.threeValueTextView, StrUtil.getDefaultValue(item.getAttendStartTime()));
            helper.setText(R.id.fourTitleTextView, "结束时间");
            helper.setText(R.id.fourValueTextView, StrUtil.getDefaultValue(item.getAttendEndTime()));
            threeLinearLayout.setVisibility(View.VISIBLE);
            fourLinearLayout.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(empType, "5")){
            helper.setText(R.id.twoTitleTextView, "开始时间");
            helper.setText(R.id.twoValueTextView, StrUtil.getDefaultValue(item.getAttendStartTime()));
            helper.setText(R.id.threeTitleTextView, "结束时间");
            helper.setText(R.id.threeValueTextView, StrUtil.getDefaultValue(item.getAttendEndTime()));
            threeLinearLayout.setVisibility(View.VISIBLE);
        }

        handleTypeTextView.setText(StrUtil.getDefaultValue(item.getHandleType()));

        // The brackets are added only when a proposer is present. With an empty proposer the text
        // begins directly with the "created at" label.
        String proposer = TextUtils.isEmpty(item.getProposer()) ? "" : ("【" + item.getProposer() + "】");
        helper.setText(R.id.tv_time, proposer + "创建于 " + StrUtil.getDefaultValue(item.getCreateTime()));

        TextView tv_task_name = helper.getView(R.id.tv_task_name);
        tv_task_name.setText(StrUtil.getDefaultValue(item.getTaskDefinitionName()));
        // The task name takes a third colour from the approval status, alongside the background
        // and the handle text.
        tv_task_name.setTextColor(StrUtil.getApprovalStatusTaskNameTextColor(item.getApprovalStatus()));

    }
}
