package com.obravik.home_module.ui.operations_analysis_klmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.operations_analysis_klmy.view.OperationsAnalysisKlmyActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Operations analysis (IoT platform) from the home menu: the overview shows the platform's
 * figures and 运营管理 its alarm counts, a project picked from the platform's projects reloads both
 * for that project, and a work kind's tab shows that work's own figures.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationsAnalysisKlmyActivityTest {

    private static final String TRANSMIT = "/appservice/hjwulianIntfJson";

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
    public void overviewShowsTheFiguresAndReloadsForThePickedProject() throws Exception {
        OperationsAnalysisKlmyActivity activity = (OperationsAnalysisKlmyActivity) home.menu("APPCGJ0705999");
        View screen = activity.getWindow().getDecorView();
        awaitFigures(screen, "860", "12800", "4600", "75%", "18|/20", "356");
        // 运营管理 counts the user's project's alarms: one 超时停靠, one 超速提醒.
        HomeScreens.clickUp(HomeScreens.findText(screen, "运营管理"));
        RecyclerView alarms = activity.findViewById(R.id.oneRecyclerView);
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.findText(HomeScreens.row(alarms, 0), "1") != null
                && HomeScreens.findText(HomeScreens.row(alarms, 2), "1") != null), "超时停靠's and 超速提醒's counts");

        HomeScreens.clickUp(activity.findViewById(R.id.rightMenuLinearLayout));
        assertNotNull(home.awaitSent(TRANSMIT, "/selectProjectInfoByApp.do"));
        Dialog picker = HomeScreens.dialogWith(R.id.rv_list);
        RecyclerView projects = picker.findViewById(R.id.rv_list);
        HomeScreens.waitFor(() -> projects.getAdapter().getItemCount() == 2);
        HomeScreens.clickUp(HomeScreens.row(projects, 1));
        assertEquals(2, projects.getAdapter().getItemCount());
        // The picked project has no alarms: no count shows.
        assertNotNull(home.awaitSent(TRANSMIT, "/selectAlarmListCount.do", "P0002"));
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.findText(HomeScreens.laidOut(alarms), "1") == null), "the counts to go");
        // Back on the overview, every card shows the picked project's own figures.
        HomeScreens.clickUp(HomeScreens.findText(screen, "运营概况"));
        assertNotNull(home.awaitSent(TRANSMIT, "/getCarDutyToady.do", "P0002"));
        assertNotNull(home.awaitSent(TRANSMIT, "/getOilUse.do", "P0002"));
        assertNotNull(home.awaitSent(TRANSMIT, "/getMaintainTotalInfo.do", "P0002"));
        assertNotNull(home.awaitSent(TRANSMIT, "/getVehWorkInfo.do", "P0002"));
        awaitFigures(screen, "240", "3600", "1200", "60%", "6|/8", "98");
        assertFalse(HomeScreens.texts(screen).contains("12800"));
        // The 垃圾收运 tab shows that work's own tasks, stops and trips.
        HomeScreens.clickUp(HomeScreens.findText(screen, "垃圾收运"));
        assertNotNull(home.awaitSent(TRANSMIT, "/getVehWorkInfo.do", "\\\"workType\\\":\\\"5\\\"", "P0002"));
        awaitFigures(screen, "5|/6|", "2|个|收运站点|32|次|收运趟次|");
    }

    /** Waits, as a user waits for the page, until the screen shows every figure; fails with what it shows. */
    private static void awaitFigures(View screen, String... figures) throws InterruptedException {
        boolean all = HomeScreens.waitFor(() -> Arrays.stream(figures).allMatch(HomeScreens.texts(screen)::contains));
        assertTrue(HomeScreens.texts(screen), all);
    }
}
