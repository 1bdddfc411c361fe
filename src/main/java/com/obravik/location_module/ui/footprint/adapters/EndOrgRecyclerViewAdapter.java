/*
 * Binds one group row of the footprint map list: the group name, its draw count in parentheses and
 * a show/hide icon taken from the item's show flag. Tapping the icon's frame flips that flag on
 * the bound item, swaps the icon to match and posts an integer event through EventBusUtils. The
 * other footprint visibility toggles post the same value.
 */
package com.obravik.location_module.ui.footprint.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.footprint.GetSurveyMapGroupBean;

public class EndOrgRecyclerViewAdapter extends MyBaseQuickAdapter<GetSurveyMapGroupBean, MyBaseViewHolder> {
    public EndOrgRecyclerViewAdapter() {
        super(R.layout.location_item_end_org_recyclerview);
    }

    @Override
    public void convert(final MyBaseViewHolder helper, final GetSurveyMapGroupBean item) {
        FrameLayout cellShowFrameLayout = (FrameLayout) helper.getView(R.id.cellShowFrameLayout);
        final ImageView cellShowImageView = (ImageView) helper.getView(R.id.cellShowImageView);
        cellShowFrameLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The flag lives on the data item, so it survives the row being scrolled away and
                // bound again.
                boolean b = !item.isShow();
                item.setShow(b);
                cellShowImageView.setBackgroundResource(b ? R.mipmap.common_bg_foot_print_show : R.mipmap.common_bg_foot_print_hidden);
                EventBusUtils.post(-1232);
            }
        });
        // This is set after the listener so that a recycled view shows this item's state, not the
        // state of the item it held before.
        cellShowImageView.setBackgroundResource(item.isShow() ? R.mipmap.common_bg_foot_print_show : R.mipmap.common_bg_foot_print_hidden);
        helper.setText(R.id.cellTextView, StrUtil.getDefaultValue(item.getGroupName()));
        helper.setText(R.id.cellTotalTextView, "(" + StrUtil.getDefaultValue(item.getDrawCount()) + "个)");
    }
}
