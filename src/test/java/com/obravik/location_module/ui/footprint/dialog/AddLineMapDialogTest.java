package com.obravik.location_module.ui.footprint.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationQualityReport;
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

/** Footprint recording: a new route is saved, the location fixes are counted and uploaded, and the route is finished. */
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

    /** A fix as the location SDK reports it: good accuracy, fully trusted. */
    private static AMapLocation fix(double lat, double lon) {
        AMapLocation location = new AMapLocation("gps");
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(10f);
        location.setTrustedLevel(AMapLocation.TRUSTED_LEVEL_HIGH);
        location.setLocationQualityReport(new AMapLocationQualityReport());
        return location;
    }

    @Test
    public void recording_savesRouteThenUploadsAcceptedFixes() throws Exception {
        NewFootPrintActivity activity = NewFootPrintActivityTest.openFromMenu(screens);
        assertNotNull(screens.awaitSent("/querySurveyMapUnFinish"));
        activity.findViewById(R.id.addLineLinearLayout).performClick();
        HomeScreens.idle();
        Field field = NewFootPrintActivity.class.getDeclaredField("addLineMapDialog");
        field.setAccessible(true);
        AddLineMapDialog dialog = (AddLineMapDialog) field.get(activity);
        assertTrue(dialog.isShowing());

        Thread.sleep(550);
        dialog.findViewById(R.id.startTextView).performClick();
        HomeScreens.idle();
        String save = screens.awaitSent("/saveSurveyMapDraw");
        assertNotNull(screens.server.received().toString(), save);
        assertTrue(save, save.contains("\"drawType\":\"2\"") && save.contains("\"regionProjectId\":\"P0001\""));
        TextView pause = dialog.findViewById(R.id.pauseTextView);
        HomeScreens.waitFor(() -> "暂停".contentEquals(pause.getText()));
        assertEquals("暂停", pause.getText().toString());
        // The recording service starts (after the location SDK's own service).
        Intent service;
        do {
            service = shadowOf(activity.getApplication()).getNextStartedService();
        } while (service != null && !AddLineService.class.getName().equals(service.getComponent().getClassName()));
        assertNotNull(service);

        // The first fix anchors the route; a 22 km jump is dropped; four 11 m steps are kept, and
        // with five points queued they go up.
        dialog.gaodeLocationSuccessful(fix(30.0, 120.0));
        dialog.gaodeLocationSuccessful(fix(30.2, 120.0));
        for (int i = 1; i <= 4; i++) {
            dialog.gaodeLocationSuccessful(fix(30.0 + i / 10000.0, 120.0));
        }
        String update = screens.awaitSent("/updateSurveyMapDraw");
        assertNotNull(screens.server.received().toString(), update);
        assertTrue(update, update.contains("D9") && update.contains("30.0004") && !update.contains("30.2"));
        double mileage = Double.parseDouble(((TextView) dialog.findViewById(R.id.roadTextView)).getText().toString());
        assertTrue(String.valueOf(mileage), mileage > 40 && mileage < 50);

        // Finishing offers to save: the route goes on to the point form, and recording pauses.
        Thread.sleep(550);
        dialog.findViewById(R.id.finishLinearLayout).performClick();
        HomeScreens.idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        Thread.sleep(550);
        HomeScreens.row(chooser.findViewById(com.obravik.common_library.R.id.recyclerView), 0).performClick();
        HomeScreens.idle();
        Intent form = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(AddPointActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(1, form.getIntExtra("submitType", 0));
        assertEquals("继续", pause.getText().toString());
    }
}
