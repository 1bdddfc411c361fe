package com.obravik.common_library.ui.video.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.R;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.JzvdStd;

/**
 * Playing a study video: the player gets the address and resumes where the learner stopped, and
 * the reading record reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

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
    public void playsFromTheSavedPointAndRecordsTheReading() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/common/videoActivity").withString("title", "安全培训")
                .withString("toUrl", "http://127.0.0.1:9/video/train.mp4").withInt("videoTag", 1)
                .withString("studyId", "S1").withString("studyFileId", "F1").withLong("playProgress", 90)
                .navigation(app);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        JzvdStd player = activity.findViewById(R.id.jz_video);
        assertEquals("http://127.0.0.1:9/video/train.mp4", player.url);
        assertEquals(90000, player.seekToInAdvance);

        String sent = fixture.awaitSent("/hjcarService/appservice/insertReadStudyFileRecords");
        assertTrue(String.valueOf(sent), sent != null && sent.contains("S1") && sent.contains("F1") && sent.contains("90"));
    }
}
