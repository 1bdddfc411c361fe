package com.obravik.home_module.ui.analyze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bin.david.form.core.SmartTable;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.home_module.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.analyze.fragment.AbnormalAnalyzeFragment;
import com.obravik.home_module.ui.analyze.fragment.UseAnalyzeFragment;
import com.obravik.home_module.ui.analyze.fragment.WorkAnalyzeFragment;
import com.obravik.home_module.ui.analyze.fragment.abnormal.AbnormalAnalyzeDayFragment;
import com.obravik.home_module.ui.analyze.fragment.abnormal.AbnormalAnalyzeWeekFragment;
import com.obravik.home_module.ui.analyze.fragment.work.WorkAnalysisDayFragment;
import com.obravik.home_module.ui.analyze.fragment.work.WorkAnalysisMonthFragment;
import com.obravik.home_module.ui.analyze.fragment.work.WorkAnalysisWeekFragment;
import com.obravik.home_module.ui.analyze.view.BigTableActivity;
import com.obravik.home_module.ui.analyze.view.DataAnalyzeActivity;
import com.obravik.home_module.ui.operate.CarOperateActivityTest;
import com.obravik.home_module.ui.operate1.view.WorkDataActivity;
import com.obravik.network_library.model.WorkAnalyzeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Data analysis: the attendance chart of the last seven days, the duty list of its last day, and
 * the enlarged chart table that the chart opens; a picked subsystem's alarm charts by day and week, and sharing one;
 * a tapped day's alarms; a tapped day's duties; each subsystem's attendance by month, and a tapped month's or week's vehicles and a tapped vehicle's days of that month; the use of the last seven days, for all and a picked subsystem.
 */
