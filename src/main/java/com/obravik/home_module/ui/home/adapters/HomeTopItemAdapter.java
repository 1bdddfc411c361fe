/*
 * Shows each HomeTopItemBean's value in a row and hides the divider view on the first row, so
 * dividers appear only between items.
 */
package com.obravik.home_module.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.HomeTopItemBean;

/**
 * 首页
 */
public class HomeTopItemAdapter extends MyBaseQuickAdapter<HomeTopItemBean, MyBaseViewHolder> {

    public HomeTopItemAdapter() {
        super(R.layout.home_item_home_top_item);
    }

    @Override
    public void convert(MyBaseViewHolder helper, HomeTopItemBean item) {
        TextView valueTextView = helper.getView(R.id.valueTextView);
        View lineTextView = helper.getView(R.id.lineTextView);
        // Visibility is set in both branches on every bind, because recycled rows change position
        // and would otherwise keep a stale divider state.
        if (helper.getAdapterPosition() == 0) {
            lineTextView.setVisibility(View.GONE);
        } else {
            lineTextView.setVisibility(View.VISIBLE);
        }
        valueTextView.setText(StrUtil.getDefaultValue(item.getValue()));
    }
}
