/*
 * Shows one person's work entries for a chosen day as a paged list, fetched through the circle
 * presenter with the flag "PersonWork". The date comes from the CustomDaysView, and userCode and
 * groupId come from the extras; tapping a day resets paging and asks for data again. Paging
 * follows the same path as the photo list: listeners set mPage and isRefresh, getData sends them,
 * and showResult, showError and setData replace or append rows. EventBus events change rows in
 * place: code -1182 stores the tapped row index, -1178 removes a photo by id from that row, and
 * -1180 asks for data again.
 */
package com.obravik.home_module.ui.circle.view;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.adapter.WorkWorldAdapters;
import com.obravik.home_module.ui.circle.presenter.CirclePresenter;
import com.obravik.home_module.ui.circle.presenter.ICircleContract;
import com.obravik.network_library.model.work.InspectionWorkBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;

/**
 * 员工照片详情
 */
public class StaffPhotoDetailActivity extends BaseMvpActivity<ICircleContract.Presenter> implements ICircleContract.View {

    RecyclerView recyclerView;
    MySwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the selected day; its getTime value is sent as searchDate.
     */
    CustomDaysView customDayView;

    private WorkWorldAdapters adapter;
    //默认每次请求更多数量
    private int mPage = 1;
    private int mSize = 20;
    private boolean isRefresh = true;

    private View emptView;
    /**
     * Index of the row last reported by event -1182; while it is -1, photo-removal events are
     * ignored.
     */
    private int adapterPosition = -1;

    private void adapterData() {
        //设置色彩的(可定制)
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    mPage = 1;
                    isRefresh = true;
                    // Load-more stays off until a refresh reply switches it back on, so no append
                    // can start while page 1 reloads.
                    adapter.setEnableLoadMore(false);
                    refresh();
                }
            }
        });

        adapter = new WorkWorldAdapters();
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
                // Sets append mode so setData adds rows; mPage already holds the next page number.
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
        customDayView = findViewById(R.id.custom_day);
        customDayView.setActivity(this);
        // The initial day comes from the "searchDate" extra, or an empty string when the extra is
        // absent.
        customDayView.setTimeDay(getIntent().getExtras().getString("searchDate", ""));
        customDayView.setOnDayClickListener(new CustomDaysView.OnDayClickListener() {
            @Override
            public void onClick(String timeStamp) {

                // A day tap resets to page 1 in replace mode and asks for data at once, without
                // the 100 ms delay and without switching off load-more.
                mPage = 1;
                isRefresh = true;
                getData();
            }
        });
        getIntent().getExtras().getString("userCode", "");


        //初始化设置adapter
        adapterData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_photo_detail;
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
        // searchDate is read from the day view on each call, so a refresh or load-more always uses
        // the day shown now.
        HashMap<String, Object> map = new HashMap<>();
        map.put("searchDate", customDayView.getTime());
        map.put("userCode", getIntent().getExtras().getString("userCode", ""));
        map.put("groupId", getIntent().getExtras().getString("groupId", ""));
        map.put("rowCount", mSize);
        map.put("current", mPage);

        // The flag "PersonWork" routes the reply into the matching branch of showResult.
        mPresenter.getPersonWorkList(map, "PersonWork");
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

    @Subscribe
    public void onRefresh(AnyEventType anyEventType) {

        // The payload of code -1182 is cast to an int and treated as a row index in the adapter's
        // current data.
        if (anyEventType.getEventCode() == -1182) {
            //得到点击的那个一项
            adapterPosition = (int) anyEventType.getAnyData();
            MLog.e("adapterPosition==" + adapterPosition);
        } else if (anyEventType.getEventCode() == -1178) {

            if (adapterPosition != -1) {
                //照片删除，从点击项中移除对应的照片
                String photoId = (String) anyEventType.getAnyData();
                // The stored index must still point at the same row; a refresh in between can
                // shift or drop it.
                InspectionWorkBean json = adapter.getData().get(adapterPosition);
                InspectionWorkBean.PhotoListBean removePhoto = null;
                // The loop only records the match and removes it afterwards, so the list is not
                // changed while it is being iterated; with duplicate ids, the last one found is
                // removed.
                for (InspectionWorkBean.PhotoListBean pl : json.getPhotoList()) {
                    if (StringUtils.equals(pl.getId(), photoId)) {
                        removePhoto = pl;
                    }
                }

                if (removePhoto != null) {
                    json.getPhotoList().remove(removePhoto);
                    // Sets the same, now changed, entry back at its index so the adapter redraws
                    // that row.
                    adapter.setData(adapterPosition, json);
                }

            }
        } else if (anyEventType.getEventCode() == -1180) {
            // Runs getData with the current mPage and isRefresh, with no reset to page 1.
            isStart();
        }
    }

    /**
     * Example: a refresh returning 20 entries replaces the list, moves mPage from 1 to 2 and keeps
     * load-more open; an append returning 5 adds them, moves mPage to 3 and, since 5 < 20, ends
     * load-more.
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
        // keeps the existing rows.
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        // The failure text and icon appear only when the list is empty.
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

        if (flag.equals("PersonWork")) {
            if (t == null) {
                // A null reply while appending ends paging through loadMoreEnd(); a null refresh
                // keeps the rows already shown. Only a refresh with no rows reaches the empty view
                // below.
                if (adapter != null && (!isRefresh || adapter.getData().size() > 0)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (!isRefresh) {
                        adapter.loadMoreEnd();
                    }
                    return;
                }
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

            List<InspectionWorkBean> inspectionWorkBeans = (List<InspectionWorkBean>) t;
            // An empty list while appending goes on to setData, which ends load-more because 0 <
            // 20.
            if (isRefresh && inspectionWorkBeans.size() <= 0) {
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
                setData(inspectionWorkBeans);
                // Switched back on after a refresh page because the swipe and empty-view refresh
                // paths switch it off.
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(inspectionWorkBeans);
            }
        }
    }

}
