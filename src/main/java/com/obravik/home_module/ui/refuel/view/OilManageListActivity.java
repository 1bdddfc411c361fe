/*
 * Shows a paged, searchable list of monthly fuel statistics rows for one chosen month, loading
 * pages through the presenter and rendering its replies. Each request is built from the search box
 * text, the month in searchTime and the page counter mPage. Replies come back through showResult,
 * which hands the rows to setData. The flag isRefresh is set before every request and tells the
 * reply handlers whether to replace the list or append to it. The month is changed through the
 * picker or the previous and next arrows, bounded below by minYear/minMonth and above by the
 * current month, and each change resets paging before reloading.
 */
package com.obravik.home_module.ui.refuel.view;

import android.graphics.Color;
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
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.adapter.OilRecordListAdapter;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilKlmyPresenter;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.home_module.ui.refuel.view.manage.AddOilManageActivity4;
import com.obravik.home_module.ui.refuel.view.manage.OilSelectCarListActivity;
import com.obravik.network_library.model.OilStatisticsBillBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.permission.PermissionUtil;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import cn.qqtheme.framework.picker.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@Route(path = "/home/oilManageListActivity")
public class OilManageListActivity extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View, TextWatcher {
    EditText etInput;
    ImageView imgClose;
    TextView tvTime, tvBeforeMonth, tvAfterMonth;
    RecyclerView rvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * A single empty/error view is inflated once in initRefresh, and showError and showResult
     * rewrite its texts and icon each time they use it.
     */
    private View emptView;
    View waterMark;
    private OilRecordListAdapter adapter;

    /**
     * 选择查询的时间 0:范围查询  1:月份查询
     */
    private int selectTimeCount;
    /**
     * 当前选中的 年
     */
    private int year;
    /**
     * 当前选中的 月
     */
    private int month;
    /**
     * searchTime holds the month as yyyy-MM and is sent as the month filter; minYear and minMonth
     * form the earliest month the picker and the previous arrow allow, which is 2000-01.
     */
    private String searchTime = "", minYear = "2000", minMonth = "01";
    /**
     * mPage is the page number sent as current; mSize is both the rowCount sent and the threshold
     * setData uses to decide that no further page exists.
     */
    private int mPage = 1, mSize = 20;
    /**
     * True while a reply should replace the list with a first page, and false while it should
     * append a loaded-more page; showError and showResult branch on it.
     */
    private boolean isRefresh = true;

    @Subscribe
    public void onRefreshList(AnyEventType event) {
        // Only event code -1140 reloads; it clears the search box and restarts from page 1.
        // Setting the empty text also fires this activity's afterTextChanged, which sends its own
        // first-page request.
        if (event.getEventCode() == -1140) {
            etInput.setText("");
            mPage = 1;
            isRefresh = true;
            adapter.setEnableLoadMore(false);
            getListData();
        }
    }

