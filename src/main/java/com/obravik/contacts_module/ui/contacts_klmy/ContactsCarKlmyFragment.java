/*
 * Shows a searchable, paged list of vehicles and lets the user open a vehicle's details or call
 * its drivers. Each load builds a request body from the current filters (keywords, selected
 * subsystem) and paging fields, then hands it to the presenter. Results come back through
 * showResult with tag "41" and are either shown as a fresh list, appended as a further page, or
 * replaced by the empty view. The paging state in mPage and isRefresh is shared by the search box,
 * pull-to-refresh, load-more, the empty view and event-bus handlers. Each of these resets or
 * advances that state before it requests.
 */
package com.obravik.contacts_module.ui.contacts_klmy;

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
import com.obravik.contacts_module.ui.contacts.presenter.IContactsContract;
import com.obravik.contacts_module.ui.contacts_klmy.presenter.ContactsKlmyPresenter;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.manage.CarInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆列表
 */
public class ContactsCarKlmyFragment extends BaseFragment<IContactsContract.Presenter> implements IContactsContract.View {

    /**
     * Bound in initView and null until then.
     */
    CommonSearchView commonSearchView;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page number to request. It is reset to 1 by every refresh path and advanced only by
     * setData.
     */
    private int mPage = 1;
    /**
     * Sent as rowCount, and also the threshold setData uses to decide that the last page has
     * arrived.
     */
    private int mSize = 20;
    /**
     * True means the next result replaces the list; false means it is appended. Only the load-more
     * listener sets it to false.
     */
    private boolean isRefresh = true;
    /**
     * Last search text. A null or empty value sends no keyword filter.
     */
    private String keywords;
    private CarContactsAdapter adapter;
    private View emptyView;
    /**
     * Subsystem filter. While null, no systemCode is sent. Event -1155 sets it and -888 clears it.
     */
    private SubsystemBean subsystemBean;

    /**
     * Lists a vehicle's drivers when a single tap cannot dial directly.
     */
    private MySelectDialog<DriversBean> dialogPhone;

    @Override
    public int bindLayout() {
        return R.layout.contacts_fragment_contact_car;
    }

    @Override
    public void doBusiness() {
        EventBusUtils.register(this);
        // A search restarts at page 1 and disables load-more while the first page reloads. The
        // null check is needed because initAdapter runs after this listener is installed. The
        // search path requests through getVehLists, while every other path uses getVehList.
        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {
            @Override
            public void getText(String text) {
                keywords = text;
                mPage = 1;
                isRefresh = true;
                if (adapter != null) {
                    adapter.setEnableLoadMore(false);
                }
                requestVehLists();

            }

            @Override
            public void getShowMode(boolean isShowMore) {

            }
        });

        // Creates the adapter and the shared emptyView, which showResult and showError both depend
        // on.
        initAdapter();
        initDialogPhone();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        commonSearchView = (CommonSearchView) findViewById(R.id.commonSearchView);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void isStart() {
        // Initial load of page 1 with the filters held at that moment.
        requestVehList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Handles event codes on the main thread. Code -1114 reloads; -888 drops the subsystem filter
     * and reloads; -1155 applies the subsystem carried in the event and reloads. Each code is
     * checked separately, and each one resets paging before it requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType type) {
        if (type == null) return;
        if (type.getEventCode() == -1114) {
            mPage = 1;
            isRefresh = true;
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            requestVehList();
        }
        if(type.getEventCode()==-888){
            subsystemBean=null;
            mPage = 1;
            isRefresh = true;
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            requestVehList();
        }
        if(type.getEventCode()== -1155){
            // The payload is cast unchecked, so a non-SubsystemBean payload throws
            // ClassCastException here.
            subsystemBean=(SubsystemBean)type.getAnyData();

            mPage = 1;
            isRefresh = true;
            if (adapter != null) {
                adapter.setEnableLoadMore(false);
            }
            requestVehList();
        }
    }

    /**
     * 获取车辆
     */
    private void requestVehList() {
        // Example: page 2, search "ab", no subsystem gives {keywordsExtend: "ab",
        // isShowNoTerminal: true, current: 2, rowCount: 20}.
        HashMap<String, Object> body = new HashMap<>();
        if(subsystemBean!=null) {
            body.put("systemCode", subsystemBean.getSubsystemCode());
        }

        if (!TextUtils.isEmpty(keywords)) {
            body.put("keywordsExtend", keywords);
        }

        body.put("isShowNoTerminal", true);
        body.put("current", mPage);
        body.put("rowCount", mSize);


        mPresenter.getVehList(body);
    }

