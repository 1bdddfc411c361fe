/*
 * Declares a second, smaller Retrofit service; several of its methods match HttpService ones in
 * name, parameters and reply type (getFacilityTypeCount, getSupplierInfoList, getVehEquipment and
 * others), so either service yields the same reply shape. Retrofit builds the implementation from
 * these annotations at run time, and calling a method only prepares the request, which is sent
 * when the returned Observable is subscribed.
 */
package com.obravik.network_library.request;

import com.obravik.network_library.model.CarTabCountBean;
import com.obravik.network_library.model.FacilityTabCountBean;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.carinfo.CarYunBean;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.facility.FacilityTypeBean;
import com.obravik.network_library.model.login.SmsBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.manage.SupplierInfoListBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.response.Response;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit service of the manage, log-in and web screens. Like HttpService, every call is a POST
 * to the path its caller passes, with the parameters that ECodeUtils.encryptionCode encoded as the
 * query; uploads send the encoded parameters, as JSON text, under authCode.
 */
public interface ApiService {

    /**
     * Response<Object> leaves the payload untyped, so this fits any path whose data the caller
     * does not map to a bean.
     */
    @POST
    Observable<Response<Object>> post(@Url String url, @QueryMap Map<String, String> params);

    /**
     * addFacility, deleteFacility and editFacility differ only in name; the url the caller passes
     * alone decides which endpoint is hit.
     */
    @POST
    Observable<Response<Object>> addFacility(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<Object>> deleteFacility(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<Object>> editCar(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<Object>> editFacility(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to one CarInfoBean, the same class getVehList returns as rows, so detail and
     * list share one model.
     */
    @POST
    Observable<Response<CarInfoBean>> getApplyDetail(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<List<PeopleInfoBean>>> getEmployeeInfo(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<List<FacilityTabCountBean>>> getFacilityTypeCount(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Like getSalaryApproveHtml, the reply is one SingleStringBean rather than a list.
     */
    @POST
    Observable<Response<SingleStringBean>> getQualityTaskDetailHtml(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<SingleStringBean>> getSalaryApproveHtml(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<List<SupplierInfoListBean>>> getSupplierInfoList(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<VehEquipmentBean>> getVehEquipment(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<List<CarInfoBean>>> getVehList(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<CarTabCountBean>> getVehStatusCount(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<List<SubsystemBean>>> getVehSubsystemList(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<CarYunBean>> getYunVehInfo(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<List<FacilityInfoBean>>> queryFacility(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<List<FacilityTypeBean>>> queryFacilityType(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Yields CarGroupBean rows, the same shape as HttpService.getVehGroup.
     */
    @POST
    Observable<Response<List<CarGroupBean>>> queryTeam(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<Object>> requestActivation(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Maps the data to SmsBean, the type HttpService.getSms also uses.
     */
    @POST
    Observable<Response<SmsBean>> requestSms(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<Response<Object>> upCar(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Sends one file part; a null file leaves the multipart body with no parts, which OkHttp
     * rejects with IllegalStateException, and a null authCode is left out of the query.
     */
    @Multipart
    @POST
    Observable<Response<List<UploadBean>>> uploadPhoto(@Url String url, @Part MultipartBody.Part file, @Query("authCode") String authCode);

    /**
     * Adds each element of files as its own part in list order; an empty or null list leaves no
     * parts and fails the same way as uploadPhoto with a null file.
     */
    @Multipart
    @POST
    Observable<Response<List<UploadBean>>> uploadPhotos(@Url String url, @Part List<MultipartBody.Part> files, @Query("authCode") String authCode);
}
