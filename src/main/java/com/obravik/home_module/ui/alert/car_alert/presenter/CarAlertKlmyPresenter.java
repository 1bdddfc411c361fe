/*
 * Alarm presenter that sends every request through the single JSON-transmit URL instead of a
 * separate endpoint per call. Each method places a remote method path and the caller's map,
 * serialized to JSON by fastjson, into HttpParams. It encrypts that map with ECodeUtils and
 * subscribes through Api.setSubscribe using the service inherited from CarAlertPresenter.
 * Successful responses go to the view's showResult together with the caller's tag string, so one
 * view can tell the replies apart. Errors show a toast and, in most methods, also call showError.
 * Every callback checks isViewAttached first, so a reply that arrives after the view has detached
 * is dropped.
 */
package com.obravik.home_module.ui.alert.car_alert.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.AlarmDetail;
import com.obravik.network_library.model.enclosure.FenceBean;
import com.obravik.network_library.model.home.alert.BatchHandleAlarmBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.Map;

public class CarAlertKlmyPresenter extends CarAlertPresenter{
    public CarAlertKlmyPresenter(Context context) {
        super(context);
    }


    @Override
    public void addAlarmFeedback(Map map,String typeTag) {
        // The same transmit URL builds the params and is passed again to the service call; the
        // methodName entry selects the remote operation.
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName","/addAlarmFeedback.do");
        httpParams.put("param", JSON.toJSONString(map));
        // The whole parameter map is encrypted before sending, and the view's dialog is shown as
        // progress while the request runs.
        Api.setSubscribe(service.addAlarmFeedback(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<String>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    // After the toast has shown the message, showError receives an empty string so
                    // the view still gets the failure signal.
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<String> data) {
                if (isViewAttached()) {
                    // typeTag lets the view tell this feedback result apart from other results
                    // sent to showResult.
                    getView().showResult(data.module, typeTag);
                }
            }
        });
    }

    @Override
    public void checkBatchHandleAlarm(Map map, String type) {
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName","/appCheckBatchHandleAlarm.do");
        httpParams.put("param",JSON.toJSONString(map));
        Api.setSubscribe(service.checkBatchHandleAlarm(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<BatchHandleAlarmBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<BatchHandleAlarmBean> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, type);
                }
            }
        });
    }

    @Override
    public void getFenceByAlarm(Map<String, Object> map,String sourceType) {
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName","/getFenceByAlarm.do");
        httpParams.put("param",JSON.toJSONString(map));
        Api.setSubscribe(service.getFenceLists(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<FenceBean>>() {
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<FenceBean> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, sourceType);
                }
            }

            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void getManYiAlarmDetail(Map map, boolean isShowLoading,String type) {
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName","/getGarbageAlarmDetail.do");
        httpParams.put("param",JSON.toJSONString(map));
        // Same service call and AlarmDetail type as getNewAlarmDetail, but with a different remote
        // method. When isShowLoading is false, a null dialog is passed, so no progress dialog
        // appears.
        Api.setSubscribe(service.getNewAlarmDetail(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())), isShowLoading?getView().getDialog():null, new ProgressSubscriberCallBack<Response<AlarmDetail>>() {

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<AlarmDetail> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, type);
                }
            }

            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void getNewAlarmDetail(Map map, String type) {
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName","/getNewAlarmDetail.do");
        httpParams.put("param",JSON.toJSONString(map));
        // Always shows the progress dialog; errors both show a toast and reach the view's
        // showError.
        Api.setSubscribe(service.getNewAlarmDetail(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<AlarmDetail>>() {

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<AlarmDetail> data) {
                if (isViewAttached()) {
                    getView().showResult(data.module, type);
                }
            }

            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                    getView().showError(ex.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void updateAlarmRead(Map map, String type) {
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName","/updateAlarmRead.do");
        httpParams.put("param",JSON.toJSONString(map));
        // Uses the plain SubscriberCallBack with no dialog, so marking an alarm read shows no
        // progress. Failures only show a toast.
        Api.setSubscribe(service.updateAlarmRead(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> data) {
                        if (isViewAttached()) {
                            getView().showResult(data.module, type);
                        }
                    }
                });
    }

}
