/*
 * Shows per-day vehicle operation statistics for the subsystem chosen in the host
 * OperateStateActivity, as a sortable SmartTable of vehicle rows plus three summary lines. The
 * date view, two checkboxes, keyword input and vehicle-class dialog act as filters, and getRunList
 * sends them through the presenter and then calls getRunCollect for the summary. Results arrive
 * through showResult, keyed by apiCode. A list result is stored in listData, and setValue rebuilds
 * columns and testData before initTable recreates the table. sortType and sortRule are shared by
 * header clicks, header arrows and request params, and filter changes reset both to -1.
 */
package com.obravik.home_module.ui.operate1.fragment.run;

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
import com.obravik.home_module.ui.operate1.fragment.RunDataFragment;
import com.obravik.home_module.ui.operate1.presenter.IOperateStateContract;
import com.obravik.home_module.ui.operate1.presenter.OperateStatePresenter;
import com.obravik.home_module.ui.operate1.view.OperateStateActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.FormsInfo;
import com.obravik.network_library.model.RunDataBean;
import com.obravik.network_library.model.RunDataCountBean;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.login.LoginBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RunDayFragment extends BaseFragment<IOperateStateContract.Presenter> implements IOperateStateContract.View {

    /**
     * Widget references are bound by id in initView, so they are null until initView has run.
     */
    EditText etInput;
    TextView tvCarType;
    ImageView ivCheckMileDay;
    ImageView ivCheckWorkDay;
    LinearLayout linTable;
    TextView tvDesc1;
    TextView tvDesc2;
    TextView tvDesc3;
    /**
     * This field has the same name as its type, so inside this class a call like
     * CustomDaysView.getTime() resolves to this field's instance and not to a static member.
     */
    CustomDaysView CustomDaysView;

    /**
     * Vehicle-class picker created in isStart. Its list is filled on the first tap through
     * queryCarType, and getPositionInfo supplies the vehClassCode filter.
     */
    private MySelectDialog<CarTypeBean.VehClassListBean> dialogCarType;
    /**
     * Toggled by onCheckDay. getRunList and onShare always send isCheckMileDay as hasMileage, but
     * send isCheckWorkDay only when it is true.
     */
    private boolean isCheckMileDay;
    private boolean isCheckWorkDay;
    /**
     * Replaced by a fresh instance on each initTable call.
     */
    private SmartTable<FormsInfo> table;
    /**
     * Row models rebuilt by setValue in the same order as listData, so a table row index also
     * indexes listData.
     */
    private List<FormsInfo> testData = new ArrayList<>();
    private List<Column> columns = new ArrayList<>();
    private List<RunDataBean> listData;
    /**
     * Per the inline notes, sortType is -1 for no sort, 1 for mileage and 2 for duration. It goes
     * out as the sortAttr param, while sortRule (-1, 1 or 2) goes out as the sortType param.
     */
    private int sortType = -1;      //1.行驶里程; 2.行驶时长
    private int sortRule = -1;      //规则

    /**
     * Choosing an item only copies its VehClass into tvCarType. The filter takes effect on the
     * next getRunList, triggered by submit, a day click or a checkbox.
     */
    private void initCarType() {
        dialogCarType = new MySelectDialog<>(getContext());
        dialogCarType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                tvCarType.setText(dialogCarType.getPositionInfo().getVehClass());
            }
        });
    }

    private void initTable() {
        // Clears the container so it holds exactly one table after the addView below.
        linTable.removeView(table);
        linTable.removeAllViews();
        table = null;

        table = new SmartTable<>(getContext());
        linTable.addView(table);
        // These setters are called on the FontStyle class, not on this table, and run before
        // setTableData so the new table picks them up.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(getContext(), 11));
        FontStyle.setDefaultTextColor(getResources().getColor(R.color.base_color_333333));

        // Built from the columns and testData that setValue has just filled. The empty title is
        // never drawn because the title row is hidden below.
        TableData tableData = new TableData("", testData, columns);

        table.setOnColumnClickListener(new OnColumnClickListener() {
            @Override
            public void onClick(ColumnInfo columnInfo) {
                // Matched by prefix because setValue may append ↑ or ↓ to the label. Trace: the
                // first mileage click sets sortType 1 and sortRule 1, the next sets sortRule 2,
                // and the one after sets it back to 1. Clicking the duration column resets
                // sortRule, so that column starts at 1 again. The arrows are redrawn only when the
                // new list arrives and setValue runs.
                if (columnInfo.value.startsWith("行驶里程(km)")) {
                    if (sortType == -1 || sortType == 2) {
                        sortType = 1;
                        sortRule = -1;
                    }
                    if (sortRule == -1)
                        sortRule = 1;
                    else if (sortRule == 1)
                        sortRule = 2;
                    else if (sortRule == 2)
                        sortRule = 1;
                    getRunList();
                } else if (columnInfo.value.startsWith("行驶时长(h)")) {
                    if (sortType == -1 || sortType == 1) {
                        sortType = 2;
                        sortRule = -1;
                    }
                    if (sortRule == -1)
                        sortRule = 1;
                    else if (sortRule == 1)
                        sortRule = 2;
                    else if (sortRule == 2)
                        sortRule = 1;
                    getRunList();
                }
            }
        });

        // rowPosition is used directly on listData, which is valid because testData is built in
        // listData order. Repeated taps are dropped by NoDoubleClickUtils. The detail screen
        // receives the vehicle's vbiId, tag 1 and the currently selected day.
        tableData.setOnRowClickListener(new TableData.OnRowClickListener<FormsInfo>() {
            @Override
            public void onClick(Column column, FormsInfo formsInfo, int columnPosition, int rowPosition) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                RunDataBean bean = listData.get(rowPosition);
                ARouter.getInstance().build("/contacts/deviceDetailActivity").withString("vbiId", bean.getVbiId())
                        .withInt("tag", 1).withString("time", CustomDaysView.getTime()).navigation(requireActivity());

            }
        });

        // Hides the title and row or column numbering. Horizontal freezing comes from setFixed on
        // the first column in setValue.
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setFixedCountRow(false);
        table.getConfig().setColumnTitleVerticalPadding(30);
        table.getConfig().setVerticalPadding(30);
        table.setTableData(tableData);
    }

    /**
     * The Bundle stays empty, and no arguments are read back anywhere in this class.
     */
    public static RunDayFragment newInstance() {
        RunDayFragment fragment = new RunDayFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs listData to be set and the host activity to be an OperateStateActivity. Each Column's
     * second argument names the FormsInfo field it reads, so name0 to name14 must match the
     * setters used in the loop below.
     */
    private void setValue() {
        SubsystemBean bean = ((OperateStateActivity) getActivity()).getSubsystemType();

        columns.clear();
        testData.clear();

        // The first column is fixed so the vehicle label stays visible while the other columns
        // scroll sideways.
        Column<String> name = new Column<>("项目车号/车牌", "name0");
        name.setFast(true);
        name.setFixed(true);
        columns.add(name);

        Column<String> name1 = new Column<>("车辆类型", "name1");
        columns.add(name1);

        Column<String> name2 = new Column<>("开始时间", "name2");
        columns.add(name2);

        Column<String> name3 = new Column<>("结束时间", "name3");
        columns.add(name3);

        Column<String> name4 = new Column<>("在线时长(h)", "name4");
        columns.add(name4);

        Column<String> name5 = new Column<>("通电停靠时长(h)", "name5");
        columns.add(name5);

        // The header click handler always sets sortRule to 1 or 2 whenever it sets sortType, so
        // this column gets an ↑ for rule 1 or a ↓ for rule 2. Otherwise the label is plain.
        if (sortType == 2) {
            if (sortRule == 1) {
                Column<String> name6 = new Column<>("行驶时长(h)↑", "name6");
                columns.add(name6);
            } else if (sortRule == 2) {
                Column<String> name6 = new Column<>("行驶时长(h)↓", "name6");
                columns.add(name6);
            }
        } else {
            Column<String> name6 = new Column<>("行驶时长(h)", "name6");
            columns.add(name6);
        }

        Column<String> name7 = new Column<>("最高时速(km/h)", "name7");
        columns.add(name7);

        if (sortType == 1) {
            if (sortRule == 1) {
                Column<String> name8 = new Column<>("行驶里程(km)↑", "name8");
                columns.add(name8);
            } else if (sortRule == 2) {
                Column<String> name8 = new Column<>("行驶里程(km)↓", "name8");
                columns.add(name8);
            }
        } else {
            Column<String> name8 = new Column<>("行驶里程(km)", "name8");
            columns.add(name8);
        }

        Column<String> name9 = new Column<>("平均行驶里程(km)", "name9");
        columns.add(name9);

        // The subsystem code decides the trailing columns. qszyxt and political get work mileage,
        // its average and work duration (name10 to name12). ljqyxt gets one trip-count column,
        // collect gets one collection-count column, and qtclxt gets none. Any other code gets all
        // five, name10 to name14. The branch chain inside the row loop must stay in step with this
        // one.
        if (bean.getSubsystemCode().equals("qszyxt") || bean.getSubsystemCode().equals("political")) {
            Column<String> name10 = new Column<>("作业里程(km)", "name10");
            columns.add(name10);

            Column<String> name11 = new Column<>("平均作业里程(km)", "name11");
            columns.add(name11);

            Column<String> name12 = new Column<>("作业时长(h)", "name12");
            columns.add(name12);
        } else if (bean.getSubsystemCode().equals("ljqyxt")) {
            Column<String> name10 = new Column<>("转运趟次(次)", "name10");
            columns.add(name10);
        } else if (bean.getSubsystemCode().equals("collect")) {
            Column<String> name10 = new Column<>("收集次数(次)", "name10");
            columns.add(name10);
        } else if (bean.getSubsystemCode().equals("qtclxt")) {
            //按实际的显示
        } else {
            Column<String> name10 = new Column<>("作业里程(km)", "name10");
            columns.add(name10);

            Column<String> name11 = new Column<>("平均作业里程(km)", "name11");
            columns.add(name11);

            Column<String> name12 = new Column<>("作业时长(h)", "name12");
            columns.add(name12);

            Column<String> name13 = new Column<>("转运趟次(次)", "name13");
            columns.add(name13);

            Column<String> name14 = new Column<>("收集次数(次)", "name14");
            columns.add(name14);
        }

        // Converts each RunDataBean into one FormsInfo row, with "/" used for missing text fields.
        for (int i = 0; i < listData.size(); i++) {
            RunDataBean mBean = listData.get(i);
            FormsInfo info = new FormsInfo();
            // Label example: inner number A1 with plate P9 gives "A1(P9)". A plate alone gives
            // "P9", an inner number alone gives "A1", and neither gives "/".
            if (!StringUtils.isEmpty(mBean.getVehLicense()) && !StringUtils.isEmpty(mBean.getProjectInnerNo())) {
                info.setName0(mBean.getProjectInnerNo() + "(" + mBean.getVehLicense() + ")");
            } else if (!StringUtils.isEmpty(mBean.getVehLicense())) {
                info.setName0(mBean.getVehLicense());
            } else {
                if (!StringUtils.isEmpty(mBean.getProjectInnerNo())) {
                    info.setName0(mBean.getProjectInnerNo());
                } else
                    info.setName0("/");
            }

            if (StringUtils.isEmpty(mBean.getVehClassName()))
                info.setName1("/");
            else
                info.setName1(mBean.getVehClassName());

            if (StringUtils.isEmpty(mBean.getAcconStartTime()))
                info.setName2("/");
            else
                info.setName2(mBean.getAcconStartTime());

            if (StringUtils.isEmpty(mBean.getAcconEndTime()))
                info.setName3("/");
            else
                info.setName3(mBean.getAcconEndTime());

            // Numeric fields are concatenated as they are, with no "/" placeholder.
            info.setName4("" + mBean.getAcconTimes());

            info.setName5("" + mBean.getAcconStopTimes());

            info.setName6("" + mBean.getDriverTimes());

            info.setName7("" + mBean.getMaxSpeed());

            info.setName8("" + mBean.getDriverMileage());

            info.setName9("" + mBean.getAvgDriverMileage());

            // Overwrites name8 as set above. A vehicle whose driving mileage is above the average
            // shows its mileage followed by ↑, and one at or below the average shows the plain
            // number.
            if (mBean.getDriverMileage() > mBean.getAvgDriverMileage())
                info.setName8(mBean.getDriverMileage() + "↑");

            if (bean.getSubsystemCode().equals("qszyxt") || bean.getSubsystemCode().equals("political")) {
                info.setName10("" + mBean.getWorkMileage());

                info.setName11("" + mBean.getAvgWorkMileage());

                // Same above-average marker, applied to work mileage in name10.
                if (mBean.getWorkMileage() > mBean.getAvgWorkMileage())
                    info.setName10(mBean.getWorkMileage() + "↑");

                info.setName12("" + mBean.getWorkTimes());

            } else if (bean.getSubsystemCode().equals("ljqyxt")) {
                info.setName10("" + mBean.getTotalFrequency());
            } else if (bean.getSubsystemCode().equals("collect")) {
                info.setName10("" + mBean.getCollectNumber());
            } else if (bean.getSubsystemCode().equals("qtclxt")) {
                //按实际的显示
            } else {
                info.setName10("" + mBean.getWorkMileage());

                info.setName11("" + mBean.getAvgWorkMileage());

                if (mBean.getWorkMileage() > mBean.getAvgWorkMileage())
                    info.setName10(mBean.getWorkMileage() + "↑");

                info.setName12("" + mBean.getWorkTimes());

                info.setName13("" + mBean.getTotalFrequency());

                info.setName14("" + mBean.getCollectNumber());

            }
            testData.add(info);
        }

        // Runs only after columns and testData are both complete, because initTable hands both to
        // the new table.
        initTable();
    }

    /**
     * The increase rate arrives as text. A leading "-" is stripped and the sentence switches to
     * the wording for a decrease; for example "-5" is shown as a fall of 5%. An empty rate shows
     * the project name alone.
     */
    private void setValueSummary(RunDataCountBean bean) {
        String projectName = Storage.getInstance().getProjectInfo().getProjectName();
        if (StringUtils.isEmpty(bean.getIncreaseRate()))
            tvDesc1.setText(projectName);
        else if (bean.getIncreaseRate().startsWith("-"))
            tvDesc1.setText(projectName + "平均行驶里程，日同比下降" + bean.getIncreaseRate().substring(1) + "%");
        else
            tvDesc1.setText(projectName + "平均行驶里程，日同比上升" + bean.getIncreaseRate() + "%");

        // Each entry is appended with a leading "、", and substring(1) later drops the first one.
        // Entries A with 10 and B with 20 give "、A10km、B20km", which becomes "A10km、B20km". The
        // character 类 is then removed, and the text is prefixed by the date string minus its first
        // five characters and a full-width space.
        String newDesc = "";
        if (bean.getCurrentMileList() != null) {
            for (int i = 0; i < bean.getCurrentMileList().size(); i++) {
                RunDataCountBean.CurrentMileListBean bean2 = bean.getCurrentMileList().get(i);
                newDesc += "、" + bean2.getVehSubsystemName() + bean2.getDriverMileage() + "km";
            }
        }

        String Desc1 = "";
        if (!StringUtils.isEmpty(newDesc))
            Desc1 = CustomDaysView.getTime().substring(5) + "　" + newDesc.substring(1).replaceAll("类", "");
        tvDesc2.setText(Desc1);

        // Same join for the previous period, dated by getLastTime.
        String lastDesc = "";
        if (bean.getLastMileList() != null) {
            for (int i = 0; i < bean.getLastMileList().size(); i++) {
                RunDataCountBean.LastMileListBean bean3 = bean.getLastMileList().get(i);
                lastDesc += "、" + bean3.getVehSubsystemName() + bean3.getDriverMileage() + "km";
            }
        }

        String Desc2 = "";
        if (!StringUtils.isEmpty(lastDesc))
            Desc2 = CustomDaysView.getLastTime().substring(5) + "　" + lastDesc.substring(1).replaceAll("类", "");
        tvDesc3.setText(Desc2);
    }

    /**
     * Unused here, because every response this fragment handles comes through the apiCode
     * overload.
     */
    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String apiCode) {
        // Dispatches on the code that the presenter passes with each response.
        if ("codeCarType".equals(apiCode)) {
            CarTypeBean bean = (CarTypeBean) result;
            if (bean == null)
                return;
            List<CarTypeBean.VehClassListBean> data = bean.getVehClassList();
            if (data == null)
                return;
            // Inserts an "all" entry with an empty vehCode at index 0 of the returned list itself.
            // Picking it sends an empty vehClassCode.
            CarTypeBean.VehClassListBean allBean = new CarTypeBean.VehClassListBean();
            allBean.setVehCode("");
            allBean.setVehClass("全部");
            data.add(0, allBean);
            if (dialogCarType != null) {
                dialogCarType.setData(data);
                // Position 0 is preselected, and the dialog opens as soon as its data arrives,
                // completing the tap that triggered queryCarType.
                dialogCarType.setSelectPosition(0);
                dialogCarType.show();
            }
        } else if ("codeVehicleOperationStatisticsList".equals(apiCode)) {
            List<RunDataBean> list = (List<RunDataBean>) result;
            // A null list leaves listData and the current table as they were.
            if (list == null) {
                return;
            }
            listData = list;
            setValue();
        } else if ("codeVehicleOperationStatisticsCount".equals(apiCode)) {
            RunDataCountBean bean = (RunDataCountBean) result;
            if (bean == null)
                return;
            setValueSummary(bean);
        } else if ("codeGetSharePageUrl".equals(apiCode)) {
            ShareBean shareBean = (ShareBean) result;
            // A missing or empty URL shows a failure toast instead of the dialog. Otherwise the
            // title combines project and subsystem names, and the content carries the selected
            // day.
            if (shareBean == null || StringUtils.isEmpty(shareBean.getHtmlUrl())) {
                ToastUtils.show("获取分享链接失败!");
                return;
            }
            //调用分享
            LoginBean.ProjectListBean project = Storage.getInstance().getProjectInfo();
            SubsystemBean bean = ((OperateStateActivity) getActivity()).getSubsystemType();
            //分享标题
            String title = project.getProjectName() + "运行数据" + bean.getSubsystemName();
            String content = "按日数据统计" + CustomDaysView.getTime();
            new ShareDialog(getContext(), title, content, shareBean.getHtmlUrl()).show();
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void initData(Bundle bundleSavedInstance) {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public IOperateStateContract.Presenter initPresenter() {
        return new OperateStatePresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_run_day;
    }

    /**
     * Both checkbox rows share onCheckDay, which tells them apart by view id.
     */
    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        CustomDaysView = findViewById(R.id.custom_day);
        ivCheckMileDay = findViewById(R.id.iv_check_mile_day);
        ivCheckWorkDay = findViewById(R.id.iv_check_work_day);
        etInput = findViewById(R.id.et_input);
        tvCarType = findViewById(R.id.tv_car_type);
        linTable = findViewById(R.id.lin_table);
        tvDesc1 = findViewById(R.id.tv_desc1);
        tvDesc2 = findViewById(R.id.tv_desc2);
        tvDesc3 = findViewById(R.id.tv_desc3);

        //找到是否有行驶里程按钮
        findViewById(R.id.lin_check_mile_day).setOnClickListener(this::onCheckDay);
        //找到是否有作业里程按钮
        findViewById(R.id.lin_check_work_day).setOnClickListener(this::onCheckDay);

        tvCarType.setOnClickListener(view -> onCarType());
        findViewById(R.id.btn_submit).setOnClickListener(view -> onSubmit());
        findViewById(R.id.tv_share).setOnClickListener(view -> onShare());
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Each call registers for events, which onDestroy undoes. It also resets the checkboxes to
     * mileage on and work off, and creates a new empty vehicle-class dialog. A fetch happens here
     * only when the parent RunDataFragment reports tab position 0.
     */
    @Override
    public void isStart() {
        EventBusUtils.register(this);
        ivCheckMileDay.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));
        isCheckMileDay = true;
        ivCheckWorkDay.setBackground(getResources().getDrawable(R.mipmap.icon_cb_uncheck));
        isCheckWorkDay = false;
        initCarType();
        CustomDaysView.setActivity(getActivity());
        CustomDaysView.setOnDayClickListener(new CustomDaysView.OnDayClickListener() {
            @Override
            public void onClick(String date) {
                getRunList();
            }
        });

        if (((RunDataFragment) (getParentFragment())).getTabPosition() == 0)
            getRunList();
    }

    /**
     * For event code -1124, clears sorting and reloads, but only while the parent's tab position
     * is 0.
     */
    @Subscribe
    public void onTypeSelect(AnyEventType anyEventType) {
        switch (anyEventType.getEventCode()) {
            case -1124:
                if (((RunDataFragment) (getParentFragment())).getTabPosition() == 0) {
                    sortType = -1;
                    sortRule = -1;
                    getRunList();
                }
                break;
        }
    }

    /**
     * Flips the icon from the old flag value, then flips the flag. Any checkbox change clears
     * sorting before reloading.
     */
    public void onCheckDay(View view) {
        int id = view.getId();
        if (id == R.id.lin_check_mile_day) {
            if (isCheckMileDay)
                ivCheckMileDay.setBackground(getResources().getDrawable(R.mipmap.icon_cb_uncheck));
            else
                ivCheckMileDay.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));

            isCheckMileDay = !isCheckMileDay;
            sortType = -1;
            sortRule = -1;
            getRunList();
        } else if (id == R.id.lin_check_work_day) {
            if (isCheckWorkDay)
                ivCheckWorkDay.setBackground(getResources().getDrawable(R.mipmap.icon_cb_uncheck));
            else
                ivCheckWorkDay.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));

            isCheckWorkDay = !isCheckWorkDay;
            sortType = -1;
            sortRule = -1;
            getRunList();
        }
    }

    /**
     * Requires isStart to have created dialogCarType and configured the day view. Keywords have
     * all whitespace removed, so "A 1 2" is sent as "A12". Note the swapped names: sortType is
     * sent as sortAttr, and sortRule is sent as sortType.
     */
    public void getRunList() {
        HttpParams params = new HttpParams(URLs.VEHICLE_OPERATION_STATISTICS_LIST);
        params.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        params.put("dateType", "3");
        params.put("hasMileage", isCheckMileDay);
        if (isCheckWorkDay) {
            params.put("hasWorkMileage", isCheckWorkDay);
        }
        params.put("searchDate", CustomDaysView.getTime());
        if (!TextUtils.isEmpty(etInput.getText()))
            params.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));
        if (dialogCarType.getPositionInfo() != null) {
            params.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());
        }
        if (sortType != -1) {
            params.put("sortAttr", sortType);
        }
        if (sortRule != -1) {
            params.put("sortType", sortRule);
        }
        mPresenter.vehicleOperationStatisticsList(params);
        // The summary request sends only the subsystem, date type and date, so keyword, class,
        // checkbox and sort filters do not affect it.
        getRunCollect();
    }

    //统计汇总
    public void getRunCollect() {
        HttpParams params = new HttpParams(URLs.VEHICLE_OPERATION_STATISTICS_COUNT);
        params.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        params.put("dateType", "3");
        params.put("searchDate", CustomDaysView.getTime());
        mPresenter.vehicleOperationStatisticsCount(params);
    }

    /**
     * Repeated taps are dropped. While the dialog has no data it queries vehicle classes, and
     * showResult opens the dialog when they arrive. Later taps reopen it directly.
     */
    public void onCarType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (dialogCarType.getData().size() == 0) {
            mPresenter.queryCarType();
        } else if (dialogCarType != null) {
            dialogCarType.show();
        }
    }

    /**
     * A manual search clears sorting before reloading.
     */
    public void onSubmit() {
        sortType = -1;
        sortRule = -1;
        getRunList();
    }

    /**
     * Sends the same filters and sort values as getRunList, plus urlType and timeRange. The reply
     * is handled by the codeGetSharePageUrl branch of showResult.
     */
    public void onShare() {
        //获取分享链接
        HttpParams params = new HttpParams(URLs.GET_SHARE_PAGE_URL);
        params.put("urlType", "10");
        params.put("dateType", "3");
        params.put("hasMileage", isCheckMileDay);
        if (isCheckWorkDay) {
            params.put("hasWorkMileage", isCheckWorkDay);
        }
        params.put("searchDate", CustomDaysView.getTime());
        params.put("timeRange", "7");
        params.put("subsystemCode", ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
        if (!TextUtils.isEmpty(etInput.getText()))
            params.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));
        if (dialogCarType.getPositionInfo() != null) {
            params.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());
        }
        if (sortType != -1) {
            params.put("sortAttr", sortType);
        }
        if (sortRule != -1) {
            params.put("sortType", sortRule);
        }
        mPresenter.getSharePageUrl(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call made in isStart.
        EventBusUtils.unregister(this);
    }
}
