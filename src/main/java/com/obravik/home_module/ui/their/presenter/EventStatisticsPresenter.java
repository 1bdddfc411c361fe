/*
 * Fetches event statistics for the attached view: the event conditions, a count list and an event
 * list. Each method builds HttpParams from the caller's Alias, merges the caller's HashMap when
 * one is given, encrypts it with ECodeUtils.encryptionCode and subscribes through
 * Api.setSubscribe. getEventCondition uses a SubscriberCallBack without a dialog and only toasts
 * on failure, while the two list methods pass the view's dialog and also call showError when
 * attached. Every reply reaches showResult with Alias, which lets one view handle all three
 * results.
 */
package com.obravik.home_module.ui.their.presenter;

import android.content.Context;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.EventConditionBean;
import com.obravik.network_library.model.EventStatisticCountListBean;
import com.obravik.network_library.model.EventStatisticListBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class EventStatisticsPresenter extends BasePresenter<IEventStatisticsContract.View> implements IEventStatisticsContract.Presenter  {


    private Context context;
    /**
     * API client taken once from the Api singleton at construction.
     */
    private HttpService service;

    public EventStatisticsPresenter(Context context) {
        this.context = context;
        this.service = Api.getInstance().getAPIService();
    }

    @Override
    public void getEventCondition(final String Alias) {
        // Alias both seeds params and is the first service argument; nothing else is added, since
        // this request takes no parameter map.
        HttpParams params = new HttpParams(Alias);
        Api.setSubscribe(service.getEventCondition(Alias,
                ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<EventConditionBean>>() {
            @Override
            public void onError(ApiException e) {
                // No showError call here, so the view is not told this request failed beyond the
                // toast.
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<EventConditionBean> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, Alias);
                }
            }
        });
    }

    @Override
    public void getEventStatisticCountList(HashMap<String, Object> param, final String Alias) {
        // Caller entries are merged over the Alias params, so a matching key replaces the existing
        // value.
        HttpParams params = new HttpParams(Alias);
        params.getMap().putAll(param);
        // getView() is read without a null check to get the dialog, so a view must be set when
        // this is called.
        Api.setSubscribe(service.getEventStatisticCountList(Alias,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EventStatisticCountListBean>>>() {
            @Override
            public void onError(ApiException e) {
                // The toast shows even after the view detaches; only showError is guarded.
                ToastUtils.show(e.getDisplayMessage());
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<EventStatisticCountListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, Alias);
                }
            }
        });
    }

    @Override
    public void getEventStatisticList(HashMap<String, Object> param, final String Alias) {
        // Same flow as getEventStatisticCountList, but the reply is a list of
        // EventStatisticListBean.
        HttpParams params = new HttpParams(Alias);
        params.getMap().putAll(param);
        Api.setSubscribe(service.getEventStatisticList(Alias,
                ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<List<EventStatisticListBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<EventStatisticListBean>> response) {
                if (isViewAttached()) {
                    getView().showResult(response.module, Alias);
                }
            }
        });
    }


}
