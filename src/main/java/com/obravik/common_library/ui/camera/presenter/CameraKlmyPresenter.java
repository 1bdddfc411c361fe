/*
 * Sends photo uploads and list queries, then hands each result back to the attached view. Every
 * method builds an HttpParams map for its URL, passes that map through ECodeUtils.encryptionCode,
 * and subscribes the service call with Api.setSubscribe. Each result goes to showResult with a
 * type string chosen by the caller, so one view can tell which request answered. Paired methods
 * differ in whether they pass a dialog and in how failures reach the view.
 */
package com.obravik.common_library.ui.camera.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.UploadFileBean;
import com.obravik.network_library.model.work.WorkGroupListBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Overrides the parent's request methods with the endpoints used here; each callback checks
 * isViewAttached first, so a detached view is skipped.
 */
public class CameraKlmyPresenter extends CameraPresenter {

    public CameraKlmyPresenter(Context context) {
        super(context);
    }

    @Override
    public void uploadFileQuality(final MultipartBody.Part photo, HashMap<String, Object> hashMap, final String type) {
        // Each upload method reads this constant on its own, so moving the endpoint means editing
        // both methods.
        final String url = URLs.UPFQ_KLMY_URL;
        HttpParams params = new HttpParams(url);
        // The caller's entries are copied into the params map, and a key that is already present
        // takes the caller's value.
        params.getMap().putAll(hashMap);
        // The map is encrypted first, then turned into one JSON string that is sent beside the
        // photo part; the plain SubscriberCallBack takes no dialog.
        Api.setSubscribe(service.uploadFileQuality(url, photo, new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()))), new SubscriberCallBack<Response<List<UploadFileBean>>>() {
            @Override
            public void onSuccess(Response<List<UploadFileBean>> atBoxMountDetailListBeanResponse) {
                if (isViewAttached()) {
                    // module holds the UploadFileBean list, and type comes back unchanged so the
                    // view can match the result to its request.
                    getView().showResult(atBoxMountDetailListBeanResponse.module, type);
                }

            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // An error shows a toast and also sends uploadFileFailure, so the view gets
                    // the same tag for errors and failures.
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("uploadFileFailure");
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("uploadFileFailure");
                }
            }
        });
    }
    @Override
    public void uploadFileQualitys(final MultipartBody.Part photo, HashMap<String, Object> hashMap, final String type) {
        final String url = URLs.UPFQ_KLMY_URL;
        HttpParams params = new HttpParams(url);
        params.getMap().putAll(hashMap);
        // Makes the same request as uploadFileQuality but passes a dialog; getView() is used
        // directly to build it, so the view must be attached when this is called.
        Api.setSubscribe(service.uploadFileQuality(url, photo, new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()))), getView().getDialog("上传中..."),new ProgressSubscriberCallBack<Response<List<UploadFileBean>>>() {
            @Override
            public void onSuccess(Response<List<UploadFileBean>> atBoxMountDetailListBeanResponse) {
                if (isViewAttached()) {
                    getView().showResult(atBoxMountDetailListBeanResponse.module, type);
                }

            }

            @Override
            public void onError(ApiException e) {
                // Here an error only shows a toast, and showError with uploadFileFailure comes
                // from onFailure alone.
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("uploadFileFailure");
                }
            }
        });
    }

    @Override
    public void getQualityAreaList(final HashMap<String, Object> params, final String CallBackType) {
        final String url = URLs.HJWULIAN_JSON_TRANSMIT;
        HttpParams httpParams = new HttpParams(url);
        // The transmit endpoint picks the remote method by methodName, and param carries the
        // caller's map as a fastjson string; for a map with key a and value 1, param is {"a":1}.
        httpParams.put("methodName", "/getQualityAreaList.do");
        httpParams.put("param", JSON.toJSONString(params));
        // Unlike the uploads, the encrypted map goes to the service as it is, with no Gson step,
        // and the view's default dialog is passed in.
        Api.setSubscribe(service.getQualityAreaList(url, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityAreaBean>>>() {
            @Override
            public void onSuccess(Response<List<QualityAreaBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, CallBackType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }
    /**
     * Makes the same query as getQualityAreaList but passes no dialog, and it adds an onFailure
     * handler.
     */
    @Override
    public void getQualityAreaLists(final HashMap<String, Object> params, final String CallBackType) {
        final String url = URLs.HJWULIAN_JSON_TRANSMIT;
        HttpParams httpParams = new HttpParams(url);
        httpParams.put("methodName", "/getQualityAreaList.do");
        httpParams.put("param", JSON.toJSONString(params));
        Api.setSubscribe(service.getQualityAreaList(url, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<QualityAreaBean>>>() {
            @Override
            public void onSuccess(Response<List<QualityAreaBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, CallBackType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    // A failure reaches the view with an empty tag instead of uploadFileFailure.
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void getWorkGroupList(final HashMap<String, Object> params, final String CallBackType) {
        final String url = URLs.HJWULIAN_JSON_TRANSMIT;
        HttpParams httpParams = new HttpParams(url);
        // Follows the same transmit pattern with another remote method name; no dialog is passed,
        // and, as in getQualityAreaList, onFailure is not overridden.
        httpParams.put("methodName", "/getWorkGroupList.do");
        httpParams.put("param", JSON.toJSONString(params));
        Api.setSubscribe(service.getWorkGroupList(url, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<WorkGroupListBean>>>() {
            @Override
            public void onSuccess(Response<List<WorkGroupListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, CallBackType);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }
}
