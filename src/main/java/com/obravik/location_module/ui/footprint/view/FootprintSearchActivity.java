/*
 * Searches drawings by keyword, with optional category and group filters, and returns the id of
 * the tapped drawing to the caller as an activity result. The filter pop-up is built on the first
 * filter tap through a chain of requests. Groups are fetched first, their result in showResult
 * triggers the category (main page) query, and that result builds the pop-up in setFilterList. A
 * selection in the pop-up stores the chosen ids in groupId and categoryMainId and refreshes.
 * getData then sends the keyword plus any non-empty ids to the presenter, and the list result
 * comes back through showResult.
 */
package com.obravik.location_module.ui.footprint.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.bean.FilterTitleBean;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownMultPopWindow;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.footprint.adapters.FootprintSearchAdapter;
import com.obravik.location_module.ui.footprint.presenter.FootPrintPresenter;
import com.obravik.location_module.ui.footprint.presenter.IFootPrintContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.location.footprint.GetSurveyMapGroupBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDrawBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMainPageBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 足迹搜索
 */
@Route(path = "/location/FootprintSearchActivity")
public class FootprintSearchActivity extends BaseLoadDataActivity<IFootPrintContract.Presenter> implements IFootPrintContract.View {

    private CommonSearchBar commonSearchBar;

    /**
     * Category entries from the main-page query. They become the "one" section of the filter
     * pop-up.
     */
    List<QuerySurveyMapMainPageBean> surveyMapMainPageBeanList;
    /**
     * Group entries. They become the "two" section of the filter pop-up.
     */
    List<GetSurveyMapGroupBean> surveyMapGroupBeanList;

    /**
     * Created once, in setFilterList, and reused on later filter taps. It stays null when no
     * filter data was found.
     */
    private CommonPullDownMultPopWindow commonPullDownMultPopWindow;
    private List<String> surveyMapMainPageList = new ArrayList<>();
    /**
     * Holds the value of the selected "two" (group) entry. getData sends it under the "groupId"
     * key, and an empty string means no group filter.
     */
    private String categoryMainId = "";

    private List<String> surveyMapGroupList = new ArrayList<>();
    /**
     * Holds the value of the selected "one" (category) entry. getData sends it under the
     * "categoryMainId" key, and an empty string means no category filter.
     */
    private String groupId = "";

