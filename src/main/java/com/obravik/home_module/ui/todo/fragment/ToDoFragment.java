/*
 * Shows the approval-center list in four tabs, with paging, keyword search, a process-type filter
 * and badge counts, and starts the pages that detail or create processes. The base class drives
 * loading through getData, and every request goes through mPresenter. Results come back through
 * showResult, which dispatches on the request code, so each request's tag must match a branch
 * there. The last row tapped is kept in the field bean, because later responses read its task and
 * execution ids. EventBus registration in findView is paired with unregistration in onDestroy, and
 * either event type can trigger a refresh.
 */
package com.obravik.home_module.ui.todo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.routerManager.ToDoHelper;
import com.obravik.common_library.ui.base.BaseLoadDataFragments;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.dialog.safe.DangerWorkDialog;
import com.obravik.common_library.widgets.dialog.safe.DangerWorkTipsDialog;
import com.obravik.common_library.widgets.dialog.safe.interfaces.DangerWorkDialogCallBack;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.process.view.AddSealActivity;
import com.obravik.home_module.ui.process.view.SealDetailActivity;
import com.obravik.home_module.ui.todo.adapter.TodoListAdapter;
import com.obravik.home_module.ui.todo.presenter.ITodoContract;
import com.obravik.home_module.ui.todo.presenter.TodoPresenter;
import com.obravik.home_module.ui.todo.view.ToDoModuleActivity;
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

