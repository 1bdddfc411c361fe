/*
 * Opens the album with a maximum of nine over three one-byte files, checks cells 1 and 2, then
 * taps cell 1's picture to start the preview. The preview is built from the intent the album
 * started. Its result is handed back to the album with receiveResult, because Robolectric does not
 * deliver one activity's result to another on its own. The test checks that the preview starts at
 * the tapped picture, that unchecking it there is reported back, and that the album then finishes
 * with only the other checked picture.
 */
package com.pelronix.base.photo.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.obravik.home_module.ui.HomeScreens;
import com.pelronix.base.R;
import com.pelronix.base.photo.DeviceGallery;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The album's preview, opened by tapping a picture in the album: it pages through the album from
 * that picture, unchecks the shown one, and its 完成 ends the album with what stays checked.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void uncheckingTheShownPictureLeavesTheOtherCheckedOneToTheAlbum() throws Exception {
        File[] pictures = new File[3];
        for (int i = 0; i < 3; i++) {
            pictures[i] = folder.newFile("p" + i + ".png");
            // Each file holds its index as a single byte, which keeps the three files distinct.
            Files.write(pictures[i].toPath(), new byte[]{(byte) i});
        }
        DeviceGallery.holds(pictures);
        Activity caller = Robolectric.setupActivity(Activity.class);
        ImageSelectorActivity.start(caller, 9, 1, false, true, true);
        ImageSelectorActivity album = DeviceGallery.album(caller);
        // p1 and p2 are checked, and p0 stays unchecked.
        HomeScreens.clickUp(DeviceGallery.cell(album, 1).findViewById(R.id.checkImageView));
        HomeScreens.clickUp(DeviceGallery.cell(album, 2).findViewById(R.id.checkImageView));

        // Tapping the picture rather than its check mark opens the preview for a result.
        HomeScreens.clickUp(DeviceGallery.cell(album, 1).findViewById(R.id.pictureImageView));
        ShadowActivity.IntentForResult shown = shadowOf(album).getNextStartedActivityForResult();
        ImagePreviewActivity screen = Robolectric.buildActivity(ImagePreviewActivity.class, shown.intent).setup().visible().get();
        // The position text is 1-based, so adapter position 1 shows as 2/3. The wait also needs
        // the shown picture's check state to load as selected.
        HomeScreens.waitFor(() -> "2/3".contentEquals(screen.getBinding().positionText.getText())
                && screen.getBinding().checkIcon.isSelected());
        assertEquals("2/3", screen.getBinding().positionText.getText().toString());
        assertTrue(screen.getBinding().checkIcon.isSelected());

        // Unchecks p1 from within the preview.
        HomeScreens.clickUp(screen.getBinding().checkContainer);
        HomeScreens.waitFor(() -> !screen.getBinding().checkIcon.isSelected());
        assertFalse(screen.getBinding().checkIcon.isSelected());
        HomeScreens.clickUp(screen.getBinding().doneText);
        // The done button sets RESULT_OK on the preview, and its result intent is what the album
        // receives next.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        shadowOf(album).receiveResult(shown.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        HomeScreens.waitFor(album::isFinishing);
        List<String> paths = shadowOf(album).getResultIntent().getStringArrayListExtra("outputList");
        assertEquals(1, paths.size());
        // Only p2 is still checked, so the album's result has one path, ending in p2.png.
        assertTrue(paths.get(0), paths.get(0).endsWith("p2.png"));
    }
}
