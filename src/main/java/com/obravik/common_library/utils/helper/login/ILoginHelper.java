/*
 * Two callbacks: one receives the logged-in data and the other reports a failure without details.
 */
package com.obravik.common_library.utils.helper.login;

import com.obravik.network_library.model.login.LoginBean;

/**
 * LoginHelper.login 的结果
 */
public interface ILoginHelper {
    void loginSuccess(LoginBean loginBean);

    void loginError();
}
