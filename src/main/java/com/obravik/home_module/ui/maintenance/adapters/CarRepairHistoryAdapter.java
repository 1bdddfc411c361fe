/*
 * Binds maintenance history rows (manufacturer, final exam date, mileage, maintenance type) into
 * adapter_car_repair_history. The equipment type passed in at construction decides whether the
 * mileage view is shown.
 */
package com.obravik.home_module.ui.maintenance.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.MaintainHistoryList;

public class CarRepairHistoryAdapter extends MyBaseQuickAdapter<MaintainHistoryList.RowsBean, MyBaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime and compared only against "2" in convert.
     */
    private String equipmentType;

    public CarRepairHistoryAdapter(String equipmentType) {
        super(R.layout.adapter_car_repair_history);
        this.equipmentType = equipmentType;
    }

    @Override
    public void convert(MyBaseViewHolder helper, MaintainHistoryList.RowsBean item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        tv_name.setText(StrUtil.getDefaultValue(item.getManufactorName()));
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        tv_time.setText(StrUtil.getDefaultValue(item.getFinalExamDate()));
        TextView tv_mile = (TextView) helper.getView(R.id.tv_mile);
        // "0" is passed as the fallback, so a row with no mileage reads 0 rather than blank.
        tv_mile.setText(StrUtil.getDefaultValue(item.getMaintainMileage(), "0"));
        // Rows are built for equipment type "2" with the mileage view removed from layout, and for
        // every other type with it visible.
        tv_mile.setVisibility(TextUtils.equals(equipmentType, "2") ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_type,StrUtil.getDefaultValue(item.getMaintainTypeName()));
    }
}
