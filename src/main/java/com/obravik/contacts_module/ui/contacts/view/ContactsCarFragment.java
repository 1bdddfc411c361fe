/*
 * Shows a paged, searchable list of vehicles, fetching pages through the presenter and rendering
 * them when showResult receives type "41". The fields mPage, isRefresh, keywords and subsystemBean
 * are shared by every trigger: search, pull-to-refresh, an empty-view tap, load-more and EventBus
 * events. Each trigger except load-more sets mPage to 1 and isRefresh to true before requesting,
 * and setData advances mPage after each delivered page. Tapping a row opens a vehicle detail
 * screen. Tapping a child view either dials a driver directly or offers a driver list in a dialog.
 * doBusiness relies on the views that initView looks up.
 */
package com.obravik.contacts_module.ui.contacts.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.widgets.CommonSearchView;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.CommonSearchViewInterface;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.carmanager.view.CarDetailActivity;
import com.obravik.contacts_module.ui.contacts.adapters.CarContactsAdapter;
import com.obravik.contacts_module.ui.contacts.presenter.ContactsPresenter;
import com.obravik.contacts_module.ui.contacts.presenter.IContactsContract;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.manage.CarInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 车辆通讯录
 */

public class ContactsCarFragment extends BaseFragment<IContactsContract.Presenter> implements IContactsContract.View {

    /**
     * Search input whose callback starts a new first-page query through getDatas rather than
     * getData.
     */
    CommonSearchView commonSearchView;

    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Driver picker, shown for a vehicle that has several drivers or a single driver with no phone
     * number.
     */
    private MySelectDialog<DriversBean> dialogPhone;

    private CarContactsAdapter adapter;
    private View emptyView;
    /**
     * Next page to request, counted from 1; every reset sets it back to 1, and setData increments
     * it once per delivered page.
     */
    private int mPage = 1;
    /**
     * Rows requested per page, also used as the cutoff: a page shorter than this ends paging.
     */
    private int mSize = 20;
    /**
     * True when the pending result must replace the rows, false when it must be appended;
     * showResult, setData and showError all branch on it.
     */
    private boolean isRefresh = true;
    /**
     * Last search text, sent as keywordsExtend only when non-empty and kept across later refreshes
     * and events.
     */
    private String keywords;
    /**
     * Subsystem filter, set by event -1155 and cleared by event -888; when null, no systemCode is
     * sent.
     */
    private SubsystemBean subsystemBean;


    public static ContactsCarFragment newInstance() {
        Bundle args = new Bundle();
        ContactsCarFragment fragment = new ContactsCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.contacts_fragment_contact_car;
    }

    @Override
    public void doBusiness() {
        // Registration must stay paired with the unregister in onDestroy, or events keep reaching
        // a destroyed fragment.
        EventBusUtils.register(this);
        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {
            @Override
            public void getText(String text) {
                keywords = text;
                mPage = 1;
                isRefresh = true;
                if (adapter != null) {
                    // Load-more stays off until a refresh page reaches showResult, which turns it
                    // back on.
                    adapter.setEnableLoadMore(false);
                }
                // getDatas builds the same parameters as getData but calls the presenter's
                // getVehLists instead of getVehList.
                getDatas();
            }

            @Override
            public void getShowMode(boolean showMode) {
            }
        });
        //初始化Adapter
        initAdapter();
        //初始化Dialog
        initDialogPhone();
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        commonSearchView = (CommonSearchView) findViewById(R.id.commonSearchView);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void isStart() {
        // The first load uses the field defaults, page 1 with isRefresh true, so the result
        // replaces any rows.
        getData();
    }

