/*
 * Holds request paths as constants and joins each one to a base address that is read at call time.
 */
package com.hikvision.cloud.sdk.cst;

/**
 * The paths of the cloud's and the video service's API, and the full addresses made from them.
 */
public final class ApiCst {
    public static final String EZVIZ_ACCOUNT_INFO = "/v1/ezviz/account/info";
    public static final String GET_VIDEO_INTERCOMCALL_STATUS = "/v1/estate/devices/intercom/callStatus";
    public static final String SEND_VIDEO_INTERCOMCALL_SIGNAL = "/v1/estate/devices/intercom/call";
    public static final String EVENT_PICK = "/v1/events/anonymous";
    public static final String EZVIZ_CLOUD_CONTROL_START = "/api/lapp/device/ptz/start";
    public static final String EZVIZ_CLOUD_CONTROL_STOP = "/api/lapp/device/ptz/stop";

    private ApiCst() {
    }

    public static String getCloudRequestUrl(String path) {
        return HConfigCst.Env.CLOUD_URL + path;
    }

    /**
     * Builds the address the same way, using EZ_URL as the base.
     */
    public static String getEZRequestUrl(String path) {
        return HConfigCst.Env.EZ_URL + path;
    }
}
