package com.obravik.home_module.ui.attendance.view.clock;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obravik.home_module.ui.HomeScreens;

import com.obravik.home_module.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Re-sign (monthly sign-off) request: the calendar of a group whose month is complete (点名 →
 * 选择组织 → 签名) opens the
 * sign page from its 提交审核, which loads the month from the stand-in; submitting needs a
 * signature photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockCalendarSignActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens().located();
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    /** Lets the page's answers arrive; the organisation list's is handled half a second (looper clock) after it arrives. */
    private static void load(Activity activity) throws InterruptedException {
        TextView count = activity.findViewById(R.id.tv_record_number);
        waitFor(() -> count.getText().length() > 0);
        HomeScreens.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    @Test
    public void completeMonthOpensTheSignPageWhichNeedsTheSignaturePhoto() throws Exception {
        Activity calendar = ClockCalendarActivityTest.open(screens, "清扫二队");
        load(calendar);
        // The month's first day, chosen at first, shows the group's own record.
        assertEquals("清扫二队|提交人|王五|出勤/总人数|4/5|提交时间|" + ClockCalendarActivityTest.lastMonth() + "-01 08:20|", HomeScreens.texts(HomeScreens.laidOut(calendar.findViewById(R.id.rv_list))));
        HomeScreens.clickUp(HomeScreens.awaitText(calendar.getWindow().getDecorView(), "提交审核"));
        Intent next = HomeScreens.nextStarted();
        assertEquals(ClockCalendarSignActivity.class.getName(), next.getComponent().getClassName());

        Activity activity = screens.open(ClockCalendarSignActivity.class, next);
        waitFor(() -> screens.sent("getRegisterSignStatus") != null);
        load(activity);
        assertEquals("清扫二队", ((TextView) activity.findViewById(R.id.tv_org)).getText().toString());
        assertEquals("月提交点到记录为31次", ((TextView) activity.findViewById(R.id.tv_record_number)).getText().toString());
        HomeScreens.clickUp(activity.findViewById(R.id.btn_submit));
        assertEquals("签名照片不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screens.server.received().toString().contains("submitPeoplePoint"));
    }
}
