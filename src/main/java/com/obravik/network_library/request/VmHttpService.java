/*
 * Declares Retrofit endpoints for the vehicle-management service. Every call is an HTTP POST whose
 * arguments travel as URL query parameters, not in a body. Each method returns an RxJava
 * Observable that emits the server's Response envelope wrapping the typed payload.
 */
package com.obravik.network_library.request;

import io.reactivex.Observable;

import com.obravik.network_library.model.VmReportBean;
import com.obravik.network_library.model.carinfo.CarWorkBean;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.vm.ChargingRecordBean;
import com.obravik.network_library.response.Response;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VmHttpService {
    //智能清扫概览
    @POST("appservice/intelligentSweepingOverview")
    Observable<Response<VmReportBean>> intelligentSweepingOverview();

    /**
     * Paged alarm list: current selects the page and rowCount its size. The server receives the
     * query keys alarmTypeId and keywords, not the Java parameter names.
     */
    @POST("appservice/getAlarmList")
    Observable<Response<List<CarInfoBean>>> getAlarmList(@Query("alarmTypeId") String sleepTypeId,
                                                         @Query("keywords") String searContent,
                                                         @Query("current") int current,
                                                         @Query("rowCount") int rowCount);

    //车辆作业
    @POST("appservice/vehWork")
    Observable<Response<CarWorkBean>> vehWork(@Query("vbiId") String vbiId);

    //车辆设备
    @POST("appservice/vehEquipment")
    Observable<Response<VehEquipmentBean>> vehEquipment(@Query("vbiId") String vbiId);

    /**
     * Toggles a follow mark, with isCancel sent as the text true or false; the payload is typed
     * Object because it is not mapped to a model.
     */
    @POST("appservice/addAttention")
    Observable<Response<Object>> addAttention(@Query("contentId") String contentId,
                                              @Query("contentType") String contentType,
                                              @Query("isCancel") boolean isCancel);

    /**
     * Paged like getAlarmList, with the page number and page size as its only parameters.
     */
    @POST("appservice/getChargingRecordsList")
    Observable<Response<List<ChargingRecordBean>>> getChargingRecordsList(@Query("current") int current,
                                                                            @Query("rowCount") int rowCount);

    /**
     * Vehicle list filtered by keywords and paged by current and rowCount.
     */
    @POST("appservice/getVehList")
    Observable<Response<List<CarInfoBean>>> getVehList(@Query("keywords") String keywords,
                                                       @Query("current") int current,
                                                       @Query("rowCount") int rowCount);

    //获取车型介绍地址
    @POST("appservice/getVehTypeIntroductionAddress")
    Observable<Response<HashMap<String, Object>>> getVehTypeIntroductionAddress(@Query("id") String texId);

    //获取萤石监控接口
    @POST("appservice/getYingshiByVehId")
    Observable<Response<HashMap<String, Object>>> getYingshiByVehId(@Query("vehId") String vehId);
}
