/*
 * Lists employees with status flag 2 (awaiting entry) in pages of 20, with keyword search,
 * pull-to-refresh, load-more and a tappable empty view. mPage and isRefresh are shared state set
 * just before each request; when the codeEmployeeList reply comes back they decide whether rows
 * replace the list or are appended. Search calls getEmployeeLists, while start, refresh, load-more
 * and the -1157 event call getEmployeeList. Tapping a row opens the employee's archive page.
 */
package com.obravik.contacts_module.ui.personnel.outside;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.adapter.WaitEntryAdapter;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.people.EmployeeListBean;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 待入职
 */
@Route(path = "/contacts/waitEntryOutsideActivity")
public class WaitEntryOutsideActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {
    EditText etInput;
    LinearLayout linInputClean;
    SwipeRefreshLayout refreshLayout;
    RecyclerView rvList;
    private WaitEntryAdapter adapter;
    private View emptView;
    /**
     * mPage is the 1-based page sent as current. mSize is the rows per page and also the threshold
     * setData uses to decide that no more pages follow.
     */
    private int mPage = 1, mSize = 20;
    /**
     * True means the next reply replaces the list; false means it is appended. It starts true, so
     * the first load on start replaces the list.
     */
    private boolean isRefresh = true;

    private PersonnelRouterHelper personnelRouterHelper;

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_entry;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Needed for onRefresh to receive the -1157 event; onDestroy unregisters it.
        EventBusUtils.register(this);
        etInput = findViewById(R.id.et_input);
        linInputClean = findViewById(R.id.lin_input_clean);
        refreshLayout = findViewById(R.id.swipe_layout);
        rvList = findViewById(R.id.rv_list);
        linInputClean.setOnClickListener(view -> onInputClean());
        personnelRouterHelper = new PersonnelRouterHelper();
        initAdapter();
        initRefresh();
        initSearch();
    }


    /**
     * Runs on the main thread because it ends in a request whose reply touches views. The typed
     * keyword is kept, so the reload stays filtered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType anyEventType) {
        if (anyEventType.getEventCode() == -1157) {
            isRefresh = true;
            mPage = 1;
            getList();
        }
    }


    @Override
    public void isStart() {
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WaitEntryAdapter(this, 0);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's own data. typeTag is 1 when the helper reports
                // edit rights, otherwise 2.
                EmployeeListBean bean = (EmployeeListBean) adapter.getData().get(position);
                ARouter.getInstance()
                        .build("/contacts/personnelArchivesOutSideActivity")
                        .withString("employeeId", bean.getId())   //人员id
                        .withInt("typeTag", personnelRouterHelper.isEdit() ? 1 : 2)
                        .navigation(WaitEntryOutsideActivity.this);
            }
        });

    }

    public void onInputClean() {
        etInput.setText("");
    }

    private void initRefresh() {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.base_color_75D126));
        // Inflated against the list's parent for layout params but not attached; setEmptyView
        // attaches it only when a reply is empty or fails.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click guard keeps rapid taps from queuing several refreshes.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    refresh();
                }
            }
        });
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvList);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The first codeEmployeeList reply turns pull-to-refresh back on.
        refreshLayout.setEnabled(false);
        //刷新不允许，等数据请求成功后，放开
    }

    private void initSearch() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals("")) {
                    linInputClean.setVisibility(View.GONE);
                } else linInputClean.setVisibility(View.VISIBLE);
                // Every edit, including clearing the text, restarts at page 1, so results for an
                // old keyword are replaced rather than appended.
                mPage = 1;
                isRefresh = true;
                getLists();
            }
        });
    }

    private void refresh() {
        // Both refresh and loadMore wait 100 ms on a Handler created on the main thread before
        // changing the page state and sending the request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage = 1;
                isRefresh = true;
                // Load-more stays off while page 1 reloads and is turned back on in showResult
                // after a successful first page.
                adapter.setEnableLoadMore(false);
                getList();
            }
        }, 100);
    }

    private void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page is raised before the request; if it fails, showError lowers it again.
                mPage++;
                isRefresh = false;
                getList();
            }
        }, 100);
    }

    private void getList() {
        HttpParams params = new HttpParams(URLs.EMPLOYEE_LIST);
        params.put("enableFlag", "2");//人员状态 2 - 待入职
        params.put("keywords", etInput.getText().toString());
        params.put("current", mPage);
        params.put("rowCount", mSize);
        params.put("selectAll", false);
        params.put("isPersonnel", true);
        mPresenter.getEmployeeList(params);
    }

    /**
     * Same parameters as getList; only the presenter method differs.
     */
    private void getLists() {
        HttpParams params = new HttpParams(URLs.EMPLOYEE_LIST);
        params.put("enableFlag", "2");//人员状态 2 - 待入职
        params.put("keywords", etInput.getText().toString());
        params.put("current", mPage);
        params.put("rowCount", mSize);
        params.put("selectAll", false);
        params.put("isPersonnel", true);
        mPresenter.getEmployeeLists(params);
    }

    @Override
    public void showError(String code) {
        // A failed load-more rolls the page back, so a retry asks for the same page. Example: page
        // 3 fails, mPage returns to 2, and the next loadMore requests 3 again.
        if (!isRefresh) {
            mPage--;
            adapter.loadMoreFail();
        }
        if (code.equals("codeEmployeeList")) {
            refreshLayout.setRefreshing(false);
            // The failure empty view appears only when no rows are shown; rows already loaded stay
            // visible after an error.
            if (adapter.getData().size() <= 0) {
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
            }
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String code) {
        if ("codeEmployeeList".equals(code)) {
            List<EmployeeListBean> dataList = (List<EmployeeListBean>) result;
            refreshLayout.setEnabled(true);
            // A null or empty first page replaces the list with the empty view. A null or empty
            // later page falls through to setData, so paging simply ends and the loaded rows stay.
            if (isRefresh && (dataList == null || dataList.size() <= 0)) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            // A refresh turns load-more back on and stops the spinner. An appended page leaves
            // both as they are.
            if (isRefresh) {
                setData(dataList);
                adapter.setEnableLoadMore(true);
                refreshLayout.setRefreshing(false);
            } else {
                setData(dataList);
            }
        }
    }

    /**
     * Example: 20 rows means a full page, so loadMoreComplete allows another request. 7 rows, or
     * an empty later page, is short of mSize and ends paging. If the last page holds exactly 20
     * rows, one more request is needed, and its empty reply ends paging.
     */
    private void setData(List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
