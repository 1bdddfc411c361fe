package com.obravik.home_module.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
 * Reports: the attendance report by day and by week, and its chart opened large in the chart
 * table.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFormActivity1Test {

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
    public void attendanceReportByDayAndWeekOpensTheBigChart() throws Exception {
        ReportFormActivity1 activity = home.open(ReportFormActivity1.class, new Intent(home.app, ReportFormActivity1.class));
        View report = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportFormFragment && report == null) {
                report = f.getView();
            }
        }
        assertNotNull(home.awaitSent("/appservice/vehicleAttRate", "\"dateType\":\"3\""));
        ((RadioButton) report.findViewById(R.id.radio2)).setChecked(true);
        assertNotNull(home.awaitSent("/appservice/vehicleAttRate", "\"dateType\":\"4\""));
        HomeScreens.waitFor(() -> home.server.received().size() >= 3);
        HomeScreens.idle();

        report.findViewById(R.id.lin_diffuse).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChartBigActivity.class.getName(), next.getComponent().getClassName());
        DataDutyBean1 bean = (DataDutyBean1) next.getSerializableExtra("bean");
        assertEquals("20261202", bean.getDayStatList().get(1).getWorkDate());
        ChartBigActivity chart = home.open(ChartBigActivity.class, next);
        assertEquals("出勤数量", ((TextView) chart.findViewById(R.id.tv_tip)).getText().toString());
    }
}
