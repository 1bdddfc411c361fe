/*
 * Year and month helpers built on Calendar in the default time zone: the current year, the 1-based
 * current month, and month stepping of a yyyy-MM-dd date.
 */
package com.obravik.common_library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 年月工具
 */
public class DateUtil {

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，1~12
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, so January's 0 becomes 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * date（yyyy-MM-dd）所在月加上months个月后那个月的第一天，yyyy-MM-dd；date不能解析时原样返回
     */
    public static String queryNewMonth(String date, int months) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            // Moving to day 1 before adding months avoids end-of-month clamping: a date on the
            // 31st with months 1 gives the 1st of the next month. Negative months step back the
            // same way.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, months);
            return format.format(calendar.getTime());
        } catch (ParseException | NullPointerException e) {
            // Unparseable text comes back unchanged, and a null date ends in the caught
            // NullPointerException and comes back as null.
            return date;
        }
    }
}
