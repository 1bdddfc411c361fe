/*
 * Sends the register, SMS-code and WeChat-bind requests through one shared HttpService, passing
 * each parameter map through ECodeUtils.encryptionCode first and running it with Api.setSubscribe
 * and the view's dialog. Each callback touches the view only while isViewAttached() holds. A
 * register response with code 0 stores the last login time, the login state and the LoginBean as
 * JSON in Storage before the view is told. The code string given to getRegister and getWxBind is
 * passed back unchanged to showResult, which is how the view tells the two flows apart.
 */
package com.obravik.home_module.ui.account.presenter;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.LoginMsgUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.login.SmsBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.Map;

/**
 * 注册
 *
 */

public class RegisterPresenter extends BasePresenter<IRegisterContract.View> implements IRegisterContract.Presenter {
    /**
     * Fetched once in the constructor and reused by all three requests.
     */
    private HttpService service;

    public RegisterPresenter() {
        service = Api.getInstance().getAPIService();
    }

    @Override
    public void getRegister(HttpParams mParameters, String code) {
        // A view must be attached when this is called, because getView().getDialog() is evaluated
        // before the request starts.
        Api.setSubscribe(service.register(URLs.REGISTER, ECodeUtils.encryptionCode(mParameters.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<LoginBean>>() {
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
                    // A failure without an ApiException reaches the view with an empty message and
                    // no toast.
                    getView().showError("");
                }
            }

            @Override
            public void onSuccess(Response<LoginBean> voWxLoginResponse) {
                if (isViewAttached()) {
                    // Only code 0 persists the login; any other code still reaches showResult with
                    // whatever module the response carries.
                    if (voWxLoginResponse.getCode() == 0) {
                        LoginBean loginBean = voWxLoginResponse.module;
                        Storage.getInstance().setLastLoginTime(LoginMsgUtils.getNowTime());
                        Storage.getInstance().setLoginState(true);
                        Storage.getInstance().setLoginInfo(new Gson().toJson(loginBean));
                    }
                    // The caller's code is echoed back so the view can route the result, for
                    // example "101" to its register branch.
                    getView().showResult(voWxLoginResponse.module, code);
                }

            }

        });
    }

    @Override
    public void getSMS(HttpParams httpParams) {
        Api.setSubscribe(service.getSms(URLs.GET_SMS, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<SmsBean>>() {
            @Override
            public void onError(ApiException e) {
                // The toast here runs before the attachment check, so only the view call is
                // guarded.
                ToastUtils.show(e.getDisplayMessage());
                if (isViewAttached()) {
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
            public void onSuccess(Response<SmsBean> voResponse) {

                if (isViewAttached()) {
                    // The one-argument showResult is the SMS path; the view reads the smsId from
                    // this bean.
                    getView().showResult(voResponse.module);
                }
            }

        });
    }

    @Override
    public void getWxBind(Map<String, String> map, String code) {
        // The caller's entries are copied into the HttpParams map, so a caller key replaces any
        // entry of the same key already there.
        HttpParams mParameters = new HttpParams(URLs.APP_WX_BIND);
        mParameters.getMap().putAll(map);

        Api.setSubscribe(service.getWxLogin(URLs.APP_WX_BIND, ECodeUtils.encryptionCode(mParameters.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<LoginBean>>() {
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
            public void onSuccess(Response<LoginBean> voWxLoginResponse) {
                if (isViewAttached()) {
                    // Nothing is written to Storage on this path; the view saves the LoginBean
                    // itself through LoginMsgUtils.saveMsg.
                    getView().showResult(voWxLoginResponse.module, code);
                }

            }

        });
    }


}
