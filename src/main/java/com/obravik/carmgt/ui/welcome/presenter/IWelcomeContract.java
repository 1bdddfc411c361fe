/*
 * MVP contract for the welcome screen. The view adds a login-page callback to IBaseView, and the
 * presenter offers two login checks and a full-screen advertising request.
 */
package com.obravik.carmgt.ui.welcome.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

public interface IWelcomeContract {

    interface View extends IBaseView {

        /**
         * 准备跳转到登录页面
         */
        void readyGoLogin();

    }

    interface Presenter extends IPresenter<View> {

        /**
         * 检查是否登录过
         *
         */
        void checkLogin();

        /**
         * 检查是否登录过
         *
         */
        void checkLogin(String type);

        /**
         * 获取全屏广告信息
         */
        void getFullScreenAdvertisingInfo();

    }
}
