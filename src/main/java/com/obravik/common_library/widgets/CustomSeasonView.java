/*
 * Shows a quarter as a "MM-dd/MM-dd" label with previous and next controls, keeping it between
 * defaultStartTime and today. Three strings share the state: mTimeSeason is the anchor date each
 * step is computed from, while startTime and endTime are the range shown and reported, clamped to
 * both bounds. Each step ends in callBack, which rewrites the label and passes the full
 * "yyyy-MM-dd" range to the OnWeekClickListener, if one is set.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomSeasonView extends LinearLayout {
    private String defaultStartTime = "2018-01-01";//默认开始时间
    private String startTime, endTime;//选中季度的开始时间和结束时间

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public OnWeekClickListener onWeekClickListener;
    private ImageView imgLeft, imgRight;
    private FrameLayout tvBeforeSeason;
    private TextView tvTimeSeason;
    private FrameLayout tvAfterSeason;
    /**
     * Anchor date in "yyyy-MM-dd"; a backward step moves it to the new start, a forward step to
     * the date getNextSeason returns.
     */
    private String mTimeSeason;
    /**
     * Captured when the view is created and refreshed on init and when stepping forward.
     */
    private String today = simpleDateFormat.format(new Date());

    public CustomSeasonView(Context context) {
        this(context, null);
    }

    public CustomSeasonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeasonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
        initDate();
    }


    private void initDate() {
        // Starts at the quarter holding today with its end cut to today; initDate runs after
        // initView because it writes to the label and right image found there.
        today = simpleDateFormat.format(new Date());
        mTimeSeason = today;
        String startDate = TimeUtil.getSeasonStartDate(new Date(), simpleDateFormat);
        String endDate = today;
        // substring(5) drops the year, so "2018-01-01" shows as "01-01".
        tvTimeSeason.setText(startDate.substring(5) + "/" + endDate.substring(5));
        startTime = startDate;
        endTime = endDate;
        imgRight.setImageResource(R.mipmap.common_pt_rights);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_view_select_time_week, this, true);
        tvBeforeSeason = view.findViewById(R.id.tv_before_week);
        tvTimeSeason = view.findViewById(R.id.tv_time_week);
        tvAfterSeason = view.findViewById(R.id.tv_after_week);
        tvBeforeSeason.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                lastOnClick();
            }
        });

        tvAfterSeason.setOnClickListener(new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View v) {
                nextOnClick();
            }
        });
        imgLeft = view.findViewById(R.id.img_left);
        imgRight = view.findViewById(R.id.img_right);
    }

    private void lastOnClick() {
        // The guard needs an exact match, which the clamp below produces once the start reaches
        // defaultStartTime.
        if (TextUtils.equals(startTime, defaultStartTime)) {
            ToastUtils.show("\u4e0d\u80fd\u9009\u62e9\u8d85\u8fc7\u8bbe\u5b9a\u65f6\u95f4!");
            return;
        }
        Date startDate = TimeUtils.string2Date(mTimeSeason, simpleDateFormat);
        startTime = TimeUtil.getSeasonStartDay(startDate, -3, simpleDateFormat);
        endTime = TimeUtil.getSeasonEndDay(startDate, -3, simpleDateFormat);
        // A start at or before the bound is cut to it; with defaultStartTime "2018-01-01", a
        // computed "2017-10-01" becomes "2018-01-01", the left image takes its bound form and the
        // next backward tap hits the guard above.
        if (startTime.compareTo(defaultStartTime) <= 0) {
            startTime = defaultStartTime;
            imgLeft.setImageResource(R.mipmap.common_pt_lefts);
        } else {
            imgLeft.setImageResource(R.mipmap.common_pt_left);
        }
        imgRight.setImageResource(R.mipmap.common_pt_right);
        // The anchor follows the new start, so the next step is computed from this quarter.
        mTimeSeason = startTime;
        callBack();
    }

    private void nextOnClick() {
        // Compares with today as last stored, which is refreshed only in initDate and further down
        // this method.
        if (TextUtils.equals(endTime, today)) {
            ToastUtils.show("\u4e0d\u80fd\u8d85\u8fc7\u5f53\u524d\u65f6\u95f4!");
            return;
        }
        imgLeft.setImageResource(R.mipmap.common_pt_left);
        Date startDate = TimeUtils.string2Date(mTimeSeason, simpleDateFormat);
        // Formatting and parsing back yields a day-precision date from which the quarter bounds
        // are taken.
        mTimeSeason = simpleDateFormat.format(TimeUtil.getNextSeason(startDate, 3));
        startDate = TimeUtils.string2Date(mTimeSeason, simpleDateFormat);
        startTime = TimeUtil.getSeasonStartDate(startDate, simpleDateFormat);
        endTime = TimeUtil.getSeasonEndDate(startDate, simpleDateFormat);
        today = simpleDateFormat.format(new Date());
        // When the quarter ends after today its end is cut to today and the right image takes its
        // bound form, which also makes the guard above match on the next forward tap.
        if (today.compareTo(endTime) < 0) {
            endTime = today;
            imgRight.setImageResource(R.mipmap.common_pt_rights);
        } else {
            imgRight.setImageResource(R.mipmap.common_pt_right);
        }
        callBack();
    }

    private void callBack() {
        tvTimeSeason.setText(startTime.substring(5) + "/" + endTime.substring(5));
        if (onWeekClickListener != null) {
            onWeekClickListener.onClick(startTime, endTime);
        }
    }

    public void init() {
        initDate();
    }

    public void setDefaultStartTime(String defaultStartTime) {
        this.defaultStartTime = defaultStartTime;
    }

    /**
     * Computed from startTime rather than the anchor, with no clamp to defaultStartTime and no
     * state change.
     */
    public String getLastStartTime() {
        Date startDate = TimeUtils.string2Date(startTime, simpleDateFormat);
        return TimeUtil.getSeasonStartDay(startDate, -3, simpleDateFormat);
    }

    public String getLastEndTime() {
        Date startDate = TimeUtils.string2Date(startTime, simpleDateFormat);
        return TimeUtil.getSeasonEndDay(startDate, -3, simpleDateFormat);
    }

    public String getStartTime() {
        return StrUtil.getDefaultValue(startTime);
    }

    public String getEndTime() {
        return StrUtil.getDefaultValue(endTime);
    }

    /**
     * Returns the label text, the shortened "MM-dd/MM-dd" form, not the full dates.
     */
    public String getTime() {
        return StrUtil.getDefaultValue(tvTimeSeason.getText());
    }

    public void setOnWeekClickListener(com.obravik.common_library.widgets.CustomSeasonView.OnWeekClickListener onWeekClickListener) {
        this.onWeekClickListener = onWeekClickListener;
    }

    public interface OnWeekClickListener {
        void onClick(String startTime, String endTime);
    }
}
