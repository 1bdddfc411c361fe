package com.obravik.location_module.ui.receive_tasks_klmy.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Receiving tasks: the screen asks the transmit service for the collection task types. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveTasksActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void receiveTasks_asksForTaskTypes() throws Exception {
        screens.open(ReceiveTasksActivity.class, screens.route("/location/receiveTasksActivity"));

        String sent = screens.awaitSent("/hjwulianIntfJson", "/site-collect-task/collectTaskTypeList.do");
        assertNotNull(screens.server.received().toString(), sent);
        // With no task type answered, no type is selected and no map data is asked for.
        Thread.sleep(200);
        HomeScreens.idle();
        assertNull(screens.sent("/hjwulianIntfJson", "queryCoreData.do"));
    }
}
