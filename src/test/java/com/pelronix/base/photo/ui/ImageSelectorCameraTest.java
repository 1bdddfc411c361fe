/*
 * Exercises the album's camera cell with the camera and storage permissions granted and an empty
 * gallery. setUp registers a system-flagged camera activity for ACTION_IMAGE_CAPTURE and opens the
 * album through createIntent and the HomeScreens fixture. The first test taps row 0, acts as the
 * camera by writing bytes to the EXTRA_OUTPUT URI through the content resolver, and then delivers
 * RESULT_OK. It checks that the album finishes with a path to a file holding those bytes. The
 * second test removes the camera and checks the failure toast, that nothing is started and that
 * the album stays open.
 */
package com.pelronix.base.photo.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.obravik.home_module.ui.HomeScreens;
import com.pelronix.base.photo.DeviceGallery;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

/**
 * Taking a photo from the album screen's camera cell: the system camera is started with the
 * media entry to write to, and when it comes back the screen returns the photo's path.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectorCameraTest {

    private HomeScreens screens;
    private ImageSelectorActivity screen;
    private ResolveInfo camera;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        // The camera permission and the storage and media permissions, old and new, are granted so
        // that no permission prompt interrupts the tap.
        shadowOf(screens.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // The device's own camera app, a system app as the code asks.
        camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        // FLAG_SYSTEM marks the entry as a system app; the test then expects the started intent to
        // name this package.
        camera.activityInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        // Registering it for the plain capture action lets the package manager resolve the album's
        // capture intent to it.
        shadowOf(screens.app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // A gallery with no pictures yet.
        DeviceGallery.holds();
        Activity caller = Robolectric.setupActivity(Activity.class);
        // createIntent is used rather than start, so the fixture opens the album directly instead
        // of recovering it from the caller's started activities.
        screen = screens.open(ImageSelectorActivity.class, ImageSelectorActivity.createIntent(caller, 1, 2, true));
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void cameraCellTakesAPhotoAndReturnsItsPath() throws Exception {
        HomeScreens.clickUp(HomeScreens.row(screen.getBinding().recyclerView, 0));
        HomeScreens.idle();
        // The capture intent must name the registered package and carry EXTRA_OUTPUT, the URI the
        // photo is to be written to.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        assertEquals("com.android.camera", started.getComponent().getPackageName());
        Uri output = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // The camera writes the photo into the media entry it was handed.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        // Writes the bytes where the camera would, through the resolver, so the album later finds
        // them in the file behind the entry.
        try (OutputStream out = screens.app.getContentResolver().openOutputStream(output)) {
            out.write(jpeg);
        }
        // The camera returns no data intent, so the album must rely on the output entry alone.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, null);
        HomeScreens.idle();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<String> paths = shadow.getResultIntent().getStringArrayListExtra("outputList");
        assertEquals(1, paths.size());
        // The returned file holds exactly the written bytes, which ties the returned path to the
        // output entry.
        assertArrayEquals(jpeg, Files.readAllBytes(new File(paths.get(0)).toPath()));
    }

    @Test
    public void withoutACameraAppTheScreenSaysSoAndStays() throws Exception {
        // Removing the resolve info leaves no app for the capture action.
        shadowOf(screens.app.getPackageManager()).removeResolveInfosForIntent(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera.activityInfo.packageName);
        HomeScreens.clickUp(HomeScreens.row(screen.getBinding().recyclerView, 0));
        HomeScreens.idle();
        // The tap must show this toast, start nothing and keep the album open.
        assertEquals("启动系统相机失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertFalse(screen.isFinishing());
    }
}
