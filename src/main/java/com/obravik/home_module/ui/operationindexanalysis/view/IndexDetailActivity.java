/*
 * Shows a scrollable detail table for one of three operation indices (oil consumption, garbage
 * transfer or road cleaning), picked by the integer "modelType" intent extra. initEventAndData
 * binds the views, draws a watermark and reads the query date and index type. isStart then builds
 * the vehicle-class picker and sends the first query. getData sends the date, an optional keyword
 * and an optional vehicle class to the presenter. The presenter answers through showResult(data,
 * code), which sends each code to a setter. That setter refills the shared column and row lists,
 * and initTable then replaces the SmartTable in linTable. initCarType must run before getData,
 * because getData reads the picker's selection.
 */
package com.obravik.home_module.ui.operationindexanalysis.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.watermark.WaterMarkDrawable;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operationindexanalysis.presenter.IIndexContract;
import com.obravik.home_module.ui.operationindexanalysis.presenter.IndexPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.FormsInfo;
import com.obravik.network_library.model.OilIndexDetailBean;
import com.obravik.network_library.model.TransferIndexDetailBean;
import com.obravik.network_library.model.WashIndexDetailBean;
import com.obravik.network_library.model.login.LoginBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营指数细节界面
 */
public class IndexDetailActivity extends BaseMvpActivity<IIndexContract.Presenter>
        implements IIndexContract.View {
    //auto_toolbar
    AutoToolbar autoToolbar;
    //view_mark
    View waterMark;
    //车型类型
    private MySelectDialog<CarTypeBean.VehClassListBean> dialogCarType;

    /**
     * Index type from the intent: 0 oil, 1 transfer, 2 road cleaning, -1 when the extra is absent.
     * If the intent has no extras it keeps the int default 0, so the oil query runs. Any other
     * value leaves the title empty, and getData then sends nothing.
     */
    private int modelType;

    /**
     * Row models and column definitions shared by all three setters. Both lists are cleared at the
     * start of each setter, so every reply replaces the whole table instead of adding to it.
     */
    private List<FormsInfo> testData = new ArrayList<>();
    private List<Column> column = new ArrayList<>();
    /**
     * A new table is built on every initTable call; the previous one is dropped from linTable.
     */
    private SmartTable<FormsInfo> table;

    //查询时间
    TextView tvSearchTime;
    /**
     * Taken as-is from the "searchDate" extra, shown in tvSearchTime and sent unchanged with every
     * query. It stays null when the activity starts without extras.
     */
    private String searchDate;

    //输入框
    EditText etInput;

    //车型类别
    TextView tvCarType;

    //table
    LinearLayout linTable;

    //region mvp
    @Override
    public IIndexContract.Presenter initPresenter() {
        return new IndexPresenter();
    }
    //endregion mvp

    //region 返回
    @Override
    public void showResult(Object data) {

    }

    /**
     * Routes presenter replies by their code string. A code that matches no branch is ignored.
     */
    @Override
    public void showResult(Object data, String code) {
        // Vehicle-class reply. It arrives only after onCarType found the picker empty, so the list
        // is loaded lazily on the first tap.
        if ("codeCarType".equals(code)) {
            CarTypeBean carTypeBean = (CarTypeBean) data;
            if (carTypeBean == null
                    || carTypeBean.getVehClassList() == null
                    || carTypeBean.getVehClassList().size() == 0) {
                ToastUtils.show("未查到车辆大类数据!");
                return;
            }
            //添加一个全部
            List<CarTypeBean.VehClassListBean> vehClassList = carTypeBean.getVehClassList();
            // A "全部" entry with an empty vehCode is put at position 0. Picking it sends vehClass
            // as an empty string, so no class filter is applied.
            CarTypeBean.VehClassListBean classListBean = new CarTypeBean.VehClassListBean();
            classListBean.setVehCode("");
            classListBean.setVehClass("全部");
            vehClassList.add(0, classListBean);

            // The picker preselects position 0 and opens straight away, so the user sees it on the
            // tap that triggered the load.
            if (dialogCarType != null) {
                dialogCarType.setData(vehClassList);
                dialogCarType.setSelectPosition(0);
                dialogCarType.show();
            }
        }
        //油耗指数详情
        else if ("codeIndexOilDetail".equals(code)) {
            List<OilIndexDetailBean> oilIndexDetailList = (List<OilIndexDetailBean>) data;
            // An empty or null result only shows a toast and does not return. The setter still
            // runs, leaving the headers with no rows and clearing any rows from the last query.
            // The same holds for the other two branches.
            if (oilIndexDetailList == null || oilIndexDetailList.size() == 0) {
                ToastUtils.show("未查到油耗数据!");
            }

            setOilIndexValue(oilIndexDetailList);
        }
        //垃圾处理指数详情
        else if ("codeIndexTransferDetail".equals(code)) {
            List<TransferIndexDetailBean> transferIndexDetailList = (List<TransferIndexDetailBean>) data;
            if (transferIndexDetailList == null || transferIndexDetailList.size() == 0) {
                ToastUtils.show("未查到垃圾处理数据!");
            }

            setTransferIndexValue(transferIndexDetailList);
        }
        //路面保洁指数详情
        else if ("codeIndexWashIndexDetail".equals(code)) {
            List<WashIndexDetailBean> washIndexDetailList = (List<WashIndexDetailBean>) data;
            if (washIndexDetailList == null || washIndexDetailList.size() == 0) {
                ToastUtils.show("未查到路面保洁数据!");
            }

            setWashIndexValue(washIndexDetailList);
        }
    }

    @Override
    public void showError(String error) {

    }
    //endregion 返回

    @Override
    public int getLayoutId() {
        return R.layout.activity_operation_index_analysis_detail;
    }

    @Override
    public View getStatusBarView() {
        // The toolbar is handed to the base class as the view to place under the status bar.
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Views are looked up here, before isStart, because getData and the setters use etInput,
        // tvCarType and linTable.
        waterMark = findViewById(R.id.view_mark);
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        tvSearchTime = (TextView) findViewById(R.id.tv_search_time);
        etInput = (EditText) findViewById(R.id.et_input);
        tvCarType = (TextView) findViewById(R.id.tv_car_type);
        linTable = (LinearLayout) findViewById(R.id.lin_table);

        tvCarType.setOnClickListener(v -> onCarType());
        findViewById(R.id.btn_submit).setOnClickListener(v -> onSubmit());

        // The watermark text is "掌上环卫" plus the employer name, or the nickname when the employer
        // name is empty, or the bare prefix when both are empty. For example, employer "X" gives
        // "掌上环卫X".
        LoginBean loginBean = Storage.getInstance().getLoginInfo();

        String waterMarkStr = "掌上环卫";
        if (!StringUtils.isEmpty(loginBean.getEmployerName())) {
            waterMarkStr = waterMarkStr + loginBean.getEmployerName();
        } else if(!StringUtils.isEmpty(loginBean.getNickName())) {
            waterMarkStr = waterMarkStr + loginBean.getNickName();
        }

        WaterMarkDrawable markDrawable = new WaterMarkDrawable(waterMarkStr);
        waterMark.setBackground(markDrawable);

        //查询日期
        if (getIntent() != null && getIntent().getExtras() != null) {
            searchDate = getIntent().getStringExtra("searchDate");
            tvSearchTime.setText(searchDate);

            modelType = getIntent().getIntExtra("modelType", -1);

            //指数类型 0.油耗指数;1.垃圾处理指数;2.路面保洁指数
            if (modelType == 0) {
                autoToolbar.setTitle("油耗指数");
            } else if (modelType == 1) {
                autoToolbar.setTitle("垃圾处理指数");
            } else if (modelType == 2) {
                autoToolbar.setTitle("路面保洁指数");
            } else {
                autoToolbar.setTitle("");
            }
        }
    }

    @Override
    public void isStart() {
        // The picker must exist before getData runs, because getData calls getSelectPosition on
        // it.
        initCarType();
        getData();
    }

    /**
     * Opens the vehicle-class picker. When the picker has no data yet, it asks the presenter for
     * the list, and the "codeCarType" reply fills and shows it. Later taps reuse the cached list.
     */
    public void onCarType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (dialogCarType.getData().size() == 0) {
            mPresenter.queryCarType();
        } else {
            Dialog dialog = dialogCarType;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Runs the query again with the current keyword and class. A second tap inside the
     * no-double-click window is dropped.
     */
    public void onSubmit() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        getData();
    }

    /**
     * Builds one request per index type. The three branches differ only in URL and presenter
     * method. In each, keywords are sent only when the input is non-empty, with all whitespace
     * removed, so " A 01 " becomes "A01". vehClass is sent only when the picker reports a position
     * other than -1.
     */
    private void getData() {
        if (modelType == 0) {
            HttpParams params = new HttpParams(URLs.INDEX_OIL_DETAIL);
            params.put("searchDate", searchDate);
            if (!TextUtils.isEmpty(etInput.getText())) {
                params.put("keywords", etInput.getText().toString().replaceAll("\\s", ""));
            }
            if (dialogCarType.getSelectPosition() != -1) {
                params.put("vehClass", dialogCarType.getPositionInfo().getVehCode());
            }

            mPresenter.queryIndexOilDetail(params);
        }
        else if (modelType == 1) {
            HttpParams params = new HttpParams(URLs.INDEX_TRANSFER_DETAIL);
            params.put("searchDate", searchDate);
            if (!TextUtils.isEmpty(etInput.getText())) {
                params.put("keywords", etInput.getText().toString().replaceAll("\\s", ""));
            }
            if (dialogCarType.getSelectPosition() != -1) {
                params.put("vehClass", dialogCarType.getPositionInfo().getVehCode());
            }

            mPresenter.queryIndexTransferDetail(params);
        }
        else if (modelType == 2) {
            HttpParams params = new HttpParams(URLs.INDEX_WASH_DETAIL);
            params.put("searchDate", searchDate);
            if (!TextUtils.isEmpty(etInput.getText())) {
                params.put("keywords", etInput.getText().toString().replaceAll("\\s", ""));
            }
            if (dialogCarType.getSelectPosition() != -1) {
                params.put("vehClass", dialogCarType.getPositionInfo().getVehCode());
            }

            mPresenter.queryIndexWashDetail(params);
        }
    }

    //region 车辆类型
    private void initCarType() {
        // Choosing an item updates the label with the class name and runs the query at once, so no
        // submit tap is needed after a class change.
        dialogCarType = new MySelectDialog<>(this);
        dialogCarType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List dataArr, int pos) {
                tvCarType.setText(dialogCarType.getPositionInfo().getVehClass());
                getData();
            }
        });
    }
    //endregion 车辆类型

    //region 油耗指数
    private void setOilIndexValue(List<OilIndexDetailBean> oilIndexDetailList) {
        // Both shared lists are emptied first, so the columns and rows of another index type never
        // carry over.
        column.clear();
        testData.clear();

        // The first column is fixed, so the vehicle label stays in view while the other columns
        // scroll sideways.
        Column<String> column0 = new Column<String>("项目车号/车牌", "name0");
        column0.setFast(true);
        column0.setFixed(true);
        column.add(column0);

        Column<String> column1 = new Column<String>("车辆类型", "name1");
        column.add(column1);

        Column<String> column2 = new Column<String>("总油耗(L)", "name2");
        column.add(column2);

        Column<String> column3 = new Column<String>("百公里油耗(L/百公里)", "name3");
        column.add(column3);

        Column<String> column4 = new Column<String>("行驶里程(km)", "name4");
        column.add(column4);

        Column<String> column5 = new Column<String>("行驶时长(h)", "name5");
        column.add(column5);

        // The null check in the loop condition turns a null list into zero rows instead of a
        // failure.
        for (int i = 0; oilIndexDetailList != null && i < oilIndexDetailList.size(); i++) {
            OilIndexDetailBean oilIndexDetailBean = oilIndexDetailList.get(i);

            FormsInfo formsInfo = new FormsInfo();
            // The label joins both identifiers as "inner(license)" when both are non-empty, so
            // "A01" and "B22" give "A01(B22)". With only one present, that one is used; with
            // neither, "/" is shown.
            if (StringUtils.isEmpty(oilIndexDetailBean.getProjectInnerNo())
                    || StringUtils.isEmpty(oilIndexDetailBean.getVehLicense())) {
                if (!StringUtils.isEmpty(oilIndexDetailBean.getProjectInnerNo())) {
                    formsInfo.setName0(oilIndexDetailBean.getProjectInnerNo());
                } else if (!StringUtils.isEmpty(oilIndexDetailBean.getVehLicense())) {
                    formsInfo.setName0(oilIndexDetailBean.getVehLicense());
                } else {
                    formsInfo.setName0("/");
                }
            } else {
                formsInfo.setName0(oilIndexDetailBean.getProjectInnerNo() + "(" + oilIndexDetailBean.getVehLicense() + ")");
            }
            formsInfo.setName1(StringUtils.isEmpty(oilIndexDetailBean.getVehClassName()) ? "/" : oilIndexDetailBean.getVehClassName());
            // Numeric fields become text by string concatenation. Unlike the class name, they get
            // no "/" placeholder.
            formsInfo.setName2("" + oilIndexDetailBean.getOilWear());
            formsInfo.setName3("" + oilIndexDetailBean.getFuelForHundred());
            formsInfo.setName4("" + oilIndexDetailBean.getDriverMileage());
            formsInfo.setName5("" + oilIndexDetailBean.getDriverTime());

            testData.add(formsInfo);
        }

        initTable();
    }
    //endregion 油耗指数

    //region 垃圾处理指数
    private void setTransferIndexValue(List<TransferIndexDetailBean> oilIndexDetailList) {
        // Same row layout as the oil table. Columns 2 and 3 hold transfer volume and trip count
        // instead of fuel figures.
        column.clear();
        testData.clear();

        Column<String> column0 = new Column<String>("项目车号/车牌", "name0");
        column0.setFast(true);
        column0.setFixed(true);
        column.add(column0);

        Column<String> column1 = new Column<String>("车辆类型", "name1");
        column.add(column1);

        Column<String> column2 = new Column<String>("转运量(t)", "name2");
        column.add(column2);

        Column<String> column3 = new Column<String>("转运趟次(次)", "name3");
        column.add(column3);

        Column<String> column4 = new Column<String>("行驶里程(km)", "name4");
        column.add(column4);

        Column<String> column5 = new Column<String>("行驶时长(h)", "name5");
        column.add(column5);

        // The vehicle label and class use the same rules as the oil table.
        for (int i = 0; oilIndexDetailList != null && i < oilIndexDetailList.size(); i++) {
            TransferIndexDetailBean detailBean = oilIndexDetailList.get(i);

            FormsInfo formsInfo = new FormsInfo();
            if (StringUtils.isEmpty(detailBean.getProjectInnerNo())
                    || StringUtils.isEmpty(detailBean.getVehLicense())) {
                if (!StringUtils.isEmpty(detailBean.getProjectInnerNo())) {
                    formsInfo.setName0(detailBean.getProjectInnerNo());
                } else if (!StringUtils.isEmpty(detailBean.getVehLicense())) {
                    formsInfo.setName0(detailBean.getVehLicense());
                } else {
                    formsInfo.setName0("/");
                }
            } else {
                formsInfo.setName0(detailBean.getProjectInnerNo() + "(" + detailBean.getVehLicense() + ")");
            }
            formsInfo.setName1(StringUtils.isEmpty(detailBean.getVehClassName()) ? "/" : detailBean.getVehClassName());
            // Volume and trip count are turned into text by concatenation, with no "/"
            // placeholder.
            formsInfo.setName2("" + detailBean.getTurnTraffic());
            formsInfo.setName3("" + detailBean.getTotalFrequency());
            formsInfo.setName4("" + detailBean.getDriverMileage());
            formsInfo.setName5("" + detailBean.getDriverTime());

            testData.add(formsInfo);
        }

        initTable();
    }
    //endregion 垃圾处理指数

    //region 路面保洁指数详情
    private void setWashIndexValue(List<WashIndexDetailBean> oilIndexDetailList) {
        // The road-cleaning table has eight columns, adding start and end time after the working
        // duration.
        column.clear();
        testData.clear();

        Column<String> column0 = new Column<String>("项目车号/车牌", "name0");
        // The vehicle column is fixed here as in the other two tables, so it stays visible while
        // scrolling.
        column0.setFast(true);
        column0.setFixed(true);
        column.add(column0);

        Column<String> column1 = new Column<String>("车辆类型", "name1");
        column.add(column1);

        Column<String> column2 = new Column<String>("洒水里程(km)", "name2");
        column.add(column2);

        Column<String> column3 = new Column<String>("机洗里程(km)", "name3");
        column.add(column3);

        Column<String> column4 = new Column<String>("行驶里程(km)", "name4");
        column.add(column4);

        Column<String> column5 = new Column<String>("作业时长(h)", "name5");
        column.add(column5);

        Column<String> column6 = new Column<String>("开始时间", "name6");
        column.add(column6);

        Column<String> column7 = new Column<String>("结束时间", "name7");
        column.add(column7);

        for (int i = 0; oilIndexDetailList != null && i < oilIndexDetailList.size(); i++) {
            WashIndexDetailBean detailBean = oilIndexDetailList.get(i);
            FormsInfo formsInfo = new FormsInfo();
            if (StringUtils.isEmpty(detailBean.getProjectInnerNo())
                    || StringUtils.isEmpty(detailBean.getVehLicense())) {
                if (!StringUtils.isEmpty(detailBean.getProjectInnerNo())) {
                    formsInfo.setName0(detailBean.getProjectInnerNo());
                } else if (!StringUtils.isEmpty(detailBean.getVehLicense())) {
                    formsInfo.setName0(detailBean.getVehLicense());
                } else {
                    formsInfo.setName0("/");
                }
            } else {
                formsInfo.setName0(detailBean.getProjectInnerNo() + "(" + detailBean.getVehLicense() + ")");
            }
            formsInfo.setName1(StringUtils.isEmpty(detailBean.getVehClassName()) ? "/" : detailBean.getVehClassName());
            // Watering and sweeping mileage are concatenated as-is, while mileage and work time
            // below fall back to "/" when empty.
            formsInfo.setName2("" + detailBean.getWateringMileage());
            formsInfo.setName3("" + detailBean.getSweepMileage());
            formsInfo.setName4(StringUtils.isEmpty(detailBean.getDriverMileage()) ? "/" : detailBean.getDriverMileage());
            formsInfo.setName5(StringUtils.isEmpty(detailBean.getTodayWorkTimes()) ? "/" : detailBean.getTodayWorkTimes());
            if (StringUtils.isEmpty(detailBean.getTodayBeginTime())) {
                formsInfo.setName6("/");
            }else {
                // A 19-character value is taken as "yyyy-MM-dd HH:mm:ss", and substring(11) keeps
                // only "HH:mm:ss". Any other length is shown in full.
                if (detailBean.getTodayBeginTime().length() == 19) {
                    formsInfo.setName6(detailBean.getTodayBeginTime().substring(11));
                } else {
                    formsInfo.setName6(detailBean.getTodayBeginTime());
                }
            }
            if (StringUtils.isEmpty(detailBean.getTodayEndTime())) {
                formsInfo.setName7("/");
            }else {
                // End time uses the same rule, so both time columns show clock time only when the
                // value has the full date-time length.
                if (detailBean.getTodayEndTime().length() == 19) {
                    formsInfo.setName7(detailBean.getTodayEndTime().substring(11));
                } else {
                    formsInfo.setName7(detailBean.getTodayEndTime());
                }
            }

            testData.add(formsInfo);
        }

        initTable();
    }
    //endregion 路面保洁指数详情

    //region 设置数据
    private void initTable() {
        // The old table and every other child of linTable are removed before a fresh SmartTable is
        // added. Each reply therefore leaves exactly one table in the container.
        linTable.removeView(table);
        linTable.removeAllViews();
        table = null;

        table = new SmartTable<FormsInfo>(this);
        linTable.addView(table);

        // 字体大小
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 11));
        FontStyle.setDefaultTextColor(getResources().getColor(R.color.base_color_333333));

        // 新建表格
        final TableData<FormsInfo> tableData = new TableData<FormsInfo>("", testData, column);
        // Title, row numbers and column letters are hidden. Cell and header padding are both 30,
        // giving taller rows.
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setFixedCountRow(false);
        table.getConfig().setColumnTitleVerticalPadding(30);
        table.getConfig().setVerticalPadding(30);
        // 初始化
        table.setTableData(tableData);
    }
    //endregion 设置数据
}
