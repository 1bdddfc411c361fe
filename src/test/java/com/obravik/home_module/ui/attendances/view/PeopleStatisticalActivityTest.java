package com.obravik.home_module.ui.attendances.view;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.obravik.home_module.ui.HomeScreens;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.home_module.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Clock statistics by person for one group and day: the statistics screen (opened by its route
 * for one organisation) asks for the group's clock summary and its members and shows the counts.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleStatisticalActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    @Test
    public void groupDayShowsClockedOfTotalAndStates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/home/peopleStatisticalActivity")
                .withInt("type", 1).withString("orgId", "O1").withString("workDate", "2026-12-14").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = screens.open(PeopleStatisticalActivity.class, intent);
        TextView all = activity.findViewById(R.id.tv_c_all);
        waitFor(() -> "3/5".equals(all.getText().toString()) && screens.sent("getRegisterPointList") != null);
        String sent = screens.server.received().toString();
        assertTrue(sent.contains("getOrgPointInfo"));
        assertTrue(sent.contains("\\\"orgId\\\":\\\"O1\\\""));
        assertTrue(sent.contains("\\\"workDate\\\":\\\"2026-12-14\\\""));
        assertTrue(sent.contains("getRegisterPointList"));
        assertEquals("3/5", all.getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_c_other)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_state0)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_state1)).getText().toString());
    }
}
