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
 * stamped, compressed and uploaded for the module that opened the camera.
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
}
