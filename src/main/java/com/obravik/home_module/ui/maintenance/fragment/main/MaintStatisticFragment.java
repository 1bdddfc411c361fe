/*
 * Shows maintenance statistics as a summary of counts and fees plus a per-vehicle table, filtered
 * by a day, week or month period, a vehicle group and a licence text. Filter widgets and the radio
 * tabs write the shared state (radioPosition, searchDate/startDate/endDate, vehGroupId), then call
 * getList and getUrl. Those methods serialise that state to JSON and send it through the
 * presenter. The presenter answers through showResult(result, tag), which fills the summary,
 * rebuilds the table, fills the group dialog or opens a repair-history dialog. Table row clicks
 * reuse rowsBeanList, so it must come from the same response that built the table rows.
 */
package com.obravik.home_module.ui.maintenance.fragment.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.column.ColumnInfo;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnClickListener;
import com.bin.david.form.utils.DensityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.CustomWeekView;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.dialog.CarRepairHistorysDialog;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.MaintCarRepairBean;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.FormsInfo;
import com.obravik.network_library.model.MaintStatistBean;
import com.obravik.network_library.model.MaintainCountBean;
import com.obravik.network_library.model.MaintainHistoryList;
import com.obravik.network_library.model.team.CarGroupBean;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

/**
 * Acts as the presenter's view, receiving results through showResult with a tag, and as the
 * listener for the day/week/month radio group.
 */
public class MaintStatisticFragment extends BaseFragment<IMaintenanceContract.Presenter> implements IMaintenanceContract.View, RadioGroup.OnCheckedChangeListener {

    // 统计
    RadioGroup rg_tab;
    /**
     * Summary values from the count response, in order: open, finished, untreated, repair labour
     * fee, maintenance labour fee, material fee, total fee and applied total fee; each shows "0"
     * when the value is missing.
     */
    TextView tvFms1, tvFms2, tvFms3, tvFms4, tvFms5, tvFms6, tvFms7, tvFms9;
    LinearLayout linTable;
    CustomDaysView customDayView;
    CustomWeekView customWeekView;
    CustomMonthsView customMonthView;
    EditText et_input;
    private MySelectDialog<CarGroupBean> dialogTeam; // 车队
    TextView text_project; // 车队
    /**
     * 0 = day, 1 = week, 2 = month; sent as dateType, and 1 is the only value that sends
     * startDate/endDate instead of searchDate.
     */
    private int radioPosition = 0;  // 日周月
    private String vehGroupId = "";  // 车队id
    /**
     * searchDate is yyyy-MM-dd in day mode and yyyy-MM in month mode; startDate/endDate are read
     * only in week mode.
     */
    private String startDate, endDate, searchDate;
    /**
     * Rows of the latest list response; table row i was built from element i, so the row click can
     * index this list directly.
     */
    List<MaintStatistBean.RowsBean> rowsBeanList;
    private SmartTable<FormsInfo> table;
    /**
     * Both lists are cleared and refilled on every list response and handed to TableData, so they
     * always mirror the last result.
     */
    private List<FormsInfo> testData = new ArrayList<>();
    private List<Column> columns = new ArrayList<>();

    /**
     * 绘制table
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceAsColor", "NotifyDataSetChanged"})
    private void createTable() {
        // Discards the previous table view and builds a new one, so the container only ever holds
        // the table for the latest data.
        linTable.removeView(table);
        linTable.removeAllViews();
        table = null;
        table = new SmartTable<FormsInfo>(getActivity());
        linTable.addView(table);

        // FontStyle defaults are static, so the 12sp size and colour also apply to any other
        // SmartTable created afterwards.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(getActivity(), 12));
        FontStyle.setDefaultTextColor(getResources().getColor(R.color.base_color_333333));

        final TableData<FormsInfo> tableData = new TableData<FormsInfo>("", testData, columns);

        // Column header clicks only pass through the double-click guard; they trigger nothing
        // else.
        table.setOnColumnClickListener(new OnColumnClickListener() {
            @Override
            public void onClick(ColumnInfo columnInfo) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
            }
        });

        // A row click asks for every repair record of that row's vehicle (page 1, limit 9999);
        // showResult shows repair records arriving under the tag "codeRepairList" in a dialog, or
        // a toast when there are none.
        tableData.setOnRowClickListener(new TableData.OnRowClickListener<FormsInfo>() {
            @Override
            public void onClick(Column column, FormsInfo value, int col, int row) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                MaintCarRepairBean maintCarRepairBean = new MaintCarRepairBean();
                maintCarRepairBean.setLimit("9999");
                maintCarRepairBean.setPage("1");
                // Valid only while rowsBeanList and testData stay index-aligned, which showResult
                // keeps by building both in one loop.
                maintCarRepairBean.setVehicleId(rowsBeanList.get(row).getVehicleId());
                maintCarRepairBean.setApprovalStatus("10");
                HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
                params.put("maintainParam", JSON.toJSONString(maintCarRepairBean));
                mPresenter.repairList(params);
            }
        });

        // Hides the title and row/column sequence numbers and pads header and cells by 30 on top
        // and bottom.
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setFixedCountRow(false);
        table.getConfig().setColumnTitleVerticalPadding(30);
        table.getConfig().setVerticalPadding(30);

        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(getActivity(), R.color.base_color_EEEEEE)));
        // Data is attached last so the table renders with the configuration above already applied.
        table.setTableData(tableData);
    }

    /**
     * Builds the fragment with an empty argument bundle; no arguments are read later (initData is
     * empty).
     */
    public static MaintStatisticFragment getInstance() {
        MaintStatisticFragment maintStatisticFragment = new MaintStatisticFragment();
        Bundle bundle = new Bundle();
        maintStatisticFragment.setArguments(bundle);
        return maintStatisticFragment;
    }

