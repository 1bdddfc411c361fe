/*
 * Builds the parameter map for one request. The constructor fills in the URL, login values from
 * the default SPUtils store and device values from the "Const" store, and each one defaults to an
 * empty string when absent. put then adds entries or overwrites existing ones.
 */
package com.obravik.base_library.utils;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数：创建时按接口地址放入公共参数(接口地址、登录凭证、当前项目、设备信息)，
 * 调用方再用 put 或 getMap().putAll 加入各自的参数，同名时调用方的值覆盖公共参数。
 */
public class HttpParams {

    private final Map<String, Object> map = new HashMap<>();

    public HttpParams(String url) {
        map.put("url", url);
        // 登录后由 Storage 写入
        SPUtils sp = SPUtils.getInstance();
        map.put("userToken", sp.getString("userToken", ""));
        map.put("accountId", sp.getString("accountId", ""));
        map.put("employerId", sp.getString("employerId", ""));
        map.put("projectId", sp.getString("projectId", ""));
        // 启动页写入的设备信息
        SPUtils device = SPUtils.getInstance("Const");
        map.put("versionName", device.getString("APP_VERSION_NAME", ""));
        map.put("versionCode", device.getString("APP_VERSION_CODE", ""));
        map.put("model", device.getString("APP_MODEL", ""));
        map.put("sdk", device.getString("APP_SDK", ""));
        map.put("imei", device.getString("APP_IMEI", ""));
        map.put("deviceUuid", device.getString("APP_DEVICE_UUID", ""));
        map.put("ip", device.getString("APP_IP", ""));
        // The only common value that is fixed in code rather than read from storage.
        map.put("platform", "android");
    }

    /**
     * Returns this so calls can be chained; a key the constructor already set is overwritten.
     */
    public HttpParams put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    public Object get(String key) {
        return map.get(key);
    }

    /**
     * Returns the live map, not a copy, so changes made through it are seen by get and by later
     * readers.
     */
    public Map<String, Object> getMap() {
        return map;
    }
}
