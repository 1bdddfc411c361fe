/*
 * Checks that LcClusterOverlayS groups nearby samples on an AMap into one marker and leaves out a
 * sample it cannot place. The map's markers are read by reflection through getMarkers. Each
 * marker's object is an LcClusterS whose count tells how many samples it holds, and these counts
 * are summed and compared with the samples given.
 */
package com.obravik.lc_library.cluster.sample;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.model.LcSampleListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Sample points on the lc maps: near ones merge into one cluster marker, far ones stay apart. */
@RunWith(RobolectricTestRunner.class)
public class LcClusterOverlaySTest {

    @SuppressWarnings("unchecked")
    private static List<Marker> markers(AMap map) {
        try {
            Method getMarkers = AMap.class.getDeclaredMethod("getMarkers");
            getMarkers.setAccessible(true);
            // Copies the list so that later marker changes on the map cannot alter the list being
            // counted.
            return new ArrayList<>((List<Marker>) getMarkers.invoke(map));
        } catch (ReflectiveOperationException e) {
            // A missing or failing getMarkers becomes a test failure instead of a skipped check.
            throw new AssertionError(e);
        }
    }

    private static LcSampleListBean sample(String id, String lat, String lon) {
        LcSampleListBean bean = new LcSampleListBean();
        bean.setId(id);
        bean.setLat(lat);
        bean.setLon(lon);
        return bean;
    }

    @Test
    public void clusters_mergeNearSamplesAndSkipUnplaced() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AMap map = new MapView(app).getMap();
        // Zoom 10 near the first samples fixes the pixel scale in which the 100 px cluster
        // distance is measured.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.1, 120.1), 10f));

        // About 700 m apart (within 100 px at zoom 10), one about 29 km off, one without a place.
        new LcClusterOverlayS(map, Arrays.asList(
                sample("A", "30.100", "120.100"), sample("B", "30.105", "120.105"),
                sample("C", "30.300", "120.300"), sample("D", "0", "120.1")), 100, 15f, app);

        // Waits for two markers, then sleeps and idles so that any marker added late is also
        // counted.
        HomeScreens.waitFor(() -> markers(map).size() >= 2);
        Thread.sleep(200);
        HomeScreens.idle();
        List<Marker> markers = markers(map);
        // Two markers: A and B merged, and C alone; D, at latitude 0, gets none.
        assertEquals(2, markers.size());
        int biggest = 0;
        int total = 0;
        for (Marker marker : markers) {
            int count = ((LcClusterS) marker.getObject()).getClusterCount();
            biggest = Math.max(biggest, count);
            total += count;
        }
        // A biggest cluster of 2 and a total of 3 means the four samples were counted as A+B, C,
        // and no D.
        assertEquals(2, biggest);
        assertEquals(3, total);
    }
}
