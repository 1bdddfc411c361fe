package com.obravik.common_library.utils;

import picker.DatePickerDialog;
import picker.DatePickerView;
import picker.TimePickerDialog;
import picker.TimePickerView;

import android.content.Context;
import android.graphics.Typeface;

import com.obravik.common_library.R;

import compat.ColorUtils2;

/**
 * Shared picker styling. Each overload pair applies identical settings to a different picker type,
 * so change them together.
 */
public class PickerUtils {

    /**
     * Bolds the first and second text views of the picker.
     */
    public static void setPickerTypeface(TimePickerView pickerView) {
        pickerView.getFirstTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        pickerView.getSecondTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public static void setPickerTypeface(DatePickerView pickerView) {
        pickerView.getFirstTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        pickerView.getSecondTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public static void setPickerTypeface(TimePickerDialog pickerView) {
        pickerView.getFirstTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        pickerView.getSecondTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public static void setPickerTypeface(DatePickerDialog pickerView) {
        pickerView.getFirstTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        pickerView.getSecondTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Colours come from resources except 0xFF999999, an opaque ARGB literal. Every text size is
     * 18, so title, items and cancel text stay equal.
     */
    public static void setTimePickerType(Context context, TimePickerView pickerView) {
        pickerView.setBackgroundColor(ColorUtils2.getColor(context, R.color.white));
        pickerView.setSubmitColor(ColorUtils2.getColor(context, R.color.base_color_000000));
        pickerView.setDividerColor(ColorUtils2.getColor(context, R.color.base_color_cdcdcd));
        pickerView.setTextColorCenter(ColorUtils2.getColor(context, R.color.base_color_000000),
                0xFF999999);
        pickerView.setTextSize(18);
        pickerView.setTitleColor(ColorUtils2.getColor(context, R.color.base_color_5C6771));
        pickerView.setTitleTextSize(18);
        pickerView.setCancelColor(ColorUtils2.getColor(context, R.color.base_color_75D126));
        pickerView.setCancelTextSize(18);
    }

    public static void setTimePickerType(Context context, TimePickerDialog pickerView) {
        pickerView.setBackgroundColor(ColorUtils2.getColor(context, R.color.white));
        pickerView.setSubmitColor(ColorUtils2.getColor(context, R.color.base_color_000000));
        pickerView.setDividerColor(ColorUtils2.getColor(context, R.color.base_color_cdcdcd));
        pickerView.setTextColorCenter(ColorUtils2.getColor(context, R.color.base_color_000000),
                0xFF999999);
        pickerView.setTextSize(18);
        pickerView.setTitleColor(ColorUtils2.getColor(context, R.color.base_color_5C6771));
        pickerView.setTitleTextSize(18);
        pickerView.setCancelColor(ColorUtils2.getColor(context, R.color.base_color_75D126));
        pickerView.setCancelTextSize(18);
    }

    /**
     * Same settings as setTimePickerType, applied to the date picker types.
     */
    public static void setDatePickerType(Context context, DatePickerView pickerView) {
        pickerView.setBackgroundColor(ColorUtils2.getColor(context, R.color.white));
        pickerView.setSubmitColor(ColorUtils2.getColor(context, R.color.base_color_000000));
        pickerView.setDividerColor(ColorUtils2.getColor(context, R.color.base_color_cdcdcd));
        pickerView.setTextColorCenter(ColorUtils2.getColor(context, R.color.base_color_000000),
                0xFF999999);
        pickerView.setTextSize(18);
        pickerView.setTitleColor(ColorUtils2.getColor(context, R.color.base_color_5C6771));
        pickerView.setTitleTextSize(18);
        pickerView.setCancelColor(ColorUtils2.getColor(context, R.color.base_color_75D126));
        pickerView.setCancelTextSize(18);
    }

    public static void setDatePickerType(Context context, DatePickerDialog pickerView) {
        pickerView.setBackgroundColor(ColorUtils2.getColor(context, R.color.white));
        pickerView.setSubmitColor(ColorUtils2.getColor(context, R.color.base_color_000000));
        pickerView.setDividerColor(ColorUtils2.getColor(context, R.color.base_color_cdcdcd));
        pickerView.setTextColorCenter(ColorUtils2.getColor(context, R.color.base_color_000000),
                0xFF999999);
        pickerView.setTextSize(18);
        pickerView.setTitleColor(ColorUtils2.getColor(context, R.color.base_color_5C6771));
        pickerView.setTitleTextSize(18);
        pickerView.setCancelColor(ColorUtils2.getColor(context, R.color.base_color_75D126));
        pickerView.setCancelTextSize(18);
    }
}
