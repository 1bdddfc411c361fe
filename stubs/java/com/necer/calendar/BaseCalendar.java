package com.necer.calendar;

public class BaseCalendar {
}
