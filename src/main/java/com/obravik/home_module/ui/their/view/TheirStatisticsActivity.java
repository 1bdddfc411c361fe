/*
 * Shows a month calendar that marks each day's photo status, and a grouped bar chart of photo
 * counts by time slot for the selected day. Extras supply the project, date and person. isStart
 * fires both queries through the presenter, which answers by tag into showResult. When the
 * calendar moves to another month, the month marks are queried again; when a different day is
 * picked, the time-slot counts are queried again. searchDate (yyyy-MM) and registerDate
 * (yyyy-MM-dd) hold the current query keys, and the listener updates them before each request. The
 * presenter class is chosen from the stored login info.
 */
package com.obravik.home_module.ui.their.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtil;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.chart.CustBarChart;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.help.CustomInnerPainter;
import com.obravik.home_module.ui.their.presenter.ITheirContract;
import com.obravik.home_module.ui.their.presenter.TheirKlmyPresenter;
import com.obravik.home_module.ui.their.presenter.TheirPresenter;
import com.obravik.network_library.model.work.DatePhotoGraphBean;
import com.obravik.network_library.model.work.PhotoCountByHourBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.LocalDate;

@Route(path = "/home/theirStatisticsActivity")
public class TheirStatisticsActivity extends BaseMvpActivity<ITheirContract.Presenter> implements ITheirContract.View {
    private int year = DateUtil.getCurrentYear();
    /**
     * Seeds the header text, for example 5 becomes "5月". Later the calendar listener replaces it
     * with the month shown.
     */
    private int month = DateUtil.getCurrentMonth();
    private TextView monthTextView;
    private MonthCalendar monthCalendar;
    private LinearLayout linTable;
    /**
     * Day sent to the time-slot query; it stays empty when the activity starts with no extras.
     */
    private String registerDate = "";//时间选中
    private String proGroupId = "";//项目Id
    private String currentAccountId = "";//人员id

    /**
     * These four lists are cleared and refilled on each calendar reply, one per registerFlag
     * value.
     */
    private List<String> noClockedList = new ArrayList<String>();//未打卡
    private List<String> clockedList = new ArrayList<String>();//已打卡
    private List<String> holidayList = new ArrayList<String>();//节假日
    private List<String> noClickList = new ArrayList<String>();//点击事件
    private BarChart chart;
    private CustomInnerPainter innerPainter;
    /**
     * Starts as the current year-month. The calendar listener rewrites it whenever the month
     * changes.
     */
    private String searchDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM"));


    @Override
    public int getLayoutId() {
        return R.layout.activity_their_statistics;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);

