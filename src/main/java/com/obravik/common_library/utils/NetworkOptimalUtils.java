/*
 * Caches response strings in a SharedPreferences file named network_cache, keyed by the URL with
 * slashes replaced by underscores, so a screen can reuse an earlier result. Callers store with
 * putUrlPostData and read with getUrlPostData, or with getUrlDataIsTime, which returns cached data
 * only between 7:00 and 9:00 and null otherwise. Nothing expires entries; clearCache removes all
 * of them at once.
 */
package com.obravik.common_library.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 网络优化类，缓存请求回来的结果，当下次进入时间范围内就直接取缓存
 */

public class NetworkOptimalUtils {
    private static NetworkOptimalUtils instance;
    /**
     * One SPUtils store that every put, get and clear in this class shares.
     */
    private SPUtils networkCacheSP = SPUtils.getInstance("network_cache");
    private static final String START_TIME = "7:00"; // 开始时间
    private static final String END_TIME = "9:00"; // 结束时间

    public static NetworkOptimalUtils getInstance() {
        if (instance == null) {
            instance = new NetworkOptimalUtils();
        }
        return instance;
    }

    /**
     * 清除网络缓存
     */
    public void clearCache() {
        if (networkCacheSP != null) {
            networkCacheSP.clear();
        }
    }

    /**
     * 获取本地指定网络数据(满足条件才能取)，此方法得到的有可能为空
     * @param url
     * @return
     */
    public String getUrlDataIsTime(String url) {
        String data = null;
        // Outside the window the cache is ignored and null is returned, even when data is stored.
        if (isContainsTime()) {
            data = getUrlPostData(url);
        }
        return data;
    }

    /**
     * 获取本地指定网络数据
     *
     * @param url
     * @return
     */
    public String getUrlPostData(String url) {
        String data = null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Example: /api/home/list becomes _api_home_list. putUrlPostData uses the same mapping, so
        // the keys line up.
        String key = url.replaceAll("/", "_");
        if (networkCacheSP != null) {
            data = networkCacheSP.getString(key);
        }
        return data;
    }

    /**
     * 当前时间判断是否再开始时间和结束时间范围内
     *
     * @return true 是 false 否
     */
    public boolean isContainsTime() {
        try {
            //当前时间
            DateFormat sdf = new SimpleDateFormat("HH:mm");
            // Formatting and then parsing keeps only hours and minutes, so all three times fall on
            // the same date and compare by clock time alone.
            Date currentTime = sdf.parse(sdf.format(new Date()));
            //开始时间
            Date beginTime = sdf.parse(START_TIME);
            //结束时间
            Date endTime = sdf.parse(END_TIME);
            Calendar date = Calendar.getInstance();
            date.setTime(currentTime);
            Calendar begin = Calendar.getInstance();
            begin.setTime(beginTime);
            Calendar end = Calendar.getInstance();
            end.setTime(endTime);
            // Both bounds are exclusive: exactly 7:00 and exactly 9:00 give false, while 8:30
            // gives true. Since seconds are dropped, 7:00:59 also counts as 7:00 and gives false.
            if (date.before(end) && date.after(begin)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 存储本地指定网络数据
     *
     * @param url
     * @param data
     */
    public void putUrlPostData(String url, String data) {
        // Empty data is not stored, so a later read cannot tell an empty response from a missing
        // one.
        if (TextUtils.isEmpty(url)
                || TextUtils.isEmpty(data)) {
            return;
        }
        String key = url.replaceAll("/", "_");
        if (networkCacheSP != null) {
            networkCacheSP.put(key, data);
        }
    }

}
