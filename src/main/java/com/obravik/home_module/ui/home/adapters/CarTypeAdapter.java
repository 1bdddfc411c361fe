/*
 * Binds each vehicle configuration group to a row with one text label: the label shows the group's
 * name, and its selected state follows the group's tag, so the chosen group's row is marked
 * selected.
 */
package com.obravik.home_module.ui.home.adapters;

import android.text.TextUtils;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.VehConfigureInfoBean;

/**
 * <pre>
 * desc   : 车辆配置分组，选中的分组（tag 为 true）高亮
 * </pre>
 */
public class CarTypeAdapter extends MyBaseQuickAdapter<VehConfigureInfoBean.ConfigureBean.GroupsBean, MyBaseViewHolder> {

    public CarTypeAdapter() {
        super(R.layout.car_type_item);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, VehConfigureInfoBean.ConfigureBean.GroupsBean item) {
        TextView nameTextView = helper.getView(R.id.name);
        // A null or empty name becomes an empty label.
        nameTextView.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        nameTextView.setSelected(item.getTag());
    }
}
