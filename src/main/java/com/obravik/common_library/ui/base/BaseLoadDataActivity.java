/*
 * Base screen for a paged list. Subclasses supply the refresh layout, the RecyclerView, the
 * adapter and optional search and filter widgets, and implement getData to fetch one page.
 * initEventAndData builds these in a fixed order, and initEvent wires their listeners.
 * Pull-to-refresh, searches and taps on the empty or error view call refresh, which restarts at
 * page 1, while the adapter's load-more callback asks getData for the next page. Results come back
 * through loadData, or showError on failure, and these update the adapter and advance current. The
 * filter layout, an optional pull-down popup and the search bar's red marker are kept in step
 * through shared callbacks.
 */
package com.obravik.common_library.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.base_library.base.BaseMvpActivity;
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
 * Raw MyBaseQuickAdapter and List types are used throughout, which is why unchecked warnings are
 * suppressed.
 */
@SuppressWarnings("unchecked")
public abstract class BaseLoadDataActivity<P extends IPresenter> extends BaseMvpActivity<P> {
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
    protected MyBaseQuickAdapter adapter;
    /**
     * 公共的搜索栏
     */
    private SearchView searchView;
    /**
     * 公共的搜索栏，最佳实践：不使用searchView，这个两个搜索栏只能选择其中一个使用
     */
    private CommonSearchBar abstractCommonSearchBar;
    /**
     * 公共的筛选条件布局
     */
    private FilterLayout abstractFilterLayout;
    /**
     * 公共的筛选条件弹框，下拉弹框
     */
    private PopupWindow abstractPopWindow;
    /**
     * 添加顶部间距
     */
    private int topMargin = 29;
    /**
     *创建空布局
     */
    private View emptyView;
    /**
     *创建加载错误布局
     */
    private View errorView;

    /**
     * 搜索关键字
     */
    protected String keyWords;
    /**
     * 当前的页码和每页显示的条数
     */
    protected int current = 1,rowCount = 20;
    /**
     * 判断当前属于刷新还是加载更多
     */
    protected boolean isRefresh = true;

    /**
     * The order matters. findView runs first so the create hooks can return views it looked up,
     * and the adapter is built last, just before initEvent, which needs every one of them.
     */
    @Override
    public void initEventAndData() {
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
     * create对象
     */
    public void findView() {

    }

    /**
     * The optional widget hooks return null by default, and initEvent skips any widget that is
     * null.
     */
    public SearchView createSearch() {
        return null;
    }

    public CommonSearchBar createCommonSearchBar() {
        return null;
    }

    public FilterLayout createFilterLayout() {
        return null;
    }

    /**
     * 是否添加Recyclerview的顶部间距
     */
    public boolean createTopMargin() {
        // When this returns true, initEvent adds a TopItemDecoration built from topMargin, which
        // is 29 unless setTopMargin was called earlier.
        return false;
    }

    /**
     * This must not return null, or initEvent logs an error and finishes the activity.
     */
    public abstract MyBaseQuickAdapter createAdapter();

    /**
     * This may return null, in which case pull-to-refresh is not wired and closeSwipeRefreshLayout
     * does nothing.
     */
    public abstract MySwipeRefreshLayout createMySwipeRefreshLayout();

    /**
     * If this returns null, the adapter is never attached and no empty, error or load-more
     * behaviour is set up.
     */
    public abstract RecyclerView createRecyclerView();

    /**
     * 底层已经实现显示空界面和加载失败界面，可在此重写方法显示
     * @return 具体的视图界面
     */
    public View createEmptyView(ViewGroup viewGroup) {
        // The view is inflated against the RecyclerView's parent without being attached, so its
        // layout params suit that container; the adapter shows it later through setEmptyView.
        View view = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, viewGroup, false);
        ((TextView)view.findViewById(R.id.tv_info)).setText(getString(R.string.base_emptview_msg));
        ((TextView)view.findViewById(R.id.tv_content)).setText(getString(R.string.base_emptview_msgs));
        ((ImageView)view.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        return view;
    }

    /**
     * 底层已经实现显示空界面和加载失败界面，可在此重写方法显示
     * @return 具体的视图界面
     */
    public View createErrorView(ViewGroup viewGroup) {
        View view = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, viewGroup, false);
        // The error view reuses the empty layout, but it shows the refresh hint and uses the
        // failure message.
        view.findViewById(R.id.tv_refresh).setVisibility(View.VISIBLE);
        ((TextView)view.findViewById(R.id.tv_info)).setText(getString(R.string.base_emptview_failure));
        ((TextView)view.findViewById(R.id.tv_content)).setText(getString(R.string.base_emptview_msgs));
        ((ImageView)view.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        return view;
    }

    /**
     * 初始化事件与逻辑
     */
    public void initEvent() {
        // finish() does not stop this method, so the return is needed; later calls such as refresh
        // use adapter without a null check.
        if (adapter == null) {
            MLog.e("The adapter initialization failed!");
            finish();
            return;
        }
        // 下拉刷新
        if (mSwipeRefreshLayout != null) {
            // Pulling down calls refresh(true), which resets to page 1 and shows progress.
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                // 刷新
                refresh(true);
            });
        }

