/*
 * Sends analytics events through the Umeng MobclickAgent. The events carry the logged-in user's
 * role codes and role names, each joined by commas. onEventObjectTo also adds a button or page
 * code, a combined "code|loginName|base64(name)" string and any extras from the caller. The H5 and
 * home-menu variants build that code from a URL path or a menu code, and they drop menus whose
 * name contains either of two keywords. Every public path ends in the private three-argument
 * onEventObject, which sends a bare event when there are no attributes.
 */
package com.obravik.common_library.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.model.login.LoginBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuryingPointUtils {
    public static void onEventObject(Context context, String eventName) {
        // The login object from Storage is used directly here, so a login must already be stored
        // before any event is sent.
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        List<LoginBean.RoleBean> roleList = loginInfo.getRoleList();
        boolean notEmpty = CollectionUtils.isNotEmpty(roleList);
        String RoleCodes = "";
        String RoleCodeNames = "";
        if (notEmpty) {
            StringBuilder sbRoleCodes = new StringBuilder("");
            StringBuilder sbRoleCodeNames = new StringBuilder("");
            for (int i = 0; i < roleList.size(); i++) {
                LoginBean.RoleBean value = roleList.get(i);
                // A comma goes after every item except the last, so roles A and B give "A,B" and
                // "nameA,nameB".
                if (i < roleList.size() - 1) {
                    sbRoleCodes.append(value.getRoleCode()).append(",");
                    sbRoleCodeNames.append(value.getName()).append(",");
                } else {
                    sbRoleCodes.append(value.getRoleCode());
                    sbRoleCodeNames.append(value.getName());
                }
            }
            RoleCodes = sbRoleCodes.toString();
            RoleCodeNames = sbRoleCodeNames.toString();
        }

        // When the joined codes are empty, for example because there are no roles, the event is
        // sent with no attributes, so the role names are dropped as well.
        if (!TextUtils.isEmpty(RoleCodes)) {
            Map<String, Object> map = new HashMap<>();
            map.put("RoleCodes", RoleCodes);
            map.put("RoleCodeNames", RoleCodeNames);
            onEventObject(context, eventName, map);
        } else {
            onEventObject(context, eventName, null);
        }

    }

    //按钮或者页面埋点独用
    public static void onEventObjectTo(Context context, String eventName, String eventCode, Map<String, Object> extInfoMap) {
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        List<LoginBean.RoleBean> roleList = loginInfo.getRoleList();
        boolean notEmpty = CollectionUtils.isNotEmpty(roleList);
        String RoleCodes = "";
        String RoleCodeNames = "";
        if (notEmpty) {
            StringBuilder sbRoleCodes = new StringBuilder("");
            StringBuilder sbRoleCodeNames = new StringBuilder("");
            for (int i = 0; i < roleList.size(); i++) {
                LoginBean.RoleBean value = roleList.get(i);
                if (i < roleList.size() - 1) {
                    sbRoleCodes.append(value.getRoleCode()).append(",");
                    sbRoleCodeNames.append(value.getName()).append(",");
                } else {
                    sbRoleCodes.append(value.getRoleCode());
                    sbRoleCodeNames.append(value.getName());
                }
            }
            RoleCodes = sbRoleCodes.toString();
            RoleCodeNames = sbRoleCodeNames.toString();
        }

        if (!TextUtils.isEmpty(RoleCodes)) {
            Map<String, Object> map = new HashMap<>();
            map.put("RoleCodes", RoleCodes);
            map.put("RoleCodeNames", RoleCodeNames);
            map.put("RoleCodeNames", RoleCodeNames);
            // The name comes from StrUtil.getDefaultValue applied to the employer name and the
            // nick name. It is Base64-encoded with the platform default charset before it sits
            // between the '|' separators.
            StringBuilder sb = new StringBuilder(StrUtil.getDefaultValue(loginInfo.getEmployerName(), loginInfo.getNickName()));
            String s = EncodeUtils.base64Encode2String(sb.toString().getBytes());
            // Only "ButtonClick" and "PageView" receive code keys; any other event name is sent
            // with the role fields and extras alone. For example, ButtonClick with code "save" for
            // login "u1" gives btnCode "save" and btnAll "save|u1|<base64 name>".
            if (StringUtils.equals("ButtonClick", eventName)) {
                map.put("btnCode", eventCode);
                map.put("btnAll", eventCode + "|" + loginInfo.getLoginName() + "|" + s);
            } else if (StringUtils.equals("PageView", eventName)) {
                map.put("pageCode", eventCode);
                map.put("pageAll", eventCode + "|" + loginInfo.getLoginName() + "|" + s);
            }
            // Extras are merged last, so any key in extInfoMap replaces a role or code entry of
            // the same name.
            if (!ObjectUtils.isEmpty(extInfoMap)) {
                map.putAll(extInfoMap);
            }
            MLog.e("数据", GsonUtils.toJson(map));
            onEventObject(context, eventName, map);
        } else {
            onEventObject(context, eventName, null);
        }
    }

    //公用H5埋点
    public static void onEventObjectToH5(Context context, String eventName, String h5Url, String menuName) {
        if (StringUtils.isEmpty(h5Url)) {
            return;
        }
        // The code is the text between "h5/" and the first '?' (63) after it: ".../h5/report/list?id=1"
        // gives "report/list".
        int h5Index = h5Url.indexOf("h5/");
        if (h5Index == -1) {
            return;
        }
        // URLs with no '?' after "h5/" send nothing.
        int index = h5Url.indexOf(63, h5Index + 3);
        if (index == -1) {
            return;
        }
        // The menu name is added after a '|'. Because this is string concatenation, a null
        // menuName appears as the text "null".
        String substring = h5Url.substring(h5Index + 3, index);
        String eventCode = substring + "|" + menuName;
        // Menus whose name contains either keyword are never tracked. This check runs after URL
        // parsing, so a URL that fails to parse has already returned.
        if (!ObjectUtils.isEmpty(menuName)) {
            if (menuName.contains("日报") || menuName.contains("星期")) {
                return;
            }
        }
        // An empty map is passed, which onEventObjectTo treats as having nothing to merge.
        Map<String, Object> extInfoMap = new HashMap<>();
        onEventObjectTo(context, eventName, eventCode, extInfoMap);

    }

    //首页菜单用
    public static void onEventObjectToHomeMenu(Context context, String eventName, String eventCode, String menuName) {
        if (!ObjectUtils.isEmpty(menuName)) {
            if (menuName.contains("日报") || menuName.contains("星期")) {
                return;
            }
        }
        // Produces the same "code|menuName" key shape as the H5 path, for example
        // "home01|Reports".
        String key = eventCode + "|" + menuName;
        Map<String, Object> extInfoMap = new HashMap<>();
        onEventObjectTo(context, eventName, key, extInfoMap);
    }

    private static void onEventObject(Context context, String eventName, Map<String, Object> map) {
        // With a null or empty map only the event name is sent; otherwise the map goes along as
        // event attributes.
        if (map == null || map.size() == 0){
            MobclickAgent.onEvent(context, eventName);
        }else {
            MobclickAgent.onEventObject(context, eventName, map);
        }
    }
}
