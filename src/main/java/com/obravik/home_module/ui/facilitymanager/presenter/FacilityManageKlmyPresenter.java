/*
 * Sends facility requests to the backend and hands each response to the attached view together
 * with a code that tells the view which request it answers. Most methods build an HttpParams map
 * on the JSON transmit URL with a methodName and, where needed, a JSON-encoded param string. They
 * then pass the map through ECodeUtils.encryptionCode and subscribe with Api. Every callback first
 * checks isViewAttached, so a response that arrives after the view is gone is dropped. The
 * facility list request also carries a sequence number, so only the most recent call reaches the
 * view.
 */
package com.obravik.home_module.ui.facilitymanager.presenter;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.FacilityTabCountBean;
import com.obravik.network_library.model.common.CarHouseSysDicBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.facility.FacilityTypeBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.response.Response;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import toast.ToastUtils;

public class FacilityManageKlmyPresenter extends FacilityManagePresenter {

    /**
     * Counter bumped by each queryFacilitys call; callbacks compare their captured value against
     * it to ignore stale responses.
     */
    private int facilityListSeq;

    @Override
    public void getFacilityTypeCount(HashMap<String, Object> parmap) {
        String url = URLs.HJWULIAN_JSON_TRANSMIT;
        //参数工具类
        HttpParams httpParams = new HttpParams(url);
        httpParams.put("methodName", "/getFacilityTypeCount.do");
        HashMap<String, Object> param = parmap;
        httpParams.put("param", JSON.toJSONString(param));
        //数据接口订阅
        Api.setSubscribe(service.getFacilityTypeCount(url, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<FacilityTabCountBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // Errors are both toasted and passed to the view as message text.
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<FacilityTabCountBean>> t) {
                        if (isViewAttached()) {
                            getView().showResult(t.module, "codeFacilityTypeCount");
                        }
                    }
                });
    }

    @Override
    public void queryFacilityType(String code) {
        String url = URLs.HJWULIAN_JSON_TRANSMIT;
        //参数工具类
        HttpParams httpParams = new HttpParams(url);
        httpParams.put("methodName", "/getFacilityType.do");
        Api.setSubscribe(service.queryFacilityType(url, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<FacilityTypeBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<FacilityTypeBean>> t) {
                        if (isViewAttached()) {
                            getView().showResult(t.module, code);
                        }
                    }
                });
    }

    @Override
    public void queryFacilitys(HashMap<String, Object> parmap, boolean isDialog) {
        String url = URLs.HJWULIAN_JSON_TRANSMIT;
        //参数工具类
        HttpParams httpParams = new HttpParams(url);
        httpParams.put("methodName", "/getFacilityList.do");
        HashMap<String, Object> param = parmap;
        httpParams.put("param", JSON.toJSONString(param));
        // Example: two calls give seq 1 and then 2; if the first response arrives after the
        // second, 1 differs from the counter value 2 and that response is ignored, on success and
        // on error alike.
        final int seq = ++facilityListSeq;
        Api.setSubscribe(service.queryFacility(url, ECodeUtils.encryptionCode(httpParams.getMap())),
                isDialog ? getView().getDialog() : null, new ProgressSubscriberCallBack<Response<List<FacilityInfoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached() && seq == facilityListSeq) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<FacilityInfoBean>> t) {
                        if (isViewAttached() && seq == facilityListSeq) {
                            getView().showResult(t.module, codeFacilityList);
                        }
                    }
                });
    }

    @Override
    public void uploadPhotos(List<MultipartBody.Part> files, final String code) {
        HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
        // The upload parameters are not wrapped in a JSON param like the other calls: the
        // encrypted map is serialized with Gson and sent alongside the file parts through Apis.
        httpParams.getMap().put("moduleType", "klmyBiz");
        String param = new Gson().toJson(ECodeUtils.encryptionCode(httpParams.getMap()));
        Apis.setSubscribe(service.getFileList(URLs.UPLOADFILE_URL, files, param),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            // showError gets the caller's code rather than the message text, while
                            // the message itself is still toasted.
                            getView().showError(code);
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<UploadBean>> t) {
                        if (isViewAttached()) {
                            getView().showResult(t.module, code);
                        }
                    }
                });
    }

    @Override
    public void editFacility(HashMap<String, Object> parmap) {
        String url = URLs.FACILITY_EDIT_KLMY;
        //参数工具类
        HttpParams httpParams = new HttpParams(url);
        // The caller's entries go straight into the request map instead of into a JSON param
        // string, and are sent to the edit URL.
        httpParams.getMap().putAll(parmap);
        Api.setSubscribe(service.facilityEdit(url, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> t) {
                        if (isViewAttached()) {
                            getView().showResult(t.module, codeFacilityEdit);
                        }
                    }
                });
    }

    @Override
    public void getCarHouseSysDic(String params, String code) {
        String url = URLs.HJWULIAN_JSON_TRANSMIT;
        //参数工具类
        HttpParams httpParams = new HttpParams(url);
        HashMap<String, Object> hashMap = new HashMap<>();
        // The single argument is sent as the sdGroupid field of the param JSON, and no dialog is
        // shown.
        hashMap.put("sdGroupid", params);
        httpParams.put("methodName", "/appSelectSysDicList.do");
        httpParams.put("param", JSON.toJSONString(hashMap));
        Api.setSubscribe(service.getCarHouseSysDic(url, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<CarHouseSysDicBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures are only toasted; the view's showError is not called for this
                        // request.
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CarHouseSysDicBean>> t) {
                        if (isViewAttached()) {
                            getView().showResult(t.module, code);
                        }
                    }
                });
    }
}
