/*
 * Overrides the two attention-list calls of SettingPresenter so both go through a JSON transmit
 * endpoint. Each call wraps a remote method name and the caller's parameters, serialized as JSON,
 * into HttpParams. It encrypts that map with ECodeUtils and sends it through the inherited
 * service. Any CarInfoBean list that comes back reaches the view tagged "4". The two methods
 * differ only in whether the view's progress dialog is attached.
 */
package com.obravik.home_module.ui.setting.presenter;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class SettingKlmyPresenter extends SettingPresenter {
    @Override
    public void getAttentionList(HashMap<String, Object> params) {
        // The remote operation is named in methodName. The whole parameter map travels as one JSON
        // string, so {page=1} becomes "{\"page\":1}".
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/getAttentionList.do");
        httpParams.put("param", JSON.toJSONString(params));

        // getView() is dereferenced right away to get the dialog, so this call needs an attached
        // view at request time.
        Api.setSubscribe(service.getAttentionList(
                URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(),
                new ProgressSubscriberCallBack<Response<List<CarInfoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The response can arrive after the view has detached, so every callback
                        // checks isViewAttached first.
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                            getView().showError(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewAttached()) {
                            // A failure without an ApiException reaches the view as an empty error
                            // message and shows no toast.
                            getView().showError("");
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<CarInfoBean>> response) {
                        if (isViewAttached()) {
                            // The tag is the fixed string "4" in both methods, so the view cannot
                            // tell their results apart by tag.
                            getView().showResult(response.module, "4");
                        }
                    }
                });
    }

    @Override
    public void getAttentionLists(HashMap<String, Object> params) {
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/getAttentionList.do");
        httpParams.put("param", JSON.toJSONString(params));

        // This sends the same request as getAttentionList, but through SubscriberCallBack with no
        // dialog, so nothing appears on screen while it runs.
        Api.setSubscribe(service.getAttentionList(
                URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<List<CarInfoBean>>>() {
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
                    public void onSuccess(Response<List<CarInfoBean>> response) {
                        if (isViewAttached()) {
                            getView().showResult(response.module, "4");
                        }
                    }
                });
    }
}
