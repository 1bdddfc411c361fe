/*
 * Implements the order-manager requests against HttpService. Each method builds HttpParams from
 * the tag and merges in any caller map. It then encrypts the parameters with
 * ECodeUtils.encryptionCode and hands the service call to Api.setSubscribe (Apis.setSubscribe for
 * uploads), together with an optional loading dialog and a callback. On success the callback
 * passes response.module to showResult along with the same tag; on error it shows the
 * ApiException's display message as a toast. Every callback checks isViewAttached first, because
 * the response can arrive after the view has gone.
 */
package com.obravik.home_module.ui.ordermanager.presenter;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.SingleStringBean;
import com.obravik.network_library.model.home.taskOrder.GetSnowWorkEventBean;
import com.obravik.network_library.model.home.taskOrder.GetSnowWorkEventSelectBean;
import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class OrderManagerPresenter extends BasePresenter<IOrderManagerContract.View> implements IOrderManagerContract.Presenter {
    /**
     * Fetched once in the constructor and used by every request method except uploadPhotos, which
     * looks up its own.
     */
    private HttpService service;

    public OrderManagerPresenter() {
        service = Api.getInstance().getAPIService();
    }

    @Override
    public void addUserBindVeh(Map map, String tag, boolean isShowDialog) {
        // The tag goes both into HttpParams and, as the first argument, into the service call.
        // Caller entries are merged before encryptionCode runs, so they are part of the encrypted
        // payload; where a key is already present, putAll keeps the caller's value.
        HttpParams params = new HttpParams(tag);
        params.getMap().putAll(map);
        // A dialog is requested only when a view is present and isShowDialog is true; otherwise
        // null is passed and the request runs without one.
        Api.setSubscribe(service.addUserBindVeh(tag, ECodeUtils.encryptionCode(params.getMap())), getView() != null && isShowDialog ?
                        getView().getDialog("加载中...") : null,
                new ProgressSubscriberCallBack<Response<GetUserBindVehBean>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<GetUserBindVehBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, tag);
                        }
                    }
                });
    }

    @Override
    public void getSnowWorkEventList(Map map, String tag, boolean isShowDialog) {
        // Returns before building anything when there is no view, so no request is sent. Because
        // of this early return, the dialog lookup below can call getView() without a further
        // check.
        if (null == getView()) {
            return;
        }
        HttpParams params = new HttpParams(tag);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getSnowWorkEventList(tag, ECodeUtils.encryptionCode(params.getMap())), isShowDialog ? getView().getDialog("加载中...") : null,
                new ProgressSubscriberCallBack<Response<List<GetSnowWorkEventBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        if (isViewAttached()) {
                            ToastUtils.show(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GetSnowWorkEventBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, tag);
                        }
                    }
                });
    }

    @Override
    public void getSnowWorkEventSelect(String tag) {
        // No caller map here: the request carries only what HttpParams builds from the tag.
        // getView() is called without a null check, so the view must be attached when this is
        // called.
        HttpParams params = new HttpParams(tag);
        Api.setSubscribe(service.getSnowWorkEventSelect(tag, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<List<GetSnowWorkEventSelectBean>>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<GetSnowWorkEventSelectBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    @Override
    public void getSnowWorkUnhandleCount(Map map, String tag) {
        HttpParams params = new HttpParams(tag);
        params.getMap().putAll(map);
        // Same precondition as getSnowWorkEventSelect, since the dialog comes straight from
        // getView(). The count arrives as a SingleStringBean under the caller's tag.
        Api.setSubscribe(service.getSnowWorkUnhandleCount(tag, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog("加载中..."), new ProgressSubscriberCallBack<Response<SingleStringBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<SingleStringBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    @Override
    public void getUserBindVeh(String tag) {
        HttpParams params = new HttpParams(tag);
        // Uses the no-argument getDialog(), while the other requests pass a loading message.
        Api.setSubscribe(service.getUserBindVeh(tag, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<GetUserBindVehBean>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<GetUserBindVehBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

    /**
     * 上传图片 ：Apis.setSubscribe
     */
    @Override
    public void uploadPhotos(List<MultipartBody.Part> parts, final String tag) {
        // A local service is looked up here, shadowing the field.
        HttpService service = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(tag);
        // Unlike the other requests, the encrypted parameters are serialized to a JSON string with
        // Gson. That string is sent as its own argument next to the multipart parts.
        String json = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        Apis.setSubscribe(service.getFileList(tag, parts, json), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException ex) {
                if (isViewAttached()) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }

            // Only uploadPhotos overrides onFailure, passing an empty message to showError so the
            // view can react. The other requests rely on the toast in onError alone.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, tag);
                }
            }
        });
    }

}
