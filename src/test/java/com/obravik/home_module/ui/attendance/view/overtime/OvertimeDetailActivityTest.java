/*
 * Drives the overtime detail screen, opened by its route with process PR1. setUp waits until the
 * company field is filled, so every test starts after the detail answer has been handled. One test
 * reads the fields and the first flow row, one approves through the agree dialog's stop option,
 * and one clears the opinion and checks that nothing is sent.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.ui.HomeScreens;

import com.obravik.home_module.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Overtime details and approval: the detail screen, opened by its route with a process id, loads
 * the request from the stand-in and shows it; on an approval node "agree" then "stop here" sends
 * approveOvertime with the task and opinion; an empty opinion gets the screen's message.
 */
@RunWith(RobolectricTestRunner.class)
public class OvertimeDetailActivityTest {

    private HomeScreens screens;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        activity = screens.open(OvertimeDetailActivity.class, screens.route("/home/overtimeDetailActivity", "processId", "PR1"));
        TextView company = activity.findViewById(R.id.tv_company);
        // The fields stay empty until the detail answer is handled, so tests read views only after
        // this wait.
        waitFor(() -> company.getText().length() > 0);
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    @Test
    public void detailShowsTheRequestFromTheServer() throws Exception {
        // sent matches a recorded request by its name and every given JSON fragment, so each
        // fragment's quotes and values must match the request body exactly.
        assertNotNull(screens.sent("getOvertimeDetail", "\"processId\":\"PR1\"", "\"handleStatusFlag\":\"1\""));
        assertEquals("清扫一队", ((TextView) activity.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("2人", ((TextView) activity.findViewById(R.id.tv_people_number)).getText().toString());
        assertEquals("清雪", ((TextView) activity.findViewById(R.id.tv_remark)).getText().toString());
        // Each step so far shows its handler and result, then its time and opinion beside their words.
        RecyclerView flow = activity.findViewById(R.id.rv_list_desc);
        // The flow list is awaited on its own, apart from the company field, and must hold exactly
        // one step before row 0 is read.
        waitFor(() -> flow.getAdapter().getItemCount() == 1);
        // The expected string ends with empty entries where the first step's opinion has no text.
        assertEquals("|张三|提交|处理时间：|2026-12-14 18:00|处理意见：|||", HomeScreens.texts(HomeScreens.row(flow, 0)));
    }

    @Test
    public void agreeAndStopSendsTheApproval() throws Exception {
        // The opinion box starts filled with 同意, so agreeing needs no typing.
        assertEquals("同意", ((EditText) activity.findViewById(R.id.et_idea)).getText().toString());
        HomeScreens.clickUp(activity.findViewById(R.id.btn_agree));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Agreeing opens OvertimeApproveDialog rather than sending at once; its tv_stop choice is
        // what sends the approval.
        assertTrue(dialog instanceof OvertimeApproveDialog);
        HomeScreens.clickUp(dialog.findViewById(R.id.tv_stop));
        // Waiting on isFinishing gives the approval request time to be recorded before the log is
        // read.
        waitFor(activity::isFinishing);
        String sent = screens.server.received().toString();
        // The expected body carries handleType 1 and an empty handlerId, and the whole log serves
        // as the failure message.
        assertNotNull(sent, screens.sent("approveOvertime", "\"taskId\":\"T1\"", "\"handleType\":1", "\"handlerId\":\"\"", "\"handleSuggestion\":\"同意\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeWithoutOpinionShowsTheScreensMessage() throws Exception {
        ((EditText) activity.findViewById(R.id.et_idea)).setText("");
        HomeScreens.clickUp(activity.findViewById(R.id.btn_agree));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // An emptied opinion is refused with this toast, and the log then holds no
        // approveOvertime.
        assertEquals("审批意见不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screens.server.received().toString().contains("approveOvertime"));
    }
}
