/*
 * Applies one shared look to the picker widgets. setPickerTypeface makes the cancel and submit
 * buttons bold. setTimePickerType and setDatePickerType set the same background, text, divider,
 * title and cancel colours and text size 18 on each supported picker class. The overloads differ
 * only in parameter type, so a style change must be repeated in each one to keep the pickers
 * alike. Neither group calls the other, so a caller that wants both the bold buttons and the
 * colours applies both.
 */
package com.obravik.common_library.utils;

import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.picker.DoublePicker;

import android.content.Context;
import android.graphics.Typeface;

import com.obravik.common_library.R;

import androidx.core.content.ContextCompat;

public class PickerUtils {

    /**
     * All four overloads have the same body: both buttons get the default bold typeface, and
     * nothing else changes.
     */
    public static void setPickerTypeface(DoublePicker pickerView) {
        pickerView.getCancelButton().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        pickerView.getSubmitButton().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public static void setPickerTypeface(DatePicker pickerView) {
        pickerView.getCancelButton().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        pickerView.getSubmitButton().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public static void setPickerTypeface(TimePicker pickerView) {
        pickerView.getCancelButton().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        pickerView.getSubmitButton().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public static void setPickerTypeface(DateTimePicker pickerView) {
        pickerView.getCancelButton().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        pickerView.getSubmitButton().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Despite its name, this styles a DoublePicker, and its values are the same as in the other
     * three styling methods.
     */
    public static void setTimePickerType(Context context, DoublePicker pickerView) {
        pickerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        pickerView.setSubmitTextColor(ContextCompat.getColor(context, R.color.base_color_000000));
        pickerView.setDividerColor(ContextCompat.getColor(context, R.color.base_color_cdcdcd));
        // The second colour is a fixed ARGB literal rather than a resource, so changing the colour
        // resources leaves it unchanged.
        pickerView.setTextColor(ContextCompat.getColor(context, R.color.base_color_000000),
                0xFF999999);
        // The item, title and cancel text all use the same size, 18, passed as a plain number to
        // the library.
        pickerView.setTextSize(18);
        pickerView.setTitleTextColor(ContextCompat.getColor(context, R.color.base_color_5C6771));
        pickerView.setTitleTextSize(18);
        // The cancel text takes base_color_75D126 while the submit text takes base_color_000000,
        // so the two buttons differ in colour.
        pickerView.setCancelTextColor(ContextCompat.getColor(context, R.color.base_color_75D126));
        pickerView.setCancelTextSize(18);
    }

    /**
     * Same settings as the DoublePicker version, applied to a TimePicker.
     */
    public static void setTimePickerType(Context context, TimePicker pickerView) {
        pickerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        pickerView.setSubmitTextColor(ContextCompat.getColor(context, R.color.base_color_000000));
        pickerView.setDividerColor(ContextCompat.getColor(context, R.color.base_color_cdcdcd));
        pickerView.setTextColor(ContextCompat.getColor(context, R.color.base_color_000000),
                0xFF999999);
        pickerView.setTextSize(18);
        pickerView.setTitleTextColor(ContextCompat.getColor(context, R.color.base_color_5C6771));
        pickerView.setTitleTextSize(18);
        pickerView.setCancelTextColor(ContextCompat.getColor(context, R.color.base_color_75D126));
        pickerView.setCancelTextSize(18);
    }

    /**
     * Same settings again, for a DatePicker.
     */
    public static void setDatePickerType(Context context, DatePicker pickerView) {
        pickerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        pickerView.setSubmitTextColor(ContextCompat.getColor(context, R.color.base_color_000000));
        pickerView.setDividerColor(ContextCompat.getColor(context, R.color.base_color_cdcdcd));
        pickerView.setTextColor(ContextCompat.getColor(context, R.color.base_color_000000),
                0xFF999999);
        pickerView.setTextSize(18);
        pickerView.setTitleTextColor(ContextCompat.getColor(context, R.color.base_color_5C6771));
        pickerView.setTitleTextSize(18);
        pickerView.setCancelTextColor(ContextCompat.getColor(context, R.color.base_color_75D126));
        pickerView.setCancelTextSize(18);
    }

    /**
     * Named for date pickers but takes a DateTimePicker; overload resolution picks this body when
     * a date-time picker is passed.
     */
    public static void setDatePickerType(Context context, DateTimePicker pickerView) {
        pickerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        pickerView.setSubmitTextColor(ContextCompat.getColor(context, R.color.base_color_000000));
        pickerView.setDividerColor(ContextCompat.getColor(context, R.color.base_color_cdcdcd));
        pickerView.setTextColor(ContextCompat.getColor(context, R.color.base_color_000000),
                0xFF999999);
        pickerView.setTextSize(18);
        pickerView.setTitleTextColor(ContextCompat.getColor(context, R.color.base_color_5C6771));
        pickerView.setTitleTextSize(18);
        pickerView.setCancelTextColor(ContextCompat.getColor(context, R.color.base_color_75D126));
        pickerView.setCancelTextSize(18);
    }
}
