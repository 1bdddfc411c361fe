/*
 * Renders UnityMaintProjectBean entries, each row showing only the item's type name in the
 * group-name view. StringUtils.isEmpty turns a null or empty name into an empty string. The
 * constructor keeps the given Context in a field, while convert reads nothing but the type name.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.UnityMaintProjectBean;

public class MaintProjectSlideAdapter extends MyBaseQuickAdapter<UnityMaintProjectBean, MyBaseViewHolder> {

    private Context context;

    public MaintProjectSlideAdapter(Context context) {
        super(R.layout.adapter_maint_side_project);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder holder, UnityMaintProjectBean item) {
        holder.setText(R.id.tv_group_name, StringUtils.isEmpty(item.getTypeName()) ? "" : item.getTypeName());
    }
}
