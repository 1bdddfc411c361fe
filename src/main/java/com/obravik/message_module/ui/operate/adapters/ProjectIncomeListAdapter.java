/*
 * Renders one expandable, striped row of project income targets from IcProjectReportBean. Text is
 * filled first, and the four income amounts get a "0" default before being passed to
 * StrUtil.strAddComma. The isEx flag then shows or hides the second and third layouts and sets the
 * item background. Last, the position's parity colors the name cell, the first and third layouts,
 * and six cell backgrounds.
 */
package com.obravik.message_module.ui.operate.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.IcProjectReportBean;

public class ProjectIncomeListAdapter extends MyBaseQuickAdapter<IcProjectReportBean, MyBaseViewHolder> {
    public ProjectIncomeListAdapter() {
        super(R.layout.message_item_project_income_list);
    }

    @Override
    public void convert(MyBaseViewHolder helper, IcProjectReportBean item) {
        TextView textView = helper.getView(R.id.projectNameTextView);
        LinearLayout oneLayout = helper.getView(R.id.oneLinearLayout);
        LinearLayout twoLayout = helper.getView(R.id.twoLinearLayout);
        LinearLayout threeLayout = helper.getView(R.id.threeLinearLayout);

        helper.setText(R.id.projectNameTextView, StrUtil.getDefaultValue(item.getProjectName()));
        // The two-argument getDefaultValue receives "0", so each amount reaches
        // StrUtil.strAddComma with that fallback instead of the one-argument form used for the
        // plain text fields.
        helper.setText(R.id.monthActualIncomeTextView, StrUtil.strAddComma(StrUtil.getDefaultValue(item.getMonthActualIncome(), "0")));
        helper.setText(R.id.monthTargetIncomeTextView, StrUtil.strAddComma(StrUtil.getDefaultValue(item.getMonthTargetIncome(), "0")));
        helper.setText(R.id.nextTargetIncomeTextView, StrUtil.strAddComma(StrUtil.getDefaultValue(item.getNextTargetIncome(), "0")));
        helper.setText(R.id.nextRepayTargetTextView, StrUtil.strAddComma(StrUtil.getDefaultValue(item.getNextRepayTarget(), "0")));
        helper.setText(R.id.createByNameTextView, StrUtil.getDefaultValue(item.getCreateByName()));
        helper.setText(R.id.createDateTextView, StrUtil.getDefaultValue(item.getCreateDate()));
        helper.setText(R.id.remarkTextView, StrUtil.getDefaultValue(item.getRemark()));

        // Six background views are recolored per row. nextRepayTargetTextView and remarkTextView
        // have no matching view among them.
        View projectNameView = helper.getView(R.id.projectNameView);
        View monthActualIncomeView = helper.getView(R.id.monthActualIncomeView);
        View monthTargetIncomeView = helper.getView(R.id.monthTargetIncomeView);
        View nextTargetIncomeView = helper.getView(R.id.nextTargetIncomeView);

        View createByNameView = helper.getView(R.id.createByNameView);
        View createDateView = helper.getView(R.id.createDateView);
        // When isEx is true, twoLayout and threeLayout become VISIBLE and the item gets
        // seal_appoint_bg. When it is false, both become GONE, which also frees their space, and
        // the item gets base_transparent. Both branches set everything they touch, so a recycled
        // holder never keeps an earlier expanded state.
        if (item.isEx()) {
            twoLayout.setVisibility(View.VISIBLE);
            threeLayout.setVisibility(View.VISIBLE);
            helper.itemView.setBackgroundResource(R.drawable.seal_appoint_bg);
        } else {
            twoLayout.setVisibility(View.GONE);
            threeLayout.setVisibility(View.GONE);
            helper.itemView.setBackgroundResource(R.color.base_transparent);
        }
        // For example, position 4 gives a white name cell and white first and third layouts with
        // F5F5F5 cells, while position 5 gives EAF3FF layouts with white cells. itemView is left
        // alone, so the isEx background stays. A holder reporting -1 falls into the odd branch,
        // since -1 % 2 is -1.
        if (helper.getAdapterPosition() % 2 == 0) {
            textView.setBackgroundResource(R.color.base_white);
            oneLayout.setBackgroundResource(R.color.base_white);
            threeLayout.setBackgroundResource(R.color.base_white);

            projectNameView.setBackgroundResource(R.color.base_color_F5F5F5);
            monthActualIncomeView.setBackgroundResource(R.color.base_color_F5F5F5);
            monthTargetIncomeView.setBackgroundResource(R.color.base_color_F5F5F5);
            nextTargetIncomeView.setBackgroundResource(R.color.base_color_F5F5F5);
            createByNameView.setBackgroundResource(R.color.base_color_F5F5F5);
            createDateView.setBackgroundResource(R.color.base_color_F5F5F5);
        } else {
            textView.setBackgroundResource(R.color.base_color_EAF3FF);
            oneLayout.setBackgroundResource(R.color.base_color_EAF3FF);
            threeLayout.setBackgroundResource(R.color.base_color_EAF3FF);

            projectNameView.setBackgroundResource(R.color.base_white);
            monthActualIncomeView.setBackgroundResource(R.color.base_white);
            monthTargetIncomeView.setBackgroundResource(R.color.base_white);
            nextTargetIncomeView.setBackgroundResource(R.color.base_white);
            createByNameView.setBackgroundResource(R.color.base_white);
            createDateView.setBackgroundResource(R.color.base_white);
        }
    }
}
