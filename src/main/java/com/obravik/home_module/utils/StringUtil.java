package com.obravik.home_module.utils;

import android.text.TextUtils;

import com.obravik.network_library.model.home.HomeTopItemBean;

import java.util.List;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * Joins the values of a home top card into one line, separated by " | ". Empty values are
     * skipped; a null or empty list gives "".
     */
    public static String getString(List<HomeTopItemBean> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (HomeTopItemBean item : list) {
                if (item == null || TextUtils.isEmpty(item.getValue())) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(" | ");
                }
                builder.append(item.getValue());
            }
        }
        return builder.toString();
    }
}
