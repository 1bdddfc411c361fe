/*
 * Lists in-progress events as selectable points, showing each event code with a location icon. The
 * selected row index is held in position, which starts at -1 so no row is highlighted. setPosition
 * redraws every row, so the old and new highlight update together. Each convert first applies the
 * selected or unselected look, then the last-row rules, so the order of those two blocks matters.
 */
package com.obravik.lc_library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.lc_library.R;
import com.obravik.network_library.model.LcEventIngListBean;

public class EventPointAdapter extends MyBaseQuickAdapter<LcEventIngListBean, MyBaseViewHolder> {
    private Context context;
    /**
     * Compared with getLayoutPosition in convert; any value outside the data range, including the
     * initial -1, leaves every row unselected.
     */
    private int position=-1;
    public EventPointAdapter(Context context) {
        super(R.layout.adapter_event_point);
        this.context=context;

    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyBaseViewHolder helper, LcEventIngListBean item) {
        int index=helper.getLayoutPosition();
        ((TextView) helper.getView(R.id.tv_name)).setText(StrUtil.getDefaultValue(item.getEventCode(),""));

        LinearLayout linItem = helper.getView(R.id.lin_item);
        ImageView ivIcon = helper.getView(R.id.icon);

        // The selected row gets its own background, the icon_lc_location3 icon and
        // base_color_65AA2A text; other rows get icon_lc_location4 and base_color_5C6771 text.
        if (index==position) {
            linItem.setBackgroundColor(Color.parseColor("#1A75D126"));
            ivIcon .setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_lc_location3));
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(ContextCompat.getColor(context,R.color.base_color_65AA2A));
        }else{
            linItem.setBackgroundColor(Color.parseColor("#E6F9F9F9"));
            ivIcon .setBackground(ContextCompat.getDrawable(context,R.mipmap.icon_lc_location4));
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(ContextCompat.getColor(context,R.color.base_color_5C6771));
        }

        // the last item gets the bottom background and no divider line
        View vLine = helper.getView(R.id.v_line);
        // Runs after the selection branch, so the background set here replaces the color set above
        // on every row except the selected one. The last row gets the bottom drawable and all other rows end with none.
        if (index==getData().size()-1){
            if (index!=position) linItem.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_lc_point_bg2));
            // The divider is hidden under the last row whether or not that row is selected.
            vLine.setVisibility(View.GONE);
        }else{
            if (index!=position) linItem.setBackground(null);
            vLine.setVisibility(View.VISIBLE);
        }
    }
}
