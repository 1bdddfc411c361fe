package com.obravik.common_library.web.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class WebUtils {

    /**
     * 获取整数的值，转化为int
     *
     * @param key key的名称
     * @return 对应key的值
     */
    public static int getIntValue(String params, String key) {
        JSONObject jsonObject = getParmas(params);
        String value = jsonObject.getString(key);
        int intValue = 0;
        try {
            intValue = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intValue;
    }

    /**
     * 获取参数
     *
     * @param parmas 参数
     * @return JSONObject
     */
    public static JSONObject getParmas(String parmas) {
        return JSON.parseObject(parmas);
    }


    /**
     * 获取key对应的值
     *
     * @param key key
     * @return 对应的值
     */
    public static String getValue(String parms, String key) {
        return getParmas(parms).getString(key);
    }

}
