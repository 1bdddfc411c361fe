package com.obravik.location_module.ui.location.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The location tab: vehicles and people from the backend stand-in shown as markers on the map;
 * its search lists the stand-in's matches and shows the picked one on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class NewLocationFragmentTest {

    private HomeScreens screens;
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        // Ends the cluster overlays' threads with the tab.
        if (host != null) {
            host.pause().stop().destroy();
        }
        screens.stop();
    }

    /** Waits at least 15 s: the tab sends its first requests all at once, and the suite runs under load. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3 && !done.getAsBoolean(); i++) {
            HomeScreens.waitFor(done);
        }
    }

    /** A copy of the markers the map stand-in holds (the overlays add them on their own threads). */
    @SuppressWarnings("unchecked")
    static List<Marker> markers(AMap map) {
        try {
            Method getMarkers = AMap.class.getDeclaredMethod("getMarkers");
            getMarkers.setAccessible(true);
            return new ArrayList<>((List<Marker>) getMarkers.invoke(map));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean hasMarkerAt(AMap map, double lat, double lon) {
        return markers(map).stream().anyMatch(m -> m != null && Math.abs(m.getPosition().latitude - lat) < 1e-6
                && Math.abs(m.getPosition().longitude - lon) < 1e-6);
    }

    /** The location tab as the main screen hosts it. */
    private Fragment openTab() {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/location/locationFragment").navigation();
        assertTrue(String.valueOf(fragment), fragment instanceof NewLocationFragment);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void locationTab_showsVehiclesAndPeopleOnMap() throws Exception {
        Fragment fragment = openTab();
        // The tab opens on the project's centre; the seed vehicle lies some 14 km off it, so the
        // user pans there (only points in view are drawn) before any answer is handled.
        AMap map = ((NewLocationFragment) fragment).gaodeAmap.mAMap;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.1, 120.1), 13.5f));
        HomeScreens.idle();

        await(() -> screens.sent("/getVehLocation") != null);
        String sent = screens.sent("/getVehLocation");
        assertNotNull(screens.server.received().toString(), sent);
        assertTrue(sent, sent.contains("/getVehLocation.do"));

        // The tab asks on start and again on its first refresh; each answer replaces the overlay.
        await(() -> hasMarkerAt(map, 30.1, 120.1));
        assertTrue(String.valueOf(markers(map).size()), hasMarkerAt(map, 30.1, 120.1));

        // People are off at first; the switch asks for them and draws them beside the vehicles.
        Thread.sleep(550);
        fragment.requireView().findViewById(com.obravik.location_module.R.id.showPersonTextView).performClick();
        HomeScreens.idle();
        await(() -> hasMarkerAt(map, 30.101, 120.101));
        assertNotNull(screens.sent("/getEmpLocation"));
        assertTrue(String.valueOf(markers(map).size()), hasMarkerAt(map, 30.101, 120.101) && hasMarkerAt(map, 30.1, 120.1));
    }

    @Test
    public void search_listsMatchesAndShowsThePickedVehicle() throws Exception {
        Fragment fragment = openTab();
        HomeScreens.clickUp(fragment.requireView().findViewById(com.obravik.location_module.R.id.searchFrameLayout));
        Intent started = HomeScreens.nextStarted();
        LocationSearchActivity search = screens.open(LocationSearchActivity.class, started);
        // The user types a moment after the screen opens (the box searches 300 ms after the last change).
        Thread.sleep(500);
        ((EditText) search.findViewById(com.obravik.common_library.R.id.editText)).setText("沪A");
        await(() -> screens.sent("/getLocateSearchList", "\"keyWords\":\"沪A\"") != null);
        RecyclerView list = search.findViewById(com.obravik.location_module.R.id.recyclerView);
        await(() -> list.getChildCount() == 3);
        assertEquals("沪A12345(A12)|", HomeScreens.texts(list.getChildAt(0)));
        assertEquals("李四(保洁员)|", HomeScreens.texts(list.getChildAt(1)));

        HomeScreens.clickUp(list.getChildAt(0));
        assertEquals(200, shadowOf(search).getResultCode());
        shadowOf(host.get()).receiveResult(started, 200, shadowOf(search).getResultIntent());
        AMap map = ((NewLocationFragment) fragment).gaodeAmap.mAMap;
        await(() -> hasMarkerAt(map, 30.1, 120.1));
        assertTrue(String.valueOf(markers(map).size()), hasMarkerAt(map, 30.1, 120.1));
    }
}
