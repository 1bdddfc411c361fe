/*
 * Stand-in for NCalendar (com.necer.ncalendar, served only from JitPack, not from Maven Central). How dates get selected: one date, selected by
 * default when a month is shown (or not), or several dates.
 */
package com.necer.enumeration;

public enum CheckModel {
    SINGLE_DEFAULT_CHECKED, SINGLE_DEFAULT_UNCHECKED, MULTIPLE
}
