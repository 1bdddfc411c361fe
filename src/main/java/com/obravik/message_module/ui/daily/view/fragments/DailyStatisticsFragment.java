/*
 * Shows daily-report statistics in two modes picked by the top tab bar. One mode is a paged,
 * searchable list of submissions for a chosen day (all, submitted, not submitted). The other is a
 * personal month calendar that marks each day's report status and shows the selected day's report.
 * Tab switches, date and keyword searches, calendar taps and a "goList" EventBus event each build
 * a parameter map and call the presenter with an API tag. The presenter answers through
 * showResult, which switches on that tag to fill the list, the tab badges, the calendar marks or
 * the detail card. Fields such as time, type, registerDate, year, month and the four date lists
 * carry state between each request and its response.
 */
package com.obravik.message_module.ui.daily.view.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtil;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.HeadImageView;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.ThreeTypeInnerPainter;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.daily.adapters.DailyStatisticsAdapter;
import com.obravik.message_module.ui.daily.presenter.DailyPresenter;
import com.obravik.message_module.ui.daily.presenter.IDailyContract;
import com.obravik.message_module.ui.daily.view.DailyManagerActivity;
import com.obravik.network_library.model.message.daily.DailyStatisticBean;
import com.obravik.network_library.model.message.daily.GetUserSubmitDailyBean;
import com.obravik.network_library.model.message.daily.HeadMessageCountBean;
import com.obravik.network_library.model.message.daily.MyDailyStatusBean;
import com.obravik.network_library.model.message.daily.ReportdetailBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.necer.listener.OnCalendarChangedListener;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

