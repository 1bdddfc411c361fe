/*
 * Shows a paged, searchable list of maintenance log rows in a swipe-refresh RecyclerView, and
 * requests each page from MaintenancePresenter as a ProxyMaintainLogParam serialized to JSON under
 * "maintainParam". Requests come from isStart, pull-to-refresh, a tap on the empty view, load-more
 * and two EventBus codes, all through getList. Keyword edits use getLists instead, which sends the
 * same payload through proxyMaintainLogLists. All of these read the shared mPage, mSize, isRefresh
 * and shopBean state. showResult with flag "codeProxyMaintainLogList" hands rows to setData, which
 * replaces or appends them and advances mPage. The init helpers use views bound in initView, and
 * initRefresh needs the adapter made by initAdapter.
 */
package com.obravik.home_module.ui.maintenance.fragment.record;

import android.os.Bundle;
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

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.MaintRecordTabListAdapter;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.home_module.ui.maintenance.view.record.AddOrderRecordActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.MaintainLogDetailParam;
import com.obravik.network_library.model.MaintainLogListBean;
import com.obravik.network_library.model.ProxyMaintainLogParam;
import com.obravik.network_library.model.manage.ManufactorListBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 记录Tab页
 */
public class RecordFragment extends BaseFragment<IMaintenanceContract.Presenter>
        implements IMaintenanceContract.View {

    EditText etInput;

    LinearLayout linInputClean;

    SwipeRefreshLayout refreshLayout;

    RecyclerView rvList;

    private MaintRecordTabListAdapter adapter;

    /**
     * Next page number to request. It starts at 1, and setData adds one after every delivered
     * page. Refresh, keyword edits and both event codes set it back to 1.
     */
    private int mPage = 1;
    /**
     * Page size, sent as the limit. setData treats a page with fewer rows than this as the last
     * one.
     */
    private int mSize = 20;
    private View emptView;
    /**
     * True while the pending request is for the first page, so its result replaces the list.
     * loadMore sets it false so the result is appended instead.
     */
    private boolean isRefresh = true;

    /**
     * Set by the -1164 event and kept until the next one. When it is non-null with a non-empty id,
     * it is attached to every list request through setManufactorList.
     */
    private ManufactorListBean.RowsBean shopBean;


    public static RecordFragment newInstance() {
        Bundle bundle = new Bundle();
        RecordFragment instance = new RecordFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_maint_record_tab;
    }

    @Override
    public void doBusiness() {
        // Paired with the unregister in onDestroy, so onRefresh below receives events only while
        // registered.
        EventBusUtils.register(this);
        initInput();
        initAdapter();
        initRefresh();
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        etInput = findViewById(R.id.et_input);
        linInputClean = findViewById(R.id.lin_input_clean);
        refreshLayout = findViewById(R.id.swipe_layout);
        rvList = findViewById(R.id.rv_list);

        // Clearing the text fires the watcher in initInput, which reloads page 1.
        linInputClean.setOnClickListener(view -> onInputClean());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {
        // Unless something has changed them earlier, mPage and isRefresh still hold 1 and true
        // here, so this fetches the first page and replaces the list.
        getList();
    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(getContext());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    private void initInput() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field holds text.
                if (s.toString().equals("")) {
                    linInputClean.setVisibility(View.GONE);
                } else {
                    linInputClean.setVisibility(View.VISIBLE);
                }
                // Every edit, including a clear, restarts at page 1 in replace mode and sends one
                // request per change.
                isRefresh = true;
                mPage = 1;
                getLists();
            }
        });
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MaintRecordTabListAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list. The row's id is passed to
                // AddOrderRecordActivity under the key "id".
                MaintainLogListBean.RowsBean bean = (MaintainLogListBean.RowsBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                readyGo(AddOrderRecordActivity.class, bundle);
            }
        });

        adapter.setOnItemLongClickListener(new MyBaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(MyBaseQuickAdapter adapter, View view, int position) {
                MaintainLogListBean.RowsBean bean = (MaintainLogListBean.RowsBean) adapter.getData().get(position);
                MaintainLogDetailParam param = new MaintainLogDetailParam();
                param.setId(bean.getId());
                // The whole tapped row is serialized to JSON under "maintainParam" and handed to
                // deleteProxyMaintainLog.
                HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
                httpParams.put("maintainParam", JSON.toJSONString(bean));
                mPresenter.deleteProxyMaintainLog(httpParams);
                return true;
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setColorSchemeColors(getResources()
                .getColor(R.color.base_color_75D126));

        // Inflated against the list's parent only for layout params and not attached. The adapter
        // shows it as its empty view in showResult and showError.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty,
                (ViewGroup) rvList.getParent(), false);

        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils filters rapid repeat taps, so a burst of taps gives a single
                // refresh.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    refresh();
                }
            }
        });

        // Load-more is tied to rvList. loadMore keeps mPage as the last setData left it.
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
    }

    /**
     * The page and limit go as strings, and the keyword is the raw input text, which is an empty
     * string when the field is blank.
     */
    public void getList() {
        ProxyMaintainLogParam param = new ProxyMaintainLogParam();
        param.setPage(mPage + "");
        param.setLimit(mSize + "");
        param.setKeyWord(etInput.getText().toString());
        if(shopBean != null && !StringUtils.isEmpty(shopBean.getId())) {
            param.setManufactorList(shopBean);
        }
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        httpParams.put("maintainParam", JSON.toJSONString(param));
        mPresenter.proxyMaintainLogList(httpParams, true);
    }

    /**
     * Sends the same payload as getList, but through proxyMaintainLogLists with no second
     * argument. The keyword watcher is its only caller here.
     */
    public void getLists() {
        ProxyMaintainLogParam param = new ProxyMaintainLogParam();
        param.setPage(mPage + "");
        param.setLimit(mSize + "");
        param.setKeyWord(etInput.getText().toString());
        if(shopBean != null && !StringUtils.isEmpty(shopBean.getId())) {
            param.setManufactorList(shopBean);
        }
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        httpParams.put("maintainParam", JSON.toJSONString(param));
        mPresenter.proxyMaintainLogLists(httpParams);
    }


    private void loadMore() {
        isRefresh = false;
        // A Handler created here uses the calling thread's looper, and it runs getList after 100
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getList();
            }
        }, 100);
    }

    private void refresh() {
        mPage = 1;
        isRefresh = true;
        // Load-more stays off until showResult receives the first page and turns it back on, so no
        // next-page request runs against the reset mPage.
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getList();
            }
        }, 100);
    }

    private void setData(List list) {
        // The page counts as consumed before its rows are added. With mSize 20, a first page of 20
        // rows replaces the list, sets mPage to 2 and completes load-more. A next page of 7 rows
        // is then appended, sets mPage to 3 and calls loadMoreEnd(false). A null list counts as 0
        // rows.
        mPage++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            // An empty later page adds nothing but still ends load-more below.
            if (size > 0) {
                adapter.addData(list);
            }
        }

        if (size < mSize) {
            //最后一页（第一页）不显示数据
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    public void onInputClean() {
        etInput.setText("");
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showResult(Object data, String flag) {
        if (flag.equals("codeProxyMaintainLogList")) {
            MaintainLogListBean bean = (MaintainLogListBean) data;

            // A null body clears the list and shows the empty view, even during load-more. Null
            // rows or an empty first page do the same. Null or empty rows on a later page fall
            // through to setData, which ends load-more instead.
            if (bean == null ||
                    (isRefresh && (bean.getRows() == null || bean.getRows().size() <= 0))) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                TextView info = emptView.findViewById(R.id.tv_info);
                info.setText(getResources().getString(R.string.base_emptview_msg));
                TextView content = emptView.findViewById(R.id.tv_content);
                content.setText(getResources().getString(R.string.base_emptview_msgs));
                ImageView cimg = emptView.findViewById(R.id.iv_empty);
                cimg.setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            // Rows can still be null or empty here only during load-more. setData counts that as 0
            // rows.
            List<MaintainLogListBean.RowsBean> rows = bean.getRows();
            if (isRefresh) {
                setData(rows);
                // Re-enables the load-more that refresh turned off, once setData has reported this
                // page's state.
                adapter.setEnableLoadMore(true);
                refreshLayout.setRefreshing(false);
            } else {
                setData(rows);
            }
        }
    }

    @Override
    public void showError(String errMsg) {
        // Only errors whose message starts with the list flag are handled, and others are ignored
        // here.
        if (errMsg.startsWith("codeProxyMaintainLogList")) {
            refreshLayout.setRefreshing(false);
            // A failed first page leaves the load-more footer alone, while a failed next page
            // marks it as failed.
            if (!isRefresh) {
                adapter.loadMoreFail();
            }
            // The empty view gets the failure text, but the rows already in the adapter are left
            // as they were.
            adapter.setEmptyView(emptView);
            TextView info = emptView.findViewById(R.id.tv_info);
            info.setText(getResources().getString(R.string.base_emptview_failure));

            TextView content = emptView.findViewById(R.id.tv_content);
            content.setText(getResources().getString(R.string.base_emptview_msgs));
            ImageView cimg = emptView.findViewById(R.id.iv_empty);
            cimg.setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Subscribe
    public void onRefresh(AnyEventType event) {
        // Both codes reload page 1 in replace mode and keep the current keyword. -1164 first
        // replaces shopBean with the event's data; if that data is null, later requests are sent
        // without it.
        if (event.getEventCode() == -1166) {
            isRefresh = true;
            mPage = 1;
            getList();
        } else if (event.getEventCode() == -1164) {
            shopBean = (ManufactorListBean.RowsBean) event.getAnyData();
            isRefresh = true;
            mPage = 1;
            getList();
        }
    }
}
