package com.obravik.common_library.ui.pickMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.obravik.common_library.R;
import com.obravik.common_library.init.CustomStart;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Picking a place on the map: nothing is returned before the map centre has an address; the
 * device's geocoder names the centre where the map stops, which goes back to the form as
 * coordinates and address; typed words list the places that the geocoder finds.
 */
@RunWith(RobolectricTestRunner.class)
public class PickMapActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        // The user agreed to the privacy policy at the first start, which lets the map's search run.
        CustomStart.getInstance().confirmAndInit();
    }

    private PickMapActivity open() {
        return screens.open(PickMapActivity.class, new Intent(screens.app, PickMapActivity.class));
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void refusesAPlaceWithoutAnAddress() throws Exception {
        PickMapActivity activity = open();
        Thread.sleep(600); // a tap within half a second of the last one is ignored
        HomeScreens.clickUp(activity.findViewById(R.id.tv_submit));
        HomeScreens.idle();
        assertEquals("请先移动屏幕选择位置!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void returnsTheGeocodedPlaceWhereTheMapStops() throws Exception {
        screens.at(28.2, 112.9, "湖南省长沙市岳麓区 示例路1号");
        PickMapActivity activity = open();
        ((MapView) activity.findViewById(R.id.map_view)).getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(28.21, 112.91)));
        TextView address = activity.findViewById(R.id.tv_address);
        assertTrue(HomeScreens.waitFor(() -> address.isShown()));
        HomeScreens.clickUp(activity.findViewById(R.id.tv_submit));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(PickMapActivity.ADDRESS_RESULT, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("28.21", result.getStringExtra(PickMapActivity.PROJECT_LAT));
        assertEquals("112.91", result.getStringExtra(PickMapActivity.PROJECT_LON));
        assertEquals("湖南省长沙市岳麓区示例路1号", result.getStringExtra(PickMapActivity.PROJECT_ADDRESS));
    }

    @Test
    public void typedWordsListThePlacesFound() throws Exception {
        screens.at(28.2, 112.9, "湖南省长沙市岳麓区 示例路1号");
        PickMapActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_input)).setText("示例路");
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.laidOut(list).getChildCount() == 1));
        assertTrue(HomeScreens.texts(list), HomeScreens.texts(list).contains("湖南省长沙市岳麓区 示例路1号"));
    }
}
