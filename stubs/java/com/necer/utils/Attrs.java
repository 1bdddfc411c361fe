/*
 * Stand-in for NCalendar (com.necer.ncalendar, served only from JitPack, not from Maven Central). The calendar's look. The library reads these from
 * its XML attributes with its own drawables as defaults; the stand-in has no attributes of its
 * own, so it uses these defaults, with the platform's drawables for the marks and backgrounds.
 */
package com.necer.utils;

import android.graphics.Color;

public class Attrs {

    /** pointLocation: the mark above or below the day number. */
    public static final int UP = 200;
    public static final int DOWN = 201;

    public int defaultCheckedBackground = android.R.drawable.radiobutton_on_background;
    public int todayCheckedBackground = android.R.drawable.radiobutton_on_background;
    public int defaultCheckedPoint = android.R.drawable.presence_online;
    public int defaultUnCheckedPoint = android.R.drawable.presence_busy;
    public int todayCheckedPoint = android.R.drawable.presence_online;
    public int todayUnCheckedPoint = android.R.drawable.presence_busy;
    public int defaultCheckedSolarTextColor = Color.WHITE;
    public int defaultUnCheckedSolarTextColor = Color.BLACK;
    public int todayCheckedSolarTextColor = Color.WHITE;
    public int todayUnCheckedSolarTextColor = Color.RED;
    /** Alpha (0-255) of dates outside the allowed interval. */
    public int disabledAlphaColor = 50;
    public int pointLocation = UP;
    public float pointSpacing;
    public boolean showLunar;
    public boolean solarTextBold;
    public float solarTextSize;

    public Attrs(float density) {
        pointSpacing = 12f * density;
        solarTextSize = 18f * density;
    }
}
