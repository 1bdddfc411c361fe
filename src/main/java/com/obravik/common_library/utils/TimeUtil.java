/*
 * Converts between date strings, epoch milliseconds and Date values, and works out calendar
 * positions such as the day, week, quarter or month a date falls in, often after shifting it by an
 * offset. Most methods load the input into a Calendar in the default time zone and locale, move or
 * set fields, then format the result with a caller-supplied pattern or one of the shared static
 * formatters. Many failures are swallowed: parse errors yield "", null, 0 or false depending on
 * the method. The day-comparison methods instead throw IllegalArgumentException on null or empty
 * input.
 */
package com.obravik.common_library.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.utils.MLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间 util类
 */

public class TimeUtil {

    /**
     * Shared formatters reused by the methods below; FORMAT2 (yyyy-MM-dd) parses the day-string
     * input of several methods.
     */
    public static final SimpleDateFormat FORMAT1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final SimpleDateFormat FORMAT2 = new SimpleDateFormat("yyyy-MM-dd");

    public static final SimpleDateFormat FORMAT3 = new SimpleDateFormat("yyyy年MM月dd日");

    public static final SimpleDateFormat FORMAT4 = new SimpleDateFormat("HH:mm");

    public static final SimpleDateFormat FORMAT5 = new SimpleDateFormat("MM月dd日");

    public static final SimpleDateFormat FORMAT6 = new SimpleDateFormat("HH:mm:ss");


