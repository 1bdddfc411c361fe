/*
 * Binds in-progress events to list rows showing the code, a fixed in-progress state label,
 * address, reporter and start time. The location and close areas are registered as child-view
 * clicks on each holder, so a listener set on the adapter receives them with the row position.
 * Whether the close area is shown depends on hasPermission, which setHasPermission stores before
 * rebinding every row.
 */
package com.obravik.lc_library.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.lc_library.R;
import com.obravik.network_library.model.LcEventIngListBean;

/**
 * @Desc 进行中的事件 adapter
 */
public class LcEventIngListAdapter extends MyBaseQuickAdapter<LcEventIngListBean, MyBaseViewHolder> {

    private Context context;

    /**
     * Starts false, so the close area stays hidden until setHasPermission(true) is called.
     */
    private boolean hasPermission;

    public LcEventIngListAdapter(Context context) {
        super(R.layout.adapter_lc_event_ing_list);
        this.context = context;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyBaseViewHolder helper, LcEventIngListBean item) {

        ((TextView) helper.getView(R.id.tv_code)).setText(StrUtil.getDefaultValue(item.getEventCode(), ""));
        ((TextView) helper.getView(R.id.tv_state)).setText("进行中");
        ((TextView) helper.getView(R.id.tv_address)).setText(StrUtil.getDefaultValue(item.getPositionAddress(), ""));
        ((TextView) helper.getView(R.id.tv_name1)).setText(StrUtil.getDefaultValue(item.getReportPersonName(), ""));
        ((TextView) helper.getView(R.id.tv_time)).setText(StrUtil.getDefaultValue(item.getStartTime(), ""));
        ImageView iconLocation = helper.getView(R.id.icon_location);
        helper.addOnClickListener(R.id.lin_location);
        // A non-empty sample count must be an integer string, since it is parsed. A count above
        // zero selects icon_lc_location6; zero or an empty count selects icon_lc_location5.
        if (!StringUtils.isEmpty(item.getSampleNum()) && Integer.parseInt(item.getSampleNum()) > 0) {
            iconLocation.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_lc_location6));
        } else {
            iconLocation.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_lc_location5));
        }

        LinearLayout linClose = helper.getView(R.id.lin_close);
        helper.addOnClickListener(R.id.lin_close);
        if (hasPermission) {
            linClose.setVisibility(View.VISIBLE);
        } else {
            linClose.setVisibility(View.GONE);
        }
    }
}
