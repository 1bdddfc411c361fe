// Stand-in for NCalendar's painter interface (com.necer, not on a public Maven registry): the
// calendar view asks its painter to draw each day cell. Dates are joda-time LocalDate.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

import java.util.List;

public interface CalendarPainter {

    /** Draws today's cell. */
    void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList);

    /** Draws a cell of the month (or week) being shown. */
    void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList);

    /** Draws a cell of the previous or next month shown at the edges of a month page. */
    void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList);

    /** Draws a cell outside the allowed date interval. */
    void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate);
}
