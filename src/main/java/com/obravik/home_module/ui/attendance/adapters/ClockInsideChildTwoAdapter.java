/*
 * Binds one organisation row of the second in-site child list, always in its detailed form. That
 * form shows the submitter, the register count, the register time and, for rows that are not clock
 * rows, a sign state. The image is hidden and the detail blocks are shown on every bind. This
 * matches the non-zero tag mode of ClockListAdapter over the same view ids.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.attendance.GetRegisterStatusOrgBean;

public class ClockInsideChildTwoAdapter extends MyBaseQuickAdapter<GetRegisterStatusOrgBean, MyBaseViewHolder> {
    public ClockInsideChildTwoAdapter() {
        super(R.layout.home_adapter_clock_inside_two);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetRegisterStatusOrgBean item) {
        TextView tvGroup = helper.getView(R.id.tv_group);
        ImageView img = helper.getView(R.id.img);
        LinearLayout linName = helper.getView(R.id.lin_name);
        LinearLayout linNumber = helper.getView(R.id.lin_number);
        LinearLayout linTime = helper.getView(R.id.lin_time);
        View view = helper.getView(R.id.views);
        tvGroup.setText(item.getOrgName() == null ? "" : item.getOrgName());

        // These are set on every bind rather than left to the layout, so a reused view always
        // comes back in the detailed form.
        img.setVisibility(View.GONE);
        linName.setVisibility(View.VISIBLE);
        linNumber.setVisibility(View.VISIBLE);
        linTime.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);

        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(StrUtil.getDefaultValue(item.getSubmitterName()));

        TextView tvNumber = helper.getView(R.id.tv_number);
        // Both counts have "0" as their fallback, so a row with neither count gives "0/0".
        tvNumber.setText(StrUtil.getDefaultValue(item.getRegisterNum(), "0") + "/" + StrUtil.getDefaultValue(item.getCountNum(), "0"));

        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(StrUtil.getDefaultValue(item.getRegisterTime()));
        TextView tvState = helper.getView(R.id.tv_state);

        boolean signFlag = item.isSignFlag();
        // Clock rows hide the state label. Other rows show one of two sign labels, always in
        // green.
        if (item.isClockFlag()) {
            tvState.setVisibility(View.GONE);
        } else {
            tvState.setVisibility(View.VISIBLE);
            String clockStatus = signFlag ? "已签字" : "待签字";
            tvState.setText(clockStatus);
            tvState.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
        }
    }
}
