/*
 * Shows one selected day as a yyyy-MM-dd string between a previous-day button and a next-day
 * button, and keeps it between defaultDay and today. All three taps share the mTimeDay field. The
 * side buttons move it by one day, and the middle text opens a DatePicker limited to the same
 * range. An accepted change redraws the text through setInitDate and swaps an arrow to its
 * alternate image when the day sits on a bound. The bounds are checked with plain
 * String.compareTo, which matches date order only for zero-padded yyyy-MM-dd strings.
 */
package com.obravik.common_library.widgets;

import cn.qqtheme.framework.picker.DatePicker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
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

/**
 * 日期选择控件
 */
public class CommonDataView extends LinearLayout {

    private Context context;
    private FrameLayout tvBeforeDay;
    private TextView tvTimeDay;
    private FrameLayout tvAfterDay;
    /**
     * The selected day. The picker later parses characters 0-4, 5-7 and 8-10 of it, so it must
     * keep the yyyy-MM-dd shape.
     */
    private String mTimeDay = "";
    /**
     * Only the DatePicker uses this, so setActivity has to be called before the date text is
     * tapped.
     */
    private Activity activity;
    public OnDayClickListener onDayClickListener;
    private ImageView imgLeft, imgRight;
    public OnViewClickListener onViewClickListener;
    /**
     * 限制的日期
     */
    private String defaultDay = "2018-01-01";
    /**
     * When false, the text shows only the first two characters of mTimeDay followed by "...", so a
     * ten-character date is shown as five characters.
     */
    private boolean lengthTag = true;


    /**
     * 用户自定义提示语，为空时使用默认提示语
     */
    private String toastText = "";

    public CommonDataView(Context context) {
        this(context, null);
    }

    public CommonDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public void setActivity(Activity activity, boolean lengthTag) {
        this.activity = activity;
        this.lengthTag = lengthTag;
    }

