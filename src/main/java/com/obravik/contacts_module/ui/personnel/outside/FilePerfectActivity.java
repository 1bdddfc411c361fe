/*
 * Shows a paged, searchable list of employees fetched through the presenter's getImperfectEmpList
 * call, and opens an employee's archive page when a row is tapped. initEventAndData binds the
 * views, lets the base class set up, then registers for EventBus events. getData builds request
 * parameters from the paging and keyword state inherited from the base class and hands them to the
 * presenter. The presenter answers through showResult, which stops the refresh spinner and passes
 * the rows to loadData. A -1157 event reloads the list, and the subscription is dropped in
 * onDestroy.
 */
package com.obravik.contacts_module.ui.personnel.outside;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.adapter.FilePerfectAdapter;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.FilePerfectReminderBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/contacts/filePerfectActivity")
public class FilePerfectActivity extends BaseLoadDataActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {
    private FilePerfectAdapter adapter;
    private PersonnelRouterHelper personnelRouterHelper;
    SearchView searchView;
    MySwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_perfect;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        adapter = new FilePerfectAdapter(this);
        // The bean is read from the clicked adapter's data. typeTag is 1 when
        // personnelRouterHelper.isEdit() is true and 2 otherwise. It is evaluated at tap time, so
        // the helper created later in initEventAndData is already set by then.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            FilePerfectReminderBean bean = (FilePerfectReminderBean) adapter1.getData().get(position);
            ARouter.getInstance().build("/contacts/personnelArchivesOutSideActivity")
                    .withString("employeeId", bean.getId())
                    .withInt("typeTag", personnelRouterHelper.isEdit() ? 1 : 2)
                    .navigation(this);
        });
        return adapter;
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
    public void initEventAndData() {
        // The views are looked up before super.initEventAndData() because the create methods above
        // return these fields, which would still be null if the base setup asked for them first.
        searchView = (SearchView) findViewById(R.id.searchView);
        mSwipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.mySwipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        super.initEventAndData();
        EventBusUtils.register(this);
        personnelRouterHelper = new PersonnelRouterHelper();
    }

    @Override
    public void getData(boolean isRefresh) {
        // enableFlagList is sent as a one-element list. current, rowCount and keyWords are not
        // declared here and come from the base class, so paging and search text follow its state.
        HttpParams params = new HttpParams(URLs.ENTRY_IMPERFECT_EMP_LIST);
        List<String> list = new ArrayList<>();
        list.add("0");
        params.put("enableFlagList", list);
        params.put("current", current);
        params.put("rowCount", rowCount);
        params.put("selectAll", false);
        params.put("isPersonnel", true);
        params.put("keywords", keyWords);
        mPresenter.getImperfectEmpList(params, isRefresh);
    }

    // -1157 is posted after an employee leave has been submitted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType event) {
        if (event.getEventCode() == -1157) {
            refresh(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the subscription made in initEventAndData, so no -1157 event
        // reaches this screen after it is destroyed.
        EventBusUtils.unregister(this);
    }

    @Override
    public void showResult(Object resultObj, String fromCode) {
        // PersonnelPresenter also serves other screens, so results are filtered by fromCode and
        // anything else is ignored. resultObj is cast unchecked to a list of
        // FilePerfectReminderBean.
        if ("codeImperfectEmpList".equals(fromCode)) {
            mSwipeRefreshLayout.setRefreshing(false);
            loadData((List<FilePerfectReminderBean>) resultObj);
        }
    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public void isStart() {
        getData(true);
    }
}
