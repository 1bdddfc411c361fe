/*
 * Opens the album the way a caller does, with a maximum of two, over three files named a.png,
 * b.png and c.png. It then checks the grid layout, the cap on checked pictures and the result
 * handed back. Each file's content is its own name, so a returned path can be verified by reading
 * the file back. A HomeScreens fixture is created before each test and stopped after it.
 */
package com.pelronix.base.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.obravik.home_module.ui.HomeScreens;
import com.pelronix.base.R;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Picking pictures in the album, opened as its callers open it: the gallery shows as a grid, no
 * more than the caller's maximum can be checked, and 完成 hands the checked pictures back.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageListAdapterTest {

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

    private File picture(String name) throws Exception {
        File file = folder.newFile(name + ".png");
        // The file's bytes are its name, for example "a" for a.png, which is read back at the end.
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    @Test
    public void galleryShowsAsAGridAndNoMoreThanTheMaximumIsHandedBack() throws Exception {
        DeviceGallery.holds(picture("a"), picture("b"), picture("c"));
        // As the event map's photo row asks for the two pictures it still has room for.
        Activity caller = Robolectric.setupActivity(Activity.class);
        // The 2 is the number of pictures that may be checked, as the toast and the done label
        // below show.
        ImageSelectorActivity.start(caller, 2, 1, false, true, true);
        ImageSelectorActivity album = DeviceGallery.album(caller);
        // The grid has four columns and one cell per gallery file, with no extra cell counted.
        assertEquals(4, ((GridLayoutManager) album.getBinding().recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(3, album.getImageListAdapter().getItemCount());

        // Checks all three cells in order; the third tap would exceed the maximum of two.
        for (int position = 0; position < 3; position++) {
            HomeScreens.clickUp(DeviceGallery.cell(album, position).findViewById(R.id.checkImageView));
        }
        // The refused third check produces this toast, and the label then counts 2 of 2.
        assertEquals("最多只能选择2张图片", HomeScreens.toast());
        TextView done = album.findViewById(R.id.doneTextView);
        assertEquals("完成(2/2)", done.getText().toString());
        HomeScreens.clickUp(done);
        HomeScreens.waitFor(album::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        // The picked paths come back in the result intent under the "outputList" extra.
        List<String> paths = shadowOf(album).getResultIntent().getStringArrayListExtra("outputList");
        assertEquals(2, paths.size());
        // The paths come back in gallery order, a then b, and the first file still holds "a".
        assertTrue(paths.toString(), paths.get(0).endsWith("a.png") && paths.get(1).endsWith("b.png"));
        assertEquals("a", new String(Files.readAllBytes(new File(paths.get(0)).toPath())));
    }
}
