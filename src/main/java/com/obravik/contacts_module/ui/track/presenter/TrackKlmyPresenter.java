/*
 * Overrides three request methods of TrackPresenter so that vehicle search and trajectory calls
 * all go to one transmit URL instead of their own endpoints. Each call builds HttpParams for that
 * URL, names the remote method in methodName, serializes the caller's map into a single JSON
 * string under param, passes the result through ECodeUtils.encryptionCode and subscribes with the
 * inherited service. The callbacks mirror the parent: every outcome is dropped once the view has
 * detached, errors are toasted and forwarded to showError, a failure sends an empty message, and
 * success hands response.module to showResult.
 */
package com.obravik.contacts_module.ui.track.presenter;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarTrackToBean;
import com.obravik.network_library.model.SearchCarBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * Requests forwarded through the JSON transmit endpoint.
 */
public class TrackKlmyPresenter extends TrackPresenter {

    /**
     * Unlike the parent version, this does not dispose earlier searches, so when several overlap,
     * each response that arrives reaches showResult with its own taskId.
     */
    @Override
    public void getCarInfo(Map<String,Object> params, final String taskId) {

        String url = URLs.HJWULIAN_JSON_TRANSMIT;
        HttpParams httpParams = new HttpParams(url);
        httpParams.put("methodName", "/vehSearch.do");
        // The whole map becomes one JSON string, e.g. a map with key a and value 1 is sent as
        // param {"a":1}, rather than being merged key by key into the request as the parent does.
        httpParams.put("param", JSON.toJSONString(params));
        Api.setSubscribe(service.getVehSearch(url, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<SearchCarBean>>>() {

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
                            // A failure carries no ApiException, so the view gets an empty message
                            // and no toast is shown.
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
     * Shows the result through the one-argument showResult, so the view handles it as the untagged
     * trajectory result.
     */
    @Override
    public void getVehTrajectoryPlus(Map<String, Object> params, String type) {
        String url = URLs.HJWULIAN_JSON_TRANSMIT;
        HttpParams httpParams = new HttpParams(url);
        httpParams.put("methodName", "/getVehTrajectoryPlus.do");
        httpParams.put("param", JSON.toJSONString(params));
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
     * Same remote method and request as getVehTrajectoryPlus; only the delivery differs: the
     * result goes to showResult with the tag getVehTrajectorys, the same tag TrackPresenter uses
     * for its tagged trajectory results.
     */
    @Override
    public void getVehTrajectoryPluss(Map<String, Object> params, String type) {

        String url = URLs.HJWULIAN_JSON_TRANSMIT;
        HttpParams httpParams = new HttpParams(url);
        httpParams.put("methodName", "/getVehTrajectoryPlus.do");
        httpParams.put("param",JSON.toJSONString(params));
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
}
