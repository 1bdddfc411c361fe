package com.obravik.location_module.ui.location.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;

/** The location tab: vehicles from the backend stand-in shown as markers on the map. */
@RunWith(RobolectricTestRunner.class)
public class NewLocationFragmentTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    /** The markers the map stand-in holds. */
    @SuppressWarnings("unchecked")
    static List<Marker> markers(AMap map) {
        try {
            Method getMarkers = AMap.class.getDeclaredMethod("getMarkers");
            getMarkers.setAccessible(true);
            return (List<Marker>) getMarkers.invoke(map);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void locationTab_showsVehiclesOnMap() throws Exception {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/location/locationFragment").navigation();
        assertTrue(String.valueOf(fragment), fragment instanceof NewLocationFragment);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        HomeScreens.idle();
        // The tab opens on the project's centre; the seed vehicle lies some 14 km off it, so the
        // user pans there (only points in view are drawn).
        AMap map = ((NewLocationFragment) fragment).gaodeAmap.mAMap;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.1, 120.1), 13.5f));

        String sent = screens.awaitSent("/getVehLocation");
        assertNotNull(screens.server.received().toString(), sent);
        assertTrue(sent, sent.contains("/getVehLocation.do"));

        HomeScreens.waitFor(() -> !markers(map).isEmpty());
        List<Marker> markers = markers(map);
        assertEquals(1, markers.size());
        assertEquals(30.1, markers.get(0).getPosition().latitude, 1e-6);
        assertEquals(120.1, markers.get(0).getPosition().longitude, 1e-6);
    }
}
