package com.obravik.home_module.ui.forgetpwd.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

/**
 * Pairs the forgotten-password view and presenter. Results reach the view through IBaseView's
 * showResult with the tag the caller passed.
 */
public interface IForgetPwdContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IPresenter<View> {

        /**
         * 重置密码
         */
        void getActivation(HttpParams httpParams, String baseUp);

        /**
         * 获取验证码
         */
        void getSMS(HttpParams httpParams, String baseUp);
    }
}
