/*
 * Fragment version of the paged-list base. initView builds the refresh layout, the RecyclerView
 * and the adapter through the create hooks, and initEvent wires pull-to-refresh, search, load-more
 * and the empty and error views. Every reload goes through refresh to page 1, and load-more asks
 * getData for the next page. Results arrive through loadData or showError, and setData advances
 * current to the next page to request.
 */
package com.obravik.common_library.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.layoutmanager.TopItemDecoration;

import java.util.List;

/**
 * Raw adapter and List types make the unchecked suppression necessary.
 */
@SuppressWarnings("unchecked")
public abstract class BaseLoadDataFragment<P extends IPresenter> extends BaseFragment<P> {

    /**
     * create下拉刷新
     */
    private MySwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * create RecyclerView
     */
    private RecyclerView recyclerView;
    /**
     * create适配器
     */
    private MyBaseQuickAdapter adapter;
    /**
     * 加载失败布局
     */
    private View errorView;
    /**
     * 空布局
     */
    private View emptyView;

    /**
     * 当前的页码和每页显示的条数
     */
    protected int current = 1, rowCount = 20;
    /**
     * 判断当前属于刷新还是加载更多
     */
    protected boolean isRefresh = true;
    /**
     * 添加顶部间距
     */
    private int topMargin = 29;
    /**
     * 搜索关键字
     */
    protected String keyWords;

    /**
     * 查找Layout
     */
    public void findView() {

    }

    @Override
    public void doBusiness() {

    }

    /**
     * 点击事件
     */
    @Override
    public void onWidgetClick(View v) {

    }

    /**
     * 初始化
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 初始化View
     */
    @Override
    public void initView(Bundle savedInstanceState,View rootView) {
        // findView runs first so the create hooks can use what it found.
        findView();

        mSwipeRefreshLayout = createMySwipeRefreshLayout(rootView);
        recyclerView = createRecyclerView(rootView);

        // The adapter is created once per fragment instance and reused, with its items, if
        // initView runs again. The refresh layout and the list are looked up again from each new
        // rootView.
        if(adapter == null) {
        adapter = createAdapter();
        }

        initEvent();
    }

    /**
     * This returns null before initView has run, or when createRecyclerView returned null.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * 是否添加Recyclerview的顶部间距
     */
    public boolean createTopMargin(){
        return false;
    }

    public SearchView createSearch() {
        return null;
    }

    /**
     * This must not return null, or initEvent logs an error and leaves the list unwired; unlike
     * the activity, the fragment is not closed.
     */
    public abstract MyBaseQuickAdapter createAdapter();

    public abstract MySwipeRefreshLayout createMySwipeRefreshLayout(View rootView);

    public abstract RecyclerView createRecyclerView(View rootView);

    /**
     * 底层已经实现显示空界面和加载失败界面，可在此重写方法显示
     *
     * @return 具体的视图界面
     */
    public View createEmptyView(ViewGroup viewGroup) {
        // The view is inflated against the RecyclerView's parent without being attached, and the
        // adapter shows it through setEmptyView.
        View view = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, viewGroup, false);
        ((TextView) view.findViewById(R.id.tv_info)).setText(getString(R.string.base_emptview_msg));
        ((TextView) view.findViewById(R.id.tv_content)).setText(getString(R.string.base_emptview_msgs));
        ((ImageView) view.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        return view;
    }

