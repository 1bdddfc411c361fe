/*
 * Builds the personnel tab of a home page as a RecyclerView whose cards are chosen by the user's
 * permission codes and filled from presenter requests. isStart calls init, which rebuilds the card
 * list and permissionCodeMap, then getDataForNet sends one request for each granted card code.
 * Results and failures come back through showResult and showError keyed by a subTag, and each is
 * routed to its card through HomeUtils.notifyItem with that card's code. The quality card chains
 * two requests, the group list and then the inspection count for the group held in
 * projectIdGroupBean. EventBus events re-run init or refetch; the fragment registers in initData
 * and unregisters in onDestroyView.
 */
package com.obravik.home_module.ui.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimeStatisticsActivity1;
import com.obravik.home_module.ui.home.adapters.HomePagePersonAdapter;
import com.obravik.home_module.ui.home.bean.HomePagePersonBean;
import com.obravik.home_module.ui.home.bean.QualityBean;
import com.obravik.home_module.ui.home.dialog.PersonnelListDialog;
import com.obravik.home_module.ui.home.interfaces.HomePagePersonAdapterInterface;
import com.obravik.home_module.ui.more.presenter.MorePresenter;
import com.obravik.home_module.ui.more.presenter.IMoreContract;
import com.obravik.home_module.ui.home.utils.HomeUtils;
import com.obravik.home_module.ui.home.widgets.HeightViewpager;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.home.GetEmpCountListByEmpBean;
import com.obravik.network_library.model.home.GetEmpCountListByImportantJodBean;
import com.obravik.network_library.model.home.HomeOvertimeStaticBean;
import com.obravik.network_library.model.home.SelectRegisterCountBean;
import com.obravik.network_library.model.work.InspectionCountBean;
import com.obravik.network_library.model.work.ProjectIdGroupBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * @功能描述:首页--人员页面
 */
public class HomePagePersonFragment extends BaseFragment<IMoreContract.Presenter> implements IMoreContract.View {


    private RecyclerView contentRecyclerView;
    private HomePagePersonAdapter homePagePersonAdapter;
    /**
     * Holds the permission codes of the cards built in init; getDataForNet sends a request only
     * for codes found here, so an empty map means nothing is fetched.
     */
    private Map permissionCodeMap = new HashMap<>();
    private TextView emptyView;
    /**
     * Created on the first quality-selection click and reused afterwards, so its item listener is
     * attached only once.
     */
    private CommonSelectDialog commonSelectDialog;
    /**
     * Groups from the getProjectIdGroupList response; while null or empty, the selector shows a
     * toast instead of opening.
     */
    private List<ProjectIdGroupBean> projectIdGroupBeanList;
    /**
     * Currently selected group: its id becomes proGroupId in getInspectionCount and it is passed
     * to the patrol screen. init resets it to null, and the first group is picked when a group
     * list arrives.
     */
    private ProjectIdGroupBean projectIdGroupBean;

    /**
     * Optional; when present, onCreateView registers this fragment's root view at position 0 and
     * setViewpager clears that entry.
     */
    private HeightViewpager viewpager;

    public HomePagePersonFragment() {
    }

    public HomePagePersonFragment(HeightViewpager viewpager) {
        this.viewpager = viewpager;
    }


    /*判断两个列表的权限码是否一致*/
    private boolean isSameData(List<HomePagePersonBean> homePagePersonBeans, List<HomePagePersonBean> data) {
        // Compares only permission codes position by position, so lists with the same codes in the
        // same order count as equal even if their loaded values differ.
        if (CollectionUtils.isEmpty(homePagePersonBeans) && CollectionUtils.isEmpty(data)) {
            return true;
        }

        if (CollectionUtils.isEmpty(homePagePersonBeans) && CollectionUtils.isNotEmpty(data)) {
            return false;
        }

        if (CollectionUtils.isNotEmpty(homePagePersonBeans) && CollectionUtils.isEmpty(data)) {
            return false;
        }

        // The size check keeps the indexed loop below inside both lists; e.g. codes [101, 103]
        // against [101, 103, 105] return false here.
        if (CollectionUtils.size(homePagePersonBeans) != CollectionUtils.size(data)) {
            return false;
        }

        // Order matters: [101, 103] against [103, 101] fails at i = 0 and returns false.
        for (int i = 0; i < homePagePersonBeans.size(); i++) {
            HomePagePersonBean newBean = homePagePersonBeans.get(i);
            HomePagePersonBean oldBean = data.get(i);
            if (!TextUtils.equals(newBean.getPermissionCode(), oldBean.getPermissionCode())) {
                return false;
            }
        }

        return true;
    }


