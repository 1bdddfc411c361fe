/*
 * Builds a second-level menu screen: a top grid of menu entries and a list of dashboard cards,
 * both read from the "Bean" argument. isStart turns the content menu codes into card entries and
 * into permissionCodeMap, and getDataForNet then fires one request per code the user holds.
 * Answers and failures come back through showResult and showError, keyed by a URL or tag string,
 * and each one is handed to HomeUtils.notifyItem with the menu code of the card it fills. Card
 * taps come back through secondMenuAdapterInterface, which records a tracking event and opens a
 * dialog or a routed screen.
 */
package com.obravik.home_module.ui.more.view.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.constant.BuryingPointConstant;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.bean.OverTimeCostBean;
import com.obravik.home_module.ui.home.bean.QualityBean;
import com.obravik.home_module.ui.home.dialog.AnalysisDiagramDialog;
import com.obravik.home_module.ui.home.dialog.MaintenanceDetailDialog;
import com.obravik.home_module.ui.home.dialog.MaintenanceStatisticalDialog;
import com.obravik.home_module.ui.home.dialog.OilDetailDialog;
import com.obravik.home_module.ui.home.dialog.PersonnelListDialog;
import com.obravik.home_module.ui.home.utils.HomeUtils;
import com.obravik.home_module.ui.home.view.HomeAttendanceDetailsActivity;
import com.obravik.home_module.ui.more.adapters.SecondMenuContentAdapter;
import com.obravik.home_module.ui.more.adapters.interfaces.SecondMenuAdapterInterface;
import com.obravik.home_module.ui.more.bean.SecondMenuBean;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LcClosePermissionBean;
import com.obravik.network_library.model.LcWgEventCountBean;
import com.obravik.network_library.model.home.AppPostAnalysisBean;
import com.obravik.network_library.model.home.GetCarDutyToadyBean;
import com.obravik.network_library.model.home.GetEmpCountListByEmpBean;
import com.obravik.network_library.model.home.GetEmpCountListByImportantJodBean;
import com.obravik.network_library.model.home.GetHomePageMenuCountBean;
import com.obravik.network_library.model.home.GetHomeWarningCountBean;
import com.obravik.network_library.model.home.GetMaintainTotalInfoBean;
import com.obravik.network_library.model.home.GetOilUseBean;
import com.obravik.network_library.model.home.GetOvertimeBudgetChartBean;
import com.obravik.network_library.model.home.GetSettlementHomeReportBean;
import com.obravik.network_library.model.home.HomeOvertimeStaticBean;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.home.SelectRegisterCountBean;
import com.obravik.network_library.model.home.cityPatrol.GongEventCountBean;
import com.obravik.network_library.model.work.InspectionCountBean;
import com.obravik.network_library.model.work.ProjectIdGroupBean;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/homeFragment/secondMenuFragment")
public class SecondMenuFragment extends AbsMenuFragment {

    /**
     * Menu codes shown as cards, mapped to their names; it is cleared and refilled on every
     * isStart, and getDataForNet requests data only for codes present here. The seven operation
     * codes appear as one "SECOND_ANALYSIS_OF_OPERATION_TOTAL_MODULE_CODE" key.
     */
    private Map permissionCodeMap = new HashMap();

    /**
     * Recreated on every isStart that finds content items, so every answer is delivered to the
     * adapter built by the latest start.
     */
    private SecondMenuContentAdapter secondMenuContentAdapter;

