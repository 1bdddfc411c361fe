/*
 * Shows one vehicle's refuel history for a chosen month, with a header filled from router extras
 * and a list that reloads when the month or the station filter changes. initEventAndData injects
 * the extras, fills the header and wires the month and filter listeners; isStart builds the
 * adapter and refresh handlers and makes the first request. Every request goes through getData,
 * which builds the body from vbiId, searchMonth, mPage, mSize and oilStationList, and the
 * presenter answers through showResult or showError. The isRefresh flag, set before each request,
 * decides whether a response replaces or appends to the list, while station choices from the
 * pop-up or FilterLayout flow through abstractCalculateFilterList into a refresh.
 */
package com.obravik.home_module.ui.refuel.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.FilterLayoutItemClickListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.adapter.OilSingleCarAdapter;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilKlmyPresenter;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.OilHistroyListBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.login.LoginBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/oilSingleCarListActivity")
public class OilSingleCarListActivity extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View {

    TextView tvIndicatorOil;

    View waterMark;

    TextView tvPlate;
    TextView tvType;
    TextView tvModel;
    TextView tvOilAddCount;

    LinearLayout filterLinearLayout;
    FilterLayout filterLayout;
    ImageView redImageView;

    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;

    CustomMonthsView customMonth;
    /**
     * Extras that are not supplied stay null, which the StringUtils.isEmpty checks below treat as
     * empty.
     */
    @Autowired(name = "carNo")
    String carNo;
    @Autowired(name = "plate")
    String plate;
    @Autowired(name = "carType")
    String carType;
    @Autowired(name = "carNumber")
    String carNumber;
    @Autowired(name = "indicatorOil")
    String indicatorOil;
    @Autowired(name = "oilAddCount")
    String oilAddCount;
    /**
     * Sent as "vbiId" in the request body only when non-empty.
     */
    @Autowired(name = "vbiId")
    String vbiId;
    /**
     * Becomes both the first searchMonth and the month view's initial date.
     */
    @Autowired(name = "searchEndMonth")
    String searchEndMonth;
    private OilSingleCarAdapter adapter;
    private View emptView;
    /**
     * Page number sent as "current"; refresh paths reset it to 1 and setData increments it after
     * each response that reaches it.
     */
    private int mPage = 1;
    /**
     * Rows per page sent as "rowCount"; setData ends load-more whenever a page returns fewer rows
     * than this, so any response under 9999 rows finishes paging after the first page.
     */
    private int mSize = 9999;
    /**
     * True means the next response replaces the adapter data, false (set only by loadMore) means
     * it is appended; showError also uses it to decide whether to report a load-more failure.
     */
    private boolean isRefresh = true;
    private String searchMonth = "";
    /**
     * Station ids chosen in the filter; sent only when non-empty and rebuilt by
     * abstractCalculateFilterList before each filter-driven refresh.
     */
    private List<String> oilStationList = new ArrayList<>();

    private CommonPullDownPopWindow commonPullDownPopWindow;

