/*
 * Robolectric tests on the first page of the attendance screen's ViewPager, opened by its menu
 * code. setUp builds a new HomeScreens and opens the screen. It then waits for the pager's
 * adapter, takes item 0's view as root and waits until 上班打卡 is enabled, so each test starts with
 * the shift loaded. tearDown stops the screens. Tests reach buttons through their labels and check
 * requests, toasts, dialogs and the started map activity through HomeScreens.
 */
package com.obravik.message_module.ui.clockin.view.fragments;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.attendance.view.punch.PunchMapActivity;
import com.obravik.message_module.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Attendance rules and clocking in on the attendance screen's punch tab (its menu code), for the
 * seed user: the tab loads the employee's shift from the stand-in; half an hour before the shift
 * only 上班打卡 is open; clocking in without a photo sends the stored location; without a location
 * the screen asks for the location permission instead; an earlier shift's row opens its punches on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchClockInFragmentTest {

    private HomeScreens screens;
    /**
     * The punch page's view, taken once in setUp; every lookup in the tests searches inside it.
     */
    private View root;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens().located();
        Activity attendance = screens.menu("APPCGJ0128000");
        ViewPager pager = attendance.findViewById(com.obravik.home_module.R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        // requireView fails the test if the fragment has no view yet.
        root = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).requireView();
        assertTrue(waitFor(() -> HomeScreens.findText(root, "上班打卡") != null && button("上班打卡").isEnabled()));
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    /** The button that the shown words sit in. */
    private View button(String words) {
        // The label must be a direct child of the button; findText returning null here ends in a
        // NullPointerException.
        return (View) HomeScreens.findText(root, words).getParent();
    }

    @Test
    public void shiftOpensOnlyClockingIn() throws Exception {
        // The shift was asked for with the seed user's employee id.
        assertNotNull(screens.sent("getEmpAttendancePeriod", "\"empId\":\"E0001\""));
        // The shown name must equal the stored login's employer name.
        assertEquals(Storage.getInstance().getLoginInfo().getEmployerName(), ((TextView) root.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(button("上班打卡").isEnabled());
        assertFalse(button("下班打卡").isEnabled());
    }

    @Test
    public void earlierShiftsRowOpensItsPunchesOnTheMap() throws Exception {
        RecyclerView shifts = root.findViewById(R.id.rv_list);
        // laidOut gives the list its rows, and the earlier shift is found by its punch time.
        HomeScreens.clickUp(HomeScreens.awaitText(HomeScreens.laidOut(shifts), "07:58"));
        PunchMapActivity map = screens.open(PunchMapActivity.class, HomeScreens.nextStarted());
        // Joining the four texts with | compares them in one assertion and shows them all on
        // failure.
        assertEquals("07:58|示例路1号|17:05|示例路1号|", ((TextView) map.findViewById(R.id.tv_begin_time)).getText() + "|"
                + ((TextView) map.findViewById(R.id.tv_begin_address)).getText() + "|" + ((TextView) map.findViewById(R.id.tv_end_time)).getText()
                + "|" + ((TextView) map.findViewById(R.id.tv_end_address)).getText() + "|");
    }

    @Test
    public void clockInWithoutPhotoSendsTheLocation() throws Exception {
        HomeScreens.clickUp(HomeScreens.findText(root, "上班打卡"));
        // dialogWith returns the shown dialog holding that message view.
        Dialog dialog = HomeScreens.dialogWith(R.id.dialog_message);
        assertEquals("是否需要上传上班打卡照片", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        HomeScreens.clickUp(HomeScreens.findText(dialog.getWindow().getDecorView(), "不上传"));
        assertTrue(waitFor(() -> "打卡成功".equals(HomeScreens.toast())));
        // The record carries the stored location's address and coordinates.
        assertNotNull(screens.sent("addEmpAttendanceRecord", "\"empId\":\"E0001\"", "\"workFlag\":0", "\"positionLocation\":\"示例路1号\"",
                "\"positionLon\":120.0", "\"positionLat\":30.0"));
    }

    @Test
    public void clockInWithoutLocationAsksForIt() throws Exception {
        // An empty JSON object as stored location leaves no coordinates to send.
        Storage.getInstance().setLocationInfo("{}");
        HomeScreens.clickUp(HomeScreens.findText(root, "上班打卡"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前缺少定位权限", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // No attendance record may have been sent.
        assertFalse(screens.server.received().toString().contains("addEmpAttendanceRecord"));
    }
}