    /**
     * 获取列表数据
     */
    private void getList() {
        // Builds the list request from the shared filter state: page 1, up to 1000 rows, the
        // period, the group id, the licence text and approvalStatus "10". In week mode the JSON
        // carries dateType "1" with startDate and endDate; in other modes it carries searchDate.
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("dateType", radioPosition + "");
        paramsMap.put("projectId", Storage.getInstance().getProjectId());
        paramsMap.put("page", 1);
        paramsMap.put("limit", 1000);
        if (radioPosition == 1) {
            paramsMap.put("startDate", startDate);
            paramsMap.put("endDate", endDate);
        } else {
            paramsMap.put("searchDate", searchDate);
        }
        paramsMap.put("vehGroupId", vehGroupId);
        // et_input is bound in initView; the null check covers calls made before that.
        try {
            if (et_input != null) {
                paramsMap.put("license", et_input.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        paramsMap.put("approvalStatus", "10");
        params.put("maintainParam", new Gson().toJson(paramsMap));
        mPresenter.getVehMaintainList(params);
    }

    /**
     * 网络请求维保次数
     */
    private void getUrl() {
        // Builds the count request with the same period and group filter as getList. It has no
        // licence, paging or approvalStatus, so the summary does not follow the licence text box.
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("dateType", radioPosition + "");
        paramsMap.put("projectId", Storage.getInstance().getProjectId());
        paramsMap.put("vehGroupId", vehGroupId);
        if (radioPosition == 1) {
            paramsMap.put("startDate", startDate);
            paramsMap.put("endDate", endDate);
        } else {
            paramsMap.put("searchDate", searchDate);
        }
        params.put("maintainParam", new Gson().toJson(paramsMap));
        mPresenter.getMaintainCount(params);
    }

    /**
     * 日控件
     */
    @SuppressLint("SimpleDateFormat")
    private void initCustomDayView() {
        // Sets up the day, week and month pickers. The day and month pickers get a start bound
        // derived from the current month, and each picker's listener stores its period and then
        // refreshes both the table and the summary.
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH, -1);
        customDayView.setActivity(getActivity());
        int syscDay = -1;
        // Formatting today as yyyy-MM and parsing it back drops the day of month before the offset
        // of -1 is applied by TimeUtil.getMonthAgo1.
        String syscText = new SimpleDateFormat("yyyy-MM").format(new Date());
        Date date = TimeUtils.string2Date(syscText, new SimpleDateFormat("yyyy-MM"));
        // Appending "-01" turns the yyyy-MM result into the first day of that month, the format
        // the day picker expects.
        String dateStr = TimeUtil.getMonthAgo1(date, syscDay, new SimpleDateFormat("yyyy-MM")) + "-01";
        customDayView.setStartDate(dateStr);
        customDayView.setToastText("只能查询近2个月数据");
        // Day mode reads only searchDate, so the picked day replaces it and the week range is left
        // untouched.
        customDayView.setOnDayClickListener(dateStr1 -> {
            searchDate = dateStr1;
            getList();
            getUrl();
        });
        // Week mode reads startDate and endDate, so a picked week overwrites both before the
        // requests are built.
        customWeekView.setOnWeekClickListener((weekBegin, weekEnd) -> {
            startDate = weekBegin;
            endDate = weekEnd;
            getList();
            getUrl();
        });

        Calendar instance1 = Calendar.getInstance();
        instance1.add(Calendar.MONTH, -1);
        customMonthView.setActivity(getActivity());
        int syscDay1 = -1;
        String syscText1 = new SimpleDateFormat("yyyy-MM").format(new Date());
        Date date1 = TimeUtils.string2Date(syscText1, new SimpleDateFormat("yyyy-MM"));
        // The month picker takes the bare yyyy-MM value without a day suffix.
        String dateStr2 = TimeUtil.getMonthAgo1(date1, syscDay1, new SimpleDateFormat("yyyy-MM"));
        customMonthView.setStartDate(dateStr2);
        customMonthView.setToastText("只能查询近2个月数据");
        // The picked month goes into searchDate, which getList and getUrl send when radioPosition
        // is not 1.
        customMonthView.setOnMonthClickListener(dateStr2a -> {
            searchDate = dateStr2a;
            getList();
            getUrl();
        });
    }

    /**
     * 选择车队
     */
    private void initDialogType() {
        // Created once in doBusiness and later filled by the queryTeam result. A selection stores
        // the group id, shows its name in text_project and refreshes both requests.
        dialogTeam = new MySelectDialog<>(getActivity());
        dialogTeam.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                CarGroupBean carGroupBean = dialogTeam.getPositionInfo();
                // The "全部" entry added in showResult has an empty id, so choosing it sends an
                // empty vehGroupId.
                vehGroupId = carGroupBean.getVehGroupId();
                text_project.setText(carGroupBean.getVehGroupName());
                getList();
                getUrl();
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_maint_statistic;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        //统计
        rg_tab = findViewById(R.id.rg_tab);
        tvFms1 = findViewById(R.id.tv_fms1);
        tvFms2 = findViewById(R.id.tv_fms2);
        tvFms3 = findViewById(R.id.tv_fms3);
        tvFms4 = findViewById(R.id.tv_fms4);
        tvFms5 = findViewById(R.id.tv_fms5);
        tvFms6 = findViewById(R.id.tv_fms6);
        tvFms7 = findViewById(R.id.tv_fms7);
        tvFms9 = findViewById(R.id.tv_fms9);
        linTable = findViewById(R.id.lin_table);
        customDayView = findViewById(R.id.custom_day);
        customWeekView = findViewById(R.id.custom_week);
        customMonthView = findViewById(R.id.custom_month);
        et_input = findViewById(R.id.et_input);
        text_project = findViewById(R.id.text_project);
        findViewById(R.id.layout_project).setOnClickListener(v -> {
            // 选择车队
            onCarTeam();
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // 搜索
            onCarTeams();
        });
    }

    @Override
    public void doBusiness() {
        //车队
        initDialogType();

        // 统计
        rg_tab.setOnCheckedChangeListener(this);
        // Registers the picker listeners only; no request is sent here.
        initCustomDayView();
    }

    @Override
    public void isStart() {
        // 获取网络咨询
        // 维保统计
        HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        // Sends the initial count and list requests. searchDate is first reset to today as
        // yyyy-MM-dd. Unlike getUrl/getList, these requests omit vehGroupId and the licence text.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("dateType", radioPosition + "");
        paramsMap.put("projectId", Storage.getInstance().getProjectId());
        // Set before the if below so day and month requests carry a current date even on first
        // load.
        searchDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (radioPosition == 1) {
            paramsMap.put("startDate", startDate);
            paramsMap.put("endDate", endDate);
        } else {
            paramsMap.put("searchDate", searchDate);
        }
        params.put("maintainParam", new Gson().toJson(paramsMap));
        mPresenter.getMaintainCount(params);

        // 维保列表
        HttpParams params1 = new HttpParams(URLs.MAINTAIN_TRANSMIT);
        Map<String, Object> paramsMap1 = new HashMap<>();
        paramsMap1.put("dateType", radioPosition + "");
        paramsMap1.put("projectId", Storage.getInstance().getProjectId());
        paramsMap1.put("page", 1);
        paramsMap1.put("limit", 1000);
        if (radioPosition == 1) {
            paramsMap1.put("startDate", startDate);
            paramsMap1.put("endDate", endDate);
        } else {
            paramsMap1.put("searchDate", searchDate);
        }
        paramsMap1.put("approvalStatus", "10");
        params1.put("maintainParam", new Gson().toJson(paramsMap1));
        mPresenter.getVehMaintainList(params1);
    }

    @Override
    public void onWidgetClick(View v) {
    }

    @Override
    public void showResult(Object mActualData) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(getContext());
    }

    @Override
    public void showResult(Object result, String tag) {
        // Dispatches on the tag that identifies which request produced the result; unknown tags
        // are ignored.
        if (StringUtils.equals(tag, "getMaintainCount")) {
            // The type check guards the cast; a null or other result leaves the previous summary
            // on screen.
            if (!ObjectUtils.isEmpty(result) && result instanceof MaintainCountBean) {
                MaintainCountBean actualData = (MaintainCountBean) result;
                tvFms1.setText(StrUtil.getDefaultValue(actualData.getOpenNum(), "0"));
                tvFms2.setText(StrUtil.getDefaultValue(actualData.getFinishNum(), "0"));
                tvFms3.setText(StrUtil.getDefaultValue(actualData.getUntreatNum(), "0"));
                tvFms4.setText(StrUtil.getDefaultValue(actualData.getRepairHourFee(), "0"));
                tvFms5.setText(StrUtil.getDefaultValue(actualData.getMaintainHourFee(), "0"));
                tvFms6.setText(StrUtil.getDefaultValue(actualData.getMaintainMeterialFee(), "0"));
                tvFms7.setText(StrUtil.getDefaultValue(actualData.getToalFee(), "0"));
                tvFms9.setText(StrUtil.getDefaultValue(actualData.getApplyTotalFee(), "0"));
            }
        } else if (StringUtils.equals("queryTeam", tag)) {
            // The list always starts with a "全部" entry (empty id) ahead of the server's groups.
            List<CarGroupBean> baseSelectInfoList = new ArrayList<>();
            CarGroupBean carGroupBean = new CarGroupBean();
            carGroupBean.setVehGroupName("全部");
            carGroupBean.setVehGroupId("");
            baseSelectInfoList.add(carGroupBean);
            List<CarGroupBean> teamList = (List<CarGroupBean>) result;
            // With no groups the dialog is not shown at all, even though the "全部" entry exists.
            if (teamList == null || teamList.size() == 0) {
                ToastUtils.show("未查到车队信息!");
            } else {
                if (dialogTeam != null) {
                    baseSelectInfoList.addAll(teamList);
                    dialogTeam.setData(baseSelectInfoList);
                    // Preselects the entry whose name equals the current label. With an empty
                    // label nothing is preselected, and if several names match, the last one wins.
                    for (int i = 0; i < baseSelectInfoList.size(); i++) {
                        String showConnectSMSType = text_project.getText().toString().trim();
                        if (StringUtils.isEmpty(showConnectSMSType)) continue;
                        if (!StringUtils.isEmpty(baseSelectInfoList.get(i).getVehGroupName()) &&
                                baseSelectInfoList.get(i).getVehGroupName().equals(showConnectSMSType)) {
                            dialogTeam.setSelectPosition(i);
                        }
                    }
                    dialogTeam.show();
                }
            }
        } else if (StringUtils.equals("getVehMaintainList", tag)) {
            // Columns and rows are rebuilt on every response, so createTable always draws from the
            // latest data.
            MaintStatistBean maintStatistBean = (MaintStatistBean) result;
            rowsBeanList = maintStatistBean.getRows();
            columns.clear();
            testData.clear();
            // The second constructor argument names the FormsInfo field shown in that column. The
            // on-screen order is name1, name3, name7, name4, name5, name6.
            Column<String> column1 = new Column<>("设备编号Y$名称", "name1");
            // The first column stays fixed while the other columns scroll horizontally.
            column1.setFixed(true);
            columns.add(column1);
            Column<String> column3 = new Column<>("设备型号", "name3");
            columns.add(column3);
            Column<String> column7 = new Column<>("总费用", "name7");
            columns.add(column7);
            Column<String> column4 = new Column<>("次数", "name4");
            columns.add(column4);
            Column<String> column5 = new Column<>("工时费", "name5");
            columns.add(column5);
            Column<String> column6 = new Column<>("耗材费", "name6");
            columns.add(column6);
            // With no rows, the table is still recreated, showing the headers only.
            if (!ObjectUtils.isEmpty(rowsBeanList)) {
                for (int i = 0; i < rowsBeanList.size(); i++) {
                    MaintStatistBean.RowsBean rowsBean = rowsBeanList.get(i);
                    FormsInfo formsInfoTest = new FormsInfo();
                    // Vehicle number, a line break, then the licence in parentheses when present:
                    // number "A12" with licence "X1" gives "A12\n(X1)", and without a licence
                    // "A12\n".
                    formsInfoTest.setName1(StrUtil.getDefaultValue(rowsBean.getProjectVehNum()) + "\n" +
                            (TextUtils.isEmpty(StrUtil.getDefaultValue(rowsBean.getVehicileLisence())) ? "" :
                                    "(" + StrUtil.getDefaultValue(rowsBean.getVehicileLisence()) + ")"));
                    formsInfoTest.setName3(StringUtils.isEmpty(rowsBean.getVehicleType()) ? "" : rowsBean.getVehicleType());
                    formsInfoTest.setName4(StringUtils.isEmpty(rowsBean.getToalCount()) ? "" : rowsBean.getToalCount());
                    formsInfoTest.setName5(StringUtils.isEmpty(rowsBean.getMaintainItemFee()) ? "" : rowsBean.getMaintainItemFee());
                    formsInfoTest.setName6(StringUtils.isEmpty(rowsBean.getMaintainMeterialFee()) ? "" : rowsBean.getMaintainMeterialFee());
                    formsInfoTest.setName7(StringUtils.isEmpty(rowsBean.getToalFee()) ? "" : rowsBean.getToalFee());
                    testData.add(formsInfoTest);
                }
            }
            // Rebuilds the table view with the refreshed columns and testData.
            createTable();
        } else if ("codeRepairList".equals(tag)) {
            //维保列表
            MaintainHistoryList carListBean = ((MaintainHistoryList) result);
            // Opens the history dialog only when rows exist; otherwise a toast reports that no
            // repair records were found.
            if (!ObjectUtils.isEmpty(carListBean) && !ObjectUtils.isEmpty(carListBean.getRows())) {
                CarRepairHistorysDialog carRepairHistorysDialog = new CarRepairHistorysDialog(getActivity(), carListBean.getRows());
                carRepairHistorysDialog.show();
            } else {
                ToastUtils.show("未查询到维修记录");
            }
        }
    }

    /**
     * Fetches the groups on each tap; the dialog is shown when the "queryTeam" result arrives in
     * showResult.
     */
    public void onCarTeam() {
        // 选择车队
        if (NoDoubleClickUtils.isDoubleClick()) return;
        mPresenter.queryTeam("queryTeam");
    }

    /**
     * Search refreshes only the table; the summary counts are not re-requested.
     */
    public void onCarTeams() {
        // 搜索
        if (NoDoubleClickUtils.isDoubleClick()) return;
        getList();
    }

    // 选择日周月
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio1) {
            radioPosition = 0;
            customDayView.setVisibility(View.VISIBLE);
            customDayView.setInitDate();
            customWeekView.setVisibility(View.GONE);
            customMonthView.setVisibility(View.GONE);

            et_input.setText("");
            text_project.setText("全部");
            // Day mode restarts at today in yyyy-MM-dd, the format the day picker also reports.
            searchDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            vehGroupId = "";
            getUrl();
            getList();
        } else if (checkedId == R.id.radio2) {
            radioPosition = 1;
            customDayView.setVisibility(View.GONE);
            customWeekView.setVisibility(View.VISIBLE);
            customWeekView.setInitWeek();
            int syscDay = -1;
            String syscText = new SimpleDateFormat("yyyy-MM").format(new Date());
            Date date = TimeUtils.string2Date(syscText, new SimpleDateFormat("yyyy-MM"));
            // Same first-day-of-month bound as the day picker, here used as the week picker's
            // earliest start.
            String dateStr = TimeUtil.getMonthAgo1(date, syscDay, new SimpleDateFormat("yyyy-MM")) + "-01";
            customWeekView.setDefaultStartTime(dateStr);
            customWeekView.setToastText("只能查询近2个月数据");
            customMonthView.setVisibility(View.GONE);

            et_input.setText("");
            text_project.setText("全部");
            vehGroupId = "";
            // The default week runs from the week start computed by TimeUtil.getWeekStart for
            // today through today itself.
            startDate = TimeUtil.getWeekStart(new Date(), 0, new SimpleDateFormat("yyyy-MM-dd"));
            endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            getUrl();
            getList();
        } else if (checkedId == R.id.radio3) {
            radioPosition = 2;
            customDayView.setVisibility(View.GONE);
            customWeekView.setVisibility(View.GONE);
            customMonthView.setVisibility(View.VISIBLE);
            customMonthView.setInitMonth();
            et_input.setText("");
            text_project.setText("全部");
            vehGroupId = "";
            // Month mode uses yyyy-MM, the same format the month picker reports.
            searchDate = new SimpleDateFormat("yyyy-MM").format(new Date());
            getUrl();
            getList();
        }
    }
}
