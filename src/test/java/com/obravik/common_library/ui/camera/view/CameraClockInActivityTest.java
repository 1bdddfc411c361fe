package com.obravik.common_library.ui.camera.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obravik.common_library.R;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The clock-in camera: a photo taken where the device was last located is checked against the
 * server's current time (getClockPageDetail), and within five minutes of it goes on to be
 * marked up and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraClockInActivityTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
        // The last location that the app's location service saved.
        SPUtils.getInstance().put("locationLatitude", "30.0");
        SPUtils.getInstance().put("locationLongitude", "120.0");
        SPUtils.getInstance().put("locationaddress", "示例路1号");
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void photoTakenNowIsCheckedAgainstTheServersTimeAndAccepted() throws Exception {
        shadowOf(fixture.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // Opened as the home tab's clock-in opens it when its group asks for a photo.
        CameraClockInActivity activity = Robolectric.buildActivity(CameraClockInActivity.class,
                fixture.route("/common/CameraClockInActivity", "source", "home")).setup().visible().get();
        TextView address = activity.findViewById(R.id.tv_address_camera);
        assertTrue(HomeScreens.waitFor(() -> "示例路1号".contentEquals(address.getText())));
        TextView time = activity.findViewById(R.id.tv_times);
        assertTrue(HomeScreens.waitFor(() -> time.getText().length() > 0));

        HomeScreens.clickUp(activity.findViewById(R.id.tv_take_picture));
        assertNotNull(HomeScreens.toast(), fixture.awaitSent("/salaryIntf", "getClockPageDetail"));
        // Accepted, the photo goes on to the doodle page, which uploads it.
        Intent next = HomeScreens.nextStarted();
        assertFalse(ShadowToast.showedToast("您的手机水印时间与本地标准时间相差过大，请关闭当前页面重新拍照上传！"));
        assertEquals(DoodleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(next.getStringExtra("path")).exists());
    }
}
