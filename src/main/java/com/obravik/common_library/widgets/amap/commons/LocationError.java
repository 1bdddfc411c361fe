/*
 * Maps a location error code to a message for display: 0 gives a success text, and 1 to 16, 18 and
 * 19 each have their own text.
 */
package com.obravik.common_library.widgets.amap.commons;

/**
 * 高德定位错误码对应的说明文字
 */
public class LocationError {

    public static String errorMsg(int errCode) {
        switch (errCode) {
            case 0:
                return "定位成功";
            case 1:
                return "请对定位传递的参数进行非空判断!";
            case 2:
                return "定位失败，由于仅扫描到单个wifi，且没有基站信息!";
            case 3:
                return "获取到的定位请求参数为空!";
            case 4:
                return "请检查设备网络是否通畅!";
            case 5:
                return "请求被恶意劫持，定位结果解析失败!";
            case 6:
                return "定位服务返回定位失败!";
            case 7:
                return "KEY鉴权失败!";
            case 8:
                return "Android Exception常规错误!";
            case 9:
                return "定位初始化时出现异常，请重新启动定位!";
            case 10:
                return "APSService定位服务未配置!";
            case 11:
                return "请检查是否安装SIM卡，设备很有可能连入了伪基站网络!";
            case 12:
                return "缺少定位权限，请在设备的设置中开启app的定位权限!";
            case 13:
                return "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用!";
            case 14:
                return "GPS 定位失败，由于设备当前GPS状态差!";
            case 15:
                return "定位结果被模拟导致定位失败!";
            case 16:
                return "当前POI检索条件、行政区划检索条件下，无可用地理围栏!";
            case 18:
                return "定位失败，由于手机WIFI功能被关闭同时设置为飞行模式!";
            case 19:
                return "定位失败，由于手机没插sim卡且WIFI功能被关闭!";
            // Code 17, negative codes and anything above 19 all get this generic failure text;
            // every branch returns a literal, so the result is never null.
            default:
                return "位置信息获取失败!";
        }
    }
}
