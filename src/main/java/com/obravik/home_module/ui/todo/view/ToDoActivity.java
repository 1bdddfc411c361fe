/*
 * Shows a paged, searchable list of process-center approvals and sends each row to the screen, web
 * page or request that handles it. The top nav bar picks the searchFlag tab and the filter pop-up
 * picks processType; both feed getData and the count request through refresh. Row and child-view
 * taps write the shared bean field, and presenter calls return later to showResult, which
 * dispatches on the method code passed with each call. The add button loads the addable process
 * types and opens a selection dialog that starts attendance pages, the seal screen, or the
 * danger-work flow, which fetches types and then an explanation before opening its page.
 */
package com.obravik.home_module.ui.todo.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import toast.ToastUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.routerManager.BusinessBriefingRouterHelper;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.dialog.PassDialog;
import com.obravik.common_library.widgets.dialog.RejectDialog;
import com.obravik.common_library.widgets.dialog.safe.DangerWorkDialog;
import com.obravik.common_library.widgets.dialog.safe.DangerWorkTipsDialog;
import com.obravik.common_library.widgets.dialog.safe.interfaces.DangerWorkDialogCallBack;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.view.record.AddOrderRecordActivity;
import com.obravik.home_module.ui.process.view.AddSealActivity;
import com.obravik.home_module.ui.process.view.SealDetailActivity;
import com.obravik.home_module.ui.todo.adapter.TodoListAdapter;
import com.obravik.home_module.ui.todo.presenter.ITodoContract;
import com.obravik.home_module.ui.todo.presenter.TodoPresenter;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.ProcessCenterListBean;
import com.obravik.network_library.model.ProcessCenterListCountBean;
import com.obravik.network_library.model.safe.AddDangerousBean;
import com.obravik.network_library.model.safe.FindDangerworkTypeSelectorBean;
import com.obravik.network_library.model.safe.GetContractLockContrastBean;
import com.obravik.network_library.model.safe.SelectExplainByDangerworkTypeBean;
import com.obravik.network_library.model.seal.ContractInfoBean;
import com.obravik.network_library.model.todo.GetAddableProcessBean;
import com.obravik.network_library.model.todo.ProcessDetailBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class calls the create methods to get its views and adapter, and calls getData for each
 * page; current, rowCount and keyWords are inherited paging and search state that getData reads.
 */
public class ToDoActivity extends BaseLoadDataActivity<ITodoContract.Presenter> implements ITodoContract.View {
    private String TAG = ToDoActivity.class.getSimpleName();
    /**
     * Each tab's second argument is sent as searchFlag. The first tab is built selected, and tab
     * index 0 is also the one that gets the waiting-count badge in showResult.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(new TopNavBarBean("待我审", "2", true)
            , new TopNavBarBean("我发起", "1")
            , new TopNavBarBean("我已审", "3")
            , new TopNavBarBean("全部", "4"));
    /**
     * Starts on the first tab; the nav bar listener replaces it by position before refreshing.
     */
    private TopNavBarBean selectTopNavBarBean = topNavBarBeanList.get(0);
    private CommonTopNavBar commonTopNavBar;
    private CommonSearchBar commonSearchBar;
    private CommonPullDownPopWindow commonPullDownPopWindow;
    /**
     * Computed once when the activity is built, as 30 days before that moment. The list and count
     * requests both send it as searchStartDate, while searchEndDate is taken fresh per request, so
     * the window widens the longer the screen stays open.
     */
    private String startTime = TimeUtils.getStringByNow(-30, TimeConstants.DAY);
    /**
     * Empty or null means no type filter; abstractCalculateFilterList sets it from the first
     * selected filter entry.
     */
    private String processType;
    /**
     * Comment text from the reject dialog, kept in a field because the reply to a detail lookup
     * may arrive later and still needs it.
     */
    private String rejectContent;
    /**
     * Comment text from the pass dialog, read either at once or when a "passDetails" reply
     * arrives.
     */
    private String passContent;
    /**
     * Cached reply for the add button; the list is fetched again only while this is null or empty.
     */
    private List<GetAddableProcessBean> getAddableProcessList;
    /**
     * Created on first use. Later shows reuse it with the list and listener it was given the first
     * time.
     */
    private CommonSelectDialog commonSelectDialog;
    /**
     * Danger-work types built from the "dangerType" reply; once non-empty, later picks of code 7
     * skip the fetch.
     */
    private List<FilterBean> dangerWorkFilterBeans;
    /**
     * Set when the user confirms in DangerWorkDialog; the explanation reply and its confirm
     * callback read the type, label and team from it.
     */
    private AddDangerousBean addDangerousBean;
    /**
     * Holds the row tapped most recently; both the item click and the child-view click write it.
     * Replies for "getContractInfo" read it when they arrive, so they use whichever row was
     * tapped last by then.
     */
    private ProcessCenterListBean bean;
    /**
     * The executionId saved when a reject or pass needs a detail lookup. The later reply uses this
     * value rather than bean, so the approval goes to the row whose detail was requested.
     */
    private String detailProcessId;

