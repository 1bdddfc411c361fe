/*
 * Binds each HomeFuncations entry to a home_adapter_funcation_home cell, showing the entry's image
 * resource as the icon's background and its name below it.
 */
package com.obravik.home_module.ui.home.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.HomeFuncations;

/**
 *  功能主页 adapter
 */
public class HomeFuncationAdapter extends MyBaseQuickAdapter<HomeFuncations, MyBaseViewHolder> {
    public HomeFuncationAdapter() {
        super(R.layout.home_adapter_funcation_home);
    }

    @Override
    public void convert(MyBaseViewHolder helper, HomeFuncations item) {
        ImageView icon = helper.getView(R.id.icon);

        // An image id of 0 is treated as no icon, so setBackgroundResource is skipped and the icon
        // keeps whatever background it already had.
        if(item.getImageId() != 0) {
            icon.setBackgroundResource(item.getImageId());
        }

        TextView tv_name = helper.getView(R.id.tv_name);
        // A null or empty name is displayed as "".
        tv_name.setText(StringUtils.isEmpty(item.getName()) ? "" : item.getName());
    }
}