        // With no extras, all three keys keep their empty defaults. With extras, a missing "time"
        // falls back to today.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            proGroupId = extras.getString("proGroupId", "");
            registerDate = extras.getString("time", DateUtils.getNowDate());
            currentAccountId = extras.getString("currentAccountId", "");
        }
        initView();
        initEvent();
    }

    @Override
    public void isStart() {
        // Both requests are asynchronous; each result comes back through showResult under its own
        // tag.
        getDatePhotoGraph();
        getPhotoCountByHour();
    }

    /**
     * 查询日历事件
     */
    private void getDatePhotoGraph() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("proGroupId", proGroupId);//工程ID
        map.put("searchDate", searchDate);//查询日期 yyyy-MM ：2020-05
        map.put("currentUserCode", currentAccountId);//当前人员
        // This tag string must equal the one that showResult checks, or the reply is ignored.
        mPresenter.getDatePhotoGraph(map, "getDatePhotoGraph");
    }

    /**
     * 根据时间查询各个时间段内拍摄数量
     */
    private void getPhotoCountByHour() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("proGroupId", proGroupId);//工程ID
        map.put("searchDate", registerDate);//查询日期 yyyy-MM-dd ：2020-05-23
        map.put("currentUserCode", currentAccountId);//当前人员
        mPresenter.getPhotoCountByHour(map, "getPhotoCountByHour");
    }

    private void initView() {
        monthCalendar = findViewById(R.id.monthCalendar);
        innerPainter = new CustomInnerPainter(this, monthCalendar);
        // Days can be picked from 2020-01-01 up to today, with registerDate selected first.
        monthCalendar.setDateInterval("2020-01-01", DateUtils.getNowDate(), registerDate);
        monthCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        monthTextView = findViewById(R.id.monthTextView);
        monthTextView.setText(month + "月");
        linTable = findViewById(R.id.lin_line);
        chart = new CustBarChart(this);
        // The chart is built in code and fills the lin_line container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        chart.setLayoutParams(params);
        linTable.addView(chart);
        initChart();
    }

    /**
     * Sorts days by flag: "0" not clocked, "1" clocked, "2" holiday, and any other value, null
     * included, goes to noClickList. The painter is set again after the lists change so the
     * calendar redraws its marks.
     */
    private void setMonthCalendarAndData(List<DatePhotoGraphBean> list) {
        noClockedList.clear();
        noClickList.clear();
        clockedList.clear();
        holidayList.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            for (DatePhotoGraphBean datePhotoGraphBean : list) {
                String date = datePhotoGraphBean.getCalendartime();
                String regiterFlag = datePhotoGraphBean.getRegisterFlag();
                if (TextUtils.equals(regiterFlag, "0")) {
                    noClockedList.add(date);
                } else if (TextUtils.equals(regiterFlag, "1")) {
                    clockedList.add(date);
                } else if (TextUtils.equals(regiterFlag, "2")) {
                    holidayList.add(date);
                } else {
                    noClickList.add(date);
                }
            }
        }
        innerPainter.setPointList(clockedList, noClockedList, noClickList);
        monthCalendar.setCalendarPainter(innerPainter);
    }

    private void initEvent() {
        monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior) {
                MLog.e("点击了year：" + year + ",month:" + month + ",localDate:" + localDate);
                String tempStr = month + "月";
                String text = StrUtil.getDefaultValue(monthTextView.getText());
                // Pads the month to two digits, so year 2020 and month 5 give "2020-05".
                searchDate = year + "-" + (month < 10 ? ("0" + month) : month);
                // The header text still shows the previous month, so the month query runs only
                // when the month actually changes. Picking another day in the same month does not
                // query again.
                if (!TextUtils.equals(tempStr, text)) {
                    monthTextView.setText(tempStr);
                    getDatePhotoGraph();
                }
                if (localDate != null) {
                    // Queries the time-slot counts only for a newly picked day, and skips the call
                    // when the same date is reported again.
                    if (!TextUtils.equals(localDate.toString(), registerDate)) {
                        registerDate = localDate.toString();
                        MLog.e("registerDate==" + registerDate);
                        getPhotoCountByHour();
                    }
                }
            }
        });
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public ITheirContract.Presenter initPresenter() {
        // Picks the presenter from the login flag; both answer through the same view callbacks.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new TheirKlmyPresenter(this);
        } else {
            return new TheirPresenter(this);
        }
    }

    @Override
    public void showResult(Object result, String tag) {
        if (TextUtils.equals(tag, "getPhotoCountByHour")) {
            // Relies on the presenter delivering a list of PhotoCountByHourBean for this tag. The
            // largest count sets the y-axis scale, and the list is cut into groups of four.
            List<PhotoCountByHourBean> list = (List<PhotoCountByHourBean>) result;
            float maxNumber = 0;//最大值
            for (PhotoCountByHourBean photoCountByHourBean : list) {
                maxNumber = Math.max(maxNumber, photoCountByHourBean.getCounts().floatValue());
            }
            List<List<PhotoCountByHourBean>> AllList = splistList(list, 4);
            MLog.e("AllList===" + AllList.size());
            MLog.e("maxNumber===" + maxNumber + "****maxNumber + maxNumber / 5==" + (maxNumber + maxNumber / 5));
            // Floors the scale at 10, so a peak of 7 is passed as 10 and a peak of 25 is passed as
            // 25.
            chartData(AllList, (maxNumber > 10 ? maxNumber : 10));
        } else if (TextUtils.equals(tag, "getDatePhotoGraph")) {//查询日历事件
            List<DatePhotoGraphBean> list = (List<DatePhotoGraphBean>) result;
            setMonthCalendarAndData(list);
        }
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Loops count+1 times so the remainder forms the last slice, and an empty last slice is
     * dropped. With 24 items and len 4, count is 6 and slice 6 is 24..24, which is empty, so six
     * groups result. With 10 items the groups hold 4, 4 and 2. Slices are subList views of the
     * input.
     */
    private <T> List<List<T>> splistList(List<T> list, int len) {
        // 数组切割后的集合
        List<List<T>> listArray = new ArrayList<List<T>>();
        // 根据子数组个数进行拆分，已确定循环次数
        int count = list.size() / len;
        /**
         * 下面的思想是，例如总共数组个数为40，自数组的个数为20，那么这里count=2,
         * 并且有余数的情况下，我们需要循环3次跳出俩次了，因为这样例如总共数组个数为45的时候
         * 后5个数组还能保持都在开辟的子集合数组中处理（如果不理解可以实打实还例如为40，或者再小点数据，进行运算分析）
         */
        List<T> childList = new ArrayList<T>();
        for (int i = 0; i <= count; i++) {
            int start = i * len;
            int end = start + len;
            if (i == count) {       // 截取最后剩下的一些个数组
                childList = list.subList(start, list.size());
            } else {                // 截取片段个数
                childList = list.subList(start, end);
            }
            if (childList.size() > 0) { // 当循环到集合没有数据的时候不再将空集合添加到集合中
                listArray.add(childList);
            }
        }
        return listArray;
    }

    /**
     * Sets chart and axis styling once; chartData then only supplies values and ranges.
     */
    private void initChart() {

        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);  //设置背景
        chart.animateX(1000);

        chart.getLegend().setEnabled(false); //不显示图例

        //设置x轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // With grouped bars starting at 0, centered labels place label i under group i.
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String str = "";
                // The value is truncated to a group index; indices 0 to 5 get hour labels and any
                // other index gets an empty label.
                int hourIndex = (int) value;
                if (hourIndex == 0) {
                    str = "四时";
                } else if (hourIndex == 1) {
                    str = "八时";
                } else if (hourIndex == 2) {
                    str = "十二时";
                } else if (hourIndex == 3) {
                    str = "十六时";
                } else if (hourIndex == 4) {
                    str = "二十时";
                } else if (hourIndex == 5) {
                    str = "二十四时";
                }
                return str;
            }// 自定义 格式化 轴标签
        });

        //设置y轴
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Shows the count as a whole number followed by 张.
                return String.valueOf((int) value + "张");
            }// 自定义 格式化 轴标签
        });// 轴 标签格式

        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);
    }

    //设置数据
    private void chartData(List<List<PhotoCountByHourBean>> AllList, Float maxNumber) {
        ArrayList<BarEntry> yData1 = new ArrayList<>();
        ArrayList<BarEntry> yData2 = new ArrayList<>();
        ArrayList<BarEntry> yData3 = new ArrayList<>();
        ArrayList<BarEntry> yData4 = new ArrayList<>();
        int count = AllList.size();
        for (int i = 0; i < AllList.size(); i++) {
            yData1.add(new BarEntry(i, AllList.get(i).get(0).getCounts().floatValue()));
            yData2.add(new BarEntry(i, AllList.get(i).get(1).getCounts().floatValue()));
            yData3.add(new BarEntry(i, AllList.get(i).get(2).getCounts().floatValue()));
            yData4.add(new BarEntry(i, AllList.get(i).get(3).getCounts().floatValue()));
        }
        BarDataSet set1;

        // Later calls reuse the four existing sets and only swap their values. The first call
        // creates the sets, all in the same green.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            BarDataSet set3 = (BarDataSet) chart.getData().getDataSetByIndex(2);
            BarDataSet set4 = (BarDataSet) chart.getData().getDataSetByIndex(3);
            set1.setValues(yData1);
            set2.setValues(yData2);
            set3.setValues(yData3);
            set4.setValues(yData4);

            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            set1 = new BarDataSet(yData1, "");
            set1.setColor(Color.rgb(0x75, 0xd1, 0x26));

            BarDataSet set2 = new BarDataSet(yData2, "");
            set2.setColor(Color.rgb(0x75, 0xd1, 0x26));

            BarDataSet set3 = new BarDataSet(yData3, "");
            set3.setColor(Color.rgb(0x75, 0xd1, 0x26));

            BarDataSet set4 = new BarDataSet(yData4, "");
            set4.setColor(Color.rgb(0x75, 0xd1, 0x26));

            BarData data = new BarData(set1, set2, set3, set4);
            // The value labels this formatter would draw are turned off below by
            // setDrawValues(false).
            data.setValueFormatter(new PercentFormatter());

            chart.setData(data);
        }


        // specify the width each bar should have
        chart.getBarData().setBarWidth(
                0.2f);
        // Adds a fifth of headroom above peaks over 10, so 25 becomes 30. A peak of 10 or less
        // gives a maximum of 10.
        float max = maxNumber > 10 ? maxNumber + maxNumber / 5 : 10;
        chart.getAxisLeft().setAxisMaximum(max);
        // restrict the x-axis range
        chart.getXAxis().setAxisMinimum(0);

        // Group width is 4 × (0.2 + 0.03) + 0.08 = 1.0, so the x range ends at the group count;
        // six groups give a maximum of 6. The spaces here must match the ones passed to groupBars.
        chart.getXAxis().setAxisMaximum(0 + chart.getBarData().getGroupWidth(0.08f, 0.03f) * count);
        float groupSpace =  0.08f;
        float barSpace = 0.03f ;
        // Moves the bars into groups starting at x = 0. It must run after setBarWidth so the bar
        // widths used for grouping are current.
        chart.groupBars(0, groupSpace, barSpace);

        BarData data = chart.getData();
        data.setDrawValues(false);

        // Redraws the chart with the new values and axis limits.
        chart.invalidate();

    }
}
