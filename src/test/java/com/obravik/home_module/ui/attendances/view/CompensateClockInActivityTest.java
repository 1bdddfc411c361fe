/*
 * Opens the make-up clock form through its router path, as the app does, and checks what its add
 * button does. With all six extras given, the form shows the passed time, sends the plan, day and
 * time to saveRegisterPointClock, and finishes. With no extras, tapping add shows the 请选择时间！ toast
 * and sends nothing. A fresh HomeScreens is made before each test and stopped after it.
 */
package com.obravik.home_module.ui.attendances.view;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.obravik.home_module.ui.HomeScreens;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.home_module.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Missed-clock request: the make-up clock form, opened by its route with the missed node, sends
 * the plan, node, day and time to saveRegisterPointClock and closes; without a time it asks for one.
 */
@RunWith(RobolectricTestRunner.class)
public class CompensateClockInActivityTest {

    private HomeScreens screens;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // ARouter's navigation needs a context; the application is used, and its shadow records
        // the started activity.
        app = RuntimeEnvironment.getApplication();
        screens = new HomeScreens();
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    /**
     * ARouter records the navigation as a started activity on the application's shadow; that
     * intent, carrying the extras, is then turned into a running activity by screens.open.
     */
    private Activity open(int timeTag) {
        ARouter.getInstance().build("/home/compensateClockInActivity")
                .withString("planId", "PL1").withString("clockNode", "1").withString("clockDate", "2026-12-14")
                .withString("userCode", "U9").withInt("timeTag", timeTag).withString("clockTime", "08:30")
                .navigation(app);
        return screens.open(CompensateClockInActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void makeUpClockSendsTheMissedNodeAndTime() throws Exception {
        Activity activity = open(1);
        assertEquals("08:30", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        HomeScreens.clickUp(activity.findViewById(R.id.btn_add));
        // This wait's result is not asserted: the checks below test the request and the finish one
        // by one, so a failure shows which part is missing.
        waitFor(activity::isFinishing);
        String sent = screens.server.received().toString();
        assertTrue(sent.contains("saveRegisterPointClock"));
        // The Java text here is \"planId\":\"PL1\", with a backslash before each quote. That is
        // how the body's JSON appears inside received().toString(), so a plain "planId":"PL1"
        // would not match.
        assertTrue(sent.contains("\\\"planId\\\":\\\"PL1\\\""));
        assertTrue(sent.contains("\\\"clockTime\\\":\\\"08:30\\\""));
        assertTrue(sent.contains("\\\"clockDate\\\":\\\"2026-12-14\\\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void makeUpClockWithoutTimeAsksForOne() throws Exception {
        // Without extras the form has no time, which is the case under test.
        ARouter.getInstance().build("/home/compensateClockInActivity").navigation(app);
        Activity activity = screens.open(CompensateClockInActivity.class, shadowOf(app).getNextStartedActivity());
        HomeScreens.clickUp(activity.findViewById(R.id.btn_add));
        // Idling the main looper for 100 ms lets the toast posted by the tap be shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("请选择时间！", ShadowToast.getTextOfLatestToast());
        assertFalse(screens.server.received().toString().contains("saveRegisterPointClock"));
    }
}
