/*
 * Binds maintenance history rows into adapter_car_repair_historys, showing manufacturer, enter
 * time, type, total fee and mileage. Null or empty text fields become "" except mileage, which
 * becomes "0".
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.MaintainHistoryList;

public class CarRepairHistorysAdapter extends MyBaseQuickAdapter<MaintainHistoryList.RowsBean, MyBaseViewHolder> {

    public CarRepairHistorysAdapter() {
        super(R.layout.adapter_car_repair_historys);
    }

    @Override
    public void convert(MyBaseViewHolder helper, MaintainHistoryList.RowsBean item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        // Long manufacturer names are cut to their first six characters, e.g. an eight-character
        // name shows only its first six; names of six or fewer appear whole.
        if(StringUtils.isEmpty(item.getManufactorName())){
            tv_name.setText("");
        }else if(item.getManufactorName().length() > 6){
            tv_name.setText(item.getManufactorName().substring(0, 6));
        } else {
            tv_name.setText(StringUtils.isEmpty(item.getManufactorName()) ? "" : item.getManufactorName());
        }
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        // This list shows the enter time, where the other history adapter shows the final exam
        // date.
        tv_time.setText(StringUtils.isEmpty(item.getEnterTime()) ? "" : item.getEnterTime());

        TextView tv_type = (TextView) helper.getView(R.id.tv_type);
        tv_type.setText(StringUtils.isEmpty(item.getMaintainTypeName()) ? "" : item.getMaintainTypeName());

        TextView tv_money = (TextView) helper.getView(R.id.tv_money);
        tv_money.setText(StringUtils.isEmpty(item.getToalFee()) ? "" : item.getToalFee());

        TextView tv_mile = (TextView) helper.getView(R.id.tv_mile);
        // An empty or null mileage displays "0", so the column never reads blank.
        tv_mile.setText(StringUtils.isEmpty(item.getMaintainMileage()) ? "0" : item.getMaintainMileage());
    }
}
