/*
 * Lists accident records page by page, filtered by a keyword typed into a search box, and opens
 * AccidentDetailActivity with the tapped record. Requests go through the presenter with the
 * keyword, the page number mPage and page size mSize. showResult receives the list and, by
 * isRefresh, either replaces the adapter data or appends to it. Pull-to-refresh, tapping the empty
 * view and every edit of the search text restart at page 1, while the adapter's load-more callback
 * asks for the next page; mPage advances only in setData, after a page has arrived.
 */
package com.obravik.home_module.ui.accident.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.accident.adapters.AccidentAdapter;
import com.obravik.home_module.ui.accident.presenter.AccidentPresenter;
import com.obravik.home_module.ui.accident.presenter.IAccidentContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AccidentListBean;

import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * Registered with ARouter under this path so it can be opened by route string.
 */
@Route(path="/home/accidentListActivity")
public class AccidentListActivity extends BaseMvpActivity<IAccidentContract.Presenter> implements IAccidentContract.View, TextWatcher {

    EditText etInput;
    RecyclerView rvList;
    ImageView imgClose;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to request, starting at 1; reset by refresh and by each text edit, incremented by
     * setData after every delivered page.
     */
    private int mPage = 1;
    /**
     * Page size sent as rowCount; a page shorter than this means there is nothing more to load.
     */
    private int mSize = 20;
    private View emptView;
    /**
     * True while the pending request is a first page, whose result replaces the list; false for
     * load-more, whose result is appended. showResult and showError both read it.
     */
    private boolean isRefresh = true;

    /**
     * adapter
     */
    private AccidentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accident_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        etInput = findViewById(R.id.et_input);
        rvList = findViewById(R.id.rv_list);
        imgClose = findViewById(R.id.img_close);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);

        // Clearing the search box re-queries through afterTextChanged.
        imgClose.setOnClickListener(view -> onViewClicked());

        etInput.addTextChangedListener(this);
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The close icon appears on focus only when there is text to clear, and hides
                // whenever focus is lost.
                if(hasFocus){
                    if(!TextUtils.isEmpty(etInput.getText())) {
                        imgClose.setVisibility(View.VISIBLE);
                    }
                }else{
                    imgClose.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void isStart() {
        // initRefresh registers the load-more listener on the adapter, so initAdapter has to run
        // before it.
        initAdapter();
        initRefresh();
        getData();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccidentAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The tapped record is passed under key "bean", where AccidentDetailActivity reads
                // it.
                AccidentListBean accidentListBean = (AccidentListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", accidentListBean);
                readyGo(AccidentDetailActivity.class, bundle);
            }
        });
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.base_color_75D126));
        // Inflated with the list's parent for layout parameters but not attached; showResult and
        // showError hand it to the adapter as its empty view.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    refresh();
                }
            }
        });
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        },rvList);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        etInput.setText("");
    }

    private void loadMore(){
        isRefresh = false;
        // Asks for mPage after a 100 ms delay; mPage already points at the next page because
        // setData advanced it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);

    }

    private void refresh(){
        mPage = 1;
        isRefresh = true;
        // Load-more is switched off here and only switched back on by showResult when a non-empty
        // first page arrives.
        adapter.setEnableLoadMore(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    private void setData(List list){
        // The page counts as consumed before its size is checked, so the next load-more asks for
        // the following page.
        mPage++;

        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // A short page ends paging: e.g. 7 of 20 rows calls loadMoreEnd, while a full 20 calls
        // loadMoreComplete so the next scroll can load again.
        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void getData() {
        HttpParams params = new HttpParams(URLs.ACCIDENT_LIST);
        if(!TextUtils.isEmpty(etInput.getText())) {
            // Whitespace is stripped from the keyword, so "A 12 3" is sent as "A123"; with an
            // empty box no keyword is sent.
            params.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));
        }
        params.put("current", mPage);
        params.put("rowCount", mSize);
        mPresenter.getAccidentList(params);
    }

    /**
     * 按输入框关键字重新查询列表
     */
    private void getDatas() {
        HttpParams params = new HttpParams(URLs.ACCIDENT_LIST);
        if(!TextUtils.isEmpty(etInput.getText())) {
            params.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));
        }
        params.put("current", mPage);
        params.put("rowCount", mSize);
        // Same parameters as getData, but sent through the presenter's getAccidentLists.
        mPresenter.getAccidentLists(params);
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public IAccidentContract.Presenter initPresenter() {
        return new AccidentPresenter(this);
    }

    @Override
    public void showResult(Object data, String code) {
        // Only results tagged codeAccidentList are handled; any other code is ignored here.
        if (AccidentPresenter.codeAccidentList.equals(code)) {
            List<AccidentListBean> list = (List<AccidentListBean>) data;
            // A null or empty first page shows the empty view. A null or empty later page goes to
            // setData, which ends load-more.
            if (isRefresh && (list == null || list.size() <= 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);

            } else {
                // A non-empty first page replaces the data, re-enables the load-more that refresh
                // disabled and stops the spinner; a later page is only appended.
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
    public void showError(String message) {
        // On failure the spinner stops and a failed load-more is marked on the adapter; the
        // failure empty view appears only when no rows are shown, so earlier rows stay visible.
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit restarts from page 1 and queries at once, without the 100 ms delay that
        // refresh and loadMore use.
        mPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        getDatas();
        if(s.length()>0){
            imgClose.setVisibility(View.VISIBLE);
        }else{
            imgClose.setVisibility(View.GONE);
        }
    }
}
