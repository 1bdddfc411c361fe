/*
 * Builds a CommonTopNavBar from an empty attribute set inside a plain activity, gives it three
 * tabs, and checks tab selection and the red count. Cells are reached through tab(), which forces
 * a fixed measure and layout before each lookup so that view holders exist. The TopNavBarBean list
 * is read back directly, so the test relies on the bar changing the same bean objects it was
 * given.
 */
package com.pelronix.base.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelronix.base.bean.TopNavBarBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import navbar.TopNavBarAdapter;
import com.obravik.home_module.ui.HomeScreens;

/** The pelronix tab bar: a tapped tab becomes the only checked one; a tab's red count shows. */
@RunWith(RobolectricTestRunner.class)
public class CommonTopNavBarTest {

    private static TopNavBarAdapter.Holder tab(RecyclerView list, int position) {
        // An exact 720 by 120 size gets the looked-up positions bound;
        // findViewHolderForAdapterPosition returns null for a position without a view.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 120);
        return (TopNavBarAdapter.Holder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void tappedTabIsTheOnlyCheckedOneAndRedCountsShow() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CommonTopNavBar bar = new CommonTopNavBar(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(bar);
        List<TopNavBarBean> tabs = Arrays.asList(new TopNavBarBean("全部", "0", false, true, "0"),
                new TopNavBarBean("待办", "0", true, false, "1"), new TopNavBarBean("已办", "0", false, false, "2"));
        bar.setList(tabs);
        RecyclerView list = bar.getBinding().recyclerView;
        // Idling lets the list bind the tabs before the first lookup.
        ShadowLooper.idleMainLooper();

        // Tapping tab 2 must check it and uncheck tab 0, and the underline must show only under
        // the checked tab.
        HomeScreens.clickUp(tab(list, 2).itemView);
        ShadowLooper.idleMainLooper();
        assertTrue(tabs.get(2).isCheck());
        assertFalse(tabs.get(0).isCheck());
        assertEquals(View.VISIBLE, tab(list, 2).getLineView().getVisibility());
        // An unchecked tab's line is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, tab(list, 0).getLineView().getVisibility());

        // This is a fresh bean; the only field it shares with tab 1 alone is the last one, "1",
        // and the count lands on tab 1.
        bar.setRedCount(new TopNavBarBean("", "0", false, false, "1"), "5");
        ShadowLooper.idleMainLooper();
        TextView count = tab(list, 1).getRedCountView();
        // The count text appears on tab 1 and is made visible.
        assertEquals("5", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
    }
}
