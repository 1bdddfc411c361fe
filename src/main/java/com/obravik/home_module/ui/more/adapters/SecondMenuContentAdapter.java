/*
 * Binds the cards of a second-level menu screen inside a RecyclerView. Each SecondMenuBean carries
 * a loosely typed payload, and its view type picks two things: the layout registered in the
 * constructor and the convert method that casts the payload and fills that card. Most cards
 * forward taps to one SecondMenuAdapterInterface, which is looked up at click time and skipped
 * while null; the others navigate directly through ARouter routes. Cards with nested lists reuse
 * one lazily created child adapter per card kind, held in a field. The overtime card builds a
 * budget line chart by calling XwangGe, YwangGe, drawLine and setData in that order.
 */
package com.obravik.home_module.ui.more.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bin.david.form.utils.StringUtil;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;
import com.obravik.common_library.adapters.helper.MyBaseMultiItemQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.constant.BuryingPointConstant;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.CircleProgressBar;
import com.obravik.common_library.widgets.HorizontalBigAndSmallTextView;
import com.obravik.common_library.widgets.HorizontalTextView;
import com.obravik.common_library.widgets.NumberProgressBar;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.adapters.HomePageCarAttendanceAdapter;
import com.obravik.home_module.ui.home.adapters.HomePageCarBigFixAdapter;
import com.obravik.home_module.ui.home.adapters.HomePageCarExceptionAdapter;
import com.obravik.home_module.ui.home.adapters.HomePagePersonImportPersonAdapter;
import com.obravik.home_module.ui.home.bean.OverTimeCostBean;
import com.obravik.home_module.ui.home.bean.QualityBean;
import com.obravik.home_module.ui.home.interfaces.ImageHolderCreatorLc;
import com.obravik.home_module.ui.more.adapters.interfaces.SecondMenuAdapterInterface;
import com.obravik.home_module.ui.more.bean.SecondMenuBean;
import com.obravik.home_module.ui.more.chart.CustomYAxisRenderer;
import com.obravik.home_module.ui.more.chart.DateAxisValueFormatter;
import com.obravik.home_module.ui.more.chart.DateYxisValueFormatter;
import com.obravik.home_module.ui.more.chart.MyLineChartRenderer;
import com.obravik.network_library.model.LcWgEventCountBean;
import com.obravik.network_library.model.home.AppPostAnalysisBean;
import com.obravik.network_library.model.home.GetCarDutyToadyBean;
import com.obravik.network_library.model.home.GetEmpCountListByEmpBean;
import com.obravik.network_library.model.home.GetEmpCountListByImportantJodBean;
import com.obravik.network_library.model.home.GetHomeWarningCountBean;
import com.obravik.network_library.model.home.GetLargeMaintainBean;
import com.obravik.network_library.model.home.GetMaintainTotalInfoBean;
import com.obravik.network_library.model.home.GetOilUseBean;
import com.obravik.network_library.model.home.GetOvertimeBudgetChartBean;
import com.obravik.network_library.model.home.HomeOvertimeStaticBean;
import com.obravik.network_library.model.home.SelectRegisterCountBean;
import com.obravik.network_library.model.home.cityPatrol.GongEventCountBean;
import com.obravik.network_library.model.work.InspectionCountBean;
import com.obravik.network_library.model.work.ProjectIdGroupBean;
import com.obravik.permission.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.Description;

import com.github.mikephil.charting.data.LineData;

/**
 * Extends the project's multi-item base adapter. The same item type number selects both the layout
 * from the constructor's table and the binder in convert, so adding a card means adding an entry
 * in both places.
 */
public class SecondMenuContentAdapter extends MyBaseMultiItemQuickAdapter<SecondMenuBean, MyBaseViewHolder> {
    /**
     * Created on the first bind of an operation-analysis card and kept for the adapter's lifetime,
     * so later binds only replace its data instead of building a new adapter.
     */
    private SecondMenuOperationAnalysisAdapter secondMenuOperationAnalysisAdapter;
    /**
     * These child adapters are created lazily by their convert methods, one per outer adapter, and
     * keep the item click listeners attached at creation. Those listeners reach fields through the
     * static getters below, so they read the current values when a row is tapped.
     */
    private HomePageCarAttendanceAdapter homePageCarAttendanceAdapter;
    private HomePageCarBigFixAdapter homePageCarBigFixAdapter;
    private HomePageCarExceptionAdapter homePageCarExceptionAdapter;
    private HomePagePersonImportPersonAdapter homePagePersonImportPersonAdapter;
    /**
     * Receiver of card taps. It may stay null: every call site checks it at tap time, so it can be
     * set after the cards have been bound.
     */
    private SecondMenuAdapterInterface secondMenuAdapterInterface;

    /**
     * Passing null starts the adapter with no data. Each addItemType call then maps an item type
     * number to its card layout. Types 0 and 1 get default layouts that convert has no case for,
     * so they are inflated but never filled.
     */
    public SecondMenuContentAdapter() {
        super(null);
        addItemType(2, R.layout.home_fragment_home_page_model_p_project_attendance);
        addItemType(3, R.layout.home_fragment_home_page_model_p_important_attendance);
        addItemType(4, R.layout.home_fragment_home_page_model_p_attendance_clock);
        addItemType(5, R.layout.home_fragment_home_page_model_p_quality);
        addItemType(6, R.layout.home_fragment_home_page_model_p_overtime);
        addItemType(16, R.layout.home_fragment_home_page_model_p_grids);
        addItemType(7, R.layout.home_fragment_home_page_model_c_car_attendance);
        addItemType(8, R.layout.home_fragment_home_page_model_c_car_exception);
        addItemType(9, R.layout.home_fragment_home_page_model_c_use_oil);
        addItemType(10, R.layout.home_fragment_home_page_model_c_maintenance);
        addItemType(11, R.layout.home_fragment_home_page_model_c_big_fix);
        addItemType(0, R.layout.home_fragment_home_model_default);//默认
        addItemType(1, R.layout.home_fragment_home_model_default_100);//默认
        addItemType(12, R.layout.home_fragment_home_page_model_operation_analysis);
        addItemType(13, R.layout.home_fragment_home_page_model_lc_event);
        addItemType(14, R.layout.home_fragment_home_page_model_lc_daily_event);
    }

