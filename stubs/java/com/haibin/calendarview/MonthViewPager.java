/*
 * Stand-in for the CalendarView library (com.haibin:calendarview, not on Maven Central): the month
 * pages of a CalendarView. Here it holds the one month view that CalendarView shows.
 */
package com.haibin.calendarview;

public class MonthViewPager {

    private final CalendarView calendarView;

    MonthViewPager(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    /** Redraws the month with the scheme marks it holds now. */
    public void updateScheme() {
        calendarView.getMonthView().invalidate();
    }
}
