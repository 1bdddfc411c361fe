/*
 * Shows a paged alarm list for one alarm type, filtered by optional start date, end date and
 * keyword, and opens FenceByAlarmActivity when a row is tapped. The filters live in fields that
 * getList and getLists read to build an HttpParams request. That request goes to a presenter
 * chosen from the login info, and its answer returns through showResult with code "codeList" or
 * through showError. mPage is the paging cursor they all share: a fresh query sets it to 1,
 * setData advances it after each non-empty page, and the next request sends it. EventBus events
 * mark one row as read or reload the list from page 1.
 */
package com.obravik.contacts_module.ui.abnormal.view;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.abnormal.adapters.AbnormalListAdapter;
import com.obravik.contacts_module.ui.abnormal.presenter.AbnormalKlmyPresenter;
import com.obravik.contacts_module.ui.abnormal.presenter.AbnormalPresenter;
import com.obravik.contacts_module.ui.abnormal.presenter.IAbnormalContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AlarmListBaseBean;
import com.obravik.network_library.model.notice.AlarmListBean;

import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 报警列表界面
 */
@Route(path = "/contacts/abnormalListActivity")
public class AbnormalListActivity extends BaseMvpActivity<IAbnormalContract.Presenter>
        implements IAbnormalContract.View {

    /**
     * Filled by ARouter injection, then replaced by a non-empty "alarmTypeId" intent extra if one
     * is present; every list request sends it as a filter.
     */
    @Autowired(name = "alarmTypeId")
    String alarmTypeId;

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView rvList;
    TextView startDate;
    TextView endDate;
    EditText etInput;
    TextView restText;
    ImageView imgClose;

    /**
     * Page number sent as "current"; 1 means the first page, which replaces the adapter data
     * instead of appending to it.
     */
    private int mPage = 1;
    /**
     * Rows per page, sent as "rowCount"; setData also compares each page's size against it to
     * decide whether more pages exist.
     */
    private int mSize = 10;
    // Number of getList page-1 requests whose responses have not arrived yet. getLists requests
    // are left out: getAlarmLists cancels its earlier request, whose response never arrives.
    private int mFirstPageRequests = 0;
    /**
     * Inflated once in initAdapter and reused; showError and showResult swap its texts between the
     * failure and no-data messages.
     */
    private View emptView;
    private AbnormalListAdapter adapter;
    /**
     * Date string from the picker in the form year-month-day; an empty string means no bound, and
     * getList then leaves the date parameter out.
     */
    private String startDateStr = "";
    private String endDateStr = "";
    private cn.qqtheme.framework.picker.DatePicker startPicker;
    private cn.qqtheme.framework.picker.DatePicker endPicker;


    @Override
    public IAbnormalContract.Presenter initPresenter() {
        // Both presenters implement the same contract, so the rest of the screen does not depend
        // on which one the login flag selects.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new AbnormalKlmyPresenter();
        } else {
            return new AbnormalPresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacts_activity_abnormal_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection runs before the intent is read below, so a non-empty extra overrides the
        // injected value and an empty one keeps it.
        ARouter.getInstance().inject(this);
        // 注册
        EventBusUtils.register(this);
        initViews();

        if (getIntent() != null && !StringUtils.isEmpty(getIntent().getStringExtra("alarmTypeId"))) {
            alarmTypeId = getIntent().getStringExtra("alarmTypeId");
        }
        //监听搜索框文字变化
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including the setText("") calls in reset and onViewClicked,
                // reloads page 1 through getLists.
                getLists();
                if (s.length() > 0) {
                    imgClose.setVisibility(View.VISIBLE);
                } else {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });

        // 搜索框
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While focused, the clear button appears only when there is text; losing focus
                // always hides it.
                if (hasFocus) {
                    if (!TextUtils.isEmpty(etInput.getText())) {
                        imgClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pickers are created here rather than in initEventAndData; reset calls initDatePicker
        // again to rebuild them.
        initDatePicker();
    }

    /**
     * 初始化时间选择器
     */
    private void initDatePicker() {
        // Choosing a date stores the request value, shows the text and restarts the list at page
        // 1.
        startPicker = getDateDialog(new OnDateSelectListener() {
            @Override
            public void onSelect(String val, String dateStr) {
                startDate.setText(dateStr);
                startDateStr = val;
                mPage = 1;
                getList();
            }
        });
        endPicker = getDateDialog(new OnDateSelectListener() {
            @Override
            public void onSelect(String val, String dateStr) {
                endDate.setText(dateStr);
                endDateStr = val;
                mPage = 1;
                getList();
            }
        });
    }

    /**
     * 获取时间选择器对象
     *
     * @param listener 监听
     * @return 时间选择器对象
     */
    private cn.qqtheme.framework.picker.DatePicker getDateDialog(OnDateSelectListener listener) {
        cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(AbnormalListActivity.this, 0);
        PickerUtils.setDatePickerType(AbnormalListActivity.this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        // The range ends today, so future dates cannot be picked, and the initial selection is
        // today; getIntDate reads the clock on each call, so pickers rebuilt by reset use the date
        // of that call.
        picker.setRangeEnd(getIntDate("yyyy"), getIntDate("MM"), getIntDate("dd"));
        picker.setSelectedItem(getIntDate("yyyy"), getIntDate("MM"), getIntDate("dd"));
        picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {

            @Override
            public void onDatePicked(String year, String month, String day) {
                // Both arguments get the same year-month-day string: val feeds the request field
                // and dateStr the on-screen text.
                listener.onSelect(year + "-" + month + "-" + day, year + "-" + month + "-" + day);
            }
        });
        return picker;
    }

    /**
     * 监听
     */
    public interface OnDateSelectListener {
        /**
         * 选择日期
         *
         * @param val     选择的日期
         * @param dateStr 选择的日期
         */
        void onSelect(String val, String dateStr);

    }

    /**
     * 取当前日期中指定格式部分的数值
     *
     * @param pattern 日期格式
     * @return 数值
     */
    private int getIntDate(String pattern) {
        // Formats the current date with the pattern and parses the digits, e.g. "MM" yields "03"
        // in March, which parses to 3.
        return Integer.parseInt(
                new SimpleDateFormat(pattern).format(new Date())
        );
    }

    @Override
    public void isStart() {
        // The adapter must exist before the first request, because showResult and showError use it
        // without a null check.
        initAdapter();
        getList();
    }


    /**
     * 初始化视图
     */
    private void initViews() {
        rvList = findViewById(R.id.rv_list);
        etInput = findViewById(R.id.et_input);
        startDate = findViewById(R.id.startDate);
        endDate = findViewById(R.id.endDate);
        restText = findViewById(R.id.restText);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        imgClose = findViewById(R.id.img_close);
        startDate.setOnClickListener(v -> startDate_OnClick());
        endDate.setOnClickListener(v -> endDate_OnClick());
        restText.setOnClickListener(v -> restText_OnClick());
        imgClose.setOnClickListener(v -> onViewClicked());
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AbnormalListAdapter(this);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The guard drops taps that NoDoubleClickUtils reports as repeats, so only one detail
            // screen opens.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                Bundle bundle = new Bundle();
                AlarmListBean listBean = (AlarmListBean) adapter.getData().get(position);
                // Alarm type "3" adds tag 2, the begin time (0 when empty) and vbiId; type "6"
                // adds tag 1; other types add no tag.
                if (StringUtils.equals(listBean.getAlarmTypeId(), "3")) {
                    bundle.putInt("tag", 2);
                    bundle.putLong("time", ObjectUtils.isEmpty(listBean.getAlarmBeginTime()) ? 0 : listBean.getAlarmBeginTime());
                    bundle.putString("vbiId", StringUtils.isEmpty(listBean.getVbiId()) ? "" : listBean.getVbiId());
                } else if (StringUtils.equals(listBean.getAlarmTypeId(), "6")) {
                    bundle.putInt("tag", 1);
                } else if (StringUtils.equals(listBean.getAlarmTypeId(), "6")) {
                    bundle.putInt("tag", 3);
                }
                // The row index; onEvent treats the data of a -1132 event as an adapter index for
                // marking a row read.
                bundle.putInt("position", position);
                bundle.putString("alarmTypeName", StringUtils.isEmpty(listBean.getAlarmTypeName()) ? "" : listBean.getAlarmTypeName());
                bundle.putString("alarmId", StringUtils.isEmpty(listBean.getAlarmId()) ? "" : listBean.getAlarmId());
                bundle.putString("lat", StringUtils.isEmpty(listBean.getPositionLat()) ? "" : listBean.getPositionLat());
                bundle.putString("lon", StringUtils.isEmpty(listBean.getPositionLon()) ? "" : listBean.getPositionLon());
                bundle.putSerializable("bean", ObjectUtils.isEmpty(listBean) ? new AlarmListBean() : listBean);
                readyGo(FenceByAlarmActivity.class, bundle);
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().
                getColor(R.color.base_color_75D126));

        // Inflated against the RecyclerView's parent for layout params but not attached (false);
        // it is set as the adapter's empty view only when the list is empty.
        emptView = getLayoutInflater().inflate(R.
                        layout.common_view_empty_for_aty,
                (ViewGroup) rvList.getParent(), false);
        // Tapping the empty view retries through refresh(), again guarded against repeat taps.
        emptView.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                refresh();
            }
        });

        // 分页
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvList);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 重置事件
     */
    public void restText_OnClick() {
        reset();
    }

    /**
     * 重置视图
     */
    private void reset() {
        // Clearing etInput fires the text watcher, which reloads page 1 through getLists.
        startDate.setText("");
        endDate.setText("");
        startDateStr = "";
        endDateStr = "";
        etInput.setText("");
        // Rebuilding the pickers returns their selection to today, so a fresh start/end choice
        // does not begin at the old date.
        initDatePicker();
    }

    /**
     * 开始时间点击事件
     */
    public void startDate_OnClick() {
        startPicker.show();
        PickerUtils.setPickerTypeface(startPicker);
    }

    /**
     * 结束时间点击事件
     */
    public void endDate_OnClick() {
        endPicker.show();
        PickerUtils.setPickerTypeface(endPicker);
    }

    public void onViewClicked() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            etInput.setText("");
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Runs getList after 500 ms on a Handler, so the request starts on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getList();
            }
        }, 500);
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // After 100 ms this resets to page 1 and turns load-more off until a non-empty first page
        // turns it back on in showResult.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPage = 1;
                adapter.setEnableLoadMore(false);
                getList();
            }
        }, 100);
    }

    /**
     * 获取列表
     */
    private void getList() {
        // 公共参数
        HttpParams httpParams = new HttpParams(URLs.ALARM_LIST);
        // Dates are widened to whole days: a start "Y-M-D" becomes "Y-M-D 00:00:00" and an end
        // "Y-M-D" becomes "Y-M-D 23:59:59", so the end day is included.
        httpParams.put("alarmTypeId", alarmTypeId);       // 告警Id
        if (!TextUtils.isEmpty(startDateStr)) {
            httpParams.put("startDate", startDateStr + " 00:00:00");   //开始时间
        }
        if (!TextUtils.isEmpty(endDateStr)) {
            httpParams.put("endDate", endDateStr + " 23:59:59");   //结束时间
        }
        // A keyword is sent only when the box has text; with no EditText an empty keyword is sent.
        if (etInput != null) {
            // 关键字
            if (!StringUtils.isEmpty(etInput.getText().toString())) {
                httpParams.put("keywords", etInput.getText().toString());
            }
        } else {
            httpParams.put("keywords", "");
        }
        httpParams.put("current", mPage);
        // 分页参数
        httpParams.put("rowCount", mSize);
        // 发起请求
        if (mPresenter != null) {
            // Counting page-1 requests lets showResult recognise a late page-1 answer. Example:
            // two refreshes are pending; the first answer brings 10 rows and setData moves mPage
            // to 2; the second answer takes the counter from 1 to 0 and sets mPage back to 1, so
            // it replaces the list instead of being appended.
            if (mPage == 1) {
                mFirstPageRequests++;
            }
            mPresenter.getAlarmList(httpParams);
        }
    }

    /**
     * 获取列表
     */
    private void getLists() {
        // Same parameters as getList but always page 1, and sent through getAlarmLists, so it
        // never touches mFirstPageRequests.
        mPage = 1;
        // 公共参数
        HttpParams httpParams = new HttpParams(URLs.ALARM_LIST);
        httpParams.put("alarmTypeId", alarmTypeId);       // 告警Id
        if (!TextUtils.isEmpty(startDateStr)) {
            httpParams.put("startDate", startDateStr + " 00:00:00");   //开始时间
        }
        if (!TextUtils.isEmpty(endDateStr)) {
            httpParams.put("endDate", endDateStr + " 23:59:59");   //结束时间
        }
        if (etInput != null) {
            // 关键字
            if (!StringUtils.isEmpty(etInput.getText().toString())) {
                httpParams.put("keywords", etInput.getText().toString());
            }
        } else {
            httpParams.put("keywords", "");
        }
        httpParams.put("current", mPage);
        // 分页参数
        httpParams.put("rowCount", mSize);
        // 发起请求
        if (mPresenter != null) {
            mPresenter.getAlarmLists(httpParams);
        }
    }


    @Override
    public void showError(String errorMsg) {
        // A failed page-1 request still gives up its count, so later answers are not mistaken for
        // page 1.
        if (mFirstPageRequests > 0) {
            mFirstPageRequests--;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // Load-more stops after an error; the failure texts appear only when no rows are shown at
        // all.
        adapter.loadMoreEnd(false);
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().
                    getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().
                    getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object result) {
        // 不使用
    }

    @Override
    public void showResult(Object data, String code) {
        // Only answers tagged "codeList" are handled here; other codes are ignored.
        if ("codeList".equals(code)) {
            // While a page-1 request is pending, this answer is treated as page 1 whatever mPage
            // had become.
            if (mFirstPageRequests > 0) {
                mFirstPageRequests--;
                mPage = 1;
            }
            if (!ObjectUtils.isEmpty(data)) {
                List<AlarmListBean> listBeans = (List<AlarmListBean>) data;
                if (listBeans != null && listBeans.size() > 0) {
                    // True on page 1: setData replaces the rows, load-more is switched back on and
                    // the spinner stops; on later pages rows are appended.
                    boolean loadMore = mPage == 1;
                    if (loadMore) {
                        setData(loadMore, (List) listBeans);
                        adapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        setData(loadMore, (List) listBeans);
                    }
                } else {
                    // An empty list answer clears the adapter and ends load-more.
                    adapter.setNewData(new ArrayList<>());
                    if (mPage == 1) {
                        adapter.setNewData(new ArrayList<AlarmListBean>());
                    }
                    adapter.loadMoreEnd(false);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            } else {
                if (adapter != null && adapter.getData().size() <= 0) {
                    adapter.setNewData(new ArrayList<>());
                }
                if (mPage == 1) {
                    adapter.setNewData(new ArrayList<AlarmListBean>());
                }
                adapter.loadMoreEnd(false);
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mSwipeRefreshLayout.setRefreshing(false);
            // Whatever branch ran, an adapter left with no rows shows the no-data empty view.
            if (adapter.getData().size() <= 0) {
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().
                        getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().
                        getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置报警列表
     *
     * @param loadDefault true 是否第一页
     * @param listBeans   List 数据源
     */
    private void setData(boolean loadDefault, List listBeans) {
        // Advancing here makes the next request ask for the following page.
        mPage++;
        int defSize = listBeans == null ? 0 : listBeans.size();
        if (loadDefault) {// 第一页如果不够一页就不显示没有更多数据布局
            adapter.setNewData(listBeans);
        } else {
            if (defSize > 0) {
                adapter.addData(listBeans);
            }
        }
        // With mSize 10, a page of 10 rows calls loadMoreComplete because more may exist, while a
        // page of 7 calls loadMoreEnd.
        if (defSize < mSize) {// 如果不够一页，显示没有更多数据布局
            adapter.loadMoreEnd(loadDefault);
        } else {
            adapter.loadMoreComplete();
        }
    }

    // 注册订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        // Event -1132 carries an adapter position; -1 is ignored, otherwise that row is marked
        // read and redrawn with itself as payload.
        if (event.getEventCode() == -1132) {  // 更新状态
            if (!ObjectUtils.isEmpty(event.getAnyData()) && adapter != null) {
                int position = (int) event.getAnyData();
                if (position != -1) {
                    AlarmListBaseBean bagen = adapter.getData().get(position);
                    bagen.setRead(true);
                    adapter.notifyItemChanged(position, bagen);
                }
            }

        } else if (event.getEventCode() == -1142) {  // 处理事件
            // 重新刷新数据
            mPage = 1;
            // Event -1142 is what AbnormalSolveDialog posts after a successful submit; the list
            // reloads from page 1.
            getList();
        }
    }

    /**
     * Unregistering balances the EventBus registration in initEventAndData, so no events reach
     * this activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        // 注销
        EventBusUtils.unregister(this);
        finish();
        super.onDestroy();
    }


}
