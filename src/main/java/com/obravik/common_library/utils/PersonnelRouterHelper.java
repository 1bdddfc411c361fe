/*
 * Decides whether labour management screens may be edited or may show statistics for the current
 * project, reading the project's operating model once, at construction.
 */
package com.obravik.common_library.utils;

import android.text.TextUtils;

import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.model.login.LoginBean;

/**
 * 劳务相关管理页面,可编辑辅助类
 */
public class PersonnelRouterHelper {
    /**
     * Captured only in the constructor, so a later project switch needs a new helper. It stays
     * null when no project is stored, which makes isDirectlyProject return false.
     */
    private String operatingModel;

    public PersonnelRouterHelper() {
        LoginBean.ProjectListBean projectListBean = Storage.getInstance().getProjectInfo();
        if (projectListBean != null) {
            operatingModel = projectListBean.getOperatingModel();
        }
    }


    /**
     * 是否是直营项目
     *
     * @return true 是 false 否
     */
    public boolean isDirectlyProject() {
        return TextUtils.equals(operatingModel, "0");
    }

    /**
     * 是否可以编辑
     *
     * @return true 是 false 否
     */
    public boolean isEdit() {
        // Directly run projects use a stored flag, while all other projects need permission code
        // APPCGJ0133004.
        if (isDirectlyProject()) {
            return Storage.getInstance().getInsidePersonEdit();
        } else {
            return PermissionCodeUtils.checkPermissionCodeList(
                    "APPCGJ0133004");
        }
    }

    public boolean isHasStatistics() {
        return PermissionCodeUtils.checkPermissionCodeList(
                "APPCGJ0133008");
    }

}
