/*
 * Maps alarm-model code strings to screens and opens them through ARouter. goAlertDetails picks
 * either a web page or a native detail route. The web page URL is built from the logged-in user's
 * token, account and role read from Storage. The native route receives the alarm fields as extras,
 * and an unmapped code produces a toast. routerAlertList picks a list screen for a code, which
 * remindType can override, and does nothing for an unmapped code. Both methods keep no state and
 * can be called in any order.
 */
package com.obravik.common_library.routerManager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.Consts;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;

import toast.ToastUtils;

public class AlertRouterHelper {
    /**
     * Opens the detail view for one alarm; alarmRemindModel selects the target and the other
     * arguments are forwarded unchanged to native routes.
     */
    public static void goAlertDetails(Context context, String alarmId, String alarmRemindModel, String alarmRemindModelName, String alarmSourceType, String projectId) {
        // Route path for native targets; it stays null when no case matches, which sends control
        // to the toast below.
        String r = null;
        // A switch on a null String would throw, so the code is passed through
        // StrUtil.getDefaultValue first.
        switch (StrUtil.getDefaultValue(alarmRemindModel)) {
            case "1":
                // Codes 1 and 2 build the same web URL and differ only in alarmType (oil versus
                // totalOil); projectId here is the argument, not the stored one.
                String toUrl0 = Consts.HOST + "/h5/alarmFormDist/#/month/?userToken=" + Storage.getInstance().getLoginInfo().getUserToken() + "&accountId=" + Storage.getInstance().getLoginInfo().getAccountId() + "&versionCode=1.0&versionNum=1&versionType=1&position=0.0,0.0&roleCode=" + Storage.getInstance().getLoginInfo().getRoleCode() + "&projectId=" + projectId + "&alarmType=oil&alarmId=" + alarmId;
                ARouter.getInstance().build("/common/noticeWebViewActivity").withString("title", "").withString("toUrl", toUrl0).withInt("pageTag", 1).navigation(context);
                // Returning skips the native navigation at the end, which would otherwise find r
                // null and show the toast.
                return;
            case "2":
                String toUrl1 = Consts.HOST + "/h5/alarmFormDist/#/month/?userToken=" + Storage.getInstance().getLoginInfo().getUserToken() + "&accountId=" + Storage.getInstance().getLoginInfo().getAccountId() + "&versionCode=1.0&versionNum=1&versionType=1&position=0.0,0.0&roleCode=" + Storage.getInstance().getLoginInfo().getRoleCode() + "&projectId=" + projectId + "&alarmType=totalOil&alarmId=" + alarmId;
                ARouter.getInstance().build("/common/noticeWebViewActivity").withString("title", "").withString("toUrl", toUrl1).withInt("pageTag", 1).navigation(context);
                return;
            case "3":
                r = "/home/car_alert/gasBillMonthHeightAlertDetailsActivity";
                break;
            case "4":
                r = "/home/car_alert/gasBillMonthProjectAlertDetailsActivity";
                break;
            case "5":
            // Several codes share one target; for example "6" sets r to
            // carKeepAlertDetailsActivity and reaches the navigation below with all five extras.
            case "6":
            case "7":
            case "29":
                r = "/home/car_alert/carKeepAlertDetailsActivity";
                break;
            case "8":
                r = "/home/car_alert/gPSAlertDetailsActivity";
                break;
            case "9":
                r = "/home/car_alert/safeEquipmentAlertDetailsActivity";
                break;
            case "10":
                r = "/home/car_alert/carKeepWarningDetailsActivity";
                break;
            case "11":
                r = "/home/car_alert/anomalySpecialDetailsActivity";
                break;
            case "12":
                r = "/home/car_alert/speedFeedBackDetailsActivity";
                break;
            case "13":
                r = "/home/car_alert/safeAlertDetailsActivity";
                break;
            case "14":
            case "15":
            case "17":
            case "18":
            case "76":
                r = "/home/abnormalDetailsActivity";
                break;
            case "21":
                // Codes 21 and 28 open web pages like codes 1 and 2, but take projectId from
                // Storage rather than the argument and carry no alarmType.
                String url = Consts.HOST +
                        "/h5/alarmFormDist/#/totalDayMaintain/?userToken=" + Storage.getInstance().getLoginInfo().getUserToken() +
                        "&accountId=" + Storage.getInstance().getLoginInfo().getAccountId() +
                        "&versionCode=1.0&versionNum=1&versionType=1&position=0.0,0.0&roleCode=" +
                        Storage.getInstance().getLoginInfo().getRoleCode() +
                        "&projectId=" + Storage.getInstance().getProjectId() + "&alarmId=" + alarmId;
                ARouter.getInstance().build("/common/noticeWebViewActivity").withString("title", "").withString("toUrl", url).withInt("pageTag", 1).navigation(context);
                return;
            case "22":
                r = "/home/car_alert/gasBillMonthRemindDetailsActivity";
                break;
            case "23":
                r = "/home/car_alert/gasBillMonthProjectRemindDetailsActivity";
                break;
            case "28":
                String url0 = Consts.HOST +
                        "/h5/alarmFormDist/#/totalDayOil/?userToken=" + Storage.getInstance().getLoginInfo().getUserToken() +
                        "&accountId=" + Storage.getInstance().getLoginInfo().getAccountId() +
                        "&versionCode=1.0&versionNum=1&versionType=1&position=0.0,0.0&roleCode=" +
                        Storage.getInstance().getLoginInfo().getRoleCode() +
                        "&projectId=" + Storage.getInstance().getProjectId() + "&alarmId=" + alarmId;
                ARouter.getInstance().build("/common/noticeWebViewActivity").withString("title", "").withString("toUrl", url0).withInt("pageTag", 1).navigation(context);
                return;
            case "30":
                r = "/home/car_alert/carUseLowAlertDetailsActivity";
                break;
            case "31":
                r = "/home/car_alert/speedAlertDetailsActivity";
                break;
            case "32":
                r = "/home/car_alert/gasBillSingleHeightAlertDetailsActivity";
                break;
        }
        // Reached with a path only by cases that set r; for example "13" opens
        // safeAlertDetailsActivity with alarmId, the model code and name, alarmSourceType and
        // projectId.
        if (!TextUtils.isEmpty(r)) {
            ARouter.getInstance().build(r)
                    .withString("alarmId", alarmId)
                    .withString("alarmRemindModel", alarmRemindModel)
                    .withString("alarmRemindModelName", alarmRemindModelName)
                    .withString("alarmSourceType", alarmSourceType)
                    .withString("projectId", projectId)
                    .navigation(context);

        } else {
            // Unmapped codes such as "27" land here; the toast names both the model name and its
            // code.
            ToastUtils.show("该异常：" + alarmRemindModelName+",对应数值："+alarmRemindModel+ "还没有加入逻辑,请联系管理员添加后再试");
        }
    }

