/*
 * Renders a month selector that keeps the selected month as a "yyyy-MM" string in mTimeMonth,
 * bounded below by defaultMonth and above by the current month. The left frame steps one month
 * back, the right frame one month forward, and the centre text opens a year-month DatePicker. Each
 * path first fires OnViewClickListener, then updates the text, swaps the arrow images and reports
 * the new month through OnMonthClickListener. Bounds are checked by comparing the fixed-width
 * strings, which sort in the same order as the months they name. setActivity must be called before
 * the centre text is tapped, because the picker is built from the stored activity.
 */
package com.obravik.common_library.widgets;

import cn.qqtheme.framework.picker.DatePicker;

import android.app.Activity;
import android.content.Context;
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
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.TimeUtil;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 月份选择控件
 */
public class CommonMonthView extends LinearLayout {

    private TextView tvTimeMonth;
    private ImageView imgLeft;
    private ImageView imgRight;
    private FrameLayout tvBeforeMonth;
    private FrameLayout tvAfterMonth;

    private Activity activity;
    private String mTimeMonth;
    /**
     * Lower bound for every step and for the picker. It must stay in "yyyy-MM" form, because the
     * picker reads substring(0, 4) and substring(5, 7) from it and the bound checks compare it as
     * a string; setStartDate replaces it.
     */
    private String defaultMonth = "2018-01";
    private String toastText = "";
    /**
     * When false, the text shows only the first two characters plus "...", so "2018-01" is shown
     * as "20...". mTimeMonth keeps the full value either way.
     */
    private boolean lengthTag = true;

    /**
     * The first three formats split today's date into year, month and day numbers for the picker's
     * range end; sdfMonth both parses and formats mTimeMonth.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
    private SimpleDateFormat sdf3 = new SimpleDateFormat("dd");
    private SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyy-MM");

    /**
     * Also set through the setters; a null listener is skipped.
     */
    public OnMonthClickListener onMonthClickListener;
    public OnViewClickListener onViewClickListener;

    public interface OnMonthClickListener {
        void onClick(String monthTime);
    }

    /**
     * Fires at the start of every tap on any of the three areas, even when a step is then refused
     * at a bound.
     */
    public interface OnViewClickListener {
        void onClick();
    }

    public CommonMonthView(Context context) {
        this(context, null);
    }

