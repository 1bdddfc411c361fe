package com.obravik.location_module.ui.footprint.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.Polyline;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.location_module.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The footprint map: a recorded line from the backend stand-in drawn as a polyline. */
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
        NewFootPrintActivity activity = screens.open(NewFootPrintActivity.class, screens.route("/location/footPrintActivity"));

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
}
