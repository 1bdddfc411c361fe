/*
 * Lists overtime sheets (OvertimeDetailBean) on the add-overtime screen as one summary line each.
 * Taps on a row's info and delete areas go to the IAddOverTimeAdapter given at construction, along
 * with the row position. Rows whose delete flag is "2" also show the text_delete_flag label.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OvertimeDetailBean;

/******
 *
 * 加班填报 加班单适配器
 */

public class AddOvertimeAdapter extends MyBaseQuickAdapter<OvertimeDetailBean, MyBaseViewHolder> {

    private IAddOverTimeAdapter iAddOverTimeAdapter;

    public AddOvertimeAdapter(IAddOverTimeAdapter iAddOverTimeAdapter) {
        super(R.layout.adapter_add_overtime_item);
        this.iAddOverTimeAdapter = iAddOverTimeAdapter;
    }

    @Override
    public void convert(MyBaseViewHolder helper, OvertimeDetailBean item) {

        // The visibility is set on both branches, so a recycled row never keeps the label from
        // another sheet.
        if (StringUtils.equals(item.getDeleteFlag(), "2")) {
            helper.getView(R.id.text_delete_flag).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.text_delete_flag).setVisibility(View.GONE);
        }

        // Position 0 with type name "T" and three members reads "加班单1 | T | 3人"; the member list
        // must be non-null.
        String text = "加班单"+(helper.getAdapterPosition()+1) + " | " + item.getOvertimeTypeName() + " | " + item.getOverTimeMemberListNew().size() + "人";
        helper.setText(R.id.text, text);

        // The position is read at click time rather than at bind time, so it still matches the row
        // after earlier rows are removed.
        helper.getView(R.id.lin_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iAddOverTimeAdapter.info(helper.getAdapterPosition());
            }
        });

        helper.getView(R.id.lin_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iAddOverTimeAdapter.delete(helper.getAdapterPosition());
            }
        });
    }


}
