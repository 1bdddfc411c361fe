/*
 * Pins down the date rules of DateUtils and DateUtil with fixed dates, so each assertion records
 * one result that calling code depends on.
 */
package com.obravik.common_library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/**
 * The date rules that the track queries, overtime and statistics screens rest on.
 */
public class DateUtilsTest {

    @Test
    public void trackQueryRangeMustBeOrderedAndAtMostADay() {
        // The later time goes first; two times exactly 24 hours apart pass, and one second more
        // fails.
        assertTrue(DateUtils.checkDateHours("2024-05-02 12:00:00", "2024-05-01 12:00:00"));
        assertFalse(DateUtils.checkDateHours("2024-05-02 12:00:01", "2024-05-01 12:00:00"));
        // A first time earlier than the second fails, and an empty first time gives false rather
        // than an exception.
        assertFalse(DateUtils.checkDateHours("2024-05-01 11:59:59", "2024-05-01 12:00:00"));
        assertFalse(DateUtils.checkDateHours("", "2024-05-01 12:00:00"));
    }

    @Test
    public void daysAndMonthsAreCountedAcrossBoundaries() {
        assertEquals("2024-02-01", DateUtils.getFirstDayOfMonth(2024, 2));
        assertEquals("2024-02-29", DateUtils.getLastDayOfMonth(2024, 2));
        // 2024 is a leap year, so 28 February plus two days is 1 March rather than 2 March.
        assertEquals("2024-03-01", DateUtils.afterDay("2024-02-28", 2));
        assertEquals("2023-12-31", DateUtils.beforeDay(DateUtils.getDate("2024-01-01")));
        // Adding 120 minutes to 23:00 on 31 December rolls both the day and the year.
        assertEquals("2024-01-01 01:00:00", DateUtils.addDateMinut("2023-12-31 23:00:00", 120, true));
        // Two months back from a January date lands in the previous year and gives the first day
        // of that month.
        assertEquals("2023-11-01", DateUtil.queryNewMonth("2024-01-15", -2));
        // Entries become day-of-year numbers: 1 January is 1, and 29 February is 31 + 29 = 60. The
        // unparseable entry is dropped, so the list is shorter than its input.
        assertEquals(Arrays.asList(1, 60), DateUtils.yymmdds2Days(Arrays.asList("2024-01-01", "2024-02-29", "bad")));
    }
}
