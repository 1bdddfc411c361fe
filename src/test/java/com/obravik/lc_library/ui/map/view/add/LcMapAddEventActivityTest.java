package com.obravik.lc_library.ui.map.view.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.obravik.common_library.init.CustomStart;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.lc_library.R;
import com.obravik.lc_library.ui.map.view.realtime.LcMapRealtimeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Adding an lc event at the map's centre: the report sent, and the refusal without a place. */
@RunWith(RobolectricTestRunner.class)
public class LcMapAddEventActivityTest {

    private HomeScreens screens;
    private LcMapAddEventActivity activity;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        // The user agreed to the privacy policy at the first start, which lets the map's search run.
        CustomStart.getInstance().confirmAndInit();
        activity = screens.open(LcMapAddEventActivity.class, screens.route("/longcheng/LcMapAddEventActivity"));
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    /** Pans the map so that its centre stops at the point, as a drag does: the map reports the camera's stop. */
    private void panTo(double lat, double lon) {
        ((TextureMapView) activity.findViewById(R.id.map_view)).getMap()
                .moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lon)));
        HomeScreens.idle();
    }

    /** Taps submit, then confirms in the dialog that it opens. */
    private void submitAndConfirm() throws InterruptedException {
        HomeScreens.clickUp(activity.findViewById(R.id.tv_submit));
        HomeScreens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        HomeScreens.clickUp(dialog.findViewById(R.id.tv_confirm));
        HomeScreens.idle();
    }

    @Test
    public void addEvent_atPlace_sendsReportAndOpensRealtimeMap() throws Exception {
        // The device's geocoder knows the place where the map stops.
        screens.at(30.5, 120.5, "龙城大道2号");
        panTo(30.5, 120.5);
        HomeScreens.waitFor(() -> "龙城大道2号".contentEquals(((TextView) activity.findViewById(R.id.tv_check_address)).getText()));
        submitAndConfirm();

        String sent = screens.awaitSent("/houseKeepIntf", "htEvent/add");
        assertNotNull(screens.server.received().toString(), sent);
        assertTrue(sent, sent.contains("龙城大道2号") && sent.contains("120.5") && sent.contains("30.5"));

        // The map's own loads toast too, so any toast shown counts, not only the latest.
        HomeScreens.waitFor(() -> ShadowToast.showedToast("上报成功"));
        assertTrue(ShadowToast.showedToast("上报成功"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LcMapRealtimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HT9", next.getStringExtra("eventId"));
        assertTrue(activity.isFinishing());
    }

    /** The shapes of the given type that the map holds. */
    public static long shapes(AMap map, Class<?> type) {
        try {
            Method getOverlays = AMap.class.getDeclaredMethod("getOverlays");
            getOverlays.setAccessible(true);
            return new ArrayList<>((List<?>) getOverlays.invoke(map)).stream().filter(type::isInstance).count();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void addEvent_mapDrawsTheProjectsSampleBoxes() throws Exception {
        assertNotNull(screens.awaitSent("/houseKeepIntf", "qualityAreasInfo/list"));
        HomeScreens.settle();
        // Zoomed in over the samples, as a user pinches: from zoom 15 on each box is drawn.
        AMap map = ((TextureMapView) activity.findViewById(R.id.map_view)).getMap();
        HomeScreens.waitFor(() -> {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.101, 120.101), 17));
            return shapes(map, Polygon.class) == 1 && shapes(map, Polyline.class) == 1;
        });
        assertEquals(1, shapes(map, Polygon.class));
        assertEquals(1, shapes(map, Polyline.class));
        assertFalse(ShadowToast.showedToast("未查询到样本框配置数据"));
    }

    @Test
    public void addEvent_withoutAddress_isRefused() throws Exception {
        // A stop clears the address; the geocoder finds none for the new centre.
        panTo(30.5, 120.5);
        submitAndConfirm();

        assertEquals("缺少定位信息！", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertNull(screens.sent("/houseKeepIntf", "htEvent/add"));
    }
}