public class DailyStatisticsFragment extends BaseLoadDataFragment<IDailyContract.Presenter>
        implements IDailyContract.View {
    /**
     * Tag for MLog, taken from the runtime class's simple name.
     */
    private String TAG = getClass().getSimpleName();

    private CommonTopNavBar commonTopNavBar;
    private CommonSearchBar statisticsCommonSearchBar;
    private MySwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Fixed-size tab list whose service types are sent as the "type" parameter. Index 0 is
     * selected first, and goPersonStatistic assumes the personal tab ("5") is last. Positions 1
     * and 2 receive the badge counts in showResult.
     */
    private List<TopNavBarBean> topNavBarBeanList = Arrays.asList(
            new TopNavBarBean("全部", "0", true),
            new TopNavBarBean("已提交", "3"),
            new TopNavBarBean("未提交", "4"),
            new TopNavBarBean("个人统计", "5")
    );
    private LinearLayout searchLinearLayout;
    private NestedScrollView contentNestedScrollView;
    //当前日报状态列表
    private List<MyDailyStatusBean> list;

    //日历相关
    private MonthCalendar monthCalendar;
    private TextView monthTextView;
    private FrameLayout noSubmitFrameLayout;
    private TextView submitTextView;
    private ConstraintLayout contentConstraintLayout;
    private HeadImageView headImageView;
    private TextView titleTextView;
    private TextView createTimeTextView;
    private TextView contentTextView;
    private TextView holidayTextView;
    //未打卡
    private List<String> noClockedList = new ArrayList<>();
    //已打卡
    private List<String> clockedList = new ArrayList<>();
    //节假日
    private List<String> holidayList = new ArrayList<>();
    //其他状态
    private List<String> noClickList = new ArrayList<>();

    //点击的日志详情对应的id
    private String dailyId;
    //时间
    private String time;
    //点击的类型，
    // 服务类型（0：全部，3：已提交，4：未提交，5：个人统计）
    private String type;
    //adapter
    private DailyStatisticsAdapter dailyStatisticsAdapter;

    /**
     * Set when a list item opens a detail page, so that onResume reloads the whole list once
     * instead of only the badge counts.
     */
    private boolean isMustRefresh = false;
    private boolean loadCalendarData = false;
    //年月
    private int year = DateUtil.getCurrentYear(), month = DateUtil.getCurrentMonth();
    //点击的日期
    private String registerDate;
    //点击的三个状态颜色标记
    private ThreeTypeInnerPainter innerPainter;

    //需要路由
    private Map<String, String> aRouterMap = new HashMap<>();

    /**
     * Layout resource holding the list, the search bar, the tab bar and the calendar section.
     */
    @Override
    public int bindLayout() {
        return R.layout.message_fragment_daily_statstics;
    }

    /**
     * Builds the list adapter and keeps it in a field. Its item click opens the report detail only
     * when the item has both a create date and an id. It also requires that the item's authType is
     * not "0"; otherwise a toast replaces navigation.
     */
    @Override
    public MyBaseQuickAdapter createAdapter() {
        dailyStatisticsAdapter = new DailyStatisticsAdapter();
        dailyStatisticsAdapter.setOnItemClickListener((adapter, view, position) -> {
            DailyStatisticBean dailyStatisticBean = dailyStatisticsAdapter.getItem(position);
            if (TextUtils.isEmpty(dailyStatisticBean.getCreateDate())
                    || TextUtils.isEmpty(dailyStatisticBean.getId())) {
                return;
            }
            if (TextUtils.equals(dailyStatisticBean.getAuthType(), "0")) {
                ToastUtils.show("你不是接收人不能查看内容");
                return;
            }
            // Consumed and reset in onResume after returning from the detail page.
            isMustRefresh = true;
            ARouter.getInstance()
                    .build("/message/reportDetailActivity")
                    .withString("id", dailyStatisticBean.getId())
                    .withString("type", "3")
                    .withString("time", time)
                    .navigation(requireActivity());
        });
        return dailyStatisticsAdapter;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View rootView) {
        // Also kept in a field so commonTopNavBarClick can hide the list in personal mode.
        mSwipeRefreshLayout = rootView.findViewById(R.id.mSwipeRefreshLayout);
        return mSwipeRefreshLayout;
    }

    @Override
    public RecyclerView createRecyclerView(View rootView) {
        return rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public void findView() {
        super.findView();
        // The tab list must be set before reading the default type, which starts as the first
        // tab's "0".
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        commonTopNavBar.setList(topNavBarBeanList);
        type = topNavBarBeanList.get(0).getServiceType();
        statisticsCommonSearchBar = findViewById(R.id.statisticsCommonSearchBar);
        searchLinearLayout = findViewById(R.id.searchLinearLayout);
        contentNestedScrollView = findViewById(R.id.contentNestedScrollView);

        monthCalendar = findViewById(R.id.monthCalendar);
        // The painter is bound to this calendar and later receives the status date lists in
        // setMonthCalendarAndData.
        innerPainter = new ThreeTypeInnerPainter(requireActivity(), monthCalendar);
        // Limits the calendar to dates from 2020-01-01 up to today.
        monthCalendar.setDateInterval("2020-01-01", DateUtils.getNowDate());
        // Single-select mode with nothing checked at first, so no day's report shows until the
        // user taps a date.
        monthCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED);
        monthTextView = findViewById(R.id.monthTextView);
        // The text format month + "月" must match the one built in onCalendarChange, because
        // comparing the two texts decides whether a month's status is reloaded.
        monthTextView.setText(month + "月");
        noSubmitFrameLayout = findViewById(R.id.noSubmitFrameLayout);
        submitTextView = findViewById(R.id.submitTextView);
        contentConstraintLayout = findViewById(R.id.contentConstraintLayout);

        headImageView = findViewById(R.id.headImageView);
        titleTextView = findViewById(R.id.titleTextView);
        createTimeTextView = findViewById(R.id.createTimeTextView);
        contentTextView = findViewById(R.id.contentTextView);
        holidayTextView = findViewById(R.id.holidayTextView);
    }

    /**
     * Requests one page of statistics for the current day, tab and optional name keyword. current
     * and rowCount come from the base paging fragment.
     */
    @Override
    public void getData(boolean isRefresh) {
        Activity activity = getActivity();
        // When hosted by DailyManagerActivity, a finishing host skips the request. If the host's
        // shown position is not "2", the refresh flag passed to the presenter is forced to false.
        if (activity instanceof DailyManagerActivity) {
            if (activity.isFinishing()) {
                return;
            }
            if (!TextUtils.equals(((DailyManagerActivity) activity).getShowPosition(), "2")) {
                isRefresh = false;
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("time", time);
        map.put("type", type);
        map.put("page", current);
        map.put("limit", rowCount);
        // realName is sent only for a non-empty keyword, so an empty search lists everyone.
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("realName", keyWords);
        }
        mPresenter.getDailyStatistic(map, "getDailyStatistic", isRefresh);
    }

    /**
     * 跳转到个人统计
     */
    public void goPersonStatistic() {
        TopNavBarBean myTopNavBarBean = topNavBarBeanList.get(topNavBarBeanList.size() - 1);
        commonTopNavBar.setSelectPosition(topNavBarBeanList.size() - 1);
        type = myTopNavBarBean.getServiceType();
        commonTopNavBarClick();
    }

    /**
     * Registers for EventBus so refreshList receives events; onDestroyView unregisters.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        EventBusUtils.register(this);
        aRouterMap.clear();
        aRouterMap.put("a", "/message/dailyManagerActivity");
    }

    /**
     * Wires the click, tab, search and calendar listeners and picks the default day. It uses views
     * looked up in findView, so that must have run first.
     */
    @Override
    public void initEvent() {
        super.initEvent();
        findViewById(R.id.statisticsTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance()
                        .build("/message/dailyMonthStatisticsActivity")
                        .navigation(requireActivity());
            }
        });
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
                    @Override
                    public void setOnItemClick(TopNavBarBean topNavBarBean) {
                        type = topNavBarBean.getServiceType();
                        commonTopNavBarClick();
                    }
                });
        statisticsCommonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void getDate(String date) {
                time = date;
                refresh(true);
            }

            @Override
            public void getSearchStr(String keyWords) {
                DailyStatisticsFragment.this.keyWords = keyWords;
                refresh(false);
            }
        });

        // Default day: at 18:00 today's date is used; at 09:00 the previous day is used, since the
        // cutoff is 17:30.
        if (DateUtils.nowIsAfterCurrentTime("17:30")) {
            time = DateUtils.getNowDate();
        } else {
            time = DateUtils.beforeDay(new Date(System.currentTimeMillis()));
        }
        // Shows the chosen default day in the search bar's date field.
        statisticsCommonSearchBar.setCustomDaysData(time);
        //监听calendar
        monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year_, int month_,
                                         LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                MLog.e(TAG, "点击了year：" + year_ + ",month:" + month_ + ",localDate:" + localDate);
                String monthStr = month_ + "月";
                // Paging from May to June gives "6月" against the shown "5月", so year and month
                // update and that month's statuses are requested.
                if (!TextUtils.equals(monthStr, StrUtil.getDefaultValue(monthTextView.getText()))) {
                    //更新月份显示
                    monthTextView.setText(monthStr);
                    year = year_;
                    month = month_;
                    //重新去网络请求获取上下月的数据
                    getMyDailyStatus();
                }
                //点击日历上的日期
                if (localDate == null) {
                    return;
                }
                // Tapping the already selected date again keeps the current panels and sends no
                // request.
                if (TextUtils.equals(localDate.toString(), registerDate)) {
                    return;
                }
                registerDate = localDate.toString();
                // All three panels are hidden first, then at most one is shown. The order of
                // checks is not clocked in, then holiday, then clocked in. Dates with another
                // status, or missing from all lists, only produce a toast.
                noSubmitFrameLayout.setVisibility(View.GONE);
                contentConstraintLayout.setVisibility(View.GONE);
                holidayTextView.setVisibility(View.GONE);
                if (noClockedList.contains(registerDate)) {
                    noSubmitFrameLayout.setVisibility(View.VISIBLE);
                } else if (holidayList.contains(registerDate)) {
                    holidayTextView.setVisibility(View.VISIBLE);
                } else if (clockedList.contains(registerDate)) {
                    // The report id comes from the last month status list. The detail card itself
                    // appears only once the "detail" response reaches showResult.
                    dailyId = getDailyId(registerDate);
                    if (TextUtils.isEmpty(dailyId)) {
                        ToastUtils.show("未找到日报id");
                    } else {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("id", dailyId);
                        mPresenter.detail(maps, "detail");
                    }
                } else {
                    ToastUtils.show("该天没有排班");
                }
            }
        });
        // Asks the server about submitting for the selected date; showResult then decides whether
        // the write page opens.
        submitTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getDailyStatistics();
            }
        });
        // Opens the detail of the report whose id was last stored in dailyId, with type "2" rather
        // than the "3" used from the list.
        contentConstraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance()
                        .build("/message/reportDetailActivity")
                        .withString("id", dailyId)
                        .withString("type", "2")
                        .navigation(requireActivity());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    /**
     * After a list item's detail page, the whole list and the badges reload. Otherwise only the
     * badge counts for the current day are fetched.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isMustRefresh) {
            refresh(false);
            isMustRefresh = false;
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("time", time);
            mPresenter.getHeadMessageCount(map, "getHeadMessageCount");
        }
    }


    /**
     * 查询用户提交日报情况
     */
    private void getDailyStatistics() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("makeDate", registerDate);
        mPresenter.getUserSubmitDaily(maps, "getUserSubmitDaily");
    }

    /**
     * 获取个人日报状态list
     */
    private void getMyDailyStatus() {
        contentConstraintLayout.setVisibility(View.GONE);
        noSubmitFrameLayout.setVisibility(View.GONE);
        holidayTextView.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        mPresenter.getMyDailyStatus(params, "getMyDailyStatus");
    }

    /**
     * 根据日报状态设置日历标记
     */
    private void setMonthCalendarAndData(List<MyDailyStatusBean> myDailyStatusBeanList) {
        //未打卡
        noClockedList.clear();
        //其他状态
        noClickList.clear();
        //已打卡
        clockedList.clear();
        //节假日
        holidayList.clear();
        if (CollectionUtils.isNotEmpty(myDailyStatusBeanList)) {
            for (MyDailyStatusBean myDailyStatusBean : myDailyStatusBeanList) {
                String date = myDailyStatusBean.getDate();
                String status = myDailyStatusBean.getStatus();
                if (TextUtils.equals(status, "0")) {
                    noClockedList.add(date);
                } else if (TextUtils.equals(status, "1")) {
                    clockedList.add(date);
                } else if (TextUtils.equals(status, "2")) {
                    holidayList.add(date);
                } else {
                    noClickList.add(date);
                }
                //加载已选日期的日报详情
                if (!TextUtils.isEmpty(registerDate)
                        && TextUtils.equals(registerDate, date)) {
                    // The date was just added to exactly one list, so this check matches the
                    // branch taken above.
                    if (noClockedList.contains(date)) {
                        noSubmitFrameLayout.setVisibility(View.VISIBLE);
                    } else if (holidayList.contains(date)) {
                        holidayTextView.setVisibility(View.VISIBLE);
                    }
                    dailyId = myDailyStatusBean.getDailyId();
                    if (TextUtils.isEmpty(dailyId)) {
                        continue;
                    }
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("id", dailyId);
                    mPresenter.detail(maps, "detail");
                }
            }
        }
        // The painter receives the clocked, not-clocked and other lists; holiday dates are kept
        // only for tap handling. The painter is then set on the calendar again.
        innerPainter.setPointList(clockedList, noClockedList, noClickList);
        monthCalendar.setCalendarPainter(innerPainter);
    }

    /**
     * Each refresh, from tabs, search, resume or events, also refreshes the badge counts for the
     * same day.
     */
    @Override
    public void refresh(boolean isRefresh) {
        super.refresh(isRefresh);
        Map<String, Object> map = new HashMap<>();
        map.put("time", time);
        mPresenter.getHeadMessageCount(map, "getHeadMessageCount");
    }

    /**
     * Runs on the main thread. It reacts only to event code "goList" whose payload is the string
     * "dailyReport", and then reloads the list, the badges and the month statuses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventTypes anyEventTypes) {
        if (anyEventTypes == null) {
            return;
        }
        if (TextUtils.equals(anyEventTypes.getEventCode(),
                "goList")) {
            Object anyData = anyEventTypes.getAnyData();
            if (anyData instanceof String
                    && TextUtils.equals((String) anyData, "dailyReport")) {
                MLog.e(TAG, "=====刷新日报统计列表与数量=====");
                refresh(false);
                getMyDailyStatus();
            }
        }
    }

    /**
     * 根据日期查找日报id
     */
    private String getDailyId(String detailDate) {
        if (!CollectionUtils.isNotEmpty(list)
                || TextUtils.isEmpty(detailDate)) {
            return null;
        }
        for (MyDailyStatusBean myDailyStatusBean : list) {
            if (TextUtils.equals(myDailyStatusBean.getDate(), detailDate)) {
                return myDailyStatusBean.getDailyId();
            }
        }
        return null;
    }

    /**
     * 顶部导航切换
     */
    private void commonTopNavBarClick() {
        if (TextUtils.equals(type, "5")) {
            //显示个人统计
            contentNestedScrollView.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            searchLinearLayout.setVisibility(View.GONE);

            if (!loadCalendarData) {
                getMyDailyStatus();
            }
        } else {
            //日报
            contentNestedScrollView.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            searchLinearLayout.setVisibility(View.VISIBLE);
            refresh(true);
        }
    }

    /**
     * Dispatches each presenter response by the API tag given with its request.
     */
    @Override
    public void showResult(Object object, String API) {
        if (TextUtils.equals(API, "getUserSubmitDaily")) {
            if (object instanceof GetUserSubmitDailyBean) {
                GetUserSubmitDailyBean getUserSubmitDailyBean = (GetUserSubmitDailyBean) object;
                MLog.e("Data==" + getUserSubmitDailyBean.getSystemDate() + "==" + registerDate);
                // If the server's system date equals the selected date, the write page opens
                // directly. For any other date it opens only when the remaining makeup count is
                // not "0". The chosen URL decides whether the new or the hybrid web page route is
                // used.
                if (StringUtils.equals(getUserSubmitDailyBean.getSystemDate(), registerDate)) {
                    String writeRepairReportUrl = UrlPath.getInstance().getWriteRepairReportUrl(registerDate);
                    String aRouterPath= UrlPath.getInstance().isUseNewWebView(writeRepairReportUrl) ? "/common/baseWebActivity" : "/common/hybridWebViewActivity";
                    ARouter.getInstance().build(aRouterPath)
                            .withString("toUrl", writeRepairReportUrl)
                            .navigation(requireActivity());
                } else {
                    if (StringUtils.equals("0", getUserSubmitDailyBean.getSurplusCount())) {
                        ToastUtils.show("您当前月份剩余补交次数为0，不允许补交日报！");
                    } else {
                        String writeRepairReportUrl = UrlPath.getInstance().getWriteRepairReportUrl(registerDate);
                        String aRouterPath= UrlPath.getInstance().isUseNewWebView(writeRepairReportUrl) ? "/common/baseWebActivity" : "/common/hybridWebViewActivity";
                        ARouter.getInstance().build(aRouterPath)
                                .withString("toUrl", writeRepairReportUrl)
                                .navigation(requireActivity());
                    }
                }
            }
        } else if (TextUtils.equals(API, "getHeadMessageCount")) {
            if (object instanceof HeadMessageCountBean) {
                HeadMessageCountBean headMessageCountBean = (HeadMessageCountBean) object;
                String onSubmitCount = headMessageCountBean.getOnSubmitCount();
                String notSubmitCount = headMessageCountBean.getNotSubmitCount();
                // Positions 1 and 2 are the submitted and not-submitted tabs.
                commonTopNavBar.setRedCount(1, onSubmitCount);
                commonTopNavBar.setRedCount(2, notSubmitCount);
            }
        } else if (TextUtils.equals(API, "getDailyStatistic")) {
            // Passes the page to the base fragment's loadData, which handles paging and refresh.
            loadData((List<DailyStatisticBean>) object);
        } else if (TextUtils.equals(API, "getMyDailyStatus")) {
            // Kept so that getDailyId can find report ids for later calendar taps.
            list = (List<MyDailyStatusBean>) object;
            setMonthCalendarAndData(list);
        } else if (TextUtils.equals(API, "detail")) {
            if (object instanceof ReportdetailBean) {
                // The card becomes visible only once a detail arrives, after the panels were
                // hidden at tap or reload time.
                contentConstraintLayout.setVisibility(View.VISIBLE);
                ReportdetailBean reportdetailBean = (ReportdetailBean) object;
                headImageView.setImageUrl(reportdetailBean.getPhotoUrl(),
                        reportdetailBean.getRealName());
                titleTextView.setText(StrUtil.getDefaultValue(reportdetailBean.getRealName()));
                createTimeTextView.setText(StrUtil.getDefaultValue(reportdetailBean.getCreateDate()));

                // Every line break is removed from today's work before the label is prefixed.
                contentTextView.setText(
                        "今日完成工作：" +
                                StrUtil.getDefaultValue(reportdetailBean
                                        .getTodayWork()).replaceAll("\n", ""));
            }
        }
    }

    /**
     * The presenter that receives every request made in this fragment.
     */
    @Override
    public IDailyContract.Presenter initPresenter() {
        return new DailyPresenter();
    }
}
