package com.obravik.home_module.ui.home.dialog.interfaces;

import com.obravik.network_library.model.login.LoginBean;

/**
 * Confirm of the change-project dialog, with the project the user picked.
 */
public interface ChangeProjectDialogCallBack {

    void getResult(LoginBean.ProjectListBean projectListBean);
}
