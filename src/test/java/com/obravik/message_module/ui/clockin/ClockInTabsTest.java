/*
 * Robolectric tests that open the clock-in screen by its menu code through HomeScreens and drive
 * its bottom bar, pages and server exchanges. Each test gets a new HomeScreens in setUp and stops
 * it in tearDown. The two private helpers look up a page by fragment class among the activity's
 * fragments: page hands it back or fails the test, and shows reports whether it is visible.
 * Asynchronous loads are polled with waitFor. Requests are checked with sent or awaitSent by
 * matching pieces of their text.
 */
package com.obravik.message_module.ui.clockin;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.findText;
import static com.obravik.home_module.ui.HomeScreens.laidOut;
import static com.obravik.home_module.ui.HomeScreens.nextStarted;
import static com.obravik.home_module.ui.HomeScreens.toast;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.amap.api.maps.model.LatLng;

import com.obravik.common_library.init.CustomStart;
import com.obravik.common_library.widgets.dialog.ClockInDialog;
import com.obravik.common_library.ui.webview.view.WebFragment;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.clockin.view.ClockInActivity;
import com.obravik.message_module.ui.clockin.view.FieldClockInActivity;
import com.obravik.message_module.ui.clockin.view.fragments.ClockInApproveFragment;
import com.obravik.message_module.ui.clockin.view.fragments.ClockInFragment;
import com.obravik.message_module.ui.clockin.view.fragments.ClockInSettingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Clock-in from its menu code: the bottom bar has a labelled tab for each page the seed user's
 * codes allow, and each tab shows its own page; the clock-in page draws the seed's grids, the
 * approval page lists the processes waiting for the user, and the settings page shows and saves
 * the user's clock settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInTabsTest {

    /**
     * Built anew before each test; every test reaches the screen, the device location and the
     * recorded requests through it.
     */
    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    /**
     * Returns the first fragment of the given class that the activity's fragment manager holds,
     * visible or not, and fails the test with the page's simple name when none is attached.
     */
    private static <T extends Fragment> T page(ClockInActivity activity, Class<T> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return page.cast(f);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /**
     * Unlike page, an absent fragment is no failure here but counts as not shown, so this can be
     * polled inside waitFor before the page exists. Only the first matching fragment is checked.
     */
    private static boolean shows(ClockInActivity activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }

    @Test
    public void menuOpensClockInWhoseTabsSwitchPages() throws Exception {
        // The menu code must lead to ClockInActivity, otherwise the cast fails the test.
        ClockInActivity activity = (ClockInActivity) screens.menu("APPCGJ0150000");
        View bar = activity.findViewById(R.id.bottomMenuLinearLayout);
        // Both the bar and the default clock-in page must be up before any tab is tapped.
        assertTrue(waitFor(() -> bar.isShown() && shows(activity, ClockInFragment.class)));
        assertTrue(activity.findViewById(R.id.clockInLinearLayout).isSelected());

        // Tabs are found by their visible labels, so a changed label text breaks these lookups.
        clickUp(findText(bar, "OA审批"));
        // A switch hides the previous page, and shows goes by visibility, so both sides of the
        // swap are checked.
        assertTrue(shows(activity, ClockInApproveFragment.class) && !shows(activity, ClockInFragment.class));
        clickUp(findText(bar, "统计"));
        // The statistics tab shows a web page rather than a clock-in fragment, and its own layout
        // becomes the selected one.
        assertTrue(shows(activity, WebFragment.class) && activity.findViewById(R.id.statisticalLayout).isSelected());
        clickUp(findText(bar, "设置"));
        assertTrue(shows(activity, ClockInSettingFragment.class));
        clickUp(findText(bar, "打卡"));
        assertTrue(shows(activity, ClockInFragment.class));
    }

    @Test
    public void clockInPageCentresTheMapOnTheSeedsGrid() throws Exception {
        ClockInActivity activity = (ClockInActivity) screens.menu("APPCGJ0150000");
        assertTrue(waitFor(() -> shows(activity, ClockInFragment.class)));
        TextureMapView map = page(activity, ClockInFragment.class).requireView().findViewById(R.id.map_view);
        // The first grid is a polygon; the map moves to its first corner.
        assertTrue(waitFor(() -> new LatLng(29.999, 119.999).equals(map.getMap().getCameraPosition().target)));
        // The grids come from this request; sent matches the path plus a piece of the body.
        assertNotNull(screens.sent("/appservice/salaryIntf", "getGridClockDetail"));
    }

    @Test
    public void punchWithinAClockPlacesRangeClocksInThereAndTwoKilometresAwayIsAFieldClockIn() throws Exception {
        // Runs the app's start-up confirmation and initialisation before anything else in this
        // test.
        CustomStart.getInstance().confirmAndInit();
        // A phone whose maker the start records (WelcomeActivity), which the clock-in trusts not to
        // be an emulator (this machine's processor would count as one).
        ShadowBuild.setManufacturer("HUAWEI");
        // Stores the shadowed maker under the key the clock-in reads, taken back through
        // DeviceUtils so it equals what the device reports.
        SPUtils.getInstance("Const").put("APP_MANF", DeviceUtils.getManufacturer());
        // The phone plays the clock's sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // About 140 m from 西街中转站 (range 300 m) and 1.5 km from 一号车库.
        screens.at(30.0112, 120.0103, "西街3号");
        ClockInActivity activity = (ClockInActivity) screens.menu("APPCGJ0150000");
        assertTrue(waitFor(() -> shows(activity, ClockInFragment.class)));
        View clock = page(activity, ClockInFragment.class).requireView();
        // 140 m lies inside the 300 m range, so the page names that place as entered rather than
        // showing the street.
        assertTrue(waitFor(() -> HomeScreens.texts(clock).contains("已进入考勤范围：西街中转站")));
        // The seed turns grid clock-in on, so the grid's button shows, labelled for the period.
        clickUp(HomeScreens.awaitText(clock, "上班打卡"));
        // awaitSent waits for the request because the clock is sent only after the tap is handled.
        String sent = screens.awaitSent("/appservice/salaryIntf", "timeClockController/initiativeClock");
        // The body carries JSON inside a string, hence the escaped quotes. The checks cover the
        // period id, the latitude exactly as set by screens.at, and the clock place's name as
        // address instead of the street 西街3号.
        assertTrue(String.valueOf(sent), sent != null && sent.contains("\\\"timePeriodId\\\":\\\"TP1\\\"")
                && sent.contains("clockLat\\\":30.0112,") && sent.contains("clockAddress\\\":\\\"西街中转站"));
        // The clock's answer shows in its dialog (from then the button waits 15 s), which the user closes.
        Dialog done = HomeScreens.shown(ClockInDialog.class);
        assertNotNull(findText(done.getWindow().getDecorView(), "上班打卡成功，开启崭新一天！"));
        done.dismiss();

        // Two kilometres north of 一号车库, out of both clock places' range.
        screens.at(30.018, 120.0, "示例路9号");
        // Neither place is within range now, so the page reports the new street address.
        assertTrue(waitFor(() -> HomeScreens.texts(clock).contains("未在考勤范围：示例路9号")));
        // The button takes a clock again 15 s after the last one (a tap before then says 15秒后才可打卡！).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // Out of range, the button carries the field label and starts FieldClockInActivity instead
        // of clocking directly.
        clickUp(HomeScreens.awaitText(clock, "网格外打卡"));
        FieldClockInActivity field = screens.open(FieldClockInActivity.class, nextStarted());
        TextView address = field.findViewById(R.id.tv_address);
        // The field page fills its address from the current location, so it is polled.
        assertTrue(waitFor(() -> "示例路9号".contentEquals(address.getText())));
        ((EditText) field.findViewById(R.id.remarkEditText)).setText("外出清运");
        clickUp(field.findViewById(R.id.btn_add));
        // The remark is one of the matched pieces, which keeps this request apart from the earlier
        // in-range clock.
        String fieldClock = screens.awaitSent("/appservice/salaryIntf", "timeClockController/initiativeClock", "外出清运");
        // On failure the message lists every request the server received.
        assertTrue(screens.server.received().toString(), fieldClock != null && fieldClock.contains("clockLat\\\":30.018,")
                && fieldClock.contains("示例路9号"));
        // Its answer shows in the clock dialog too.
        HomeScreens.shown(ClockInDialog.class);
    }

    @Test
    public void approvalPageListsTheWaitingProcessesWhoseRowOpensItsPage() throws Exception {
        ClockInActivity activity = (ClockInActivity) screens.menu("APPCGJ0150000");
        View bar = activity.findViewById(R.id.bottomMenuLinearLayout);
        // The tab label is awaited because the bar is built after the activity starts.
        assertTrue(waitFor(() -> findText(bar, "OA审批") != null));
        clickUp(findText(bar, "OA审批"));
        RecyclerView rows = page(activity, ClockInApproveFragment.class).requireView().findViewById(R.id.recyclerView);
        // laidOut makes the list lay out its rows, so the child count reflects the two waiting
        // processes.
        assertTrue(waitFor(() -> rows.isShown() && laidOut(rows).getChildCount() == 2));
        String shown = HomeScreens.texts(rows);
        // texts joins each row's texts with |, so these pieces check labels and values in their
        // order.
        assertTrue(shown, shown.contains("补卡|张三的补卡申请|待审批|") && shown.contains("流程编号|BK20261214001|补卡时间|2026-12-14 08:00|"));
        assertTrue(shown, shown.contains("请假类型|事假|开始时间|2026-12-15 08:00|结束时间|2026-12-15 17:00|"));
        // The list comes from the process-approve request asking for the attendance waiting list.
        assertNotNull(screens.sent("/appservice/salaryIntf", "/salary/app/processApprove\"", "showAttendanceWaitingList"));

        clickUp(HomeScreens.row(rows, 0));
        Intent next = nextStarted();
        // The page the first row starts must carry B1 in its toUrl extra.
        assertTrue(String.valueOf(next.getStringExtra("toUrl")), next.getStringExtra("toUrl").contains("B1"));
    }

    @Test
    public void settingsPageShowsTheUsersSettingsAndSavesATappedOne() throws Exception {
        ClockInActivity activity = (ClockInActivity) screens.menu("APPCGJ0150000");
        View bar = activity.findViewById(R.id.bottomMenuLinearLayout);
        assertTrue(waitFor(() -> findText(bar, "设置") != null));
        clickUp(findText(bar, "设置"));
        View settings = page(activity, ClockInSettingFragment.class).requireView();
        ImageView sound = settings.findViewById(R.id.img_automatic);
        ImageView goWork = settings.findViewById(R.id.img_go_work);
        // Checked and unchecked states are told apart by the drawable's source resource, read
        // through its Robolectric shadow; the seed has the first box checked and go-to-work
        // unchecked.
        assertTrue(waitFor(() -> sound.getDrawable() != null
                && shadowOf(sound.getDrawable()).getCreatedFromResId() == R.mipmap.icon_cb_oil_check));
        assertEquals(R.mipmap.icon_cb_oil_uncheck, shadowOf(goWork.getDrawable()).getCreatedFromResId());

        // Tapping the unchecked box saves it at once, sending autoTo as 1.
        clickUp(goWork);
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "setClockSet", "autoTo\\\":1"));
        // The save's success shows only as a toast.
        assertTrue(waitFor(() -> "设置成功！".equals(toast())));
    }
}
