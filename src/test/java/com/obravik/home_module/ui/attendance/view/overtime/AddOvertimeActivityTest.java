package com.obravik.home_module.ui.attendance.view.overtime;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Overtime sent back to its applicant: its detail (opened by its route with the process id, as an
 * app link opens it) offers 重新提交, whose form holds the request's people, type, days and reason
 * and sends them back.
 */
@RunWith(RobolectricTestRunner.class)
public class AddOvertimeActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    /** 重新提交 on the sent-back request's detail, and the form it opens. */
    private Activity form() throws Exception {
        Activity detail = screens.open(OvertimeDetailActivity.class, screens.route("/home/overtimeDetailActivity", "processId", "PR3"));
        assertTrue(waitFor(() -> detail.findViewById(R.id.btn_again_submit).isShown()));
        clickUp(detail.findViewById(R.id.btn_again_submit));
        Intent next = HomeScreens.nextStarted();
        assertEquals(AddOvertimeActivity.class.getName(), next.getComponent().getClassName());
        return screens.open(AddOvertimeActivity.class, next);
    }

    @Test
    public void sentBackRequestIsDraftedAgainWithItsPeople() throws Exception {
        Activity activity = form();
        // The organisation's people (getSingleOrgEmpList) are shown once their answer is handled.
        assertTrue(waitFor(() -> activity.findViewById(R.id.tv_peoples).getVisibility() == View.VISIBLE));
        assertEquals("2人", ((TextView) activity.findViewById(R.id.tv_people_count)).getText().toString());
        // Save is tapped again, as a user would, until the organisation's people have loaded.
        screens.tapUntilSent(activity.findViewById(R.id.btn_save), "saveOvertime");
        String sent = screens.server.received().toString();
        assertNotNull(sent + ShadowToast.getTextOfLatestToast(), screens.sent("saveOvertime", "\"taskId\":\"T3\"", "\"orgId\":\"O1\"",
                "\"employeeIdList\":[\"E0001\",\"E02\"]", "\"overtimeDate\":\"2026-12-12\"", "\"handlerId\":\"H1\"", "\"overtimeType\":\"2\"",
                "\"overtimeMode\":1", "\"overtimeDays\":\"1\"", "\"remark\":\"清扫落叶\""));
    }

    @Test
    public void hourlySubstituteKeepsItsHoursWhenTheDateIsPicked() throws Exception {
        Activity activity = form();
        assertTrue(HomeScreens.tapUntil(activity.findViewById(R.id.tv_work_type), () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null));
        clickUp(HomeScreens.findText(HomeScreens.laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list)), "替班(按小时)"));
        assertEquals("小时", ((TextView) activity.findViewById(R.id.tv_time_unit)).getText().toString());
        HomeScreens.settle();
        clickUp(activity.findViewById(R.id.tv_date));
        clickUp(HomeScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The hours come from the start and end times (none picked yet), not from a day count.
        assertEquals("2026-12-12", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.et_times)).getText().toString());
    }
}
