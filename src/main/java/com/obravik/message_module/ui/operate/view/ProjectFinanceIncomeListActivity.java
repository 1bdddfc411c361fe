/*
 * Shows a read-only table of finance income reports for the record ids passed in the launching
 * intent. initEventAndData reads the ids, and isStart sends them as JSON under "intfParam" through
 * the presenter. The reply comes back to showResult with the tag "getFinanceList", which shows the
 * first report's fill date and calls showTable. showTable clears the frame, builds a new
 * SmartTable with its columns, and maps each report bean to a FormsInfo row whose name0 to name6
 * fields match the column keys.
 */
package com.obravik.message_module.ui.operate.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.utils.StringUtil;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.operate.presenter.IOperatingContract;
import com.obravik.message_module.ui.operate.presenter.OperatingPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.FormsInfo;
import com.obravik.network_library.model.operate.IcProjectFinanceReportBean;

import androidx.core.content.ContextCompat;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/message/projectFinanceIncomeListActivity")
public class ProjectFinanceIncomeListActivity
        extends BaseMvpActivity<IOperatingContract.Presenter>
        implements IOperatingContract.View {

    private TextView dateTextView;

    private FrameLayout tableFrameLayout;

    /**
     * A new table is created on every showTable call, so this field always points at the table now
     * attached to tableFrameLayout.
     */
    private SmartTable<FormsInfo> table;

    /**
     * Stays null when the intent has no extras or no "ids" list.
     */
    private List<String> ids=null;

    /**
     * testData and columns are reused across loads, and each is cleared before it is refilled, so
     * a second result replaces the first instead of adding to it.
     */
    private List<FormsInfo> testData = new ArrayList<>();
    private List<Column>    columns  = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_project_finance_income_list;
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        // The ids are read from the extras under the key "ids", not through ARouter field
        // injection.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ids = extras.getStringArrayList("ids");
        }
        // A null or empty id list shows a toast and closes the screen, so no request is built from
        // it.
        if (CollectionUtils.isEmpty(ids)) {
            ToastUtils.show("ids为空");
            finish();
        }
        dateTextView=findViewById(R.id.dateTextView);
        tableFrameLayout=findViewById(R.id.tableFrameLayout);
    }

    @Override
    public void isStart() {

        // The request body is a JSON object with one key; for example, ids ["a","b"] becomes
        // {"ids":["a","b"]} under "intfParam".
        Map<String, List<String>> param = new HashMap<>();
        param.put("ids", ids);

        HttpParams params = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        params.put("intfParam", JSON.toJSONString(param));
        // The presenter passes this tag back to showResult(Object, String), which uses it to
        // choose the handler.
        mPresenter.getFinanceList(params, "getFinanceList");

    }

    @Override
    public IOperatingContract.Presenter initPresenter() {
        return new OperatingPresenter();
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String tag) {

        // Results with any other tag are ignored.
        if (StringUtils.equals("getFinanceList", tag)) {

            // The cast is unchecked and relies on the presenter delivering a list of
            // IcProjectFinanceReportBean for this tag.
            List<IcProjectFinanceReportBean> list = (List<IcProjectFinanceReportBean>) result;

            // A null or empty list leaves the date label and any earlier table unchanged.
            if (CollectionUtils.isNotEmpty(list)) {
                // Only the first report's fill date is read, and it is shown as the header for the
                // whole list.
                String date = list.get(0).getFillDate();
                dateTextView.setText("填报时间：" + TimeUtil.getYearAndMonth(date));
                showTable(list);
            }
        }
    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the table from the frame when the activity is destroyed.
        removeAllViews();
    }


    /**
     * Builds a new SmartTable and its seven columns. The second argument of each Column is the
     * FormsInfo field it reads, so name0 to name6 must match the setters that showTable calls.
     */
    private void initTable() {
        table = new SmartTable<>(this);

        columns.clear();
        Column name0 = new Column("项目", "name0");
        // Keeps the project column pinned while the table scrolls sideways.
        name0.setFixed(true);
        columns.add(name0);
        Column name1 = new Column("实际收入Y$", "name1");
        columns.add(name1);
        Column name2 = new Column("实际收入Y$1", "name2");
        columns.add(name2);
        Column name3 = new Column("月末逾期额Y$", "name3");
        columns.add(name3);
        Column name4 = new Column("提交人", "name4");
        columns.add(name4);
        Column name5 = new Column("提交时间", "name5");
        columns.add(name5);
        Column name6 = new Column("备注", "name6");
        columns.add(name6);

        //设置字体样式
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 12));
        // These are static FontStyle setters, so they are not tied to this table instance.
        FontStyle.setDefaultTextColor(ContextCompat.getColor(this, R.color.base_color_333333));

        //去除头部标题
        table.getConfig().setShowTableTitle(false);
        //去除序列号
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setFixedYSequence(true);
        //设置头部格式
        table.getConfig().setFixedCountRow(false);
        // Gives each column title and each data row a padding of 30 above and below.
        table.getConfig().setColumnTitleVerticalPadding(30);
        table.getConfig().setVerticalPadding(30);
        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(this, R.color.base_color_E0E7EC)));
    }

    private void removeAllViews() {
        // Skips the call when the frame was never found or holds no table yet.
        if (tableFrameLayout != null && tableFrameLayout.getChildCount() > 0) {
            tableFrameLayout.removeAllViews();
        }
    }

    /**
     * The order matters. The old table is removed before a new one is built and added, so the
     * frame holds only one table, and the data is set last, once the rows are built.
     */
    private void showTable(List<IcProjectFinanceReportBean> list) {
        removeAllViews();
        initTable();
        testData.clear();
        tableFrameLayout.addView(table);
        for (IcProjectFinanceReportBean data : list) {
            FormsInfo field = new FormsInfo();
            // Missing text fields show "-". Missing amounts default to "0" before strAddComma
            // formats them.
            String projectName = StrUtil.getDefaultValue(data.getProjectName(), "-");
            String taxActualIncome = StrUtil.strAddComma(StrUtil.getDefaultValue(data.getTaxActualIncome(), "0"));
            String excludingTaxActualIncome = StrUtil.strAddComma(StrUtil.getDefaultValue(data.getExcludingTaxActualIncome(), "0"));
            String monthEndOverdue = StrUtil.strAddComma(StrUtil.getDefaultValue(data.getMonthEndOverdue(), "0"));
            String createByName = StrUtil.getDefaultValue(data.getCreateByName(), "-");
            String createDate = StrUtil.getDefaultValue(data.getCreateDate(), "-");
            String remark = StrUtil.getDefaultValue(data.getRemark(), "-");
            // Only names longer than five characters go through addSpaceInMiddle with 5. Shorter
            // names are shown unchanged.
            if (projectName.length() > 5) {
                projectName = StringUtil.addSpaceInMiddle(projectName, 5);
            }
            field.setName0(projectName);
            field.setName1(taxActualIncome);
            field.setName2(excludingTaxActualIncome);
            field.setName3(monthEndOverdue);
            field.setName4(createByName);
            field.setName5(createDate);
            // Remarks get the same five-character rule as the project name.
            if (remark.length() > 5) {
                remark = StringUtil.addSpaceInMiddle(remark, 5);
            }
            field.setName6(remark);
            testData.add(field);
        }
        // The table name is empty because the title row is hidden in initTable.
        TableData<FormsInfo> tableData = new TableData<>("", testData, columns);

        table.setTableData(tableData);
    }


}