    /**
     * Builds the page request from the shared state, for example page 2 with keywords "A" and no
     * subsystem gives {keywordsExtend: "A", isShowNoTerminal: true, current: 2, rowCount: 20}.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        if (subsystemBean != null) {
            params.put("systemCode", subsystemBean.getSubsystemCode());
        }
        if (!TextUtils.isEmpty(keywords)) {
            params.put("keywordsExtend", keywords);
        }
        params.put("isShowNoTerminal", true);
        params.put("current", mPage);
        params.put("rowCount", mSize);
        mPresenter.getVehList(params);
    }

    private void getDatas() {
        HashMap<String, Object> params = new HashMap<>();
        if (subsystemBean != null) {
            params.put("systemCode", subsystemBean.getSubsystemCode());
        }
        if (!TextUtils.isEmpty(keywords)) {
            params.put("keywordsExtend", keywords);
        }
        params.put("isShowNoTerminal", true);
        params.put("current", mPage);
        params.put("rowCount", mSize);
        mPresenter.getVehLists(params);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CarContactsAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Drops taps that NoDoubleClickUtils reports as repeated, so one row cannot open
                // the detail screen twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // When checkRoleCode("10002") returns true, the row tap does nothing.
                if (PermissionCodeUtils.checkRoleCode("10002")) {
                    return;
                }
                // The adapter's data holds CarInfoBean rows, so the position maps straight to the
                // tapped vehicle.
                CarInfoBean carInfoBean = (CarInfoBean) adapter.getData().get(position);
                ARouter.getInstance().build("/contacts/carDetailActivity")
                        .withInt("tag", 1)
                        .withString("vbiId", carInfoBean.getVbiId())
                        .navigation(requireActivity());
            }
        });
        adapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                CarInfoBean carInfoBean = (CarInfoBean) adapter.getData().get(position);
                // One driver with a number is dialed at once; several drivers, or one driver
                // without a number, go to the picker instead.
                if (CollectionUtils.isNotEmpty(carInfoBean.getDrivers())) {
                    if (carInfoBean.getDrivers().size() == 1 && !StringUtils.isEmpty(carInfoBean.getDrivers().get(0).getPhoneNum())) {
                        PhoneUtils.dial(carInfoBean.getDrivers().get(0).getPhoneNum());
                    } else {
                        // The picker gets its own list holding the bean's drivers rather than the
                        // bean's list object.
                        List<DriversBean> drivers = new ArrayList<>();
                        drivers.addAll(carInfoBean.getDrivers());
                        dialogPhone.setData(drivers);
                        dialogPhone.show();
                    }
                } else {
                    // A vehicle with no drivers falls through to the same role check as a row tap,
                    // then opens CarDetailActivity with the whole bean as well as its id.
                    if (PermissionCodeUtils.checkRoleCode("10002")) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag", 1);
                    bundle.putSerializable("carInfo", carInfoBean);
                    bundle.putString("vbiId", carInfoBean.getVbiId());
                    readyGo(CarDetailActivity.class, bundle);
                }

            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against the list's parent without attaching, so layout params resolve; the
        // adapter attaches it later through setEmptyView.
        emptyView = this.getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Tapping the empty view retries from the first page.
                mPage = 1;
                isRefresh = true;
                refresh();
            }
        });
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Appends instead of replacing; mPage already points past the last page received,
                // because setData advanced it.
                isRefresh = false;
                loadMore();
            }
        }, rvList);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                // Load-more is switched off during a pull-to-refresh so a scroll cannot request an
                // appended page mid-reset.
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
    }

    private void initDialogPhone() {
        dialogPhone = new MySelectDialog<>(getContext());
        //设置item点击回调
        dialogPhone.setOnItemClickListener(new MySelectDialog.OnItemClickListener<DriversBean>() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List<DriversBean> data, int position) {
                DriversBean driversBean = data.get(position);
                // A driver without a phone number is ignored instead of being dialed.
                if (StringUtils.isEmpty(driversBean.getPhoneNum())) {
                    return;
                }
                PhoneUtils.dial(driversBean.getPhoneNum());
            }
        });
    }

    private void refresh() {
        // A Handler built with no arguments posts to the calling thread's looper; the request goes
        // out 100 ms later with load-more disabled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.setEnableLoadMore(false);
                getData();
            }
        }, 100);
    }

    private void loadMore() {
        // Same 100 ms delay as refresh, but leaves load-more enabled so the adapter keeps its
        // loading state.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    /**
     * Counts every delivered page, even an empty one, then replaces or appends the rows. For
     * example, with mSize 20 a 20-row refresh sets mPage to 2 and calls loadMoreComplete, and a
     * later 7-row page is appended, sets mPage to 3 and calls loadMoreEnd(false).
     */
    private void setData(List list) {
        mPage++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread. Codes -1114, -888 and -1155 each reset paging and reload page 1;
     * only -888 and -1155 change the subsystem filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType eventType) {
        if (eventType == null) {
            return;
        }
        if (eventType.getEventCode() == -1114) {
            mPage = 1;
            isRefresh = true;
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            getData();
        }
        if (eventType.getEventCode() == -888) {
            subsystemBean = null;
            mPage = 1;
            isRefresh = true;
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            getData();
        }
        if (eventType.getEventCode() == -1155) {
            // The payload must be a SubsystemBean; ContactsFragment posts -1155 with the subsystem
            // picked in its popup.
            this.subsystemBean = (SubsystemBean) eventType.getAnyData();
            mPage = 1;
            isRefresh = true;
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            getData();
        }
    }

    @Override
    public IContactsContract.Presenter initPresenter() {
        return new ContactsPresenter();
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String type) {
        // 获取通讯录车辆
        if ("41".equals(type)) {
            // Unchecked cast: results tagged "41" are assumed to be lists of CarInfoBean, and
            // other tags are ignored.
            List<CarInfoBean> list = (List<CarInfoBean>) result;
            // A null or empty first page clears the rows and shows the empty view. A null or empty
            // later page goes through setData and only stops paging.
            if (isRefresh && (list == null || list.size() <= 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
                TextView tvInfo = emptyView.findViewById(R.id.tv_info);
                tvInfo.setText(getResources().getString(R.string.base_emptview_msg));
                TextView tvContent = emptyView.findViewById(R.id.tv_content);
                tvContent.setText(getResources().getString(R.string.base_emptview_msgs));
                ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
                ivEmpty.setImageResource(R.mipmap.base_empty_failure_ico2);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                // A refresh page with rows replaces the list, turns load-more back on and stops
                // the spinner; a load-more page only passes through setData.
                if (isRefresh) {
                    setData(list);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(list);
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Stops the spinner and marks a failed load-more so the adapter can offer a retry. When no
        // rows are shown, it swaps the empty view to the failure text.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptyView);
            TextView tvInfo = emptyView.findViewById(R.id.tv_info);
            tvInfo.setText(getResources().getString(R.string.base_emptview_failure));
            TextView tvContent = emptyView.findViewById(R.id.tv_content);
            tvContent.setText(getResources().getString(R.string.base_emptview_msgs));
            ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
            ivEmpty.setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void onWidgetClick(View v) {

    }
}
