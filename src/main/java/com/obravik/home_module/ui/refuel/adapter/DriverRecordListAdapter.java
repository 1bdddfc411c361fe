/*
 * Fills rows of adapter_refuel_list with one refuelling record each: vehicle label, time, volume,
 * address, cost and a marker whose visibility depends on the record's dataFlag. An empty volume or
 * cost leaves its view blank instead of showing a bare unit.
 */
package com.obravik.home_module.ui.refuel.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.OilHistroyListBean;

/**
 * Function:司机加油记录列表
 */
public class DriverRecordListAdapter extends MyBaseQuickAdapter<OilHistroyListBean, MyBaseViewHolder> {
    public DriverRecordListAdapter() {
        super(R.layout.adapter_refuel_list);
    }

    @Override
    public void convert(MyBaseViewHolder helper, OilHistroyListBean item) {
        TextView tvPlate = (TextView) helper.getView(R.id.tv_plate);
        // Same label rule as the other adapters here: both parts give "inner(license)", a single
        // part shows alone, and none clears the text.
        if (!StringUtils.isEmpty(item.getProjectInnerNo())
                && !StringUtils.isEmpty(item.getVehLicense())) {
            tvPlate.setText(item.getProjectInnerNo() + "(" + item.getVehLicense() + ")");
        } else if (!StringUtils.isEmpty(item.getProjectInnerNo())) {
            tvPlate.setText(item.getProjectInnerNo());
        } else if (!StringUtils.isEmpty(item.getVehLicense())) {
            tvPlate.setText(item.getVehLicense());
        } else {
            tvPlate.setText("");
        }

        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        tvTime.setText(item.getOilAddTime());

        TextView tvFuelVolume = (TextView) helper.getView(R.id.tv_fuel_volume);
        // "35.5" shows as "35.5升"; the unit is only appended when a value exists.
        tvFuelVolume.setText(StringUtils.isEmpty(item.getOilAddVolume()) ? "" : item.getOilAddVolume() + "升");

        TextView tvAddress = (TextView) helper.getView(R.id.tv_address);
        tvAddress.setText(item.getAddress());

        TextView tvMoney = (TextView) helper.getView(R.id.tv_money);
        tvMoney.setText(StringUtils.isEmpty(item.getOilAddCost()) ? "" : "¥" + item.getOilAddCost());

        TextView tvDeputy = (TextView) helper.getView(R.id.tv_deputy);
        // Only dataFlag "1" shows tv_deputy, the same value OilSingleCarAdapter labels 副油箱. "0",
        // null or any other value sets it INVISIBLE, which keeps the marker's space so the row
        // layout does not shift.
        if ("0".equals(item.getDataFlag())) {
            tvDeputy.setVisibility(View.INVISIBLE);
        }else if ("1".equals(item.getDataFlag())){
            tvDeputy.setVisibility(View.VISIBLE);
        }else {
            tvDeputy.setVisibility(View.INVISIBLE);
        }
    }
}
