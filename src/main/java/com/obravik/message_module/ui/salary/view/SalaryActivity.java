/*
 * Shows a paged, searchable list of salary records from SalaryPresenter and opens a detail screen
 * when a row is tapped. initEventAndData injects route extras, builds the views and wires the
 * listeners, and isStart then asks for the first page. Every request goes through getData, and the
 * presenter answers through showResult or showError. The fields current and isRefresh are shared
 * between those steps: refresh-type actions reset them to page 1 and a replaced list, load-more
 * appends the next page, and setData moves current forward after each page.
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
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.salary.adapters.SalaryAdapter;
import com.obravik.message_module.ui.salary.presenter.SalaryContract;
import com.obravik.message_module.ui.salary.presenter.SalaryPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.salary.SalaryBean;
import com.obravik.network_library.model.salary.SalaryListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 薪酬列表
 */
@Route(path = "/message/salaryActivity")
public class SalaryActivity extends BaseMvpActivity<SalaryPresenter> implements SalaryContract.View {

    private String TAG = SalaryActivity.class.getSimpleName();
    /**
     * Filled by the inject call in initEventAndData from the route extra "propertyId"; when null
     * or empty the filter is left out of the request.
     */
    @Autowired(name = "propertyId")
    public String propertyId;

    /**
     * Next 1-based page to request; setData increments it after each page, so a load-more asks for
     * the page after the last one shown.
     */
    private int current = 1;
    private int rowCount = 20;
    /**
     * True while the pending request replaces the list from page 1, false while it appends a
     * load-more page; showResult, setData and showError all branch on it.
     */
    private boolean isRefresh = true;
    private String searchText = "";


    private SearchView searchView;
    private RecyclerView recyclerView;
    private MySwipeRefreshLayout mSwipeRefreshLayout;

    private View emptyView;

    private SalaryAdapter salaryAdapter;

    @Override
    public SalaryPresenter initPresenter() {
        return new SalaryPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_salary;
    }


    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection must run before any getData so propertyId is set, and initView must run before
        // initEvent, whose listeners use the views it creates.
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
        if (!TextUtils.isEmpty(propertyId)) {
            intfParam.put("propertyId", propertyId);
        }
        intfParam.put("limit", rowCount);
        intfParam.put("page", current);
        // The whole query goes out as one form field holding intfParam as JSON, for example
        // keywords, limit 20 and page 2. The tag string is passed back as the url argument of
        // showResult, which only handles this tag.
        HttpParams params = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        params.put("intfParam", JSON.toJSONString(intfParam));
        mPresenter.getSalaryList(params, "getSalaryInfoListUsingPOST", tip);
    }

    private void initEvent() {
        // A new search starts again from page 1 and turns load-more off while the request is
        // pending; showResult turns it back on after a non-empty first page.
        searchView.setSearchViewInterface(text -> {
            searchText = text;
            current = 1;
            isRefresh = true;
            salaryAdapter.setEnableLoadMore(false);
            getData(false);
            MLog.e(TAG, "搜索控件得到文本:" + text);
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            current = 1;
            isRefresh = true;
            salaryAdapter.setEnableLoadMore(false);
            getData(true);
        });
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                current = 1;
                isRefresh = true;
                salaryAdapter.setEnableLoadMore(false);
                getData(true);
            }
        });
        salaryAdapter.setOnItemClickListener((adapter, view, position) -> {
            SalaryListBean item = salaryAdapter.getData().get(position);
            ARouter.getInstance().build("/message/salaryDetailsActivity")
                    .withString("salaryId", item.getId()).navigation(this);
        });
        // current is not reset here, so this requests the page after the last loaded one and
        // setData appends it.
        salaryAdapter.setOnLoadMoreListener(() -> {
            isRefresh = false;
            getData(true);
        }, recyclerView);
    }

    private void initView() {
        searchView = findViewById(R.id.searchView);
        searchView.setHintText("请输入流程编号");
        recyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated with the list's parent for layout params but not attached; the adapter only
        // shows it after setEmptyView in showResult.
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
        salaryAdapter = new SalaryAdapter();
        recyclerView.setAdapter(salaryAdapter);
    }

    /**
     * Example with rowCount 20: a load-more page of 20 rows is appended and loadMoreComplete keeps
     * paging open; a page of 7 rows is appended and loadMoreEnd stops paging. current is
     * incremented even when a later page is empty.
     */
    private void setData(List data) {
        current++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            salaryAdapter.setNewData(data);
        } else {
            if (size > 0) {
                salaryAdapter.addData(data);
            }
        }
        if (size < rowCount) {
            salaryAdapter.loadMoreEnd(isRefresh);
        } else {
            salaryAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object data, String url) {
        if (StringUtils.equals(url, "getSalaryInfoListUsingPOST")) {
            if (data instanceof SalaryBean) {
                mSwipeRefreshLayout.setRefreshing(false);
                SalaryBean bean = (SalaryBean) data;
                List<SalaryListBean> rows = bean.getRows();
                // A null or empty first page shows the empty view. A null or empty later page falls
                // through to setData and ends paging.
                if (isRefresh && (rows == null || rows.size() <= 0)) {
                    salaryAdapter.setNewData(null);
                    salaryAdapter.setEmptyView(emptyView);
                    ((TextView) emptyView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                    ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                    ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    // Load-more was turned off by the refresh action that started this request, so
                    // it is turned back on only when page 1 has rows.
                    if (isRefresh) salaryAdapter.setEnableLoadMore(true);
                    setData(rows);
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        // Only a load-more failure is reported to the adapter footer; current keeps its value, so
        // the next load-more asks for the same page again.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            salaryAdapter.loadMoreFail();
        }
    }


}
