package com.obravik.location_module.ui.receive_tasks_klmy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.ui.HomeScreens;
import com.obravik.location_module.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Receiving tasks from the home menu: the collection task types from the transmit service are
 * listed, and the first one's map data is asked for.
 */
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
    public void receiveTasks_listsTaskTypes() throws Exception {
        ReceiveTasksActivity activity = (ReceiveTasksActivity) screens.menu("APPCGJ0704999");
        assertNotNull(screens.server.received().toString(),
                screens.awaitSent("/hjwulianIntfJson", "/site-collect-task/collectTaskTypeList.do"));

        RecyclerView types = activity.findViewById(R.id.bottomRecyclerView);
        assertTrue(HomeScreens.waitFor(() -> types.getChildCount() == 2));
        assertEquals("30%|3/10|垃圾收运|", HomeScreens.texts(types.getChildAt(0)));
        assertEquals("100%|4/4|设施清洗|", HomeScreens.texts(types.getChildAt(1)));
        assertTrue(types.getChildAt(0).findViewById(R.id.oneConstraintLayout).isSelected());
        assertNotNull(screens.awaitSent("/hjwulianIntfJson", "queryCoreData.do"));
    }
}
