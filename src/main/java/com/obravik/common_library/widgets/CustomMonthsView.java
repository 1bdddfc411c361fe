/*
 * Shows a selected month as "yyyy-MM" text between previous and next controls, keeping it between
 * a start month and the current month. mTimeMonth is the shared state: the step handlers, the
 * year-month picker and the setters rewrite it, and the getters read it. Bounds are checked by
 * comparing "yyyy-MM" strings, which sort in month order because both parts are fixed-width and
 * zero-padded. Each accepted change updates the label, swaps the arrow images and reports the new
 * month to the OnMonthClickListener, if one is set.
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

public class CustomMonthsView extends LinearLayout {
    /**
     * Lower bound for selection; it must stay in "yyyy-MM" form because it is compared as a string
     * and cut by substring for the picker range.
     */
    private String defaultMonth = "2018-01";
    public OnMonthClickListener onMonthClickListener;
    private FrameLayout tvBeforeMonth;
    private TextView tvTimeMonth;
    private FrameLayout tvAfterMonth;
    private ImageView imgLeft, imgRight;
    /**
     * When empty, each bound shows its own built-in message; when set, this one text is used at
     * both bounds.
     */
    private String toastText = "";
    /**
     * Month now shown, in "yyyy-MM" form; the step handlers parse it with sdfMonth and the picker
     * cuts it by substring, so other formats break both.
     */
    private String mTimeMonth;
    private Activity activity;

    /**
     * sdf1 to sdf3 split today into year, month and day numbers for the picker's range end.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
    private SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
    private SimpleDateFormat sdf3 = new SimpleDateFormat("dd");
    private SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyy-MM");

    public CustomMonthsView(Context context) {
        this(context, null);
    }

    public CustomMonthsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMonthsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers, including the click listeners and formatters, run after super
        // returns and before this line, so initView attaches non-null listeners; initView must
        // come before initDate, which writes to the label it looks up.
        initView(context);
        initDate();
    }

    private void initDate() {
        mTimeMonth = sdfMonth.format(new Date());
        tvTimeMonth.setText(mTimeMonth);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_view_select_time_months, this, true);
        tvBeforeMonth = view.findViewById(R.id.tv_before_month);
        tvTimeMonth = view.findViewById(R.id.tv_time_month);
        tvAfterMonth = view.findViewById(R.id.tv_after_month);
        imgLeft = view.findViewById(R.id.img_left);
        imgRight = view.findViewById(R.id.img_right);
        tvBeforeMonth.setOnClickListener(onPrevClickListener);
        tvAfterMonth.setOnClickListener(onNextClickListener);
        tvTimeMonth.setOnClickListener(onTimeClickListener);
        imgLeft.setImageResource(R.mipmap.common_pt_left);
        imgRight.setImageResource(R.mipmap.common_pt_rights);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    //自定义左侧点击监听函数
    private OnClickListener onPrevClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Works out the month for offset -1 and compares it with defaultMonth: on equality the
            // step is taken and the left image takes its bound form; below it the toast shows and
            // nothing changes. With defaultMonth "2018-01", a candidate "2018-01" is accepted,
            // while "2017-12" compares greater than zero and is refused.
            Date startDate = TimeUtils.string2Date(mTimeMonth, sdfMonth);
            String thisMonth = TimeUtil.getMonthAgo1(startDate, -1, sdfMonth);
            // Reset before the bound check, so the right image changes even when the step is
            // refused.
            imgRight.setImageResource(R.mipmap.common_pt_right);
            if (defaultMonth.compareTo(thisMonth) >= 0) {
                imgLeft.setImageResource(R.mipmap.common_pt_lefts);
            }
            if (defaultMonth.compareTo(thisMonth) > 0) {
                ToastUtils.show(StringUtils.isEmpty(toastText) ? "\u4e0d\u80fd\u8d85\u8fc7\u9ed8\u8ba4\u5f00\u59cb\u65f6\u95f4!" : toastText);
                return;
            }
            mTimeMonth = TimeUtil.getMonthAgo1(startDate, -1, sdfMonth);
            tvTimeMonth.setText(mTimeMonth);
            if (onMonthClickListener != null) {
                onMonthClickListener.onClick(mTimeMonth);
            }
        }
    };

    //自定义右侧点击监听函数
    private OnClickListener onNextClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Mirrors the previous handler against the current month, recomputed on each tap: a
            // candidate equal to it is accepted and switches the right image to its bound form; a
            // later one shows the toast.
            Date startDate = TimeUtils.string2Date(mTimeMonth, sdfMonth);
            String thisMonth = TimeUtil.getMonthAgo1(startDate, 1, sdfMonth);
            imgLeft.setImageResource(R.mipmap.common_pt_left);
            if (sdfMonth.format(new Date()).compareTo(thisMonth) <= 0) {
                imgRight.setImageResource(R.mipmap.common_pt_rights);
            }
            if (sdfMonth.format(new Date()).compareTo(thisMonth) < 0) {
                ToastUtils.show(StringUtils.isEmpty(toastText) ? "\u4e0d\u80fd\u8d85\u8fc7\u5f53\u524d\u65f6\u95f4!" : toastText);
                return;
            }
            mTimeMonth = thisMonth;
            tvTimeMonth.setText(mTimeMonth);
            if (onMonthClickListener != null) {
                onMonthClickListener.onClick(mTimeMonth);
            }
        }
    };

    //自定义点击日期监听函数
    private OnClickListener onTimeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The picker is built from the activity given to setActivity, so that call is needed
            // before the label is tapped.
            DatePicker picker = new DatePicker(activity, DatePicker.YEAR_MONTH);
            PickerUtils.setDatePickerType(activity, picker);
            int yearEnd = Integer.parseInt(sdf1.format(new Date()));
            int monthEnd = Integer.parseInt(sdf2.format(new Date()));
            int dayEnd = Integer.parseInt(sdf3.format(new Date()));
            picker.setCanLoop(true);
            // The range runs from defaultMonth to today; the substrings 0-4 and 5-7 assume the
            // "yyyy-MM" layout.
            picker.setRangeStart(Integer.parseInt(defaultMonth.substring(0, 4)), Integer.parseInt(defaultMonth.substring(5, 7)));
            picker.setRangeEnd(yearEnd, monthEnd, dayEnd);

            int year2 = Integer.parseInt(mTimeMonth.substring(0, 4));
            int month2 = Integer.parseInt(mTimeMonth.substring(5, 7));
            picker.setSelectedItem(year2, month2);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                @Override
                public void onDatePicked(String year, String month) {
                    mTimeMonth = year + "-" + month;
                    tvTimeMonth.setText(mTimeMonth);

                    // Both images are reset, then switched to their bound forms only when the pick
                    // exactly equals the start month or the current month.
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
            picker.show();
            PickerUtils.setPickerTypeface(picker);
        }
    };

    /**
     * Replaces the month with no bound check or image update; date must be "yyyy-MM" for later
     * steps and the picker to read it.
     */
    public void setInitDate(String date) {
        mTimeMonth = date;
        tvTimeMonth.setText(date);
    }

    public void setInitMonth() {
        initDate();
        imgRight.setImageResource(R.mipmap.common_pt_rights);
    }

    /**
     * Gives the month at offset -1 without changing state or checking it against defaultMonth.
     */
    public String getLastTime() {
        return TimeUtil.getMonthAgo1(TimeUtils.string2Date(mTimeMonth, sdfMonth), -1, sdfMonth);
    }

    public String getTime() {
        return mTimeMonth;
    }

    public void setOnMonthClickListener(OnMonthClickListener onMonthClickListener) {
        this.onMonthClickListener = onMonthClickListener;
    }

    public void setStartDate(String startDate) {
        this.defaultMonth = startDate;
    }

    public void setToastText(String toastText) {
        this.toastText = toastText;
    }

    public interface OnMonthClickListener {
        void onClick(String date);
    }
}
