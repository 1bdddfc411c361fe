/*
 * Shows one day as a yyyy-MM-dd string between a previous and a next tap area, with a date picker
 * behind the text, and keeps that day between a start day (defaultDay) and today. Every change
 * goes through mTimeDay: the arrow handlers shift it by one day, the picker replaces it, and
 * setInitDate renders it. Bounds are tested by comparing yyyy-MM-dd strings, whose lexical order
 * matches date order while both sides are zero-padded in that form. The arrow icons switch to
 * their "s" variants at a bound, onViewClickListener fires on every tap before any check, and
 * onDayClickListener gets each day a tap accepts.
 */
package com.obravik.common_library.widgets;

import cn.qqtheme.framework.picker.DatePicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.TimeUtil;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import decor.DecorViewHelper;

public class CustomDaysView extends LinearLayout {

    private Context context;

    private FrameLayout tvBeforeDay;
    private TextView tvTimeDay;
    private FrameLayout tvAfterDay;
    private ImageView imgLeft;
    private ImageView imgRight;
    private Activity activity;
    /**
     * Starts as today through initDate; the tap handlers and getLastTime parse it with sdfDay, and
     * the picker reads it by fixed character positions, so it must stay in yyyy-MM-dd form.
     */
    private String mTimeDay = ""; //时间(yyyy-MM-dd)
    /**
     * Lower bound for both arrows and the picker; setStartDate must pass yyyy-MM-dd, since the
     * picker cuts it at positions 0-4, 5-7 and 8-10.
     */
    private String defaultDay = "2018-01-01";//默认的开始天数,
    private boolean lengthTag = true;//默认为true，长度条件,true：yyyy-MM-dd；false：前两位加...
    /**
     * One message serves both bounds; while it is empty, each handler shows its own built-in text
     * instead.
     */
    private String  toastText = "";//日期不正确相关的提示
    /**
     * These three read the year, month and day of today to set the picker's upper range; all
     * formatters use the default locale and time zone.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
    private SimpleDateFormat sdf3 = new SimpleDateFormat("dd");
    private SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd");

    public interface OnDayClickListener {
        void onClick(String date);
    }

    public OnDayClickListener onDayClickListener;

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    public interface OnViewClickListener {
        void onClick();
    }

    public OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public CustomDaysView(Context context) {
        this(context, null);
    }

    public CustomDaysView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first because initDate writes into tvTimeDay, which only exists once the
     * layout is inflated.
     */
    public CustomDaysView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initDate();
    }

    /**
     * Previous-day handler: it computes the day at offset -1 and moves there unless that day lies
     * before defaultDay.
     */
    private View.OnClickListener onClickListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onViewClickListener != null) {
                onViewClickListener.onClick();
            }

            Date date = TimeUtils.string2Date(mTimeDay, sdfDay);
            String lastDay = TimeUtil.getDayAgo1(date, -1, sdfDay);

            imgRight.setImageResource(R.mipmap.common_pt_right);

            // With defaultDay "2018-01-01" and mTimeDay "2018-01-02", the offset day "2018-01-01"
            // compares as 0, so the left icon marks the bound and the move still happens; one tap
            // later "2017-12-31" compares above 0 and is refused.
            if (defaultDay.compareTo(lastDay) >= 0) {
                imgLeft.setImageResource(R.mipmap.common_pt_lefts);
            }

            if (defaultDay.compareTo(lastDay) > 0) {
                ToastUtils.show(StringUtils.isEmpty(toastText) ? "不能超过默认开始时间!" : toastText);
                return;
            }
            // The right icon was already reset above, since stepping back always leaves a later
            // day to go to.
            mTimeDay = TimeUtil.getDayAgo1(date, -1, sdfDay);

            setInitDate(mTimeDay);
            if (onDayClickListener != null) {
                onDayClickListener.onClick(mTimeDay);
            }
        }
    };

    /**
     * Next-day handler: it moves to the day at offset +1 unless that day is after today.
     */
    private View.OnClickListener onClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (onViewClickListener != null) {
                onViewClickListener.onClick();
            }

            Date date = TimeUtils.string2Date(mTimeDay, sdfDay);
            String nextDay = TimeUtil.getDayAgo1(date, 1, sdfDay);
            imgLeft.setImageResource(R.mipmap.common_pt_left);

            // If today is the offset day, the comparison gives 0: the right icon marks the bound
            // and the move goes ahead; a day past today gives a negative result and is refused
            // below.
            if (sdfDay.format(new Date()).compareTo(nextDay) <= 0) {//当前时间小于选择时间左侧右侧灰色下一天箭头
                imgRight.setImageResource(R.mipmap.common_pt_rights);
            }

            if (sdfDay.format(new Date()).compareTo(nextDay) < 0) {//选择时间大于当前时间
                ToastUtils.show(StringUtils.isEmpty(toastText) ? "不能超过当前时间!" : toastText);
                return;
            }

            mTimeDay = nextDay;
            setInitDate(mTimeDay);

            if (onDayClickListener != null) {
                onDayClickListener.onClick(mTimeDay);
            }
        }
    };

    /**
     * Opens a picker limited to defaultDay through today and preselects mTimeDay; it needs the
     * activity given to setActivity, which stays null until then.
     */
    private View.OnClickListener onClickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onViewClickListener != null) {
                onViewClickListener.onClick();
            }
            try {
                MLog.e("defaultDay==" + defaultDay);
                DatePicker datePicker = new DatePicker(activity, DatePicker.YEAR_MONTH_DAY);
                PickerUtils.setDatePickerType(activity, datePicker);

                String year = sdf1.format(new Date());
                String month = sdf2.format(new Date());
                String day = sdf3.format(new Date());

                datePicker.setUseWeight(true);
                // The fixed substrings pick year, month and day out of a yyyy-MM-dd string.
                datePicker.setRangeStart(Integer.parseInt(defaultDay.substring(0, 4)), Integer.parseInt(defaultDay.substring(5, 7)), Integer.parseInt(defaultDay.substring(8, 10)));//设置最小显示的日期
                datePicker.setRangeEnd(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));//设置最大显示的日期
                datePicker.setSelectedItem(Integer.parseInt(mTimeDay.substring(0, 4)), Integer.parseInt(mTimeDay.substring(5, 7)), Integer.parseInt(mTimeDay.substring(8, 10)));//设置默认显示的日期
                datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Builds mTimeDay from the picker's strings in the order year, month, day.
                        mTimeDay = year + "-" + month + "-" + day;
                        setInitDate(mTimeDay);
                        imgLeft.setImageResource(R.mipmap.common_pt_left);
                        imgRight.setImageResource(R.mipmap.common_pt_right);

                        // Icons are reset to normal first, then only an exact match with a bound
                        // switches one back.
                        if(defaultDay.compareTo(mTimeDay) == 0){
                            imgLeft.setImageResource(R.mipmap.common_pt_lefts);
                        }
                        if (sdfDay.format(new Date()).compareTo(mTimeDay) == 0) {
                            imgRight.setImageResource(R.mipmap.common_pt_rights);
                        }

                        if (onDayClickListener != null) {
                            onDayClickListener.onClick(mTimeDay);
                        }
                    }
                });
                datePicker.show();
                PickerUtils.setPickerTypeface(datePicker);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Resets the day to today; with lengthTag false only the first two characters plus "..." are
     * shown, e.g. "2018-01-01" becomes "20...".
     */
    private void initDate() {
        mTimeDay = sdfDay.format(new Date());
        if (lengthTag) {
            tvTimeDay.setText(mTimeDay);
        } else {
            tvTimeDay.setText(mTimeDay.substring(0, 2) + "...");
        }
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_view_select_time_days, this, true);
        DecorViewHelper.getInstance().apply(view);
        tvBeforeDay = (FrameLayout) view.findViewById(R.id.tv_before_day);
        tvTimeDay = (TextView) view.findViewById(R.id.tv_time_day);
        tvAfterDay = (FrameLayout) view.findViewById(R.id.tv_after_day);
        imgLeft = view.findViewById(R.id.img_left);
        imgRight = view.findViewById(R.id.img_right);
        tvBeforeDay.setOnClickListener(onClickListener1);
        tvAfterDay.setOnClickListener(onClickListener2);
        tvTimeDay.setOnClickListener(onClickListener3);
        imgLeft.setImageResource(R.mipmap.common_pt_left);
        // The right icon starts at its bound variant because initDate has just set the day to
        // today.
        imgRight.setImageResource(R.mipmap.common_pt_rights);
    }


    public void setSmallSize() {
        if (tvTimeDay != null) {
            tvTimeDay.setPadding(0, 0, 0, 0);
            // Size is in pixels, taken from DecorViewHelper.getInstance().scaleSize(37) rather than sp.
            tvTimeDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, DecorViewHelper.getInstance().scaleSize(37));
            tvTimeDay.setTypeface(Typeface.create(tvTimeDay.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
            tvTimeDay.invalidate();
        }
    }

    public String getTime() {
        return mTimeDay;
    }

    /**
     * Returns the day at offset -1 without moving mTimeDay and without checking it against
     * defaultDay.
     */
    public String getLastTime() {
        Date date = TimeUtils.string2Date(mTimeDay, sdfDay);
        String lastDay = TimeUtil.getDayAgo1(date, -1, sdfDay);
        return lastDay;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only stores the flag; the text takes the new length rule on the next render, unlike
     * setLengthTag, which redraws at once.
     */
    public void setActivity(Activity activity, boolean lengthTag) {
        this.activity = activity;
        this.lengthTag = lengthTag;
    }

    /**
     * Changes the bound only: the current day and the left icon are not checked against the new
     * start.
     */
    public void setStartDate(String date) {
        this.defaultDay = date;
    }

    /**
     * Back to today, so the right icon is put at its bound; the left icon is left as it was.
     */
    public void setInitDate() {
        initDate();
        imgRight.setImageResource(R.mipmap.common_pt_rights);
    }

    public void setLengthTag(boolean lengthTag) {
        this.lengthTag = lengthTag;
        if (lengthTag) {
            tvTimeDay.setText(mTimeDay);
        } else {
            tvTimeDay.setText(mTimeDay.substring(0, 2) + "...");
        }
    }

    /**
     * Sets the right icon by comparing the new day with today, whereas the left icon and
     * defaultDay are left untouched.
     */
    public void setTimeDay(String timeDay) {
        this.mTimeDay = timeDay;
        setInitDate(timeDay);
        if (sdfDay.format(new Date()).compareTo(mTimeDay) <= 0) {//当前时间小于选择时间左侧右侧灰色下一天箭头
            imgRight.setImageResource(R.mipmap.common_pt_rights);
        } else {
            imgRight.setImageResource(R.mipmap.common_pt_right);
        }
    }

    //注意yyyy-MM-dd的格式
    public void setInitDate(String timeDay) {
        // Renders the given string only and does not store it in mTimeDay; with lengthTag false it
        // needs at least two characters.
        if (lengthTag) {
            tvTimeDay.setText(timeDay);
        } else {
            tvTimeDay.setText(timeDay.substring(0, 2) + "...");
        }
    }

    public void setToastText(String toastText) {
        this.toastText = toastText;
    }
}
