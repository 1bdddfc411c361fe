/*
 * Shows a paged list of group photos fetched through the circle presenter. initEventAndData binds
 * the views, reads the "tag" and "photoCount" extras and builds the adapter, and isStart sends the
 * first request. The presenter answers through showResult with the flag "GroupPhotoDetailList", or
 * through showError, and setData then replaces or appends rows and advances the page. mPage and
 * isRefresh are shared state: the swipe-refresh, empty-view and load-more listeners set them
 * before the delayed request, and the reply handlers read them to pick replace or append. A photo
 * list arrives separately on EventBus code -1184, and when tag is 1 the submit button posts it
 * back under code -1183.
 */
package com.obravik.home_module.ui.circle.view;

import android.os.BaseBundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.adapter.JobPhotoDetailAdapter;
import com.obravik.home_module.ui.circle.presenter.CirclePresenter;
import com.obravik.home_module.ui.circle.presenter.ICircleContract;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;

/**
 * 图片详情
 */
public class PhotoDetailActivitys extends BaseMvpActivity<ICircleContract.Presenter> implements ICircleContract.View {

    /**
     * These views are looked up in initEventAndData, so they stay null until it runs, and
     * adapterData must be called after those lookups.
     */
    RecyclerView recyclerView;
    MySwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout linPhoto;
    TextView tvSubmit;
    TextView tvNumber;

    /**
     * Built in adapterData with the tag from the extras, so it can only be created once tag has
     * been read.
     */
    private JobPhotoDetailAdapter adapter;
    //通过事件传入的照片数据
    private List<GroupPhotoDetailBean.PhotoListBean> photoListBeanList;
    /**
     * Inflated once and reused for both the no-data and the error state, with its texts and icon
     * rewritten each time it is shown.
     */
    private View emptView;
    //默认每次请求更多数量
    private int mPage = 1;
    /**
     * A page shorter than this size tells setData that the server has no more rows.
     */
    private int mSize = 20;
    /**
     * True for the first load, pull-to-refresh and empty-view retry, where a reply replaces the
     * list; false for load-more, where a reply is appended.
     */
    private boolean isRefresh = true;
    /**
     * Stays -1 when the extra is absent; the value 1 shows the submit button and hides the
     * photo-count row.
     */
    private int tag = -1;


