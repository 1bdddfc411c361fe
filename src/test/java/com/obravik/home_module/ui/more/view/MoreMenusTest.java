/*
 * Robolectric tests of the menu screens reached from the home menu, driven the way a user would
 * drive them. Each test builds menu beans with the menu helper and hands one to
 * FunctionRouterHelper.homeMenuOnClick. It then opens the activity that call started through the
 * HomeScreens harness and taps rows. It checks what the harness recorded: requests by method name,
 * toasts, started screens and whether the activity finishes. The harness lives in one field,
 * created before each test and stopped after it.
 */
package com.obravik.home_module.ui.more.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.attendance.view.AttendanceManagerActivity;
import com.obravik.home_module.ui.more.view.fragments.SecondMenuFragment;
import com.obravik.network_library.model.home.HomePageMenuBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * More menus: all functions with the customising of the home menu, and the second-level menu
 * page that a menu group opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreMenusTest {

    /**
     * Shared by the helpers and every test; because setUp replaces it, requests recorded in one
     * test are never seen by the next.
     */
    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        // Paired with setUp, so each test stops the harness it created.
        screens.stop();
    }

    /**
     * A fixed flag of "1" keeps the menu in the user's own list while editing, as
     * editingRemovesOnlyMenusThatAreNotFixed shows; null leaves it removable.
     */
    private static HomePageMenuBean menu(String code, String name, String fixed) {
        HomePageMenuBean bean = new HomePageMenuBean();
        bean.setMenuCode(code);
        bean.setMenuName(name);
        bean.setFixedMenuFlag(fixed);
        return bean;
    }

    /** Taps "more" on the home menu as the seed's menu holds it, and opens all functions. */
    private FunctionActivity openAllFunctions() throws InterruptedException {
        // The order of this list becomes the order of the saved codes: clock-in, then daily
        // report. The "more" entry itself is not among the codes sent.
        HomePageMenuBean more = menu("APPCGJ01MORE", "更多", null);
        ArrayList<HomePageMenuBean> home = new ArrayList<>(Arrays.asList(
                menu("APPCGJ0150000", "考勤打卡", "1"), menu("APPCGJ0148000", "工作日报", null), more));
        FunctionRouterHelper.homeMenuOnClick(screens.app, more, home);
        // The router starts the screen from the application, so the intent is taken from the
        // application's shadow and the activity is built from it.
        FunctionActivity activity = screens.open(FunctionActivity.class, shadowOf(screens.app).getNextStartedActivity());
        // The list only fills after the user-menu request has gone out, and its adapter fills
        // afterwards, so the test waits on both before reading rows.
        assertNotNull(screens.awaitSent("getUserMenuModel"));
        RecyclerView all = activity.findViewById(R.id.rv1);
        HomeScreens.waitFor(() -> all.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Switches edit mode on or off (saving) with the toolbar's right button. */
    private static void toggleEdit(Activity activity) throws InterruptedException {
        // Idling after the tap lets the toggle's changes reach the views before the next lookup.
        HomeScreens.clickUp(activity.findViewById(R.id.rightLinearLayout));
        HomeScreens.idle();
    }

    /** The grid of the user's own menus, shown above all functions while editing. */
    private static RecyclerView grid(Activity activity) {
        RecyclerView all = activity.findViewById(R.id.rv1);
        // Row 0 of the outer list holds the user's own menus, and the rows below it hold the
        // groups; the first test taps into row 1.
        return HomeScreens.row(all, 0).findViewById(R.id.menuRecyclerView);
    }

    @Test
    public void addingAFunctionInEditModeSavesTheNewMenu() throws Exception {
        FunctionActivity activity = openAllFunctions();
        // Outside editing, a tap on a function's name opens its screen.
        RecyclerView first = HomeScreens.row(activity.findViewById(R.id.rv1), 0).findViewById(R.id.menuRecyclerView);
        // Outside edit mode this tap only navigates, so nothing is added to the user's menus yet.
        HomeScreens.clickUp(HomeScreens.row(first, 2).findViewById(R.id.titleTextView));
        HomeScreens.started(AttendanceManagerActivity.class);
        toggleEdit(activity);
        // In edit mode the right button reads "完成"; tapping it again saves.
        assertEquals("完成", ((TextView) activity.findViewById(R.id.rightTextView)).getText().toString());
        RecyclerView group = HomeScreens.row(activity.findViewById(R.id.rv1), 1).findViewById(R.id.menuRecyclerView);
        View statistics = HomeScreens.row(group, 2);
        assertTrue(HomeScreens.texts(statistics).contains("打卡统计|"));
        HomeScreens.clickUp(statistics.findViewById(R.id.titleTextView));
        HomeScreens.idle();
        // A function tapped in edit mode is appended after the two existing own menus, so it lands
        // at position 2 of the grid.
        assertTrue(HomeScreens.texts(HomeScreens.row(grid(activity), 2)).contains("打卡统计|"));
        toggleEdit(activity);
        String sent = screens.awaitSent("addCustomerMenuMethod");
        // Existing codes keep their order and the new one comes last: three codes in all.
        assertTrue(sent, sent.contains("\"menuCodeList\":[\"APPCGJ0150000\",\"APPCGJ0148000\",\"APPCGJ012800101\"]"));
        // Saved, the screen closes.
        assertTrue(HomeScreens.waitFor(activity::isFinishing));
    }

    @Test
    public void editingRemovesOnlyMenusThatAreNotFixed() throws Exception {
        FunctionActivity activity = openAllFunctions();
        toggleEdit(activity);
        // The fixed clock-in stays; the daily report goes.
        HomeScreens.clickUp(HomeScreens.row(grid(activity), 0).findViewById(R.id.titleTextView));
        HomeScreens.idle();
        HomeScreens.clickUp(HomeScreens.row(grid(activity), 1).findViewById(R.id.titleTextView));
        HomeScreens.idle();
        toggleEdit(activity);
        String sent = screens.awaitSent("addCustomerMenuMethod");
        // Only the fixed code is left, so the saved list has one entry.
        assertTrue(sent, sent.contains("\"menuCodeList\":[\"APPCGJ0150000\"]"));
    }

    @Test
    public void removingTheLastOwnMenuIsNotSaved() throws Exception {
        HomePageMenuBean more = menu("APPCGJ01MORE", "更多", null);
        // With one removable menu and no fixed one, removing it leaves the own list empty.
        ArrayList<HomePageMenuBean> home = new ArrayList<>(Arrays.asList(menu("APPCGJ0148000", "工作日报", null), more));
        FunctionRouterHelper.homeMenuOnClick(screens.app, more, home);
        FunctionActivity activity = screens.open(FunctionActivity.class, shadowOf(screens.app).getNextStartedActivity());
        assertNotNull(screens.awaitSent("getUserMenuModel"));
        toggleEdit(activity);
        HomeScreens.clickUp(HomeScreens.row(grid(activity), 0).findViewById(R.id.titleTextView));
        HomeScreens.idle();
        toggleEdit(activity);
        // Settling lets the toast from the refused save appear before it is read.
        HomeScreens.settle();
        assertEquals("至少需要提交1个常用应用", HomeScreens.toast());
        // Nothing was sent and the screen stays open, so the empty list was never submitted.
        assertNull(screens.sent("addCustomerMenuMethod"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aMenuGroupOpensItsPageAmongTheOtherGroups() throws Exception {
        HomePageMenuBean people = menu("APPCGJ0150000", "人员管理", null);
        // Both level "1" menus become pages; the daily report, with no level set, adds none, so
        // two pages are expected.
        people.setMenuLevel("1");
        HomePageMenuBean cars = menu("APPCGJ0160000", "车辆管理", null);
        cars.setMenuLevel("1");
        cars.setMenuList(Arrays.asList(menu("APPCGJ0161000", "车辆列表", null), menu("APPCGJ0162000", "加油记录", null)));
        cars.setContentList(Arrays.asList(menu("APPCONTENT0002", "报警统计", null)));
        ArrayList<HomePageMenuBean> home = new ArrayList<>(Arrays.asList(people, cars, menu("APPCGJ0102000", "工作日报", null)));
        // Tapping a group routes to SecondMenuActivity rather than the all-functions screen.
        FunctionRouterHelper.homeMenuOnClick(screens.app, cars, home);
        ActivityController<SecondMenuActivity> controller =
                Robolectric.buildActivity(SecondMenuActivity.class, shadowOf(screens.app).getNextStartedActivity()).setup();
        FragmentActivity activity = controller.get();
        List<Fragment> pages = new ArrayList<>();
        // The pages are added asynchronously, so the list is rebuilt on every poll until it holds
        // two.
        HomeScreens.waitFor(() -> {
            pages.clear();
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (page instanceof SecondMenuFragment) {
                    pages.add(page);
                }
            }
            return pages.size() == 2;
        });
        assertEquals(2, pages.size());
        // Pages follow the order of the groups: people first and hidden, cars second and shown
        // because it was tapped.
        assertTrue(pages.get(0).isHidden());
        Fragment shown = pages.get(1);
        assertFalse(shown.isHidden());
        RecyclerView top = shown.requireView().findViewById(R.id.topContentRecyclerView);
        // The top list shows the cars group's two sub-menus, so row 1 is the second one, "加油记录".
        assertEquals(2, top.getAdapter().getItemCount());
        assertTrue(HomeScreens.texts(HomeScreens.row(top, 1)).contains("加油记录|"));
        // Its content cards ask the server for their figures when the page shows. Pages added
        // before Robolectric attached the window saw themselves unseen, so come back to the page.
        controller.pause().resume();
        // The warning-count request is what feeds the content card; the final check waits until
        // "未开始作业" appears in the shown page.
        assertNotNull(screens.awaitSent("getHomeWarningCount"));
        // The card lists the stand-in's abnormal-vehicle counts by kind.
        assertNotNull(HomeScreens.awaitText(shown.requireView(), "未开始作业"));
    }
}
