/*
 * Runs the report screen's network requests. Each method builds an HttpParams for one URLs
 * endpoint, adds any caller parameters, encodes the map with ECodeUtils and subscribes to the
 * matching HttpService call. Results go to the attached view through showResult, often paired with
 * the caller's uuid so the view can match a result to its request. Errors become a toast, and for
 * most calls also a showError. Every call except the facility query shows the view's progress
 * dialog; the facility query cancels its own earlier subscriptions through the disposables list,
 * so only the newest query can deliver.
 */
package com.obravik.home_module.ui.reportmod.presenter;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.garbage.SelectCollectionTypeBean;
import com.obravik.network_library.model.garbage.SelectGarbageTypeBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ReportModPresenter extends BasePresenter<IReportModContract.View> implements IReportModContract.Presenter {
    /**
     * Obtained once from the Api singleton in the constructor and shared by every request method
     * here.
     */
    HttpService service;
    /**
     * Filled only by the facility query's onDisposable; queryFacilitys disposes each entry and
     * empties the list before starting a new query.
     */
    private List<Disposable> disposables;

    public ReportModPresenter() {
        this.service = Api.getInstance().getAPIService();
        this.disposables = new ArrayList<>();
    }

    @Override
    public void queryFacilitys(Map<String, Object> map, String uuid) {
        // Cancel every facility query still in flight, so a slow earlier response cannot overwrite
        // this newer one; clearing afterwards leaves the list holding only subscriptions made from
        // here on.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();

        HttpParams params = new HttpParams(URLs.GET_CPL_URL);
        // Caller entries are copied in after the endpoint params, so any caller key equal to one
        // HttpParams already holds replaces it.
        params.getMap().putAll(map);
        // Subscribes without a progress dialog, unlike the other requests here.
        Api.setSubscribe(service.queryFacility(URLs.GET_CPL_URL, ECodeUtils.encryptionCode(params.getMap())), new
                SubscriberCallBack<Response<List<FacilityInfoBean>>>() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (isViewAttached()) {
                            ToastUtils.show(apiException.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        super.onDisposable(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Response<List<FacilityInfoBean>> response) {
                        if (isViewAttached()) {
                            // The uuid captured from the call is handed back unchanged with the
                            // facility list.
                            getView().showResult(response.module, uuid);
                        }
                    }
                });
    }

    @Override
    public void uploadPhotos(List<MultipartBody.Part> partList, String uuid) {
        HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
        // The only added parameter is a fixed module type; the encoded map is then turned into a
        // JSON string by Gson and sent as the authorization argument alongside the file parts.
        params.getMap().put("moduleType", "carModule");
        String authorization = new Gson().toJson(ECodeUtils.encryptionCode(params.getMap()));
        // Goes through Apis rather than Api, with the view's dialog shown while the upload runs.
        Apis.setSubscribe(service.getFileList(URLs.UPLOADFILE_URL, partList, authorization), getView()
                .getDialog(), new ProgressSubscriberCallBack<Response<List<UploadBean>>>() {
            @Override
            public void onError(ApiException apiException) {
                ToastUtils.show(apiException.getDisplayMessage());
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<UploadBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, uuid);
                }

            }
        });
    }

    @Override
    public void selectCollectionTypeList(final String uuid) {
        // Nothing is added beyond what HttpParams holds for this endpoint before encoding.
        HttpParams params = new HttpParams(URLs.GET_SCTL_URL);
        Api.setSubscribe(service.selectCollectionTypeList(URLs.GET_SCTL_URL, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<SelectCollectionTypeBean>>>() {
            @Override
            public void onError(ApiException apiException) {
                if (isViewAttached()) {
                    ToastUtils.show(apiException.getDisplayMessage());
                    // The same message is both toasted and forwarded to showError.
                    getView().showError(apiException.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<SelectCollectionTypeBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, uuid);
                }
            }
        });
    }

    @Override
    public void selectGarbageTypeList(final String uuid) {
        HttpParams params = new HttpParams(URLs.GET_SGTL_URL);
        Api.setSubscribe(service.selectGarbageTypeList(URLs.GET_SGTL_URL, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<SelectGarbageTypeBean>>>() {
            @Override
            public void onError(ApiException apiException) {
                if (isViewAttached()) {
                    ToastUtils.show(apiException.getDisplayMessage());
                    getView().showError(apiException.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<List<SelectGarbageTypeBean>> listResponse) {
                if (isViewAttached()) {
                    getView().showResult(listResponse.module, uuid);
                }
            }
        });
    }

    @Override
    public void smallEqptStart() {
        // Like the two type-list calls, sends only the endpoint's own params and shows the dialog
        // while running.
        HttpParams params = new HttpParams(URLs.GET_SMALL_ES);
        Api.setSubscribe(service.smallEqptStart(URLs.GET_SMALL_ES, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException apiException) {
                if (isViewAttached()) {
                    ToastUtils.show(apiException.getDisplayMessage());
                    getView().showError(apiException.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    // No uuid goes with this result, so the view gets the bare module object.
                    getView().showResult(response.module);
                }
            }
        });
    }

    @Override
    public void addGarbageCollection(Map<String, Object> map) {
        HttpParams params = new HttpParams(URLs.GET_AGC_URL);
        // Caller fields are merged in before encoding, replacing any equal keys already in the
        // params map.
        params.getMap().putAll(map);
        Api.setSubscribe(service.addGarbageCollection(URLs.GET_AGC_URL, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException apiException) {
                if (isViewAttached()) {
                    ToastUtils.show(apiException.getDisplayMessage());
                    getView().showError(apiException.getDisplayMessage());
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                if (isViewAttached()) {
                    // As with smallEqptStart, only the module is passed on, without a tag.
                    getView().showResult(response.module);
                }
            }
        });
    }

}
