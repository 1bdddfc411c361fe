/*
 * Shows a paged list of monthly patrol statistics for one project, filtered by area, month,
 * keyword, site types and a time window, and sorted by patrol points or photo count. On start it
 * loads the area list, selects the first area and reloads. getData turns the current fields into
 * one request map. showResult routes each reply by its URL to the top bar, the filter popup or the
 * list. Every area, date, filter or sort change writes its field and then calls refresh, so the
 * next getData reads the new state.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownMultPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.propertyManagementPatrol.adapters.TOStatisticalAdapter;
import com.obravik.home_module.ui.propertyManagementPatrol.presenter.IPropertyManagerPatrolContract;
import com.obravik.home_module.ui.propertyManagementPatrol.presenter.PropertyManagerPatrolPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.home.propertyManagementPatrol.GetPatrolStatictisBean;
import com.obravik.network_library.model.work.QualityEvaluateTypeBean;
import com.obravik.network_library.model.work.QualityLocalListBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TOStatisticalMonthFragment extends BaseLoadDataFragment<IPropertyManagerPatrolContract.Presenter> implements IPropertyManagerPatrolContract.View {

    /**
     * Log tag, used by findView.
     */
    private String TAG = getClass().getSimpleName();

    private CommonTopNavBar commonTopNavBar;
    private CommonSearchBar commonSearchBar;
    private FilterLayout filterLayout;
    private CommonPullDownMultPopWindow commonPullDownMultPopWindow;

    /**
     * Arrow icons for the two sort columns.
     */
    private ImageView takePersonImageView, takePicsImageView;
    /**
     * Arrow state per sort column: true shows the down icon and means sortOrder 0, false shows the
     * up icon and means sortOrder 1.
     */
    private boolean takePersonFlag = true, takePicsFlag = true;

    /**
     * Area picked in the top bar; while it is null, getData sends no request and only shows a
     * toast.
     */
    private TopNavBarBean selectTopNavBarBean;
    //日期(年月)
    private String searchDate = DateUtils.getNowDate("yyyy-MM");
    //项目ID
    private String proGroupId;
    /**
     * Column the list is sorted by, either patrolpoints or photosCount, set through setSort.
     */
    private String sortField = "patrolpoints";
    //默认倒序
    private int sortOrder = 0;
    /**
     * Site type codes picked in the filter; calculateList rebuilds this list from scratch, and
     * getData sends it as siteTypeList only when it is non-empty.
     */
    private List<String> siteType = new ArrayList<>();
    //日期类型：月统计
    private String dateType = "2";

    /**
     * Reused for every list request; getData clears it first so keys from an earlier state, such
     * as keywords or a time window, do not carry into the next call.
     */
    private Map requestMap = new HashMap();

    /**
     * Optional time window from the filter; getData sends it only when both ends are non-empty,
     * and item taps pass it on to the details screen.
     */
    private String startTime;
    private String endTime;

    /**
     * Rebuilds the filter state from the whole selection rather than merging, so deselected items
     * drop out. A list with one time_hour_minutes item holding two times and two items of type one
     * gives that window and two site types. An empty list clears both and hides the search bar's
     * red mark, and a time item with either end empty leaves the window null.
     */
    private void calculateList(List<FilterBean> userSelectList) {
        commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(userSelectList));
        siteType.clear();
        startTime = null;
        endTime = null;
        if (CollectionUtils.isNotEmpty(userSelectList)) {
            for (FilterBean firstIs : userSelectList) {
                if (TextUtils.equals(firstIs.getType(), "time_hour_minutes")) {
                    if (!TextUtils.isEmpty(firstIs.getObjStr1()) && !TextUtils.isEmpty(firstIs.getObjStr2())) {
                        startTime = firstIs.getObjStr1();
                        endTime = firstIs.getObjStr2();
                    }
                } else if (TextUtils.equals(firstIs.getType(), "one")) {
                    siteType.add(StrUtil.getDefaultValue(firstIs.getServiceType()));
                }
            }
        }

        refresh(true);
    }

    /**
     * Packs the project id and sort mode into the fragment's arguments bundle.
     */
    public static TOStatisticalMonthFragment newInstance(String proGroupId, boolean sortMode) {
        TOStatisticalMonthFragment fragment = new TOStatisticalMonthFragment();
        Bundle bundle = new Bundle();
        bundle.putString("proGroupId", proGroupId);
        bundle.putBoolean("sortMode", sortMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When true, the list starts in sortOrder 1 with the person arrow up, and a photo sort tap
     * also sets the person arrow up.
     */
    public boolean sortMode;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Project id and sort mode are read here only from a saved state bundle; with none, the
        // fields keep their defaults.
        if (savedInstanceState != null) {
            proGroupId = savedInstanceState.getString("proGroupId");
            sortMode = savedInstanceState.getBoolean("sortMode");
            // Example: with sortMode set, sortOrder becomes 1 and takePersonFlag becomes false, so
            // isStart draws the up arrow.
            if (sortMode) {
                sortOrder = 1;
                takePersonFlag = false;
            }
        }
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        TOStatisticalAdapter adapter = new TOStatisticalAdapter();
        // Opens the details screen for the tapped area with the same month, project and time
        // window as the list; null items and rapid repeat taps are ignored.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            GetPatrolStatictisBean item = adapter.getItem(position);
            if (NoDoubleClickUtils.isNotDoubleClick() && item != null) {
                ARouter.getInstance()
                        .build("/home/patrolDetailsActivity")
                        .withString("dateType", dateType)
                        .withString("searchDate", searchDate)
                        .withString("proGroupId", proGroupId)
                        .withString("areasId", item.getAreasId())
                        .withString("startTime", startTime)
                        .withString("endTime", endTime)
                        .navigation(requireActivity());
            }
        });
        return adapter;
    }

    @Override
    public RecyclerView createRecyclerView(View view) {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View view) {
        return findViewById(R.id.mySwipeRefreshLayout);
    }

    @Override
    public void getData(boolean isRefresh) {
        // No area yet means the area list has not arrived or was empty.
        if (selectTopNavBarBean == null) {
            ToastUtils.show("请先选择区域后再试");
            // Closes the refresh indicator because no request is sent.
            closeSwipeRefreshLayout();
            return;
        }
        requestMap.clear();
        requestMap.put("dateType", dateType);
        requestMap.put("searchDate", searchDate);
        requestMap.put("proGroupId", proGroupId);
        requestMap.put("localeId", selectTopNavBarBean.getServiceType());
        requestMap.put("sortField", sortField);
        requestMap.put("sortOrder", sortOrder);

        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            requestMap.put("startTime", startTime);
            requestMap.put("endTime", endTime);
        }
        if (CollectionUtils.isNotEmpty(siteType)) {
            requestMap.put("siteTypeList", siteType);
        }
        if (!TextUtils.isEmpty(keyWords)) {
            requestMap.put("keywords", keyWords);
        }
        // current and rowCount are inherited paging values, and keyWords above is inherited as
        // well.
        requestMap.put("current", current);
        requestMap.put("rowCount", rowCount);

        // showResult matches this URL to route the list reply into loadData.
        mPresenter.getPatrolStatictisList(requestMap, URLs.GET_PATROL_STATICTIS_LIST_URL, isRefresh);
    }

    @Override
    public void findView() {
        super.findView();
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        filterLayout = findViewById(R.id.filterLayout);
        takePersonImageView = findViewById(R.id.takePersonImageView);
        takePicsImageView = findViewById(R.id.takePicsImageView);
        MLog.e(TAG, "===" + "findView" + "===");
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_tour_on_statistical_month;
    }

    @Override
    public void isStart() {

        // Draws the person arrow from takePersonFlag, which initData may have set to false.
        takePersonImageView.setBackgroundResource(takePersonFlag ? R.mipmap.common_icon_sort_down : R.mipmap.common_icon_sort_up);

        // Loads the area list for the project; its reply selects the first area and starts the
        // first list load.
        Map map = new HashMap();
        map.put("proGroupId", proGroupId);
        mPresenter.getQualityLocalList(map, URLs.QL_URL);
    }

    @Override
    public void showResult(Object o, String url) {
        // Replies are told apart by the URL they were requested with.
        if (TextUtils.equals(url, URLs.QL_URL)) {
            List<QualityLocalListBean> data = (List<QualityLocalListBean>) o;
            // An empty area list leaves no area selected, so later list loads stop at the guard in
            // getData.
            if (CollectionUtils.isNotEmpty(data)) {
                List<TopNavBarBean> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    QualityLocalListBean bean = data.get(i);
                    // Only index 0 is marked selected, which matches selectTopNavBarBean below.
                    list.add(new TopNavBarBean(bean.getLocalName(), bean.getLocalId(), i == 0));
                }
                commonTopNavBar.setList(list);
                selectTopNavBarBean = list.get(0);
                refresh(true);
            }

        } else if (TextUtils.equals(url, URLs.QE_URL)) {
            setPop((List<QualityEvaluateTypeBean>) o);

        } else if (TextUtils.equals(url, URLs.GET_PATROL_STATICTIS_LIST_URL)) {
            List<GetPatrolStatictisBean> data = (List<GetPatrolStatictisBean>) o;
            loadData(data);
        }
    }

    /**
     * Builds the filter popup from the site types as one multi-select group whose items carry type
     * one, which calculateList reads back as site types. An empty list still builds and shows a
     * popup with no groups. The popup is stored so later filter taps reuse it.
     */
    private void setPop(List<QualityEvaluateTypeBean> data) {
        List<FilterTitleBean> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(data)) {
            FilterTitleBean filterTitleBean = new FilterTitleBean();
            filterTitleBean.setTitle("场所类型(可多选)");
            List<FilterBean> filterBeanList = new ArrayList<>();
            for (QualityEvaluateTypeBean bean : data) {
                filterBeanList.add(new FilterBean(bean.getEvaluateTypeName(), bean.getEvaluateType(), "one"));
            }
            filterTitleBean.setMulSelect(true);
            filterTitleBean.setFilterBeanList(filterBeanList);
            list.add(filterTitleBean);
        }
        commonPullDownMultPopWindow = new CommonPullDownMultPopWindow(requireActivity(), list);
        // Each confirmed selection is copied into the filter chips and recomputes the request
        // filters.
        commonPullDownMultPopWindow.setCommonPullDownPopWindowCallBack(list1 -> {

            filterLayout.setList(list1);
            calculateList(list1);
        });
        commonPullDownMultPopWindow.show(commonSearchBar);

    }

    @Override
    public void initEvent() {
        super.initEvent();
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean topNavBarBean) {
                // Switching area reloads with the new localeId.
                selectTopNavBarBean = topNavBarBean;
                refresh(true);
            }
        });
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The first tap only fetches the site types; the popup opens when that reply
                // reaches setPop.
                if (commonPullDownMultPopWindow == null) {
                    Map map = new HashMap();
                    map.put("proGroupId", proGroupId);
                    mPresenter.getQualityEvaluateType(map, URLs.QE_URL);
                    return;
                }
                commonPullDownMultPopWindow.show(commonSearchBar);
            }

            @Override
            public void getDate(String date) {
                searchDate = date;
                refresh(true);
            }

            @Override
            public void getSearchStr(String searchStr) {
                keyWords = searchStr;
                // This reload passes false, unlike the other changes.
                refresh(false);
            }
        });

        // Chip changes are pushed back into the popup so both show the same selection. This needs
        // the popup, the only place in this class that fills the chips.
        filterLayout.setFilterLayoutItemClickListener(list -> {
            commonPullDownMultPopWindow.notifyAdapterData(list);
            calculateList(list);
        });

        findViewById(R.id.takePersonLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Starting from true, one tap gives false, order 1 and the up arrow, and a second
                // tap returns to order 0. The photo arrow resets to down, so only the active
                // column shows a flipped arrow.
                takePersonFlag = !takePersonFlag;
                takePicsFlag = true;
                setSort("patrolpoints", takePersonFlag ? 0 : 1);
            }
        });

        findViewById(R.id.takePicsLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                takePicsFlag = !takePicsFlag;
                // In sortMode the person arrow is drawn up whenever photos are sorted.
                if (sortMode) {
                    takePersonFlag = false;
                }
                setSort("photosCount", takePicsFlag ? 0 : 1);
            }
        });

    }

    /**
     * Redraws both arrows from their flags, stores the column and order that getData sends, and
     * reloads.
     */
    private void setSort(String sortField, int sortOrder) {
        takePersonImageView.setBackgroundResource(takePersonFlag ? R.mipmap.common_icon_sort_down : R.mipmap.common_icon_sort_up);
        takePicsImageView.setBackgroundResource(takePicsFlag ? R.mipmap.common_icon_sort_down : R.mipmap.common_icon_sort_up);

        this.sortField = sortField;
        this.sortOrder = sortOrder;
        refresh(true);
    }

    @Override
    public IPropertyManagerPatrolContract.Presenter initPresenter() {
        return new PropertyManagerPatrolPresenter();
    }


}
