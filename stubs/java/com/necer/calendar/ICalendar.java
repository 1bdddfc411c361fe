/*
 * Stand-in for NCalendar (com.necer.ncalendar, served only from JitPack, not from Maven Central). What the app asks of any calendar view.
 */
package com.necer.calendar;

import com.necer.enumeration.CheckModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.utils.Attrs;

public interface ICalendar {

    Attrs getAttrs();

    /** Redraws with the painter's current marks. */
    void notifyCalendar();

    void setCalendarPainter(CalendarPainter painter);

    void setOnCalendarChangedListener(OnCalendarChangedListener listener);

    void setCheckMode(CheckModel checkModel);

    void setDateInterval(String startFormatDate, String endFormatDate);

    void setDateInterval(String startFormatDate, String endFormatDate, String formatInitializeDate);

    void setInitializeDate(String formatInitializeDate);

    void setScrollEnable(boolean scrollEnable);
}
