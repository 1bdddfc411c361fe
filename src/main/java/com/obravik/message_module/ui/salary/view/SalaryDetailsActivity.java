/*
 * Shows the paged, searchable entries of one salary record, identified by the route extra
 * salaryId. After injection and view setup, isStart requests page 1 through getData, and the
 * presenter's reply comes back through showResult with the tag "getSalaryInfoList" or through
 * showError. Paging state lives in current and isRefresh: search, pull-to-refresh and an
 * empty-view tap restart from page 1 and replace the list, while load-more appends. setData
 * advances the page and tells the adapter whether more pages may follow.
 */
package com.obravik.message_module.ui.salary.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.salary.adapters.SalaryDetailsAdapter;
import com.obravik.message_module.ui.salary.presenter.SalaryContract;
import com.obravik.message_module.ui.salary.presenter.SalaryPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.salary.SalaryDetailsBean;
import com.obravik.network_library.model.salary.SalaryDetailsListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 薪酬详情
 */
@Route(path = "/message/salaryDetailsActivity")
public class SalaryDetailsActivity extends BaseMvpActivity<SalaryPresenter> implements SalaryContract.View {

    /**
     * Set by the inject call in initEventAndData from the route extra "salaryId" and sent with
     * every request.
     */
    @Autowired(name = "salaryId")
    public String salaryId;

    /**
     * Next 1-based page to ask for; advanced in setData after each page arrives.
     */
    private int current = 1;
    private int rowCount = 20;
    private boolean isRefresh = true;
    private String searchText = "";


    private SearchView searchView;
    private RecyclerView recyclerView;
    private MySwipeRefreshLayout mSwipeRefreshLayout;

    private View emptyView;

    private SalaryDetailsAdapter salaryDetailsAdapter;

    @Override
    public SalaryPresenter initPresenter() {
        return new SalaryPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_salary_details;
    }


    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        initView();
        initEvent();

    }

    @Override
    public void isStart() {
        getData(true);
    }


    private void getData(boolean tip) {

        Map<String, Object> intfParam = new HashMap<>();
        if (!TextUtils.isEmpty(searchText)) {
            intfParam.put("keywords", searchText);
        }
        // Put in unconditionally, unlike keywords, so every page is scoped to the same salary
        // record.
        intfParam.put("salaryId",salaryId);
        intfParam.put("limit", rowCount);
        intfParam.put("page", current);
        HttpParams params = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        params.put("intfParam", JSON.toJSONString(intfParam));
        // Uses the presenter's details call with its own tag, which showResult checks before it
        // reads the reply as a SalaryDetailsBean.
        mPresenter.getSalaryDetails(params, "getSalaryInfoList", tip);
    }

    private void initEvent() {
        // Each search drops the loaded pages and requests page 1 with the new keywords, with
        // load-more off until a non-empty reply arrives.
        searchView.setSearchViewInterface(text -> {
            searchText = text;
            current = 1;
            isRefresh = true;
            salaryDetailsAdapter.setEnableLoadMore(false);
            getData(false);
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            current = 1;
            isRefresh = true;
            salaryDetailsAdapter.setEnableLoadMore(false);
            getData(true);
        });
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                current = 1;
                isRefresh = true;
                salaryDetailsAdapter.setEnableLoadMore(false);
                getData(true);
            }
        });
        // Appends the page numbered by current, which setData has already moved past the last
        // loaded page.
        salaryDetailsAdapter.setOnLoadMoreListener(() -> {
            isRefresh = false;
            getData(true);
        }, recyclerView);
    }

    private void initView() {
        searchView = findViewById(R.id.searchView);
        searchView.setHintText("请输入员工姓名");


        // The adapter must exist before initEvent registers its listeners, and recyclerView must
        // be found before the inflate below, which uses its parent for layout params.
        salaryDetailsAdapter = new SalaryDetailsAdapter();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(salaryDetailsAdapter);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
    }

    /**
     * A full page of 20 rows calls loadMoreComplete so scrolling can fetch page current; fewer
     * rows, including none, call loadMoreEnd. A refresh replaces the adapter data, while a
     * load-more only appends when rows arrived.
     */
    private void setData(List data) {
        current++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            salaryDetailsAdapter.setNewData(data);
        } else {
            if (size > 0) {
                salaryDetailsAdapter.addData(data);
            }
        }
        if (size < rowCount) {
            salaryDetailsAdapter.loadMoreEnd(isRefresh);
        } else {
            salaryDetailsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object data, String url) {
        // Replies with another tag, or data that is not a SalaryDetailsBean, are ignored here.
        if (StringUtils.equals(url, "getSalaryInfoList")) {
            if (data instanceof SalaryDetailsBean) {
                mSwipeRefreshLayout.setRefreshing(false);
                SalaryDetailsBean bean = (SalaryDetailsBean) data;
                List<SalaryDetailsListBean> rows = bean.getRows();
                // The empty view shows for a null or empty first page. A null or empty later page
                // ends paging in setData instead.
                if (isRefresh && (rows == null || rows.size() <= 0)) {
                    // Clears rows left from an earlier search before the empty view is attached.
                    salaryDetailsAdapter.setNewData(null);
                    salaryDetailsAdapter.setEmptyView(emptyView);
                    ((TextView) emptyView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    // Load-more was turned off by the action that started this refresh, so it is
                    // turned back on only when the first page has rows.
                    if (isRefresh)
                        salaryDetailsAdapter.setEnableLoadMore(true);
                    setData(rows);
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        // The refresh indicator stops and a failed load-more is marked on the footer. current is
        // unchanged, so a retry repeats the failed page.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            salaryDetailsAdapter.loadMoreFail();
        }
    }


}
