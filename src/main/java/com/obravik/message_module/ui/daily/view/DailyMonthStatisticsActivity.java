/*
 * Shows one month's daily-report counts and a paged list fetched by getDailyLackUser. requestMap
 * carries the chosen startDate and is shared by the count and list requests. Page and limit go
 * only into per-request copies. Picking a month resets paging and reloads both, while load-more
 * and a tap on the empty view reload only the list. Replies come back through showResult by tag,
 * and setData moves the page counter and the load-more state forward.
 */
package com.obravik.message_module.ui.daily.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.daily.adapters.DailyMonthStatisticsAdapter;
import com.obravik.message_module.ui.daily.presenter.DailyPresenter;
import com.obravik.message_module.ui.daily.presenter.IDailyContract;
import com.obravik.network_library.model.message.daily.GetDailyMonthCountBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/message/dailyMonthStatisticsActivity")
public class DailyMonthStatisticsActivity extends BaseMvpActivity<IDailyContract.Presenter> implements IDailyContract.View {
    private String TAG = getClass().getSimpleName();
    private CustomMonthsView customMonthsView;
    private TextView personNumTextView;
    private ImageView rightDownImageView;
    private HorizontalView submitNumView;
    private HorizontalView noSubmitNumView;
    private HorizontalView fillSubmitNumView;
    private RecyclerView recyclerView;
    private MyBaseQuickAdapter dailyMonthStatisticsAdapter;
    private int lackCount;
    private String startDate;
    /**
     * Holds only "startDate"; page and limit are never stored here, so the count request receives
     * the month alone.
     */
    private Map requestMap = new HashMap();
    /**
     * True when the next list reply should replace the list rather than append to it.
     */
    private boolean isRefresh = true;
    /**
     * Next page to request; setData raises it after each non-empty reply, and month picks and
     * empty-view taps reset it to 1.
     */
    private int page = 1;
    private int limit = 20;
    private View emptyView;


    private void getData() {
        mPresenter.getDailyMonthCount(requestMap, "getDailyMonthCount");
        // Load-more stays off until the first list reply arrives, so a scroll cannot fire a second
        // request meanwhile.
        dailyMonthStatisticsAdapter.setEnableLoadMore(false);
        //获取对应的用户列表的数据
        Map map = new HashMap();
        map.putAll(requestMap);
        map.put("page", page);
        map.put("limit", limit);
        mPresenter.getDailyLackUser(map, "getDailyLackUser");
    }

