/*
 * Binds RunDataBean rows into a month card that compares average mileage, average driving time and
 * average stop time against the previous period. The vehicle label and period labels follow the
 * same rules as the abnormal cards, with nowTime and lastTime set on the adapter for all rows.
 * Each metric gets an up arrow when the current average is larger, a down arrow when it is smaller
 * and none when equal.
 */
package com.obravik.home_module.ui.operate1.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.RunDataBean;

import androidx.core.content.ContextCompat;

public class RunMonthAdapter extends MyBaseQuickAdapter<RunDataBean, MyBaseViewHolder> {

    /**
     * Used only to load the arrow drawables.
     */
    private Context context;
    private String nowTime = "";
    private String lastTime = "";

    public RunMonthAdapter(Context context) {
        super(R.layout.adapter_run_month);
        this.context = context;
    }
    /**
     * Stores the previous-period label despite its name; rows pick it up on their next bind.
     */
    public void getLastTime( String lastTime) {
        this.lastTime = lastTime;
    }

    public void setNowTime(String  nowTime) {
        this.nowTime = nowTime ;
    }

    @Override
    public void convert(MyBaseViewHolder helper, RunDataBean item) {
        TextView tv_plate = helper.getView(R.id.tv_plate);
        // Inner number and plate together become inner(plate), for example 7(AB); with one of them
        // empty the other is shown alone, and with both empty the text is cleared.
        if (!StringUtils.isEmpty(item.getProjectInnerNo())&&!StringUtils.isEmpty(item.getVehLicense())){
            tv_plate.setText(item.getProjectInnerNo()+"("+item.getVehLicense()+")");
        }else if (!StringUtils.isEmpty(item.getProjectInnerNo())){
            tv_plate.setText(item.getProjectInnerNo());
        }else if (!StringUtils.isEmpty(item.getVehLicense())){
            tv_plate.setText(item.getVehLicense());
        }else{
            tv_plate.setText("");
        }
        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setText(item.getVehClassName());
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvDateLast = helper.getView(R.id.tv_date_last);
        tvDate.setText(nowTime);
        tvDateLast.setText(lastTime);
        TextView tvRunMile = helper.getView(R.id.tv_run_mile);
        ImageView ivRunMile = helper.getView(R.id.image_run_mile);
        TextView tvRunMileLast = helper.getView(R.id.tv_run_mile_last);
        // Mileage is shown with km and times with h; values are concatenated as the getters return
        // them, with no rounding here.
        tvRunMile.setText(item.getAvgCurrentDriverMileage() + "km");
        tvRunMileLast.setText(item.getAvgLastDriverMileage() + "km");

        // Arrow rule: 120 against 95 km shows icon_top, 80 against 95 shows icon_down, and equal
        // values hide the image.
        if (item.getAvgCurrentDriverMileage() > item.getAvgLastDriverMileage()) {
            ivRunMile.setVisibility(View.VISIBLE);
            ivRunMile.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_top));
        } else if (item.getAvgCurrentDriverMileage() < item.getAvgLastDriverMileage()) {
            ivRunMile.setVisibility(View.VISIBLE);
            ivRunMile.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_down));
        } else {
            ivRunMile.setVisibility(View.GONE);
        }


        TextView tvRunTime = helper.getView(R.id.tv_run_time);
        ImageView ivRunTime = helper.getView(R.id.image_run_time);
        TextView tvRunTimeLast = helper.getView(R.id.tv_run_time_last);

        tvRunTime.setText(item.getAvgCurrentDriverTime() + "h");
        tvRunTimeLast.setText(item.getAvgLastDriverTime() + "h");

        // Driving hours use the same three-way comparison with their own arrow view.
        if (item.getAvgCurrentDriverTime() > item.getAvgLastDriverTime()) {
            ivRunTime.setVisibility(View.VISIBLE);
            ivRunTime.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_top));
        } else if (item.getAvgCurrentDriverTime() < item.getAvgLastDriverTime()) {
            ivRunTime.setVisibility(View.VISIBLE);
            ivRunTime.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_down));
        } else {
            ivRunTime.setVisibility(View.GONE);
        }


        TextView tvStopTime =  helper.getView(R.id.tv_stop_time);
        ImageView ivStopTime =  helper.getView(R.id.image_stop_time);
        TextView tvStopTimeLast =  helper.getView(R.id.tv_stop_time_last);
        tvStopTime.setText(item.getAvgCurrentStopTime() + "h");
        tvStopTimeLast.setText(item.getAvgLastStopTime() + "h");

        // Stop time follows the same rule, so an increase also shows icon_top; the arrow marks
        // direction only.
        if (item.getAvgCurrentStopTime() > item.getAvgLastStopTime()) {
            ivStopTime.setVisibility(View.VISIBLE);
            ivStopTime.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_top));
        } else if (item.getAvgCurrentStopTime() < item.getAvgLastStopTime()) {
            ivStopTime.setVisibility(View.VISIBLE);
            ivStopTime.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_down));
        } else {
            ivStopTime.setVisibility(View.GONE);
        }

    }
}
