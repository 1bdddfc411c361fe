/*
 * Binds each DriversBean to one row of the contacts_item_car_driver layout, showing the employee
 * name and phone number in a single text view. When the hosting context is AddCarActivity or
 * UpdateCarActivity, the row gets a grey background and dark text.
 */
package com.obravik.contacts_module.ui.carmanager.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.DriversBean;

import androidx.core.content.ContextCompat;

public class CarDriverAdapter extends MyBaseQuickAdapter<DriversBean, MyBaseViewHolder> {


    public CarDriverAdapter() {
        super(R.layout.contacts_item_car_driver);
    }

    @Override
    public void convert(MyBaseViewHolder helper, DriversBean item) {
        View linParent = (LinearLayout) helper.getView(R.id.lin_item);
        TextView tvDriver = (TextView) helper.getView(R.id.tv_driver);
        // The match is on the simple class name, so any other screen, including a renamed
        // activity, keeps the layout's default colours.
        if (mContext.getClass().getSimpleName().equals("AddCarActivity") || mContext.getClass().getSimpleName().equals("UpdateCarActivity")) {
            linParent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_e6e6e6));
            tvDriver.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_333333));
        }
        // A full-width space separates name and phone, and Java concatenation prints a null field
        // as the text null.
        tvDriver.setText(item.getEmpName() + "　" + item.getPhoneNum());
    }
}