    /**
     * Work group whose inspection counts fill the APPCONTENT0008 card; it defaults to the first
     * group of the list and stays chosen across refreshes once set.
     */
    private ProjectIdGroupBean projectIdGroupBean;
    private CommonSelectDialog commonSelectDialog;
    /**
     * Latest group list from "getProjectIdGroupList"; the selection dialog reads it, and its index
     * i picks projectIdGroupBean.
     */
    private List<ProjectIdGroupBean> projectIdGroupBeanList;
    /**
     * The two overtime answers arrive separately, so each one is kept here until the other comes
     * and the APPCONTENT0009 card can be rebuilt from both.
     */
    private HomeOvertimeStaticBean homeOvertimeStaticBean;
    private GetOvertimeBudgetChartBean getOvertimeBudgetChartBean;
    private List<HomePageMenuBean> contentList;
    /**
     * False until the first refreshData, which alone shows a loading indicator.
     */
    private boolean isFirstLoadData;
    /**
     * Set from the "/housekeep/app/employ/permission" answer and stamped on each event-count bean
     * when it arrives, so a bean gets whatever value the field holds at that moment.
     */
    private boolean isLcManager = false;
    /**
     * The project's and the user's event counts, which fill the two halves of the APPCONTENT0019
     * card, kept together: both answers can come before the card is drawn again.
     */
    private final Map<Class<?>, Object> eventCounts = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    /**
     * Runs on a new thread, is delivered on the main thread, and its subscription is not kept.
     */
    @SuppressLint("CheckResult")
    private void genList(List<GetSettlementHomeReportBean> list) {
        List<GetSettlementHomeReportBean> data = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            Observable.create(emitter -> {
                // Indexed by menu code for lookup while walking contentList; if two report items
                // share a code, the later one is used.
                Map<String, GetSettlementHomeReportBean> map = new LinkedHashMap<>();
                for (GetSettlementHomeReportBean getSettlementHomeReportBean : list) {
                    map.put(getSettlementHomeReportBean.getMenuCode(), getSettlementHomeReportBean);
                }
                // Walking contentList, not the report, puts the cards in menu order and drops
                // report items that have no menu entry.
                for (HomePageMenuBean homePageMenuBean : contentList) {
                    String menuCode = homePageMenuBean.getMenuCode();
                    GetSettlementHomeReportBean bean = map.get(menuCode);
                    if (bean == null) {
                        continue;
                    }
                    // Only codes 0011 to 0017 get colours and a background here; a bean with any
                    // other code keeps whatever values it arrived with.
                    if (TextUtils.equals(menuCode, "APPCONTENT0011")) {
                        bean.setColor(R.color.base_color_F9FDF2);
                        bean.setResId(R.mipmap.home_bg_operating_income);
                        bean.setTextColor(R.color.base_color_B1CF58);
                        bean.setLineColor(R.color.base_color_DCE6BE);
                    } else if (TextUtils.equals(menuCode, "APPCONTENT0012")) {
                        bean.setColor(R.color.base_color_FDF8F2);
                        bean.setResId(R.mipmap.home_bg_operating_cost);
                        bean.setTextColor(R.color.base_color_E5BA7A);
                        bean.setLineColor(R.color.base_color_EDE0CE);
                    } else if (TextUtils.equals(menuCode, "APPCONTENT0013")) {
                        bean.setColor(R.color.base_color_FCF1F1);
                        bean.setResId(R.mipmap.home_bg_gross_profit);
                        bean.setTextColor(R.color.base_color_E2987F);
                        bean.setLineColor(R.color.base_color_E6C5BE);
                    } else if (TextUtils.equals(menuCode, "APPCONTENT0014")) {
                        bean.setColor(R.color.base_color_F1F3FC);
                        bean.setResId(R.mipmap.home_bg_corporate_income_tax);
                        bean.setTextColor(R.color.base_color_8DABDC);
                        bean.setLineColor(R.color.base_color_BECDE6);
                    } else if (TextUtils.equals(menuCode, "APPCONTENT0015")) {
                        bean.setColor(R.color.base_color_F9FDF2);
                        bean.setResId(R.mipmap.home_bg_net_profit);
                        bean.setTextColor(R.color.base_color_B1CF58);
                        bean.setLineColor(R.color.base_color_DCE6BE);
                    } else if (TextUtils.equals(menuCode, "APPCONTENT0016")) {
                        bean.setColor(R.color.base_color_FDF8F2);
                        bean.setResId(R.mipmap.home_bg_receivable);
                        bean.setTextColor(R.color.base_color_E2B269);
                        bean.setLineColor(R.color.base_color_E6D6BE);
                    } else if (TextUtils.equals(menuCode, "APPCONTENT0017")) {
                        bean.setColor(R.color.base_color_FCF1F1);
                        bean.setResId(R.mipmap.home_bg_overdue);
                        bean.setTextColor(R.color.base_color_E2987F);
                        bean.setLineColor(R.color.base_color_E6C5BE);
                    }
                    if (bean != null) {
                        int size = data.size();
                        // Numbering follows the beans kept so far, not the menu position, so a
                        // skipped code leaves no gap.
                        int index = size + 1;
                        bean.setTitle(index + "." + bean.getTitle());
                        List<GetSettlementHomeReportBean> childNodes = bean.getChildNodes();
                        if (CollectionUtils.isNotEmpty(childNodes)) {
                            for (int i = 0; i < childNodes.size(); i++) {
                                GetSettlementHomeReportBean child = childNodes.get(i);
                                // Children and grandchildren take the parent's text colour, so the
                                // colours must be set above before this runs.
                                child.setTextColor(bean.getTextColor());
                                int size1 = i + 1;
                                String indexStr = index + "." + size1;
                                child.setTitle(indexStr + child.getTitle());
                                List<GetSettlementHomeReportBean> childNodes1 = child.getChildNodes();
                                if (CollectionUtils.isNotEmpty(childNodes1)) {
                                    for (int j = 0; j < childNodes1.size(); j++) {
                                        GetSettlementHomeReportBean childNGrandChild = childNodes1.get(j);
                                        childNGrandChild.setTextColor(bean.getTextColor());
                                        int size2 = j + 1;
                                        String indexStr2 = indexStr + "." + size2;
                                        childNGrandChild.setTitle(indexStr2 + childNGrandChild.getTitle());
                                    }
                                }
                            }
                        }
                        data.add(bean);
                    }
                }
                emitter.onNext(data);
                emitter.onComplete();
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data1 -> HomeUtils.notifyItem((List) data1, "SECOND_ANALYSIS_OF_OPERATION_TOTAL_MODULE_CODE", secondMenuContentAdapter));
        } else {
            // An empty or null report still posts an empty list, on the calling thread, so the
            // card is cleared rather than left stale.
            HomeUtils.notifyItem(data, "SECOND_ANALYSIS_OF_OPERATION_TOTAL_MODULE_CODE", secondMenuContentAdapter);
        }
    }

