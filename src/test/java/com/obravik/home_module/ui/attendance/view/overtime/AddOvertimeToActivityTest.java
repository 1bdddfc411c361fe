/*
 * Opens the form for overtime on others' behalf the way a route link would, then checks three
 * things: it requests organisations, overtime types and handlers; it fills in the first
 * organisation; and it refuses to submit before people are chosen. HomeScreens provides the server
 * that records every request the screen sends, and tearDown stops it after each test.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
 * Overtime for others: the form opened by its route loads the organisations, types and approvers
 * from the stand-in, takes the first organisation, and refuses to submit before people are chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class AddOvertimeToActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    @Test
    public void formLoadsFromTheServerAndNeedsPeople() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records the intent that ARouter starts instead of launching it, so the
        // intent is read back from the application's shadow and opened through screens.open.
        ARouter.getInstance().build("/home/addOvertimeToActivity").withInt("modelType", 0).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = screens.open(AddOvertimeToActivity.class, intent);
        TextView org = activity.findViewById(R.id.tv_org);
        // The wait result is not asserted; if time runs out, the asserts below fail instead.
        waitFor(() -> org.getText().length() > 0 && screens.sent("getOvertimeType") != null && screens.sent("getOvertimeHandlerList") != null);
        // The received log is checked as one string, so each name only has to appear somewhere in
        // it.
        String sent = screens.server.received().toString();
        assertTrue(sent.contains("getProjectOrgList"));
        assertTrue(sent.contains("getOvertimeType"));
        assertTrue(sent.contains("getOvertimeHandlerList"));
        assertEquals("清扫一队", org.getText().toString());
        HomeScreens.clickUp(activity.findViewById(R.id.btn_submit));
        // The 100 ms of main-looper time lets a posted toast run before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("请选择加班人员", ShadowToast.getTextOfLatestToast());
        // No addOvertime anywhere in the log shows the refusal happened before any request went
        // out.
        assertFalse(screens.server.received().toString().contains("addOvertime"));
    }
}
