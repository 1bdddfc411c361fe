package com.obravik.home_module.ui.attendance.view.clock;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obravik.home_module.ui.HomeScreens;

import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.fragment.ClockOutSideFragment;
import com.obravik.main_module.ui.main.view.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The attendance calendar of one organisation (点名 → 选择组织 → 签名): it asks for the last month's records and shows their count; submitting the month for
 * signature is refused while a past day of the month has no record.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockCalendarActivityTest {

    private HomeScreens screens;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens().located();
        activity = open(screens, "清扫一队");
        TextView count = activity.findViewById(R.id.tv_record_number);
        waitFor(() -> count.getText().length() > 0);
        // The organisation list's answer shows nothing; it is handled half a second (looper clock) after it arrives.
        HomeScreens.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /**
     * The calendar of the group as a user opens it: attendance from the menu, its 点名 tab, the
     * group chosen in 选择组织, then 签名.
     */
    static Activity open(HomeScreens screens, String group) throws Exception {
        // The main screen stores which attendance modules the user's organisation runs.
        screens.open(MainActivity.class, screens.route("/main_module/mainActivity"));
        assertTrue(waitFor(() -> Storage.getInstance().getMonitorFlag()));
        Activity attendance = screens.menu("APPCGJ0128000");
        ViewPager pager = attendance.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        clickUp(HomeScreens.findText(attendance.findViewById(R.id.bottomLinearLayout), "点名"));
        ClockOutSideFragment rollCall = (ClockOutSideFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue(waitFor(() -> rollCall.dialogCompany.getPositionInfo() != null));
        clickUp(rollCall.requireView().findViewById(R.id.tv_companys));
        assertTrue(waitFor(() -> rollCall.dialogCompany.isShowing()));
        RecyclerView groups = rollCall.dialogCompany.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> HomeScreens.findText(HomeScreens.laidOut(groups), group) != null));
        clickUp(HomeScreens.findText(groups, group));
        clickUp(rollCall.requireView().findViewById(R.id.tv_signature));
        Intent next = HomeScreens.nextStarted();
        assertEquals(ClockCalendarActivity.class.getName(), next.getComponent().getClassName());
        return screens.open(ClockCalendarActivity.class, next);
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    /** The calendar opens on the month before the current one. */
    static String lastMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
    }

    @Test
    public void monthRecordsAreCounted() throws Exception {
        String month = lastMonth();
        assertNotNull(screens.sent("getRegisterCalendar", "\"groupId\":\"O1\"", "\"searchDate\":\"" + month + "\""));
        assertEquals("清扫一队", ((TextView) activity.findViewById(R.id.tv_org)).getText().toString());
        assertEquals("月提交点到记录为2次", ((TextView) activity.findViewById(R.id.tv_record_number)).getText().toString());
    }

    @Test
    public void signingIsRefusedWhileADayIsMissing() throws Exception {
        String first = lastMonth() + "-01";
        HomeScreens.clickUp(activity.findViewById(R.id.btn_submit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog dialog = null;
        String toast = ShadowToast.getTextOfLatestToast();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown instanceof PubDialog ? shown : dialog;
        }
        assertNotNull(toast, dialog);
        assertEquals(first + "这天未补点到,请补充完整再试",
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
