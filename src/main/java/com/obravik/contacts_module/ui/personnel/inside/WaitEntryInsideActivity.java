/*
 * Shows a searchable, pull-to-refresh list of employees fetched with enableFlag "2", built on the
 * list framework of BaseLoadDataActivity. The create methods supply the views and adapter that the
 * base class works with, and isStart and getData request pages from the presenter. The presenter
 * replies through showResult, which passes the list to loadData. An EventBus subscription lets
 * other screens force a reload, and tapping a row opens that employee's archive through
 * InsideRouterUtils.
 */
package com.obravik.contacts_module.ui.personnel.inside;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.adapter.WaitEntryAdapter;
import com.obravik.contacts_module.ui.personnel.inside.utils.InsideRouterUtils;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.people.EmployeeListBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/contacts/waitEntryInsideActivity")
public class WaitEntryInsideActivity extends BaseLoadDataActivity<IPersonnelContract.Presenter>
        implements IPersonnelContract.View {

    AutoToolbar autoToolbar;
    MySwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView recyclerView;
    SearchView searchView;

    private PersonnelRouterHelper personnelRouterHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_perfect;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Views are bound before the base setup runs, so these fields are already assigned if that
        // setup reaches them through the create methods below.
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        searchView = (SearchView) findViewById(R.id.searchView);
        mSwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.mySwipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        super.initEventAndData();
        // Registration here pairs with the unregister in onDestroy; without it the onRefresh
        // subscriber would never receive events.
        EventBusUtils.register(this);
        autoToolbar.setTitle("待入职");
        // Row clicks read isEdit from this helper, so it has to exist before the list can be
        // tapped.
        personnelRouterHelper = new PersonnelRouterHelper();
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        // The second argument is 0 here, while the pending-leave screen passes 1 to the same
        // adapter.
        WaitEntryAdapter adapter = new WaitEntryAdapter(this, 0);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The clicked position indexes the adapter's data, and that bean's id becomes the
            // employeeId of the archive screen that opens.
            EmployeeListBean item = adapter.getItem(position);
            InsideRouterUtils.routerPersonnelInside(atys, item.getId(), personnelRouterHelper.isEdit());
        });
        return adapter;
    }

    @Override
    public void isStart() {
        // The initial load goes through getData with isRefresh true, so it builds the same query
        // as later refreshes.
        getData(true);
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return recyclerView;
    }

    @Override
    public SearchView createSearch() {
        searchView.setHintText("搜索员工姓名/手机号/工号");
        return searchView;
    }

    @Override
    public void getData(boolean isRefresh) {
        // A new map is built on every call, so an earlier keyword never carries over. With
        // keyWords empty or null the map is {enableFlag=2}; with keyWords "Li" it is {keywords=Li,
        // enableFlag=2}.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keywords", keyWords);
        }
        map.put("enableFlag", "2");
        // The URL also tags the reply, and showResult only accepts results that carry this same
        // constant.
        mPresenter.getProjectSpecialEmpList(map, URLs.GET_PROJECT_SPECIAL_EMP_LIST_URL, isRefresh);
    }

    /**
     * MAIN thread mode lets refresh touch views even when the event is posted from a background
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType anyEventType) {
        switch (anyEventType.getEventCode()) {
            // Only code -1157 triggers a reload; every other event code falls through the switch
            // and is ignored.
            case -1157:
                refresh(false);
                break;
        }
    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public void showResult(Object o, String url) {
        // Results for other URLs are skipped, so replies to other presenter requests never reach
        // this list.
        if (TextUtils.equals(url, URLs.GET_PROJECT_SPECIAL_EMP_LIST_URL)) {
            mSwipeRefreshLayout.setRefreshing(false);
            // The unchecked cast relies on the presenter delivering a List<EmployeeListBean> for
            // this URL. The refresh spinner is stopped before the data is loaded.
            loadData((List<EmployeeListBean>) o);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed activity and lets EventBus
        // release its reference to it.
        EventBusUtils.unregister(this);
    }
}