    /**
     * 车辆数据
     */
    private void requestVehLists() {
        // Builds the same body as requestVehList; only the presenter method differs.
        HashMap<String, Object> body = new HashMap<>();
        if(subsystemBean!=null) {
            body.put("systemCode", subsystemBean.getSubsystemCode());
        }

        if (!TextUtils.isEmpty(keywords)) {
            body.put("keywordsExtend", keywords);
        }

        body.put("isShowNoTerminal", true);
        body.put("current", mPage);
        body.put("rowCount", mSize);

        mPresenter.getVehLists(body);
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public IContactsContract.Presenter initPresenter() {
        return new ContactsKlmyPresenter();
    }

    @Override
    public void showResult(Object t, String tag) {
        // Tag "41" results are a List<CarInfoBean>. A null or empty first page shows the empty view.
        // A null or empty later page still goes to setData so the load-more footer can end.
        if ("41".equals(tag)) {
            List<CarInfoBean> carList = (List<CarInfoBean>) t;
            if (!isRefresh || (carList != null && carList.size() > 0)) {
                if (isRefresh) {
                    setData(carList);
                    // Refresh paths turn load-more off before requesting, so it is turned back on
                    // once a non-empty first page has arrived.
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(carList);
                }
            } else {
                //显示空白页面
                mSwipeRefreshLayout.setRefreshing(false);
                // Clears rows left from the previous filter before the empty view is shown.
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
                ((TextView) emptyView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String tag) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed load-more marks the footer as failed. mPage was not advanced, so a retry asks
        // for the same page again.
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        // The failure view replaces the list only when no rows are held; after a failed refresh,
        // existing rows stay visible.
        if (adapter.getData().size() <= 0) {
            //显示空白页面
            adapter.setEmptyView(emptyView);
            ((TextView) emptyView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }


    private void initAdapter() {

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CarContactsAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The tap is ignored whenever checkRoleCode("10002") returns true.
                if (PermissionCodeUtils.checkRoleCode("10002")) return;
                // Opens the detail screen by route path, passing tag 1 and the vehicle id.
                CarInfoBean bean = (CarInfoBean) adapter.getData().get(position);
                ARouter.getInstance()
                        .build("/contacts/carDetailActivity")
                        .withInt("tag", 1)
                        .withString("vbiId", bean.getVbiId())
                        .navigation(requireActivity());
            }
        });
        adapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                CarInfoBean bean = (CarInfoBean) adapter.getData().get(position);
                // One driver with a number is dialed at once. Several drivers, or a single driver
                // without a number, open the picker instead. For example, drivers [A without
                // number] shows a dialog, where tapping A does nothing.
                if (CollectionUtils.isNotEmpty(bean.getDrivers())) { //有联系人
                    if (bean.getDrivers().size() == 1 && !StringUtils.isEmpty(bean.getDrivers().get(0).getPhoneNum())) {
                        PhoneUtils.dial(bean.getDrivers().get(0).getPhoneNum());
                    } else {
                        List<DriversBean> list = new ArrayList<>();
                        list.addAll(bean.getDrivers());
                        dialogPhone.setData(list);
                        dialogPhone.show();
                    }
                } else {
                    // A vehicle with no drivers opens its detail screen directly, passing the
                    // whole bean under the same role check as a row tap.
                    if (PermissionCodeUtils.checkRoleCode("10002")) return;
                    Bundle data = new Bundle();
                    data.putInt("tag", 1);
                    data.putSerializable("carInfo", bean);
                    data.putString("vbiId", bean.getVbiId());
                    readyGo(CarDetailActivity.class, data);
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against the list's parent for layout params, but not attached, so the adapter
        // can host it as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        // Tapping the empty view retries from page 1.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                mPage = 1;
                isRefresh = true;
                refresh();
            }
        });
        // mPage already holds the next page number, because setData advanced it after the previous
        // page.
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                loadMore();
            }
        }, rvList);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
    }

    /**
     * Advances mPage on every result, including an empty one. A page shorter than mSize ends
     * load-more. Example with mSize 20: a refresh returns 20 rows, so the list is replaced,
     * loadMoreComplete is called and mPage becomes 2. Load-more then returns 7 rows, so they are
     * appended, loadMoreEnd(false) is called and mPage becomes 3.
     */
    private void setData(List data) {
        mPage++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else if (size > 0) {
            adapter.addData(data);
        }
        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Requests the next page after a 100 ms delay on the calling thread's looper.
     */
    private void loadMore() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                requestVehList();
            }
        }, 100);
    }

    /**
     * Disables load-more again just before the delayed page-1 request.
     */
    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                adapter.setEnableLoadMore(false);
                requestVehList();
            }
        }, 100);
    }

    private void initDialogPhone() {
        dialogPhone = new MySelectDialog<>(getContext());
        // Dials the tapped driver, skipping drivers that have no number.
        dialogPhone.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                DriversBean bean = (DriversBean) data.get(position);
                if (StringUtils.isEmpty(bean.getPhoneNum())) return;
                PhoneUtils.dial(bean.getPhoneNum());
            }
        });
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static ContactsCarKlmyFragment newInstance() {

        Bundle args = new Bundle();

        ContactsCarKlmyFragment fragment = new ContactsCarKlmyFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
