/*
 * Shows a paged, sortable list of patrol statistics per area for one search date, with location
 * tabs, a search bar, a filter popup and two sort headers. isStart requests the location list;
 * showResult turns it into top tabs, selects the first and refreshes, and refreshes lead to
 * getData, which assembles requestMap for the statistics request. The filter button fetches
 * evaluation types once to build the popup; chosen filters pass through calculateList into
 * siteType, startTime and endTime. Tapping a row opens the detail route with the same date, group
 * and time parameters, so both screens describe the same query.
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

/**
 * Acts as the View of the patrol contract; the presenter delivers every response to showResult,
 * where the request URL serves as the tag that tells the responses apart.
 */
public class TOStatisticalDayFragment extends BaseLoadDataFragment<IPropertyManagerPatrolContract.Presenter> implements IPropertyManagerPatrolContract.View{

    private String TAG = this.getClass().getSimpleName();

    private CommonTopNavBar commonTopNavBar;
    private CommonSearchBar commonSearchBar;
    private FilterLayout filterLayout;
    private ImageView takePersonImageView,takePicsImageView;
    /**
     * Each flag is true for a descending column with a down icon and false for ascending; setSort
     * sends true as sortOrder 0 and false as 1.
     */
    private boolean takePersonFlag = true,takePicsFlag = true;     //  true：降序，false：升序

    private TopNavBarBean selectTopNavBarBean;
    private CommonPullDownMultPopWindow commonPullDownMultPopWindow;

    /**
     * Starts as today's date and is replaced whenever the search bar reports a picked date.
     */
    private String searchDate = DateUtils.getNowDate();
    /**
     * When true, the list starts in ascending order by patrol points, and the points column keeps
     * ascending after the photo column is chosen.
     */
    public boolean sortMode;
    private String proGroupId;
    /**
     * Always "1" in this class; it is sent in every list request and forwarded to the detail
     * screen.
     */
    private String dateType = "1";
    private String sortField = "patrolpoints"; //   排序方式
    private int sortOrder = 0; //  0:降序，1：升序
    private List<String> siteType = new ArrayList<>();
    /**
     * calculateList sets these together, and getData sends them only when both are non-empty.
     */
    private String startTime, endTime;
    /**
     * Reused for every list request and cleared in getData, so a keyword or filter that has been
     * removed is not sent again.
     */
    private Map requestMap = new HashMap();

