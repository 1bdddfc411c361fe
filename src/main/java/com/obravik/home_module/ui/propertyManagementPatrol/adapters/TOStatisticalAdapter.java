/*
 * Binds patrol statistics rows: area name, patrol points, photo count and site type name each pass
 * through StrUtil.getDefaultValue before being set as text, and rows get alternating background
 * colors by position.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.adapters;

import android.widget.LinearLayout;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.propertyManagementPatrol.GetPatrolStatictisBean;

public class TOStatisticalAdapter extends MyBaseQuickAdapter<GetPatrolStatictisBean, MyBaseViewHolder> {
    public TOStatisticalAdapter() {
        super(R.layout.home_adapter_to_statistical);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetPatrolStatictisBean item) {
        helper.setText(R.id.oneTextView, StrUtil.getDefaultValue(item.getAreasName()));
        helper.setText(R.id.patrolpointsTextView, StrUtil.getDefaultValue(item.getPatrolpoints()));
        helper.setText(R.id.photosCountTextView, StrUtil.getDefaultValue(item.getPhotosCount()));
        helper.setText(R.id.fourTextView, StrUtil.getDefaultValue(item.getSiteTypeName()));

        // 行背景交替着色
        LinearLayout linearLayout = helper.getView(R.id.contentLinearLayout);
        // Even positions (0, 2, …) get white and odd positions (1, 3, …) get base_color_EAF3FF;
        // the color is set again on every bind, so a recycled row takes the color of its new
        // position.
        int backgroundResId = helper.getBindingAdapterPosition() % 2 == 0 ? R.color.base_white : R.color.base_color_EAF3FF;
        linearLayout.setBackgroundResource(backgroundResId);
    }
}
