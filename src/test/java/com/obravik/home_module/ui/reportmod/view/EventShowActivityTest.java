package com.obravik.home_module.ui.reportmod.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Event board: an event is started only with a garbage type and an uploaded scene photo.
 */
@RunWith(RobolectricTestRunner.class)
public class EventShowActivityTest {

    private HomeScreens home;
    private EventShowActivity activity;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens();
        activity = home.open(EventShowActivity.class, new Intent(home.app, EventShowActivity.class));
    }

    @After
    public void tearDown() {
        home.stop();
    }

    @Test
    public void eventNeedsATypeAndAPhotoThenStarts() throws Exception {
        // lin_right is the submit action; with nothing chosen, the first check to fail is the
        // garbage type.
        HomeScreens.clickUp(activity.findViewById(R.id.lin_right));
        assertEquals("请选择垃圾种类", HomeScreens.toast());

        HomeScreens.clickUp(activity.findViewById(R.id.lin_type));
        Dialog types = HomeScreens.dialogWith(R.id.rv_list);
        // Row 1 of the type dialog is the second type, which is shown as 纸屑.
        HomeScreens.clickUp(HomeScreens.row(types.findViewById(R.id.rv_list), 1));
        assertEquals("纸屑", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());
        HomeScreens.clickUp(activity.findViewById(R.id.lin_right));
        assertEquals("请上传现场照片", HomeScreens.toast());
        // Both refusals happen before any start request is sent.
        assertNull(home.sent("/appservice//smallEqptStart"));

        // The album hands back the chosen paths under "outputList" (ImageSelectorActivity.REQUEST_IMAGE).
        File photo = new File(home.app.getCacheDir(), "scene.jpg");
        // A real, decodable 8 x 8 JPEG is written so that the upload has an image file to read.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        activity.onActivityResult(66, Activity.RESULT_OK,
                new Intent().putExtra("outputList", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The handed-back path is uploaded at once under the carModule module type.
        assertNotNull(home.awaitSent("/appservice/uploadFile", "\"moduleType\":\"carModule\""));
        RecyclerView photos = activity.findViewById(R.id.rv_photo);
        // selectList only gains the photo after the upload answer, so the test waits on it rather
        // than on the request.
        assertTrue(HomeScreens.waitFor(() -> activity.selectList.size() == 1));
        // The photo list shows one row more than the single selected photo.
        assertEquals(2, photos.getAdapter().getItemCount());

        HomeScreens.clickUp(activity.findViewById(R.id.lin_right));
        // With a type and a photo both present, submitting sends the start request.
        assertNotNull(home.awaitSent("/appservice//smallEqptStart"));
        assertTrue(HomeScreens.waitFor(activity::isFinishing));
        assertEquals("操作成功！", HomeScreens.toast());
    }
}
