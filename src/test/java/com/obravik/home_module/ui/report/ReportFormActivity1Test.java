package com.obravik.home_module.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.report.fragment.ReportFormFragment;
import com.obravik.home_module.ui.report.view.ReportFormActivity1;
import com.obravik.home_module.ui.table.ChartBigActivity;
import com.obravik.network_library.model.report.DataDutyBean1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reports: the attendance report by day and by week with its chart opened large, and the abnormal
 * report on the second tab. Answers are handed on half a second after they arrive, so each step
 * waits for what the screen shows, not for the request.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFormActivity1Test {

    private HomeScreens home;
    private ReportFormActivity1 activity;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens();
        // The activity stays open for the whole test; each tab's content lives in a fragment found
        // through page().
        activity = home.open(ReportFormActivity1.class, new Intent(home.app, ReportFormActivity1.class));
    }

    @After
    public void tearDown() {
        home.stop();
    }

    @Test
    public void attendanceReportByDayAndWeekOpensTheBigChart() throws Exception {
        View report = page(0);
        RecyclerView list = report.findViewById(R.id.rv_list);
        // The attendance page's first request uses dateType 3, the day.
        assertNotNull(home.awaitSent("/appservice/vehicleAttRate", "\"dateType\":\"3\""));
        // The list stays empty until the delayed answer arrives.
        assertTrue(HomeScreens.waitFor(() -> list.getAdapter().getItemCount() > 0));
        String row = HomeScreens.texts(HomeScreens.row(list, 0));
        assertTrue(row, row.contains("沪B0001|洗扫车|出勤：3天|"));

        ViewGroup line = report.findViewById(R.id.lin_line);
        // Kept so that the wait below can tell the week's chart apart from the day's.
        View dayChart = line.getChildAt(0);
        HomeScreens.clickUp(HomeScreens.findText(report, "周"));
        assertNotNull(home.awaitSent("/appservice/vehicleAttRate", "\"dateType\":\"4\""));
        // The week's answer replaces the day's chart.
        assertTrue(HomeScreens.waitFor(() -> line.getChildCount() > 0 && line.getChildAt(0) != dayChart));

        // Opening the chart large starts ChartBigActivity with the current report's bean.
        HomeScreens.clickUp(report.findViewById(R.id.lin_diffuse));
        Intent next = HomeScreens.nextStarted();
        assertEquals(ChartBigActivity.class.getName(), next.getComponent().getClassName());
        DataDutyBean1 bean = (DataDutyBean1) next.getSerializableExtra("bean");
        // This value is a week label, which shows that the bean handed on is the week answer, not
        // the day answer.
        assertEquals("第51周", bean.getDayStatList().get(6).getWorkDate());
        // The started intent is replayed to check what the large chart shows for attendance.
        ChartBigActivity chart = home.open(ChartBigActivity.class, next);
        assertEquals("出勤数量", ((TextView) chart.findViewById(R.id.tv_tip)).getText().toString());
        assertTrue(chart.findViewById(R.id.line_chart).isShown());
        // Attendance is drawn as a line chart, so the bar chart stays hidden.
        assertFalse(chart.findViewById(R.id.bar_chart).isShown());
    }

    @Test
    public void abnormalTabListsTheVehiclesAlarms() throws Exception {
        HomeScreens.clickUp(activity.findViewById(R.id.lin_analysis_abnormal));
        // Tapping the abnormal tab moves the pager to page 1 and shows that tab's marker.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_analysis_abnormal).getVisibility());

        // The abnormal page sends its own alarm statistics request, also starting with dateType 3.
        assertNotNull(home.awaitSent("/appservice/vehicleAlarmStat", "\"dateType\":\"3\""));
        RecyclerView list = page(1).findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> list.getAdapter().getItemCount() > 0));
        String row = HomeScreens.texts(HomeScreens.row(list, 0));
        assertTrue(row, row.contains("沪B0001|洗扫车|异常：19次|"));
        assertEquals("异常数量", ((TextView) page(1).findViewById(R.id.tv_tip)).getText().toString());
    }

    /** The view of the report page made for tab (0 attendance, 1 abnormal). */
    private View page(int tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Matches on the int "page" argument each report fragment was created with.
            if (f instanceof ReportFormFragment && f.getArguments().getInt("page") == tab) {
                return f.getView();
            }
        }
        // Fails the test rather than returning null when no such tab page exists.
        throw new AssertionError("no report page " + tab);
    }
}
