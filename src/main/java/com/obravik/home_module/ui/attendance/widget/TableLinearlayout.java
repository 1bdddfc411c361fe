/*
 * Draws one row of an eight-column attendance table, either as the header row or as one employee's
 * daily clock record. setTitles fills the header cells and adds a tip on the question icon.
 * setValues maps a GetClockDailyStatisticsListBean onto the cells, turns "true"/"false" strings
 * into coloured, underlined labels, and lists the record's clock entries in an inner RecyclerView.
 * Taps on a data row or on any of its clock entries go to onViewItemClick, which hands the whole
 * item to the registered TableLinearlayoutClickCallback.
 */
package com.obravik.home_module.ui.attendance.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.table_adapter.TableCellClockAdapter;
import com.obravik.home_module.ui.attendance.widget.interfaces.TableLinearlayoutClickCallback;
import com.obravik.network_library.model.home.GetClockDailyStatisticsListBean;

import toast.ToastUtils;

import java.util.List;

import androidx.core.content.ContextCompat;

public class TableLinearlayout extends LinearLayout {

    private String		TAG		= this.getClass().getSimpleName();
    /**
     * Kept from construction for the ContextCompat colour lookups in setValues.
     */
    private Context context;
    /**
     * Optional; when it is not set, row taps do nothing.
     */
    private TableLinearlayoutClickCallback tableLinearlayoutClickCallback;
    private LinearLayout contentLinearLayout;
    /**
     * Cells 1 to 8 take the titles in list index order. Cell 6 is the placeholder shown in place
     * of cellRecyclerView when a row has no clock entries.
     */
    private TextView cellTextView1;
    private TextView cellTextView2;
    private TextView cellTextView3;
    private TextView cellTextView4;
    private TextView cellTextView5;
    private TextView cellTextView6;
    private TextView cellTextView7;
    private TextView cellTextView8;
    private RecyclerView cellRecyclerView;
    private ImageView questionImageView;
    private LinearLayout questionLinearLayout;

    public TableLinearlayout(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here, so both construction paths inflate the layout.
     */
    public TableLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates into this view itself, so the findViewById calls below search the newly added
        // children.
        View.inflate(context, R.layout.home_view_table_linearlayout, this);
        contentLinearLayout = findViewById(R.id.contentLinearLayout);
        cellTextView1 = findViewById(R.id.cellTextView1);
        cellTextView2 = findViewById(R.id.cellTextView2);
        cellTextView3 = findViewById(R.id.cellTextView3);
        cellTextView4 = findViewById(R.id.cellTextView4);
        cellTextView5 = findViewById(R.id.cellTextView5);
        cellTextView6 = findViewById(R.id.cellTextView6);
        cellTextView7 = findViewById(R.id.cellTextView7);
        cellTextView8 = findViewById(R.id.cellTextView8);
        cellRecyclerView = findViewById(R.id.cellRecyclerView);
        questionImageView = findViewById(R.id.questionImageView);
        questionLinearLayout = findViewById(R.id.questionLinearLayout);
    }

    private void onViewItemClick(GetClockDailyStatisticsListBean item) {
        if (tableLinearlayoutClickCallback != null) {
            tableLinearlayoutClickCallback.onItemClick(item);
        }
    }

    /**
     * Despite its name, the argument goes to setBackgroundResource, so it must be a resource id
     * such as R.color.base_color_C5C5C5 rather than a colour value.
     */
    public void setContentColor(int color) {
        contentLinearLayout.setBackgroundResource(color);
    }

    public void setTableLinearlayoutClickCallback(TableLinearlayoutClickCallback tableLinearlayoutClickCallback) {
        this.tableLinearlayoutClickCallback = tableLinearlayoutClickCallback;
    }

