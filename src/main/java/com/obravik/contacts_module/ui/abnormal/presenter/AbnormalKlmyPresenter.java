/*
 * Sends the fence-by-alarm query through the JSON transmit endpoint instead of the direct one used
 * by AbnormalPresenter. The request names the remote method and serializes the caller's params to
 * a JSON string under "param". The whole map is encrypted and the view's progress dialog is shown
 * while the request runs. All other requests are inherited unchanged.
 */
package com.obravik.contacts_module.ui.abnormal.presenter;

import com.alibaba.fastjson.JSON;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.enclosure.FenceBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.Map;

public class AbnormalKlmyPresenter extends AbnormalPresenter {

    @Override
    public void getFenceByAlarm(Map<String, Object> params, final String code) {
        // Only methodName and param are sent at the top level; the caller's keys travel inside the
        // JSON string.
        HttpParams httpParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
        httpParams.put("methodName", "/getFenceByAlarm.do");
        String paramsJson = JSON.toJSONString(params);
        httpParams.put("param", paramsJson);
        Api.setSubscribe(service.getFenceLists(URLs.HJWULIAN_JSON_TRANSMIT, ECodeUtils.encryptionCode(httpParams.getMap())),
                getView().getDialog(), new ProgressSubscriberCallBack<Response<FenceBean>>() {
                    @Override
                    public void onSuccess(Response<FenceBean> data) {
                        if (isViewAttached()) {
                            // The caller's code is echoed back so the view can tell this result
                            // apart from others.
                            getView().showResult(data.module, code);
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
