/*
 * Shows the user's favourites as a searchable, paged list with pull-to-refresh and load-more. The
 * search text, the page counter mPage and the isRefresh flag are shared state: each trigger sets
 * them and then sends a request to the presenter. The result comes back through showResult tagged
 * codeAttentionList and is either shown as an empty view or passed to setData, which replaces or
 * appends rows. Typing sends requests through getCollectionLists, which cancels earlier searches;
 * the search button, swipe, empty-view tap and load-more use getData. Tapping a row opens
 * WebViewActivity with a URL chosen by content type and media type.
 */
package com.obravik.home_module.ui.collect.view;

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

import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.webview.view.WebViewActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.collect.adapters.CollectAdapter;
import com.obravik.home_module.ui.collect.presenter.CollectPresenter;
import com.obravik.home_module.ui.collect.presenter.ICollectContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CollectionBean;

import java.util.List;

/**
 * <p>description：收藏</p>
 */
public class CollectActivity extends BaseMvpActivity<ICollectContract.Presenter> implements ICollectContract.View, TextWatcher {
    EditText etInput;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ImageView imgClose;
    private CollectAdapter adapter;
    private View emptView;
    /**
     * The next page to request. Every fresh load resets it to 1, and setData advances it after
     * each delivered page, empty or not.
     */
    private int mPage = 1;
    /**
     * Rows per page. setData also uses it as the threshold for deciding whether more pages may
     * exist.
     */
    private int mSize = 20;
    /**
     * True when the next result should replace the list, false when it should be appended. It also
     * decides how showError and showResult react.
     */
    private boolean isRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Only binds views and click handlers here. The listeners that need the adapter, and the first
     * request, come later in isStart.
     */
    @Override
    public void initEventAndData() {
        etInput = findViewById(R.id.et_input);
        rvList = findViewById(R.id.rv_list);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        imgClose = findViewById(R.id.img_close);
        findViewById(R.id.lin_search).setOnClickListener(view -> onSearch());
        imgClose.setOnClickListener(view -> onViewClicked());
    }

    @Override
    public void isStart() {
        etInput.addTextChangedListener(this);
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon shows only while the field is focused and holds text. Losing
                // focus always hides it.
                if (hasFocus){
                    if (!TextUtils.isEmpty(etInput.getText())){
                        imgClose.setVisibility(View.VISIBLE);
                    }
                }else{
                    imgClose.setVisibility(View.GONE);
                }
            }
        });
        // The adapter must exist before getData runs, because the result arrives in showResult and
        // setData, which both use it.
        initAdapter();
        getData();
    }

    /**
     * Requests page mPage with the current search text as keywords, through the presenter path
     * that shows a progress dialog.
     */
    private void getData(){
        HttpParams httpParams = new HttpParams(URLs.GET_COLLECTION_LIST);
        httpParams.put("keywords",etInput.getText().toString());
        httpParams.put("current",mPage);
        httpParams.put("rowCount",mSize);
        mPresenter.getCollectionList(httpParams);
    }

    /**
     * Uses the same parameters as getData but goes through getCollectionLists, which disposes
     * earlier such requests. Text changes use it, so fast typing leaves only the latest search
     * running.
     */
    private void getDatas(){
        HttpParams httpParams = new HttpParams(URLs.GET_COLLECTION_LIST);
        httpParams.put("keywords",etInput.getText().toString());
        httpParams.put("current",mPage);
        httpParams.put("rowCount",mSize);
        mPresenter.getCollectionLists(httpParams);
    }

    private void initAdapter(){
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Repeated taps caught by NoDoubleClickUtils are ignored, so one tap opens one
                // page.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                CollectionBean bean = (CollectionBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Type "1" opens the direct URL as it is. Type "2" wraps it as a query parameter
                // of a viewer page on Consts.HOST: the video viewer for media type "1" and the PDF
                // viewer for media type "2". Any other combination leaves the bundle empty and
                // still starts WebViewActivity.
                if ("1".equals(bean.getContentType())){
                    bundle.putString("id",bean.getContentId());
                    bundle.putString("title","资讯");
                    bundle.putString("toUrl",bean.getDirectUrl());
                }else if ("2".equals(bean.getContentType())){
                    if ("1".equals(bean.getMediaType())){
                        bundle.putString("id",bean.getContentId());
                        bundle.putString("title","视频");
                        bundle.putString("toUrl",Consts.HOST + "/fssystem/html/videoViewer.html?videoUrl=" + bean.getDirectUrl());
                    }else if ("2".equals(bean.getMediaType())){
                        bundle.putString("id",bean.getContentId());
                        bundle.putString("title","文档");
                        bundle.putString("toUrl",Consts.HOST + "/fssystem/html/pdfjs/web/viewer.html?file=" + bean.getDirectUrl());
                    }
                }
                readyGo(WebViewActivity.class, bundle);
            }
        });

        //刷新配色
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against the list's parent for its layout params but not attached. The adapter
        // adds it through setEmptyView when a first page comes back empty.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view reloads from page 1 as a refresh.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                mPage = 1;
                isRefresh = true;
                refresh();
            }
        });

        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                isRefresh = false;
                loadMore();
            }
        }, rvList);

        //设置刷新监听事件
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                // Load-more is turned off during a pull-to-refresh. showResult turns it back on
                // once a non-empty first page arrives.
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
    }

    @Override
    public ICollectContract.Presenter initPresenter() {
        return new CollectPresenter();
    }

    @Override
    public void showError(String msg) {
        // Only a failed load-more is reported to the adapter, which lets it show its failure
        // state. A failed refresh changes nothing here.
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showResult(Object obj) {

    }

    @Override
    public void showResult(Object obj, String tag) {
        // Results with any other tag are ignored.
        if (CollectPresenter.codeAttentionList.equals(tag)){
            List<CollectionBean> list = (List) obj;
            // A null or empty first page shows the empty view. A null or empty load-more page goes
            // on to setData, which ends loading.
            if (isRefresh && (list == null || list.size() <= 0)){
                mSwipeRefreshLayout.setRefreshing(false);
                // Clears the old rows so the empty view set just after can take their place.
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView)emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView)emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView)emptView.findViewById(R.id.iv_empty)).setImageResource(com.obravik.home_module.R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            }else{
                if (isRefresh){
                    setData(list);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                }else{
                    setData(list);
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Drops the adapter's rows when the screen is destroyed.
            adapter.setNewData(null);
        }
    }

    private void refresh() {
        // Waits 100 ms on a Handler for the calling thread's looper, then loads page mPage through
        // getData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    private void loadMore() {
        // Also calls getData after 100 ms. Which page comes next depends only on mPage, not on
        // anything in this method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }


    //数据处理
    private void setData(List list) {
        // Worked example with mSize 20: a refresh returning 20 rows replaces the list, moves mPage
        // from 1 to 2 and calls loadMoreComplete, so load-more can fire. A later page of 7 rows is
        // appended, mPage becomes 3, and loadMoreEnd(false) is called because 7 is under 20.
        mPage++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            // An empty or null appended page adds nothing. It still advances mPage and, being
            // under mSize, reaches loadMoreEnd.
            if (size > 0) {
                adapter.addData(list);
            }
        }
        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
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
        // Every edit, including clearing the text, restarts from page 1 in replace mode and
        // disables load-more until results arrive.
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

    public void onSearch() {
        // The search button reloads page 1 with the current text and shows the progress dialog.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        mPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        getData();
    }

    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // Clearing the text fires afterTextChanged, which reloads the list with empty keywords and
        // hides the clear icon.
        etInput.setText("");
    }
}
