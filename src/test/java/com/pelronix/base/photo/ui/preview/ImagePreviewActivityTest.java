package com.pelronix.base.photo.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obravik.home_module.ui.HomeScreens;
import com.pelronix.base.photo.bean.LocalImg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import data.PreviewDataHolder;

/** The album's preview: pages through the images, toggles the shown one, and hands the selection back. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void uncheckingAnImageChosenBeforeDropsItFromTheSelection() throws Exception {
        LocalImg a = new LocalImg("/dcim/a.jpg", "相册", 1L);
        LocalImg b = new LocalImg("/dcim/b.jpg", "相册", 2L);
        LocalImg c = new LocalImg("/dcim/c.jpg", "相册", 3L);
        PreviewDataHolder.getInstance().setImages(Arrays.asList(a, b, c));
        // After a first preview the album holds the selection as it came back through the result
        // intent: equal paths, other objects.
        PreviewDataHolder.getInstance().setSelectedImages(Arrays.asList(
                new LocalImg(b.getPath(), "相册", 2L), new LocalImg(c.getPath(), "相册", 3L)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra("position", 1).putExtra("maxPics", 9);
        ImagePreviewActivity screen = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        HomeScreens.waitFor(() -> "2/3".contentEquals(screen.getBinding().positionText.getText())
                && screen.getBinding().checkIcon.isSelected());
        assertEquals("2/3", screen.getBinding().positionText.getText().toString());
        assertTrue(screen.getBinding().checkIcon.isSelected());

        screen.getBinding().checkContainer.performClick();
        HomeScreens.waitFor(() -> !screen.getBinding().checkIcon.isSelected());
        assertFalse(screen.getBinding().checkIcon.isSelected());

        screen.getBinding().doneText.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<LocalImg> output = (List<LocalImg>) shadowOf(screen).getResultIntent().getSerializableExtra("outputList");
        assertEquals(1, output.size());
        assertEquals(c.getPath(), output.get(0).getPath());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("finish", false));
    }
}
