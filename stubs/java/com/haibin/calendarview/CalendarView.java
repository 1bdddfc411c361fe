/*
 * Stand-in for the CalendarView library (com.haibin:calendarview, not on Maven Central): a month
 * calendar with a week bar. It shows one month at a time within a date range, selects a day,
 * marks the days given by setSchemeDate, and reports selections and month changes.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a single MonthView and refills its 42 cells on every move, so months change only through
 * scrollToCalendar, scrollToNext, scrollToPre, setRange or a click; the library instead pages
 * months in a swipeable ViewPager, and MonthViewPager here holds no pages and only redraws. The
 * week bar is built in code, always starts on Sunday and uses Chinese day names, and attrs is only
 * passed to the superclass, unlike the library, which reads its colours, heights and week start
 * from XML attributes.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final MonthView monthView;
    private final MonthViewPager monthViewPager = new MonthViewPager(this);
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnMonthChangeListener onMonthChangeListener;
    private int year;
    private int month;
    private Calendar minDate;
    private Calendar maxDate;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView textView = new TextView(context);
            textView.setText(name);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, 12, 0, 12);
            weekBar.addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView = new DefaultMonthView(context);
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar today = java.util.Calendar.getInstance();
        monthView.selected = of(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        showMonth(monthView.selected.getYear(), monthView.selected.getMonth());
    }

    MonthView getMonthView() {
        return monthView;
    }

    public MonthViewPager getMonthViewPager() {
        return monthViewPager;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.onCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    /** Days outside [min, max] can't be selected, and months outside it can't be shown. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = of(minYear, minMonth, minDay);
        maxDate = of(maxYear, maxMonth, maxDay);
        if (!inRange(monthView.selected)) {
            select(minDate, false);
        }
    }

    /** Shows the month of that day and selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = of(year, month, day);
        if (inRange(calendar)) {
            select(calendar, false);
        }
    }

    public void scrollToNext() {
        scrollMonth(1);
    }

    public void scrollToPre() {
        scrollMonth(-1);
    }

    /** Marks the days whose yyyyMMdd key is in the map with that entry's scheme colour. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        showMonth(year, month);
    }

    void onDayClick(Calendar calendar) {
        if (!inRange(calendar)) {
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        select(calendar, true);
    }

    /** The first day of the month that is in range is selected, as a move by the arrows does. */
    private void scrollMonth(int step) {
        int index = year * 12 + (month - 1) + step;
        Calendar first = of(index / 12, index % 12 + 1, 1);
        if (minDate != null && first.getYear() == minDate.getYear() && first.getMonth() == minDate.getMonth()) {
            first = minDate;
        }
        if (inRange(first)) {
            select(first, false);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        Calendar day = of(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        monthView.selected = day;
        boolean monthChanged = day.getYear() != year || day.getMonth() != month;
        showMonth(day.getYear(), day.getMonth());
        if (monthChanged && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(day, isClick);
        }
    }

    private void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(year, month - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -(cursor.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        monthView.items.clear();
        for (int i = 0; i < 42; i++) {
            Calendar item = of(cursor.get(java.util.Calendar.YEAR), cursor.get(java.util.Calendar.MONTH) + 1,
                    cursor.get(java.util.Calendar.DAY_OF_MONTH));
            item.setCurrentMonth(item.getMonth() == month);
            item.setCurrentDay(item.getYear() == today.get(java.util.Calendar.YEAR)
                    && item.getMonth() == today.get(java.util.Calendar.MONTH) + 1
                    && item.getDay() == today.get(java.util.Calendar.DAY_OF_MONTH));
            Calendar scheme = schemes.get(item.toString());
            if (scheme != null) {
                item.setSchemeColor(scheme.getSchemeColor());
            }
            monthView.items.add(item);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.invalidate();
    }

    private boolean inRange(Calendar calendar) {
        return (minDate == null || calendar.compareTo(minDate) >= 0) && (maxDate == null || calendar.compareTo(maxDate) <= 0);
    }

    private static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /** Filled circle on the selected day, a lighter one in the scheme colour on marked days. */
    static class DefaultMonthView extends MonthView {

        private int radius;

        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected void onPreviewHook() {
            radius = Math.min(mItemWidth, mItemHeight) * 2 / 5;
        }

        @Override
        protected void onLoopStart(int x, int y) {
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - radius / 3f, radius / 6f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
