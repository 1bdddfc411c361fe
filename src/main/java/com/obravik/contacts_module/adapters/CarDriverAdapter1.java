/*
 * Binds DriversBean items to rows of a two-text layout. The adapter keeps no state of its own, so
 * each row depends only on its own bean.
 */
package com.obravik.contacts_module.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.DriversBean;

/**
 * Lists drivers with their name and phone number.
 */
public class CarDriverAdapter1 extends MyBaseQuickAdapter<DriversBean, MyBaseViewHolder> {


    public CarDriverAdapter1() {
        super(R.layout.contacts_adapter_car_alarm2);
    }

    @Override
    public void convert(MyBaseViewHolder helper, DriversBean item) {
        helper.setText(R.id.nameTv, item.getEmpName());
        helper.setText(R.id.phoneTv, item.getPhoneNum());
    }
}
