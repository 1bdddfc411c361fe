/*
 * Binds one vehicle ranking row: an identifier, the vehicle class, driven and working mileage in
 * kilometres, and driving and working time in hours. Each text field is set on every bind, and set
 * empty when the value is missing, because recycled rows would otherwise keep the previous
 * vehicle's text.
 */
package com.obravik.home_module.ui.operate.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.operation.CarRankBean;

public class CarRankAdapter extends MyBaseQuickAdapter<CarRankBean.RowsBean, MyBaseViewHolder> {
    public CarRankAdapter() {
        // Passes null as the initial data to the base adapter.
        super(R.layout.adapter_car_rank, null);
    }

    @Override
    public void convert(MyBaseViewHolder helper, CarRankBean.RowsBean item) {
        ImageView icon = helper.getView(R.id.icon);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_plate = helper.getView(R.id.tv_plate);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_run_mile = helper.getView(R.id.tv_run_mile);
        TextView tv_work_mile = helper.getView(R.id.tv_work_mile);
        TextView tv_run_time = helper.getView(R.id.tv_run_time);
        TextView tv_work_time = helper.getView(R.id.tv_work_time);

        String lycStr = "";
        // The licence plate is preferred; when it is empty, the manufacturing number is shown
        // instead.
        if (!StringUtils.isEmpty(item.getLicense())) {
            lycStr = item.getLicense();
        } else {
            lycStr = item.getManufacturingNo();
        }
        tv_plate.setText(lycStr);
        tv_type.setText(item.getVehClass());
        if (StringUtils.isEmpty(item.getDriverMileage())) {
            tv_run_mile.setText("");
        } else {
            // Mileage is wrapped in a fixed font colour through Html.fromHtml with a "km" suffix,
            // so "12.5" shows as a coloured "12.5km".
            tv_run_mile.setText(Html.fromHtml("<font color=\"#f8aa2e\">" + item.getDriverMileage() + "km</font>"));
        }
        if (StringUtils.isEmpty(item.getWorkMileage())) {
            tv_work_mile.setText("");
        } else {
            tv_work_mile.setText(Html.fromHtml("<font color=\"#f8aa2e\">" + item.getWorkMileage() + "km</font>"));
        }
        if (StringUtils.isEmpty(item.getDriverTime())) {
            tv_run_time.setText("");
        } else {
            // Times get a plain "h" suffix with no colour, so "3.5" shows as "3.5h".
            tv_run_time.setText(item.getDriverTime() + "h");
        }
        if (StringUtils.isEmpty(item.getWorkTime())) {
            tv_work_time.setText("");
        } else {
            tv_work_time.setText(item.getWorkTime() + "h");
        }
    }
}
