package com.obravik.home_module.ui.analyze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.analyze.view.BigTableActivity;
import com.obravik.home_module.ui.analyze.view.DataAnalyzeActivity;
import com.obravik.network_library.model.WorkAnalyzeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Data analysis: the attendance chart of the last seven days, the duty list of its last day, and
 * the enlarged chart table that the chart opens.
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
        DataAnalyzeActivity activity = home.open(DataAnalyzeActivity.class, home.route("/home/dataAnalyzeActivity"));

        assertNotNull(home.awaitSent("/appservice/getVehSubsystemList"));
        assertNotNull(home.awaitSent("/appservice/vehicleAttRate", "\"dateType\":\"3\"", "\"timeRange\":7"));
        assertNotNull(home.awaitSent("/appservice/vehicleDutyStatisticsList",
                "\"dateType\":3", "\"searchDate\":\"2026-12-02\"", "\"isDuty\":false"));

        activity.findViewById(R.id.lin_diffuse).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigTableActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("tag", -1));
        WorkAnalyzeBean bean = (WorkAnalyzeBean) next.getSerializableExtra("bean");
        assertEquals(2, bean.getDayStatList().size());

        BigTableActivity table = home.open(BigTableActivity.class, next);
        assertEquals("出勤数据", ((TextView) table.findViewById(R.id.tv_tip)).getText().toString());
    }
}
