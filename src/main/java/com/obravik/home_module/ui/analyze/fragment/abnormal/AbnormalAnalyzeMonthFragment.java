/*
 * Shows a monthly line chart of abnormal counts and, below it, a record list for the selected
 * month point. A -1127 event calls getTableData, which asks the presenter for monthly stats. The
 * codeVehicleAlarmStat branch of showResult rebuilds the chart, selects the last point and
 * requests that point's list through getListData, and the list branch fills the adapter. Tapping a
 * chart point changes checkedPostion and fetches the list again. abnormalAnalyzeBean and
 * checkedPostion are shared by the chart, list, share, enlarge and item-click paths, and isStart
 * must run first because it registers for events and creates the adapter that the list branch
 * fills.
 */
package com.obravik.home_module.ui.analyze.fragment.abnormal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.analyze.adapters.AbnormalAnalyzeRecordAdapter;
import com.obravik.home_module.ui.analyze.fragment.AbnormalAnalyzeFragment;
import com.obravik.home_module.ui.analyze.presenter.DataAnalyzePresenter;
import com.obravik.home_module.ui.analyze.presenter.IDataAnalyzeContract;
import com.obravik.home_module.ui.analyze.view.BigTableActivity;
import com.obravik.home_module.ui.analyze.view.DataAnalyzeActivity;
import com.obravik.home_module.ui.operate1.view.WorkDataActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AbnormalAnalyzeBean;
import com.obravik.network_library.model.NoticeDataBean;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.login.LoginBean;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 异常分析  月统计  折线
 */
public class AbnormalAnalyzeMonthFragment extends BaseFragment<IDataAnalyzeContract.Presenter> implements IDataAnalyzeContract.View {

    /**
     * Not inflated from the layout: showResult creates a new LineChart for each stats response and
     * adds it to linTable, removing the previous one.
     */
    private LineChart chart;
    LinearLayout linTable;
    /**
     * Latest monthly stats response; null until the first one arrives and replaced on each later
     * one.
     */
    private AbnormalAnalyzeBean abnormalAnalyzeBean;
    /**
     * Index into getDayAlarmList of the selected chart point; -1 means none, which blocks sharing
     * and list-item clicks.
     */
    private int checkedPostion=-1;

    RecyclerView rvList;
    private AbnormalAnalyzeRecordAdapter adapter;

    /**
     * The arguments bundle is empty, so setup waits for the -1127 event rather than reading
     * arguments.
     */
    public static AbnormalAnalyzeMonthFragment newInstance() {
        AbnormalAnalyzeMonthFragment fragment = new AbnormalAnalyzeMonthFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        // Reuses the day layout, so the ids lin_line, rv_list, lin_diffuse and tv_share must exist
        // in it.
        return R.layout.fragment_abnormal_analyze_day;
    }