@RunWith(RobolectricTestRunner.class)
public class DataAnalyzeActivityTest {

    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens();
    }

    @After
    public void tearDown() {
        home.stop();
    }

    @Test
    public void chartLoadsItsLastDaysListAndOpensTheBigTable() throws Exception {
        DataAnalyzeActivity activity = (DataAnalyzeActivity) home.menu("APPCGJ0105000");

        assertNotNull(home.awaitSent("/appservice/getVehSubsystemList"));
        assertNotNull(home.awaitSent("/appservice/vehicleAttRate", "\"dateType\":\"3\"", "\"timeRange\":7"));
        assertNotNull(home.awaitSent("/appservice/vehicleDutyStatisticsList",
                "\"dateType\":3", "\"searchDate\":\"2026-12-15\"", "\"isDuty\":false"));

        RecyclerView duties = dayList(activity.getSupportFragmentManager());
        HomeScreens.waitFor(() -> duties.getAdapter().getItemCount() == 2);
        String row = HomeScreens.texts(HomeScreens.row(duties, 0));
        assertTrue(row, row.contains("N1(沪B0001)") && row.contains("李四") && row.contains("2026-12-15 06:00:00　出勤"));
        // Each day's point counts the vehicles its list and their duty histories have on duty: 12-15 both, 12-12 none of two.
        View page = page(activity.getSupportFragmentManager(), WorkAnalysisDayFragment.class);
        HomeScreens.waited(HomeScreens.waitFor(() -> "[12-09:0, 12-10:0, 12-11:0, 12-12:0, 12-13:1, 12-14:2, 12-15:2]".equals(points(page))
                && HomeScreens.texts(duties).contains("2026-12-15 06:00:00　出勤") && !HomeScreens.texts(duties).contains("未出勤")), "12-15's duties");
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        tapDay(page, 3.7f);
        assertNotNull(home.awaitSent("/appservice/vehicleDutyStatisticsList", "\"searchDate\":\"2026-12-12\"", "\"isDuty\":false"));
        HomeScreens.waited(HomeScreens.waitFor(() -> duties.getAdapter().getItemCount() == 2 && !HomeScreens.texts(duties).contains("06:00:00")), "12-12's duties");

        HomeScreens.clickUp(activity.findViewById(R.id.lin_diffuse));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigTableActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("tag", -1));
        WorkAnalyzeBean bean = (WorkAnalyzeBean) next.getSerializableExtra("bean");
        assertEquals(7, bean.getDayStatList().size());

        BigTableActivity table = home.open(BigTableActivity.class, next);
        assertEquals("出勤数据", ((TextView) table.findViewById(R.id.tv_tip)).getText().toString());
    }

    @Test
    public void aPickedSubsystemsAlarmChartsCountItsOwnAlarmsByDayAndWeek() throws Exception {
        DataAnalyzeActivity activity = (DataAnalyzeActivity) home.menu("APPCGJ0105000");
        assertNotNull(home.awaitSent("/appservice/getVehSubsystemList"));
        HomeScreens.clickUp(activity.findViewById(R.id.lin_tab_abnormal));
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        View day = page(activity.getSupportFragmentManager(), AbnormalAnalyzeDayFragment.class);
        HomeScreens.waited(HomeScreens.waitFor(() -> "[12-09:3, 12-10:3, 12-11:3, 12-12:5, 12-13:3, 12-14:6, 12-15:4]".equals(points(day))), "全部's days");
        // A tapped day lists its own vehicles' alarms, adding up to its point: 12-12's 5, then 12-10's 3.
        RecyclerView rows = day.findViewById(R.id.rv_list);
        tapDay(day, 3);
        assertNotNull(home.awaitSent("/appservice/vehicleAlarmStatisticsList", "\"searchDate\":\"2026-12-12\""));
        HomeScreens.waited(HomeScreens.waitFor(() -> rows.getAdapter().getItemCount() == 2 && HomeScreens.texts(rows).contains("N1(沪B0001)　洗扫车　异常：4次")
                && HomeScreens.texts(rows).contains("N2(沪B0002)　垃圾收运车　异常：1次")), "12-12's alarms");
        tapDay(day, 1);
        HomeScreens.waited(HomeScreens.waitFor(() -> rows.getAdapter().getItemCount() == 1 && HomeScreens.texts(rows).contains("N1(沪B0001)　洗扫车　异常：3次")), "12-10's alarms");

        // 收运系统 from the subsystem pop-up: the days of its own alarms, the last day's its 沪B0002 alone.
        HomeScreens.clickUp(activity.findViewById(R.id.lin_right));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1);
        assertNotNull(home.awaitSent("/appservice/vehicleAlarmStat", "\"dateType\":\"3\"", "\"systemCode\":\"collect\""));
        HomeScreens.waited(HomeScreens.waitFor(() -> "[12-09:1, 12-10:0, 12-11:2, 12-12:1, 12-13:1, 12-14:2, 12-15:1]".equals(points(day))), "收运系统's days");
        HomeScreens.waited(HomeScreens.waitFor(() -> rows.getAdapter().getItemCount() == 1 && HomeScreens.texts(HomeScreens.row(rows, 0)).contains("沪B0002")), "收运系统's vehicle");
        HomeScreens.clickUp(HomeScreens.findText(page(activity.getSupportFragmentManager(), AbnormalAnalyzeFragment.class), "周"));
        View week = page(activity.getSupportFragmentManager(), AbnormalAnalyzeWeekFragment.class);
        HomeScreens.waited(HomeScreens.waitFor(() -> String.valueOf(points(week)).endsWith("第50周:5, 第51周:4]")), "收运系统's weeks");
        // Its share button hands the week's page link to the share dialog.
        HomeScreens.clickUp(week.findViewById(R.id.tv_share));
        assertNotNull(home.awaitSent("/appservice/getSharePageUrl", "\"startDate\":\"2026-12-14\"", "\"subsystemCode\":\"collect\""));
        assertNotNull(HomeScreens.shown(ShareDialog.class));
    }

    /** 作业分析 by month for 清扫系统 and 收运系统: their months count the attendances their weeks hold, and a tapped month or week lists its vehicles' days. */
    @Test
    public void aPickedSubsystemsWorkMonthsCountTheAttendancesOfItsWeeks() throws Exception {
        DataAnalyzeActivity activity = (DataAnalyzeActivity) home.menu("APPCGJ0105000");
        assertNotNull(home.awaitSent("/appservice/getVehSubsystemList"));
        HomeScreens.clickUp(activity.findViewById(R.id.lin_right));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(2);
        HomeScreens.clickUp(HomeScreens.findText(page(activity.getSupportFragmentManager(), WorkAnalyzeFragment.class), "月"));
        assertNotNull(home.awaitSent("/appservice/vehicleAttRate", "\"dateType\":\"2\"", "\"systemCode\":\"qszyxt\""));
        View month = page(activity.getSupportFragmentManager(), WorkAnalysisMonthFragment.class);
        HomeScreens.waited(HomeScreens.waitFor(() -> "[06:21, 07:22, 08:20, 09:21, 10:20, 11:18, 12:6]".equals(points(month))), "清扫系统's months");
        // A tapped June lists its vehicle with the chart's 21 days on duty and 9 off, December its 6 and 11.
        RecyclerView rows = month.findViewById(R.id.rv_list);
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(rows).contains("N1(沪B0001)　洗扫车　李四　出勤6天　未出勤11天")), "清扫系统's December");
        home.quiet();
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        tapDay(month, 0.7f);
        assertNotNull(home.awaitSent("/appservice/vehicleDutyStatisticsList", "\"dateType\":2", "\"subsystemCode\":\"qszyxt\"", "\"searchDate\":\"2026-06\""));
        HomeScreens.waited(HomeScreens.waitFor(() -> rows.getAdapter().getItemCount() == 1 && HomeScreens.texts(rows).contains("出勤21天　未出勤9天")), "清扫系统's June");
        // Its row opens 沪B0001's report of those 21 days.
        HomeScreens.clickUp(HomeScreens.row(rows, 0));
        LinearLayout days = home.open(WorkDataActivity.class, HomeScreens.nextStarted()).findViewById(R.id.lin_table);
        assertNotNull(home.awaitSent("/appservice/singleVehicleDutyList", "VB1", "\"startDate\":\"2026-06-01\"", "\"endDate\":\"2026-06-30\""));
        HomeScreens.waited(HomeScreens.waitFor(() -> days.getChildCount() == 1 && ((SmartTable<?>) days.getChildAt(0)).getTableData().getT().size() == 21), "June's 21 days");
        // 收运系统's November and December count its weeks' 17 and 4.
        HomeScreens.clickUp(activity.findViewById(R.id.lin_right));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1);
        assertNotNull(home.awaitSent("/appservice/vehicleAttRate", "\"dateType\":\"2\"", "\"systemCode\":\"collect\""));
        HomeScreens.waited(HomeScreens.waitFor(() -> "[06:24, 07:23, 08:25, 09:22, 10:24, 11:17, 12:4]".equals(points(month))), "收运系统's months");
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(rows).contains("出勤4天　未出勤13天")), "收运系统's December");
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        tapDay(month, 5.7f);
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(rows).contains("N2(沪B0002)　垃圾收运车　王五　出勤17天　未出勤13天")), "收运系统's November");
        // Its 第45周, tapped on the week chart, lists 沪B0002's 5 days on and 2 off.
        HomeScreens.clickUp(HomeScreens.findText(page(activity.getSupportFragmentManager(), WorkAnalyzeFragment.class), "周"));
        View week = page(activity.getSupportFragmentManager(), WorkAnalysisWeekFragment.class);
        RecyclerView weekRows = week.findViewById(R.id.rv_list);
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(weekRows).contains("出勤3天　未出勤1天")), "收运系统's 第51周");
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        tapDay(week, 0.7f);
        assertNotNull(home.awaitSent("/appservice/vehicleDutyStatisticsList", "\"dateType\":4", "\"startDate\":\"2026-11-02\"", "\"subsystemCode\":\"collect\""));
        HomeScreens.waited(HomeScreens.waitFor(() -> weekRows.getAdapter().getItemCount() == 1 && HomeScreens.texts(weekRows).contains("N2(沪B0002)　垃圾收运车　王五　出勤5天　未出勤2天")), "收运系统's 第45周");
    }

    /** 使用分析, picked after 异常分析: the last seven days' attendance rates and jobs, as 作业分析 counts its vehicles on duty, for all and a picked subsystem, each chart with room to read. */
    @Test
    public void useAnalysisChartsTheLastDaysAttendanceRatesAndJobs() throws Exception {
        DataAnalyzeActivity activity = (DataAnalyzeActivity) home.menu("APPCGJ0105000");
        assertNotNull(home.awaitSent("/appservice/getVehSubsystemList"));
        HomeScreens.clickUp(activity.findViewById(R.id.lin_tab_abnormal));
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        HomeScreens.clickUp(activity.findViewById(R.id.lin_tab_use));
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        assertNotNull(home.awaitSent("/appservice/vehicleUse", "\"dateType\":3", "\"timeRange\":7"));
        View use = page(activity.getSupportFragmentManager(), UseAnalyzeFragment.class);
        // 全部: as 作业分析's days, 12-13 one vehicle of two on duty, 12-14 and 12-15 both; each day's bar stacks its vehicle classes' jobs.
        HomeScreens.waited(HomeScreens.waitFor(() -> "[1209:0, 1210:0, 1211:0, 1212:0, 1213:50, 1214:100, 1215:100]".equals(points(use))), "the days' attendance rates");
        assertEquals("0000122", jobs(use));
        BarChart jobs = (BarChart) ((ViewGroup) use.findViewById(R.id.lin_chart2)).getChildAt(0);
        // One stacked bar a day, not one more per vehicle class.
        assertEquals(7, jobs.getData().getDataSetByIndex(0).getEntryCount());
        // Each chart is at least 200dp high: room for its lines or bars and both axes' labels.
        float room = 200 * activity.getResources().getDisplayMetrics().density;
        assertTrue(((ViewGroup) use.findViewById(R.id.lin_line)).getChildAt(0).getHeight() >= room && jobs.getHeight() >= room);
        // 收运系统 from the subsystem pop-up: its 沪B0002 alone, on duty 12-14 and 12-15.
        HomeScreens.clickUp(activity.findViewById(R.id.lin_right));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1);
        assertNotNull(home.awaitSent("/appservice/vehicleUse", "\"dateType\":3", "\"systemCode\":\"collect\""));
        HomeScreens.waited(HomeScreens.waitFor(() -> "[1209:0, 1210:0, 1211:0, 1212:0, 1213:0, 1214:100, 1215:100]".equals(points(use))), "收运系统's attendance rates");
        assertEquals("0000011", jobs(use));
    }

    /** Taps the page's chart at that place: a day's, or its second bar's (the day's place + 0.7) where bars stand in pairs. */
    private static void tapDay(View page, float at) {
        BarLineChartBase<?> chart = (BarLineChartBase<?>) ((ViewGroup) page.findViewById(R.id.lin_line)).getChildAt(0);
        float x = chart.getTransformer(YAxis.AxisDependency.LEFT).pixelX(at);
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, chart.getHeight() / 2f, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, chart.getHeight() / 2f, 0));
    }

    /** The day page's duty list, among the fragments and their children. */
    private static RecyclerView dayList(FragmentManager fragments) {
        View page = page(fragments, WorkAnalysisDayFragment.class);
        return page == null ? null : page.findViewById(R.id.rv_list);
    }

    /** The view of the page of that kind, among the fragments and their children. */
    private static View page(FragmentManager fragments, Class<?> kind) {
        for (Fragment f : fragments.getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
            View inner = page(f.getChildFragmentManager(), kind);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The use page's jobs chart as each day's jobs, its vehicle classes' stacked bars added up. */
    private static String jobs(View use) {
        BarChart chart = (BarChart) ((ViewGroup) use.findViewById(R.id.lin_chart2)).getChildAt(0);
        StringBuilder perDay = new StringBuilder();
        IBarDataSet bars = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < bars.getEntryCount(); i++) {
            if (bars.getEntryForIndex(i).getX() == perDay.length()) {
                float sum = 0;
                for (float job : bars.getEntryForIndex(i).getYVals()) {
                    sum += job;
                }
                perDay.append((int) sum);
            }
        }
        return perDay.toString();
    }

    /** The page's chart as its x labels with their values, or null before it is drawn. */
    private static String points(View page) {
        ViewGroup frame = page.findViewById(R.id.lin_line);
        if (frame.getChildCount() == 0 || !(frame.getChildAt(0) instanceof BarLineChartBase)) {
            return null;
        }
        BarLineChartBase<?> chart = (BarLineChartBase<?>) frame.getChildAt(0);
        IDataSet<?> set = chart.getData().getDataSetByIndex(0);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < set.getEntryCount(); i++) {
            shown.append(i == 0 ? "[" : ", ").append(chart.getXAxis().getValueFormatter().getFormattedValue(i, chart.getXAxis()))
                    .append(':').append((int) set.getEntryForIndex(i).getY());
        }
        return shown.append(']').toString();
    }
}
