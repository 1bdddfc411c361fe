/*
 * Turns home-screen menu items, top-bar links and advert entries into screen launches, mostly
 * through ARouter routes keyed by a menu code. goFunctionModule(Object) sends a HomePageMenuBean
 * to homeMenuOnClick and the link of a HomeTopBean to goFunctionModule(String). homeMenuOnClick
 * chooses between a second-level menu, a web page or a code-based route. goFunctionModule(String)
 * asks getPostcard for a route and navigates it when one comes back; codes that need location or
 * work permission navigate from inside the permission callback instead, so they return null. All
 * of this shares the static postcard field, which getPostcard clears at the start of each call,
 * while goWXMall handles advert beans on its own by launching a WeChat mini program, opening a web
 * page or dialling.
 */
package com.obravik.common_library.routerManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.constant.BuryingPointConstant;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.routerManager.utils.FunctionUtils;
import com.obravik.common_library.ui.webview.bean.RouterBean;
import com.obravik.common_library.ui.webview.view.WebViewActivity;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.CarAddOilRecordBean1;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.home.HomeTopBean;
import com.obravik.network_library.model.home.MiniProgramAdvertisingBean;
import com.obravik.network_library.response.Response;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能模块跳转辅助
 **/
public class FunctionRouterHelper {

    /**
     * Shared by every call. getPostcard returns whatever this holds when it finishes.
     */
    private static Postcard postcard;

    /**
     * 设置待跳转的路由
     */
    public static void setPostcard(Postcard card) {
        // Only writes the shared field. getPostcard sets it back to null as its first step, so a
        // card stored here is lost at the next menu-code lookup and never becomes that lookup's
        // result.
        postcard = card;
    }

