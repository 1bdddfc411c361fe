/*
 * Shows one tab's paged list of maintenance orders and runs its search, filters, status picker and
 * withdraw or discard actions through a presenter. Every load goes through getMaintainList, which
 * builds a query from the shared fields mPage, mSize, keyWords, shopList, the date pair and the
 * tab position, turns it into JSON and hands it to the presenter; replies come back through
 * showResult or showError. Each caller sets isRefresh just before a request, and that flag decides
 * whether the returned rows replace the list or are appended. doBusiness uses the views bound in
 * initData, so it must run after it. A successful withdraw or discard posts event -1152, which
 * onRefresh answers by reloading page one.
 */
package com.obravik.home_module.ui.maintenance.fragment;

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
import com.alibaba.fastjson.JSON;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.popupwindow.CustomToDoPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.adapters.MaintenanceListAdapter;
import com.obravik.home_module.ui.maintenance.dialog.WorkOrderStatusDialog;
import com.obravik.home_module.ui.maintenance.fragment.main.MaintenanceOrderFragment;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.MaintainListBean;
import com.obravik.network_library.model.OrderQueryBean;
import com.obravik.network_library.model.maintain.WithDrawMaintainApplyBean;
import com.obravik.network_library.model.manage.ManufactorListBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class MaintenanceListFragment extends BaseFragment<IMaintenanceContract.Presenter> implements IMaintenanceContract.View {
    private String TAG = MaintenanceListFragment.class.getSimpleName();
    /**
     * 1-based page number sent to the server; reset to 1 on every reload and advanced only by
     * loadMore.
     */
    private int mPage = 1;
    /**
     * Sent as the page limit and also used in setData as the threshold: a page with fewer than 20
     * rows stops further loading.
     */
    private int mSize = 20;
    /**
     * True when the pending request reloads from page 1, so its rows replace the list; false for a
     * load-more whose rows are appended.
     */
    private boolean isRefresh = true;
    private MaintenanceListAdapter adapter;
    private View emptView;
    private WorkOrderStatusDialog dialogScreen;
    /**
     * Rebuilt from scratch on every getMaintainList call, so no criterion from an earlier query
     * carries over.
     */
    OrderQueryBean bean;
    CommonSearchBar commonSearchBar;//搜索框
    FilterLayout filterLayout;//筛选
    TextView tvScreen;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView rvList;
    /**
     * Tab index from the arguments. It picks the status code in getMaintainList, and the value 5
     * switches the screen to the status dialog instead of the filter popup.
     */
    private int position;//从fragment传递过来的参数

    /**
     * Built only after the manufacturer list first arrives; whether it exists tells filterOnClick
     * if that list still has to be fetched.
     */
    private CustomToDoPullDownPopWindow customToDoPullDownPopWindow;
    private String keyWords;//搜索关键字
    private String startDate;
    private String endDate;
    /**
     * Manufacturer ids chosen in the filter; rebuilt in calculateFilterList and sent only when it
     * has entries.
     */
    private List<String> shopList = new ArrayList<>();

    /**
     * The tab index is stored in the arguments bundle so it is restored with the fragment;
     * initData reads it back, and the field stays 0 if the arguments are missing.
     */
    public static MaintenanceListFragment getInstance(int position) {
        MaintenanceListFragment fragment = new MaintenanceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_maintenance_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void doBusiness() {
        // Registered here and unregistered in onDestroy, so the -1152 reload event reaches this
        // fragment from setup until it is destroyed.
        EventBusUtils.register(this);
        initAdapter();
        initRefresh();
        initScreenDialog();
        // A tap on a chip in filterLayout reports the filters that remain. They are pushed back
        // into the popup, if it exists, so both views agree, and are then applied, which triggers
        // a reload.
        filterLayout.setFilterLayoutItemClickListener(filterList -> {
            if (customToDoPullDownPopWindow != null) {
                customToDoPullDownPopWindow.notifyAdapterData(filterList);
            }
            calculateFilterList(filterList);
        });
    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(getContext());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        commonSearchBar = findViewById(R.id.commonSearchBar);
        filterLayout = findViewById(R.id.filterLayout);
        tvScreen = findViewById(R.id.tv_screen);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        rvList = findViewById(R.id.rv_list);
        tvScreen.setOnClickListener(v -> {
            onSearch();
        });
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
        // Tab 5 uses the status picker opened from tvScreen; every other tab uses the search bar's
        // filter button instead.
        tvScreen.setVisibility(position == 5 ? View.VISIBLE : View.GONE);
        commonSearchBar.setShowFilter(position != 5);
        configSearch();
    }

    @Override
    public void isStart() {
        // Only the instance whose position matches the parent's current item requests data; the
        // other tab instances skip the call here.
        if (getParentFragment() instanceof MaintenanceOrderFragment) {
            int currentItem = ((MaintenanceOrderFragment) getParentFragment()).getCurrentItem();
            if (position == currentItem) {
                //请求维修单列表
                getMaintainList(0);
            }
        }
    }

    /**
     * 获取数据初始化适配器
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new MaintenanceListAdapter();
        rvList.setAdapter(adapter);
        // The lambda's position is the row index and hides the tab field. The applicant's own
        // orders with approval status "11" or "13" open the apply screen, and every other row
        // opens the detail screen; both get the row id as ordId.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                MaintainListBean.RowsBean rowsBean = this.adapter.getData().get(position);
                if (rowsBean != null && rowsBean.isApplyUser() && (TextUtils.equals(rowsBean.getApprovalStatus(), "11") || TextUtils.equals(rowsBean.getApprovalStatus(), "13"))) {
                    ARouter.getInstance().build("/home/maintenanceApplyActivity").withString("ordId", rowsBean.getId()).navigation(requireActivity());
                } else {
                    ARouter.getInstance().build("/home/maintenanceOrderDetailActivity").withString("ordId", rowsBean.getId()).navigation(requireActivity());
                }
            }
        });

        // Only taps on the ll_maint_type child act. For a row whose user is the applicant or which
        // is flagged by isAbandon, status "1" offers withdraw, "11" or "13" offer discard, and
        // other statuses do nothing. The request body wraps just the row id as JSON under
        // maintainParam.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (view.getId() == R.id.ll_maint_type) {
                    //点击撤回按钮
                    MLog.e(TAG, "===点击了撤回按钮===");
                    MaintainListBean.RowsBean rowsBean = this.adapter.getItem(position);
                    if (rowsBean != null && (rowsBean.isApplyUser() || rowsBean.isAbandon())) {
                        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
                        Map<String, Object> mapData = new HashMap<>();
                        mapData.put("id", rowsBean.getId());
                        httpParams.put("maintainParam", JSON.toJSONString(mapData));
                        if (TextUtils.equals(rowsBean.getApprovalStatus(), "1")) {
                            showWithDrawMaintainApplyDialog(httpParams);
                        } else if (TextUtils.equals(rowsBean.getApprovalStatus(), "11")) {
                            showDeleteMaintainApply(httpParams);
                        } else if (TextUtils.equals(rowsBean.getApprovalStatus(), "13")) {
                            showDeleteMaintainApply(httpParams);
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化刷新数据
     */
    private void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated once against the list's parent without being attached, then reused as the
        // adapter's empty view for both the no-data and the failure states; tapping it triggers a
        // refresh.
        emptView = getLayoutInflater().inflate(
                R.layout.common_view_empty_for_aty,
                (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                refresh();
            }
        });
        //下拉刷新，上拉加载
        adapter.setOnLoadMoreListener(this::loadMore, rvList);
        // Pull-to-refresh and load-more both end in getMaintainList(0), each after a 100 ms delay.
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);

    }

    /**
     * 初始化Dialog
     */
    private void initScreenDialog() {
        dialogScreen = new WorkOrderStatusDialog(getContext());
        // The chosen label is written into tvScreen, where getMaintainList reads it back for tab
        // 5; the list then reloads from page 1.
        dialogScreen.setOnClickListener((experience, pos) -> {
            tvScreen.setText(experience);
            if (getParentFragment() != null) {
                ((MaintenanceOrderFragment) getParentFragment()).getTabCount();
            }
            //请求网络数据  experience为选择的条件
            mPage = 1;
            isRefresh = true;
            getMaintainList(0);
        });
    }

    /**
     * 上拉加载
     */
    private void loadMore() {
        // The page is advanced before the request is sent, and isRefresh false makes the reply
        // append to the list.
        mPage++;
        isRefresh = false;
        new Handler().postDelayed(() -> getMaintainList(0), 100);
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        mPage = 1;
        isRefresh = true;
        // Load-more is switched off for the reload, so reaching the bottom can't start a request
        // for a later page while page 1 is still pending.
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(() -> {
            //请求网络数据
            if (getParentFragment() != null) {
                ((MaintenanceOrderFragment) getParentFragment()).getTabCount();
            }
            getMaintainList(0);
        }, 100);
    }

    /**
     * 设置列表数据
     */
    private void setData(List data) {
        // A null list counts as zero rows. For example, a refresh that returns 20 rows replaces
        // the list and keeps paging open with loadMoreComplete; a refresh with 7 rows replaces it
        // and calls loadMoreEnd(true).
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.addData(data);
        }
        // A page shorter than mSize means the server has nothing more. For example, 7 rows
        // returned for page 3 are appended and then loadMoreEnd(false) is called.
        if (size < mSize) {
            //没有更多数据
            adapter.loadMoreEnd(isRefresh);
        } else {
            //显示加载更多
            adapter.loadMoreComplete();
        }
    }

    /**
     * 用户点击筛选时调用此方法
     * 弹出工单状态选择框
     */
    public void onSearch() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The dialog is normally built in doBusiness; this branch builds it if the method is
        // called before that.
        if (dialogScreen == null) {
            initScreenDialog();
        }
        dialogScreen.show();
    }

    /**
     * 接收通知刷新事件
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType anyEventType) {
        // Only event code -1152 is handled, the code this class posts after a withdraw or discard
        // succeeds; any other event is ignored.
        if (anyEventType.getEventCode() == -1152) {
            MLog.e(TAG, "===接收事件===");
            mPage = 1;
            isRefresh = true;
            getMaintainList(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }


    /**
     * 请求维修单列表
     *
     * @param type 0-调用getMaintainList  1-调用getMaintainLists
     */
    public void getMaintainList(int type) {
        // Optional criteria are added only when set: the keyword when it is non-empty,
        // manufacturers when the list has entries, and dates only when both ends are present, so a
        // half-filled range is dropped.
        bean = new OrderQueryBean();
        bean.setLimit(mSize + "");
        bean.setPage(mPage + "");
        if (!TextUtils.isEmpty(keyWords)) {
            bean.setKeyWord(keyWords);
        }
        if (CollectionUtils.isNotEmpty(shopList)) {
            bean.setManufactorList(shopList);
        }
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            bean.setOrderCreateTime(startDate);
            bean.setOrderCreateEndTime(endDate);
        }
        // Tabs 0 to 4, 6 and 7 each send a fixed status code; any other position sends none.
        if (position == 0) {
            bean.setTaskStatus("3");
        } else if (position == 1) {
            bean.setTaskStatus("5");
        } else if (position == 2) {
            bean.setTaskStatus("9");//待接车
        } else if (position == 3) {
            bean.setTaskStatus("1");
        } else if (position == 4) {
            bean.setTaskStatus("11");
        } else if (position == 5) {//按筛选的状态查询
            // Tab 5 maps the label shown in tvScreen to a code; the first label sends an empty
            // status, and a label that matches no branch leaves the status unset.
            String conditions = tvScreen.getText().toString();
            if (conditions.equals("全部")) {
                bean.setTaskStatus("");
            } else if (conditions.equals("待提交")) {
                bean.setTaskStatus("11");
            } else if (conditions.equals("待开单")) {
                bean.setTaskStatus("1");
            } else if (conditions.equals("待提交(维修厂)")) {
                bean.setTaskStatus("2");
            } else if (conditions.equals("待审核")) {
                bean.setTaskStatus("3");
            } else if (conditions.equals("维修中")) {
                bean.setTaskStatus("4");
            } else if (conditions.equals("待总检")) {
                bean.setTaskStatus("5");
            } else if (conditions.equals("已驳回")) {
                bean.setTaskStatus("6");
            } else if (conditions.equals("已废弃")) {
                bean.setTaskStatus("8");
            } else if (conditions.equals("待接车")) {
                bean.setTaskStatus("9");
            } else if (conditions.equals("已完成")) {
                bean.setTaskStatus("10");
            }
        } else if (position == 6) {
            bean.setTaskStatus("12");
        } else if (position == 7) {
            bean.setTaskStatus("13");
        }
        HttpParams httpParams = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        httpParams.put("maintainParam", JSON.toJSONString(bean));
        // Type 0 and type 1 choose between the two presenter list calls; any other type, or a null
        // presenter, builds the query but sends nothing.
        if (mPresenter != null) {
            if (type == 0) {
                mPresenter.getMaintainList(httpParams);
            } else if (type == 1) {
                mPresenter.getMaintainLists(httpParams);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // The spinner is stopped first so that a failed pull-to-refresh does not keep spinning;
        // the shared empty view is then switched to its failure texts and icon.
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed load-more gives its page back, so a retry asks for the same page again.
        if (!isRefresh && adapter.isLoading()) {
            mPage--;
            adapter.loadMoreFail();
        }
        adapter.setEmptyView(emptView);
        ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
        ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
        ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
    }

    @Override
    public void showResult(Object data) {
    }

    @Override
    public void showResult(Object data, String code) {
        // The code string tags which presenter call the data belongs to.
        if (code.equals("codeMaintainList")) {
            MaintainListBean listBean = (MaintainListBean) data;
            // On a refresh, a missing or empty page clears the list and shows the no-data empty
            // view; on a load-more it only closes paging and keeps the rows already shown.
            if (listBean == null || CollectionUtils.isEmpty(listBean.getRows())) {
                if (isRefresh) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                } else {
                    adapter.loadMoreEnd(false);
                }
                return;
            }
            setData(listBean.getRows());
        } else if ((TextUtils.equals(code, "withDrawMaintainApply") || TextUtils.equals(code, "deleteMaintainApply")) && data instanceof WithDrawMaintainApplyBean) {
            MLog.e(TAG, "===发送事件===");
            EventBusUtils.post(-1152, "");
        } else if (TextUtils.equals(code, "getManufactorList") && data instanceof ManufactorListBean) {
            ManufactorListBean manufactorListBean = ((ManufactorListBean) data);
            processingList(manufactorListBean.getRows());
        }
    }

    /**
     * 配置搜索监听
     */
    private void configSearch() {
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The first tap fetches the manufacturers, and processingList then shows the
                // popup; later taps reuse the popup built at that time.
                if (customToDoPullDownPopWindow == null) {
                    mPresenter.getManufactorList("getManufactorList");
                } else {
                    showPopWindow();
                }
            }

            @Override
            public void getSearchStr(String s) {
                // A new search reloads from page 1 through getMaintainLists (type 1), keeping the
                // current manufacturer and date filters.
                keyWords = s;
                mPage = 1;
                isRefresh = true;
                getMaintainList(1);
            }
        });
    }

    /**
     * 对筛选条件进行处理
     */
    private void calculateFilterList(List<FilterBean> filterList) {
        // The red dot on the filter button shows whenever any filter remains.
        commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(filterList));
        // Dates and manufacturers are cleared first so that criteria removed from the list stop
        // applying; if several time entries are present, the last one wins.
        startDate = null;
        endDate = null;
        shopList.clear();
        if (CollectionUtils.isNotEmpty(filterList)) {
            for (FilterBean filterBean :
                    filterList) {
                if (TextUtils.equals(filterBean.getType(), "time_year_month_day")) {
                    startDate = filterBean.getObjStr1();
                    endDate = filterBean.getObjStr2();
                } else if (TextUtils.equals(filterBean.getType(), "one")) {
                    shopList.add(filterBean.getServiceType());
                }
            }
        }
        // Every filter change reloads from page 1 after the usual 100 ms delay.
        refresh();
    }

    //展示pop
    private void showPopWindow() {
        if (customToDoPullDownPopWindow != null) {
            customToDoPullDownPopWindow.show(commonSearchBar);
        }
    }

    //处理列表
    private void processingList(List<ManufactorListBean.RowsBean> list) {
        List<FilterTitleBean> filterTitleBeans = new ArrayList<>();
        // With no manufacturers a toast is shown, but the popup is still built with only the
        // time-range section.
        if (CollectionUtils.isEmpty(list)) {
            ToastUtils.show("未查询到维修厂");
        } else {
            FilterTitleBean filterTitleBean = new FilterTitleBean();
            filterTitleBean.setMulSelect(true);
            filterTitleBean.setTitle("选择维修厂 (可多选)");
            List<FilterBean> filterBeans = new ArrayList<>();
            for (ManufactorListBean.RowsBean rowsBean :
                    list) {
                filterBeans.add(new FilterBean(rowsBean.getName(), rowsBean.getId(), "one"));
            }
            filterTitleBean.setFilterBeanList(filterBeans);
            filterTitleBeans.add(filterTitleBean);
        }
        FilterTitleBean filterTitleBean2 = new FilterTitleBean();
        filterTitleBean2.setType("time_year_month_day");
        filterTitleBean2.setTitle("选择时间范围");
        List<FilterBean> filterBeans2 = new ArrayList<>();
        filterBeans2.add(new FilterBean("", "", filterTitleBean2.getType()));
        filterTitleBean2.setFilterBeanList(filterBeans2);
        filterTitleBeans.add(filterTitleBean2);

        // The popup is built only once; a later manufacturer reply leaves it unchanged and just
        // shows it again.
        if (customToDoPullDownPopWindow == null) {
            customToDoPullDownPopWindow = new CustomToDoPullDownPopWindow(requireActivity(), filterTitleBeans); //初始化PopWindow,并传入筛选条件
            customToDoPullDownPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack<FilterBean>() {
                @Override
                public void getFilterList(List<FilterBean> list) {
                    // Applying in the popup copies the choice into filterLayout's chips and then
                    // applies it, the same path that a chip tap takes.
                    filterLayout.setList(list);
                    calculateFilterList(list);
                }
            });
        }
        showPopWindow();
    }

    private void showDeleteMaintainApply(HttpParams params) {
        // No dialog is shown when the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        PubDialog pubDialog = new PubDialog(getActivity());
        pubDialog.setTitle("温馨提示")
                .setMessage("是否废弃申请?")
                .setConfirm("是")
                .setCancel("否")
                .setConfirmCallback(() -> {
                    //联网请求
                    pubDialog.dismiss();
                    // The dialog is dismissed before the request; the result comes back through
                    // showResult under the deleteMaintainApply tag.
                    mPresenter.deleteMaintainApply(params, "deleteMaintainApply");
                }).setCancelCallback(pubDialog::dismiss);
        pubDialog.show();
    }


    //展示撤回申请Dialog
    private void showWithDrawMaintainApplyDialog(HttpParams params) {
        if (getActivity() == null) {
            return;
        }
        PubDialog pubDialog = new PubDialog(getActivity());
        pubDialog.setTitle("温馨提示")
                .setMessage("是否撤回申请?")
                .setConfirm("是")
                .setCancel("否")
                .setConfirmCallback(() -> {
                    //联网请求
                    pubDialog.dismiss();
                    // The dialog is dismissed before the request; the result comes back through
                    // showResult under the withDrawMaintainApply tag, which then triggers a
                    // reload.
                    mPresenter.withDrawMaintainApply(params, "withDrawMaintainApply");
                }).setCancelCallback(pubDialog::dismiss);
        pubDialog.show();
    }
}