    /**
     * Does nothing until a group is chosen. With isShowProgressDialog false the request is silent,
     * as on load; a pick in the dialog passes true.
     */
    private void getInspectionCount(boolean isShowProgressDialog) {
        if (projectIdGroupBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("proGroupId", StrUtil.getDefaultValue(projectIdGroupBean.getId()));
            params.put("selectFlag", "1");
            mPresenter.getInspectionCount(params, URLs.IC_URL, isShowProgressDialog);
        }
    }

    /**
     * Each handler records a tracking event (gridOnClick and bigFixOnClick record none) and then
     * opens a dialog or a routed screen; the adapter receives this object in isStart.
     */
    private SecondMenuAdapterInterface secondMenuAdapterInterface = new SecondMenuAdapterInterface() {
        @Override
        public void projectPersonAttendanceOnClick() {
            BuryingPointUtils.onEventObject(requireContext(), BuryingPointConstant.SUB_INDEX_EVENT_PERSON_ATT);

            new PersonnelListDialog(getContext()).show();
        }

        @Override
        public void carAttendanceOnClick() {
            BuryingPointUtils.onEventObject(requireContext(), BuryingPointConstant.SUB_INDEX_EVEN_VEH_ATT);

            ARouter.getInstance().build("/home/operateStateActivity").navigation(requireActivity());
        }

        @Override
        public void attendanceClockInOnClick() {
            BuryingPointUtils.onEventObject(requireContext(), BuryingPointConstant.SUB_INDEX_EVEN_PERSON_POINT);

            ARouter.getInstance().build("/home/attendanceManageActivity")
                    .withInt("showPosition", 1)
                    .navigation(requireActivity());
        }

        // Position 0 opens the statistics dialog of type "2"; any other position opens the detail
        // dialog with the zero-based item index, so pos 3 passes "2".
        @Override
        public void maintenanceOnClick(int pos) {
            BuryingPointUtils.onEventObject(requireContext(), BuryingPointConstant.SUB_INDEX_EVEN_MAINTENANCE_COST);
            if (pos == 0) {
                new MaintenanceStatisticalDialog(mActivity, "2").show();
            } else {
                new MaintenanceDetailDialog(mActivity, "0", (pos - 1) + "").show();
            }
        }

        // The same layout as maintenance: pos 0 opens the statistics dialog of type "1", and pos 2
        // opens the oil detail for index "1".
        @Override
        public void useOilOnClick(int pos) {
            BuryingPointUtils.onEventObject(requireContext(), BuryingPointConstant.SUB_INDEX_EVEN_OIL_COST);
            if (pos == 0) {
                new MaintenanceStatisticalDialog(mActivity, "1").show();
            } else {
                new OilDetailDialog(mActivity, (pos - 1) + "").show();
            }
        }

        @Override
        public void importantAttendanceOnClick(GetEmpCountListByImportantJodBean bean, List<GetEmpCountListByImportantJodBean> data) {
            BuryingPointUtils.onEventObject(requireContext(), BuryingPointConstant.SUB_INDEX_EVENT_IMPORTANT_PERSON_ATT);
            // The tapped job type and the whole list are passed so the details screen can show
            // every job type; the list must be Serializable for the cast to work.
            Bundle bundle = new Bundle();
            bundle.putSerializable("jodType", bean.getJodType());
            bundle.putSerializable("list", (Serializable) data);
            readyGo(HomeAttendanceDetailsActivity.class, bundle);
        }

        @Override
        public void overtimeOnClick(int position) {
            // Only position 1 opens the native statistics screen; every other position opens the
            // cost page on the web.
            if (position == 1) {
                BuryingPointUtils.onEventObject(requireContext(), BuryingPointConstant.SUB_INDEX_EVEN_OVER_WORK_STATISTICS);
                ARouter.getInstance().build("/home/overtimeStatisticsActivity")
                        .withInt("showChildPosition", 1)
                        .navigation(requireActivity());
            } else {
                BuryingPointUtils.onEventObject(requireContext(), BuryingPointConstant.SUB_INDEX_EVEN_OVER_WORK_COST);
                ARouter.getInstance().build("/common/hybridWebViewActivity")
                        .withString("toUrl", UrlPath.getInstance().getPublicUrl("/h5/attend-statisDist/#/attend-statistical"))
                        .navigation(requireActivity());
            }
        }

        @Override
        public void qualityOnClick() {
            // With no group chosen, both extras are null.
            String name = null;
            String id = null;
            if (projectIdGroupBean != null) {
                name = projectIdGroupBean.getWorkGroupName();
                id = projectIdGroupBean.getId();
            }
            BuryingPointUtils.onEventObject(requireContext(), BuryingPointConstant.SUB_INDEX_EVEN_PATROL);
            ARouter.getInstance()
                    .build("/home/propertyManagementPatrolActivity")
                    .withString("name", name)
                    .withString("id", id)
                    .navigation(requireActivity());
        }

        @Override
        public void selectQualityOnClick() {
            // With no groups loaded the picker is not shown, only a toast.
            if (CollectionUtils.isEmpty(projectIdGroupBeanList)) {
                ToastUtils.show("该项目下暂无群组");
            } else {
                // The dialog and its listener are made once and reused; a pick sets the group and
                // reloads its counts with a progress dialog.
                if (commonSelectDialog == null) {
                    commonSelectDialog = new CommonSelectDialog<>(requireActivity());
                    commonSelectDialog.show();
                    commonSelectDialog.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
                        @Override
                        public void onItemClickListener(List list, Object item, int i) {
                            projectIdGroupBean = projectIdGroupBeanList.get(i);
                            getInspectionCount(true);
                        }
                    });
                } else {
                    commonSelectDialog.show();
                }
                // The list and selection are set on each opening, after show, so the dialog
                // reflects the latest group list.
                commonSelectDialog.setList(projectIdGroupBeanList);
                // Preselects the row whose id matches the current group; with no match or no group
                // it stays on row 0.
                int position = 0;
                if (projectIdGroupBean != null) {
                    for (int i = 0; i < projectIdGroupBeanList.size(); i++) {
                        if (TextUtils.equals(projectIdGroupBean.getId(), projectIdGroupBeanList.get(i).getId())) {
                            position = i;
                            break;
                        }
                    }
                }
                commonSelectDialog.setSelectPosition(position);
            }
        }

        @Override
        public void gridOnClick() {
            String url = UrlPath.getInstance().getPublicUrl("/h5/personnel-managementDist/#/job-analysis");
            ARouter.getInstance().build("/common/baseWebActivity")
                    .withString("toUrl", url)
                    .navigation(requireActivity());
        }

        @Override
        public void bigFixOnClick(int position) {
            // Position 0 opens the detail dialog of type "2"; any other position opens the
            // analysis diagram.
            if (position == 0) {
                new MaintenanceDetailDialog(mActivity, "2").show();
            } else {
                new AnalysisDiagramDialog(mActivity).show();
            }
        }
    };

    @Override
    public void refreshData() {
        if (!isFirstLoadData) {
            isFirstLoadData = true;
            getDataForNet(true);
        } else {
            getDataForNet(false);
        }
    }

    /**
     * Requests nothing until isStart has filled permissionCodeMap. Each tag or URL passed to the
     * presenter is the key showResult and showError switch on, so a new card needs a matching
     * branch there.
     */
    public void getDataForNet(boolean isShowLoading) {
        MLog.e("===========getDataForNet=========" + this);
        if (permissionCodeMap == null || permissionCodeMap.size() == 0) {
            return;
        }
        if (permissionCodeMap.containsKey("APPCONTENT0006")) {
            mPresenter.getEmpCountListByEmp("getEmpCountListByEmp", isShowLoading);
        }

        if (permissionCodeMap.containsKey("APPCONTENT0007")) {
            mPresenter.getEmpCountListByImportantJod("getEmpCountListByImportantJod", isShowLoading);
        }

        if (permissionCodeMap.containsKey("APPCONTENT0021")) {
            mPresenter.getAppPostAnalysis(
                    "getAppPostAnalysis",
                    isShowLoading
            );
        }

        if (permissionCodeMap.containsKey("APPCONTENT0010")) {
            mPresenter.selectRegisterCount("selectRegisterCount");
        }

        if (permissionCodeMap.containsKey("APPCONTENT0008")) {
            mPresenter.getProjectIdGroupList("getProjectIdGroupList");
        }

        // Two requests feed one card; their answers are merged into an OverTimeCostBean in
        // showResult.
        if (permissionCodeMap.containsKey("APPCONTENT0009")) {
            mPresenter.homeOvertimeStatic(URLs.HOME_OVER_TIME_STATIC_URL);
            mPresenter.getOvertimeBudgetChart(URLs.GET_OVER_TIME_BUDGET_CHART_URL);
        }

        if (permissionCodeMap.containsKey("APPCONTENT0001")) {
            mPresenter.getCarDutyToady(URLs.GET_CAR_DUTY_TOADY_URL);
        }

        if (permissionCodeMap.containsKey("APPCONTENT0002")) {
            mPresenter.getHomeWarningCount(URLs.GET_HOME_WARNING_COUNT_URL);
        }

        if (permissionCodeMap.containsKey("APPCONTENT0003")) {
            mPresenter.getOilUse(URLs.GET_OIL_USE_URL);
        }

        if (permissionCodeMap.containsKey("APPCONTENT0004")) {
            mPresenter.getMaintainTotalInfo(URLs.GET_MAINTAIN_TOTAL_INFO_URL);
        }

        if (permissionCodeMap.containsKey("APPCONTENT0005")) {
            mPresenter.getLargeMaintain(URLs.GET_LARGE_MAINTAIN_URL);
        }
        if (permissionCodeMap.containsKey("SECOND_ANALYSIS_OF_OPERATION_TOTAL_MODULE_CODE")) {
            mPresenter.getSettlementHomeReport(URLs.GET_SETTLEMENT_HOME_REPORT_URL);
        }

        if (permissionCodeMap.containsKey("APPCONTENT0018")) {
            // The project id is read from SharedPreferences and defaults to "" when none is
            // stored.
            String projectId = SPUtils.getInstance().getString("projectId", "");
            Map<String, Object> params = new HashMap<>();
            params.put("projectId", projectId);
            mPresenter.getLcIngEventList(params, "/housekeep/app/htEvent/getInHtEventList", isShowLoading);
        }

        // The permission answer may start a third request, the project-wide count, and only for a
        // manager.
        if (permissionCodeMap.containsKey("APPCONTENT0019")) {
            mPresenter.isLcManager("/housekeep/app/employ/permission", isShowLoading);
            mPresenter.getEventCount("getEventCount");
        }
    }

    @Override
    public void isStart() {
        super.isStart();
        // Cleared before reading, so codes from an earlier start do not linger; if the argument is
        // missing, the contentList field keeps its previous value and refills the map.
        permissionCodeMap.clear();
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("Bean");
            if (serializable instanceof HomePageMenuBean) {
                HomePageMenuBean bean = (HomePageMenuBean) serializable;
                List<HomePageMenuBean> menuList = bean.getMenuList();
                homeMenuAdapter.setNewData(menuList);

                contentList = bean.getContentList();
            }
        }
        if (CollectionUtils.isNotEmpty(contentList)) {
            // A new adapter is made only when there are content items; with none the content list
            // view is neither shown nor re-bound.
            secondMenuContentAdapter = new SecondMenuContentAdapter();
            lineView.setVisibility(View.VISIBLE);
            bottomContentRecyclerView.setVisibility(View.VISIBLE);
            bottomContentRecyclerView.setAdapter(secondMenuContentAdapter);
            // This local list shadows the field, which the loop below reads as this.contentList.
            List<SecondMenuBean> contentList = new ArrayList<>();

            for (HomePageMenuBean bean : this.contentList) {
                String menuCode = bean.getMenuCode();
                // operation analysis items are merged into a single overview entry
                if (TextUtils.equals(menuCode, "APPCONTENT0011")
                        || TextUtils.equals(menuCode, "APPCONTENT0012")
                        || TextUtils.equals(menuCode, "APPCONTENT0013")
                        || TextUtils.equals(menuCode, "APPCONTENT0014")
                        || TextUtils.equals(menuCode, "APPCONTENT0015")
                        || TextUtils.equals(menuCode, "APPCONTENT0016")
                        || TextUtils.equals(menuCode, "APPCONTENT0017")) {
                    SecondMenuBean secondMenuBean = new SecondMenuBean("SECOND_ANALYSIS_OF_OPERATION_TOTAL_MODULE_CODE", "经营分析总览");
                    // The first operation code adds the merged entry and the others are skipped,
                    // so seven codes give one card.
                    if (isContains(contentList, secondMenuBean)) {
                        continue;
                    }
                    contentList.add(secondMenuBean);
                    permissionCodeMap.put(secondMenuBean.getPermissionCode(), "经营分析总览");
                } else {
                    SecondMenuBean secondMenuBean = new SecondMenuBean(menuCode, bean.getMenuName());
                    contentList.add(secondMenuBean);
                    permissionCodeMap.put(menuCode, bean.getMenuName());
                }
            }
            // trailing placeholder item
            contentList.add(new SecondMenuBean("default_100"));

            // The listener is set after the data, so no tap reaches the adapter before both are in
            // place.
            secondMenuContentAdapter.setNewData(contentList);
            secondMenuContentAdapter.setHomePersonAdapterInterface(secondMenuAdapterInterface);
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);

        if (TextUtils.equals(msg, "getEmpCountListByEmp")) {
            GetEmpCountListByEmpBean bean = new GetEmpCountListByEmpBean();
            bean.setTotal("-");
            bean.setAttendance("-");
            bean.setLeave("-");
            bean.setMissCard("-");
            bean.setLate("-");
            bean.setFieldwork("-");
            // Rate is "0" rather than "-", unlike the other fields.
            bean.setAttendanceRate("0");
            bean.setJodType(null);
            bean.setRest("-");
            HomeUtils.notifyItem(bean, "APPCONTENT0006", secondMenuContentAdapter);
        } else if (TextUtils.equals(msg, "getEmpCountListByImportantJod")) {
            HomeUtils.notifyItem(new ArrayList(), "APPCONTENT0007", secondMenuContentAdapter);
        } else if (TextUtils.equals(msg, "homeOvertimeStatic")) {
            // Only the static half is replaced with "-" values; the chart half keeps whatever was
            // last loaded.
            homeOvertimeStaticBean = new HomeOvertimeStaticBean("-", "-", "-", "-", "-", "-");
            OverTimeCostBean costBean = new OverTimeCostBean();
            costBean.setHomeOvertimeStaticBean(homeOvertimeStaticBean);
            costBean.setGetOvertimeBudgetChartBean(getOvertimeBudgetChartBean);
            HomeUtils.notifyItem(costBean, "APPCONTENT0009", secondMenuContentAdapter);
        }
    }

    @Override
    public void showResult(Object resultBody, String url) {

        // Unread counts for the top grid, applied by notifyAdapter; an empty answer changes
        // nothing.
        if (TextUtils.equals(url, URLs.GET_HOME_PAGE_MENU_COUNT_URL)) {
            if (ObjectUtils.isNotEmpty(resultBody)) {
                List<GetHomePageMenuCountBean> data = (List<GetHomePageMenuCountBean>) resultBody;
                notifyAdapter(data);
            }
        } else if (TextUtils.equals(url, "getEmpCountListByEmp")) {
            if (resultBody instanceof GetEmpCountListByEmpBean) {
                HomeUtils.notifyItem((GetEmpCountListByEmpBean) resultBody, "APPCONTENT0006", secondMenuContentAdapter);
            }
        } else if (TextUtils.equals(url, "getEmpCountListByImportantJod")) {
            HomeUtils.notifyItem((List<GetEmpCountListByImportantJodBean>) resultBody, "APPCONTENT0007", secondMenuContentAdapter);
        } else if (TextUtils.equals(url, "getAppPostAnalysis")) {
            AppPostAnalysisBean bean = (AppPostAnalysisBean) resultBody;
            MLog.e("网格岗位分析看板=="+new Gson().toJson(bean));
            HomeUtils.notifyItem(bean, "APPCONTENT0021", secondMenuContentAdapter);
        } else if (TextUtils.equals(url, "selectRegisterCount")) {
            if (resultBody instanceof SelectRegisterCountBean) {
                HomeUtils.notifyItem(resultBody, "APPCONTENT0010", secondMenuContentAdapter);
            }
        } else if (TextUtils.equals(url, URLs.HOME_OVER_TIME_STATIC_URL)) {
            // Any other body, such as null, becomes "-" placeholders, so the card still renders.
            if (resultBody instanceof HomeOvertimeStaticBean) {
                homeOvertimeStaticBean = (HomeOvertimeStaticBean) resultBody;
            } else {
                homeOvertimeStaticBean = new HomeOvertimeStaticBean("-", "-", "-", "-", "-", "-");
            }
            // Both overtime answers rebuild the card from both fields: the first to arrive shows
            // with the other half null or from the last refresh, and the second completes it.
            OverTimeCostBean costBean = new OverTimeCostBean();
            costBean.setHomeOvertimeStaticBean(homeOvertimeStaticBean);
            costBean.setGetOvertimeBudgetChartBean(getOvertimeBudgetChartBean);
            HomeUtils.notifyItem(costBean, "APPCONTENT0009", secondMenuContentAdapter);
        } else if (TextUtils.equals(url, "getProjectIdGroupList")) {
            projectIdGroupBeanList = (List<ProjectIdGroupBean>) resultBody;

            // With no groups, or no group chosen yet, the card gets an entry with no counts so it
            // shows at once, and counts follow from getInspectionCount.
            if (CollectionUtils.isEmpty(projectIdGroupBeanList) || projectIdGroupBean == null) {
                QualityBean qualityBean = new QualityBean();
                qualityBean.setProjectIdGroupBean(projectIdGroupBean);
                qualityBean.setInspectionCountBean(null);
                HomeUtils.notifyItem(qualityBean, "APPCONTENT0008", secondMenuContentAdapter);
            }

            if (!CollectionUtils.isEmpty(projectIdGroupBeanList)) {
                // The first group is taken only when none was chosen, so a choice made in the
                // dialog survives a reload.
                if (projectIdGroupBean == null) {
                    projectIdGroupBean = projectIdGroupBeanList.get(0);
                }
                getInspectionCount(false);
            }
        } else if (TextUtils.equals(url, URLs.IC_URL)) {
            // The group is taken from the field at answer time, so after a quick second pick the
            // counts could pair with the newer group.
            if (resultBody instanceof InspectionCountBean) {
                InspectionCountBean viewPagerBean = (InspectionCountBean) resultBody;
                QualityBean qualityBean = new QualityBean();
                qualityBean.setProjectIdGroupBean(projectIdGroupBean);
                qualityBean.setInspectionCountBean(viewPagerBean);
                HomeUtils.notifyItem(qualityBean, "APPCONTENT0008", secondMenuContentAdapter);
            }
        } else if (TextUtils.equals(url, URLs.GET_CAR_DUTY_TOADY_URL)) {
            if (resultBody instanceof GetCarDutyToadyBean) {
                HomeUtils.notifyItem((GetCarDutyToadyBean) resultBody, "APPCONTENT0001", secondMenuContentAdapter);
            }
        } else if (TextUtils.equals(url, URLs.GET_OIL_USE_URL)) {
            if (resultBody instanceof GetOilUseBean) {
                HomeUtils.notifyItem(resultBody, "APPCONTENT0003", secondMenuContentAdapter);
            }
        } else if (TextUtils.equals(url, URLs.GET_MAINTAIN_TOTAL_INFO_URL)) {
            if (resultBody instanceof GetMaintainTotalInfoBean) {
                HomeUtils.notifyItem(resultBody, "APPCONTENT0004", secondMenuContentAdapter);
            }
        } else if (TextUtils.equals(url, URLs.GET_LARGE_MAINTAIN_URL)) {
            HomeUtils.notifyItem((List) resultBody, "APPCONTENT0005", secondMenuContentAdapter);
        } else if (TextUtils.equals(url, URLs.GET_HOME_WARNING_COUNT_URL)) {
            if (resultBody instanceof GetHomeWarningCountBean) {
                HomeUtils.notifyItem(resultBody, "APPCONTENT0002", secondMenuContentAdapter);
            }
        } else if (TextUtils.equals(url, URLs.GET_SETTLEMENT_HOME_REPORT_URL)) {
            // Colouring and numbering happen off the main thread in genList before the card
            // updates.
            genList((List<GetSettlementHomeReportBean>) resultBody);
        } else if (TextUtils.equals(url, URLs.GET_OVER_TIME_BUDGET_CHART_URL)) {
            if (resultBody instanceof GetOvertimeBudgetChartBean) {
                getOvertimeBudgetChartBean = (GetOvertimeBudgetChartBean) resultBody;
            } else {
                // A failed or unexpected chart answer clears the stored chart, so the next rebuild
                // shows none.
                getOvertimeBudgetChartBean = null;
            }
            OverTimeCostBean costBean = new OverTimeCostBean();
            costBean.setHomeOvertimeStaticBean(homeOvertimeStaticBean);
            costBean.setGetOvertimeBudgetChartBean(getOvertimeBudgetChartBean);
            HomeUtils.notifyItem(costBean, "APPCONTENT0009", secondMenuContentAdapter);
        } else if (TextUtils.equals(url, "/housekeep/app/htEvent/getInHtEventList")) {
            HomeUtils.notifyItem((List) resultBody, "APPCONTENT0018", secondMenuContentAdapter);
        } else if (TextUtils.equals(url, "/housekeep/app/caseEvent/getHomePageCount")) {
            LcWgEventCountBean lcWgEventCountBean = (LcWgEventCountBean) resultBody;
            lcWgEventCountBean.setManager(isLcManager);
            // Keyed by class, so a later answer of the same type replaces the earlier one in its
            // slot; the LinkedHashMap keeps the order of first arrival, and the card gets a copy
            // of the values.
            eventCounts.put(LcWgEventCountBean.class, lcWgEventCountBean);
            HomeUtils.notifyItem(new ArrayList<>(eventCounts.values()), "APPCONTENT0019", secondMenuContentAdapter);
        } else if (TextUtils.equals(url, "getEventCount")) {
            GongEventCountBean lcWgEventCountBean = (GongEventCountBean) resultBody;
            lcWgEventCountBean.setManager(isLcManager);
            eventCounts.put(GongEventCountBean.class, lcWgEventCountBean);
            HomeUtils.notifyItem(new ArrayList<>(eventCounts.values()), "APPCONTENT0019", secondMenuContentAdapter);
        } else if (TextUtils.equals(url, "/housekeep/app/employ/permission")) {
            LcClosePermissionBean bean = (LcClosePermissionBean) resultBody;
            // Only allEventList equal to "1" makes a manager; a null body counts as not one.
            if (bean != null && StringUtils.equals("1", bean.getAllEventList())) {
                isLcManager = true;
            } else {
                isLcManager = false;
            }
            // Only managers fetch the project-wide count, so for others the APPCONTENT0019 card
            // gets only the user's count unless an earlier answer is still in eventCounts.
            if (isLcManager) {
                String projectId = SPUtils.getInstance().getString("projectId", "");
                Map<String, Object> params = new HashMap<>();
                params.put("projectId", projectId);
                mPresenter.getLcWgEventCount(params, "/housekeep/app/caseEvent/getHomePageCount");
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void notifyAdapter(List<GetHomePageMenuCountBean> countBeanList) {
        if (CollectionUtils.isNotEmpty(countBeanList)) {
            if (homeMenuAdapter != null) {
                List<HomePageMenuBean> data = homeMenuAdapter.getData();
                if (CollectionUtils.isNotEmpty(data)) {
                    boolean isNotify = false;
                    for (GetHomePageMenuCountBean countBean : countBeanList) {
                        for (HomePageMenuBean bean : data) {
                            if (TextUtils.equals(bean.getMenuCode(), countBean.getMenuCode())) {
                                // The break fires only when a value changes, so a matching entry
                                // that is already current lets the scan go on to later entries.
                                if (!TextUtils.equals(bean.getMessageNum(), countBean.getUnprocessedNum())) {
                                    bean.setMessageNum(countBean.getUnprocessedNum());
                                    isNotify = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (isNotify) {
                        homeMenuAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /**
     * Compares permission codes, not objects, so a new SecondMenuBean with the same code counts as
     * already present.
     */
    private boolean isContains(List<SecondMenuBean> contentList, SecondMenuBean secondMenuBean) {
        for (SecondMenuBean bean : contentList) {
            if (TextUtils.equals(bean.getPermissionCode(), secondMenuBean.getPermissionCode())) {
                return true;
            }
        }
        return false;
    }
}
