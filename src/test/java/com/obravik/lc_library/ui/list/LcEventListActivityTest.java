/*
 * Drives the lc event list opened from the home menu and checks its two tabs, ongoing at index 0
 * and finished at index 1, each with a count shown in its tab's custom view. The finished tab
 * loads its list on first selection and not again when reselected. Its search and day filter send
 * further getEndHtEventList requests that replace the rows and the tab's count. A finished row's
 * location icon opens LcEventCountListActivity for that event.
 */
package com.obravik.lc_library.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.lc_library.R;
import com.obravik.lc_library.adapter.LcEventIngListAdapter;
import com.obravik.lc_library.adapter.LcEventListAdapter;
import com.obravik.lc_library.ui.list.fragment.LcEventFinishFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lc event list from the home menu: counts on the tabs and the ongoing events, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LcEventListActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    private static String count(TabLayout tabs, int index) {
        // Reads the count TextView inside tab index's custom view; an empty string means no count
        // is shown.
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(R.id.tv_count)).getText().toString();
    }

    @Test
    public void eventList_showsCountsAndOngoingEvents() throws Exception {
        LcEventListActivity activity = (LcEventListActivity) screens.menu("APPCGJ02000023");

        String countSent = screens.awaitSent("/houseKeepIntf", "countHtEvent");
        assertNotNull(screens.server.received().toString(), countSent);
        // The count request must carry the projectId field.
        assertTrue(countSent, countSent.contains("projectId"));
        assertNotNull(screens.awaitSent("/houseKeepIntf", "getInHtEventList"));

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tab 1's count is awaited; tab 0's is then expected to be filled as well.
        HomeScreens.waitFor(() -> "(1)".equals(count(tabs, 1)));
        assertEquals("(1)", count(tabs, 0));
        assertEquals("(1)", count(tabs, 1));

        // The ongoing list has room inside its refresh layout: its row is laid out on the screen.
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> list.getChildCount() > 0));
        // The adapter holds exactly the one ongoing event.
        assertEquals(1, ((LcEventIngListAdapter) list.getAdapter()).getData().size());
        String row = HomeScreens.texts(list.getChildAt(0));
        // With a | after each view's text, this checks that the reporter and start-time labels are
        // each followed by their values.
        assertTrue(row, row.contains("HT-0001") && row.contains("龙城大道1号") && row.contains("进行中")
                && row.contains("上报人：|张三|开始时间：|2026-12-01 08:00|"));
    }

    @Test
    public void finishedTab_loadsOnFirstSelectionOnly() throws Exception {
        LcEventListActivity activity = (LcEventListActivity) screens.menu("APPCGJ02000023");
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        HomeScreens.waitFor(() -> !count(tabs, 1).isEmpty());
        // Saved before the finished tab loads, to compare with the number of rows it gets.
        String header = count(tabs, 1);

        // Selecting tab 1 sends the first finished-list request, which carries a page field.
        tabs.getTabAt(1).select();
        HomeScreens.idle();
        String sent = screens.awaitSent("/houseKeepIntf", "getEndHtEventList");
        assertNotNull(screens.server.received().toString(), sent);
        assertTrue(sent, sent.contains("page"));

        LcEventFinishFragment finished = null;
        // Finds the finished fragment among the manager's fragments; the last match wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LcEventFinishFragment) {
                finished = (LcEventFinishFragment) fragment;
            }
        }
        RecyclerView list = finished.getView().findViewById(R.id.rv_list);
        LcEventListAdapter adapter = (LcEventListAdapter) list.getAdapter();
        // The empty view ("点击刷新") stands in the list until the answer arrives.
        HomeScreens.waitFor(() -> list.getChildCount() > 0 && HomeScreens.texts(list.getChildAt(0)).contains("龙城大道9号"));
        String row = HomeScreens.texts(list.getChildAt(0));
        assertTrue(row, row.contains("龙城大道9号|结束|确认样本数：|3|上报人：|李四|") && row.contains("事件时间：|2026-11-30 08:00|"));
        // The tab's count, and the list's total that replaces it, are the rows the list holds.
        assertEquals("(" + adapter.getData().size() + ")", header);
        assertEquals(header, count(tabs, 1));

        // Back and forth again: the finished list is not fetched a second time.
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        HomeScreens.idle();
        Thread.sleep(200);
        // Filters the received lines by the endpoint name and counts them.
        long fetches = screens.server.received().stream().filter(line -> line.contains("getEndHtEventList")).count();
        assertEquals(1, fetches);

        // A search that no finished event holds leaves the list empty and the tab with no count (a count of 0 shows none).
        EditText search = finished.getView().findViewById(com.obravik.common_library.R.id.editText);
        search.setText("火车站");
        // The search goes out on the keyboard's search action and carries the typed text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(screens.awaitSent("/houseKeepIntf", "getEndHtEventList", "火车站"));
        assertTrue(HomeScreens.waitFor(() -> count(tabs, 1).isEmpty()));
        // The adapter holds no rows after the search.
        assertEquals(0, adapter.getData().size());
    }

    /** A finished event's location icon opens its own samples; a day picked in the filter lists only that day's events. */
    @Test
    public void finishedEventsOpenTheirSamplesAndFilterByDay() throws Exception {
        LcEventListActivity activity = (LcEventListActivity) screens.menu("APPCGJ02000023");
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        HomeScreens.waitFor(() -> !count(tabs, 1).isEmpty());
        // Taps the tab's own view, as a user would, instead of calling select().
        HomeScreens.clickUp(tabs.getTabAt(1).view);
        // The pager slides to the finished page as frames are drawn.
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.view_pager);
        assertTrue(HomeScreens.waitFor(() -> {
            // Each computeScroll call advances the pager's scroller; the slide is over once
            // scrollX equals one page width.
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth();
        }));
        // requireView throws if the finished fragment has no view yet.
        View finished = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LcEventFinishFragment).findFirst().get().requireView();
        RecyclerView list = finished.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> list.getChildCount() > 0 && HomeScreens.texts(list.getChildAt(0)).contains("龙城大道9号")));

        HomeScreens.clickUp(list.getChildAt(0).findViewById(R.id.icon_location));
        LcEventCountListActivity samples = screens.open(LcEventCountListActivity.class, HomeScreens.nextStarted());
        TextView number = samples.findViewById(R.id.tv_count_num);
        // This finished event has 3 samples, the number its row showed under 确认样本数.
        assertTrue(HomeScreens.waitFor(() -> "3".contentEquals(number.getText())));
        // The sample request names the finished event HT0.
        assertNotNull(screens.sent("/houseKeepIntf", "getHtEventSampleList", "HT0"));
        assertEquals("龙城广场", ((TextView) samples.findViewById(R.id.tv_last_sample)).getText().toString());

        // Today to today: the event of 2026-11-30 is not listed.
        HomeScreens.clickUp(finished.findViewById(com.obravik.common_library.R.id.filterImageView));
        View filter = org.robolectric.Shadows.shadowOf(screens.app).getLatestPopupWindow().getContentView();
        // Each date field opens a picker dialog whose 确定 is tapped; the request below is expected
        // to carry today's date for the start time.
        for (int end : new int[]{com.obravik.common_library.R.id.startTimeTextView, com.obravik.common_library.R.id.endTimeTextView}) {
            HomeScreens.clickUp(filter.findViewById(end));
            HomeScreens.clickUp(HomeScreens.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        HomeScreens.clickUp(filter.findViewById(com.obravik.common_library.R.id.confirmLinearLayout));
        // Formatted as yyyy-MM-dd, the form in which the request carries its dates.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertNotNull(screens.awaitSent("/houseKeepIntf", "getEndHtEventList", "searchStartTime", today));
        // The one finished event is not dated today, so the list empties.
        assertTrue(HomeScreens.waitFor(() -> ((LcEventListAdapter) list.getAdapter()).getData().isEmpty()));
    }
}
