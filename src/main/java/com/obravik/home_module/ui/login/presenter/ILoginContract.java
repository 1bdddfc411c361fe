package com.obravik.home_module.ui.login.presenter;

import android.content.Context;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.Map;

/**
 * Pairs the login views and presenter. Results reach the view through IBaseView's showResult
 * with the tag the caller passed.
 */
public interface ILoginContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IPresenter<View> {

        /**
         * 账号密码登录
         */
        void getPhoneLogin(Context con, HttpParams params, String url);

        /**
         * 微信登录
         */
        void getWXLogin(Map<String, String> encyParam, String url);

        /**
         * 验证码登录
         */
        void getCodeLogin(HttpParams params, String url);

        /**
         * 获取验证码
         */
        void getSMS(HttpParams params, String type);

        /**
         * 注销
         */
        void loginOut(String url);

        /**
         * 修改密码
         */
        void getActivation(HttpParams httpParams, String url);
    }
}
