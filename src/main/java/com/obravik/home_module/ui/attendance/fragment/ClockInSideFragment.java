/*
 * Drives an attendance screen with four parts: a calendar that folds between month and week view
 * and paints each day by its roll-call flag, a paged list of organisations for the chosen day,
 * several counters, and taps that open other screens through ARouter. Most requests share
 * requestMap, which holds the project id, the month, the selected date, the chosen org ids and an
 * optional keyword. The calendar listener, the search bar and the org filter update that map
 * before they start reloads. Each request passes a tag string to the presenter, and showResult
 * uses the same tag to route the reply to the views it fills. getDataAndSendEvent is the common
 * reload path; the calendar listener runs smaller sets of requests for a month switch and for a
 * day switch.
 */
package com.obravik.home_module.ui.attendance.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CalendarState;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.constant.BuryingPointConstant;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.DateUtil;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.ClockInSideAdapter;
import com.obravik.home_module.ui.attendance.dialog.PointAddClockDialog;
import com.obravik.home_module.ui.attendance.help.CustomInnerPainter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.AttendanceManagerActivity;
import com.obravik.home_module.ui.attendances.view.ClockDetailsActivity;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.clockin.GetPointOrgStaticListBean;
import com.obravik.network_library.model.home.attendance.GetOrgNotPointDateBean;
import com.obravik.network_library.model.home.attendance.GetOrgProcessNumBean;
import com.obravik.network_library.model.home.attendance.GetRegisterCalendarPeriodBean;
import com.obravik.network_library.model.home.attendance.GetRegisterCalendarPeriodItemBean;
import com.obravik.network_library.model.home.attendance.GetRegisterOrgListBean;
import com.obravik.network_library.model.home.attendance.GetRegisterStatusOrgBean;
import com.obravik.network_library.model.home.attendance.GetSignAuthOrgListBean;
import com.obravik.network_library.model.home.attendance.GetSignAuthOrgListItemBean;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//出勤管理-考勤提报-内勤人员考勤
public class ClockInSideFragment extends BaseLoadDataFragment<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    private String TAG = getClass().getSimpleName();
    private Miui10Calendar calendar;
    private ImageView pullImageView;
    private CustomInnerPainter innerPainter;
    private TextView monthTextView;
    private CommonSearchBar commonSearchBar;
    private FilterLayout filterLayout;
    /**
     * Month sent to month-based requests, as "yyyy-MM". It starts at the current month, and the
     * calendar listener rewrites it whenever the visible month changes.
     */
    private String searchMonth = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM"));
    /**
     * Day the list and day counters are requested for. The calendar listener replaces it with the
     * tapped date's string, and that string is also passed on to the point-to, add-clock and
     * detail screens.
     */
    private String registerDate = DateUtils.getNowDate();
    private String searchProjectId = Storage.getInstance().getProjectId();
    //底部数据
    private TextView clockInTextView, fillCardTextView, attendanceTextView, absenteeismTextView, holidayTextView, restTextView;
    private TextView overTimeTextView, overTimeRejectTextView, leaveTextView, leaveRejectTextView;
    private TextView tv_clock_statistics;//查看统计
    private ConstraintLayout topConstraintLayout;
    //签字确认
    private FilletRelativeLayout signFilletRelativeLayout;
    private TextView tvCard;
    private Space topSpace;
    /**
     * Org ids picked in the filter. The same list object is also put into requestMap, so clear()
     * and add() in calculateFilterList change what that map sends until the key is removed there.
     */
    private List<String> orgIdList = new ArrayList<>();
    /**
     * Shared query parameters. getData and getPointOrgStaticList copy the map and drop
     * searchMonth; the calendar period, sign-off and add-clock requests send it as it is.
     */
    private Map requestMap = new HashMap<>();
    private TextView clockDayTextView;//点到天数

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_clock_inside;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter();
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View view) {
        return findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView(View view) {
        return findViewById(R.id.bottomRecyclerView);
    }

    @Override
    public void findView() {
        super.findView();
        //查看统计
        tv_clock_statistics = findViewById(R.id.tv_clock_statistics);
        // Underlines the statistics link and turns on anti-aliasing so the underline draws
        // smoothly.
        tv_clock_statistics.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_clock_statistics.getPaint().setAntiAlias(true);
        calendar = findViewById(R.id.calendar);
        pullImageView = findViewById(R.id.pullImageView);
        innerPainter = new CustomInnerPainter(requireActivity(), calendar);
        monthTextView = findViewById(R.id.monthTextView);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        filterLayout = findViewById(R.id.filterLayout);
        //底部数据
        clockInTextView = findViewById(R.id.clockInTextView);
        fillCardTextView = findViewById(R.id.fillCardTextView);
        topConstraintLayout = findViewById(R.id.topConstraintLayout);
        topSpace = findViewById(R.id.topSpace);
        tvCard = findViewById(R.id.tvCard);
        attendanceTextView = findViewById(R.id.attendanceTextView);
        absenteeismTextView = findViewById(R.id.absenteeismTextView);
        holidayTextView = findViewById(R.id.holidayTextView);
        restTextView = findViewById(R.id.restTextView);
        //加班中，审核拒绝，事假中，审核拒绝，点到天数
        overTimeTextView = findViewById(R.id.overTimeTextView);
        overTimeRejectTextView = findViewById(R.id.overTimeRejectTextView);
        leaveTextView = findViewById(R.id.leaveTextView);
        leaveRejectTextView = findViewById(R.id.leaveRejectTextView);
        clockDayTextView = findViewById(R.id.clockDayTextView);
        //签字确认
        signFilletRelativeLayout = findViewById(R.id.signFilletRelativeLayout);
        // The calendar listener detects a month switch by comparing its own "N月" text with this
        // label, so both must use the same format.
        int currentMonth = DateUtil.getCurrentMonth();
        monthTextView.setText(currentMonth + "月");
        // Seeds the shared request parameters with today's values before any request runs.
        // orgIdList starts empty here, and calculateFilterList later drops the key whenever
        // nothing is selected.
        requestMap.put("searchProjectId", searchProjectId);
        requestMap.put("searchMonth", searchMonth);
        requestMap.put("registerDate", registerDate);
        requestMap.put("orgIdList", orgIdList);
        // The statistics link is shown only when this permission code is present; otherwise GONE
        // removes it from the layout entirely.
        boolean clockStatisticsFlag = PermissionCodeUtils.checkPermissionCodeList("APPCGJ0128002");
        if (clockStatisticsFlag) {
            tv_clock_statistics.setVisibility(View.VISIBLE);
        } else {
            tv_clock_statistics.setVisibility(View.GONE);
        }
        // The top area and its spacer are shown or hidden together, based on the stored monitor
        // flag.
        boolean monitorFlag = Storage.getInstance().getMonitorFlag();
        topConstraintLayout.setVisibility(monitorFlag ? View.VISIBLE : View.GONE);
        topSpace.setVisibility(monitorFlag ? View.VISIBLE : View.GONE);
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        // Each row tap opens one of three screens, depending on the row's flags, and passes along
        // the selected registerDate and the row's org id, name and hasAuth. NoDoubleClickUtils
        // drops rapid repeat taps, and null items are ignored.
        ClockInSideAdapter adapter = new ClockInSideAdapter();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            GetRegisterStatusOrgBean item = adapter.getItem(position);
            if (NoDoubleClickUtils.isNotDoubleClick() && item != null) {
                boolean registerFlag = item.isRegisterFlag();//true 已点到
                boolean clockFlag = item.isClockFlag();//是否可补卡
                // clockFlag is checked first, so a row that allows an added clock always opens the
                // add-clock screen, even when it is already registered. Its registerFlag is then
                // passed as infoTag.
                if (clockFlag) {
                    ARouter.getInstance().build("/home/addPeopleClockToActivity")
                            .withString("registerDate", registerDate)//补卡传时间
                            .withBoolean("hasAuth", item.isHasAuth())
                            .withString("orgId", item.getOrgId())
                            .withString("orgName", item.getOrgName())
                            .withBoolean("infoTag", registerFlag)
                            .navigation(requireActivity());

                } else {
                    // For a registered row with no added clock, a details screen opens with
                    // modelType 3. The org is wrapped in a ProjectOrgListBean, since that screen
                    // reads it as a serializable "orgBean".
                    if (registerFlag) {//查看
                        Bundle args = new Bundle();
                        args.putInt("modelType", 3);
                        args.putString("createTime", registerDate);
                        ProjectOrgListBean builder = new ProjectOrgListBean();
                        builder.setId(item.getOrgId());
                        builder.setOrgName(item.getOrgName());
                        args.putSerializable("orgBean", builder);
                        args.putBoolean("hasAuth", item.isHasAuth());
                        readyGo(ClockDetailsActivity.class, args);
                    } else {//点到
                        // For a row that is neither registered nor open to an added clock, the
                        // point-to screen opens with modelType 1.
                        ARouter.getInstance().build("/home/peopleClockActivity")
                                .withString("registerDate", registerDate)//点到传日期
                                .withBoolean("hasAuth", item.isHasAuth())
                                .withString("orgId", item.getOrgId())
                                .withString("orgName", item.getOrgName())
                                .withInt("modelType", 1).navigation(requireActivity());
                    }
                }

            }

        });
        return adapter;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        //考勤统计
        tv_clock_statistics.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //跳转到考勤统计页面
                BuryingPointUtils.onEventObject(requireActivity(), BuryingPointConstant.CLOCK_STATISTICS_CLICK);
                ARouter.getInstance().build("/home/clockStatisticInSideActivity").navigation(requireActivity());
            }
        });
        // Keeps the week row in place while folding. The state listener flips the pull arrow image
        // so it matches month or week view.
        calendar.setWeekHoldEnable(true);
        calendar.setOnCalendarStateChangedListener((calendarState -> {
            if (calendarState == CalendarState.MONTH) {
                pullImageView.setBackgroundResource(R.mipmap.common_grey_up_width);
            } else {
                pullImageView.setBackgroundResource(R.mipmap.common_grey_down_width);
            }
        }));
        //日期变化
        calendar.setOnCalendarChangedListener((baseCalendar, year, month, localDate, dateChangeBehavior) -> {
            // Handles month and day changes separately in one callback. A month change reloads the
            // calendar marks, the sign-off orgs and the pending dates. A day change reloads the
            // day counters and the list. One callback can trigger both.
            MLog.e(TAG, "日期重新变化了year:" + year + ",month:" + month + ",localDate:" + localDate+",isResumed:"+isResumed());
            String s = month + "月";
            // The month is compared as text with the label, so repeat callbacks within the same
            // month cause no reload. StrUtil supplies a default value when the label is empty.
            if (!TextUtils.equals(s, StrUtil.getDefaultValue(monthTextView.getText()))) {
                monthTextView.setText(s);
                // Pads single-digit months. Year Y with month 3 gives "Y-03" and month 11 gives
                // "Y-11", which matches the "yyyy-MM" form that searchMonth starts with.
                searchMonth = year + "-" + (month < 10 ? ("0" + month) : month);
                MLog.e(TAG, "变化 当前的月份：：：" + searchMonth);
                requestMap.put("searchMonth", searchMonth);
                //日历查询接口
                getRegisterCalendarPeriod(true);
                //加载内勤人员签字结果
                getSignAuthOrgList();
                //获取日历上待点到日期数据
                getOrgNotPointDate();
            }
            // A month swipe can come with a null localDate. In that case only the month requests
            // above run, and registerDate stays the same.
            if (localDate != null) {
                String date = localDate.toString();
                // Re-selecting the current day makes no request, which prevents duplicate reloads
                // when the calendar reports the same date again.
                if (TextUtils.equals(date, registerDate)) {
                    return;
                }
                registerDate = date;
                requestMap.put("registerDate", registerDate);
                MLog.e(TAG, "变化 当前的日期：：：" + registerDate);
                //获取状态数据
                getPointOrgStaticList();
                //刷新请求日期
                refresh(true);
            }
        });
        // Tapping the fold area toggles between week and month view. The state listener above then
        // updates the arrow.
        findViewById(R.id.exFrameLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (calendar.getCalendarState() == CalendarState.WEEK) {
                    calendar.toMonth();
                } else {
                    calendar.toWeek();
                }
            }
        });
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void filterOnClick() {
                // The first tap fetches the org list. Its reply, tagged getRegisterOrgList, builds
                // filterBeans and opens the pop window, so later taps reuse the cached list. This
                // request reads the project id from SPUtils, not from searchProjectId.
                if (CollectionUtils.isEmpty(filterBeans)) {
                    //筛选组织
                    Map map = new HashMap();
                    String projectId = SPUtils.getInstance().getString("projectId", "");
                    map.put("searchProjectId", projectId);
                    mPresenter.getRegisterOrgList(map, "getRegisterOrgList");
                    return;
                }
                initPullDownPopWindow();
            }

            @Override
            public void getSearchStr(String str) {
                // keyWords is stored, and "keyWord" is removed before being re-added only when the
                // text is non-empty, so clearing the search removes it from every later request.
                keyWords = str;
                //搜索-搜索关键字
                requestMap.remove("keyWord");
                if (!TextUtils.isEmpty(keyWords)) {
                    requestMap.put("keyWord", keyWords);
                }
                getDataAndSendEvent(false);

            }
        });
        // Syncs the pop window's check state with the items left in the filter layout. A bean
        // stays checked only if an item with the same title remains. Titles are the matching key,
        // so two orgs with the same name are checked or unchecked together. This loop expects
        // filterBeans to be built, which holds because the layout only gets items from the pop
        // window callback.
        filterLayout.setFilterLayoutItemClickListener(list -> {
            //筛选的
            for (FilterBean bean : filterBeans) {
                bean.setCheck(false);
                for (FilterBean filterBean : (List<FilterBean>) list) {
                    if (TextUtils.equals(bean.getTitle(), filterBean.getTitle())) {
                        bean.setCheck(true);
                    }
                }
            }
            // The pop window keeps a reference to filterBeans, so the check flags changed above
            // only need an adapter refresh to show.
            if (commonPullDownPopWindow != null) {
                commonPullDownPopWindow.notifyAdapterData();
            }
            //更新数据
            calculateFilterList(list);
        });
        //签字确认
        signFilletRelativeLayout.setOnClickListener(this::onWidgetClick);
        //状态统计
        findViewById(R.id.staticLinearLayout).setOnClickListener(this::onWidgetClick);
        //日常统计--待补卡
        tvCard.setOnClickListener(this::onWidgetClick);
        // Both the card label and the count open the add-clock list. The remaining rows route to
        // onWidgetClick, which decides by view id.
        fillCardTextView.setOnClickListener(this::onWidgetClick);
        findViewById(R.id.overTimeLinearLayout).setOnClickListener(this::onWidgetClick);
        findViewById(R.id.overTimeRejectLinearLayout).setOnClickListener(this::onWidgetClick);
        findViewById(R.id.leaveLinearLayout).setOnClickListener(this::onWidgetClick);
        findViewById(R.id.leaveRejectLinearLayout).setOnClickListener(this::onWidgetClick);
        findViewById(R.id.clockDayLinearLayout).setOnClickListener(this::onWidgetClick);
    }

    @Override
    public void getData(boolean b) {
        //获取状态数据列表
        Map map = new HashMap<>();
        // Works on a copy, so the page numbers and the removed searchMonth never leak into the
        // shared map. current and rowCount come from the paging base class, and the
        // getPointStatusOrgList tag sends the reply to loadData.
        map.putAll(requestMap);
        map.remove("searchMonth");
        // Page fields are added on each call, so whatever page the base class is on is what gets
        // sent.
        map.put("page", current);
        map.put("pageSize", rowCount);
        mPresenter.getPointStatusOrgList(map, "getPointStatusOrgList", b);
    }

    @Override
    public void isStart() {
    }

    /**
     * 设置日历控件的开始和结束时间
     *
     * @param intTervalMonth 间隔月数
     */
    private void setCalendarViewStartAndEndDate(int intTervalMonth) {
        // Range runs from the first day of the month intervalMonth months back up to today.
        // endDate is today in "yyyy-MM-dd" form. If queryNewMonth returns an empty value, the
        // range is left as it is.
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        String startDateYM = DateUtil.queryNewMonth(endDate, -intTervalMonth);
        if (TextUtils.isEmpty(startDateYM) || TextUtils.isEmpty(endDate)) {
            return;
        }
        // Reads the year from characters 0-3 and the month from characters 5-6, so startDateYM
        // must begin with "yyyy-MM". A shorter string makes substring throw.
        int startDate_year = Integer.parseInt(startDateYM.substring(0, 4));
        int startDate_month = Integer.parseInt(startDateYM.substring(5, 7));
        String str_startDate_month;
        if (startDate_month < 10) {
            str_startDate_month = "0" + startDate_month + "";
        } else {
            str_startDate_month = startDate_month + "";
        }
        // Always starts on day 01. For example, year Y with month 7 becomes "Y-07-01", so a whole
        // starting month is selectable.
        String startDate = startDate_year + "-" + str_startDate_month + "-01";
        MLog.e(TAG, "得到开始时间：" + startDate + ",得到结束时间：" + endDate);
        calendar.setDateInterval(startDate, endDate);
    }

    @Override
    public void onWidgetClick(View view) {
        // Taps that come too close to the previous one are ignored for every widget routed here.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        // Fetches the add-clock list. The reply either opens PointAddClockDialog or shows a "no
        // data" toast.
        if (id == R.id.tvCard || id == R.id.fillCardTextView) {
            getPointAddClockList();
        } else if (id == R.id.signFilletRelativeLayout) {
            //内勤考勤人员签字确认
            if (CollectionUtils.isNotEmpty(signAuthOrgListItemBeans)) {
                // The dialog opens only when there are sign-off orgs. With an empty list the tap
                // does nothing. Picking an org opens the sign confirm screen for the current
                // searchMonth.
                commonSelectDialog = new CommonSelectDialog(requireActivity());
                commonSelectDialog.show();
                commonSelectDialog.setList(signAuthOrgListItemBeans);
                commonSelectDialog.setOnSelectSingleItemListener((OnSelectSingleItemListener<GetSignAuthOrgListItemBean>) (list, item, position) -> {
                    ARouter.getInstance().build("/home/signConfirmActivity")
                            .withString("searchMonth", searchMonth)
                            .withString("orgId", item.getOrgId())
                            .withString("orgName", item.getOrgName())
                            .withBoolean("hasAuth", item.isHasAuth())
                            .navigation(requireActivity());
                });
            }
        } else if (id == R.id.staticLinearLayout) {
            //查看统计
            BuryingPointUtils.onEventObject(requireActivity(), BuryingPointConstant.CLOCK_RECORD_CENTER_CLICK);
            // Opens the statistics screen with type 2 for the selected day and the current org
            // filter. The cast works because orgIdList is created as an ArrayList and never
            // reassigned.
            ARouter.getInstance().build("/home/peopleStatisticalActivity")
                    .withInt("type", 2)
                    .withString("workDate", registerDate)
                    .withStringArrayList("orgIdList", (ArrayList<String>) orgIdList)
                    .navigation(requireActivity());
        } else if (id == R.id.overTimeLinearLayout) {
            // These four rows only switch tabs when the host is AttendanceManagerActivity; under
            // any other host the tap does nothing. Overtime uses page indexes 4 and 3, and leave
            // uses 3 and 2.
            if (getActivity() instanceof AttendanceManagerActivity) {
                ((AttendanceManagerActivity) getActivity()).changeOverTimeFragmentPage(4);
            }
        } else if (id == R.id.overTimeRejectLinearLayout) {
            if (getActivity() instanceof AttendanceManagerActivity) {
                ((AttendanceManagerActivity) getActivity()).changeOverTimeFragmentPage(3);
            }
        } else if (id == R.id.leaveLinearLayout) {
            if (getActivity() instanceof AttendanceManagerActivity) {
                ((AttendanceManagerActivity) getActivity()).changeLeaveFragmentPage(3);
            }
        } else if (id == R.id.leaveRejectLinearLayout) {
            if (getActivity() instanceof AttendanceManagerActivity) {
                ((AttendanceManagerActivity) getActivity()).changeLeaveFragmentPage(2);
            }
        } else if (id == R.id.clockDayLinearLayout) {
            //弹窗显示待点到的日期列表
            if (CollectionUtils.isEmpty(orgNotPointList)) {
                ToastUtils.show("您没有待点到天数");
                return;
            }
            // Lists the pending roll-call dates returned by getOrgNotPointDate. Picking one moves
            // the calendar to that date, and any exception from an unparsable date is swallowed.
            MySelectDialog mySelectDialog = new MySelectDialog(requireActivity());
            mySelectDialog.show();
            mySelectDialog.setTitle("请选择点到日期");
            mySelectDialog.setData(orgNotPointList);
            mySelectDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener<String>() {
                @Override
                public void onItemClickListener(MyBaseQuickAdapter adapter, List<String> data, int position) {
                    // position is read from orgNotPointList itself, the same list given to the
                    // dialog, so the index matches the shown rows.
                    String date = orgNotPointList.get(position);
                    MLog.e(TAG, "点击了哪一个：：：" + date);
                    if (!TextUtils.isEmpty(date)) {
                        try {
                            //跳转到指定日期
                            calendar.setInitializeDate(date);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Dates from the last getOrgNotPointDate reply. It is null until that reply arrives, and the
     * empty check in onWidgetClick covers that case.
     */
    private List<String> orgNotPointList;
    /**
     * true until the first calendar-period reply arrives. That reply sets the calendar's date
     * range, and later replies only repaint the days.
     */
    private boolean setRangerFlag = true;
    //筛选相关的组织机构
    private List<FilterBean> filterBeans;
    /**
     * Built once, on the first request to open it, from filterBeans. Its callback copies the
     * chosen items into the filter layout and then recalculates the filter.
     */
    private CommonPullDownPopWindow<FilterBean> commonPullDownPopWindow;

    private void initPullDownPopWindow() {
        // The null check makes each later open reuse the same window. A filterBeans list rebuilt
        // later is not passed into it.
        if (commonPullDownPopWindow == null) {
            //顶部筛选框--下拉选择
            commonPullDownPopWindow = new CommonPullDownPopWindow<FilterBean>(requireActivity(), filterBeans, "请选择组织(可多选)", true);
            commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(list -> {
                filterLayout.setList(list);
                calculateFilterList(list);
            });
        }
        if (commonPullDownPopWindow != null) {
            commonPullDownPopWindow.show(commonSearchBar);
        }

    }


    private void calculateFilterList(List<FilterBean> list) {
        // Rebuilds orgIdList from the selected beans, using getServiceType() of each one. It also
        // shows the red dot on the search bar only while something is selected.
        orgIdList.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            for (FilterBean bean : list) {
                orgIdList.add(bean.getServiceType());
            }
            //有数据,红点显示
            commonSearchBar.setRedImageViewVisibility(true);
        } else {
            //无数据,红点隐藏
            commonSearchBar.setRedImageViewVisibility(false);
        }
        // When no org is selected, the key is dropped so shared requests carry no org filter. The
        // two direct requests below still send the list, empty or not.
        requestMap.remove("orgIdList");
        if (CollectionUtils.isNotEmpty(orgIdList)) {
            requestMap.put("orgIdList", orgIdList);
        }
        //获取数据
        getDataAndSendEvent(true);
        // The pending dates and the process counts are built outside requestMap, so they need
        // their own reload after the filter changes.
        getOrgNotPointDate();
        getOrgProcessNum();
    }

    @Override
    public void showResult(Object data, String msg) {
        // Dispatches on the tag each request passed to the presenter. Branches whose data fails
        // the instanceof check are skipped without notice.
        if (TextUtils.equals(msg, "getPointAddClockList")) {
            //初始化补卡列表
            if (!ObjectUtils.isNotEmpty(data)) {
                ToastUtils.show("没有补卡数据！");
                return;
            }
            // The cast relies on the presenter delivering a List for this tag. The empty check
            // stops an empty dialog from opening.
            List list = (List) data;
            if (CollectionUtils.isEmpty(list)) {
                ToastUtils.show("没有补卡数据！");
                return;
            }
            PointAddClockDialog pointAddClockDialog = new PointAddClockDialog(mActivity, list);
            pointAddClockDialog.show();

        } else if (TextUtils.equals(msg, "getRegisterOrgList")) {
            //组织机构数据
            if (!ObjectUtils.isNotEmpty(data)) {
                return;
            }
            List<GetRegisterOrgListBean> list = (List<GetRegisterOrgListBean>) data;
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            // Rebuilt on each reply, with each org's name as the title and its id as the second
            // constructor argument. An empty or missing list leaves any earlier filterBeans in
            // place.
            filterBeans = new ArrayList<>();
            for (GetRegisterOrgListBean bean : list) {
                FilterBean filterBean = new FilterBean(bean.getOrgName(), bean.getOrgId());
                filterBeans.add(filterBean);
            }
            initPullDownPopWindow();
        } else if (TextUtils.equals(msg, "getRegisterCalendarPeriod") && data instanceof GetRegisterCalendarPeriodBean) {
            GetRegisterCalendarPeriodBean bean = (GetRegisterCalendarPeriodBean) data;
            int intTervalMonth = bean.getPeriodLength();
            // The calendar range uses only the period length from the first reply. Every reply
            // repaints the days from its calendar list.
            if (setRangerFlag) {
                setRangerFlag = false;
                //设置开始和结束时间
                setCalendarViewStartAndEndDate(intTervalMonth);
            }
            //设置日期状态
            setData2Calendar(bean.getCalendarList());
        } else if (TextUtils.equals(msg, "getPointOrgStaticList") && data instanceof GetPointOrgStaticListBean) {
            GetPointOrgStaticListBean bean = (GetPointOrgStaticListBean) data;
            // Missing counts show as "0". clockNum and totalNum are combined into coloured HTML,
            // for example "3" and "10" render as 3/10.
            String clockNum = StrUtil.getDefaultValue(bean.getClockNum(), "0");
            String totalNum = StrUtil.getDefaultValue(bean.getTotalNum(), "0");
            clockInTextView.setText(Html.fromHtml(getStaticText(clockNum, totalNum)));
            //补卡
            fillCardTextView.setText(StrUtil.getDefaultValue(bean.getSupplyNum(), "0"));
            //日常统计
            attendanceTextView.setText(StrUtil.getDefaultValue(bean.getAttendanceNum(), "0"));
            absenteeismTextView.setText(StrUtil.getDefaultValue(bean.getAbsentNum(), "0"));
            holidayTextView.setText(StrUtil.getDefaultValue(bean.getHolidayNum(), "0"));
            restTextView.setText(StrUtil.getDefaultValue(bean.getRestNum(), "0"));
        } else if (TextUtils.equals(msg, "getSignAuthOrgList") && data instanceof GetSignAuthOrgListBean) {
            GetSignAuthOrgListBean bean = (GetSignAuthOrgListBean) data;
            boolean showSignFlag = bean.isShowSignFlag();//true显示
            // INVISIBLE rather than GONE keeps the sign button's space in the layout, so the other
            // views do not shift when it hides.
            signFilletRelativeLayout.setVisibility(showSignFlag ? View.VISIBLE : View.INVISIBLE);
            //初始化数据
            signAuthOrgListItemBeans.clear();
            // The list is cleared before the refill, so a reply without orgs leaves it empty and
            // the sign dialog will not open.
            List<GetSignAuthOrgListItemBean> signAuthOrgListItemBeanList = bean.getOrgList();
            if (CollectionUtils.isNotEmpty(signAuthOrgListItemBeanList)) {
                signAuthOrgListItemBeans.addAll(signAuthOrgListItemBeanList);
            }
        } else if (TextUtils.equals(msg, "getPointStatusOrgList")) {
            //数据加载
            loadData((List) data);
        } else if (TextUtils.equals(msg, "getOrgNotPointDate") && data instanceof GetOrgNotPointDateBean) {
            //待点到时间
            GetOrgNotPointDateBean getOrgNotPointDateBean = (GetOrgNotPointDateBean) data;
            // The counter shows how many pending dates there are, and a null list counts as 0. The
            // same list is kept for the date picker dialog.
            List<String> dateList = getOrgNotPointDateBean.getDateList();
            orgNotPointList = dateList;
            clockDayTextView.setText(String.valueOf(CollectionUtils.size(dateList)));
        } else if (TextUtils.equals(msg, "getOrgProcessNum") && data instanceof GetOrgProcessNumBean) {//加班中，审核拒绝，事假中，审核拒绝
            GetOrgProcessNumBean bean = (GetOrgProcessNumBean) data;
            // Missing process counts show "-", unlike the "0" used for the day counters, so they
            // can be told apart from a real zero.
            overTimeTextView.setText(StrUtil.getDefaultValue(bean.getOvertimeRunningNum(), "-"));
            overTimeRejectTextView.setText(StrUtil.getDefaultValue(bean.getOvertimeRejectNum(), "-"));
            leaveTextView.setText(StrUtil.getDefaultValue(bean.getLeaveRunningNum(), "-"));
            leaveRejectTextView.setText(StrUtil.getDefaultValue(bean.getLeaveRejectNum(), "-"));
        }
    }


    @Override
    public void showError(String msg, String model) {
    }

    /**
     * 拼接点到数/总数的显示文本
     */
    private String getStaticText(String clockNum, String totalNum) {
        // Builds HTML for Html.fromHtml with two fixed colours. The first wraps clockNum, and the
        // second wraps "/" plus totalNum.
        StringBuffer sb = new StringBuffer();
        sb.append("<font color=" + "#" + "75D126" + ">");
        sb.append(clockNum);
        sb.append("</font>");
        sb.append("<font color=" + "#" + "1C2C4A" + ">");
        sb.append("/");
        sb.append(totalNum);
        sb.append("</font>");
        return sb.toString();
    }

    /**
     * 把日期的点到状态设置到日历上
     *
     * @param dateList 日历日期及点到状态
     */
    private void setData2Calendar(List<GetRegisterCalendarPeriodItemBean> dateList) {
        // 该集合表示未点到的日期
        List<String> unClockClockDatelist = new ArrayList<>();
        //该集合表示已点到的日期
        List<String> clockDatelist = new ArrayList<>();
        // Sorts dates by registerFlag: "1" goes to the registered list and "0" to the unregistered
        // list. Any other value, including null, gets no mark. A null or empty dateList clears all
        // marks.
        if (CollectionUtils.isNotEmpty(dateList)) {
            for (GetRegisterCalendarPeriodItemBean bean : dateList) {
                String date = bean.getCalendarTime();
                String pointFlag = bean.getRegisterFlag();//0是表示未点到的，1表示已点到
                if (TextUtils.equals("1", pointFlag)) {//已点到
                    clockDatelist.add(date);
                } else if (TextUtils.equals("0", pointFlag)) {//未点到
                    unClockClockDatelist.add(date);
                }
            }
        }

        // The lists are handed to the painter, and the painter is set on the calendar again after
        // each update.
        innerPainter.setPointList(unClockClockDatelist, clockDatelist);
        calendar.setCalendarPainter(innerPainter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the calendar again if it is INVISIBLE. On the first resume isStartLoadData is true
        // and is passed to the reload; after that getDataAndSendEvent has set it false, so later
        // resumes pass false.
        if (calendar.getVisibility() == View.INVISIBLE) {
            calendar.setVisibility(View.VISIBLE);
        }
        //重新跳转到该页面的时候去重新请求状态信息接口
        getDataAndSendEvent(isStartLoadData);
        //获取日历上待点到日期数据
        getOrgNotPointDate();
        //进程数量
        getOrgProcessNum();
    }

    /**
     * 内勤人员签字确认信息
     */
    private CommonSelectDialog commonSelectDialog;
    /**
     * Orgs offered in the sign confirm dialog. The list object is reused, cleared and refilled by
     * each getSignAuthOrgList reply.
     */
    private List<GetSignAuthOrgListItemBean> signAuthOrgListItemBeans = new ArrayList<>();

    private void getSignAuthOrgList() {
        mPresenter.getSignAuthOrgList(requestMap, "getSignAuthOrgList");
    }

    /**
     * 日历查询
     */
    private void getRegisterCalendarPeriod(boolean refreshFlag) {
        mPresenter.getRegisterCalendarPeriod(requestMap, "getRegisterCalendarPeriod", refreshFlag);
    }

    //加载状态统计信息,点到-日期
    private void getPointOrgStaticList() {
        // A local copy without searchMonth, so the day counters are requested by registerDate
        // alone and the shared map is left unchanged.
        Map requestMap = new HashMap();
        requestMap.putAll(this.requestMap);
        requestMap.remove("searchMonth");
        mPresenter.getPointOrgStaticList(requestMap, "getPointOrgStaticList");
    }

    /**
     * 加载数据
     *
     * @param sendEventFlag 传给日历查询和列表刷新的标记
     */
    private void getDataAndSendEvent(boolean sendEventFlag) {
        // Clearing this flag here means that after any full reload, onResume passes false rather
        // than true.
        isStartLoadData = false;
        //日历查询接口
        getRegisterCalendarPeriod(sendEventFlag);
        //状态统计
        getPointOrgStaticList();
        //列表数据
        refresh(sendEventFlag);
        //签字
        getSignAuthOrgList();
    }

    /**
     * Starts true, so the first full reload triggered by onResume passes true to the calendar
     * query and the list refresh.
     */
    private boolean isStartLoadData = true;

    //加载点到天数
    private void getOrgNotPointDate() {
        // Sent with its own map using only the month, the project and the org list, even when that
        // list is empty. The selected day and the keyword are not included.
        Map map = new HashMap<>();
        map.put("searchMonth", searchMonth);
        map.put("orgIdList", orgIdList);
        map.put("searchProjectId", searchProjectId);
        mPresenter.getOrgNotPointDate(map, "getOrgNotPointDate");
    }

    //加班中，审核拒绝，事假中，审核拒绝
    private void getOrgProcessNum() {
        // Only the org list and the project are sent, so these counts do not depend on the month
        // or day shown.
        Map map = new HashMap<>();
        map.put("orgIdList", orgIdList);
        map.put("searchProjectId", searchProjectId);
        mPresenter.getOrgProcessNum(map, "getOrgProcessNum");
    }

    //获取补卡列表
    private void getPointAddClockList() {
        // Sends the shared map whole, including searchMonth, registerDate and any keyword or org
        // filter.
        mPresenter.getPointAddClockList(requestMap, "getPointAddClockList");
    }
}
