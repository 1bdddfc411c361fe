package com.obravik.home_module.ui.analyze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.analyze.fragment.work.WorkAnalysisDayFragment;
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
        DataAnalyzeActivity activity = (DataAnalyzeActivity) home.menu("APPCGJ0105000");

        assertNotNull(home.awaitSent("/appservice/getVehSubsystemList"));
        assertNotNull(home.awaitSent("/appservice/vehicleAttRate", "\"dateType\":\"3\"", "\"timeRange\":7"));
        assertNotNull(home.awaitSent("/appservice/vehicleDutyStatisticsList",
                "\"dateType\":3", "\"searchDate\":\"2026-12-02\"", "\"isDuty\":false"));

        RecyclerView duties = dayList(activity.getSupportFragmentManager());
        HomeScreens.waitFor(() -> duties.getAdapter().getItemCount() == 2);
        String row = HomeScreens.texts(HomeScreens.row(duties, 0));
        assertTrue(row, row.contains("N1(沪B0001)") && row.contains("李四") && row.contains("2026-12-02 06:00:00　出勤"));

        HomeScreens.clickUp(activity.findViewById(R.id.lin_diffuse));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigTableActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("tag", -1));
        WorkAnalyzeBean bean = (WorkAnalyzeBean) next.getSerializableExtra("bean");
        assertEquals(2, bean.getDayStatList().size());

        BigTableActivity table = home.open(BigTableActivity.class, next);
        assertEquals("出勤数据", ((TextView) table.findViewById(R.id.tv_tip)).getText().toString());
    }

    /** The day page's duty list, among the fragments and their children. */
    private static RecyclerView dayList(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof WorkAnalysisDayFragment) {
                return f.getView().findViewById(R.id.rv_list);
            }
            RecyclerView inner = dayList(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