    @Override
    public void doBusiness() {
        // linTable is the container that each chart is added to and removed from.
        linTable=findViewById(R.id.lin_line);
        rvList=findViewById(R.id.rv_list);

        findViewById(R.id.lin_diffuse).setOnClickListener(v -> onDiffuse());
        findViewById(R.id.tv_share).setOnClickListener(v -> onShare());

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {}

    @Override
    public void onWidgetClick(View view) {}

    //获取表格数据
    public void getTableData(){
        // dateType "2" selects monthly grouping and timeRange 7 is the total span; the result's
        // AbnormalAnalyzeBean is consumed in the codeVehicleAlarmStat branch of showResult.
        HttpParams parms=new HttpParams(URLs.DATA_ALARM_RATE);
        parms.put("dateType", "2");// 按月
        parms.put("timeRange", 7);// 总时间长度
        // The cast assumes the parent fragment's activity is a DataAnalyzeActivity; a null
        // subsystem sends an empty systemCode.
        SubsystemBean bean=  ((DataAnalyzeActivity)getParentFragment().getActivity()).getSubsystemType();
        parms.put("systemCode", bean == null ?"" :bean.getSubsystemCode());
        mPresenter.vehicleAlarmStat(parms);
    }


    @Override
    public void isStart() {
        // Registration here pairs with unregistration in onDestroy, so onType only receives events
        // while this fragment is alive.
        EventBusUtils.register(this);
        initAdapter();
    }

   @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    public void onDiffuse(){
        // The enlarged view needs the full stats bean, so nothing opens before the first response.
        if(abnormalAnalyzeBean==null){
            ToastUtils.show("请先获取图表数据!");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",abnormalAnalyzeBean);
        // The whole bean goes to BigTableActivity together with tag 2.
        bundle.putInt("tag",2);
        readyGo(BigTableActivity.class,bundle);
    }

    public void onShare(){
        // Both checks are needed because searchDate is read from the entry at checkedPostion.
        if(abnormalAnalyzeBean==null || checkedPostion<0){
            ToastUtils.show("请先获取图表数据!");
            return;
        }
        HttpParams params = new HttpParams(URLs.GET_SHARE_PAGE_URL);
        params.put("urlType","2");//2-折线
        params.put("dateType",2);
        params.put("searchDate",abnormalAnalyzeBean.getDayAlarmList().get(checkedPostion).getSearchDate());
        params.put("timeRange","7");
        // subsystemCode is taken from the subsystem currently held by the activity.
        params.put("subsystemCode",((DataAnalyzeActivity)getParentFragment().getActivity()).getSubsystemType().getSubsystemCode());
        mPresenter.getSharePageUrl(params);
    }

    //线程通信
    @Subscribe
    public void onType(AnyEventType type) {
        // Only event code -1127 triggers a fetch; other events are ignored.
        if (type.getEventCode() == -1127) {//获取图表数据
            getTableData();
        }
    }

    /**
     * No-op; this fragment handles presenter results through the two-argument showResult.
     */
    @Override
    public void showResult(Object object) {


    }

    @Override
    public IDataAnalyzeContract.Presenter initPresenter() {
        return  new DataAnalyzePresenter();
    }


    @Override
    public void showResult(Object object, String methodName) {
        // methodName tells which request the result belongs to: stats, list or share URL.
        if("codeVehicleAlarmStat".equals(methodName)){
            abnormalAnalyzeBean = (AbnormalAnalyzeBean) object;
            // Clears the selection before rebuilding so an index from the old data cannot be used
            // with the new list.
            checkedPostion=-1;
            // The old chart is cleared and detached, so a failed or empty response leaves no chart
            // on screen.
            if (chart != null) {
                chart.clear();
                linTable.removeView(chart);
            }
            if ( abnormalAnalyzeBean!=null&& abnormalAnalyzeBean.getDayAlarmList()!=null&& abnormalAnalyzeBean.getDayAlarmList().size()!=0 ) {
                chart=new LineChart(getContext());
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                chart.setLayoutParams(params);
                linTable.addView(chart);
            }
            else  {
              // The toast shows only when the activity's tab is 1 and the parent fragment's tab is
              // 2; otherwise the empty result is silent, and the method returns with no chart and
              // checkedPostion at -1.
              int position=  ((DataAnalyzeActivity)getParentFragment().getActivity()).getTabPosition();
              int childPosition=((AbnormalAnalyzeFragment) getParentFragment()).getTabPosition();
                if (position==1&&childPosition==2){
                    ToastUtils.show("未查到图表数据!");
                }
                return;
            }

            List<String>  list=new ArrayList<>();
            ArrayList<Entry> yValues=new ArrayList<>();
            int postion=0;
            float maxData=0;
            for (int i = 0; i <  abnormalAnalyzeBean.getDayAlarmList().size(); i++){
                AbnormalAnalyzeBean.DayAlarmListBean  bean= abnormalAnalyzeBean.getDayAlarmList().get(i);
                // Values shorter than 6 characters are used as they are; longer ones drop their
                // first 5 characters, so a 7-character value keeps only its last 2.
                list.add(bean.getSearchDate().length()<6?bean.getSearchDate():bean.getSearchDate().substring(5));
                // x is the running index 0, 1, 2…, not a date, and the count string is parsed as a
                // float for y.
                yValues.add( new BarEntry(postion,Float.parseFloat(bean.getCount())));
                postion++;
                // Running maximum of the counts: counts 3, 10 and 7 give maxData 10, which
                // initChart uses to size the y axis.
                maxData=maxData>Float.parseFloat(bean.getCount())?maxData:Float.parseFloat(bean.getCount());
            }
            initChart(list,yValues,maxData);
            // Selects the last point to match the highlight set in initChart, then loads its list.
            checkedPostion= abnormalAnalyzeBean.getDayAlarmList().size()-1;
            // 第一次默认点击最后一个
            getListData();

        }else if("codeVehicleAlarmStatisticsList".equals(methodName)) {  //获取列表数据
        // List branch: a null or empty result clears the adapter, and anything else replaces its
        // data.
        List<NoticeDataBean> data = (List<NoticeDataBean>) object;
        if(data==null || data.size()==0){
            int position=  ((DataAnalyzeActivity)getParentFragment().getActivity()).getTabPosition();
          int childPositon=((AbnormalAnalyzeFragment) getParentFragment()).getTabPosition();
            if (position==1&&childPositon==2){
                ToastUtils.show("未查到列表数据!");
            }
            adapter.setNewData(null);
        }else {
            adapter.setNewData(data);
        }

    }else if("codeGetSharePageUrl".equals(methodName)){
        ShareBean bean = (ShareBean) object;
        if(bean==null){
            ToastUtils.show("获取分享链接失败!");
            return;
        }
        // The share title joins the project name, a fixed label and the subsystem name, and the
        // description adds today's date as yyyy-MM-dd.
        LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
        SubsystemBean subsystemBean = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
        String title = projectInfo.getProjectName() +"异常分析"+ subsystemBean.getSubsystemName();
        String describe = "按月数据统计" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));

        new ShareDialog(getContext(), title, describe, bean.getHtmlUrl()).show();
    }
    }

