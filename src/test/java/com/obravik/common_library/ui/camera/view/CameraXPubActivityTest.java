package com.obravik.common_library.ui.camera.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.R;
import com.obravik.home_module.ui.JobFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Taking a watermarked photo on the camera stand-in: once the server time shows, the shot is
 * stamped, compressed and uploaded for the module that opened the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraXPubActivityTest {

    private JobFixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new JobFixture().start();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void shotIsStampedAndUploadedForTheModule() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/common/CameraXPubActivity").withString("moduleType", "event").navigation(app);
        CameraXPubActivity activity = Robolectric.buildActivity(CameraXPubActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().visible().get();
        TextView time = activity.findViewById(R.id.tv_times);
        for (int i = 0; i < 100 && time.getText().length() == 0; i++) {
            // answers are handled half a second after they arrive, so the looper's clock moves on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        Thread.sleep(600); // a tap within half a second of the last one is ignored
        activity.findViewById(R.id.tv_take_picture).performClick();
        String sent = fixture.awaitSent("/hjcarService/appservice/uploadFile");
        assertTrue(String.valueOf(sent), sent != null && sent.contains("event"));
    }
}
