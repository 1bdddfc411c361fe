package com.obravik.main_module.ui.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.ui.camera.view.CameraXHomeActivity;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.main_module.R;
import com.obravik.main_module.ui.dialog.NoticeDialog;
import com.obravik.main_module.ui.main.popwindow.MainMenuDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * The main screen against the backend stand-in: the quick-menu button in the middle of the bottom
 * bar and the notices that the heartbeat brings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuAndNoticeTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    /** Opens the main screen for the seed user, whose log-in brings the bottom bar with its quick-menu button. */
    private MainActivity open() {
        return screens.open(MainActivity.class, screens.route("/main_module/mainActivity"));
    }

    /** HomeScreens.waitFor, for at least the given number of seconds. */
    private static void waitFor(int seconds, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < seconds / 10 && !done.getAsBoolean(); i++) {
            HomeScreens.waitFor(done);
        }
    }

    /** The last shown dialog of the type that is still showing (loading dialogs come and go beside it). */
    private static Dialog showing(Class<? extends Dialog> type) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = dialog;
            }
        }
        return found;
    }

    @Test
    public void quickMenuButtonShowsTheServersFastMenu() throws Exception {
        MainActivity activity = open();
        // The home tab asks for the fast menu (event -888) once it has picked the project.
        assertNotNull(screens.awaitSent("getHomePageFastMenu"));
        View button = activity.findViewById(R.id.threeImageView);
        // Until the answer is in, the button does nothing; it takes a tap each half second.
        HomeScreens.waitFor(() -> {
            HomeScreens.reachable(button).performClick();
            return showing(MainMenuDialog.class) != null;
        });
        Dialog menu = showing(MainMenuDialog.class);
        assertNotNull(menu);
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(HomeScreens.texts(HomeScreens.row(list, 0)).contains("用印申请|"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void cameraQuickButtonOpensTheCamera() throws Exception {
        // The seed's second user has the camera as the quick menu; they log in by password.
        Intent main = screens.logIn("13800000001");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = screens.open(MainActivity.class, main);
        HomeScreens.clickUp(activity.findViewById(R.id.threeImageView));
        Intent next;
        while ((next = shadowOf(screens.app).getNextStartedActivity()) != null
                && !CameraXHomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            // skip what the home tab started
        }
        assertNotNull(next);
        assertNull(showing(MainMenuDialog.class));
    }

    @Test
    public void heartbeatNoticeStaysUntilItsCountdownEndsThenReportsItRead() throws Exception {
        open();
        // Notices wait for the version check; the heartbeat comes five seconds after the start
        // (and again each minute, should the first come before the check).
        assertNotNull(screens.awaitSent("getAppVersionInfo"));
        waitFor(75, () -> showing(NoticeDialog.class) != null);
        Dialog notice = showing(NoticeDialog.class);
        assertNotNull(notice);
        assertEquals("阅读公告 1/1", ((TextView) notice.findViewById(R.id.titleTextView)).getText().toString());
        Button close = notice.findViewById(R.id.submitButton);
        // While it counts down, the close button says how long is left and can't be tapped.
        waitFor(20, () -> close.getText().toString().endsWith("秒后可以关闭"));
        assertFalse(close.isEnabled());
        assertNull(screens.sent("addReadNoticeList"));
        // The first notice counts down seven seconds.
        waitFor(20, () -> "关闭".contentEquals(close.getText()));
        HomeScreens.clickUp(close);
        String sent = screens.awaitSent("addReadNoticeList");
        assertTrue(sent, sent.contains("\"noticeIdList\":[\"NT1\"]"));
        HomeScreens.waitFor(() -> !notice.isShowing());
        assertFalse(notice.isShowing());
    }
}
