/*
 * Lists the repair orders under one settlement in a horizontally scrollable SmartTable, with
 * keyword search and a per-row repair-history popup. isStart sends propertyId, settlementId and
 * the current keywords as a single page-1 query with a 9999 limit. The "getMaintainLogList" result
 * refills the shared column and row lists, and createTable then swaps in a new table built from
 * them. Tapping a row uses the row index to find the vehicle in list, the rows kept from the last
 * response, and asks for its repair list; a "codeRepairList" result opens CarRepairHistorysDialog.
 * Row indexes line up with list because testData gets exactly one entry per row, in the same
 * order.
 */
package com.obravik.home_module.ui.maintenance.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.column.ColumnInfo;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnClickListener;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.utils.StringUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.dialog.CarRepairHistorysDialog;
import com.obravik.home_module.ui.maintenance.presenter.IMaintenanceContract;
import com.obravik.home_module.ui.maintenance.presenter.MaintenancePresenter;
import com.obravik.network_library.MaintCarRepairBean;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.FormsInfo;
import com.obravik.network_library.model.MaintainHistoryList;
import com.obravik.network_library.model.MaintainLogListBeans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

public class MaintStatisticDetailActivity  extends BaseMvpActivity<IMaintenanceContract.Presenter> implements IMaintenanceContract.View {
    LinearLayout linTable;
    SearchView searchView;

    /**
     * Rebuilt from scratch by createTable on every data load, never updated in place.
     */
    private SmartTable<FormsInfo> table;
    /**
     * Both lists are reused across loads, and the TableData built in createTable holds these same
     * list objects.
     */
    private List<FormsInfo> testData = new ArrayList<>();
    private List<Column> columns = new ArrayList<>();
    /**
     * Holds the rows of the last non-empty response and stays null until one arrives. Row clicks
     * index into it.
     */
    private List<MaintainLogListBeans.RowsBean> list;
    public String propertyId ="";
    //结算单号
    public String settlementId ="";
    /**
     * Sent as-is in every query, so it is empty until the user searches.
     */
    private String keywords ="";