    /**
     * 根据功能编码获取跳转路由
     */
    private static Postcard getPostcard(Context context, String menuCode) {
        // Cleared first so that a code which builds no route (a permission-gated case or the
        // default case) returns null and not the card left over from an earlier call.
        postcard = null;
        // Handled before the switch and always returns null, so goFunctionModule navigates
        // nothing; the WeChat launch plus the visit report is the whole action for this code.
        if (TextUtils.equals(menuCode, "APPCGJ0123000")) {
            //微信小程序
            try {
                // The WeChat API is created on the application context with a fixed app id, and
                // the request asks for the release build of a fixed mini program, opened at
                // pages/index.
                IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.path = "pages/index";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                // The launch request goes to the WeChat SDK first; the visit report below is sent
                // only if building and sending the request threw nothing.
                api.sendReq(req);

                // The report goes to ADD_VISIT_COUNT through the addCollection call, with the
                // parameter map passed through ECodeUtils.encryptionCode before it is posted; the
                // string values in the map are sent as they stand.
                String url = URLs.ADD_VISIT_COUNT;
                HttpParams params = new HttpParams(url);
                params.getMap().put("infoType", "2");
                params.getMap().put("advertisingId", "YOUR_MINI_PROGRAM_ID");
                params.getMap().put("openFashion", "2");

                Api.setSubscribe(Api.getInstance().getAPIService().addCollection(url, ECodeUtils.encryptionCode(params.getMap())),
                        new SubscriberCallBack<Response<Object>>() {
                            @Override
                            public void onError(ApiException apiException) {
                                // A failed report only shows the server's display message; the
                                // mini program launch has already been requested and is not
                                // undone.
                                ToastUtils.show(apiException.getDisplayMessage());
                            }

                            // A successful report needs no follow-up.
                            @Override
                            public void onSuccess(Response<Object> response) {

                            }
                        });
            } catch (Exception e) {
                // Any exception from creating the API, building the request or starting the report
                // ends up here; the toast includes the exception text and asks for the WeChat
                // client to be installed.
                e.printStackTrace();
                String message = "跳转微信异常：" + e + ",请安装微信客户端";
                ToastUtils.show(message);
            }
            // Returned whether the launch worked or failed, because this code never yields an
            // ARouter route.
            return null;
        }
        // Switching on a String throws NullPointerException for null; only
        // goFunctionModule(String) calls this method, and it returns early on null or empty codes,
        // so the switch never gets null.
        switch (menuCode) {
            case "APPCGJ0104000":
                // Plain cases like this one only store the route; goFunctionModule performs the
                // navigation after this method returns.
                postcard = ARouter.getInstance().build("/home/carOperateActivity");
                break;
            case "APPCGJ0105000":
                postcard = ARouter.getInstance().build("/home/dataAnalyzeActivity");
                break;
            case "APPCGJ0106000":
                postcard = ARouter.getInstance().build("/home/carDispatchActivity");
                break;
            case "APPCGJ0107000":
                // The permission dialog is shown on the current top activity, not on the passed
                // context. The route is opened only in success(), and the click event is recorded
                // only after the grant.
                PermissionUtil.requestPermission(ActivityUtils.getTopActivity(),
                        StringUtils.getString(R.string.common_permission_location), new IPermissionService() {

                            @Override
                            public void success() {
                                BuryingPointUtils.onEventObject(context, BuryingPointConstant.VEHICLE_TRAJECTORY_CLICK);
                                // The route is navigated here and not stored in the shared field,
                                // so it opens whether success() runs before or after getPostcard
                                // returns.
                                ARouter.getInstance().build("/contacts/carTrackActivityTo").navigation(context);
                            }
                        }, PermissionData.Group.LOCATION);
                // postcard stays null here, so the caller navigates nothing and the route depends
                // only on the permission callback.
                break;
            case "APPCGJ0108000":
                postcard = ARouter.getInstance().build("/contacts/carManagerActivity");
                break;
            case "APPCGJ0109000":
                postcard = ARouter.getInstance().build("/home/carTeamActivity");
                break;
            case "APPCGJ0110000":
                // Same gating as the previous permission case but with no click event; the prompt
                // text comes from the application resources and not from StringUtils.
                PermissionUtil.requestPermission(ActivityUtils.getTopActivity(),
                        Utils.getApp().getResources().getString(R.string.common_permission_location), new IPermissionService() {

                            @Override
                            public void success() {

                                // Navigation uses the context passed to getPostcard, while the
                                // permission dialog is attached to whatever activity is on top at
                                // the time of the request.
                                ARouter.getInstance().build("/home/enclosureManageActivity").navigation(context);
                            }
                        }, PermissionData.Group.LOCATION);

                break;
            case "APPCGJ0111000":
                postcard = ARouter.getInstance().build("/home/repairUseActivity");
                break;
            case "APPCGJ0117000":
                postcard = ARouter.getInstance().build("/home/facilityManageActivity");
                break;
            case "APPCGJ0118000":
                PermissionUtil.requestPermission(ActivityUtils.getTopActivity(),
                        Utils.getApp().getResources().getString(R.string.common_permission_location), new IPermissionService() {

                            @Override
                            public void success() {
                                // The role check runs inside success(), so it reflects the role at
                                // grant time; it picks tag 1 when checkRoleCode("10002") passes
                                // and tag 0 otherwise, opening the same activity either way.
                                if (PermissionCodeUtils.checkRoleCode("10002")) {
                                    ARouter.getInstance().build("/home/navigationActivity").withInt("tag", 1).navigation(context);
                                } else {
                                    ARouter.getInstance().build("/home/navigationActivity").withInt("tag", 0).navigation(context);
                                }
                            }
                        }, PermissionData.Group.LOCATION);
                break;
            case "APPCGJ0119000":
                // In the plain cases the click event is recorded straight away, before any
                // navigation; in the permission cases it is recorded inside success() after the
                // grant.
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.OPERATIONS_STATIS_CLICK);
                postcard = ARouter.getInstance().build("/home/operateStateActivity");
                break;
            case "APPCGJ0119002":
                // Opens the same activity as the previous case, and the only difference is the
                // showTag value of 1 carried in the bundle.
                Bundle stateBundle = new Bundle();
                stateBundle.putInt("showTag", 1);
                postcard = ARouter.getInstance().build("/home/operateStateActivity").with(stateBundle);
                break;
            case "APPCGJ0120000":
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.VEHICLE_MGT_CLICK);
                // The tag of -1 is passed as it stands to the receiving activity.
                postcard = ARouter.getInstance().build("/home/carCheckActivity").withInt("tag", -1);
                break;
            case "APPCGJ0121000":
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.OIL_MGT_CLICK);
                // The role code picks the screen: the driver list route when
                // checkRoleCode("10002") passes, the oil management route otherwise. The click
                // event above is recorded in both cases.
                if(PermissionCodeUtils.checkRoleCode("10002")){
                    postcard = ARouter.getInstance().build("/home/driverOilRecordListActivity");
                }else {
                    postcard = ARouter.getInstance().build("/home/oilManageActivity");
                }
                break;
            case "APPCGJ0122000":
                postcard = ARouter.getInstance().build("/home/accidentListActivity");
                break;
            case "APPCGJ0124000":
                if (PermissionCodeUtils.checkRoleCode("10002")) {
                    // The stored oil record is read at click time and captured by the callback, so
                    // the choice made after the grant depends on the record as it was when the
                    // menu was tapped.
                    CarAddOilRecordBean1 carAddBean = Storage.getInstance().getOilRecord1();
                    PermissionUtil.requestPermission(ActivityUtils.getTopActivity(),
                            "掌上环卫需要获取您的定位信息用于照片水印和位置记录，您需要开启定位权限"
                            , new IPermissionService() {

                                @Override
                                public void success() {
                                    // With no stored record the car list opens; with a stored
                                    // record the add-oil screen opens directly.
                                    if (carAddBean == null) {
                                        ARouter.getInstance().build("/home/driverOilCarListActivity").navigation(context);
                                    } else {
                                        ARouter.getInstance().build("/home/addOilDriverActivity3").navigation(context);
                                    }
                                }
                            }, PermissionData.Group.LOCATION);

                } else {
                    // For other roles, a missing record returns a route with no permission
                    // request, while a stored record first needs location permission and then
                    // navigates from the callback, leaving postcard null.
                    CarAddOilRecordBean1 carAddBean = Storage.getInstance().getOilRecord1();
                    if (carAddBean == null) {

                        postcard = ARouter.getInstance().build("/home/oilSelectCarListActivity");
                    } else {
                        PermissionUtil.requestPermission(ActivityUtils.getTopActivity(),
                                "您需要开启定位权限"
                                , new IPermissionService() {

                                    @Override
                                    public void success() {
                                        ARouter.getInstance().build("/home/addOilManageActivity4").navigation(context);
                                    }
                                }, PermissionData.Group.LOCATION);
                    }
                }
                break;
            case "APPCGJ0125000":
                postcard = ARouter.getInstance().build("/home/accidentActivity");
                break;
            case "APPCGJ0126000":
            // Both codes share one path: each records the notice click event and opens the
            // unread-notice page in the notice web view.
            case "APPCGJ0158000":
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.NOTICE_CLICK);
                // A null argument asks UrlPath for the default unread-notice URL; the out-message
                // case further down passes "1" to the same method.
                String eventUrl = UrlPath.getInstance().getUnReadNoticeUrl(null);
                postcard = ARouter.getInstance().build("/common/noticeWebViewActivity")
                        .withString("title", "")
                        .withString("toUrl", eventUrl)
                        .withInt("pageTag", 1);
                break;
            case "APPCGJ0127000":
                // The query is built at click time from the host constant plus the stored user
                // token, account id, role code and project id, followed by fixed version and
                // position values.
                String url = Consts.HOST + "/h5/safePlatform/#/HomePage/?userToken=" +
                        Storage.getInstance().getLoginInfo().getUserToken() +
                        "&accountId=" + Storage.getInstance().getLoginInfo().getAccountId() +
                        "&versionCode=1.0&versionNum=1&versionType=1" +
                        "&position=0.0,0.0&roleCode=" + Storage.getInstance().getLoginInfo().getRoleCode() +
                        "&projectId=" + Storage.getInstance().getProjectId();
                postcard = ARouter.getInstance()
                        .build("/common/noticeWebViewActivity")
                        .withString("title", "")
                        .withString("toUrl", url)
                        .withInt("pageTag", 1);
                break;
            case "APPCGJ0128000":
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.ATTENDANCE_CLOCK_MODULE_CLICK);
                postcard = ARouter.getInstance().build("/home/attendanceManageActivity");
                break;
            case "APPCGJ0129000":
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.TO_DO_MODULE_CLICK);
                postcard = ARouter.getInstance().build("/home/toDoModuleActivity");
                break;
            case "APPCGJ0130000":
                postcard = ARouter.getInstance().build("/home/sealProActivity");
                break;
            case "APPCGJ0131000":
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.MAINTENANCE_MGT_CLICK);
                postcard = ARouter.getInstance().build("/home/maintenanceActivity");
                break;
            case "APPCGJ0132000":
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.STATION_MONITORING_CLICK);
                postcard = ARouter.getInstance().build("/home/depotListActivity");
                break;
            case "APPCGJ0133000":
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.PERSONNEL_MGT_CLICK);
                postcard = ARouter.getInstance().build("/contacts/personnelManagementActivity");
                break;
            case "APPCGJ0134000":
                postcard = ARouter.getInstance().build("/home/sealActivity");
                break;
            case "APPCGJ0135000":
                postcard = ARouter.getInstance().build("/home/theirActivity");
                break;
            case "APPCGJ0136000":
                postcard = ARouter.getInstance().build("/message/operatingReportActivity");
                break;
            case "APPCGJ0137000":
                postcard = ARouter.getInstance().build("/message/operatingReportActivity");
                break;
            case "APPCGJ0138000":
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Both SDK branches make the same WORK-group request with the same prompt; on
                    // grant the camera activity opens with tag -2 carried in a bundle.
                    PermissionUtil.requestPermission(ActivityUtils.getTopActivity(),
                            Permission2MessageUtils.WORK_TIPS, new IPermissionService() {

                                @Override
                                public void success() {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tag", -2);
                                    ARouter.getInstance().build("/common/CameraXActivity")
                                            .with(bundle).navigation(context);
                                }
                            }, PermissionData.Group.WORK);
                } else {
                    PermissionUtil.requestPermission(ActivityUtils.getTopActivity(),
                            Permission2MessageUtils.WORK_TIPS, new IPermissionService() {

                                @Override
                                public void success() {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tag", -2);
                                    ARouter.getInstance().build("/common/CameraXActivity")
                                            .with(bundle).navigation(context);
                                }
                            }, PermissionData.Group.WORK);
                }
                break;
            case "APPCGJ0139000":
                postcard = ARouter.getInstance().build("/home/reportGarbageActivity");
                break;
            case "APPCGJ0140000":
            case "APPCGJ0702000":
                // The two codes share the notice activity route and pass no extras.
                postcard = ARouter.getInstance().build("/message/noticeActivity");
                break;
            case "APPCGJ0141000":
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.SECURITY_CONTROL_CLICK);
                // showPosition is passed here as the String "1"; the to-do case further down
                // passes showPosition as an int, so each receiving screen has to read the type it
                // is given.
                postcard = ARouter.getInstance().build("/message/safeTrainActivity").withString("showPosition", "1");
                break;
            case "APPCGJ0141001":
                // The title string and the URL from UrlPath go to the shared notice web view with
                // pageTag 1, the same pattern used by the other web cases.
                String conferenceUrl = UrlPath.getInstance().addSecurityConferenceUrl();
                postcard = ARouter.getInstance().build("/common/noticeWebViewActivity")
                        .withString("title", "新增安全会议")
                        .withString("toUrl", conferenceUrl).withInt("pageTag", 1);
                break;
            case "APPCGJ0141002":
                String trainingUrl = UrlPath.getInstance().addSafetyTrainingUrl();
                postcard = ARouter.getInstance().build("/common/noticeWebViewActivity")
                        .withString("title", "新增安全培训")
                        .withString("toUrl", trainingUrl).withInt("pageTag", 1);
                break;
            case "APPCGJ0142000":
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.BUSINESS_BRIEFING_CLICK);
                postcard = ARouter.getInstance().build("/message/businessBriefingListActivity");
                break;
            case "APPCGJ0143000":
            // Three codes open the daily report page and record the same click event.
            case "APPCGJ0605000":
            case "APPCGJ0703000":
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.OPERATIONS_DAILY_CLICK);
                String dayReportUrl = UrlPath.getInstance().getDayReportUrl();
                postcard = ARouter.getInstance().build("/common/noticeWebViewActivity").withString("title", "运营日报")
                        .withString("toUrl", dayReportUrl).withInt("pageTag", 1);
                break;
            case "APPCGJ0145000":
                postcard = ARouter.getInstance().build("/message/materialManagerActivity");
                break;
            case "APPCGJ0146000":
                String newSafeCheckUrl = UrlPath.getInstance().getNewSafeCheckUrl();
                // A one-entry list of RouterBean is serialized to JSON with Gson and passed as the
                // Routers extra, giving the web page a native route it can use under the key "a".
                List<RouterBean> routerBeans = new ArrayList<>();
                RouterBean routerBean = new RouterBean("a", "/message/addSafeExaminationToEventActivity");
                routerBeans.add(routerBean);
                String Routers = GsonUtils.toJson(routerBeans);
                postcard = ARouter.getInstance().build("/common/noticeWebViewActivity")
                        .withString("title", "新增安全自查")
                        .withString("toUrl", newSafeCheckUrl).withInt("pageTag", 1).withString("Routers", Routers);
                break;
            case "APPCGJ0147000":
                postcard = ARouter.getInstance().build("/message/dailyManagerActivity").withString("showPosition", "1");
                break;
            case "APPCGJ0148000":
                postcard = ARouter.getInstance().build("/message/dailyManagerActivity");
                break;
            case "APPCGJ0149000":
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.VEHICLE_MOBILIZATION_CLICK);
                postcard = ARouter.getInstance().build("/message/carTransferActivity");
                break;
            case "APPCGJ0150000":
                postcard = ARouter.getInstance().build("/message/clockInActivity");
                break;
            case "APPCGJ0151000":
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.CITY_PATROL_CLICK);
                postcard = ARouter.getInstance().build("/home/cityPatrolManagerActivity");
                break;
            case "APPCGJ0152000":
                // The net-school URL goes to the hybrid web view, not the notice web view, so no
                // title or pageTag is passed.
                postcard = ARouter.getInstance().build("/common/hybridWebViewActivity").withString("toUrl", UrlPath.getInstance().getNetSchoolUrl());
                break;
            case "APPCGJ0153000":
                postcard = ARouter.getInstance().build("/message/assetInventoryPlanActivity");
                break;
            case "APPCGJ0154000":
                postcard = ARouter.getInstance().build("/home/propertyManagementPatrolActivity");
                break;
            case "APPCGJ0155000":
                PermissionUtil.requestPermission(ActivityUtils.getTopActivity(),
                        "您需要开启定位权限", new IPermissionService() {

                            @Override
                            public void success() {
                                // The click event here is recorded only after the permission is
                                // granted, so a refusal leaves no event.
                                BuryingPointUtils.onEventObject(context, BuryingPointConstant.SURVEY_PLANNING_CLICK);
                                ARouter.getInstance().build("/location/footPrintActivity").navigation(context);
                            }
                        }, PermissionData.Group.LOCATION);
                break;
            case "APPCGJ0156000":
                postcard = ARouter.getInstance().build("/home/mySalaryDialogActivity");
                break;
            case "APPCGJ0157000":
                PermissionUtil.requestPermission(ActivityUtils.getTopActivity(),
                        "您需要开启定位权限", new IPermissionService() {

                            @Override
                            public void success() {
                                // As in the previous case, both the event and the navigation wait
                                // for the location grant.
                                BuryingPointUtils.onEventObject(context, BuryingPointConstant.SNOW_WORK_CLICK);
                                ARouter.getInstance().build("/home/orderManagerActivity").navigation(context);
                            }
                        }, PermissionData.Group.LOCATION);
                break;
            case "APPCGJ0159000":
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.OUTMSG_CLICK);
                String outMsg = UrlPath.getInstance().getUnReadNoticeUrl("1");
                postcard = ARouter.getInstance().build("/common/noticeWebViewActivity")
                        .withString("title", "")
                        .withString("toUrl", outMsg)
                        .withInt("pageTag", 1);
                break;
            case "APPCGJ0160000":
                postcard = ARouter.getInstance().build("/common/cameraXHomeActivity");
                break;
            case "APPCGJ0162000":
                // The single-fragment host activity gets the path of the fragment to show; the
                // later clock-in approval and overtime codes use the same host with other paths.
                postcard = ARouter.getInstance().build("/common/singleFragmentActivity").withString("fragmentPath", "/contacts/contactsFragment");
                break;
            case "APPCGJ0164000":
                BuryingPointUtils.onEventObject(context, BuryingPointConstant.OPERATIONAL_RANKING_CLICK);
                postcard = ARouter.getInstance().build("/common/hybridWebViewActivity").withString("toUrl", UrlPath.getInstance().getOfooUrl());
                break;
            case "APPCGJ0166000":
                String useCarUrl = UrlPath.getInstance().useCarManager();
                postcard = ARouter.getInstance().build("/common/hybridWebViewActivity").withString("toUrl", useCarUrl);
                break;
            case "APPCGJ0166003":
                postcard = ARouter.getInstance().build("/common/singleFragmentActivity").withString("fragmentPath", "/message/clockInApproveFragment");
                break;
            case "APPCGJ0166004":
                postcard = ARouter.getInstance().build("/common/singleFragmentActivity").withString("fragmentPath", "/message/clockInOverTimeFragment");
                break;
            case "APPCGJ0166006":
                postcard = ARouter.getInstance().build("/home/pictureTabActivity");
                break;
            case "APPCGJ0200019":
                postcard = ARouter.getInstance().build("/home/cityPatrolGongManagerActivity");
                break;
            case "APPCGJ0620000":
                // Same activity as the to-do module case, but with showPosition passed as the int
                // 2.
                postcard = ARouter.getInstance().build("/home/toDoModuleActivity").withInt("showPosition", 2);
                break;
            case "APPCGJ0704000":
                postcard = ARouter.getInstance().build("/message/noticeActivity").withInt("position", 1);
                break;
            case "APPCGJ0704999":
                postcard = ARouter.getInstance().build("/location/receiveTasksActivity");
                break;
            case "APPCGJ0705999":
                postcard = ARouter.getInstance().build("/home/operationAnalysisKlmyActivity");
                break;
            case "APPCGJ0708000":
                // readFlag true is the only difference from the plain daily manager route two
                // cases up the switch.
                postcard = ARouter.getInstance().build("/message/dailyManagerActivity").withBoolean("readFlag", true);
                break;
            case "APPCGJ02000023":
                postcard = ARouter.getInstance().build("/longcheng/LcEventListActivity");
                break;
            case "APPCGJ01MORE":
                postcard = ARouter.getInstance().build("/home/functionActivity");
                break;
            case "APPROVALTYPE020001":
                postcard = ARouter.getInstance().build("/home/addSealActivity");
                break;
            case "APPROVALTYPE020008":
                postcard = ARouter.getInstance().build("/home/maintenanceActivity").withString("type", "1");
                break;
            case "APPROVALTYPE020010":
                Bundle substituteBundle = new Bundle();
                substituteBundle.putInt("modelType", 0);
                postcard = ARouter.getInstance().build("/home/addSubstituteActivity").with(substituteBundle);
                break;
            case "APPROVALTYPE020013":
                postcard = ARouter.getInstance().build("/home/patrolAddActivity");
                break;
            case "APPROVALTYPE020014":
                postcard = ARouter.getInstance().build("/home/newTheirEventActivity");
                break;
            case "APPROVALTYPE020015":
                postcard = ARouter.getInstance().build("/message/addSafeEventActivity");
                break;
            case "APPROVALTYPE020016":
                postcard = ARouter.getInstance().build("/message/safeTrainActivity").withString("showPagePosition", "6");
                break;
            case "APPCGJ012800101":
            case "APPCGJ012800102":
            case "APPCGJ012800502":
                // Three codes open the attendance screen on tab position 1 with child position 0.
                postcard = ARouter.getInstance().build("/home/attendanceManageActivity")
                        .withInt("showPosition", 1).withInt("showChildPosition", 0);
                break;
            case "APPCGJ012800501":
                // A new helper is created for each tap, and its isDirectlyProject answer picks
                // between the two clock-statistics screens.
                PersonnelRouterHelper personnelRouterHelper = new PersonnelRouterHelper();
                if (personnelRouterHelper.isDirectlyProject()) {
                    postcard = ARouter.getInstance().build("/home/clockStatisticInSideActivity");
                } else {
                    postcard = ARouter.getInstance().build("/home/clockStatisticsActivity1");
                }
                break;
            case "APPCGJ012800601":
                postcard = ARouter.getInstance().build("/home/attendanceManageActivity")
                        .withInt("showPosition", 2);
                break;
            default:
                // Unknown codes only show a toast naming the code and leave postcard null, so the
                // caller does nothing more.
                ToastUtils.show("code:" + menuCode + ",该功能模块还未启动,请联系管理员");
                break;
        }
        // May be null: for an unknown code, or for a permission-gated code, whose callback opens
        // the screen itself.
        return postcard;

    }

    /***
     * excel使用
     *
     */
    public static void goExcelToWeb(Context context, String toUrl, String Routers) {
        // Same as the three-argument goToWeb except that a fixed title is shown; Routers is passed
        // on unchanged and may be null.
        ARouter.getInstance()
                .build("/common/noticeWebViewActivity")
                .withString("title", "附件查看")
                .withString("toUrl", toUrl).withInt("pageTag", 1)
                .withString("Routers", Routers)
                .navigation(context);
    }


    public static void goExcelToWebs(Context context, String resourceId, String Routers) {
        // The URL is derived from the resource id by UrlPath, and the rest matches goExcelToWeb.
        String excelUrl = UrlPath.getInstance().getExcelUrl(resourceId);
        ARouter.getInstance()
                .build("/common/noticeWebViewActivity")
                .withString("title", "附件查看")
                .withString("toUrl", excelUrl).withInt("pageTag", 1)
                .withString("Routers", Routers)
                .navigation(context);
    }

    public static void goFunctionModule(Context context, Object object) {
        // Menu beans go through the full click handling with an empty list, so a first-level menu
        // opens with an empty List extra; objects of any other type, and null, are ignored without
        // notice.
        if (object instanceof HomePageMenuBean) {
            FunctionRouterHelper.homeMenuOnClick(context, ((HomePageMenuBean) object),new ArrayList<>());
        } else if (object instanceof HomeTopBean) {
            // The top bean's link is used as a menu code; an empty or null link stops in
            // goFunctionModule(String) without any navigation.
            FunctionRouterHelper.goFunctionModule(context, ((HomeTopBean) object).getLink());
        }
    }

    public static void goToWeb(Context context, String toUrl) {
        // Passes null Routers, which ARouter stores as a null String extra.
        goToWeb(context, toUrl, null);

    }

    public static boolean goWXMall(Activity activity, MiniProgramAdvertisingBean bean) {
        // Returns true only when a mini program request was sent without an exception. The web and
        // dial branches act but still fall through to false, so type "2" opens a page and the
        // caller still gets false; a null bean or any other type does nothing and returns false.
        if (bean != null) {
            String urlRedirectType = bean.getUrlRedirectType();
            if (TextUtils.equals(urlRedirectType, "1")) {
                //微信小程序
                try {
                    // This path uses the given activity to create the WeChat API, and the mini
                    // program id and path come from the bean and not from constants.
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = (bean.getMiniProgramId()); // 填小程序原始id
                    req.path = (bean.getMiniProgramUrl());                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    String message = "跳转微信异常：" + e + ",请安装微信客户端";
                    ToastUtils.show(message);
                }
            } else if (TextUtils.equals(urlRedirectType, "2")) {
                String defaultUrl = bean.getDefaultUrl();
                if (!TextUtils.isEmpty(defaultUrl)) {
                    //h5
                    if (defaultUrl.contains("h5new=1")) {
                        ARouter.getInstance()
                                .build("/common/saasWebActivity")
                                .withString("toUrl", defaultUrl)
                                .navigation(activity);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "");
                        bundle.putString("toUrl", bean.getDefaultUrl());
                        bundle.putString("business", "banner广告");
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtras(bundle);//放入bundle数据
                        activity.startActivity(intent);
                    }

                }
            } else if (TextUtils.equals(urlRedirectType, "4")) {
                //拨打电话
                try {
                    String phoneNumber = bean.getPhoneNumber();
                    // Empty numbers are skipped, and any exception from dialling is swallowed, so
                    // a failed dial shows nothing and the method still returns false.
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        PhoneUtils.dial(phoneNumber);
                    }
                } catch (Exception ignored) {

                }
            }
        }
        return false;
    }

    public static void homeMenuOnClick(Context context, HomePageMenuBean bean, List<HomePageMenuBean> dataList) {
        // Every click logs the whole bean as JSON at error level before any routing.
        MLog.e("=HomePageMenuBean=", GsonUtils.toJson(bean));
        // A menu level of "1" opens the second-level menu with the bean and the list. The cast to
        // Serializable works for the ArrayList passed by goFunctionModule(Object), but a caller
        // passing a list type that is not Serializable gets a ClassCastException here.
        if (TextUtils.equals(StrUtil.getDefaultValue(bean.getMenuLevel()), "1")) {
            Bundle build = new Bundle();
            build.putSerializable("Bean", bean);
            build.putSerializable("List", (Serializable) dataList);
            ARouter.getInstance().build("/home/secondMenuActivity").with(build).navigation(context);
        } else {
            // Page-view events are recorded only for menus that are not first-level.
            BuryingPointUtils.onEventObjectToHomeMenu(context, "PageView", bean.getMenuCode(), bean.getMenuName());


            String jumpPage = StrUtil.getDefaultValue(bean.getJumpPage());
            String jumpPageType = StrUtil.getDefaultValue(bean.getJumpPageType());
            // This code is checked before jumpPageType, so it always opens the web view with
            // jumpPage as the URL, even when jumpPage is empty.
            if (TextUtils.equals(bean.getMenuCode(), "APPCGJ0167000")) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "");
                bundle.putString("toUrl", jumpPage);
                bundle.putString("business", "banner广告");
                ARouter.getInstance().build("/common/webViewActivity")
                        .with(bundle)
                        .navigation(context);
            } else if (TextUtils.equals(jumpPageType, "1") || TextUtils.isEmpty(jumpPage)) {
                // A bean flagged as an HTML5 page goes to its HTML5 URL through goToWeb, which
                // skips the menu-code routing entirely.
                if (bean.isHtml5Page()) {
                    FunctionRouterHelper.goToWeb(context, bean.getHtml5Url());
                } else {
                    //jumpPageType为1时或者jumpPage为空时，进映射地址
                    if (TextUtils.equals(bean.getMenuCode(), "APPCGJ01MORE")) {
                        //更多
                        Bundle build = new Bundle();
                        // The "more" entry receives the caller's list under DATA, and the same
                        // Serializable cast rule applies.
                        build.putSerializable("DATA", (Serializable) dataList);
                        ARouter.getInstance().build("/home/functionActivity").with(build).navigation(context);
                    } else if(TextUtils.equals(bean.getMenuCode(),"APPROVALTYPE020016")){
                        // This code is handled by FunctionUtils here, so the matching case in
                        // getPostcard is reached only when the code arrives through
                        // goFunctionModule(String) directly, for example from a HomeTopBean link.
                        FunctionUtils.goDangerWork();
                    }else {
                        // Every other code goes through getPostcard, which either returns a route
                        // to navigate or handles the launch itself.
                        FunctionRouterHelper.goFunctionModule(context, bean.getMenuCode());
                    }
                }
            } else {

                // The page is first rewritten by UrlPath.getPublicUrl, and every check below uses
                // the rewritten value.
                jumpPage = UrlPath.getInstance().getPublicUrl(jumpPage);


                // UrlPath decides between the base web activity and the hybrid one.
                String aMoudle = UrlPath.getInstance().isUseNewWebView(jumpPage) ?
                        "/common/baseWebActivity" : "/common/hybridWebViewActivity";

                // The h5new=1 marker overrides that choice: a rewritten URL containing it opens
                // the SaaS web activity whatever isUseNewWebView returned.
                if (jumpPage.contains("h5new=1")) {
                    aMoudle = "/common/saasWebActivity";
                }

                ARouter.getInstance().build(aMoudle).withString("toUrl", jumpPage).navigation(context);

            }
        }
    }


    public static void goToWeb(Context context, String toUrl, String Routers) {
        // The shared web entry shows an empty title with pageTag 1, and the Routers JSON is
        // forwarded as given.
        ARouter.getInstance()
                .build("/common/noticeWebViewActivity")
                .withString("title", "")
                .withString("toUrl", toUrl).withInt("pageTag", 1)
                .withString("Routers", Routers)
                .navigation(context);
    }

    public static void goFunctionModule(Context context, String menuCode) {
        // Null and empty codes stop here, which also keeps getPostcard's String switch from ever
        // receiving null.
        if (TextUtils.isEmpty(menuCode)) {
            return;
        }
        // Permission-gated codes return null here; their callbacks open the screen once granted.
        // This method navigates only a non-null result.
        Postcard postcard = getPostcard(context, menuCode);
        if (postcard != null) {
            // Navigation uses the caller's context with the route returned for this call.
            postcard.navigation(context);
        }
    }
}
