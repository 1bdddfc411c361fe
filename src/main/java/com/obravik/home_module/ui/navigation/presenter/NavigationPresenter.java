/*
 * Fetches navigation data (a driver's vehicle list, the facility list, today's trajectory and a
 * vehicle's planned task line) and delivers each result to the attached view. All four methods
 * follow one pattern: build HttpParams for the endpoint URL, add the caller's headMap entries,
 * pass the map through ECodeUtils.encryptionCode, and subscribe through Api.setSubscribe with the
 * view's dialog. Results reach showResult with the caller's tag unchanged, so one view can tell
 * several responses apart; errors are toasted and sent to showError.
 */
package com.obravik.home_module.ui.navigation.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.navigation.TaskPlanLineBean;
import com.obravik.network_library.model.navigation.TodayTraBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

public class NavigationPresenter extends BasePresenter<INavigationContract.View> implements
        INavigationContract.Presenter {

    /**
     * Package-private and set once in the constructor; every request method reuses it.
     */
    HttpService service;

    public NavigationPresenter() {
        service = Api.getInstance().getAPIService();
    }

    @Override
    public void getDriverVehList(Map<String, Object> headMap, String tag) {
        HttpParams httpParams = new HttpParams(URLs.GET_DRIVER_VEH_LIST);
        // headMap supplies the request fields; it is merged into the parameter map before
        // encoding, so it must be fully populated at call time.
        httpParams.getMap().putAll(headMap);
        // getView().getDialog() is evaluated when the request is made, so the view must be
        // attached at the moment of the call.
        Api.setSubscribe(service.getDriverVehList(URLs.GET_DRIVER_VEH_LIST, ECodeUtils.encryptionCode(httpParams.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<List<DriverVehListBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Checked because the response is asynchronous and the view may have
                        // detached; the message is both toasted and passed on.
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
                    public void onSuccess(Response<List<DriverVehListBean>> response) {
                        if (isViewAttached()) {
                            // response.module is the payload and the tag is exactly the one passed
                            // in, e.g. a call tagged "vehList" comes back as showResult(list,
                            // "vehList").
                            getView().showResult(response.module, tag);
                        }
                    }
                });
    }

    @Override
    public void getFacilityList(Map<String, Object> headMap, String tag) {
        HttpParams httpParams = new HttpParams(URLs.FACILITY_LIST);
        httpParams.getMap().putAll(headMap);
        Api.setSubscribe(service.queryFacility(URLs.FACILITY_LIST, ECodeUtils.encryptionCode(httpParams.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<List<FacilityInfoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<FacilityInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, tag);
                        }
                    }
                });
    }

    @Override
    public void getTodayTrajectory(Map<String, Object> headMap, String tag) {
        HttpParams httpParams = new HttpParams(URLs.TODAY_TT);
        httpParams.getMap().putAll(headMap);
        // Same flow, with a single TodayTraBean as the payload instead of a list.
        Api.setSubscribe(service.getTodayTrajectory(URLs.TODAY_TT, ECodeUtils.encryptionCode(httpParams.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<TodayTraBean>>() {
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
                    public void onSuccess(Response<TodayTraBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, tag);
                        }
                    }
                });
    }

    @Override
    public void getVehicleTaskPlanLine(Map<String, Object> headMap, String tag) {
        HttpParams httpParams = new HttpParams(URLs.VEH_TASK_LINE);
        httpParams.getMap().putAll(headMap);
        // The task-line request returns one TaskPlanLineBean; its error, failure and success
        // handling mirror getDriverVehList.
        Api.setSubscribe(service.getVehicleTaskPlanLine(URLs.VEH_TASK_LINE, ECodeUtils.encryptionCode(httpParams.getMap()))
                , getView().getDialog(), new ProgressSubscriberCallBack<Response<TaskPlanLineBean>>() {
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
                    public void onSuccess(Response<TaskPlanLineBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, tag);
                        }
                    }
                });
    }
}
