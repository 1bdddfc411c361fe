/*
 * Turns an incoming link's query string into an in-app screen: wxOpenPage parses it into a map,
 * reads sourceType, Id and projectId, and switches on sourceType to pick an ARouter route or a web
 * page. Approval codes open a record keyed by executionId. Alarm, report and event codes first
 * switch the current project through ProjectUtils and close other activities. The seal code
 * fetches contract info over the network before choosing its page. Each handled branch calls
 * AppLinkManager.clearWX once it has navigated or given up.
 */
package com.obravik.common_library.applink;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.ProjectUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.seal.ContractInfoBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @des 微信跳转处理
 */
public class WXRouterHelper {

    //加班
    public static final String WORK_OVERTIME_CODE = "1";
    //保养
    public static final String MAINTENANCE_CODE = "2";
    //用章
    public static final String USING_THE_MANAGEMENT_CODE = "3";
    //异常预警
    public static final String ABNORMAL_ALARM_CODE = "4";
    //日常运营
    public static final String DAILY_OPERATIONS_CODE = "5";
    //质量事件
    public static final String QUALITY_EVENT_CODE = "6";
    //开票
    public static final String MAKE_OUT_INVOICE_CODE = "7";
    //预估
    public static final String PROVISIONAL_ESTIMATE_CODE = "8";
    //油耗
    public static final String OIL_SETTLEMENT_CODE = "9";
    //工资
    public static final String SALARY_SETTLEMENT_CODE = "10";
    //保养结算
    public static final String MAINTENANCE_SETTLEMENT_CODE = "11";
    //员工信息审批
    public static final String PERSONNEL_APPRO = "12";
    //安全事件
    public static final String SAFE_EVENT_CODE = "13";
    //危险作业
    public static final String DANGER_WORK_CODE = "15";

    /**
     * Returns null when the map is null or empty and when the key is absent, so callers test
     * results with TextUtils.isEmpty rather than telling these cases apart; a key mapped to null
     * also yields null.
     */
    private static String getStringForMap(String key, Map<String, String> map) {
        if (map != null && map.size() > 0 && map.containsKey(key)) {
            return map.get(key);
        }
        return null;
    }