    @Override
    public void findView() {
        super.findView();

        ARouter.getInstance().inject(this);
        commonSearchBar = findViewById(R.id.commonSearchBar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.location_ac_footprint_search;
    }

    @Override
    public IFootPrintContract.Presenter initPresenter() {
        return new FootPrintPresenter();
    }

    @Override
    public void showResult(Object bean, String url) {
        if (TextUtils.equals(url, URLs.QUERY_SURVEY_MAP_MAIN_PAGE_URL)) {
            // The last step of the filter chain. By now both lists have been received, so
            // setFilterList can build both sections.
            surveyMapMainPageBeanList = (List<QuerySurveyMapMainPageBean>) bean;
            setFilterList();
        } else if (TextUtils.equals(url, URLs.GET_SURVEY_MAP_GROUP_URL)) {
            surveyMapGroupBeanList = (List<GetSurveyMapGroupBean>) bean;
            // The group result starts the category query, so the pop-up is built only after both
            // requests have answered.
            mPresenter.querySurveyMapMainPages(URLs.QUERY_SURVEY_MAP_MAIN_PAGE_URL);
        } else if (TextUtils.equals(url, URLs.QUERY_SURVEY_MAP_DRAW_LIST_URL)) {
            loadData((List) bean);
        }

    }

    @Override
    public void getData(boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        // The keyword is always sent. Each filter id is added only when it is non-empty.
        params.put("keywords", keyWords);
        if (!TextUtils.isEmpty(groupId)) {
            // The crossed names cancel out: groupId holds the category choice and goes out as
            // categoryMainId, while categoryMainId holds the group choice and goes out as groupId.
            params.put("categoryMainId", groupId);
        }

        if (!TextUtils.isEmpty(categoryMainId)) {
            params.put("groupId", categoryMainId);
        }
        mPresenter.querySurveyMapDrawList(params, URLs.QUERY_SURVEY_MAP_DRAW_LIST_URL, isRefresh);
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        MyBaseQuickAdapter<QuerySurveyMapDrawBean, MyBaseViewHolder> adapter = new FootprintSearchAdapter();
        adapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Only a tap on tv_area does anything. It hands the drawing's id back under "id"
                // with RESULT_OK and closes the search.
                QuerySurveyMapDrawBean bean = (QuerySurveyMapDrawBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_area) {
                    Intent intent = new Intent();
                    intent.putExtra("id", bean.getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        return adapter;
    }

    @Override
    public CommonSearchBar createCommonSearchBar() {
        return findViewById(R.id.commonSearchBar);
    }

    @Override
    public FilterLayout createFilterLayout() {
        return findViewById(R.id.filterLayout);
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void commonSearchBarFilterOnClick() {
        // The first tap fetches the filter data and builds the pop-up. If no data was found, the
        // pop-up stays null, so the next tap fetches again.
        if (commonPullDownMultPopWindow == null) {
            getFilterList();
        } else {
            showPopWindow();
        }
    }

    private void getFilterList() {
        showResult("", "searchData");
        mPresenter.getSurveyMapGroups(URLs.GET_SURVEY_MAP_GROUP_URL);
    }

    private void setFilterList() {
        List<FilterTitleBean> filterList = new ArrayList<>();

        // A section is added only when its list has entries. The type tag "one" lets
        // abstractCalculateFilterList tell category entries apart from group entries.
        if (CollectionUtils.isNotEmpty(surveyMapMainPageBeanList)) {
            List<FilterBean> beans = new ArrayList<>();
            FilterTitleBean surveyCategories = new FilterTitleBean();
            surveyCategories.setMulSelect(false);
            surveyCategories.setTitle("分类(单选)");
            for (QuerySurveyMapMainPageBean s : surveyMapMainPageBeanList) {
                beans.add(new FilterBean(StrUtil.getDefaultValue(s.getCategoryName()), StrUtil.getDefaultValue(s.getId()), "one"));
            }

            surveyCategories.setFilterBeanList(beans);

            filterList.add(surveyCategories);
        }

        if (CollectionUtils.isNotEmpty(surveyMapGroupBeanList)) {
            List<FilterBean> beans = new ArrayList<>();
            FilterTitleBean surveyCategories = new FilterTitleBean();
            surveyCategories.setMulSelect(false);
            surveyCategories.setTitle("分组(单选)");
            // Group entries are tagged "two" and read back into categoryMainId.
            for (GetSurveyMapGroupBean s : surveyMapGroupBeanList) {
                beans.add(new FilterBean(StrUtil.getDefaultValue(s.getGroupName()), StrUtil.getDefaultValue(s.getId()), "two"));
            }

            surveyCategories.setFilterBeanList(beans);

            filterList.add(surveyCategories);
        }


        // With neither list populated, the user gets a toast and commonPullDownMultPopWindow stays
        // null.
        if (CollectionUtils.isNotEmpty(filterList)) {
            commonPullDownMultPopWindow = new CommonPullDownMultPopWindow(FootprintSearchActivity.this, filterList);
            setAbstractCommonPullDownPopWindowEvent(commonPullDownMultPopWindow);
            showPopWindow();
        } else {
            ToastUtils.show("没有找到筛选数据");
        }
    }

    private void showPopWindow() {
        if (commonPullDownMultPopWindow != null) {
            // Anchored to the search bar. The null check covers the case where no filter data was
            // found.
            commonPullDownMultPopWindow.show(commonSearchBar);
        }
    }

    @Override
    public void abstractCalculateFilterList(List<FilterBean> selectList) {
        // Both values are cleared first, so a section with nothing selected drops its filter. If
        // several entries share a type, the last one in selectList wins.
        groupId = "";
        categoryMainId = "";
        if (CollectionUtils.isNotEmpty(selectList)) {
            for (FilterBean f : selectList) {
                if (TextUtils.equals(f.getType(), "one")) {
                    // For example, choosing one category and one group sets groupId from the
                    // category entry and categoryMainId from the group entry.
                    groupId = f.getServiceType();
                } else if (TextUtils.equals(f.getType(), "two")) {
                    categoryMainId = f.getServiceType();
                }

            }

        }
        // Runs after every selection, including an empty one, so the search always reflects the
        // current filter choice.
        refresh(true);
    }
}