    /**
     * 是否为今天往后 offset 天的那一天
     */
    public static boolean isToday4Num(Date date, int offset) {
        if (date == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The target day is today shifted by offset days, so 0 means today, 1 tomorrow and -1
        // yesterday; only year, month and day are compared, so time of day is ignored.
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_YEAR, offset);
        return cal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && cal.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && cal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 是否为今天往后 offset 天的那一天（yyyy-MM-dd）
     */
    public static boolean isToday4Num(String date, int offset) {
        // Empty input throws like the null check of the Date overload, and a string FORMAT2 cannot
        // parse also throws after printing the stack trace, so callers never get false for bad
        // input.
        if (TextUtils.isEmpty(date)) {
            throw new IllegalArgumentException("The date must not be null");
        }
        Date date1 = null;
        try {
            date1 = FORMAT2.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("The date parser is error!");
        }
        return isToday4Num(date1, offset);
    }


    /**
     * 字符串转long类型
     */
    public static long string2Long(SimpleDateFormat format, String dateString) {
        // 0 doubles as the failure result: any exception, such as an unparsable or null string,
        // leaves times at 0, which long2String maps back to "".
        long times = 0;
        try {
            Date date = format.parse(dateString);
            times = date.getTime();
        } catch (Exception e) {

        }
        return times;
    }

    /**
     * long 转字符串
     *
     */
    public static String long2String(long times, SimpleDateFormat format) {
        // 0 is treated as no value and yields "" rather than the epoch instant.
        if (times == 0) return "";
        try {
            Date date = new Date(times);
            return format.format(date);
        } catch (Exception e) {

        }
        return "";
    }


    /**
     * long 转字符串
     *
     */
    public static String long2String(String times, SimpleDateFormat format) {
        // The string must hold decimal epoch milliseconds; empty, "0" or non-numeric text
        // (NumberFormatException is caught) all produce "".
        if (TextUtils.isEmpty(times) || "0".equals(times)) return "";
        try {
            Date date = new Date(Long.parseLong(times));
            return format.format(date);
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * @param times long类型转日期格式
     */
    public static String dateString2String(String times, SimpleDateFormat format) {
        // Same conversion as the String overload of long2String: epoch milliseconds as text, with
        // "" for empty, "0" or unparsable input.
        if (TextUtils.isEmpty(times) || TextUtils.equals(times, "0")) return "";
        try {
            Date date = new Date(Long.parseLong(times));
            return format.format(date);
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 日期 转 字符串
     */
    public static String dateToString() {
        // Formats the current moment as yyyy年MM月dd日 through TimeUtils.
        return TimeUtils.date2String(TimeUtils.getNowDate(), FORMAT3);
    }

    /**
     * 日期 转 字符串
     */
    public static String dateToString(SimpleDateFormat format) {
        return TimeUtils.date2String(TimeUtils.getNowDate(), format);
    }

    /**
     * 日期 转 字符串
     */
    public static String dateToString(String date, SimpleDateFormat format) {
        // Parsing is delegated to DateUtils.parseDate, so which input patterns are accepted is
        // decided there.
        return TimeUtils.date2String(DateUtils.parseDate(date), format);
    }

    /**
     * 日期 转 字符串
     */
    public static String dateToStrings(String date) {
        // Input is read as yyyy-MM-dd and written out as MM月dd日 through FORMAT5.
        return TimeUtils.date2String(DateUtils.parseDate(date, "yyyy-MM-dd"), FORMAT5);
    }

    /**
     * 日期 转 字符串
     */
    public static String dateToStrings(String date, SimpleDateFormat format) {
        return TimeUtils.date2String(DateUtils.parseDate(date), format);
    }

    /**
     * 时间 转 字符串
     */
    public static String timeToString() {
        return TimeUtils.date2String(TimeUtils.getNowDate(), FORMAT4);
    }

    /**
     * yyyy-MM-dd 转 MM月dd日
     */
    public static String yyMMdd2MMdd(String date) {
        if (TextUtils.isEmpty(date)) {
            // Unlike getSpecifiedFormat, empty or unparsable input returns null rather than "".
            return null;
        }
        String result = null;
        try {
            Date ndate = FORMAT2.parse(date);
            result = new SimpleDateFormat("MM月dd日").format(ndate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * yyyy-MM-dd 转为指定格式
     */
    public static String getSpecifiedFormat(String date, String pattern) {
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(pattern)) {
            return "";
        }
        // The input is always parsed as yyyy-MM-dd; only ParseException is caught, so an invalid
        // output pattern still throws IllegalArgumentException from the SimpleDateFormat
        // constructor.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date ndate = format.parse(date);
            return new SimpleDateFormat(pattern).format(ndate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 是否是同一天
     */
    public static boolean isSameDay(String str1, String str2) {
        if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) {
            throw new IllegalArgumentException("The date must not be null");
        } else {
            Date date1 = null;
            try {
                date1 = FORMAT2.parse(str1);
                Date date2 = FORMAT2.parse(str2);
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(date1);
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(date2);
                return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                        cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                        cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        // Reached only when FORMAT2 fails to parse either string; empty input throws instead.
        return false;
    }

    /**
     * 上下午时间展示
     */

    public static String timeStyle(String date) {
        // The string is parsed twice with DateUtils.parseDate, once for the hour and once for
        // formatting; hours 0–11 get 上午 and 12–23 get 下午, followed by two spaces and HH:mm, e.g.
        // hour 14, minute 5 gives 下午  14:05.
        int hours = DateUtils.parseDate(date).getHours();
        String am = "";
        if (hours >= 0 && hours < 12) {
            am = "上午";
        } else if (hours >= 12) {
            am = "下午";
        }
        return am + "  " + TimeUtils.date2String(DateUtils.parseDate(date), FORMAT4);
    }

    /**
     * @param time    当前日期
     * @param nSeason 往后偏移的月数
     */
    public static Date getNextSeason(Date time, int nSeason) {
        // nSeason is a month count, so one quarter is 3; Calendar.add clamps the day, so the 31st
        // plus one month lands on the last day of a shorter month.
        Calendar c = Calendar.getInstance();
        c.setTime(time);
        c.add(Calendar.MONTH, nSeason);
        return c.getTime();
    }


    /**
     * @param time 以所在季度最后的一天为结束日期
     */
    public static String getSeasonEndDate(Date time, SimpleDateFormat format) {

        Calendar curr = Calendar.getInstance();
        curr.setTime(time);
        // monthSeas is the 1-based quarter (MONTH 0–2 → 1 … 9–11 → 4); setting MONTH to
        // monthSeas*3 and day 1 reaches the first day of the next quarter, and subtracting one day
        // lands on this quarter's last day. E.g. February (1) → (1+3)/3 = 1 → April 1 → March 31.
        // For quarter 4, MONTH 12 rolls into January of the next year because Calendar is lenient,
        // giving December 31. Time of day is kept.
        int monthSeas = (curr.get(Calendar.MONTH) + 3) / 3;
        curr.set(Calendar.MONTH, monthSeas * 3);
        curr.set(Calendar.DAY_OF_MONTH, 1);
        Date endDate = new Date(curr.getTime().getTime() - 24 * 60 * 60 * 1000); // 一天（24h/60min/60s*1000ms）
        return format.format(endDate);
    }

    /**
     * @param time 以所在季度第一天为开始日期
     */
    public static String getSeasonStartDate(Date time, SimpleDateFormat format) {

        Calendar curr = Calendar.getInstance();
        curr.setTime(time);
        // monthSeas is the 0-based quarter, so monthSeas*3 is its first month; e.g. August (7) →
        // 7/3 = 2 → July (6), day 1. Time of day is kept from the input.
        int monthSeas = (curr.get(Calendar.MONTH)) / 3;
        curr.set(Calendar.MONTH, monthSeas * 3);
        curr.set(Calendar.DAY_OF_MONTH, 1);
        return format.format(curr.getTime());
    }

    /**
     * @param time   以最后的一天为结束日期
     * @param before 往后偏移的月数
     */
    public static String getSeasonEndDay(Date time, int before, SimpleDateFormat format) {
        // Shifts by before months first, then takes the end of the quarter holding the shifted
        // date; before = -3 gives the previous quarter's end.
        Date nextSeason = getNextSeason(time, before);
        return getSeasonEndDate(nextSeason, format);
    }

    /**
     * @param time   以第一天为开始日期
     * @param before 往后偏移的月数
     */
    public static String getSeasonStartDay(Date time, int before, SimpleDateFormat format) {
        // Same month shift, but returns the first day of the resulting quarter.
        Date nextSeason = getNextSeason(time, before);
        return getSeasonStartDate(nextSeason, format);
    }

    /**
     * 获取下一周
     *
     * @param time   当前日期
     * @param before 往后 n 周
     */
    public static String getNextWeek1(Date time, int before, SimpleDateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // Weeks are added as before*7 days, keeping the weekday; negative values go back.
        calendar.add(Calendar.DAY_OF_MONTH, before * 7);
        return format.format(calendar.getTime());
    }

    /**
     * 获取下一周
     *
     * @param time       当前日期
     * @param before     往后 n 周
     * @param format_str 时间格式
     */
    public static String getNextWeek(Date time, int before, String format_str) {
        // Same as getNextWeek1 but builds the formatter from format_str on each call.
        DateFormat format = new SimpleDateFormat(format_str);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        calendar.add(Calendar.DAY_OF_MONTH, before * 7);
        return format.format(calendar.getTime());
    }

    /**
     * 获取上一周
     *
     * @param time 当前日期
     * @param num  往前 n 周
     */
    public static String getWeekAgo1(Date time, int num, SimpleDateFormat format) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        cal.add(Calendar.DAY_OF_MONTH, num * 7);
        // After the shift, DAY_OF_WEEK is set to Sunday and then Saturday on the same Calendar, so
        // both resolve within one Calendar week whose boundaries follow the default locale's first
        // day of week; the two formatted days are joined by "/".
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        String monday = format.format(cal.getTime());
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        return monday + "/" + format.format(cal.getTime());
    }

    /**
     * 获取偏移 n 周后所在周的周六
     *
     * @param time 当前日期
     * @param num  偏移 n 周
     */
    public static String getWeekEnd(Date time, int num, SimpleDateFormat format) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        cal.add(Calendar.DAY_OF_MONTH, num * 7);
        // Saturday of the shifted week, with week boundaries taken from the default locale.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        return format.format(cal.getTime());
    }

    /**
     * 获取偏移 n 周后所在周的周日
     *
     * @param time 当前日期
     * @param num  偏移 n 周
     */
    public static String getWeekStart(Date time, int num, SimpleDateFormat format) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);

        cal.add(Calendar.DAY_OF_MONTH, num * 7);
        // Sunday of the shifted week, resolved in the same locale-dependent week.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

        return format.format(cal.getTime());
    }


    /**
     * 获取上一周
     * 周日开始
     *
     * @param time   当前日期
     * @param before 往前 n 周
     */
    public static String getWeekAgo(Date time, int before, String format_str) {
        // String-pattern twin of getWeekAgo1, returning the Sunday and Saturday of the shifted
        // week joined by "/".
        DateFormat format = new SimpleDateFormat(format_str);
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        cal.add(Calendar.DAY_OF_MONTH, before * 7);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        String monday = format.format(cal.getTime());
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        return monday + "/" + format.format(cal.getTime());
    }

    /**
     * 获取所在周（周一开始）的周日
     *
     * @param time 当前日期
     */
    public static String getWeekEndSunday(Date time, SimpleDateFormat format) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);

        // A Sunday is first moved back to Saturday so it counts as the last day of a Monday-first
        // week; without this the arithmetic below would map it to the following Monday.
        int isGenerator = Calendar.SUNDAY;
        if (isGenerator == cal.get(Calendar.DAY_OF_WEEK)) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }

        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so adding MONDAY (2) minus day lands on
        // Monday and +6 on Sunday; e.g. Wednesday (4) → −2 → Monday → Sunday, and a Sunday input,
        // moved to Saturday (7), → −5 → Monday → +6 → that same Sunday.
        cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - day);
        cal.add(Calendar.DAY_OF_MONTH, 6);


        return format.format(cal.getTime());
    }


    /**
     * 获取所在周的周一
     *
     * @param time 当前日期
     */
    public static String getWeekStartMonday(Date time, SimpleDateFormat format) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);

        int isGenerator = Calendar.SUNDAY;
        if (isGenerator == cal.get(Calendar.DAY_OF_WEEK)) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }

        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int d = cal.get(Calendar.DAY_OF_WEEK);
        // Same Sunday adjustment and Monday arithmetic as getWeekEndSunday without the final +6;
        // e.g. Friday (6) → −4 → Monday.
        cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - d);

        return format.format(cal.getTime());
    }

    /**
     * 前几天
     *
     * @param time   当前日期
     * @param before 偏移 n 天
     * @param format 格式化
     */
    public static String getDayAgo(Date time, int before, String format) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        DateFormat format_date = new SimpleDateFormat(format);
        // before is added as days, so a negative value moves back; the pattern string is compiled
        // on each call.
        cal.add(Calendar.DAY_OF_MONTH, before);
        return format_date.format(cal.getTime());
    }


    /**
     * 前几天
     *
     * @param time   当前日期
     * @param before 偏移 n 天
     */
    public static String getDayAgo1(Date time, int before, SimpleDateFormat format_date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        cal.add(Calendar.DAY_OF_MONTH, before);
        return format_date.format(cal.getTime());
    }

    /**
     * 前几个月
     *
     * @param time   当前日期
     * @param before 前 n 个月
     * @param format 格式化
     */
    public static String getMonthAgo(Date time, int before, String format) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        DateFormat format_date = new SimpleDateFormat(format);
        // before is added as months with Calendar's end-of-month clamping; negative values move
        // back.
        cal.add(Calendar.MONTH, before);
        return format_date.format(cal.getTime());
    }

    /**
     * 前几个月
     *
     * @param time   当前日期
     * @param before 前 n 个月
     */
    public static String getMonthAgo1(Date time, int before, SimpleDateFormat format_date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        cal.add(Calendar.MONTH, before);
        return format_date.format(cal.getTime());
    }

    public static String getWeek(String time) {
        // Empty input, or input not in yyyy-MM-dd, returns "".
        if (TextUtils.isEmpty(time)) return "";
        try {
            Date date = FORMAT2.parse(time);
            return getWeek(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getWeek(Date time) {
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so subtracting 1 indexes weeks
        // directly; e.g. Wednesday (4) → 3 → 星期三.
        int week_index = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        if (week_index < 0) {
            week_index = 0;
        }
        return weeks[week_index];
    }

    /**
     * 整数转时间格式
     */
    public static String int2FormatStr(int nSecond) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Example: 3725 → hour 1, lastn 125 → minute 2, second 5 → "01:02:05"; 125 takes the
        // under-an-hour branch → "00:02:05". Each field is padded to two digits, while hours of
        // 100 or more print in full.
        int lastn = nSecond % 3600;  //用小时取余，剩余的是最后小时内分和秒
        if (nSecond >= 3600) {
            hour = nSecond / 3600;
            if (lastn != 0) {
                if (lastn >= 60) {
                    minute = lastn / 60;
                    second = lastn % 60;
                    if (second == 0) {
                        second = 0;
                    }
                } else {
                    minute = 0;
                    second = lastn;
                }
            } else {
                minute = 0;
                second = 0;
            }
        } else {
            minute = nSecond / 60;
            second = nSecond % 60;
            if (second == 0) {
                second = 0;
            }
        }
        return (hour < 10 ? "0" + hour : hour)
                + ":" + (minute < 10 ? "0" + minute : minute)
                + ":" + (second < 10 ? "0" + second : second);
    }

    /**
     * @Description 获取上月
     */
    public static String getLastMonth() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");//获取年月
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Day is set to 1 before stepping back a month so a day like the 31st cannot spill into
        // the following month; in January, MONTH −1 rolls back to December of the previous year
        // because Calendar is lenient.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);//上个月
        String protectDate = format.format(calendar.getTime());
        // The result is written to the error log on every call.
        MLog.e("TimeUtil", "转换之后的日期：：" + protectDate);
        return protectDate;
    }


    /**
     * 传入String 获取年月和日
     */
    public static String getYearAndMonthDay(String Mdate) {
        if (TextUtils.isEmpty(Mdate)) {
            return "";
        }
        // Input must match yyyy-MM-dd HH:mm:ss; the date part is reformatted through FORMAT2, with
        // "" for empty or unparsable input.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//日期格式
        //定义最终传递的参数
        String firstday = "";
        try {
            Date ndate = format.parse(Mdate);
            firstday = FORMAT2.format(ndate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return firstday;
    }

    /**
     * 传入String 获取年月
     */
    public static String getYearAndMonth(String Mdate) {
        if (TextUtils.isEmpty(Mdate)) {
            return "";
        }
        // Same parse as getYearAndMonthDay, but the output keeps only yyyy-MM.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//日期格式
        //定义最终传递的参数
        String firstday = "";
        try {
            Date ndate = format.parse(Mdate);
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM");
            firstday = dateFormatter.format(ndate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return firstday;
    }


    /**
     * 返回本月的结束时间
     *
     * @param Mdate 指定时间格式为：yyyy-MM（2016-08）
     */
    public static String getCurrentYearMonthLastDay(String Mdate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");//日期格式

        //定义最终传递的参数
        String lastday = null;
        try {
            // Parsing yyyy-MM gives the first day of that month, and getActualMaximum then yields
            // its length, so a leap-year February ends on the 29th; an unparsable string returns
            // null.
            Date ndate = format.parse(Mdate);

            Calendar cale = Calendar.getInstance();
            cale.setTime(ndate);

            //设置为这个月的最后一天
            cale.set(Calendar.DAY_OF_MONTH,
                    cale.getActualMaximum(Calendar.DAY_OF_MONTH));
            //转换为 yyyy-MM-dd 日期格式
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

            lastday = dateFormatter.format(cale.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lastday;
    }

    /**
     * 获取两个日期之间相差的月份
     */
    public static long getDifferMonth(Date minDate, Date maxDate) {
        long diffMonth = 0;
        Calendar minCal = Calendar.getInstance();
        Calendar maxCal = Calendar.getInstance();
        minCal.setTime(minDate);
        maxCal.setTime(maxDate);
        int minYear = minCal.get(Calendar.YEAR);
        int maxYear = maxCal.get(Calendar.YEAR);
        // Same year: absolute gap between month fields, ignoring day and time. Across years:
        // months after minDate's month in its year, plus months up to and including maxDate's
        // month, plus 12 per full year between; e.g. November (10) and February (1) two years
        // later → 1 + 2 + 1·12 = 15.
        if (minYear == maxYear) {
            diffMonth = Math.abs(minCal.get(Calendar.MONTH) - maxCal.get(Calendar.MONTH));
        } else {
            //年份相差
            int maxYearMinusMinYear = Math.abs(maxYear - minYear - 1);
            int maxNum = 12 - (minCal.get(Calendar.MONTH) + 1);
            int minNum = maxCal.get(Calendar.MONTH) + 1;
            diffMonth = maxNum + minNum + maxYearMinusMinYear * 12;
        }
        return diffMonth;
    }

}
