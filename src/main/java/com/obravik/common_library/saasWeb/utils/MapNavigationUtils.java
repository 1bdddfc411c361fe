/*
 * Provides a singleton with one entry point, mapNav. It checks lon, lat and address in that order,
 * shows a toast and stops at the first empty one, and otherwise opens NavigationDialog so the user
 * can choose a map app. A null context does nothing and shows no toast.
 */
package com.obravik.common_library.saasWeb.utils;

import android.content.Context;
import android.text.TextUtils;

import com.obravik.common_library.saasWeb.dialog.NavigationDialog;

import toast.ToastUtils;

/**
 * 跳转到地图相关页面
 */
public final class MapNavigationUtils {

    public static final MapNavigationUtils INSTANCE = new MapNavigationUtils();
    
    private MapNavigationUtils(){}

    /**
     * 跳转到地图，打开导航
     * @param context 上下文
     * @param lon longitude 经度
     * @param lat latitude 纬度
     * @param address 目的地址
     */
    public final void mapNav(Context context, String lon, String lat, String address) {
        if (context != null){
            if (TextUtils.isEmpty(lon)) {
                ToastUtils.show("经度不能为空");
                return;
            }

            if (TextUtils.isEmpty(lat)) {
                ToastUtils.show("纬度不能为空");
                return;
            }

            if (TextUtils.isEmpty(address)) {
                ToastUtils.show("地址不能为空");
                return;
            }
            // NavigationDialog takes lat before lon, the reverse of this method's parameter order,
            // so the two are passed swapped here.
            new NavigationDialog(context,lat,lon,address).show();
        }
    }
}
