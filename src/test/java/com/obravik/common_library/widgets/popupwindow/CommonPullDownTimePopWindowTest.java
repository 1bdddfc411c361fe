/*
 * Shows the pull-down date-range popup over a plain activity and walks through its confirm flow.
 * Confirming with no start day shows a toast and leaves the popup open. Each end is then filled
 * from the day picker's 确定 button. After that, confirming passes both texts to the callback
 * exactly once and closes the popup.
 */
package com.obravik.common_library.widgets.popupwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obravik.common_library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import com.obravik.home_module.ui.HomeScreens;

/** The date-range filter that alert and report lists drop down: both ends are picked, then reported. */
@RunWith(RobolectricTestRunner.class)
public class CommonPullDownTimePopWindowTest {

    @Test
    public void bothEndsAreRequiredThenThePickedDaysAreReported() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        List<String> reported = new ArrayList<>();
        CommonPullDownTimePopWindow pop = new CommonPullDownTimePopWindow(activity);
        // The callback joins start and end with a tilde, so one confirm yields one entry. The last
        // check compares that entry against both text views.
        pop.setCommonPullDownTimePopWindowCallBack((start, end) -> reported.add(start + "~" + end));
        pop.show(anchor);
        View content = pop.getContentView();

        HomeScreens.clickUp(content.findViewById(R.id.confirmLinearLayout));
        // With both ends empty, the toast names the start time.
        assertEquals("开始时间不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());

        // Each end opens the day picker on today; its confirm button fills the end in.
        TextView start = content.findViewById(R.id.startTimeTextView);
        HomeScreens.clickUp(start);
        // The picker is a dialog. Its button is found by label in the newest dialog's decor view,
        // which belongs to the picker opened by the tap just before.
        HomeScreens.clickUp(HomeScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        TextView end = content.findViewById(R.id.endTimeTextView);
        HomeScreens.clickUp(end);
        HomeScreens.clickUp(HomeScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Runs pending main-looper work before the texts are read.
        ShadowLooper.idleMainLooper();
        // Only the year and dash are checked, which holds on whatever day the test runs.
        assertTrue(start.getText().toString().startsWith(Calendar.getInstance().get(Calendar.YEAR) + "-"));

        HomeScreens.clickUp(content.findViewById(R.id.confirmLinearLayout));
        assertEquals(Collections.singletonList(start.getText() + "~" + end.getText()), reported);
        // Once both ends are set, confirming closes the popup as well as reporting.
        assertFalse(pop.isShowing());
    }
}
