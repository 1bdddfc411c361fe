/*
 * Binds each salary list entry to one row of message_item_salary, filling five text fields from
 * the bean.
 */
package com.obravik.message_module.ui.salary.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.salary.SalaryListBean;

/**
 * @Description 薪酬
 */


public final class SalaryAdapter extends MyBaseQuickAdapter<SalaryListBean, MyBaseViewHolder> {

    public SalaryAdapter() {
        super(R.layout.message_item_salary);
    }

    @Override
    public void convert(MyBaseViewHolder helper, SalaryListBean item) {
        // If either argument is null, the method returns without binding, so the row keeps
        // whatever text it already had.
        if (helper == null || item == null) {
            return;
        }
        helper.setText(R.id.salaryIdTextView, StrUtil.getDefaultValue(item.getSalaryPayNum()));
        helper.setText(R.id.personsTextView, StrUtil.getDefaultValue(item.getTotalEmp()));
        // The total is shown with a ¥ prefix, and the "元" and "0" arguments are handed to
        // StrUtil.getDefaultValue.
        helper.setText(R.id.moneyTextView, "¥" + StrUtil.getDefaultValue(item.getTotalSalary(), "元", "0"));
        helper.setText(R.id.checkMonthTextView, StrUtil.getDefaultValue(item.getCheckMonth()));
        helper.setText(R.id.timeTextView, StrUtil.getDefaultValue(item.getCreateDate()));
    }
}