    /**
     * x轴格网
     */
    private void XwangGe(LineChart lineChart, List<String> dates) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setAxisMaximum(31);
        xAxis.setAxisMinimum(0f);
        xAxis.resetAxisMaximum();
        xAxis.resetAxisMinimum();
        // One label per date. With granularity 1 the labels fall on whole x values, which are the
        // list indexes the points use; for example, 7 dates give labels at x 0 to 6.
        int size = CollectionUtils.size(dates);
        xAxis.setLabelCount(size);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1);
        xAxis.setAxisLineColor(Color.parseColor("#B1BACB"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // The formatter is built from the same date list that sets the label count, so the label
        // text and the label count stay in step.
        DateAxisValueFormatter dateAxisValueFormatter = new DateAxisValueFormatter(dates);
        xAxis.setValueFormatter(dateAxisValueFormatter);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
    }

    /**
     * y轴格网
     */
    private void YwangGe(LineChart lineChart, float max) {
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Adds 10 units of headroom above the largest value the caller found; for example, max 150
        // gives an axis top of 160. The bottom is pinned at 0.
        yAxis.setAxisMaximum(max + 10);
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawZeroLine(false);
        yAxis.enableGridDashedLine(10, 10, 0);
        yAxis.setDrawLabels(true);
        DateYxisValueFormatter dateYxisValueFormatter = new DateYxisValueFormatter();
        yAxis.setValueFormatter(dateYxisValueFormatter);
        yAxis.setAxisLineWidth(1);
        yAxis.setAxisLineColor(Color.parseColor("#B1BACB"));
        // Only the left axis is drawn; turning the right axis off keeps a second scale from
        // appearing.
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        // A disabled Description hides the chart library's default description text.
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
    }

    @Override
    public void convert(MyBaseViewHolder helper, SecondMenuBean item) {
        // Dispatches on the holder's view type, not on the payload's class. Each binder then
        // checks or casts the payload itself, and a payload of an unexpected class is either
        // skipped or, for the list casts, fails at the cast.
        Object object = item.getObject();
        switch (helper.getItemViewType()) {
            case 2:
                convertAttendance(helper, object);
                break;
            case 3:
                convertImportantAttendance(helper, object);
                break;
            case 4:
                convertAttendanceClock(helper, object);
                break;
            case 5:
                convertQuality(helper, object);
                break;
            case 6:
                convertOverTime(helper, object);
                break;
            case 7:
                convertCarAttendance(helper, object);
                break;
            case 8:
                convertCarException(helper, object);
                break;
            case 9:
                convertUseOil(helper, object);
                break;
            case 10:
                convertMaintenance(helper, object);
                break;
            case 11:
                convertBigFix(helper, object);
                break;
            case 12:
                convertOperationAnalysis(helper, object);
                break;
            case 13:
                convertLcEvent(helper, object);
                break;
            case 14:
                convertLcDailyEvent(helper, object);
                break;
            case 16:
                convertGrid(helper, object);
                break;
        }
    }

    private void convertAttendance(MyBaseViewHolder helper, Object object) {
        // The whole card forwards to projectPersonAttendanceOnClick. The counts are filled only
        // when the payload is a GetEmpCountListByEmpBean; any other payload leaves the views as
        // the last bind set them.
        helper.getView(R.id.contentConstraintLayout)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (getMenuAdapterInterface(SecondMenuContentAdapter.this) != null) {
                            getMenuAdapterInterface(SecondMenuContentAdapter.this).projectPersonAttendanceOnClick();
                        }
                    }
                });
        HorizontalBigAndSmallTextView totalPersonCountView = helper.getView(R.id.totalPersonCountView);
        HorizontalBigAndSmallTextView attendancePersonCountView = helper.getView(R.id.attendancePersonCountView);
        TextView attendanceRateTextView = helper.getView(R.id.attendanceRateTextView);
        HorizontalBigAndSmallTextView missCardView = helper.getView(R.id.missCardView);
        HorizontalBigAndSmallTextView leaveView = helper.getView(R.id.leaveView);
        HorizontalBigAndSmallTextView lateView = helper.getView(R.id.lateView);
        HorizontalBigAndSmallTextView fieldworkView = helper.getView(R.id.fieldworkView);
        HorizontalBigAndSmallTextView restView = helper.getView(R.id.restView);
        //人员出勤率
        CircleProgressBar personCircleProgressBar = helper.getView(R.id.personCircleProgressBar);
        if (object instanceof GetEmpCountListByEmpBean) {
            GetEmpCountListByEmpBean getEmpCountListByEmpBean = (GetEmpCountListByEmpBean) object;
            //项目人员考勤
            totalPersonCountView.setText(StrUtil.getDefaultValue(getEmpCountListByEmpBean.getTotal()));
            attendancePersonCountView.setText(StrUtil.getDefaultValue(getEmpCountListByEmpBean.getAttendance()));
            // The rate is given "0" as its fallback, unlike the counts above, because the same
            // string is parsed for the progress ring below.
            String attendanceRate = StrUtil.getDefaultValue(getEmpCountListByEmpBean.getAttendanceRate(), "0");
            attendanceRateTextView.setText(attendanceRate);
            missCardView.setText(StrUtil.getDefaultValue(getEmpCountListByEmpBean.getMissCard()));
            leaveView.setText(StrUtil.getDefaultValue(getEmpCountListByEmpBean.getLeave()));
            lateView.setText(StrUtil.getDefaultValue(getEmpCountListByEmpBean.getLate()));
            fieldworkView.setText(StrUtil.getDefaultValue(getEmpCountListByEmpBean.getFieldwork()));
            restView.setText(StrUtil.getDefaultValue(getEmpCountListByEmpBean.getRest()));
            try {
                // Truncates toward zero, e.g. "87.6" sets the ring to 87. A value that fails to
                // parse sets the ring to 0.
                personCircleProgressBar.setCurrent((int) Double.parseDouble(attendanceRate));
            } catch (Exception ign) {
                personCircleProgressBar.setCurrent(0);
            }
        }
    }

    /**
     * 车辆考勤
     */
    private void convertCarAttendance(MyBaseViewHolder helper, Object object) {
        // Both the card and any row of its vehicle list call carAttendanceOnClick. The row
        // listener checks NoDoubleClickUtils itself, because item clicks don't pass through
        // NoDoubleClickListener.
        helper.getView(R.id.contentConstraintLayout)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (getMenuAdapterInterface(SecondMenuContentAdapter.this) != null) {
                            getMenuAdapterInterface(SecondMenuContentAdapter.this).carAttendanceOnClick();
                        }
                    }
                });
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        HorizontalTextView chuQinRateHorizontalTextView = helper.getView(R.id.chuQinRateHorizontalTextView);
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        // The child adapter and its row listener are built once; later binds only refresh its
        // rows.
        if (homePageCarAttendanceAdapter == null) {
            homePageCarAttendanceAdapter = new HomePageCarAttendanceAdapter();
            homePageCarAttendanceAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                    if (NoDoubleClickUtils.isNotDoubleClick() &&
                            getMenuAdapterInterface(SecondMenuContentAdapter.this) != null) {
                        getMenuAdapterInterface(SecondMenuContentAdapter.this).carAttendanceOnClick();
                    }
                }
            });
        }
        // The shared child adapter is attached only while the holder's RecyclerView has none, so
        // rebinding a recycled holder doesn't attach it again.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(homePageCarAttendanceAdapter);
        }
        if (object instanceof GetCarDutyToadyBean) {
            // The online rate is shown with a percent sign, with "0" as its fallback; for example,
            // "85" becomes "85%".
            GetCarDutyToadyBean object1 = (GetCarDutyToadyBean) object;
            //车辆考勤在线率
            helper.setText(R.id.onLineRateTextView, StrUtil.getDefaultValue(object1.getOnLineRate(), "0") + "%");
            String okCount = StrUtil.getDefaultValue(object1.getOnLineCount(), "0");
            String allCount = StrUtil.getDefaultValue(object1.getAllCount(), "0");
            //进度条显示
            int value = 0;
            // The bar shows the online share truncated to a whole percent; for example, 37 of 40
            // gives 92.5 and so 92. It stays 0 when either count is the string "0", which skips
            // the division, or when parsing throws.
            if (!TextUtils.equals(allCount, "0") && !TextUtils.equals(okCount, "0")) {
                try {
                    value = (int) (Double.parseDouble(okCount) / Double.parseDouble(allCount) * 100);
                } catch (Exception ign) {
                }
            }
            progressBar.setProgress(value);
            //出勤率
            chuQinRateHorizontalTextView
                    .setText(
                            StrUtil.getDefaultValue(object1.getOnLineCount()),
                            StrUtil.getDefaultValue(object1.getAllCount())
                    );
            // Replaces the child rows with the detail list from the payload.
            List<GetCarDutyToadyBean.GetCarDutyToadyItemBean> detailList = object1.getDetailList();
            homePageCarAttendanceAdapter.setNewData(detailList);
        }
    }

    /**
     * 车辆异常
     */
    private void convertCarException(MyBaseViewHolder helper, Object object) {
        // Both count areas open the same notice screen: the alert area at its default tab, and the
        // record area with position 1. Each logs its own tracking event before navigating.
        helper.getView(R.id.alertLinearLayout)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        BuryingPointUtils.onEventObject(mContext, BuryingPointConstant.SUB_INDEX_EVEN_VEH_ABNORMAL_WARNING);
                        ARouter.getInstance().build("/message/noticeActivity").navigation(mContext);
                    }
                });
        helper.getView(R.id.recordLinearLayout)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        BuryingPointUtils.onEventObject(mContext, BuryingPointConstant.SUB_INDEX_EVEN_VEH_ABNORMAL_TIP);
                        ARouter.getInstance().build("/message/noticeActivity").withInt("position", 1).navigation(mContext);
                    }
                });
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        if (homePageCarExceptionAdapter == null) {
            homePageCarExceptionAdapter = new HomePageCarExceptionAdapter();
            // Tapping any warning row logs the same event as the alert area and opens the notice
            // screen at its default tab, whichever row was tapped.
            homePageCarExceptionAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                    if (NoDoubleClickUtils.isNotDoubleClick()) {
                        BuryingPointUtils.onEventObject(mContext, BuryingPointConstant.SUB_INDEX_EVEN_VEH_ABNORMAL_WARNING);
                        ARouter.getInstance().build("/message/noticeActivity").navigation(mContext);
                    }
                }
            });
        }
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(homePageCarExceptionAdapter);
        }
        if (object instanceof GetHomeWarningCountBean) {
            GetHomeWarningCountBean getHomeWarningCountBean = (GetHomeWarningCountBean) object;
            //车辆异常　　告警和预警
            helper.setText(R.id.alertCountTextView, StrUtil.getDefaultValue(getHomeWarningCountBean.getAlarmAbnormalCount(), "-"));
            helper.setText(R.id.remindCountTextView, StrUtil.getDefaultValue(getHomeWarningCountBean.getAlarmAlertCount(), "-"));
            List<GetHomeWarningCountBean.AlarmListBean> alarmList = getHomeWarningCountBean.getAlarmList();
            homePageCarExceptionAdapter.setNewData(alarmList);
        }
    }

    /**
     * 使用加油
     */
    private void convertUseOil(MyBaseViewHolder helper, Object object) {

        // The four period cells pass 1 to 4 to useOilOnClick, in the order today, yesterday, this
        // month, last month. The three bottom areas all pass 0.
        helper.getView(R.id.todayLinearLayoutCompat)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        setUseOilClick(1);
                    }
                });
        helper.getView(R.id.yesterdayLinearLayoutCompat)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        setUseOilClick(2);
                    }
                });
        helper.getView(R.id.monthLinearLayoutCompat)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        setUseOilClick(3);
                    }
                });
        helper.getView(R.id.lastMonthLinearLayoutCompat)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        setUseOilClick(4);
                    }
                });
        int bottomConstraintLayoutId = R.id.bottomConstraintLayout;
        helper.getView(bottomConstraintLayoutId)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        setUseOilClick(0);
                    }
                });
        int oilBottomLinearLayoutId = R.id.oilBottomLinearLayout;
        helper.getView(oilBottomLinearLayoutId)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        setUseOilClick(0);
                    }
                });
        int type2LinearLayoutId = R.id.type2LinearLayout;
        helper.getView(type2LinearLayoutId)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        setUseOilClick(0);
                    }
                });

        HorizontalBigAndSmallTextView todayView = helper.getView(R.id.todayView);
        HorizontalBigAndSmallTextView yesterdayView = helper.getView(R.id.yesterdayView);
        HorizontalBigAndSmallTextView monthView = helper.getView(R.id.monthView);
        HorizontalBigAndSmallTextView lastMonthView = helper.getView(R.id.lastMonthView);
        ConstraintLayout bottomLayout = helper.getView(bottomConstraintLayoutId);
        LinearLayout oilBottomView = helper.getView(oilBottomLinearLayoutId);
        LinearLayout type2View = helper.getView(type2LinearLayoutId);
        TextView oilRemainingView = helper.getView(R.id.oilRemainingView);
        NumberProgressBar oilNumberProgressBar = helper.getView(R.id.oilNumberProgressBar);
        TextView alertTipsTextView = helper.getView(R.id.alertTipsTextView);
        TextView descTextView = helper.getView(R.id.descTextView);
        HorizontalBigAndSmallTextView moneyView = helper.getView(R.id.moneyView);

        // Restores the default footer visibility on every bind, because the flag branches and the
        // role check below may have hidden parts of this recycled holder on an earlier bind.
        bottomLayout.setVisibility(View.VISIBLE);
        oilBottomView.setVisibility(View.VISIBLE);
        type2View.setVisibility(View.GONE);

        //车辆加油最新费用
        if (object instanceof GetOilUseBean) {
            GetOilUseBean getOilUseBean = (GetOilUseBean) object;
            todayView.setText(StrUtil.getDefaultValue(getOilUseBean.getTodayOilUseFee(), "-"));
            yesterdayView.setText(StrUtil.getDefaultValue(getOilUseBean.getYesterdayOilUseFee(), "-"));
            monthView.setText(StrUtil.getDefaultValue(getOilUseBean.getThisMonthOilUseFee(), "-"));
            lastMonthView.setText(StrUtil.getDefaultValue(getOilUseBean.getLastMonthOilUseFee(), "-"));

            // The bar gets the rate truncated to an int while its text keeps the full value; for
            // example, 45.7 draws 45 and shows "45.7".
            oilNumberProgressBar.setmCurrentDrawTextAndProgress((int) getOilUseBean.getRemainingFeeRate(), getOilUseBean.getRemainingFeeRate() + "");
            String color = getOilUseBean.getColor();//颜色
            // With no color the bar is hidden. A color that string2Int rejects leaves the bar
            // visible with its previous colors, because the exception is ignored.
            if (TextUtils.isEmpty(color)) {
                oilNumberProgressBar.setVisibility(View.GONE);
            } else {
                oilNumberProgressBar.setVisibility(View.VISIBLE);
                try {
                    int colorInt = ColorUtils.string2Int(color);
                    oilNumberProgressBar.setmRoundColor(colorInt);
                    oilNumberProgressBar.setReachedBarColor(colorInt);
                } catch (Exception e) {

                }
            }

            String exceedFlag = getOilUseBean.getExceedFlag();//1是超标------超标了就是预算的超出金额
            // exceedFlag picks the footer. "1" shows the warning style, with "0" as the remaining
            // text and the fee in moneyView. "0" shows the normal style, with the remaining fee as
            // the text. Any other value, null included, swaps the footer for type2LinearLayout.
            if (TextUtils.equals(exceedFlag, "1")) {
                oilRemainingView
                        .setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF6969));
                helper.setBackgroundRes(R.id.alertImageView, R.mipmap.home_ic_cost_exception);
                alertTipsTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF6969));
                alertTipsTextView.setText("异常提醒");
                descTextView.setText("当月累计加油费用超标，超出标准");
                descTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1A2833));
                moneyView.setVisibility(View.VISIBLE);
                moneyView.setText(StrUtil.getDefaultValue(getOilUseBean.getRemainingFee()));
                oilRemainingView.setText("0");
            } else if (TextUtils.equals(exceedFlag, "0")) {
                oilRemainingView
                        .setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1A2833));
                helper.setBackgroundRes(R.id.alertImageView, R.mipmap.home_ic_cost_normal);
                alertTipsTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1A2833));
                alertTipsTextView.setText("当月累计加油费用");
                descTextView.setText("正常");
                descTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
                oilRemainingView.setText(StrUtil.getDefaultValue(getOilUseBean.getRemainingFee()));
                moneyView.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.GONE);
                oilBottomView.setVisibility(View.GONE);
                type2View.setVisibility(View.VISIBLE);
            }
        }

        // Runs after the payload branches, so without the role code all three footer views end up
        // hidden whatever the flag said.
        if (!PermissionCodeUtils.checkRoleCode("10000")) {
            bottomLayout.setVisibility(View.GONE);
            oilBottomView.setVisibility(View.GONE);
            type2View.setVisibility(View.GONE);
        }
    }

    private void mPopupWindow(View view, String content) {
        // Shows a tip next to the anchor view, on its right and centred on it vertically. The
        // window is focusable, and touches outside it dismiss it.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_oilsingle_layout, null);
        TextView textView = contentView.findViewById(R.id.text);
        // Text longer than 20 characters goes to addSpaceInMiddle with half its length as the
        // position; for example, 30 characters give 15. The twelve-character tip in convertBigFix
        // is set unchanged.
        if (content.length() > 20) {
            textView.setText(StringUtil.addSpaceInMiddle(content, content.length() / 2));
        } else {
            textView.setText(content);
        }
        // Measuring with unspecified specs gives the content's natural height, which is needed
        // below to centre the popup before it is shown.
        contentView.measure(0, 0);
        // -2 is WRAP_CONTENT for both width and height, and the final true makes the window
        // focusable.
        PopupWindow mPopupWindow = new PopupWindow(contentView, -2, -2, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable lets the outside-touch setting dismiss the window on older
        // platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        int offsetX = 0;
        int offsetY = 0;
        // 获取控件的位置
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int totalMeasuredHeight = contentView.getMeasuredHeight();
        int anchorHeight = view.getHeight();
        int anchorWidth = view.getWidth();

        // 显示在控件右侧，与控件垂直居中
        offsetX += anchorWidth;
        // x is the anchor's right edge and y centres the popup on the anchor. For example, an
        // anchor at (100, 500) that is 40 by 40, with a popup 60 high, gives x 140 and y 500 + 20
        // - 30 = 490.
        offsetY += ((location[1]) + (anchorHeight / 2) - (totalMeasuredHeight / 2));
        // TOP | START gravity makes these values absolute screen coordinates measured from the
        // top-left corner.
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START,
                location[0] + offsetX, offsetY);
    }

    /**
     * 车辆维修
     */
    private void convertMaintenance(MyBaseViewHolder helper, Object object) {
        // Uses the same tap layout as the fuel card, routed to maintenanceOnClick: 1 to 4 for the
        // period cells and 0 for the three bottom areas.
        helper.getView(R.id.todayLinearLayoutCompat)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        setMaintenanceOnClick(1);
                    }
                });
        helper.getView(R.id.yesterdayLinearLayoutCompat)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        setMaintenanceOnClick(2);
                    }
                });
        helper.getView(R.id.monthLinearLayoutCompat)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        setMaintenanceOnClick(3);
                    }
                });
        helper.getView(R.id.lastMonthLinearLayoutCompat)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        setMaintenanceOnClick(4);
                    }
                });
        int bottomConstraintLayoutId = R.id.bottomConstraintLayout;
        helper.getView(bottomConstraintLayoutId)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        setMaintenanceOnClick(0);
                    }
                });
        int maintenanceBottomLinearLayoutId = R.id.maintenanceBottomLinearLayout;
        helper.getView(maintenanceBottomLinearLayoutId)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        setMaintenanceOnClick(0);
                    }
                });
        int type2LinearLayoutId = R.id.type2LinearLayout;
        helper.getView(type2LinearLayoutId)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        setMaintenanceOnClick(0);
                    }
                });

        //车辆维修
        HorizontalBigAndSmallTextView todayMaintenanceView = helper.getView(R.id.todayMaintenanceView);
        HorizontalBigAndSmallTextView yesterdayMaintenanceView = helper.getView(R.id.yesterdayMaintenanceView);
        HorizontalBigAndSmallTextView monthMaintenanceView = helper.getView(R.id.monthMaintenanceView);
        HorizontalBigAndSmallTextView lastMonthMaintenanceView = helper.getView(R.id.lastMonthMaintenanceView);
        ConstraintLayout bottomLayout = helper.getView(bottomConstraintLayoutId);
        LinearLayout maintenanceBottomView = helper.getView(maintenanceBottomLinearLayoutId);
        LinearLayout type2View = helper.getView(type2LinearLayoutId);
        TextView remainingTextView = helper.getView(R.id.remainingTextView);
        NumberProgressBar maintenanceNumberProgressBar = helper.getView(R.id.maintenanceNumberProgressBar);
        TextView maintenanceTipsTextView = helper.getView(R.id.maintenanceTipsTextView);
        TextView descTextView = helper.getView(R.id.descTextView);
        HorizontalBigAndSmallTextView moneyView = helper.getView(R.id.moneyView);

        // Visibility is restored first for the same reason as in convertUseOil: the flag branches
        // and the role check below may hide these views on a recycled holder.
        bottomLayout.setVisibility(View.VISIBLE);
        maintenanceBottomView.setVisibility(View.VISIBLE);
        type2View.setVisibility(View.GONE);


        if (object instanceof GetMaintainTotalInfoBean) {
            GetMaintainTotalInfoBean getMaintainTotalInfoBean = (GetMaintainTotalInfoBean) object;
            todayMaintenanceView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getTodayMaintainFee(), "-"));
            yesterdayMaintenanceView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getYesterdayMaintainFee(), "-"));

            monthMaintenanceView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getThisMonthMaintainFee(), "-"));
            lastMonthMaintenanceView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getLastMonthMaintainFee(), "-"));

            // Truncated for the bar, so 72.9 draws 72, while the bar's text keeps the full "72.9".
            int remainingFeeRate = (int) getMaintainTotalInfoBean.getRemainingFeeRate();//剩余
            maintenanceNumberProgressBar.setmCurrentDrawTextAndProgress(remainingFeeRate, getMaintainTotalInfoBean.getRemainingFeeRate() + "");
            String color = getMaintainTotalInfoBean.getColor();//颜色
            if (TextUtils.isEmpty(color)) {
                maintenanceNumberProgressBar.setVisibility(View.GONE);
            } else {
                maintenanceNumberProgressBar.setVisibility(View.VISIBLE);
                try {
                    int colorInt = ColorUtils.string2Int(color);
                    maintenanceNumberProgressBar.setmRoundColor(colorInt);
                    maintenanceNumberProgressBar.setReachedBarColor(colorInt);
                } catch (Exception e) {

                }
            }
            String exceedFlag = getMaintainTotalInfoBean.getExceedFlag();//exceedFlag 1是超标
            if (TextUtils.equals(exceedFlag, "1")) {//如果已经超标则显示超标了多少
                remainingTextView
                        .setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF6969));
                helper.setBackgroundRes(R.id.maintenanceImageView, R.mipmap.home_ic_cost_exception);
                maintenanceTipsTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF6969));
                maintenanceTipsTextView.setText("异常提醒");
                descTextView.setText("当月累计维保费用超标，超出标准");
                descTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1A2833));
                moneyView.setVisibility(View.VISIBLE);
                moneyView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getRemainingFee()));
                remainingTextView.setText("0");
            } else if (TextUtils.equals(exceedFlag, "0")) {
                remainingTextView
                        .setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1A2833));
                helper.setBackgroundRes(R.id.maintenanceImageView, R.mipmap.home_ic_cost_normal);
                maintenanceTipsTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_5E656A));
                maintenanceTipsTextView.setText("当月累计维保费用");
                descTextView.setText("正常");
                descTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
                moneyView.setVisibility(View.GONE);
                remainingTextView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getRemainingFee()));
            } else {
                // Any flag other than "1" or "0", null included, replaces the footer with
                // type2LinearLayout.
                bottomLayout.setVisibility(View.GONE);
                maintenanceBottomView.setVisibility(View.GONE);
                type2View.setVisibility(View.VISIBLE);
            }

        }

        // The role check comes last so it overrides every branch above.
        if (!PermissionCodeUtils.checkRoleCode("10000")) {
            bottomLayout.setVisibility(View.GONE);
            maintenanceBottomView.setVisibility(View.GONE);
            type2View.setVisibility(View.GONE);
        }
    }

    /**
     * 大修保养
     */
    @SuppressLint("SetTextI18n")
    private void convertBigFix(MyBaseViewHolder helper, Object object) {
        // The tip icon shows the fixed tip string in a popup beside the icon through mPopupWindow.
        ImageView tipsImageView = helper.getView(R.id.tipsImageView);
        tipsImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                String tip = "金额大于2000的维修费";
                mPopupWindow(tipsImageView, tip);
            }
        });
        RecyclerView bigRecyclerView = helper.getView(R.id.bigRecyclerView);
        if (homePageCarBigFixAdapter == null) {
            homePageCarBigFixAdapter = new HomePageCarBigFixAdapter();
            homePageCarBigFixAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                    // The row is fetched through the static getter when the tap happens. A null
                    // row or a missing callback makes the tap do nothing.
                    GetLargeMaintainBean item = getBigFixAdapter(SecondMenuContentAdapter.this).getItem(position);
                    if (NoDoubleClickUtils.isNotDoubleClick() &&
                            item != null &&
                            getMenuAdapterInterface(SecondMenuContentAdapter.this) != null) {
                        int type;
                        // A dateType of "1" maps to type 0; anything else, null included, maps to
                        // 1.
                        if (TextUtils.equals(item.getDateType(), "1")) {
                            type = 0;
                        } else {
                            type = 1;
                        }
                        getMenuAdapterInterface(SecondMenuContentAdapter.this).bigFixOnClick(type);
                    }

                }
            });
        }
        if (bigRecyclerView.getAdapter() == null) {
            bigRecyclerView.setAdapter(homePageCarBigFixAdapter);
        }

        // The payload is cast unchecked to a list of GetLargeMaintainBean. A null payload or an
        // empty list clears the rows instead.
        if (ObjectUtils.isNotEmpty(object)) {
            List<GetLargeMaintainBean> largeMaintainList = (List<GetLargeMaintainBean>) object;
            homePageCarBigFixAdapter.setNewData(largeMaintainList);
        } else {
            homePageCarBigFixAdapter.setNewData(null);
        }
    }

    /**
     * Lets the anonymous row listener reach the field through the outer instance when a row is
     * tapped.
     */
    private static HomePageCarBigFixAdapter getBigFixAdapter(SecondMenuContentAdapter secondMenuContentAdapter) {
        return secondMenuContentAdapter.homePageCarBigFixAdapter;
    }

    /**
     * 运营分析
     */
    private void convertOperationAnalysis(MyBaseViewHolder holder, Object object) {
        // Unlike the other list cards, this one sets the shared adapter on its RecyclerView on
        // every bind, not only when it has none.
        if (secondMenuOperationAnalysisAdapter == null) {
            secondMenuOperationAnalysisAdapter = new SecondMenuOperationAnalysisAdapter();
        }
        RecyclerView operationAnalysisRecyclerView = (RecyclerView) holder.getView(R.id.operationAnalysisRecyclerView);
        operationAnalysisRecyclerView.setAdapter(secondMenuOperationAnalysisAdapter);
        // An empty or missing list hides the RecyclerView and clears the adapter's data.
        if (ObjectUtils.isNotEmpty(object)) {
            List analyseList = (List) object;
            secondMenuOperationAnalysisAdapter.setNewData(analyseList);
            operationAnalysisRecyclerView.setVisibility(View.VISIBLE);
        } else {
            secondMenuOperationAnalysisAdapter.setNewData(null);
            operationAnalysisRecyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * 事件
     */
    private void convertLcEvent(MyBaseViewHolder holder, Object object) {
        ((LinearLayout) holder.getView(R.id.lin_more)).setOnClickListener(view -> {
            // Taps that NoDoubleClickUtils reports as repeats are dropped before navigating; the
            // same guard opens every lambda listener in this file.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/longcheng/LcEventListActivity").navigation();
        });

        RelativeLayout rel_banner = (RelativeLayout) holder.getView(R.id.rel_banner);
        Banner banner = (Banner) holder.getView(R.id.banner);
        TextView tv_count = (TextView) holder.getView(R.id.tv_count);
        RelativeLayout rel_banner_empty = (RelativeLayout) holder.getView(R.id.rel_banner_empty);

        try {
            // The cast sits inside the try. A payload that isn't a List throws ClassCastException
            // and falls back to the empty view; a null payload passes the cast and is caught by
            // the isEmpty check.
            List data = (List) object;
            if (!ObjectUtils.isEmpty(object)) {
                rel_banner.setVisibility(View.VISIBLE);
                rel_banner_empty.setVisibility(View.GONE);
                // The count label is the number of items handed to the banner; for example, three
                // events show "3".
                tv_count.setText(data.size() + "");
                // The banner pages through the same list its holder creator was built with,
                // starting at page 0.
                banner.setIndicator(new IndicatorView(mContext)
                        .setIndicatorColor(Color.parseColor("#D7DADB"))
                        .setIndicatorSelectorColor(Color.parseColor("#75D126")))
                        .setRoundCorners(12f)
                        .setHolderCreator(new ImageHolderCreatorLc(data))
                        .setPages(data, 0);
            } else {
                rel_banner.setVisibility(View.GONE);
                rel_banner_empty.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            rel_banner.setVisibility(View.GONE);
            rel_banner_empty.setVisibility(View.VISIBLE);
        }

        holder.getView(R.id.tv_add).setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Navigation to the add screen is passed as the callback of the location permission
            // request, not run directly.
            PermissionUtil.requestPermission(mContext, Permission2MessageUtils.LOCATION_TIPS, () -> {
                ARouter.getInstance().build("/longcheng/LcMapAddEventActivity").navigation();
            }, PermissionData.Group.LOCATION);
        });
    }

    /**
     * 日常事件
     */
    @SuppressLint("SetTextI18n")
    private void convertLcDailyEvent(MyBaseViewHolder holder, Object object) {
        if (object instanceof List) {
            // The fragment hands both count answers; each fills its half of the card.
            for (Object count : (List<?>) object) {
                convertLcDailyEvent(holder, count);
            }
            return;
        }
        ((LinearLayout) holder.getView(R.id.lin_more)).setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/home/cityPatrolGongManagerActivity")
                    .withInt("showPosition", 1).withInt("showEventChildPosition", 0).navigation();
        });

        // Every tap target on this card opens the same manager screen with showPosition 1. The
        // more link and both to-handle targets pass child position 0; both overtime targets pass
        // 3. Only lin_add opens a different screen.
        LinearLayout lin_project = (LinearLayout) holder.getView(R.id.lin_project);
        TextView tv_todo_handle_project = (TextView) holder.getView(R.id.tv_todo_handle_project);
        LinearLayout lin_todo_handle_project = (LinearLayout) holder.getView(R.id.lin_todo_handle_project);
        lin_todo_handle_project.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/home/cityPatrolGongManagerActivity")
                    .withInt("showPosition", 1).withInt("showEventChildPosition", 0).navigation();
        });
        TextView tv_overtime_project = (TextView) holder.getView(R.id.tv_overtime_project);
        LinearLayout lin_overtime_project = (LinearLayout) holder.getView(R.id.lin_overtime_project);
        lin_overtime_project.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/home/cityPatrolGongManagerActivity")
                    .withInt("showPosition", 1).withInt("showEventChildPosition", 3).navigation();
        });

        LinearLayout lin_me = (LinearLayout) holder.getView(R.id.lin_me);
        TextView tv_todo_handle_me = (TextView) holder.getView(R.id.tv_todo_handle_me);
        LinearLayout lin_todo_handle_me = (LinearLayout) holder.getView(R.id.lin_todo_handle_me);
        lin_todo_handle_me.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/home/cityPatrolGongManagerActivity")
                    .withInt("showPosition", 1).withInt("showEventChildPosition", 0).navigation();
        });
        TextView tv_overtime_me = (TextView) holder.getView(R.id.tv_overtime_me);
        LinearLayout lin_overtime_me = (LinearLayout) holder.getView(R.id.lin_overtime_me);
        lin_overtime_me.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/home/cityPatrolGongManagerActivity")
                    .withInt("showPosition", 1).withInt("showEventChildPosition", 3).navigation();
        });

        holder.getView(R.id.lin_add).setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            ARouter.getInstance().build("/home/addEventGongActivity").navigation();
        });

        // An LcWgEventCountBean fills the project counters and a GongEventCountBean fills the
        // personal ones. Both branches set the project row's visibility and the personal
        // background from isManager, so when a list is handed in, the last element's flag decides.
        if (object instanceof LcWgEventCountBean) {
            LcWgEventCountBean lcWgEventCountBean = (LcWgEventCountBean) object;
            tv_todo_handle_project.setText(StrUtil.getDefaultValue(lcWgEventCountBean.getHandleNum(), "0"));
            tv_overtime_project.setText(StrUtil.getDefaultValue(lcWgEventCountBean.getTimeOutNum(), "0"));
            if (lcWgEventCountBean.isManager()) {
                lin_project.setVisibility(View.VISIBLE);
                lin_me.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.home_lc_bg_event_count_me));
            } else {
                lin_project.setVisibility(View.GONE);
                lin_me.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.home_lc_bg_event_count_me1));
            }
        } else if (object instanceof GongEventCountBean) {
            GongEventCountBean gongEventCountBean = (GongEventCountBean) object;
            tv_todo_handle_me.setText(StrUtil.getDefaultValue(gongEventCountBean.getWaitCount(), "0"));//自己处理数量
            tv_overtime_me.setText(StrUtil.getDefaultValue(gongEventCountBean.getTimeOutCount(), "0"));//自己超时数量
            if (gongEventCountBean.isManager()) {
                lin_project.setVisibility(View.VISIBLE);
                lin_me.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.home_lc_bg_event_count_me));
            } else {
                lin_project.setVisibility(View.GONE);
                lin_me.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.home_lc_bg_event_count_me1));
            }
        }
    }

    /**
     * Stores the tap receiver for all cards. Passing null turns the callback taps into no-ops,
     * since every call checks for null.
     */
    public void setHomePersonAdapterInterface(SecondMenuAdapterInterface homePersonAdapterInterface) {
        this.secondMenuAdapterInterface = homePersonAdapterInterface;
    }

    /**
     * Static accessor used by the anonymous listeners. It reads the field when a tap happens, not
     * when the listener was created.
     */
    private static SecondMenuAdapterInterface getMenuAdapterInterface(SecondMenuContentAdapter secondMenuContentAdapter) {
        return secondMenuContentAdapter.secondMenuAdapterInterface;
    }

    /**
     * 网格员
     */
    private void convertGrid(MyBaseViewHolder holder, Object object) {
        holder.getView(R.id.contentConstraintLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (getMenuAdapterInterface(SecondMenuContentAdapter.this) != null) {
                    getMenuAdapterInterface(SecondMenuContentAdapter.this).gridOnClick();
                }
            }
        });
        if (object instanceof AppPostAnalysisBean) {
            // The numbers come from the nested result bean, not from the payload itself.
            AppPostAnalysisBean.ResultBean resultBean = ((AppPostAnalysisBean) object).getResult();
            holder.setText(R.id.importantNum, StrUtil.getDefaultValue(resultBean.getImportantNum(), "-"));//重点户个数
            // Each rate shows "-" when it is empty and otherwise gets a percent sign; for example,
            // "35.2" becomes "35.2%". The counts use "-" as their getDefaultValue fallback.
            holder.setText(R.id.importantRate, StringUtils.isEmpty(resultBean.getImportantRate()) ? "-" : resultBean.getImportantRate() + "%");//重点户百分比
            holder.setText(R.id.normaltNum, StrUtil.getDefaultValue(resultBean.getNormaltNum(), "-"));
            holder.setText(R.id.normaltRate, StringUtils.isEmpty(resultBean.getNormaltRate()) ? "-" : resultBean.getNormaltRate() + "%");
            holder.setText(R.id.flexibleNum, StrUtil.getDefaultValue(resultBean.getFlexibleNum(), "-"));
            holder.setText(R.id.flexibleRate, StringUtils.isEmpty(resultBean.getFlexibleRate()) ? "-" : resultBean.getFlexibleRate() + "%");
        }
    }

    /**
     * 重大人物
     */
    private static HomePagePersonImportPersonAdapter getImportPersonAdapter(SecondMenuContentAdapter secondMenuContentAdapter) {
        // Used by the row listener, so the tapped row and the adapter's current full data list are
        // passed on together.
        return secondMenuContentAdapter.homePagePersonImportPersonAdapter;
    }

    /**
     * 重大人物
     */
    private void convertImportantAttendance(MyBaseViewHolder helper, Object object) {
        TextView emptyTextView = helper.getView(R.id.emptyTextView);
        RecyclerView importPersonRecyclerView = helper.getView(R.id.importPersonRecyclerView);

        // Built once. Its row listener sends the tapped row and the adapter's current data list to
        // importantAttendanceOnClick, after the double-tap and null checks.
        if (homePagePersonImportPersonAdapter == null) {
            homePagePersonImportPersonAdapter = new HomePagePersonImportPersonAdapter();
            homePagePersonImportPersonAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                    GetEmpCountListByImportantJodBean item = getImportPersonAdapter(SecondMenuContentAdapter.this).getItem(position);
                    if (NoDoubleClickUtils.isNotDoubleClick() &&
                            getMenuAdapterInterface(SecondMenuContentAdapter.this) != null && item != null) {
                        getMenuAdapterInterface(SecondMenuContentAdapter.this).importantAttendanceOnClick(item, getImportPersonAdapter(SecondMenuContentAdapter.this).getData());
                    }
                }
            });
        }
        if (importPersonRecyclerView.getAdapter() == null) {
            importPersonRecyclerView.setAdapter(homePagePersonImportPersonAdapter);
        }

        // A non-empty list shows the RecyclerView, hides the empty text and returns. A null
        // payload, an empty payload or an empty list falls through to the reverse state, with the
        // rows cleared.
        if (ObjectUtils.isNotEmpty(object)) {
            List<GetEmpCountListByImportantJodBean> data = (List<GetEmpCountListByImportantJodBean>) object;
            if (CollectionUtils.isNotEmpty(data)) {
                // Visibility is set only when it differs from the target state.
                if (importPersonRecyclerView.getVisibility() != View.VISIBLE) {
                    importPersonRecyclerView.setVisibility(View.VISIBLE);
                }
                if (emptyTextView.getVisibility() == View.VISIBLE) {
                    emptyTextView.setVisibility(View.GONE);
                }
                homePagePersonImportPersonAdapter.setNewData(data);
                return;
            }
        }
        if (importPersonRecyclerView.getVisibility() == View.VISIBLE) {
            importPersonRecyclerView.setVisibility(View.GONE);
        }
        if (emptyTextView.getVisibility() != View.VISIBLE) {
            emptyTextView.setVisibility(View.VISIBLE);
        }
        homePagePersonImportPersonAdapter.setNewData(null);
    }

    /**
     * 考勤计划打卡
     */
    private void convertAttendanceClock(MyBaseViewHolder helper, Object object) {
        helper.getView(R.id.contentConstraintLayout)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (getMenuAdapterInterface(SecondMenuContentAdapter.this) != null) {
                            getMenuAdapterInterface(SecondMenuContentAdapter.this).attendanceClockInOnClick();
                        }
                    }
                });
        // Both counts fall back to "-". A payload of another class leaves the two texts as the
        // last bind set them.
        if (object instanceof SelectRegisterCountBean) {
            SelectRegisterCountBean selectRegisterCountBean = (SelectRegisterCountBean) object;
            //未打卡
            helper.setText(R.id.noClockTextView, StrUtil.getDefaultValue(selectRegisterCountBean.getUnPointAmount(), "-"));
            //已打卡
            helper.setText(R.id.clockTextView, StrUtil.getDefaultValue(selectRegisterCountBean.getPointAmount(), "-"));

        }
    }

    /**
     * 质检
     */
    private void convertQuality(MyBaseViewHolder helper, Object object) {
        // The group name text has its own callback, selectQualityOnClick, separate from the
        // qualityOnClick of the rest of the card.
        helper.getView(R.id.groupNameTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (getMenuAdapterInterface(SecondMenuContentAdapter.this) != null) {
                    getMenuAdapterInterface(SecondMenuContentAdapter.this).selectQualityOnClick();
                }
            }
        });
        helper.getView(R.id.contentConstraintLayout)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (getMenuAdapterInterface(SecondMenuContentAdapter.this) != null) {
                            getMenuAdapterInterface(SecondMenuContentAdapter.this).qualityOnClick();
                        }
                    }
                });
        if (object instanceof QualityBean) {
            QualityBean qualityBean = (QualityBean) object;
            /***
             * 质检
             */
            InspectionCountBean inspectionCountBean = qualityBean.getInspectionCountBean();
            ProjectIdGroupBean projectIdGroupBean = qualityBean.getProjectIdGroupBean();
            // "/" marks a missing sub-bean. Without a ProjectIdGroupBean the group name stays "/",
            // and without an InspectionCountBean all four counters show "/".
            String groupName = "/";
            if (projectIdGroupBean != null) {
                groupName = StrUtil.getDefaultValue(projectIdGroupBean.getWorkGroupName());
            }
            helper.setText(R.id.groupNameTextView, groupName);
            helper.setText(R.id.wPersonTextView, inspectionCountBean == null ? "/" : StrUtil.getDefaultValue(inspectionCountBean.getNoPhotographCount()));//未拍照
            helper.setText(R.id.yPersonTextView, inspectionCountBean == null ? "/" : StrUtil.getDefaultValue(inspectionCountBean.getPhotographCount()));//已拍照
            helper.setText(R.id.wAreaTextView, inspectionCountBean == null ? "/" : StrUtil.getDefaultValue(inspectionCountBean.getUnKeyAreaCount()));
            helper.setText(R.id.yAreaTextView, inspectionCountBean == null ? "/" : StrUtil.getDefaultValue(inspectionCountBean.getKeyAreaCount()));
        }
    }

    /**
     * 加班管理
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    private void convertOverTime(MyBaseViewHolder helper, Object object) {

        // The top half calls overtimeOnClick(1) and the bottom half calls overtimeOnClick(2).
        helper.getView(R.id.topView)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (getMenuAdapterInterface(SecondMenuContentAdapter.this) != null) {
                            getMenuAdapterInterface(SecondMenuContentAdapter.this).overtimeOnClick(1);
                        }
                    }
                });
        helper.getView(R.id.bottomView)
                .setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (getMenuAdapterInterface(SecondMenuContentAdapter.this) != null) {
                            getMenuAdapterInterface(SecondMenuContentAdapter.this).overtimeOnClick(2);
                        }
                    }
                });

        if (object instanceof OverTimeCostBean) {
            OverTimeCostBean overTimeCostBean = (OverTimeCostBean) object;
            //加班管理数据
            HomeOvertimeStaticBean homeOvertimeStaticBean = overTimeCostBean.getHomeOvertimeStaticBean();
            // The summary texts are filled only when the static bean is present; otherwise they
            // keep what an earlier bind wrote.
            if (homeOvertimeStaticBean != null) {
                //加班总时常
                helper.setText(R.id.totalTextView, StrUtil.getDefaultValue(homeOvertimeStaticBean.getTotalSalaryMonth(), "-"));
                helper.setText(R.id.totalYarTextView, StrUtil.getDefaultValue(homeOvertimeStaticBean.getTotalSalary(), "-"));
                //个人加班金额
                helper.setText(R.id.hasMoneyTotalTextView, StrUtil.getDefaultValue(homeOvertimeStaticBean.getApprovedAmountMonth()));
                helper.setText(R.id.noMoneyTotalTextView, StrUtil.getDefaultValue(homeOvertimeStaticBean.getUnApprovedAmountMonth()));
                //个人加班时长
                helper.setText(R.id.hasMoneyTotalYearTextView, StrUtil.getDefaultValue(homeOvertimeStaticBean.getApprovedAmount()));
                helper.setText(R.id.noMoneyTotalYearTextView, StrUtil.getDefaultValue(homeOvertimeStaticBean.getUnApprovedAmount()));
            }
            //加班预算图表
            LineChart lineChart = helper.getView(R.id.lineChart);
            GetOvertimeBudgetChartBean getOvertimeBudgetChartBean = overTimeCostBean.getGetOvertimeBudgetChartBean();
            // The chart view is hidden when there is no budget chart bean, and the two setGone
            // calls use the same presence test for the chart container and its title.
            helper.setGone(R.id.chartConstraintLayout, getOvertimeBudgetChartBean != null);
            helper.setGone(R.id.chartTitleTextView, getOvertimeBudgetChartBean != null);
            lineChart.setVisibility(getOvertimeBudgetChartBean == null ? View.GONE : View.VISIBLE);
            if (getOvertimeBudgetChartBean != null) {
                //配置类型
                if (TextUtils.equals(getOvertimeBudgetChartBean.getConfigType(), "2")) {
                    // For config type "2" the labels switch to amounts in yuan, and the money
                    // fields are copied into the bean's hour fields. Everything below then reads
                    // money through the hour getters. The bean is changed in place, and copying
                    // again on a rebind gives the same values.
                    helper.setText(R.id._configuredHoursTextView, "配置预算(元)");
                    helper.setText(R.id._currentHourTextView, "加班费用(元)");
                    helper.setText(R.id._currentSurplusHoursTextView, "剩余预算(元)");
                    helper.setText(R.id.chartTitleTextView, "加班费用(元)");
                    getOvertimeBudgetChartBean.setConfiguredHours(getOvertimeBudgetChartBean.getConfiguredMoney());
                    getOvertimeBudgetChartBean.setCurrentHour(getOvertimeBudgetChartBean.getCurrentMoney());
                    getOvertimeBudgetChartBean.setCurrentSurplusHours(getOvertimeBudgetChartBean.getCurrentSurplusMoney());
                    getOvertimeBudgetChartBean.setHourList(getOvertimeBudgetChartBean.getMoneyList());

                }

                //配置预算
                String configuredHours = StrUtil.getDefaultValue(getOvertimeBudgetChartBean.getConfiguredHours(), "0");
                helper.setText(R.id.configuredHoursTextView, configuredHours);
                //加班费用时长
                helper.setText(R.id.currentHourTextView, StrUtil.getDefaultValue(getOvertimeBudgetChartBean.getCurrentHour()));
                //剩余预算时长
                String currentSurplusHours = StrUtil.getDefaultValue(getOvertimeBudgetChartBean.getCurrentSurplusHours());
                TextView currentSurplusHoursTextView = helper.getView(R.id.currentSurplusHoursTextView);
                currentSurplusHoursTextView.setText(currentSurplusHours);
                // A negative remaining amount, such as "-12.5", turns the text red; zero or more
                // uses the normal color.
                if (StrUtil.parserFloat(currentSurplusHours) < 0) {
                    currentSurplusHoursTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_red));
                } else {
                    currentSurplusHoursTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1C2C4A));
                }
                String overDate = getOvertimeBudgetChartBean.getOverDate();
                // 隐藏图例
                lineChart.getLegend().setEnabled(false);
                //是否可拖拽
                lineChart.setTouchEnabled(false);
                //这里的Entry就是一个点
                ArrayList<Entry> entries = new ArrayList<>();
                // Legend and touch are off above, and scaling is turned off in setData, so the
                // chart is display-only.
                List<String> dateList = getOvertimeBudgetChartBean.getDateList();
                List<String> hourList = getOvertimeBudgetChartBean.getHourList();
                // Both lists must be non-empty; otherwise the chart keeps whatever it drew before.
                if (CollectionUtils.isNotEmpty(dateList) && CollectionUtils.isNotEmpty(hourList)) {
                    float max = 0.0f;
                    // max starts at the configured budget so the budget line fits on the axis.
                    // When an over date exists it starts at twice the budget, the height of the
                    // red line drawn below.
                    max = StrUtil.parserFloat(configuredHours);
                    try {
                        float isSatisfied = 0f;
                        int index = -1;
                        // Finds the first date equal to overDate; its hour value and index mark
                        // the point that setData labels. If hourList is too short to reach that
                        // index, the loop still stops there and index stays -1, which turns the
                        // label off.
                        if (!TextUtils.isEmpty(overDate)) {
                            max = 2 * StrUtil.parserFloat(configuredHours);
                            for (int i = 0; i < dateList.size(); i++) {
                                if (TextUtils.equals(dateList.get(i), overDate)) {
                                    if (CollectionUtils.size(hourList) > i) {
                                        isSatisfied = StrUtil.parserFloat(hourList.get(i));
                                        index = i;
                                    }
                                    break;
                                }
                            }
                        }
                        // One point per hour value, at x equal to its list index, matching the
                        // date labels from XwangGe. max grows to the largest value; for example,
                        // budget 100, an over date and a peak of 250 give max 250 and an axis top
                        // of 260.
                        for (int i = 0; i < hourList.size(); i++) {
                            String hoursStr = hourList.get(i);
                            float hours = StrUtil.parserFloat(hoursStr);
                            Entry entry = new Entry(i, hours);
                            //是否有数据
                            entry.setData(!TextUtils.isEmpty(hoursStr));
                            entries.add(entry);
                            max = Math.max(max, hours);
                        }
                        //X刻度格网
                        XwangGe(lineChart, dateList);
                        //Y刻度格网
                        YwangGe(lineChart, max);
                        //Y基准线
                        lineChart.getAxisLeft().removeAllLimitLines();
                        // A budget of "100" draws a line at 100 labelled with the budget in
                        // brackets. It then adds a second line at 50, labelled "50.0", when there
                        // is no over date, or at 200, labelled "200.0", when there is one.
                        // drawLine skips both when the budget is 0.
                        drawLine(lineChart, StrUtil.parserFloat(configuredHours), "配置预算(" + configuredHours + ")", "#75d126", "#75d126");
                        if (TextUtils.isEmpty(overDate)) {
                            drawLine(lineChart, StrUtil.parserFloat(configuredHours) / 2, StrUtil.parserFloat(configuredHours) / 2 + "", "#5C6771", "#B1BACB");
                        } else {
                            drawLine(lineChart, StrUtil.parserFloat(configuredHours) * 2, StrUtil.parserFloat(configuredHours) * 2 + "", "#ff0000", "#ff0000");
                        }
                        // Runs after the axes and limit lines are set. An exception anywhere in
                        // this block is ignored, and the chart keeps its earlier state.
                        setData(lineChart, entries, overDate, isSatisfied, index);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    private void setData(LineChart lineChart, ArrayList<Entry> mPullDisatisfactionRateList, String overDate, float overDateHour, int index) {
        // Builds a single data set from the points, installs custom line and left-axis renderers,
        // and redraws. overDateHour and index come from the over-date search in convertOverTime,
        // where index -1 means there is none.
        LineDataSet lineDataSet = new LineDataSet(mPullDisatisfactionRateList, "标签");
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawCircles(false);
        // Highlighting stays enabled, but color 0 is fully transparent, so no highlight marker is
        // visible.
        lineDataSet.setHighLightColor(0);
        lineDataSet.setDrawFilled(false);
        LineData dataSets = new LineData(lineDataSet);
        dataSets.setValueTextColor(Color.parseColor("#ff0000"));
        float x = 8f;
        dataSets.setValueTextSize(x);
        // 只在超出日期的点上显示日期
        dataSets.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> {
                    // Every value label is blank except for the point at x equal to index whose y
                    // equals overDateHour, which shows overDate; for example, index 5 and 12 hours
                    // label only the point (5, 12).
                    if (value == overDateHour && index != -1) {
                        if (!TextUtils.isEmpty(overDate) && entry.getX() == index) {
                            return overDate;
                        }
                    }
                    return "";
                }
        );
        lineChart.setData(dataSets);
        lineChart.setScaleEnabled(false);
        //自定义绘制
        MyLineChartRenderer renderer = new MyLineChartRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler());
        renderer.setHeartLine(overDateHour, new int[]{Color.parseColor("#ff0000"), Color.parseColor("#2D2D2D")});
        lineChart.setRenderer(renderer);
        //自定义YAxis 仅可以将YAxis移动到0的背后
        CustomYAxisRenderer rendererLeftYAxis = new CustomYAxisRenderer(
                lineChart.getViewPortHandler(),
                lineChart.getAxisLeft(),
                lineChart.getTransformer(YAxis.AxisDependency.LEFT));
        lineChart.setRendererLeftYAxis(rendererLeftYAxis);
        //更新图表
        lineChart.invalidate();

    }

    /**
     * 画一条基准线（心电图）
     */
    private void drawLine(LineChart lineChart, float baseLineValue, String baseLineLabel, String lineColor, String textColor) {
        // Values of zero or less draw nothing, so a budget of 0 gives no limit lines at all.
        if (baseLineValue <= 0f) {
            return;
        }
        //基准线
        LimitLine baseLine = new LimitLine(baseLineValue, baseLineLabel);
        baseLine.setTextColor(Color.parseColor(lineColor));
        baseLine.setLineColor(Color.parseColor(textColor));
        baseLine.enableDashedLine(10, 10, 0f);
        baseLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);//设置文字的位置
        baseLine.setTextSize(10);
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.addLimitLine(baseLine);
        //允许绘制
        baseLine.setEnabled(true);
    }

    /**
     * Shared by the maintenance card's seven tap areas. It does nothing while no callback is set.
     */
    private void setMaintenanceOnClick(int onclickType) {
        if (secondMenuAdapterInterface != null) {
            secondMenuAdapterInterface.maintenanceOnClick(onclickType);
        }
    }

    /**
     * Shared by the fuel card's seven tap areas. It forwards the tap type and does nothing while
     * no callback is set.
     */
    private void setUseOilClick(int onclickType) {
        if (secondMenuAdapterInterface != null) {
            secondMenuAdapterInterface.useOilOnClick(onclickType);
        }
    }
}
