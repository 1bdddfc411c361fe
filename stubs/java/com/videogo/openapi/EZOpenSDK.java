/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): the SDK's entry. It keeps the
 * app key and token it is given, hands out players that play nothing (EZPlayer), and finds no
 * recordings on any device.
 */
package com.videogo.openapi;

import android.app.Application;
import android.content.Context;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZAccessToken;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EZOpenSDK {
    public static String API_URL;
    public static String WEB_URL;

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();
    private String appKey;
    private String accessToken;

    public static boolean initLib(Context context, String appKey) {
        BaseAPI.mApplication = (Application) context.getApplicationContext();
        INSTANCE.appKey = appKey;
        return true;
    }

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZAccessToken getEZAccessToken() {
        return new EZAccessToken(accessToken);
    }

    public EZPlayer createPlayer(String deviceSerial, int channelNo) {
        return new EZPlayer(deviceSerial, channelNo);
    }

    public boolean setVideoLevel(String deviceSerial, int channelNo, int level) throws BaseException {
        return true;
    }

    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int channelNo, Calendar start, Calendar end) throws BaseException {
        return new ArrayList<>();
    }
}
