/*
 * Lazily created process-wide holder for the OkHttp client and the two executors used by the HTTP
 * callbacks. init stores the context, builds a fresh client and creates the work and main
 * executors. getHttpClient builds a client on first use if init has not run, but the executors
 * stay null until init.
 */
package com.hikvision.cloud.sdk.http;

import android.content.Context;

import com.hikvision.cloud.sdk.util.LogUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * @Description 网络请求管理器
 */

public class HttpManager {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    // 用于发起网络请求
    private OkHttpClient mOkHttpClient;
    // 运行在子线程的线程池
    private Executor mWorkExecutor;
    // 运行在主线程的线程池
    private Executor mMainExecutor;

    private Context mContext;

    private static HttpManager mHttpManager;

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static HttpManager getInstance() {
        if (mHttpManager == null) {
            synchronized (HttpManager.class) {
                if (mHttpManager == null) {
                    mHttpManager = new HttpManager();
                }
            }
        }
        return mHttpManager;
    }

    private OkHttpClient newHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 网络请求日志拦截器
        HttpLoggingInterceptor httpLogInterceptor = new HttpLoggingInterceptor();
        // 日志输出等级
        if (LogUtils.isDebugMode()) {
            httpLogInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            httpLogInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        // Connect and read timeouts are 15 seconds each.
        builder.connectTimeout(15000, TimeUnit.MILLISECONDS)
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLogInterceptor);

        return builder.build();
    }

    /**
     * 网络请求客户端
     */
    public OkHttpClient getHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = newHttpClient();
        }
        return mOkHttpClient;
    }

    /**
     * 主线程线程池，返回数据使用该线池可以省略线程转换
     */
    public Executor getMainExecutor() {
        return mMainExecutor;
    }

    /**
     * 工作线程线程池
     */
    public Executor getWorkExecutor() {
        return mWorkExecutor;
    }

    public void init(Context context) {
        this.mContext = context;
        // Calling init again replaces the existing client and executors with new ones.
        mOkHttpClient = newHttpClient();
        mWorkExecutor = new WorkExecutor();
        mMainExecutor = new MainExecutor();
    }

}