    /**
     * Header mode: shows the question icon, whose tap passes the duration rule text to ToastUtils.show.
     * Titles are applied only when exactly eight are given; a null or wrong-sized list leaves the
     * cells untouched.
     */
    public void setTitles(List<String> titles) {
        questionImageView.setVisibility(VISIBLE);
        questionLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The tip says that clock duration equals the day's latest punch time minus its
                // earliest punch time.
                ToastUtils.show("打卡时长=当天最晚1次打卡时间-当天最早1次打卡时间");
            }
        });
        setContentColor(R.color.base_color_C5C5C5);

        if (CollectionUtils.size(titles) == 8) {
            cellTextView1.setText(titles.get(0));
            cellTextView2.setText(titles.get(1));
            cellTextView3.setText(titles.get(2));
            cellTextView4.setText(titles.get(3));
            cellTextView5.setText(titles.get(4));
            cellTextView6.setText(titles.get(5));
            cellTextView7.setText(titles.get(6));
            cellTextView8.setText(titles.get(7));
        }
    }

    /**
     * A null item leaves the row unchanged. Cells 3 to 5 are reset to the plain colour and cell 6
     * is hidden first, so branches that set no colour or visibility show these defaults rather
     * than whatever an earlier call left.
     */
    public void setValues(GetClockDailyStatisticsListBean item) {
        if (item != null) {
            contentLinearLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    onViewItemClick(item);
                }
            });
            cellTextView3.setTextColor(ContextCompat.getColor(context,R.color.base_color_1C2C4A));
            cellTextView4.setTextColor(ContextCompat.getColor(context,R.color.base_color_1C2C4A));
            cellTextView5.setTextColor(ContextCompat.getColor(context,R.color.base_color_1C2C4A));
            cellTextView6.setVisibility(GONE);
            cellTextView1.setText(StrUtil.getDefaultValue(item.getEmpName()));
            cellTextView2.setText(StrUtil.getDefaultValue(item.getOrgName()));
            final String defaultValue3 = item.getClockFlag();
            // The completion flag drives cells 3 and 4. "true" shows 已完成 (completed) in the 75D126
            // colour and "false" shows 未完成 (not completed) in the FF5306 colour, both underlined.
            // Any other value, null included, shows "/" with no underline.
            if (TextUtils.equals("true", defaultValue3)) {
                cellTextView3.setText("已完成");
                cellTextView3.setTextColor(ContextCompat.getColor(context,R.color.base_color_75D126));
                cellTextView3.setPaintFlags(cellTextView3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
            } else if (TextUtils.equals("false", defaultValue3)) {
                cellTextView3.setText("未完成");
                cellTextView3.setTextColor(ContextCompat.getColor(context,R.color.base_color_FF5306));
                cellTextView3.setPaintFlags(cellTextView3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
            } else {
                cellTextView3.setText("/");
                // Only the underline bit is cleared; other paint flags are kept.
                cellTextView3.setPaintFlags(cellTextView3.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }
            final String clockTimes = item.getClockTimes();
            // Cell 4 text is the clock count, with "/" passed as the fallback; only its colour and
            // underline follow the completion flag.
            cellTextView4.setText(StrUtil.getDefaultValue(clockTimes, "/"));
            if (TextUtils.equals("true", defaultValue3)) {
                cellTextView4.setTextColor(ContextCompat.getColor(context,R.color.base_color_75D126));
                cellTextView4.setPaintFlags(cellTextView4.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
            } else if (TextUtils.equals("false", defaultValue3)) {
                cellTextView4.setTextColor(ContextCompat.getColor(context,R.color.base_color_FF5306));
                cellTextView4.setPaintFlags(cellTextView4.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
            } else {
                cellTextView4.setPaintFlags(cellTextView4.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }
            final String defaultValue5 = item.getIsInGrid();
            // Grid flag: "true" shows 是 (yes) and "false" shows 否 (no), both coloured and
            // underlined; any other value shows "/".
            if (TextUtils.equals("true", defaultValue5)) {
                cellTextView5.setTextColor(ContextCompat.getColor(context,R.color.base_color_75D126));
                cellTextView5.setPaintFlags(cellTextView5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
                cellTextView5.setText("是");
            } else if (TextUtils.equals("false", defaultValue5)) {
                cellTextView5.setTextColor(ContextCompat.getColor(context,R.color.base_color_FF5306));
                cellTextView5.setPaintFlags(cellTextView5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
                cellTextView5.setText("否");
            } else {
                cellTextView5.setText("/");
                cellTextView5.setPaintFlags(cellTextView5.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }
            List<GetClockDailyStatisticsListBean.ClockListBean> clockList = item.getClockList();
            // A new TableCellClockAdapter is made on each call. A tap on any clock entry reports
            // the whole row item, not the single entry.
            if (CollectionUtils.isNotEmpty(clockList)) {
                cellRecyclerView.setVisibility(VISIBLE);
                MyBaseQuickAdapter<GetClockDailyStatisticsListBean.ClockListBean, MyBaseViewHolder> adapter = new TableCellClockAdapter();
                cellRecyclerView.setAdapter(adapter);
                adapter.setNewData(clockList);
                adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                        onViewItemClick(item);
                    }
                });
            } else {
                // With no entries, the list is hidden and cell 6 shows "/" in its place.
                cellRecyclerView.setVisibility(GONE);
                cellTextView6.setText("/");
                cellTextView6.setVisibility(VISIBLE);
            }
            final String clockHours = StrUtil.getDefaultValue(item.getClockHours(), "/");
            final String clockHourFlag = StrUtil.getDefaultValue(item.getClockHourFlag());
            String clockHourFlagHtml = "";
            // The flag meaning is inverted: "false" means normal (正常, green) and "true" means
            // abnormal (异常, red). Any other value adds no label.
            if (TextUtils.equals("false", clockHourFlag)) {
                clockHourFlagHtml = "<font color='#75D126'>(正常)</font>";
            } else if (TextUtils.equals("true", clockHourFlag)) {
                clockHourFlagHtml = "<font color='#FF5306'>(异常)</font>";
            }

            // Hours and label are joined with <br/> onto two lines. For example, hours "8.5" with
            // flag "true" render 8.5 above a red (异常). If the hours string is empty, only the
            // label is used, and that label may itself be empty.
            String cellTextView7Text = clockHours;
            if (!TextUtils.isEmpty(cellTextView7Text)) {
                if (!TextUtils.isEmpty(clockHourFlagHtml)) {
                    cellTextView7Text += "<br/>" + clockHourFlagHtml;
                }
            } else {
                cellTextView7Text = clockHourFlagHtml;
            }
            // Html.fromHtml turns the font colour and the line break into styled text.
            cellTextView7.setText(Html.fromHtml(cellTextView7Text));

            // The steps column repeats the hours logic, with the same flag meaning, the same
            // two-line join and the same empty fallback.
            final String steps = StrUtil.getDefaultValue(item.getSteps(), "/");
            final String stepsFlag = StrUtil.getDefaultValue(item.getStepsFlag());
            String stepsFlagHtml = "";
            if (TextUtils.equals("false", stepsFlag)) {
                stepsFlagHtml = "<font color='#75D126'>(正常)</font>";
            } else if (TextUtils.equals("true", stepsFlag)) {
                stepsFlagHtml = "<font color='#FF5306'>(异常)</font>";
            }

            String cellTextView8Text = steps;
            if (!TextUtils.isEmpty(cellTextView8Text)) {
                if (!TextUtils.isEmpty(stepsFlagHtml)) {
                    cellTextView8Text += "<br/>" + stepsFlagHtml;
                }
            } else {
                cellTextView8Text = stepsFlagHtml;
            }
            cellTextView8.setText(Html.fromHtml(cellTextView8Text));
        }
    }
}
