/*
 * Binds each WorkDataBean row of a weekly attendance report. Each row shows a vehicle label, the
 * class name, this week's date text and last week's trimmed date range, then attended and
 * unattended counts with trend icons. The three date strings are adapter-wide state, set through
 * the setters and read on every bind. Last week's start and end must therefore hold at least five
 * characters before the list shows rows. The count comparison matches the monthly adapter: higher
 * gives icon_top, lower gives icon_down, and equal hides the icon.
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
 * @Description 考勤周报
 */
public class WorkWeekAdapter extends MyBaseQuickAdapter<WorkDataBean, MyBaseViewHolder> {
    /**
     * Written unchanged into each row's tv_date, and empty until setNowTime runs.
     */
    private String nowTime;//本周日期
    /**
     * convert cuts five leading characters from this and from lastEndTime, so both must be set to
     * strings at least that long first, or substring(5) throws on the empty default.
     */
    private String lastStartTime;//上周日期
    private String lastEndTime;//上周日期
    /**
     * Used only to fetch the trend drawables through ContextCompat.
     */
    private Context context;

    public WorkWeekAdapter(Context context) {
        super(R.layout.adapter_work_week);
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
    public void convert(MyBaseViewHolder helper, WorkDataBean item) {
        TextView tv_plate = helper.getView(R.id.tv_plate);
        // This checks the inner number before the license in the single-value branches. Those
        // branches run only when one of the two is empty, so the shown text is the same as with
        // the run adapter's order.
        if (!StringUtils.isEmpty(item.getProjectInnerNo()) && !StringUtils.isEmpty(item.getVehLicense())) {
            tv_plate.setText(item.getProjectInnerNo() + "(" + item.getVehLicense() + ")");
        } else if (!StringUtils.isEmpty(item.getProjectInnerNo())) {
            tv_plate.setText(item.getProjectInnerNo());
        } else if (!StringUtils.isEmpty(item.getVehLicense())) {
            tv_plate.setText(item.getVehLicense());
        } else {
            tv_plate.setText("");
        }
        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setText(item.getVehClassName());
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_date_last = helper.getView(R.id.tv_date_last);
        tv_date.setText(nowTime);
        // A ten-character value keeps its last five characters, and the two tails are joined with
        // a slash.
        String start = lastStartTime.substring(5);
        String end = lastEndTime.substring(5);
        tv_date_last.setText(start + "/" + end);
        //考勤次数
        TextView tv_work_count = helper.getView(R.id.tv_work_count);
        ImageView image_work_count = helper.getView(R.id.image_work_count);
        TextView tv_work_count_last = helper.getView(R.id.tv_work_count_last);
        tv_work_count.setText(item.getAttendanceNumber() + "次");
        tv_work_count_last.setText(item.getLastAttendanceNumber() + "次");
        // For example, 5 this week against 3 last week shows icon_top, and 3 against 5 shows
        // icon_down.
        if (item.getAttendanceNumber() > item.getLastAttendanceNumber()) {
            image_work_count.setVisibility(View.VISIBLE);
            image_work_count.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_top));
        } else if (item.getAttendanceNumber() < item.getLastAttendanceNumber()) {
            image_work_count.setVisibility(View.VISIBLE);
            image_work_count.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_down));
        } else {
            // Equal counts hide the icon, and this also clears a state left on a reused holder.
            image_work_count.setVisibility(View.GONE);
        }
        //未考勤次数
        TextView tv_no_work_count = helper.getView(R.id.tv_no_work_count);
        ImageView image_no_work_count = helper.getView(R.id.image_no_work_count);
        TextView tv_no_work_count_last = helper.getView(R.id.tv_no_work_count_last);
        tv_no_work_count.setText(item.getUnattendedNumber() + "次");
        tv_no_work_count_last.setText(item.getLastUnattendedNumber() + "次");
        // Same rule for unattended counts; the icon marks only the direction of change, so more
        // missed attendance still shows icon_top.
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