    /**
     * Null until the facility list response arrives; once filled, filter taps open the pop-up
     * without another request.
     */
    private List<FilterBean> allFilterBeans;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_single_car_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Must run before the extras are read below, or all @Autowired fields would still be null.
        ARouter.getInstance().inject(this);
        initViews();
        LoginBean userInfo = Storage.getInstance().getLoginInfo();
        String name = "";
        if (!StringUtils.isEmpty(userInfo.getEmployerName())) {
            name = userInfo.getEmployerName();
        } else if (!StringUtils.isEmpty(userInfo.getNickName())) {
            name = userInfo.getNickName();
        }
        // Prefers "carNo(plate)", e.g. carNo "A12" and plate "B34" give "A12(B34)"; falls back to
        // whichever one is non-empty, else blank.
        if (!StringUtils.isEmpty(carNo) && !StringUtils.isEmpty(plate)) {
            tvPlate.setText(carNo + "(" + plate + ")");
        } else if (!StringUtils.isEmpty(carNo)) {
            tvPlate.setText(carNo);
        } else if (!StringUtils.isEmpty(plate)) {
            tvPlate.setText(plate);
        } else {
            tvPlate.setText("");
        }
        if (!StringUtils.isEmpty(carType)) {
            tvType.setText(carType);
        }
        if (!StringUtils.isEmpty(carNumber)) {
            tvModel.setText(carNumber);
        }
        if (!StringUtils.isEmpty(indicatorOil)) {
            tvIndicatorOil.setText(indicatorOil + "L/百公里");
        } else {
            tvIndicatorOil.setText("0L/百公里");
        }
        if (!StringUtils.isEmpty(oilAddCount)) {
            tvOilAddCount.setText(oilAddCount);
        } else {
            tvOilAddCount.setText("0");
        }
        searchMonth = searchEndMonth;
        customMonth.setActivity(this);
        customMonth.setInitDate(searchMonth);
        // Picking a month resets to page 1 and disables load-more while the new month loads, then
        // requests at once instead of through the 100 ms delay used by refresh.
        customMonth.setOnMonthClickListener(new CustomMonthsView.OnMonthClickListener() {
            @Override
            public void onClick(String month) {
                searchMonth = month;
                mPage = 1;
                isRefresh = true;
                adapter.setEnableLoadMore(false);
                getData();
            }
        });
        // The first tap requests every facility of type "7"; the reply arrives in showResult under
        // URLs.FACILITY_LIST, which builds allFilterBeans and opens the pop-up.
        findViewById(R.id.filterConstraintLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (CollectionUtils.isEmpty(allFilterBeans)) {
                    Map<String, Object> bodyMap = new HashMap<>();
                    bodyMap.put("type", "7");
                    bodyMap.put("isGetAll", true);
                    mPresenter.queryFacility(bodyMap, URLs.FACILITY_LIST);
                } else {
                    showPop();
                }
            }
        });
        // When FilterLayout reports its current list, the pop-up is synced to it, the red dot
        // shows only for a non-empty list, and the station ids are rebuilt before a refresh.
        filterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(List<FilterBean> list) {
                if (commonPullDownPopWindow != null) {
                    commonPullDownPopWindow.notifyAdapterData(list);
                }
                if (CollectionUtils.isNotEmpty(list)) {
                    redImageView.setVisibility(View.VISIBLE);
                } else {
                    redImageView.setVisibility(View.INVISIBLE);
                }
                abstractCalculateFilterList(list);
            }
        });
    }

    private void initViews() {
        waterMark = findViewById(R.id.view_mark);
        tvPlate = (TextView) findViewById(R.id.tv_plate);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvModel = (TextView) findViewById(R.id.tv_model);
        tvIndicatorOil = (TextView) findViewById(R.id.tv_indicatorOil);
        tvOilAddCount = (TextView) findViewById(R.id.tv_oilAddCount);
        filterLinearLayout = (LinearLayout) findViewById(R.id.filterLinearLayout);
        redImageView = (ImageView) findViewById(R.id.redImageView);
        filterLayout = (FilterLayout) findViewById(R.id.filterLayout);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        customMonth = (CustomMonthsView) findViewById(R.id.custom_month);
    }

    @Override
    public void isStart() {
        // The adapter must exist before initRefresh, which attaches the load-more listener to it;
        // getData then loads the first page.
        initAdapter();
        initRefresh();
        getData();
    }

    private void getData() {
        HashMap<String, Object> mapBody = new HashMap<String, Object>();
        if (!StringUtils.isEmpty(vbiId)) {
            mapBody.put("vbiId", vbiId);
        }
        // Left out entirely when no station is selected, so the request is not filtered by
        // station.
        if (CollectionUtils.isNotEmpty(oilStationList)) {
            mapBody.put("oilStationList", oilStationList);
        }
        mapBody.put("current", mPage);
        mapBody.put("rowCount", mSize);
        mapBody.put("searchMonth", searchMonth);
        mapBody.put("isShowNoTerminal", true);
        mPresenter.getOilHistroyList(mapBody);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OilSingleCarAdapter();
        rvList.setAdapter(adapter);
        // Rapid repeat taps are dropped; otherwise the tapped row opens its detail screen.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            routerItemDetails((OilHistroyListBean) adapter1.getData().get(position));
        });
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against the RecyclerView's parent for layout params only, not attached; the
        // adapter shows it when the list is empty, and tapping it retries from page 1.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                refresh(false);
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, rvList);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refresh(true);
        });
    }

    /**
     * Keeps mPage as setData left it, so the request asks for the next page, and marks the
     * response to be appended.
     */
    private void loadMore() {
        isRefresh = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100L);
    }

    /**
     * Resets to page 1 and disables load-more so no load-more request runs while the reload is
     * pending; the request is posted after 100 ms.
     */
    private void refresh(boolean isRefresh) {
        mPage = 1;
        this.isRefresh = true;
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100L);
    }

    /**
     * Stops the spinner, reports a load-more failure only when appending, and shows the failure
     * empty view only when the list has no rows, so rows already shown stay visible.
     */
    @Override
    public void showError(String err) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Picks the presenter from the stored login flag; both answer through this view's showResult
     * and showError.
     */
    @Override
    public IOilContract.Presenter initPresenter() {
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new OilKlmyPresenter(this);
        } else {
            return new OilPresenter(this);
        }
    }


    @Override
    public void showResult(Object result, String key) {
        // Responses are routed by key: "codeRefuelList" carries history rows, URLs.FACILITY_LIST
        // carries the stations for the filter.
        if ("codeRefuelList".equals(key)) {
            List<OilHistroyListBean> list = (List<OilHistroyListBean>) result;
            // A null list, or an empty list on refresh, clears the rows, sets the count to 0 and
            // shows the empty view; an empty list while appending falls through to setData, which
            // ends load-more.
            if (list == null || (isRefresh && list.size() <= 0)) {
                tvOilAddCount.setText("0");
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            } else {
                // Shows the size of this response only, so after an append it reflects the latest
                // page rather than the total.
                tvOilAddCount.setText(list.size() + "");
            }
            // Only a refresh re-enables load-more, which refresh paths disabled, and stops the
            // swipe spinner.
            if (isRefresh) {
                setData(list);
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(list);
            }
        } else if (TextUtils.equals(URLs.FACILITY_LIST, key)) {
            List<FacilityInfoBean> facilityInfoBeans = (List<FacilityInfoBean>) result;
            if (CollectionUtils.isEmpty(facilityInfoBeans)) {
                ToastUtils.show("没有找到可用的加油站");
            } else {
                // A new list is built from each facility's name and id, with StrUtil defaults
                // applied to both, before the pop-up opens.
                allFilterBeans = new ArrayList<>();
                for (FacilityInfoBean facilityInfoBean : facilityInfoBeans) {
                    allFilterBeans.add(
                            new FilterBean(
                                    StrUtil.getDefaultValue(facilityInfoBean.getFacilityName()),
                                    StrUtil.getDefaultValue(facilityInfoBean.getId())));
                }
                showPop();
            }
        }
    }

    /**
     * A null row is ignored; otherwise the row is passed as a Serializable under "bean" to the
     * detail screen.
     */
    private void routerItemDetails(OilHistroyListBean bean) {
        if (bean == null)
            return;
        Bundle b = new Bundle();
        b.putSerializable("bean", bean);
        readyGo(OilMsgDetailActivity.class, b);
    }

    /**
     * 接口数据
     *
     * @param list
     */
    private void setData(List list) {
        // The page advances before the size check; for example, a refresh returning 20 rows sets
        // mPage to 2, replaces the list, and since 20 < 9999 calls loadMoreEnd(true).
        mPage++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            if (list.size() > 0) {
                adapter.setNewData(list);
            }
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // A full page of 9999 rows keeps load-more open so loadMore can fetch the next page.
        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * The pop-up is created once with the stations loaded at that time and reused on later taps,
     * shown from filterLinearLayout.
     */
    private void showPop() {
        if (commonPullDownPopWindow == null) {
            commonPullDownPopWindow = new CommonPullDownPopWindow(atys, allFilterBeans, "加油站(多选)", true);
            commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack<FilterBean>() {
                @Override
                public void getFilterList(List<FilterBean> filterLists) {
                    // The pop-up's selection is pushed into FilterLayout, the red dot reflects
                    // whether any station is chosen, and the list reloads with the new filter.
                    MLog.e("得到了几个筛选条件:" + CollectionUtils.size(filterLists));
                    filterLayout.setList(filterLists);
                    if (CollectionUtils.isNotEmpty(filterLists)) {
                        redImageView.setVisibility(View.VISIBLE);
                    } else {
                        redImageView.setVisibility(View.INVISIBLE);
                    }
                    abstractCalculateFilterList(filterLists);
                }

            });
        }
        commonPullDownPopWindow.show(filterLinearLayout);
    }

    /**
     * Collects getServiceType of each selected bean; a null or empty selection leaves
     * oilStationList empty so the next request has no station filter, and refresh reloads from
     * page 1.
     */
    public void abstractCalculateFilterList(List<FilterBean> filterLists) {
        oilStationList.clear();
        if (CollectionUtils.isNotEmpty(filterLists)) {
            for (FilterBean bean : filterLists) {
                oilStationList.add(
                        bean.getServiceType());
            }
        }
        refresh(true);
    }
}
