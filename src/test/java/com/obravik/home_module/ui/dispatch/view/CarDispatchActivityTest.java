package com.obravik.home_module.ui.dispatch.view;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.model.CarLocationBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Dispatch: the map screen loads the vehicles' positions from the stand-in and puts one marker per
 * vehicle on the map; the "offline" column asks for, and marks, offline vehicles only.
 */
@RunWith(RobolectricTestRunner.class)
public class CarDispatchActivityTest {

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
    public void vehiclesAreMarkedOnTheMapAndFilteredByStatus() throws Exception {
        CarDispatchActivity activity = screens.open(CarDispatchActivity.class);
        assertTrue(waitFor(() -> CarDispatchActivity.getListMarkerCar(activity).size() == 2));
        String sent = screens.sent("getVehLocation");
        assertTrue(sent, sent.contains("\"onlineStatus\":\"\""));
        Marker marker = (Marker) CarDispatchActivity.getListMarkerCar(activity).get(0);
        assertEquals(30.1, marker.getOptions().getPosition().latitude, 1e-6);
        assertEquals(120.1, marker.getOptions().getPosition().longitude, 1e-6);
        HomeScreens.clickUp(activity.findViewById(R.id.lin_column_offline));
        assertTrue(waitFor(() -> screens.sent("getVehLocation", "\"onlineStatus\":\"3\"") != null));
        // 离线 marks only the offline 沪B0002, whose window reads 离线
        assertTrue(waitFor(() -> CarDispatchActivity.getListMarkerCar(activity).size() == 1));
        Marker offline = (Marker) CarDispatchActivity.getListMarkerCar(activity).get(0);
        assertEquals(30.01, offline.getOptions().getPosition().latitude, 1e-6);
        TextView state = CarDispatchActivity.getCarInfoWindow(activity, (CarLocationBean) offline.getObject()).findViewById(R.id.tv_state);
        assertEquals("当前状态：离线", state.getText().toString());
    }

    /** 全部, drawn selected as the screen opens with every vehicle marked, hides the vehicles on its first tap. */
    @Test
    public void theFirstTapOnAllHidesTheVehicles() throws Exception {
        CarDispatchActivity activity = screens.open(CarDispatchActivity.class);
        assertTrue(waitFor(() -> CarDispatchActivity.getListMarkerCar(activity).size() == 2));
        screens.quiet();
        HomeScreens.clickUp(activity.findViewById(R.id.lin_column_car));
        screens.quiet();
        assertEquals(0, CarDispatchActivity.getListMarkerCar(activity).size());
    }
}
