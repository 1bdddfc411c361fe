/*
 * Shows a searchable, paged two-column grid of depot video entries and opens a detail screen for a
 * tapped entry. Requests go through the depot presenter with the search text, the page number
 * mPage and the page size mSize. Replies come back in showResult keyed by request code, where
 * isRefresh decides whether a page replaces the list or extends it. Search edits, pull-to-refresh
 * and taps on the empty view restart at page 1, and load-more advances mPage and steps it back on
 * a handled failure. On start, when video is not yet initialised, an access token is also fetched
 * and stored, and the video manager is then initialised.
 */
package com.obravik.home_module.ui.depot.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.manager.VideoManager;
import com.obravik.home_module.ui.depot.adapters.DepotAdapter;
import com.obravik.home_module.ui.depot.presenter.DepotPresenter;
import com.obravik.home_module.ui.depot.presenter.IDepotContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.DepotListBean;
import com.obravik.network_library.model.DepotTokenBean;

import toast.ToastUtils;
import androidx.core.content.ContextCompat;

import java.util.List;

@Route(path = "/home/depotListActivity")
public class DepotListActivity extends BaseMvpActivity<IDepotContract.Presenter> implements IDepotContract.View {

    SwipeRefreshLayout refreshLayout;
    EditText etInput;
    ImageView imgClose;
    RecyclerView rvList;
    /**
     * Inflated once in initRefresh and reused as the empty view for both the no-data case and the
     * failure case; its texts and image are rewritten each time it is shown.
     */
    private View emptView;
    private DepotAdapter adapter;
    /**
     * The page number is 1-based and is sent as "current". loadMore increments it, refresh and
     * search edits reset it to 1, and a handled load-more failure decrements it.
     */
    private int mPage = 1;
    /**
     * This is the number of rows per page, sent as "rowCount"; setData treats any reply shorter
     * than this as the last page.
     */
    private int mSize = 20;
    /**
     * True while the pending request is for a first page, whose result replaces the list; false
     * for load-more appends. It is set before each request and read when the reply arrives.
     */
    private boolean isRefresh = true;
    /**
     * Runs the delayed page requests, so refresh can cancel a queued load-more before resetting
     * the page.
     */
    private final Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_depot_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        etInput = (EditText) findViewById(R.id.et_input);
        imgClose = (ImageView) findViewById(R.id.img_close);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);

        // Clearing the text fires the text watcher, which starts a fresh search from page 1.
        findViewById(R.id.img_close).setOnClickListener(v -> onClose());
        configSearch();
        initAdapter();
        // initRefresh registers the load-more listener on adapter, so initAdapter must run first.
        initRefresh();
    }

    private void configSearch() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the clear done by onClose, restarts at page 1 and reloads
                // through getLists.
                mPage = 1;
                isRefresh = true;
                getLists();
                if (s.length() > 0) {
                    imgClose.setVisibility(View.VISIBLE);
                } else {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void isStart() {
        // The list request below does not wait for the token reply; the two run independently.
        if(!Storage.getInstance().getVideoInitState()){
            getSdkToken();
        }
        getList();
    }


    /**
     * Used on start, refresh and load-more. getLists sends the same parameters through
     * getFacVideoLists instead.
     */
    private void getList() {
        String url = URLs.FAC_VIDEO_LIST;

        HttpParams params = new HttpParams(url);
        params.put("keywords", etInput.getText().toString());
        params.put("current", mPage);
        params.put("rowCount", mSize);

        mPresenter.getFacVideoList(params);
    }

    private void getLists() {
        String url = URLs.FAC_VIDEO_LIST;

        HttpParams params = new HttpParams(url);
        params.put("keywords", etInput.getText().toString());
        params.put("current", mPage);
        params.put("rowCount", mSize);

        mPresenter.getFacVideoLists(params);
    }

    private void getSdkToken() {
        String url = URLs.HIK_ACCESS_TOKEN;

        HttpParams params = new HttpParams(url);

        mPresenter.getHikAccessToken(params);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new DepotAdapter(this);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean goes to DepotDetailActivity serialized under "bean".
                DepotListBean bean = (DepotListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                readyGo(DepotDetailActivity.class, bundle);
            }
        });

    }

    private void initRefresh() {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.base_color_75D126));
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty,
                (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored so they don't queue duplicate refreshes.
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
        }, rvList);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Pull-to-refresh stays off until the first list reply reaches showResult, which enables
        // it.
        refreshLayout.setEnabled(false);
    }

    public void onClose() {
        etInput.setText("");
    }

    private void loadMore() {
        mHandler.postDelayed(new Runnable() {
            public void run() {
                // mPage advances only when the runnable runs, so a refresh that removes it also
                // prevents the increment.
                mPage++;
                isRefresh = false;
                getList();
            }
        }, 100);
    }

    private void refresh() {
        // Drops any pending load-more and turns load-more off until a non-empty first page
        // re-enables it in showResult.
        mHandler.removeCallbacksAndMessages(null);
        adapter.setEnableLoadMore(false);
        mHandler.postDelayed(new Runnable() {
            public void run() {
                mPage = 1;
                isRefresh = true;
                adapter.setEnableLoadMore(false);
                getList();
            }
        }, 100);
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String requestCode) {
        if (DepotPresenter.codeHikAccessToken.equals(requestCode)) {
            DepotTokenBean bean=(DepotTokenBean)result;
            // With no token, a toast is shown and nothing is stored or initialised.
            if(bean==null|| StringUtils.isEmpty(bean.getAccessToken())){
                ToastUtils.show("视频初始化token获取失败");
                return;
            }
            // The token is stored before initVideo runs.
            Storage.getInstance().setVideoToken(bean.getAccessToken());
            VideoManager.getInstance().initVideo(getApplication());
        } else if (DepotPresenter.codeFacVideoList.equals(requestCode)) {
            List<DepotListBean> list = (List<DepotListBean>) result;
            refreshLayout.setEnabled(true);
            // A null or empty first page clears the rows and shows the empty view. A null or empty
            // later page falls through to setData, which ends load-more.
            if (isRefresh && (list == null || list.size() <= 0)) {
                refreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            if (isRefresh) {
                setData(list);
                adapter.setEnableLoadMore(true);
                refreshLayout.setRefreshing(false);
            } else {
                setData(list);
            }
        }

    }


    @Override
    public void showError(String errMsg) {
        // Only errors whose message has this prefix are handled; all others are ignored.
        if (errMsg.startsWith("codeProcessCenterErrorList")){
            refreshLayout.setRefreshing(false);
            if (!isRefresh) {
                // This undoes loadMore's increment so that a retry asks for the same page. For
                // example, if page 3 fails, mPage returns to 2 and the next load-more requests 3
                // again.
                mPage--;
                adapter.loadMoreFail();
            }
            // When no rows are loaded, the empty view shows failure text rather than the no-data
            // text.
            if (adapter.getData().size() <= 0) {
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
            }
        }
    }

    /**
     * 设置数据
     */
    private void setData(List datas) {
        // A null list counts as size 0.
        int size = datas == null ? 0 : datas.size();
        if (isRefresh) {
            adapter.setNewData(datas);
        } else {
            // An empty later page adds nothing, and size 0 then ends load-more below.
            if (size > 0) {
                adapter.addData(datas);
            }
        }
        // With mSize 20, a reply of 12 rows calls loadMoreEnd, and a reply of 20 calls
        // loadMoreComplete so the next page can be requested.
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public IDepotContract.Presenter initPresenter() {
        return new DepotPresenter(this);
    }

}
