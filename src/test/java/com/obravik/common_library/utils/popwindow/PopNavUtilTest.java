/*
 * Checks that setList replaces the list a PopNavUtil was built with. The test reads the list
 * pop-up shown last from Robolectric and counts its adapter rows.
 */
package com.obravik.common_library.utils.popwindow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The list pop-up shows the list that was set last.
 */
@RunWith(RobolectricTestRunner.class)
public class PopNavUtilTest {

    @Test
    public void aListSetAgainIsTheOneShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // It is built with one plate and then given two. A count of 2 rather than 3 shows that
        // setList replaces the first list instead of appending to it.
        PopNavUtil<String> pop = new PopNavUtil<>(activity, Arrays.asList("沪B0001"));
        pop.setList(Arrays.asList("沪B0002", "沪B0003"));
        pop.show(activity.getWindow().getDecorView());
        // Robolectric's application shadow keeps the ListPopupWindow shown most recently, which is
        // the one show opened.
        ListPopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        assertEquals(2, shown.getListView().getAdapter().getCount());
    }
}
