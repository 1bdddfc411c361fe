/*
 * Shows a paged, searchable list of employees requested with enableFlag "3"; tapping a row opens
 * the personnel archives screen for that employee. After setup in initEventAndData, isStart loads
 * page one, and the presenter answers through showResult(result, code) or showError(code). Swipe
 * refresh, the empty view, the event bus handler and search all reset to page one, while load-more
 * advances mPage. The shared mPage and isRefresh fields tell those callbacks whether a reply
 * replaces the list or extends it. The event bus registration made at setup is dropped in
 * onDestroy.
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

import org.greenrobot.eventbus.Subscribe;
import androidx.core.content.ContextCompat;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/contacts/waitLeaveOutsideActivity")
public class WaitLeaveOutsideActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {
    EditText etInput;
    LinearLayout linInputClean;
    SwipeRefreshLayout refreshLayout;
    RecyclerView rvList;
    /**
     * One-based page index sent as "current"; load-more raises it before the request, and
     * showError lowers it again if that request fails.
     */
    private int mPage = 1;
    /**
     * Page size sent as "rowCount"; setData treats any reply shorter than this as the last page.
     */
    private int mSize = 20;
    /**
     * True while the pending request is for page one, so its reply replaces the rows; false for
     * load-more, whose reply is appended.
     */
    private boolean isRefresh = true;
    private View emptView;
    private WaitEntryAdapter adapter;
    private PersonnelRouterHelper personnelRouterHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_leave;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Registration has to happen before any event arrives so onRefresh can receive it;
        // onDestroy undoes it.
        EventBusUtils.register(this);
        initViews();
        // Built before initAdapter because the row click handler reads isEdit from it.
        personnelRouterHelper = new PersonnelRouterHelper();
        initAdapter();
        initRefresh();
        initSearch();
    }

    @Override
    public void isStart() {
        getList();
    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String code) {
        // A failed load-more steps mPage back. For example, if page 3 fails, mPage returns to 2,
        // so the next load-more asks for page 3 again.
        if (!isRefresh) {
            mPage--;
            adapter.loadMoreFail();
        }
        if (code.equals("codeEmployeeList")) {
            refreshLayout.setRefreshing(false);
            // The failure empty view is shown only when no rows are on screen, so rows already
            // loaded stay visible.
            if (adapter.getData().size() <= 0) {
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
            }
        }
    }

    @Override
    public void showResult(Object result, String code) {
        if ("codeEmployeeList".equals(code)) {
            List<EmployeeListBean> list = (List<EmployeeListBean>) result;
            // Swipe refresh starts disabled in initRefresh and is enabled only once a list reply
            // has arrived.
            refreshLayout.setEnabled(true);
            // A null or empty list counts as "no data" only on a first-page load. On a load-more it
            // goes to setData, where size 0 < mSize ends paging.
            if (isRefresh && (list == null || list.size() <= 0)) {
                refreshLayout.setRefreshing(false);
                // Clears rows from any earlier load so the user sees the empty view instead.
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            } else {
                if (isRefresh) {
                    setData(list);
                    // Turns load-more back on after refresh switched it off before requesting page
                    // one.
                    adapter.setEnableLoadMore(true);
                    refreshLayout.setRefreshing(false);
                } else {
                    setData(list);
                }
            }
        }
    }

    /**
     * Builds the page request from the current search text, mPage and mSize, and sends it through
     * getEmployeeList.
     */
    private void getList() {
        HttpParams httpParams = new HttpParams(URLs.EMPLOYEE_LIST);
        httpParams.put("enableFlag", "3");
        httpParams.put("keywords", etInput.getText().toString());
        httpParams.put("current", mPage);
        httpParams.put("rowCount", mSize);
        httpParams.put("selectAll", false);
        httpParams.put("isPersonnel", true);
        mPresenter.getEmployeeList(httpParams);
    }

    /**
     * Sends the same parameters as getList but through getEmployeeLists; only the search box
     * watcher calls it.
     */
    private void getLists() {
        HttpParams httpParams = new HttpParams(URLs.EMPLOYEE_LIST);
        httpParams.put("enableFlag", "3");
        httpParams.put("keywords", etInput.getText().toString());
        httpParams.put("current", mPage);
        httpParams.put("rowCount", mSize);
        httpParams.put("selectAll", false);
        httpParams.put("isPersonnel", true);
        mPresenter.getEmployeeLists(httpParams);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The second argument 1 is passed to the adapter as is.
        adapter = new WaitEntryAdapter(this, 1);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            EmployeeListBean bean = (EmployeeListBean) adapter.getData().get(position);
            // Opens the archives screen with the tapped employee's id; typeTag is 1 when the
            // helper's isEdit is true, otherwise 2.
            ARouter.getInstance()
                    .build("/contacts/personnelArchivesOutSideActivity")
                    .withString("employeeId", bean.getId())
                    .withInt("typeTag", personnelRouterHelper.isEdit() ? 1 : 2)
                    .navigation(this);
        });
    }

    private void initRefresh() {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.base_color_75D126));
        // Inflated against the list's parent without attaching, so it gets layout params and can
        // later be handed to the adapter as its empty view.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that NoDoubleClickUtils flags as a repeat, so one tap starts only
                // one reload.
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                refresh();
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
        // Kept off until showResult enables it, so a swipe can't start a reload before the first
        // reply arrives.
        refreshLayout.setEnabled(false);
    }

    private void initSearch() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text; either way the list reloads
                // from page one with the new keywords.
                if (s.toString().equals("")) {
                    linInputClean.setVisibility(View.GONE);
                } else {
                    linInputClean.setVisibility(View.VISIBLE);
                }
                mPage = 1;
                isRefresh = true;
                getLists();
            }
        });
    }

    private void initViews() {
        etInput = (EditText) findViewById(R.id.et_input);
        linInputClean = (LinearLayout) findViewById(R.id.lin_input_clean);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        // Clearing goes through setText, which fires the search watcher and so reloads the
        // unfiltered list.
        linInputClean.setOnClickListener(view -> onInputClean());
    }

    private void loadMore() {
        // Runs 100 ms later on the thread whose looper the new Handler binds to; the page number
        // changes only when the delayed request is sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage++;
                isRefresh = false;
                getList();
            }
        }, 100l);
    }

    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage = 1;
                isRefresh = true;
                // Load-more is switched off while page one reloads so an append request can't run
                // alongside it; showResult switches it back on.
                adapter.setEnableLoadMore(false);
                getList();
            }
        }, 100l);
    }

    private void setData(List data) {
        // A null list counts as zero rows.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            // On load-more, an empty page leaves the existing rows untouched.
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // A short page ends paging. With mSize 20, a reply of 7 rows calls loadMoreEnd, while 20
        // rows calls loadMoreComplete and allows another load-more.
        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData.
        EventBusUtils.unregister(this);
    }

    public void onInputClean() {
        etInput.setText("");
    }

    // Reloads the first page when the list refresh event (code -1157) arrives
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType anyEventType) {
        // Unlike refresh, this sends the request at once, with no delay, and leaves load-more
        // enabled.
        if (anyEventType.getEventCode() == -1157) {
            isRefresh = true;
            mPage = 1;
            getList();
        }
    }
}