    @Override
    public int bindLayout() {
        return R.layout.home_fragment_home_page;
    }

    @Override
    public void initData(Bundle bundle) {
        // The guard keeps this fragment from being registered with EventBus twice when initData
        // runs again on the same instance.
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        //***** RecyclerView
        if (this.homePagePersonAdapter == null) {
            this.homePagePersonAdapter = new HomePagePersonAdapter();
        }
            // The callback is attached on every initView because onDestroyView sets it to null,
            // while the adapter itself is kept across view recreation.
            this.homePagePersonAdapter.setHomePersonAdapterInterface(new HomePagePersonAdapterInterface() {
                @Override
                public void projectPersonAttendanceOnClick() {
                    new PersonnelListDialog(getContext()).show();
                }

                @Override
                public void attendanceClockInOnClick() {
                    Bundle bundle = new Bundle();
                    // The attendance screen gets tag 0 here, while the overtime click below passes
                    // tag 1.
                    bundle.putInt("tag", 0);
                    ARouter.getInstance().build("/home/attendanceManageActivity")
                            .with(bundle)
                            .navigation();
                }

                @Override
                public void importantAttendanceOnClick(GetEmpCountListByImportantJodBean bean, List<GetEmpCountListByImportantJodBean> beanList) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("jodType", bean.getJodType());
                    // Passes the clicked entry's jodType together with the card's whole list to
                    // the detail screen.
                    bundle.putSerializable("list", (Serializable) beanList);
                    readyGo(HomeAttendanceDetailsActivity.class, bundle);
                }

                @Override
                public void overtimeOnClick() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag", 1);
                    readyGo(OvertimeStatisticsActivity1.class, bundle);
                }

                @Override
                public void selectQualityOnClick() {

                    // There is nothing to choose until getProjectIdGroupList has returned groups;
                    // the toast covers both null and empty lists.
                    if (CollectionUtils.isEmpty(projectIdGroupBeanList)) {
                        ToastUtils.show("该项目下暂无群组");
                    } else {
                        if (commonSelectDialog == null) {
                            commonSelectDialog = new CommonSelectDialog(requireActivity());
                            commonSelectDialog.show();
                            commonSelectDialog.setOnSelectSingleItemListener(new OnSelectSingleItemListener<ProjectIdGroupBean>() {
                                @Override
                                public void onItemClickListener(List<ProjectIdGroupBean> sourceList, ProjectIdGroupBean baseBean, int keyParentPosition) {
                                    // The choice is read by index from the current group list,
                                    // then the inspection count for that group is fetched with
                                    // loading shown.
                                    projectIdGroupBean = projectIdGroupBeanList.get(keyParentPosition);
                                    getInspectionCount(true);
                                }
                            });
                        } else {
                            commonSelectDialog.show();
                        }
                        // The list is set again on every click because a later
                        // getProjectIdGroupList response may have replaced it.
                        commonSelectDialog.setList(projectIdGroupBeanList);
                        //选中
                        int pos = 0;
                        // Highlights the selected group by id; with no selection or no match,
                        // position 0 is highlighted. E.g. if the selected id equals that of list
                        // item 2, pos becomes 2.
                        if (projectIdGroupBean != null) {
                            for (int i = 0; i < projectIdGroupBeanList.size(); i++) {
                                if (TextUtils.equals(projectIdGroupBean.getId(), projectIdGroupBeanList.get(i).getId())) {
                                    pos = i;
                                    break;
                                }
                            }
                        }
                        commonSelectDialog.setSelectPosition(pos);
                    }


                }

                @Override
                public void qualityOnClick() {
                    // Both stay null when no group is selected, so the patrol route gets null
                    // extras.
                    String groupName = null;
                    String groupId = null;
                    if (projectIdGroupBean != null) {
                        //以组织Id，传组织Name
                        groupName = projectIdGroupBean.getWorkGroupName();
                        groupId = projectIdGroupBean.getId();
                    }
                    ARouter.getInstance().build("/home/propertyManagementPatrolActivity")
                            .withString("name", groupName)
                            .withString("id", groupId)
                            .navigation();
                }
            });
        this.contentRecyclerView = findViewById(R.id.contentRecyclerView);
        // The adapter is set only when the RecyclerView has none yet.
        if (this.contentRecyclerView.getAdapter() == null) {
            this.contentRecyclerView.setAdapter(homePagePersonAdapter);
        }

        this.emptyView = findViewById(R.id.emptyView);

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {
        // init must run first: it fills permissionCodeMap, which getDataForNet reads; in the
        // reverse order nothing would be requested on the first start.
        init();
        getDataForNet(false);
    }

    public void init() {
        // Clears the code map and the group selection, so no state from an earlier start carries
        // over.
        this.permissionCodeMap.clear();
        this.projectIdGroupBean = null;
        if (CollectionUtils.isNotEmpty(projectIdGroupBeanList)) {
            projectIdGroupBeanList.clear();
            projectIdGroupBeanList = null;
        }
        // The parent code gates the whole list; without it the list is hidden, the empty view is
        // shown and the map stays empty, so getDataForNet sends nothing.
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0614001")) {

            if (this.contentRecyclerView != null) {
                this.contentRecyclerView.setVisibility(View.VISIBLE);
            }
            if (this.emptyView != null) {
                this.emptyView.setVisibility(View.INVISIBLE);
            }

            // Card order is fixed by these checks: 101, 103, 102, 104, 105. E.g. holding only 101
            // and 105 gives the list [101, 105].
            List<HomePagePersonBean> homePagePersonBeanList = new ArrayList<>();
            if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ061400101")) {
                homePagePersonBeanList.add(new HomePagePersonBean("APPCGJ061400101"));
            }
            if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ061400103")) {
                homePagePersonBeanList.add(new HomePagePersonBean("APPCGJ061400103"));
            }
            if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ061400102")) {
                homePagePersonBeanList.add(new HomePagePersonBean("APPCGJ061400102"));
            }
            if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ061400104")) {
                homePagePersonBeanList.add(new HomePagePersonBean("APPCGJ061400104"));
            }
            if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ061400105")) {
                homePagePersonBeanList.add(new HomePagePersonBean("APPCGJ061400105"));
            }


            // setNewData runs only when the codes differ, because the new beans carry only a code
            // and would replace cards that already show loaded values.
            if (this.homePagePersonAdapter != null && !isSameData(homePagePersonBeanList, this.homePagePersonAdapter.getData())) {
                this.homePagePersonAdapter.setNewData(homePagePersonBeanList);
            }
            // getDataForNet later checks this map for these same codes, so the requests it sends
            // match the cards built above.
            this.permissionCodeMap.putAll(HomeUtils.homePagePersonList2Map(homePagePersonBeanList));
        } else {
            //没有权限，不显示列表，显示空视图
            if (this.contentRecyclerView != null) {
                this.contentRecyclerView.setVisibility(View.GONE);
            }
            if (this.emptyView != null) {
                this.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }



    /*获取数据*/
    public void getDataForNet(boolean isLoading) {
        MLog.e("===========getDataForNet=========" + this);
        // Returns early when init found no granted cards or has not run yet.
        if (this.permissionCodeMap == null || this.permissionCodeMap.size() == 0) {
            return;
        }
        //人员出勤统计
        if (this.permissionCodeMap.containsKey("APPCGJ061400101")) {
            // Only this request and the important-job request take the isLoading flag; the other
            // three calls have none.
            mPresenter.getEmpCountListByEmp("getEmpCountListByEmp", isLoading);
        }
        //重点点员出勤
        if (this.permissionCodeMap.containsKey("APPCGJ061400103")) {
            mPresenter.getEmpCountListByImportantJod("getEmpCountListByImportantJod", isLoading);
        }
        //出勤打卡
        if (this.permissionCodeMap.containsKey("APPCGJ061400102")) {
            // The response comes back to showResult under the same subTag string passed here.
            mPresenter.selectRegisterCount("selectRegisterCount");
        }
        //品质
        if (this.permissionCodeMap.containsKey("APPCGJ061400104")) {
            //品质
            mPresenter.getProjectIdGroupList("getProjectIdGroupList");
        }
        //加班统计
        if (this.permissionCodeMap.containsKey("APPCGJ061400105")) {
            //加班统计
            mPresenter.homeOvertimeStatic(ApiUrls.HOME_OVERTIME_STATIC);
        }
    }

    /*结果*/
    @Override
    public void showResult(Object data, String subTag) {

        // Each branch matches the subTag given when the request was sent, and the instanceof
        // checks skip responses of another type.
        if (TextUtils.equals(subTag, "getEmpCountListByEmp") && data instanceof GetEmpCountListByEmpBean) {
            GetEmpCountListByEmpBean getEmpCountListByEmpBean = (GetEmpCountListByEmpBean) data;
            HomeUtils.notifyItem(getEmpCountListByEmpBean, "APPCGJ061400101", homePagePersonAdapter);
        } else if (TextUtils.equals(subTag, "getEmpCountListByImportantJod")) {
            List<GetEmpCountListByImportantJodBean> list = (List<GetEmpCountListByImportantJodBean>) data;
            HomeUtils.notifyItem(list, "APPCGJ061400103", homePagePersonAdapter);
        } else if (TextUtils.equals(subTag, "selectRegisterCount") && data instanceof SelectRegisterCountBean) {
            HomeUtils.notifyItem(data, "APPCGJ061400102", homePagePersonAdapter);
        } else if (TextUtils.equals(subTag, ApiUrls.HOME_OVERTIME_STATIC)) {
            //加班统计
            if (data instanceof HomeOvertimeStaticBean) {
                HomeUtils.notifyItem(data, "APPCGJ061400105", homePagePersonAdapter);
            } else {
                //默认显示
                HomeUtils.notifyItem(new HomeOvertimeStaticBean("-", "-", "-", "-", "-", "-"), "APPCGJ061400105", homePagePersonAdapter);
            }
        } else if (TextUtils.equals(subTag, "getProjectIdGroupList")) {
            // The response replaces any earlier group list.
            this.projectIdGroupBeanList = (List<ProjectIdGroupBean>) data;
            // The quality card is drawn without counts when there are no groups or no selection
            // yet. E.g. a first load with three groups and no selection draws the card empty,
            // picks group 0 and requests its count without loading.
            if (CollectionUtils.isEmpty(this.projectIdGroupBeanList) || projectIdGroupBean == null) {
                QualityBean bean = new QualityBean();
                bean.setProjectIdGroupBean(projectIdGroupBean);
                bean.setInspectionCountBean(null);
                HomeUtils.notifyItem(bean, "APPCGJ061400104", homePagePersonAdapter);
            }
            if (!CollectionUtils.isEmpty(this.projectIdGroupBeanList)) {
                if (projectIdGroupBean == null) {
                    // An existing selection is kept across refreshes; the first group is picked
                    // only when nothing is selected.
                    projectIdGroupBean = projectIdGroupBeanList.get(0);
                }
                getInspectionCount(false);
            }
        } else if (TextUtils.equals(subTag, ApiUrls.GET_INSPECTION_COUNT) && data instanceof InspectionCountBean) {
            //品质
            InspectionCountBean bean = (InspectionCountBean) data;
            // Pairs the count with the group selected now, so the card can show both together.
            QualityBean qualityBean = new QualityBean();
            qualityBean.setProjectIdGroupBean(projectIdGroupBean);
            qualityBean.setInspectionCountBean(bean);
            HomeUtils.notifyItem(qualityBean, "APPCGJ061400104", homePagePersonAdapter);
        }
    }

    @Override
    public void showError(String subTag) {
        if (TextUtils.equals(subTag, "getEmpCountListByEmp")) {

            // Every count is set to a dash, but attendanceRate gets "0" and jodType gets null.
            GetEmpCountListByEmpBean getEmpCountListByEmpBean = new GetEmpCountListByEmpBean();
            getEmpCountListByEmpBean.setTotal("-");
            getEmpCountListByEmpBean.setAttendance("-");
            getEmpCountListByEmpBean.setLeave("-");
            getEmpCountListByEmpBean.setMissCard("-");
            getEmpCountListByEmpBean.setLate("-");
            getEmpCountListByEmpBean.setFieldwork("-");
            getEmpCountListByEmpBean.setAttendanceRate("0");
            getEmpCountListByEmpBean.setJodType(null);
            getEmpCountListByEmpBean.setRest("-");
            HomeUtils.notifyItem(getEmpCountListByEmpBean, "APPCGJ061400101", homePagePersonAdapter);
        } else if (TextUtils.equals(subTag, "getEmpCountListByImportantJod")) {
            // An empty list is sent so the important-job card drops any entries shown before.
            List<GetEmpCountListByImportantJodBean> list = new ArrayList<>();
            HomeUtils.notifyItem(list, "APPCGJ061400103", homePagePersonAdapter);
        } else if (TextUtils.equals(subTag, "homeOvertimeStatic")) {
            HomeUtils.notifyItem(new HomeOvertimeStaticBean("-", "-", "-", "-", "-", "-"), "APPCGJ061400105", homePagePersonAdapter);
        }
    }

    /*巡查结果*/
    private void getInspectionCount(boolean isLoading) {
        // No request is sent without a selected group; a null id goes through
        // StrUtil.getDefaultValue.
        if (this.projectIdGroupBean != null) {
            Map encryptMap = new HashMap<>();
            encryptMap.put("proGroupId", StrUtil.getDefaultValue(this.projectIdGroupBean.getId()));
            // selectFlag is always sent as "1" with the group id.
            encryptMap.put("selectFlag", "1");
            mPresenter.getInspectionCount(encryptMap, ApiUrls.GET_INSPECTION_COUNT, isLoading);
        }
    }

    @Override
    public void showResult(Object data) {
    }


    @Override
    protected IMoreContract.Presenter initPresenter() {
        // The MorePresenter serves every request above and answers through showResult and
        // showError.
        return new MorePresenter();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData, so events stop arriving once the view is gone.
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }
        if (this.homePagePersonAdapter != null) {
            // The adapter outlives the view, so clearing the callback drops its hold on the
            // anonymous listener, which references this fragment.
            this.homePagePersonAdapter.setHomePersonAdapterInterface(null);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType event) {
        // Null events are ignored.
        if (event == null) {
            return;
        }
        // Code -1238 only rebuilds the cards and code map without any request; -1236 refetches
        // with the current map.
        if (event.getEventCode() == -1238) {
            init();
        } else if (event.getEventCode() == -1236) {
            // Requests go out only while the fragment is attached to its host.
            if (isAdded()) {
                getDataForNet(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registers the root view as the object for position 0 of the pager, when one was given.
        if (this.viewpager != null) {
            this.viewpager.setObjectForPosition(view, 0);
        }
        return view;
    }

    public void setViewpager(HeightViewpager viewpager) {

        // Clears the old pager's position-0 entry before switching pagers; the new pager receives
        // a view only on the next onCreateView.
        if (this.viewpager != null) {
            this.viewpager.setObjectForPosition(null, 0);
        }

        this.viewpager = viewpager;
    }
}
