package com.obravik.common_library.ui.camera.view;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Taking a watermarked photo on the camera stand-in: once the server time shows, the shot is
 * stamped, compressed and uploaded for the module that opened the camera; the quality camera's
 * areas, narrowed by a picked inspection type, and its watermark's note.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraXPubActivityTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void shotIsStampedAndUploadedForTheModule() throws Exception {
        CameraXPubActivity activity = Robolectric.buildActivity(CameraXPubActivity.class,
                fixture.route("/common/CameraXPubActivity", "moduleType", "event")).setup().visible().get();
        TextView time = activity.findViewById(R.id.tv_times);
        HomeScreens.waitFor(() -> time.getText().length() > 0);

        HomeScreens.clickUp(activity.findViewById(R.id.tv_take_picture));
        String sent = fixture.awaitSent("/hjcarService/appservice/uploadFile");
        assertTrue(String.valueOf(sent), sent != null && sent.contains("event"));
    }

    /** 质量拍照 → 选择区域 → 巡检类型: the picker offers the evaluation types, and 道路 lists the roads. */
    @Test
    public void qualityPhotoAreasTakeAPickedInspectionType() throws Exception {
        android.app.Activity camera = qualityCamera();
        HomeScreens.clickUp(camera.findViewById(R.id.tv_ars));
        AppraisalActivity areas = fixture.open(AppraisalActivity.class, HomeScreens.nextStarted());
        HomeScreens.clickUp(areas.findViewById(R.id.tv_type));
        fixture.awaitSent("getQualityEvaluateType");
        android.app.Dialog types = HomeScreens.dialogWith(R.id.rv_list);
        HomeScreens.clickUp(HomeScreens.awaitText(types.findViewById(R.id.rv_list), "道路"));
        assertTrue(((TextView) areas.findViewById(R.id.tv_type)).getText().toString().equals("道路"));
        fixture.awaitSent("getQualityAreaList", "\"evaluateType\":\"ET2\"");
        androidx.recyclerview.widget.RecyclerView list = areas.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(list)).contains("人民路")
                && !HomeScreens.texts(list).contains("中山公园")));
    }

    /** 质量拍照 → 编辑: the note, written on its own panel, goes on the watermark. */
    @Test
    public void qualityPhotoNoteGoesOnTheWatermark() throws Exception {
        android.app.Activity camera = qualityCamera();
        HomeScreens.clickUp(camera.findViewById(R.id.tv_edit));
        android.app.Dialog note = HomeScreens.dialogWith(R.id.edt_note);
        android.graphics.drawable.Drawable panel = ((android.view.View) note.findViewById(R.id.edt_lin).getParent()).getBackground();
        assertTrue(String.valueOf(panel), panel != null && panel.getOpacity() == android.graphics.PixelFormat.OPAQUE);
        ((android.widget.EditText) note.findViewById(R.id.edt_note)).setText("东门外");
        HomeScreens.clickUp(note.findViewById(R.id.tv_confirm));
        assertTrue(((TextView) camera.findViewById(R.id.tv_edits)).getText().toString().equals("东门外"));
    }

    /** 质量拍照 from the menu, with the permissions that it asks for granted. */
    private android.app.Activity qualityCamera() throws Exception {
        org.robolectric.Shadows.shadowOf(fixture.app).grantPermissions(com.obravik.common_library.utils.permiss.PermissionData.Group.WORK);
        org.robolectric.Shadows.shadowOf(fixture.app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);
        return fixture.menu("APPCGJ0138000");
    }
}
