/*
 * Shows a paged, searchable list of cars fetched through the presenter from the car-list endpoint.
 * Tapping a row opens AddOilManageActivity4, passing the chosen CarInfoBean, and then closes this
 * screen. Swipe-to-refresh, the empty view and each edit of the search box restart from page 1,
 * and scrolling to the end loads the next page. The fields mPage and isRefresh are shared by every
 * request path and by the result callbacks: isRefresh decides whether a reply replaces or extends
 * the list, and setData advances mPage after each accepted page.
 */
package com.obravik.home_module.ui.refuel.view.manage;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.adapter.OilSelectCarManageAdapter;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.permission.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/oilSelectCarListActivity")
public class OilSelectCarListActivity extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View, TextWatcher {

    RecyclerView rvList;
    EditText etInput;
    ImageView imgClose;
    SwipeRefreshLayout mSwipeRefreshLayout;

    private OilSelectCarManageAdapter adapter;
    private View emptyView;

    /**
     * Page number sent as "current"; it starts at 1 and every refresh path resets it to 1.
     */
    private int mPage = 1;
    /**
     * Page size sent as "rowCount", and also the threshold setData compares a reply's size against
     * to decide whether more pages remain.
     */
    private int mSize = 20;
    /**
     * True while the pending request is for a first page; showResult, showError and setData all
     * branch on it.
     */
    private boolean isRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_select_car_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        rvList = findViewById(R.id.rv_list);
        etInput = findViewById(R.id.et_input);
        imgClose = findViewById(R.id.img_close);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        imgClose.setOnClickListener(view -> onViewClicked());
    }

    @Override
    public void isStart() {
        // The text listener is registered before initAdapter runs, which is why afterTextChanged
        // checks adapter for null.
        etInput.addTextChangedListener(this);
        // On focus, the clear button appears only if there is text, and it hides whenever focus is
        // lost; afterTextChanged also toggles it by text length, whatever the focus.
        etInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(etInput.getText()))
                    imgClose.setVisibility(View.VISIBLE);
            } else {
                imgClose.setVisibility(View.GONE);
            }
        });
        initAdapter();
        isRefresh = true;
        mPage = 1;
        // Load-more stays off until a first page with data arrives and showResult turns it back
        // on.
        adapter.setEnableLoadMore(false);
        getData();
    }

    public void onViewClicked() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Clearing the text fires afterTextChanged, which reloads the list from page 1.
            etInput.setText("");
        }
    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public IOilContract.Presenter initPresenter() {
        return new OilPresenter(this);
    }

    private void getData() {
        HttpParams params = new HttpParams(URLs.CAR_LIST);
        // Emptiness is checked on the untrimmed text, so input of only spaces still sends
        // keywords, trimmed to an empty string.
        if (!TextUtils.isEmpty(etInput.getText().toString())) {
            params.put("keywords", etInput.getText().toString().trim());
        }
        params.put("isShowNoTerminal", true);
        params.put("onlyWithBasenfo", true);
        params.put("current", mPage);
        params.put("rowCount", mSize);
        mPresenter.getVehList(params);
    }

    /**
     * Builds the same query as getData but without onlyWithBasenfo, and sends it through
     * getVehLists; only afterTextChanged uses it.
     */
    private void getDatas() {
        HttpParams params = new HttpParams(URLs.CAR_LIST);
        if (!TextUtils.isEmpty(etInput.getText().toString())) {
            params.put("keywords", etInput.getText().toString().trim());
        }
        params.put("isShowNoTerminal", true);
        params.put("current", mPage);
        params.put("rowCount", mSize);
        mPresenter.getVehLists(params);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OilSelectCarManageAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Repeated taps within the double-click window are ignored.
            if (NoDoubleClickUtils.isDoubleClick()) {

            } else {
                //当前页面需要用到位置权限
                PermissionUtil.requestPermission(this, Permission2MessageUtils.LOCATION_TIPS, () -> {
                    //position == 0,手动新增
                    if (position == 0 && PermissionCodeUtils.checkRoleCode("10001")) {
                        readyGo(AddOilManageActivity4.class);
                    } else {
                        // This branch runs for every other position, and also for position 0 when
                        // the user holds 10002 but not 10001; in that case the bundle carries the
                        // blank placeholder bean.
                        CarInfoBean bean = (CarInfoBean) quickAdapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        readyGo(AddOilManageActivity4.class, bundle);
                    }
                    // The list screen closes once the next screen has been started.
                    finish();
                }, PermissionData.Group.LOCATION);


            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // The empty view is inflated with the list's parent for its layout params but is not
        // attached; the adapter takes it through setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty,
                (ViewGroup) this.rvList.getParent(), false);
        adapter.setEmptyView(emptyView);
        // Tapping the empty view reloads the first page, with the same reset as swipe-to-refresh.
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                isRefresh = true;
                mPage = 1;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
        // Load-more leaves mPage as setData last set it, so the request asks for the following
        // page.
        adapter.setOnLoadMoreListener(() -> {
            isRefresh = false;
            loadMore();
        }, rvList);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            isRefresh = true;
            mPage = 1;
            adapter.setEnableLoadMore(false);
            refresh();
        });
    }


    private void loadMore() {
        // Posts the fetch 100 ms later on a new Handler bound to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100L);
    }

    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.setEnableLoadMore(false);
                getData();
            }
        }, 100L);

    }

    @Override
    public void showResult(Object object, String tag) {

        // Only replies tagged codeCarList are handled; all other tags are ignored.
        if ("codeCarList".equals(tag)) {
            List<CarInfoBean> data = new ArrayList<>();
            List<CarInfoBean> list = (List<CarInfoBean>) object;
            // Users holding role 10001 or 10002 get a blank CarInfoBean at index 0, which the item
            // click treats as the manual-add entry.
            if (PermissionCodeUtils.checkRoleCode("10001") || PermissionCodeUtils.checkRoleCode("10002")) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                data.add(new CarInfoBean());
            }
            // Example: a refresh that returns 20 cars for such a user builds 21 items. setData
            // sees 21, which is not below 20, so load-more completes, mPage becomes 2 and
            // load-more is turned on.
            if (isRefresh) {
                // An empty first page shows only the placeholder, or the empty view if there is no
                // placeholder. It stops the spinner and leaves mPage and load-more untouched, so
                // paging stays off.
                if (list == null || list.size() == 0) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setNewData(data);
                } else {
                    data.addAll(list);
                    setData(data);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);

                }
            } else {
                // Appended pages never get a placeholder and go straight to setData, which treats
                // null as zero items.
                setData(list);
            }
        }


    }

    @Override
    public void showError(String msg) {
        // A failed refresh leaves the current list as it is; only the spinner stops.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            // Ends the adapter's running load-more with a failure state.
            adapter.loadMoreFail();
        }
    }

    private void setData(List list) {
        // A first page always leaves mPage at 2, however many first-page replies arrive; a later
        // page advances it before the size check, so even an empty appended page moves it on.
        mPage = isRefresh ? 2 : mPage + 1;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // On a first page the placeholder counts toward size: 19 cars plus the placeholder equals
        // mSize, so loadMoreComplete runs and another page is requested on scroll.
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every keystroke restarts at page 1 and sends a request at once, with no delay.
        isRefresh = true;
        mPage = 1;
        if (null != adapter) {
            adapter.setEnableLoadMore(false);
        }
        getDatas();
        if (s.length() > 0) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }
    }


}
