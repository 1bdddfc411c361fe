package com.obravik.location_module.ui.footprint.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.footprint.service.AddLineService;
import com.obravik.location_module.ui.footprint.view.AddPointActivity;
import com.obravik.location_module.ui.footprint.view.NewFootPrintActivity;
import com.obravik.location_module.ui.footprint.view.NewFootPrintActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** Footprint recording: a new route is saved, the device's positions while walking are counted and uploaded, and the route is finished. */
@RunWith(RobolectricTestRunner.class)
public class AddLineMapDialogTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        Storage.getInstance().setProjectId("P0001");
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    /** The device stands at the latitude for the map's two-second fix interval (a second of it on the wall clock, which the map's marker timer runs on). */
    private void walkTo(double lat) throws InterruptedException {
        screens.at(lat, 120.0, "示例路1号");
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeScreens.settle();
    }

    @Test
    public void recording_savesRouteThenUploadsAcceptedFixes() throws Exception {
        screens.at(30.0, 120.0, "示例路1号");
        NewFootPrintActivity activity = NewFootPrintActivityTest.openFromMenu(screens);
        assertNotNull(screens.awaitSent("/querySurveyMapUnFinish"));
        HomeScreens.clickUp(activity.findViewById(R.id.addLineLinearLayout));
        HomeScreens.idle();
        Field field = NewFootPrintActivity.class.getDeclaredField("addLineMapDialog");
        field.setAccessible(true);
        AddLineMapDialog dialog = (AddLineMapDialog) field.get(activity);
        assertTrue(dialog.isShowing());

        HomeScreens.clickUp(dialog.findViewById(R.id.startTextView));
        HomeScreens.idle();
        String save = screens.awaitSent("/saveSurveyMapDraw");
        assertNotNull(screens.server.received().toString(), save);
        assertTrue(save, save.contains("\"drawType\":\"2\"") && save.contains("\"regionProjectId\":\"P0001\""));
        TextView pause = dialog.findViewById(R.id.pauseTextView);
        HomeScreens.waitFor(() -> "暂停".contentEquals(pause.getText()));
        assertEquals("暂停", pause.getText().toString());
        // The recording service starts.
        assertTrue(HomeScreens.waitFor(() -> {
            for (Intent service; (service = shadowOf(activity.getApplication()).getNextStartedService()) != null; ) {
                if (AddLineService.class.getName().equals(service.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        }));

        // The user walks: the first position after the start anchors the route, a 22 km jump is
        // dropped, and four 11 m steps are kept; with five points queued they go up.
        walkTo(30.0);
        walkTo(30.2);
        for (int i = 1; i <= 4; i++) {
            walkTo(30.0 + i / 10000.0);
        }
        String update = screens.awaitSent("/updateSurveyMapDraw");
        assertNotNull(screens.server.received().toString(), update);
        assertTrue(update, update.contains("D9") && update.contains("30.0004") && !update.contains("30.2"));
        double mileage = Double.parseDouble(((TextView) dialog.findViewById(R.id.roadTextView)).getText().toString());
        assertTrue(String.valueOf(mileage), mileage > 40 && mileage < 50);

        // Finishing offers to save: the route goes on to the point form, and recording pauses.
        HomeScreens.clickUp(dialog.findViewById(R.id.finishLinearLayout));
        HomeScreens.idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        HomeScreens.clickUp(HomeScreens.row(chooser.findViewById(com.obravik.common_library.R.id.recyclerView), 0));
        HomeScreens.idle();
        Intent form = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(AddPointActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(1, form.getIntExtra("submitType", 0));
        assertEquals("继续", pause.getText().toString());
    }
}
