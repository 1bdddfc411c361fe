/*
 * Shows a month's attendance figures for a chosen organization: summary counts, a list from the
 * month-list request, and four status cards (absenteeism, leave, rest, overtime), each of which
 * opens its own detail dialog. Requests go through the presenter, and every reply comes back to
 * showResult(result, flag), where the flag string decides which views it fills. On start, the org
 * list and the summary are requested together. The month list waits for the org reply, which sets
 * orgId first. Changing the month or the organization clears the rows held by each status dialog
 * and requests the summary and month list again, so the next card tap fetches fresh rows.
 */
package com.obravik.home_module.ui.attendance.view.clock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.UnClockAdapter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.RegisterStatisticSummaryBean;
import com.obravik.network_library.model.RegisterStatusStatisticListBean;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/home/clockStatisticsActivity1")
public class ClockStatisticsActivity extends BaseMvpActivity<IAttendanceContract.Presenter>
        implements IAttendanceContract.View {
    /**
     * month is a "yyyy-MM" string sent as searchDate. orgId is null until the org list arrives and
     * "" when "All" is picked; the summary and month-list requests leave the filter out in both
     * cases.
     */
    private String month, orgId;
    private ClockStatisticsDialog dialogAbsenteeism, dialogLeave, dialogRest, dialogOvertime;//旷工;请假;休息;加班
    /**
     * Which status dialog the next status list response belongs to: 0 absenteeism, 1 leave, 2
     * rest, 3 overtime. Set by the card tap that sends the request; a card showing cached rows
     * leaves it alone.
     */
    private int dialogIndex;
    /**
     * Its data stays empty until the org list reply arrives, and onOrganization uses that to
     * choose between fetching and showing.
     */
    public MySelectDialog<ProjectOrgListBean> dialogOrg;
    private UnClockAdapter adapter;
    /**
     * Set when the user taps the org selector before the list has loaded, so the org reply opens
     * the dialog itself. Nothing here resets it to false.
     */
    private boolean isAutoShowOrg;
    private SimpleDateFormat monthFormat;

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_statistics;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    public void getProjectOrgList() {
        HttpParams httpParams = new HttpParams(URLs.GET_PROJECT_ORG_LIST);
        httpParams.put("queryType", "0");
        mPresenter.getProjectOrgList(httpParams, "projectOrgList");
    }

    @Override
    public void isStart() {
        // The month list is not requested here; it waits for the org reply in showResult so it is
        // sent with the org already chosen.
        getProjectOrgList();
        getSummaryData();
    }

    CustomMonthsView customMonth;
    TextView tvPeo0, tvPeo1, tvPeo2, tvPeo3;
    TextView tvAbsenteeism, tvLeave, tvRest, tvOvertime;
    TextView tvOrg;
    RecyclerView rvList;

    @Override
    public void initEventAndData() {
        initViews();
        // The same format seeds month with the current month and compares it against the picker's
        // choice.
        monthFormat = new SimpleDateFormat("yyyy-MM");
        month = TimeUtils.getNowString(monthFormat);
        customMonth.setActivity(this);

        //设置最近两月
        Date date = TimeUtils.string2Date(new SimpleDateFormat("yyyy-MM").format(new Date()), new SimpleDateFormat("yyyy-MM"));
        // The current month is parsed back into a Date and shifted by -1 through
        // TimeUtil.getMonthAgo1 to give the picker's earliest month, which the toast text ties to
        // a two-month limit.
        String monthStart = TimeUtil.getMonthAgo1(date, -1, new SimpleDateFormat("yyyy-MM"));
        customMonth.setStartDate(monthStart);
        customMonth.setToastText("只能查询近2个月数据");
        customMonth.setActivity(this);
        customMonth.setOnMonthClickListener(new CustomMonthsView.OnMonthClickListener() {
            @Override
            public void onClick(String date) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // A new month makes every cached status list stale. Clearing each created dialog
                // makes its card refetch on the next tap instead of showing the old month's rows.
                month = date;
                getSummaryData();
                getRegisterMonthList();
                TimeUtils.getNowString(monthFormat).equals(month);
                if (dialogAbsenteeism != null) {
                    dialogAbsenteeism.setList(null);
                }
                if (dialogLeave != null) {
                    dialogLeave.setList(null);
                }
                if (dialogRest != null) {
                    dialogRest.setList(null);
                }
                if (dialogOvertime != null) {
                    dialogOvertime.setList(null);
                }
            }
        });

        initOrganization();
        initAdapter();
    }

    private void initAdapter() {
        // Keeps the list from taking focus.
        rvList.setFocusable(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnClockAdapter();
        rvList.setAdapter(adapter);
    }

    private void initOrganization() {
        dialogOrg = new MySelectDialog<>(this);
        dialogOrg.setSearchShow(false);
        dialogOrg.setMultipleChoice(false);
        dialogOrg.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                // Position 0 is the "All" entry added in showResult, with id "", so picking it
                // drops the org filter from the summary and month-list requests.
                ProjectOrgListBean orgListBean = (ProjectOrgListBean) data.get(position);
                tvOrg.setText(orgListBean.getOrgName());
                orgId = orgListBean.getId();
                // Cleared for the same reason as a month change: the cached rows belong to the
                // previous organization.
                if (dialogAbsenteeism != null) {
                    dialogAbsenteeism.setList(null);
                }
                if (dialogLeave != null) {
                    dialogLeave.setList(null);
                }
                if (dialogRest != null) {
                    dialogRest.setList(null);
                }
                if (dialogOvertime != null) {
                    dialogOvertime.setList(null);
                }
                getSummaryData();
                getRegisterMonthList();
            }
        });
    }

    private void initViews() {
        customMonth = findViewById(R.id.custom_month);

        tvPeo0 = findViewById(R.id.tv_peo0);
        tvPeo1 = findViewById(R.id.tv_peo1);
        tvPeo2 = findViewById(R.id.tv_peo2);
        tvPeo3 = findViewById(R.id.tv_peo3);

        tvAbsenteeism = findViewById(R.id.tv_absenteeism);
        tvLeave = findViewById(R.id.tv_leave);
        tvRest = findViewById(R.id.tv_rest);
        tvOvertime = findViewById(R.id.tv_overtime);

        tvOrg = findViewById(R.id.tv_org);
        rvList = findViewById(R.id.rv_list);

        findViewById(R.id.lin_absenteeism).setOnClickListener(v -> onAbsenteeism());
        findViewById(R.id.lin_leave).setOnClickListener(v -> onLeave());
        findViewById(R.id.lin_rest).setOnClickListener(v -> onRest());
        findViewById(R.id.lin_overtime).setOnClickListener(v -> onOvertime());
        findViewById(R.id.lin_analyze).setOnClickListener(v -> onAnalyze());
        tvOrg.setOnClickListener(v -> onOrganization());
    }

    /**
     * 组织
     */
    public void onOrganization() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // An empty data set means the org list has not arrived or came back empty. The request is
        // repeated, and the reply shows the dialog because of isAutoShowOrg.
        if (dialogOrg == null || ObjectUtils.isEmpty(dialogOrg.getData())) {
            isAutoShowOrg = true;
            getProjectOrgList();
        } else {
            dialogOrg.show();
        }
    }

    private void getSummaryData() {
        HttpParams httpParams = new HttpParams(URLs.REGISTER_STATISTIC_SUMMARY);
        // The summary sends the filter as "orgId" and the month list as "groupId". Both leave it
        // out for null or "", so the "All" entry means no filter.
        if (!StringUtils.isEmpty(orgId)) {
            httpParams.put("orgId", orgId);
        }
        httpParams.put("searchDate", month);
        mPresenter.registerStatisticSummary(httpParams);
    }

    private void getRegisterMonthList() {
        HttpParams httpParams = new HttpParams(URLs.CLOCK_REGISTER_MONTH_LIST);
        if (!StringUtils.isEmpty(orgId)) {
            httpParams.put("groupId", orgId);
        }
        httpParams.put("searchDate", month);
        httpParams.put("isRegister", 0);
        mPresenter.getRegisterMonthList(httpParams);
    }

    /**
     * 旷工
     */
    public void onAbsenteeism() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (dialogAbsenteeism == null) {
            dialogAbsenteeism = new ClockStatisticsDialog(this, 0);
        }

        // Rows already cached are shown at once. Otherwise the fetch is sent, and showResult opens
        // the dialog when rows arrive. Each card sends its own queryType: 2, 3, 4 and 9.
        if (ObjectUtils.isEmpty(dialogAbsenteeism.getList())) {
            dialogIndex = 0;
            HttpParams httpParams = new HttpParams(URLs.REGISTER_STATUS_STATISTIC_LIST);
            // Unlike getSummaryData, orgId is put here even when it is null or "".
            httpParams.put("orgId", orgId);
            httpParams.put("searchDate", month);
            httpParams.put("queryType", 2);
            mPresenter.registerStatusStatisticList(httpParams);
        } else {
            dialogAbsenteeism.show();
        }
    }

    /**
     * 请假
     */
    public void onLeave() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (dialogLeave == null) {
            dialogLeave = new ClockStatisticsDialog(this, 1);
        }

        if (ObjectUtils.isEmpty(dialogLeave.getList())) {
            dialogIndex = 1;
            HttpParams httpParams = new HttpParams(URLs.REGISTER_STATUS_STATISTIC_LIST);
            httpParams.put("orgId", orgId);
            httpParams.put("searchDate", month);
            httpParams.put("queryType", 3);
            mPresenter.registerStatusStatisticList(httpParams);
        } else {
            dialogLeave.show();
        }
    }

    /**
     * 休息
     */
    public void onRest() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (dialogRest == null) {
            dialogRest = new ClockStatisticsDialog(this, 2);
        }

        if (ObjectUtils.isEmpty(dialogRest.getList())) {
            dialogIndex = 2;
            HttpParams httpParams = new HttpParams(URLs.REGISTER_STATUS_STATISTIC_LIST);
            httpParams.put("orgId", orgId);
            httpParams.put("searchDate", month);
            httpParams.put("queryType", 4);
            mPresenter.registerStatusStatisticList(httpParams);
        } else {
            dialogRest.show();
        }
    }

    /**
     * 加班
     */
    public void onOvertime() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (dialogOvertime == null) {
            dialogOvertime = new ClockStatisticsDialog(this, 3);
        }

        if (ObjectUtils.isEmpty(dialogOvertime.getList())) {
            dialogIndex = 3;
            HttpParams httpParams = new HttpParams(URLs.REGISTER_STATUS_STATISTIC_LIST);
            httpParams.put("orgId", orgId);
            httpParams.put("searchDate", month);
            httpParams.put("queryType", 9);
            mPresenter.registerStatusStatisticList(httpParams);
        } else {
            dialogOvertime.show();
        }
    }

    /**
     * 出勤分析
     */
    public void onAnalyze() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        Bundle bundle = new Bundle();
        // Only the org is handed on; the selected month is not passed to the analysis screen.
        bundle.putString("orgId", orgId);
        readyGo(ClockStatisticAnalyzeActivity.class, bundle);
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result, String flag) {
        // "projectOrgList" is the flag this class passes in. The other flags are the ones the
        // presenter attaches to its own requests.
        if ("projectOrgList".equals(flag)) {
            List<ProjectOrgListBean> list = (List<ProjectOrgListBean>) result;
            if (list == null) {
                list = new ArrayList<>();
            }
            // The synthetic "All" entry at index 0 means the list is never empty. Selecting
            // position 0 therefore sets orgId to "", for example when the server sends null.
            ProjectOrgListBean orgListBean0 = new ProjectOrgListBean();
            orgListBean0.setId("");
            orgListBean0.setOrgCode("");
            orgListBean0.setOrgName("全部");
            list.add(0, orgListBean0);

            dialogOrg.setData(list);
            dialogOrg.setSelectPosition(0);
            tvOrg.setText(list.get(0).getOrgName());
            orgId = list.get(0).getId();
            // This is where the month list is first requested, now that orgId holds the selected
            // org.
            getRegisterMonthList();
            if (isAutoShowOrg) {
                dialogOrg.show();
            }
        } else if ("codeRegisterStatisticSummary".equals(flag)) {
            //人员考勤状态统计汇总
            List<RegisterStatisticSummaryBean> list = (List<RegisterStatisticSummaryBean>) result;
            // An empty summary leaves the previous counts on screen.
            if (ObjectUtils.isEmpty(list)) {
                return;
            }
            //只显示第二条数据
            if (list.size() >= 2) {
                // A reply with only one row changes nothing. Each count falls back to "0" when its
                // string is null or empty.
                tvPeo0.setText(StringUtils.isEmpty(list.get(1).getOrgEmpCount()) ? "0" : list.get(1).getOrgEmpCount());
                tvPeo1.setText(StringUtils.isEmpty(list.get(1).getNoRegisterEmpCount()) ? "0" : list.get(1).getNoRegisterEmpCount());
                tvPeo2.setText(StringUtils.isEmpty(list.get(1).getFullRegCount()) ? "0" : list.get(1).getFullRegCount());
                tvPeo3.setText(StringUtils.isEmpty(list.get(1).getNoRegisterCount()) ? "0" : list.get(1).getNoRegisterCount());

                tvAbsenteeism.setText(StringUtils.isEmpty(list.get(1).getAbsentCount()) ? "0" : list.get(1).getAbsentCount());
                tvLeave.setText(StringUtils.isEmpty(list.get(1).getLeaveCount()) ? "0" : list.get(1).getLeaveCount());
                tvRest.setText(StringUtils.isEmpty(list.get(1).getRestCount()) ? "0" : list.get(1).getRestCount());
                tvOvertime.setText(StringUtils.isEmpty(list.get(1).getOvertimeCount()) ? "0" : list.get(1).getOvertimeCount());
            }
        } else if ("codeRegisterMonthList".equals(flag)) {
            //未注册人员情况列表
            List list = (List) result;
            adapter.setNewData(list);
        } else if ("codeRegisterStatusStatisticList".equals(flag)) {
            //各个状态统计信息列表
            List<RegisterStatusStatisticListBean> list = (List<RegisterStatusStatisticListBean>) result;
            // With no rows, dialogIndex's dialog stays unopened and keeps an empty cache, so the
            // next tap on that card fetches again.
            if (ObjectUtils.isEmpty(list)) {
                ToastUtils.show("未查询到数据");
                return;
            }
            // The response is routed by dialogIndex, so it fills the dialog of the card that sent
            // the latest request, even when a card with cached rows was opened meanwhile.
            if (dialogIndex == 0) {
                //旷工
                dialogAbsenteeism.setList(list);
                dialogAbsenteeism.show();
            } else if (dialogIndex == 1) {
                //请假
                dialogLeave.setList(list);
                dialogLeave.show();
            } else if (dialogIndex == 2) {
                //休息
                dialogRest.setList(list);
                dialogRest.show();
            } else if (dialogIndex == 3) {
                //加班
                dialogOvertime.setList(list);
                dialogOvertime.show();
            }
        }
    }

    @Override
    public void showError(String errorMsg, String flag) {

    }
}
