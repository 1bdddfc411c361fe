/*
 * Shows a list of payback records as a SmartTable inside the dialog's content FrameLayout,
 * coloring each cell by the record's status. setContent stores the list and, when it is non-empty,
 * builds the column set and then turns every record into a FormsInfo row. The custom
 * TextDrawFormat reads that same stored list by row index when drawing, so the rows and the
 * records must stay in the same order. showTable adds the table to contentFrameLayout, which is
 * only looked up in onCreate, so setContent needs the dialog to have been created first. dismiss
 * detaches and drops the table, so the next setContent builds a fresh one.
 */
package com.obravik.message_module.ui.operate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.draw.TextDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.utils.StringUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.message_module.R;
import com.obravik.network_library.model.FormsInfo;
import com.obravik.network_library.model.IcPayBackListItemBean;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

import androidx.core.content.ContextCompat;

/**
 * 回款详情
 */
public class OperationPayBackDetailsDialog extends Dialog {

    private int mGravity = Gravity.CENTER;
    private Context context;
    private FrameLayout contentFrameLayout;

    private SmartTable<FormsInfo> table;
    /**
     * Shared between setContent, which fills it, and the draw format, which looks up the record
     * for each drawn row by index.
     */
    List<IcPayBackListItemBean> operationPayBackItemDetailsBeans;
    /**
     * Cleared at the start of each showTable, so a second call replaces the rows instead of
     * appending to them.
     */
    private List<FormsInfo> tableDataList = new ArrayList<>();
    private List<Column> columns = new ArrayList<>();
    private TextDrawFormat textDrawFormat = new TextDrawFormat() {
        @Override
        public void drawText1(Canvas canvas, CellInfo cellInfo, Rect rect, Paint paint) {
            if (cellInfo == null) {
                paint.setColor(FontStyle.getDefaultTextColor());
            } else {
                int row = cellInfo.row;
                MLog.e("cellInfo.row::::::" + row);
                // If the list is empty or the row index runs past it, the cell is drawn in the
                // default color set in initTable.
                if (CollectionUtils.isEmpty(operationPayBackItemDetailsBeans) || row >= operationPayBackItemDetailsBeans.size()) {
                    paint.setColor(FontStyle.getDefaultTextColor());
                    super.drawText1(canvas, cellInfo, rect, paint);
                } else {
                    IcPayBackListItemBean bean = operationPayBackItemDetailsBeans.get(row);
                    if (bean == null) {
                        paint.setColor(FontStyle.getDefaultTextColor());
                        super.drawText1(canvas, cellInfo, rect, paint);
                        return;
                    }
                    String fieldName = cellInfo.column.getFieldName();
                    int statusState = bean.getStatus();
                    // Status 0, shown as "待确认" in showTable, draws blue text with a red status
                    // column; any other status draws grey text with a green status column.
                    if (statusState == 0) {
                        paint.setColor(Color.parseColor("#0000ff"));
                        if (fieldName.equals("name6")) {
                            paint.setColor(Color.parseColor("#FF6969"));
                        }
                    } else {
                        paint.setColor(Color.parseColor("#636363"));
                        if (fieldName.equals("name6")) {
                            paint.setColor(Color.parseColor("#75D126"));
                        }
                    }
                    super.drawText1(canvas, cellInfo, rect, paint);
                }
            }
        }
    };

