/*
 * Drives the AppLinkManager singleton with scheme links and a WeChat message from a plain
 * Robolectric activity, and reads the started intent and toasts through shadows. setUp stores a
 * login with projects P0001 and P0002 and selects P0001, so every test starts from the same user
 * and project. Each link names a project, a target page passed encoded in jumpPage, and that
 * page's parameters. The WeChat case queues a message with addWX and opens it with wxOpen.
 */
package com.obravik.common_library.applink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.ui.their.view.QualityEventDetailsActivity;
import com.obravik.message_module.ui.daily.view.ReportDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Links that open the app at a screen: an H5 page's scheme link (with a project switch) and a
 * WeChat template message.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkManagerTest {

    private static final String EVENT_PAGE = "L2hvbWUvZXZlbnRJbmZvQWN0aXZpdHk="; // "/home/eventInfoActivity"
    private static final String OUTSIDE_PAGE = "aHR0cHM6Ly9leGFtcGxlLmNvbS9wYWdl"; // "https://example.com/page"

    private Activity activity;

    @Before
    public void setUp() {
        // The login's project list limits which projectId a link may switch to.
        Storage.getInstance().setLoginInfo("{\"roleCode\":\"10001\",\"projectList\":[{\"projectId\":\"P0001\"},{\"projectId\":\"P0002\"}]}");
        Storage.getInstance().setProjectId("P0001");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void schemeLinkSwitchesProjectAndOpensThePageWithItsParameters() {
        // Query parameters other than the routing ones, here eventId, reach the opened screen as
        // intent extras.
        AppLinkManager.getInstance().h5OpenApp(activity,
                "carmgtscheme://auth_activity?projectId=P0002&eventId=E9&jumpPage=" + EVENT_PAGE);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QualityEventDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("E9", next.getStringExtra("eventId"));
        // The project switch is stored, not only used for this one intent.
        assertEquals("P0002", Storage.getInstance().getProjectId());
    }

    @Test
    public void schemeLinkToAnOutsidePageOpensItInTheBrowser() {
        AppLinkManager.getInstance().h5OpenApp(activity,
                "carmgtscheme://auth_activity?projectId=P0001&jumpPageType=2&jumpPage=" + OUTSIDE_PAGE);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The URL gains a query after the page path, so only the prefix is checked; the full data
        // string serves as the failure message.
        assertTrue(next.getDataString(), next.getDataString().startsWith("https://example.com/page?"));
    }

    @Test
    public void schemeLinkStopsWithoutProjectOrRight() {
        // A link without projectId stops with a toast.
        AppLinkManager.getInstance().h5OpenApp(activity, "carmgtscheme://auth_activity?jumpPage=" + EVENT_PAGE);
        ShadowLooper.idleMainLooper();
        assertEquals("跳转项目参数解析为空！", ShadowToast.getTextOfLatestToast());
        // P0009 is not in the login's project list, so this link is refused with a different
        // toast.
        AppLinkManager.getInstance().h5OpenApp(activity, "carmgtscheme://auth_activity?projectId=P0009&jumpPage=" + EVENT_PAGE);
        ShadowLooper.idleMainLooper();
        assertEquals("您无权限操作~", ShadowToast.getTextOfLatestToast());
        // Neither refused link started a screen or changed the stored project.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("P0001", Storage.getInstance().getProjectId());
    }

    @Test
    public void weChatDailyReportMessageOpensTheReportOnce() {
        // The message is a key, "=", and a JSON body; its reportId becomes the "id" extra.
        AppLinkManager.getInstance().addWX("dailyReport={\"reportId\":\"R7\"}");
        AppLinkManager.getInstance().wxOpen(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R7", next.getStringExtra("id"));
        // The queued message is used only once, so a second wxOpen starts nothing.
        AppLinkManager.getInstance().wxOpen(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