    /**
     * Maps the access codes "1" to "5" to attendance web pages, passing the stored employer name.
     * For example, "3" gives onBusinessTrip(name, 1) and "4" gives onBusinessTrip(name, 2). Any
     * other code yields an empty URL, which is still passed to HybridWebViewActivity.
     */
    private void addOOAAttendance(String accessCode) {
        String employerName = StrUtil.getDefaultValue(Storage.getInstance().getLoginInfo().getEmployerName());
        String toUrl = TextUtils.equals(accessCode, "2")
                ? UrlPath.getInstance().clockinApplyFor(employerName)
                : TextUtils.equals(accessCode, "5")
                ? UrlPath.getInstance().workOvertime(employerName)
                : TextUtils.equals(accessCode, "1")
                ? UrlPath.getInstance().paidLeave(employerName)
                : TextUtils.equals(accessCode, "3")
                ? UrlPath.getInstance().onBusinessTrip(employerName, 1)
                : TextUtils.equals(accessCode, "4")
                ? UrlPath.getInstance().onBusinessTrip(employerName, 2) : "";
        HybridWebViewActivity.start(this, toUrl);
    }

    /**
     * flag is also the method code of the detail request, so its reply comes back to showResult as
     * "attendance", "rejectDetails" or "passDetails". When the row already has both busId and
     * empType, no detail is fetched and the action runs at once. That direct reject or pass sends
     * id, processId and comment, as does the route through showResult, and both add, for
     * empType 3 or 5, type.
     */
    private void getEmptransferDetails(String flag) {
        String busId = bean.getBusId();
        String empType = bean.getEmpType();
        String processId = bean.getExecutionId();
        String definitionId = StrUtil.getDefaultValue(bean.getDefinitionId());
        // If either busId or empType is missing, the server is asked for the process detail by
        // executionId and definitionId, and the flag becomes that reply's method code. Otherwise
        // the row's own values are used directly.
        if (TextUtils.isEmpty(busId) || TextUtils.isEmpty(empType)) {
            Map<String, Object> map = new HashMap<>();
            map.put("executionId", processId);
            map.put("definitionId", definitionId);
            detailProcessId = processId;
            mPresenter.getProcessDetail(map, flag);
        } else {
            if (TextUtils.equals(flag, "attendance")) {
                // The attendance case opens the detail page built from busId and empType, with no
                // request.
                String toUrl = UrlPath.getInstance().processDetail(busId, empType);
                HybridWebViewActivity.start(this, toUrl);
            } else if (TextUtils.equals(flag, "rejectDetails")) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", busId);
                map.put("processId", processId);
                // putApprovalType runs before comment is added, so type sits in the same request
                // map.
                putApprovalType(map, empType);
                map.put("comment", rejectContent);
                mPresenter.reject(map, empType, "reject");
            } else if (TextUtils.equals(flag, "passDetails")) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", busId);
                map.put("processId", processId);
                putApprovalType(map, empType);
                map.put("comment", passContent);
                mPresenter.pass(map, empType, "pass");
            }
        }
    }

    /**
     * Adds the numeric "type" key only for the two employee types that need it. empType "3" sends
     * type 1, "5" sends type 2, and any other value, including null, adds no key.
     */
    private void putApprovalType(Map<String, Object> map, String empType) {
        if (TextUtils.equals(empType, "3")) {
            map.put("type", 1);
        } else if (TextUtils.equals(empType, "5")) {
            map.put("type", 2);
        }
    }

    @Override
    public FilterLayout createFilterLayout() {
        return findViewById(R.id.filterLayout);
    }

    /**
     * Kept in a field because showPopWindow anchors the filter pop-up to this bar.
     */
    @Override
    public CommonSearchBar createCommonSearchBar() {
        commonSearchBar = findViewById(R.id.commonSearchBar);
        return commonSearchBar;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        // The adapter gets two listeners: child clicks on the reject and pass buttons start
        // approval actions, and whole-row clicks open the matching detail.
        TodoListAdapter adapter = new TodoListAdapter();
        adapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Taps that come too quickly after the last one are dropped before bean is changed
                // or any dialog opens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Written before the dialog opens. getEmptransferDetails reads this field when the
                // dialog is confirmed, not when the button is tapped.
                bean = (ProcessCenterListBean) adapter.getItem(position);
                final int viewId = view.getId();
                if (viewId == R.id.rejectTextView) {
                    RejectDialog rejectDialog = new RejectDialog(ToDoActivity.this);
                    rejectDialog.show();
                    // On confirm, the dialog closes and the text is stored before the reject flow
                    // starts, because both the direct path and the later "rejectDetails" reply
                    // read rejectContent.
                    rejectDialog.setOnConfirmListener(new RejectDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String content) {
                            rejectDialog.dismiss();
                            rejectContent = content;
                            getEmptransferDetails("rejectDetails");
                        }
                    });
                } else if (viewId == R.id.passTextView) {
                    PassDialog passDialog = new PassDialog(ToDoActivity.this);
                    passDialog.show();
                    // Same order as reject: close the dialog, store the text, then run the pass
                    // flow under flag "passDetails".
                    passDialog.setOnConfirmListener(content -> {
                        passDialog.dismiss();
                        passContent = content;
                        getEmptransferDetails("passDetails");

                    });
                }
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // The whole-row tap also writes bean, so a later "getContractInfo" reply reads this
            // row's task and execution ids.
            bean = (ProcessCenterListBean) adapter1.getItem(position);
            String processId = bean.getExecutionId();
            String dealType = StrUtil.getDefaultValue(bean.getDealType());
            String definitionId = StrUtil.getDefaultValue(bean.getDefinitionId());
            // The branches test definitionId with contains, and the first match wins, so their
            // order decides the screen. A null id is first passed through StrUtil.getDefaultValue.
            if (definitionId.contains("overtime")) {
                ARouter.getInstance().build("/home/overtimeDetailToActivity")
                        .withString("processInstanceId", processId)
                        .navigation();
            } else if (definitionId.contains("maintenance")) {
                ARouter.getInstance().build("/home/maintenanceOrderDetailActivity")
                        .withString("processId", processId)
                        .navigation();
            } else if (definitionId.contains("proxy_maintain_log")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getExecutionId());
                readyGo(AddOrderRecordActivity.class, bundle);
            } else if (definitionId.contains("invoice")) {
                // Each web-view route passes a title, the built URL and pageTag 1 to the common
                // notice web view.
                String coastForm = UrlPath.getInstance().getInvoicingUrl(processId, dealType);
                ARouter.getInstance()
                        .build("/common/noticeWebViewActivity")
                        .withString("title", "开票申请")
                        .withString("toUrl", coastForm)
                        .withInt("pageTag", 1)
                        .navigation();
            } else if (definitionId.contains("cost_assess")) {
                String coastForm = UrlPath.getInstance().getCostFormUrl(processId, dealType);
                ARouter.getInstance()
                        .build("/common/noticeWebViewActivity")
                        .withString("title", "成本暂估")
                        .withString("toUrl", coastForm)
                        .withInt("pageTag", 1)
                        .navigation();
            } else if (definitionId.contains("salarypay2")) {
                // Checked before "salarypay", so an id containing "salarypay2" opens this page and
                // never reaches the toast branch below.
                String salaryUrl = UrlPath.getInstance().getSalaryUrl(processId, dealType);
                ARouter.getInstance()
                        .build("/common/noticeWebViewActivity")
                        .withString("title", "薪资结算")
                        .withString("toUrl", salaryUrl)
                        .withInt("pageTag", 1)
                        .navigation();
            } else if (definitionId.contains("balance")) {
                String maintenanceUrl = UrlPath.getInstance().getMaintenanceUrl(processId, dealType);
                // The settlement branch also passes the router list as JSON under "Routers", in
                // addition to title, URL and pageTag.
                String routers = GsonUtils.toJson(BusinessBriefingRouterHelper.getMaintenanceRouters());
                ARouter.getInstance()
                        .build("/common/noticeWebViewActivity")
                        .withString("title", "维保结算")
                        .withString("toUrl", maintenanceUrl)
                        .withString("Routers", routers)
                        .withInt("pageTag", 1)
                        .navigation();
            } else if (definitionId.contains("oilSettlement")) {
                String toUrl = UrlPath.getInstance().getOilUrl(processId, dealType);
                ARouter.getInstance()
                        .build("/common/noticeWebViewActivity")
                        .withString("title", "加油结算")
                        .withString("toUrl", toUrl)
                        .withInt("pageTag", 1)
                        .navigation();
            } else if (definitionId.contains("contrast")) {
                if (!TextUtils.isEmpty(processId)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("procInstId", processId);
                    // The reply comes back to showResult as "getContractInfo", where the business
                    // status picks the seal screen.
                    mPresenter.getContractInfo(map, "getContractInfo");
                } else {
                    ToastUtils.show("契约锁id不能为空");
                }
            } else if (definitionId.contains("salarycheck")) {
                String salarycheckUrl = UrlPath.getInstance()
                        .getSalarycheckUrl(processId, dealType);
                ARouter.getInstance()
                        .build("/common/noticeWebViewActivity")
                        .withString("title", "薪资核算")
                        .withString("toUrl", salarycheckUrl)
                        .withInt("pageTag", 1)
                        .navigation();
            } else if (definitionId.contains("salarypay")) {
                // Any id that contains "salarypay" but not "salarypay2" only shows this toast.
                ToastUtils.show("您有1条薪资发放审批流程需要处理，由于数据量较大，为了更好的对数据进行审核，请打开电脑端薪资平台进行审批");
            } else if (definitionId.contains("emptransfer")) {
                String busId = bean.getBusId();
                String empType = bean.getEmpType();
                // Uses the same rule as getEmptransferDetails: a missing busId or empType triggers
                // a detail request whose reply is handled as "emptransfer".
                if (TextUtils.isEmpty(busId) || TextUtils.isEmpty(empType)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("executionId", processId);
                    map.put("definitionId", definitionId);
                    mPresenter.getProcessDetail(map, "emptransfer");
                } else {
                    goPersonnelChangesDetails(empType, busId);
                }
            } else if (definitionId.contains("vehicleDispatch")) {
                String toUrl = UrlPath.getInstance()
                        .getCarTransferDetailsUrl(processId);
                HybridWebViewActivity.start(this, toUrl);
            } //attendance
            else if (definitionId.contains("attendance")) {
                // Goes through getEmptransferDetails, so a detail lookup happens only if the row
                // lacks busId or empType.
                getEmptransferDetails("attendance");
            } else if (definitionId.contains("dangerWorkTaskProcess")) {
                String toUrl = UrlPath.getInstance()
                        .getDangerWorkUrl(processId);
                HybridWebViewActivity.start(this, toUrl);
            } else {
                // Any definitionId matching no branch only shows a toast.
                ToastUtils.show("该事项APP暂不能处理");
            }
        });
        return adapter;
    }


    @Override
    protected ITodoContract.Presenter initPresenter() {
        return new TodoPresenter();
    }

    @Override
    public void findView() {
        super.findView();
        // Registered after the base views are found; onDestroy unregisters, so the two event
        // handlers below only run while the activity lives.
        EventBusUtils.register(this);
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        commonTopNavBar.setList(topNavBarBeanList);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClickPosition(int position) {
                // Switching tabs changes the searchFlag read by getData, then reloads the list and
                // the badge count.
                selectTopNavBarBean = topNavBarBeanList.get(position);
                refresh(true);
            }
        });
        findViewById(R.id.addTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The first tap, or any tap after an empty reply, fetches the types. showResult
                // then opens the dialog, so the user still sees it after the fetch.
                if (CollectionUtils.isEmpty(getAddableProcessList)) {
                    mPresenter.getAddableProcessList(ApiUrls.ADDABLE_PROCESS_LIST);
                } else {
                    initProcessDialog();
                }
            }
        });
    }

    @Override
    public void getData(boolean isLoadMore) {
        // Example request: first tab, no keyword or filter sends searchFlag "2", the 30-days-back
        // start, the current time as end, and the paging values. processName and processType are
        // sent only when non-empty.
        Map<String, Object> param = new HashMap<>();
        String searchFlag = selectTopNavBarBean.getServiceType();
        param.put("searchFlag", searchFlag);
        String searchStartDate = startTime;
        param.put("searchStartDate", searchStartDate);
        String searchEndDate = TimeUtils.getNowString();
        param.put("searchEndDate", searchEndDate);
        param.put("current", current);
        param.put("rowCount", rowCount);
        if (!TextUtils.isEmpty(keyWords)) {
            param.put("processName", keyWords);
        }
        if (!TextUtils.isEmpty(processType)) {
            param.put("processType", processType);
        }
        // The reply comes back to showResult under PROCESS_CENTER_LIST, where loadData receives
        // it, with isLoadMore passed along to the presenter.
        mPresenter.getProcessCenterList(param, isLoadMore, ApiUrls.PROCESS_CENTER_LIST);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_todo;
    }

    @Override
    public void refresh(boolean isLoadMore) {
        super.refresh(isLoadMore);
        getProcessCenterListCount();
    }

    /**
     * Uses the same date window and type filter as the list, but sends no searchFlag, keyword or
     * paging, so the count does not follow the selected tab or the search text.
     */
    public void getProcessCenterListCount() {
        HttpParams params = new HttpParams(ApiUrls.PROCESS_CENTER_LIST_COUNT);
        String searchStartDate = startTime;
        params.put("searchStartDate", searchStartDate);
        String searchEndDate = TimeUtils.getNowString();
        params.put("searchEndDate", searchEndDate);
        String processType = this.processType;
        if (!TextUtils.isEmpty(processType)) {
            params.put("processType", processType);
        }
        mPresenter.getProcessCenterListCount(params);
    }

    @Override
    public void showResult(Object object, String methodCode) {
        if (TextUtils.equals(methodCode, ApiUrls.CONTRACT_LOCK_CONTRAST)) {
            if (ObjectUtils.isNotEmpty(object)) {
                // The filter options come from sdDesc as the label and sdCode as the value, each
                // passed through StrUtil.getDefaultValue.
                List<GetContractLockContrastBean> contractLockContrastBeans = (List<GetContractLockContrastBean>) object;
                if (CollectionUtils.isNotEmpty(contractLockContrastBeans)) {
                    List<FilterBean> filterBeanList = new ArrayList<>();
                    for (GetContractLockContrastBean bean : contractLockContrastBeans) {
                        FilterBean filterBean = new FilterBean(StrUtil.getDefaultValue(bean.getSdDesc())
                                , StrUtil.getDefaultValue(bean.getSdCode()));
                        filterBeanList.add(filterBean);
                    }
                    // The pop-up is built and shown only on the first non-empty reply. After that,
                    // commonSearchBarFilterOnClick shows the existing one instead of fetching
                    // again.
                    if (commonPullDownPopWindow == null) {
                        commonPullDownPopWindow = new CommonPullDownPopWindow(this, filterBeanList);
                        setAbstractCommonPullDownPopWindowEvent(commonPullDownPopWindow);
                        showPopWindow();
                    }
                }
            }
        } else if (TextUtils.equals(ApiUrls.PROCESS_CENTER_LIST, methodCode)) {
            List<ProcessCenterListBean> list = (List<ProcessCenterListBean>) object;
            loadData(list);
        } else if ("codeProcessCenterListCount".equals(methodCode)) {
            if (object instanceof ProcessCenterListCountBean) {
                ProcessCenterListCountBean bean = (ProcessCenterListCountBean) object;
                // The waiting count from the reply is shown as the badge on tab index 0.
                commonTopNavBar.setRedCount(0, bean.getWaitingDealCount());
            }
        } else if (TextUtils.equals("getContractInfo", methodCode)) {
            if (object instanceof ContractInfoBean) {
                ContractInfoBean bean = (ContractInfoBean) object;
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                // this.bean is the row tapped last, while the local bean is the contract reply;
                // the bundle mixes ids from both.
                bundle.putString("taskId", this.bean.getProcessTaskId());
                bundle.putString("processInstanceId", StrUtil.getDefaultValue(this.bean.getExecutionId()));
                bundle.putString("taskName", StrUtil.getDefaultValue(bean.getTaskName()));
                // The status picks the screen: 0 and 9 open AddSealActivity; 1 to 4, 8, 10 and 11
                // open SealDetailActivity; any other value, or one that is null or not a whole
                // number, opens nothing.
                try {
                    bundle.putInt("businessStatus", Integer.valueOf(bean.getBusinessStatus()));
                } catch (NumberFormatException e) {
                    return;
                }
                bundle.putString("contractQiyuesuoId", bean.getContractQiyuesuoId());
                bundle.putString("taskStatus", StrUtil.getDefaultValue(bean.getTaskStatus()));
                // page 0 is sent to both seal screens chosen below.
                bundle.putInt("page", 0);
                if (TextUtils.equals(bean.getBusinessStatus(), "0")) {
                    readyGo(AddSealActivity.class, bundle);
                } else if (TextUtils.equals(bean.getBusinessStatus(), "1")) {
                    readyGo(SealDetailActivity.class, bundle);
                } else if (TextUtils.equals(bean.getBusinessStatus(), "2")) {
                    readyGo(SealDetailActivity.class, bundle);
                } else if (TextUtils.equals(bean.getBusinessStatus(), "3")) {
                    readyGo(SealDetailActivity.class, bundle);
                } else if (TextUtils.equals(bean.getBusinessStatus(), "4")) {
                    readyGo(SealDetailActivity.class, bundle);
                } else if (TextUtils.equals(bean.getBusinessStatus(), "8")) {
                    readyGo(SealDetailActivity.class, bundle);
                } else if (TextUtils.equals(bean.getBusinessStatus(), "9")) {
                    readyGo(AddSealActivity.class, bundle);
                } else if (TextUtils.equals(bean.getBusinessStatus(), "10")) {
                    readyGo(SealDetailActivity.class, bundle);
                } else if (TextUtils.equals(bean.getBusinessStatus(), "11")) {
                    readyGo(SealDetailActivity.class, bundle);
                }
            }
        } else if (TextUtils.equals(methodCode, "emptransfer")) {
            if (object instanceof ProcessDetailBean) {
                ProcessDetailBean bean = (ProcessDetailBean) object;
                // The reply's empType and busId pick the personnel-change page; missing values end
                // in a toast inside goPersonnelChangesDetails.
                goPersonnelChangesDetails(bean.getEmpType(), bean.getBusId());
            }
        } else if (TextUtils.equals(methodCode, "attendance")) {
            if (object instanceof ProcessDetailBean) {
                ProcessDetailBean bean = (ProcessDetailBean) object;
                String busId = bean.getBusId();
                // With no busId there is no page to open, so a toast is shown instead. A missing
                // empType is passed through as it is.
                if (ObjectUtils.isEmpty(busId)) {
                    ToastUtils.show("数据为空");
                    return;
                }
                String empType = bean.getEmpType();
                String url = UrlPath.getInstance().processDetail(busId, empType);
                HybridWebViewActivity.start(this, url);
            }
        } else if (TextUtils.equals(methodCode, "reject") || TextUtils.equals(methodCode, "pass")) {
            // After a reject or pass reply, the list and the count reload so the handled row can
            // leave the current tab.
            refresh(true);
        } else if (TextUtils.equals(methodCode, "rejectDetails")
                || TextUtils.equals(methodCode, "passDetails")) {
            if (object instanceof ProcessDetailBean) {
                ProcessDetailBean bean = (ProcessDetailBean) object;
                String busId = bean.getBusId();
                String empType = bean.getEmpType();
                // The detail must supply both values, since the approval request is keyed by busId
                // and typed by empType.
                if (TextUtils.isEmpty(busId) || TextUtils.isEmpty(empType)) {
                    ToastUtils.show("数据为空");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("id", busId);
                // detailProcessId, saved when the lookup was sent, is used here instead of the
                // current bean.
                map.put("processId", detailProcessId);
                putApprovalType(map, empType);
                if (TextUtils.equals(methodCode, "rejectDetails")) {
                    map.put("comment", rejectContent);
                    mPresenter.reject(map, empType, "reject");
                } else {
                    map.put("comment", passContent);
                    mPresenter.pass(map, empType, "pass");
                }
            }
        } else if (TextUtils.equals(methodCode, ApiUrls.ADDABLE_PROCESS_LIST)) {
            // Stored even when empty, so the next tap on the add button fetches again.
            getAddableProcessList = (List<GetAddableProcessBean>) object;
            if (CollectionUtils.isEmpty(getAddableProcessList)) {
                ToastUtils.show("没有找到可以新增的类型");
            } else {
                initProcessDialog();
            }
        } else if (TextUtils.equals(methodCode, "dangerType")) {
            if (ObjectUtils.isNotEmpty(object)) {
                List<FindDangerworkTypeSelectorBean> findDangerworkTypeSelectorBeans = (List<FindDangerworkTypeSelectorBean>) object;
                if (CollectionUtils.isNotEmpty(findDangerworkTypeSelectorBeans)) {
                    // Rebuilt on each reply from the dictionary name and code, then the pick
                    // dialog opens.
                    dangerWorkFilterBeans = new ArrayList<>();
                    for (FindDangerworkTypeSelectorBean bean : findDangerworkTypeSelectorBeans) {
                        FilterBean filterBean = new FilterBean(bean.getDicDateName()
                                , bean.getDicDataCode());
                        dangerWorkFilterBeans.add(filterBean);
                    }
                    showDangerWorkAddDialog();
                } else {
                    ToastUtils.show("没有找到可创建的危险作业种类");
                }

            }
        } else if (TextUtils.equals(methodCode, ApiUrls.EXPLAIN_BY_DANGER_WORK_TYPE)) {
            if (object instanceof SelectExplainByDangerworkTypeBean) {
                SelectExplainByDangerworkTypeBean bean = (SelectExplainByDangerworkTypeBean) object;
                // The dialog shows the chosen type's label with the server's explanation and
                // showTime. Its callback builds the danger-work URL from the type, label and team
                // held in addDangerousBean.
                DangerWorkTipsDialog dialog = new DangerWorkTipsDialog(this
                        , addDangerousBean.getWorkTypeStr(), bean.getDangerExplain(), bean.getShowTime());
                dialog.setDangerWorkTipsDialogCallBack(() -> {
                    String dangerWorkUrl = UrlPath.getInstance()
                            .getDangerWorkUrl(addDangerousBean.getWorkType(), addDangerousBean.getWorkTypeStr()
                                    , addDangerousBean.getApplicantTeam());
                    HybridWebViewActivity.start(ToDoActivity.this, dangerWorkUrl);
                });
                dialog.show();
            }
        }
    }

    /**
     * Types "1" to "4" pick the onboarding, transfer, resignation and obtainment pages, in that
     * order. Any other type builds an empty URL, which is still passed to HybridWebViewActivity.
     */
    private void goPersonnelChangesDetails(String type, String id) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(type)) {
            ToastUtils.show("数据为空");
            return;
        }
        String toUrl = TextUtils.equals(type, "1")
                ? UrlPath.getInstance().getProcessInduction(id)
                : TextUtils.equals(type, "2")
                ? UrlPath.getInstance().getProcessMobilize(id)
                : TextUtils.equals(type, "3")
                ? UrlPath.getInstance().getProcessResign(id)
                : TextUtils.equals(type, "4")
                ? UrlPath.getInstance().getProcessObtainment(id) : "";
        HybridWebViewActivity.start(this, toUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in findView.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType anyEvent) {
        // A refresh happens only for these seven event codes; other codes are ignored.
        if (-1147 == anyEvent.getEventCode()
                || -1152 == anyEvent.getEventCode()
                || -1150 == anyEvent.getEventCode()
                || -1148 == anyEvent.getEventCode()
                || -1153 == anyEvent.getEventCode()
                || -1206 == anyEvent.getEventCode()
                || -1166 == anyEvent.getEventCode()
        ) {
            MLog.e(TAG, "===刷新列表===");
            refresh(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventTypes anyEvent) {
        // Handles the string-coded variant of the refresh event; a null event is ignored.
        if (anyEvent == null) {
            return;
        } else if (TextUtils.equals(anyEvent.getEventCode(), "REFRESH_TO_DO_LIST")) {
            MLog.e(TAG, "===刷新列表s===");
            refresh(true);
        }
    }

    @Override
    public void abstractCalculateFilterList(List<FilterBean> filterBeanList) {
        // Only the first selected entry is used, and an empty selection clears the filter before
        // the reload.
        if (CollectionUtils.isEmpty(filterBeanList)) {
            processType = "";
        } else {
            processType = filterBeanList.get(0).getServiceType();
        }
        refresh(true);
    }

    @Override
    public void commonSearchBarFilterOnClick() {
        // The first tap sends the request, and showResult both builds and shows the pop-up; later
        // taps show the one already built.
        if (commonPullDownPopWindow == null) {
            getFilterList();
        } else {
            showPopWindow();
        }
    }

    private void getFilterList() {
        Map<String, Object> param = new HashMap<>();
        // Requests the dictionary group that holds the process types, and the reply comes back
        // under CONTRACT_LOCK_CONTRAST.
        param.put("sdGroupid", "PROCESS_CENTER_TYPE_NAME");
        mPresenter.getContractLockContrast(param, ApiUrls.CONTRACT_LOCK_CONTRAST);
    }

    private void showPopWindow() {
        // Guards against taps made before the filter reply has built the pop-up.
        if (commonPullDownPopWindow != null) {
            commonPullDownPopWindow.show(commonSearchBar);
        }
    }

    private void initProcessDialog() {
        // Built once, and the list and listener are set only at creation; later calls just show it
        // again with the cached data.
        if (commonSelectDialog == null) {
            commonSelectDialog = new CommonSelectDialog(this);
            commonSelectDialog.show();
            commonSelectDialog.setList(getAddableProcessList);
            commonSelectDialog.setOnSelectSingleItemListener((OnSelectSingleItemListener<GetAddableProcessBean>) (list, bean, position) -> {
                String accessCode = StrUtil.getDefaultValue(bean.getAccessCode());
                // Codes "1" to "5" open attendance pages, "6" opens the seal screen and "7" starts
                // the danger-work flow. Any other code, including an empty default, does nothing.
                switch (accessCode) {
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        addOOAAttendance(accessCode);
                        break;
                    case "6"://印章
                        ARouter.getInstance().build("/home/addSealActivity").navigation();
                        break;
                    case "7"://危险作业
                        // The types are fetched only while none are cached; the reply handler
                        // opens the dialog itself.
                        if (CollectionUtils.isEmpty(dangerWorkFilterBeans)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("selectType", "dangerType");
                            mPresenter.selectDangerworkTypeSelector(map, "dangerType");
                        } else {
                            showDangerWorkAddDialog();
                        }
                        break;
                }
            });
        } else {
            commonSelectDialog.show();
        }
    }

    private void showDangerWorkAddDialog() {
        // A new dialog is built each time from the cached types.
        DangerWorkDialog dialog = new DangerWorkDialog(this, dangerWorkFilterBeans);
        dialog.show();
        dialog.setDangerWorkDialogCallBack((DangerWorkDialogCallBack<FilterBean>) (filterBean, title) -> {
            MLog.e(TAG, "得到的数据title:" + title + ",filterBean:" + filterBean);
            // Each confirm replaces addDangerousBean, so the explanation reply describes the
            // latest pick. The work type code is the query key for that reply.
            addDangerousBean = new AddDangerousBean();
            addDangerousBean.setApplicantTeam(StrUtil.getDefaultValue(title));
            addDangerousBean.setWorkType(StrUtil.getDefaultValue(filterBean.getServiceType()));
            addDangerousBean.setWorkTypeStr(StrUtil.getDefaultValue(filterBean.getTitle()));
            Map<String, Object> map = new HashMap<>();
            map.put("dangerType", addDangerousBean.getWorkType());
            mPresenter.selectExplainByDangerworkType(map, ApiUrls.EXPLAIN_BY_DANGER_WORK_TYPE);
        });
    }

    @Override
    public View getStatusBarView() {
        // The toolbar view is returned as this screen's status-bar view.
        return findViewById(R.id.autoToolbar);
    }
}
