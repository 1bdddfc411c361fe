package com.obravik.home_module.ui.navigation.view;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Navigation: the first of the driver's vehicles is picked from the stand-in, the task button
 * loads that vehicle's planned route, and 轨迹 its track of today.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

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
    public void firstVehicleIsPickedAndItsTaskRouteShown() throws Exception {
        NavigationActivity activity = screens.open(NavigationActivity.class);
        TextView car = activity.findViewById(R.id.text_car);
        assertTrue(waitFor(() -> "沪B0001".contentEquals(car.getText())));
        HomeScreens.clickUp(activity.findViewById(R.id.btn_task));
        TextView route = activity.findViewById(R.id.text_lin_info1);
        assertTrue(waitFor(() -> "路线：中山路线".contentEquals(route.getText())));
        assertTrue(screens.sent("getVehicleTaskPlanLine").contains("\"vbiId\":\"VB1\""));
        assertEquals("更新日期：2024-05-01", ((TextView) activity.findViewById(R.id.text_lin_info2)).getText().toString());
        // The route's name and date panel shows with the route.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_lin).getVisibility());

        // 轨迹 draws the vehicle's track of today and turns on.
        HomeScreens.clickUp(activity.findViewById(R.id.layout_trajectory));
        assertTrue(screens.awaitSent("getTodayTrajectory").contains("\"vbiId\":\"VB1\""));
        TextView track = activity.findViewById(R.id.text_trajectory);
        assertTrue(waitFor(() -> track.getCurrentTextColor() == Color.WHITE));
        assertNull(HomeScreens.toast());
    }
}
