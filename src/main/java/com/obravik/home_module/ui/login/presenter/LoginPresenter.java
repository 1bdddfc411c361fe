/*
 * Runs every login-related network call for a login view and passes each outcome back to that
 * view. Each method sends its parameter map through ECodeUtils.encryptionCode and hands the
 * request to Api.setSubscribe with a loading dialog and a callback. Every callback checks
 * isViewAttached first, and the url or type argument is passed back to showResult so the view can
 * tell which request answered. Phone login and code login store the last login time, the login
 * flag and the LoginBean as Gson JSON in Storage before telling the view. loginOut reads accountId
 * from that stored login info, so it relies on an earlier login having saved it.
 */
package com.obravik.home_module.ui.login.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.obravik.base_library.base.mvp.presenter.BasePresenter;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.utils.LoginMsgUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.login.SmsBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.Map;

public class LoginPresenter extends BasePresenter<ILoginContract.View> implements ILoginContract.Presenter {

    @Override
    public void getPhoneLogin(final Context con, HttpParams params, final String url) {
        // The endpoint is always URLs.LOGIN_URL, and url is only handed back to showResult. Unlike
        // the other methods, this one builds its own LoadingDialog from con instead of asking the
        // view for one.
        Api.setSubscribe(Api.getInstance().getAPIService().getLogin(URLs.LOGIN_URL, ECodeUtils.encryptionCode(params.getMap())), new LoadingDialog(con, con.getString(R.string.base_dialog_login)), new ProgressSubscriberCallBack<Response<LoginBean>>() {
            @Override
            public void onSuccess(Response<LoginBean> result) {
                // The response can arrive after the view has detached, so the view is only touched
                // while it is still attached.
                if (isViewAttached()) {
                    LoginBean loginBean = result.module;
                    // Storage is written and the view notified only when the code is 0. Any other
                    // code reaching onSuccess is silently dropped.
                    if(result.getCode()==0){
                        Storage.getInstance().setLastLoginTime(LoginMsgUtils.getNowTime());
                        Storage.getInstance().setLoginState(true);
                        // The whole bean is saved as JSON. loginOut later reads accountId back
                        // from this stored login info.
                        Storage.getInstance().setLoginInfo(new Gson().toJson(loginBean));
                        getView().showResult(loginBean, url);
                    }

                }
            }

            @Override
            public void onFailure(Response<Object> Response) {
                if (isViewAttached()) {
                    // Only code 63 reaches the view, as an empty payload tagged "63" so the view
                    // can branch on that tag. Every other failure code is ignored.
                    if(63==Response.getCode()){
                        getView().showResult("","63");
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // The error text is shown as a toast, while the view only gets an empty string
                    // as its error signal.
                    ToastUtils.show(e.getDisplayMessage());
                    getView().showError("");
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

    @Override
    public void getWXLogin(Map<String, String> encyParam, final String url) {
        // The caller's entries are merged into a map keyed by the WX login URL. With putAll, any
        // caller key that matches an existing key replaces that value.
        HttpParams params = new HttpParams(URLs.APP_WX_LOGIN);
        params.getMap().putAll(encyParam);
        Api.setSubscribe(Api.getInstance().getAPIService().getWxLogin(URLs.APP_WX_LOGIN, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<LoginBean>>() {
            @Override
            public void onSuccess(Response<LoginBean> result) {
                if (isViewAttached()) {
                    // WeChat login does not write Storage here. It only hands the bean to the
                    // view.
                    getView().showResult(result.module, url);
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

    @Override
    public void getCodeLogin(HttpParams params, final String url) {
        Api.setSubscribe(Api.getInstance().getAPIService().verificationCodeLogin(URLs.CODE_LOGIN, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<LoginBean>>() {
            @Override
            public void onSuccess(Response<LoginBean> result) {
                // Unlike getPhoneLogin, this stores the session on every onSuccess without
                // checking the response code.
                if (isViewAttached()) {
                    LoginBean loginBean = result.module;
                    Storage.getInstance().setLastLoginTime(LoginMsgUtils.getNowTime());
                    Storage.getInstance().setLoginState(true);
                    Storage.getInstance().setLoginInfo(new Gson().toJson(loginBean));
                    getView().showResult(loginBean, url);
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

    @Override
    public void getSMS(HttpParams params, final String type) {
        // type does two jobs: it is the request path and it is the tag passed to showResult.
        Api.setSubscribe(Api.getInstance().getAPIService().getSms(type, ECodeUtils.encryptionCode(params.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<SmsBean>>() {
            @Override
            public void onSuccess(Response<SmsBean> result) {
                if (isViewAttached()) {
                    getView().showResult(result.module, type);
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

    @Override
    public void loginOut(final String url) {
        HttpParams httpParams = new HttpParams(url);
        // accountId comes from the login info stored by a successful phone login or code login.
        httpParams.put("accountId", Storage.getInstance().getLoginInfo().getAccountId());
        Api.setSubscribe(Api.getInstance().getAPIService().loginOut(url, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog("正在注销"), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> result) {
                if (isViewAttached()) {
                    getView().showResult(result.module, url);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // Both error and failure report showResult(null, url), so the view gets the
                    // same logout callback whether or not the server answered.
                    getView().showResult(null, url);
                }
            }

            @Override
            public void onFailure() {
                if (isViewAttached()) {
                    getView().showResult(null, url);
                }
            }

        });
    }
    @Override
    public void getActivation(HttpParams httpParams, final String url) {
        // The request always goes to URLs.RESET_PWD, and url is only the tag passed back to the
        // view.
        Api.setSubscribe(Api.getInstance().getAPIService().forgetPwd(URLs.RESET_PWD, ECodeUtils.encryptionCode(httpParams.getMap())), getView().getDialog(), new ProgressSubscriberCallBack<Response<Object>>() {
            @Override
            public void onSuccess(Response<Object> result) {
                if (isViewAttached()) {
                    getView().showResult(result.module, url);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // Errors here only show a toast. showError is not called, so the view is not
                    // told about the error.
                    ToastUtils.show(e.getDisplayMessage());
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