    /**
     * Seal handling (sourceType 3) needs both ids and returns silently if either is empty. It then
     * asks the server for contract info keyed by procInstId = executionId, and the page is chosen
     * later, inside the callback.
     */
    private static void goToSealDetailActivity(final Activity activity, String executionId, String processTaskId) {
        MLog.e("接收到的跳转契约详情executionId：" + executionId + ",processTaskId:" + processTaskId);
        if (TextUtils.isEmpty(executionId) || TextUtils.isEmpty(processTaskId)) {
            return;
        }
        final Map<String, String> map = new HashMap<>();
        map.put("procInstId", executionId);
        HttpParams params = new HttpParams(URLs.CONTRACT_INFO);
        params.getMap().putAll(map);

        // The whole parameter map, endpoint entries plus procInstId, is encrypted by ECodeUtils
        // and sent to the same CONTRACT_INFO URL.
        Apis.setSubscribe(Api.getInstance()
                        .getAPIService()
                        .getContractInfo(URLs.CONTRACT_INFO, ECodeUtils.encryptionCode(params.getMap())),
                new SubscriberCallBack<Response<ContractInfoBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request only shows the server's display message; no page opens.
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<ContractInfoBean> response) {
                        // The callback can arrive after the caller is gone, so navigation is
                        // skipped for a destroyed activity.
                        if (!activity.isDestroyed()) {
                            Object object = response.module;
                            // instanceof also rejects a null module, so an empty response does
                            // nothing.
                            if (object instanceof ContractInfoBean) {
                                ContractInfoBean contractInfoBean = (ContractInfoBean) object;
                                Bundle bundle = new Bundle();
                                int businessStatus;
                                // A non-numeric or missing business status aborts without
                                // navigating, because the target pages receive it as an int and
                                // the 0/9 choice below depends on it.
                                try {
                                    businessStatus = Integer.valueOf(contractInfoBean.getBusinessStatus());
                                } catch (NumberFormatException e) {
                                    return;
                                }

                                bundle.putString("id", contractInfoBean.getId());
                                bundle.putString("taskId", processTaskId);
                                bundle.putString("processInstanceId", executionId);
                                // taskName and taskStatus are replaced by "" when empty, so the
                                // receiving page never gets null for them; id and
                                // contractQiyuesuoId are passed on as returned.
                                bundle.putString("taskName", StringUtils.isEmpty(contractInfoBean.getTaskName()) ? "" : contractInfoBean.getTaskName());
                                bundle.putInt("businessStatus", businessStatus);
                                bundle.putString("contractQiyuesuoId", contractInfoBean.getContractQiyuesuoId());
                                bundle.putString("taskStatus", !StringUtils.isEmpty(contractInfoBean.getTaskStatus()) ? contractInfoBean.getTaskStatus() : "");
                                bundle.putInt("page", 0);

                                // Status 0 or 9 opens the add-seal screen with this data; any
                                // other number, e.g. 3, opens the seal detail screen.
                                if (businessStatus == 0 || businessStatus == 9) {
                                    ARouter.getInstance()
                                            .build("/home/addSealActivity")
                                            .with(bundle).navigation(activity);
                                } else {
                                    ARouter.getInstance()
                                            .build("/home/sealDetailActivity")
                                            .with(bundle).navigation(activity);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Entry point for an already trimmed link URL. An empty parse result clears and returns with
     * no message, while a missing sourceType or Id shows a toast quoting both values. The record
     * id key is "Id" with a capital I.
     */
    public static void wxOpenPage(Activity activity, String url) {
        MLog.e("裁剪后的url：" + url);
        Map<String, String> map = StrUtil.urlToMap(url);
        if (map == null || map.size() < 1) {
            AppLinkManager.getInstance().clearWX();
            return;
        }

        //1加班 2保养 3用章 4告警 5日报 6质量事件 7开票 8预估 9油耗 10工资 11保养结算 12员工信息审批 13 安全事件 15 危险作业
        String sourceType = getStringForMap("sourceType", map);
        String id = getStringForMap("Id", map);
        String projectId = getStringForMap("projectId", map);

        if (TextUtils.isEmpty(sourceType) || TextUtils.isEmpty(id)) {
            ToastUtils.show("sourceType(" + sourceType + ")或者Id(" + id + ")不能为空");
            AppLinkManager.getInstance().clearWX();
            return;
        }

        // sourceType values outside the listed codes, e.g. 14, match no case, so nothing opens and
        // clearWX is not called on that path.
        switch (sourceType) {
            case WORK_OVERTIME_CODE:
            case MAINTENANCE_CODE:
            case USING_THE_MANAGEMENT_CODE:
            case MAKE_OUT_INVOICE_CODE:
            case PROVISIONAL_ESTIMATE_CODE:
            case OIL_SETTLEMENT_CODE:
            case SALARY_SETTLEMENT_CODE:
            case MAINTENANCE_SETTLEMENT_CODE:
                String executionId = getStringForMap("executionId", map);
                // An Id of -1 opens the to-do list at position 1 instead of a single record,
                // whatever executionId holds.
                if (ObjectUtils.equals(id, "-1")) {
                    ARouter.getInstance()
                            .build("/home/toDoModuleActivity")
                            .withInt("showPosition", 1)
                            .navigation(activity);
                } else if (!TextUtils.isEmpty(executionId)) {
                    if (TextUtils.equals(sourceType, WORK_OVERTIME_CODE)) {
                        ARouter.getInstance()
                                .build("/home/overtimeDetailToActivity")
                                .withString("processInstanceId", executionId)
                                .navigation(activity);
                    } else if (TextUtils.equals(sourceType, MAINTENANCE_CODE)) {//保养
                        ARouter.getInstance()
                                .build("/home/maintenanceOrderDetailActivity")
                                .withString("processId", executionId)
                                .navigation(activity);
                    } else if (TextUtils.equals(sourceType, USING_THE_MANAGEMENT_CODE)) {
                        // Seal links also read processTaskId from the link. Navigation happens
                        // later in the network callback, after clearWX below has already run.
                        goToSealDetailActivity(activity, executionId, getStringForMap("processTaskId", map));
                    } else if (TextUtils.equals(sourceType, MAKE_OUT_INVOICE_CODE)) {
                        // Invoice, estimate, oil, salary and maintenance settlement records open
                        // as web pages. UrlPath builds each URL from executionId with the same
                        // second argument "0".
                        String fullUrl = UrlPath.getInstance().getInvoicingUrl(executionId, "0");
                        FunctionRouterHelper.goToWeb(activity, fullUrl);
                    } else if (TextUtils.equals(sourceType, PROVISIONAL_ESTIMATE_CODE)) {
                        String fullUrl = UrlPath.getInstance().getCostFormUrl(executionId, "0");
                        FunctionRouterHelper.goToWeb(activity, fullUrl);
                    } else if (TextUtils.equals(sourceType, OIL_SETTLEMENT_CODE)) {
                        String fullUrl = UrlPath.getInstance().getOilUrl(executionId, "0");
                        FunctionRouterHelper.goToWeb(activity, fullUrl);
                    } else if (TextUtils.equals(sourceType, SALARY_SETTLEMENT_CODE)) {
                        String fullUrl = UrlPath.getInstance().getSalaryUrl(executionId, "0");
                        FunctionRouterHelper.goToWeb(activity, fullUrl);
                    } else if (TextUtils.equals(sourceType, MAINTENANCE_SETTLEMENT_CODE)) {
                        String fullUrl = UrlPath.getInstance().getMaintenanceUrl(executionId, "0");
                        FunctionRouterHelper.goToWeb(activity, fullUrl);
                    }
                }
                AppLinkManager.getInstance().clearWX();
                break;
            case ABNORMAL_ALARM_CODE:
            case DAILY_OPERATIONS_CODE:
            case QUALITY_EVENT_CODE:
            case SAFE_EVENT_CODE:
            case DANGER_WORK_CODE:
                // These event types belong to a project, so projectId is required before anything
                // else.
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.show("projectId不能为空");
                    AppLinkManager.getInstance().clearWX();
                    break;
                }

                if (TextUtils.equals("6", sourceType) && TextUtils.isEmpty(id)) {
                    ToastUtils.show("事件id不能为空");
                    AppLinkManager.getInstance().clearWX();
                    break;
                }

                if (TextUtils.isEmpty(sourceType) || TextUtils.isEmpty(projectId)) {
                    AppLinkManager.getInstance().clearWX();
                    break;
                }
                // A result of -1 from changeProject is treated as no access and drops to the
                // permission toast below; any other value continues.
                int res = ProjectUtils.changeProject(projectId);
                if (res != -1) {
                    //关闭当前页面以外的其他页面
                    ActivityUtils.finishOtherActivities(activity.getClass());
                    if (TextUtils.equals(sourceType, ABNORMAL_ALARM_CODE)) {//异常预警
                        ARouter.getInstance()
                                .build("/message/noticeActivity")
                                .navigation(activity);
                    } else if (TextUtils.equals(sourceType, DAILY_OPERATIONS_CODE)) {
                        // Daily operations ignore Id: the report URL getter takes no record
                        // argument.
                        String dayReportUrl = UrlPath.getInstance().getDayReportUrl();
                        FunctionRouterHelper.goToWeb(activity, dayReportUrl);
                    } else if (TextUtils.equals(sourceType, QUALITY_EVENT_CODE)) {//质量事件
                        ARouter.getInstance()
                                .build("/home/eventInfoActivity")
                                .withString("eventId", id)
                                .navigation(activity);
                    } else if (TextUtils.equals(sourceType, SAFE_EVENT_CODE)) {//安全事件
                        // The link key is selfCheckId. When it is present, the self-check variant
                        // of the event page opens with it; otherwise the plain event page opens.
                        // Both pass mode "2" and dealFlag "0".
                        String safeCheckId = getStringForMap("selfCheckId", map);
                        if (TextUtils.isEmpty(safeCheckId)) {//直接跳转，无自检项
                            ARouter.getInstance()
                                    .build("/message/addSafeEventActivity")
                                    .withString("eventId", StrUtil.getDefaultValue(id))
                                    .withString("mode", "2")
                                    .withString("dealFlag", "0")//事件是否已经处理
                                    .navigation(activity);
                        } else {//跳转到自检项....
                            ARouter.getInstance()
                                    .build("/message/addSafeExaminationToEventActivity")
                                    .withString("eventId", StrUtil.getDefaultValue(id))
                                    .withString("mode", "2")
                                    .withString("selfCheckId", safeCheckId)
                                    .withString("dealFlag", "0")//事件是否已经处理
                                    .navigation(activity);
                        }
                    } else if (TextUtils.equals(sourceType, DANGER_WORK_CODE)) {//危险作业
                        // Danger work opens through HybridWebViewActivity directly rather than
                        // FunctionRouterHelper.goToWeb, with a URL built from Id.
                        HybridWebViewActivity.start(activity, UrlPath.getInstance().getDangerWorkUrl(id));
                    }
                    AppLinkManager.getInstance().clearWX();
                    break;
                }
                //错误提示
                ToastUtils.show("您无权限操作~");
                AppLinkManager.getInstance().clearWX();
                break;
            case PERSONNEL_APPRO:
                // Personnel approval needs neither executionId nor projectId. Id is only checked
                // for presence earlier, and this code always leads to the to-do list at position
                // 1.
                ARouter.getInstance()
                        .build("/home/toDoModuleActivity")
                        .withInt("showPosition", 1)
                        .navigation(activity);
                AppLinkManager.getInstance().clearWX();
                break;
        }
    }
}
