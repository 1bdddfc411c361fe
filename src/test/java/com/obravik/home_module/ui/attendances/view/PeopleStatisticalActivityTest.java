/*
 * Reaches the per-person clock statistics by the user's path. It logs in through the main screen,
 * picks a direct project, opens the attendance menu's 点名 page, taps the group 清扫一队, and opens its
 * confirmation page. Once 李四 is listed there, the 出勤 row opens PeopleStatisticalActivity. The test
 * then checks that the page asked for the group's summary (getOrgPointInfo) with the group's id
 * and today's date, and for its members (getRegisterPointList). It also checks that the page shows
 * 5/6 and the state counts. Each screen is opened from the intent the one before started.
 */
package com.obravik.home_module.ui.attendances.view;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.main_module.ui.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Clock statistics by person for one group and day: on a direct project's roll call (点名), the
 * group's row opens its attendance confirmation, whose 出勤 row opens the statistics; they ask for
 * the group's clock summary and its members and show the counts.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleStatisticalActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens().located();
        // The main screen stores which attendance modules the user's organisation runs.
        screens.open(MainActivity.class, screens.route("/main_module/mainActivity"));
        // Later menus depend on the modules stored by the main screen, so the test waits for the
        // flag before going on.
        assertTrue(waitFor(() -> Storage.getInstance().getMonitorFlag()));
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    @Test
    public void groupDayShowsClockedOfTotalAndStates() throws Exception {
        // The project is picked before the menu opens, so the menu and its pages belong to that
        // project.
        screens.chooseProject("示例直营环卫项目");
        Activity attendance = screens.menu("APPCGJ0128000");
        ViewPager pager = attendance.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        clickUp(HomeScreens.findText(attendance.findViewById(R.id.bottomLinearLayout), "点名"));
        // The fragment is read after the 点名 tap, so the pager's current item is the roll-call
        // page.
        Fragment rollCall = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView groups = rollCall.requireView().findViewById(R.id.bottomRecyclerView);
        // Group rows load after the page, so the test waits until 清扫一队 is laid out.
        assertTrue(waitFor(() -> HomeScreens.findText(HomeScreens.laidOut(groups), "清扫一队") != null));
        // The page's later answers move the list: the group is tapped where it stands when tapped.
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(groups, "清扫一队"));
        Intent confirm = HomeScreens.nextStarted();
        assertEquals(AddPeopleClockToActivity.class.getName(), confirm.getComponent().getClassName());
        Activity group = screens.open(AddPeopleClockToActivity.class, confirm);
        RecyclerView members = group.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> HomeScreens.findText(HomeScreens.laidOut(members), "李四") != null));
        // The tap waits until a member, 李四, is listed, so the confirmation has loaded before its
        // 出勤 row is tapped.
        clickUp(group.findViewById(R.id.lin_ps_s));
        Intent next = HomeScreens.nextStarted();
        assertEquals(PeopleStatisticalActivity.class.getName(), next.getComponent().getClassName());

        Activity activity = screens.open(PeopleStatisticalActivity.class, next);
        TextView all = activity.findViewById(R.id.tv_c_all);
        // The wait covers both the shown total and the member request. Its result is not asserted,
        // because the lines below check each request and value separately.
        waitFor(() -> "5/6".equals(all.getText().toString()) && screens.sent("getRegisterPointList") != null);
        String sent = screens.server.received().toString();
        assertTrue(sent.contains("getOrgPointInfo"));
        assertTrue(sent.contains("\\\"orgId\\\":\\\"O1\\\""));
        // workDate is compared with DateUtils.getNowDate(), so this check follows the date the
        // test runs on rather than a fixed day.
        assertTrue(sent.contains("\\\"workDate\\\":\\\"" + DateUtils.getNowDate() + "\\\""));
        assertTrue(sent.contains("getRegisterPointList"));
        assertEquals("5/6", all.getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_c_other)).getText().toString());
        // The two state counts, 5 and 1, add up to 6, the total after the slash in 5/6.
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_state0)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_state1)).getText().toString());
    }
}
