/*
 * Turns a pending to-be-read (perusal) item into navigation. router first reports the item as read
 * to the server, then opens a native page or a hybrid web page chosen either from the item's H5
 * URL or from keywords in its process definition id. Some kinds need more data first: router hands
 * them to getEmptransferDetails, which fetches the process detail and dispatches on a string tag
 * in the callback, while contract items go through getContractInfo. Each request sends its
 * parameters through ECodeUtils.encryptionCode on the shared HttpService, and every callback
 * checks that the activity is still alive before it shows a toast or navigates. A successful read
 * can post an EventBus refresh event that carries the item's list position.
 */
package com.obravik.common_library.routerManager;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.routerManager.utils.ToDoUtils;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.message.toberead.GetProcessPerusalMethodBean;
import com.obravik.network_library.model.seal.ContractInfoBean;
import com.obravik.network_library.model.todo.ProcessDetailBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ToBeReadHelper {

    /**
     * Log tag for the MLog calls in the detail and safe-event paths.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Sent as the "circulated" extra and passed to the UrlPath builders, so every opened page
     * receives the same value "1".
     */
    private final String CIRCULATED_VALUE = "1";
    /**
     * Host activity: the navigation context, the source of the progress dialog for detail
     * requests, and the liveness check in isViewAttached.
     */
    private BaseMvpActivity activity;
    private HttpService service;
    /**
     * EventBus code posted after a successful read; zero turns the refresh event off (see
     * sendRefreshEvent).
     */
    private int refreshEventCode;

    /**
     * Uses a fixed nonzero code, so refresh events stay enabled when the caller gives no code of
     * its own.
     */
    public ToBeReadHelper(BaseMvpActivity activity) {
        this(activity, -1249);
    }

    public ToBeReadHelper(BaseMvpActivity activity, int refreshEventCode) {
        this.refreshEventCode = refreshEventCode;
        this.activity = activity;
        // The service is taken once here and reused by all three request methods.
        service = Api.getInstance().getAPIService();
    }

    /**
     * Passes position -1, so the read request still runs but sendRefreshEvent posts nothing.
     */
    public void router(GetProcessPerusalMethodBean bean) {
        router(bean, -1);
    }

    /**
     * Marks the item read, then routes it. The read request is fired without waiting for its
     * result and before any branch is chosen, so it is sent even when the item ends in a "cannot
     * handle" or "use the PC" toast.
     */
    public void router(GetProcessPerusalMethodBean bean, int position) {
        // Nothing is sent or opened once the activity is gone or finishing.
        if (!isViewAttached()) {
            return;
        }

        String procInstId = StrUtil.getDefaultValue(bean.getProcInstId());
        Map map = new HashMap();
        map.put("procInstId", procInstId);
        // The item id goes in under both "Id" and "id"; both keys are sent in the read request.
        map.put("Id", bean.getId());
        map.put("id", bean.getId());
        map.put("type", bean.getType());
        readProcessPerusal(map, URLs.READ_PROCESS_PERUSAL_URL, position);
        String h5Url = bean.getH5Url();
        // An H5 URL takes priority over the process definition keywords. The return at the end of
        // this block keeps the keyword dispatch below from also firing.
        if (!TextUtils.isEmpty(h5Url)) { //如果h5用的路由
            // With flag "1" the page URL needs fields from the process detail, so the detail is
            // fetched first and routed under the "htmlFlag" tag.
            if (TextUtils.equals(bean.getNeedDetailFlag(), "1")) {
                getEmptransferDetails("htmlFlag", bean);
            } else {
                String routeUrl = ToDoUtils.getProcessPerusalMethodBean2Url(bean);
                if (!TextUtils.isEmpty(routeUrl)) {
                    ARouter.getInstance().build("/common/hybridWebViewActivity")
                            .withString("toUrl", routeUrl)
                            .navigation(activity);
                } else {
                    ARouter.getInstance().build("/common/hybridWebViewActivity")
                            .withString("toUrl", UrlPath.getInstance().getPublicUrl(h5Url))
                            .navigation(activity);
                }
            }
            return;
        }
        // Dispatch uses substring matches in order, and the first match wins, so order matters.
        // For example, "salarypay2" must be tested before "salarypay", or salary settlement items
        // would fall into the desktop-only toast branch. The matches are case-sensitive, so
        // "salaryCheckNew" does not match "salarycheck" and reaches its own branch.
        String proDefId = StrUtil.getDefaultValue(bean.getProcDefId());
        if (proDefId.contains("overtime")) {// 加班相关
            String perusalId = bean.getId();
            String differentDealFlag = bean.getDifferentDealFlag();
            // Overtime is the only branch that also sends the perusal id and differentDealFlag to
            // the target page.
            ARouter.getInstance().build("/home/overtimeDetailToActivity")
                    .withString("processInstanceId", procInstId)
                    .withString("circulated", CIRCULATED_VALUE)
                    .withString("perusalId", perusalId)
                    .withString("differentDealFlag", differentDealFlag)
                    .navigation(activity);
        } else if (proDefId.contains("maintenance")) {// 保养相关
            ARouter.getInstance().build("/home/maintenanceOrderDetailActivity")
                    .withString("processId", procInstId)
                    .withString("circulated", CIRCULATED_VALUE)
                    .navigation(activity);
        } else if (proDefId.contains("invoice")) {// 开票
            // The web-page branches below share one pattern: UrlPath builds a URL from the
            // instance id, a null middle argument and the circulated flag, and it opens in the
            // notice web view with a fixed title and pageTag 1.
            String invoicingUrl = UrlPath.getInstance().getInvoicingUrl(procInstId, null, CIRCULATED_VALUE);
            ARouter.getInstance()
                    .build("/common/noticeWebViewActivity")
                    .withString("title", "开票申请")
                    .withString("toUrl", invoicingUrl)
                    .withInt("pageTag", 1)
                    .navigation(activity);
        } else if (proDefId.contains("cost_assess")) {// 成本暂估表
            String costFormUrl = UrlPath.getInstance().getCostFormUrl(procInstId, null, CIRCULATED_VALUE);
            ARouter.getInstance()
                    .build("/common/noticeWebViewActivity")
                    .withString("title", "成本暂估")
                    .withString("toUrl", costFormUrl)
                    .withInt("pageTag", 1)
                    .navigation(activity);
        } else if (proDefId.contains("salarypay2")) {// 薪资结算审核
            String salaryUrl = UrlPath.getInstance().getSalaryUrl(procInstId, null, CIRCULATED_VALUE);
            ARouter.getInstance()
                    .build("/common/noticeWebViewActivity")
                    .withString("title", "薪资结算")
                    .withString("toUrl", salaryUrl)
                    .withInt("pageTag", 1)
                    .navigation(activity);
        } else if (proDefId.contains("balance")) {// 维保结算
            String maintenanceUrl = UrlPath.getInstance().getMaintenanceUrl(procInstId, null, CIRCULATED_VALUE);
            // Only the maintenance settlement page also gets a JSON list of routes from
            // BusinessBriefingRouterHelper under "Routers".
            String toJson = GsonUtils.toJson(BusinessBriefingRouterHelper.getMaintenanceRouters());
            ARouter.getInstance()
                    .build("/common/noticeWebViewActivity")
                    .withString("title", "维保结算")
                    .withString("toUrl", maintenanceUrl)
                    .withString("Routers", toJson)
                    .withInt("pageTag", 1)
                    .navigation(activity);
        } else if (proDefId.contains("oilSettlement")) {// 加油结算
            String oilUrl = UrlPath.getInstance().getOilUrl(procInstId, null, CIRCULATED_VALUE);
            ARouter.getInstance()
                    .build("/common/noticeWebViewActivity")
                    .withString("title", "加油结算")
                    .withString("toUrl", oilUrl)
                    .withInt("pageTag", 1)
                    .navigation(activity);
        } else if (proDefId.contains("electricitySettlement")) {// 用电结算
            String electricityUrl = UrlPath.getInstance().getelectricityUrl(procInstId, null, CIRCULATED_VALUE);
            ARouter.getInstance()
                    .build("/common/noticeWebViewActivity")
                    .withString("title", "用电结算")
                    .withString("toUrl", electricityUrl)
                    .withInt("pageTag", 1)
                    .navigation(activity);
        } else if (proDefId.contains("contrast")) {//合同锁流程动态路由处理
            // Contract info is looked up by instance id, so an empty id stops here with a toast
            // and sends no request.
            if (!StringUtils.isEmpty(procInstId)) {
                Map<String, Object> contractParams = new HashMap<>();
                contractParams.put("procInstId", procInstId);
                getContractInfo(contractParams, bean);
            } else {
                ToastUtils.show("契约锁id不能为空");
            }
        } else if (proDefId.contains("salarycheck")) {//薪资核算
            String salarycheckUrl = UrlPath.getInstance().getSalarycheckUrl(procInstId, null, CIRCULATED_VALUE);
            ARouter.getInstance()
                    .build("/common/noticeWebViewActivity")
                    .withString("title", "薪资核算")
                    .withString("toUrl", salarycheckUrl)
                    .withInt("pageTag", 1)
                    .navigation(activity);
        } else if (proDefId.contains("salaryCheckNew")) {//新的薪资核算
            String salarycheckUrl = UrlPath.getInstance().getSalarycheckUrl(procInstId, null, CIRCULATED_VALUE);
            ARouter.getInstance()
                    .build("/common/noticeWebViewActivity")
                    .withString("title", "薪资核算")
                    .withString("toUrl", salarycheckUrl)
                    .withInt("pageTag", 1)
                    .navigation(activity);
        } else if (proDefId.contains("salarypay")) {
            // 薪资发放审批流程需要处理，由于数据量较大，为了更好的对数据进行审核，请打开电脑端薪资平台进行审批
            ToastUtils.show("您有1条薪资发放审批流程需要处理，由于数据量较大，为了更好的对数据进行审核，请打开电脑端薪资平台进行审批");
        } else if (proDefId.contains("emptransfer")) {// 人员调配相关
            // Personnel changes, attendance, safety events, vehicle requests and material items
            // all need the process detail first. Each one passes its own tag, and
            // getProcessDetail's callback dispatches on that tag.
            getEmptransferDetails("emptransfer", bean);
        } else if (proDefId.contains("vehicleDispatch")) {// 调车
            String carTransferDetailsUrl = UrlPath.getInstance().getCarTransferDetailsUrl(procInstId, CIRCULATED_VALUE);
            HybridWebViewActivity.start(activity, carTransferDetailsUrl);
        } else if (proDefId.contains("attendance")) {// 考勤详情
            getEmptransferDetails("attendance", bean);
        } else if (proDefId.contains("dangerWorkTaskProcess")) {// 危险作业任务
            // parseInt of the literal gives 1, which is passed as the second argument of the
            // danger-work URL builder.
            String dangerWorkUrl = UrlPath.getInstance().getDangerWorkUrl(procInstId, Integer.parseInt("1"));
            ARouter.getInstance().build("/common/hybridWebViewActivity")
                    .withString("toUrl", dangerWorkUrl)
                    .navigation(activity);

        } else if (proDefId.contains("qualityEvent")) {// 质量事件
            ARouter.getInstance().build("/home/eventInfoActivity")
                    .withString("eventId", procInstId)
                    .navigation(activity);
        } else if (proDefId.contains("snowEvent")) {// 除雪
            // Snow-removal pages open with isLocation set to true; the other hybrid pages here do
            // not set that extra.
            ARouter.getInstance().build("/common/hybridWebViewActivity")
                    .withString("toUrl", UrlPath.getInstance().getSnowWorkEventDetailUrl(procInstId))
                    .withBoolean("isLocation", true)
                    .navigation(activity);
        } else if (proDefId.contains("cityEvent")) {// 市容环卫
            ARouter.getInstance().build("/home/patroEventInfoActivity")
                    .withString("eventId", procInstId)
                    .navigation(activity);
        } else if (proDefId.contains("safeEvent")) {// 安全事件
            getEmptransferDetails("safeEvent", bean);
        } else if (proDefId.contains("proxy_maintain_log")) {// 委托维保的日志更新
            Bundle bundle = new Bundle();
            // This branch passes the bean's raw procInstId, not the value normalized through
            // StrUtil.getDefaultValue at the top of the method.
            bundle.putString("id", bean.getProcInstId());
            ARouter.getInstance().build("/home/addOrderRecordActivity")
                    .with(bundle)
                    .navigation(activity);
        } else if (proDefId.contains("vehicleApply")) {// 用车申请
            getEmptransferDetails("vehicleApply", bean);
        } else if (proDefId.contains("materialManage")) { // 领料/退料
            getEmptransferDetails("materialManage", bean);
        } else {
            // Unmatched definition ids are reported back with the id itself in the message.
            ToastUtils.show("该事项:" + proDefId + "暂不能处理");
        }
    }


    /**
     * Builds the detail query from the perusal item: executionId comes from the raw procInstId,
     * and definitionId comes from the normalized definition id. The tag is forwarded unchanged to
     * getProcessDetail, which uses it to choose the page.
     */
    private void getEmptransferDetails(String result, GetProcessPerusalMethodBean bean) {
        String procInstId = bean.getProcInstId();
        String definitionId = StrUtil.getDefaultValue(bean.getDefinitionId());
        Map map = new HashMap();
        map.put("executionId", procInstId);
        map.put("definitionId", definitionId);
        getProcessDetail(map, result);
    }


    /**
     * Fetches the process detail with the activity's progress dialog, then routes on the tag.
     * Unknown tags, a null module, or a finished activity lead to no navigation.
     */
    private void getProcessDetail(Map map, String result) {
        if (!isViewAttached()) {
            return;
        }
        // HttpParams is created with the URL, the caller's entries are merged into its map, and
        // the whole map is encrypted into the request body.
        HttpParams params = new HttpParams(URLs.GET_PROCESS_DETAIL_URL);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getProcessDetail(URLs.GET_PROCESS_DETAIL_URL, ECodeUtils.encryptionCode(params.getMap())), activity.getDialog(),
                new ProgressSubscriberCallBack<Response<ProcessDetailBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // The request may finish after the activity has closed, so each callback
                        // checks again before it touches the UI.
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<ProcessDetailBean> model) {
                        if (isViewAttached()) {
                            if (model.module != null) {
                                ProcessDetailBean bean = model.module;
                                if (TextUtils.equals(result, "emptransfer")) {
                                    // Personnel-change pages depend on both empType and busId;
                                    // goPersonnelChangesDetails checks them.
                                    goPersonnelChangesDetails(bean.getEmpType(), bean.getBusId());
                                } else if (TextUtils.equals(result, "attendance")) {
                                    String busId = bean.getBusId();
                                    // Without a business id no attendance URL can be built, so the
                                    // user only sees a "data empty" toast.
                                    if (ObjectUtils.isEmpty(busId)) {
                                        ToastUtils.show("数据为空");
                                        return;
                                    }
                                    String empType = bean.getEmpType();
                                    // The third argument is the fixed string "1", the same one the
                                    // personnel URL builders receive.
                                    String url = UrlPath.getInstance().processDetail(busId, empType, "1");
                                    HybridWebViewActivity.start(activity, url);
                                } else if (TextUtils.equals(result, "safeEvent")) {
                                    // The safe-event page mode is derived from the detail's
                                    // dealFlag and readOnly values in goToSafeEvent.
                                    goToSafeEvent(bean.getExecutionId(), bean.getDealFlag(), bean.getReadOnly(), bean.getSelfCheckId());
                                } else if (TextUtils.equals(result, "vehicleApply")) {//用车申请
                                    String useCarDetails = UrlPath.getInstance().useCarDetails(bean.getBusId());
                                    ARouter.getInstance()
                                            .build("/common/hybridWebViewActivity")
                                            .withString("toUrl", UrlPath.getInstance().getPublicUrl(useCarDetails))
                                            .navigation(activity);
                                } else if (TextUtils.equals(result, "materialManage")) {//领料退料
                                    String materialType = bean.getMaterialType();
                                    // Material type "1" opens the picking detail and "2" opens the
                                    // return detail. Any other value opens nothing.
                                    if (TextUtils.equals(materialType, "1")) {
                                        String materialPickingDetailUrl = UrlPath.getInstance().getMaterialPickingDetailUrl(bean.getBusId());
                                        ARouter.getInstance()
                                                .build("/common/hybridWebViewActivity")
                                                .withString("toUrl", UrlPath.getInstance().getPublicUrl(materialPickingDetailUrl))
                                                .navigation(activity);
                                    } else if (TextUtils.equals(materialType, "2")) {
                                        String materialBackUrl = UrlPath.getInstance().getMaterialBackUrl(bean.getBusId());
                                        ARouter.getInstance()
                                                .build("/common/hybridWebViewActivity")
                                                .withString("toUrl", UrlPath.getInstance().getPublicUrl(materialBackUrl))
                                                .navigation(activity);

                                    }

                                } else if (TextUtils.equals(result, "htmlFlag")) {
                                    String h5Url = bean.getH5Url();
                                    // Same routing as the H5 branch in router, but the route URL
                                    // comes from the fetched detail bean instead of the list item.
                                    // An empty h5Url here opens nothing.
                                    if (!TextUtils.isEmpty(h5Url)) { //如果h5用的路由
                                        String routeUrl = ToDoUtils.processDetailBean2Url(bean);
                                        if (!TextUtils.isEmpty(routeUrl)) {
                                            MLog.e(TAG, "跳转的路由：：：" + routeUrl);
                                            ARouter.getInstance()
                                                    .build("/common/hybridWebViewActivity")
                                                    .withString("toUrl", routeUrl)
                                                    .navigation(activity);
                                        } else {
                                            ARouter.getInstance()
                                                    .build("/common/hybridWebViewActivity")
                                                    .withString("toUrl", UrlPath.getInstance().getPublicUrl(h5Url))
                                                    .navigation(activity);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Both values must be non-empty or only a toast is shown. empType "1" to "4" choose induction,
     * transfer, resignation or secondment, and each URL is built with busId and "1".
     */
    private void goPersonnelChangesDetails(String empType, String busId) {
        if (!TextUtils.isEmpty(busId) && !TextUtils.isEmpty(empType)) {
            String url = "";
            if (TextUtils.equals(empType, "1")) { // 入职
                url = UrlPath.getInstance().getProcessInduction(busId, "1");
            } else if (TextUtils.equals(empType, "2")) { // 调配
                url = UrlPath.getInstance().getProcessMobilize(busId, "1");
            } else if (TextUtils.equals(empType, "3")) { // 离职
                url = UrlPath.getInstance().getProcessResign(busId, "1");
            } else if (TextUtils.equals(empType, "4")) { // 借调
                url = UrlPath.getInstance().getProcessObtainment(busId, "1");
            }
            HybridWebViewActivity.start(activity, url);
        } else {
            ToastUtils.show("数据为空");
        }
    }

    /**
     * Derives a mode from dealFlag and readOnly. Flags "0" and "1" give 3 when readOnly is "1" and
     * 2 otherwise; "2" gives 1; "3", "4" and "5" give 3; any other value, including null, keeps
     * the default 1. For example, dealFlag "1" with readOnly "0" gives mode 2.
     */
    private void goToSafeEvent(String executionId, String dealFlag, String readOnly, String selfCheckId) {
        MLog.e(TAG, "安全事件点击executionId：" + executionId + ",dealFlag:" + dealFlag + ",readOnly:" + readOnly + ",selfCheckId:" + selfCheckId);
        int mode = 1;
        if (TextUtils.equals(dealFlag, "0")) {
            mode = TextUtils.equals(readOnly, "1") ? 3 : 2;
        } else if (TextUtils.equals(dealFlag, "1")) {
            mode = TextUtils.equals(readOnly, "1") ? 3 : 2;
        } else if (TextUtils.equals(dealFlag, "2")) {
            mode = 1;
        } else if (TextUtils.equals(dealFlag, "3") || TextUtils.equals(dealFlag, "4") || TextUtils.equals(dealFlag, "5")) {
            mode = 3;
        }
        // With no self-check id the plain safe-event page opens. Otherwise the examination variant
        // opens and also receives selfCheckId. Mode travels as a string in both cases.
        if (TextUtils.isEmpty(selfCheckId)) {
            ARouter.getInstance()
                    .build("/message/addSafeEventActivity")
                    .withString("eventId", executionId)
                    .withString("mode", mode + "")
                    .withString("dealFlag", dealFlag)
                    .navigation(activity);
        } else {
            ARouter.getInstance()
                    .build("/message/addSafeExaminationToEventActivity")
                    .withString("eventId", executionId)
                    .withString("mode", mode + "")
                    .withString("selfCheckId", selfCheckId)
                    .withString("dealFlag", dealFlag)
                    .navigation(activity);
        }
    }

    /**
     * 检测View是否已销毁
     */
    private boolean isViewAttached() {
        // A null activity or one in the middle of finishing counts as detached. Every network
        // callback here relies on this check before it toasts or navigates.
        return activity != null && !activity.isFinishing();
    }

    /**
     * 更新成已阅
     */
    public void readProcessPerusal(Map map, String url, int position) {
        // Public so callers can mark an item read with their own URL and parameters, without
        // routing it.
        HttpParams params = new HttpParams(url);
        params.getMap().putAll(map);
        // Passes null instead of a dialog, so marking as read shows no progress dialog while the
        // router navigates.
        Api.setSubscribe(service.readProcessPerusal(url, ECodeUtils.encryptionCode(params.getMap())), null,
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> model) {
                        if (isViewAttached()) {
                            // A successful read notifies listeners so the list row at this
                            // position can refresh.
                            sendRefreshEvent(position);
                        }
                    }
                });
    }

    private void sendRefreshEvent(int position) {
        // Posts only when a code is set and the position is a real index. For example, position 3
        // with the default code posts (code, 3), while router(bean) passes -1 and posts nothing.
        if (refreshEventCode != 0 && position >= 0) {
            EventBusUtils.post(refreshEventCode, position);
        }
    }

    /**
     * 契约锁信息
     */
    public void getContractInfo(Map<String, Object> map, GetProcessPerusalMethodBean bean) {
        HttpParams params = new HttpParams(URLs.CONTRACT_INFO);
        params.getMap().putAll(map);
        // This request goes through Apis.setSubscribe, while the other two requests in this class
        // go through Api.setSubscribe.
        Apis.setSubscribe(service.getContractInfo(URLs.CONTRACT_INFO, ECodeUtils.encryptionCode(params.getMap())), activity.getDialog(),
                new ProgressSubscriberCallBack<Response<ContractInfoBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<ContractInfoBean> mode) {
                        if (isViewAttached()) {
                            if (mode.module != null) {
                                ContractInfoBean result = mode.module;
                                Bundle bundle = new Bundle();
                                bundle.putString("id", result.getId());
                                // The item's own process task id takes precedence. The contract
                                // record's task id is used only when the item has none.
                                bundle.putString("taskId", StringUtils.isEmpty(bean.getProcessTaskId()) ? result.getTaskId() : bean.getProcessTaskId());
                                bundle.putString("processInstanceId", StrUtil.getDefaultValue(bean.getProcInstId()));
                                bundle.putString("taskName", StrUtil.getDefaultValue(result.getTaskName()));
                                // The status string is parsed as an int; a status that is missing or
                                // not numeric opens nothing. The same value is compared as a string
                                // below to choose the target page.
                                try {
                                    bundle.putInt("businessStatus", Integer.valueOf(result.getBusinessStatus()));
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                bundle.putString("contractQiyuesuoId", result.getContractQiyuesuoId());
                                bundle.putString("taskStatus", StrUtil.getDefaultValue(result.getTaskStatus()));
                                bundle.putInt("page", 0);
                                bundle.putString("circulated", CIRCULATED_VALUE);
                                // The target page is chosen by exact string comparison. A status
                                // such as "03" parses as the int 3 above but matches no string
                                // here, so nothing opens. Statuses "0" and "9" go to the fill-in
                                // page.
                                if (TextUtils.equals(result.getBusinessStatus(), "0") || TextUtils.equals(result.getBusinessStatus(), "9")) // 跳转到填写信息页面
                                {
                                    ARouter.getInstance().build("/home/addSealActivity")
                                            .with(bundle).navigation(activity);
                                } else if (TextUtils.equals(result.getBusinessStatus(), "1") || TextUtils.equals(result.getBusinessStatus(), "2") || TextUtils.equals(result.getBusinessStatus(), "3")
                                        || TextUtils.equals(result.getBusinessStatus(), "4")
                                        || TextUtils.equals(result.getBusinessStatus(), "8")
                                        || TextUtils.equals(result.getBusinessStatus(), "10")
                                        || TextUtils.equals(result.getBusinessStatus(), "11")) // 跳转到查看页面
                                {
                                    // Statuses "1" to "4", "8", "10" and "11" open the detail
                                    // page. Any other parsed status, such as "5", leaves the user
                                    // where they are.
                                    ARouter.getInstance().build("/home/sealDetailActivity")
                                            .with(bundle).navigation(activity);
                                }
                            }
                        }
                    }
                });
    }

}
