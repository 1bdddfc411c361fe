/*
 * Turns an AMap location error code into a Chinese toast message and shows it at once. Nothing is
 * returned.
 */
package com.obravik.common_library.widgets.amap.location;

import toast.ToastUtils;

public class LocationErrorCode {

    // 错误码列表
    public static void onErrorCode(int errCode) {
        if (errCode == 1) {
            ToastUtils.show("请对定位传递的参数进行非空判断!");
        } else if (errCode == 2) {
            ToastUtils.show("定位失败，由于仅扫描到单个wifi，且没有基站信息!");
        } else if (errCode == 3) {
            ToastUtils.show("获取到的定位请求参数为空!");
        } else if (errCode == 4) {
            ToastUtils.show("请检查设备网络是否通畅!");
        } else if (errCode == 5) {
            ToastUtils.show("请求被恶意劫持，定位结果解析失败!");
        } else if (errCode == 6) {
            ToastUtils.show("定位服务返回定位失败!");
        } else if (errCode == 7) {
            ToastUtils.show("KEY鉴权失败!");
        } else if (errCode == 8) {
            ToastUtils.show("Android Exception常规错误!");
        } else if (errCode == 9) {
            ToastUtils.show("定位初始化时出现异常，请重新启动定位!");
        } else if (errCode == 10) {
            ToastUtils.show("APSService定位服务未配置!");
        } else if (errCode == 11) {
            ToastUtils.show("请检查是否安装SIM卡，设备很有可能连入了伪基站网络!");
        } else if (errCode == 12) {
            ToastUtils.show("缺少定位权限，请在设备的设置中开启app的定位权限!");
        } else if (errCode == 13) {
            ToastUtils.show("定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用!");
        } else if (errCode == 14) {
            ToastUtils.show("GPS 定位失败，由于设备当前GPS状态差!");
        } else if (errCode == 15) {
            ToastUtils.show("定位结果被模拟导致定位失败!");
        } else if (errCode == 16) {
            ToastUtils.show("当前POI检索条件、行政区划检索条件下，无可用地理围栏!");
        } else if (errCode == 18) {
            ToastUtils.show("定位失败，由于手机WIFI功能被关闭同时设置为飞行模式!");
        } else if (errCode == 19) {
            ToastUtils.show("定位失败，由于手机没插sim卡且WIFI功能被关闭!");
        } else {
            ToastUtils.show("位置信息获取失败!");
        }
    }

}
