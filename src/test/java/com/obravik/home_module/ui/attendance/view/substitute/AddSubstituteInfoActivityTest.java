/*
 * Walks from the main screen to the substitute details page the way a user would, so that page
 * opens with the extras the app itself builds. The main screen is opened first and the test waits
 * until it has stored the monitor flag. Then the attendance menu's 已驳回 tab lists the request, the
 * request's detail offers 重新提交, and the form that opens lists one earlier sheet. That sheet's info
 * row opens the details, which must show the organisation, head count, date and work type, and ask
 * for the project's organisations. Each step takes its intent from the activity started by the
 * step before.
 */
package com.obravik.home_module.ui.attendance.view.substitute;

import static com.obravik.home_module.ui.HomeScreens.clickIn;
import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimeDetailToActivity;
import com.obravik.main_module.ui.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Substitute details: a sent-back overtime request (the overtime page's row) is drafted again
 * (重新提交); the form lists its earlier sheet, whose details show its organisation, people and
 * date and load the pickers from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSubstituteInfoActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens().located();
        // The main screen stores which attendance modules the user's organisation runs.
        screens.open(MainActivity.class, screens.route("/main_module/mainActivity"));
        // Nothing later in the walk starts until this flag is set, so the menu opened below is
        // built from the stored modules.
        assertTrue(waitFor(() -> Storage.getInstance().getMonitorFlag()));
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    @Test
    public void earlierSheetOfASentBackRequestShowsItsOrganisationPeopleAndDate() throws Exception {
        Activity attendance = screens.menu("APPCGJ012800601");
        ViewPager pager = attendance.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        // The rows come from the fragment on the pager's current page, reached through the
        // adapter, since the list is not in the activity's own layout.
        RecyclerView rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView().findViewById(R.id.recyclerView);
        // Before filtering, the page is expected to hold exactly one row.
        assertTrue(waitFor(() -> rows.getAdapter() != null && HomeScreens.laidOut(rows).getChildCount() == 1));
        clickUp(HomeScreens.findText(attendance.findViewById(R.id.viewPager), "已驳回"));
        // The tap's answer arrives later, so the test waits until the sent-back request's number
        // shows among the laid-out rows before tapping the first one.
        assertTrue(waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(rows)).contains("JB20261212003")));
        clickUp(HomeScreens.row(rows, 0));
        OvertimeDetailToActivity detail = screens.open(OvertimeDetailToActivity.class, HomeScreens.nextStarted());
        // The button is tapped only once it is shown, which happens after the detail has loaded.
        assertTrue(waitFor(() -> detail.findViewById(R.id.btn_again_submit).isShown()));
        clickUp(detail.findViewById(R.id.btn_again_submit));
        Intent again = HomeScreens.nextStarted();
        // The target is checked before opening it, so a wrong screen fails here by name rather
        // than later on a missing view.
        assertEquals(AddSubstituteActivity.class.getName(), again.getComponent().getClassName());

        Activity form = screens.open(AddSubstituteActivity.class, again);
        RecyclerView sheets = form.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> HomeScreens.laidOut(sheets).getChildCount() == 1));
        // The tap goes to the row's info part, not to the row as a whole.
        clickIn(HomeScreens.row(sheets, 0), R.id.lin_info);
        Intent info = HomeScreens.nextStarted();
        assertEquals(AddSubstituteInfoActivity.class.getName(), info.getComponent().getClassName());

        Activity activity = screens.open(AddSubstituteInfoActivity.class, info);
        TextView org = activity.findViewById(R.id.tv_org);
        // Both halves must hold together: the organisation's name is shown, and the request for
        // the project's organisations, which fills the pickers, has been sent.
        assertTrue(waitFor(() -> "清扫一队".contentEquals(org.getText()) && screens.sent("getProjectOrgList") != null));
        assertEquals("2人", ((TextView) activity.findViewById(R.id.tv_people_count)).getText().toString());
        assertEquals("2026-12-12", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("节假日加班", ((TextView) activity.findViewById(R.id.tv_work_type)).getText().toString());
    }
}
