/*
 * Shows a centered, full-width dialog that summarises vehicles from one VehConfigureInfoBean. The
 * configuration section has a horizontal strip of groups, and the selected group drives a header
 * and a detailed list. Below it, a doughnut chart of the distribution shows its summed total next
 * to a list of the same entries. onCreate inflates the layout and sizes the window, then runs
 * initView and initPieCharts, both of which need the inflated views. Group selection is kept as
 * tag flags on the bean's groups, and each distribution entry has an image written into it, so
 * both changes reach the caller's bean.
 */
package com.obravik.home_module.ui.home.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.chart.MyColorTemplate;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.adapters.CarTypeAdapter;
import com.obravik.home_module.ui.home.adapters.CarTypeItemAdapter;
import com.obravik.home_module.ui.home.adapters.CarTypesAdapter;
import com.obravik.network_library.model.home.VehConfigureInfoBean;

import java.util.ArrayList;

/**
 * <pre>
 * desc   : 车辆信息
 * </pre>
 */
public class CarInfoDialog extends AppCompatDialog {
    private PieChart mPieChart;
    private RecyclerView rvShowType;
    private RecyclerView recyclerViewCarType;
    private RecyclerView recyclerViewCarTypes;
    /**
     * These images go to distribution entries by index, so entry i pairs with IMG[i] and with the
     * i-th chart colour.
     */
    private int[] IMG = {R.mipmap.home_car_years1, R.mipmap.home_car_years2, R.mipmap.home_car_years3, R.mipmap.home_car_years4, R.mipmap.home_car_years5, R.mipmap.home_car_years6, R.mipmap.home_car_years7, R.mipmap.home_car_years8, R.mipmap.home_car_years9, R.mipmap.home_car_years10,};
    private VehConfigureInfoBean bean;
    /**
     * The bean is only stored here; it is read once the views exist in onCreate.
     */
    public CarInfoDialog(Context context, VehConfigureInfoBean bean) {
        super(context, R.style.common_dialogstyle);
        this.bean = bean;
    }

