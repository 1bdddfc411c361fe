/*
 * Binds one style entry inside an expanded category: a show/hide toggle, a shortened style name,
 * the draw count and a FootPrintImageView preview built from the item's category type, style name,
 * colors and transparency. The toggle changes only this item's show flag and icon, then posts the
 * shared visibility event. EndTypeRecyclerViewAdapter creates one of these adapters per category
 * row and rewrites these flags when the whole category is toggled.
 */
package com.obravik.location_module.ui.footprint.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.FootPrintImageView;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMainPageItemBean;

public class EndTypeItemRecyclerViewAdapter extends MyBaseQuickAdapter<QuerySurveyMapMainPageItemBean, MyBaseViewHolder> {
    public EndTypeItemRecyclerViewAdapter() {
        super(R.layout.location_item_end_type_recyclerview_cell);
    }

    @Override
    public void convert(MyBaseViewHolder helper, final QuerySurveyMapMainPageItemBean item) {
        FrameLayout cellItemShowFrameLayout = (FrameLayout) helper.getView(R.id.cellItemShowFrameLayout);
        final ImageView cellItemShowImageView = (ImageView) helper.getView(R.id.cellItemShowImageView);
        // The icon is read from the item on every bind, because the parent adapter changes this
        // flag and calls notifyDataSetChanged to redraw the rows.
        cellItemShowImageView.setBackgroundResource(item.isShow() ? R.mipmap.common_bg_foot_print_show : R.mipmap.common_bg_foot_print_hidden);
        cellItemShowFrameLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                boolean b = !item.isShow();
                item.setShow(b);
                cellItemShowImageView.setBackgroundResource(b ? R.mipmap.common_bg_foot_print_show : R.mipmap.common_bg_foot_print_hidden);
                EventBusUtils.post(-1232);
            }
        });
        String categoryStyleName = StrUtil.getDefaultValue(item.getCategoryStyleName());
        // Names longer than five characters keep their first five plus an ellipsis, so "ABCDEFGH"
        // becomes "ABCDE...". A name of exactly five characters is shown as is.
        if (categoryStyleName.length() > 5) {
            categoryStyleName = categoryStyleName.substring(0, 5) + "...";
        }
        helper.setText(R.id.cellItemTextView, categoryStyleName);
        helper.setText(R.id.cellItemTotalTextView, "(" + StrUtil.getDefaultValue(item.getDrawCount()) + "个)");
        FootPrintImageView footPrintLinearLayout = (FootPrintImageView) helper.getView(R.id.footPrintLinearLayout);
        footPrintLinearLayout.setImage(item.getCategoryType(), item.getStyleTypeName(), item.getSurfaceColor(), item.getLineColor(), item.getTransparency());
    }
}
