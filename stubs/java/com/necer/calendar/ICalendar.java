package com.necer.calendar;

public interface ICalendar {
}
