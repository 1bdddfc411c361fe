/*
 * Shows a paged list of alarm records, filtered by a keyword and a start/end date range, with
 * pull-to-refresh, load-more and a tap-through to a detail screen. Requests go to the presenter
 * through getData or getDatas, and the results come back in the tagged showResult or in showError.
 * The shared fields mPage and isRefresh decide whether a returned page replaces the list or is
 * appended to it. Every path that restarts the query sets mPage to 1, sets isRefresh to true and
 * turns off load-more before it sends a request.
 */
package com.obravik.home_module.ui.feedback.view;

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
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.feedback.adapters.ProjectFeedbackAdapter;
import com.obravik.home_module.ui.feedback.presenter.FeedbackPresenter;
import com.obravik.home_module.ui.feedback.presenter.IFeedbackContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AlarmRecordListBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * ****************************************************************************
 * 项目反馈
 */
@Route(path = "/home/projectFeedbackListActivity")
public class ProjectFeedbackListActivity extends BaseMvpActivity<IFeedbackContract.Presenter> implements IFeedbackContract.View, TextWatcher {

    EditText etInput;
    TextView tvTimeStart;
    TextView tvTimeEnd;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ImageView imgClose;

    private ProjectFeedbackAdapter adapter;
    /**
     * mPage is the next page to ask for and is advanced in setData after each delivered page.
     * mSize is both the requested row count and the threshold that decides whether paging has
     * ended.
     */
    private int mPage = 1, mSize = 20;
    /**
     * True means the next result replaces the list and may show the empty view. False means the
     * next result is appended as a load-more page.
     */
    private boolean isRefresh = true;
    /**
     * The start and end year/month/day fields only preselect the date pickers. They change only
     * when a picked date passes validation, so they stay in step with the date texts.
     */
    private int yearStart;
    private int monthStart;
    private int dayStart;
    private int yearEnd;
    private int monthEnd;
    private int dayEnd;
    /**
     * One inflated view serves both the "no data" and the "request failed" states. showResult and
     * showError rewrite its texts and icon each time.
     */
    private View emptView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_feedback_list;
    }

    @Override
    public void initEventAndData() {
        // Registers for onRefresh events; onDestroy unregisters.
        EventBusUtils.register(this);
        etInput = findViewById(R.id.et_input);
        tvTimeStart = findViewById(R.id.tv_time_start);
        tvTimeEnd = findViewById(R.id.tv_time_end);
        rvList = findViewById(R.id.rv_list);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);

        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(v -> onViewClicked());
        tvTimeStart.setOnClickListener(v -> onTimeStart());
        tvTimeEnd.setOnClickListener(v -> onTimeEnd());

        etInput.addTextChangedListener(this);
        // The clear icon appears only while the field has focus and holds text. afterTextChanged
        // toggles it as well.
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(etInput.getText().toString())) {
                        imgClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });

        // Both dates start as today, so the first query covers a single day. The texts use
        // yyyy-MM-dd because getData sends them to the server as written.
        yearStart = getIntDate("yyyy");
        monthStart = getIntDate("MM");
        dayStart = getIntDate("dd");
        tvTimeStart.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));

        yearEnd = getIntDate("yyyy");
        monthEnd = getIntDate("MM");
        dayEnd = getIntDate("dd");
        tvTimeEnd.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
    }

    /**
     * Formats the current time with a pattern and parses the result as an int. For example, "MM"
     * in March gives "03", which becomes 3. The pattern must produce digits only, or parseInt
     * throws.
     */
    private int getIntDate(String formatDate) {
        return Integer.parseInt(new SimpleDateFormat(formatDate).format(new Date()));
    }

    @Override
    public void isStart() {
        // initAdapter must run before initRefresh, because initRefresh attaches the load-more
        // listener to the adapter.
        initAdapter();
        initRefresh();
        getData();
    }

    /**
     * Reads the filter straight from the views at call time. Refresh, load-more and the bus event
     * use it, and it calls the presenter's getAlarmRecordList.
     */
    private void getData() {
        HttpParams param = new HttpParams(URLs.GET_ALARM_RECORD_LIST);
        param.put("keywords", etInput.getText().toString());
        param.put("startDate", tvTimeStart.getText().toString());
        param.put("endDate", tvTimeEnd.getText().toString());
        param.put("current", mPage);
        param.put("rowCount", mSize);
        mPresenter.getAlarmRecordList(param);
    }

    /**
     * Sends the same parameters as getData but calls getAlarmRecordLists. Text edits and accepted
     * date picks use it.
     */
    private void getDatas() {
        HttpParams param = new HttpParams(URLs.GET_ALARM_RECORD_LIST);
        param.put("keywords", etInput.getText().toString());
        param.put("startDate", tvTimeStart.getText().toString());
        param.put("endDate", tvTimeEnd.getText().toString());
        param.put("current", mPage);
        param.put("rowCount", mSize);
        mPresenter.getAlarmRecordLists(param);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProjectFeedbackAdapter(this);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeated taps so that only one detail screen opens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                AlarmRecordListBean item = (AlarmRecordListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The detail activity receives the tapped record as a Serializable under the key
                // "bean".
                bundle.putSerializable("bean", item);
                ProjectFeedbackListActivity.this.readyGo(ProjectFeedbackDetailActivity.class, bundle);
            }
        });
    }

    /**
     * **************************************************************************
     * 初始化SwipeRefreshLayout
     */
    private void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against the list's parent for layout params but not attached. The adapter shows
        // it through setEmptyView.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries as a full refresh.
                if (!NoDoubleClickUtils.isDoubleClick()) triggerRefresh(ProjectFeedbackListActivity.this);
            }
        });
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                triggerLoadMore(ProjectFeedbackListActivity.this);
            }
        }, rvList);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                triggerRefresh(ProjectFeedbackListActivity.this);
            }
        });
    }

    private static void triggerLoadMore(ProjectFeedbackListActivity activity) {
        activity.loadMore();
    }

    private static void triggerRefresh(ProjectFeedbackListActivity activity) {
        activity.refresh();
    }

    // 上滑加载
    private void loadMore() {
        // mPage is left alone, because setData already advanced it to the next page.
        isRefresh = false;
        // Posts the request 100 ms later on the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchData(ProjectFeedbackListActivity.this);
            }
        }, 100);
    }

    //下拉刷新
    private void refresh() {
        mPage = 1;
        isRefresh = true;
        // Load-more stays off while page 1 reloads, so an append cannot interleave with the
        // refresh. showResult turns it back on after a non-empty refresh.
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchData(ProjectFeedbackListActivity.this);
            }
        }, 100);
    }

    private static void fetchData(ProjectFeedbackListActivity activity) {
        activity.getData();
    }

    private static void fetchDataList(ProjectFeedbackListActivity activity) {
        activity.getDatas();
    }

    /**
     * **************************************************************************
     * 设置数据
     */
    private void setData(List datas) {
        // Advances on every delivered page, even a short or empty one.
        mPage++;
        int size = datas == null ? 0 : datas.size();
        if (isRefresh) {
            adapter.setNewData(datas);
        } else {
            if (size > 0) {
                adapter.addData(datas);
            }
        }
        // With mSize 20, a page of 12 rows ends paging. On a refresh loadMoreEnd(true) hides the
        // "no more" footer, and on a load-more loadMoreEnd(false) shows it. A full page of 20
        // calls loadMoreComplete and allows another load.
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public IFeedbackContract.Presenter initPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void showError(String errorMsg) {
        // Stops the spinner. The load-more footer is marked failed only when appending. The
        // failure empty view appears only when no rows are loaded, so earlier rows stay visible.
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
    public void showResult(Object Bean) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onRefresh(AnyEventType event) {
        // Only events carrying this code reload. The reload goes straight to page 1 through
        // getData with no delay.
        if (event.getEventCode() == -1135) {
            mPage = 1;
            isRefresh = true;
            adapter.setEnableLoadMore(false);
            getData();
        }
    }

    public void onTimeStart() {
        Time();
    }

    public void onTimeEnd() {
        Time1();
    }

    public void onViewClicked() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Clearing the text fires afterTextChanged, which reloads the list and hides the icon.
            etInput.setText("");
        }
    }

    @Override
    public void showResult(Object Bean, String Tag) {
        // Only results tagged "codeAlarmRecordList" are handled; others are ignored.
        if ("codeAlarmRecordList".equals(Tag)) { //报警记录列表
            List list = (List) Bean;
            // A null or empty list shows the empty view only on a refresh. A null or empty load-more
            // page goes to setData and just ends paging.
            if (isRefresh && (list == null || list.size() <= 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Old rows are cleared so the empty view can appear in their place.
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            } else {
                if (isRefresh) {
                    setData(list);
                    // Turns load-more back on after refresh(), onRefresh, a text edit or a date
                    // pick turned it off.
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(list);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Each change to the text, one per keystroke and also on clearing, sends a new page-1
        // request through getDatas.
        mPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        getDatas();
        if (arg0.length() > 0) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the toolbar as the view the base activity uses for the status bar.
     */
    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    private void Time1() {
        cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(this, 0);
        PickerUtils.setDatePickerType(this,picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        // Dates after today cannot be picked. The picker opens at the last accepted end date.
        picker.setRangeEnd(getIntDate("yyyy"), getIntDate("MM"), getIntDate("dd"));
        picker.setSelectedItem(yearEnd, monthEnd, dayEnd);
        picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String tStart = tvTimeStart.getText().toString();
                String tEnd = year + "-" + month + "-" + day;
                // getTimeSpan returns the gap in whole days, with 86400000 ms as one day. This
                // code treats a positive span as the start falling after the end. For example, a
                // start on the 10th and an end on the 5th of the same month give 5, which is
                // rejected. An end 32 days after the start gives -32, which fails the 31-day
                // limit.
                long timestamp = TimeUtils.getTimeSpan(tStart, tEnd, new SimpleDateFormat("yyyy-MM-dd"), 86400000);
                if (timestamp > 0) {
                    ToastUtils.show("结束时间不能早于开始时间!");
                } else if (Math.abs(timestamp) > 31) {
                    ToastUtils.show("查询时间间隔不能大于31天!");
                } else {
                    // The preselection fields are updated only for an accepted date, so the picker
                    // reopens at this date.
                    yearEnd = Integer.parseInt(year);
                    monthEnd = Integer.parseInt(month);
                    dayEnd = Integer.parseInt(day);
                    String time = year + "-" + month + "-" + day;
                    tvTimeEnd.setText(time);
                    mPage = 1;
                    isRefresh = true;
                    adapter.setEnableLoadMore(false);
                    // Reloads page 1 with the new range through getDatas.
                    fetchDataList(ProjectFeedbackListActivity.this);
                }
            }
        });
        picker.show();
        // The typeface is applied after show().
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * Mirrors Time1 for the start date. The picked value is the start and the end comes from
     * tvTimeEnd, so the same sign rule and 31-day limit apply.
     */
    private void Time() {
        cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(this, 0);
        PickerUtils.setDatePickerType(this,picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setRangeEnd(getIntDate("yyyy"), getIntDate("MM"), getIntDate("dd"));
        picker.setSelectedItem(yearStart, monthStart, dayStart);
        picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // For example, a picked start two days after the current end gives a span of 2 and
                // is rejected. A start 31 days before the end gives -31 and is accepted.
                String tStart = year + "-" + month + "-" + day;
                String tEnd = tvTimeEnd.getText().toString();
                long timestamp = TimeUtils.getTimeSpan(tStart, tEnd, new SimpleDateFormat("yyyy-MM-dd"), 86400000);
                if (timestamp > 0) {
                    ToastUtils.show("开始时间不能晚于结束时间!");
                } else if (Math.abs(timestamp) > 31) {
                    ToastUtils.show("查询时间间隔不能大于31天!");
                } else {
                    yearStart = Integer.parseInt(year);
                    monthStart = Integer.parseInt(month);
                    dayStart = Integer.parseInt(day);
                    String time = year + "-" + month + "-" + day;
                    tvTimeStart.setText(time);
                    mPage = 1;
                    isRefresh = true;
                    adapter.setEnableLoadMore(false);
                    // Reloads page 1 with the new range, just as an end-date change does.
                    fetchDataList(ProjectFeedbackListActivity.this);
                }
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

}
