/*
 * Shows the pay-back records for an "ids" string list from the intent in a SmartTable.
 * initEventAndData reads the ids and finds the container. isStart sends the ids as JSON to the
 * presenter, and showResult passes a non-empty reply to showTable. showTable throws away any
 * previous table and builds a fresh one with nine columns, each bound by field name to a FormsInfo
 * property. It then fills one FormsInfo row per record.
 */
package com.obravik.message_module.ui.operate.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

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
import com.obravik.network_library.model.IcPayBackListItemBean;

import toast.ToastUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/message/operationPayBackListActivity")
public class OperationPayBackListActivity extends BaseMvpActivity<IOperatingContract.Presenter> implements IOperatingContract.View {
    /**
     * Replaced by a new instance on every showTable call; the old one is removed from the
     * container first.
     */
    private SmartTable<FormsInfo> table;
    private FrameLayout tableFrameLayout;
    /**
     * Stays null when the intent has no extras.
     */
    private List<String> ids = null;

    /**
     * Row models backing the table; cleared and refilled on each showTable call.
     */
    private List<FormsInfo> testData = new ArrayList<>();
    private List<Column> columns = new ArrayList<>();

    private void initTable() {
        table = new SmartTable<FormsInfo>(this);

        // Clearing first stops repeated builds from adding duplicate column sets.
        columns.clear();
        // The second argument names the FormsInfo property the column reads, so name0 through
        // name8 must match the setName0 through setName8 calls in showTable.
        Column column = new Column<FormsInfo>("项目", "name0");
        // Fixed, so the project column stays in place while the other columns scroll horizontally.
        column.setFixed(true);
        columns.add(column);

        Column column1 = new Column<FormsInfo>("回款金额Y$", "name1");
        columns.add(column1);
        Column column2 = new Column<FormsInfo>("本月累计回款Y$", "name2");
        columns.add(column2);
        Column column3 = new Column<FormsInfo>("本月预计还能回款Y$", "name3");
        columns.add(column3);
        Column column4 = new Column<FormsInfo>("回款时间", "name4");
        columns.add(column4);
        Column column5 = new Column<FormsInfo>("回款摘要", "name5");
        columns.add(column5);
        Column column6 = new Column<FormsInfo>("提交人", "name6");
        columns.add(column6);
        Column column7 = new Column<FormsInfo>("提交时间", "name7");
        columns.add(column7);
        Column column8 = new Column<FormsInfo>("备注", "name8");
        columns.add(column8);

        // These FontStyle defaults are set through static calls, so they apply beyond this one
        // table instance.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 12));
        FontStyle.setDefaultTextColor(ContextCompat.getColor(this, R.color.base_color_333333));
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setFixedYSequence(true);

        table.getConfig().setFixedCountRow(false);
        table.getConfig().setColumnTitleVerticalPadding(30);
        table.getConfig().setVerticalPadding(30);

        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(this, R.color.base_color_E0E7EC)));
    }

    private void removeAllViews() {
        if (null != tableFrameLayout && tableFrameLayout.getChildCount() > 0) {
            tableFrameLayout.removeAllViews();
        }
    }

    private void showTable(List<IcPayBackListItemBean> objects) {
        // Removing the old table first means a second reply replaces it instead of stacking
        // another table in the frame.
        removeAllViews();

        initTable();
        testData.clear();
        tableFrameLayout.addView(table);
        // A null list runs zero iterations and gives an empty table.
        for (int i = 0; i < (null == objects ? 0 : objects.size()); i++) {
            IcPayBackListItemBean itemBean = objects.get(i);
            FormsInfo formsInfo = new FormsInfo();
            String v0 = StrUtil.getDefaultValue(itemBean.getProjectName(), "-");
            // Missing amounts default to "0" before strAddComma formats them; missing text fields
            // below default to "-".
            String v1 = StrUtil.strAddComma(StrUtil.getDefaultValue(itemBean.getPayBackCost(), "0"));
            String v2 = StrUtil.strAddComma(StrUtil.getDefaultValue(itemBean.getPaidBackCostTotalMonth(), "0"));
            String v3 = StrUtil.strAddComma(StrUtil.getDefaultValue(itemBean.getExpectedPayCost(), "0"));
            // The "-" fallback is passed into TimeUtil.getYearAndMonthDay, so this cell depends on
            // how that method treats a string that is not a date.
            String v4 = TimeUtil.getYearAndMonthDay(StrUtil.getDefaultValue(itemBean.getPayBackDate(), "-"));
            String v5 = StrUtil.getDefaultValue(itemBean.getPayBackName(), "-");
            String v6 = StrUtil.getDefaultValue(itemBean.getCreateByName(), "-");
            String v7 = StrUtil.getDefaultValue(itemBean.getCreateDate(), "-");
            String v8 = StrUtil.getDefaultValue(itemBean.getRemark(), "-");

            // Only values longer than five characters go through addSpaceInMiddle with 5. A
            // five-character project name is left as is, but a six-character one is changed; the
            // same rule applies to v5 and v8.
            v0 = v0.length() > 5 ? StringUtil.addSpaceInMiddle(v0, 5) : v0;
            formsInfo.setName0(v0);
            formsInfo.setName1(v1);
            formsInfo.setName2(v2);
            formsInfo.setName3(v3);
            formsInfo.setName4(v4);

            v5 = v5.length() > 5 ? StringUtil.addSpaceInMiddle(v5, 5) : v5;
            formsInfo.setName5(v5);
            formsInfo.setName6(v6);
            formsInfo.setName7(v7);

            v8 = v8.length() > 5 ? StringUtil.addSpaceInMiddle(v8, 5) : v8;
            formsInfo.setName8(v8);

            testData.add(formsInfo);
        }
        // The table name is empty because the title row is turned off in initTable.
        TableData tableData = new TableData<FormsInfo>("", testData, columns);
        table.setTableData(tableData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_operation_pay_back_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // getStringArrayList returns null for a missing key, so ids can still be null after
            // this.
            ids = bundle.getStringArrayList("ids");
        }
        // finish() only schedules the close, so the container lookup below still runs.
        if (CollectionUtils.isEmpty(ids)) {
            ToastUtils.show("ids为空");
            finish();
        }

        tableFrameLayout = findViewById(R.id.tableFrameLayout);
    }

    @Override
    public void isStart() {
        Map map = new HashMap<>();
        // The whole id list goes in as a JSON array, for example {"ids":["a","b"]}, placed under
        // intfParam.
        map.put("ids", ids);
        HttpParams params = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        params.put("intfParam", JSON.toJSONString(map));
        mPresenter.getProjectPayBackList(params, "getProjectPayBackList");
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public IOperatingContract.Presenter initPresenter() {
        return new OperatingPresenter();
    }

    @Override
    public void showResult(Object result, String msg) {
        if (TextUtils.equals(msg, "getProjectPayBackList")) {
            // An unchecked cast; an empty reply leaves the table currently shown in place.
            List<IcPayBackListItemBean> objects = (List<IcPayBackListItemBean>) result;
            if (CollectionUtils.isNotEmpty(objects)) {
                showTable(objects);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the table view from its container when the screen is destroyed.
        removeAllViews();
    }
}
