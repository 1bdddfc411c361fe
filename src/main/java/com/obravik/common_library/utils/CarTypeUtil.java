/*
 * Maps the stored login's unmanned flag to a driver role label. The value "1" means safety
 * officer, and any other value, including null under StringUtils.equals, means driver.
 * getDriverRole returns fixed Chinese text, while getDriverRole2 returns the matching string
 * resources from the app.
 */
package com.obravik.common_library.utils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.storage.Storage;

public class CarTypeUtil {
    //获取判断司机角色，true:安全员，false:司机
    public static String getDriverRole() {
        boolean isSecurity = StringUtils.equals("1", Storage.getInstance().getLoginInfo().getIsUnmanned());
        if (isSecurity) {
            return "安全员";
        }else {
            return "司机";
        }

    }
    //获取判断司机角色，true:安全员，false:司机
    public static String getDriverRole2() {
        boolean isSecurity = StringUtils.equals("1", Storage.getInstance().getLoginInfo().getIsUnmanned());
        if (isSecurity) {
            return Utils.getApp().getResources().getString(R.string.security_officer);
        }else {
            return Utils.getApp().getResources().getString(R.string.driver);
        }

    }
}
