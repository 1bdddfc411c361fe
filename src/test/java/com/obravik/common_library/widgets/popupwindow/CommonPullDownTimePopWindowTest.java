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

/** The date-range filter that alert and report lists drop down: both ends are picked, then reported. */
@RunWith(RobolectricTestRunner.class)
public class CommonPullDownTimePopWindowTest {

    /** Taps the view under root that shows text. */
    private static boolean tap(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void bothEndsAreRequiredThenThePickedDaysAreReported() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        List<String> reported = new ArrayList<>();
        CommonPullDownTimePopWindow pop = new CommonPullDownTimePopWindow(activity);
        pop.setCommonPullDownTimePopWindowCallBack((start, end) -> reported.add(start + "~" + end));
        pop.show(anchor);
        View content = pop.getContentView();

        content.findViewById(R.id.confirmLinearLayout).performClick();
        assertEquals("开始时间不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());

        // Each end opens the day picker on today; its confirm button fills the end in.
        TextView start = content.findViewById(R.id.startTimeTextView);
        start.performClick();
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        TextView end = content.findViewById(R.id.endTimeTextView);
        end.performClick();
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ShadowLooper.idleMainLooper();
        assertTrue(start.getText().toString().startsWith(Calendar.getInstance().get(Calendar.YEAR) + "-"));

        Thread.sleep(550); // a second tap on confirm within half a second is dropped
        content.findViewById(R.id.confirmLinearLayout).performClick();
        assertEquals(Collections.singletonList(start.getText() + "~" + end.getText()), reported);
        assertFalse(pop.isShowing());
    }
}
