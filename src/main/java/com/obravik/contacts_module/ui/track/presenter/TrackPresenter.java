/*
 * Presenter for the track screen that turns each view request into one encoded HTTP call and
 * routes the reply back to the view. Every method copies the caller's parameters into HttpParams
 * built for the endpoint URL, passes the map through ECodeUtils.encryptionCode, and subscribes via
 * Api.setSubscribe with a callback that first checks isViewAttached, so replies arriving after the
 * view detaches are dropped. Results reach the view through overloaded showResult calls, and the
 * second argument (taskId, type or a fixed getVehTrajectorys) tells the view which request a
 * payload belongs to. The shared state is the service and the list of vehicle-search
 * subscriptions, which getCarInfo cancels before starting a new search.
 */
package com.obravik.contacts_module.ui.track.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarTrackToBean;
import com.obravik.network_library.model.SearchCarBean;
import com.obravik.network_library.model.location.GetWorkGridBean;
import com.obravik.network_library.model.navigation.TaskPlanLineBean;
import com.obravik.network_library.model.track.EmpTrackBean;
import com.obravik.network_library.model.track.TrackCarInfoBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrackPresenter extends BasePresenter<ITrackContract.View> implements ITrackContract.Presenter {

    /**
     * Fetched once in the constructor and protected so subclasses reuse it; getEmpTrack and
     * getEmpWorkGridList fetch the service from Api again instead of using this field.
     */
    protected HttpService service;

    /**
     * Disposables of vehicle searches started by getCarInfo, added when each subscription hands
     * over its Disposable and emptied at the start of the next search.
     */
    private List<Disposable> disposables;

    public TrackPresenter() {
        service = Api.getInstance().getAPIService();
        disposables = new ArrayList<>();
    }

    @Override
    public void getEmpTrack(HttpParams params, String taskId) {

        // Uses a progress callback bound to the view's dialog, fetched from the view when the
        // request starts, and handles only onError and onSuccess; params already arrive as
        // HttpParams, so they are encoded as given.
        Api.setSubscribe(Api.getInstance().getAPIService().getEmpTrack(URLs.GET_EMP_TRACK,
                ECodeUtils.encryptionCode(params.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<EmpTrackBean>>>() {
                    @Override
                    public void onError(ApiException exception) {
                        if (isViewAttached()) {
                            ToastUtils.show(exception.getDisplayMessage());
                            getView().showError(exception.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<EmpTrackBean>> response) {
                        if (isViewAttached()) {
                            // taskId is handed back unchanged, so the view receives it alongside
                            // the employee track list.
                            getView().showResult(response.module, taskId);
                        }
                    }
                });
    }

    @Override
    public void getEmpWorkGridList(Map map, String type) {

        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams httpParams = new HttpParams(type);
        // Caller entries are copied over the map, so any entry the HttpParams constructor added
        // under the same key is replaced.
        httpParams.getMap().putAll(map);
        // A null dialog is passed here, unlike getEmpTrack and getVehicleTaskPlanLine, which pass
        // the view's dialog.
        Api.setSubscribe(apiService.getEmpWorkGridList(type, ECodeUtils.encryptionCode(httpParams.getMap())),
                null,
                new ProgressSubscriberCallBack<Response<List<GetWorkGridBean>>>() {
                    @Override
                    public void onError(ApiException exception) {
                        if (isViewAttached()) {
                            ToastUtils.show(exception.getDisplayMessage());
                            getView().showError(exception.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GetWorkGridBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, type);
                        }
                    }
                });
    }

    /**
     * Same endpoint and reply type as getVehTrajectorys; this one calls the untagged showResult,
     * while getVehTrajectorys tags its result.
     */
    @Override
    public void getVehTrajectory(Map<String, Object> map) {

        final String url = URLs.VEH_TJT;
        HttpParams params = new HttpParams(url);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getVehTrajectory(url, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<List<TrackCarInfoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    // onFailure has no exception to read, so the view is told with an empty
                    // message and no toast.
                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<TrackCarInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module);
                        }
                    }
                });
    }

    /**
     * Pairs with getVehTrajectoryPluss: the same VEH_TP request, but here the result goes to the
     * untagged showResult.
     */
    @Override
    public void getVehTrajectoryPlus(Map<String, Object> params, String type) {
        final String url = URLs.VEH_TP;
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getVehTrajectoryPlus(url, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<CarTrackToBean>>() {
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
                    public void onSuccess(Response<CarTrackToBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module);
                        }
                    }
                });
    }

    /**
     * Identical request to getVehTrajectoryPlus; the fixed tag getVehTrajectorys makes the view
     * receive this trajectory under the same tag as getVehTrajectorys results.
     */
    @Override
    public void getVehTrajectoryPluss(Map<String, Object> params, String type) {
        final String url = URLs.VEH_TP;
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getVehTrajectoryPlus(url, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<CarTrackToBean>>() {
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
                    public void onSuccess(Response<CarTrackToBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module,"getVehTrajectorys");
                        }
                    }
                });
    }

    /**
     * Cancels every earlier search before issuing a new one, so only the latest search can deliver
     * a result; e.g. two quick calls with taskIds A then B dispose A's subscription, and when B
     * replies, only B reaches showResult.
     */
    @Override
    public void getCarInfo(Map<String, Object> params, final String taskId) {
        /*清除请求*/
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        // Cleared after the loop so each Disposable is disposed once and, until the next call, the
        // list holds only the search started below.
        disposables.clear();


        final String url = URLs.VEH_SEARCH;
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getVehSearch(url, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<SearchCarBean>>>() {
                    @Override
                    public void onDisposable(Disposable d) {
                        super.onDisposable(d);
                        disposables.add(d);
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
                    public void onSuccess(Response<List<SearchCarBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, taskId);
                        }
                    }
                });
    }

    /**
     * Tagged twin of getVehTrajectory: the same VEH_TJT request, with showResult given
     * getVehTrajectorys so the view can tell it apart from the untagged result.
     */
    @Override
    public void getVehTrajectorys(Map<String, Object> params) {
        final String url = URLs.VEH_TJT;
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getVehTrajectory(url, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<TrackCarInfoBean>>>() {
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
                    public void onSuccess(Response<List<TrackCarInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module,"getVehTrajectorys");
                        }
                    }
                });
    }

    /**
     * Uses the view's dialog and a progress callback; type comes back with the TaskPlanLineBean so
     * the view knows which plan-line request answered.
     */
    @Override
    public void getVehicleTaskPlanLine(Map<String, Object> params, String type) {
        final String url = URLs.VEH_TASK_LINE;
        HttpParams httpParams = new HttpParams(url);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getVehicleTaskPlanLine(url, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<TaskPlanLineBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<TaskPlanLineBean> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, type);
                        }
                    }
                });

    }
}
