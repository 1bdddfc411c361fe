/*
 * Binds each RunDataBean row of a weekly run report. Each row shows a vehicle label, the vehicle
 * class name, this week's date text and last week's date range, then three metrics: driving
 * mileage, driving time and stop time. Each metric shows this week's and last week's values with a
 * trend icon. The three date strings are held on the adapter and shared by every row, and convert
 * reads them each time a row binds, so the setters must run before the list shows rows. Every
 * metric uses the same three-way comparison: higher shows icon_top, lower shows icon_down, and
 * equal hides the icon.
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

public class RunWeekAdapter extends MyBaseQuickAdapter<RunDataBean, MyBaseViewHolder> {
    /**
     * Written unchanged into every row's tv_date; it stays empty until setNowTime is called.
     */
    private String nowTime;//本周日期
    /**
     * Start and end of last week's range. convert drops the first five characters of each, so both
     * must hold at least five characters before any row binds, because substring(5) throws on the
     * empty defaults.
     */
    private String lastStartTime;//上周日期
    private String lastEndTime;//上周日期
    /**
     * Used only to load the trend drawables through ContextCompat.
     */
    private Context context;

    public RunWeekAdapter(Context context) {
        super(R.layout.adapter_run_week);
        this.context = context;
        this.nowTime = "";
        this.lastStartTime = "";
        this.lastEndTime = "";
    }

    public void setLastEndTime(String lastTime) {
        this.lastEndTime = lastTime;
    }

    public void setLastStartTime(String lastTime) {
        this.lastStartTime = lastTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    @Override
    public void convert(MyBaseViewHolder helper, RunDataBean item) {
        TextView tv_plate = helper.getView(R.id.tv_plate);
        // Label rule: when both identifiers are present the text is "inner(license)", so inner A12
        // and license B34 show A12(B34). Otherwise the one non-empty value is shown, else empty
        // text. StringUtils.isEmpty counts null and "" alike.
        if (!StringUtils.isEmpty(item.getVehLicense()) && !StringUtils.isEmpty(item.getProjectInnerNo())) {
            tv_plate.setText(item.getProjectInnerNo() + "(" + item.getVehLicense() + ")");
        } else if (!StringUtils.isEmpty(item.getVehLicense())) {
            tv_plate.setText(item.getVehLicense());
        } else if (!StringUtils.isEmpty(item.getProjectInnerNo())) {
            tv_plate.setText(item.getProjectInnerNo());
        } else {
            // Setting the empty text explicitly stops a reused holder from keeping a previous
            // row's label.
            tv_plate.setText("");
        }
        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setText(item.getVehClassName());
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_date_last = helper.getView(R.id.tv_date_last);
        tv_date.setText(nowTime);
        // For a ten-character value, substring(5) keeps the last five characters, so the range
        // reads as the tail of the start, a slash, then the tail of the end.
        String start = lastStartTime.substring(5);
        String end = lastEndTime.substring(5);
        tv_date_last.setText(start + "/" + end);
        //出车里程
        TextView tv_run_mile = helper.getView(R.id.tv_run_mile);
        ImageView image_run_mile = helper.getView(R.id.image_run_mile);
        TextView tv_run_mile_last = helper.getView(R.id.tv_run_mile_last);
        tv_run_mile.setText(item.getAvgCurrentDriverMileage() + "km");
        tv_run_mile_last.setText(item.getAvgLastDriverMileage() + "km");
        // The comparison uses the raw values, and the "km" suffix is only appended for display.
        // For example, 12 against 10 shows icon_top and 8 against 10 shows icon_down.
        if (item.getAvgCurrentDriverMileage() > item.getAvgLastDriverMileage()) {
            image_run_mile.setVisibility(View.VISIBLE);
            image_run_mile.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_top));
        } else if (item.getAvgCurrentDriverMileage() < item.getAvgLastDriverMileage()) {
            image_run_mile.setVisibility(View.VISIBLE);
            image_run_mile.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_down));
        } else {
            // Equal values hide the icon and free its space; this also clears a VISIBLE state left
            // on the holder by an earlier bind.
            image_run_mile.setVisibility(View.GONE);
        }
        //出车时长
        TextView tv_run_time = helper.getView(R.id.tv_run_time);
        ImageView image_run_time = helper.getView(R.id.image_run_time);
        TextView tv_run_time_last = helper.getView(R.id.tv_run_time_last);
        tv_run_time.setText(item.getAvgCurrentDriverTime() + "h");
        tv_run_time_last.setText(item.getAvgLastDriverTime() + "h");
        // Same three-way rule as mileage, applied to average driving time in hours.
        if (item.getAvgCurrentDriverTime() > item.getAvgLastDriverTime()) {
            image_run_time.setVisibility(View.VISIBLE);
            image_run_time.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_top));
        } else if (item.getAvgCurrentDriverTime() < item.getAvgLastDriverTime()) {
            image_run_time.setVisibility(View.VISIBLE);
            image_run_time.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_down));
        } else {
            image_run_time.setVisibility(View.GONE);
        }
        //停机时长
        TextView tv_stop_time = helper.getView(R.id.tv_stop_time);
        ImageView image_stop_time = helper.getView(R.id.image_stop_time);
        TextView tv_stop_time_last = helper.getView(R.id.tv_stop_time_last);
        tv_stop_time.setText(item.getAvgCurrentStopTime() + "h");
        tv_stop_time_last.setText(item.getAvgLastStopTime() + "h");
        // Same rule for stop time; a rise in stop time also shows icon_top, because the icon marks
        // only the direction of change.
        if (item.getAvgCurrentStopTime() > item.getAvgLastStopTime()) {
            image_stop_time.setVisibility(View.VISIBLE);
            image_stop_time.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_top));
        } else if (item.getAvgCurrentStopTime() < item.getAvgLastStopTime()) {
            image_stop_time.setVisibility(View.VISIBLE);
            image_stop_time.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_down));
        } else {
            image_stop_time.setVisibility(View.GONE);
        }


    }
}
