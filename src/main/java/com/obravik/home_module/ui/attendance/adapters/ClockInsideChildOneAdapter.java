/*
 * Binds one organisation row of the first in-site child list, showing a single right-hand status
 * and a red dot.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.attendance.GetRegisterStatusOrgBean;

public class ClockInsideChildOneAdapter extends MyBaseQuickAdapter<GetRegisterStatusOrgBean, MyBaseViewHolder> {
    public ClockInsideChildOneAdapter() {
        super(R.layout.home_adapter_clock_inside_one);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetRegisterStatusOrgBean item) {
        helper.setText(R.id.groupTextView, StrUtil.getDefaultValue(item.getOrgName()));

        TextView rightTextView = helper.getView(R.id.rightTextView);

        // Clock rows show the register count over the total count in gray, with "0" as the
        // register fallback. For example, 3 of 10 gives the prefix followed by 3/10. Other rows
        // show one of two sign labels in green. Color is set in both branches because rows are
        // reused.
        if (item.isClockFlag()) {
            rightTextView.setText("已打卡" + StrUtil.getDefaultValue(item.getRegisterNum(), "0") + "/"
                    + StrUtil.getDefaultValue(item.getCountNum()));
            rightTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_C5C5C5));
        } else {
            rightTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
            rightTextView.setText(item.isSignFlag() ? "已签字" : "待签字");
        }

        ImageView imageView = helper.getView(R.id.redPointImageView);
        // INVISIBLE keeps the dot's space so that row layouts stay aligned.
        if (item.isHasAuth()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }

    }
}
