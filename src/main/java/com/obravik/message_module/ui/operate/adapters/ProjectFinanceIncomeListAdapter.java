/*
 * Renders one expandable, striped row of project finance income from IcProjectFinanceReportBean.
 * Text fields are filled first. Next, the item's isEx flag shows or hides the second and third
 * inner layouts and sets the item's own background. Finally, the row position's parity colors the
 * name cell, the first and third layouts, and five cell backgrounds.
 */
package com.obravik.message_module.ui.operate.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.operate.IcProjectFinanceReportBean;

public class ProjectFinanceIncomeListAdapter extends MyBaseQuickAdapter<IcProjectFinanceReportBean, MyBaseViewHolder> {
    public ProjectFinanceIncomeListAdapter() {
        super(R.layout.message_item_project_fnance_income_list);
    }

    @Override
    public void convert(MyBaseViewHolder helper, IcProjectFinanceReportBean item) {
        TextView textView = helper.getView(R.id.projectNameTextView);
        LinearLayout oneLayout = helper.getView(R.id.oneLinearLayout);
        LinearLayout twoLayout = helper.getView(R.id.twoLinearLayout);
        LinearLayout threeLayout = helper.getView(R.id.threeLinearLayout);

        helper.setText(R.id.projectNameTextView, StrUtil.getDefaultValue(item.getProjectName()));
        // Going by the code rather than the view ids, the gross and net profit cells show the
        // tax-included and tax-excluded actual income from the item.
        helper.setText(R.id.grossProfitTextView, StrUtil.getDefaultValue(item.getTaxActualIncome()));
        helper.setText(R.id.netProfitTextView, StrUtil.getDefaultValue(item.getExcludingTaxActualIncome()));
        helper.setText(R.id.monthEndOverdueTextView, StrUtil.getDefaultValue(item.getMonthEndOverdue()));
        helper.setText(R.id.createByNameTextView, StrUtil.getDefaultValue(item.getCreateByName()));
        helper.setText(R.id.createDateTextView, StrUtil.getDefaultValue(item.getCreateDate()));
        helper.setText(R.id.remarkTextView, StrUtil.getDefaultValue(item.getRemark()));
        // When isEx is true the two extra layouts appear and the item takes the seal_appoint_bg
        // drawable; otherwise they are GONE and the background is base_transparent. The stripe
        // block below never touches itemView, so this background survives it.
        if (item.isEx()) {
            twoLayout.setVisibility(View.VISIBLE);
            threeLayout.setVisibility(View.VISIBLE);
            helper.itemView.setBackgroundResource(R.drawable.seal_appoint_bg);
        } else {
            twoLayout.setVisibility(View.GONE);
            threeLayout.setVisibility(View.GONE);
            helper.itemView.setBackgroundResource(R.color.base_transparent);
        }


        // twoLayout gets no stripe color below, so it keeps whatever background its layout
        // defines.
        View projectNameView = helper.getView(R.id.projectNameView);
        View grossProfitView = helper.getView(R.id.grossProfitView);
        View netProfitView = helper.getView(R.id.netProfitView);
        View createByNameView = helper.getView(R.id.createByNameView);
        View createDateView = helper.getView(R.id.createDateView);
        // Even positions give the name cell and the first and third layouts white, with F5F5F5
        // cells, while odd positions switch to EAF3FF layouts with white cells. threeLayout is
        // colored even while it is GONE, so it already has the right color when isEx later shows
        // it.
        if (helper.getAdapterPosition() % 2 == 0) {
            textView.setBackgroundResource(R.color.base_white);
            oneLayout.setBackgroundResource(R.color.base_white);
            threeLayout.setBackgroundResource(R.color.base_white);
            projectNameView.setBackgroundResource(R.color.base_color_F5F5F5);
            grossProfitView.setBackgroundResource(R.color.base_color_F5F5F5);
            netProfitView.setBackgroundResource(R.color.base_color_F5F5F5);
            createByNameView.setBackgroundResource(R.color.base_color_F5F5F5);
            createDateView.setBackgroundResource(R.color.base_color_F5F5F5);
        } else {
            textView.setBackgroundResource(R.color.base_color_EAF3FF);
            oneLayout.setBackgroundResource(R.color.base_color_EAF3FF);
            threeLayout.setBackgroundResource(R.color.base_color_EAF3FF);
            projectNameView.setBackgroundResource(R.color.base_white);
            grossProfitView.setBackgroundResource(R.color.base_white);
            netProfitView.setBackgroundResource(R.color.base_white);
            createByNameView.setBackgroundResource(R.color.base_white);
            createDateView.setBackgroundResource(R.color.base_white);
        }
    }
}
