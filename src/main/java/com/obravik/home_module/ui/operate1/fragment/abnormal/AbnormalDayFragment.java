/*
 * Shows one day's vehicle abnormal-alarm statistics as a scrollable table plus three summary
 * lines, and can share the same query as a web page. User actions such as the day picker, the
 * "alarms only" toggle, the submit button and event-bus messages all lead to getAbnormalList. That
 * method sends a list request and a count request through the presenter. Each reply comes back
 * through showResult, which dispatches on the method-name string. List replies rebuild the table
 * through setValue and initTable; count replies fill the summary text; car-type and share replies
 * open their dialogs. The car-type dialog must exist, which isStart ensures via initCarType,
 * before any query reads its selection.
 */
package com.obravik.home_module.ui.operate1.fragment.abnormal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operate1.fragment.NoticeDataFragment;
import com.obravik.home_module.ui.operate1.presenter.IOperateStateContract;
import com.obravik.home_module.ui.operate1.presenter.OperateStatePresenter;
import com.obravik.home_module.ui.operate1.view.OperateStateActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.FormsInfo;
import com.obravik.network_library.model.NoticeAlarmCountBean;
import com.obravik.network_library.model.NoticeDataBean;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.login.LoginBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AbnormalDayFragment extends BaseFragment<IOperateStateContract.Presenter> implements IOperateStateContract.View {
    CustomDaysView customDayView;
    ImageView ivCheckAlarmDay;
    EditText etInput;
    TextView tvCarType;
    LinearLayout linTable;
    TextView tvDesc1, tvDesc2, tvDesc3;
    /**
     * Starts as true in isStart, flipped by onCheckAlarm, and sent as "hasAlarm" by the list,
     * count and share requests.
     */
    private boolean isCheckAlarmDay;//是否只查看有异常预警信息
    /**
     * Replaced by each non-null list reply; table row N is built from element N, so row clicks
     * index straight into it.
     */
    private List<NoticeDataBean> listData;

    /**
     * Discarded and recreated on every initTable call rather than updated in place.
     */
    private SmartTable<FormsInfo> table;
    /**
     * Both lists are cleared and refilled by setValue on every list reply, so they always describe
     * the latest data only.
     */
    private List<FormsInfo> testData = new ArrayList<>();
    private List<Column> columns = new ArrayList<>();

    /**
     * Its selected item supplies "vehClassCode" for queries; it is empty until the first car-type
     * reply fills it.
     */
    private MySelectDialog<CarTypeBean.VehClassListBean> dialogCarType;

    public static AbnormalDayFragment newInstance() {
        Bundle args = new Bundle();
        AbnormalDayFragment fragment = new AbnormalDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Choosing a type only updates the label; the new filter takes effect at the next query
     * (submit, toggle, day change or event).
     */
    private void initCarType() {
        dialogCarType = new MySelectDialog(getContext());
        dialogCarType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                tvCarType.setText(dialogCarType.getPositionInfo().getVehClass());
            }
        });
    }

    /**
     * The icon is set for the new state before the flag flips (checked becomes unchecked and vice
     * versa); the data then reloads with the new filter.
     */
    public void onCheckAlarm(View view) {
        if (isCheckAlarmDay) {
            ivCheckAlarmDay.setBackground(getResources().getDrawable(R.mipmap.icon_cb_uncheck));
        } else {
            ivCheckAlarmDay.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));
        }
        isCheckAlarmDay = !isCheckAlarmDay;
        getAbnormalList();
    }

    /**
     * The first tap, with no types cached, only requests them, and the dialog opens when the
     * "codeCarType" reply arrives; later taps reuse the cached list.
     */
    public void onCarType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (dialogCarType.getData().size() == 0) {
            mPresenter.queryCarType();
        } else {
            if (dialogCarType != null) {
                dialogCarType.show();
            }
        }
    }

    public void onSubmit() {
        getAbnormalList();
    }

    /**
     * Uses the same filters as getAbnormalList plus the fixed urlType and timeRange; the URL
     * arrives in showResult under "codeGetSharePageUrl".
     */
    public void onShare() {
        HttpParams params = new HttpParams(URLs.GET_SHARE_PAGE_URL);
        params.put("urlType", "4");//分享页面固定传固定值4
        params.put("dateType", 3);//按日查询
        params.put("searchDate", customDayView.getTime());
        params.put("hasAlarm", isCheckAlarmDay);//是否只查看有异常的
        params.put("timeRange", "7");//分享页面固定传7
        params.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());//子系统code
        if (!TextUtils.isEmpty(etInput.getText())) {
            // All whitespace is stripped, so " AB 12 " becomes "AB12".
            params.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));
        }
        // Set whenever an item is selected; the "全部" item inserted in showResult sends an empty
        // code.
        if (dialogCarType.getPositionInfo() != null) {
            params.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());
        }
        mPresenter.getSharePageUrl(params);
    }

    /**
     * Each Column pairs a header with the FormsInfo field name (name0..name7) that SmartTable
     * reads for that column, so header order and field names must stay aligned.
     */
    private void setValue() {
        columns.clear();
        testData.clear();
        Column<String> column1 = new Column<>("项目车号/车牌", "name0");
        column1.setFast(true);
        // Fixing the vehicle column keeps it visible while the other columns scroll horizontally.
        column1.setFixed(true);
        columns.add(column1);
        Column<String> column2 = new Column<>("车辆类型", "name1");
        columns.add(column2);
        Column<String> column3 = new Column<>("日期", "name2");
        columns.add(column3);
        Column<String> column4 = new Column<>("超速次数(次)", "name3");
        columns.add(column4);
        Column<String> column5 = new Column<>("超围栏次数(次)", "name4");
        columns.add(column5);
        Column<String> column6 = new Column<>("超时停靠数(次)", "name5");
        columns.add(column6);
        Column<String> column7 = new Column<>("漏油数(次)", "name6");
        columns.add(column7);
        Column<String> column8 = new Column<>("超长离线数(次)", "name7");
        columns.add(column8);
        for (int i = 0; i < listData.size(); i++) {
            NoticeDataBean bean = listData.get(i);
            FormsInfo form = new FormsInfo();
            // For inner number "P7" and plate "ABC123", the cell reads "P7(ABC123)"; with only one
            // of them it shows that value, and with neither it shows "/".
            if (!StringUtils.isEmpty(bean.getVehLicense())
                    && !StringUtils.isEmpty(bean.getProjectInnerNo())) {
                //都有
                form.setName0(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
            } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
                form.setName0(bean.getVehLicense());
            } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
                form.setName0(bean.getProjectInnerNo());
            } else {
                form.setName0("/");
            }
            form.setName1(StringUtils.isEmpty(bean.getVehClassName()) ? "/" : bean.getVehClassName());
            form.setName2(StringUtils.isEmpty(bean.getWorkDate()) ? "/" : bean.getWorkDate());
            // Counts are concatenated with "" to make strings, so a zero count shows as "0" rather
            // than "/".
            form.setName3(bean.getOverSpeedCount() + "");
            form.setName4(bean.getOverFenceCount() + "");
            form.setName5(bean.getOverTimeStopCount() + "");
            form.setName6(bean.getOilLeakCount() + "");
            form.setName7(bean.getOverTimeOfflineCount() + "");
            testData.add(form);
        }
        // Rebuilt every time, so an empty list still replaces the old table with an empty one.
        initTable();
    }

    /**
     * tvDesc1 holds the project name and day-over-day rate, tvDesc2 the selected day's breakdown,
     * and tvDesc3 the same breakdown for customDayView.getLastTime().
     */
    private void setValueSummary(NoticeAlarmCountBean info) {
        String projectName = Storage.getInstance().getProjectInfo().getProjectName();
        if (StringUtils.isEmpty(info.getCompareRate())) {
            tvDesc1.setText(projectName);
        } else {
            // A leading "-" selects the "decrease" wording with the sign removed: "-12.5" shows as
            // 下降12.5%, while "8" shows as 上升8%.
            if ((info.getCompareRate()).startsWith("-")) {
                tvDesc1.setText(projectName + "异常数，日同比下降" + info.getCompareRate().substring(1) + "%");
            } else {
                tvDesc1.setText(projectName + "异常数，日同比上升" + info.getCompareRate() + "%");
            }
        }
        String alarms = "";
        String normals = "";
        if (info.getVehSubsystemAlarmList() != null) {
            for (int i = 0; i < info.getVehSubsystemAlarmList().size(); i++) {
                NoticeAlarmCountBean.VehSubsystemAlarmListBean temp = info.getVehSubsystemAlarmList().get(i);
                if (temp.getAlarmNumber() != 0) {
                    // Only non-zero subsystems are added, each with a leading "、". For A=3 and B=0
                    // the result is "、A3", and the later substring(1) removes the first separator
                    // to leave "A3".
                    alarms += "、" + temp.getVehSubsystemName() + temp.getAlarmNumber();
                }
                if (temp.getNormalVehNumber() != 0) {
                    normals += "、" + temp.getVehSubsystemName() + temp.getNormalVehNumber();
                }
            }
        }
        // With no non-zero subsystems, only the total is shown, without brackets; otherwise the
        // breakdown is bracketed with every "类" removed.
        String todayAlarm = StringUtils.isEmpty(alarms) ? ("提醒记录" + info.getAlarmCount() + "条") :
                ("提醒记录" + info.getAlarmCount() + "条(" + alarms.substring(1).replaceAll("类", "") + ")");
        String todayNormal = StringUtils.isEmpty(normals) ? ("无异常车辆" + info.getNormalVehCount() + "台") :
                ("无异常车辆" + info.getNormalVehCount() + "台(" + normals.substring(1).replaceAll("类", "") + ")");
        String readTodayAlarm = "已阅异常提醒" + info.getReadCount() + "条，未查阅异常提醒" + info.getUnreadCount() + "条";
        // The full-width space separates the date from the first line; the three parts are then
        // stacked with newlines.
        tvDesc2.setText(customDayView.getTime() + "　" + todayAlarm + "\n" + todayNormal + "\n" + readTodayAlarm);

        // Repeats the steps above using the previous-period fields (getLast...) for tvDesc3.
        String alarms2 = "";
        String normals2 = "";
        if (info.getLastVehSubSysAlarmList() != null) {
            for (int i = 0; i < info.getLastVehSubSysAlarmList().size(); i++) {
                NoticeAlarmCountBean.LastVehSubSysAlarmListBean temp = info.getLastVehSubSysAlarmList().get(i);
                if (temp.getAlarmNumber() != 0) {
                    alarms2 += "、" + temp.getVehSubsystemName() + temp.getAlarmNumber();
                }
                if (temp.getNormalVehNumber() != 0) {
                    normals2 += "、" + temp.getVehSubsystemName() + temp.getNormalVehNumber();
                }
            }
        }
        String todayAlarm2 = StringUtils.isEmpty(alarms2) ? ("提醒记录" + info.getLastAlarmCount() + "条") :
                ("提醒记录" + info.getLastAlarmCount() + "条(" + alarms2.substring(1).replaceAll("类", "") + ")");
        String todayNormal2 = StringUtils.isEmpty(normals2) ? ("无异常车辆" + info.getLastNormalVehCount() + "台") :
                ("无异常车辆" + info.getLastNormalVehCount() + "台(" + normals2.substring(1).replaceAll("类", "") + ")");
        String readTodayAlarm2 = "已阅异常提醒" + info.getLastReadCount() + "条，未查阅异常提醒" + info.getLastUnreadCount() + "条";
        tvDesc3.setText(customDayView.getLastTime() + "　" + todayAlarm2 + "\n" + todayNormal2 + "\n" + readTodayAlarm2);
    }

    /**
     * Removes the previous table view and adds a fresh SmartTable. The static FontStyle defaults
     * are set before the TableData is built so the new cells use them.
     */
    private void initTable() {
        linTable.removeView(table);
        linTable.removeAllViews();
        table = null;
        table = new SmartTable<>(getContext());
        linTable.addView(table);
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(getContext(), 11));
        FontStyle.setDefaultTextColor(getResources().getColor(R.color.base_color_333333));
        TableData<FormsInfo> tableData = new TableData<>("", testData, columns);
        tableData.setOnRowClickListener(new TableData.OnRowClickListener<FormsInfo>() {
            @Override
            public void onClick(Column column, FormsInfo value, int col, int row) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Works because testData rows are built in listData order, with no sorting in
                // between.
                NoticeDataBean data = listData.get(row);
                // Opens the device detail with the vehicle id, tag 3 and the currently selected
                // day.
                ARouter.getInstance().build("/contacts/deviceDetailActivity")
                        .withString("vbiId", data.getVbiId())
                        .withInt("tag", 3)
                        .withString("time", customDayView.getTime())
                        .navigation(requireActivity());
            }
        });
        // Hides the title and both sequence headers, and applies 30px vertical padding to header
        // and body cells.
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setFixedCountRow(false);
        table.getConfig().setColumnTitleVerticalPadding(30);
        table.getConfig().setVerticalPadding(30);
        table.setTableData(tableData);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_abnormal_day;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        customDayView = (CustomDaysView) findViewById(R.id.custom_day);
        ivCheckAlarmDay = (ImageView) findViewById(R.id.iv_check_alarm_day);
        etInput = (EditText) findViewById(R.id.et_input);
        tvCarType = (TextView) findViewById(R.id.tv_car_type);
        linTable = (LinearLayout) findViewById(R.id.lin_table);
        tvDesc1 = (TextView) findViewById(R.id.tv_desc1);
        tvDesc2 = (TextView) findViewById(R.id.tv_desc2);
        tvDesc3 = (TextView) findViewById(R.id.tv_desc3);
        findViewById(R.id.lin_check_alarm_day).setOnClickListener(this::onCheckAlarm);
        tvCarType.setOnClickListener(v -> onCarType());
        findViewById(R.id.btn_submit).setOnClickListener(v -> onSubmit());
        findViewById(R.id.tv_share).setOnClickListener(v -> onShare());
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void isStart() {
        // Registration is paired with the unregister in onDestroy. initCarType runs before any
        // query, because queries read dialogCarType.
        EventBusUtils.register(this);
        initCarType();
        //初始化默认查询选项
        ivCheckAlarmDay.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));
        // The default is "alarms only", so the icon and the flag are set together to stay in sync.
        isCheckAlarmDay = true;
        customDayView.setActivity(getActivity());
        customDayView.setOnDayClickListener(new CustomDaysView.OnDayClickListener() {
            @Override
            public void onClick(String time) {
                getAbnormalList();
            }
        });
        // Only the fragment under tab position 0 loads immediately; the other tab waits for a
        // later trigger.
        if (((NoticeDataFragment) getParentFragment()).getTabPosition() == 0) {
            getAbnormalList();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Called by the toggle, submit, day picker, onTypeSelect and the first isStart. It sends the
     * list query and then the count query, which are handled independently in showResult.
     */
    public void getAbnormalList() {
        HttpParams params = new HttpParams(URLs.VEHICLE_ALARM_STATISTICS_LIST);
        params.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        params.put("dateType", 3);//按日查询
        params.put("searchDate", customDayView.getTime());
        params.put("hasAlarm", isCheckAlarmDay);//是否只查看有异常的
        if (!TextUtils.isEmpty(etInput.getText())) {
            params.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));
        }
        if (dialogCarType.getPositionInfo() != null) {
            params.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());
        }
        mPresenter.vehicleAlarmStatisticsList(params);
        // The count request uses only subsystem, day and hasAlarm, so the keyword and car-type
        // filters do not affect the summary lines.
        getNoticeCount();
    }

    private void getNoticeCount() {
        HttpParams params = new HttpParams(URLs.VEHICLE_ALARM_STATISTICS_COUNT);
        params.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        params.put("dateType", 3);
        params.put("searchDate", customDayView.getTime());
        params.put("hasAlarm", isCheckAlarmDay);
        mPresenter.vehicleAlarmStatisticsCount(params);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public IOperateStateContract.Presenter initPresenter() {
        return new OperateStatePresenter();
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String methodName) {
        // methodName identifies which presenter request produced the result. A null or unknown
        // payload leaves the current UI untouched.
        if ("codeCarType".equals(methodName)) {
            CarTypeBean bean = (CarTypeBean) result;
            if (bean == null) {
                return;
            }
            List<CarTypeBean.VehClassListBean> list = bean.getVehClassList();
            if (list == null) {
                return;
            }
            // A "全部" entry with an empty code is inserted at index 0 of the returned list and
            // preselected. The dialog then opens, which completes the deferred open from
            // onCarType.
            CarTypeBean.VehClassListBean allBean = new CarTypeBean.VehClassListBean();
            allBean.setVehCode("");
            allBean.setVehClass("全部");
            list.add(0, allBean);
            if (dialogCarType != null) {
                dialogCarType.setData(list);
                dialogCarType.setSelectPosition(0);
                dialogCarType.show();
            }
        } else if ("codeVehicleAlarmStatisticsList".equals(methodName)) {
            List<NoticeDataBean> newData = (List<NoticeDataBean>) result;
            // A null reply keeps the previous listData and table.
            if (newData == null) {
                return;
            }
            listData = newData;
            setValue();
        } else if ("codeVehicleAlarmStatisticsCount".equals(methodName)) {
            NoticeAlarmCountBean info = (NoticeAlarmCountBean) result;
            if (info == null) {
                return;
            }
            setValueSummary(info);
        } else if ("codeGetSharePageUrl".equals(methodName)) {
            ShareBean bean = (ShareBean) result;
            // A share dialog is shown only when a non-empty URL came back; otherwise a failure
            // toast appears.
            if (bean != null && !StringUtils.isEmpty(bean.getHtmlUrl())) {
                LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
                SubsystemBean subsystemBean = ((OperateStateActivity) getActivity()).getSubsystemType();
                String title = projectInfo.getProjectName() + "异常提醒数据" + subsystemBean.getSubsystemName();
                // The share content carries the same day that was sent as searchDate.
                String content = "按日数据统计" + customDayView.getTime();
                ShareDialog dialog = new ShareDialog(getContext(), title, content, bean.getHtmlUrl());
                dialog.show();
            } else {
                ToastUtils.show("获取分享链接失败!");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops onTypeSelect from firing after the fragment is destroyed.
        EventBusUtils.unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onTypeSelect(AnyEventType eventType) {
        // Only this event code triggers a reload, and only when the parent's tab position is 0,
        // matching the check in isStart.
        if (eventType.getEventCode() == -1124) {
            if (((NoticeDataFragment) getParentFragment()).getTabPosition() == 0) {
                getAbnormalList();
            }
        }
    }
}
