/*
 * Shows a driver's refuel records for one month as a paged, searchable list, with that month's
 * totals above it. Requests go through the presenter chosen in initPresenter. Results come back
 * through showResult, which dispatches on the action string; list results reach setData, which
 * replaces or appends rows and advances mPage. The shared fields mPage, isRefresh and searchTime
 * decide what each request asks for. So month clicks, pull-to-refresh, the empty view, text edits
 * and event-bus codes -1140 and -1141 each set mPage to 1 and isRefresh to true before requesting
 * again. Every one of these paths except the empty view also disables load-more first.
 */
package com.obravik.home_module.ui.refuel.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.adapter.DriverRecordListAdapter;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilKlmyPresenter;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.home_module.ui.refuel.view.driver.AddOilDriverActivity3;
import com.obravik.home_module.ui.refuel.view.driver.DriverOilCarListActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.DriverVehOilCountBean;
import com.obravik.network_library.model.OilHistroyListBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 加油记录列表（驾驶员）
 */
@Route(path = "/home/driverOilRecordListActivity")
public class DriverOilRecordListActivity extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View, TextWatcher {

    EditText etInput;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;

    private DriverRecordListAdapter adapter;
    private View emptView;
    /**
     * Next page number to request: 1 for a fresh load, then advanced by setData after each list
     * result.
     */
    private int mPage = 1;
    /**
     * Rows requested per page. setData compares each result's size against it, so a page shorter
     * than this ends load-more.
     */
    private int mSize = 20;
    /**
     * True when the next list result should replace the rows, false when loadMore should append
     * it. showError also reads it to decide whether to mark load-more as failed.
     */
    private boolean isRefresh = true;

    ImageView imgClose;
    CustomMonthsView customMonth;//月份
    TextView tvTotalOilAddCost;
    TextView tvTotalOilCostDiscount;
    TextView totalOilAddVolumeTextView;

