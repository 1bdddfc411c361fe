package com.obravik.common_library.ui.manage.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.network_library.model.DriversBean;

public class CarDriverAdapter extends MyBaseQuickAdapter<DriversBean, MyBaseViewHolder> {
    public CarDriverAdapter(){
        super(R.layout.contacts_adapter_car_alarm);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, DriversBean item) {
        LinearLayout linItem=helper.getView(R.id.lin_item);
        TextView textView1=helper.getView(R.id.tv_driver);
        // The check compares the runtime class's simple name as a string, so a subclass or renamed
        // activity no longer matches and keeps the layout's own colours.
        if(mContext .getClass().getSimpleName().equals("AddCarActivity") || mContext .getClass().getSimpleName().equals("UpdateCarActivity")){
            linItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_e6e6e6));
            textView1.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_333333));
        }
        textView1.setText(item.getEmpName() + "\u3000" + item.getPhoneNum());
    }
}
