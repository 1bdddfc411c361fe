/*
 * Tests LcMapRealtimeActivity, opened either directly with an event id or, as a user does, from
 * the home menu's ongoing-event list. The checks cover the requests the stub server received, the
 * markers and sample-box shapes on the map, the event point list and the popup menu with its close
 * and navigation actions. Each opening path keeps the activity's controller for tearDown, and the
 * map's contents are read by reflection, here for markers and through the add-event test's shapes
 * helper for polygons and polylines. Most waits go through await, since the screen's many parallel
 * requests answer slowly.
 */
package com.obravik.lc_library.ui.map.view.realtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.BaseMapView;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.Marker;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.lc_library.R;
import com.obravik.lc_library.adapter.EventPointAdapter;
import com.obravik.lc_library.ui.map.view.add.LcMapAddEventActivityTest;
import com.obravik.network_library.model.LcEmpList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** The lc real-time view of an ongoing event: its event point list, followers and menu. */
@RunWith(RobolectricTestRunner.class)
public class LcMapRealtimeActivityTest {

    private HomeScreens screens;
    /**
     * Stays null until a test opens the screen, which is why tearDown checks it.
     */
    private ActivityController<LcMapRealtimeActivity> controller;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        // Ends the screen's once-a-second poller, which would otherwise outlive the test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        screens.stop();
    }

    /** Waits at least 15 s: the screen sends a dozen requests at once, and the suite runs under load. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to three waitFor rounds and stops as soon as done holds; it returns nothing, so
        // each caller asserts the condition itself afterwards.
        for (int i = 0; i < 3 && !done.getAsBoolean(); i++) {
            HomeScreens.waitFor(done);
        }
    }

    @SuppressWarnings("unchecked")
    private static boolean hasMarkerAt(AMap map, double lat, double lon) {
        try {
            Method getMarkers = AMap.class.getDeclaredMethod("getMarkers");
            getMarkers.setAccessible(true);
            List<Marker> markers = new ArrayList<>((List<Marker>) getMarkers.invoke(map));
            // Null entries are skipped; a marker counts only if both coordinates lie within 1e-6
            // degrees of the point.
            return markers.stream().anyMatch(m -> m != null && Math.abs(m.getPosition().latitude - lat) < 1e-6
                    && Math.abs(m.getPosition().longitude - lon) < 1e-6);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen as the ongoing-event list does, with the given event's id (one the list may no longer hold). */
    private LcMapRealtimeActivity open(String eventId) {
        Intent intent = screens.route("/longcheng/LcMapRealtimeActivity").putExtra("eventId", eventId);
        // A direct start: the intent carries only the route and the event id, not whatever the
        // list would have passed.
        controller = Robolectric.buildActivity(LcMapRealtimeActivity.class, intent).setup();
        HomeScreens.idle();
        return controller.get();
    }

    /** Opens the screen from the home menu's lc list, tapping its ongoing event (location allowed). */
    private LcMapRealtimeActivity openSelected() throws Exception {
        // Granted before the menu opens, so the screen can ask for the device's position without a
        // prompt.
        shadowOf(screens.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RecyclerView ongoing = screens.menu("APPCGJ02000023").findViewById(R.id.rv_list);
        // The list fills from a request, so the first row is tapped only once it exists.
        assertTrue(HomeScreens.waitFor(() -> ongoing.getChildCount() > 0));
        HomeScreens.clickUp(ongoing.getChildAt(0));
        // Built from the intent the tap started, so the activity gets exactly the extras the list
        // put in it.
        controller = Robolectric.buildActivity(LcMapRealtimeActivity.class, HomeScreens.nextStarted()).setup();
        HomeScreens.idle();
        LcMapRealtimeActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.tv_event_name);
        // Waits, then asserts, so a failure shows the name the screen actually holds.
        await(() -> "HT-0001".contentEquals(name.getText()));
        assertEquals("HT-0001", name.getText().toString());
        return activity;
    }

    @Test
    public void realtime_showsOngoingEventAndItsFollowers() throws Exception {
        LcMapRealtimeActivity activity = openSelected();
        assertNotNull(screens.sent("/houseKeepIntf", "getInHtEventList"));

        // The selected event's followers come next and are drawn where they are.
        AMap map = ((BaseMapView) activity.findViewById(R.id.map_view)).getMap();
        await(() -> hasMarkerAt(map, 30.2, 120.2));
        // The message is the followers request sent for HT1, or null if none went out.
        assertTrue(screens.sent("/houseKeepIntf", "getFollowupHtEventById", "HT1"), hasMarkerAt(map, 30.2, 120.2));
    }

    @Test
    public void realtime_drawsTheProjectsSampleBoxes() throws Exception {
        LcMapRealtimeActivity activity = openSelected();
        await(() -> screens.sent("/houseKeepIntf", "qualityAreasInfo/list") != null);
        // Lets the answer to the sample-box request be handled before the camera moves.
        HomeScreens.settle();
        // Zoomed in over the samples, as a user pinches: from zoom 15 on each box is drawn.
        AMap map = ((BaseMapView) activity.findViewById(R.id.map_view)).getMap();
        await(() -> {
            // The camera moves again on every check, so each check follows a fresh camera stop,
            // including stops after the boxes have loaded.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.101, 120.101), 17));
            return LcMapAddEventActivityTest.shapes(map, Polygon.class) == 1 && LcMapAddEventActivityTest.shapes(map, Polyline.class) == 1;
        });
        assertEquals(1, LcMapAddEventActivityTest.shapes(map, Polygon.class));
        assertEquals(1, LcMapAddEventActivityTest.shapes(map, Polyline.class));
        assertFalse(ShadowToast.showedToast("未查询到样本框配置数据"));
    }

    /** Zoomed in over the position, as a user pinches: the names that the layer draws there. */
    private static String drawn(AMap map, List<Marker> layer, double lat, double lon) throws InterruptedException {
        await(() -> {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 18));
            return !layer.isEmpty();
        });
        return new ArrayList<>(layer).stream().map(m -> ((LcEmpList) m.getObject()).getRealName()).collect(Collectors.joining(","));
    }

    @Test
    public void realtime_sanitationLayersDrawEachTheirOwnWorkers() throws Exception {
        LcMapRealtimeActivity activity = openSelected();
        AMap map = ((BaseMapView) activity.findViewById(R.id.map_view)).getMap();
        // Each layer is looked at over its own worker's position, and each expects exactly one
        // name, so a worker drawn into the wrong layer fails the test.
        assertEquals("李四", drawn(map, activity.markersHwWorker, 30.104, 120.098));
        assertEquals("王五", drawn(map, activity.markersHwManager, 30.097, 120.104));
        assertEquals("赵六", drawn(map, activity.markersHwTeams, 30.1025, 120.1065));
    }

    @Test
    public void realtime_eventNoLongerOngoing_closesPage() throws Exception {
        // HT404 is an id the ongoing list no longer holds; the screen is expected to toast and
        // finish.
        LcMapRealtimeActivity activity = open("HT404");

        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowToast.showedToast("当前事件已被关闭"));
        // The server knows no followers of it: none is drawn.
        screens.awaitSent("/houseKeepIntf", "getFollowupHtEventById", "HT404");
        HomeScreens.settle();
        assertFalse(hasMarkerAt(((BaseMapView) activity.findViewById(R.id.map_view)).getMap(), 30.2, 120.2));
    }

    @Test
    public void eventPoints_listOngoingEventsWithTheSelectedOneMarked() throws Exception {
        LcMapRealtimeActivity activity = openSelected();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The event point list stays hidden until its toggle is tapped.
        assertEquals(View.GONE, list.getVisibility());

        HomeScreens.clickUp(activity.findViewById(R.id.lin_event_point));
        HomeScreens.idle();

        assertEquals(View.VISIBLE, list.getVisibility());
        // The marked row is 0, the event openSelected tapped in the menu's list.
        assertEquals(0, ((EventPointAdapter) list.getAdapter()).getPosition());
        assertTrue(HomeScreens.texts(HomeScreens.row(list, 0)).contains("HT-0001"));
    }

    @Test
    public void menu_closeEvent_sendsEventAndCloses() throws Exception {
        LcMapRealtimeActivity activity = openSelected();
        // The seed grants the close permission; the menu then offers renaming and closing.
        await(() -> screens.sent("/houseKeepIntf", "employ/permission") != null);
        HomeScreens.idle();

        HomeScreens.clickUp(activity.findViewById(R.id.icon_menu_pop));
        HomeScreens.idle();
        PopupWindow menu = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        View content = menu.getContentView();
        assertEquals(View.VISIBLE, content.findViewById(R.id.lin_update_name).getVisibility());
        assertEquals(View.VISIBLE, content.findViewById(R.id.lin_close_event).getVisibility());

        HomeScreens.clickUp(content.findViewById(R.id.tv_close_event));
        HomeScreens.idle();
        // The confirm button comes from the shared dialog layout in common_library, not from this
        // module's resources.
        HomeScreens.clickUp(ShadowDialog.getLatestDialog().findViewById(com.obravik.common_library.R.id.dialog_confirm));
        HomeScreens.idle();

        await(() -> screens.sent("/houseKeepIntf", "htEvent/close") != null);
        String sent = screens.sent("/houseKeepIntf", "htEvent/close");
        assertNotNull(screens.server.received().toString(), sent);
        // intfParam travels as a JSON string inside the request's JSON.
        assertTrue(sent, sent.contains("\\\"eventId\\\":\\\"HT1\\\""));
        await(() -> ShadowToast.showedToast("关闭成功"));
        assertTrue(ShadowToast.showedToast("关闭成功"));
    }

    @Test
    public void menu_navigation_opensNavigationToTheEvent() throws Exception {
        shadowOf(screens.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LcMapRealtimeActivity activity = openSelected();
        // The main follower (another employee) is known once the followers are drawn.
        AMap map = ((BaseMapView) activity.findViewById(R.id.map_view)).getMap();
        await(() -> hasMarkerAt(map, 30.2, 120.2));

        HomeScreens.clickUp(activity.findViewById(R.id.icon_menu_pop));
        HomeScreens.idle();
        HomeScreens.clickUp(shadowOf(screens.app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_navigation));
        // A one-element array, so the lambda can hand the started intent back out to the test.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(screens.app).getNextStartedActivity()) != null);
        // If nothing started, the message is the latest toast, which tells why the screen refused.
        assertNotNull(ShadowToast.getTextOfLatestToast(), next[0]);
        assertEquals(LcMapNavigationActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("HT1", next[0].getStringExtra("eventId"));
    }
}
