/*
 * Lists employees fetched with enableFlag "3" in a searchable, pull-to-refresh screen. It follows
 * the same load cycle as its entry-list sibling but uses adapter mode 1 and a different title.
 * getData sends the query through PersonnelPresenter, and showResult feeds the matching reply into
 * the base class's loadData. EventBus code -1157 reloads the list while the activity is alive.
 * Tapping an employee routes to that employee's archive, which is editable or read-only according
 * to PersonnelRouterHelper.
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

@Route(path = "/contacts/waitLeaveInsideActivity")
public class WaitLeaveInsideActivity extends BaseLoadDataActivity<IPersonnelContract.Presenter>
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
        super.initEventAndData();
        // Subscribing here is what lets -1157 events reach onRefresh. It is undone in onDestroy.
        EventBusUtils.register(this);
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        searchView = (SearchView) findViewById(R.id.searchView);
        mSwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.mySwipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        autoToolbar.setTitle("待离职");
        // The helper is created during setup because the click handler in createAdapter asks it
        // whether the archive may be edited.
        personnelRouterHelper = new PersonnelRouterHelper();
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        // Passing 1 instead of 0 is the only difference from the entry screen's adapter.
        WaitEntryAdapter adapter = new WaitEntryAdapter(this, 1);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            EmployeeListBean item = adapter.getItem(position);
            // atys is the inherited activity reference that ARouter navigates from, and the
            // employee id comes from the tapped row's bean.
            InsideRouterUtils.routerPersonnelInside(atys, item.getId(), personnelRouterHelper.isEdit());
        });
        return adapter;
    }

    @Override
    public void isStart() {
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
        // The map is rebuilt per request. For an empty search it holds just {enableFlag=3}; for
        // the search "138" it holds {keywords=138, enableFlag=3}.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keywords", keyWords);
        }
        map.put("enableFlag", "3");
        // isRefresh is passed through unchanged, so the presenter can tell a reload from a
        // next-page request.
        mPresenter.getProjectSpecialEmpList(map, URLs.GET_PROJECT_SPECIAL_EMP_LIST_URL, isRefresh);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType anyEventType) {
        switch (anyEventType.getEventCode()) {
            // Any code other than -1157 leaves the list untouched.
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
        // The URL is checked before the cast below, so a reply for another request is never
        // treated as an employee list.
        if (TextUtils.equals(url, URLs.GET_PROJECT_SPECIAL_EMP_LIST_URL)) {
            mSwipeRefreshLayout.setRefreshing(false);
            // The cast assumes the presenter returns List<EmployeeListBean> for this URL.
            loadData((List<EmployeeListBean>) o);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the activity stops receiving EventBus events once it is
        // gone.
        EventBusUtils.unregister(this);
    }
}
