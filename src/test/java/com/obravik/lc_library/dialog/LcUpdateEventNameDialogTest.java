/*
 * Shows LcUpdateEventNameDialog over a bare AppCompatActivity and checks what its confirm button
 * does with the typed name. The dialog's callback stores the confirmed name in a one-slot array so
 * a test can read it after the click; the slot stays null when nothing is confirmed.
 */
package com.obravik.lc_library.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obravik.home_module.ui.HomeScreens;
import com.obravik.lc_library.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Renaming an lc event: spaces are dropped from the new name, and a blank name is refused. */
@RunWith(RobolectricTestRunner.class)
public class LcUpdateEventNameDialogTest {

    private LcUpdateEventNameDialog dialog;
    /**
     * A one-element array because the lambda in setUp cannot assign a local variable; slot 0 stays
     * null until the dialog confirms.
     */
    private final String[] confirmed = new String[1];

    @Before
    public void setUp() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = new LcUpdateEventNameDialog(host, "旧名称", name -> confirmed[0] = name);
        dialog.show();
        // Runs pending main-looper work so the shown dialog's views are ready before a test
        // touches them.
        ShadowLooper.idleMainLooper();
    }

    private void confirmWith(String text) throws InterruptedException {
        ((EditText) dialog.findViewById(R.id.et_new_name)).setText(text);
        HomeScreens.clickUp(dialog.findViewById(R.id.tv_confirm));
        // Idling after the click lets a dismissal or toast take effect before the checks read
        // them.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rename_dropsSpacesAndCloses() throws Exception {
        assertEquals("旧名称", ((TextView) dialog.findViewById(R.id.tv_now_name)).getText().toString());

        // Leading, inner and trailing spaces and a tab are all removed.
        confirmWith(" 龙城 环提\t事件 ");

        assertEquals("龙城环提事件", confirmed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rename_blank_isRefusedAndStaysOpen() throws Exception {
        // Only spaces and a newline, so nothing is left once they are dropped.
        confirmWith("  \n ");

        assertEquals("事件名称不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(confirmed[0]);
        assertTrue(dialog.isShowing());
    }
}
