/*
 * Shows per-vehicle fuel statistics for one month as a paged list, with totals for fuel cost,
 * discounted cost and volume above it. Every query change (month picker, search bar, sort popup,
 * filter popup, pull-to-refresh, EventBus event) does the same reset: mPage back to 1, isRefresh
 * true, load-more off. It then calls getListData, which sends the query to the presenter. The
 * presenter answers through showResult with the "codeVehOilStatisticsBill" tag, or through
 * showError. setData then replaces or appends the rows and moves mPage on. So mPage, isRefresh and
 * sortType are state shared by every trigger and by the response handlers.
 */
package com.obravik.home_module.ui.refuel.view;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.popwindow.PopUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindows;
import com.obravik.common_library.widgets.watermark.NewWaterMarkDrawable;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.adapter.OilRecordAdapter;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilKlmyPresenter;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.home_module.ui.refuel.view.manage.AddOilManageActivity4;
import com.obravik.home_module.ui.refuel.view.manage.OilSelectCarListActivity;
import com.obravik.network_library.model.OilSelectTypeBean;
import com.obravik.network_library.model.OilStatisticsBillBean;
import com.obravik.permission.PermissionUtil;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Registered under this ARouter path, so other modules open the screen by path; its "showAdd"
 * extra is filled by the generated injector.
 */
