/*
 * Answers access questions from the login info held in Storage. It can tell whether the user's
 * role matches one of the fixed role codes, whether a permission code is granted, and whether a
 * bottom menu code is present. Role checks accept an exact code or a numeric range for each role,
 * while the permission and menu checks are plain membership tests on lists from the login bean.
 * Every method reads Storage again on each call, so results follow the latest stored login.
 */
package com.obravik.common_library.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.login.LoginBean;

import java.util.List;

/**
 * 权限校验
 */
public class PermissionCodeUtils {

    /**
     * 项目经理
     */
    public static final String MANAGER_CODE = "10000";


    /**
     * 人员经理
     */
    public static final String ROLE_PERSONNEL_MANAGER_CODE = "10001";

    /**
     * 司机
     */
    public static final String DRIVER_CODE = "10002";

    /**
     * 游客模式下code
     */
    public static final String VISITOR_CODE = "99999";

    /**
     * 检测 当前登录角色 是否属于指定角色
     *
     * @param roleCode 固定角色code
     * @return boolean
     */
    public static boolean checkRoleCode(String roleCode) {
        if (TextUtils.isEmpty(roleCode)) {
            return false;
        }
        boolean has = false;
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        if (loginBean != null) {
            String loginRole = loginBean.getRoleCode();
            if (TextUtils.isEmpty(loginRole)) {
                return false;
            }
            // 一样
            if (TextUtils.equals(loginRole, roleCode)) {
                has = true;
                return has;
            }
            try {
                // Example: a login role of 10500 passes checkRoleCode(MANAGER_CODE) because it
                // lies in 10100..11000, while 12500 passes only for DRIVER_CODE. A non-numeric
                // role throws, the exception is caught, and the result stays false.
                int roleCodeInteger = Integer.parseInt(loginRole);
                if (TextUtils.equals(roleCode, MANAGER_CODE)) {
                    // 项目经理
                    if (roleCodeInteger >= 10100 && roleCodeInteger <= 11000) {
                        has = true;
                    }
                } else if (TextUtils.equals(roleCode, ROLE_PERSONNEL_MANAGER_CODE)) {
                    // 人员经理
                    if (roleCodeInteger >= 11001 && roleCodeInteger <= 12000) {
                        has = true;
                    }
                } else if (TextUtils.equals(roleCode, DRIVER_CODE)) {
                    // 司机
                    if (roleCodeInteger >= 12001 && roleCodeInteger <= 13000) {
                        has = true;
                    }
                }
            } catch (Exception e) {

            }
        }
        return has;
    }

    /**
     * 检测 permissionCode 是否有权限
     *
     * @return boolean
     */
    public static boolean checkPermissionCodeList(String permissionCode) {
        boolean has = false;
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        if (loginBean != null) {
            List<String> permissionList = loginBean.getPermissionCodeList();
            if (CollectionUtils.isNotEmpty(permissionList)) {
                // Matching is exact string equality, and an empty or missing list gives false.
                has = permissionList.contains(permissionCode);
            }
        }
        return has;
    }

    /**
     * 检测 底部menuCode 是否有权限
     *
     * @return boolean
     */
    public static boolean checkBottomMenuCode(String menuCode) {
        boolean has = false;
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        // Login info must be stored before this is called, because the bean is dereferenced
        // without a null check.
        List<HomePageMenuBean> list = loginBean.getBottomMenuList();
        if (CollectionUtils.isNotEmpty(list)) {
            for (HomePageMenuBean homePageMenuBean : list) {
                // The first menu whose code equals menuCode ends the search with true.
                if (TextUtils.equals(menuCode, homePageMenuBean.getMenuCode())) {
                    return true;
                }
            }
        }
        return has;
    }

}