    /**
     * Opens the list screen for an alarm model over startDate to endDate; unlike goAlertDetails it
     * gives no feedback when the code is unmapped.
     */
    public static void routerAlertList(Context context, String alarmRemindModel, String alarmRemindModelName, String remindType, String startDate, String endDate) {
        // A remindType of "76" overrides whatever model was passed, so the call routes like model
        // "76" to the searchable list.
        if (ObjectUtils.equals(remindType, "76")) {
            alarmRemindModel = "76";
        }
        // An empty or null model becomes the literal "null", which keeps the switch from throwing
        // and matches no case, so nothing opens.
        if (StringUtils.isEmpty(alarmRemindModel)) alarmRemindModel = "null";

        switch (alarmRemindModel) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
            case "10":
            case "11":
            case "12":
            case "14":
            case "15":
            case "17":
            case "18":
            case "29":
            case "30":
            case "32":
            case "76":
                // The three list routes and the business route below all receive the same four
                // extras; only the destination differs.
                ARouter.getInstance().build("/home/car_alert/alertListWithSearchActivity")
                        .withString("alarmRemindModel", alarmRemindModel)
                        .withString("alarmRemindModelName", alarmRemindModelName)
                        .withString("startDate", startDate)
                        .withString("endDate", endDate)
                        .navigation(context);
                break;
            case "13":
            case "31":
                ARouter.getInstance().build("/home/car_alert/alertListActivity")
                        .withString("alarmRemindModel", alarmRemindModel)
                        .withString("alarmRemindModelName", alarmRemindModelName)
                        .withString("startDate", startDate)
                        .withString("endDate", endDate)
                        .navigation(context);
                break;
            case "21":
            case "22":
            case "23":
            case "28":
            case "33":
                ARouter.getInstance().build("/home/car_alert/alertListWithoutSearchActivity")
                        .withString("alarmRemindModel", alarmRemindModel)
                        .withString("alarmRemindModelName", alarmRemindModelName)
                        .withString("startDate", startDate)
                        .withString("endDate", endDate)
                        .navigation(context);
                break;
            case "16":
            case "20":
            case "24":
            case "25":
            case "26":
                ARouter.getInstance().build("/home/car_business/carBusinessOverActivity")
                        .withString("alarmRemindModel", alarmRemindModel)
                        .withString("alarmRemindModelName", alarmRemindModelName)
                        .withString("startDate", startDate)
                        .withString("endDate", endDate)
                        .navigation(context);
                break;
            case "19":
                // Codes 19 and 27 open fixed screens that take no extras, so the dates and names
                // are dropped.
                ARouter.getInstance().build("/home/projectFeedbackListActivity").navigation(context);
                break;

            case "27":
                ARouter.getInstance().build("/home/accidentListActivity").navigation(context);
                break;

            case "34":
                // Code 34 opens a web page whose full URL comes from UrlPath; this call uses
                // navigation() without the passed context.
                String path = UrlPath.getInstance().getPublicUrl("/h5/garden-maintenanceDist/#/manager-tips");
                ARouter.getInstance().build("/common/baseWebActivity")
                        .withString("toUrl", path)
                        .navigation();
                break;
        }
    }
}
