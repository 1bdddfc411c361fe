/*
 * Drives a paged list with pull-to-refresh on top of BaseFragment. initView asks the subclass for
 * its swipe layout, RecyclerView, adapter and optional search and filter widgets, then initEvent
 * wires their callbacks. Pull-down, search and, by default, taps on the empty or error view go
 * through refresh, which resets paging and calls the subclass's getData. The subclass reports back
 * through loadData on success or showError on failure, and setData advances the page counter and
 * tells the adapter whether more pages remain. current, isRefresh and keyWords are state shared
 * between these callbacks and getData.
 */
package com.obravik.common_library.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.FilterLayoutItemClickListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.layoutmanager.TopItemDecoration;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownMultPopWindow;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;

import java.util.List;

/**
 * P is the presenter type handed to BaseFragment. Subclasses must supply the swipe layout,
 * RecyclerView, adapter and getData; every other widget factory may return null.
 */
public abstract class BaseLoadDataFragments<P extends IPresenter> extends BaseFragment<P> {
    /******************************** 公共组件 *******************************************/
    private MySwipeRefreshLayout mSwipeRefreshLayout;// 下拉刷新控件
    private RecyclerView recyclerView;
    protected MyBaseQuickAdapter adapter;
    // 公共搜索控件
    private SearchView searchView;
    // 公共搜索和日期获取控件
    private CommonSearchBar abstractCommonSearchBar;
    // 公共过滤控件
    private FilterLayout abstractFilterLayout;
    // recyclerview空控件
    private View emptyView;

