package com.necer.calendar;

public class Miui10Calendar {
}
