/*
 * Stand-in for NCalendar (com.necer.ncalendar, served only from JitPack, not from Maven Central). A calendar that shows one month per page.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class MonthCalendar extends BaseCalendar {

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
