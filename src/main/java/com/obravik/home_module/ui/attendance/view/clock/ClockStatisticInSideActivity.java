/*
 * Shows a project's monthly clock-in statistics: four status counts at the top and a paged list
 * below. The list switches between groups with missed check-ins and per-employee clock records.
 * The month picker, the multi-select organization filter and the search bar all write to shared
 * fields: searchMonth, orgIdList, keyWords and checkFlag. The count, list and status-detail
 * request builders read those fields. Every presenter call carries a string tag, and showResult
 * uses that tag to route the response to the filter popup, the list, the counts or a detail
 * dialog. Tapping a count opens a dialog of matching records; tapping an employee row opens that
 * employee's punch records for the selected month.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.ClockStatisticInSideAdapter;
import com.obravik.home_module.ui.attendance.dialog.ClockStatisticInSideDialog;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.attendances.GetMonthPointStaticViewBean;
import com.obravik.network_library.model.clockin.GetMonthClockEmployeeListBean;
import com.obravik.network_library.model.home.attendance.GetRegisterOrgListBean;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 打卡统计
 */
public class ClockStatisticInSideActivity extends BaseLoadDataActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    /**
     * Anchor view passed to the organization pull-down popup when it is shown.
     */
    private FrameLayout topFrameLayout;
    private ImageView checkImageView;
    private TextView twoTitleTextView;
    private TextView threeTitleTextView;
    /**
     * Marker shown while at least one organization is selected and hidden once the selection is
     * empty; calculateFilterList sets it.
     */
    private ImageView redImageView;
    /**
     * The four count labels are filled from the monthly statistics response in showResult, with
     * "0" passed as the fallback value for each.
     */
    private TextView absenteeismTextView;
    private TextView holidayTextView;
    private TextView restTextView;
    private TextView overtimeTextView;

    private CustomMonthsView customMonthsView;
    /**
     * Organization options for the filter. They stay null until the first getRegisterOrgList
     * response and are built once, then reused. Their check flags are changed in place, both here
     * and through the popup that shares this list.
     */
    private List<FilterBean> filterBeans;
    private FilterLayout filterLayout;
    /**
     * Created on the first filter open and kept for the life of the screen. It is given
     * filterBeans, so notifyAdapterData can redraw check changes made to those beans.
     */
    private CommonPullDownPopWindow commonPullDownPopWindow;
    private ClockStatisticInSideAdapter clockStatisticInSideAdapter;
    private LinearLayout searchLinearLayout;
    private CommonSearchBar commonSearchBar;
    private View threeView;
    /**
     * Only one status dialog is kept; showResult dismisses a showing one before replacing it.
     */
    private ClockStatisticInSideDialog clockStatisticInSideDialog;
    private TextView fourTitleTextView;

    private String TAG = getClass().getSimpleName();
    //考勤状态
    private String ABSENTEEISM_DATA_FLAG = "2";
    /**
     * Each status flag is sent as queryType and also used as the presenter tag, so showResult can
     * route the reply to the detail dialog. The four values must therefore differ from each other
     * and from the other string tags used in this class.
     */
    private String HOLIDAY_DATA_FLAG = "3";
    private String REST_DATA_FLAG = "4";
    private String OVERTIME_DATA_FLAG = "5";
    /**
     * false lists groups with missed check-ins (getMonthUnPointDayList); true lists employees and
     * shows the search bar (getMonthClockEmployeeList). showResult drops list responses that
     * belong to the mode not currently shown.
     */
    private boolean checkFlag = false;
    //月份
    private String searchMonth = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM"));
    //项目Id
    private String searchProjectId = Storage.getInstance().getProjectId();
    //组织标示
    private TextView filterTitleTextView;
    //选中组织flagList
    private ArrayList orgIdList = new ArrayList();

    @Override
    public MyBaseQuickAdapter createAdapter() {
        clockStatisticInSideAdapter = new ClockStatisticInSideAdapter();
        // Only employee rows navigate. They pass their own orgId and userCode plus the month
        // currently selected. Other item types are ignored.
        clockStatisticInSideAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object item = clockStatisticInSideAdapter.getItem(position);
            if (item instanceof GetMonthClockEmployeeListBean) {
                GetMonthClockEmployeeListBean getMonthClockEmployeeListBean = (GetMonthClockEmployeeListBean) item;
                //跳转到详情页
                ARouter.getInstance()
                        .build("/home/punchRecordActivity")
                        .withString("orgId", getMonthClockEmployeeListBean.getOrgId())
                        .withString("userCode", getMonthClockEmployeeListBean.getUserCode())
                        .withString("searchMonth", searchMonth)
                        .navigation(ClockStatisticInSideActivity.this);
            }
        });
        return clockStatisticInSideAdapter;
    }


    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.bottomRecyclerView);
    }

    @Override
    public void findView() {
        topFrameLayout = findViewById(R.id.topFrameLayout);
        customMonthsView = findViewById(R.id.customMonthsView);
        redImageView = findViewById(R.id.redImageView);
        filterLayout = findViewById(R.id.filterLayout);

        absenteeismTextView = findViewById(R.id.absenteeismTextView);
        holidayTextView = findViewById(R.id.holidayTextView);
        restTextView = findViewById(R.id.restTextView);
        overtimeTextView = findViewById(R.id.overtimeTextView);
        filterTitleTextView = findViewById(R.id.filterTitleTextView);
        checkImageView = findViewById(R.id.checkImageView);
        twoTitleTextView = findViewById(R.id.twoTitleTextView);
        threeTitleTextView = findViewById(R.id.threeTitleTextView);

        // The underline flag is added to each paint's existing flags, so anti-aliasing stays on.
        absenteeismTextView.getPaint().setFlags(absenteeismTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
        holidayTextView.getPaint().setFlags(holidayTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
        restTextView.getPaint().setFlags(restTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
        overtimeTextView.getPaint().setFlags(overtimeTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线

        searchLinearLayout = findViewById(R.id.searchLinearLayout);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        threeView = findViewById(R.id.threeView);
        fourTitleTextView = findViewById(R.id.fourTitleTextView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_clock_statistic_in_side;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }


    @Override
    public void initEvent() {
        super.initEvent();

        customMonthsView.setActivity(ClockStatisticInSideActivity.this);
        // The current date is formatted to yyyy-MM and parsed back, so it carries no day or time
        // part. It is then passed with -1 to TimeUtil.getMonthAgo1 to give the picker's start
        // month.
        customMonthsView.setStartDate(TimeUtil.getMonthAgo1(TimeUtils.string2Date(new SimpleDateFormat("yyyy-MM").format(new Date()), new SimpleDateFormat("yyyy-MM")), -1, new SimpleDateFormat("yyyy-MM")));

        customMonthsView.setToastText("只能查询近2个月数据");
        customMonthsView.setOnMonthClickListener(month -> {
            // Fast repeat taps are dropped. A real month change updates searchMonth first, because
            // both the list refresh and the counts request read it.
            if (NoDoubleClickUtils.isDoubleClick()) return;
            searchMonth = month;
            refresh(true);
            //获取顶部数据
            getMonthPointStaticView();
        });

        //组织标示
        findViewById(R.id.filterConstraintLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // When no options are loaded yet, they are requested and the popup opens later
                // from showResult. That request takes its project id from the SPUtils key
                // "projectId", not from searchProjectId.
                if (CollectionUtils.isEmpty(filterBeans)) {
                    // 请求过滤数据
                    Map<String, Object> map = new HashMap<>();
                    map.put("searchProjectId", SPUtils.getInstance().getString("projectId", ""));
                    mPresenter.getRegisterOrgList(map, "getRegisterOrgList");
                } else {
                    initPullDownPopWindow();
                }
            }
        });

        //filterLayout条目点击事件
        filterLayout.setFilterLayoutItemClickListener(list -> {
            // The list holds the organizations still selected in the chip layout, and each
            // option's check state is rebuilt by matching titles. Example: options A, B, C with
            // list [A, C] leaves A and C checked and B unchecked. An option whose title repeats a
            // selected one is also checked.
            for (FilterBean bean : filterBeans) {
                bean.setCheck(false);
                for (FilterBean bean1 : (List<FilterBean>) list) {
                    if (TextUtils.equals(bean.getTitle(), bean1.getTitle())) {
                        bean.setCheck(true);
                    }
                }
            }
            //修改条目状态
            if (commonPullDownPopWindow != null) {
                commonPullDownPopWindow.notifyAdapterData();
            }
            // The remaining selection also drives orgIdList and the reload, so removing a chip
            // narrows or widens both the list and the counts.
            calculateFilterList(list);
        });

        //旷工
        findViewById(R.id.absenteeismLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getDialogData(ABSENTEEISM_DATA_FLAG);
            }
        });

        //放假
        findViewById(R.id.holidayLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getDialogData(HOLIDAY_DATA_FLAG);
            }
        });

        //休息
        findViewById(R.id.resetLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getDialogData(REST_DATA_FLAG);
            }
        });

        //加班
        findViewById(R.id.overtimeLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getDialogData(OVERTIME_DATA_FLAG);
            }
        });

        //打卡统计切换
        findViewById(R.id.checkLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Toggling swaps the column headers and shows the search bar and fourth column
                // only in employee mode.
                checkFlag = !checkFlag;
                //更换头部显示信息
                if (checkFlag) {
                    checkImageView.setBackgroundResource(R.mipmap.icon_check_green);
                    filterTitleTextView.setText("本月打卡统计");
                    twoTitleTextView.setText("姓名");
                    threeTitleTextView.setText("补卡次数");
                    searchLinearLayout.setVisibility(View.VISIBLE);
                    threeView.setVisibility(View.VISIBLE);
                    fourTitleTextView.setVisibility(View.VISIBLE);
                } else {
                    checkImageView.setBackgroundResource(R.mipmap.icon_check_grey);
                    filterTitleTextView.setText("本月未点到小组");
                    twoTitleTextView.setText("人数");
                    threeTitleTextView.setText("未点到日期");
                    searchLinearLayout.setVisibility(View.GONE);
                    threeView.setVisibility(View.GONE);
                    fourTitleTextView.setVisibility(View.GONE);
                }

                //清空数据
                if (clockStatisticInSideAdapter != null) {
                    // Rows of the previous mode are cleared before refreshing, so the adapter
                    // never shows one mode's items under the other mode's headers.
                    clockStatisticInSideAdapter.setNewData(new ArrayList());
                }
                refresh(true);
            }
        });

        //搜索框接口回调
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void getSearchStr(String searchStr) {
                // keyWords is a base-class field. getData sends it only in employee mode and only
                // when it is non-empty.
                keyWords = searchStr;
                refresh(false);
            }
        });
    }

    /**
     * The flag is both the queryType parameter and the response tag, so showResult can tell which
     * status the returned list belongs to.
     */
    private void getDialogData(String flag) {
        Map<String, Object> map = new HashMap<>();
        map.put("queryType", flag);
        map.put("searchMonth", searchMonth);
        map.put("searchProjectId", searchProjectId);
        // orgIdList is added only when something is selected; with no selection the key is left
        // out of the request.
        if (CollectionUtils.isNotEmpty(orgIdList)) {
            map.put("orgIdList", orgIdList);
        }
        mPresenter.getRegisterStatusCountList(map, flag);
    }

    @Override
    public void isStart() {
        // On start, this also requests the top counts, which the list loading does not cover.
        super.isStart();
        //获取顶部数据
        getMonthPointStaticView();
    }

    /**
     * @description 获取顶部数据
     */
    private void getMonthPointStaticView() {
        Map<String, Object> map = new HashMap<>();
        map.put("searchMonth", searchMonth);
        map.put("searchProjectId", searchProjectId);
        if (CollectionUtils.isNotEmpty(orgIdList)) {
            map.put("orgIdList", orgIdList);
        }
        mPresenter.getMonthPointStaticView(map, "getMonthPointStaticView");
    }

    @Override
    public void getData(boolean isPullToRefresh) {
        // Shares month, project and organization parameters with the counts request. It adds page
        // and pageSize from the base-class fields current and rowCount.
        Map<String, Object> map = new HashMap<>();
        map.put("searchMonth", searchMonth);
        map.put("searchProjectId", searchProjectId);
        if (CollectionUtils.isNotEmpty(orgIdList)) {
            map.put("orgIdList", orgIdList);
        }
        map.put("page", current);
        map.put("pageSize", rowCount);
        // Employee mode adds an optional keyWord and forwards isPullToRefresh; the group-mode call
        // takes neither.
        if (checkFlag) {
            if (!TextUtils.isEmpty(keyWords)) {
                map.put("keyWord", keyWords);
            }
            mPresenter.getMonthClockEmployeeList(map, "getMonthClockEmployeeList", isPullToRefresh);
        } else {
            mPresenter.getMonthUnPointDayList(map, "getMonthUnPointDayList");
        }
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    @Override
    public void showError(String errMsg, String tag) {

    }

    @Override
    public void showResult(Object o, String tag) {
        // Responses are routed by tag. The org list is used only when it is non-empty, so an empty
        // reply leaves filterBeans unset and a later tap requests it again.
        if (TextUtils.equals(tag, "getRegisterOrgList") && ObjectUtils.isNotEmpty(o)) {
            List<GetRegisterOrgListBean> bean1 = (List<GetRegisterOrgListBean>) o;

            if (CollectionUtils.isNotEmpty(bean1)) {
                filterBeans = new ArrayList<>();
                for (GetRegisterOrgListBean getRegisterOrgListBean : bean1) {
                    // The org id goes into FilterBean's second argument and is read back through
                    // getServiceType in calculateFilterList.
                    FilterBean filterBean = new FilterBean(getRegisterOrgListBean.getOrgName(), getRegisterOrgListBean.getOrgId());
                    filterBeans.add(filterBean);
                }
                initPullDownPopWindow();
            }
        } else if (TextUtils.equals(tag, "getMonthClockEmployeeList")) {
            // If the mode was toggled while this request was in flight, the stale page is not
            // loaded.
            if (checkFlag) {
                loadData((List) o);
            }
        } else if (TextUtils.equals(tag, "getMonthUnPointDayList")) {
            if (!checkFlag) {
                loadData((List) o);
            }
        } else if (TextUtils.equals(tag, "getMonthPointStaticView") && o instanceof GetMonthPointStaticViewBean) {
            //获取统计
            GetMonthPointStaticViewBean getMonthPointStaticViewBean = (GetMonthPointStaticViewBean) o;
            // Each count falls back to "0" when the response value is missing.
            absenteeismTextView.setText(StrUtil.getDefaultValue(getMonthPointStaticViewBean.getAbsentNum(), "0"));
            holidayTextView.setText(StrUtil.getDefaultValue(getMonthPointStaticViewBean.getHolidayNum(), "0"));
            restTextView.setText(StrUtil.getDefaultValue(getMonthPointStaticViewBean.getRestNum(), "0"));
            overtimeTextView.setText(StrUtil.getDefaultValue(getMonthPointStaticViewBean.getOvertimeNum(), "0"));
        } else if (TextUtils.equals(tag, ABSENTEEISM_DATA_FLAG) || TextUtils.equals(tag, HOLIDAY_DATA_FLAG)
                || TextUtils.equals(tag, REST_DATA_FLAG) || TextUtils.equals(tag, OVERTIME_DATA_FLAG)) {
            //考勤状态详情弹窗
            List bean1 = (List) o;
            // An empty or missing list shows a "no data" toast instead of a dialog. Otherwise any
            // open dialog is closed and a new one is built with the tag, so it knows which status
            // it lists.
            if (CollectionUtils.isNotEmpty(bean1)) {
                if (clockStatisticInSideDialog != null && clockStatisticInSideDialog.isShowing()) {
                    clockStatisticInSideDialog.dismiss();
                }
                clockStatisticInSideDialog = new ClockStatisticInSideDialog(ClockStatisticInSideActivity.this, tag, bean1);
                clockStatisticInSideDialog.show();
            } else {
                ToastUtils.show("暂无数据");
            }
        }
    }

    private void calculateFilterList(List<FilterBean> list) {
        // The id list is rebuilt from scratch on every change. Example: selecting orgs with ids x
        // and y gives [x, y] and shows the marker. Clearing everything empties the list, hides the
        // marker, and later requests drop the orgIdList key.
        orgIdList.clear();

        if (CollectionUtils.isNotEmpty(list)) {
            for (FilterBean filterBean : list) {
                orgIdList.add(filterBean.getServiceType());
            }
            redImageView.setVisibility(View.VISIBLE);
        } else {
            redImageView.setVisibility(View.INVISIBLE);
        }
        // Both the list and the counts reload, so they always reflect the same organization
        // selection.
        refresh(true);
        //获取顶部数据
        getMonthPointStaticView();
    }

    private void initPullDownPopWindow() {
        // The popup is built once. Its confirm callback pushes the selection into the chip layout
        // and recalculates the ids, keeping the chips, the popup checks and orgIdList in step.
        if (commonPullDownPopWindow == null) {
            commonPullDownPopWindow = new CommonPullDownPopWindow(ClockStatisticInSideActivity.this, filterBeans, "请选择组织(可多选)", true);
            commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(list -> {
                filterLayout.setList(list);
                calculateFilterList(list);
            });
        }
        if (commonPullDownPopWindow != null) {
            commonPullDownPopWindow.show(topFrameLayout);
        }
    }
}