    /**
     * Builds the doughnut from bean.getDistribution(), fills the total count, then binds the same
     * entries to the list under the chart.
     */
    private void initPieCharts() {
        mPieChart = findViewById(R.id.mPieChart2);
        //设置是否使用百分比
        mPieChart.setUsePercentValues(true);

        //饼状图描述
        Description description = mPieChart.getDescription();
        description.setEnabled(false);

        //设置左右上下的内边距
        mPieChart.setExtraOffsets(0, 0, 0, 0);

        //设置拖拽减速摩擦系数
        mPieChart.setDragDecelerationFrictionCoef(0f);

        //设置饼状图内容
        mPieChart.setCenterText("");
        //设置是否显示饼状图内容
        mPieChart.setDrawCenterText(false);

        //设置是否需要显示空心
        mPieChart.setDrawHoleEnabled(true);
        //设置空心的颜色
        mPieChart.setHoleColor(Color.WHITE);

        //设置包裹着空心的圆环颜色
        mPieChart.setTransparentCircleColor(Color.WHITE);
        //设置包裹着空心的圆环透明度
        mPieChart.setTransparentCircleAlpha(110);

        //设置空心大小
        mPieChart.setHoleRadius(61f);
        //设置透明圆环大小
        mPieChart.setTransparentCircleRadius(61f);

        // A rotation angle of 0 starts the first slice at the chart's right-hand side, and later
        // slices follow clockwise.
        mPieChart.setRotationAngle(0);

        // 触摸饼状的图是否能够旋转
        mPieChart.setRotationEnabled(true);
        //设置点击时是否高亮
        mPieChart.setHighlightPerTapEnabled(true);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        //不显示扇区标签
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setEntryLabelColor(Color.WHITE);

        // 添加一个选择监听器
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });

        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        //设置legend,设置成垂直，设置在饼变图右侧
        Legend l = mPieChart.getLegend();
        l.setEnabled(false);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);

        l.setFormToTextSpace(10f);//图例
        l.setTextSize(16f);//设置图例实体的大小即符号
        l.setTextColor(Color.parseColor("#1A2833"));
        l.setYOffset(0);

        //添加数据
        ArrayList<PieEntry> yVals = new ArrayList<>();
        //颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // total sums the raw values, not percentages: values "3" and "7" give 10, while the slices
        // read 30% and 70%.
        int total = 0;

        for (int i = 0; i < bean.getDistribution().size(); i++) {
            // Empty values enter the chart as 0 and null names as an empty label; with percent
            // values on, each slice shows its share of the sum rather than its raw value.
            yVals.add(new PieEntry(Float.valueOf(TextUtils.isEmpty(bean.getDistribution().get(i).getValue()) ? "0" : bean.getDistribution().get(i).getValue()),
                    StrUtil.getDefaultValue(bean.getDistribution().get(i).getName(), "")));
            colors.add(MyColorTemplate.CHARTS_COLORS_CAR[i]);
            // The image is written into the bean entry, so the list adapter, given these same
            // entries below, receives them with images already set.
            bean.getDistribution().get(i).setImg(IMG[i]);
            total += Integer.valueOf(TextUtils.isEmpty(bean.getDistribution().get(i).getValue()) ? "0" : bean.getDistribution().get(i).getValue());
        }

        ((TextView) findViewById(R.id.tv_total_number)).setText(total + "");
        PieDataSet pieDataSet = new PieDataSet(yVals, "");
        pieDataSet.setSliceSpace(0f);
        // Zero slice space draws slices edge to edge, and a selection shift of 1 moves a tapped
        // slice out only slightly.
        pieDataSet.setSelectionShift(1f);
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);

        //百分比符号
        pieData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Values arrive as percentages and are truncated, not rounded, so 33.7 shows as
                // 33%.
                return (int) value + "%";
            }
        });
        pieData.setValueTextSize(12f);

        pieData.setValueTextColor(Color.WHITE);

        // Setting the data, then clearing highlights and invalidating, makes the chart redraw with
        // no slice selected.
        mPieChart.setData(pieData);
        // 取消高亮
        mPieChart.highlightValues(null);
        // 刷新图案
        mPieChart.invalidate();


        rvShowType = findViewById(R.id.rv_show_type);
        rvShowType.setLayoutManager(new LinearLayoutManager(getContext()));
        MyBaseQuickAdapter<VehConfigureInfoBean.DistributionBean, MyBaseViewHolder> BarChartadapter = new CarTypeItemAdapter();
        rvShowType.setAdapter(BarChartadapter);
        BarChartadapter.setNewData(bean.getDistribution());

    }

    /**
     * 初始化view
     */
    private void initView() {
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.titleTextView)).setText("车辆信息");

        TextView tvTotal = findViewById(R.id.tv_total);
        tvTotal.setText(TextUtils.isEmpty(bean.getConfigure().getTotal()) ? "0" : bean.getConfigure().getTotal());

        TextView tvName = findViewById(R.id.tv_name);
        TextView tvTypeNumber = findViewById(R.id.tv_type_number);

        recyclerViewCarType = findViewById(R.id.rv_car_type);
        recyclerViewCarType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        CarTypeAdapter carTypeAdapter = new CarTypeAdapter();
        recyclerViewCarType.setAdapter(carTypeAdapter);
        // With at least one group, the first group is marked selected and fills the header name
        // and count before the strip is filled. With no groups, the header keeps the layout's text
        // and the detail list stays empty.
        if (bean.getConfigure().getGroups() != null && bean.getConfigure().getGroups().size() > 0) {
            bean.getConfigure().getGroups().get(0).setTag(true);
            tvName.setText(TextUtils.isEmpty(bean.getConfigure().getGroups().get(0).getName()) ? "" : bean.getConfigure().getGroups().get(0).getName());
            tvTypeNumber.setText(!TextUtils.isEmpty(bean.getConfigure().getGroups().get(0).getTotal()) ? bean.getConfigure().getGroups().get(0).getTotal() : "0");
        }
        carTypeAdapter.setNewData(bean.getConfigure().getGroups());

        recyclerViewCarTypes = findViewById(R.id.rv_car_types);
        recyclerViewCarTypes.setLayoutManager(new LinearLayoutManager(getContext()));
        CarTypesAdapter carTypesAdapter = new CarTypesAdapter();
        recyclerViewCarTypes.setAdapter(carTypesAdapter);
        if (bean.getConfigure().getGroups() != null && bean.getConfigure().getGroups().size() > 0) {
            carTypesAdapter.setNewData(bean.getConfigure().getGroups().get(0).getList());
        }

        // Selecting a group walks every group so that exactly one keeps tag true. Tapping position
        // 2 of four sets group 2 to true and groups 0, 1 and 3 to false, updates the header, and
        // swaps the detail list to group 2's list.
        carTypeAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < bean.getConfigure().getGroups().size(); i++) {
                    if (position == i) {
                        bean.getConfigure().getGroups().get(i).setTag(true);
                        tvName.setText(TextUtils.isEmpty(bean.getConfigure().getGroups().get(i).getName()) ? "" : bean.getConfigure().getGroups().get(i).getName());
                        tvTypeNumber.setText(TextUtils.isEmpty(bean.getConfigure().getGroups().get(i).getTotal()) ? "0" : bean.getConfigure().getGroups().get(i).getTotal());
                        carTypesAdapter.setNewData(bean.getConfigure().getGroups().get(i).getList());
                    } else {
                        bean.getConfigure().getGroups().get(i).setTag(false);
                    }
                }
                // notifyDataSetChanged redraws the whole strip because both the old and the new
                // selected group changed their tag.
                carTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Without a window the method returns, and the dialog keeps its default size and position.
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.CENTER);
        // 设置window的宽高
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the init methods, since each looks up its views with
        // findViewById.
        setContentView(R.layout.car_info_dialog);

        initWindow();
        decor.DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        // initView reads only the configure part of the bean and initPieCharts only the
        // distribution part, so they touch separate views and separate data.
        initView();
        initPieCharts();


    }


}
