/*
 * Holds and dispatches incoming navigation requests: a JiGuangExtrasBean payload, a WX router
 * string and an h5 deep-link URL, each sent to an in-app page through ARouter, a web view or the
 * system browser. The add methods keep only the latest payload in a one-element list and raise the
 * matching AppLinkConfig flag; the open methods read that payload, navigate, then clear both the
 * list and the flag. openAppLink runs the WX step before the JiGuang step. None of the open
 * methods navigates while the APP_DOWNLOAD flag is set.
 */
package com.obravik.common_library.applink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.applink.bean.JiGuangExtrasBean;
import com.obravik.common_library.routerManager.ToDoHelper;
import com.obravik.common_library.ui.webview.base.utils.WebViewUtils;
import com.obravik.common_library.ui.webview.view.NoticeWebViewActivity;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.ProjectUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.UrlUtis;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.network_library.model.ProcessCenterListBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLinkManager {
    private String TAG = AppLinkManager.class.getSimpleName();

    private static volatile AppLinkManager instance;

    /**
     * Double-checked lazy singleton; the volatile field lets threads that skip the lock see a
     * fully built instance.
     */
    public static AppLinkManager getInstance() {
        {
            if (instance == null) {
                synchronized (AppLinkManager.class) {
                    if (instance == null) {
                        instance = new AppLinkManager();
                    }
                }
            }
        }
        return instance;
    }

    private List<String> wxRouterList = new ArrayList<String>();
    //采用集合的形式，可以防止其他页面还没有合并导致多次点击形成 死循环
    private List<JiGuangExtrasBean> jiGuangExtrasBeans = new ArrayList<JiGuangExtrasBean>();


    /**
     * Clearing before adding replaces any pending payload, so only the latest one is kept; the
     * JI_GUANG flag is raised to match.
     */
    public void addJiGuangExtrasBean(JiGuangExtrasBean jiGuangExten) {
        jiGuangExtrasBeans.clear();
        jiGuangExtrasBeans.add(jiGuangExten);
        AppLinkConfig.setSp(AppLinkConfig.JI_GUANG, true);
    }

    /**
     * Returns the pending payload or null; with nothing pending it also lowers the JI_GUANG flag
     * so the stored flag agrees with the empty list.
     */
    public JiGuangExtrasBean getjiGuangExtrasBean() {
        if (CollectionUtils.isNotEmpty(jiGuangExtrasBeans)) {
            return jiGuangExtrasBeans.get(0);
        } else {
            AppLinkConfig.setSp(AppLinkConfig.JI_GUANG, false);
            return null;
        }
    }

    /**
     * Returning here skips clearJiGuang, so the payload stays pending while APP_DOWNLOAD is set.
     */
    public void jiGuangOpen(BaseMvpActivity activity) {
        if (AppLinkConfig.getSp(AppLinkConfig.APP_DOWNLOAD))
            return;

        JiGuangExtrasBean jiGuangExten = getjiGuangExtrasBean();
        if (jiGuangExten != null) {
            String definitionId = StrUtil.getDefaultValue(jiGuangExten.getDefinitionId());

            // Branches are tested in order with contains, so an id containing both "attendance"
            // and "maintenance" takes the attendance branch.
            if (definitionId.contains("attendance")) {
                String busId = jiGuangExten.getBusId();
                String empType = jiGuangExten.getEmpType();
                // Navigation needs both busId and empType, but the payload is cleared either way,
                // so an incomplete attendance payload is dropped.
                if (!TextUtils.isEmpty(busId) && !TextUtils.isEmpty(empType)) {
                    new ToDoHelper(activity).goOAProcess(busId, empType);
                }
                clearJiGuang();
                return;
            } else if (definitionId.contains("daily_notify")) {

                ARouter.getInstance()
                        .build("/message/dailyManagerActivity")
                        .withString("showPosition", "1")
                        .navigation(activity);
                clearJiGuang();
                return;

            } else if (definitionId.contains("maintenance")) {
                //工单详情
                ARouter.getInstance()
                        .build("/home/maintenanceOrderDetailActivity")
                        .withString("processId", jiGuangExten.getExecutionId())
                        .navigation(activity);
                clearJiGuang();
                return;
            } else {

                new ToDoHelper(activity)
                        .goToDetails(getProcessCenterListBean(jiGuangExten));
                String url = jiGuangExten.getUrl();
                String showPosition = jiGuangExten.getShowPosition();

                if (!TextUtils.isEmpty(url)) {
                    ARouter.getInstance()
                            .build(url)
                            .withString("showPosition", showPosition)
                            .navigation(activity);
                }
            }
        }
        // Reached for a null payload or after the fallback branch; the three earlier branches
        // clear and return on their own.
        clearJiGuang();
    }

    /**
     * Copies the payload field by field; the payload's url becomes the bean's H5Url.
     */
    private static ProcessCenterListBean getProcessCenterListBean(JiGuangExtrasBean jiGuangExten) {
        ProcessCenterListBean processCenterListBean = new ProcessCenterListBean();
        processCenterListBean.setBusId(jiGuangExten.getBusId());
        processCenterListBean.setEmpType(jiGuangExten.getEmpType());
        processCenterListBean.setDefinitionId(jiGuangExten.getDefinitionId());
        processCenterListBean.setExecutionId(jiGuangExten.getExecutionId());
        processCenterListBean.setH5Url(jiGuangExten.getUrl());
        processCenterListBean.setNeedDetailFlag(jiGuangExten.getNeedDetailFlag());
        processCenterListBean.setDealType(jiGuangExten.getDealType());
        processCenterListBean.setProcessTaskId(jiGuangExten.getProcessTaskId());
        return processCenterListBean;
    }


    /**
     * Empties the pending list and lowers the JI_GUANG flag; nothing else is reset.
     */
    public void clearJiGuang() {
        if (jiGuangExtrasBeans != null)
            jiGuangExtrasBeans.clear();
        AppLinkConfig.setSp(AppLinkConfig.JI_GUANG, false);
    }

    /**
     * h5打开app
     */
    public void h5OpenApp(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only URLs that begin with this exact scheme and host are handled; anything else returns
        // with no message.
        if (!url.startsWith("carmgtscheme://auth_activity"))
            return;

        //传递的url参数为空
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("跳转地址解析为空！");
            return;
        }
        String parmsStr = url.contains("?") && ((url.lastIndexOf("?") + 1) < url.length()) ? url.substring(url.lastIndexOf("?") + 1) : url;

        //传递的url参数为空
        Map<String, String> parmsMap = StrUtil.urlToMap(parmsStr);
        if (parmsMap.isEmpty()) {
            ToastUtils.show("跳转参数解析为空！");
            return;
        }

        if (AppLinkConfig.getSp(AppLinkConfig.APP_DOWNLOAD))
            return;

        //projectId:项目编号
        String projectId = parmsMap.get("projectId");
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("跳转项目参数解析为空！");
            return;
        }
        //跳转界面参数
        String jumpPage = parmsMap.get("jumpPage");
        MLog.e("jumpPage 解码前:::" + jumpPage);

        try {
            // jumpPage arrives Base64-encoded and is decoded as UTF-8; any exception while
            // decoding ends the method with no message.
            byte[] bt1 = Base64.decode(jumpPage, Base64.DEFAULT);
            jumpPage = new String(bt1, "utf-8");
        } catch (Exception e) {
            return;
        }

        MLog.e("jumpPage 解码后:::" + jumpPage);

        if (TextUtils.isEmpty(jumpPage))
            return;

        // A result of -1 is treated as no access and stops here with a toast.
        int mTwo = ProjectUtils.changeProject(projectId);

        if (mTwo == -1) {

            ToastUtils.show("您无权限操作~");
            return;
        }
        // Closes every other activity before navigating, so the target opens above only the
        // calling activity.
        ActivityUtils.finishOtherActivities(activity.getClass());
        try {

            //判断是否是h5界面
            if (TextUtils.equals(parmsMap.get("jumpPageType"), "2")) {

                String mUrl = UrlUtis.urlAndPublic(jumpPage, UrlUtis.mapString2String(parmsMap));
                // 本应用服务器的页面在带原生桥的网页里打开，外部地址交给系统浏览器
                if (WebViewUtils.isHostUrl(jumpPage)) {
                    ARouter.getInstance()
                            .build("/common/baseWebActivity")
                            .withString("toUrl", mUrl)
                            .navigation(activity);
                } else {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
                }

            } else {
                Postcard arouter = ARouter.getInstance()
                        .build(jumpPage);

                //遍历Map集合
                for (Map.Entry<String, String> entry : parmsMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();

                    if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
                        if (key.contains("position") || key.contains("Position")) {
                            arouter.withInt(key, Integer.parseInt(value));
                        } else {
                            arouter.withString(key, value);
                        }
                    }
                }

                // When isHasLocation is "true", navigation is deferred to the permission success
                // callback, the only place in this branch that opens the page.
                if (TextUtils.equals(parmsMap.get("isHasLocation"), "true")) {

                    PermissionUtil.requestPermission(activity, "掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限", new IPermissionService() {
                        @Override
                        public void success() {
                            arouter.navigation(activity);
                        }
                    }, PermissionData.Group.LOCATION);
                } else {
                    arouter.navigation(activity);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * 获取微信路由是否有路由
     */

    public String getWXRouterUrl() {
        // Same pattern as getjiGuangExtrasBean: returns the single pending entry, or lowers
        // WX_OPEN and returns null.
        if (CollectionUtils.isNotEmpty(wxRouterList)) {
            return wxRouterList.get(0);
        } else {
            AppLinkConfig.setSp(AppLinkConfig.WX_OPEN, false);
            return null;
        }


    }

    /**
     * Clearing first keeps only the latest string, and WX_OPEN is raised to match.
     */
    public void addWX(String s) {
        wxRouterList.clear();
        wxRouterList.add(s);
        AppLinkConfig.setSp(AppLinkConfig.WX_OPEN, true);
    }

    public void wxOpen(Activity activity) {
        if (AppLinkConfig.getSp(AppLinkConfig.APP_DOWNLOAD))
            return;

        String action = getWXRouterUrl();
        MLog.e("获取WXRouterManager里面是否有启动对应界面的url：" + action);
        // An empty or missing entry still clears the list and the flag.
        if (TextUtils.isEmpty(action)) {
            clearWX();
            return;
        }
        //角色 10002 只处理 carmanage 链接，其余直接拦截
        if (PermissionCodeUtils.checkRoleCode("10002") && !action.contains("carmanage=")) {
            clearWX();
            return;
        }

        // Prefixes are tested in order with contains, and each branch strips its prefix with
        // replace, which removes every occurrence, not just a leading one.
        if (action.contains("templateMsg=")) {
            WXRouterHelper.wxOpenPage(activity, action.replace("templateMsg=", ""));
        } else if (action.contains("carmanage=")) {
            // The carmanage payload is Base64 text decoded with the platform default charset and
            // appended to Consts.HOST plus "/h5/" to form the page URL.
            String web = action.replace("carmanage=", "");
            String webUrl = Consts.HOST + "/h5/";
            byte[] bytes = Base64.decode(web, Base64.DEFAULT);
            String url = webUrl + new String(bytes);
            MLog.e("跳到对应的web界面：" + url);
            NoticeWebViewActivity.start(activity,
                    url);
        } else if (action.contains("qsvevent=")) {
            String eventJson = action.replace("qsvevent=", "");
            if (!TextUtils.isEmpty(eventJson)) {
                try {
                    // Expects a JSON object holding eventId; a missing key or malformed JSON
                    // throws JSONException, which is printed, and no page opens.
                    JSONObject json = new JSONObject(eventJson);
                    String eventId = json.getString("eventId");
                    if (!TextUtils.isEmpty(eventId)) {
                        ARouter.getInstance()
                                .build("/home/eventInfoActivity")
                                .withString("eventId", eventId)
                                .navigation(activity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (action.contains("qsvwork=")) {
            // qsvwork 不做跳转
        } else if (action.contains("dailyReport=")) {

            String reportJson = action.replace("dailyReport=", "");
            if (!TextUtils.isEmpty(reportJson)) {
                try {
                    JSONObject json = new JSONObject(reportJson);
                    // Same handling for reportId; the detail page opens with type "1" and empty
                    // date filters.
                    String reportId = json.getString("reportId");
                    if (!TextUtils.isEmpty(reportId)) {
                        MLog.e(TAG, "==========接收到日报，到日报详情=============");
                        Map<String, String> map = new HashMap<>();
                        map.put("a", "/message/dailyManagerActivity");
                        ARouter.getInstance()
                                .build("/message/reportDetailActivity")
                                .withString("id", reportId)
                                .withString("type", "1")
                                .withString("time", "")
                                .withString("startDate", "")
                                .withString("endTime", "")
                                .navigation(activity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        // Runs after every branch, including qsvwork and unrecognised actions, so each entry is
        // handled only once.
        clearWX();
    }

    public void clearWX() {
        if (wxRouterList != null) {
            wxRouterList.clear();
        }
        AppLinkConfig.setSp(AppLinkConfig.WX_OPEN, false);
    }

    /**
     * 合并打开通知事件
     */
    public void openAppLink(BaseMvpActivity activity) {
        // Both steps always run, so a pending entry of each kind can start two navigations in
        // sequence, the WX one first.
        wxOpen(activity);
        jiGuangOpen(activity);
    }


    /**
     * Drops both pending payloads and lowers both flags without navigating.
     */
    public void clearAppLink() {
        clearJiGuang();
        clearWX();
    }

}