    public OperationPayBackDetailsDialog(Context context) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_dialog_operation_pay_back_details);
        // Runs after setContentView so the window exists when its size and gravity are set.
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        setCancelable(true);
        contentFrameLayout = (FrameLayout) findViewById(R.id.contentFrameLayout);
        setGravity(mGravity);
    }

    /**
     * initialize the layout of tablesView
     */
    private void initTable() {
        table = new SmartTable<>(context);
        columns.clear();
        Column cName0 = new Column<String>("回款名称", "name0", textDrawFormat);
        // The name and amount columns are fixed, so they stay in view while the other columns
        // scroll sideways.
        cName0.setFixed(true);
        columns.add(cName0);

        Column cName1 = new Column<String>("回款金额(元)", "name1", textDrawFormat);
        cName1.setFixed(true);
        columns.add(cName1);

        Column cName2 = new Column<String>("提交时间", "name2", textDrawFormat);
        columns.add(cName2);

        Column cName3 = new Column<String>("提交人", "name3", textDrawFormat);
        columns.add(cName3);

        Column cName4 = new Column<String>("预计还能回款(元)", "name4", textDrawFormat);
        columns.add(cName4);

        Column cName5 = new Column<String>("回款时间", "name5", textDrawFormat);
        columns.add(cName5);

        Column cName6 = new Column<String>("状态", "name6", textDrawFormat);
        columns.add(cName6);

        // These FontStyle defaults are set through static calls, so they apply beyond this table;
        // the draw format also falls back to this default color.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(context, 12));
        FontStyle.setDefaultTextColor(ContextCompat.getColor(context, R.color.base_color_333333));
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setFixedCountRow(false);
        table.getConfig().setColumnTitleVerticalPadding(30);
        table.getConfig().setVerticalPadding(30);
        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(context, R.color.base_color_E0E7EC)));
    }

    /**
     * Makes the dialog full width and as tall as its content, centered; it does nothing if there
     * is no window.
     */
    private void initWindow() {
        Window win = getWindow();
        if (win == null) {
            return;
        }
        win.setGravity(Gravity.CENTER);
        int winWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setLayout(winWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void removeAllViews() {
        if (contentFrameLayout != null && contentFrameLayout.getChildCount() > 0) {
            contentFrameLayout.removeAllViews();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        removeAllViews();
        if (table != null) {
            table.destroyDrawingCache();
            table = null;
        }
    }

    public OperationPayBackDetailsDialog setGravity(int gravity) {
        this.mGravity = gravity;
        return this;
    }

    /**
     * A null or empty list is stored but nothing is built, so any table already shown stays as it
     * was. For example, a list of two records runs initTable and then showTable, which finds the
     * table already built and adds two rows.
     */
    public OperationPayBackDetailsDialog setContent(List<IcPayBackListItemBean> infoBeanList) {
        this.operationPayBackItemDetailsBeans = infoBeanList;
        if (!CollectionUtils.isEmpty(operationPayBackItemDetailsBeans)) {
            initTable();
            showTable(operationPayBackItemDetailsBeans);
        }
        return this;
    }

    /**
     * Attaches the table to the content frame, then maps each record to a FormsInfo row. Missing
     * values become "-".
     */
    private void showTable(List<IcPayBackListItemBean> operationPayBeanList) {
        removeAllViews();
        if (table == null) {
            initTable();
        }
        contentFrameLayout.addView(table);
        tableDataList.clear();

        for (IcPayBackListItemBean info : operationPayBeanList) {
            FormsInfo formsInfo = new FormsInfo();
            // Name and amount are passed through addSpaceInMiddle with 5 as the second argument
            // only when they are non-empty; otherwise the cell shows "-".
            formsInfo.setName0("" + (TextUtils.isEmpty(info.getPayBackName()) ? "-" : StringUtil.addSpaceInMiddle(info.getPayBackName(), 5)));
            formsInfo.setName1("" + (TextUtils.isEmpty(info.getPayBackCost()) ? "-" : StringUtil.addSpaceInMiddle(info.getPayBackCost(), 5)));
            formsInfo.setName2("" + StrUtil.getDefaultValue(info.getUpdateDate(), "-"));
            formsInfo.setName3(StrUtil.getDefaultValue(info.getCreateByName(), "-"));
            formsInfo.setName4(StrUtil.getDefaultValue(info.getExpectedPayCost(), "-"));
            formsInfo.setName5(StrUtil.getDefaultValue(info.getPayBackDate(), "-"));
            String statusFlag;
            // Status 1 maps to "已确认", and every value other than 0 or 1 maps to "已废除".
            if (info.getStatus() == 0) {
                statusFlag = "待确认";
            } else if (info.getStatus() == 1) {
                statusFlag = "已确认";
            } else {
                statusFlag = "已废除";
            }
            formsInfo.setName6(statusFlag);
            tableDataList.add(formsInfo);
        }


        // The data is built from the row list and the columns that initTable created; the table
        // title is empty.
        TableData<FormsInfo> tableData = new TableData<>("", tableDataList, columns);
        FontStyle normalStyle = new FontStyle();
        normalStyle.setTextColor(Color.parseColor("#75D126"));
        table.getConfig().setContentStyle(normalStyle);
        table.setTableData(tableData);
        tableData.setOnRowClickListener(new TableData.OnRowClickListener<FormsInfo>() {
            @Override
            public void onClick(Column column, FormsInfo value, int row, int rowNum) {
                /** ### 单击行 ### */
                NoDoubleClickUtils.isDoubleClick();
            }
        });

    }
}
