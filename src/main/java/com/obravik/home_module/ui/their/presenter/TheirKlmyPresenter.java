/*
 * Overrides the two photo-statistics requests of TheirPresenter so both go through the
 * URLs.HJWULIAN_JSON_TRANSMIT endpoint. Each builds HttpParams from that constant, adds a
 * methodName entry naming the target, and stores the caller's whole map as one fastjson string
 * under param. The params are then encrypted with ECodeUtils.encryptionCode and subscribed with a
 * plain SubscriberCallBack, so no progress dialog is shown. Replies reach showResult tagged with
 * the caller's Alias.
 */
package com.obravik.home_module.ui.their.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.work.DatePhotoGraphBean;
import com.obravik.network_library.model.work.PhotoCountByHourBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class TheirKlmyPresenter extends TheirPresenter {

    /**
     * The service field and the view binding used below are inherited.
     */
    public TheirKlmyPresenter(Context context) {
        super(context);
    }

    //获取日期照片图形列表
    @Override
    public void getDatePhotoGraph(HashMap<String, Object> param, String Alias) {
        // The transmit constant, not Alias, seeds params and is the first service argument; Alias
        // only tags the result for the view.
        HttpParams params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        params.put("methodName", "/getDatePhotoGraph.do");
        // Unlike the putAll merge used in the other presenters, the caller's entries do not become
        // separate params; they are serialized together into one JSON text value.
        params.put("param", JSON.toJSONString(param));
        Api.setSubscribe(service.getDatePhotoGraph(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<DatePhotoGraphBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
                // On failure the toast always shows, and showError follows only while a view is
                // attached.
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<DatePhotoGraphBean>> response) {
                if (isViewAttached()) {
                    // Passing Alias back lets the view match this reply to the request it made,
                    // even though the route came from the transmit constant.
                    getView().showResult(response.module, Alias);
                }
            }
        });
    }

    /**
     * 获取小时照片总量列表
     */
    @Override
    public void getPhotoCountByHour(HashMap<String, Object> param, String Alias) {
        HttpParams params = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        // Same transmit route as getDatePhotoGraph; only the methodName value and the reply type,
        // a list of PhotoCountByHourBean, differ.
        params.put("methodName", "/getPhotoCountByHour.do");
        params.put("param", JSON.toJSONString(param));
        Api.setSubscribe(service.getPhotoCountByHour(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<PhotoCountByHourBean>>>() {
            @Override
            public void onError(ApiException e) {

                ToastUtils.show(e.getDisplayMessage());
                if (isViewAttached()) {
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<List<PhotoCountByHourBean>> response) {

                if (isViewAttached()) {
                    getView().showResult(response.module, Alias);
                }
            }
        });
    }
}
