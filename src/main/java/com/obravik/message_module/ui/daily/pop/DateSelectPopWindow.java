/*
 * Popup for choosing a start date and an end date and confirming the pair. The constructor
 * inflates the layout, finds the views, sends every click through one onClick, and sizes the
 * window to the given screen dimensions. Tapping a date row opens a DatePicker limited to the
 * range from 1920 through today. The chosen date, joined without zero padding, goes through
 * setTimeOnView, which refuses a start after the end or an end before the start. Confirm passes
 * both strings to the listener only when neither is empty.
 */
package com.obravik.message_module.ui.daily.pop;

import cn.qqtheme.framework.picker.DatePicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import decor.DecorViewHelper;

public class DateSelectPopWindow extends PopupWindow {

    private Activity context;
    private LayoutInflater inflater;
    private View contentView;
    private int screenWidth;
    private int screenHeight;
    private LinearLayout startLinearLayout;
    private LinearLayout endLinearLayout;
    private TextView startTextView;
    private TextView endTextView;
    private Button oneButton;
    private Button twoButton;
    private View hintView;
    private OnConfirmClickListener onConfirmClickListener;

    /**
     * Order matters: initView must find the views before initEvent attaches listeners, and
     * setPopup then installs the inflated content.
     */
    public DateSelectPopWindow(Activity context, int screenWidth, int screenHeight, OnConfirmClickListener onConfirmClickListener) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(R.layout.message_pop_date_select, null);
        DecorViewHelper.getInstance().apply(contentView);
        this.onConfirmClickListener = onConfirmClickListener;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        initView();
        initEvent();
        setPopup();
    }


    private void initEvent() {
        startLinearLayout.setOnClickListener(view -> onClick(view));
        endLinearLayout.setOnClickListener(view -> onClick(view));
        oneButton.setOnClickListener(view -> onClick(view));
        twoButton.setOnClickListener(view -> onClick(view));
        hintView.setOnClickListener(view -> onClick(view));
    }

    private void initView() {
        startLinearLayout = contentView.findViewById(R.id.startLinearLayout);
        endLinearLayout = contentView.findViewById(R.id.endLinearLayout);
        startTextView = contentView.findViewById(R.id.startTextView);
        endTextView = contentView.findViewById(R.id.endTextView);
        oneButton = contentView.findViewById(R.id.oneButton);
        twoButton = contentView.findViewById(R.id.twoButton);
        hintView = contentView.findViewById(R.id.hintView);
    }

    private void onClick(View view) {
        // One shared double-click guard covers all five views; a repeated tap returns before any
        // branch runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.startLinearLayout) {
            selectTime(R.id.startLinearLayout);
        } else if (id == R.id.endLinearLayout) {
            selectTime(R.id.endLinearLayout);
        } else if (id == R.id.oneButton) {
            // Clears both dates without closing the popup.
            startTextView.setText("");
            endTextView.setText("");
        } else if (id == R.id.twoButton) {
            String startTime = StrUtil.getDefaultValue(startTextView.getText());
            String endTime = StrUtil.getDefaultValue(endTextView.getText());
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                ToastUtils.show("开始时间或者结束时间不能为空");
                return;
            }
            // With no listener, the confirm tap does nothing and the popup stays open.
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onItemClickListener(startTime, endTime);
                dismiss();
            }
        } else if (id == R.id.hintView) {
            dismiss();
        }
    }

    /**
     * The id is captured by the pick callback, so the result is written to the row that opened the
     * picker.
     */
    private void selectTime(int id) {
        // Today's year, month and day are read through three formatters; parseInt drops leading
        // zeros, so a month of "03" becomes 3.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");//时间格式
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd");
        int year = Integer.parseInt(sdf1.format(new Date()));//当前时间转换
        int month = Integer.parseInt(sdf2.format(new Date()));
        int day = Integer.parseInt(sdf3.format(new Date()));
        DatePicker picker = new DatePicker(context, 0);
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year1, month1, day1) -> {
            // Joins the numbers unpadded, so month 3 and day 5 end in -3-5. This is why
            // compareDate compares the fields numerically rather than as text.
            setTimeOnView(year1 + "-" + month1 + "-" + day1, id);
        });
        picker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(context, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        // The upper bound and the initial selection are both today, so future dates cannot be
        // picked.
        picker.setRangeStart(1920, 1, 1);
        picker.setRangeEnd(year, month, day);
        picker.setSelectedItem(year, month, day);
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    private void setPopup() {
        setContentView(contentView);
        setWidth(screenWidth);
        setHeight(screenHeight);
        setFocusable(true);
        setAnimationStyle(com.obravik.common_library.R.style.common_AnimationFade);
        // Translucent background color behind the full-size content.
        setBackgroundDrawable(new ColorDrawable(0x33000000));
    }

    /**
     * Rejects a start whose date falls after the current end, or an end whose date falls before
     * the current start. The check is skipped when the other field is empty.
     */
    private void setTimeOnView(String time, int id) {
        // Equal dates pass both checks. For example, an end of Y-2-9 and a start of Y-2-10 first
        // differ in the day, 9 < 10, so compareDate is negative and the start is refused.
        if (id == R.id.startLinearLayout) {
            if (!StringUtils.isEmpty(endTextView.getText())) {
                if (compareDate(endTextView.getText().toString(), time) < 0){
                    ToastUtils.show("开始时间不能大于结束时间");
                    return;
                }
            }
            startTextView.setText(time);
        } else {
            if (!StringUtils.isEmpty(startTextView.getText())) {
                if (compareDate(startTextView.getText().toString(), time) > 0){
                    ToastUtils.show("结束时间不能小于开始时间");
                    return;
                }
            }
            endTextView.setText(time);
        }
    }

    /**
     * Compares the first three '-' separated fields as integers from left to right and returns the
     * first nonzero Integer.compare result. This makes 2-9 earlier than 2-10 even though "9" sorts
     * after "10" as text. Fewer than three fields, or non-numeric ones, throw.
     */
    private static int compareDate(String a, String b) {
        String[] x = a.split("-");
        String[] y = b.split("-");
        for (int i = 0; i < 3; i++) {
            int c = Integer.compare(Integer.parseInt(x[i]), Integer.parseInt(y[i]));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * 显示
     */
    public void show(View view) {

        // Shows the popup as a drop-down anchored to view.
        this.showAsDropDown(view, Gravity.TOP, 0, 0);
    }

    /**
     * Receives the start and end strings exactly as displayed, in unpadded year-month-day form.
     */
    public interface OnConfirmClickListener {
        void onItemClickListener(String startTime, String endTime);
    }

}
