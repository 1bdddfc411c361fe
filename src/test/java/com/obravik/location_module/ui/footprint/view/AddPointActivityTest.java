package com.obravik.location_module.ui.footprint.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.location_module.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A new footprint point: the form loads its groups and categories and refuses a point without a name. */
@RunWith(RobolectricTestRunner.class)
public class AddPointActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void newPoint_withoutName_isRefused() throws Exception {
        ARouter.getInstance().build("/location/addPointActivity")
                .withDouble("lon", 120.1).withDouble("lat", 30.1).withString("address", "龙城大道1号")
                .navigation(screens.app);
        Intent intent = shadowOf(screens.app).getNextStartedActivity();
        AddPointActivity activity = screens.open(AddPointActivity.class, intent);

        // A new point asks for the groups and for the point categories.
        assertNotNull(screens.server.received().toString(), screens.awaitSent("/getSurveyMapGroup"));
        assertNotNull(screens.server.received().toString(), screens.awaitSent("/querySurveyMapMainPage", "\"categoryType\":\"1\""));

        activity.findViewById(R.id.submitTextView).performClick();
        HomeScreens.idle();

        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertNull(screens.sent("/saveSurveyMapDraw"));
    }
}
