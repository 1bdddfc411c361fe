/*
 * Stand-in for NCalendar (com.necer.ncalendar, served only from JitPack, not from Maven Central). Whether a folding calendar shows its whole month or one week.
 */
package com.necer.enumeration;

public enum CalendarState {
    MONTH, WEEK
}
