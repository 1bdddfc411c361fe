/*
 * Binds one clock record row in one of two modes fixed at construction by tag. Tag 0 shows only
 * the organisation, the image and the state label. Any other value also shows the submitter, an
 * on-duty-over-staff count and the time. The state label's text comes from getSignStatusName and
 * its color from getSignStatus, and the view's first color is kept on it so later binds can
 * restore it.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.ClockRegisterDayListBean;

//考勤打卡-打卡 适配器---打卡列表
public class ClockListAdapter extends MyBaseQuickAdapter<ClockRegisterDayListBean, MyBaseViewHolder> {
    /**
     * Used for the color lookup in place of mContext.
     */
    private Context context;
    /**
     * 0 selects the compact mode and any other value selects the detailed one. The initial 0 is
     * always replaced by the constructor.
     */
    private int tag = 0;

    public ClockListAdapter(Context context, int tag) {
        super(R.layout.adapter_clock_list);
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void convert(MyBaseViewHolder helper, ClockRegisterDayListBean item) {
        TextView tvGroup = helper.getView(R.id.tv_group);
        tvGroup.setText(item.getOrgName() == null ? "" : item.getOrgName());

        ImageView img = helper.getView(R.id.img);
        LinearLayout linName = helper.getView(R.id.lin_name);
        LinearLayout linNumber = helper.getView(R.id.lin_number);
        LinearLayout linTime = helper.getView(R.id.lin_time);
        View view = helper.getView(R.id.views);

        // Visibility is set both ways on every bind so that a reused view can't keep the other
        // mode's layout.
        if (tag == 0) {
            img.setVisibility(View.VISIBLE);
            linName.setVisibility(View.GONE);
            linNumber.setVisibility(View.GONE);
            linTime.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.GONE);
            linName.setVisibility(View.VISIBLE);
            linNumber.setVisibility(View.VISIBLE);
            linTime.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }

        TextView tvName = helper.getView(R.id.tv_name);
        // The hidden text views are also cleared in compact mode. In detailed mode, a null name or
        // time becomes empty.
        if (tag == 0) {
            tvName.setText("");
        } else {
            tvName.setText(item.getSubmitterName() == null ? "" : "" + item.getSubmitterName());
        }

        TextView tvNumber = helper.getView(R.id.tv_number);
        if (tag == 0) {
            tvNumber.setText("");
        } else {
            // Null or empty counts show as "0". For example, onDutyTotal null with staffTotal "25"
            // gives "0/25".
            tvNumber.setText((StringUtils.isEmpty(item.getOnDutyTotal()) ? "0" : item.getOnDutyTotal()) + "/" + (StringUtils.isEmpty(item.getStaffTotal()) ? "0" : item.getStaffTotal()));
        }

        TextView tvTime = helper.getView(R.id.tv_time);
        if (tag == 0) {
            tvTime.setText("");
        } else {
            tvTime.setText(item.getCreateTime() == null ? "" : "" + item.getCreateTime());
        }

        TextView tvState = helper.getView(R.id.tv_state);
        // Set in both modes, with a null name shown as empty.
        tvState.setText(item.getSignStatusName() == null ? "" : item.getSignStatusName());

        // The layout's original label color is kept on the view at its first bind.
        if (tvState.getTag(R.id.tv_state) == null) {
            tvState.setTag(R.id.tv_state, tvState.getTextColors());
        }
        // The empty check runs before equals, so a null status is never dereferenced. Only status
        // "1" turns the label green, and other statuses restore the layout's original color.
        if (!StringUtils.isEmpty(item.getSignStatus()) && item.getSignStatus().equals("1")) {
            tvState.setTextColor(ContextCompat.getColor(context, R.color.base_color_75D126));
        } else {
            tvState.setTextColor((ColorStateList) tvState.getTag(R.id.tv_state));
        }
    }
}