    /**
     * Field initializers run before this body, so the click listeners and sdfDay already exist
     * when initView and initDate use them. lengthTag is still true here, so the first text shows
     * the full date.
     */
    public CommonDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initDate();
    }

    /**
     * sdf1 to sdf3 split today into a year, a month and a day, which become the picker's upper
     * bound.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
    private SimpleDateFormat sdf3 = new SimpleDateFormat("dd");
    private SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd");

    private void initDate() {
        mTimeDay = sdfDay.format(new Date());
        if (lengthTag) {
            tvTimeDay.setText(mTimeDay);
        } else {
            tvTimeDay.setText(mTimeDay.substring(0, 2) + "...");
        }


    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.common_view_data, this, true);
        tvBeforeDay = inflate.findViewById(R.id.tv_before_day);
        tvTimeDay = inflate.findViewById(R.id.tv_time_day);
        tvAfterDay = inflate.findViewById(R.id.tv_after_day);
        imgLeft = inflate.findViewById(R.id.img_left);
        imgRight = inflate.findViewById(R.id.img_right);
        tvBeforeDay.setOnClickListener(onClickListener1);
        tvAfterDay.setOnClickListener(onClickListener2);
        tvTimeDay.setOnClickListener(onClickListener3);
        // The view starts on today, which is the upper bound, so the right arrow starts on its
        // bound image.
        imgLeft.setImageResource(R.mipmap.common_pt_left);
        imgRight.setImageResource(R.mipmap.common_pt_rights);
    }

    /**
     * Previous-day button. OnViewClickListener fires even when the move is then refused.
     */
    private OnClickListener onClickListener1 = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onViewClickListener != null) {
                onViewClickListener.onClick();
            }

            // Parses the shown day, then asks TimeUtil for the neighbouring day at offset -1,
            // formatted with sdfDay so the string comparison below stays valid.
            Date data = TimeUtils.string2Date(mTimeDay, sdfDay);
            String dayAgo1 = TimeUtil.getDayAgo1(data, -1, sdfDay);

            imgRight.setImageResource(R.mipmap.common_pt_right);
            // If the new day equals defaultDay, the bound image is set and the move still goes
            // ahead. If it falls before defaultDay, the toast is shown and mTimeDay is left
            // unchanged.
            if (defaultDay.compareTo(dayAgo1) >= 0) {
                imgLeft.setImageResource(R.mipmap.common_pt_lefts);
            }

            if (defaultDay.compareTo(dayAgo1) > 0) {
                ToastUtils.show(StringUtils.isEmpty(toastText) ? "不能超过默认开始时间!" : toastText);
            } else {
                // This recomputes the same value as dayAgo1.
                mTimeDay = TimeUtil.getDayAgo1(data, -1, sdfDay);
                setInitDate(mTimeDay);

                if (onDayClickListener != null) {
                    onDayClickListener.onClick(mTimeDay);
                }
            }
        }
    };
    /**
     * Next-day button, mirroring the previous-day logic with today's date as the upper bound.
     */
    private OnClickListener onClickListener2 = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onViewClickListener != null) {
                onViewClickListener.onClick();
            }


            Date data = TimeUtils.string2Date(mTimeDay, sdfDay);
            String dayAgo1 = TimeUtil.getDayAgo1(data, 1, sdfDay);


            imgLeft.setImageResource(R.mipmap.common_pt_left);
            // If the new day equals today, the right arrow takes its bound image and the move is
            // allowed. A later day shows the toast and leaves mTimeDay unchanged.
            if (sdfDay.format(new Date()).compareTo(dayAgo1) <= 0) {
                imgRight.setImageResource(R.mipmap.common_pt_rights);
            }

            if (sdfDay.format(new Date()).compareTo(dayAgo1) < 0) {
                ToastUtils.show(StringUtils.isEmpty(toastText) ? "不能超过当前时间!" : toastText);
            } else {
                mTimeDay = dayAgo1;
                setInitDate(mTimeDay);

                if (onDayClickListener != null) {
                    onDayClickListener.onClick(mTimeDay);
                }
            }
        }
    };

    private OnClickListener onClickListener3 = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onViewClickListener != null) {
                onViewClickListener.onClick();
            }
            // Any exception from the setup below is printed and swallowed, and the picker is then
            // not shown. Parsing a defaultDay that is not in yyyy-MM-dd form is one such case.
            try {
                MLog.e("defaultDay==" + defaultDay);
                DatePicker picker = new DatePicker(activity, DatePicker.YEAR_MONTH_DAY);
                PickerUtils.setDatePickerType(activity, picker);

                int year = Integer.parseInt(sdf1.format(new Date()));
                int month = Integer.parseInt(sdf2.format(new Date()));
                int day = Integer.parseInt(sdf3.format(new Date()));

                picker.setUseWeight(true);
                // The picker's start comes from fixed substring positions of defaultDay, and its
                // end is today's year, month and day from above.
                picker.setRangeStart(Integer.parseInt(defaultDay.substring(0, 4)),
                        Integer.parseInt(defaultDay.substring(5, 7)),
                        Integer.parseInt(defaultDay.substring(8, 10)));
                picker.setRangeEnd(year, month, day);
                picker.setSelectedItem(Integer.parseInt(mTimeDay.substring(0, 4)),
                        Integer.parseInt(mTimeDay.substring(5, 7)),
                        Integer.parseInt(mTimeDay.substring(8, 10)));

                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The selection is rebuilt from the picker's three strings rather than
                        // from sdfDay.
                        mTimeDay = year + "-" + month + "-" + day;
                        setInitDate(mTimeDay);
                        // Both arrows are reset to their normal images first. Each then takes its
                        // bound image only if the picked day matches that bound exactly.
                        imgLeft.setImageResource(R.mipmap.common_pt_left);
                        imgRight.setImageResource(R.mipmap.common_pt_right);
                        if (defaultDay.compareTo(mTimeDay) == 0) {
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
                picker.show();
                PickerUtils.setPickerTypeface(picker);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 赋值（开始时间）
     *
     * @param defaultDay 限制的日期
     */
    public void setStartDate(String defaultDay) {
        // This changes neither mTimeDay nor the arrows. The new limit applies from the next tap or
        // from the next call to setTimeDay.
        this.defaultDay = defaultDay;
    }

    /**
     * 初始化时间（当前时间）
     */
    public void setInitDate() {
        // Returns to today and gives the right arrow its bound image. The left arrow keeps
        // whatever image it had.
        initDate();
        imgRight.setImageResource(R.mipmap.common_pt_rights);
    }

    /**
     * 赋值
     */
    public void setTimeDay(String timeDay) {
        // The value is not checked against either bound. The arrows are set from comparisons
        // instead: today or later gives the right bound image, and defaultDay or earlier gives the
        // left one. An empty defaultDay never marks the left bound.
        this.mTimeDay = timeDay;
        setInitDate(this.mTimeDay);
        if (sdfDay.format(new Date()).compareTo(this.mTimeDay) <= 0) {
            imgRight.setImageResource(R.mipmap.common_pt_rights);
        } else {
            imgRight.setImageResource(R.mipmap.common_pt_right);
        }
        if (!TextUtils.isEmpty(defaultDay) && defaultDay.compareTo(this.mTimeDay) >= 0) {
            imgLeft.setImageResource(R.mipmap.common_pt_lefts);
        } else {
            imgLeft.setImageResource(R.mipmap.common_pt_left);
        }
    }

    public void setToastText(String toastText) {
        this.toastText = toastText;
    }


    /**
     * 显示当前日期
     */
    public void setInitDate(String mTimeDay) {
        // Shows the field this.mTimeDay, not the parameter, so callers assign the field before
        // they call this.
        if (lengthTag) {
            tvTimeDay.setText(this.mTimeDay);
        } else {
            tvTimeDay.setText(this.mTimeDay.substring(0, 2) + "...");
        }

    }

    /**
     * Applies the new display mode to the day already shown, with the same rule as setInitDate.
     */
    public void setLengthTag(boolean lengthTag) {
        this.lengthTag = lengthTag;
        if (lengthTag) {
            tvTimeDay.setText(this.mTimeDay);
        } else {
            tvTimeDay.setText(this.mTimeDay.substring(0, 2) + "...");
        }
    }


    /**
     * 当前日期的前一天
     */
    public String getLastTime() {
        // Looks one day back with no check against defaultDay, so the result can lie before the
        // lower bound.
        Date data = TimeUtils.string2Date(mTimeDay, sdfDay);
        return TimeUtil.getDayAgo1(data, -1, sdfDay);
    }

    public String getTime() {
        return mTimeDay;
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    /**
     * Receives the new yyyy-MM-dd day after a button move or a picker choice is accepted.
     */
    public interface OnDayClickListener {
        void onClick(String day);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Called at the start of every tap on either button or on the date text, before any range
     * check.
     */
    public interface OnViewClickListener {
        void onClick();
    }
}
