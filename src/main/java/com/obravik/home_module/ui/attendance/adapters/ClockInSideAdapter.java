/*
 * Binds one organisation row of the in-site clock view: a tips label, a right-hand roll-call label
 * and a red dot. The tips text depends on isClockFlag, the right label's text and color depend on
 * isRegisterFlag, and the dot depends on isHasAuth.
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

public class ClockInSideAdapter extends MyBaseQuickAdapter<GetRegisterStatusOrgBean, MyBaseViewHolder> {
    public ClockInSideAdapter() {
        super(R.layout.home_item_clock_in_side);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetRegisterStatusOrgBean item) {
        helper.setText(R.id.groupTextView, StrUtil.getDefaultValue(item.getOrgName()));

        TextView tipsTextView = helper.getView(R.id.tipsTextView);
        TextView rightTextView = helper.getView(R.id.rightTextView);

        // Clock rows show counts in parentheses after a fixed prefix, with "0" given as the
        // fallback for the register count. For example, 5 registered of 12 gives the prefix
        // followed by 5/12. Other rows show one of two sign labels chosen by isSignFlag.
        if (item.isClockFlag()) {
            String clockStatus = "(已打卡" + StrUtil.getDefaultValue(item.getRegisterNum(), "0") + "/"
                    + StrUtil.getDefaultValue(item.getCountNum()) + ")";
            tipsTextView.setText(clockStatus);
        } else {
            String clockStatus = item.isSignFlag() ? "(已签字)" : "(待签字)";
            tipsTextView.setText(clockStatus);
        }

        // Text and color are set in both branches so that a reused row never keeps the other
        // state's color.
        if (item.isRegisterFlag()) {
            rightTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
            rightTextView.setText("已点到");
        } else {
            rightTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_red));
            rightTextView.setText("待点到");
        }

        ImageView imageView = helper.getView(R.id.redPointImageView);
        // INVISIBLE rather than GONE keeps the dot's space, so the row's layout doesn't shift
        // between rows with and without it.
        if (item.isHasAuth()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }
}
