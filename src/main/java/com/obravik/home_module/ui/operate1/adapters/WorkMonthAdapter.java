/*
 * Binds each WorkDataBean row of a monthly attendance report. Each row shows a vehicle label, the
 * class name, two period labels, and attended and unattended counts for the current and previous
 * period, each count with a trend icon. The two period strings are adapter-wide state, set by
 * setNowTime and getLastTime, and written unchanged into every row; the weekly adapters trim their
 * range instead. Each count uses the same comparison: above the previous value shows icon_top,
 * below shows icon_down, and equal hides the icon.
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
import com.obravik.network_library.model.WorkDataBean;

import androidx.core.content.ContextCompat;

/**
 * @Description 考勤详情月报
 */
public class WorkMonthAdapter extends MyBaseQuickAdapter<WorkDataBean, MyBaseViewHolder> {
    /**
     * Both period labels default to empty, so rows bound before the setters run show blank dates
     * rather than failing.
     */
    private String nowTime;
    private String lastTime;
    private Context context;

    public WorkMonthAdapter(Context context) {
        super(R.layout.adapter_work_month);
        this.context = context;
        this.nowTime = "";
        this.lastTime = "";
    }

    /**
     * Stores the previous-period label; only rows bound after the call show it, and rows already
     * on screen keep their old text until they are bound again.
     */
    public void getLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    @Override
    public void convert(MyBaseViewHolder helper, WorkDataBean item) {
        TextView tv_plate = helper.getView(R.id.tv_plate);
        // Both identifiers give "inner(license)", e.g. A12(B34). Otherwise the one non-empty value
        // is shown, else empty text, which also clears a reused holder.
        if (!StringUtils.isEmpty(item.getVehLicense()) && !StringUtils.isEmpty(item.getProjectInnerNo())) {
            tv_plate.setText(item.getProjectInnerNo() + "(" + item.getVehLicense() + ")");
        } else if (!StringUtils.isEmpty(item.getVehLicense())) {
            tv_plate.setText(item.getVehLicense());
        } else if (!StringUtils.isEmpty(item.getProjectInnerNo())) {
            tv_plate.setText(item.getProjectInnerNo());
        } else {
            tv_plate.setText("");
        }
        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setText(item.getVehClassName());
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_date_last = helper.getView(R.id.tv_date_last);
        tv_date.setText(nowTime);
        // Written with no trimming, so a label of any length is accepted here.
        tv_date_last.setText(lastTime);
        //考勤次数
        TextView tv_work_count = helper.getView(R.id.tv_work_count);
        ImageView image_work_count = helper.getView(R.id.image_work_count);
        TextView tv_work_count_last = helper.getView(R.id.tv_work_count_last);
        // The suffix 次 is appended straight to the raw count.
        tv_work_count.setText(item.getAttendanceNumber() + "次");
        tv_work_count_last.setText(item.getLastAttendanceNumber() + "次");
        // For example, 20 this month against 18 last month shows icon_top, and 18 against 18 hides
        // the icon.
        if (item.getAttendanceNumber() > item.getLastAttendanceNumber()) {
            image_work_count.setVisibility(View.VISIBLE);
            image_work_count.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_top));
        } else if (item.getAttendanceNumber() < item.getLastAttendanceNumber()) {
            image_work_count.setVisibility(View.VISIBLE);
            image_work_count.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_down));
        } else {
            // Setting GONE here also undoes a VISIBLE state left on the holder by an earlier bind.
            image_work_count.setVisibility(View.GONE);
        }
        //未考勤次数
        TextView tv_no_work_count = helper.getView(R.id.tv_no_work_count);
        ImageView image_no_work_count = helper.getView(R.id.image_no_work_count);
        TextView tv_no_work_count_last = helper.getView(R.id.tv_no_work_count_last);
        tv_no_work_count.setText(item.getUnattendedNumber() + "次");
        tv_no_work_count_last.setText(item.getLastUnattendedNumber() + "次");
        // Same rule for unattended counts: a rise shows icon_top, since the icon marks only the
        // direction of change.
        if (item.getUnattendedNumber() > item.getLastUnattendedNumber()) {
            image_no_work_count.setVisibility(View.VISIBLE);
            image_no_work_count.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_top));
        } else if (item.getUnattendedNumber() < item.getLastUnattendedNumber()) {
            image_no_work_count.setVisibility(View.VISIBLE);
            image_no_work_count.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_down));
        } else {
            image_no_work_count.setVisibility(View.GONE);
        }
    }
}
