package com.obravik.home_module.ui.enclosure.view;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.NoSuchElementException;
import java.util.regex.Pattern;

/**
 * Fences on the map: a fence needs a project first; after picking the project its fences are
 * loaded, three taps on the map draw a polygon and saving sends it with its name; a stored circle
 * opened by its marker is saved, after edit, as that circle.
 */
@RunWith(RobolectricTestRunner.class)
public class EnclosureManageActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        // The role that log-in saves for role code 10000, the one allowed to draw fences.
        Storage.getInstance().setRole("0");
        // The privacy terms agreed at the app's first start hand AMap their answers (CustomStart);
        // without them the map's helper sets no marker listener.
        MapsInitializer.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true);
        MapsInitializer.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
        // AMap's combined SDK passes the privacy answers given at the agreement on to its search
        // part; the map stand-in keeps them to itself, so they are given here.
        ServiceSettings.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true);
        ServiceSettings.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void aPolygonDrawnOnTheMapIsSavedForTheChosenProject() throws Exception {
        EnclosureManageActivity activity = screens.open(EnclosureManageActivity.class);
        View map = activity.findViewById(R.id.map_view);
        tap(map, 60, 60);
        assertEquals(activity.getString(R.string.enclosure_gropbean), ShadowToast.getTextOfLatestToast());
        chooseProject(activity);
        String fences = screens.awaitSent("getFenceList");
        assertTrue(fences, fences.contains("\"projectId\":\"P0001\"") && fences.contains("\"fenceType\":\"1\""));
        // The fence list is answered after the app's half-second delay; it clears any drawing.
        Thread.sleep(700);
        waitFor(() -> true);

        tap(map, 60, 60);
        tap(map, 260, 80);
        tap(map, 160, 320);
        ((EditText) activity.findViewById(R.id.edt_em_name)).setText("东门围栏");
        HomeScreens.clickUp(activity.findViewById(R.id.text_btn1));
        String sent = screens.awaitSent("addFence");
        assertTrue(sent, sent.contains("\"regionName\":\"东门围栏\"") && sent.contains("\"projectId\":\"P0001\"")
                && sent.contains("\"regionType\":1") && sent.split(Pattern.quote("\\\"lat\\\""), -1).length == 4);
    }

    @Test
    public void anEditedStoredCircleIsSavedWithItsOwnShapeAndCentre() throws Exception {
        EnclosureManageActivity activity = screens.open(EnclosureManageActivity.class);
        chooseProject(activity);
        View map = activity.findViewById(R.id.map_view);
        AMap aMap = ((MapView) map).getMap();
        // The locate button brings the project into view; the seed's circle fence is marked at its
        // centre once the list is answered.
        Thread.sleep(550);
        HomeScreens.clickUp(activity.findViewById(R.id.img_loaction));
        assertTrue(waitFor(() -> {
            try {
                HomeScreens.tapMarker(map, aMap, 30.01, 120.01);
            } catch (NoSuchElementException | InterruptedException notYet) {
                return false;
            }
            return "东街收运点围栏".equals(((EditText) activity.findViewById(R.id.edt_em_name)).getText().toString());
        }));
        TextView button = activity.findViewById(R.id.text_btn1);
        Thread.sleep(550);
        HomeScreens.clickUp(button);
        assertEquals(activity.getString(R.string.enclosure_save), button.getText().toString());
        Thread.sleep(550);
        HomeScreens.clickUp(button);
        String sent = screens.awaitSent("updateFence");
        assertTrue(sent, sent.contains("\"id\":\"FN1\"") && sent.contains("\"regionType\":0")
                && sent.contains("\\\"lat\\\":\\\"30.01\\\"") && sent.contains("\\\"lon\\\":\\\"120.01\\\""));
    }

    private void chooseProject(EnclosureManageActivity activity) throws InterruptedException {
        HomeScreens.clickUp(activity.findViewById(R.id.lin_search));
        screens.awaitSent("getUserProjectAndGroup");
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow() != null));
        ListPopupWindow projects = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        projects.performItemClick(0);
        assertEquals("示例城区环卫项目", ((TextView) activity.findViewById(R.id.tv_search)).getText().toString());
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
