/*
 * Binds each QualityAreaListBean to one row of adapter_patrol_area_item, writing five of its name
 * fields into the row's text views.
 */
package com.obravik.home_module.ui.patrolarea.adapter;

import android.text.TextUtils;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.work.QualityAreaListBean;

public class PatrolAreaAdapter extends MyBaseQuickAdapter<QualityAreaListBean,MyBaseViewHolder> {
    /**
     * The row layout is fixed here, so every item uses the same layout.
     */
    public PatrolAreaAdapter() {
        super(R.layout.adapter_patrol_area_item);
    }


    @Override
    public void convert(MyBaseViewHolder helper, QualityAreaListBean item) {
        // TextUtils.isEmpty is true for both null and "", so a missing name shows as empty text
        // instead of null reaching setText.
        helper.setText(R.id.tv_area, TextUtils.isEmpty(item.getAreasName()) ? "" : item.getAreasName());
        helper.setText(R.id.tv_area_type, TextUtils.isEmpty(item.getQualityAreaKindName()) ? "" : item.getQualityAreaKindName());
        helper.setText(R.id.tv_place_type, TextUtils.isEmpty(item.getEvaluateTypeName()) ? "" : item.getEvaluateTypeName());
        helper.setText(R.id.tv_project, TextUtils.isEmpty(item.getProjectName()) ? "" : item.getProjectName());
        helper.setText(R.id.tv_area_all, TextUtils.isEmpty(item.getLocalName()) ? "" : item.getLocalName());
    }
}
