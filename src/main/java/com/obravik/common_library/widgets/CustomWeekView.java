/*
 * Shows a selectable week range as "MM-dd/MM-dd" between a back and a forward button, and reports
 * each change as a start/end pair of yyyy-MM-dd strings. initView inflates the layout and wires
 * both buttons; initDate then sets the current week, ending today. Each click parses the anchor
 * date mTimeWeek and moves it by one week through TimeUtil. It then rewrites startTime, endTime,
 * the label and the arrow icons, and calls the listener. Going back stops at defaultStartTime and
 * going forward stops at today. All date limits are compared as strings, which orders correctly
 * only because every value uses the zero-padded yyyy-MM-dd pattern.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.TimeUtil;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomWeekView extends LinearLayout {
    private Context context;
    private FrameLayout tvAfterWeek;
    private FrameLayout tvBeforeWeek;
    private TextView tvTimeWeek;
    private String startTime;
    private String endTime;
    /**
     * Lower bound for going back; setDefaultStartTime must keep the yyyy-MM-dd pattern or the
     * string comparisons stop matching date order.
     */
    private String defaultStartTime = "2018-01-01";

    private String toastText = "";
    private ImageView imgLeft;
    private ImageView imgRight;
    /**
     * Anchor date for navigation: each click derives the new week bounds from this value as it was
     * before the click, then replaces it with the moved date.
     */
    private String mTimeWeek;
    private SimpleDateFormat sdfWeek = new SimpleDateFormat("yyyy-MM-dd");
    public OnWeekClickListener onWeekClickListener;

    public CustomWeekView(Context context) {
        this(context, null);
    }

    public CustomWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initView must run first because initDate writes to tvTimeWeek and imgRight, which
        // initView looks up.
        initView(context);
        initDate();
    }

    /**
     * Back button: refuses to move once the range already starts at or before defaultStartTime,
     * otherwise shows the previous week.
     */
    private  OnClickListener onClickListener1=new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Parsed before mTimeWeek is overwritten, so weekStart and weekEnd below use the old
            // anchor with offset -1.
            Date parse = TimeUtils.string2Date(mTimeWeek, sdfWeek);
            String nextMonth = TimeUtil.getNextWeek1(parse, -1, sdfWeek);
            // Tests the current startTime, not the new one, so one more step is allowed; a start
            // that would fall before the bound is clamped at the check further down.
            if (startTime.compareTo(defaultStartTime) <= 0) {
                ToastUtils.show(StringUtils.isEmpty(toastText) ? "不能选择超过设定时间!" :toastText );
                return;
            }
            mTimeWeek = nextMonth;
            String weekStart = TimeUtil.getWeekStart(parse, -1, sdfWeek);
            // On API level UPSIDE_DOWN_CAKE and above, the start offset is one lower than on older
            // levels (-2 instead of -1), while weekEnd keeps offset -1; initDate and the forward
            // button shift the start the same way.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                weekStart = TimeUtil.getWeekStart(parse, -2, sdfWeek);
            }
            String weekEnd = TimeUtil.getWeekEnd(parse, -1, sdfWeek);
            if (weekStart.compareTo(defaultStartTime) <= 0) {
                weekStart = defaultStartTime;
            }
            // substring(5) removes the "yyyy-" prefix, leaving "MM-dd" for each end of the label.
            tvTimeWeek.setText(weekStart.substring(5) + "/" + weekEnd.substring(5));
            startTime = weekStart;
            endTime = weekEnd;
            if (onWeekClickListener != null) {
                onWeekClickListener.onClick(startTime, endTime);
            }

            if (startTime.compareTo(defaultStartTime) > 0) {

            }
            // After a step back there is always a later week, so the right arrow gets its normal
            // icon again.
            imgRight.setImageResource(R.mipmap.common_pt_right);
            if (startTime.compareTo(defaultStartTime) <= 0) {
                imgLeft.setImageResource(R.mipmap.common_pt_lefts);

            }


        }

    };

    private OnClickListener onClickListener2= new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Blocks forward moves only when endTime equals today exactly; this works because
            // forward moves and initDate clip endTime to today.
            if (endTime.equals(sdfWeek.format(new Date()))) {
                ToastUtils.show(StringUtils.isEmpty(toastText) ? "不能选择超过设定时间!" :toastText);
                return;
            }
            Date parse = TimeUtils.string2Date(mTimeWeek, sdfWeek);
            String nextMonth = TimeUtil.getNextWeek1(parse, 1, sdfWeek);

            mTimeWeek = nextMonth;

            String weekStart = TimeUtil.getWeekStart(parse, 1, sdfWeek);
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                weekStart = TimeUtil.getWeekStart(parse, 0, sdfWeek);
            }
            String weekEnd = TimeUtil.getWeekEnd(parse, 1, sdfWeek);
            startTime = weekStart;
            endTime = weekEnd;
            if (sdfWeek.format(new Date()).compareTo(endTime) > 0) {

            }
            // If the new week ends after today, the shown end and endTime are cut to today, and
            // the right arrow changes to the icon that initDate also uses for "at today".
            if (sdfWeek.format(new Date()).compareTo(weekEnd) < 0) {
                tvTimeWeek.setText(weekStart.substring(5) + "/" + sdfWeek.format(new Date()).substring(5));
                endTime = sdfWeek.format(new Date());
                if (onWeekClickListener != null) {
                    onWeekClickListener.onClick(startTime, endTime);
                }
                imgLeft.setImageResource(R.mipmap.common_pt_left);
                imgRight.setImageResource(R.mipmap.common_pt_rights);
            } else {
                tvTimeWeek.setText(weekStart.substring(5) + "/" + weekEnd.substring(5));
                if (onWeekClickListener != null) {
                    onWeekClickListener.onClick(startTime, endTime);
                }
                imgLeft.setImageResource(R.mipmap.common_pt_left);
                // endTime here is the full week end; the right arrow changes only when that end is
                // today.
                if (endTime.equals(sdfWeek.format(new Date()))) {
                    imgRight.setImageResource(R.mipmap.common_pt_rights);
                }

            }

        }
    };

    private void initDate() {
        // Starts at the current week, with endTime set to today instead of the week's last day.
        mTimeWeek = sdfWeek.format(new Date());
        String weekStart = TimeUtil.getWeekStart(new Date(), 0, sdfWeek);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            weekStart = TimeUtil.getWeekStart(new Date(), -1, sdfWeek);
        }
        String weekEnd = sdfWeek.format(new Date());
        tvTimeWeek.setText(weekStart.substring(5) + "/" + weekEnd.substring(5));
        startTime = weekStart;
        endTime = weekEnd;
        imgRight.setImageResource(R.mipmap.common_pt_rights);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.common_view_select_time_week, this, true);
        tvBeforeWeek = (FrameLayout) view.findViewById(R.id.tv_before_week);
        tvTimeWeek = (TextView) view.findViewById(R.id.tv_time_week);
        tvAfterWeek = (FrameLayout) view.findViewById(R.id.tv_after_week);
        imgLeft = (ImageView) view.findViewById(R.id.img_left);
        imgRight = (ImageView) view.findViewById(R.id.img_right);
        tvBeforeWeek.setOnClickListener(onClickListener1);
        tvAfterWeek.setOnClickListener(onClickListener2);
        imgLeft.setImageResource(R.mipmap.common_pt_left);
        imgRight.setImageResource(R.mipmap.common_pt_rights);
    }

    /**
     * Returns "" instead of null or empty, so callers can use the value without a null check.
     */
    public String getEndTime() {
        if (StringUtils.isEmpty(endTime)) {
            return "";
        }
        return endTime;
    }

    /**
     * Computed from startTime, so it gives the end of the week before the one shown, whatever the
     * anchor is.
     */
    public String getLastEndTime() {
        return TimeUtil.getWeekEnd(TimeUtils.string2Date(startTime, sdfWeek), -1, sdfWeek);
    }

    public String getLastStartTime() {
        return TimeUtil.getWeekStart(TimeUtils.string2Date(startTime, sdfWeek), -1, sdfWeek);
    }

    public String getStartTime() {
        if (StringUtils.isEmpty(startTime)) {
            return "";
        }
        return startTime;
    }

    public String getTime() {
        return tvTimeWeek.getText().toString();
    }

    public void setDefaultStartTime(String defaultStartTime) {
        this.defaultStartTime = defaultStartTime;
    }

    /**
     * Resets to the current week without calling onWeekClickListener.
     */
    public void setInitWeek() {
        initDate();
    }

    public void setOnWeekClickListener(OnWeekClickListener onWeekClickListener) {
        this.onWeekClickListener = onWeekClickListener;
    }

    public void setToastText(String toastText) {
        this.toastText = toastText;
    }

    /**
     * Receives the new range after each successful button click; refused clicks only show the
     * toast.
     */
    public interface OnWeekClickListener {
        void onClick(String startTime, String endTime);
    }
}
