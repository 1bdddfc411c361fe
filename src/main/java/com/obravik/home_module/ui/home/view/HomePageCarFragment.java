/*
 * Shows the vehicle statistics cards on the home page. Cards depend on the user's permission
 * codes, and their data is fetched through the presenter. init checks a parent code, builds one
 * card per granted child code in a fixed order, and gives the list to the adapter only when the
 * code sequence changed. It then records those codes in permissionCodeMap. getDataForNet requests
 * data only for codes in that map, so init must run first or nothing is fetched. showResult routes
 * each response by methodFlag to HomeUtils.notifyItem with the matching code, and EventBus events
 * with codes -1238 and -1237 trigger init and getDataForNet respectively.
 */
package com.obravik.home_module.ui.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.adapters.HomePageCarAdapter;
import com.obravik.home_module.ui.home.bean.HomePageCarBean;
import com.obravik.home_module.ui.home.dialog.AnalysisDiagramDialog;
import com.obravik.home_module.ui.home.dialog.MaintenanceDetailDialog;
import com.obravik.home_module.ui.home.dialog.MaintenanceStatisticalDialog;
import com.obravik.home_module.ui.home.dialog.OilDetailDialog;
import com.obravik.home_module.ui.home.interfaces.HomePageCarAdapterInterface;
import com.obravik.home_module.ui.more.presenter.MorePresenter;
import com.obravik.home_module.ui.more.presenter.IMoreContract;
import com.obravik.home_module.ui.home.utils.HomeUtils;
import com.obravik.home_module.ui.home.widgets.HeightViewpager;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.home.GetCarDutyToadyBean;
import com.obravik.network_library.model.home.GetHomeWarningCountBean;
import com.obravik.network_library.model.home.GetMaintainTotalInfoBean;
import com.obravik.network_library.model.home.GetOilUseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageCarFragment extends BaseFragment<IMoreContract.Presenter> implements IMoreContract.View {

    /**
     * Set by the constructor or setViewpager; onCreateView hands this fragment's root view to it
     * as the object for position 1.
     */
    private HeightViewpager viewpager;
    private HomePageCarAdapter homePageCarAdapter;
    private RecyclerView contentRecyclerView;
    private TextView emptyView;

    /**
     * Only its keys are read, through containsKey. It is cleared at the start of every init, so a
     * code that is no longer granted stops being fetched.
     */
    private Map permissionCodeMap = new HashMap<>();

    public HomePageCarFragment() {
    }

    public HomePageCarFragment(HeightViewpager viewpager) {
        this.viewpager = viewpager;
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_home_page;
    }

    @Override
    public void doBusiness() {
    }

    /**
     * Runs init on each start, so the card list follows the current permission codes.
     */
    @Override
    public void isStart() {
        init();
    }

    @Override
    public void onWidgetClick(View view) {
    }

    /**
     * Each granted card code triggers one presenter request. showResult later matches the results
     * by comparing methodFlag against the same ApiUrls constants.
     */
    public void getDataForNet(boolean refreshing) {
        MLog.e("===========getDataForNet=========" + this);

        // The map is empty before init has run, and after init when the parent code is not
        // granted; in both cases no request is made.
        if (permissionCodeMap == null || permissionCodeMap.size() == 0) {
            return;
        }

        if (permissionCodeMap.containsKey("APPCGJ061400201")) {
            //车辆出勤率
            mPresenter.getCarDutyToady(ApiUrls.GET_CAR_DUTY_TODAY);
        }

        if (permissionCodeMap.containsKey("APPCGJ061400202")) {
            //异常车辆统计
            mPresenter.getHomeWarningCount(ApiUrls.GET_HOME_WARNING_COUNT);
        }

        if (permissionCodeMap.containsKey("APPCGJ061400203")) {
            //用油统计
            mPresenter.getOilUse(ApiUrls.GET_OIL_USE);
        }

        if (permissionCodeMap.containsKey("APPCGJ061400204")) {
            //保养统计
            mPresenter.getMaintainTotalInfo(ApiUrls.GET_MAINTAIN_TOTAL_INFO);
        }

        if (permissionCodeMap.containsKey("APPCGJ061400205")) {
            //待做大保养
            mPresenter.getLargeMaintain(ApiUrls.GET_LARGE_MAINTAIN);
        }
    }

    /**
     * Example: with the parent code granted and only 201 and 203 of the child codes, dataList
     * becomes two cards in that order and the map holds those two codes. Without the parent code,
     * the list is hidden, the empty view is shown, and the map stays empty.
     */
    public void init() {
        permissionCodeMap.clear();

        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0614002")) {
            //有权限
            if (contentRecyclerView != null) {
                contentRecyclerView.setVisibility(View.VISIBLE);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.INVISIBLE);
            }

            List<HomePageCarBean> dataList = new ArrayList<>();

            if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ061400201")) {
                dataList.add(new HomePageCarBean("APPCGJ061400201"));
            }

            if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ061400202")) {
                dataList.add(new HomePageCarBean("APPCGJ061400202"));
            }

            if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ061400203")) {
                dataList.add(new HomePageCarBean("APPCGJ061400203"));
            }

            if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ061400204")) {
                dataList.add(new HomePageCarBean("APPCGJ061400204"));
            }

            if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ061400205")) {
                dataList.add(new HomePageCarBean("APPCGJ061400205"));
            }

            // The adapter's list is replaced only when the code sequence differs, so a refresh
            // with unchanged permissions keeps the bean objects already in the adapter. The map
            // below is built from dataList either way; when the lists match, both carry the same
            // codes.
            if (homePageCarAdapter != null && !isSameData(dataList, homePageCarAdapter.getData())) {
                homePageCarAdapter.setNewData(dataList);
            }

            Map map = HomeUtils.homePageCarList2Map(dataList);

            permissionCodeMap.putAll(map);
        } else {
            //无权限
            if (contentRecyclerView != null) {
                contentRecyclerView.setVisibility(View.GONE);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The isRegister check prevents registering the same subscriber twice when initData runs
        // again.
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

        // The adapter is created once and outlives the view. The listener is set again on every
        // initView because onDestroyView clears it.
        if (homePageCarAdapter == null) {
            homePageCarAdapter = new HomePageCarAdapter();
        }

            homePageCarAdapter.setHomePageCarAdapterInterface(new HomePageCarAdapterInterface() {
                @Override
                public void bigFixOnClick(int index) {
                    // Index 0 opens the detail dialog with "2"; every other index opens the
                    // analysis diagram.
                    if (index == 0) {
                        MaintenanceDetailDialog maintenanceDetailDialog = new MaintenanceDetailDialog(mActivity, "2");
                        maintenanceDetailDialog.show();
                    } else {
                        AnalysisDiagramDialog analysisDiagramDialog = new AnalysisDiagramDialog(mActivity);
                        analysisDiagramDialog.show();
                    }
                }

                @Override
                public void carAttendanceOnClick() {
                    ARouter.getInstance().build("/home/operateStateActivity").navigation();
                }

                @Override
                public void carExceptionOnClick() {
                    ARouter.getInstance().build("/message/noticeActivity").navigation();
                }

                @Override
                public void maintenanceOnClick(int index) {
                    if (index == 0) {
                        MaintenanceStatisticalDialog maintenanceStatisticalDialog = new MaintenanceStatisticalDialog(mActivity, "2");
                        maintenanceStatisticalDialog.show();
                    } else {
                        // index - 1 is evaluated before the string concatenation, so index 2 is
                        // passed as "1": a zero-based position after the summary entry at index 0.
                        MaintenanceDetailDialog maintenanceDetailDialog = new MaintenanceDetailDialog(mActivity, "0", index - 1 + "");
                        maintenanceDetailDialog.show();
                    }
                }

                @Override
                public void useOilOnClick(int index) {
                    if (index == 0) {
                        MaintenanceStatisticalDialog maintenanceStatisticalDialog = new MaintenanceStatisticalDialog(mActivity, "1");
                        maintenanceStatisticalDialog.show();
                    } else {
                        // Same index shift as in maintenanceOnClick: index 3 becomes "2".
                        OilDetailDialog oilDetailDialog = new OilDetailDialog(mActivity, index - 1 + "");
                        oilDetailDialog.show();
                    }
                }
            });

        contentRecyclerView = (RecyclerView) findViewById(R.id.contentRecyclerView);
        // The adapter is attached only when none is set, so an existing adapter on the
        // RecyclerView is not replaced.
        if (contentRecyclerView.getAdapter() == null) {
            contentRecyclerView.setAdapter(homePageCarAdapter);
        }

        emptyView = (TextView) findViewById(R.id.emptyView);
    }

    @Override
    protected IMoreContract.Presenter initPresenter() {
        return new MorePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view from the base class is registered with the viewpager at position 1 before
        // it is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (viewpager != null) {
            viewpager.setObjectForPosition(view, 1);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistering here stops refreshList from reaching a fragment whose views are destroyed.
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }

        if (homePageCarAdapter != null) {
            // The anonymous listener captures this fragment. Clearing it keeps the longer-lived
            // adapter from holding a reference to it.
            homePageCarAdapter.setHomePageCarAdapterInterface(null);
        }
    }

    /**
     * Delivered on the main thread. -1238 rebuilds the cards, and -1237 refetches their data only
     * while the fragment is added to its activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType eventType) {
        if (eventType == null) {
            return;
        }

        if (eventType.getEventCode() == -1238) {
            init();
        } else if (eventType.getEventCode() == -1237) {
            if (isAdded()) {
                getDataForNet(false);
            }
        }
    }

    /**
     * Clears position 1 on the previous viewpager. The new one is only stored here; it receives
     * the view at the next onCreateView.
     */
    public void setViewpager(HeightViewpager viewpager) {
        if (this.viewpager != null) {
            this.viewpager.setObjectForPosition(null, 1);
        }

        this.viewpager = viewpager;
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showResult(Object o) {
    }

    /**
     * Each branch needs both a matching flag and a matching data type, except the
     * large-maintenance branch, which casts data to List without a type check and so relies on
     * that response being a List. A flag with no match leaves the cards unchanged.
     */
    @Override
    public void showResult(Object data, String methodFlag) {
        if (TextUtils.equals(methodFlag, ApiUrls.GET_CAR_DUTY_TODAY) && data instanceof GetCarDutyToadyBean) {
            //carDutyToadyBean
            HomeUtils.notifyItem(((GetCarDutyToadyBean) data), "APPCGJ061400201", homePageCarAdapter);
        } else if (TextUtils.equals(methodFlag, ApiUrls.GET_OIL_USE) && data instanceof GetOilUseBean) {
            //getOilUseBean
            HomeUtils.notifyItem(data, "APPCGJ061400203", homePageCarAdapter);
        } else if (TextUtils.equals(methodFlag, ApiUrls.GET_MAINTAIN_TOTAL_INFO) && data instanceof GetMaintainTotalInfoBean) {
            //getMaintainTotalInfoBean
            HomeUtils.notifyItem(data, "APPCGJ061400204", homePageCarAdapter);
        } else if (TextUtils.equals(methodFlag, ApiUrls.GET_LARGE_MAINTAIN)) {
            //待做大保养
            HomeUtils.notifyItem(((List) data), "APPCGJ061400205", homePageCarAdapter);
        } else if (TextUtils.equals(methodFlag, ApiUrls.GET_HOME_WARNING_COUNT) && data instanceof GetHomeWarningCountBean) {
            //异常车辆统计
            HomeUtils.notifyItem(data, "APPCGJ061400202", homePageCarAdapter);
        }
    }

    /**
     * Compares the two lists position by position on permission code. Both empty gives true;
     * exactly one empty, or sizes that differ, gives false. Example: [201, 203] against [201, 202]
     * passes index 0 and returns false at index 1.
     */
    private boolean isSameData(List<HomePageCarBean> dataList1, List<HomePageCarBean> dataList2) {
        if (CollectionUtils.isEmpty(dataList1) && CollectionUtils.isEmpty(dataList2)) {
            return true;
        }

        if ((CollectionUtils.isEmpty(dataList1) && CollectionUtils.isNotEmpty(dataList2)) || (CollectionUtils.isNotEmpty(dataList1) && CollectionUtils.isEmpty(dataList2))) {
            return false;
        }

        if (CollectionUtils.size(dataList1) != CollectionUtils.size(dataList2)) {
            return false;
        }

        for (int i = 0; i < dataList1.size(); i++) {
            HomePageCarBean homeModelBean1 = dataList1.get(i);
            HomePageCarBean homeModelBean2 = dataList2.get(i);

            if (!TextUtils.equals(homeModelBean1.getPermissionCode(), homeModelBean2.getPermissionCode())) {
                return false;
            }
        }

        return true;
    }
}
