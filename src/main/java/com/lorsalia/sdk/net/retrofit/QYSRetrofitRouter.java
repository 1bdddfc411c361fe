/*
 * Retrofit implementation of the seal operations. The constructor builds one OkHttpClient, with
 * 30-second timeouts and two interceptors, and creates the QYSICoreServiceApi from it. Each method
 * passes the api a url made of Host.get(mContext) plus a fixed path. It maps the response to a
 * typed Body with JsonFunction, does the work on the IO scheduler and delivers results on the
 * Android main thread. The two photo uploads build the same multipart map and differ only in how
 * the image part's body is made.
 */
package com.lorsalia.sdk.net.retrofit;

import io.reactivex.Observable;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lorsalia.sdk.net.QYSRouter;
import com.lorsalia.sdk.net.model.SealAuthResponse;
import com.lorsalia.sdk.net.retrofit.api.QYSICoreServiceApi;
import com.lorsalia.sdk.net.retrofit.constant.Body;
import com.lorsalia.sdk.net.retrofit.constant.Host;
import com.lorsalia.sdk.net.retrofit.util.JsonFunction;
import com.lorsalia.sdk.net.retrofit.util.ProgressRequestBody;
import com.lorsalia.sdk.net.retrofit.util.QYSCommonHeaderInterceptor;
import com.lorsalia.sdk.net.retrofit.util.TimeoutInterceptor;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class QYSRetrofitRouter extends QYSRouter {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private Context mContext;
    private Retrofit mRetrofit;
    private QYSICoreServiceApi mCoreServiceApi;

    /**
     * 30 * 1000 = 30000, passed with TimeUnit.MILLISECONDS, which gives 30 seconds for connect,
     * read and write.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 30 * 1000;
    public static final int DEFAULT_READ_TIMEOUT = 30 * 1000;
    public static final int DEFAULT_WRITE_TIMEOUT = 30 * 1000;

    public QYSRetrofitRouter(Context context) {

        mContext = context;

        // Application interceptors run in the order they are added, so TimeoutInterceptor sees
        // each request before QYSCommonHeaderInterceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(new TimeoutInterceptor())
                .addInterceptor(new QYSCommonHeaderInterceptor(context))
                .build();

        mRetrofit = new Retrofit.Builder()
                .baseUrl("https://www.seal-platform.example/")
                //ScalarsConverterFactory的支持将泛型转换成字符串形式
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();

        mCoreServiceApi = mRetrofit.create(QYSICoreServiceApi.class);

    }

    /**
     * 获取用章授权
     */
    @Override
    public Observable<Body<SealAuthResponse>> getSealUseAuth(String applyId,
                                                             String sealStgId,
                                                             String sharedKey,
                                                             String signature) {
        // The Host prefix is concatenated directly with the path, so it must end with its own
        // slash.
        String url = Host.get(mContext) + "seal/apply/auth";
        Log.d("url", url);

        // An anonymous TypeToken subclass keeps the full generic type Body<SealAuthResponse>,
        // which a plain class literal would erase.
        Type type = new TypeToken<Body<SealAuthResponse>>() {
        }.getType();

        // Runs the request on the IO scheduler and maps it there, then hands the result to
        // subscribers on the main thread.
        return mCoreServiceApi.getSealUseAuth(url, applyId, sealStgId, sharedKey, signature)
                .map(new JsonFunction<Body<SealAuthResponse>>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 通知完成盖章
     */
    @Override
    public Observable<Body> sendSealComplete(String applyId, String sealAuthId) {
        String url = Host.get(mContext) + "seal/apply/complete";
        Log.d("url", url);
        Type type = new TypeToken<Body>() {
        }.getType();

        // The first argument is passed straight through as the api's first value.
        return mCoreServiceApi.sendSealComplete(url, applyId, sealAuthId)
                .map(new JsonFunction<Body>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 通知盖章过程的长按
     */
    @Override
    public Observable<Body> sendSealLongPress(String sealAuthId) {
        String url = Host.get(mContext) + "seal/apply/long/press";
        Log.d("url", url);
        Type type = new TypeToken<Body>() {
        }.getType();

        return mCoreServiceApi.sendSealLongPress(url, sealAuthId)
                .map(new JsonFunction<Body>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param filePath 照片地址
     */
    @Override
    public Observable<Body> sendSealPhotoBack(String applyId, String filePath) {
        String url = Host.get(mContext) + "seal/apply/images";
        Log.d("url", url);
        Type type = new TypeToken<Body>() {
        }.getType();

        Map<String, RequestBody> requestBodyMap = new HashMap<>();

        // The id goes as a plain-text part under the name "sealAuthId".
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), applyId);
        requestBodyMap.put("sealAuthId", requestBody);

        File file = new File(filePath);

        // If the path points to no file, the request still goes out but carries only the
        // sealAuthId part.
        if (file.exists()) {
            requestBodyMap.put("images\"; filename=\"" + file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
        }

        return mCoreServiceApi.sendSealPhotoBack(url, requestBodyMap)
                .map(new JsonFunction<Body>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Body> sendSealUseLog(String sealStgId, int sealEvent) {
        String url = Host.get(mContext) + "seal/apply/use/logs";
        Log.d("url", url);
        Type type = new TypeToken<Body>() {
        }.getType();

        return mCoreServiceApi.sendSealUseLog(url, sealStgId, sealEvent)
                .map(new JsonFunction<Body>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param file          照片文件
     * @param requestBody   可监听上传进度的RequestBody
     */
    @Override
    public Observable<Body> sendSealPhotoBack(String applyId, File file, ProgressRequestBody requestBody) {
        String url = Host.get(mContext) + "seal/apply/images";
        Log.d("url", url);
        Type type = new TypeToken<Body>() {
        }.getType();

        Map<String, RequestBody> requestBodyMap = new HashMap<>();

        RequestBody authId = RequestBody.create(MediaType.parse("text/plain"), applyId);
        requestBodyMap.put("sealAuthId", authId);

        // Here the file is only checked and used for its name; the bytes sent are whatever
        // requestBody writes, so it must wrap the same file for progress to match.
        if (file.exists()) {
            requestBodyMap.put("images\"; filename=\"" + file.getName(), requestBody);
        }

        return mCoreServiceApi.sendSealPhotoBack(url, requestBodyMap)
                .map(new JsonFunction<Body>(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
