/*
 * Binds material group rows, showing only the material type name in adapter_maint_side_material,
 * with an empty or null name shown as "".
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.UnityMaintMaterialBean;

public class MaintMaterialSlideAdapter extends MyBaseQuickAdapter<UnityMaintMaterialBean, MyBaseViewHolder> {
    private Context context;
    public MaintMaterialSlideAdapter(Context context) {
        super(R.layout.adapter_maint_side_material);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, UnityMaintMaterialBean item) {
        TextView tv_group_name = (TextView) helper.getView(R.id.tv_group_name);
        // An empty or null type name clears the text, so a recycled row never keeps the previous
        // group's name.
        tv_group_name.setText(StringUtils.isEmpty(item.getMaterialTypeName()) ? "" : item.getMaterialTypeName());
    }
}
