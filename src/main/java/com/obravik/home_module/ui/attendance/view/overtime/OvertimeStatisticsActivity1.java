/*
 * Shows overtime statistics for an organisation: a row of summary counters and a scrollable
 * per-employee table, for a chosen day, week or month. Every refresh sends two requests through
 * the presenter, a summary and a list, both built from the same shared state: tabTag picks which
 * date view supplies the dates, orgId adds an organisation filter and, for the list only, the
 * search box adds keywords. Replies come back through showResult and are told apart by their
 * request tag. A list reply rebuilds the column set and rows and then replaces the whole table.
 * Tapping a name cell opens the calendar detail for that employee, and the organisation picker
 * loads its options on first use.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import toast.ToastUtils;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.column.ColumnInfo;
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
import com.obravik.home_module.R2;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.FormsInfo;
import com.obravik.network_library.model.OvertimeStatListBean;
import com.obravik.network_library.model.OvertimeStatSummaryBean;
import com.obravik.network_library.model.ProjectOrgListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the View side of the attendance contract; AttendancePresenter is created in
 * initPresenter, and every request below goes out through mPresenter.
 */
public class OvertimeStatisticsActivity1 extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    @BindView(R2.id.ll_table)
    LinearLayout linTable;
    @BindView(R2.id.customDay)
    CustomDaysView customDay;
    @BindView(R2.id.customWeek)
    CustomWeekView customWeek;
    @BindView(R2.id.customMonth)
    CustomMonthsView customMonth;

    @BindView(R2.id.text0)
    TextView text0;
    @BindView(R2.id.text1)
    TextView text1;
    @BindView(R2.id.text2)
    TextView text2;
    @BindView(R2.id.tab_lin)
    LinearLayout tabLin;
    @BindView(R2.id.et_input)
    EditText etInput;
    @BindView(R2.id.lin_close)
    LinearLayout linClose;

    @BindView(R2.id.tv_approve_count)
    TextView tvApproveCount;
    @BindView(R2.id.tv_untreated_count)
    TextView tvUntreatedCount;
    @BindView(R2.id.tv_peoples)
    TextView tvPeoples;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_times)
    TextView tvTimes;

    @BindView(R2.id.tv_org)
    TextView tvOrg;

    /**
     * Single-choice organisation picker; it has no options until the first organisation list reply
     * fills it, with an added "全部" entry at position 0.
     */
    public MySelectDialog<ProjectOrgListBean> dialogOrg;
    /**
     * Organisation passed in by the caller, read once in initEventAndData for the starting filter
     * and label.
     */
    private ProjectOrgListBean orgBean;

    /**
     * Organisation filter shared by both requests; "" means no filter, and "" is also the id of
     * the added "全部" entry, so picking that entry clears the filter.
     */
    private String orgId;

    /**
     * Rebuilt from scratch on every list reply; the previous instance is removed from linTable
     * first.
     */
    private SmartTable<FormsInfo> table;
    /**
     * Rows and columns are filled by onTable0 or onTable1 and read by createTable, so one of those
     * must run before createTable; both lists are cleared and refilled on each reply.
     */
    private List<FormsInfo> testData = new ArrayList<>();
    private List<Column> columns = new ArrayList<>();
    /**
     * Last list reply; row clicks index into it, which lines up because each bean becomes exactly
     * one row, in the same order.
     */
    private List<OvertimeStatListBean> tableList;

    /**
     * Launch option from the intent extras; -1 when absent, and 1 opens the screen on the month
     * tab.
     */
    private int tag = -1;
    /**
     * Read by both request builders to choose dateType and which view supplies the dates, so it
     * must be updated before they are called.
     */
    private int tabTag = 0;//0是日，1是周，2是月

    @Override
    protected IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_overtime_statistics1;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Reads the launch extras, sets every date view to start one month back, wires each view so a
     * date pick reloads both summary and list, and opens on the day tab unless tag is 1. No
     * request is sent from here.
     */
    @Override
    public void initEventAndData() {
        if (getIntent() != null) {
            orgBean = (ProjectOrgListBean) getIntent().getSerializableExtra("orgBean");
            // A missing bean or id leaves orgId as "", so requests carry no organisation filter
            // until one is picked.
            orgId = orgBean == null || orgBean.getId() == null ? "" : orgBean.getId();
            tag = getIntent().getExtras().getInt("tag", -1);
        }
        tvOrg.setText(orgBean == null || orgBean.getOrgName() == null ? "" : orgBean.getOrgName());

        //日历缺省时间
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls the year back when needed, so in January this gives December of the
        // previous year.
        calendar.add(Calendar.MONTH, -1);
        // Formats one month back as yyyy-MM and appends -01, giving the first day of the previous
        // month for the day and week views.
        String defaultStartTime = TimeUtils.date2String(calendar.getTime(), new SimpleDateFormat("yyyy-MM")) + "-01";

        customDay.setActivity(this);
        customDay.setStartDate(defaultStartTime);
        // Each of the three views reloads both summary and list on a pick, using the dates of
        // whichever tab is current.
        customDay.setOnDayClickListener(new CustomDaysView.OnDayClickListener() {
            @Override
            public void onClick(String date) {
                overtimeStatSummary();
                overtimeStatList();
            }
        });

        customWeek.setDefaultStartTime(defaultStartTime);
        customWeek.setOnWeekClickListener(new CustomWeekView.OnWeekClickListener() {
            @Override
            public void onClick(String startTime, String endTime) {
                overtimeStatSummary();
                overtimeStatList();
            }
        });

        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.MONTH, -1);
        // The month view takes the same month without a day part.
        String defaultStartTime1 = TimeUtils.date2String(calendar1.getTime(), new SimpleDateFormat("yyyy-MM"));

        customMonth.setActivity(this);
        customMonth.setStartDate(defaultStartTime1);
        customMonth.setOnMonthClickListener(new CustomMonthsView.OnMonthClickListener() {
            @Override
            public void onClick(String date) {
                overtimeStatSummary();
                overtimeStatList();
            }
        });

        // The day tab is the default, matching tabTag 0.
        customDay.setVisibility(View.VISIBLE);
        customWeek.setVisibility(View.GONE);
        customMonth.setVisibility(View.GONE);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The close button shows only while the box holds text; clearing through
                // onCleanInput hides it again through this watcher.
                linClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }
        });

        initOrgDialog();

        // A launch with tag 1 switches to the month tab; only visibility, tabTag and tab styling
        // change here, with no request sent.
        if (tag == 1) {
            tabTag = 2;
            customDay.setVisibility(View.GONE);
            customWeek.setVisibility(View.GONE);
            customMonth.setVisibility(View.VISIBLE);

            text0.setBackground(getResources().getDrawable(R.drawable.report_left_rb_uncheck_bg));
            text0.setTextColor(getResources().getColor(R.color.base_color_5C6771));
            text1.setBackground(getResources().getDrawable(R.drawable.report_left_rb_uncheck_bg));
            text1.setTextColor(getResources().getColor(R.color.base_color_5C6771));
            text2.setBackground(getResources().getDrawable(R.drawable.report_left_rb_checked_bg));
            text2.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Loads the summary and list for the current tab, organisation and keyword.
     */
    @Override
    public void isStart() {
        overtimeStatSummary();
        overtimeStatList();
    }


    /**
     * Each branch sets tabTag and the visible date view before requesting, because the request
     * builders read tabTag and the list reply picks its layout from the day view's visibility; it
     * then restyles the three tabs so only the tapped one looks checked.
     */
    @OnClick({R2.id.text0, R2.id.text1, R2.id.text2})
    public void onViewClicked(View view) {
        // Taps inside the double-click window are dropped, so a quick second tap neither switches
        // tabs nor sends requests.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.text0) {
            tabTag = 0;
            customDay.setVisibility(View.VISIBLE);
            customWeek.setVisibility(View.GONE);
            customMonth.setVisibility(View.GONE);

            overtimeStatSummary();
            overtimeStatList();

            text0.setBackground(getResources().getDrawable(R.drawable.report_left_rb_checked_bg));
            text0.setTextColor(getResources().getColor(R.color.white));
            text1.setBackground(getResources().getDrawable(R.drawable.report_left_rb_uncheck_bg));
            text1.setTextColor(getResources().getColor(R.color.base_color_5C6771));
            text2.setBackground(getResources().getDrawable(R.drawable.report_left_rb_uncheck_bg));
            text2.setTextColor(getResources().getColor(R.color.base_color_5C6771));
        } else if (view.getId() == R.id.text1) {
            tabTag = 1;
            customDay.setVisibility(View.GONE);
            customWeek.setVisibility(View.VISIBLE);
            customMonth.setVisibility(View.GONE);

            overtimeStatSummary();
            overtimeStatList();

            text0.setBackground(getResources().getDrawable(R.drawable.report_left_rb_uncheck_bg));
            text0.setTextColor(getResources().getColor(R.color.base_color_5C6771));
            text1.setBackground(getResources().getDrawable(R.drawable.report_left_rb_checked_bg));
            text1.setTextColor(getResources().getColor(R.color.white));
            text2.setBackground(getResources().getDrawable(R.drawable.report_left_rb_uncheck_bg));
            text2.setTextColor(getResources().getColor(R.color.base_color_5C6771));
        } else if (view.getId() == R.id.text2) {
            tabTag = 2;
            customDay.setVisibility(View.GONE);
            customWeek.setVisibility(View.GONE);
            customMonth.setVisibility(View.VISIBLE);

            overtimeStatSummary();
            overtimeStatList();

            text0.setBackground(getResources().getDrawable(R.drawable.report_left_rb_uncheck_bg));
            text0.setTextColor(getResources().getColor(R.color.base_color_5C6771));
            text1.setBackground(getResources().getDrawable(R.drawable.report_left_rb_uncheck_bg));
            text1.setTextColor(getResources().getColor(R.color.base_color_5C6771));
            text2.setBackground(getResources().getDrawable(R.drawable.report_left_rb_checked_bg));
            text2.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Reloads only the list, because the keyword is sent only with the list request and the
     * summary would not change.
     */
    @OnClick(R2.id.tv_search)
    void onSearch() {
        overtimeStatList();
    }

    @OnClick(R2.id.lin_close)
    void onCleanInput() {
        etInput.setText("");
    }


    /**
     * Picking an entry updates the label and orgId and reloads both summary and list; search and
     * multiple choice are turned off.
     */
    private void initOrgDialog() {
        dialogOrg = new MySelectDialog<>(this);
        dialogOrg.setSearchShow(false);
        dialogOrg.setMultipleChoice(false);
        dialogOrg.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                ProjectOrgListBean bean = (ProjectOrgListBean) list.get(position);
                tvOrg.setText(bean.getOrgName());
                orgId = bean.getId();

                overtimeStatSummary();
                overtimeStatList();
            }
        });
    }

    /**
     * Set when the user taps the organisation label, so that the organisation list reply opens the
     * picker once its data arrives.
     */
    private boolean autoShowOrg;

    @OnClick(R2.id.tv_org)
    void onOrg() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        autoShowOrg = true;
        // While the picker has no options yet, the list is fetched and the picker is opened from
        // showResult; later taps show it directly.
        if (dialogOrg == null || dialogOrg.getData() == null || dialogOrg.getData().size() == 0) {
            getProjectOrgList();//获取组织数据
        } else {
            dialogOrg.show();
        }
    }

    /**
     * Untagged replies are ignored; all handling is in the tagged overload.
     */
    @Override
    public void showResult(Object o) {

    }

    /**
     * Dispatches on the request tag; each handled tag returns early, and unknown tags are ignored.
     */
    @Override
    public void showResult(Object result, String requestTag) {
        if ("projectOrgList".equals(requestTag)) {
            // A null reply becomes an empty list, so the picker still gets the "全部" entry at index
            // 0 with an empty id.
            List<ProjectOrgListBean> projectOrgListBeans = (List<ProjectOrgListBean>) result;
            if (projectOrgListBeans == null) projectOrgListBeans = new ArrayList<>();
            ProjectOrgListBean bean = new ProjectOrgListBean();
            bean.setId("");
            bean.setOrgName("全部");
            projectOrgListBeans.add(0, bean);
            dialogOrg.setData(projectOrgListBeans);
            // Starts on "全部"; the loop below then moves the selection and label to the entry whose
            // id equals orgId, and the last match wins. With no organisation passed in, orgId is
            // "" and the "全部" entry itself matches.
            dialogOrg.setSelectPosition(0);//默认全部
            tvOrg.setText(projectOrgListBeans.get(0).getOrgName());

            for (int i = 0; i < projectOrgListBeans.size(); i++) {
                if (orgId.equals(projectOrgListBeans.get(i).getId())) {
                    dialogOrg.setSelectPosition(i);//选中传递过来的组织
                    tvOrg.setText(projectOrgListBeans.get(i).getOrgName());
                }
            }
            // Opens the picker only when the fetch came from a tap on the label.
            if (autoShowOrg) dialogOrg.show();
            return;
        }

        if ("codeOvertimeStatSummary".equals(requestTag)) {
            OvertimeStatSummaryBean overtimeStatSummaryBean = (OvertimeStatSummaryBean) result;
            // A null summary shows zeros: counts as "0" and the money and hour totals as "0.0".
            if (overtimeStatSummaryBean == null) {
                tvApproveCount.setText("0");
                tvUntreatedCount.setText("0");
                tvPeoples.setText("0");
                tvMoney.setText("0.0");
                tvTimes.setText("0.0");
            } else {
                // Each field falls back to the same zero text through StrUtil.getDefaultValue.
                tvApproveCount.setText(StrUtil.getDefaultValue(overtimeStatSummaryBean.getTodaySubmitOvertimeCount(), "0"));
                tvUntreatedCount.setText(StrUtil.getDefaultValue(overtimeStatSummaryBean.getNotApprovedOvertimeCount(), "0"));
                tvPeoples.setText(StrUtil.getDefaultValue(overtimeStatSummaryBean.getOvertimeCount(), "0"));
                tvMoney.setText(StrUtil.getDefaultValue(overtimeStatSummaryBean.getSpendSum(), "0.0"));
                tvTimes.setText(StrUtil.getDefaultValue(overtimeStatSummaryBean.getHoursSum(), "0.0"));
            }
            return;
        }

        if ("codeOvertimeStatList".equals(requestTag)) {
            tableList = (List<OvertimeStatListBean>) result;
            // The layout is chosen by which date view is visible now, not by tabTag: the day view
            // gives the 13-column layout, week and month give the 14-column one with average
            // hours.
            if (customDay.getVisibility() == View.VISIBLE) {
                onTable0(tableList);
            } else {
                onTable1(tableList);
            }
            // Must run after onTable0 or onTable1, since it reads the refilled columns and
            // testData.
            createTable();

            return;
        }
    }

    /**
     * Builds the day layout: a pinned name column, organisation and post, then five pairs of
     * quantity and cost. Each Column's second argument names the FormsInfo field it reads, so the
     * field names skip name1 and each setter below must match its column.
     */
    private void onTable0(List<OvertimeStatListBean> list) {
        columns.clear();
        testData.clear();
        Column<String> column0 = new Column<>("姓名Y$工号", "name0");
        // Fixed keeps the name column in place while the rest scrolls sideways; its header text is
        // also matched in the row click listener, so both must change together.
        column0.setFixed(true);
        columns.add(column0);

        Column<String> column2 = new Column<>("组织", "name2");
        columns.add(column2);

        Column<String> column3 = new Column<>("岗位", "name3");
        columns.add(column3);

        Column<String> column4 = new Column<>("代班(天)", "name4");
        columns.add(column4);

        Column<String> column5 = new Column<>("费用(元)", "name5");
        columns.add(column5);

        Column<String> column6 = new Column<>("临时工时(小时)", "name6");
        columns.add(column6);

        Column<String> column7 = new Column<>("费用(元)", "name7");
        columns.add(column7);

        Column<String> column8 = new Column<>("休息日(天)", "name8");
        columns.add(column8);

        Column<String> column9 = new Column<>("费用(元)", "name9");
        columns.add(column9);

        Column<String> column10 = new Column<>("法定假日(天)", "name10");
        columns.add(column10);

        Column<String> column11 = new Column<>("费用(元)", "name11");
        columns.add(column11);

        Column<String> column12 = new Column<>("代班（小时）", "name12");
        columns.add(column12);

        Column<String> column13 = new Column<>("费用(元)", "name13");
        columns.add(column13);

        // A null or empty reply leaves no rows, and only the header is drawn.
        if (!ObjectUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                OvertimeStatListBean listBean = list.get(i);
                FormsInfo info = new FormsInfo();

                // The cell holds the name and, on a second line, the work number in brackets when
                // there is one: name A and number 7 give "A\n(7)"; with no number only the name
                // and the line break remain.
                info.setName0(StrUtil.getDefaultValue(listBean.getEmployeeName()) + "\n" + (TextUtils.isEmpty(StrUtil.getDefaultValue(listBean.getWorkNo())) ? "" : "(" + StrUtil.getDefaultValue(listBean.getWorkNo()) + ")"));

                info.setName2(StrUtil.getDefaultValue(listBean.getOrgName()));
                info.setName3(StrUtil.getDefaultValue(listBean.getEmpWorkName()));
                info.setName4(StrUtil.getDefaultValue(listBean.getActingDays()));
                info.setName5(StrUtil.getDefaultValue(listBean.getActingSpend()));
                info.setName6(StrUtil.getDefaultValue(listBean.getExtendHours()));
                info.setName7(StrUtil.getDefaultValue(listBean.getExtendSpend()));
                info.setName8(StrUtil.getDefaultValue(listBean.getWeekendDays()));
                info.setName9(StrUtil.getDefaultValue(listBean.getWeekendSpend()));
                info.setName10(StrUtil.getDefaultValue(listBean.getHolidayDays()));
                info.setName11(StrUtil.getDefaultValue(listBean.getHolidaySpend()));
                info.setName12(StrUtil.getDefaultValue(listBean.getActingTimeHours()));
                info.setName13(StrUtil.getDefaultValue(listBean.getActingTimeSpend()));
                testData.add(info);
            }
        }
    }

    /**
     * Week and month layout: the same as onTable0 but with an average overtime hours column at
     * name4, which shifts every later value one field on, up to name14. Most cells use
     * StringUtils.isEmpty to turn null or empty into "", while the last two use
     * StrUtil.getDefaultValue as onTable0 does.
     */
    private void onTable1(List<OvertimeStatListBean> list) {
        columns.clear();
        testData.clear();
        Column<String> column0 = new Column<>("姓名Y$工号", "name0");
        column0.setFixed(true);
        columns.add(column0);

        Column<String> column2 = new Column<>("组织", "name2");
        columns.add(column2);

        Column<String> column3 = new Column<>("岗位", "name3");
        columns.add(column3);

        Column<String> column4 = new Column<>("平均加班时长(小时)", "name4");
        columns.add(column4);

        Column<String> column5 = new Column<>("代班(天)", "name5");
        columns.add(column5);

        Column<String> column6 = new Column<>("费用(元)", "name6");
        columns.add(column6);

        Column<String> column7 = new Column<>("临时工时(小时)", "name7");
        columns.add(column7);

        Column<String> column8 = new Column<>("费用(元)", "name8");
        columns.add(column8);

        Column<String> column9 = new Column<>("休息日(天)", "name9");
        columns.add(column9);

        Column<String> column10 = new Column<>("费用(元)", "name10");
        columns.add(column10);

        Column<String> column11 = new Column<>("法定假日(天)", "name11");
        columns.add(column11);

        Column<String> column12 = new Column<>("费用(元)", "name12");
        columns.add(column12);

        Column<String> column13 = new Column<>("代班（小时）", "name13");
        columns.add(column13);

        Column<String> column14 = new Column<>("费用(元)", "name14");
        columns.add(column14);

        if (!ObjectUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                OvertimeStatListBean listBean = list.get(i);
                FormsInfo info = new FormsInfo();

                info.setName0(StrUtil.getDefaultValue(listBean.getEmployeeName()) + "\n" + (TextUtils.isEmpty(StrUtil.getDefaultValue(listBean.getWorkNo())) ? "" : "(" + StrUtil.getDefaultValue(listBean.getWorkNo()) + ")"));

                info.setName2(StringUtils.isEmpty(listBean.getOrgName()) ? "" : listBean.getOrgName());
                info.setName3(StringUtils.isEmpty(listBean.getEmpWorkName()) ? "" : listBean.getEmpWorkName());
                info.setName4(StringUtils.isEmpty(listBean.getAvgOvertimeHours()) ? "" : listBean.getAvgOvertimeHours());
                info.setName5(StringUtils.isEmpty(listBean.getActingDays()) ? "" : listBean.getActingDays());
                info.setName6(StringUtils.isEmpty(listBean.getActingSpend()) ? "" : listBean.getActingSpend());
                info.setName7(StringUtils.isEmpty(listBean.getExtendHours()) ? "" : listBean.getExtendHours());
                info.setName8(StringUtils.isEmpty(listBean.getExtendSpend()) ? "" : listBean.getExtendSpend());
                info.setName9(StringUtils.isEmpty(listBean.getWeekendDays()) ? "" : listBean.getWeekendDays());
                info.setName10(StringUtils.isEmpty(listBean.getWeekendSpend()) ? "" : listBean.getWeekendSpend());
                info.setName11(StringUtils.isEmpty(listBean.getHolidayDays()) ? "" : listBean.getHolidayDays());
                info.setName12(StringUtils.isEmpty(listBean.getHolidaySpend()) ? "" : listBean.getHolidaySpend());
                info.setName13(StrUtil.getDefaultValue(listBean.getActingTimeHours()));
                info.setName14(StrUtil.getDefaultValue(listBean.getActingTimeSpend()));
                testData.add(info);
            }
        }
    }

    /**
     * Replaces the table rather than updating it: removes every child of linTable, adds a new
     * SmartTable, sets the FontStyle defaults, then attaches data and config.
     */
    private void createTable() {
        linTable.removeView(table);
        linTable.removeAllViews();
        table = null;
        table = new SmartTable<>(this);
        linTable.addView(table);
        // These defaults are set through the FontStyle class rather than on this table, and come
        // before setTableData below.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 12f));
        FontStyle.setDefaultTextColor(getResources().getColor(R.color.base_color_333333));

        // Empty title; the title row is also hidden by the config below.
        TableData<FormsInfo> tableData = new TableData<>("", testData, columns);
        // Column header clicks do nothing beyond the double-click guard.
        table.setOnColumnClickListener((ColumnInfo columnInfo) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
        });

        tableData.setOnRowClickListener((column, value, col, row) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            //col是列的索引，row是行的索引
            String columnName = column.getColumnName();
            // Only the name column opens details; the check uses the same header text as column0
            // in onTable0 and onTable1.
            if (!columnName.equals("姓名Y$工号")) {
                return;
            }
            // row indexes tableList directly, matching testData one to one; a missing list or
            // employee id shows a toast instead of opening the detail.
            if (ObjectUtils.isEmpty(tableList) || StringUtils.isEmpty(tableList.get(row).getEmployeeId())) {
                ToastUtils.show("数据拉取失败");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("employeeId", tableList.get(row).getEmployeeId());
            readyGo(OvertimeCalendarDetailActivity.class, bundle);
        });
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

    /*
     * 获取项目组织
     * */
    public void getProjectOrgList() {
        // queryType "0" is sent as given; the tag passed here is the one showResult checks for the
        // picker reply.
        HttpParams params = new HttpParams(ApiUrls.PROJECT_ORG_LIST);
        params.put("queryType", "0");
        mPresenter.getProjectOrgList(params, "projectOrgList");
    }

    /*
     * 查询加班统计汇总
     * */
    private void overtimeStatSummary() {
        // Day sends dateType 3 with the day view's date, week sends dateType 4 with a start and
        // end from the week view, and month sends dateType 2 with the month view's date.
        HttpParams params = new HttpParams(ApiUrls.OVERTIME_STAT_SUMMARY);
        if (tabTag == 0) {
            params.put("dateType", 3);//日期类型：2月 3天 4自定义
            params.put("searchDate", customDay.getTime());
        } else if (tabTag == 1) {
            params.put("dateType", 4);//日期类型：2月 3天 4自定义
            params.put("startDate", customWeek.getStartTime());
            params.put("endDate", customWeek.getEndTime());
        } else if (tabTag == 2) {
            params.put("dateType", 2);//日期类型：2月 3天 4自定义
            params.put("searchDate", customMonth.getTime());
        }
        // The organisation filter goes as a one-element groupIdList and is left out entirely when
        // orgId is empty.
        if (!StringUtils.isEmpty(orgId)) {
            List<String> list = new ArrayList<>();
            list.add(orgId);
            params.put("groupIdList", list);
        }
        // No keyword is sent with the summary, which is why onSearch skips it.
        mPresenter.overtimeStatSummary(params);
    }

    /*
     * 查询加班统计列表
     * */
    private void overtimeStatList() {
        // Same date and organisation fields as overtimeStatSummary, plus the search text.
        HttpParams params = new HttpParams(ApiUrls.OVERTIME_STAT_LIST);
        if (tabTag == 0) {
            params.put("dateType", 3);//日期类型：2月 3天 4自定义
            params.put("searchDate", customDay.getTime());
        } else if (tabTag == 1) {
            params.put("dateType", 4);//日期类型：2月 3天 4自定义
            params.put("startDate", customWeek.getStartTime());
            params.put("endDate", customWeek.getEndTime());
        } else if (tabTag == 2) {
            params.put("dateType", 2);//日期类型：2月 3天 4自定义
            params.put("searchDate", customMonth.getTime());
        }
        if (!StringUtils.isEmpty(orgId)) {
            List<String> list = new ArrayList<>();
            list.add(orgId);
            params.put("groupIdList", list);
        }
        String keyWord = etInput.getText().toString();
        // keywords is always sent, as an empty string when the box is empty.
        params.put("keywords", keyWord);
        mPresenter.overtimeStatList(params);
    }


    /**
     * Failures are ignored, so the counters and table keep whatever was last shown.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showError(String errorMsg, String tag) {

    }

}