public class ToDoFragment extends BaseLoadDataFragments<ITodoContract.Presenter> implements ITodoContract.View {
    private CommonSearchBar commonSearchBar;
    private CommonPullDownPopWindow commonPullDownPopWindow;
    private CommonTopNavBar commonTopNavBar;
    /**
     * Arrays.asList gives a fixed-size list, so tabs can't be added or removed at runtime. The top
     * bar reports a position, which indexes straight into this list, so the list order must match
     * the order passed to setList. Each tab's service type is sent as searchFlag.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(new TopNavBarBean("待我审", "2", true),
            new TopNavBarBean("我发起", "1"),
            new TopNavBarBean("我已审", "3"),
            new TopNavBarBean("全部", "4"));
    /**
     * Defaults to the first tab, the one built with the extra true argument. Tab 0 is also the tab
     * whose red count showResult updates.
     */
    private TopNavBarBean selectTopNavBarBean = topNavBarBeanList.get(0);
    /**
     * Computed once when the fragment is created and never refreshed. If the fragment is built on
     * day D and a request is made three days later, the window still starts at D-30 while the end
     * is the request time.
     */
    private String startTime = TimeUtils.getStringByNow(-30, TimeConstants.DAY);
    /**
     * Holds the row last tapped. The getContractInfo and rejectDetails/passDetails responses read
     * its task and execution ids, so those responses must follow a tap.
     */
    private ProcessCenterListBean bean;
    /**
     * Read from the arguments in initData and passed to refresh in isStart, so it decides whether
     * the first load shows a progress indicator.
     */
    private Boolean startTag = false;
    private String rejectContent;
    private String passContent;
    private String processType;
    private CommonSelectDialog<GetAddableProcessBean> commonSelectDialog;
    private List<GetAddableProcessBean> getAddableProcessList;
    private AddDangerousBean addDangerousBean;
    private List<FilterBean> dangerWorkFilterBeans;
    private String TAG = ToDoFragment.class.getSimpleName();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType event) {
        // Only these integer event codes trigger a reload, and refresh also reloads the tab and
        // bottom counts. Any other code is ignored.
        if (-1147 == event.getEventCode()
                || -1152 == event.getEventCode()
                || -1150 == event.getEventCode()
                || -1148 == event.getEventCode()
                || -1153 == event.getEventCode()
                || -1206 == event.getEventCode()
                || -1166 == event.getEventCode()) {
            MLog.e(TAG, "===刷新列表===");
            refresh(true);
        }
    }

    /**
     * Sets no arguments, so a caller that goes through initData must supply a bundle some other
     * way.
     */
    public static ToDoFragment newInstance() {
        ToDoFragment fragment = new ToDoFragment();
        return fragment;
    }

    @Override
    public void abstractCalculateFilterList(List<FilterBean> filterBeans) {
        if (CollectionUtils.isEmpty(filterBeans)) {
            processType = "";
        } else {
            FilterBean filterBean = filterBeans.get(0);
            processType = filterBean.getServiceType();
        }
        refresh(true);
    }

    @Override
    public void isStart() {
        // The first load shows progress only if startTag was true in the arguments.
        refresh(startTag);
    }

    @Override
    public int bindLayout() {
        return R.layout.home_ac_todo;
    }


    @Override
    public void initData(Bundle bundle) {
        // The bundle must be non-null. A missing key yields false.
        startTag = bundle.getBoolean("startTag", false);
    }

    @Override
    public CommonSearchBar createCommonSearchBar() {
        commonSearchBar = findViewById(R.id.commonSearchBar);
        return commonSearchBar;
    }


    @Override
    public FilterLayout createFilterLayout() {
        return findViewById(R.id.filterLayout);
    }


    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.swipeRefreshLayout);
    }


    @Override
    public MyBaseQuickAdapter createAdapter() {
        TodoListAdapter todoListAdapter = new TodoListAdapter();

        // A reject tap and a pass tap route the same row with actions 4 and 3. They don't change
        // the router type, unlike a whole-row tap.
        todoListAdapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                // A second tap within the double-click window is dropped before bean is
                // overwritten.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                bean = todoListAdapter.getItem(position);

                int id = view.getId();
                if (id == R.id.rejectTextView) {
                    new ToDoHelper((BaseMvpActivity) getActivity()).router(bean, 4);
                } else if (id == R.id.passTextView) {
                    new ToDoHelper((BaseMvpActivity) getActivity()).router(bean, 3);
                }
            }
        });
        todoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            bean = todoListAdapter.getItem(position);
            // A whole-row tap sets router type 1 before routing with action 0, which distinguishes
            // it from the reject and pass buttons.
            bean.setRouterType(1);
            new ToDoHelper((BaseMvpActivity) getActivity()).router(bean, 0);
        });

        return todoListAdapter;
    }


    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }


    @Override
    public void findView() {
        super.findView();
        // Registration happens here and unregistration in onDestroy, so findView must run only
        // once per instance.
        EventBusUtils.register(this);
        ((AutoToolbar) findViewById(R.id.autoToolbar)).setTitle("审批中心");
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        // The tab labels come from topNavBarBeanList, so tab positions line up with that list.
        commonTopNavBar.setList(topNavBarBeanList);
        // The add button is hidden here, although initEvent still gives it a listener.
        findViewById(R.id.addTextView).setVisibility(View.GONE);
        // Loads the bottom-badge count once at startup, unfiltered by processType. Later updates
        // come through the tab-count response in showResult.
        getProcessCenterListCounts();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClickPosition(int position) {
                // Switching tabs changes searchFlag and reloads the list and counts. The keyword
                // and the process-type filter are kept.
                selectTopNavBarBean = topNavBarBeanList.get(position);
                refresh(true);
            }
        });
        findViewById(R.id.addTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The addable-process list is fetched on first use and cached. If a response was
                // empty, the next tap fetches it again.
                if (CollectionUtils.isEmpty(getAddableProcessList)) {
                    mPresenter.getAddableProcessList(ApiUrls.GET_ADDABLE_PROCESS_LIST);
                } else {
                    initProcessDialog();
                }

            }
        });
    }


    @Override
    protected ITodoContract.Presenter initPresenter() {
        return new TodoPresenter();
    }


    @Override
    public void commonSearchBarFilterOnClick() {
        // The first filter tap fetches the options, and the pop-up is built and shown in
        // showResult. Later taps only show the existing pop-up. If the options came back empty,
        // the pop-up stays null and the next tap fetches again.
        if (commonPullDownPopWindow == null) {
            getFilterList();
        } else {
            showPopWindow();
        }
    }

    private void showPopWindow() {
        // 弹出
        if (commonPullDownPopWindow != null) {
            commonPullDownPopWindow.show(commonSearchBar);
        }
    }

    private void getFilterList() {
        Map<String, Object> params = new HashMap<>();
        // Asks for the dictionary group of process types. The response is tagged
        // GET_CONTRACT_LOCK_CONTRAST and becomes the filter options.
        params.put("sdGroupid", "PROCESS_CENTER_TYPE_NAME");
        mPresenter.getContractLockContrast(params, ApiUrls.GET_CONTRACT_LOCK_CONTRAST);
    }


    @Override
    public void getData(boolean isRefresh) {
        // Builds one page request. The date window always runs from startTime to the current time.
        // Paging uses the inherited current and rowCount. processName and processType are added
        // only when non-empty, so an empty keyword means no name filter rather than matching the
        // empty string.
        Map<String, Object> params = new HashMap<>();
        params.put("searchFlag", selectTopNavBarBean.getServiceType());
        params.put("searchStartDate", startTime);
        params.put("searchEndDate", TimeUtils.getNowString());
        params.put("current", current);
        params.put("rowCount", rowCount);
        if (!TextUtils.isEmpty(keyWords)) {
            params.put("processName", keyWords);
        }
        if (!TextUtils.isEmpty(processType)) {
            params.put("processType", processType);
        }
        mPresenter.getProcessCenterList(params, isRefresh, ApiUrls.GET_PROCESS_CENTER_LIST);
    }

    /**
     * Counts for the top tab badge. Unlike getProcessCenterListCounts, this request applies the
     * processType filter, so the tab badge follows the filter.
     */
    public void getProcessCenterListCount() {
        HttpParams params = new HttpParams(ApiUrls.GET_PROCESS_CENTER_LIST_COUNT);
        params.put("searchStartDate", startTime);
        params.put("searchEndDate", TimeUtils.getNowString());
        if (!TextUtils.isEmpty(processType)) {
            params.put("processType", processType);
        }
        mPresenter.getProcessCenterListCount(params);
    }

    //查询底部角标
    public void getProcessCenterListCounts() {
        // Uses the same date window but no processType, so the bottom badge counts all types. The
        // explicit tag routes the response to the branch that updates the host activity.
        HttpParams params = new HttpParams(ApiUrls.GET_PROCESS_CENTER_LIST_COUNT);
        params.put("searchStartDate", startTime);
        params.put("searchEndDate", TimeUtils.getNowString());
        mPresenter.getProcessCenterListCount(params, "getProcessCenterListCounts");
    }

    @Override
    public void showResult(Object object, String requestCode) {
        // Both a non-empty object and a non-empty list are required. Null sdDesc or sdCode values
        // become defaults through StrUtil, so each option has a title and a service type.
        if (TextUtils.equals(requestCode, ApiUrls.GET_CONTRACT_LOCK_CONTRAST) && ObjectUtils.isNotEmpty(object)) {
            List<GetContractLockContrastBean> getContractLockContrastBeans = (List<GetContractLockContrastBean>) object;
            if (CollectionUtils.isNotEmpty(getContractLockContrastBeans)) {
                List<FilterBean> filterBeans = new ArrayList<>();
                for (GetContractLockContrastBean getContractLockContrastBean : getContractLockContrastBeans) {
                    FilterBean filterBean = new FilterBean(StrUtil.getDefaultValue(getContractLockContrastBean.getSdDesc()),
                            StrUtil.getDefaultValue(getContractLockContrastBean.getSdCode()));

                    filterBeans.add(filterBean);
                }
                // The pop-up is built only once, so options that arrive later don't replace the
                // existing ones.
                if (commonPullDownPopWindow == null) {
                    commonPullDownPopWindow = new CommonPullDownPopWindow<>(mActivity, filterBeans);
                    setAbstractCommonPullDownPopWindowEvent(commonPullDownPopWindow);
                    showPopWindow();
                }
            }


        } else if (TextUtils.equals(ApiUrls.GET_PROCESS_CENTER_LIST, requestCode)) {
            // Both refresh and load-more go through here. The base class's loadData decides
            // whether the page replaces the list or is appended.
            loadData((List<ProcessCenterListBean>) object);

        } else if ("codeProcessCenterListCount".equals(requestCode) && object instanceof ProcessCenterListCountBean) {
            // Sets the badge on tab 0 and then requests the unfiltered count for the bottom badge,
            // so a refresh updates the tab badge first and the bottom badge after it.
            ProcessCenterListCountBean bean = (ProcessCenterListCountBean) object;
            commonTopNavBar.setRedCount(0, bean.getWaitingDealCount());
            // 更新底部角标
            getProcessCenterListCounts();
        } else if (TextUtils.equals("getProcessCenterListCounts", requestCode) && object instanceof ProcessCenterListCountBean) {
            ProcessCenterListCountBean bean = (ProcessCenterListCountBean) object;
            ((ToDoModuleActivity) getActivity()).showNumber(bean.getWaitingDealCount());
        } else if (TextUtils.equals("getContractInfo", requestCode) && object instanceof ContractInfoBean) {
            // The id comes from the contract, while taskId and processInstanceId come from the
            // last tapped row.
            ContractInfoBean bean = (ContractInfoBean) object;
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            bundle.putString("taskId", this.bean.getProcessTaskId());
            bundle.putString("processInstanceId", StrUtil.getDefaultValue(this.bean.getExecutionId()));
            bundle.putString("taskName", StrUtil.getDefaultValue(bean.getTaskName()));
            // A businessStatus that is missing or not a decimal integer string opens nothing.
            try {
                bundle.putInt("businessStatus", Integer.valueOf(bean.getBusinessStatus()));
            } catch (NumberFormatException e) {
                return;
            }
            // The activity is chosen by exact string match on businessStatus. "0" and "9" open
            // AddSealActivity, and "1" through "4", "8", "10" and "11" open SealDetailActivity. A
            // status such as "5", or "05" (which parses to 5 but doesn't match "5"), builds the
            // bundle and opens nothing.
            bundle.putString("contractQiyuesuoId", bean.getContractQiyuesuoId());
            bundle.putString("taskStatus", StrUtil.getDefaultValue(bean.getTaskStatus()));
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
        } else if (TextUtils.equals(requestCode, "emptransfer") && object instanceof ProcessDetailBean) {
            // Opens the personnel-change page. Empty ids show a toast instead.
            ProcessDetailBean bean = (ProcessDetailBean) object;
            goPersonnelChangesDetails(bean.getEmpType(), bean.getBusId());

        } else if (TextUtils.equals(requestCode, "attendance") && object instanceof ProcessDetailBean) {
            // A missing busId stops with a toast. empType may be empty and is passed to the URL
            // builder as it is.
            ProcessDetailBean bean = (ProcessDetailBean) object;
            String busId = bean.getBusId();
            if (ObjectUtils.isEmpty(busId)) {
                ToastUtils.show("数据为空");
                return;
            }
            String empType = bean.getEmpType();
            String url = UrlPath.getInstance().processDetail(busId, empType);
            HybridWebViewActivity.start(mActivity, url);
        } else if (TextUtils.equals(requestCode, "reject") || TextUtils.equals(requestCode, "pass")) {
            // After a reject or a pass succeeds, the list and counts reload so the handled row
            // leaves the waiting tab.
            refresh(true);
        } else if ((TextUtils.equals(requestCode, "rejectDetails") || TextUtils.equals(requestCode, "passDetails")) && object instanceof ProcessDetailBean) {
            // Turns fetched detail ids into the actual reject or pass call. busId and empType must
            // both be present. processId comes from the last tapped row.
            ProcessDetailBean bean = (ProcessDetailBean) object;
            String busId = bean.getBusId();
            String empType = bean.getEmpType();
            if (TextUtils.isEmpty(busId) || TextUtils.isEmpty(empType)) {
                ToastUtils.show("数据为空");
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("id", busId);
            params.put("processId", this.bean.getExecutionId());
            // type is sent only for empType "3" (as 1) and "5" (as 2). Other types go without it.
            if (TextUtils.equals(empType, "3")) {
                params.put("type", 1);
            } else if (TextUtils.equals(empType, "5")) {
                params.put("type", 2);
            }
            // The request code picks the action. The comment text comes from rejectContent or
            // passContent as currently held, and the response is tagged "reject" or "pass", which
            // leads to the refresh branch.
            if (TextUtils.equals(requestCode, "rejectDetails")) {
                //拒绝
                params.put("comment", rejectContent);
                mPresenter.reject(params, empType, "reject");
            } else {
                //通过
                params.put("comment", passContent);
                mPresenter.pass(params, empType, "pass");
            }
        } else if (TextUtils.equals(requestCode, ApiUrls.GET_ADDABLE_PROCESS_LIST)) {
            // The list is cached in the field, so later taps on the add button skip the request. A
            // null or empty result shows a toast and leaves the cache empty.
            getAddableProcessList = (List<GetAddableProcessBean>) object;
            if (CollectionUtils.isEmpty(getAddableProcessList)) {
                ToastUtils.show("没有找到可以新增的类型");
            } else {
                initProcessDialog();
            }
        } else if (TextUtils.equals(requestCode, "dangerType") && ObjectUtils.isNotEmpty(object)) {
            //查找危险作业种类
            List<FindDangerworkTypeSelectorBean> findDangerworkTypeSelectorBeans = (List<FindDangerworkTypeSelectorBean>) object;
            // Each danger-work type becomes a FilterBean of name and code, cached in
            // dangerWorkFilterBeans so later choices skip the request. An empty result leaves the
            // cache as it was.
            if (CollectionUtils.isNotEmpty(findDangerworkTypeSelectorBeans)) {
                dangerWorkFilterBeans = new ArrayList<>();
                for (FindDangerworkTypeSelectorBean findDangerworkTypeSelectorBean : findDangerworkTypeSelectorBeans) {
                    FilterBean filterBean = new FilterBean(findDangerworkTypeSelectorBean.getDicDateName(),
                            findDangerworkTypeSelectorBean.getDicDataCode());
                    dangerWorkFilterBeans.add(filterBean);
                }
                showDangerWorkAddDialog();
            } else {
                ToastUtils.show("没有找到可创建的危险作业种类");
            }

        } else if (TextUtils.equals(requestCode, ApiUrls.SELECT_EXPLAIN_BY_DANGERWORK_TYPE) && object instanceof SelectExplainByDangerworkTypeBean) {
            //查找危险作业说明
            SelectExplainByDangerworkTypeBean selectExplainByDangerworkTypeBean = (SelectExplainByDangerworkTypeBean) object;
            // Reads addDangerousBean, which showDangerWorkAddDialog set before sending this
            // request, so this response must follow that dialog's callback. Confirming the tips
            // opens the danger-work web form with the chosen type, its label and the team name.
            DangerWorkTipsDialog dangerWorkTipsDialog = new DangerWorkTipsDialog(mActivity,
                    addDangerousBean.getWorkTypeStr(), selectExplainByDangerworkTypeBean.getDangerExplain(),
                    selectExplainByDangerworkTypeBean.getShowTime());
            dangerWorkTipsDialog.setDangerWorkTipsDialogCallBack(() -> HybridWebViewActivity.start(mActivity,
                    UrlPath.getInstance().getDangerWorkUrl(addDangerousBean.getWorkType(),
                            addDangerousBean.getWorkTypeStr(), addDangerousBean.getApplicantTeam())));
            dangerWorkTipsDialog.show();

        }
    }

    private void initProcessDialog() {
        // The dialog and its listener are created on first use. Later calls re-show the same
        // dialog with the list it was given then, even if getAddableProcessList has changed since.
        if (commonSelectDialog == null) {
            commonSelectDialog = new CommonSelectDialog<>(mActivity);
            commonSelectDialog.show();
            commonSelectDialog.setList(getAddableProcessList);
            commonSelectDialog.setOnSelectSingleItemListener((OnSelectSingleItemListener<GetAddableProcessBean>) (list, bean1, position) -> {
                        // Branches on the access code. Codes "1" to "5" open an attendance web
                        // form, "6" navigates to the seal-adding route, and "7" starts the
                        // danger-work flow, loading the types first if none are cached. Any other
                        // code, including a null one turned into the default, does nothing.
                        String workType = StrUtil.getDefaultValue(bean1.getAccessCode());
                        switch (workType) {
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                //OA考勤
                                addOOAAttendance(workType);
                                break;
                            case "6":
                                //用印
                                ARouter.getInstance().build("/home/addSealActivity").navigation();
                                break;
                            case "7":
                                //危险作业
                                if (CollectionUtils.isEmpty(dangerWorkFilterBeans)) {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("selectType", "dangerType");
                                    mPresenter.selectDangerworkTypeSelector(params, "dangerType");
                                } else {
                                    showDangerWorkAddDialog();
                                }
                            default:
                                break;
                        }
                    }
            );
        } else {
            commonSelectDialog.show();
        }
    }

    private void showDangerWorkAddDialog() {
        // A new dialog is built on every call from the cached danger-work types.
        DangerWorkDialog<FilterBean> workDialog = new DangerWorkDialog<>(mActivity, dangerWorkFilterBeans);
        workDialog.show();
        workDialog.setDangerWorkDialogCallBack((DangerWorkDialogCallBack<FilterBean>) (bean, userName) -> {
            MLog.e(TAG, "得到的数据title:" + userName + ",filterBean:" + bean);
            // The choice is kept in a field because the explanation response in showResult reads
            // it again to fill the tips dialog and the form URL. Null values become defaults
            // through StrUtil.
            addDangerousBean = new AddDangerousBean();
            addDangerousBean.setApplicantTeam(StrUtil.getDefaultValue(userName));
            addDangerousBean.setWorkType(StrUtil.getDefaultValue(bean.getServiceType()));
            addDangerousBean.setWorkTypeStr(StrUtil.getDefaultValue(bean.getTitle()));
            Map<String, Object> params = new HashMap<>();
            params.put("dangerType", addDangerousBean.getWorkType());
            mPresenter.selectExplainByDangerworkType(params, ApiUrls.SELECT_EXPLAIN_BY_DANGERWORK_TYPE);
        });
    }


    private void addOOAAttendance(String workType) {
        // The URL uses the employer name from stored login info. This assumes login info is
        // present.
        String workId = StrUtil.getDefaultValue(Storage.getInstance().getLoginInfo().getEmployerName());
        String url = "";
        // Each form code maps to one URL builder. "3" and "4" share the business-trip builder with
        // arguments 1 and 2. A code outside 1 to 5 leaves url as the empty string passed to the
        // web view.
        if (TextUtils.equals(workType, "2")) {
            url = UrlPath.getInstance().clockinApplyFor(workId);
        } else if (TextUtils.equals(workType, "5")) {
            url = UrlPath.getInstance().workOvertime(workId);
        } else if (TextUtils.equals(workType, "1")) {
            url = UrlPath.getInstance().paidLeave(workId);
        } else if (TextUtils.equals(workType, "3")) {
            url = UrlPath.getInstance().onBusinessTrip(workId, 1);
        } else if (TextUtils.equals(workType, "4")) {
            url = UrlPath.getInstance().onBusinessTrip(workId, 2);
        }
        HybridWebViewActivity.start(mActivity, url);
    }

    private void getEmptransferDetails(String type) {
        // With busId or empType missing, the details are fetched first, and the response returns
        // to showResult under the same type tag. Otherwise the action runs at once with the row's
        // own ids.
        String busId = bean.getBusId();
        String empType = bean.getEmpType();
        String executionId = bean.getExecutionId();
        String definitionId = StrUtil.getDefaultValue(bean.getDefinitionId());
        if (TextUtils.isEmpty(busId) || TextUtils.isEmpty(empType)) {
            Map<String, Object> params = new HashMap<>();
            params.put("executionId", executionId);
            params.put("definitionId", definitionId);
            mPresenter.getProcessDetail(params, type);
        } else if (TextUtils.equals(type, "attendance")) {
            String url = UrlPath.getInstance().processDetail(busId, empType);
            HybridWebViewActivity.start(mActivity, url);
        } else if (TextUtils.equals(type, "rejectDetails")) {
            // 拒绝
            Map<String, Object> params = new HashMap<>();
            params.put("processId", executionId);
            params.put("comment", rejectContent);
            mPresenter.reject(params, empType, "reject");
        } else if (TextUtils.equals(type, "passDetails")) {
            //通过
            Map<String, Object> params = new HashMap<>();
            params.put("processId", executionId);
            params.put("comment", passContent);
            mPresenter.pass(params, empType, "pass");
        }
    }


    /**
     * Empty ids end with a toast. empType "1" to "4" each choose a personnel-change detail page,
     * and any other value passes an empty URL to the web view.
     */
    private void goPersonnelChangesDetails(String empType, String busId) {
        if (TextUtils.isEmpty(busId) || TextUtils.isEmpty(empType)) {
            ToastUtils.show("数据为空");
            return;
        } else {
            String url = "";
            if (TextUtils.equals(empType, "1")) {
                url = UrlPath.getInstance().getProcessInduction(busId);
            } else if (TextUtils.equals(empType, "2")) {
                url = UrlPath.getInstance().getProcessMobilize(busId);
            } else if (TextUtils.equals(empType, "3")) {
                url = UrlPath.getInstance().getProcessResign(busId);
            } else if (TextUtils.equals(empType, "4")) {
                url = UrlPath.getInstance().getProcessObtainment(busId);
            }
            HybridWebViewActivity.start(mActivity, url);
        }
    }


    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in findView so the bus drops its reference to a destroyed
        // fragment.
        EventBusUtils.unregister(this);
    }

    @Override
    public void refresh(boolean showProgress) {
        // Every list refresh also requests the tab count, which in turn requests the bottom-badge
        // count in showResult. One refresh therefore makes three requests.
        super.refresh(showProgress);
        getProcessCenterListCount();
    }

    /**
     * @Note 接收刷新列表的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventTypes eventType) {
        // Guards against a null event from the bus.
        if (eventType == null) {
            return;
        }
        // Two string codes trigger a reload. The checks aren't exclusive, but one event carries
        // only one code, so it refreshes at most once.
        if (TextUtils.equals(eventType.getEventCode(), "REFRESH_TO_DO_LIST")) {
            MLog.e(TAG, "===刷新列表s===");
            refresh(true);
        }
        if (TextUtils.equals(eventType.getEventCode(), "REFRESH_LIST")) {
            refresh(true);
        }

    }
}
