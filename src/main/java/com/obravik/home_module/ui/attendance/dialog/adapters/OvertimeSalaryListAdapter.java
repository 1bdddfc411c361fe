/*
 * Binds each overtime salary record to a row showing date, overtime type, duration and salary,
 * striping rows by position. Each text comes straight from the bean, with a missing value shown as
 * blank.
 */
package com.obravik.home_module.ui.attendance.dialog.adapters;

import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.attendances.PersonOvertimeSalaryListBean;

/**
 * 加班薪酬
 */
public class OvertimeSalaryListAdapter extends MyBaseQuickAdapter<PersonOvertimeSalaryListBean, MyBaseViewHolder> {

    public OvertimeSalaryListAdapter() {
        super(R.layout.home_overtime_salarylist_item);
    }

    @Override
    public void convert(MyBaseViewHolder h, PersonOvertimeSalaryListBean item) {
        // StringUtils.isEmpty is true for both null and "", so either case is shown as an empty
        // string rather than passed to setText.
        h.setText(R.id.date, StringUtils.isEmpty(item.getOvertimeDate()) ? "" : item.getOvertimeDate());
        h.setText(R.id.type, StringUtils.isEmpty(item.getOvertimeTypeName()) ? "" : item.getOvertimeTypeName());
        h.setText(R.id.time, StringUtils.isEmpty(item.getOverTimeDuration()) ? "" : item.getOverTimeDuration());
        h.setText(R.id.salary, StringUtils.isEmpty(item.getSalary()) ? "" : item.getSalary());

        LinearLayout lin = h.getView(R.id.lin);
        // Converts to a one-based row number. Position 0 becomes 1, which is odd, so it is white;
        // position 1 becomes 2, which is even, so it is blue.
        int position = h.getPosition() + 1;
        if (position % 2 != 0) {
            lin.setBackground(mContext.getResources().getDrawable(R.color.white));
        } else {
            lin.setBackground(mContext.getResources().getDrawable(R.color.base_color_EAF3FF));
        }
    }
}
