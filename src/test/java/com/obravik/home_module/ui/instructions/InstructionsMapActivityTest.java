/*
 * Drives the instructions map screen the way the web page's call does. Each test routes to the
 * screen through ARouter with JSON strings for grids, posts and scenes, takes the intent that
 * routing started and lets HomeScreens open the activity from it. Taps go to the scene selector
 * row and, through tapMap, to the map at a place's projected screen point. Results are read from
 * the latest dialog, the latest toast and whether the content panel is shown. A fresh HomeScreens
 * is made before each test and stopped after it.
 */
package com.obravik.home_module.ui.instructions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.instructions.dialog.InstructionsSelectDialog;
import com.obravik.home_module.ui.instructions.view.InstructionsMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Instructions map: the scenes that the web page hands over open the scene filter; without scenes
 * the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class InstructionsMapActivityTest {

    /**
     * Shared fixture, rebuilt in setUp and stopped in tearDown so that no screen carries into the
     * next test.
     */
    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens();
    }

    @After
    public void tearDown() {
        home.stop();
    }

    /**
     * Opens the screen with empty grid and post arrays, so that only the scene list varies.
     * Passing "" here, rather than "[]", is the case the first test expects to be reported as
     * having no scenes.
     */
    private InstructionsMapActivity open(String sceneList) {
        return open("[]", "[]", sceneList);
    }

    /**
     * navigation(home.app) only asks the Robolectric application to start the screen. The intent
     * holding exactly the extras set here is then read back instead of an activity being launched
     * for real.
     */
    private InstructionsMapActivity open(String grids, String posts, String sceneList) {
        // As the web page's "instructionsMap" call builds it.
        ARouter.getInstance().build("/home/InstructionsMapActivity")
                .withString("workerGridInfoList", grids)
                .withString("postList", posts)
                .withString("sceneList", sceneList)
                .withString("postId", "")
                .navigation(home.app);
        // getNextStartedActivity also removes the intent from the shadow's queue, so each call to
        // open sees only its own start request.
        Intent intent = shadowOf(home.app).getNextStartedActivity();
        return home.open(InstructionsMapActivity.class, intent);
    }

    @Test
    public void scenesOpenTheFilterAndNoScenesAreReported() throws Exception {
        // One scene with a single post id is enough to give the filter dialog something to list.
        InstructionsMapActivity withScenes = open("[{\"id\":\"S1\",\"postIds\":\"P1\",\"postName\":\"东街保洁岗\",\"workTypeName\":\"清扫\"}]");
        HomeScreens.clickUp(withScenes.findViewById(R.id.select_lin));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InstructionsSelectDialog);
        assertTrue(dialog.isShowing());

        // A second screen opened in the same test with an empty scene string. Here the filter must
        // not open, and the screen's toast reports the empty data instead.
        InstructionsMapActivity without = open("");
        HomeScreens.clickUp(without.findViewById(R.id.select_lin));
        assertEquals("场景数据为空！", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the map where the place (lat, lon) is drawn. */
    private static void tapMap(InstructionsMapActivity activity, double lat, double lon) {
        // The place is projected to pixels inside the map view. Those pixels are shifted by the
        // view's position in its window, and a down and then an up 50 ms later go to the root
        // view. The touch therefore travels the normal dispatch path that a finger tap takes.
        TextureMapView mapView = activity.findViewById(R.id.map_view);
        Point at = mapView.getMap().getProjection().toScreenLocation(new LatLng(lat, lon));
        int[] origin = new int[2];
        // toScreenLocation is relative to the map view, but the root view expects window
        // coordinates. For example, a point at (100, 200) in a map placed at (0, 150) is sent at
        // (100, 350).
        mapView.getLocationInWindow(origin);
        View window = mapView.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, origin[0] + at.x, origin[1] + at.y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, origin[0] + at.x, origin[1] + at.y, 0));
        // Called after the up event, so the caller checks the screen only after the tap has been
        // handled.
        HomeScreens.idle();
    }

    /** A tap on a grid opens its post; once the scene filter hides that grid, a tap there opens nothing. */
    @Test
    public void aGridHiddenByTheSceneFilterTakesNoTap() throws Exception {
        // One grid at gridRange (121.47, 31.23), radius 500, tied to post 7. There are two scenes,
        // and only the first holds post 7. gridRange is itself JSON text, so its quotes are
        // escaped twice.
        InstructionsMapActivity map = open(
                "[{\"gridType\":2,\"gridRange\":\"[\\\"121.47\\\",\\\"31.23\\\"]\",\"gridRadius\":\"500\","
                        + "\"colour\":\"#3388FF\",\"postId\":\"7\",\"gridName\":\"东街网格\"}]",
                "[{\"id\":\"7\",\"postName\":\"东街保洁岗\"}]",
                "[{\"id\":\"S1\",\"postIdList\":[\"7\"],\"postName\":\"东街保洁岗\",\"workTypeName\":\"清扫\"},"
                        + "{\"id\":\"S2\",\"postIdList\":[\"8\"],\"postName\":\"西街保洁岗\",\"workTypeName\":\"清扫\"}]");
        View panel = map.findViewById(R.id.contentLayout);
        // The grid is tapped while it is still visible. This proves a tap there reaches it, so the
        // last assertion can fail only because of the filter.
        tapMap(map, 31.23, 121.47);
        assertTrue(panel.isShown());

        HomeScreens.clickUp(map.findViewById(R.id.select_lin));
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView scenes = HomeScreens.laidOut(filter.findViewById(R.id.recyclerView));
        // Both scenes start picked; unpicking the first leaves only post 8, so the grid of post 7 is hidden.
        HomeScreens.clickUp(HomeScreens.row(scenes, 0));
        // Closing the dialog applies the changed selection, and the open post panel is expected to
        // disappear along with the grid.
        HomeScreens.clickUp(filter.findViewById(R.id.dialog_close));
        assertFalse(panel.isShown());
        tapMap(map, 31.23, 121.47);
        assertFalse(panel.isShown());
    }
}