    public CommonMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * initView must run before initDate, because initDate writes to tvTimeMonth. The view
     * therefore starts on the current month.
     */
    public CommonMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);

        initDate();
    }

    private void initDate() {

        mTimeMonth = sdfMonth.format(new Date());

        if (lengthTag) {
            tvTimeMonth.setText(mTimeMonth);
        } else {
            tvTimeMonth.setText(mTimeMonth.substring(0, 2) + "...");
        }
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated children are added directly under this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.common_view_months, this, true);
        tvBeforeMonth = view.findViewById(R.id.tv_before_month);
        tvTimeMonth = view.findViewById(R.id.tv_time_month);
        tvAfterMonth = view.findViewById(R.id.tv_after_month);
        imgLeft = view.findViewById(R.id.img_left);
        imgRight = view.findViewById(R.id.img_right);
        tvBeforeMonth.setOnClickListener(onClickListener1);
        tvAfterMonth.setOnClickListener(onClickListener2);
        tvTimeMonth.setOnClickListener(onClickListener3);

        // The starting month is the current month, so the right arrow starts with
        // common_pt_rights, the same image the forward step sets when it reaches the current
        // month.
        imgLeft.setImageResource(R.mipmap.common_pt_left);
        imgRight.setImageResource(R.mipmap.common_pt_rights);
    }

    private OnClickListener onClickListener1 = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (onViewClickListener != null) {
                onViewClickListener.onClick();
            }
            // Relies on mTimeMonth parsing with sdfMonth, which is why setInitDate and the picker
            // must leave it in "yyyy-MM" form.
            Date thisDate = TimeUtils.string2Date(mTimeMonth, sdfMonth);
            //当前月减一个月=》上个月，加一个月=》下个月
            String afterMonth = TimeUtil.getMonthAgo1(thisDate, -1, sdfMonth);

            // A backward step always moves away from the upper bound, so the right arrow is
            // restored to common_pt_right before the lower bound is checked.
            imgRight.setImageResource(R.mipmap.common_pt_right);
            // Reaching the bound exactly still moves. For example, with defaultMonth "2018-01" and
            // "2018-02" shown, the previous month is "2018-01". compareTo gives 0, so the left
            // icon switches and the step below still happens.
            if (defaultMonth.compareTo(afterMonth) >= 0) {
                imgLeft.setImageResource(R.mipmap.common_pt_lefts);
            }

            // Going past the bound is refused. With "2018-01" shown, the previous month is
            // "2017-12" and "2018-01".compareTo("2017-12") > 0. A toast appears and the method
            // returns without changing mTimeMonth or calling onMonthClickListener. An empty
            // toastText falls back to the built-in message.
            if (defaultMonth.compareTo(afterMonth) > 0) {
                ToastUtils.show(StringUtils.isEmpty(toastText) ? "不能超过默认开始时间!" : toastText);
                return;
            }

            mTimeMonth = TimeUtil.getMonthAgo1(thisDate, -1, sdfMonth);
            tvTimeMonth.setText(mTimeMonth);

            if (onMonthClickListener != null) {
                onMonthClickListener.onClick(mTimeMonth);
            }
        }
    };

    private OnClickListener onClickListener2 = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (onViewClickListener != null) {
                onViewClickListener.onClick();
            }
            Date thisDate = TimeUtils.string2Date(mTimeMonth, sdfMonth);
            //当前月减一个月=》上个月，加一个月=》下个月
            String nextMonth = TimeUtil.getMonthAgo1(thisDate, 1, sdfMonth);

            imgLeft.setImageResource(R.mipmap.common_pt_left);
            // Mirror of the backward checks against the current month. A next month equal to the
            // current month is allowed and switches the right icon; a later one shows a toast and
            // leaves the state unchanged.
            if (sdfMonth.format(new Date()).compareTo(nextMonth) <= 0) {
                imgRight.setImageResource(R.mipmap.common_pt_rights);
            }

            if (sdfMonth.format(new Date()).compareTo(nextMonth) < 0) {
                ToastUtils.show(StringUtils.isEmpty(toastText) ? "不能超过当前时间!" : toastText);
                return;
            }


            mTimeMonth = nextMonth;
            tvTimeMonth.setText(mTimeMonth);
            if (onMonthClickListener != null) {
                onMonthClickListener.onClick(mTimeMonth);
            }
        }
    };

    /**
     * 时间选择器
     */
    private OnClickListener onClickListener3 = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onViewClickListener != null) {
                onViewClickListener.onClick();
            }
            // Built from the activity stored by setActivity, not from this view's context.
            DatePicker pickYearTwo = new DatePicker(activity, DatePicker.YEAR_MONTH);
            PickerUtils.setDatePickerType(activity, pickYearTwo);

            int nowYear = Integer.parseInt(sdf1.format(new Date()));
            int nowMonth = Integer.parseInt(sdf2.format(new Date()));
            int nowDay = Integer.parseInt(sdf3.format(new Date()));

            pickYearTwo.setUseWeight(true);
            // The selectable range runs from defaultMonth to today, and the shown month is
            // preselected. Both strings must therefore hold the year at index 0–4 and the month at
            // 5–7.
            pickYearTwo.setRangeStart(Integer.parseInt(defaultMonth.substring(0, 4)), Integer.parseInt(defaultMonth.substring(5, 7)));
            pickYearTwo.setRangeEnd(nowYear, nowMonth, nowDay); //可选范围结束日期
            pickYearTwo.setSelectedItem(Integer.parseInt(mTimeMonth.substring(0, 4)), Integer.parseInt(mTimeMonth.substring(5, 7))); //选中日期
            pickYearTwo.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                @Override
                public void onDatePicked(String century, String month) {
                    // The picker's range already keeps the choice within bounds. So both arrows
                    // are reset to their normal images, and each is swapped only when the picked
                    // month equals that bound exactly.
                    mTimeMonth = century + "-" + month;
                    tvTimeMonth.setText(mTimeMonth);

                    imgLeft.setImageResource(R.mipmap.common_pt_left);
                    imgRight.setImageResource(R.mipmap.common_pt_right);
                    if (defaultMonth.compareTo(mTimeMonth) == 0) {
                        imgLeft.setImageResource(R.mipmap.common_pt_lefts);
                    }
                    if (sdfMonth.format(new Date()).compareTo(mTimeMonth) == 0) {
                        imgRight.setImageResource(R.mipmap.common_pt_rights);
                    }

                    if (onMonthClickListener != null) {
                        onMonthClickListener.onClick(mTimeMonth);
                    }
                }
            });
            pickYearTwo.show();

            // The typeface is applied after show().
            PickerUtils.setPickerTypeface(pickYearTwo);
        }
    };

    /**
     * Returns the month before the shown one, via offset -1. It neither changes mTimeMonth nor
     * checks it against defaultMonth.
     */
    public String getLastTime() {
        Date thisDate = TimeUtils.string2Date(mTimeMonth, sdfMonth);
        //当前月减一个月=》上个月
        return TimeUtil.getMonthAgo1(thisDate, -1, sdfMonth);
    }

    public String getTime() {
        return mTimeMonth;
    }

    public void setActivity(Activity context) {
        this.activity = context;
    }

    public void setActivity(Activity context, boolean lengthTag) {
        this.activity = context;
        this.lengthTag = lengthTag;
    }

    /**
     * Replaces the shown month without validating it or updating the arrow images. Later steps and
     * the picker parse it, so it should be in "yyyy-MM" form.
     */
    public void setInitDate(String initText) {
        this.mTimeMonth = initText;
        if (lengthTag) {
            tvTimeMonth.setText(mTimeMonth);
        } else {
            tvTimeMonth.setText(mTimeMonth.substring(0, 2) + "...");
        }
    }

    /**
     * Returns to the current month and marks the right arrow as at its bound; the left arrow image
     * is left unchanged.
     */
    public void setInitMonth() {
        initDate();

        imgRight.setImageResource(R.mipmap.common_pt_rights);
    }

    /**
     * Redisplays the current month immediately using the new truncation rule.
     */
    public void setLengthTag(boolean lengthTag) {
        this.lengthTag = lengthTag;
        if (lengthTag) {
            tvTimeMonth.setText(mTimeMonth);
        } else {
            tvTimeMonth.setText(mTimeMonth.substring(0, 2) + "...");
        }
    }

    public void setOnMonthClickListener(OnMonthClickListener listener) {
        this.onMonthClickListener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }

    public void setStartDate(String startDate) {
        this.defaultMonth = startDate;
    }

    public void setToastText(String toastText) {
        this.toastText = toastText;
    }

}
