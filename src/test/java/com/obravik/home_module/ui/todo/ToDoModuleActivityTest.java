/*
 * Drives the to-do screen opened from the home menu through a HomeScreens fixture and checks both
 * what appears on screen and which requests reach the backend. Each test starts from waitingList,
 * which opens the screen, taps the 待办 tab and waits for at least two rows. From there a test
 * follows a row into the maintenance order detail, applies the type filter, switches to the 我发起
 * and 我已审 tabs, or passes and refuses a leave from its row buttons. A fresh fixture is built
 * before each test and stopped after it, so no test sees another's screens or requests.
 */
package com.obravik.home_module.ui.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.PassDialog;
import com.obravik.common_library.widgets.dialog.RejectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.maintenance.view.MaintenanceOrderDetailActivity;
import com.obravik.home_module.ui.todo.view.ToDoModuleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** To-dos from the home menu: the 待办 tab lists the process centre's items; the maintenance one opens its order, which 通过 approves; a leave is passed and refused with typed comments; 我发起 and 我已审 list their own. */
@RunWith(RobolectricTestRunner.class)
public class ToDoModuleActivityTest {

    /**
     * Built anew in setUp and stopped in tearDown; every screen a test opens and every request it
     * checks goes through this object.
     */
    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens();
    }

    @After
    public void tearDown() {
        // Stops this test's fixture so the next test starts from a new HomeScreens.
        home.stop();
    }

    /** The 待办 tab of the to-do screen that the menu opens, once its list has loaded. */
    private RecyclerView waitingList() throws Exception {
        ToDoModuleActivity activity = (ToDoModuleActivity) home.menu("APPCGJ0129000");
        HomeScreens.clickUp(HomeScreens.findText(activity.getWindow().getDecorView(), "待办"));
        // The first page (current 1) of the waiting list is requested with searchFlag 2; the 我发起
        // tab below sends searchFlag 1 instead.
        assertNotNull(home.awaitSent("/appservice/getProcessCenterList", "\"searchFlag\":\"2\"", "\"current\":1"));
        RecyclerView list = activity.findViewById(R.id.toDoRecyclerView);
        // At least two rows are needed because the tests use row 0, the maintenance to-do, and row
        // 1, the leave request.
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        return list;
    }

    @Test
    public void aMaintenanceToDoOpensItsOrderForApproval() throws Exception {
        RecyclerView list = waitingList();
        String row = HomeScreens.texts(HomeScreens.row(list, 0));
        // The row's own text is the assertion message, so a failure shows what the row held.
        assertTrue(row, row.contains("沪B0001维保申请") && row.contains("WB20261201") && row.contains("项目经理审批"));
        HomeScreens.clickUp(HomeScreens.row(list, 0));
        // Tapping the row records the started intent without showing the screen; the intent is
        // read here and opened through the fixture next.
        Intent next = HomeScreens.nextStarted();
        assertEquals(MaintenanceOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // PM1 is the process id that the detail screen must send in its auditDetail request below.
        assertEquals("PM1", next.getStringExtra("processId"));

        MaintenanceOrderDetailActivity detail = home.open(MaintenanceOrderDetailActivity.class, next);
        // These fields sit inside a JSON string in the request, so their quotes appear
        // backslash-escaped in the text being searched.
        assertNotNull(home.awaitSent("/appservice/maintainIntf", "/maintain/app/maintainLog/auditDetail", "\\\"processId\\\":\\\"PM1\\\""));
        RecyclerView base = detail.findViewById(R.id.rv_list_base);
        HomeScreens.waitFor(() -> base.getAdapter().getItemCount() > 0);
        assertTrue(HomeScreens.texts(HomeScreens.laidOut(base)).contains("WB20261201"));

        // 通过 sends the order's maintenance approval to the chosen approver.
        HomeScreens.clickUp(detail.findViewById(R.id.tv_pass));
        // The pass dialog is found by its et_input field, and the comment typed there must reach
        // the audit request.
        Dialog pass = HomeScreens.dialogWith(R.id.et_input);
        ((EditText) pass.findViewById(R.id.et_input)).setText("同意维修");
        HomeScreens.clickUp(pass.findViewById(R.id.tv_keep));
        // The audit request is awaited only after the first approver in the select dialog has been
        // picked.
        HomeScreens.clickUp(HomeScreens.row(HomeScreens.shown(MySelectDialog.class).findViewById(R.id.rv_list), 0));
        // The closing quote after audit keeps this from matching the earlier auditDetail request;
        // MO1 is the order id, not the process id PM1.
        String audit = home.awaitSent("/appservice/maintainIntf", "/maintain/app/maintainLog/audit\"", "\\\"id\\\":\\\"MO1\\\"");
        // String.valueOf keeps the message printable when audit is null; the request must carry
        // the typed comment and taskStatus 4.
        assertTrue(String.valueOf(audit), audit != null && audit.contains("同意维修") && audit.contains("\\\"taskStatus\\\":\\\"4\\\""));
        // A maintenance approval must not also reach the leave pass endpoint that the last test
        // expects.
        assertNull(home.sent("/appservice/salaryIntf", "timeLeave/pass"));
    }

    /** 筛选 offers 选择审批类型 with the process types; the picked 维保 keeps only the maintenance to-do. */
    @Test
    public void theFilterOffersTheApprovalTypes() throws Exception {
        RecyclerView list = waitingList();
        // The filter icon sits outside the list, so this climbs the parent chain until an ancestor
        // contains it.
        View bar = list;
        while (bar.findViewById(R.id.filterImageView) == null) {
            bar = (View) bar.getParent();
        }
        HomeScreens.clickUp(bar.findViewById(R.id.filterImageView));
        // Opening the filter fetches the type groups that fill the pop-up.
        assertNotNull(home.awaitSent("/appservice/getProcessEventTypeGroup"));
        assertTrue(HomeScreens.waitFor(() -> shadowOf(home.app).getLatestPopupWindow() != null));
        View filter = shadowOf(home.app).getLatestPopupWindow().getContentView();
        HomeScreens.awaitText(filter, "选择审批类型 (可多选)");
        // texts puts a | after each view's text, so this checks that the four types appear in this
        // order.
        assertTrue(HomeScreens.texts(filter), HomeScreens.texts(filter).contains("人事考勤|请假/补假|车辆管理|维保|"));
        HomeScreens.clickUp(HomeScreens.findText(filter, "维保"));
        HomeScreens.clickUp(filter.findViewById(R.id.confirmLinearLayout));
        // Picking 维保 sends its type as maintenance in processEventTypeList.
        assertNotNull(home.awaitSent("/appservice/getProcessCenterList", "\"processEventTypeList\":[\"maintenance\"]"));
        assertTrue(HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 1
                && HomeScreens.texts(HomeScreens.row(list, 0)).contains("沪B0001维保申请")));
    }

    /** 我发起 lists the user's own requests, still running and without 退改/通过; 我已审 the one the user passed, ended. */
    @Test
    public void startedAndApprovedTabsListTheirOwnRows() throws Exception {
        RecyclerView list = waitingList();
        HomeScreens.clickUp(HomeScreens.findText(list.getRootView(), "我发起"));
        assertNotNull(home.awaitSent("/appservice/getProcessCenterList", "\"searchFlag\":\"1\""));
        // Waits until the 我发起 rows are on screen before their text is read.
        HomeScreens.waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(list)).contains("张三的请假申请"));
        String started = HomeScreens.texts(list);
        assertEquals(started, 2, list.getAdapter().getItemCount());
        assertTrue(started, started.contains("张三的请假申请") && started.contains("沪B0001维保申请") && !started.contains("李四"));
        // findText gives null when no view holds the text, so none of the started rows carries a
        // 通过 button.
        assertNull(HomeScreens.findText(list, "通过"));

        HomeScreens.clickUp(HomeScreens.findText(list.getRootView(), "我已审"));
        HomeScreens.waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(list)).contains("李四的补假申请"));
        assertEquals(HomeScreens.texts(list), 1, list.getAdapter().getItemCount());
        String approved = HomeScreens.texts(HomeScreens.row(list, 0));
        // The single reviewed row shows 已通过 and 结束节点.
        assertTrue(approved, approved.contains("已通过") && approved.contains("结束节点"));
        assertNull(HomeScreens.findText(list, "通过"));
    }

    /** 通过 and 退改 on a leave request: each dialog's typed comment goes out with the leave's pass or reject. */
    @Test
    public void aLeaveIsPassedAndRefusedWithTheTypedComments() throws Exception {
        RecyclerView list = waitingList();
        // Row 1 is the leave request; clickIn taps the child of the row with the given id.
        HomeScreens.clickIn(HomeScreens.row(list, 1), R.id.passTextView);
        Dialog pass = HomeScreens.shown(PassDialog.class);
        ((EditText) pass.findViewById(R.id.editText)).setText("同意请假");
        HomeScreens.clickUp(pass.findViewById(R.id.tv_keep));
        // Passing also fetches the process detail for execution PL1; the pass request itself must
        // carry the leave id LV1 and the typed comment.
        assertNotNull(home.awaitSent("/appservice/getProcessDetail", "\"executionId\":\"PL1\""));
        String passed = home.awaitSent("/appservice/salaryIntf", "/salary/app/timeLeave/pass");
        assertNotNull(passed);
        assertTrue(passed, passed.contains("\\\"comment\\\":\\\"同意请假\\\"") && passed.contains("\\\"id\\\":\\\"LV1\\\""));

        // The same row 1 is tapped again, now on its reject button.
        HomeScreens.clickIn(HomeScreens.row(list, 1), R.id.rejectTextView);
        Dialog reject = HomeScreens.shown(RejectDialog.class);
        ((EditText) reject.findViewById(R.id.editText)).setText("请补充病假证明");
        HomeScreens.clickUp(reject.findViewById(R.id.tv_keep));
        // The refusal goes to the separate reject endpoint and must carry its own typed comment.
        String refused = home.awaitSent("/appservice/salaryIntf", "/salary/app/timeLeave/reject");
        assertNotNull(refused);
        assertTrue(refused, refused.contains("\\\"comment\\\":\\\"请补充病假证明\\\""));
    }
}
