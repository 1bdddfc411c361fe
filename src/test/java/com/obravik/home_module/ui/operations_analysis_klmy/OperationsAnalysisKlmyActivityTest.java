package com.obravik.home_module.ui.operations_analysis_klmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.operations_analysis_klmy.view.OperationsAnalysisKlmyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Operations analysis (IoT platform) from the home menu: the overview shows the platform's
 * figures, a project picked from the platform's projects reloads it for that project, and a work
 * kind's tab shows that work's own figures.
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
        HomeScreens.waitFor(() -> HomeScreens.texts(screen).contains("12800"));
        String shown = HomeScreens.texts(screen);
        assertTrue(shown, shown.contains("860") && shown.contains("12800") && shown.contains("4600")
                && shown.contains("75%") && shown.contains("18|/20") && shown.contains("356"));

        HomeScreens.clickUp(activity.findViewById(R.id.rightMenuLinearLayout));
        assertNotNull(home.awaitSent(TRANSMIT, "/selectProjectInfoByApp.do"));
        Dialog picker = HomeScreens.dialogWith(R.id.rv_list);
        RecyclerView projects = picker.findViewById(R.id.rv_list);
        HomeScreens.waitFor(() -> projects.getAdapter().getItemCount() == 2);
        HomeScreens.clickUp(HomeScreens.row(projects, 1));
        assertNotNull(home.awaitSent(TRANSMIT, "/getCarDutyToady.do", "P0002"));
        assertNotNull(home.awaitSent(TRANSMIT, "/getOilUse.do", "P0002"));
        assertNotNull(home.awaitSent(TRANSMIT, "/getMaintainTotalInfo.do", "P0002"));
        assertNotNull(home.awaitSent(TRANSMIT, "/getVehWorkInfo.do", "P0002"));
        assertEquals(2, projects.getAdapter().getItemCount());
        // Every card shows the picked project's own figures.
        HomeScreens.waitFor(() -> HomeScreens.texts(screen).contains("3600") && HomeScreens.texts(screen).contains("6|/8"));
        String picked = HomeScreens.texts(screen);
        assertTrue(picked, picked.contains("240") && picked.contains("3600") && picked.contains("1200")
                && picked.contains("60%") && picked.contains("6|/8") && picked.contains("98") && !picked.contains("12800"));
        // The 垃圾收运 tab shows that work's own tasks, stops and trips.
        HomeScreens.clickUp(HomeScreens.findText(screen, "垃圾收运"));
        assertNotNull(home.awaitSent(TRANSMIT, "/getVehWorkInfo.do", "\\\"workType\\\":\\\"5\\\"", "P0002"));
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(screen).contains("5|/6|")), "垃圾收运's tasks");
        String collect = HomeScreens.texts(screen);
        assertTrue(collect, collect.contains("2|个|收运站点|32|次|收运趟次|"));
    }
}
