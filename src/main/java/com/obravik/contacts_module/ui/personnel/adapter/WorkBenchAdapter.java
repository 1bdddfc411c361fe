/*
 * Draws workbench entries as an icon plus a name. The icon is a resource id taken from
 * WorkBenchModelBean, and the name is passed through StrUtil.getDefaultValue.
 */
package com.obravik.contacts_module.ui.personnel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.WorkBenchModelBean;

public class WorkBenchAdapter extends MyBaseQuickAdapter<WorkBenchModelBean, MyBaseViewHolder> {


    public WorkBenchAdapter() {
        super(R.layout.adapter_work_bench);
    }

    @Override
    public void convert(MyBaseViewHolder helper, WorkBenchModelBean item) {
        ImageView image = (ImageView) helper.getView(R.id.image);
        // The icon id is applied as the image view's background, not its image source, so it must
        // be a drawable resource id.
        image.setBackgroundResource(item.getIconId());
        ((TextView) helper.getView(R.id.tv_name)).setText(StrUtil.getDefaultValue(item.getName()));
    }
}
