/*
 * Tests LcMapNavigationActivity by opening it with eventId "HT1", then checking what the stub
 * server received and what the map and window show. Every test here calls open(), which builds the
 * activity, runs it to the resumed state and keeps its controller, so tearDown always has a
 * controller to wind down. Markers are read by reflection and matched by position within 1e-6
 * degrees, since the coordinates are doubles. The last test first rewrites the stored login from
 * the seed file, so the screen sees the user as the event's main follower.
 */
package com.obravik.lc_library.ui.map.view.realtime;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.BaseMapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Navigation to an lc event: its followers on the map, and no navigation to oneself. */
@RunWith(RobolectricTestRunner.class)
public class LcMapNavigationActivityTest {

    private HomeScreens screens;
    /**
     * Set by open(); tearDown pauses, stops and destroys the activity through it.
     */
    private ActivityController<LcMapNavigationActivity> controller;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        // Ends the screen's once-a-second poller, which would otherwise outlive the test.
        controller.pause().stop().destroy();
        screens.stop();
    }

    /**
     * Reads the map's markers through AMap's declared getMarkers method, with access checks
     * lifted; a reflective failure becomes an AssertionError, so the test fails rather than
     * erroring.
     */
    @SuppressWarnings("unchecked")
    private static List<Marker> markers(AMap map) {
        try {
            Method getMarkers = AMap.class.getDeclaredMethod("getMarkers");
            getMarkers.setAccessible(true);
            // Copies the list, so each stream in a check runs over a snapshot of the markers at
            // that moment.
            return new ArrayList<>((List<Marker>) getMarkers.invoke(map));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private LcMapNavigationActivity open() {
        Intent intent = screens.route("/longcheng/LcMapNavigationActivity").putExtra("eventId", "HT1");
        // setup() takes the activity through create, start, resume and visible before the main
        // looper is idled.
        controller = Robolectric.buildActivity(LcMapNavigationActivity.class, intent).setup();
        HomeScreens.idle();
        return controller.get();
    }

    @Test
    public void navigation_showsEventFollowers() throws Exception {
        LcMapNavigationActivity activity = open();

        // awaitSent gives the request's text or null; on null, the message lists every request the
        // server got.
        String sent = screens.awaitSent("/houseKeepIntf", "getFollowupHtEventById");
        assertNotNull(screens.server.received().toString(), sent);
        assertTrue(sent, sent.contains("HT1"));

        AMap map = ((BaseMapView) activity.findViewById(com.obravik.lc_library.R.id.map_view)).getMap();
        HomeScreens.waitFor(() -> markers(map).stream().anyMatch(m ->
                Math.abs(m.getPosition().latitude - 30.2) < 1e-6 && Math.abs(m.getPosition().longitude - 120.2) < 1e-6));
        assertTrue(String.valueOf(markers(map).size()), markers(map).stream().anyMatch(m ->
                Math.abs(m.getPosition().latitude - 30.2) < 1e-6 && Math.abs(m.getPosition().longitude - 120.2) < 1e-6));
    }

    /** 刷新 below the map asks for the followers again, and 返回 closes the page: both lie in the window. */
    @Test
    public void navigation_refreshAndReturnAreTapped() throws Exception {
        LcMapNavigationActivity activity = open();
        assertNotNull(screens.awaitSent("/houseKeepIntf", "getFollowupHtEventById"));
        // The count of requests so far, so that skip(asked) below looks only at requests sent
        // after the refresh tap.
        int asked = screens.server.received().size();
        HomeScreens.clickUp(activity.findViewById(com.obravik.lc_library.R.id.tv_refresh));
        assertTrue(HomeScreens.waitFor(() -> screens.server.received().stream().skip(asked).anyMatch(r -> r.contains("getFollowupHtEventById"))));
        HomeScreens.clickUp(activity.findViewById(com.obravik.lc_library.R.id.lin_return));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void navigation_userIsMainFollower_closes() throws Exception {
        // The seed event's main follower is E0002: log in as that employee.
        String seed = new String(Files.readAllBytes(new File("stubs/backend/seed.json").toPath()), StandardCharsets.UTF_8);
        JsonObject login = JsonParser.parseString(seed).getAsJsonObject()
                .getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("login");
        // Only the employerId of the first seed user is changed; the rest of that login stays as
        // the seed has it.
        login.addProperty("employerId", "E0002");
        // Stored before open(), so the screen reads this login once it starts.
        Storage.getInstance().setLoginInfo(login.toString());

        LcMapNavigationActivity activity = open();

        HomeScreens.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The toast is posted to the main looper when the answer is handled on another thread.
        HomeScreens.waitFor(() -> ShadowToast.showedToast("当前跟进人是自己，无需进行导航！"));
        assertTrue(ShadowToast.showedToast("当前跟进人是自己，无需进行导航！"));
    }
}
