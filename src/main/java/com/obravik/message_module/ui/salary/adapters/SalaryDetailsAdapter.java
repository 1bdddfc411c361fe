/*
 * Binds one monthly salary detail per row of message_item_salary_details and gives alternating
 * rows a striped look. Six text fields come from the bean. The background colours depend only on
 * the row's adapter position, so even rows and odd rows get opposite colour schemes.
 */
package com.obravik.message_module.ui.salary.adapters;

import android.view.View;
import android.widget.LinearLayout;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.salary.SalaryDetailsListBean;

/**
 * @Description 月度工资明细
 */


public final class SalaryDetailsAdapter extends MyBaseQuickAdapter<SalaryDetailsListBean, MyBaseViewHolder> {

    public SalaryDetailsAdapter() {
        super(R.layout.message_item_salary_details);
    }

    @Override
    public void convert(MyBaseViewHolder helper, SalaryDetailsListBean item) {
        if (helper == null || item == null) {
            return;
        }

        helper.setText(R.id.nameTextView, StrUtil.getDefaultValue(item.getEmpName()));
        helper.setText(R.id.ageTextView, StrUtil.getDefaultValue(item.getUserAge()));
        // Unlike the other fields, sex is set straight from the bean without going through
        // StrUtil.getDefaultValue.
        helper.setText(R.id.sexTextView, item.getSex());
        helper.setText(R.id.workTextView, StrUtil.getDefaultValue(item.getUserRankName()));
        helper.setText(R.id.salaryTextView, StrUtil.getDefaultValue(item.getTotalActualSalary()));
        // The overtime column is filled from getTotalCost, with "0" passed to
        // StrUtil.getDefaultValue.
        helper.setText(R.id.overTimeTextView, StrUtil.getDefaultValue(item.getTotalCost(), "0"));

        LinearLayout contentLinearLayout = helper.getView(R.id.contentLinearLayout);
        View nameView = helper.getView(R.id.nameView);
        View ageView = helper.getView(R.id.ageView);
        View sexView = helper.getView(R.id.sexView);
        View workView = helper.getView(R.id.workView);
        View salaryView = helper.getView(R.id.salaryView);
        // Even positions get a white row with F5F5F5 cells, and odd positions get an EAF3FF row
        // with white cells. For example, position 0 is white and position 1 is blue-tinted. Each
        // branch sets all six backgrounds, because a recycled holder would otherwise keep colours
        // from the row it last showed.
        if (helper.getAdapterPosition() %2 == 0) {
            contentLinearLayout.setBackgroundResource(R.color.base_white);

            nameView.setBackgroundResource(R.color.base_color_F5F5F5);
            ageView.setBackgroundResource(R.color.base_color_F5F5F5);
            sexView.setBackgroundResource(R.color.base_color_F5F5F5);
            workView.setBackgroundResource(R.color.base_color_F5F5F5);
            salaryView.setBackgroundResource(R.color.base_color_F5F5F5);
        } else {
            contentLinearLayout.setBackgroundResource(R.color.base_color_EAF3FF);
            nameView.setBackgroundResource(R.color.base_white);
            ageView.setBackgroundResource(R.color.base_white);
            sexView.setBackgroundResource(R.color.base_white);
            workView.setBackgroundResource(R.color.base_white);
            salaryView.setBackgroundResource(R.color.base_white);
        }
    }
}
