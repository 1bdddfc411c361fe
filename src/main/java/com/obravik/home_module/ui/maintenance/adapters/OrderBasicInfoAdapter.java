/*
 * Binds each basic-info entry of an order to a row of two texts, the entry's name and its value,
 * each passed through StrUtil.getDefaultValue so a missing value shows that helper's default
 * instead.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OrderBasicInfoBean;

/**
 * 新增保养/维修记录的基本信息：一行一个名称和值（单号、车型、公司……）
 */
public class OrderBasicInfoAdapter extends MyBaseQuickAdapter<OrderBasicInfoBean, MyBaseViewHolder> {

    public OrderBasicInfoAdapter() {
        super(R.layout.adapter_order_basic_info);
    }

    @Override
    public void convert(MyBaseViewHolder helper, OrderBasicInfoBean item) {
        helper.setText(R.id.tv_name, StrUtil.getDefaultValue(item.getName()));
        helper.setText(R.id.tv_desc, StrUtil.getDefaultValue(item.getValue()));
    }
}
