package com.necer.calendar;

public class MonthCalendar {
}
