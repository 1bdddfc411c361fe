/*
 * Runs the city area, event list and event select requests for a location view, using the same
 * build, encrypt, subscribe and report pattern as CityPatrolPresenter. It adds getCityEventLists,
 * which stores the Disposable of its running request and disposes of every stored one before
 * starting a new call. Because a disposed RxJava subscription delivers no further callbacks, an
 * older reply from that method does not reach the view once a newer request has begun. Only
 * getCityEventLists touches the disposables list.
 */
package com.obravik.home_module.ui.cityPatrol.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.home.cityPatrol.CityEventListBean;
import com.obravik.network_library.model.home.cityPatrol.GetCityEventSelectBean;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationPresenter extends BasePresenter<ILocationContract.View> implements ILocationContract.Presenter{
    private HttpService service = Api.getInstance().getAPIService();

    /**
     * Holds the Disposables passed to getCityEventLists' callback; only that method adds to the
     * list or clears it.
     */
    private List<Disposable> disposables = new ArrayList<>();

    @Override
    public void getCityAreaList(HashMap<String, Object> params, String ecode) {
        HttpParams httpParams = new HttpParams(URLs.GET_CITY_AREA_LIST_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(service.getQualityAreaList(URLs.GET_CITY_AREA_LIST_URL, ECodeUtils.encryptionCode(httpParams.getMap())),getView().getDialog(), new ProgressSubscriberCallBack<Response<List<QualityAreaBean>>>() {
            @Override
            public void onSuccess(Response<List<QualityAreaBean>> response) {
                if(isViewAttached())
                    getView().showResult(response.module,ecode);
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached())
                    ToastUtils.show(e.getDisplayMessage());
            }

        });
    }

    @Override
    public void getCityEventList(Map map, String ecode, boolean isShowDialog) {
        // Unlike CityPatrolPresenter's version, the endpoint is fixed to GET_CITY_EVENT_LIST_URL,
        // and ecode serves only as the tag passed to showResult.
        HttpParams httpParams = new HttpParams(URLs.GET_CITY_EVENT_LIST_URL);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(service.getCityEventList(URLs.GET_CITY_EVENT_LIST_URL, ECodeUtils.encryptionCode(httpParams.getMap())), isShowDialog?getView().getDialog():null, new ProgressSubscriberCallBack<Response<List<CityEventListBean>>>() {
            @Override
            public void onSuccess(Response<List<CityEventListBean>> response) {
                if(isViewAttached())
                    getView().showResult(response.module,ecode);
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void getCityEventLists(Map map, String ecode, boolean isShowDialog) {
        // cancel any request still in flight before starting a new one
        for(int i=0;i<disposables.size();i++){
            disposables.get(i).dispose();
        }
        // The list is cleared after disposing, so it holds only the request about to start;
        // without this, disposed entries would accumulate across calls.
        disposables.clear();
        HttpParams httpParams = new HttpParams(URLs.GET_CITY_EVENT_LIST_URL);
        httpParams.getMap().putAll(map);
        // No dialog is passed, unlike getCityEventList, so repeated calls never show the view's
        // dialog.
        Api.setSubscribe(service.getCityEventList(URLs.GET_CITY_EVENT_LIST_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<CityEventListBean>>>() {
            @Override
            public void onSuccess(Response<List<CityEventListBean>> response) {
                if(isViewAttached())
                    getView().showResult(response.module,ecode);
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }


            // Receives the request's Disposable from the callback, calls super first to keep the
            // base callback's handling, and then stores the handle so the next call can cancel
            // this request.
            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                disposables.add(d);
            }
        });
    }

    @Override
    public void getCityEventSelect(String ecode) {
        // ecode is both the endpoint and the reply tag, and no caller parameters are added to the
        // request.
        HttpParams httpParams = new HttpParams(ecode);
        Api.setSubscribe(service.getCityEventSelect(ecode, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<GetCityEventSelectBean>>() {
            @Override
            public void onSuccess(Response<GetCityEventSelectBean> response) {
                if(isViewAttached())
                    getView().showResult(response.module,ecode);
            }

            @Override
            public void onError(ApiException e) {
                if(isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                }
            }
        });
    }
}
