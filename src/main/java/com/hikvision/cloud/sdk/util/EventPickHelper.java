/*
 * Builds one anonymous event from a stream's device, channel, kind and played time. It wraps the
 * event with the app's package name, the system version and today's date, then posts it as JSON to
 * the cloud's event path. The request goes asynchronously through the shared HTTP client. A
 * network failure is only logged, and a reply is closed unread, so the caller never gets a result.
 */
package com.hikvision.cloud.sdk.util;

import android.os.Build;

import com.google.gson.Gson;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.cst.ApiCst;
import com.hikvision.cloud.sdk.data.AnonymousEventReq;
import com.hikvision.cloud.sdk.data.EventEnvInfo;
import com.hikvision.cloud.sdk.http.HttpManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Reports to the cloud how long a stream played (live or playback), as an anonymous usage event.
 */
public final class EventPickHelper {
    private static final EventPickHelper INSTANCE = new EventPickHelper();

    private EventPickHelper() {
    }

    public static EventPickHelper getInstance() {
        return INSTANCE;
    }

    /**
     * time is stored twice: as the body's rt and as the streamTime entry in biz, so 30000 also
     * becomes the string "30000".
     */
    public void streamEventPick(String deviceSerial, int channelNo, boolean backPlay, long time) {
        AnonymousEventReq.EventBody body = new AnonymousEventReq.EventBody();
        body.setDeviceSerial(deviceSerial);
        body.setDeviceCameraNo(String.valueOf(channelNo));
        body.setEty(backPlay ? "playback" : "realplay");
        // et is taken at the moment of reporting, not when the stream started.
        body.setEt(System.currentTimeMillis());
        body.setRt(time);
        body.setTermType("android");
        Map<String, String> biz = new HashMap<>();
        biz.put("streamTime", String.valueOf(time));
        body.setBiz(biz);

        AnonymousEventReq req = new AnonymousEventReq();
        // Before init has stored the application context, the package name falls back to an empty
        // string instead of throwing.
        String packageName = CloudOpenSDK.getInstance().getApplicationContext() == null ? ""
                : CloudOpenSDK.getInstance().getApplicationContext().getPackageName();
        req.setClientCode(packageName);
        req.setEnvInfo(new EventEnvInfo("android", Build.VERSION.RELEASE, packageName, ""));
        req.setDataList(Collections.singletonList(body));
        // Formats the date as year-month-day in the device's default time zone.
        req.setDateStr(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));

        Request request = new Request.Builder()
                .url(ApiCst.getCloudRequestUrl(ApiCst.EVENT_PICK))
                .post(RequestBody.create(HttpManager.JSON_MEDIA_TYPE, new Gson().toJson(req)))
                .build();
        HttpManager.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only transport failures reach here, and they are logged at error level whether
                // or not debug mode is on.
                LogUtils.error("event pick: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing frees the connection. The status is not checked, so an event the server
                // rejects goes unreported.
                response.close();
            }
        });
    }
}