    /**
     * Month filter sent as searchMonth to both the list and the totals requests. Month clicks
     * replace it.
     */
    private String searchTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_oi_histroy_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        initViews();
        // Defaults to the current month before isStart's first getData. The pattern gives a
        // four-digit year and a two-digit month joined by a hyphen.
        searchTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM"));
        customMonth.setActivity(this);
        // A month click restarts paging for that month and reloads both the list and the totals.
        // Load-more stays off until showResult gets a non-empty first page and re-enables it.
        customMonth.setOnMonthClickListener(new CustomMonthsView.OnMonthClickListener() {
            @Override
            public void onClick(String month) {
                searchTime = month;
                mPage = 1;
                isRefresh = true;
                adapter.setEnableLoadMore(false);
                getData();
                getDriverVehOilCount();
            }
        });
        etInput.addTextChangedListener(this);
        // The clear icon shows only while the field is focused and non-empty; losing focus always
        // hides it.
        etInput.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (!TextUtils.isEmpty(etInput.getText())) {
                    imgClose.setVisibility(View.VISIBLE);
                }
            } else {
                imgClose.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Formats the current date with the given pattern and parses the text as an int. The pattern
     * must produce digits only: yyyy yields the year as a number, while a pattern such as yyyy-MM
     * makes parseInt throw NumberFormatException.
     */
    private int getIntDate(String parStr) {
        SimpleDateFormat format = new SimpleDateFormat(parStr);
        return Integer.parseInt(format.format(new Date()));
    }

    @Override
    public void isStart() {
        // Registers before the first request so refresh events are received; onDestroy
        // unregisters.
        EventBusUtils.register(this);
        // The adapter must exist before initRefresh attaches listeners to it and before any result
        // reaches setData. The month, text and event handlers also call into it.
        initAdapter();
        initRefresh();
        getData();
    }

    private void initViews() {
        etInput = findViewById(R.id.et_input);
        rvList = findViewById(R.id.rv_list);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        imgClose = findViewById(R.id.img_close);
        customMonth = findViewById(R.id.custom_month);
        tvTotalOilAddCost = findViewById(R.id.tv_totalOilAddCost);
        tvTotalOilCostDiscount = findViewById(R.id.tv_totalOilCostDiscount);
        totalOilAddVolumeTextView = findViewById(R.id.totalOilAddVolumeTextView);

        imgClose.setOnClickListener(view -> onViewClicked());
        findViewById(R.id.btn_add_oil).setOnClickListener(view -> onAddOil());
    }

    /**
     * The next screen depends on stored state: with no stored oil record it opens the vehicle list
     * first, otherwise it goes straight to the add-refuel screen.
     */
    public void onAddOil() {
        if (Storage.getInstance().getOilRecord1() == null) {
            readyGo(DriverOilCarListActivity.class);
        } else {
            readyGo(AddOilDriverActivity3.class);
        }
    }

    /*初始化适配器*/
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DriverRecordListAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The cast assumes every row is an OilHistroyListBean. The null check covers only
                // null entries, and a row of another type would throw ClassCastException.
                OilHistroyListBean infoAdapterData = (OilHistroyListBean) adapter.getData().get(position);
                if (infoAdapterData == null) {
                    ToastUtils.show("数据转化失败!");
                    return;
                }
                Bundle bundle = new Bundle();
                // The whole record is passed to the detail screen as a Serializable extra under
                // the key bean.
                bundle.putSerializable("bean", infoAdapterData);
                readyGo(OilMsgDetailActivity.class, bundle);
            }
        });
    }

    /*初始化刷新控件*/
    private void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        //没有数据的时候显示的View
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        // Tapping the empty view retries with a full refresh, ignoring a tap that follows another
        // too quickly.
        emptView.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            refresh();
        });

        // Load-more fires as rvList nears its end and continues from the current mPage, which
        // setData has already advanced.
        adapter.setOnLoadMoreListener(this::loadMore, rvList);
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    /*加载更多*/
    private void loadMore() {
        isRefresh = false;
        // The 100 ms post on the calling thread's looper runs getData after the current callback
        // has returned.
        new Handler().postDelayed(this::getData, 100);
    }

    /*刷新*/
    private void refresh() {
        // Resets to page one and turns load-more off while the refresh is pending, so a scroll
        // cannot append to rows about to be replaced.
        mPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(this::getData, 100);
    }

    @Override
    public void showResult(Object obj) {
    }

    @Override
    public void showResult(Object obj, String action) {
        // Dispatches on the action name passed with the result. The two list actions are handled
        // the same way, except that codeRefuelList also reloads the monthly totals.
        if (Objects.equals("codeVehOilStatisticsHistory", action)) {
            List<Object> datas = (List<Object>) obj;
            // A null or empty page clears the list and shows the empty view only on a refresh; a
            // null or empty later page reaches setData and ends load-more.
            if (isRefresh && (datas == null || datas.size() <= 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            // On a first page, load-more is re-enabled only after the rows are in place, and the
            // spinner stops. A later page goes only through setData, which completes or ends
            // load-more.
            if (isRefresh) {
                setData(datas);
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(datas);
            }
        } else if (Objects.equals("codeRefuelList", action)) {
            // Each codeRefuelList result also refreshes the totals for the current month and
            // keyword.
            getDriverVehOilCount();
            List<Object> datas = (List<Object>) obj;
            if (isRefresh && (datas == null || datas.size() <= 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            if (isRefresh) {
                setData(datas);
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(datas);
            }
        } else if (StringUtils.equals("getDriverVehOilCount", action)) {
            // The cast comes before the empty check; a null obj casts without error and is then
            // skipped, leaving the previous totals on screen.
            DriverVehOilCountBean bean = (DriverVehOilCountBean) obj;
            if (!ObjectUtils.isEmpty(obj)) {
                // A missing cost shows as ¥0; otherwise the value is shown as returned with a ¥
                // prefix, e.g. 120.5 becomes ¥120.5.
                tvTotalOilAddCost.setText(ObjectUtils.isEmpty(bean.getTotalOilAddCost())?"¥0":"¥"+bean.getTotalOilAddCost());
                tvTotalOilCostDiscount.setText(!ObjectUtils.isEmpty(bean.getTotalOilCostDiscount())?"¥"+bean.getTotalOilCostDiscount():"¥0");
                // Volume goes through StrUtil.getDefaultValue with 0 as the default, and always
                // gets an L suffix.
                totalOilAddVolumeTextView.setText(StrUtil.getDefaultValue(bean.getTotalOilAddVolume(), "0")+"L");
            }
        }
    }

    @Override
    public void showError(String msg) {
        // A failure always stops the refresh spinner. Only a failed load-more is reported to the
        // adapter.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        // The failure message goes into the empty view only when no rows are shown, so rows
        // already loaded stay visible after a failed load-more.
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public IOilContract.Presenter initPresenter() {
        // The presenter is chosen once, from the flag on the stored login info. Both kinds are
        // used only through IOilContract.Presenter, so the rest of the activity behaves the same
        // either way.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new OilKlmyPresenter(this);
        } else {
            return new OilPresenter(this);
        }
    }

    /*给布局设置数据*/
    private void setData(final List<Object> datas) {
        // A first-page result always leaves the counter at 2; any later result, even an empty one,
        // advances it. For example, page 1 returning 20 rows leaves mPage at 2 with more available,
        // and page 2 returning 7 rows leaves mPage at 3 and ends loading.
        mPage = isRefresh ? 2 : mPage + 1;
        final int size = datas == null ? 0 : datas.size();
        // A refresh replaces the rows even with a null list; a later page appends only when it is
        // non-empty.
        if (isRefresh) {
            adapter.setNewData((List) datas);
        } else {
            if (size > 0) {
                adapter.addData((List) datas);
            }
        }

        // With mSize 20: a first page of 12 ends loading with isRefresh true, a later page of 12
        // ends it with false, and exactly 20 rows leave load-more open.
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /*订阅刷新列表消息*/
    @Subscribe
    public void onRefreshList(AnyEventType event) {
        // Both codes reset the search text and reload page one the same way. setText also runs
        // afterTextChanged, which resets paging and calls getDatas before getData runs here.
        if (event.getEventCode() == -1140) {
            etInput.setText("");
            mPage = 1;
            isRefresh = true;
            adapter.setEnableLoadMore(false);
            getData();
        } else if (event.getEventCode() == -1141) {
            etInput.setText("");
            mPage = 1;
            isRefresh = true;
            adapter.setEnableLoadMore(false);
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the event-bus registration made in isStart.
        EventBusUtils.unregister(this);
    }

    public void onViewClicked() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Clearing the field fires afterTextChanged, which reloads page one and hides this
            // icon.
            etInput.setText("");
        }
    }

    /*请求数据*/
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // All whitespace in the keyword is stripped, e.g. "A 12 3" is sent as A123; an empty field
        // omits keywords entirely.
        if (!TextUtils.isEmpty(etInput.getText())) {
            map.put("keywords", etInput.getText().toString().replaceAll("\\s", ""));
        }
        map.put("isShowNoTerminal", true);
        // current is the page number and rowCount the page size; setData compares result sizes
        // against the same mSize.
        map.put("current", mPage);
        map.put("rowCount", mSize);
        map.put("searchMonth", searchTime);
        mPresenter.getOilHistroyList(map);
    }

    private void getDriverVehOilCount(){
        Map<String, Object> params = new HashMap<>();
        params.put("searchMonth", searchTime);
        // Unlike getData, this always sends keywords, as an empty string when the field is empty.
        params.put("keywords", etInput.getText().toString().replaceAll("\\s", ""));
        mPresenter.getDriverVehOilCount(params, "getDriverVehOilCount");
    }

    /**
     * Builds the same parameters as getData but sends them through getOilHistroyLists.
     */
    private void getDatas() {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(etInput.getText())) {
            map.put("keywords", etInput.getText().toString().replaceAll("\\s", ""));
        }
        map.put("isShowNoTerminal", true);
        map.put("current", mPage);
        map.put("rowCount", mSize);
        map.put("searchMonth", searchTime);
        mPresenter.getOilHistroyLists(map);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit, including one made by setText, restarts at page one with load-more off
        // before requesting.
        mPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        getDatas();
        if (editable.length() > 0) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }
    }

    private void getStatistics() {
        // Uses the same keyword and paging as getData, but as HttpParams for the
        // statistics-history URL, without searchMonth or isShowNoTerminal.
        HttpParams params = new HttpParams(URLs.VEH_OIL_STATISTICS_HISTORY);
        if (!TextUtils.isEmpty(etInput.getText())) {
            params.put("keywords", etInput.getText().toString().replaceAll("\\s", ""));
        }
        params.put("current", mPage);
        params.put("rowCount", mSize);
        mPresenter.vehOilStatisticsHistory(params);
    }

    /**
     * Same parameters as getStatistics, sent through vehOilStatisticsHistorys instead.
     */
    private void getStatisticss() {
        HttpParams params = new HttpParams(URLs.VEH_OIL_STATISTICS_HISTORY);
        if (!TextUtils.isEmpty(etInput.getText())) {
            params.put("keywords", etInput.getText().toString().replaceAll("\\s", ""));
        }
        params.put("current", mPage);
        params.put("rowCount", mSize);
        mPresenter.vehOilStatisticsHistorys(params);
    }

}