    /**
     * 出现时间选择框
     */
    private void getDateDialog() {
        DatePicker dialog = new DatePicker(OilManageListActivity.this, DatePicker.YEAR_MONTH);
        PickerUtils.setDatePickerType(this, dialog);
        dialog.setSubmitText("确定");
        dialog.setCancelText("取消");
        dialog.setDividerColor(Color.WHITE);
        // 设置可选取最小时间
        dialog.setRangeStart(Integer.parseInt(minYear), Integer.parseInt(minMonth));
        // The latest selectable month is the current one, read from the clock as integers.
        dialog.setRangeEnd(getIntDate("yyyy"), getIntDate("MM"));
        dialog.setSelectedItem(year, month);
        dialog.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String strYear, String strMonth) {
                // The picked month becomes the filter in month mode, with selectTimeCount set to
                // 1. Paging restarts from page 1, and load-more stays off until the reply arrives.
                year = Integer.parseInt(strYear);
                month = Integer.parseInt(strMonth);
                searchTime = strYear + "-" + strMonth;
                tvTime.setText(searchTime);
                selectTimeCount = 1;
                mPage = 1;
                isRefresh = true;
                adapter.setEnableLoadMore(false);
                getListData();
            }
        });
        dialog.show();
        PickerUtils.setPickerTypeface(dialog);
    }

    // 获取int型日期
    private int getIntDate(String time) {
        // Formats the current time with the given pattern and parses the digits, so yyyy yields
        // the four-digit year and MM yields a month from 1 to 12 with any leading zero dropped.
        SimpleDateFormat sdf = new SimpleDateFormat(time);
        return Integer.parseInt(sdf.format(new Date()));
    }

    private void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        String content = etInput.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            // All whitespace is stripped before sending, so a typed " AB 12 " is sent as keywords
            // AB12; an empty box sends no keywords key at all.
            content = content.replaceAll("\\s", "");
            map.put("keywords", content);
        }
        map.put("isShowNoTerminal", true);
        // In mode 0, the field default, the month is sent as searchEndMonth; once the picker or an
        // arrow sets mode 1, it is sent as searchMonth instead.
        if (selectTimeCount == 0) {
            map.put("searchEndMonth", searchTime);
        } else {
            map.put("searchMonth", searchTime);
        }
        map.put("current", mPage);
        map.put("rowCount", mSize);
        mPresenter.vehOilStatisticsBill(map);
    }

    /**
     * Builds the same request map as getListData but sends it through vehOilStatisticsBills;
     * afterTextChanged uses this path.
     */
    private void getListDatas() {
        HashMap<String, Object> map = new HashMap<>();
        String content = etInput.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            content = content.replaceAll("\\s", "");
            map.put("keywords", content);
        }
        map.put("isShowNoTerminal", true);
        if (selectTimeCount == 0) {
            map.put("searchEndMonth", searchTime);
        } else {
            map.put("searchMonth", searchTime);
        }
        map.put("current", mPage);
        map.put("rowCount", mSize);
        mPresenter.vehOilStatisticsBills(map);
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OilRecordListAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Rows are cast to OilStatisticsBillBean; a null entry shows a conversion-failure
                // toast and stops there.
                OilStatisticsBillBean item = (OilStatisticsBillBean) adapter.getData().get(position);
                if (item == null) {
                    ToastUtils.show("数据转化失败!");
                    return;
                }
            }
        });
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // The view is inflated against the list's parent without being attached, so it can later
        // be handed to the adapter as its empty view.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) rvList.getParent(), false);
        // Tapping the empty view retries with a full refresh, unless the tap falls inside the
        // double-click window.
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    refresh();
                }
            }
        });
        // Load-more calls loadMore, which keeps mPage, so the page fetched is the one setData last
        // advanced it to.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_manage_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        waterMark = findViewById(R.id.view_mark);
        etInput = findViewById(R.id.et_input);
        tvTime = findViewById(R.id.tv_time);
        tvBeforeMonth = findViewById(R.id.tv_before_month);
        tvAfterMonth = findViewById(R.id.tv_after_month);
        rvList = findViewById(R.id.rv_list);
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(view -> onViewClicked());
        tvTime.setOnClickListener(view -> onTime());
        tvBeforeMonth.setOnClickListener(view -> onBeforeMonth());
        tvAfterMonth.setOnClickListener(view -> onAfterMonth());
        findViewById(R.id.btn_add_oil).setOnClickListener(view -> onAddOil());
        String warkText = "";
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        if (!StringUtils.isEmpty(loginInfo.getEmployerName())) {
            warkText = loginInfo.getEmployerName();
        } else if (!StringUtils.isEmpty(loginInfo.getNickName())) {
            warkText = loginInfo.getNickName();
        }
        // The activity itself is the text watcher, so every edit in the box reloads from page 1
        // through afterTextChanged.
        etInput.addTextChangedListener(this);
        // The clear icon shows only while the box is focused and holds text, and it hides whenever
        // focus is lost.
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(etInput.getText())) {
                        imgClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });

        // Whenever the shown month changes, the arrow backgrounds are recolored. At the floor
        // month 2000-01 the previous arrow gets the edd1d2 drawable, at the current month the next
        // arrow gets it, and otherwise both get the 75d126 drawable.
        tvTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Parse failures are caught and printed, which leaves the backgrounds as they
                // were.
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                    Date minTime = TimeUtils.string2Date(minYear + "-" + minMonth, format);
                    Date maxTime = TimeUtils.string2Date(TimeUtils.getNowString(format), format);
                    Date time = TimeUtils.string2Date(tvTime.getText().toString(), format);
                    if (minTime.equals(time)) {
                        tvBeforeMonth.setBackground(getResources().getDrawable(R.drawable.common_bg_edd1d2_radius_10));
                        tvAfterMonth.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_radius_10));
                    } else if (maxTime.equals(time)) {
                        tvBeforeMonth.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_radius_10));
                        tvAfterMonth.setBackground(getResources().getDrawable(R.drawable.common_bg_edd1d2_radius_10));
                    } else {
                        tvBeforeMonth.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_radius_10));
                        tvAfterMonth.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_radius_10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void isStart() {
        // Registers this activity on the event bus so onRefreshList can receive events; onDestroy
        // unregisters it.
        EventBusUtils.register(this);
        // The screen starts on the current month, so the next arrow begins with the edd1d2
        // background, matching the upper-bound case.
        year = getIntDate("yyyy");
        month = getIntDate("MM");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        searchTime = TimeUtils.getNowString(format);
        tvTime.setText(searchTime);
        tvBeforeMonth.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_radius_10));
        tvAfterMonth.setBackground(getResources().getDrawable(R.drawable.common_bg_edd1d2_radius_10));
        // initAdapter must run before initRefresh, which sets the load-more listener on the
        // adapter that initAdapter creates. Both must run before getListData so that the reply
        // finds an adapter.
        initAdapter();
        initRefresh();
        getListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public IOilContract.Presenter initPresenter() {
        // The presenter type depends on the stored login's isKlmyDszFlag; both presenters are used
        // through the same contract, so the rest of the activity does not change.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new OilKlmyPresenter(this);
        } else {
            return new OilPresenter(this);
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Only isRefresh changes here, because mPage already holds the next page set by setData;
        // after a first page of 20 rows, for example, this requests page 2.
        isRefresh = false;
        // The request is posted 100 ms later on a Handler created on the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getListData();
            }
        }, 100);
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // Resets to page 1 and turns load-more off; showResult turns it back on once a non-empty
        // first page arrives.
        mPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getListData();
            }
        }, 100);
    }

    /**
     * 下一个月
     */
    public void onAfterMonth() {
        // Parsing yyyy-MM yields the first day of that month at midnight, so adding one month
        // gives the first day of the following month. Calendar rolls December into January of the
        // next year.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.string2Date(searchTime, format));
        // 加一个月
        calendar.add(Calendar.MONTH, 1);
        Date time = calendar.getTime();
        Date currently = new Date();
        // The step is taken only if that first day is not after now. The current month can
        // therefore be reached, while any later month is refused without a reload.
        if (time.equals(currently) || time.before(currently)) {
            year = Integer.parseInt(TimeUtils.date2String(calendar.getTime(), new SimpleDateFormat("yyyy")));
            month = Integer.parseInt(TimeUtils.date2String(calendar.getTime(), new SimpleDateFormat("MM")));
            searchTime = TimeUtils.date2String(calendar.getTime(), format);
            tvTime.setText(searchTime);
            selectTimeCount = 1;
            mPage = 1;
            isRefresh = true;
            adapter.setEnableLoadMore(false);
            getListData();
        }
    }

    /**
     * 上一个月
     */
    public void onBeforeMonth() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.string2Date(searchTime, format));
        // 减一个月
        calendar.add(Calendar.MONTH, -1);
        Date time = calendar.getTime();
        Date oldDate = TimeUtils.string2Date(minYear + "-" + minMonth, format);
        // With the 2000-01 floor, stepping back from 2000-02 lands exactly on the floor and is
        // accepted, while stepping back from 2000-01 lands before it and does nothing.
        if (time.equals(oldDate) || oldDate.before(time)) {
            year = Integer.parseInt(TimeUtils.date2String(calendar.getTime(), new SimpleDateFormat("yyyy")));
            month = Integer.parseInt(TimeUtils.date2String(calendar.getTime(), new SimpleDateFormat("MM")));
            searchTime = TimeUtils.date2String(calendar.getTime(), format);
            tvTime.setText(searchTime);
            selectTimeCount = 1;
            mPage = 1;
            isRefresh = true;
            adapter.setEnableLoadMore(false);
            getListData();
        }
    }

    /**
     * 选择月份
     */
    public void onTime() {
        getDateDialog();
    }

    /**
     * 新增记录
     */
    public void onAddOil() {
        // With no stored record the user picks a vehicle first. Otherwise location permission is
        // requested, and the add screen opens only when its callback runs.
        if (Storage.getInstance().getOilRecord1() == null) {
            readyGo(OilSelectCarListActivity.class);
        } else {
            PermissionUtil.requestPermission(this, Permission2MessageUtils.LOCATION_TIPS, () -> {
                readyGo(AddOilManageActivity4.class);
            }, PermissionData.Group.LOCATION);
        }
    }

    public void onViewClicked() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Clearing the text fires afterTextChanged, which reloads page 1 and hides this icon.
            etInput.setText("");
        }
    }

    @Override
    public void showError(String errorMsg) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more is reported to the adapter as a failure; a failed refresh just
        // stops the spinner.
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        // The failure texts go into the empty view only when no rows are shown, so any existing
        // rows stay on screen.
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_failure));
            ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
            ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String method) {
        // Only replies tagged codeVehOilStatisticsBill are handled; any other method name is
        // ignored.
        if ("codeVehOilStatisticsBill".equals(method)) {
            List data = (List) result;
            // An empty first page clears the list and shows the empty view with the no-data text
            // rather than showError's failure text. Load-more stays disabled, as the refresh left
            // it.
            if (isRefresh && (data == null || data.size() == 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
            } else {
                // A non-empty first page replaces the rows, re-enables load-more, stops the
                // spinner and scrolls back to the top.
                if (isRefresh) {
                    setData(data);
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (adapter.getData().size() != 0)
                        rvList.smoothScrollToPosition(0);
                } else {
                    // A load-more reply, even an empty one, goes straight to setData, which ends
                    // loading because 0 is under mSize.
                    setData(data);
                }
            }
        }
    }


    private void setData(List data) {
        // mPage names the next page to fetch once a page arrives: 2 after any first page, so that
        // several first-page replies (one per keystroke) still leave it at 2, else one more.
        // loadMore relies on this and does not touch mPage.
        mPage = isRefresh ? 2 : mPage + 1;
        // A null list counts as zero rows.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0)
                adapter.addData(data);
        }
        // A short page means no more data. With mSize at 20, a reply of 13 rows calls loadMoreEnd,
        // while exactly 20 rows keeps load-more open for another page.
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
        // Each edit resets paging and reloads page 1 through getListDatas; the clear icon then
        // follows whether any text remains.
        mPage = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        getListDatas();
        if (s.length() > 0) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }
    }
}
