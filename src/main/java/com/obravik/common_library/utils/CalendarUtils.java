/*
 * Keeps one recurring reminder event in the system calendar through the CalendarContract content
 * provider. It finds or creates a local calendar account for the app, inserts an event under the
 * fixed id eventId with an alert reminder at the start time, and finds or deletes that event by
 * the same id. updateCalendar replaces an existing event on a background thread with one that
 * repeats on the given dates, and it saves the version in Storage when the insert succeeds. Of
 * these paths, only isHaveEvent checks the calendar permission.
 */
package com.obravik.common_library.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.permission.PermissionUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * description:日历日报
 */
public class CalendarUtils {
    private static Uri calendarsUri = CalendarContract.Calendars.CONTENT_URI;
    private static Uri eventsUri = CalendarContract.Events.CONTENT_URI;
    private static String CALENDARS_NAME = "掌上环卫";
    private static String CALENDARS_ACCOUNT_NAME = "掌上环卫";
    private static String CALENDARS_ACCOUNT_TYPE = "掌上环卫";
    private static String CALENDARS_DISPLAY_NAME = "掌上环卫日报提醒";
    /**
     * This fixed id is written as _ID into each inserted event and is used to find and delete it,
     * so every insert, lookup and delete here targets the same single event.
     */
    public static Long eventId = 78658545245L;

