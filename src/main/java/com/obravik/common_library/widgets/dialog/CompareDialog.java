/*
 * Lets the user pick one day, shown as year-month-day text in textStart, by stepping a day back or
 * forward or by choosing from a date picker. On submit it hands that text to ICompareService.
 * mYear, mMonth and mDay mirror the shown date so the picker opens on it. Each change to the text
 * calls checkTime, which sets isDay and greys the forward button when the date is today. Forward
 * steps are refused on today, and the picker range ends at the current date.
 */
package com.obravik.common_library.widgets.dialog;

import cn.qqtheme.framework.picker.DatePicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.widgets.dialog.service.ICompareService;
import com.obravik.network_library.Api;
import com.obravik.network_library.request.HttpService;

import toast.ToastUtils;

import java.util.Calendar;

import decor.DecorViewHelper;

public class CompareDialog extends Dialog {
    TextView textUp;
    TextView textOn;
    TextView textStart;
    LinearLayout layoutStartTiem;
    TextView textSubmit;
    TextView textCancel;
    private Context context;
    /**
     * Kept in step with textStart on every date change. They must be numeric strings, because the
     * picker parses them with Integer.valueOf.
     */
    private String mYear;       //选择日期的年月日
    private String mMonth;
    private String mDay;
    /**
     * True when the shown date is today, which blocks the forward step; set by checkTime.
     */
    private boolean isDay = true;
    private ICompareService compareService;
    /** 网络请求处理 */
    private HttpService service;

    public CompareDialog(Context context) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
    }

    public CompareDialog(Context context, int themeResId) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
    }

    /**
     * Submit calls compareService, which only this constructor sets.
     */
    public CompareDialog(Context context, ICompareService compareService, String mYear, String mMonth,String mDay) {
        super(context, R.style.common_dialogstyle);
        service = Api.getInstance().getAPIService();
        this.context = context;
        this.compareService = compareService;
        this.mYear = mYear;
        this.mMonth = mMonth;
        this.mDay = mDay;
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_compare);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        this.textUp = findViewById(R.id.text_up);
        this.textOn = findViewById(R.id.text_on);
        this.textStart = findViewById(R.id.text_start);
        this.textSubmit = findViewById(R.id.text_submit);
        this.textCancel = findViewById(R.id.text_cancel);
        this.layoutStartTiem = findViewById(R.id.layout_start_tiem);
        textUp.setOnClickListener(view -> text_up_OnClick());
        textOn.setOnClickListener(view -> text_on_OnClick());
        layoutStartTiem.setOnClickListener(view -> layout_start_tiem_OnClick());
        textSubmit.setOnClickListener(view -> text_submit_OnClick());
        textCancel.setOnClickListener(view -> text_cancel_OnClick());
        // The initial text is built from the constructor's parts; checkTime then sets isDay for
        // it.
        textStart.setText(mYear+"-"+mMonth+"-"+mDay);
        checkTime();
    }

    public void text_up_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // beforeDay returns the previous day as year-month-day text, which is split on '-' to
            // update the three fields.
            String beforeDay = DateUtils.beforeDay(DateUtils.getDate(textStart.getText().toString()));
            String[] split = beforeDay.split("-");
            mYear = split[0];
            mMonth = split[1];
            mDay = split[2];
            textStart.setText(beforeDay);
            checkTime();
        }
    }

    public void text_on_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // When the shown date is today, a forward tap only shows a toast.
            if (isDay) {
                ToastUtils.show("没有超过当天的历史记录,请重新选择！");
            } else {
                String afterDay = DateUtils.afterDay(DateUtils.getDate(textStart.getText().toString()));
                String[] split = afterDay.split("-");
                mYear = split[0];
                mMonth = split[1];
                mDay = split[2];
                textStart.setText(afterDay);
                checkTime();
            }
        }
    }

    public void layout_start_tiem_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            try {
                MLog.e(mYear+"=="+mMonth +"=="+mDay);
                // context must be a BaseMvpActivity. A failed cast, or a non-numeric field at
                // setSelectedItem, lands in the catch, which only prints the stack trace, so no
                // picker appears.
                DatePicker picker = new DatePicker((BaseMvpActivity) context, DatePicker.YEAR_MONTH_DAY);
                PickerUtils.setDatePickerType(context,picker);
                Calendar c = Calendar.getInstance();
                int yearStart = c.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, hence +1 for the picker's 1-based month.
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DATE);

                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(cn.qqtheme.framework.util.ConvertUtils.toPx(context,10));
                picker.setRangeStart(2018, 1, 1);
                // The range ends at today, so no future date can be picked.
                picker.setRangeEnd(yearStart, month, day);
                picker.setSelectedItem(Integer.valueOf(mYear), Integer.valueOf(mMonth), Integer.valueOf(mDay));
                picker.setResetWhileWheel(false);

                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        mYear = year;
                        mMonth = month;
                        mDay = day;
                        textStart.setText(year+"-"+month+"-"+day);
                        checkTime();
                    }
                });
                picker.show();
                PickerUtils.setPickerTypeface(picker);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void checkTime() {
        try {
            // If parsing fails, isDay keeps its previous value and the button background is
            // unchanged.
            long currentTime = DateUtils.parseDateLong(textStart.getText().toString(), "yyyy-MM-dd").longValue();
            if (DateUtils.isToday(currentTime)) {
                isDay = true;
                textOn.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_bbbbbb_radius_8));
            } else {
                isDay = false;
                textOn.setBackground(ContextCompat.getDrawable(context, R.drawable.common_bg_75d126_radius_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void text_submit_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Passes the displayed text rather than the separate fields, then closes through
            // cancel.
            compareService.getValues(textStart.getText().toString());
            cancel();
        }
    }

    public void text_cancel_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick())
            cancel();
    }

}