    @Override
    public void showError(String s) {}


    /**
     * 设计表格
     */
    private void initChart(List<String> list,ArrayList<Entry> yValues,float maxData) {
        // Called only from showResult right after a new chart is created, with list and yValues of
        // equal, non-zero length.
        chart.getDescription().setEnabled(false);//设置描述
        chart.setTouchEnabled(true);// 能否点击
        chart.setDragDecelerationFrictionCoef(0.9f);
        // 能否拖拽
        chart.setDragEnabled(true);
        // 能否缩放
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);
        // 设置pinch zoom
        chart.setPinchZoom(true);
        chart.setScaleYEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.animateX(1000);
        //设置  //图列
        Legend l = chart.getLegend();
        // The legend is disabled, so the styling set on it below is not shown.
        l.setEnabled(false);
        l.setTextColor(Color.parseColor("#333333"));//文字颜色
        l.setTextSize(10f);//文字大小
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//居中
        //x轴设置
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示位置
        xAxis.setTextColor(Color.parseColor("#333333"));
        // Granularity 1 with a label count equal to the number of points puts at most one label on
        // each integer x, matching the index-based entries.
        xAxis.setGranularity(1f);//设置分割的最小间距，避免缩放到无限大时能识别
        xAxis.setLabelCount(list.size()); //x坐标轴的间隔个数设置为list的size
        xAxis.setCenterAxisLabels(false);//是否绘制每个label
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);//是否绘制与x轴垂直的线
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // Maps an x index back to its label; values outside 0 to size-1 give an empty
                // label rather than an index error.
                if(v<0 || v>=list.size()){
                    return "";
                }
                if(list.get((int)v)!=null){
                    return list.get((int)v);
                }
                return "";
            }
        });

        // 左侧Y轴设置
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#333333"));
        // Adds 20% headroom above the highest count, so a maximum of 10 gives an axis top of 12;
        // when all counts are 0 the top is 1, giving the axis a non-zero range.
        float  dataMax=maxData==0f?1f:maxData+maxData/5;
        leftAxis.setAxisMaximum(dataMax);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);//是否绘制Y轴上的刻度线
        leftAxis.setGranularityEnabled(true);//绘制0线条
        // 右侧Y轴  不需要右侧Y轴
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        // With a freshly created chart getData() is null, so the else branch builds the data set.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(yValues);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {

            LineDataSet data = new LineDataSet(yValues, "异常数量");
            data.setAxisDependency(YAxis.AxisDependency.LEFT);//设置线条的配置
            data.setColor(Color.parseColor("#3CB3E7"));
            data.setCircleColor(Color.parseColor("#333333"));
            data.setValueTextSize(8f);
            data.setLineWidth(2f);//线条宽度
            data.setCircleRadius(3f);//设置点的半圆弧
            data.setFillAlpha(65);
            data.setDrawCircleHole(false);//是否绘制点 填充圆
            LineData dataSets = new LineData(data);
            dataSets.setValueTextColor(Color.parseColor("#333333"));
            dataSets.setValueTextSize(8f);//折线上数据显示的文字设置颜色大小

            dataSets.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    // Casts the value to int, so a value of 7.0 prints as "7" and any fraction is
                    // dropped.
                    return (int)+value + "";
                }
            });
            chart.setData(dataSets);
        }
        // yValues is non-empty because showResult returns early on an empty list.
        float oy= yValues.get(yValues.size()-1).getY();

        // Highlights the last point at x = size-1, the same index that showResult stores in
        // checkedPostion.
        setHighlight(list.size()-1,oy);
        chart.invalidate();

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Finds the tapped entry by reference; with one data set, j is also the index into
                // getDayAlarmList, so the list reloads for that month.
                for (int i=0;i<chart.getData().getDataSets().size();i++){
                    List<Entry> entries=((LineDataSet) chart.getData().getDataSets().get(i)).getValues();
                    for (int j = 0; j < entries.size(); j++) {
                        if(entries.get(j)==e){
                            checkedPostion=j;
                            getListData();// 刷新列表数据
                        }
                    }
                }
            }
            @Override
            public void onNothingSelected() {}
        });

    }

    /**
     * 高度选中点
     */
    private void setHighlight(float x, float y) {
        if (null == chart) return;
        // Points at data set 0 of data object 0, the single line built in initChart.
        Highlight highlight = new Highlight(x, y, 0);
        highlight.setDataIndex(0);
        // false keeps the selection listener from firing, so showResult loads the list for the
        // default point itself.
        chart.highlightValue(highlight, false);
    }



    /**
     * Expects abnormalAnalyzeBean to be set and checkedPostion to be a valid index, since
     * searchDate is read from that entry.
     */
    private void getListData(){
        HttpParams parms=new HttpParams(URLs.VEHICLE_ALARM_STATISTICS_LIST);
        SubsystemBean subsystemBean = ((DataAnalyzeActivity) getParentFragment().getActivity()).getSubsystemType();
        // subsystemCode is sent only when the subsystem and its code are non-empty; otherwise the
        // key is left out.
        if(subsystemBean!=null && !StringUtils.isEmpty(subsystemBean.getSubsystemCode())){
            parms.put("subsystemCode",subsystemBean.getSubsystemCode());
        }
        parms.put("dateType",2);
        parms.put("hasAlarm",true);
        parms.put("searchDate",abnormalAnalyzeBean.getDayAlarmList().get(checkedPostion).getSearchDate());
        mPresenter.vehicleAlarmStatisticsList(parms);
    }

    private void initAdapter(){

        // Builds the list, whose data is filled only by the list branch of showResult.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AbnormalAnalyzeRecordAdapter();
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps and taps made before any chart point is selected.
                if (NoDoubleClickUtils.isDoubleClick() || checkedPostion < 0) {
                    return;
                }
                NoticeDataBean item = (NoticeDataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",item);
                // The detail screen gets the selected month's start and end dates together with
                // the tapped record.
                bundle.putString("startDate",abnormalAnalyzeBean.getDayAlarmList().get(checkedPostion).getStartDate());
                bundle.putString("endDate",abnormalAnalyzeBean.getDayAlarmList().get(checkedPostion).getEndDate());
                readyGo(WorkDataActivity.class,bundle);
            }
        });

    }
}
