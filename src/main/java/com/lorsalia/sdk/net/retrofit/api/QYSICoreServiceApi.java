/*
 * Retrofit service for the seal-use endpoints; each call returns the raw response text as an
 * Observable<String>, and every method takes its whole endpoint through @Url, so the caller
 * chooses the address on each call.
 */
package com.lorsalia.sdk.net.retrofit.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface QYSICoreServiceApi {

    /**
     * 获取授权信息
     */
    @GET()
    Observable<String> getSealUseAuth(@Url String path, @Query("businessId") String businessId, @Query("deviceNo") String deviceNo, @Query("account") String account, @Query("sealId") String sealId);

    /**
     * 上报用印记录
     */
    @FormUrlEncoded
    @POST()
    Observable<String> sendSealUseLog(@Url String path, @Field("sealAuthId") String authId, @Field("leftCount") int leftCount);

    /**
     * 用印长按
     */
    @GET()
    Observable<String> sendSealLongPress(@Url String path, @Query("authId") String authId);

    /**
     * Reports the end of a seal use as a url-encoded form POST carrying the business id and the
     * seal authorization id.
     */
    @FormUrlEncoded
    @POST()
    Observable<String> sendSealComplete(@Url String path, @Field("businessId") String businessId, @Field("sealAuthId") String sealAuthId);

    /**
     * 图片上传并回传
     */
    @Multipart
    @POST()
    Observable<String> sendSealPhotoBack(@Url String path, @PartMap() Map<String, RequestBody> params);

}
