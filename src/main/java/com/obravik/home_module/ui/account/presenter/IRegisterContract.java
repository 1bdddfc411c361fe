package com.obravik.home_module.ui.account.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.utils.HttpParams;

import java.util.Map;

/**
 * Pairs the register view and presenter. Results reach the view through IBaseView's showResult
 * with the code the caller passed.
 */
public interface IRegisterContract {

    interface View extends IBaseView {

        /**
         * 输入的手机号
         */
        String getPhone();

        /**
         * 输入的验证码
         */
        String getCode();
    }

    interface Presenter extends IPresenter<View> {

        /**
         * 注册
         */
        void getRegister(HttpParams mParameters, String code);

        /**
         * 获取验证码
         */
        void getSMS(HttpParams httpParams);

        /**
         * 微信绑定
         */
        void getWxBind(Map<String, String> map, String code);
    }
}
