/*
 * Builds the addresses loaded into the web view. isHostUrl decides whether an address belongs to
 * the app's own server. getPubParams appends login, project, location and device parameters only
 * to such addresses, and getH5Modules pulls the module segment out of an "/h5/.../#/" path. Each
 * method returns a fallback instead of throwing: false, null, or the unchanged URL.
 */
package com.obravik.common_library.ui.webview.base.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obravik.base_library.utils.AppInfoUtils;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.UrlUtis;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.model.location.LocationInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewUtils {
    /**
     * 是否是本应用服务器(Consts.HOST，同主机同端口)上的地址；只有这样的页面才能得到原生桥和登录令牌
     */
    public static boolean isHostUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // WebView 把地址里的 \ 当作 / 读
        Uri uri = Uri.parse(url.replace('\\', '/'));
        Uri host = Uri.parse(Consts.HOST);
        return uri.getHost() != null && uri.getHost().equalsIgnoreCase(host.getHost()) && uri.getPort() == host.getPort();
    }

    public static String getH5Modules(String loadUrl) {
        String h5Moudles = null;
        try {
            if (!TextUtils.isEmpty(loadUrl) && loadUrl.contains("/h5/")) {
                String regular = ".*/h5/(.*)/#/";
                Pattern pattern = Pattern.compile(regular);
                Matcher matcher = pattern.matcher(loadUrl);
                matcher.find();
                h5Moudles = matcher.group(1);
                matcher.end();
            }
        } catch (Throwable e) {
        }
        return h5Moudles;
    }

    public static String getPubParams(String loadUrl){
        // 登录令牌、账号和设备信息只带给本应用服务器的页面
        if (!isHostUrl(loadUrl)) {
            return loadUrl;
        }
        try {
            //获取url中的参数
            String[] split = loadUrl.split("\\?", 2);
            String baseUrl = split[0];
            Map<String, Object> params = new HashMap<>();
            // Because split was limited to two parts, only the first "?" separates the query and
            // any later one stays inside split[1]; with no "?", the page parameters start empty.
            if (split.length == 2){
                params = UrlUtis.getUrlParams(split[1]);
            }

            HashMap<String, Object> aParams = new HashMap<>();
            aParams.put("userToken",Storage.getInstance().getLoginInfo().getUserToken());
            aParams.put("accountId",Storage.getInstance().getLoginInfo().getAccountId());
            aParams.put("loginName",Storage.getInstance().getLoginInfo().getLoginName());
            aParams.put("employerName",StrUtil.getDefaultValue(Storage.getInstance().getLoginInfo().getEmployerName()));
            aParams.put("apiUser","appapi");
            aParams.put("roleCode",Storage.getInstance().getLoginInfo().getRoleCode());
            aParams.put("projectId",Storage.getInstance().getProjectId());
            aParams.put("projectName",StrUtil.getDefaultValue(Storage.getInstance().getProjectName()));
            //位置信息
            LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
            // Without a stored location, position falls back to "0.0,0.0" and positionstatus to an
            // empty string; otherwise position is longitude first, then latitude.
            String position = "0.0,0.0";
            if (locationInfo != null) {
                position = locationInfo.getLon()+","+locationInfo.getLat();
            }
            // versionCode carries the version name, while versionNum below carries the numeric
            // version code.
            aParams.put("versionCode", AppUtils.getAppVersionName() + "");
            aParams.put("versionType", "1");
            aParams.put("position", position);
            aParams.put("positionstatus", locationInfo != null ? locationInfo.getGpsStatus() + "" : "");
            aParams.put("photoChannelSwitch", Storage.getInstance().getLoginInfo().getPhotoChannelSwitch() + "");

            aParams.put("imei", AppInfoUtils.getIMEI());//imei
            aParams.put("sdk", AppInfoUtils.getSDK() + "");//SDK_INT
            aParams.put("model", AppInfoUtils.getModel());//手机型号
            aParams.put("netType", SPUtils.getInstance("Const").getString("APP_NETTYPE", ""));//NET_TYPE
            aParams.put("versionNum", AppUtils.getAppVersionCode() + "");//app versionCode
            aParams.put("phoneuuid", SPUtils.getInstance("Const").getString("APP_PHONE_UUID", ""));

            // putAll runs last, so any key the page already had, such as userToken, is overwritten
            // by the app's value.
            params.putAll(aParams);
            String newReuet = baseUrl + "?" + UrlUtis.getUrlParamsByMap(params);
            //只记录不带参数的地址，参数中含有用户令牌
            MLog.e("newUrl："+baseUrl);
            return newReuet;
        } catch (Exception e) {
            // Any exception while reading stored login data or building the query returns the
            // original URL with no parameters added.
            e.printStackTrace();
            return loadUrl;
        }

    }
}