    /**
     * The group id and sort mode are stored in the arguments bundle under the keys "proGroupId"
     * and "sortMode".
     */
    public static TOStatisticalDayFragment newInstance(String proGroupId, boolean sortMode) {
        TOStatisticalDayFragment fragment = new TOStatisticalDayFragment();
        Bundle args = new Bundle();
        args.putString("proGroupId",proGroupId);
        args.putBoolean("sortMode",sortMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_tour_on_statistical_day;
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        TOStatisticalAdapter adapter = new TOStatisticalAdapter();
        // Clicks rejected by NoDoubleClickUtils and positions without an item are ignored; the
        // current filters are forwarded so the detail screen uses the same date and time range.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            GetPatrolStatictisBean p = adapter.getItem(position);
            if(NoDoubleClickUtils.isNotDoubleClick() && p != null)
                ARouter.getInstance()
                        .build("/home/patrolDetailsActivity")
                        .withString("dateType", dateType)
                        .withString("searchDate", searchDate)
                        .withString("proGroupId", proGroupId)
                        .withString("areasId", p.getAreasId())
                        .withString("startTime", startTime)
                        .withString("endTime", endTime)
                        .navigation(requireActivity());
        });
        return adapter;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View view) {
        return (MySwipeRefreshLayout) findViewById(R.id.mySwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView(View view) {
        return (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void findView() {
        super.findView();
        commonTopNavBar = (CommonTopNavBar) findViewById(R.id.commonTopNavBar);
        commonSearchBar = (CommonSearchBar) findViewById(R.id.commonSearchBar);
        filterLayout = (FilterLayout) findViewById(R.id.filterLayout);
        takePersonImageView = (ImageView) findViewById(R.id.takePersonImageView);
        takePicsImageView = (ImageView) findViewById(R.id.takePicsImageView);
    }

    @Override
    public void getData(boolean isLoadMore) {
        // No tab is selected until the location response arrives with at least one entry, so a
        // refresh before then only shows a toast and stops the spinner.
        if(selectTopNavBarBean == null){
            ToastUtils.show("请先选择区域后再试");
            closeSwipeRefreshLayout();
            return;
        }
        requestMap.clear();
        requestMap.put("dateType",dateType);
        requestMap.put("searchDate",searchDate);
        requestMap.put("proGroupId",proGroupId);
        // The locale sent is the service type of the selected tab.
        requestMap.put("localeId",selectTopNavBarBean.getServiceType());
        requestMap.put("sortField",sortField);
        requestMap.put("sortOrder",sortOrder);
        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            requestMap.put("startTime",startTime);
            requestMap.put("endTime",endTime);
        }
        if(CollectionUtils.isNotEmpty(siteType))
            requestMap.put("siteTypeList",siteType);
        if(!TextUtils.isEmpty(keyWords))
            requestMap.put("keywords",keyWords);
        // keyWords, current and rowCount are inherited from the base fragment; they supply the
        // search text and the paging position.
        requestMap.put("current",current);
        requestMap.put("rowCount",rowCount);
        mPresenter.getPatrolStatictisList(requestMap, URLs.GET_PATROL_STATICTIS_LIST_URL,isLoadMore);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Values are restored only from saved state, so when savedInstanceState is null the fields
        // keep their initial values.
        if (savedInstanceState != null) {
            proGroupId = savedInstanceState.getString("proGroupId");
            sortMode = savedInstanceState.getBoolean("sortMode");
            // Sort mode switches the request to ascending (sortOrder 1) and sets takePersonFlag to
            // false, so isStart draws the up icon.
            if(sortMode){
                sortOrder = 1;
                takePersonFlag =false;
            }
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean topNavBarBean) {
                selectTopNavBarBean = topNavBarBean;
                refresh(true);
            }
        });
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The first tap only starts the evaluation type request, and setPop builds and
                // shows the popup when that response arrives; later taps reopen the same popup.
                if (commonPullDownMultPopWindow == null) {
                    Map map = new HashMap();
                    map.put("proGroupId", proGroupId);
                    mPresenter.getQualityEvaluateType(map, URLs.QE_URL);
                } else {
                    commonPullDownMultPopWindow.show(commonSearchBar);
                }
            }

            @Override
            public void getDate(String date) {
                searchDate = date;
                refresh(true);
            }

            @Override
            public void getSearchStr(String searchStr) {
                keyWords = searchStr;
                refresh(false);
            }
        });
        // When a chip in the filter row changes, the popup is updated to match and the request
        // filters are recalculated.
        filterLayout.setFilterLayoutItemClickListener(filterBeans -> {
            commonPullDownMultPopWindow.notifyAdapterData(filterBeans);
            calculateList(filterBeans);
        });

        findViewById(R.id.takePersonLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Example: with the default true, one tap makes it false, and
                // setSort("patrolpoints", 1) requests ascending order; the photo column resets to
                // its descending icon.
                takePersonFlag = !takePersonFlag;
                takePicsFlag = true;
                setSort("patrolpoints", takePersonFlag?0:1);
            }
        });
        findViewById(R.id.takePicsLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                takePicsFlag = !takePicsFlag;
                // Switching to the photo column resets the points icon to descending, or to
                // ascending in sort mode.
                takePersonFlag = true;
                if(sortMode)
                    takePersonFlag = false;
                setSort("photosCount", takePicsFlag?0:1);
            }
        });
    }

    @Override
    public void isStart() {
        // Draws the points icon from a flag that initData may already have changed, then requests
        // the locations that fill the tabs.
        takePersonImageView.setBackgroundResource(takePersonFlag ? R.mipmap.common_icon_sort_down : R.mipmap.common_icon_sort_up);
        Map map = new HashMap();
        map.put("proGroupId", proGroupId);
        mPresenter.getQualityLocalList(map, URLs.QL_URL);
    }

    @Override
    public void showResult(Object result, String requestTag) {
        if(TextUtils.equals(requestTag, URLs.QL_URL)){
            List<?> data = (List<?>) result;
            if (CollectionUtils.isNotEmpty(data)) {
                List<TopNavBarBean> topNavBarBeans = new ArrayList<>();
                for (int i = 0, size = data.size(); i < size; i++) {
                    QualityLocalListBean p = (QualityLocalListBean) data.get(i);
                    topNavBarBeans.add(new TopNavBarBean(p.getLocalName(), p.getLocalId(), i == 0));
                }
                commonTopNavBar.setList(topNavBarBeans);
                // The first bean was created as selected (i == 0), which matches the tab chosen
                // here. An empty response leaves no selection.
                selectTopNavBarBean = topNavBarBeans.get(0);
                refresh(true);
            }
        }else if (TextUtils.equals(requestTag, URLs.QE_URL) ) {
            setPop((List<QualityEvaluateTypeBean>) result);
        }else if (TextUtils.equals(requestTag, URLs.GET_PATROL_STATICTIS_LIST_URL) ) {
            List<GetPatrolStatictisBean> beans = (List<GetPatrolStatictisBean>) result;
            MLog.e(TAG, "里面的数量是多少：：：" + CollectionUtils.size(beans)+",dateType:"+dateType);
            loadData(beans);
        }
    }

    /**
     * The multi-select site type section is added only when evaluation types were returned, but
     * the time range section is always added, so the popup is never empty.
     */
    private void setPop(List<QualityEvaluateTypeBean> list){
        List<FilterTitleBean> filterTitleBeans = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(list)){
            FilterTitleBean filterTitleBean = new FilterTitleBean();
            filterTitleBean.setTitle("场所类型(可多选)");
            List<FilterBean> filterBeans = new ArrayList<>();
            for (QualityEvaluateTypeBean q : list) {
                // The type "one" is the marker that calculateList uses to collect site types.
                filterBeans.add(new FilterBean(q.getEvaluateTypeName(), q.getEvaluateType(),"one"));
            }
            filterTitleBean.setMulSelect(true);
            filterTitleBean.setFilterBeanList(filterBeans);
            filterTitleBeans.add(filterTitleBean);
        }

        FilterTitleBean filterTitleBean1 = new FilterTitleBean();
        filterTitleBean1.setType("time_hour_minutes");
        filterTitleBean1.setTitle("选择时间范围");
        List<FilterBean> filterBeans1 = new ArrayList<>();
        // A single empty placeholder of type "time_hour_minutes"; calculateList reads its objStr1
        // and objStr2 as the start and end times.
        filterBeans1.add(new FilterBean("","",filterTitleBean1.getType()));
        filterTitleBean1.setFilterBeanList(filterBeans1);
        filterTitleBeans.add(filterTitleBean1);
        commonPullDownMultPopWindow = new CommonPullDownMultPopWindow(requireActivity(), filterTitleBeans);
        commonPullDownMultPopWindow.setCommonPullDownPopWindowCallBack(filterBeans -> {
            filterLayout.setList(filterBeans);
            calculateList(filterBeans);
        });
        commonPullDownMultPopWindow.show(commonSearchBar);
    }

    //  计算条件筛选的list
    private void calculateList(List<FilterBean> list){
        // The red marker on the filter button is shown whenever any filter bean is selected.
        commonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(list));
        // Old selections are cleared first, so values that are no longer selected drop out of the
        // next request.
        siteType.clear();
        startTime = null;
        endTime = null;
        if(CollectionUtils.isNotEmpty(list)){
            for(FilterBean filterBean : list){
                if(TextUtils.equals(filterBean.getType(), "time_hour_minutes")){
                    // A range with only one end filled is ignored, and both times stay null.
                    if (!TextUtils.isEmpty(filterBean.getObjStr1()) && !TextUtils.isEmpty(filterBean.getObjStr2())) {
                        startTime = filterBean.getObjStr1();
                        endTime = filterBean.getObjStr2();
                    }
                }else if(TextUtils.equals(filterBean.getType(), "one")){
                    siteType.add(StrUtil.getDefaultValue(filterBean.getServiceType()));
                }
            }
        }
        refresh(true);
    }

    //  更新排序图标并按新的排序刷新
    private void setSort(String field, int sortOrder){
        // Both icons are redrawn, because a click changes the flags of both columns.
        takePersonImageView.setBackgroundResource(takePersonFlag ? R.mipmap.common_icon_sort_down : R.mipmap.common_icon_sort_up);
        takePicsImageView.setBackgroundResource(takePicsFlag ? R.mipmap.common_icon_sort_down : R.mipmap.common_icon_sort_up);
        sortField = field;

        // The parameter shadows the field, so the field has to be set through this.
        this.sortOrder = sortOrder;
        refresh(true);
    }

    @Override
    public IPropertyManagerPatrolContract.Presenter initPresenter() {
        return new PropertyManagerPatrolPresenter();
    }
}