    private void adapterData() {
        //设置色彩的(可定制)
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against the RecyclerView's parent without attaching, so it gets layout params
        // while the adapter decides where it is shown.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so that a single retry request is sent.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    mPage = 1;
                    isRefresh = true;
                    // Load-more is switched off during a refresh so that a scroll to the bottom
                    // cannot start an append while page 1 reloads; showResult switches it back on.
                    adapter.setEnableLoadMore(false);
                    refresh();
                }
            }
        });

        adapter = new JobPhotoDetailAdapter(tag);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
            }
        });

        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mPage already holds the next page, left there by the last setData, so only the
                // mode needs to change.
                isRefresh = false;
                loadMore();
            }
        }, recyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
    }

    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);
        recyclerView = findViewById(R.id.rv_list);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        tvNumber = findViewById(R.id.tv_number);
        linPhoto = findViewById(R.id.lin_photo);
        tvSubmit = findViewById(R.id.tv_submit);

        // Expects the intent to carry extras.
        tag = getIntent().getExtras().getInt("tag", -1);
        if (tag == 1) {
            tvSubmit.setVisibility(View.VISIBLE);
            linPhoto.setVisibility(View.GONE);
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sends whatever list the last -1184 event delivered, then closes this screen.
                    EventBusUtils.post(-1183, photoListBeanList);
                    finish();
                }
            });

        }

        tvNumber.setText(getIntent().getExtras().getString("photoCount", "0") + "张");
        //初始化设置adapter
        adapterData();
    }

    @Subscribe
    public void onEvent(AnyEventType event) {
        // Only code -1184 is handled, and its payload is cast to the photo list without a check.
        if (event.getEventCode() == -1184) {
            photoListBeanList = (List<GroupPhotoDetailBean.PhotoListBean>) event.getAnyData();
            MLog.e("photoListBeanList===" + photoListBeanList.size());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public ICircleContract.Presenter initPresenter() {
        return new CirclePresenter(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initEventAndData so that no events reach a destroyed
        // activity.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void isStart() {
        //开始请求的操作
        getData();
    }

    /**
     * 请求服务器
     */
    private void getData() {

        // The flag "GroupPhotoDetailList" routes the reply into the matching branch of showResult.
        HashMap<String, Object> hashMap = new HashMap<>();
        // Without extras groupId is not sent.
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hashMap.put("groupId", bundle.getString("groupId", ""));
        }

        hashMap.put("current", mPage);
        hashMap.put("rowCount", mSize);
        mPresenter.getGroupPhotoDetailList(hashMap, "GroupPhotoDetailList");
    }

    private void loadMore() {
        //延迟加载更多
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    private void refresh() {
        //延迟刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 100);
    }

    /**
     * Example: a refresh returning 20 rows replaces the list, moves mPage from 1 to 2 and calls
     * loadMoreComplete; a following append returning 7 rows adds them, moves mPage to 3 and, since
     * 7 < 20, calls loadMoreEnd(false).
     */
    private void setData(List data) {
        mPage++;

        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }

        //size小于分页，说明数据加载完毕
        if (size < mSize) {
            adapter.loadMoreEnd(isRefresh);//true为滑动到底部也不会再次出现加载更多
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public void showError(String msg) {
        //关闭刷新等待
        mSwipeRefreshLayout.setRefreshing(false);
        // Only append requests mark load-more as failed so the footer can retry; a failed refresh
        // leaves the current rows alone.
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        // The error state is shown only when there are no rows, so rows already loaded stay
        // visible.
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            TextView tvContent = emptView.findViewById(R.id.tv_info);
            tvContent.setText(getResources().getString(R.string.base_emptview_failure));
            TextView tvContents = emptView.findViewById(R.id.tv_content);
            tvContents.setText(getResources().getString(R.string.base_emptview_msgs));
            ImageView ivMessageDetailStatus = emptView.findViewById(R.id.iv_empty);
            ivMessageDetailStatus.setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object t, String flag) {

        if (flag.equals("GroupPhotoDetailList")) {
            // A null reply only stops the spinner when appending or when rows exist; the empty
            // view appears only for a refresh into an empty list.
            if (t == null) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (adapter != null && (!isRefresh || adapter.getData().size() > 0)) {
                    return;
                }
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                TextView tvContent = emptView.findViewById(R.id.tv_info);
                tvContent.setText(getResources().getString(R.string.base_emptview_msg));
                TextView tvContents = emptView.findViewById(R.id.tv_content);
                tvContents.setText(getResources().getString(R.string.base_emptview_msgs));
                ImageView ivMessageDetailStatus = emptView.findViewById(R.id.iv_empty);
                ivMessageDetailStatus.setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }

            List<GroupPhotoDetailBean> groupPhotoDetailBeans = (List<GroupPhotoDetailBean>) t;
            // An empty list while appending falls through to setData, which sees size 0 < 20 and
            // ends load-more.
            if (isRefresh && groupPhotoDetailBeans.size() <= 0) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                TextView tvContent = emptView.findViewById(R.id.tv_info);
                tvContent.setText(getResources().getString(R.string.base_emptview_msg));
                TextView tvContents = emptView.findViewById(R.id.tv_content);
                tvContents.setText(getResources().getString(R.string.base_emptview_msgs));
                ImageView ivMessageDetailStatus = emptView.findViewById(R.id.iv_empty);
                ivMessageDetailStatus.setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }

            if (isRefresh) {
                setData(groupPhotoDetailBeans);
                // Re-enabled after setData because it was switched off when the refresh started.
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(groupPhotoDetailBeans);
            }
        }
    }

}
