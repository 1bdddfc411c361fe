/*
 * Binds one category row that can expand to show its style entries in a nested list, and each bind
 * creates a fresh EndTypeItemRecyclerViewAdapter over the item's detail list. The row has two
 * independent toggles. The show icon flips the category's show flag, copies it onto every detail
 * entry, redraws the nested list and posts the shared visibility event. Tapping the content area
 * flips the expanded flag, which shows or hides the nested list and switches the background color.
 * Both flags live on the bound item, so they are applied again on every bind.
 */
package com.obravik.location_module.ui.footprint.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.FootPrintImageView;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMainPageBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMainPageItemBean;

import java.util.List;

import androidx.core.content.ContextCompat;

public class EndTypeRecyclerViewAdapter extends MyBaseQuickAdapter<QuerySurveyMapMainPageBean, MyBaseViewHolder> {
    public EndTypeRecyclerViewAdapter() {
        super(R.layout.location_item_end_type_recyclerview);
    }

    @Override
    public void convert(final MyBaseViewHolder helper, final QuerySurveyMapMainPageBean item) {
        final List<QuerySurveyMapMainPageItemBean> list = item.getDetailList();
        final RecyclerView cellRecyclerView = (RecyclerView) helper.getView(R.id.cellRecyclerView);
        // Because a new nested adapter is made on each bind, a recycled row never shows the detail
        // entries of the category it held before.
        final EndTypeItemRecyclerViewAdapter endTypeItemRecyclerViewAdapter = new EndTypeItemRecyclerViewAdapter();
        cellRecyclerView.setAdapter(endTypeItemRecyclerViewAdapter);
        endTypeItemRecyclerViewAdapter.setNewData(list);
        final FrameLayout cellShowFrameLayout = (FrameLayout) helper.getView(R.id.cellShowFrameLayout);
        final ImageView cellShowImageView = (ImageView) helper.getView(R.id.cellShowImageView);
        cellShowFrameLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                boolean b = !item.isShow();
                item.setShow(b);
                cellShowImageView.setBackgroundResource(b ? R.mipmap.common_bg_foot_print_show : R.mipmap.common_bg_foot_print_hidden);
                // Apply the group's visibility to every item in it
                for (QuerySurveyMapMainPageItemBean bean : list) {
                    bean.setShow(b);
                }
                // Without this, the child icons would keep their old image, since they read each
                // entry's flag only when they are bound.
                endTypeItemRecyclerViewAdapter.notifyDataSetChanged();
                EventBusUtils.post(-1232);
            }
        });
        cellShowImageView.setBackgroundResource(item.isShow() ? R.mipmap.common_bg_foot_print_show : R.mipmap.common_bg_foot_print_hidden);
        final LinearLayout contentLinearLayout = (LinearLayout) helper.getView(R.id.contentLinearLayout);
        contentLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only the expanded state changes here; the show flags of the category and its
                // entries stay as they are.
                item.setEx(!item.isEx());
                cellRecyclerView.setVisibility(item.isEx() ? View.VISIBLE : View.GONE);
                contentLinearLayout.setBackgroundColor(ContextCompat.getColor(mContext, item.isEx() ? R.color.base_color_F5F5F5 : R.color.base_white));
            }
        });
        // This is applied after the listeners so that a recycled row matches this item's expanded
        // state rather than the previous item's.
        cellRecyclerView.setVisibility(item.isEx() ? View.VISIBLE : View.GONE);
        contentLinearLayout.setBackgroundColor(ContextCompat.getColor(mContext, item.isEx() ? R.color.base_color_F5F5F5 : R.color.base_white));
        String categoryName = StrUtil.getDefaultValue(item.getCategoryName());
        // Category names keep one more character than style entries, so "ABCDEFGH" is shown as
        // "ABCDEF...".
        if (categoryName.length() > 6) {
            categoryName = categoryName.substring(0, 6) + "...";
        }
        helper.setText(R.id.cellTextView, categoryName);
        helper.setText(R.id.cellTotalTextView, "(" + StrUtil.getDefaultValue(item.getDrawCount()) + "个)");
        FootPrintImageView footPrintLinearLayout = (FootPrintImageView) helper.getView(R.id.footPrintLinearLayout);
        footPrintLinearLayout.setImage(item.getCategoryType(), item.getStyleTypeName(), item.getSurfaceColor(), item.getLineColor(), item.getTransparency());
    }
}
