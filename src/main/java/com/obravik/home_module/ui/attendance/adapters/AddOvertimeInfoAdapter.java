/*
 * Uses the same summary row and info/delete forwarding as AddOvertimeAdapter, bound to the info
 * layout and without the delete-flag label; every bind also logs the overtime type name and code.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.view.View;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OvertimeDetailBean;

public class AddOvertimeInfoAdapter extends MyBaseQuickAdapter<OvertimeDetailBean, MyBaseViewHolder> {

    private IAddOverTimeAdapter iAddOverTimeAdapter;
    public AddOvertimeInfoAdapter(IAddOverTimeAdapter iAddOverTimeAdapter) {
        super(R.layout.adapter_add_overtime_info_item);
        this.iAddOverTimeAdapter = iAddOverTimeAdapter;
    }

    @Override
    public void convert(MyBaseViewHolder helper, OvertimeDetailBean item) {

        // These logs run on every bind, including each rebind while scrolling.
        MLog.e("参数="+item.getOvertimeTypeName());//加班类型名称
        MLog.e("参数="+item.getOvertimeTypeCode());//加班类型编码

        // Numbering is one-based from the adapter position, so removing a row renumbers the rows
        // after it the next time they bind.
        String text = "加班单"+(helper.getAdapterPosition()+1) + " | " + item.getOvertimeTypeName() + " | " + item.getOverTimeMemberListNew().size() + "人";
        helper.setText(R.id.text, text);

        helper.getView(R.id.lin_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both callbacks get the position at click time; the interface decides what info
                // and delete do.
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
