/*
 * Routes a to-do (process center) item to the screen or web page that handles it, and sends pass
 * or reject approvals for items backed by the salary interface. router dispatches on one of the
 * five type constants. Detail views choose a destination from the item's H5 URL or from substring
 * tests on its definition id; some kinds first fetch process or contract detail from the server
 * and choose the screen in the response callback. Pass and reject show a dialog, keep its text in
 * a field, fetch the process detail, then post the approval, which on success posts the refresh
 * event code through the event bus. Every network callback rechecks that the activity is present
 * and not finishing before it acts.
 */
package com.obravik.common_library.routerManager;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.constant.BuryingPointConstant;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.routerManager.utils.ToDoUtils;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.PassDialog;
import com.obravik.common_library.widgets.dialog.RejectDialog;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.ProcessCenterListBean;
import com.obravik.network_library.model.seal.ContractInfoBean;
import com.obravik.network_library.model.todo.ProcessDetailBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ToDoHelper {

    private String TAG = getClass().getSimpleName();

    /**
     * Checked on entry to router and to each request method, and again inside every network
     * callback, because a response can arrive after the activity has been finished or cleared.
     */
    private boolean isViewAttached() {
        return activity != null && !activity.isFinishing();
    }

    /**
     * Event code posted through EventBusUtils after a successful approval so that listeners can
     * reload; a value of 0 turns the post off.
     */
    private int refreshEventCode;

    public static final int GO_DETAILS = 0;
    public static final int GO_TO_DO_CENTER = 1;
    public static final int ADD_NEW_TO_DO = 2;
    public static final int PASS_TO_DO = 3;
    public static final int REJECT_TO_DO = 4;
    /**
     * Holds the text confirmed in the pass dialog until the detail request returns and dealDetails
     * builds the approval; it is overwritten by each later confirm.
     */
    private String passContent;
    /**
     * Same role as passContent for the reject dialog; dealDetails reads one or the other according
     * to whether the type tag is "rejectDetails".
     */
    private String rejectContent;

    /**
     * Used both as the navigation context and as the lifecycle guard; it can be swapped through
     * setActivity.
     */
    private BaseMvpActivity activity;
    private HttpService service;

    public ToDoHelper(BaseMvpActivity activity) {
        // Uses -1206 as the refresh event code, so approvals made through this helper post that
        // code unless the two-argument constructor is given another one.
        this(activity, -1206);
    }

    /**
     * Passing 0 as refreshEventCode means sendRefreshEvent never posts anything after an approval.
     */
    public ToDoHelper(BaseMvpActivity activity, int refreshEventCode) {
        this.refreshEventCode = refreshEventCode;
        this.activity = activity;
        service = Api.getInstance().getAPIService();
    }


    /**
     * bean is read only by GO_DETAILS, PASS_TO_DO and REJECT_TO_DO, so it may be null for the two
     * navigation-only types. A type outside 0 to 4 matches no case and does nothing.
     */
    public void router(ProcessCenterListBean bean, int type) {
        if (!isViewAttached()) {
            return;
        }
        switch (type) {
            case GO_DETAILS:
                goToDetails(bean);
                break;
            case GO_TO_DO_CENTER:
                // Only this entry point records the click event; both the to-do center and the
                // add-new case open the same route, which differs only in the showPosition extra
                // of 1.
                BuryingPointUtils.onEventObject(activity, BuryingPointConstant.HOME_TO_DO_CLICK);
                ARouter.getInstance().
                        build("/home/toDoModuleActivity").
                        withInt("showPosition", 1).
                        navigation(activity);
                break;
            case ADD_NEW_TO_DO:
                ARouter.getInstance().build("/home/toDoModuleActivity").navigation(activity);
                break;
            case PASS_TO_DO:
                showPassDialog(bean);
                break;
            case REJECT_TO_DO:
                showRejectDialog(bean);
                break;
        }
    }


    /**
     * The H5 path is tried first: any item with a non-empty H5 URL is handled there and never
     * reaches the definition-id checks below. Without an H5 URL, the first contains() match in the
     * chain decides the screen, so the order of the tests matters.
     */
    public void goToDetails(ProcessCenterListBean bean) {
        String h5Url = bean.getH5Url();
        if (!TextUtils.isEmpty(h5Url)) {
            String path = "/common/hybridWebViewActivity";

            // A flag of "1" defers the choice to the server: the process detail is fetched and
            // dealDetails takes the "htmlFlag" branch, which builds the URL from the detail's own
            // H5 URL.
            if (TextUtils.equals(bean.getNeedDetailFlag(), "1")) {
                getEmptransferDetails("htmlFlag", bean);//走接口判断
            } else {
                String url = ToDoUtils.processCenterListBean2Url(bean);
                if (TextUtils.isEmpty(url)) {
                    url = UrlPath.getInstance().getPublicUrl(h5Url);
                }
                if (UrlPath.getInstance().isUseNewWebView(url)) {
                    path = "/common/baseWebActivity";
                }
                ARouter.getInstance().build(path).withString("toUrl", url).navigation(activity);
            }
            return;
        }

        // Missing ids are normalised through StrUtil.getDefaultValue before they are put into URLs
        // and extras.
        String executionId = StrUtil.getDefaultValue(bean.getExecutionId());
        String dealType = StrUtil.getDefaultValue(bean.getDealType());

        String url;
        String title;
        String definitionId = StrUtil.getDefaultValue(bean.getDefinitionId());
        // contains() is used, not equals(), so any definition id that embeds a keyword matches,
        // and an earlier keyword shadows a later one for ids that contain both.
        if (definitionId.contains("overtime")) {//加班
            ARouter.getInstance().
                    build("/home/overtimeDetailToActivity").
                    withString("processInstanceId", executionId).
                    navigation(activity);
        } else if (definitionId.contains("maintenance")) {
            ARouter.getInstance().
                    build("/home/maintenanceOrderDetailActivity").
                    withString("processId", executionId).
                    navigation(activity);
        } else if (definitionId.contains("proxy_maintain_log")) {
            Bundle bundle = new Bundle();
            // Unlike the other branches, this one reads the execution id straight from the bean
            // rather than the defaulted executionId.
            bundle.putString("id", bean.getExecutionId());
            ARouter.getInstance()
                    .build("/home/addOrderRecordActivity")
                    .with(bundle)
                    .navigation(activity);
        } else if (definitionId.contains("invoice")) {
            // Each settlement-style branch builds its page URL from executionId and dealType and
            // opens the notice web view with pageTag 1 and a fixed title.
            url = UrlPath.getInstance().getInvoicingUrl(executionId, dealType);
            title = "开票申请";
            ARouter.getInstance().
                    build("/common/noticeWebViewActivity").
                    withString("title", title).
                    withString("toUrl", url).
                    withInt("pageTag", 1).
                    navigation(activity);
        } else if (definitionId.contains("cost_assess")) {//成本暂估
            url = UrlPath.getInstance().getCostFormUrl(executionId, dealType);
            title = "成本暂估";
            ARouter.getInstance().
                    build("/common/noticeWebViewActivity").
                    withString("title", title).
                    withString("toUrl", url).
                    withInt("pageTag", 1).
                    navigation(activity);
        } else if (definitionId.contains("salarypay2")) {//薪资结算
            url = UrlPath.getInstance().getSalaryUrl(executionId, dealType);
            title = "薪资结算";
            ARouter.getInstance().
                    build("/common/noticeWebViewActivity").
                    withString("title", title).
                    withString("toUrl", url).
                    withInt("pageTag", 1).
                    navigation(activity);
        } else if (definitionId.contains("balance")) {//维保结算
            url = UrlPath.getInstance().getMaintenanceUrl(executionId, dealType);
            title = "维保结算";

            // The maintenance router list is serialised to JSON with Gson and passed as a string
            // extra, because the route takes it as a string.
            String Routers = GsonUtils.toJson(BusinessBriefingRouterHelper.getMaintenanceRouters());

            ARouter.getInstance().
                    build("/common/noticeWebViewActivity").
                    withString("title", title).
                    withString("toUrl", url).
                    withString("Routers", Routers).
                    withInt("pageTag", 1).
                    navigation(activity);
        } else if (definitionId.contains("oilSettlement")) {//加油结算
            url = UrlPath.getInstance().getOilUrl(executionId, dealType);
            title = "加油结算";
            ARouter.getInstance().
                    build("/common/noticeWebViewActivity").
                    withString("title", title).
                    withString("toUrl", url).
                    withInt("pageTag", 1).
                    navigation(activity);
        } else if (definitionId.contains("electricitySettlement")) {//用电结算
            url = UrlPath.getInstance().getelectricityUrl(executionId, dealType);
            title = "用电结算";
            ARouter.getInstance().
                    build("/common/noticeWebViewActivity").
                    withString("title", title).
                    withString("toUrl", url).
                    withInt("pageTag", 1).
                    navigation(activity);
        } else if (definitionId.contains("contractAppeal")) {
            // contractAppeal and contrast both ask the server for contract info keyed by
            // procInstId; the third argument, 1 or 0, selects the appeal endpoint and the appeal
            // detail screen.
            if (TextUtils.isEmpty(executionId)) ToastUtils.show("契约锁id不能为空");
            else {
                Map<String, Object> map = new HashMap<>();
                map.put("procInstId", executionId);
                getContractInfo(map, bean, 1);
            }

        } else if (definitionId.contains("contrast")) {
            if (TextUtils.isEmpty(executionId)) ToastUtils.show("契约锁id不能为空");
            else {
                Map<String, Object> map = new HashMap<>();
                map.put("procInstId", executionId);
                getContractInfo(map, bean, 0);
            }
        } else if (definitionId.contains("salarycheck")) {//薪资核算
            url = UrlPath.getInstance().getSalarycheckUrl(executionId, dealType);
            title = "薪资核算";
            ARouter.getInstance().
                    build("/common/noticeWebViewActivity").
                    withString("title", title).
                    withString("toUrl", url).
                    withInt("pageTag", 1).
                    navigation(activity);
        } else if (definitionId.contains("salarypay")) {//薪资发放
            // This kind is not opened on the device; the user only sees a toast message.
            ToastUtils.show("您有1条薪资发放审批流程需要处理，由于数据量较大，为了更好的对数据进行审核，请打开电脑端薪资平台进行审批");
        } else if (definitionId.contains("emptransfer")) {//人员变动
            // Personnel change, attendance, safe event, vehicle apply and material items all need
            // the process detail first. The string passed here is only a tag that dealDetails
            // matches to pick the destination.
            getEmptransferDetails("emptransfer", bean);
        } else if (definitionId.contains("vehicleDispatch")) {//车辆调度
            String personnelChangesDetailsUrl = UrlPath.getInstance().getCarTransferDetailsUrl(executionId);
            HybridWebViewActivity.start(activity, personnelChangesDetailsUrl);
        } else if (definitionId.contains("attendance")) {
            getEmptransferDetails("attendance", bean);
        } else if (definitionId.contains("dangerWorkTaskProcess")) {//危大工程
            HybridWebViewActivity.start(activity, UrlPath.getInstance().getDangerWorkUrl(executionId));
        } else if (definitionId.contains("qualityEvent")) {
            // The login-info flag sends these users to the event management screen with no event
            // id; everyone else opens the single event by its execution id.
            if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
                ARouter.getInstance()
                        .build("/home/eventMgtKlmyActivity")
                        .navigation(activity);
            } else {
                ARouter.getInstance().
                        build("/home/eventInfoActivity").
                        withString("eventId", executionId).
                        navigation(activity);
            }
        } else if (definitionId.contains("snowEvent")) {
            String snowWorkEventDetailUrl = UrlPath.getInstance().getSnowWorkEventDetailUrl(executionId);
            // A not-finished flag of "1" switches to the two-argument URL builder; the web view is
            // opened with isLocation true in both cases.
            if (StringUtils.equals("1", bean.getNotFinishFlag())) {
                snowWorkEventDetailUrl = UrlPath.getInstance().getSnowWorkEventDetailUrl(executionId, "1");
            }
            ARouter.getInstance().build("/common/hybridWebViewActivity")
                    .withString("toUrl", snowWorkEventDetailUrl)
                    .withBoolean("isLocation", true)
                    .navigation(activity);
        } else if (definitionId.contains("cityEvent")) {
            ARouter.getInstance().
                    build("/home/patroEventInfoActivity").
                    withString("eventId", executionId).
                    navigation(activity);
        } else if (definitionId.contains("safeEvent")) {
            getEmptransferDetails("safeEvent", bean);
        } else if (definitionId.contains("vehicleApply")) {
            getEmptransferDetails("vehicleApply", bean);
        } else if (definitionId.contains("materialManage")) {
            getEmptransferDetails("materialManage", bean);
        } else {
            // Any definition id that matches no keyword, including an empty one, ends here and is
            // shown in the toast.
            ToastUtils.show("该事项:" + definitionId + "暂不能处理");
        }
    }

    /**
     * isAppeal is 1 for contract appeals and 0 otherwise. It picks the request URL here and the
     * detail screen in onSuccess.
     */
    private void getContractInfo(Map<String, Object> map, ProcessCenterListBean bean, int isAppeal) {
        if (!isViewAttached()) {
            return;
        }

        String postUrl = URLs.CONTRACT_INFO;
        if (isAppeal == 1) postUrl = URLs.CONTRACT_APPEAL_INFO;

        HttpParams params = new HttpParams(postUrl);
        params.getMap().putAll(map);
        // The parameter map, including the request URL, is encrypted by ECodeUtils before it is
        // sent; activity.getDialog() supplies the progress dialog for the call.
        Apis.setSubscribe(service.getContractInfo(postUrl, ECodeUtils.encryptionCode(params.getMap())), activity.getDialog(),
                new ProgressSubscriberCallBack<Response<ContractInfoBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<ContractInfoBean> response) {
                        // A response with a null module is dropped without any message, the same
                        // as a finished activity.
                        if (isViewAttached() && response.module != null) {
                            ContractInfoBean bean1 = response.module;
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean1.getId());
                            bundle.putString("taskId", bean.getProcessTaskId());
                            bundle.putString("processInstanceId", StrUtil.getDefaultValue(bean.getExecutionId()));
                            bundle.putString("taskName", StrUtil.getDefaultValue(bean1.getTaskName()));
                            // businessStatus is parsed as an integer here, before the status
                            // checks. A status that is missing or not numeric text opens nothing.
                            try {
                                bundle.putInt("businessStatus", Integer.valueOf(bean1.getBusinessStatus()));
                            } catch (NumberFormatException e) {
                                return;
                            }
                            bundle.putString("contractQiyuesuoId", bean1.getContractQiyuesuoId());
                            bundle.putString("taskStatus", StrUtil.getDefaultValue(bean1.getTaskStatus()));
                            bundle.putInt("page", 0);
                            // Status "0" or "9" opens the add-seal screen; "1" to "4", "8", "10"
                            // and "11" open a detail screen; any other number, such as "5", opens
                            // nothing. For example, status "10" with isAppeal 0 goes to
                            // sealDetailActivity.
                            if ((TextUtils.equals(bean1.getBusinessStatus(), "0")
                                    || TextUtils.equals(bean1.getBusinessStatus(), "9"))) {
                                ARouter.getInstance()
                                        .build("/home/addSealActivity")
                                        .with(bundle)
                                        .navigation(activity);
                            } else if (TextUtils.equals(bean1.getBusinessStatus(), "1")
                                    || TextUtils.equals(bean1.getBusinessStatus(), "2")
                                    || TextUtils.equals(bean1.getBusinessStatus(), "3")
                                    || TextUtils.equals(bean1.getBusinessStatus(), "4")
                                    || TextUtils.equals(bean1.getBusinessStatus(), "8")
                                        || TextUtils.equals(bean1.getBusinessStatus(), "10")
                                        || TextUtils.equals(bean1.getBusinessStatus(), "11")) {
                                if (isAppeal == 1)
                                    ARouter.getInstance()
                                        .build("/home/SealAppealDetailActivity")
                                        .with(bundle)
                                        .navigation(activity);
                                else ARouter.getInstance()
                                        .build("/home/sealDetailActivity")
                                        .with(bundle)
                                        .navigation(activity);
                            }
                        }
                    }
                });
    }

    /**
     * Despite its name, this is the shared entry for every detail-backed flow, including pass and
     * reject. It sends the execution id as is and the definition id defaulted, and passes the type
     * tag through unchanged.
     */
    private void getEmptransferDetails(String type, ProcessCenterListBean bean) {
        String executionId = bean.getExecutionId();
        String definitionId = StrUtil.getDefaultValue(bean.getDefinitionId());
        Map map = new HashMap<>();
        map.put("executionId", executionId);
        map.put("definitionId", definitionId);
        getProcessDetail(map, type, bean);
    }

    /**
     * The request is the same for every type; only the tag decides, in the success callback, what
     * is done with the returned ProcessDetailBean.
     */
    private void getProcessDetail(Map map, String type, ProcessCenterListBean processCenterListBean) {
        if (!isViewAttached()) {
            return;
        }
        String postUrl = URLs.GET_PROCESS_DETAIL_URL;
        HttpParams params = new HttpParams(postUrl);
        params.getMap().putAll(map);
        Api.setSubscribe(service.getProcessDetail(postUrl, ECodeUtils.encryptionCode(params.getMap())), activity.getDialog(),
                new ProgressSubscriberCallBack<Response<ProcessDetailBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<ProcessDetailBean> response) {
                        if (isViewAttached() && response.module != null) {
                            dealDetails(type, response.module, processCenterListBean);
                        }
                    }
                });
    }

    /**
     * Dispatches on the tag set by the caller. A tag that matches no branch, or a material type
     * other than "1" or "2", does nothing.
     */
    private void dealDetails(String type, ProcessDetailBean bean, ProcessCenterListBean processCenterListBean) {
        String path = "/common/hybridWebViewActivity";
        if (TextUtils.equals(type, "emptransfer")) {
            goPersonnelChangesDetails(bean.getEmpType(), bean.getBusId());
        } else if (TextUtils.equals(type, "attendance")) {
            goOAProcess(bean.getBusId(), bean.getEmpType());
        } else if (TextUtils.equals(type, "safeEvent")) {
            // For safe events, every value used for routing comes from the fetched detail, not
            // from the list item.
            goToSafeEvent(bean.getExecutionId(), bean.getDealFlag(), bean.getReadOnly(), bean.getSelfCheckId());
        } else if (TextUtils.equals(type, "passDetails") || TextUtils.equals(type, "rejectDetails")) {
            String busId = bean.getBusId();
            if (!TextUtils.isEmpty(busId)) {
                Map<String, Object> map = new HashMap<>();
                String defaultValue = StrUtil.getDefaultValue(processCenterListBean.getDefinitionId());

                // A method URL keyed by the item's definition id takes priority. In that case
                // processId and type are not put into the map; only id, holidayOverPayId and
                // comment are sent.
                String url = ToDoUtils.getMethodUrl(defaultValue, type);
                if (TextUtils.isEmpty(url)) {
                    String empType = bean.getEmpType();
                    if (TextUtils.isEmpty(empType)) {
                        ToastUtils.show("数据为空");
                        return;
                    }
                    map.put("processId", bean.getExecutionId());
                    // Types "3" and "5" both go to the trip endpoints and differ only in this type
                    // value, 1 or 2. For example, empType "5" with "rejectDetails" posts to the
                    // trip reject path with type 2.
                    if (TextUtils.equals(empType, "3")) {
                        map.put("type", 1);
                    } else if (TextUtils.equals(empType, "5")) {
                        map.put("type", 2);
                    }
                    if (TextUtils.equals(empType, "1")) {//请假
                        url = TextUtils.equals(type, "rejectDetails") ? "/salary/app/timeLeave/reject" : "/salary/app/timeLeave/pass";
                    } else if (TextUtils.equals(empType, "2")) {//假日补假
                        url = TextUtils.equals(type, "rejectDetails") ? "/salary/app/timeMake/reject" : "/salary/app/timeMake/pass";
                    } else if (TextUtils.equals(empType, "3")) {//出差
                        url = TextUtils.equals(type, "rejectDetails") ? "/salary/app/timeTrip/reject" : "/salary/app/timeTrip/pass";
                    } else if (TextUtils.equals(empType, "4")) {//加班
                        url = TextUtils.equals(type, "rejectDetails") ? "/salary/app/timeOver/reject" : "/salary/app/timeOver/pass";
                    } else if (TextUtils.equals(empType, "5")) {//外出
                        url = TextUtils.equals(type, "rejectDetails") ? "/salary/app/timeTrip/reject" : "/salary/app/timeTrip/pass";
                    }
                }
                // An empType outside "1" to "5" leaves url empty, and the approval is skipped
                // without a message.
                if (TextUtils.isEmpty(url)) return;
                // busId is sent under both id and holidayOverPayId.
                map.put("id", busId);
                map.put("holidayOverPayId", busId);
                // The comment is the text from the matching dialog, defaulted through StrUtil when
                // nothing was stored.
                map.put("comment", StrUtil.getDefaultValue(TextUtils.equals(type, "rejectDetails") ? rejectContent : passContent));
                salaryApproval(map, url);
            } else {
                ToastUtils.show("数据为空");
            }


        } else if (TextUtils.equals(type, "vehicleApply")) {
            String vehicleDetailsUrl = UrlPath.getInstance().useCarDetails(bean.getBusId());
            ARouter.getInstance().
                    build(path).
                    withString("toUrl", UrlPath.getInstance().getPublicUrl(vehicleDetailsUrl)).
                    navigation(activity);
        } else if (TextUtils.equals(type, "materialManage")) {
            String materialType = bean.getMaterialType();
            if (TextUtils.equals(materialType, "1")) {
                String materialPickingDetailUrl = UrlPath.getInstance().getMaterialPickingDetailUrl(bean.getBusId());
                ARouter.getInstance().
                        build(path).
                        withString("toUrl", UrlPath.getInstance().getPublicUrl(materialPickingDetailUrl)).
                        navigation(activity);
            } else if (TextUtils.equals(materialType, "2")) {
                String materialBackUrl = UrlPath.getInstance().getMaterialBackUrl(bean.getBusId());
                ARouter.getInstance().
                        build(path).
                        withString("toUrl", UrlPath.getInstance().getPublicUrl(materialBackUrl)).
                        navigation(activity);
            }
        } else if (TextUtils.equals(type, "htmlFlag")) {
            // Mirrors the H5 path of goToDetails but reads the H5 URL from the fetched detail; if
            // that URL is empty, nothing is opened.
            String url = bean.getH5Url();
            if (!TextUtils.isEmpty(url)) {
                String route = ToDoUtils.processDetailBean2Url(bean);

                if (TextUtils.isEmpty(route)) {
                    route = UrlPath.getInstance().getPublicUrl(url);
                }

                if (UrlPath.getInstance().isUseNewWebView(route)) {
                    path = "/common/baseWebActivity";
                }
                ARouter.getInstance().
                        build(path).
                        withString("toUrl", route).
                        navigation(activity);
            }
        }

    }


    /**
     * type is the detail's empType and id is its busId; both must be present, or only a toast is
     * shown.
     */
    private void goPersonnelChangesDetails(String type, String id) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(type)) {
            ToastUtils.show("数据为空");
            return;
        }
        String url = "";
        if (TextUtils.equals(type, "1")) {//入职
            url = UrlPath.getInstance().getProcessInduction(id);
        } else if (TextUtils.equals(type, "2")) {//调动
            url = UrlPath.getInstance().getProcessMobilize(id);
        } else if (TextUtils.equals(type, "3")) {//离职
            url = UrlPath.getInstance().getProcessResign(id);
        } else if (TextUtils.equals(type, "4")) {//转正
            url = UrlPath.getInstance().getProcessObtainment(id);
        }
        HybridWebViewActivity.start(activity, url);
    }

    /**
     * Public so that callers can open an OA process page directly with a business id; the empType
     * is passed into the URL as it is.
     */
    public void goOAProcess(String busId, String empType) {
        if (ObjectUtils.isEmpty(busId)) {
            ToastUtils.show("数据为空");
            return;
        }
        String path = "/common/hybridWebViewActivity";

        String url = UrlPath.getInstance().processDetail(busId, empType);
        if (UrlPath.getInstance().isUseNewWebView(url)) {
            path = "/common/baseWebActivity";
        }
        ARouter.getInstance().build(path).
                withString("toUrl", url).
                navigation(activity);
    }

    // mode is derived from dealFlag and readOnly
    private void goToSafeEvent(String eventId, String dealFlag, String readOnly, String selfCheckId) {
        // For example, dealFlag "1" with readOnly "0" gives mode "2", dealFlag "4" gives "3"
        // whatever readOnly is, and a null dealFlag falls to the final else and keeps "1".
        String mode = "1";
        if (TextUtils.equals(dealFlag, "0")) {
            if (TextUtils.equals(readOnly, "1")) {
                mode = "3";
            } else {
                mode = "2";
            }
        } else if (TextUtils.equals(dealFlag, "1")) {
            if (TextUtils.equals(readOnly, "1")) {
                mode = "3";
            } else {
                mode = "2";
            }
        } else if (TextUtils.equals(dealFlag, "2")) {
            mode = "1";
        } else if (TextUtils.equals(dealFlag, "3") || TextUtils.equals(dealFlag, "4") || TextUtils.equals(dealFlag, "5")) {
            mode = "3";
        } else {
            mode = "1";
        }

        // An empty selfCheckId opens the plain event screen. Otherwise the examination-to-event
        // screen is opened and also receives the self-check id.
        if (TextUtils.isEmpty(selfCheckId)) {
            ARouter.getInstance()
                    .build("/message/addSafeEventActivity")
                    .withString("eventId", eventId)
                    .withString("mode", mode)
                    .withString("dealFlag", dealFlag)
                    .navigation(activity);
        } else {
            ARouter.getInstance()
                    .build("/message/addSafeExaminationToEventActivity")
                    .withString("eventId", eventId)
                    .withString("mode", mode)
                    .withString("selfCheckId", selfCheckId)
                    .withString("dealFlag", dealFlag)
                    .navigation(activity);
        }
    }

    /**
     * The salary interface is reached through one endpoint: the target path goes in intfMethod,
     * and the parameter map is serialised to JSON with fastjson as intfParam.
     */
    private void salaryApproval(Map map, String url) {
        if (!isViewAttached()) {
            return;
        }
        String postUrl = URLs.SALARY_INTF_URL;
        HttpParams params = new HttpParams(postUrl);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", url);
        Api.setSubscribe(service.postSingleObject(postUrl, ECodeUtils.encryptionCode(params.getMap())), activity.getDialog(),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        // Only a successful approval triggers the refresh event; errors just show
                        // their display message.
                        if (isViewAttached()) {
                            sendRefreshEvent();
                        }
                    }
                });
    }

    /**
     * Posts the code given at construction so that list screens listening for it can reload after
     * a pass or reject.
     */
    private void sendRefreshEvent() {
        if (refreshEventCode != 0)
            EventBusUtils.post(refreshEventCode);
    }

    private void showPassDialog(ProcessCenterListBean bean) {
        // The listener is set after show(); on confirm the dialog closes, the text is stored, and
        // the pass flow continues with the detail request.
        PassDialog dialog = new PassDialog(activity);
        dialog.show();
        dialog.setOnConfirmListener(text -> {
            dialog.dismiss();
            passContent = text;
            getEmptransferDetails("passDetails", bean);
        });
    }

    private void showRejectDialog(ProcessCenterListBean bean) {
        RejectDialog dialog = new RejectDialog(activity);
        dialog.show();
        dialog.setOnConfirmListener(text -> {
            dialog.dismiss();
            // The text must be stored before the request starts, because dealDetails reads
            // rejectContent only when the response arrives.
            rejectContent = text;
            getEmptransferDetails("rejectDetails", bean);
        });

    }

    /**
     * Replaces the activity used for every later navigation and lifecycle check. Callbacks read
     * the field when they run, so requests already in flight also use the new value.
     */
    public void setActivity(BaseMvpActivity activity) {
        this.activity = activity;
    }

}
