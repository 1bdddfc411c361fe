/*
 * Fills each row of a second-level detail list with a status name and a register date from one
 * GetRegisterStatusCountInfoBean, using alternating row backgrounds. The type passed to the
 * constructor decides whether the status column and its divider have their visibility changed.
 */
package com.obravik.home_module.ui.attendance.dialog.adapters;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.attendances.GetRegisterStatusCountInfoBean;

/**
 * 考勤统计-(内)-详情-详情
 */
public class ClockStatisticInSideItemDialogAdapter extends MyBaseQuickAdapter<GetRegisterStatusCountInfoBean, MyBaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so every row of one list gets the same column treatment.
     */
    private String type;

    public ClockStatisticInSideItemDialogAdapter(String type){
        super(R.layout.home_item_dialog_clock_statistic_in_side_item);
        this.type = type;
    }
    @Override
    public void convert(MyBaseViewHolder holder, GetRegisterStatusCountInfoBean item) {
        // Only type "2" touches the visibility of the status column and its divider. Any other
        // type leaves them as the item layout declares them.
        if(TextUtils.equals(type, "2")){
            holder.setGone(R.id.oneTextView, false);
            holder.setGone(R.id.oneView, false);
        }
        holder.setText(R.id.oneTextView, StrUtil.getDefaultValue(item.getRegisterStatusName()));
        holder.setText(R.id.twoTextView, StrUtil.getDefaultValue(item.getRegisterDate()));
        LinearLayout contentLinearLayout = holder.getView(R.id.contentLinearLayout);
        // Same striping as the other lists: positions 0, 2, 4 are white and 1, 3, 5 are light
        // blue.
        if(holder.getAbsoluteAdapterPosition()%2 ==0){
            contentLinearLayout.setBackgroundResource(R.color.base_white);
        }else{
            contentLinearLayout.setBackgroundResource(R.color.base_color_EAF3FF);
        }
    }
}
