/*
 * Stand-in for AMap's location SDK (com.amap.api:location, see AMapLocationClient): the state of
 * the device's GPS when a fix was taken.
 */
package com.amap.api.location;

public class AMapLocationQualityReport {

    public static final int GPS_STATUS_OK = 0;
    public static final int GPS_STATUS_NOGPSPROVIDER = 1;
    public static final int GPS_STATUS_OFF = 2;

    private int gpsStatus = GPS_STATUS_OK;

    void setGpsStatus(int gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public int getGPSStatus() {
        return gpsStatus;
    }

    public String getAdviseMessage() {
        switch (gpsStatus) {
            case GPS_STATUS_NOGPSPROVIDER:
                return "设备没有GPS定位";
            case GPS_STATUS_OFF:
                return "GPS定位已关闭，请打开GPS定位";
            default:
                return "";
        }
    }
}
