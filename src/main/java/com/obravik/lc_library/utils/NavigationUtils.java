/*
 * Scans installed packages for two known map apps. If any is found, it opens a NavigationDialog1
 * with their keys and the target coordinates and title; otherwise it shows a toast.
 */
package com.obravik.lc_library.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.common_library.widgets.dialog.NavigationDialog1;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取地图软件,并且弹出对话框来选取
 */
public class NavigationUtils {

    public static void navigationMap(final Context context, final double latitude, final double longitude,
                                     final String title) {
        try {
            List<String> navs = new ArrayList<>();
            List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < packageInfoList.size(); i++) {
                PackageInfo pn = packageInfoList.get(i);
                if (TextUtils.equals("com.autonavi.minimap", pn.packageName)) {
                    navs.add("amap");
                    // A package matched as amap cannot also match the Baidu name, so the second
                    // check is skipped.
                    continue;
                }
                if (TextUtils.equals("com.baidu.BaiduMap", pn.packageName)) {
                    navs.add("baidu");
                }
            }

            // Keys follow installed-package order; with none found, no dialog is built.
            if (CollectionUtils.isEmpty(navs)) {
                ToastUtils.show("未找到地图软件!");
                return;
            }
            // The map values are set before show(). Any exception in the scan or the dialog is
            // swallowed, so in that case nothing is shown at all.
            NavigationDialog1 dialog = new NavigationDialog1(context, navs);
            dialog.setMapValue(latitude, longitude, title);
            dialog.show();
        } catch (Exception e) {
        }
    }


}
