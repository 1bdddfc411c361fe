/*
 * Puts three cars on an AMap view in Robolectric. Two of them are 0.0002 degrees apart, and the
 * third is 0.02 degrees north. At zoom 13 the close pair share one point, giving counts of 1 and
 * 2. After the camera moves to zoom 19 and the zoom event is posted, the overlay reclusters, and
 * only the close pair remain in view as separate points. Marker drawing runs off the main thread,
 * so counts polls until the markers match or time runs out.
 */
package com.obravik.common_library.widgets.amap.cluster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.widgets.amap.cluster.car.ClusterC;
import com.obravik.common_library.widgets.amap.cluster.car.ClusterOverlayC;
import com.obravik.network_library.model.CarLocationBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * Vehicle clusters on the map stand-in: nearby cars share one counted point, and zooming in to
 * street level shows each car on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ClusterOverlayTest {

    private AMap map;
    private ClusterOverlayC overlay;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity);
        activity.setContentView(mapView);
        map = mapView.getMap();
        // The camera is placed before the overlay is built, so the first clustering runs at zoom
        // 13.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.0, 120.0), 13));
        overlay = new ClusterOverlayC(map, Arrays.asList(car(30.0, 120.0), car(30.0002, 120.0002), car(30.02, 120.0)),
                100, activity);
    }

    @After
    public void tearDown() {
        overlay.onDestroy();
    }

    /**
     * Only the shifted latitude and longitude are set, and they are all the clustering here needs.
     */
    private static CarLocationBean car(double lat, double lon) {
        CarLocationBean bean = new CarLocationBean();
        bean.setVcpShiftLat(lat);
        bean.setVcpShiftLon(lon);
        return bean;
    }

    /** The sorted counts of the cluster points on the map, once they match or after five seconds. */
    @SuppressWarnings("unchecked")
    private List<Integer> counts(List<Integer> expected) throws Exception {
        // getDeclaredMethod with setAccessible reaches getMarkers whatever its access level.
        Method getMarkers = AMap.class.getDeclaredMethod("getMarkers");
        getMarkers.setAccessible(true);
        List<Integer> counts = new ArrayList<>();
        // Polling runs for at most 100 rounds with 50 ms sleeps, about five seconds. Each round
        // idles the main looper so that posted marker updates run.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            counts.clear();
            try {
                // The markers are copied before they are read. Each marker's object is the
                // ClusterC it draws, and its getClusterCount is the number shown.
                for (Marker marker : new ArrayList<>((List<Marker>) getMarkers.invoke(map))) {
                    counts.add(((ClusterC) marker.getObject()).getClusterCount());
                }
            } catch (ConcurrentModificationException | NullPointerException drawing) {
                // the marker thread is still drawing
            }
            // Sorting makes the result independent of marker order.
            Collections.sort(counts);
            if (counts.equals(expected)) {
                break;
            }
            Thread.sleep(50);
        }
        // The last reading is returned even without a match, so a failing assertion shows the
        // actual counts.
        return counts;
    }

    @Test
    public void nearbyCarsShareAPointUntilZoomedIn() throws Exception {
        assertEquals(Arrays.asList(1, 2), counts(Arrays.asList(1, 2)));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.0, 120.0), 19));
        // The overlay reclusters when this event is posted on the event bus after the camera move.
        EventBusUtils.post(ClusterOverlay.EVENT_ZOOM);
        // at street level only the two close cars are in view, each on its own
        assertEquals(Arrays.asList(1, 1), counts(Arrays.asList(1, 1)));
    }
}