    // 公共过滤窗控件
    private PopupWindow abstractPopWindow;
    // recyclerview错误控件
    private View errorView;
    /**
     * Used only when createTopMargin returns true. The decoration is built once in initEvent, so
     * setTopMargin has an effect only if it is called before initView.
     */
    private int topMargin = 29;// recyclerview第一个Item距离顶部的间距
    /***********************************************************************************/
    /******************************** 业务相关参数 *******************************************/
    // 当前页数
    protected int current = 1;
    // 每页请求的条数
    protected int rowCount = 20;
    // 是否是刷新
    protected boolean isRefresh = true;
    // 关键字
    protected String keyWords;
    /**
     * 业务逻辑和界面逻辑初始化
     */
    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // findView runs first so subclasses can look up their views before the create* factories
        // return them. initEvent runs last because it reads every field assigned here.
        findView();
        abstractCommonSearchBar = createCommonSearchBar();
        abstractFilterLayout = createFilterLayout();
        mSwipeRefreshLayout = createMySwipeRefreshLayout();
        recyclerView = createRecyclerView();
        searchView = createSearch();
        adapter = createAdapter();
        initEvent();
    }

    /**
     * 初始化控件
     */
    public void findView(){}

    /**
     * 是否需要为recycler添加topMargin间距
     */
    public boolean createTopMargin(){
        return false;
    }


    @Override
    public void showResult(Object datas) {

    }
    public CommonSearchBar createCommonSearchBar(){
        return null;
    }

    public FilterLayout createFilterLayout(){
        return null;
    }

    public abstract MySwipeRefreshLayout createMySwipeRefreshLayout();

    public abstract RecyclerView createRecyclerView();

    public SearchView createSearch(){
        return null;
    }

    public abstract MyBaseQuickAdapter createAdapter();

    /**
     * 初始化事件监听
     */
    public void initEvent() {
        // With no adapter, nothing is wired, not even the swipe or search listeners, because
        // refresh and the load-more path dereference the adapter.
        if (adapter == null) {
            MLog.e("The adapter initialization failed!");
            return;
        }
        if (mSwipeRefreshLayout != null) {
            //设置颜色
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
            //下拉刷新
            mSwipeRefreshLayout.setOnRefreshListener(()-> refresh(true));
        }
        if (recyclerView != null && adapter != null) {

            // The parent of the RecyclerView is passed only as the inflation parent (attachToRoot
            // is false), so the RecyclerView must already sit inside a ViewGroup when initEvent
            // runs.
            emptyView = createEmptyView((ViewGroup) recyclerView.getParent());

            if (emptyView != null) {
                emptyView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        emptyViewOnClick();
                    }
                });
            }
            errorView = createErrorView((ViewGroup) recyclerView.getParent());
            if (errorView != null) {
                errorView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        errorViewOnClick();
                    }
                });
            }

            // The decoration is added at most once, using the topMargin value current at this
            // moment.
            if(createTopMargin()){
                recyclerView.addItemDecoration(new TopItemDecoration(topMargin));
            }

            recyclerView.setAdapter(adapter);
            //设置加载更多
            adapter.setOnLoadMoreListener(()->{
                // isRefresh is set to false, so loadData and setData append this page instead of
                // replacing the list, and showError reports loadMoreFail. current is not touched
                // here; the previous setData already advanced it to the next page.
                isRefresh = false;
                MLog.e("Test", "加载更多的当前的页码：" + current);
                getData(true);
            }, recyclerView);
        }
        if (searchView != null) {
            searchView.setSearchViewInterface(keyword -> {
                // The keyword is stored before refresh so that getData can read it from keyWords.
                // refresh(false) passes false as getData's argument, unlike pull-down, which
                // passes true.
                keyWords = keyword;
                refresh(false);
            });
        }
        if(abstractCommonSearchBar != null){
            abstractCommonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
                @Override
                public void getDate(String text) {
                    commonSearchBarGetDate(text);
                }

                @Override
                public void getSearchStr(String searchStr) {
                    // keyWords is updated before the hook runs, so an override of
                    // commonSearchBarGetSearchStr already sees the new text.
                    keyWords = searchStr;
                    commonSearchBarGetSearchStr();
                }

                @Override
                public void filterOnClick() {
                    commonSearchBarFilterOnClick();
                }
            });
        }
        if(abstractFilterLayout != null){
            abstractFilterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
                @Override
                public void onItemClick(List<FilterBean> list) {
                    // A tap in the filter layout pushes its list into the popup so both show the
                    // same selection. The search bar's red marker stays visible only while that
                    // list is non-empty.
                    refreshPopWindowAdapterList(list);
                    if(abstractCommonSearchBar != null){
                        abstractCommonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(list));
                    }
                    abstractCalculateFilterList(list);
                }
            });
        }
    }

    /**
     * CommonSearchBar日期回调，需要个性化处理可以重写该方法
     */
    public void commonSearchBarGetDate(String str){}

    /**
     * CommonSearchBar搜索回调，默认刷新列表，需要个性化处理可以重写该方法
     */
    public void commonSearchBarGetSearchStr(){
        refresh(false);
    }

    /**
     * CommonSearchBar筛选按钮点击事件，需要个性化处理可以重写该方法
     */
    public void commonSearchBarFilterOnClick(){}

    /**
     *  占位页面
     */
    public View createEmptyView(ViewGroup parent) {
        // Subclasses can override this to supply their own view. If they return null, no empty
        // view is shown and no click handler is set.
        View emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, parent, false);
        ((TextView) emptyView.findViewById(R.id.tv_info)).setText(getString(R.string.base_emptview_msg));
        ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getString(R.string.base_emptview_msgs));
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        return emptyView;
    }

    /**
     * 占位页面点击事件
     */
    public void emptyViewOnClick() {refresh(true);}

    /**
     *  错误页面
     */
    public View createErrorView(ViewGroup parent) {
        View errorView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, parent, false);
        // The error view reuses the empty layout but makes tv_refresh visible and shows the
        // failure text.
        errorView.findViewById(R.id.tv_refresh).setVisibility(View.VISIBLE);
        ((TextView) errorView.findViewById(R.id.tv_info)).setText(getString(R.string.base_emptview_failure));
        ((TextView) errorView.findViewById(R.id.tv_content)).setText(getString(R.string.base_emptview_msgs));
        ((ImageView) errorView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        return errorView;
    }

    /**
     * 错误页面点击事件
     */
    public void errorViewOnClick(){refresh(true);}

    /**
     * 加载数据
     */
    public abstract void getData(boolean b);
    /**
     * 关闭下拉刷新动画
     */
    public void closeSwipeRefreshLayout() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String error) {
        // 加载数据失败回调，关闭动画
        closeSwipeRefreshLayout();
        // 如果适配器数据为空是添加错误占位页面
        if (adapter != null && CollectionUtils.isEmpty(adapter.getData())) {
            loadErrorView();
        } else if (adapter != null && !isRefresh) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void isStart() {
        refresh(true);
    }

    /**
     * 刷新数据
     */
    public void refresh(boolean isLoading) {
        // Each refresh restarts at page 1 with isRefresh set. Load-more is switched off so the
        // footer cannot fire while the first page loads; loadData switches it back on only if that
        // page has rows.
        if(recyclerView != null){
            recyclerView.scrollToPosition(0);
        }
        current = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        getData(isLoading);
    }

    /**
     * 加载数据成功调用,主要用于数据的判空，并根据情况加载占位页面
     */
    public void loadData(List datas) {
        // 加载数据完成回调，关闭动画
        closeSwipeRefreshLayout();
        // A refresh with no rows clears the list and shows the empty view. An empty or null
        // load-more page still goes to setData so the footer can end.
        if (!isRefresh || (datas != null && datas.size() > 0)) {
            // 设置适配器是否允许加载更多
            if (isRefresh) {
                // Load-more is re-enabled only here, after a refresh that returned rows. During
                // load-more it is left as it is.
                adapter.setEnableLoadMore(true);
            }
            setData(datas);
        } else {
            // Clearing the rows before showing the empty view keeps a previous result from staying
            // on screen. Load-more stays disabled, as refresh left it.
            adapter.setNewData(null);
            loadEmptyView();
        }
    }

    /**
     * 处理载入占位页面
     */
    public void loadEmptyView() {
        // 数据为空则添加占位页面
        if (emptyView != null && adapter != null) {
            adapter.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 处理载入错误页面
     */
    public void loadErrorView() {
        if (errorView != null && adapter != null) {
            adapter.setEmptyView(errorView);
        }
    }

    /**
     * 设置列表数据并更新页码
     */
    public void setData(List datas) {
        // current always ends one past the page just shown. Example with rowCount 20: a refresh
        // returning 20 rows sets current to 1, then 2, replaces the data and calls
        // loadMoreComplete. A following load-more returning 7 rows makes current 3, appends the
        // rows and ends paging because 7 < 20.
        if (isRefresh) {
            current = 1;
        }
        current += 1;
        int size = CollectionUtils.size(datas);
        // A refresh replaces the whole list, even when the new page is shorter. A load-more page
        // is appended only if it has rows, yet current still advances.
        if(isRefresh){
            adapter.setNewData(datas);
        }else {
            if(size > 0){
                adapter.addData(datas);
            }
        }
        // A page shorter than rowCount is treated as the last one. loadMoreEnd receives isRefresh,
        // so a short first page and a short later page are ended with different arguments.
        if (size < rowCount) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
        MLog.e("Test", "当前的页码：" + current);
    }

    /**
     * 刷新公共过滤PopWindow的Adpater里面的数据
     */
    public void refreshPopWindowAdapterList(List<FilterBean> list) {
        if(abstractPopWindow != null){
            // Only the two pull-down popup types are updated. Any other PopupWindow stored here is
            // ignored.
            if(abstractPopWindow instanceof CommonPullDownPopWindow){
                ((CommonPullDownPopWindow) abstractPopWindow).notifyAdapterData(list);
            }else if(abstractPopWindow instanceof CommonPullDownMultPopWindow){
                ((CommonPullDownMultPopWindow) abstractPopWindow).notifyAdapterData(list);
            }
        }
    }

    /**
     * 设置公共过滤窗事件监听，对过滤布局，过滤图标显示，以及其他方法进行处理
     */
    public void setAbstractCommonPullDownPopWindowEvent(PopupWindow abstractCommonPullDownPopWindow) {
        // The popup is kept so refreshPopWindowAdapterList can push filter-layout taps back into
        // it. Its callback mirrors the filter-layout listener in the other direction: a selection
        // in the popup updates the layout and the red marker, then reaches
        // abstractCalculateFilterList.
        this.abstractPopWindow = abstractCommonPullDownPopWindow;
        if(abstractCommonPullDownPopWindow instanceof CommonPullDownPopWindow){
            ((CommonPullDownPopWindow) abstractCommonPullDownPopWindow).setCommonPullDownPopWindowCallBack(list -> {
                if(abstractFilterLayout != null){
                    abstractFilterLayout.setList(list);//刷新布局
                }
                if(abstractCommonSearchBar != null){
                    abstractCommonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(list));
                }
                //计算过滤列表
                abstractCalculateFilterList(list);
            });
        }else if(abstractCommonPullDownPopWindow instanceof CommonPullDownMultPopWindow){
            ((CommonPullDownMultPopWindow) abstractCommonPullDownPopWindow).setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack<FilterBean>() {
                @Override
                public void getFilterList(List<FilterBean> list) {
                    if(abstractFilterLayout != null){
                        abstractFilterLayout.setList(list);//刷新布局
                    }
                    if(abstractCommonSearchBar != null){
                        abstractCommonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(list));
                    }
                    //计算过滤列表
                    abstractCalculateFilterList(list);
                }
            });
        }

    }

    /**
     * 计算过滤列表，需要处理可以重写该方法，或者在过滤列表点击事件项进行处理
     */
    public void abstractCalculateFilterList(List<FilterBean> list){}

    /**
     * 设置第一个Item距离顶部的topMargin值
     */
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }
}