    private void createTable() {
        // Clears the container completely so the new table is its only child.
        linTable.removeView(table);
        linTable.removeAllViews();
        table = null;
        table = new SmartTable<>(this);
        linTable.addView(table);
        // These are static calls, so the text size and colour also become the defaults for any
        // table created later.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 12));
        FontStyle.setDefaultTextColor(getResources().getColor(R.color.white));
        TableData<FormsInfo> formsInfoTableData = new TableData<>("", testData, columns);
        table.setOnColumnClickListener(new OnColumnClickListener() {
            @Override
            public void onClick(ColumnInfo columnInfo) {
                // Debounces header taps; column clicks do nothing else.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

            }
        });
        formsInfoTableData.setOnRowClickListener(new TableData.OnRowClickListener<FormsInfo>() {

            @Override
            public void onClick(Column column, FormsInfo formsInfo, int col, int row) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                MaintCarRepairBean bean = new MaintCarRepairBean();
                // Asks for page 1 with a 9999 limit so the vehicle's whole history comes back in
                // one response. The approval status "10" is sent as given.
                bean.setLimit("9999");
                bean.setPage("1");
                // row is the table row index, which equals the index into list because each list
                // entry produced one FormsInfo in order.
                bean.setVehicleId(list.get(row).getVehicleId());
                bean.setApprovalStatus("10");
                HttpParams params = new HttpParams(URLs.MAINTAIN_TRANSMIT);
                params.put("maintainParam", JSON.toJSONString(bean));
                mPresenter.repairList(params);
            }
        });

        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setFixedCountRow(false);
        table.getConfig().setColumnTitleVerticalPadding(30);
        table.getConfig().setVerticalPadding(30);
        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(this, R.color.base_color_75D126)));
        table.setTableData(formsInfoTableData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maint_statistic_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        linTable=(LinearLayout) findViewById(R.id.lin_table);
        searchView=(SearchView) findViewById(R.id.searchView);

        // Both ids come from the Bundle that MaintStatisticActivity builds when a settlement is
        // tapped.
        propertyId = getIntent().getExtras().getString("propertyId");
        settlementId = getIntent().getExtras().getString("settlementId");
        searchView.setHintText("请输入车号/车牌");
        // Each search replaces keywords and reruns the full query, so results always reflect only
        // the latest text.
        searchView.setSearchViewInterface(data -> {
            keywords=data;
            isStart();
        });
    }

    @Override
    public void isStart() {
        Map<String,Object> map = new HashMap<>();
        map.put("propertyId", StrUtil.getDefaultValue(propertyId));
        map.put("settlementId",StrUtil.getDefaultValue(settlementId));
        // page and limit are sent as strings here, and the 9999 limit means one request fetches
        // everything with no paging.
        map.put("page","1");
        map.put("limit","9999");
        map.put("keywords",keywords);
        HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        mPresenter.getMaintainLogList(httpParams,"getMaintainLogList");
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public IMaintenanceContract.Presenter initPresenter() {
        return new MaintenancePresenter(this);
    }

    @Override
    public void showResult(Object o, String fromTag) {
        if ("codeRepairList".equals(fromTag)) {//某一车辆的维修计划信息
            //判断是否有历史信息
            MaintainHistoryList maintainHistoryList = (MaintainHistoryList) o;
            // A null or empty result still opens the dialog, with an empty list, so a tap always
            // shows a popup.
            if (!ObjectUtils.isEmpty(maintainHistoryList) && !ObjectUtils.isEmpty(maintainHistoryList.getRows())) {
                //历史信息弹窗
                new CarRepairHistorysDialog(this, maintainHistoryList.getRows()).show();
            } else {
                new CarRepairHistorysDialog(this, new ArrayList<>()).show();
            }
        }else if ("getMaintainLogList".equals(fromTag)) {
            MaintainLogListBeans beans=(MaintainLogListBeans) o;

            // A null response leaves the current table untouched.
            if(!ObjectUtils.isEmpty(beans)){
                // Both lists are cleared first, otherwise each search would append to the previous
                // rows and duplicate the headers.
                columns.clear();
                testData.clear();
                // The field names "name0" to "name6" must match the FormsInfo properties set below
                // through setName0 to setName6. Only the first column is fixed, so the order
                // number stays visible while scrolling sideways.
                Column<String> column = new Column<>("维修单号", "name0");
                column.setFixed(true);
                columns.add(column);
                Column<String> column1 = new Column<>("设备编号", "name1");
                columns.add(column1);
                Column<String> column2 = new Column<>("设备型号", "name2");
                columns.add(column2);
                Column<String> column3 = new Column<>("总金额", "name3");
                columns.add(column3);
                Column<String> column4 = new Column<>("工时费", "name4");
                columns.add(column4);
                Column<String> column5 = new Column<>("材料费", "name5");
                columns.add(column5);
                Column<String> column6 = new Column<>("附加费用", "name6");
                columns.add(column6);
                if(!ObjectUtils.isEmpty(beans.getRows())&&beans.getRows().size()>0){
                    list=beans.getRows();
                    for (int i = 0; i <list.size(); i++) {
                        // Empty values become "-", and getDefaultValue then applies "-" again as
                        // its fallback.
                        String maintainOrderNum = TextUtils.isEmpty(list.get(i).getMaintainOrderNum()) ? "-" : list.get(i).getMaintainOrderNum();
                        maintainOrderNum = StrUtil.getDefaultValue(maintainOrderNum, "-");

                        String codeNum;
                        // Builds the device label. With both a plate and a manufacturing number it
                        // becomes "plate(number)", with only one it is that value, and with
                        // neither it is "-".
                        if(!TextUtils.isEmpty(list.get(i).getVehicileLisence())&&!StringUtils.isEmpty(list.get(i).getManufacturingNo())){
                            codeNum=list.get(i).getVehicileLisence()+"("+list.get(i).getManufacturingNo()+")";
                        }else if(!TextUtils.isEmpty(list.get(i).getManufacturingNo())){
                            codeNum=list.get(i).getManufacturingNo();
                        }else if(!TextUtils.isEmpty(list.get(i).getVehicileLisence())){
                            codeNum=list.get(i).getVehicileLisence();
                        }else{
                            codeNum="-";
                        }
                        String excavatorTypeId = TextUtils.isEmpty(list.get(i).getVtiVehTypeName()) ? "-" : list.get(i).getVtiVehTypeName();
                        excavatorTypeId = StrUtil.getDefaultValue(excavatorTypeId, "-");
                        FormsInfo info = new FormsInfo();
                        // The four cost columns use "-" for empty values and are never passed
                        // through the spacing step below.
                        info.setName3(TextUtils.isEmpty(list.get(i).getTotalCost()) ? "-" : list.get(i).getTotalCost());
                        info.setName4(TextUtils.isEmpty(list.get(i).getMaintainItemFee()) ? "-" : list.get(i).getMaintainItemFee());
                        info.setName5(TextUtils.isEmpty(list.get(i).getMaintainMeterialFee()) ? "-" : list.get(i).getMaintainMeterialFee());
                        info.setName6(TextUtils.isEmpty(list.get(i).getExtraCost()) ? "-" : list.get(i).getExtraCost());

                        // Only order numbers longer than 9 characters go through addSpaceInMiddle
                        // with 9; shorter ones are stored unchanged. The two columns below follow
                        // the same rule.
                        if (maintainOrderNum.length() > 9) {
                            maintainOrderNum = StringUtil.addSpaceInMiddle(maintainOrderNum, 9);
                        }
                        info.setName0(maintainOrderNum);
                        if (codeNum.length() > 9) {
                            codeNum = StringUtil.addSpaceInMiddle(codeNum, 9);
                        }
                        info.setName1(codeNum);
                        if (excavatorTypeId.length() > 9) {
                            excavatorTypeId = StringUtil.addSpaceInMiddle(excavatorTypeId, 9);
                        }
                        info.setName2( excavatorTypeId);
                        testData.add(info);
                    }
                }
                // Runs even when there are no rows, so a search with no matches shows the headers
                // over an empty table.
                createTable();

            }
        }
    }

    @Override
    public void showError(String errorMsg) {
    }
}
