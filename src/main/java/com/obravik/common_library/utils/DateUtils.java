/*
 * Formats, parses and shifts dates and times as text in the default time zone, using the patterns
 * below. Parsing goes through parseDate, which turns empty or unparseable text into null. The Long
 * variants map that null to 0, and the formatters map a null date or time to empty text. Shifting
 * is done with Calendar, and the result is formatted back as yyyy-MM-dd or as the full date-time
 * pattern.
 */
package com.obravik.common_library.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间工具：日期文本统一为 yyyy-MM-dd，完整时间为 yyyy-MM-dd HH:mm:ss
 */
public class DateUtils {

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_PATTERN = "HH:mm:ss";
    public static final String HOUR_MINUTE_PATTERN = "HH:mm";

    /**
     * 轨迹等查询允许的最长时间段：24小时
     */
    private static final long MAX_QUERY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * A new formatter per call keeps these static methods from sharing one SimpleDateFormat, which
     * is not thread-safe.
     */
    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getNowDate() {
        return format(new Date(), DATE_PATTERN);
    }

    /**
     * 今天，按给定格式（如 yyyy-MM）
     */
    public static String getNowDate(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * 今天，yyyy-MM-dd（查询的开始、结束日期）
     */
    public static String getNowString() {
        return getNowDate();
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getFullNowTime() {
        return format(new Date(), DATE_TIME_PATTERN);
    }

    /**
     * 当前时刻，HH:mm:ss
     */
    public static String getNowTime() {
        return format(new Date(), TIME_PATTERN);
    }

    /**
     * 当前时刻，HH:mm
     */
    public static String getNowTimes() {
        return format(new Date(), HOUR_MINUTE_PATTERN);
    }

    /**
     * 七天前（含今天共7天的第一天），yyyy-MM-dd
     */
    public static String sevenDays() {
        Calendar calendar = Calendar.getInstance();
        // The offset is -6 rather than -7 because today is the seventh day: on the 10th the result
        // is the 4th.
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        return format(calendar.getTime(), DATE_PATTERN);
    }

    /**
     * 一个月前的今天，yyyy-MM-dd
     */
    public static String pastMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps to the last valid day, so the 31st of March becomes the last day of
        // February.
        calendar.add(Calendar.MONTH, -1);
        return format(calendar.getTime(), DATE_PATTERN);
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 解析，不能解析时为null
     */
    public static Date parseDate(String time) {
        return parseDate(time, DATE_TIME_PATTERN);
    }

    /**
     * 按给定格式解析，不能解析时为null
     */
    public static Date parseDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // The formatter is lenient and matches a leading part of the text. Month 13 therefore
            // rolls into January of the next year, and text after the pattern is ignored rather
            // than giving null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * yyyy-MM-dd 文本转为日期
     */
    public static Date getDate(String date) {
        return parseDate(date, DATE_PATTERN);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 文本的毫秒值，不能解析时为0
     */
    public static Long parseDateLong(String time) {
        return parseDateLong(time, DATE_TIME_PATTERN);
    }

    public static Long parseDateLong(String time, String pattern) {
        Date date = parseDate(time, pattern);
        // A result of 0 cannot be told apart from a time that really is the epoch.
        return date == null ? 0L : date.getTime();
    }

    /**
     * 时:分（如 "9:5"、"09:05"）的毫秒值，用于同一天内比较先后
     */
    public static Long parseDateLongs(String time) {
        // Only hour and minute are parsed, so the value is that time on 1970-01-01 in the default
        // zone. Such values compare correctly with each other but are not today's timestamp.
        return parseDateLong(time, "H:m");
    }

    /**
     * HH:mm:ss 的毫秒值，用于同一天内比较先后
     */
    public static Long parseDateLongTime(String time) {
        // Works the same way with seconds: "00:00:01" gives one second after local midnight of
        // 1970-01-01.
        return parseDateLong(time, TIME_PATTERN);
    }

    /**
     * 日期的时刻，HH:mm:ss；日期为null时为空文本
     */
    public static String formatTime(Date date) {
        return date == null ? "" : format(date, TIME_PATTERN);
    }

    /**
     * 毫秒值格式化为 yyyy-MM-dd HH:mm:ss；为null时为空文本
     */
    public static String formatDateTime(Long time) {
        return time == null ? "" : format(new Date(time), DATE_TIME_PATTERN);
    }

    /**
     * yyyy-MM-dd；日期为null时为空文本
     */
    public static String formatDate(Date date) {
        return formatDate(date, DATE_PATTERN);
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : format(date, pattern);
    }

    /**
     * 毫秒值的日期，yyyy-MM-dd
     */
    public static String formatDate(Long time) {
        return time == null ? "" : format(new Date(time), DATE_PATTERN);
    }

    /**
     * 毫秒值按给定格式
     */
    public static String formatDate(Long time, String pattern) {
        return time == null ? "" : format(new Date(time), pattern);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 文本按给定格式显示（如 "MM/dd"、"HH:mm"），不能解析时为null
     */
    public static String getmmddHHMM(String time, String pattern) {
        Date date = parseDate(time);
        return date == null ? null : format(date, pattern);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 文本的时:分，不能解析时为null
     */
    public static String getHHmm(String time) {
        return getmmddHHMM(time, HOUR_MINUTE_PATTERN);
    }

    /**
     * yyyy-MM-dd 开头的文本取年月，yyyy-MM；不能解析时为null
     */
    public static String getYearMonth(String time) {
        Date date = parseDate(time, DATE_PATTERN);
        // Only the leading date is parsed, so full yyyy-MM-dd HH:mm:ss text also gives its year
        // and month.
        return date == null ? null : format(date, "yyyy-MM");
    }

    /**
     * 后一天，yyyy-MM-dd
     */
    public static String afterDay(Date date) {
        return addDays(date, 1);
    }

    /**
     * yyyy-MM-dd 之后第days天，yyyy-MM-dd
     */
    public static String afterDay(String date, int days) {
        // Unparseable text becomes null here and addDays then fails on it, so callers must pass
        // valid yyyy-MM-dd text.
        return addDays(getDate(date), days);
    }

    /**
     * 前一天，yyyy-MM-dd
     */
    public static String beforeDay(Date date) {
        return addDays(date, -1);
    }

    private static String addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        // date must not be null, because Calendar.setTime reads it at once.
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), DATE_PATTERN);
    }

    /**
     * 某月第一天，yyyy-MM-dd；month 从1开始
     */
    public static String getFirstDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so only the given year, month and day remain.
        calendar.clear();
        // Calendar months start at 0, hence month - 1. Being lenient, month 13 rolls into January
        // of the next year.
        calendar.set(year, month - 1, 1);
        return format(calendar.getTime(), DATE_PATTERN);
    }

    /**
     * 某月最后一天，yyyy-MM-dd；month 从1开始
     */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // getActualMaximum gives the real length of that month, so a leap-year February gives its
        // 29th.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar.getTime(), DATE_PATTERN);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 加上（add为true）或减去minutes分钟；不能解析时原样返回
     */
    public static String addDateMinut(String time, int minutes, boolean add) {
        Date date = parseDate(time);
        if (date == null) {
            return time;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The day rolls with the minutes: ten minutes past midnight minus 20 minutes gives
        // 23:50:00 on the previous day.
        calendar.add(Calendar.MINUTE, add ? minutes : -minutes);
        return format(calendar.getTime(), DATE_TIME_PATTERN);
    }

    /**
     * 结束时间不早于开始时间，且相隔不超过24小时（yyyy-MM-dd HH:mm:ss）
     */
    public static boolean checkDateHours(String endTime, String startTime) {
        Date end = parseDate(endTime);
        Date start = parseDate(startTime);
        if (end == null || start == null) {
            return false;
        }
        // Both bounds are inclusive, so equal times and a gap of exactly 86,400,000 ms pass, while
        // a negative gap fails. The end time is the first argument.
        long diff = end.getTime() - start.getTime();
        return diff >= 0 && diff <= MAX_QUERY_MILLIS;
    }

    /**
     * 现在是否已过今天的 time（HH:mm）
     */
    public static boolean nowIsAfterCurrentTime(String time) {
        Date date = parseDate(time, HOUR_MINUTE_PATTERN);
        if (date == null) {
            return false;
        }
        Calendar target = Calendar.getInstance();
        target.setTime(date);
        Calendar now = Calendar.getInstance();
        // Only minutes of the day are compared, so the 1970 date produced by parsing does not
        // matter. Within the same minute the result is false, for example now 09:05 against
        // "09:05".
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int targetMinutes = target.get(Calendar.HOUR_OF_DAY) * 60 + target.get(Calendar.MINUTE);
        return nowMinutes > targetMinutes;
    }

    /**
     * yyyy-MM-dd 日期转为一年中的第几天；不能解析的跳过
     */
    public static List<Integer> yymmdds2Days(List<String> dates) {
        List<Integer> days = new ArrayList<>();
        if (dates == null) {
            return days;
        }
        Calendar calendar = Calendar.getInstance();
        for (String date : dates) {
            Date parsed = parseDate(date, DATE_PATTERN);
            if (parsed != null) {
                calendar.setTime(parsed);
                // Day of year drops the year, so the same day in two years gives the same number;
                // the 1st of February gives 32. One Calendar is reused for every entry.
                days.add(calendar.get(Calendar.DAY_OF_YEAR));
            }
        }
        return days;
    }

    /**
     * 毫秒值是否在今天
     */
    public static boolean isToday(long time) {
        // Compares the formatted day text in the default zone, so any time from local midnight up
        // to the next midnight counts as today.
        return TextUtils.equals(format(new Date(time), DATE_PATTERN), getNowDate());
    }
}