    /**
     * 底层已经实现显示空界面和加载失败界面，可在此重写方法显示
     *
     * @return 具体的视图界面
     */
    public View createErrorView(ViewGroup viewGroup) {
        View view = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, viewGroup, false);
        // The error view reuses the empty layout, but it shows the refresh hint and the failure
        // message.
        view.findViewById(R.id.tv_refresh).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_info)).setText(getString(R.string.base_emptview_failure));
        ((TextView) view.findViewById(R.id.tv_content)).setText(getString(R.string.base_emptview_msgs));
        ((ImageView) view.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        return view;
    }

    /**
     * 初始化事件与逻辑
     */
    public void initEvent() {
        if (adapter == null) {
            MLog.e("The adapter initialization failed!");
            return;
        }
        // 下拉刷新
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                // 刷新
                refresh(true);
            });
        }

        // 列表数据
        if (recyclerView != null && adapter != null) {
            // 创建空布局
            emptyView = createEmptyView((ViewGroup) recyclerView.getParent());
            // Both state views retry with refresh(true) when tapped; unlike the activity, there is
            // no hook to change this.
            if (emptyView != null) {
                emptyView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        refresh(true);
                    }
                });
            }
            // 创建加载失败布局
            errorView = createErrorView((ViewGroup) recyclerView.getParent());
            if (errorView != null) {
                errorView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        refresh(true);
                    }
                });
            }
            // 添加顶部间距
            if (createTopMargin()) {
                // topMargin is read only here, so setTopMargin must be called before initView.
                recyclerView.addItemDecoration(new TopItemDecoration(topMargin));
            }

            recyclerView.setAdapter(adapter);
            // Load-more keeps current and sets isRefresh to false, so setData appends and
            // showError calls loadMoreFail.
            adapter.setOnLoadMoreListener(() -> {
                isRefresh = false;
                // 加载更多
                getData(true);
            }, recyclerView);

        }
        // 搜索栏
        if (createSearch() != null) createSearch().setSearchViewInterface(key -> {
            //搜索条件请求后台数据，需刷新列表
            keyWords = key;
            // createSearch is called twice above, once to test and once to register, so an
            // override should return the same existing view each time. keyWords is set before
            // refresh(false) so getData sees the new term.
            refresh(false);
        });
    }

    /**
     * 初次进入页面加载
     */
    @Override
    public void isStart() {
        refresh(true);
    }

    /**
     * 刷新，从第一页开始，清空列表
     */
    public void refresh(boolean isShowProgress) {
        // Unlike the activity, this does not scroll to the top, and it tolerates a null adapter.
        // Load-more stays off until loadData turns it back on.
        current = 1;
        isRefresh = true;
        if (adapter != null) adapter.setEnableLoadMore(false);
        getData(isShowProgress);
    }

    /**
     * 做网络请求的地方
     */
    public abstract void getData(boolean isShowProgress);

    /**
     * 绑定数据成功回调
     */
    @Override
    public void showResult(Object result) {

    }

    /**
     * 绑定数据失败
     */
    @Override
    public void showError(String msg) {
        // At most one branch runs. An empty list shows the error view; otherwise a failed
        // load-more marks the footer as failed. A failed refresh over existing items only stops
        // the spinner.
        closeSwipeRefreshLayout();
        if (adapter != null && CollectionUtils.isEmpty(adapter.getData())) {
            loadErrorView();
        } else if (adapter != null && !isRefresh) {
            adapter.loadMoreFail();
        }
    }

    public void closeSwipeRefreshLayout() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 加载网络数据，后台没有数据显示空界面
     */
    public void loadData(List list) {
        // A result that arrives before initView, or after adapter creation failed, is dropped once
        // the spinner is stopped.
        closeSwipeRefreshLayout();

        //适配器尚未创建时直接返回
        if (null == adapter) return;
        //后台没有数据显示空界面
        if (isRefresh && (list == null || list.size() <= 0)) {
            adapter.setNewData(null);
            //没有数据显示的界面
            loadEmptyView();
            return;
        }
        if (isRefresh) {//请求分页数据,刷新 点击搜索按钮的时候，这个时候需要重新设置setEnableLoadMore(true)
            adapter.setEnableLoadMore(true);
        }
        // 更新界面
        setData(list);
    }

    /**
     * 加载网络数据失败
     */
    public void loadErrorView() {
        // Whichever of errorView and emptyView was set last is what the adapter shows when it is
        // empty.
        if (errorView != null && adapter != null) {
            adapter.setEmptyView(errorView);
        }
    }

    /**
     * 后台没有数据显示空界面
     */
    public void loadEmptyView() {
        if (emptyView != null && adapter != null) {
            adapter.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新列表界面的数据和更新页码
     */
    public void setData(List list) {
        // Paging works as in the activity: current ends one past the page just loaded. For
        // example, a refresh with 20 items sets it to 2, and a later page of 5 items is appended,
        // sets it to 3 and ends paging because 5 is less than rowCount.
        if (isRefresh) {
            //请求分页数据,刷新 点击搜索按钮的时候，这个时候需要重新设置setEnableLoadMore(true)
            current = 1;
        }
        current += 1;
        int size = CollectionUtils.size(list);
        if (isRefresh) {
            //设置到适配器
            adapter.setNewData(list);
        } else if (size > 0)
            adapter.addData(list);
        // An exact multiple of rowCount needs one more, empty, page before loadMoreEnd is called.
        if (size < rowCount) {
            // 设置加载到最后一页
            adapter.loadMoreEnd(isRefresh);
        } else {
            // 设置加载完成
            adapter.loadMoreComplete();
        }
    }

    /**
     * 设置添加顶部间距属性
     */
    public void setTopMargin(int dp) {
        // This has effect only before initView adds the decoration.
        this.topMargin = dp;
    }
}
