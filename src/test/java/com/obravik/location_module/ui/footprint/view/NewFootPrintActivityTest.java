package com.obravik.location_module.ui.footprint.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.Polyline;
import com.obravik.common_library.init.CustomStart;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.location_module.R;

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

/**
 * The footprint map from the home menu: a recorded line from the backend stand-in drawn as a
 * polyline; its search lists the points and lines and opens the picked one on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFootPrintActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    /**
     * The footprint map as the home menu opens it, the user having agreed to the privacy policy at
     * the first start (which lets the map's search run) and allowed location.
     */
    public static NewFootPrintActivity openFromMenu(HomeScreens screens) throws Exception {
        CustomStart.getInstance().confirmAndInit();
        shadowOf(screens.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return (NewFootPrintActivity) screens.menu("APPCGJ0155000");
    }

    /** The polylines the map stand-in holds. */
    private static List<Polyline> polylines(AMap map) {
        try {
            Method getOverlays = AMap.class.getDeclaredMethod("getOverlays");
            getOverlays.setAccessible(true);
            List<Polyline> lines = new ArrayList<>();
            for (Object overlay : (List<?>) getOverlays.invoke(map)) {
                if (overlay instanceof Polyline) {
                    lines.add((Polyline) overlay);
                }
            }
            return lines;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void footprintMap_drawsRecordedLine() throws Exception {
        NewFootPrintActivity activity = openFromMenu(screens);

        assertNotNull(screens.server.received().toString(), screens.awaitSent("/getSurveyMapGroup"));
        assertNotNull(screens.server.received().toString(), screens.awaitSent("/querySurveyMapDrawList"));

        AMap map = ((MapView) activity.findViewById(R.id.mapView)).getMap();
        HomeScreens.waitFor(() -> !polylines(map).isEmpty());
        List<Polyline> lines = polylines(map);
        assertEquals(1, lines.size());
        Polyline line = lines.get(0);
        // The path is stored as [lon, lat] pairs.
        assertEquals(3, line.getPoints().size());
        assertEquals(30.1, line.getPoints().get(0).latitude, 1e-6);
        assertEquals(120.1, line.getPoints().get(0).longitude, 1e-6);
        // Drawn four times the configured width, in the category's line colour.
        assertEquals(8f, line.getWidth(), 1e-6);
        assertEquals(Color.RED, line.getColor());
    }

    @Test
    public void pointMarker_drawnOnceWhenUserComesBack() throws Exception {
        CustomStart.getInstance().confirmAndInit();
        shadowOf(screens.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<NewFootPrintActivity> controller = Robolectric.buildActivity(NewFootPrintActivity.class, screens.route("/location/footPrintActivity")).setup();
        AMap map = ((MapView) controller.get().findViewById(R.id.mapView)).getMap();
        // The point has no style picture, so its icon load fails and it gets the default icon.
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.held(map, "getMarkers") == 1));

        // The user leaves the map for another screen and comes back; the failed icon load runs again.
        controller.pause().stop().restart().start().resume();
        HomeScreens.settle();
        assertEquals(1, HomeScreens.held(map, "getMarkers"));
    }

    @Test
    public void search_listsEntriesAndOpensThePickedLine() throws Exception {
        NewFootPrintActivity activity = openFromMenu(screens);
        assertNotNull(screens.awaitSent("/querySurveyMapDrawList"));

        HomeScreens.clickUp(activity.findViewById(R.id.searchLinearLayout));
        Intent started = HomeScreens.nextStarted();
        FootprintSearchActivity search = screens.open(FootprintSearchActivity.class, started);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        assertTrue(HomeScreens.waitFor(() -> list.getChildCount() == 2));
        assertTrue(HomeScreens.texts(list.getChildAt(0)).startsWith("清扫线路一|清扫线路|巡查组|"));
        assertTrue(HomeScreens.texts(list.getChildAt(1)).startsWith("东门垃圾桶|垃圾桶|巡查组|"));

        HomeScreens.clickUp(list.getChildAt(0).findViewById(R.id.tv_area));
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        HomeScreens.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomDetailsLinearLayout).getVisibility());
        assertEquals("清扫线路一", ((TextView) activity.findViewById(R.id.editTitleTextView)).getText().toString());
        assertEquals("红色实线", ((TextView) activity.findViewById(R.id.styleNameTextView)).getText().toString());
        // The line's footprints (its marks) are counted once they have come in.
        TextView footprints = activity.findViewById(R.id.footPrintNumTextView);
        assertTrue(HomeScreens.waitFor(() -> "2".contentEquals(footprints.getText())));
    }
}
