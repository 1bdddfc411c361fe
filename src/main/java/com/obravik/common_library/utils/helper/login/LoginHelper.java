/*
 * Logs a user in and out against the backend through the shared Api client, and each call shows a
 * LoadingDialog while the encrypted request runs. A login that returns code 0 writes the date, a
 * login flag, the password value and the JSON-serialised LoginBean into Storage, then notifies the
 * ILoginHelper callback. Errors show a toast and call loginError. Logout sends the stored account
 * id, and on any outcome it clears the analytics account and routes to the login screen.
 */
package com.obravik.common_library.utils.helper.login;

import android.annotation.SuppressLint;
import android.content.Context;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.man.MANAnalytics;
import com.alibaba.sdk.android.man.MANService;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.google.gson.Gson;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.response.Response;

import java.text.SimpleDateFormat;

public class LoginHelper {


    /**
     * 获取当前时间 ：如 2021-07-01
     */
    public static String getNowTime() {
        // A new formatter is built on every call, so SimpleDateFormat, which holds mutable state,
        // is never shared between threads; the lint suppression accepts the device's default
        // locale.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return TimeUtil.long2String(System.currentTimeMillis(), formatter);
    }

    public static void login(Context context, HttpParams httpParams, ILoginHelper loginHelper) {
        String loginName = (String) httpParams.getMap().get("loginName");
        // Read raw from the request map and later stored by setLoginMd5 exactly as passed in, so
        // what gets stored is whatever the caller put under loginPassword.
        String loginPwd = (String) httpParams.getMap().get("loginPassword");
        Api.getInstance().getAPIService().getLogin(ApiUrls.LOGIN, ECodeUtils.encryptionCode(httpParams.getMap()));
        // The encrypted parameter map is what is sent, and the dialog text comes from
        // base_dialog_login.
        Api.setSubscribe(Api.getInstance().getAPIService().getLogin(ApiUrls.LOGIN, ECodeUtils.encryptionCode(httpParams.getMap())),
                new LoadingDialog(context, context.getString(R.string.base_dialog_login)), new ProgressSubscriberCallBack<Response<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        LoginBean module = response.module;
                        final int code = response.getCode();
                        // Only code 0 counts as success; any other code writes nothing to Storage
                        // and calls neither loginSuccess nor loginError.
                        if (code == 0) {
                            // Storage is filled before loginSuccess runs, so the callback can
                            // already read the new login state and info.
                            Storage.getInstance().setLastLoginTime(getNowTime());

                            Storage.getInstance().setLoginState(true);
                            Storage.getInstance().setLoginMd5(loginPwd);
                            // Stored as JSON; loginOut later reads the account id back from it
                            // through getLoginInfo.
                            Storage.getInstance().setLoginInfo(new Gson().toJson(module));
                            loginHelper.loginSuccess(module);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Whatever the failure, its display message is shown to the user before
                        // the callback runs.
                        ToastUtils.show(e.getDisplayMessage());
                        loginHelper.loginError();
                    }
                });
    }

    public static void loginOut(Context context) {
        HttpParams httpParams = new HttpParams(ApiUrls.LOGIN_OUT);
        // Relies on login info saved by an earlier successful login.
        httpParams.put("accountId", Storage.getInstance().getLoginInfo().getAccountId());
        Api.setSubscribe(Api.getInstance().getAPIService().loginOut(ApiUrls.LOGIN_OUT, ECodeUtils.encryptionCode(httpParams.getMap())),
                new LoadingDialog(context, context.getString(R.string.base_dialog_login_out)), new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        // Success, error and failure all end the session locally, so the user is
                        // signed out even when the server call fails.
                        loginOut();
                    }

                    @Override
                    public void onError(ApiException e) {
                        loginOut();
                    }

                    @Override
                    public void onFailure() {
                        loginOut();
                    }
                });
    }

    private static void loginOut() {
        MANService manService = MANServiceProvider.getService();
        // The service and its analytics object are each null-checked, and the account is cleared
        // only when both exist.
        if (manService != null) {
            MANAnalytics analytics = manService.getMANAnalytics();
            if (analytics != null) {
                // An empty name and id replace the logged-in analytics account.
                analytics.updateUserAccount("", "");
            }
        }
        // This route path string must match the one registered on the login activity.
        ARouter.getInstance().build("/home/loginActivity").navigation();

    }

}
