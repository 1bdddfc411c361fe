/*
 * Shows a project's attendance punch statistics in one of two modes: a monthly summary list (the
 * default, queryModel 1) or a daily summary with four counters plus a paged table of per-person
 * daily records (queryModel 0). Taps on the mode tabs, the day and month pickers, the organisation
 * filter and the search box all update shared fields, then call refresh(), which sends the
 * matching presenter requests with the project id and any selected org ids. Every presenter reply
 * comes back through showResult, which tells them apart by the tag string passed with each
 * request. The stored summary beans are later attached to the detail screens opened from the
 * summary rows.
 */
package com.obravik.home_module.ui.attendance.fragment.statistics;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchView;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.interfaces.CommonSearchViewInterface;
import com.obravik.common_library.widgets.interfaces.FilterLayoutItemClickListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.PunchStatisticsAdapter;
import com.obravik.home_module.ui.attendance.bean.PunchStatisticsBean;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.table_adapter.TableContent1Adapter;
import com.obravik.home_module.ui.attendance.widget.TableLinearlayout;
import com.obravik.network_library.model.home.GetClockDailyStatisticsListBean;
import com.obravik.network_library.model.home.attendance.GetClockDailyStatisticsBean;
import com.obravik.network_library.model.home.attendance.GetClockMonthStatisticsBean;
import com.obravik.network_library.model.home.attendance.GetRegisterOrgListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/homeFragment/punchStatisticsFragment")
public class PunchStatisticsFragment extends BaseLoadDataFragment<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    private String TAG = getClass().getSimpleName();
    private LinearLayout topLinearLayout;
    private ImageView redImageView;
    private FilterLayout filterLayout;
    private CommonSearchView commonSearchView;
    private TextView dayTextView;
    private TextView monthTextView;
    private RecyclerView contentRecyclerView;

    private PunchStatisticsAdapter punchStatisticsAdapter; //月统计列表
    private CustomDaysView customDaysView;
    private CustomMonthsView customMonthsView;
    private ConstraintLayout dayContentConstraintLayout; //日统计view
    private TextView clockTextView; //未打卡
    private TextView workErrorTextView; //作业区域异常
    private TextView stepErrorTextView; //步数异常
    private TextView timeErrorTextView; //时长异常
    private LinearLayout monthContentLinearLayout; //月统计view
    private RecyclerView monthRecyclerView; //月统计

    private String keyWords; //搜索

    /**
     * Holds the getServiceType value of each selected filter entry; showResult builds those
     * entries from org name and org id. It is rebuilt from scratch on every filter change and only
     * sent when non-empty.
     */
    private ArrayList orgIdList = new ArrayList(); //筛选组织
    private CommonPullDownPopWindow commonPullDownPopWindow;
    /**
     * Null until the first non-empty org list reply arrives. While it stays null or empty, each
     * tap on the filter area requests the list again instead of opening the popup.
     */
    private List<FilterBean> filterBeans;

    /**
     * Set once when the fragment is created, in "yyyy-MM" form. After that only the month picker
     * changes it.
     */
    private String searchMonth = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")); //日历月
    /**
     * Set once when the fragment is created, in "yyyy-MM-dd" form. After that only the day picker
     * changes it. It is sent by both the daily summary and the daily list requests, and is also
     * passed on to the punch record screen.
     */
    private String registerDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")); //日历日
    private String searchProjectId = Storage.getInstance().getProjectId(); //项目id
    /**
     * Starts at 1 to match the month view that findView shows at the end of setup. The two tab
     * listeners are the only places that change it.
     */
    private int queryModel = 1; //统计方式 0日  1月

    /**
     * Last daily summary received. While it is null, taps on the four daily counters do nothing.
     */
    private GetClockDailyStatisticsBean getClockDailyStatisticsBean; //日统计
    /**
     * Last monthly summary received. While it is null, taps on the month rows do nothing.
     */
    private GetClockMonthStatisticsBean getClockMonthStatisticsBean; //月统计

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_punch_statistics;
    }

    @Override
    public void findView() {
        topLinearLayout = (LinearLayout) findViewById(R.id.topLinearLayout);
        redImageView = (ImageView) findViewById(R.id.redImageView);
        filterLayout = (FilterLayout) findViewById(R.id.filterLayout);
        dayTextView = (TextView) findViewById(R.id.dayTextView);
        monthTextView = (TextView) findViewById(R.id.monthTextView);
        customDaysView = (CustomDaysView) findViewById(R.id.customDaysView);
        customMonthsView = (CustomMonthsView) findViewById(R.id.customMonthsView);
        dayContentConstraintLayout = (ConstraintLayout) findViewById(R.id.dayContentConstraintLayout);
        clockTextView = (TextView) findViewById(R.id.clockTextView);
        // Adding the flag with OR keeps the paint's existing flags and only adds the underline.
        // The same is done for the other three counters.
        clockTextView.getPaint().setFlags(clockTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        workErrorTextView = (TextView) findViewById(R.id.workErrorTextView);
        workErrorTextView.getPaint().setFlags(workErrorTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        stepErrorTextView = (TextView) findViewById(R.id.stepErrorTextView);
        stepErrorTextView.getPaint().setFlags(stepErrorTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        timeErrorTextView = (TextView) findViewById(R.id.timeErrorTextView);
        timeErrorTextView.getPaint().setFlags(timeErrorTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        monthContentLinearLayout = (LinearLayout) findViewById(R.id.monthContentLinearLayout);
        monthRecyclerView = (RecyclerView) findViewById(R.id.monthRecyclerView);

        //查看日统计
        dayTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Returns early when day mode is already active, so tapping the selected tab sends
                // no new request.
                if (queryModel == 0)
                    return;
                setCheckState(dayTextView);
                queryModel = 0;
                customDaysView.setVisibility(View.VISIBLE);
                customMonthsView.setVisibility(View.GONE);
                dayContentConstraintLayout.setVisibility(View.VISIBLE);
                monthContentLinearLayout.setVisibility(View.GONE);
                // Runs after queryModel and visibility are updated, because refresh() uses
                // queryModel to pick which requests to send.
                refresh();
            }
        });

        //查看月统计
        monthTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (queryModel == 1)
                    return;
                setCheckState(monthTextView);
                queryModel = 1;
                customDaysView.setVisibility(View.GONE);
                customMonthsView.setVisibility(View.VISIBLE);
                monthContentLinearLayout.setVisibility(View.VISIBLE);
                dayContentConstraintLayout.setVisibility(View.GONE);
                refresh();
            }
        });

        customDaysView.setActivity(requireActivity());
        customDaysView.setOnDayClickListener(new CustomDaysView.OnDayClickListener() {
            @Override
            public void onClick(String date) {
                // These day and month callbacks are plain listeners, not NoDoubleClickListener, so
                // they use NoDoubleClickUtils to drop rapid repeat taps.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    registerDate = date;
                    refresh();
                }
            }
        });

        customMonthsView.setActivity(requireActivity());
        // Formats the current month as "yyyy-MM" and parses it back, so the date has only year and
        // month. It then passes -1 to TimeUtil.getMonthAgo1 to set the picker's start month, which
        // the toast text below describes as a two-month limit.
        customMonthsView.setStartDate(TimeUtil.getMonthAgo1(TimeUtils.string2Date(new SimpleDateFormat("yyyy-MM").format(new Date()),
                new SimpleDateFormat("yyyy-MM")), -1, new SimpleDateFormat("yyyy-MM")));
        customMonthsView.setToastText("只能查询近2个月数据");
        customMonthsView.setOnMonthClickListener(new CustomMonthsView.OnMonthClickListener() {
            @Override
            public void onClick(String date) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    searchMonth = date;
                    refresh();
                }
            }
        });

        //筛选
        findViewById(R.id.filterConstraintLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // On the first tap there is no org list, so it is fetched here and the popup is
                // opened later from showResult once the reply arrives.
                if (CollectionUtils.isEmpty(filterBeans)) {
                    Map map = new HashMap();
                    map.put("searchProjectId", searchProjectId);
                    mPresenter.getRegisterOrgList(map, "getRegisterOrgList");
                } else {
                    initPullDownPopWindow();
                }
            }
        });

        //点击日统计 未打卡
        findViewById(R.id.clockLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dayStatisticsClick(0);
            }
        });

        //点击日统计 作业区域异常
        findViewById(R.id.workErrorLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dayStatisticsClick(1);
            }
        });

        //点击日统计 步数异常
        findViewById(R.id.stepErrorLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dayStatisticsClick(2);
            }
        });

        //点击日统计 时长异常
        findViewById(R.id.timeErrorLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dayStatisticsClick(3);
            }
        });

        //月统计
        punchStatisticsAdapter = new PunchStatisticsAdapter();
        monthRecyclerView.setAdapter(punchStatisticsAdapter);
        // Each month row carries a type index from 0 to 8, set in showResult. It goes to the month
        // detail screen together with the whole monthly bean and the selected month.
        punchStatisticsAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                PunchStatisticsBean punchStatisticsBean = punchStatisticsAdapter.getItem(position);
                if (getClockMonthStatisticsBean != null) {
                    Bundle pBundle = new Bundle();
                    pBundle.putInt("type", punchStatisticsBean.getType());
                    pBundle.putSerializable("Data", getClockMonthStatisticsBean);
                    pBundle.putString("searchMonth", searchMonth); //日历月
                    ARouter.getInstance().build("/home/punchMonthStatisticsActivity").with(pBundle)
                            .navigation(requireActivity());
                }
            }
        });

        commonSearchView = (CommonSearchView) findViewById(R.id.commonSearchView);
        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {
            @Override
            public void getShowMode(boolean showMode) {
            }

            @Override
            public void getText(String text) {
                // Only getData uses keyWords, as realName, and only in day mode. So in month mode
                // a search changes nothing on screen until the user switches to day mode.
                keyWords = text;
                // refresh(true) reloads only the paged list, not the summaries, because the
                // summaries are not filtered by name.
                refresh(true);
            }
        });

        filterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(List<FilterBean> filterBeanList) {
                // The chip bar passes back the entries that are still selected. Matching by title
                // resets every entry's check flag to that set, so the popup list and the chip bar
                // show the same selection. If two entries share a title, both are checked.
                for (FilterBean bean : filterBeans) {
                    bean.setCheck(false);
                    for (FilterBean entity : filterBeanList) {
                        if (TextUtils.equals(bean.getTitle(), entity.getTitle())) {
                            bean.setCheck(true);
                        }
                    }
                }
                //通知列表数据更新
                if (commonPullDownPopWindow != null) {
                    // The popup was built over the same filterBeans list, so it only needs a
                    // redraw to show the new check flags.
                    commonPullDownPopWindow.notifyAdapterData();
                }
                //筛选
                calculateFilterList(filterBeanList);
            }
        });

        //初始化view和状态
        setCheckState(monthTextView);
        customDaysView.setVisibility(View.GONE);
        customMonthsView.setVisibility(View.VISIBLE);
        monthContentLinearLayout.setVisibility(View.VISIBLE);
        dayContentConstraintLayout.setVisibility(View.GONE);

        // Column headings for the daily records table. They must stay in the same order as the
        // cells TableContent1Adapter fills.
        List<String> list = Arrays.asList("姓名", "组织", "打卡状态", "缺卡次数/\n应打卡次数", "是否在\n作业区域", "打卡时间", "打卡时长", "步数");
        ((TableLinearlayout) findViewById(R.id.titleTableLinearlayout)).setTitles(list);
    }

    /**
     * 日统计点击跳转
     *
     * @param type
     */
    private void dayStatisticsClick(int type) {
        if (getClockDailyStatisticsBean != null) {
            Bundle pBundle = new Bundle();
            pBundle.putInt("type", type);
            pBundle.putSerializable("Data", getClockDailyStatisticsBean);
            ARouter.getInstance().build("/home/punchDailyStatisticsActivity").with(pBundle)
                    .navigation(requireActivity());
        }
    }

    /**
     * Builds the popup only once, over the filterBeans list as it is at that time. Later opens
     * reuse it and show it anchored to topLinearLayout. Selections made in the popup update the
     * chip bar and the request filter together.
     */
    private void initPullDownPopWindow() {
        if (commonPullDownPopWindow == null) {
            commonPullDownPopWindow = new CommonPullDownPopWindow(requireActivity(), filterBeans,
                    "请选择组织(可多选)", true);
            commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack() {
                @Override
                public void getFilterList(List list) {
                    filterLayout.setList(list);
                    calculateFilterList(list);
                }
            });
        }
        if (commonPullDownPopWindow != null) {
            commonPullDownPopWindow.show(topLinearLayout);
        }
    }


    /**
     * Every time the base class reports a start, the data for the current mode is reloaded.
     */
    @Override
    public void isStart() {
        refresh();
    }

    /**
     * Turns the chosen filter entries into orgIdList. It shows the red marker only when at least
     * one org is selected, then reloads the current mode. INVISIBLE rather than GONE keeps the
     * marker's space in the layout, so the filter row does not shift.
     */
    private void calculateFilterList(List<FilterBean> filterBeans) {
        orgIdList.clear();
        // An empty or null selection leaves orgIdList empty, so the next requests omit orgIdList
        // and are not filtered by organisation.
        if (CollectionUtils.isNotEmpty(filterBeans)) {
            for (FilterBean filterBean : filterBeans) {
                orgIdList.add(filterBean.getServiceType());
            }
            redImageView.setVisibility(View.VISIBLE);
        } else {
            redImageView.setVisibility(View.INVISIBLE);
        }
        refresh();
    }

    //刷新数据  日or月
    private void refresh() {
        Map<String, Object> params = new HashMap<>();
        params.put("searchProjectId", searchProjectId);
        if (CollectionUtils.isNotEmpty(orgIdList)) {
            // The field itself is put into the map, not a copy.
            params.put("orgIdList", orgIdList);
        }
        if (queryModel == 1) {
            params.put("searchMonth", searchMonth);
            mPresenter.getClockMonthStatistics(params, "getClockMonthStatistics");
        } else {
            params.put("registerDate", registerDate);
            mPresenter.getClockDailyStatistics(params, "getClockDailyStatistics");
            refresh(true);
        }
    }

    /**
     * 切换日或月统计
     *
     * @param textView
     */
    private void setCheckState(TextView textView) {
        dayTextView.setSelected(false);
        monthTextView.setSelected(false);
        dayTextView.setBackgroundResource(R.color.base_transparent);
        monthTextView.setBackgroundResource(R.color.base_transparent);
        textView.setSelected(true);
        textView.setBackgroundResource(R.drawable.common_bg_75d126_radius_12);
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View view) {
        return view.findViewById(R.id.mySwipeRefreshLayout);
    }

    @Override
    public void getData(boolean isVisibleToUser) {
        Map<String, Object> params = new HashMap<>();
        params.put("searchProjectId", searchProjectId);
        params.put("registerDate", registerDate);
        if (CollectionUtils.isNotEmpty(orgIdList)) {
            params.put("orgIdList", orgIdList);
        }
        if (queryModel != 1) { //查询日统计才会列表
            if (!TextUtils.isEmpty(keyWords)) {
                params.put("realName", keyWords);
            }
            params.put("page", current);
            params.put("pageSize", rowCount);
            mPresenter.getClockDailyStatisticsList(params, isVisibleToUser, "getClockDailyStatisticsList");
        }
    }


    @Override
    public RecyclerView createRecyclerView(View view) {
        contentRecyclerView = (RecyclerView) view.findViewById(R.id.contentRecyclerView);
        return contentRecyclerView;
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        // Tapping a table row opens that person's punch record for their org and user code. It
        // uses registerDate as it is at tap time.
        return new TableContent1Adapter(new TableContent1Adapter.GoRecordInterface() {
            @Override
            public void go(GetClockDailyStatisticsListBean contentBean) {
                ARouter.getInstance()
                        .build("/home/punchRecordActivity")
                        .withString("orgId", contentBean.getOrgId())
                        .withString("userCode", contentBean.getUserCode())
                        .withString("workDate", registerDate)
                        .navigation();
            }
        });
    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter();
    }

    @Override
    public void refresh(boolean visibleToUser) {
        if (contentRecyclerView != null) {
            try {
                contentRecyclerView.scrollToPosition(0);
            } catch (Exception e) {
            }
        }
        super.refresh(visibleToUser);
    }

    @Override
    public void showResult(Object result, String tag) {
        if (TextUtils.equals(tag, "getRegisterOrgList")) {
            if (ObjectUtils.isNotEmpty(result)) {
                List<GetRegisterOrgListBean> getRegisterOrgListBeans = ((List<GetRegisterOrgListBean>) result);
                if (CollectionUtils.isNotEmpty(getRegisterOrgListBeans)) {
                    filterBeans = new ArrayList<>();
                    for (GetRegisterOrgListBean bean : getRegisterOrgListBeans) {
                        FilterBean filterBean = new FilterBean(bean.getOrgName(), bean.getOrgId());
                        filterBeans.add(filterBean);
                    }
                    initPullDownPopWindow();
                }
            }
        } else if (TextUtils.equals(tag, "getClockDailyStatistics")) {
            if (result instanceof GetClockDailyStatisticsBean) {
                getClockDailyStatisticsBean = ((GetClockDailyStatisticsBean) result);
                // Missing counts are shown as "0" through StrUtil.getDefaultValue.
                clockTextView.setText(StrUtil.getDefaultValue(getClockDailyStatisticsBean.getUnClock(), "0"));
                workErrorTextView.setText(StrUtil.getDefaultValue(getClockDailyStatisticsBean.getOutGrid(), "0"));
                stepErrorTextView.setText(StrUtil.getDefaultValue(getClockDailyStatisticsBean.getStepsError(), "0"));
                timeErrorTextView.setText(StrUtil.getDefaultValue(getClockDailyStatisticsBean.getClockHourError(), "0"));
            }
        } else if (TextUtils.equals(tag, "getClockMonthStatistics")) { //月请求
            if (result instanceof GetClockMonthStatisticsBean) {
                getClockMonthStatisticsBean = ((GetClockMonthStatisticsBean) result);
                // Builds nine month rows in a fixed order, with type indexes 0 to 8. Each value is
                // the count with "人" added; for example an unclocked count of 3 shows as "3人". The
                // index is the type sent to the month detail screen.
                List<PunchStatisticsBean> list = new ArrayList<>();
                list.add(new PunchStatisticsBean("缺卡", getClockMonthStatisticsBean.getUnClock() + "人", 0));
                list.add(new PunchStatisticsBean("补卡", getClockMonthStatisticsBean.getAddClocked() + "人", 1));
                list.add(new PunchStatisticsBean("旷工", getClockMonthStatisticsBean.getAbsenteeism() + "人", 2));
                list.add(new PunchStatisticsBean("请假", getClockMonthStatisticsBean.getLeave() + "人", 3));
                list.add(new PunchStatisticsBean("休息", getClockMonthStatisticsBean.getRest() + "人", 4));
                list.add(new PunchStatisticsBean("加班", getClockMonthStatisticsBean.getOver() + "人", 5));
                list.add(new PunchStatisticsBean("作业区域异常", getClockMonthStatisticsBean.getOutGrid() + "人", 6));
                list.add(new PunchStatisticsBean("打卡时长异常", getClockMonthStatisticsBean.getClockHourError() + "人", 7));
                list.add(new PunchStatisticsBean("步数异常", getClockMonthStatisticsBean.getStepsError() + "人", 8));
                punchStatisticsAdapter.setNewData(list);
            }
        } else if (TextUtils.equals(tag, "getClockDailyStatisticsList")) {
            // The daily list reply is handed to the base class loadData, which handles the paging.
            loadData((List) result);
        }
    }

    @Override
    public void showError(String result, String tag) {

    }
}