    //添加日历账户
    private static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues values = new ContentValues();
        // 日历账户名称，可以自定义
        values.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        // 日历账户显示的名称
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        // 用来标识账户类型
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        // 日历账户的名称，这个显示的是日历列表中的名称
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        // 日历账户的可见性
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        // 日历账户的日历颜色
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        // 用户在账户中拥有的访问权限
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        // 日历账户是否跟设备账户同步
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // 日历账户的时区
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        // 对 calendar owner 属性的本地覆盖
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        // 接受者是否可以修改日历提醒
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        // The provider accepts the insert of a calendar only from a sync adapter. For that reason
        // the URI carries CALLER_IS_SYNCADAPTER together with the same account name and type that
        // are in the values. The method returns the new row id, or -1 when the insert returns
        // null.
        Uri localContentUri = calendarsUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE).build();
        Uri insert = context.getContentResolver().insert(localContentUri, values);
        return insert == null ? -1 : ContentUris.parseId(insert);
    }

    //检查日历账户，如果没有就添加
    public static int checkAndAddCalendarAccounts(Context context) {
        // Looks the account up, adds it if it is missing, then looks it up again so the id always
        // comes from the same query. It returns -1 if either step fails.
        int oldId = checkCalendarAccounts(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                return checkCalendarAccounts(context);
            } else {
                return -1;
            }
        }
    }

    //检查账户信息
    private static int checkCalendarAccounts(Context context) {
        // Queries only this app's own calendar account, sorted by access level ascending.
        Cursor cursor = context.getContentResolver().query(calendarsUri,
                null,
                CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE},
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " ASC ");
        if (null == cursor) {
            if (null != cursor) cursor.close();
            return -1;
        }
        try {
            // Rows are sorted by access level ascending, so the last row holds the highest level
            // among this account's calendars.
            int count = cursor.getCount();
            if (count > 0) {
                // Last row means highest access level among this app's calendars.
                cursor.moveToLast();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes the event by the fixed id. It clears the stored work-calendar version whatever the
     * result, so Storage no longer holds a version for the removed event.
     */
    public static boolean deleteEvent(Context context) {
        Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
        int rows = context.getContentResolver().delete(deleteUri, null, null);
        Storage.getInstance().setWorkCalendarVersion("");
        if (rows == -1) {
            return false;
        }
        return true;

    }

    /**
     * Takes startTime unchanged as DTSTART. The duration is (endTime - startMillis) / 1000
     * seconds, so a start at 9:00 and an end at 9:30 give "PT1800S". The event repeats weekly from
     * Monday to Friday in the Asia/Shanghai time zone.
     */
    public static boolean insertEvent(Context context, String title, String description,
                                      long startTime, long endTime) {
        //可以为自己的程序设置日历账户
        int calId = checkAndAddCalendarAccounts(context);
        if (calId < 0) {
            return false;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startTime);
        Date date = cal.getTime();
        final long startMillis = date.getTime();
        final long endMillis = startMillis + 10 * 60 * 1000;
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, description);
        values.put(CalendarContract.Events.CALENDAR_ID, calId);
        //事件id
        values.put(CalendarContract.Events._ID, eventId);
        //事件开始建时间
        values.put(CalendarContract.Events.DTSTART, startMillis);
        //持续时间
        values.put(CalendarContract.Events.DURATION, "PT" + (endTime - startMillis) / 1000 + "S");
        values.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");
        values.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY;BYDAY=MO,TU,WE,TH,FR");

        // If the event insert fails, the method returns before adding a reminder. If only the
        // reminder insert fails, the event stays in place and false is returned.
        Uri uri = context.getContentResolver().insert(eventsUri, values);
        if (uri == null) {
            return false;
        }

        // add reminder for the event
        ContentValues reminders = new ContentValues();
        // The reminder is tied to the id that the provider returned in the URI, with an alert at 0
        // minutes before the start.
        reminders.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
        // 提前时间
        reminders.put(CalendarContract.Reminders.MINUTES, 0);
        reminders.put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
        );
        uri = context.getContentResolver().insert(
                CalendarContract.Reminders.CONTENT_URI, reminders
        );
        if (uri == null) {
            return false;
        }
        return true;

    }

    //是否有事件
    public static boolean isHaveEvent(Context context) {
        // Returns false with no context or without the calendar permission; the permission is
        // checked against the application context.
        if (context == null) {
            return false;
        }
        if (!PermissionUtil.hasPermission(Utils.getApp(), PermissionData.Group.CALENDAR)) {
            return false;
        }
        // Reads all events from all calendars and scans for an _ID equal to eventId. It returns
        // true on the first match, and the cursor is always closed in finally.
        Cursor eventCursor = context.getContentResolver().query(eventsUri, null, null, null, null);
        if (null == eventCursor) {
            if (eventCursor != null) {
                eventCursor.close();
            }
            return false;
        }
        try {
            int count = eventCursor.getCount();
            if (count > 0) {
                while (eventCursor.moveToNext()) {
                    long event = eventCursor.getLong(eventCursor.getColumnIndexOrThrow(CalendarContract.Events._ID));
                    MLog.e("是否注册了：：：" + event);
                    if (event == eventId) {
                        MLog.e("该事件已经注册了");
                        return true;
                    }
                }
            }
            return false;
        } finally {
            eventCursor.close();
        }
    }

    /**
     * Works only for a non-empty list and only when the event already exists, so with no existing
     * event nothing is inserted. deleteEvent clears the stored version first, so a failed insert
     * leaves the version empty. Exceptions on the thread are caught and ignored.
     */
    public static void updateCalendar(Context mContext, List<String> dateList, String version) {
        if (CollectionUtils.isNotEmpty(dateList)) {
            //更新
            new Thread(() -> {
                try {
                    boolean haveEvent = isHaveEvent(mContext);
                    if (haveEvent) {
                        deleteEvent(mContext);
                        if (insertEvent(mContext, dateList)) {
                            Storage.getInstance().setWorkCalendarVersion(version);
                        }
                    }
                }catch (Exception e){

                }

            }).start();
        }
    }

    /**
     * Builds a single daily event that falls only on the listed days. The list returned by
     * DateUtils.yymmdds2Days is used as day-of-year numbers in BYYEARDAY, and an empty result
     * returns false.
     */
    public static boolean insertEvent(Context context, List<String> dateList) {
        //可以为自己的程序设置日历账户
        int calId = checkAndAddCalendarAccounts(context);
        if (calId < 0) {
            return false;
        }
        //转化日期
        List<Integer> datesList = DateUtils.yymmdds2Days(dateList);
        if (CollectionUtils.isEmpty(datesList)) {
            return false;
        }
        //小米或一加手机，日期减一天
        if (RomUtils.isXiaomi() || RomUtils.isOppo() && RomUtils.isOneplus()) {
            List<Integer> newDatesList = new ArrayList<>();
            for (int i = 0; i < datesList.size(); i++) {
                if (datesList.get(i) - 1 > 0) {
                    newDatesList.add(datesList.get(i) - 1);
                }
            }
            datesList = newDatesList;
        }

        // The start is January 1 of the current year at 17:30:00 local time, keeping the current
        // milliseconds. The recurrence rule then selects the actual days from that start.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_YEAR, 1);
        cal.set(Calendar.HOUR_OF_DAY, 17);
        cal.set(Calendar.MINUTE, 30);
        cal.set(Calendar.SECOND, 0);
        Date date = cal.getTime();
        final long startMillis = date.getTime();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, "掌上环卫日报提醒");
        values.put(CalendarContract.Events.DESCRIPTION, "掌上环卫提醒您别忘了今天的日报哦^_^");
        values.put(CalendarContract.Events.CALENDAR_ID, calId);
        //事件id唯一值
        values.put(CalendarContract.Events._ID, eventId);
        //事件开始建时间
        values.put(CalendarContract.Events.DTSTART, startMillis);
        //持续时间
        values.put(CalendarContract.Events.DURATION, "PT0H30M");
        //事件时区
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        //事件回顾规则
        StringBuilder stringBuilder = new StringBuilder();
        // For days [5, 6, 9] this builds "FREQ=DAILY;COUNT=3;BYYEARDAY=5,6,9". COUNT equals the
        // number of listed days, so the series ends after the last one.
        stringBuilder.append("FREQ=DAILY;");
        //频率：每天

        stringBuilder
                .append("COUNT=")
                //重复次数:datesList.size()
                .append(datesList.size())
                //年份里面的第几天:datesList
                .append(";BYYEARDAY=")
        ;
        for (int i = 0; i < datesList.size(); i++) {
            if (i != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(datesList.get(i));
        }

        values.put(CalendarContract.Events.RRULE, stringBuilder.toString());

        Uri uri = context.getContentResolver().insert(eventsUri, values);
        if (uri == null) {
            return false;
        }

        // add reminder for the event
        ContentValues reminders = new ContentValues();
        // The reminder links to the id the provider returned and alerts at 17:30 on each day the
        // event occurs.
        reminders.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
        // 提前时间
        reminders.put(CalendarContract.Reminders.MINUTES, 0);
        reminders.put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
        );
        uri = context.getContentResolver().insert(
                CalendarContract.Reminders.CONTENT_URI, reminders
        );
        if (uri == null) {
            return false;
        }
        return true;

    }
}
