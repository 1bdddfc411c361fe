// Stand-in for NCalendar's listener (com.necer, not on a public Maven registry): called when the
// shown month or the selected date changes. localDate is null when no date is selected.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate,
                          DateChangeBehavior dateChangeBehavior);
}
