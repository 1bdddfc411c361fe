/*
 * Stand-in for NCalendar (com.necer.ncalendar, served only from JitPack, not from Maven Central). A calendar that folds from its month to one week
 * and back, around a month calendar that does the work.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.utils.Attrs;

public class Miui10Calendar extends FrameLayout implements ICalendar {

    private final MonthCalendar monthCalendar;
    private CalendarState calendarState = CalendarState.MONTH;
    private OnCalendarStateChangedListener onCalendarStateChangedListener;
    private boolean weekHoldEnable;

    public Miui10Calendar(Context context) {
        this(context, null);
    }

    public Miui10Calendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        monthCalendar = new MonthCalendar(context);
        addView(monthCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public CalendarState getCalendarState() {
        return calendarState;
    }

    public void toWeek() {
        setState(CalendarState.WEEK);
    }

    public void toMonth() {
        setState(CalendarState.MONTH);
    }

    private void setState(CalendarState state) {
        if (calendarState == state) return;
        calendarState = state;
        // Folding only switches the single month calendar into week mode, with no scrolling or
        // animation, and the listener hears the new state at once.
        monthCalendar.setWeekMode(state == CalendarState.WEEK);
        if (onCalendarStateChangedListener != null) onCalendarStateChangedListener.onCalendarStateChange(state);
    }

    /** Whether the folded week stays folded when the list below is pulled; kept as set. */
    public void setWeekHoldEnable(boolean weekHoldEnable) {
        this.weekHoldEnable = weekHoldEnable;
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        this.onCalendarStateChangedListener = listener;
    }

    @Override
    public Attrs getAttrs() {
        return monthCalendar.getAttrs();
    }

    @Override
    public void notifyCalendar() {
        monthCalendar.notifyCalendar();
    }

    @Override
    public void setCalendarPainter(CalendarPainter painter) {
        monthCalendar.setCalendarPainter(painter);
    }

    @Override
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        monthCalendar.setOnCalendarChangedListener(listener);
    }

    @Override
    public void setCheckMode(CheckModel checkModel) {
        monthCalendar.setCheckMode(checkModel);
    }

    @Override
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        monthCalendar.setDateInterval(startFormatDate, endFormatDate);
    }

    @Override
    public void setDateInterval(String startFormatDate, String endFormatDate, String formatInitializeDate) {
        monthCalendar.setDateInterval(startFormatDate, endFormatDate, formatInitializeDate);
    }

    @Override
    public void setInitializeDate(String formatInitializeDate) {
        monthCalendar.setInitializeDate(formatInitializeDate);
    }

    @Override
    public void setScrollEnable(boolean scrollEnable) {
        monthCalendar.setScrollEnable(scrollEnable);
    }
}
