/*
 * Shows OvertimeTypeDialog1 for two people on a bare Robolectric activity, chooses the by-amount
 * option, fills a duration and an amount, then checks the total and that confirming closes it.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.obravik.home_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The overtime dialog of two people, by amount: duration and amount filled, it totals and closes. */
@RunWith(RobolectricTestRunner.class)
public class OvertimeTypeDialog1Test {

    @Test
    public void byAmountTotalsForThePeopleAndClosesOnceFilled() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OvertimeTypeDialog1 dialog = new OvertimeTypeDialog1(host, 2);
        dialog.show();
        // Idling the main looper lets the pending show work run before views are found and
        // clicked.
        ShadowLooper.idleMainLooper();
        clickUp(dialog.findViewById(R.id.radio1));
        ((EditText) dialog.findViewById(R.id.et_times1)).setText("1.5");
        ((EditText) dialog.findViewById(R.id.et_money)).setText("20");
        // With 20 for each of the 2 people, the total is 40.00; the 1.5 duration does not enter
        // it, and two decimals are shown.
        assertEquals("40.00", ((TextView) dialog.findViewById(R.id.tv_total_money)).getText().toString());
        // With both fields filled, confirm dismisses the dialog.
        clickUp(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
    }
}
