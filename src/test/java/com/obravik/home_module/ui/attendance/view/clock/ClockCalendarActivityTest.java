package com.obravik.home_module.ui.attendance.view.clock;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.obravik.home_module.ui.HomeScreens;

import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;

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
 * The attendance calendar of one organisation (opened with the organisation as the clock tab
 * opens it): it asks for the last month's records and shows their count; submitting the month for
 * signature is refused while a past day of the month has no record.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockCalendarActivityTest {

    private HomeScreens screens;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        Storage.getInstance().setProjectInfo("{\"projectId\":\"P0001\",\"memberType\":\"1\"}");
        activity = screens.open(ClockCalendarActivity.class, "orgId", "O1", "orgName", "清扫一队");
        TextView count = activity.findViewById(R.id.tv_record_number);
        waitFor(() -> count.getText().length() > 0 && screens.sent("getProjectOrgList") != null);
        // The organisation list's answer shows nothing; it is handled half a second (looper clock) after it arrives.
        HomeScreens.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    /** The calendar opens on the month before the current one. */
    private static String lastMonth() {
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
        Thread.sleep(600);
        activity.findViewById(R.id.btn_submit).performClick();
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
