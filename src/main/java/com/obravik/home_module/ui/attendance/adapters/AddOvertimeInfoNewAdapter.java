/*
 * Binds each OvertimeDetailBean to one expanded card. The card shows a numbered title, the
 * organisation, a date or date range, an hour- or day-based duration, the pay, a slash-separated
 * member list, nested post details and an optional remark. The finished flag given at construction
 * decides whether red members are highlighted.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OvertimeDetailBean;

import java.util.List;

/**
 * 加班详情（新版）：每张加班单直接展开显示日期、类型、时长、金额、人员、替班明细和备注，不再跳转单据详情。
 * 流程未完成时，超出预算的人员（isRed）标红提醒审批人；流程已完成（processStatus 为 "2"）后不再标红。
 */
public class AddOvertimeInfoNewAdapter extends MyBaseQuickAdapter<OvertimeDetailBean, MyBaseViewHolder> {

    /**
     * 流程是否已完成
     */
    private final boolean finished;

    /**
     * finished is fixed at construction, so a change in process state needs a new adapter.
     */
    public AddOvertimeInfoNewAdapter(boolean finished) {
        super(R.layout.home_item_overtime_info_new);
        this.finished = finished;
    }

    @Override
    public void convert(MyBaseViewHolder helper, OvertimeDetailBean item) {
        List<OvertimeDetailBean.OverTimeMemberListNewBean> members = item.getOverTimeMemberListNew();
        // A null member list counts as zero people and leaves the name line empty.
        int count = members == null ? 0 : members.size();
        // Numbering is 1-based from the binding position. For example, the first card of type T
        // with three members reads 加班单1 | T | 3人.
        helper.setText(R.id.tv_title, "加班单" + (helper.getBindingAdapterPosition() + 1) + " | "
                + StringUtils.null2Length0(item.getOvertimeTypeName()) + " | " + count + "人");
        helper.setText(R.id.tv_company, StringUtils.null2Length0(item.getOrgName()));
        String date = StringUtils.null2Length0(item.getOvertimeDate());
        // A range is shown only when the end date is non-empty and differs from the start. Start A
        // and end B give A 至 B.
        if (!StringUtils.isEmpty(item.getOvertimeEndDate()) && !StringUtils.equals(item.getOvertimeEndDate(), date)) {
            date = date + " 至 " + item.getOvertimeEndDate();
        }
        helper.setText(R.id.tv_date, date);
        helper.setText(R.id.tv_work_model, StringUtils.null2Length0(item.getOvertimeModeName()));
        // 按小时记的加班有开始、结束时间和时长，其余按天
        String times;
        // Hours take precedence over days. overtimeCalc 3 with start 18:00 and end 21:00 gives
        // 18:00-21:00  3小时, and without both times it gives just 3小时. Otherwise overtimeDays 1.5
        // gives 1.5天, and when neither is set the field stays blank.
        if (!StringUtils.isEmpty(item.getOvertimeCalc())) {
            times = item.getOvertimeCalc() + "小时";
            if (!StringUtils.isEmpty(item.getStartOvertime()) && !StringUtils.isEmpty(item.getEndOvertime())) {
                times = item.getStartOvertime() + "-" + item.getEndOvertime() + "  " + times;
            }
        } else if (!StringUtils.isEmpty(item.getOvertimeDays())) {
            times = item.getOvertimeDays() + "天";
        } else {
            times = "";
        }
        helper.setText(R.id.tv_times, times);
        helper.setText(R.id.tv_money, StringUtils.isEmpty(item.getOvertimeSalary()) ? "" : item.getOvertimeSalary() + "元");

        TextView tvPeoples = helper.getView(R.id.tv_peoples);
        SpannableStringBuilder peoples = new SpannableStringBuilder();
        if (members != null) {
            for (OvertimeDetailBean.OverTimeMemberListNewBean member : members) {
                if (StringUtils.isEmpty(member.getEmployeeName())) {
                    continue;
                }
                // The slash goes only before names after the first, so skipped empty names never
                // leave a doubled separator.
                if (peoples.length() > 0) {
                    peoples.append("/");
                }
                // start marks where this member's text begins. The red span therefore covers the
                // name and its (hours) suffix but not the slash, as in A(2)/B.
                int start = peoples.length();
                peoples.append(member.getEmployeeName());
                if (!StringUtils.isEmpty(member.getAvgOvertimeHours())) {
                    peoples.append("(").append(member.getAvgOvertimeHours()).append(")");
                }
                if (!finished && member.isRed()) {
                    peoples.setSpan(new ForegroundColorSpan(Color.RED), start, peoples.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        tvPeoples.setText(peoples);

        // 替班的加班单列出每天的上岗人员和代班人员
        RecyclerView rvSub = helper.getView(R.id.rv_sub);
        // A fresh child adapter and layout manager are attached on every bind, so a recycled row
        // never shows another item's post details. The nested list is hidden when those details
        // are null or empty.
        rvSub.setVisibility(item.getPostDetailList() == null || item.getPostDetailList().isEmpty() ? View.GONE : View.VISIBLE);
        AdapterSubsitutePeopleList subAdapter = new AdapterSubsitutePeopleList(false);
        rvSub.setLayoutManager(new LinearLayoutManager(mContext));
        rvSub.setAdapter(subAdapter);
        subAdapter.setNewData(item.getPostDetailList());

        TextView tvRemark = helper.getView(R.id.tv_remark);
        tvRemark.setText(StringUtils.null2Length0(item.getRemark()));
        // The remark line disappears when the remark is null or empty.
        tvRemark.setVisibility(StringUtils.isEmpty(item.getRemark()) ? View.GONE : View.VISIBLE);
    }
}
