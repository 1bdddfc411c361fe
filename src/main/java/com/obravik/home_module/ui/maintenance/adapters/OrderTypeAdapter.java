/*
 * Binds each MaintOrderBean to one tab cell: its name as the label, its numeric value string as an
 * unread badge, and its select tag as the selected style. The base adapter calls convert once per
 * row, and each call sets text, visibility and color on both branches. Because of that, a recycled
 * cell never keeps the previous row's state.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.MaintOrderBean;

import androidx.core.content.ContextCompat;

public class OrderTypeAdapter extends MyBaseQuickAdapter<MaintOrderBean, MyBaseViewHolder> {

    public OrderTypeAdapter() {
        super(R.layout.adapter_order_type);
    }

    @Override
    public void convert(MyBaseViewHolder helper, MaintOrderBean item) {
        TextView tvTab = helper.getView(R.id.tv_tab0);
        tvTab.setText(item.getName());
        TextView tvUnread = helper.getView(R.id.tv_unread0);
        // The value must be empty or an integer string, since parseInt runs on any non-empty
        // value. Counts above 99 show "...", so "120" gives "..." and "7" gives "7".
        if (!StringUtils.isEmpty(item.getValue()) && Integer.parseInt(item.getValue()) > 99) {
            tvUnread.setText("...");
        } else {
            tvUnread.setText(item.getValue());
        }

        // The badge is shown only for a positive count, so an empty value, "0" or a negative value
        // hides it.
        if (!StringUtils.isEmpty(item.getValue()) && Integer.parseInt(item.getValue()) > 0) {
            tvUnread.setVisibility(View.VISIBLE);
        } else {
            tvUnread.setVisibility(View.GONE);
        }

        View viewTab = helper.getView(R.id.view_tab0);
        // A null select tag counts as unselected; the null check comes first so the Boolean is
        // never unboxed while null.
        if (item.getSelectTag() != null && item.getSelectTag()) {
            viewTab.setVisibility(View.VISIBLE);
            tvTab.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            viewTab.setVisibility(View.GONE);
            tvTab.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_999999));
        }
    }
}
