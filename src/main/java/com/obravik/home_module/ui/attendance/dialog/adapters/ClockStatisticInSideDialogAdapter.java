/*
 * Fills each row of a statistics detail list from one NewGetRegisterStatusCountBean, putting name,
 * work number, organization, rank and register count into five text columns. Rows get alternating
 * backgrounds.
 */
package com.obravik.home_module.ui.attendance.dialog.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.attendances.NewGetRegisterStatusCountBean;

/**
 * 考勤统计-(内)-详情
 */
public class ClockStatisticInSideDialogAdapter extends MyBaseQuickAdapter<NewGetRegisterStatusCountBean, MyBaseViewHolder> {

    private String typeFlag;

    public ClockStatisticInSideDialogAdapter(String typeFlag){
        super(R.layout.home_item_dialog_clock_statistic_in_side);
        this.typeFlag = typeFlag;
    }
    @Override
    public void convert(MyBaseViewHolder holder, NewGetRegisterStatusCountBean item) {
        holder.setText(R.id.oneTextView, StrUtil.getDefaultValue(item.getRealName()));
        holder.setText(R.id.twoTextView, StrUtil.getDefaultValue(item.getWorkNo()));
        holder.setText(R.id.threeTextView, StrUtil.getDefaultValue(item.getOrgName()));
        holder.setText(R.id.fourTextView, StrUtil.getDefaultValue(item.getUserRankName()));

        TextView fiveTextView = holder.getView(R.id.fiveTextView);
        fiveTextView.setText(StrUtil.getDefaultValue(item.getRegisterCount()));
        LinearLayout contentLinearLayout = holder.getView(R.id.contentLinearLayout);
        // Even adapter positions get white and odd ones get the light blue, so row 0 is white, row
        // 1 blue, row 2 white, and so on.
        if(holder.getAbsoluteAdapterPosition()%2 ==0){
            contentLinearLayout.setBackgroundResource(R.color.base_white);
        }else{
            contentLinearLayout.setBackgroundResource(R.color.base_color_EAF3FF);
        }
    }
}
