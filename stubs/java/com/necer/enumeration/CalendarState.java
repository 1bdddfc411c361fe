package com.necer.enumeration;

public enum CalendarState {
}
