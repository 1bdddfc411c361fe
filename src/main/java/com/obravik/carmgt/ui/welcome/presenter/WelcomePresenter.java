/*
 * Welcome-screen presenter that sends encrypted requests through one HttpService and routes each
 * response to the attached view. Every callback first checks isViewAttached, so a reply that
 * arrives after the view is detached is dropped. checkLogin() and getFullScreenAdvertisingInfo()
 * report success through showResult and errors through a toast plus showError. They differ on
 * onFailure: the login check sends the view to the login page, while the advertising request shows
 * an error. checkLogin(String) only stores the login data and never calls the view.
 */
package com.obravik.carmgt.ui.welcome.presenter;

import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.LoginMsgUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.Api;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.welcome.AdvertisingInfoBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

/**
 * 欢迎页
 *
 */
public class WelcomePresenter extends BasePresenter<IWelcomeContract.View> implements IWelcomeContract.Presenter {
    //service
    private HttpService service;

    /**
     * The service is fetched once here and reused by every request of this presenter.
     */
    public WelcomePresenter() {
        //初始化service
        service = Api.getInstance().getAPIService();
    }

    /**
     * 检查是否登录过
     *
     */
    @Override
    public void checkLogin() {
        //开始准备参数
        HttpParams params = new HttpParams(URLs.USER_INFO);
        // The parameter map for the user-info URL is encrypted by ECodeUtils and sent with that
        // same URL, and the reply carries a LoginBean in module.
        Api.setSubscribe(service.getLogin(URLs.USER_INFO, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<LoginBean>>() {
            @Override
            public void onSuccess(Response<LoginBean> o) {
                if (isViewAttached()) {
                    //成功拿到结果
                    getView().showResult(o.module, "");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    // A failure, as distinct from an ApiException, sends the user to the login
                    // page instead of showing an error.
                    getView().readyGoLogin();
                }
            }
        });
    }

    @Override
    public void getFullScreenAdvertisingInfo() {
        //开始准备参数
        HttpParams params = new HttpParams(URLs.WEL_IMG);
        Api.setSubscribe(service.getFullScreenAdvertisingInfo(URLs.WEL_IMG, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<AdvertisingInfoBean>>() {
            @Override
            public void onSuccess(Response<AdvertisingInfoBean> o) {
                if (isViewAttached()) {
                    //成功拿到结果
                    getView().showResult(o.module, "");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    // Unlike the login check, a failure here only shows the error state and never
                    // calls readyGoLogin.
                    getView().showError("");
                }
            }
        });
    }

    @Override
    public void checkLogin(String type) {
        //开始准备参数
        HttpParams params = new HttpParams(URLs.USER_INFO);
        Api.setSubscribe(service.getLogin(URLs.USER_INFO, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<LoginBean>>() {
            @Override
            public void onSuccess(Response<LoginBean> o) {
                // The attachment check also guards the save, so if the view is gone the login data
                // is not stored.
                if (isViewAttached()) {
                    //成功拿到结果，保存登录信息
                    LoginMsgUtils.saveMsg(o.module);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    ToastUtils.show(StrUtil.getDefaultValue(e.getDisplayMessage()));
                }
            }

        });
    }
}
