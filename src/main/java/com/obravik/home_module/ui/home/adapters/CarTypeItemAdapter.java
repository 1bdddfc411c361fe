package com.obravik.home_module.ui.home.adapters;

import android.text.TextUtils;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.VehConfigureInfoBean;

/**
 * <pre>
 * desc   : 车龄分布图例：图标、名称、数量
 * </pre>
 */
public class CarTypeItemAdapter extends MyBaseQuickAdapter<VehConfigureInfoBean.DistributionBean, MyBaseViewHolder> {

    public CarTypeItemAdapter() {
        super(R.layout.car_type_item_item);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, VehConfigureInfoBean.DistributionBean item) {
        // The icon is set by the dialog before the list is handed over; 0 leaves the image empty.
        if (item.getImg() != 0) {
            helper.setImageResource(R.id.img, item.getImg());
        } else {
            helper.setImageResource(R.id.img, 0);
        }
        helper.setText(R.id.name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        helper.setText(R.id.number, TextUtils.isEmpty(item.getValue()) ? "0" : item.getValue());
    }
}
