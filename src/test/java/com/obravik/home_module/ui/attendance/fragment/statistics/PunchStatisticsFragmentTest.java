/*
 * Robolectric tests of the punch statistics fragment, which is obtained through its router path
 * and hosted by HomeScreens.host, so that every view lookup goes through the fragment's root.
 * setUp builds the HomeScreens helper before the fragment is created, and tearDown stops it. The
 * month test waits for the nine month rows, checks the request the list came from, then taps the
 * first row and inspects the started intent. The day test switches to day counts, reads the three
 * counters and the people list, then opens the missed-clock detail from the captured intent and
 * checks that its list has as many rows as the count.
 */
package com.obravik.home_module.ui.attendance.fragment.statistics;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.ui.HomeScreens;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.bean.PunchStatisticsBean;
import com.obravik.home_module.ui.attendance.view.PunchDailyStatisticsActivity;
import com.obravik.home_module.ui.attendance.view.PunchMonthStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Clock statistics by month and by day: the statistics tab (opened by its route) asks the salary
 * interface for the month counts, shows them as a list, and by day shows the day counts; tapping
 * a count opens the detail screen, which lists the people of that kind.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchStatisticsFragmentTest {

    /**
     * Shared helper whose server records each request; it is stopped after every test.
     */
    private HomeScreens screens;
    private AppCompatActivity host;
    private View root;

    @Before
    public void setUp() throws Exception {
        // Built before navigation, so server.received() in the month test can include the request
        // the fragment sends as it loads.
        screens = new HomeScreens();
        // For a fragment route, navigation() returns the instance, so the cast is needed before it
        // can be hosted.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/home/homeFragment/punchStatisticsFragment").navigation();
        // Hosting attaches the fragment, so getView() on the next line is expected to be non-null.
        host = HomeScreens.host(fragment);
        root = fragment.getView();
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    @Test
    public void monthCountsAreListedAndOpenTheMonthDetail() throws Exception {
        RecyclerView month = root.findViewById(R.id.monthRecyclerView);
        MyBaseQuickAdapter adapter = (MyBaseQuickAdapter) month.getAdapter();
        // The rows arrive asynchronously, so the size is polled; reading it at once would race the
        // response.
        waitFor(() -> adapter.getData().size() == 9);
        // received() is flattened to text, so the method name only has to appear somewhere in the
        // recorded traffic.
        assertTrue(screens.server.received().toString().contains("getClockMonthStatistics"));
        // The adapter is raw, so its items come back as Object and must be cast.
        PunchStatisticsBean first = (PunchStatisticsBean) adapter.getData().get(0);
        assertEquals("缺卡", first.getTitle());
        assertEquals("2人", first.getValue());

        // laidOut forces a layout pass first; without it the list may have no child views and
        // getChildAt(0) would be null.
        HomeScreens.clickUp(HomeScreens.laidOut(month).getChildAt(0));
        // getNextStartedActivity removes the intent it returns, so a second call would give the
        // next start, not this one.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PunchMonthStatisticsActivity.class.getName(), next.getComponent().getClassName());
        // -1 as the default tells a missing extra apart from type 0, which is what the first row
        // sends.
        assertEquals(0, next.getIntExtra("type", -1));
        assertNotNull(next.getSerializableExtra("Data"));
    }

    @Test
    public void dayCountsAreShownAndTheMissedListOpens() throws Exception {
        // The day tab replaces the month list with the day counters read below.
        HomeScreens.clickUp(root.findViewById(R.id.dayTextView));
        TextView missed = root.findViewById(R.id.clockTextView);
        // waitFor's result is ignored here, so on a timeout the assertEquals below is what fails,
        // naming the shown text.
        waitFor(() -> "3".equals(missed.getText().toString()));
        assertEquals("3", missed.getText().toString());
        assertEquals("1", ((TextView) root.findViewById(R.id.workErrorTextView)).getText().toString());
        assertEquals("0", ((TextView) root.findViewById(R.id.stepErrorTextView)).getText().toString());
        RecyclerView people = root.findViewById(R.id.contentRecyclerView);
        assertTrue(waitFor(() -> HomeScreens.findText(HomeScreens.laidOut(people), "赵六") != null));

        // Tapping the missed-count block starts the daily detail activity, captured on the next
        // line.
        HomeScreens.clickUp(root.findViewById(R.id.clockLinearLayout));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PunchDailyStatisticsActivity.class.getName(), next.getComponent().getClassName());
        // The activity is created from the captured intent, so it receives that intent's extras.
        PunchDailyStatisticsActivity daily = screens.open(PunchDailyStatisticsActivity.class, next);
        RecyclerView list = daily.findViewById(R.id.monthRecyclerView);
        // As many names as the count.
        assertEquals(3, ((MyBaseQuickAdapter) list.getAdapter()).getData().size());
    }
}
