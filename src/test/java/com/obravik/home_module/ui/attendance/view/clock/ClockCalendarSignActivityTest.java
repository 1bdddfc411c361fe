package com.obravik.home_module.ui.attendance.view.clock;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.obravik.home_module.ui.HomeScreens;

import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Re-sign (monthly sign-off) request: the sign page, opened by its route for one group, loads the
 * month from the stand-in; submitting needs the user's own group and a signature photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockCalendarSignActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        Storage.getInstance().setProjectInfo("{\"projectId\":\"P0001\",\"memberType\":\"1\"}");
        Storage.getInstance().setLoginInfo("{\"employerId\":\"E0001\"}");
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    private Activity open(String orgId) throws InterruptedException {
        Activity activity = screens.open(ClockCalendarSignActivity.class,
                screens.route("/home/clockCalendarSignActivity", "orgId", orgId, "orgName", "清扫一队"));
        TextView count = activity.findViewById(R.id.tv_record_number);
        waitFor(() -> count.getText().length() > 0 && screens.sent("getRegisterSignStatus") != null);
        // The organisation list's answer shows nothing; it is handled half a second (looper clock) after it arrives.
        HomeScreens.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return activity;
    }

    @Test
    public void submittingOwnGroupNeedsTheSignaturePhoto() throws Exception {
        Activity activity = open("O1");
        assertEquals("清扫一队", ((TextView) activity.findViewById(R.id.tv_org)).getText().toString());
        assertNotNull(screens.sent("getRegisterCalendar", "\"groupId\":\"O1\""));
        Thread.sleep(600);
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("签名照片不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screens.server.received().toString().contains("submitPeoplePoint"));
    }

    @Test
    public void submittingAnotherGroupIsRefused() throws Exception {
        Activity activity = open("O9");
        Thread.sleep(600);
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("你没有该组织点到权限", ShadowToast.getTextOfLatestToast());
    }
}
