/*
 * Sends asynchronous HTTP GET and JSON POST requests through one lazily built OkHttp client with
 * 60-second connect and read timeouts. Results reach the caller's Callback on OkHttp's own
 * threads, not the calling thread.
 */
package com.obravik.common_library.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络请求工具类
 */

public class NetUtils {
    /**
     * Built once by getInstance and then shared by every request.
     */
    private static OkHttpClient client = null;

    private NetUtils() {
    }

    public static void doGet(String url, Callback callback) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        getInstance().newCall(request).enqueue(callback);
    }

    public static void doPost(String url, String data, Callback callback) {
        String mediaType = "application/json; charset=utf-8";
        // data is sent as the raw request body, and the charset in the media type decides how the
        // string is encoded.
        RequestBody body = RequestBody.create(MediaType.parse(mediaType), data);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        getInstance().newCall(request).enqueue(callback);
    }

    public static OkHttpClient getInstance() {
        if (client == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two clients.
            synchronized (NetUtils.class) {
                if (client == null) {
                    // The bare client serves only as a template: newBuilder copies its defaults,
                    // and only the copy with the timeouts is kept.
                    OkHttpClient okHttpClient = new OkHttpClient();
                    client = okHttpClient.newBuilder()
                            .connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
