/*
 * Shows overtime statistics for one day, week or month, optionally narrowed to one organization
 * and, for the table, a keyword. Three date pickers sit behind three tab buttons, and the tab sets
 * tabTag. overtimeStatSummary and overtimeStatList each build a request from tabTag, the visible
 * picker, orgId and the search box, then hand it to the presenter. The presenter answers through
 * showResult with a tag: summary numbers fill the header counters, and list data is turned into
 * columns and rows before createTable rebuilds the SmartTable. The organization dialog loads its
 * list only on the first tap, and picking an entry changes orgId and reloads both requests.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.CustomWeekView;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.FormsInfo;
import com.obravik.network_library.model.OvertimeStatListBean;
import com.obravik.network_library.model.OvertimeStatSummaryBean;
import com.obravik.network_library.model.ProjectOrgListBean;

import toast.ToastUtils;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *   fileName：OvertimeStatisticsActivity
 * @Description 加班统计
 */
@Route(path = "/home/overtimeStatisticsActivity")
public class OvertimeStatisticsActivity extends BaseMvpActivity<IAttendanceContract.Presenter>
        implements IAttendanceContract.View {

    /**
     * Views bound by findViewById in initEventAndData; the request builders read the pickers and
     * the search box, so they depend on that binding having run first.
     */
    CustomDaysView customDay;
    CustomWeekView customWeek;
    CustomMonthsView customMonth;
    TextView tvOrg;
    TextView text0;
    TextView text1;
    TextView text2;
    LinearLayout tabLin;
    TextView tvApproveCount;
    TextView tvUntreatedCount;
    TextView tvPeoples;
    TextView tvMoney;
    TextView tvTimes;
    EditText etInput;
    LinearLayout linClose;
    LinearLayout linTable;


    /***  表格 */
    private SmartTable<FormsInfo> table;
    /**
     * Row models shared by reference with the TableData made in createTable; onTable0/onTable1
     * clear and refill this list before every rebuild.
     */
    private List<FormsInfo> testData = new ArrayList<>();
    /**
     * Column definitions, shared the same way as testData and rebuilt in full on every list
     * result.
     */
    private List<Column> columns = new ArrayList<>();

    /***  选择组织机构 */
    public MySelectDialog<ProjectOrgListBean> dialogOrg;

    /**
     * Injected by ARouter in initEventAndData; a value of 1 opens the screen on the month tab
     * instead of the default day tab.
     */
    @Autowired(name = "showChildPosition")
    int showChildPosition = -1;
    /**
     * Set by onOrg and checked when the organization list arrives, so the dialog opens on load
     * only after the user has tapped the organization label.
     */
    private boolean autoShowOrg;
    /**
     * Organization filter sent as groupIdList; an empty string means no filter, which matches the
     * id of the "全部" entry added to the dialog list.
     */
    private String orgId;
    private int tabTag = 0; //0日 1周 2月 默认日
    /**
     * Raw list result, kept so a row click can look up the employee at the same index the table
     * row was built from.
     */
    private List<OvertimeStatListBean> tableList; //表格list
    /**
     * Organization passed in by the launching Intent under "orgBean"; it only seeds orgId and the
     * label text.
     */
    private ProjectOrgListBean orgBean;

    /**
     * 创建表格
     */
    private void createTable() {
        // The old table is dropped and a fresh SmartTable is added on every list result, so it
        // always binds to the just-refilled columns and testData.
        linTable.removeView(table);
        linTable.removeAllViews();
        table = null;
        table = new SmartTable<>(this);
        linTable.addView(table);

        // FontStyle defaults are static, so they are set before the TableData and config below are
        // applied to the new table.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 12));
        FontStyle.setDefaultTextColor(getResources().getColor(R.color.base_color_333333));
        final TableData<FormsInfo> tableData = new TableData<>("", testData, columns);
        // Column-header clicks only go through the double-click guard and otherwise do nothing.
        table.setOnColumnClickListener(column -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
        });
        tableData.setOnRowClickListener((TableData.OnRowClickListener<FormsInfo>) (column, info, col, row) -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            // Only clicks in the first column open the detail screen; this title must stay
            // identical to the first Column title in onTable0/onTable1.
            if (!column.getColumnName().equals("姓名Y$工号")) return;
            // The row index matches tableList because each row in testData was appended in the
            // same order from that list; an empty list or a missing employeeId shows a toast
            // instead.
            if (!ObjectUtils.isEmpty(tableList) && !StringUtils.isEmpty(tableList.get(row).getEmployeeId())) {
                Bundle bundle = new Bundle();
                bundle.putString("employeeId", tableList.get(row).getEmployeeId());
                // The detail screen receives only the employee id; period and organization are not
                // passed along.
                readyGo(OvertimeCalendarDetailActivity.class, bundle);
            } else {
                ToastUtils.show("数据拉取失败");
            }
        });

        // Hides the library's title, sequence rows and count row, keeps the header row fixed, and
        // pads header and cells by 30 vertically with a grey header background.
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setFixedCountRow(false);
        table.getConfig().setColumnTitleVerticalPadding(30);
        table.getConfig().setVerticalPadding(30);
        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(this, R.color.base_color_EEEEEE)));
        table.setTableData(tableData);

    }


    /**
     * Single-choice, no-search dialog; it starts empty and is filled by the "projectOrgList"
     * branch of showResult.
     */
    private void initOrgDialog() {
        dialogOrg = new MySelectDialog<>(this);
        dialogOrg.setSearchShow(false);
        dialogOrg.setMultipleChoice(false);//单选
        dialogOrg.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                // The data list holds ProjectOrgListBean items as set in showResult, so the cast
                // holds for any entry in it.
                ProjectOrgListBean chooseDeptBean = (ProjectOrgListBean) data.get(position);
                tvOrg.setText(chooseDeptBean.getOrgName());
                orgId = chooseDeptBean.getId();
                // A new organization changes both the header totals and the table, so both
                // requests are sent again.
                refreshStatSummary(OvertimeStatisticsActivity.this);
                refreshStatList(OvertimeStatisticsActivity.this);
            }
        });
    }


    /**
     * 天表格
     */
    private void onTable0(List<OvertimeStatListBean> list) {
        // Clearing first keeps rows and columns from a previous result from piling up, because
        // both lists are reused across results.
        columns.clear();
        testData.clear();

        // The second argument of each Column names the FormsInfo property it shows (name0, name1,
        // names1, name2 … name17), which matches the setters called per row below.
        Column column = new Column<>("姓名Y$工号", "name0");
        // Fixing the name column keeps it visible while the 19 columns are scrolled sideways.
        column.setFixed(true);
        columns.add(column);

        Column column1 = new Column<>("加班总费用Y$(元)", "name1");
        columns.add(column1);

        Column column2 = new Column<>("加班总时长(小时)", "names1");
        columns.add(column2);

        Column column3 = new Column<>("休息天数", "name2");
        columns.add(column3);

        Column column4 = new Column<>("加班总次数", "name3");
        columns.add(column4);

        Column column5 = new Column<>("临时顶岗Y$(小时)", "name4");
        columns.add(column5);

        Column column6 = new Column<>("费用Y$(元)", "name5");
        columns.add(column6);

        Column column7 = new Column<>("临时顶岗Y$(半天)", "name6");
        columns.add(column7);

        Column column8 = new Column<>("费用Y$(元)", "name7");
        columns.add(column8);

        Column column9 = new Column<>("临时顶岗Y$(按天)", "name8");
        columns.add(column9);

        Column column10 = new Column<>("费用Y$(元)", "name9");
        columns.add(column10);

        Column column11 = new Column<>("临时加班Y$(小时)", "name10");
        columns.add(column11);

        Column column12 = new Column<>("费用Y$(元)", "name11");
        columns.add(column12);

        Column column13 = new Column<>("休息日加班Y$(天)", "name12");
        columns.add(column13);

        Column column14 = new Column<>("费用Y$(元)", "name13");
        columns.add(column14);

        Column column15 = new Column<>("月结加班Y$(月)", "name14");
        columns.add(column15);

        Column column16 = new Column<>("费用Y$(元)", "name15");
        columns.add(column16);

        Column column17 = new Column<>("节假日加班Y$(天)", "name16");
        columns.add(column17);

        Column column18 = new Column<>("费用Y$(元)", "name17");
        columns.add(column18);


        // A null or empty list leaves only the column headers, giving an empty table.
        if (!ObjectUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                OvertimeStatListBean bean = list.get(i);
                FormsInfo formsInfo = new FormsInfo();

                // The name cell stacks name, bracketed work number and organization on separate
                // lines, e.g. name "Li", work number "07" and organization "Ops" give
                // "Li\n(07)\nOps"; parts that are empty are skipped along with their line break.
                StringBuilder name = new StringBuilder("");
                if (!TextUtils.isEmpty(bean.getEmployeeName())) {
                    name.append(bean.getEmployeeName());
                }
                if (!TextUtils.isEmpty(bean.getWorkNo())) {
                    name.append("\n");
                    name.append("(");
                    name.append(bean.getWorkNo());
                    name.append(")");
                }
                if (!TextUtils.isEmpty(bean.getOrgName())) {
                    name.append("\n");
                    name.append(bean.getOrgName());
                }
                // Rows flagged by isRestProcess get the suffix "变%" added to the name cell.
                if (bean.isRestProcess()) {
                    name.append("变%");
                }
                formsInfo.setName0(name.toString());
                // Each value goes through StrUtil.getDefaultValue before being stored, and setter
                // N matches column field nameN above.
                formsInfo.setName1(StrUtil.getDefaultValue(bean.getOvertimeTotalMoney()));
                formsInfo.setNames1(StrUtil.getDefaultValue(bean.getTotalHours()));
                formsInfo.setName2(StrUtil.getDefaultValue(bean.getRestDays()));
                formsInfo.setName3(StrUtil.getDefaultValue(bean.getOvertimeTotalTimes()));
                formsInfo.setName4(StrUtil.getDefaultValue(bean.getActingTimeHours()));
                formsInfo.setName5(StrUtil.getDefaultValue(bean.getActingTimeSpend()));
                formsInfo.setName6(StrUtil.getDefaultValue(bean.getHalfDay()));
                formsInfo.setName7(StrUtil.getDefaultValue(bean.getHalfDaySpend()));
                formsInfo.setName8(StrUtil.getDefaultValue(bean.getActingDays()));
                formsInfo.setName9(StrUtil.getDefaultValue(bean.getActingSpend()));
                formsInfo.setName10(StrUtil.getDefaultValue(bean.getExtendHours()));
                formsInfo.setName11(StrUtil.getDefaultValue(bean.getExtendSpend()));
                formsInfo.setName12(StrUtil.getDefaultValue(bean.getWeekendDays()));
                formsInfo.setName13(StrUtil.getDefaultValue(bean.getWeekendSpend()));
                formsInfo.setName14(StrUtil.getDefaultValue(bean.getOvertimeMonths()));
                formsInfo.setName15(StrUtil.getDefaultValue(bean.getMonthSalary()));
                formsInfo.setName16(StrUtil.getDefaultValue(bean.getHolidayDays()));
                formsInfo.setName17(StrUtil.getDefaultValue(bean.getHolidaySpend()));
                testData.add(formsInfo);
            }
        }
    }


    /**
     * 周/月表格
     */
    private void onTable1(List<OvertimeStatListBean> list) {
        // Builds the same 19 columns and the same row text as onTable0; showResult picks this
        // method whenever the day picker is hidden, which covers both the week and month tabs.
        columns.clear();
        testData.clear();

        Column column = new Column<>("姓名Y$工号", "name0");
        column.setFixed(true);
        columns.add(column);

        Column column1 = new Column<>("加班总费用Y$(元)", "name1");
        columns.add(column1);

        Column column2 = new Column<>("加班总时长(小时)", "names1");
        columns.add(column2);

        Column column3 = new Column<>("休息天数", "name2");
        columns.add(column3);

        Column column4 = new Column<>("加班总次数", "name3");
        columns.add(column4);

        Column column5 = new Column<>("临时顶岗Y$(小时)", "name4");
        columns.add(column5);

        Column column6 = new Column<>("费用Y$(元)", "name5");
        columns.add(column6);

        Column column7 = new Column<>("临时顶岗Y$(半天)", "name6");
        columns.add(column7);

        Column column8 = new Column<>("费用Y$(元)", "name7");
        columns.add(column8);

        Column column9 = new Column<>("临时顶岗Y$(按天)", "name8");
        columns.add(column9);

        Column column10 = new Column<>("费用Y$(元)", "name9");
        columns.add(column10);

        Column column11 = new Column<>("临时加班Y$(小时)", "name10");
        columns.add(column11);

        Column column12 = new Column<>("费用Y$(元)", "name11");
        columns.add(column12);

        Column column13 = new Column<>("休息日加班Y$(天)", "name12");
        columns.add(column13);

        Column column14 = new Column<>("费用Y$(元)", "name13");
        columns.add(column14);

        Column column15 = new Column<>("月结加班Y$(月)", "name14");
        columns.add(column15);

        Column column16 = new Column<>("费用Y$(元)", "name15");
        columns.add(column16);

        Column column17 = new Column<>("节假日加班Y$(天)", "name16");
        columns.add(column17);

        Column column18 = new Column<>("费用Y$(元)", "name17");
        columns.add(column18);

        // As in onTable0, a null or empty list yields headers only.
        if (!ObjectUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                OvertimeStatListBean bean = list.get(i);
                FormsInfo formsInfo = new FormsInfo();

                StringBuilder name = new StringBuilder("");
                if (!TextUtils.isEmpty(bean.getEmployeeName())) {
                    name.append(bean.getEmployeeName());
                }
                if (!TextUtils.isEmpty(bean.getWorkNo())) {
                    name.append("\n");
                    name.append("(");
                    name.append(bean.getWorkNo());
                    name.append(")");
                }
                if (!TextUtils.isEmpty(bean.getOrgName())) {
                    name.append("\n");
                    name.append(bean.getOrgName());
                }
                // Same "变%" suffix rule as the day table.
                if (bean.isRestProcess()) {
                    name.append("变%");
                }
                // Row field order must stay in step with the column list above for values to land
                // under the right headers.
                formsInfo.setName0(name.toString());
                formsInfo.setName1(StrUtil.getDefaultValue(bean.getOvertimeTotalMoney()));
                formsInfo.setNames1(StrUtil.getDefaultValue(bean.getTotalHours()));
                formsInfo.setName2(StrUtil.getDefaultValue(bean.getRestDays()));
                formsInfo.setName3(StrUtil.getDefaultValue(bean.getOvertimeTotalTimes()));
                formsInfo.setName4(StrUtil.getDefaultValue(bean.getActingTimeHours()));
                formsInfo.setName5(StrUtil.getDefaultValue(bean.getActingTimeSpend()));
                formsInfo.setName6(StrUtil.getDefaultValue(bean.getHalfDay()));
                formsInfo.setName7(StrUtil.getDefaultValue(bean.getHalfDaySpend()));
                formsInfo.setName8(StrUtil.getDefaultValue(bean.getActingDays()));
                formsInfo.setName9(StrUtil.getDefaultValue(bean.getActingSpend()));
                formsInfo.setName10(StrUtil.getDefaultValue(bean.getExtendHours()));
                formsInfo.setName11(StrUtil.getDefaultValue(bean.getExtendSpend()));
                formsInfo.setName12(StrUtil.getDefaultValue(bean.getWeekendDays()));
                formsInfo.setName13(StrUtil.getDefaultValue(bean.getWeekendSpend()));
                formsInfo.setName14(StrUtil.getDefaultValue(bean.getOvertimeMonths()));
                formsInfo.setName15(StrUtil.getDefaultValue(bean.getMonthSalary()));
                formsInfo.setName16(StrUtil.getDefaultValue(bean.getHolidayDays()));
                formsInfo.setName17(StrUtil.getDefaultValue(bean.getHolidaySpend()));
                testData.add(formsInfo);
            }
        }
    }


    /**
     * 统计列表
     */
    private void overtimeStatList() {
        // The period fields depend on tabTag: day sends dateType 3 with searchDate, week sends
        // dateType 4 with startDate and endDate, and month sends dateType 2 with searchDate. A
        // tabTag outside 0–2 would send no period at all.
        HttpParams params = new HttpParams(URLs.OVERTIME_STAT_LIST);

        if (tabTag == 0) { //日
            params.put("dateType", 3);
            params.put( "searchDate", customDay.getTime());

        } else if (tabTag == 1) { //周
            params.put("dateType", 4);
            params.put("startDate", customWeek.getStartTime());
            params.put("endDate",  customWeek.getEndTime());
        } else if (tabTag == 2) { //月
            params.put("dateType", 2);
            params.put( "searchDate", customMonth.getTime());
        }
        // The organization filter is sent as a one-element list, and only when orgId is non-empty,
        // so the "全部" choice leaves it out entirely.
        if (!StringUtils.isEmpty(orgId)) {
            List<String> list = new ArrayList<>();
            list.add(orgId);
            params.put( "groupIdList", list);
        }
        // The search text is always sent, even when empty, and only this list request carries it.
        params.put("keywords", etInput.getText().toString());
        mPresenter.overtimeStatList(params);
    }

    /**
     * 获取顶部统计
     */
    private void overtimeStatSummary() {
        // Uses the same period and organization rules as overtimeStatList but sends no keywords,
        // so the header totals do not change with the search text.
        HttpParams params = new HttpParams(URLs.OVERTIME_STAT_SUMMARY);
        if (tabTag == 0) { //日
            params.put("dateType", 3);
            params.put( "searchDate", customDay.getTime());

        } else if (tabTag == 1) { //周
            params.put("dateType", 4);
            params.put("startDate", customWeek.getStartTime());
            params.put("endDate",  customWeek.getEndTime());

        } else if (tabTag == 2) { //月
            params.put("dateType", 2);
            params.put( "searchDate", customMonth.getTime());
        }
        if (!StringUtils.isEmpty(orgId)) {
            List<String> list = new ArrayList<>();
            list.add(orgId);
            params.put( "groupIdList", list);
        }
        mPresenter.overtimeStatSummary(params);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_overtime_statistics;
    }

    @Override
    public void initEventAndData() {
        // Injection has to come before the showChildPosition check at the end of this method, or
        // that field keeps its default of -1.
        ARouter.getInstance().inject(this);
        customDay = findViewById(R.id.custom_day);
        customWeek = findViewById(R.id.custom_week);
        customMonth = findViewById(R.id.custom_month);
        tvOrg = findViewById(R.id.tv_org);
        text0 = findViewById(R.id.text0);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        tabLin = findViewById(R.id.tab_lin);
        tvApproveCount = findViewById(R.id.tv_approve_count);
        tvUntreatedCount = findViewById(R.id.tv_untreated_count);
        tvPeoples = findViewById(R.id.tv_peoples);
        tvMoney = findViewById(R.id.tv_money);
        tvTimes = findViewById(R.id.tv_times);
        etInput = findViewById(R.id.et_input);
        linClose = findViewById(R.id.lin_close);
        linTable = findViewById(R.id.lin_table);

        tvOrg.setOnClickListener(view -> onOrg());
        linClose.setOnClickListener(view -> onCleanInput());
        findViewById(R.id.tv_search).setOnClickListener(view -> onSearch());

        text0.setOnClickListener(this::onViewClicked);
        text1.setOnClickListener(this::onViewClicked);
        text2.setOnClickListener(this::onViewClicked);

        // orgId falls back to "" when the extra or its id is missing, which then selects the "全部"
        // entry once the organization list loads.
        Intent intent = getIntent();
        if (intent != null) {
            orgBean = (ProjectOrgListBean) getIntent().getSerializableExtra("orgBean");
            orgId = orgBean == null || orgBean.getId() == null ? "" : orgBean.getId();
        }
        tvOrg.setText(orgBean == null || orgBean.getOrgName() == null ? "" : orgBean.getOrgName());

        // date0 is the first day of the previous month: the month is stepped back one, formatted
        // as yyyy-MM, and "-01" is appended. The day and week pickers both get it as their start.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String date0 = TimeUtils.date2String(calendar.getTime(), sdf) + "-01";

        customDay.setActivity(this);
        customDay.setStartDate(date0);
        // Picking a day or week re-sends both requests, which read the picker's new value.
        customDay.setOnDayClickListener(date -> {
            refreshStatSummary(OvertimeStatisticsActivity.this);
            refreshStatList(OvertimeStatisticsActivity.this);
        });

        customWeek.setDefaultStartTime(date0);
        customWeek.setOnWeekClickListener((startDate, endDate) -> {
            refreshStatSummary(OvertimeStatisticsActivity.this);
            refreshStatList(OvertimeStatisticsActivity.this);

        });

        // The month picker gets the previous month as plain yyyy-MM, with no day part.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM");
        String date = TimeUtils.date2String(month.getTime(), sdf0);
        customMonth.setActivity(this);
        customMonth.setStartDate(date);
        customMonth.setOnMonthClickListener(date1 -> {
            refreshStatSummary(OvertimeStatisticsActivity.this);
            refreshStatList(OvertimeStatisticsActivity.this);
        });

        // The day picker is shown by default, which matches tabTag 0.
        customDay.setVisibility(View.VISIBLE);
        customWeek.setVisibility(View.GONE);
        customMonth.setVisibility(View.GONE);

        // Only the clear button's visibility follows the text; typing does not send a request,
        // only the search button does.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();
                linClose.setVisibility(input.equals("") ? View.GONE : View.VISIBLE);
            }
        });

        initOrgDialog();

        // The month tab is selected here without a request; the first load in isStart then reads
        // tabTag 2.
        if (showChildPosition == 1) {
            tabTag = 2;
            customDay.setVisibility(View.GONE);
            customWeek.setVisibility(View.GONE);
            customMonth.setVisibility(View.VISIBLE);
            text0.setBackground(getResources().getDrawable(R.drawable.common_bg_white_stroke_dadada_1_left_radius_10));
            text0.setTextColor(getResources().getColor(R.color.base_color_5C6771));
            text1.setBackground(getResources().getDrawable(R.drawable.common_bg_white_stroke_dadada_1_left_radius_10));
            text1.setTextColor(getResources().getColor(R.color.base_color_5C6771));
            text2.setBackground(getResources().getDrawable(R.drawable.common_bg_75d126_stroke_dadada_1_left_radius_10));
            text2.setTextColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * 组织机构
     */
    public void getProjectOrgList() {
        // The "projectOrgList" tag sends the result to the dialog branch of showResult.
        HttpParams params = new HttpParams(URLs.GET_PROJECT_ORG_LIST);
        params.put("queryType", "0");
        mPresenter.getProjectOrgList(params, "projectOrgList");
    }


    /**
     * Results are handled in the tagged showResult overload; this untagged one ignores them.
     */
    @Override
    public void showResult(Object result) {

    }

    /**
     * Errors are ignored here and in the tagged overload, so a failed request leaves the previous
     * figures and table in place.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void isStart() {
        // First load: both requests are sent using the tab, date and organization set in
        // initEventAndData.
        overtimeStatSummary();
        overtimeStatList();
    }


    ///交互
    public void onCleanInput() {
        // Clearing the text hides the clear button through the TextWatcher but does not re-run the
        // search.
        etInput.setText("");
    }

    public void onOrg() {
        // A dialog that already has entries opens at once. Otherwise the list is fetched, and
        // autoShowOrg makes showResult open the dialog when it arrives.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        autoShowOrg = true;
        if (dialogOrg != null && dialogOrg.getData() != null && dialogOrg.getData().size() != 0) {
            dialogOrg.show();
        } else {
            getProjectOrgList();
        }
    }

    public void onSearch() {
        // Only the table is reloaded, since the summary request does not use the keywords.
        overtimeStatList();
    }


    public void onViewClicked(View view) {
        // tabTag is set before both requests in each branch because the request builders read it;
        // tapping the tab that is already active still reloads.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (view.getId() == R.id.text0) { //天
            tabTag = 0;
            customDay.setVisibility(View.VISIBLE);
            customWeek.setVisibility(View.GONE);
            customMonth.setVisibility(View.GONE);
            overtimeStatSummary();
            overtimeStatList();

            // The selected tab gets the green background with white text, and the other two get
            // the white background with grey text.
            text0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.common_bg_75d126_stroke_dadada_1_left_radius_10));
            text0.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            text1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.common_bg_white_stroke_dadada_1_left_radius_10));
            text1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.base_color_5C6771));
            text2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.common_bg_white_stroke_dadada_1_left_radius_10));
            text2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.base_color_5C6771));

        } else if (view.getId() == R.id.text1) { //周
            tabTag = 1;
            customDay.setVisibility(View.GONE);
            customWeek.setVisibility(View.VISIBLE);
            customMonth.setVisibility(View.GONE);
            overtimeStatSummary();
            overtimeStatList();

            text0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.common_bg_white_stroke_dadada_1_left_radius_10));
            text0.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.base_color_5C6771));
            text1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.common_bg_75d126_stroke_dadada_1_left_radius_10));
            text1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            text2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.common_bg_white_stroke_dadada_1_left_radius_10));
            text2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.base_color_5C6771));

        } else if (view.getId() == R.id.text2) { //月
            tabTag = 2;
            customDay.setVisibility(View.GONE);
            customWeek.setVisibility(View.GONE);
            customMonth.setVisibility(View.VISIBLE);
            overtimeStatSummary();
            overtimeStatList();

            text0.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.common_bg_white_stroke_dadada_1_left_radius_10));
            text0.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.base_color_5C6771));
            text1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.common_bg_white_stroke_dadada_1_left_radius_10));
            text1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.base_color_5C6771));
            text2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.common_bg_75d126_stroke_dadada_1_left_radius_10));
            text2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

        }
    }


    @Override
    public void showResult(Object result, String tag) {
        // Prepends a "全部" entry with an empty id, so choosing it clears the organization filter. A
        // null result still gives a one-entry list.
        if (TextUtils.equals("projectOrgList", tag)) {
            List<ProjectOrgListBean> orgList = (List<ProjectOrgListBean>) result;
            if (orgList == null) {
                orgList = new ArrayList<>();
            }
            ProjectOrgListBean allNull = new ProjectOrgListBean();
            allNull.setId("");
            allNull.setOrgName("全部");
            orgList.add(0, allNull);

            dialogOrg.setData(orgList);
            // Entry 0 is selected first, then any entry whose id equals orgId overrides it. With
            // orgId "" that is entry 0 itself, so the label reads "全部".
            dialogOrg.setSelectPosition(0);
            tvOrg.setText(orgList.get(0).getOrgName());
            for (int i = 0; i < orgList.size(); i++) {
                if (orgId.equals(orgList.get(i).getId())) {
                    dialogOrg.setSelectPosition(i);
                    tvOrg.setText(orgList.get(i).getOrgName());
                }
            }
            if (autoShowOrg) {
                dialogOrg.show();
            }

        } else if ("codeOvertimeStatSummary".equals(tag)) {   //顶部统计
            // A null summary resets all five header counters, with counts showing "0" and money
            // and hours showing "0.0".
            OvertimeStatSummaryBean result0 = (OvertimeStatSummaryBean) result;
            if (result0 == null) {
                tvApproveCount.setText("0");
                tvUntreatedCount.setText("0");
                tvPeoples.setText("0");
                tvMoney.setText("0.0");
                tvTimes.setText("0.0");
                return;
            }
            // Each field falls back to "0" or "0.0" through StrUtil.getDefaultValue, matching the
            // null-summary defaults above.
            tvApproveCount.setText(StrUtil.getDefaultValue(result0.getTodaySubmitOvertimeCount(), "0"));
            tvUntreatedCount.setText(StrUtil.getDefaultValue(result0.getNotApprovedOvertimeCount(), "0"));
            tvPeoples.setText(StrUtil.getDefaultValue(result0.getOvertimeCount(), "0"));
            tvMoney.setText(StrUtil.getDefaultValue(result0.getSpendSum(), "0.0"));
            tvTimes.setText(StrUtil.getDefaultValue(result0.getHoursSum(), "0.0"));

        } else if ("codeOvertimeStatList".equals(tag)) {
            // The builder is chosen by the day picker's visibility, not by tabTag; createTable
            // must run afterwards because it reads the lists the builder just filled.
            tableList = (List<OvertimeStatListBean>) result;
            if (customDay.getVisibility() == View.VISIBLE) {
                onTable0(tableList);
            } else {
                onTable1(tableList);
            }
            createTable();
        }
    }


    @Override
    public void showError(String errorMsg, String tag) {

    }

    /**
     * Changes the organization filter without refreshing anything; it only takes effect on the
     * next request.
     */
    public static void setOrgId(OvertimeStatisticsActivity that, String orgId) {
        that.orgId = orgId;
    }


    /**
     * 刷新统计列表
     */
    public static void refreshStatList(OvertimeStatisticsActivity activity) {
        // Static helper used by the picker and dialog callbacks to reload the table for the given
        // activity.
        activity.overtimeStatList();
    }

    /**
     * 刷新顶部统计
     */
    public static void refreshStatSummary(OvertimeStatisticsActivity activity) {
        // Static helper used by the same callbacks to reload the header totals.
        activity.overtimeStatSummary();
    }

}