        // 列表数据
        if (recyclerView != null && adapter != null) {
            // 创建空布局
            emptyView = createEmptyView((ViewGroup)recyclerView.getParent());
            // An override may return null, and loadEmptyView then does nothing; a tap on the view
            // goes to emptyViewOnClick so subclasses can change the retry.
            if(emptyView != null) {
                emptyView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        emptyViewOnClick();
                    }
                });
            }
            // 创建加载失败布局
            errorView = createErrorView((ViewGroup)recyclerView.getParent());
            if(errorView != null) {
                errorView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        errorViewOnClick();
                    }
                });
            }
            // topMargin is read only here, so setTopMargin has effect only if it is called before
            // initEvent.
            if(createTopMargin()){
                recyclerView.addItemDecoration(new TopItemDecoration(topMargin));
            }

            recyclerView.setAdapter(adapter);
            // Load-more leaves current unchanged, so getData asks for the next page; setting
            // isRefresh to false makes setData append and makes showError call loadMoreFail.
            adapter.setOnLoadMoreListener(() -> {
                isRefresh = false;
                // 加载更多
                MLog.e("Test", "加载更多的当前的页码：" + current);
                getData(true);
            }, recyclerView);

        }
        // 公共的搜索栏
        if(searchView != null) searchView.setSearchViewInterface(key -> {
            //搜索条件请求后台数据，需刷新列表
            keyWords = key;
            // keyWords is set before refresh so getData can read the new term; refresh(false)
            // reloads without the progress indicator.
            refresh(false);
        });
        if(abstractCommonSearchBar != null) abstractCommonSearchBar.setCommonSearchBarCallBack(
                new CustomSearchBarCallBack() {
                    @Override
                    public void filterOnClick() {
                        //在外边选择其他的筛选条件
                        commonSearchBarFilterOnClick();
                    }

                    @Override
                    public void getSearchStr(String str) {
                        //输入框搜索条件请求后台数据，需刷新列表
                        keyWords = str;
                        // keyWords is already updated when the hook runs, so the default
                        // commonSearchBarGetSearchStr refresh uses the new term.
                        commonSearchBarGetSearchStr();
                    }

                    @Override
                    public void getDate(String dateStr) {
                        commonSearchBarGetDate(dateStr);
                    }
                });
        //列表显示的公共筛选条件布局
        if(abstractFilterLayout != null) {
            // A choice made in the filter layout is pushed into the popup as well, so both show
            // the same selection. The popup callback in setAbstractCommonPullDownPopWindowEvent
            // does the same in the other direction.
            abstractFilterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
                @Override
                public void onItemClick(List<FilterBean> filterDataBeans) {
                    // 刷新弹框里面的数据
                    refreshPopWindowAdapterList(filterDataBeans);

                    // 提示筛选条件已选
                    if(abstractCommonSearchBar != null) {
                        // The red marker is shown only when CollectionUtils.isNotEmpty reports at
                        // least one chosen filter.
                        abstractCommonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(filterDataBeans));
                    }

                    //列表显示的公共筛选条件布局，计算筛选的数据,然后刷新列表
                    abstractCalculateFilterList(filterDataBeans);
                }
            });
        }
    }

    /**
     * 空布局,点击事件
     */
    public void emptyViewOnClick(){
        // This is the default retry for both state views; override it to change what a tap does.
        refresh(true);
    }

    /**
     * 加载失败布局,点击事件
     */
    public void errorViewOnClick(){
        refresh(true);
    }

    /**
     * 列表显示的公共筛选条件布局，计算筛选的数据
     */
    public void abstractCalculateFilterList(List<FilterBean> filterBeans) {

    }

    /**
     * 点击公共的搜索条件栏上的筛选按钮
     */
    public void commonSearchBarFilterOnClick() {

    }

    /**
     * 获取公共的搜索条件栏上选择的日期
     */
    public void commonSearchBarGetDate(String dateStr) {

    }

    /**
     * 获取公共的搜索条件栏，输入搜索词
     */
    public void commonSearchBarGetSearchStr() {
        //输入框搜索条件请求后台数据，需刷新列表
        refresh(false);
    }

    /**
     * 设置添加顶部间距属性
     */
    public void setTopMargin(int dp) {
        // The value is passed straight to TopItemDecoration, and only if this is called before
        // initEvent.
        this.topMargin = dp;
    }

    /**
     * 设置abstractCommonSearchBar、abstractFilterLayout外部设置的弹框的回调，底层统一刷新列表
     */
    public void setAbstractCommonPullDownPopWindowEvent(PopupWindow popupWindow) {
        // The popup is stored so refreshPopWindowAdapterList can update it later. A popup of any
        // other class is kept but gets no callback.
        this.abstractPopWindow = popupWindow;
        // Both popup types get the same callback. A confirmed selection updates the filter layout,
        // then the red marker, then abstractCalculateFilterList.
        if(abstractPopWindow instanceof CommonPullDownPopWindow) {
            ((CommonPullDownPopWindow)abstractPopWindow).setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack<FilterBean>() {
                @Override
                public void getFilterList(List<FilterBean> filterDataBeans) {
                    //刷新公共的筛选条件布局
                    if(abstractFilterLayout != null) abstractFilterLayout.setList(filterDataBeans);

                    //显示标记，筛选的时候，搜索栏出现小红点提示筛选
                    if(abstractCommonSearchBar != null) abstractCommonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(filterDataBeans));

                    // 列表显示的公共筛选条件布局，计算后台需要的筛选的数据
                    abstractCalculateFilterList(filterDataBeans);
                }
            });
        } else if(abstractPopWindow instanceof CommonPullDownMultPopWindow) {
            ((CommonPullDownMultPopWindow)abstractPopWindow).setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack<FilterBean>() {
                @Override
                public void getFilterList(List<FilterBean> filterDataBeans) {
                    //刷新公共的筛选条件布局
                    if(abstractFilterLayout != null) {
                        abstractFilterLayout.setList(filterDataBeans);
                    }

                    //显示标记，筛选的时候，搜索栏出现小红点提示筛选
                    if(abstractCommonSearchBar != null) {
                        abstractCommonSearchBar.setRedImageViewVisibility(CollectionUtils.isNotEmpty(filterDataBeans));
                    }

                    // 列表显示的公共筛选条件布局，计算后台需要的筛选的数据
                    abstractCalculateFilterList(filterDataBeans);
                }
            });
        }
    }

    /**
     * 刷新弹框里面的数据
     */
    public void refreshPopWindowAdapterList(List<FilterBean> items) {
        // Nothing happens until setAbstractCommonPullDownPopWindowEvent has stored a popup.
        if(abstractPopWindow != null) {
            if(abstractPopWindow instanceof CommonPullDownPopWindow) {
                //刷新弹框数据
                ((CommonPullDownPopWindow)abstractPopWindow).notifyAdapterData(items);
            } else if(abstractPopWindow instanceof CommonPullDownMultPopWindow) {
                //刷新弹框数据
                ((CommonPullDownMultPopWindow)abstractPopWindow).notifyAdapterData(items);
            }
        }
    }

    /**
     * 初次进入页面加载
     */
    @Override
    public void isStart() {
        // The first load shows progress and starts from page 1.
        refresh(true);
    }

    /**
     * 刷新，从第一页开始，清空列表
     */
    public void refresh(boolean isShowProgress) {
        // Scrolling to the top, resetting current and isRefresh, and turning load-more off all
        // happen before getData. This stops a load-more from firing against the old list while
        // page 1 is loading, and loadData turns it back on. adapter must be non-null here.
        if(recyclerView != null) recyclerView.scrollToPosition(0);
        current = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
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
        // The spinner is always stopped. A failed load-more marks the footer as failed, and if the
        // list still has no items the error view is set as the adapter's empty view; both can
        // happen in one call.
        closeSwipeRefreshLayout();
        if(!isRefresh && adapter != null) {
            adapter.loadMoreFail();
        }
        if(adapter != null && CollectionUtils.isEmpty(adapter.getData())) {
            loadErrorView();
        }
    }

    public void closeSwipeRefreshLayout() {
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 加载网络数据，后台没有数据显示空界面
     */
    public void loadData(List list) {
        // Callers pass the fetched page here. On a refresh, a null or empty page clears the
        // adapter and shows the empty view. On load-more, an empty page still goes through
        // setData, which then ends paging.
        closeSwipeRefreshLayout();
        //后台没有数据显示空界面
        if (isRefresh && (list == null || list.size() <= 0)) {
            adapter.setNewData(null);
            //没有数据显示的界面
            loadEmptyView();
            return;
        }
        // This turns load-more back on after refresh switched it off.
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
        // Both state views go through setEmptyView, so the one set last is what the adapter shows
        // when it has no items.
        if(errorView != null && adapter != null) {
            adapter.setEmptyView(errorView);
        }
    }

    /**
     * 后台没有数据显示空界面
     */
    public void loadEmptyView() {
        // The empty view is also set visible each time it is installed.
        if(emptyView != null && adapter != null) {
            adapter.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新列表界面的数据和更新页码
     */
    public void setData(List list) {
        // After this step current always holds the next page to request. Example: a refresh
        // returns 20 items with rowCount 20, so current goes from 1 to 2 and loadMoreComplete lets
        // load-more ask for page 2. Page 2 returns 7 items, which are appended, current becomes 3,
        // and because 7 is less than 20, loadMoreEnd(false) is called.
        if (isRefresh) {//请求分页数据,刷新 点击搜索按钮的时候，这个时候需要重新设置setEnableLoadMore(true)
            current = 1;
        }
        current+=1;
        int size = CollectionUtils.size(list);
        if(isRefresh) {
            //设置到适配器
            adapter.setNewData(list);
        } else {
            // On load-more, an empty page adds nothing but still advances current.
            if(size > 0) adapter.addData(list);
        }
        // A page shorter than rowCount is treated as the last one, so an exact multiple of
        // rowCount needs one more, empty, page before paging ends. loadMoreEnd receives isRefresh,
        // so a short first page and a short later page are reported differently.
        if (size < rowCount) {
            // 设置加载到最后一页
            adapter.loadMoreEnd(isRefresh);
        } else {
            // 设置加载完成
            adapter.loadMoreComplete();
        }
        MLog.e("Test","当前的页码：" + current);
    }
}
