/*
 * Binds one punch from an employee's attendance detail into a row showing the punch type, time and
 * location, plus a repair-card control. Work flag "0" labels the row as a clock-in and "1" as a
 * clock-out. Any other flag leaves the label unchanged. Taps on the repair control are registered
 * with the base adapter, so the hosting screen receives them through the adapter's child-click
 * callback.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.EmpAttendanceDetailBean;

public class PunchDetailRecordAdapter extends MyBaseQuickAdapter<EmpAttendanceDetailBean.AttendanceListBean, MyBaseViewHolder> {

    public PunchDetailRecordAdapter() {
        super(R.layout.adapter_punch_detail_record);
    }

    @Override
    public void convert(MyBaseViewHolder helper, EmpAttendanceDetailBean.AttendanceListBean item) {
        LinearLayout linEdit = (LinearLayout) helper.getView(R.id.lin_edit);
        LinearLayout linDetail = (LinearLayout) helper.getView(R.id.lin_detail);

        // Picks the edit block for layout position 0 and the detail block for every later
        // position.
        if (helper.getLayoutPosition() == 0) {
            linEdit.setVisibility(View.VISIBLE);
            linDetail.setVisibility(View.GONE);
        } else if (helper.getLayoutPosition() == 1) {
            linEdit.setVisibility(View.GONE);
            linDetail.setVisibility(View.VISIBLE);

        } else {
            linEdit.setVisibility(View.GONE);
            linDetail.setVisibility(View.VISIBLE);
        }

        // These calls run for every row after the position branch, so each row finishes with
        // lin_edit hidden and lin_detail shown.
        linEdit.setVisibility(View.GONE);
        linDetail.setVisibility(View.VISIBLE);

        TextView tvType = (TextView) helper.getView(R.id.tv_type);
        if (item.getWorkFlag().equals("0")) {
            tvType.setText("上班打卡");
        } else if (item.getWorkFlag().equals("1")) {
            tvType.setText("下班打卡");
        }
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getAttendanceTime());
        ((TextView) helper.getView(R.id.tv_address)).setText(item.getPositionLocation());
        // Registers tv_repair_card for the adapter's child-click listener; the row sets no direct
        // listener on it here.
        helper.addOnClickListener(R.id.tv_repair_card);

    }
}
