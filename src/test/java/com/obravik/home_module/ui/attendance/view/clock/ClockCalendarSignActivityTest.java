package com.obravik.home_module.ui.attendance.view.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.network_library.Api;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Re-sign (monthly sign-off) request: the sign page, opened by its route for one group, loads the
 * month from the stand-in; submitting needs the user's own group and a signature photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockCalendarSignActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        SPUtils.getInstance("ip_address").put("ip", server.url());
        Api.setINSTANCE(null);
        Storage.getInstance().setProjectInfo("{\"projectId\":\"P0001\",\"memberType\":\"1\"}");
        Storage.getInstance().setLoginInfo("{\"employerId\":\"E0001\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Api.setINSTANCE(null);
    }

    private Activity open(String orgId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/home/clockCalendarSignActivity").withString("orgId", orgId).withString("orgName", "清扫一队").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(ClockCalendarSignActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && !server.received().toString().contains("getRegisterSignStatus"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return activity;
    }

    /** Whether one request that the stand-in received holds every given piece. */
    private boolean sent(String... pieces) {
        for (String request : server.received()) {
            boolean all = true;
            for (String piece : pieces) {
                all &= request.contains(piece);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void submittingOwnGroupNeedsTheSignaturePhoto() throws Exception {
        Activity activity = open("O1");
        assertEquals("清扫一队", ((TextView) activity.findViewById(R.id.tv_org)).getText().toString());
        assertTrue(sent("getRegisterCalendar ", "\"groupId\":\"O1\""));
        Thread.sleep(600);
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("签名照片不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received().toString().contains("submitPeoplePoint"));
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
