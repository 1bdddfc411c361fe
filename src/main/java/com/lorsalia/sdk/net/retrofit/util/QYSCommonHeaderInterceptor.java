/*
 * OkHttp interceptor that adds a zero cache max-age, an X-Client value of android and each header
 * held by the QYSHostConfig singleton to every request, then passes the rebuilt request on.
 * Because header() replaces rather than appends, a config header with the same name as one set
 * earlier wins.
 */
package com.lorsalia.sdk.net.retrofit.util;

import android.content.Context;

import com.lorsalia.sdk.config.QYSHostConfig;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class QYSCommonHeaderInterceptor implements Interceptor {
    /**
     * 参数
     */
    public static final String X_QYS_TIMESTAMP = "x-qys-timestamp"; //手机当前时间戳
    public static final String X_QYS_SIGNATURE = "x-qys-signature"; //签名
    public static final String X_QYS_ACCESSTOKEN = "x-qys-accesstoken"; //accessToken
    public static final String REQUEST_HEAD_ANDROID = "android";
    public static final String REQUEST_HEAD_CLIENT = "X-Client";

    /**
     * Stored from the constructor; intercept does not read it.
     */
    public Context mContext;

    public QYSCommonHeaderInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder request = original.newBuilder();
        request.header("Cache-Control", "max-age=" + 0);
        request.header(REQUEST_HEAD_CLIENT, REQUEST_HEAD_ANDROID);
        for (Map.Entry<String, String> entry : QYSHostConfig.getInstance().getHeader().entrySet()) {
            request.header(entry.getKey(), entry.getValue());
        }
        request.method(original.method(), original.body());
        return chain.proceed(request.build());
    }
}