@Route(path = "/home/oilManageActivity")
public class OilManageActivity
        extends BaseMvpActivity<IOilContract.Presenter>
        implements IOilContract.View {
    View waterMark;
    EditText etInput;
    CustomMonthsView customMonth;

    /**
     * Month being queried in "yyyy-MM" form. It is sent as searchMonth and passed on as
     * searchEndMonth when a vehicle row is opened.
     */
    private String searchTime = "";
    private String minYear = "2000";
    private String minMonth = "01";

    private int year;
    private int month;

    TextView totalOilAddVolumeTextView;//总加油量
    TextView filterTextView;
    TextView tvTotalOilAddCost;//总加油金额
    TextView tvTotalOilCostDiscount;
    TextView tvSortType;//排序方式
    RecyclerView rvList;
    LinearLayout linOilSort;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private OilRecordAdapter adapter;
    private View emptView;

    /**
     * Next page to request. It is reset to 1 by every new query and incremented by setData after
     * each response that reaches it.
     */
    private int mPage = 1;
    /**
     * Page size sent as rowCount. setData also treats any page shorter than this as the last one.
     */
    private int mSize = 20;
    /**
     * Empty string means default order. Otherwise it holds the chosen option's index as text, "1"
     * to "6", in the same order as the option lists built in popupWindow and filterOnClick.
     */
    private String sortType = "";

    /**
     * True when the next response should replace the list, false when it should be appended; only
     * loadMore sets it to false.
     */
    private boolean isRefresh = true;

    private List<FilterBean> filterBeans;
    private FilterLayout filterLayout;
    private String keyWords = "";
    private CommonSearchBar commonSearchBar;

    /**
     * The presenter type depends on the stored login info's isKlmyDszFlag. Both implement
     * IOilContract.Presenter, so the rest of the screen calls them the same way.
     */
    @Override
    public IOilContract.Presenter initPresenter() {
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new OilKlmyPresenter(this);
        }
        return new OilPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_manage;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Also binds imgClose and bottomLinearLayout, which are declared further down;
     * initEventAndData reads bottomLinearLayout, so this must run first.
     */
    private void initViews() {
        waterMark = findViewById(R.id.view_mark);
        etInput = (EditText) findViewById(R.id.et_input);
        customMonth = (CustomMonthsView) findViewById(R.id.custom_month);
        totalOilAddVolumeTextView = (TextView) findViewById(R.id.totalOilAddVolumeTextView);
        filterTextView = (TextView) findViewById(R.id.filterTextView);
        tvTotalOilAddCost = (TextView) findViewById(R.id.tv_totalOilAddCost);
        tvTotalOilCostDiscount = (TextView) findViewById(R.id.tv_totalOilCostDiscount);
        tvSortType = (TextView) findViewById(R.id.tv_sortType);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        linOilSort = (LinearLayout) findViewById(R.id.lin_oil_sort);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        imgClose = (ImageView) findViewById(R.id.img_close);
        bottomLinearLayout = (LinearLayout) findViewById(R.id.bottomLinearLayout);
        imgClose.setOnClickListener(v -> onViewClicked());
        findViewById(R.id.lin_sort).setOnClickListener(v -> onLinSort());
        findViewById(R.id.btn_add_oil).setOnClickListener(v -> onAddOil());
    }

    @Override
    public void initEventAndData() {
        // Must come before the bottom bar check at the end of this method, because that check
        // reads showAdd, which this injection fills.
        ARouter.getInstance().inject(this);
        initViews();

        commonSearchBar = (CommonSearchBar) findViewById(R.id.commonSearchBar);
        commonSearchBar.setRedImageViewVisibility(true);
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                //显示组织机构的popwindow
                if (commonPullDownMultPopWindow == null) {
                    // The popup is built on the first tap only and reused afterwards. Each
                    // option's id is "" for the first entry and its index otherwise, e.g. the
                    // fourth entry gets "3", which matches the sortType encoding.
                    listAssist = new ArrayList<>();
                    listAssist.add("默认排序");
                    listAssist.add("加油总金额从大到小");
                    listAssist.add("加油总金额从小到大");
                    listAssist.add("平均油耗从大到小");
                    listAssist.add("平均油耗从小到大");
                    listAssist.add("有效里程从大到小");
                    listAssist.add("有效里程从小到大");

                    List<OilSelectTypeBean> oilSelectTypeBeans = new ArrayList<>();
                    for (int o = 0; o < listAssist.size(); o++) {
                        OilSelectTypeBean oilSelectTypeBean = new OilSelectTypeBean();
                        if (o == 0) {
                            oilSelectTypeBean.setId("");
                            oilSelectTypeBean.setName(listAssist.get(o));
                            oilSelectTypeBeans.add(oilSelectTypeBean);
                        } else {
                            oilSelectTypeBean.setId(o + "");
                            oilSelectTypeBean.setName(listAssist.get(o));
                            oilSelectTypeBeans.add(oilSelectTypeBean);
                        }
                    }
                    registerOrgList(oilSelectTypeBeans);
                } else {
                    // Later taps reshow the same window, so its checked item is whatever it was
                    // when the window was built.
                    commonPullDownMultPopWindow.show(commonSearchBar);
                }
            }

            @Override
            public void getDate(String date) {
                // A date chosen in the search bar replaces the month and restarts from page 1.
                searchTime = date;
                mPage = 1;
                isRefresh = true;
                // Load-more stays off while page 1 is being fetched; showResult turns it back on
                // after a non-empty first page.
                adapter.setEnableLoadMore(false);
                getListData();
            }

            @Override
            public void getSearchStr(String searchStr) {
                keyWords = searchStr;
                mPage = 1;
                isRefresh = true;
                adapter.setEnableLoadMore(false);
                // Keyword searches go through getListDatas, which calls vehOilStatisticsBills
                // rather than vehOilStatisticsBill.
                getListDatas();
            }
        });

        filterTextView.setText("默认排序");
        sortType = "";
        // year and month hold the current date as numbers, e.g. a "MM" of "07" becomes 7.
        year = getIntDate("yyyy");
        month = getIntDate("MM");
        // The first query defaults to the current month.
        searchTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM"));
        customMonth.setActivity(this);
        customMonth.setOnMonthClickListener(new CustomMonthsView.OnMonthClickListener() {
            @Override
            public void onClick(String formatDate) {
                searchTime = formatDate;
                mPage = 1;
                isRefresh = true;
                adapter.setEnableLoadMore(false);
                getListData();
            }
        });
        NewWaterMarkDrawable waterMarkDrawable = new NewWaterMarkDrawable();
        // The watermark drawable is drawn as the background of the view_mark view.
        waterMark.setBackground(waterMarkDrawable);

        // Builds the sort popup up front, so onLinSort can show it without a null check.
        popupWindow();


        // The add-fuel bar is hidden only when showAdd is exactly "0"; null, empty or any other
        // value leaves it visible.
        bottomLinearLayout.setVisibility(
                !TextUtils.isEmpty(showAdd) && TextUtils.equals(showAdd, "0") ? View.GONE : View.VISIBLE
        );
    }

    @Override
    public void isStart() {
        // Registration here is paired with the unregister in onDestroy. initAdapter must run
        // before initRefresh, which attaches listeners to the adapter; the first page is then
        // requested.
        EventBusUtils.register(this);
        initAdapter();
        initRefresh();
        getListData();
    }

    /**
     * Formats the current time with the given pattern and parses it as an int, e.g. "yyyy" yields
     * the four-digit year.
     */
    private int getIntDate(String str) {
        String date = new SimpleDateFormat(str).format(new Date());
        return Integer.parseInt(date);
    }


    @Override
    public void showResult(Object result) {
    }

    /**
     * Only the "codeVehOilStatisticsBill" tag is handled. The totals are rewritten on every page
     * from getOilFeeObj, showing "¥0" or "0L" when a value is empty.
     */
    @Override
    public void showResult(Object result, String TAG) {
        if ("codeVehOilStatisticsBill".equals(TAG)) {
            OilStatisticsBillBean oilStatisticsBillBean = (OilStatisticsBillBean) result;
            List<OilStatisticsBillBean.VehOilListBean> vehOilList = oilStatisticsBillBean.getVehOilList();
            tvTotalOilAddCost.setText(ObjectUtils.isEmpty(oilStatisticsBillBean.getOilFeeObj().getTotalOilAddCost()) ? "¥0" : "¥" + oilStatisticsBillBean.getOilFeeObj().getTotalOilAddCost());
            tvTotalOilCostDiscount.setText(!ObjectUtils.isEmpty(oilStatisticsBillBean.getOilFeeObj().getTotalOilCostDiscount()) ? "¥" + oilStatisticsBillBean.getOilFeeObj().getTotalOilCostDiscount() : "¥0");
            totalOilAddVolumeTextView.setText(StrUtil.getDefaultValue(oilStatisticsBillBean.getOilFeeObj().getTotalOilAddVolume(), "0") + "L");
            if (isRefresh) {
                // An empty first page clears the list and shows the "no data" empty view. It
                // returns before setData, so mPage stays 1 and load-more stays off.
                if (vehOilList == null || vehOilList.size() == 0) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptView);
                    ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // setData must run before load-more is re-enabled and before the scroll,
                    // because both depend on the new data.
                    setData(vehOilList);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (adapter.getData().size() != 0)
                        rvList.smoothScrollToPosition(0);
                }
            } else {
                // Load-more responses always go to setData; a null or empty list there ends
                // paging.
                setData(vehOilList);
            }
        }
    }


    @Override
    public void showError(String msg) {
        // Clears the spinner on any failure. A failed load-more is reported to the adapter so it
        // can be retried. Because mPage was not advanced, the retry asks for the same page.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        // The failure empty view is set only when nothing is listed yet; otherwise the rows
        // already shown stay as they are.
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info))
                    .setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content))
                    .setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty))
                    .setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    /**
     * Builds the query from the shared state: keywords, a fixed isShowNoTerminal of true, month,
     * page, page size and sort. The reply arrives later in showResult or showError.
     */
    private void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keywords", keyWords);
        map.put("isShowNoTerminal", true);
        map.put("searchMonth", searchTime);
        map.put("current", mPage);
        map.put("rowCount", mSize);
        map.put("sortType", sortType);
        mPresenter.vehOilStatisticsBill(map);
    }

    /**
     * Sends the same parameters as getListData, but through the presenter's vehOilStatisticsBills
     * method.
     */
    private void getListDatas() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keywords", keyWords);
        map.put("isShowNoTerminal", true);
        map.put("searchMonth", searchTime);
        map.put("current", mPage);
        map.put("rowCount", mSize);
        map.put("sortType", sortType);
        mPresenter.vehOilStatisticsBills(map);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OilRecordAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so the detail screen is not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                OilStatisticsBillBean.VehOilListBean item = (OilStatisticsBillBean.VehOilListBean) adapter.getData().get(position);
                if (item == null) {
                    ToastUtils.show("数据转化失败!");
                    return;
                }
                // Opens the single-vehicle screen with the row's vehicle fields and the month
                // currently being viewed.
                ARouter.getInstance()
                        .build("/home/oilSingleCarListActivity")
                        .withString("vbiId", item.getVbiId())
                        .withString("plate", item.getVehLicense())
                        .withString("carNo", item.getProjectInnerNo())
                        .withString("carType", item.getVehClassName())
                        .withString("carNumber", item.getVtiName())
                        .withString("searchEndMonth", searchTime)
                        .withString("indicatorOil", item.getIndicatorOil())
                        .withString("oilAddCount", item.getOilAddCount())
                        .navigation(OilManageActivity.this);
            }
        });
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated with the list's parent only for layout params and not attached; the adapter
        // shows it when it is set as the empty view. Tapping it reloads page 1.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            refresh();
        });
        // Binding to rvList lets the adapter fire the load-more request when the list is scrolled
        // to its end.
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvList);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Requests the page mPage already points to, since setData advanced it after the previous
     * page. The request is posted 100 ms later on the current thread's looper.
     */
    private void loadMore() {
        isRefresh = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getListData();
            }
        }, 100);
    }

    ImageView imgClose;

    LinearLayout bottomLinearLayout;

    @Autowired(name = "showAdd")
    public String showAdd;

    private PopUtils<String> popAssist;
    private List<String> listAssist;

    private void popupWindow() {
        listAssist = new ArrayList<>();
        listAssist.add("默认排序");
        listAssist.add("加油总金额从大到小");
        listAssist.add("加油总金额从小到大");
        listAssist.add("平均油耗从大到小");
        listAssist.add("平均油耗从小到大");
        listAssist.add("有效里程从大到小");
        listAssist.add("有效里程从小到大");

        popAssist = new PopUtils<>(this, listAssist);
        popAssist.setOnItemClickListener(new PopUtils.OnItemClickListener() {
            @Override
            public void OnItemClick(int index) {
                // An index of -1 means nothing was picked and is ignored. Index 0 maps to the
                // default sort "", and any other index is sent as its own number.
                if (index != -1) {
                    if (index == 0) {
                        sortType = "";
                    } else {
                        sortType = index + "";
                    }

                    // This path updates the sort label tvSortType, while the filter popup updates
                    // filterTextView.
                    tvSortType.setText(listAssist.get(index));
                    mPage = 1;
                    isRefresh = true;
                    adapter.setEnableLoadMore(false);
                    getListData();
                }
            }
        });
    }

    /**
     * Same reset as the other triggers, but the fetch is posted 100 ms later, as in loadMore.
     */
    private void refresh() {
        mPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getListData();
            }
        }, 100);
    }

    private CommonPullDownPopWindows commonPullDownMultPopWindow;

    /**
     * Wraps each option as a FilterBean of name and id, tagged "registerOrgList". The one whose id
     * equals the current sortType is pre-checked, so the default entry with id "" is checked while
     * sortType is "".
     */
    private void registerOrgList(List<OilSelectTypeBean> oilSelectTypeBeans) {
        List<FilterTitleBean> filterTitleBeanList = new ArrayList<>();

        List<FilterBean> filterBeanList = new ArrayList<>();
        FilterTitleBean filterTitleBean = null;
        FilterBean filterBean = null;

        filterTitleBean = new FilterTitleBean();
        filterTitleBean.setTitle("组织机构");

        for (OilSelectTypeBean item : oilSelectTypeBeans) {
            filterBean = new FilterBean(StrUtil.getDefaultValue(item.getName()), StrUtil.getDefaultValue(item.getId()));
            filterBean.setType("registerOrgList");
            if (StringUtils.equals(sortType, item.getId())) {
                filterBean.setCheck(true);
            }
            filterBeanList.add(filterBean);
        }
        filterTitleBean.setFilterBeanList(filterBeanList);

        filterTitleBeanList.add(filterTitleBean);

        initPullDownPopWindow(filterBeanList);
    }

    private void initPullDownPopWindow(List<FilterBean> filterBeanList) {
        // The window is kept in commonPullDownMultPopWindow, so filterOnClick reuses it instead of
        // building it again.
        commonPullDownMultPopWindow = new CommonPullDownPopWindows<FilterBean>(OilManageActivity.this, filterBeanList, "组织机构");
        commonPullDownMultPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack<FilterBean>() {
            @Override
            public void getFilterList(List<FilterBean> filterBeans) {
                // Reads only the first returned bean, so the callback needs at least one item; its
                // title becomes the label and its service type the new sortType.
                filterTextView.setText(filterBeans.get(0).getTitle());
                sortType = filterBeans.get(0).getServiceType();
                mPage = 1;
                isRefresh = true;
                adapter.setEnableLoadMore(false);
                getListData();
            }
        });
        commonPullDownMultPopWindow.show(commonSearchBar);
    }

    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // Only clears the input text; no reload is started here.
        etInput.setText("");
    }

    public void onLinSort() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        //排序
        popAssist.show(linOilSort);
    }


    /**
     * 没有加油记录时先选择车辆，否则申请定位权限后进入加油单
     */
    public void onAddOil() {
        if (Storage.getInstance().getOilRecord1() == null) {
            readyGo(OilSelectCarListActivity.class);
        } else {
            // AddOilManageActivity4 is opened from the callback passed to the location permission
            // request, not directly.
            PermissionUtil.requestPermission(this, Permission2MessageUtils.LOCATION_TIPS, () -> readyGo(AddOilManageActivity4.class), PermissionData.Group.LOCATION);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops onRefreshList from running on a destroyed
        // screen.
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onRefreshList(AnyEventType event) {
        // Only event code -1140 is handled. It clears the input and reloads page 1 with the
        // current month and sort.
        if (event.getEventCode() == -1140) {
            etInput.setText("");
            mPage = 1;
            isRefresh = true;
            adapter.setEnableLoadMore(false);
            getListData();
        }
    }

    /**
     * mPage advances on every call, even when nothing is added. Example: a refresh returns 20
     * rows, so the list is replaced, mPage becomes 2 and loading completes. A load-more then
     * returns 7 rows, so they are appended, mPage becomes 3, and because 7 < 20 loadMoreEnd is
     * called.
     */
    private void setData(List data) {
        int size = data == null ? 0 : data.size();

        mPage++;
        if (isRefresh) {
            adapter.setNewData(data);
        } else {//加载更多
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < mSize) {//不足一页
            // The isRefresh flag is passed through, so a short first page and a short later page
            // end loading differently.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

}
