package com.obravik.home_module.ui.operations_analysis_klmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.operations_analysis_klmy.view.OperationsAnalysisKlmyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Operations analysis (IoT platform): the project picker asks the platform for projects and says
 * so when none is set up; a picked project reloads the overview for that project.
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
    public void projectPickerAndOverviewOfThePickedProject() throws Exception {
        OperationsAnalysisKlmyActivity activity = home.open(OperationsAnalysisKlmyActivity.class,
                home.route("/home/operationAnalysisKlmyActivity"));
        activity.findViewById(R.id.rightMenuLinearLayout).performClick();
        assertNotNull(home.awaitSent(TRANSMIT, "/selectProjectInfoByApp.do"));
        HomeScreens.waitFor(() -> "没有配置相关项目".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有配置相关项目", ShadowToast.getTextOfLatestToast());

        // What the picker posts when a project is chosen.
        EventBusUtils.post(-1310, "P0001");
        assertNotNull(home.awaitSent(TRANSMIT, "/getCarDutyToady.do", "P0001"));
        assertNotNull(home.awaitSent(TRANSMIT, "/getOilUse.do", "P0001"));
        assertNotNull(home.awaitSent(TRANSMIT, "/getMaintainTotalInfo.do", "P0001"));
        assertNotNull(home.awaitSent(TRANSMIT, "/getVehWorkInfo.do", "P0001"));
    }
}
