/*
 * Paged, searchable list of active employees whose profiles are incomplete, with each row opening
 * that employee's personnel detail. BaseLoadDataActivity supplies paging state (current, rowCount,
 * keyWords) and gets its widgets and adapter through the create* hooks. getData sends the filter
 * and paging values to the presenter, and the tagged reply is passed to loadData. An EventBus
 * event with code -1157 triggers a refresh without a dialog.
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
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.adapter.FilePerfectAdapter;
import com.obravik.contacts_module.ui.personnel.inside.utils.InsideRouterUtils;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.FilePerfectReminderBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述 -- 资料完善
 */
@Route(path = "/contacts/filePerfectInsideActivity")
public class FilePerfectInsideActivity extends BaseLoadDataActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {

    MySwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView recyclerView;
    SearchView searchView;

    private FilePerfectAdapter adapter;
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
        // Views are looked up before super.initEventAndData, so the create* hooks return bound
        // views if the base calls them during that call.
        searchView = findViewById(R.id.searchView);
        mSwipeRefreshLayout = findViewById(R.id.mySwipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        super.initEventAndData();
        // Registered here and unregistered in onDestroy, so events stop reaching a destroyed
        // activity.
        EventBusUtils.register(this);
        // The click listener reads this helper, so it must exist before the first row tap.
        personnelRouterHelper = new PersonnelRouterHelper();
    }

    @Override
    public void isStart() {
        getData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType anyEventType) {
        // Only event code -1157 refreshes; refresh(false) reloads without a loading dialog, and
        // other codes are ignored.
        if (anyEventType.getEventCode() == -1157) {
            refresh(false);
        }
    }

    @Override
    public void showResult(Object result, String tag) {
        if (TextUtils.equals(tag, URLs.GET_UNFINISH_EMP_LIST_URL)) {
            // The spinner is stopped before the rows are handed to loadData for paging.
            mSwipeRefreshLayout.setRefreshing(false);
            // Unchecked cast: the reply is taken to be a list of reminder beans.
            List<FilePerfectReminderBean> data = (List<FilePerfectReminderBean>) result;
            loadData(data);
        }
    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        adapter = new FilePerfectAdapter(this);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                FilePerfectReminderBean item = adapter.getItem(position);
                // Opens the selected employee's personnel screen, passing the helper's isEdit
                // flag.
                InsideRouterUtils.routerPersonnelInside(atys, item.getId(), personnelRouterHelper.isEdit());
            }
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
    public void getData(boolean isShowDialog) {
        Map<String, Object> reqBody = new HashMap<>();
        // Only flag "0" is requested, so the list holds active employees only.
        List<String> enableFlagList = new ArrayList<>();
        enableFlagList.add("0");
        reqBody.put("enableFlagList", enableFlagList);
        // Paging values come from the base class, which advances them as the user pages.
        reqBody.put("current", current);
        reqBody.put("rowCount", rowCount);
        reqBody.put("selectAll", false);
        reqBody.put("isPersonnel", true);
        // The keyword is sent only when non-empty, so a cleared search returns the unfiltered
        // list.
        if (!TextUtils.isEmpty(keyWords)) {
            reqBody.put("keywords", keyWords);
        }
        // The tag passed here is the one that showResult matches before loading the data.
        mPresenter.getUnFinishEmpList(
                reqBody, URLs.GET_UNFINISH_EMP_LIST_URL, isShowDialog
        );
    }
}
