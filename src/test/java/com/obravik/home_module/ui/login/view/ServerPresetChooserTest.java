/*
 * Checks the login screen's hidden chooser of server presets. tapPicture opens the login activity
 * by its route and clicks its picture the given number of times; each test then inspects the
 * latest dialog. Five clicks must show a MySelectDialog, and clicking its second row stores that
 * preset's address in Storage and closes the dialog. Four clicks must show no such dialog.
 * tearDown restores the static Consts.HOST and clears the Api instance, because a pick changes
 * process-wide state.
 */
package com.obravik.home_module.ui.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.base_library.utils.Consts;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The log-in screen's hidden server preset chooser, opened by tapping the picture five times. */
@RunWith(RobolectricTestRunner.class)
public class ServerPresetChooserTest {

    private HomeScreens screens;
    /**
     * Consts.HOST as it was before the test, saved so that tearDown can put the static value back.
     */
    private String host;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        host = Consts.HOST;
    }

    @After
    public void tearDown() {
        // Picking a preset points Consts.HOST at a fixed address: put it back so nothing calls it.
        Consts.HOST = host;
        // Resetting the instance to null leaves no Api object that this test set up in place for
        // the next test.
        Api.setINSTANCE(null);
        screens.stop();
    }

    private Activity tapPicture(int times) throws Exception {
        // Each call opens a new login screen by its route, so the tap count starts from zero.
        Activity activity = screens.open(LoginFirstActivity.class, screens.route("/home/loginActivity"));
        for (int i = 0; i < times; i++) {
            // Quick taps, within the screen's half-second guard of each other.
            HomeScreens.reachable(activity.findViewById(R.id.imageView)).performClick();
        }
        HomeScreens.idle();
        return activity;
    }

    @Test
    public void fiveQuickTapsShowThePresetsAndPickingOneStoresItsAddress() throws Exception {
        tapPicture(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MySelectDialog);
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        // Row 1 is the second preset. It is checked to carry the word 测试 before it is chosen, so a
        // reordered list fails here and not at the stored address.
        View test = HomeScreens.row(list, 1);
        assertTrue(HomeScreens.texts(test), HomeScreens.texts(test).contains("测试"));
        HomeScreens.clickUp(test);
        HomeScreens.idle();
        assertEquals("https://test.cloud.example:8443", Storage.getInstance().getIpAddress());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fourTapsShowNoChooser() throws Exception {
        tapPicture(4);
        // The latest dialog may be null or of another kind. instanceof is false for both, so
        // either outcome passes as long as the chooser did not open.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MySelectDialog);
    }
}
