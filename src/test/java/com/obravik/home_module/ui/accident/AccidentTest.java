package com.obravik.home_module.ui.accident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

/** Accidents from the home menu: the list of the seed's accidents, and a report for a picked vehicle. */
@RunWith(RobolectricTestRunner.class)
public class AccidentTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // Without a camera app that resolves ACTION_IMAGE_CAPTURE, the photo cells in snap would
        // have no capture intent to answer.
        fixture.withCameraApp();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void listShowsTheSeedAccidentsWithTheirDrivers() throws Exception {
        Activity activity = fixture.menu("APPCGJ0122000");
        assertNotNull(fixture.awaitSent(URLs.ACCIDENT_LIST, "\"current\":1"));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The wait's result is not checked here; if it runs out, the assertEquals below reports
        // the actual count.
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        String row = HomeScreens.texts(HomeScreens.row(list, 0));
        // The failure message is the row's texts joined by '|', so a mismatch shows everything the
        // row held.
        assertTrue(row, row.contains("事故提醒　追尾") && row.contains("N1(沪B0001)") && row.contains("李四"));
    }

    /** Opens the picker behind the row and takes its first entry. */
    private static void pickFirst(Activity activity, int row) throws Exception {
        HomeScreens.clickUp(activity.findViewById(row));
        // dialogWith takes the latest showing dialog that holds rv_list, which passes over a
        // loading dialog shown after the picker.
        Dialog dialog = HomeScreens.dialogWith(R.id.rv_list);
        RecyclerView entries = dialog.findViewById(R.id.rv_list);
        HomeScreens.waitFor(() -> entries.getAdapter().getItemCount() > 0);
        HomeScreens.clickUp(HomeScreens.row(entries, 0));
        // Clearing the shown-dialog record means the next pickFirst's dialogWith looks only at
        // dialogs shown after this point.
        ShadowDialog.reset();
    }

    /** Taps the photo cell; the camera writes its picture, which is uploaded into the cell. */
    private void snap(Activity activity, int cell) throws Exception {
        RecyclerView grid = activity.findViewById(cell);
        HomeScreens.clickIn(HomeScreens.row(grid, 0), R.id.fiv);
        Intent shot;
        // Other intents that the screen started for a result are passed over until the
        // image-capture one comes up.
        do {
            shot = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.getAction()));
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = fixture.app.getContentResolver().openOutputStream(output)) {
            // These bytes are a JPEG start-of-image and end-of-image marker, so the output file
            // holds a minimal picture instead of nothing.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The size is taken before the result is delivered, so the index uploads names the first
        // request it causes, which the wait below expects to be the upload.
        int uploads = fixture.server.received().size();
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);
        HomeScreens.waitFor(() -> fixture.server.received().size() > uploads && grid.getAdapter().getItemCount() == 1
                && fixture.server.received().get(uploads).contains("uploadFile"));
        // This lets the upload's answer be handled before the next cell is tapped.
        HomeScreens.settle();
    }

    @Test
    public void reportSendsThePickedVehicleDriverAndReason() throws Exception {
        Activity activity = fixture.menu("APPCGJ0125000");
        pickFirst(activity, R.id.lin_plate);
        assertEquals("N1(沪B0001)", ((TextView) activity.findViewById(R.id.tv_plate)).getText().toString());
        pickFirst(activity, R.id.lin_driver);
        pickFirst(activity, R.id.lin_accident_reason);
        snap(activity, R.id.rv_photo1);
        snap(activity, R.id.rv_photo2);
        snap(activity, R.id.rv_photo3);
        // Submit is tapped again, as a user would, until the photos' uploads have come back.
        fixture.tapUntilSent(activity.findViewById(R.id.tv_submit), URLs.ACCIDENT_SUBMIT);
        String report = fixture.sent(URLs.ACCIDENT_SUBMIT);
        assertNotNull(report);
        // The ids are those of each picker's first entry in the seed, and "upload/" comes from the
        // uploaded photos' paths.
        assertTrue(report, report.contains("\"vehId\":\"VB1\"") && report.contains("\"empId\":\"E0002\"")
                && report.contains("\"accidentReasonType\":\"1\"") && report.contains("upload/"));
    }

    @Test
    public void reportWithoutVehicleGetsTheScreensMessage() throws Exception {
        Activity activity = fixture.open("/home/accidentActivity");
        HomeScreens.clickUp(activity.findViewById(R.id.tv_submit));
        HomeScreens.waitFor(() -> "请选择车辆!".equals(HomeScreens.toast()));
        assertEquals("请选择车辆!", HomeScreens.toast());
        // A null here shows the screen stopped at its own check before sending any report.
        assertNull(fixture.sent(URLs.ACCIDENT_SUBMIT));
    }
}
