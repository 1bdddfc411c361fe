/*
 * Shows one day's vehicle attendance for the current subsystem as a scrollable table, with summary
 * text for that day and for the earlier period. Every refresh goes through getWorkList, which
 * sends the list request and then the count request through the presenter. Answers come back to
 * showResult(Object, String), keyed by a page code: list data goes to setValue, which rebuilds the
 * rows and the table, and counts go to setValueSummary, which fills three text views. Filter and
 * sort state is held in fields and in the car-type dialog's selection, and both getWorkList and
 * onShare read it, so a shared page carries the same filters as the table. isStart must run before
 * any request, because it creates the dialog that those methods read.
 */
package com.obravik.home_module.ui.operate1.fragment.work;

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
import com.bin.david.form.data.column.ColumnInfo;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnClickListener;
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
import com.obravik.home_module.ui.operate1.fragment.WorkDataFragment;
import com.obravik.home_module.ui.operate1.presenter.IOperateStateContract;
import com.obravik.home_module.ui.operate1.presenter.OperateStatePresenter;
import com.obravik.home_module.ui.operate1.view.OperateStateActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.FormsInfo;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.WorkDataBean;
import com.obravik.network_library.model.WorkDataCountBean;
import com.obravik.network_library.model.login.LoginBean;

import org.greenrobot.eventbus.Subscribe;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkDayFragment extends BaseFragment<IOperateStateContract.Presenter> implements IOperateStateContract.View {
    CustomDaysView customDayView;
    ImageView ivCheckWorkDay;
    EditText etInput;
    TextView tvCarType;
    LinearLayout linTable;
    TextView tvDesc1;
    TextView tvDesc2;
    TextView tvDesc3;

    /**
     * Toggled only by onCheckWork and reset to false in isStart. It is sent as isDuty with the
     * list, count and share requests.
     */
    private boolean isCheckWorkDay;//是否出勤日
    /**
     * Built by initCarType from isStart. onCarType, getWorkList and onShare dereference it, so
     * they rely on isStart having run.
     */
    private MySelectDialog<CarTypeBean.VehClassListBean> dialogCarType;
    /**
     * Replaced by a new instance on every initTable call, so the field always refers to the table
     * currently in linTable.
     */
    private SmartTable<FormsInfo> table;
    /**
     * setValue fills this with one FormsInfo per WorkDataBean, in listData order. The row click
     * handler depends on that order, because it uses the table row index directly on listData.
     */
    private List<FormsInfo> testData = new ArrayList<>();
    /**
     * Cleared and refilled by setValue on each list response; initTable hands this same list to
     * TableData.
     */
    private List<Column> columns = new ArrayList<>();
    /**
     * Replaced only when a non-null list arrives, so a null response leaves the previous rows in
     * place.
     */
    private List<WorkDataBean> listData;//接口返回出勤列表信息
    private int sortType = -1;//排序字段: -1 不排序，1:行驶里程 2:行驶时长
    private int sortRule = -1; //排序规则: -1 不排序，点击同一列时在1、2之间切换


    /**
     * Attaches an empty argument Bundle; no code here reads fragment arguments.
     */
    public static WorkDayFragment newInstance() {
        WorkDayFragment fragment = new WorkDayFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_work_day;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        customDayView = (CustomDaysView) findViewById(R.id.custom_day);
        ivCheckWorkDay = (ImageView) findViewById(R.id.iv_check_work_day);
        etInput = (EditText) findViewById(R.id.et_input);
        tvCarType = (TextView) findViewById(R.id.tv_car_type);
        linTable = (LinearLayout) findViewById(R.id.lin_table);
        tvDesc1 = (TextView) findViewById(R.id.tv_desc1);
        tvDesc2 = (TextView) findViewById(R.id.tv_desc2);
        tvDesc3 = (TextView) findViewById(R.id.tv_desc3);

        // Submit only reruns getWorkList, which reads the keyword text at that moment; typing
        // alone never triggers a fetch.
        findViewById(R.id.lin_check_work_day).setOnClickListener(view1 -> onCheckWork());
        findViewById(R.id.btn_submit).setOnClickListener(view1 -> onSubmit());
        findViewById(R.id.tv_share).setOnClickListener(view1 -> onShare());
        tvCarType.setOnClickListener(view1 -> onCarType());
    }


    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void isStart() {
        // Paired with unregister in onDestroy; onTypeSelect receives events only while registered.
        EventBusUtils.register(this);
        initCarType();
        // Resets the checkbox image and the flag together, so the picture matches the isDuty value
        // sent next.
        ivCheckWorkDay.setBackground(getResources().getDrawable(R.mipmap.icon_cb_uncheck));
        isCheckWorkDay = false;
        customDayView.setActivity(getActivity());

        // Each date pick refetches with the current filters; getWorkList reads the date back
        // through customDayView.getTime().
        customDayView.setOnDayClickListener(new CustomDaysView.OnDayClickListener() {
            @Override
            public void onClick(String date) {
                getWorkList();
            }
        });
        // Fetches at once only when the parent reports tab position 0. The cast requires this
        // fragment to be hosted inside a WorkDataFragment.
        if (((WorkDataFragment) (getParentFragment())).getTabPosition() == 0) {
            getWorkList();
        }
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onWidgetClick(View v) {
    }

    @Override
    public IOperateStateContract.Presenter initPresenter() {
        return new OperateStatePresenter();
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * The page string names the presenter call that produced result. Each branch casts to that
     * call's type and returns quietly on null.
     */
    @Override
    public void showResult(Object result, String page) {
        if ("codeCarType".equals(page)) {
            //车辆类型
            CarTypeBean carTypeBean = (CarTypeBean) result;
            if (carTypeBean == null) return;
            List<CarTypeBean.VehClassListBean> dataList = carTypeBean.getVehClassList();
            if (dataList == null) return;
            // Prepends an "All" entry with an empty vehicle code, so choosing it sends an empty
            // vehClassCode. The list from the bean is changed in place, and entry 0 is preselected
            // before showing.
            CarTypeBean.VehClassListBean bean = new CarTypeBean.VehClassListBean();
            bean.setVehCode("");
            bean.setVehClass("全部");
            dataList.add(0, bean);
            if (dialogCarType != null) {
                dialogCarType.setData(dataList);
                dialogCarType.setSelectPosition(0);
                dialogCarType.show();
            }
        } else if ("codeVehicleDutyStatisticsList".equals(page)) {
            List<WorkDataBean> newData = (List<WorkDataBean>) result;
            if (newData == null) return;
            listData = newData;
            setValue();
        } else if ("codeVehicleDutyStatisticsCount".equals(page)) {
            WorkDataCountBean workDataCountBean = (WorkDataCountBean) result;
            if (workDataCountBean == null) return;
            setValueSummary(workDataCountBean);
        } else if ("codeGetSharePageUrl".equals(page)) {
            ShareBean shareBean = (ShareBean) result;
            if (shareBean == null || StringUtils.isEmpty(shareBean.getHtmlUrl())) {
                ToastUtils.show("获取分享链接失败!");
                return;
            }

            // Builds the share title from the stored project name and the host activity's
            // subsystem name; the host must be an OperateStateActivity. The body adds the selected
            // date.
            LoginBean.ProjectListBean project = Storage.getInstance().getProjectInfo();
            SubsystemBean subsystemBean = ((OperateStateActivity) getActivity()).getSubsystemType();
            String nowTime = project.getProjectName() + "出勤数据" + subsystemBean.getSubsystemName();

            String shareContent = "按日数据统计" + customDayView.getTime();
            ShareDialog shareDialog = new ShareDialog(getContext(), nowTime, shareContent, shareBean.getHtmlUrl());
            shareDialog.show();
        }
    }


    /**
     * 车辆类型
     */
    public void onCarType() {
        // The first open with an empty dialog queries the types, and showResult shows the dialog
        // once they arrive. Later opens reuse the cached list.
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

    /**
     * 出勤列表
     */
    public void getWorkList() {
        // Keyword whitespace is stripped, so " A 12 " is sent as "A12", and empty text omits
        // keyWords. Field sortType goes out as sortAttr and sortRule as sortType; each is omitted
        // while it is -1.
        HttpParams httpParams = new HttpParams(URLs.VEHICLE_DUTY_STATISTICS_LIST);
        httpParams.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        httpParams.put("dateType", 3);
        httpParams.put("searchDate", customDayView.getTime());//出勤日期
        httpParams.put("isDuty", isCheckWorkDay);//是否出勤日  true是,false否
        if (!TextUtils.isEmpty(etInput.getText())) {
            httpParams.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));//关键字
        }
        if (dialogCarType.getPositionInfo() != null) {
            httpParams.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());//车辆类型
        }
        if (sortType != -1) {
            httpParams.put("sortAttr", sortType);
        }
        if (sortRule != -1) {
            httpParams.put("sortType", sortRule);
        }
        mPresenter.vehicleDutyStatisticsList(httpParams);
        // The count request carries only subsystem, date and isDuty, so the summary ignores
        // keyword, vehicle type and sort.
        getWorkCount();
    }

    private void getWorkCount() {
        HttpParams httpParams = new HttpParams(URLs.VEHICLE_DUTY_STATISTICS_COUNT);
        httpParams.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        httpParams.put("dateType", 3);
        httpParams.put("searchDate", customDayView.getTime());//出勤日期
        httpParams.put("isDuty", isCheckWorkDay);//是否出勤日  true是,false否
        mPresenter.vehicleDutyStatisticsCount(httpParams);
    }


    /**
     * A selection only updates the label. The chosen type takes effect at the next getWorkList
     * call, so picking a type does not refetch by itself.
     */
    private void initCarType() {
        dialogCarType = new MySelectDialog<>(getContext());
        dialogCarType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List datas, int pos) {
                tvCarType.setText(dialogCarType.getPositionInfo().getVehClass());
            }
        });
    }

    private void initTable() {
        // Drops the previous table and anything else in the container before adding a fresh
        // SmartTable, so repeated calls never stack tables.
        linTable.removeView(table);
        linTable.removeAllViews();
        table = null;
        table = new SmartTable<>(getContext());
        linTable.addView(table);
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(getContext(), 11));
        FontStyle.setDefaultTextColor(getResources().getColor(R.color.base_color_333333));
        TableData<FormsInfo> tableData = new TableData<>("", testData, columns);

        // Matches on header text, so these strings must stay equal to the column titles in
        // setValue. Trace from -1/-1: a mileage click gives sortType 1 and sortRule 1, a second
        // click gives rule 2, and a third gives rule 1 again. A duration click then sets sortType
        // 2, resets the rule to -1 and steps it to 1. Each click refetches.
        table.setOnColumnClickListener(new OnColumnClickListener() {
            @Override
            public void onClick(ColumnInfo columnInfo) {
                if (columnInfo.value.equals("行驶里程(km)")) {
                    if (sortType == -1 || sortType == 2) {
                        sortType = 1;
                        sortRule = -1;
                    }
                    if (sortRule == -1) {
                        sortRule = 1;
                    } else if (sortRule == 1) {
                        sortRule = 2;
                    } else if (sortRule == 2) {
                        sortRule = 1;
                    }
                    getWorkList();
                } else if (columnInfo.value.equals("行驶时长(h)")) {
                    if (sortType == -1 || sortType == 1) {
                        sortType = 2;
                        sortRule = -1;
                    }

                    if (sortRule == -1) {
                        sortRule = 1;
                    } else if (sortRule == 1) {
                        sortRule = 2;
                    } else if (sortRule == 2) {
                        sortRule = 1;
                    }
                    getWorkList();
                }
            }
        });

        // Opens the detail route with the row's vehicle id, the selected date and tag 2. The row
        // index is valid for listData only because testData mirrors it.
        tableData.setOnRowClickListener(new TableData.OnRowClickListener<FormsInfo>() {
            @Override
            public void onClick(Column column, final FormsInfo value, int col, int row) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                WorkDataBean workDataBean = listData.get(row);
                ARouter.getInstance()
                        .build("/contacts/deviceDetailActivity")
                        .withString("vbiId", workDataBean.getVbiId())
                        .withString("time", customDayView.getTime())
                        .withInt("tag", 2)
                        .navigation(requireActivity());
            }
        });
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);//隐藏顶部序号
        table.getConfig().setShowYSequence(false);//隐藏左边序号
        table.getConfig().setFixedYSequence(true);//固定左边序号
        table.getConfig().setFixedCountRow(false);

        table.getConfig().setColumnTitleVerticalPadding(30);
        table.getConfig().setVerticalPadding(30);

        // Data is attached after all config calls, so the first draw already uses these settings.
        table.setTableData(tableData);
    }

    /**
     * Rebuilds all nine columns on every response. The second Column argument names the FormsInfo
     * property the column reads, so name0 to name8 must match FormsInfo's fields.
     */
    private void setValue() {
        columns.clear();
        testData.clear();

        Column column0 = new Column<>("项目车号/车牌", "name0");
        column0.setFast(true);
        column0.setFixed(true);//滑动固定
        columns.add(column0);

        Column column1 = new Column<>("车辆类型", "name1");
        columns.add(column1);

        Column column2 = new Column<>("司机", "name2");
        columns.add(column2);

        Column column3 = new Column<>("出车时间", "name3");
        columns.add(column3);

        Column column4 = new Column<>("出车位置", "name4");
        columns.add(column4);

        Column column5 = new Column<>("最后时间", "name5");
        columns.add(column5);

        Column column6 = new Column<>("最后位置", "name6");
        columns.add(column6);

        Column column7 = new Column<>("行驶里程(km)", "name7");
        columns.add(column7);

        Column column8 = new Column<>("行驶时长(h)", "name8");
        columns.add(column8);

        for (int i = 0; i < listData.size(); i++) {
            WorkDataBean d = listData.get(i);
            FormsInfo info = new FormsInfo();
            // Trace for the first column: inner number "A12" with licence "X123" gives
            // "A12(X123)". If only one is present, that one is shown, and if neither is, "/".
            if (StringUtils.isEmpty(d.getVehLicense()) || StringUtils.isEmpty(d.getProjectInnerNo())) {
                if (!StringUtils.isEmpty(d.getVehLicense())) {
                    info.setName0(d.getVehLicense());
                } else if (!StringUtils.isEmpty(d.getProjectInnerNo())) {
                    info.setName0(d.getProjectInnerNo());
                } else {
                    info.setName0("/");
                }
            } else {
                info.setName0(d.getProjectInnerNo() + "(" + d.getVehLicense() + ")");
            }

            info.setName1(d.getVehClassName());
            // Each name is added with a leading comma, and substring(1) drops the first one:
            // drivers Li and Wang give ",Li,Wang" and then "Li,Wang". With no drivers the string
            // stays empty and "/" is shown. getDrivers() must not be null.
            String drivers = "";

            for (int a = 0; a < d.getDrivers().size(); a++) {
                DriversBean driversBean = d.getDrivers().get(a);
                drivers = drivers + "," + driversBean.getEmpName();
            }
            if (StringUtils.isEmpty(drivers)) {
                info.setName2("/");
            } else {
                info.setName2(drivers.substring(1));
            }
            info.setName3(StringUtils.isEmpty(d.getAttendanceTime()) ? "/" : d.getAttendanceTime());
            info.setName4(StringUtils.isEmpty(d.getBeginArea()) ? "/" : d.getBeginArea());
            info.setName5(StringUtils.isEmpty(d.getAttendanceEndTime()) ? "/" : d.getAttendanceEndTime());
            info.setName6(StringUtils.isEmpty(d.getEndArea()) ? "/" : d.getEndArea());
            // Mileage and duration are turned into text by concatenation, with no "/" substitute,
            // unlike the text columns above.
            info.setName7(d.getDriverMileage() + "");
            info.setName8(d.getDriverTime() + "");
            testData.add(info);
        }
        // The table is rebuilt only after testData is complete, so it never shows a partly filled
        // list.
        initTable();
    }

    /**
     * A rate starting with "-" is shown as a fall without the sign, so "-5.2" gives 下降5.2%; any
     * other value is shown as a rise. An empty rate leaves only the project name.
     */
    private void setValueSummary(WorkDataCountBean bean) {
        LoginBean.ProjectListBean project = Storage.getInstance().getProjectInfo();
        String projectName = project.getProjectName();

        String rate;//日同比
        if (StringUtils.isEmpty(bean.getIncreaseRate())) {
            tvDesc1.setText(projectName);
        } else {
            if (bean.getIncreaseRate().startsWith("-")) {
                rate = "下降" + bean.getIncreaseRate().substring(1) + "%";
            } else {
                rate = "上升" + bean.getIncreaseRate() + "%";
            }
            tvDesc1.setText(projectName + "出勤率，日同比" + rate);
        }

        // Subsystems with a zero count are skipped. Each kept entry is prefixed with "、", the
        // first one is cut by substring(1), and every "类" is removed. Example: "A类" with 3
        // attended and "B类" with 0 gives "、A类3" and then "A3".
        String rawX_1 = "";
        String rawX_2 = "";

        List<WorkDataCountBean.VehSubsystemDutyListBean> dutyList = bean.getVehSubsystemDutyList();
        if (dutyList != null) {
            for (int i = 0; i < bean.getVehSubsystemDutyList().size(); i++) {
                WorkDataCountBean.VehSubsystemDutyListBean listBean = bean.getVehSubsystemDutyList().get(i);
                if (listBean.getAttendanceNumber() != 0) {
                    String x = "、" + listBean.getVehSubsystemName() + listBean.getAttendanceNumber();
                    rawX_1 = rawX_1 + x;
                }

                if (listBean.getUnattendedNumber() != 0) {
                    String x = "、" + listBean.getVehSubsystemName() + listBean.getUnattendedNumber();
                    rawX_2 = rawX_2 + x;
                }
            }
        }
        String s_1, s_2;
        if (StringUtils.isEmpty(rawX_1)) {
            s_1 = "出勤" + bean.getAttendanceCount() + "车次";
        } else {
            s_1 = "出勤" + bean.getAttendanceCount() + "车次(" + rawX_1.substring(1).replaceAll("类", "") + ")";
        }

        if (StringUtils.isEmpty(rawX_2)) {
            s_2 = "未出勤" + bean.getUnattendedCount() + "车次";
        } else {
            s_2 = "未出勤" + bean.getUnattendedCount() + "车次(" + rawX_2.substring(1).replaceAll("类", "") + ")";
        }

        String s_3 = "车辆出勤率" + bean.getAttendRate() + "%";

        // The selected day's block: date, a full-width space and the rate, then the attended line
        // and the unattended line, each on its own row.
        tvDesc2.setText(customDayView.getTime() + "　" + s_3 + "\n" + s_1 + "\n" + s_2);

        // Same construction for the earlier period, built from lastDutyList and the Last* counts
        // and labelled with customDayView.getLastTime().
        String lastX_1 = "";
        String lastX_2 = "";

        List<WorkDataCountBean.LastDutyListBean> lastDutyList = bean.getLastDutyList();
        if (lastDutyList != null) {
            for (int i = 0; i < bean.getLastDutyList().size(); i++) {
                WorkDataCountBean.LastDutyListBean listBean = bean.getLastDutyList().get(i);
                if (listBean.getAttendanceNumber() != 0) {
                    String x = "、" + listBean.getVehSubsystemName() + listBean.getAttendanceNumber();
                    lastX_1 = lastX_1 + x;
                }
                if (listBean.getUnattendedNumber() != 0) {
                    String x = "、" + listBean.getVehSubsystemName() + listBean.getUnattendedNumber();
                    lastX_2 = lastX_2 + x;
                }
            }
        }
        String ss_1, ss_2;
        if (StringUtils.isEmpty(lastX_1)) {
            ss_1 = "出勤" + bean.getLastAttendanceCount() + "车次";
        } else {
            ss_1 = "出勤" + bean.getLastAttendanceCount() + "车次(" + lastX_1.substring(1).replaceAll("类", "") + ")";
        }

        if (StringUtils.isEmpty(lastX_2)) {
            ss_2 = "未出勤" + bean.getLastUnattendedCount() + "车次";
        } else {
            ss_2 = "未出勤" + bean.getLastUnattendedCount() + "车次(" + lastX_2.substring(1).replaceAll("类", "") + ")";
        }

        String ss_3 = "车辆出勤率" + bean.getLastAttendRate() + "%";
        tvDesc3.setText(customDayView.getLastTime() + "　" + ss_3 + "\n" + ss_1 + "\n" + ss_2);
    }

    /**
     * 是否出勤日Check
     */
    public void onCheckWork() {
        // The image is chosen from the old flag value before the flip, so it ends up showing the
        // new state; the list is then refetched with that state.
        if (isCheckWorkDay) {
            ivCheckWorkDay.setBackground(getResources().getDrawable(R.mipmap.icon_cb_uncheck));
        } else {
            ivCheckWorkDay.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));
        }
        isCheckWorkDay = !isCheckWorkDay;
        getWorkList();
    }

    /**
     * 提交
     */
    public void onSubmit() {
        getWorkList();
    }

    /**
     * 得到监听消息
     */
    @Subscribe
    public void onTypeSelect(AnyEventType event) {
        // Only event code -1124 is handled, and it refetches only when the parent tab is at
        // position 0. Other codes are ignored.
        switch (event.getEventCode()) {
            case -1124:
                if (((WorkDataFragment) (getParentFragment())).getTabPosition() == 0) {
                    getWorkList();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in isStart, so no event reaches this fragment once it is
        // destroyed.
        EventBusUtils.unregister(this);
    }

    /**
     * 分享
     */
    public void onShare() {
        // Sends the same filter and sort parameters as getWorkList, plus urlType and timeRange.
        // The result is handled in the codeGetSharePageUrl branch of showResult, which opens the
        // share dialog or shows an error toast.
        HttpParams httpParams = new HttpParams(URLs.GET_SHARE_PAGE_URL);
        httpParams.put("urlType", "7");
        httpParams.put("dateType", 3);
        httpParams.put("searchDate", customDayView.getTime());//出勤日期
        httpParams.put("isDuty", isCheckWorkDay);//是否出勤日  true是,false否
        httpParams.put("timeRange", "7");
        httpParams.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());//小系统编码
        if (!TextUtils.isEmpty(etInput.getText())) {
            httpParams.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));//关键字
        }
        if (dialogCarType.getPositionInfo() != null) {
            httpParams.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());//车辆类型
        }
        if (sortType != -1) {
            httpParams.put("sortAttr", sortType);
        }
        if (sortRule != -1) {
            httpParams.put("sortType", sortRule);
        }
        mPresenter.getSharePageUrl(httpParams);
    }
}
