/*
 * Draws a list of status labels and highlights at most one of them: the row whose adapter position
 * equals the stored position. setPosition only stores the index, so rows change style when they
 * are next rebound.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.content.Context;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;

import androidx.core.content.ContextCompat;

public class WorkOrderStatusAdapter extends MyBaseQuickAdapter<String, MyBaseViewHolder> {
    private Context context;
    /**
     * The default of -1 matches no adapter position, so no label is highlighted until setPosition
     * is called.
     */
    private int position = -1;

    public void setPosition(int position) {
        this.position = position;
    }

    public WorkOrderStatusAdapter(Context context) {
        super(R.layout.adapter_work_order_status);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, String item) {
        TextView tvText = helper.getView(R.id.tv_text);
        tvText.setText(item);
        // Each row is compared with the holder's current adapter position. The match gets white
        // text on one drawable and every other row gets dark text on another, so both branches
        // reset recycled views.
        if (position == helper.getAdapterPosition()) {
            tvText.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvText.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_75d126_radius_10));
        } else {
            tvText.setTextColor(ContextCompat.getColor(context, R.color.base_color_333333));
            tvText.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_f0efef_radius_10));
        }
    }
}