    private void initEvent() {
        findViewById(R.id.personNumLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With nobody counted the header cannot expand; otherwise each tap toggles the
                // list and swaps the arrow icon.
                if (lackCount <= 0) {
                    return;
                }
                if (recyclerView.getVisibility() == View.GONE) {
                    recyclerView.setVisibility(View.VISIBLE);
                    rightDownImageView.setBackgroundResource(R.mipmap.icon_up3);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    rightDownImageView.setBackgroundResource(R.mipmap.icon_down3);
                }
            }
        });
        Calendar calendar = Calendar.getInstance();
        // Adding zero months leaves the current month, so startDate starts as the present
        // "yyyy-MM".
        calendar.add(Calendar.MONTH, 0);
        startDate = TimeUtils.date2String(calendar.getTime(), new SimpleDateFormat("yyyy-MM"));
        customMonthsView.setActivity(this);
        customMonthsView.setOnMonthClickListener(startDate -> {
            // The lambda parameter shadows the field, hence the qualified assignment.
            DailyMonthStatisticsActivity.this.startDate = startDate;
            requestMap.put("startDate", startDate);
            isRefresh = true;
            dailyMonthStatisticsAdapter.setEnableLoadMore(false);
            page = 1;
            getData();
        });

        // Appends the next page: isRefresh false sends the reply to addData instead of setNewData.
        dailyMonthStatisticsAdapter.setOnLoadMoreListener(() -> {
            isRefresh = false;
            //获取对应的用户列表的数据
            Map map = new HashMap();
            map.putAll(requestMap);
            map.put("page", page);
            map.put("limit", limit);
            mPresenter.getDailyLackUser(map, "getDailyLackUser");
        }, recyclerView);

        // Retries only the list from page 1; the month counts are not requested again.
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //获取对应的用户列表的数据
                Map map = new HashMap();
                map.putAll(requestMap);
                isRefresh = true;
                dailyMonthStatisticsAdapter.setEnableLoadMore(false);
                page = 1;
                map.put("page", page);
                map.put("limit", limit);
                mPresenter.getDailyLackUser(map, "getDailyLackUser");
            }
        });
    }

    private void initView() {
        customMonthsView = (CustomMonthsView) findViewById(R.id.customMonthsView);
        personNumTextView = (TextView) findViewById(R.id.personNumTextView);
        rightDownImageView = (ImageView) findViewById(R.id.rightDownImageView);
        submitNumView = (HorizontalView) findViewById(R.id.submitNumView);
        noSubmitNumView = (HorizontalView) findViewById(R.id.noSubmitNumView);
        fillSubmitNumView = (HorizontalView) findViewById(R.id.fillSubmitNumView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        dailyMonthStatisticsAdapter = new DailyMonthStatisticsAdapter();
        recyclerView.setAdapter(dailyMonthStatisticsAdapter);
        // Inflated against the list's parent for layout parameters but not attached; it is
        // installed only when a first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_daily_month_statistics;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEventAndData() {
        initView();
        initEvent();
    }

    @Override
    public void isStart() {
        // startDate was set in initEvent, which runs before isStart, so the first request carries
        // the current month.
        requestMap.put("startDate", startDate);
        getData();
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public IDailyContract.Presenter initPresenter() {
        return new DailyPresenter();
    }

    @Override
    public void showResult(Object result, String tag) {
        if(TextUtils.equals(tag,"getDailyMonthCount")&&result instanceof GetDailyMonthCountBean){
            GetDailyMonthCountBean getDailyMonthCountBean=(GetDailyMonthCountBean)result;
            lackCount = getDailyMonthCountBean.getLackCount();
            // The arrow shows only when there is someone to list, matching the tap guard in
            // initEvent.
            if (lackCount <= 0) {
                rightDownImageView.setVisibility(View.GONE);
            } else {
                rightDownImageView.setVisibility(View.VISIBLE);
            }
            personNumTextView.setText(lackCount + "人");
            submitNumView.setText(getDailyMonthCountBean.getSubmitCount() + "篇");
            noSubmitNumView.setText(getDailyMonthCountBean.getNotSubmitCount() + "篇");
            fillSubmitNumView.setText(getDailyMonthCountBean.getFillCount() + "篇");
        }else if(TextUtils.equals(tag,"getDailyLackUser")){
            List list = (List) result;
            // A null or empty first page shows the empty view. A null or empty later page goes to
            // setData instead, where it ends load-more.
            if (isRefresh && (list == null || list.size() <= 0)) {
                dailyMonthStatisticsAdapter.setNewData(null);
                dailyMonthStatisticsAdapter.setEmptyView(emptyView);
                TextView tv;
                tv = (TextView) emptyView.findViewById(R.id.tv_info);
                tv.setText(getResources().getString(R.string.base_emptview_msg));
                tv = (TextView) emptyView.findViewById(R.id.tv_content);
                tv.setText(getResources().getString(R.string.base_emptview_msgs));
                ImageView iv = (ImageView) emptyView.findViewById(R.id.iv_empty);
                iv.setImageResource(R.mipmap.base_empty_failure_ico2);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                if (isRefresh) {
                    dailyMonthStatisticsAdapter.setEnableLoadMore(true);
                }
                setData(list);
            }
        }
    }

    @Override
    public void showError(String msg) {

    }

    private void setData(List list) {
        // Moved forward before the size check, so the next load-more asks for the following page
        // even after a short one.
        page++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            dailyMonthStatisticsAdapter.setNewData(list);
        } else {
            if (size > 0) {
                dailyMonthStatisticsAdapter.addData(list);
            }
        }
        // With limit 20, a full page of 20 calls loadMoreComplete and allows another load. A page
        // of 7 calls loadMoreEnd, with true after a refresh and false after load-more.
        if (size < limit) {
            dailyMonthStatisticsAdapter.loadMoreEnd(isRefresh);
        } else {
            dailyMonthStatisticsAdapter.loadMoreComplete();
        }
    }
}
