/*
 * Binds each DriversBean to one row of the contacts_adapter_car_alarm2 layout, showing the
 * employee's name and phone number in two text views.
 */
package com.obravik.contacts_module.ui.abnormal.adapters;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.DriversBean;

public class CarDriverAdapter1 extends MyBaseQuickAdapter<DriversBean, MyBaseViewHolder> {

    public CarDriverAdapter1() {
        super(R.layout.contacts_adapter_car_alarm2);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, DriversBean item) {
        // Name and phone go to setText unformatted, so null or empty values are shown as they are.
        helper.setText(R.id.nameTv, item.getEmpName());
        helper.setText(R.id.phoneTv, item.getPhoneNum());
    }
}
