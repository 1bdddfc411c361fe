/*
 * Loads the data behind the dispatch screen: vehicle locations, facility lists, fences linked to a
 * vehicle, and the fence list. Each request encodes the caller's HttpParams map with
 * ECodeUtils.encryptionCode and posts it to a URLs endpoint through Api.setSubscribe. Every result
 * goes to the view's single showResult method together with one of the string codes below, which
 * is how the view tells the responses apart. getCars and getFacilitys share one list of
 * subscriptions, and each call disposes all of them first, so a newer request of either kind
 * cancels any still-pending request of both kinds. The other four requests use a progress callback
 * with a dialog from the view and are not tracked.
 */
package com.obravik.home_module.ui.dispatch.presenter;

import android.content.Context;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.enclosure.FenceBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.request.FenceByVehBean;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务调度页面 Presenter
 */
public class DispatchPresenter extends BasePresenter<IDispatchContract.View> implements IDispatchContract.Presenter {
    /**
     * Result codes passed as the second argument of showResult. The first three are numeric
     * strings and the others are their own names, so all six differ.
     */
    public static final String codeCar = "1";
    public static final String codeFacility = "2";
    public static final String codeRail = "3";
    /**
     * Tags the repeated, dialog-free variants getCars and getFacilitys, so the view can handle
     * them apart from the codeCar and codeFacility loads of the same endpoints.
     */
    public static final String codeCars = "codeCars";
    public static final String codeFacilitys = "codeFacilitys";

    public static final String codeGetFenceByVeh = "codeGetFenceByVeh";
    /**
     * Subscriptions of getCars and getFacilitys requests that are still in flight. The list is
     * filled from onDisposable and emptied at the start of either method.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * The Context argument is neither stored nor used.
     */
    public DispatchPresenter(Context context) {
    }

    /**
     * Fetches vehicle locations once, with a dialog from getView().getDialog(false), and reports
     * them under codeCar. getView() is called here without the isViewAttached() check that the
     * callbacks use, so this is called while a view is attached.
     */
    @Override
    public void getCar(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().getVehLocation(URLs.VEH_LOCATION, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(false), new ProgressSubscriberCallBack<Response<List<CarLocationBean>>>() {
            @Override
            public void onSuccess(Response<List<CarLocationBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeCar);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            // Unlike onError, no toast is shown and the view receives an empty message.
            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }

    /**
     * Hits the same endpoint as getCar, but shows no dialog, cancels earlier tracked requests, and
     * reports under codeCars.
     */
    @Override
    public void getCars(HttpParams params) {
        // Every tracked subscription is disposed before the new request starts. An older response,
        // including one from getFacilitys, therefore cannot reach showResult after this newer
        // request has been made.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Clearing after disposal leaves only the request started below in the list. Without it,
        // disposed entries would pile up across calls.
        disposables.clear();
        Api.setSubscribe(Api.getInstance().getAPIService().getVehLocation(URLs.VEH_LOCATION, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<CarLocationBean>>>() {
            @Override
            public void onSuccess(Response<List<CarLocationBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeCars);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            // Registers this request's subscription so the next getCars or getFacilitys call can
            // cancel it. super runs first so the base callback still receives it.
            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }
        });
    }

    @Override
    public void getFacility(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().queryFacility(URLs.FACILITY_LIST, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(false), new ProgressSubscriberCallBack<Response<List<FacilityInfoBean>>>() {
            @Override
            public void onSuccess(Response<List<FacilityInfoBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeFacility);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }



    /**
     * Facility-list counterpart of getCars: it shows no dialog, cancels every pending tracked
     * request first, and reports under codeFacilitys.
     */
    @Override
    public void getFacilitys(HttpParams params) {
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        Api.setSubscribe(Api.getInstance().getAPIService().queryFacility(URLs.FACILITY_LIST, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<FacilityInfoBean>>>() {
            @Override
            public void onSuccess(Response<List<FacilityInfoBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeFacilitys);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }
        });
    }

    /**
     * Requests the fences linked to a vehicle and reports them under codeGetFenceByVeh. Unlike
     * getCar and getFacility, it uses the no-argument getView().getDialog().
     */
    @Override
    public void getFenceByVeh(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().getFenceByVeh(URLs.GET_FENCE_BY_VEH, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<FenceByVehBean>>>() {
            @Override
            public void onSuccess(Response<List<FenceByVehBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeGetFenceByVeh);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }

    /**
     * Loads the fence list from URLs.FENCE_LIST and reports it under codeRail, with the
     * no-argument dialog.
     */
    @Override
    public void getRail(HttpParams params) {
        Api.setSubscribe(Api.getInstance().getAPIService().getFenceList(URLs.FENCE_LIST, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<FenceBean>>>() {
            @Override
            public void onSuccess(Response<List<FenceBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, codeRail);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError(e.getDisplayMessage());
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showError("");
                }
            }
        });
    }
}
