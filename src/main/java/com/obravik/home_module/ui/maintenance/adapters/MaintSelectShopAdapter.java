/*
 * Lists repair shops from ManufactorListBean.RowsBean, each row showing the shop name and the name
 * of the user who created it. Both values go to the holder as they are, without the empty-string
 * fallback the other adapters here apply.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.manage.ManufactorListBean;

public class MaintSelectShopAdapter extends MyBaseQuickAdapter<ManufactorListBean.RowsBean, MyBaseViewHolder> {

    public MaintSelectShopAdapter() {
        super(R.layout.adapter_select_shop);
    }

    @Override
    public void convert(MyBaseViewHolder holder, ManufactorListBean.RowsBean rowsBean) {
        holder.setText(R.id.tv_shop_name, rowsBean.getName());
        holder.setText(R.id.tv_name, rowsBean.getCreateUserName());

    }

}
