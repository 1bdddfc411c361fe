/*
 * Exercises approval of maintenance orders. Tests reach the pending list either by route or
 * through the home menu, open the order detail from a row's started intent, and act through its
 * pass, reject and transfer buttons. Each outcome is checked from the requests HomeScreens records
 * for URLs.MAINTAIN_TRANSMIT: first by the maintainMethod text that method builds, then by
 * fragments of the escaped maintainParam JSON that param builds, and finally by the detail
 * finishing. openDetail, confirm, shownActions and tabList wrap the repeated steps.
 */
package com.obravik.home_module.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.maintenance.adapters.MaintenanceListAdapter;
import com.obravik.home_module.ui.maintenance.dialog.ProcessRecordDialog;
import com.obravik.home_module.ui.maintenance.dialog.TransferDialog;
import com.obravik.home_module.ui.maintenance.fragment.MaintenanceListFragment;
import com.obravik.home_module.ui.maintenance.view.MaintenanceActivity;
import com.obravik.home_module.ui.maintenance.view.MaintenanceOrderDetailActivity;
import com.obravik.message_module.ui.toboread.view.ToBeReadFragment;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Approving and refusing maintenance requests, from the pending list and the order detail, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceApprovalTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    /** The maintainMethod part of a request to the maintenance transmit path. */
    private static String method(String name) {
        // Keeps both quotes around the path, so method("audit") matches only a body whose method
        // is exactly .../audit and not .../auditRollback, which merely starts the same way.
        return "\"/maintain/app/maintainLog/" + name + "\"";
    }

    /** "key":"value" as it stands inside the maintainParam JSON text. */
    private static String param(String key, String value) {
        // maintainParam carries JSON as a string, so its quotes arrive preceded by backslashes.
        // param("id", "MO1") yields \"id\":\"MO1\" with a backslash before each quote.
        return "\\\"" + key + "\\\":\\\"" + value + "\\\"";
    }

    /**
     * The method fragment goes first and the parameter fragments after it. All of them are handed
     * to awaitSent for the transmit URL, and callers treat a null result as no matching request.
     */
    private String awaitSent(String method, String... parts) throws InterruptedException {
        String[] all = new String[parts.length + 1];
        all[0] = method(method);
        System.arraycopy(parts, 0, all, 1, parts.length);
        return screens.awaitSent(URLs.MAINTAIN_TRANSMIT, all);
    }

    /** The order detail as the list opens it, once the seed order (pending audit) has loaded. */
    private MaintenanceOrderDetailActivity openDetail(Intent intent) throws InterruptedException {
        // The detail counts as loaded once its base list has any item. The button states and the
        // order id that the actions use come from that load.
        MaintenanceOrderDetailActivity detail = screens.open(MaintenanceOrderDetailActivity.class, intent);
        RecyclerView base = detail.findViewById(R.id.rv_list_base);
        HomeScreens.waitFor(() -> base.getAdapter().getItemCount() > 0);
        return detail;
    }

    /** From the home menu: the 维保工单 tab's pending list, whose first row opens its order. */
    private MaintenanceOrderDetailActivity openDetail() throws Exception {
        // APPCGJ0131000 is the menu code that opens the maintenance screen; the cast fails if the
        // menu opens anything else.
        MaintenanceActivity home = (MaintenanceActivity) screens.menu("APPCGJ0131000");
        RecyclerView list = tabList(home, 0);
        // The row is found by its order number rather than its index, and clicking it starts the
        // detail that nextStarted then returns.
        HomeScreens.clickUp(HomeScreens.awaitText(list, "WB20261201"));
        return openDetail(HomeScreens.nextStarted());
    }

    /** Taps a button of the detail and confirms the reason dialog that it opens with the given text. */
    private static void confirm(MaintenanceOrderDetailActivity detail, int button, String reason) throws InterruptedException {
        HomeScreens.clickUp(detail.findViewById(button));
        // The reason dialog is looked up by its et_input field, so any earlier dialog that lacks
        // the field is not taken by mistake.
        Dialog dialog = HomeScreens.dialogWith(R.id.et_input);
        ((EditText) dialog.findViewById(R.id.et_input)).setText(reason);
        HomeScreens.clickUp(dialog.findViewById(R.id.tv_keep));
    }

    /** The detail's action buttons that a user sees, by their words. */
    private static String shownActions(MaintenanceOrderDetailActivity detail) {
        StringBuilder shown = new StringBuilder();
        // The buttons are checked in this fixed order, with '|' after each one shown, so the
        // expected string also fixes their order. For example, "转办|驳回|通过|" means only transfer,
        // reject and pass show, and "" means none does.
        for (int id : new int[]{R.id.totalPassTextView, R.id.tv_transfer, R.id.tv_reject, R.id.tv_pass, R.id.tv_pick_car}) {
            TextView button = detail.findViewById(id);
            // isShown is true only if the button and every ancestor are visible, so a button
            // inside a hidden container counts as not shown.
            if (button.isShown()) {
                shown.append(button.getText()).append('|');
            }
        }
        return shown.toString();
    }

    /** The order list of the 维保工单 tab made for the given list position. */
    private static RecyclerView tabList(MaintenanceActivity home, int position) {
        // The activity's first fragment is taken as the order fragment, whose child fragments are
        // the tab pages.
        Fragment orders = home.getSupportFragmentManager().getFragments().get(0);
        for (Fragment tab : orders.getChildFragmentManager().getFragments()) {
            // Pages are matched by the position argument they were created with, not by their
            // index among the child fragments.
            if (tab instanceof MaintenanceListFragment && tab.getArguments().getInt("position") == position) {
                return tab.getView().findViewById(R.id.rv_list);
            }
        }
        // Only pages that already exist are searched, so a tab whose page has not been created
        // also fails here.
        throw new AssertionError("no tab " + position);
    }

    @Test
    public void pendingRequestIsApprovedForTheChosenApprover() throws Exception {
        MaintenanceActivity home = screens.open(MaintenanceActivity.class, screens.route("/home/maintenanceActivity"));
        // The list request is awaited with taskStatus 3 before the list is read, so the rows
        // checked below come from that request.
        assertNotNull(awaitSent("maintainLogList", param("taskStatus", "3")));
        RecyclerView list = tabList(home, 0);
        // The row count and the badge are each waited for before being asserted, since either may
        // be set after the list first appears.
        HomeScreens.waitFor(() -> ((MaintenanceListAdapter) list.getAdapter()).getData().size() == 1);
        TextView pending = home.findViewById(R.id.tv_unread0);
        HomeScreens.waitFor(() -> "1".contentEquals(pending.getText()));
        assertEquals("1", pending.getText().toString());
        View row = HomeScreens.row(list, 0);
        String text = HomeScreens.texts(row);
        assertTrue(text, text.contains("WB20261201") && text.contains("待审核") && text.contains("N1(沪B0001)"));
        HomeScreens.clickUp(row);
        Intent next = HomeScreens.nextStarted();
        // The row hands the detail its order id MO1 as the ordId extra; every later request in
        // this test is matched on that id.
        assertEquals("MO1", next.getStringExtra("ordId"));

        MaintenanceOrderDetailActivity detail = openDetail(next);
        String shown = HomeScreens.texts(HomeScreens.laidOut(detail.findViewById(R.id.rv_list_base)));
        assertTrue(shown, shown.contains("WB20261201") && shown.contains("待审核"));
        // For this pending order only the three middle actions show; totalPassTextView and
        // tv_pick_car stay hidden.
        assertEquals("转办|驳回|通过|", shownActions(detail));

        // Passing asks for a reason first. Only after it is confirmed does the screen request the
        // approver list for MO1 and show it in a MySelectDialog.
        confirm(detail, R.id.tv_pass, "同意维修");
        assertNotNull(awaitSent("getApproveList", "MO1"));
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MySelectDialog);
        // Row 1, the second approver, is picked; its user id reaches the audit request as
        // approveUserId UC-Z.
        View approver = HomeScreens.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), 1);
        assertEquals("赵总|", HomeScreens.texts(approver));
        HomeScreens.clickUp(approver);
        String audit = awaitSent("audit", param("id", "MO1"));
        assertNotNull(audit);
        // The reason typed into the pass dialog travels as rejectReason, together with taskStatus
        // 4 and nextFlag 1.
        assertTrue(audit, audit.contains(param("taskStatus", "4")) && audit.contains(param("rejectReason", "同意维修"))
                && audit.contains(param("approveUserId", "UC-Z")) && audit.contains(param("nextFlag", "1")));
        // After the audit, a receive-material check is requested for the same order before the
        // detail finishes.
        assertNotNull(awaitSent("judgeReceiveMaterial", param("id", "MO1")));
        HomeScreens.waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void refusalNeedsAReason() throws Exception {
        MaintenanceOrderDetailActivity detail = openDetail();
        // Two spaces are refused like an empty reason. The dialog stays open, so the same dialog
        // takes the second, real reason.
        confirm(detail, R.id.tv_reject, "  ");
        assertEquals("驳回原因不能为空", HomeScreens.toast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_input)).setText("报价过高");
        HomeScreens.clickUp(dialog.findViewById(R.id.tv_keep));
        String refusal = awaitSent("auditRollback", param("id", "MO1"));
        assertNotNull(refusal);
        // A refusal goes to auditRollback with taskStatus 7, not to audit.
        assertTrue(refusal, refusal.contains(param("taskStatus", "7")) && refusal.contains(param("rejectReason", "报价过高")));
        HomeScreens.waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
    }

    /** Handing a pending order on to a final checker: the picker's own message until one is chosen, then the audit to status 5. */
    @Test
    public void transferNeedsAChosenCheckerAndSendsTheAuditToFinalCheck() throws Exception {
        MaintenanceOrderDetailActivity detail = openDetail();
        HomeScreens.clickUp(detail.findViewById(R.id.tv_transfer));
        String users = awaitSent("getAuditUser", param("maintainLogInfoId", "MO1"));
        assertNotNull(users);
        // The checker list is requested as page 1 with a limit of 999 users.
        assertTrue(users, users.contains(param("page", "1")) && users.contains(param("limit", "999")));
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TransferDialog);
        Dialog transfer = ShadowDialog.getLatestDialog();
        // Confirming before any row is picked only shows a toast; the transfer dialog stays up for
        // the pick below.
        HomeScreens.clickUp(transfer.findViewById(R.id.tv_confirm));
        assertEquals("请选择转办审批人", HomeScreens.toast());
        HomeScreens.clickUp(HomeScreens.row(transfer.findViewById(R.id.rv_list), 0));
        HomeScreens.clickUp(transfer.findViewById(R.id.tv_confirm));
        String audit = awaitSent("audit", param("id", "MO1"));
        assertNotNull(audit);
        // The chosen checker travels as the one-element array empIdList ["EMP9"], and rejectReason
        // is 同意 even though nothing was typed.
        assertTrue(audit, audit.contains(param("taskStatus", "5")) && audit.contains(param("rejectReason", "同意"))
                && audit.contains("\\\"empIdList\\\":[\\\"EMP9\\\"]"));
        HomeScreens.waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
    }

    /** An order's 流转描述 lists the steps of its own process record, each with who took it and when. */
    @Test
    public void processRecordListsTheOrdersSteps() throws Exception {
        MaintenanceActivity home = (MaintenanceActivity) screens.menu("APPCGJ0131000");
        Fragment orders = home.getSupportFragmentManager().getFragments().get(0);
        HomeScreens.clickUp(HomeScreens.awaitText(orders.requireView().findViewById(R.id.commonRecyclerView), "我发起"));
        // turned waits until the pager has scrolled to the 我发起 page, so the page at position 6
        // exists before tabList looks for it.
        MaintenanceTest.turned(home);
        HomeScreens.clickUp(HomeScreens.awaitText(tabList(home, 6), "WB20261125"));
        MaintenanceOrderDetailActivity detail = openDetail(HomeScreens.nextStarted());
        HomeScreens.clickUp(detail.findViewById(R.id.tv_process_desc));
        assertNotNull(awaitSent("histTaskList", param("id", "MO2")));
        // The dialog is searched among every shown dialog instead of being taken as the latest.
        // get() fails the test if none is a ProcessRecordDialog.
        RecyclerView steps = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProcessRecordDialog).findFirst().get()
                .findViewById(R.id.rv_list);
        // Three steps are expected for MO2. The first two are compared by the texts of their rows,
        // which texts joins with '|'.
        assertTrue(HomeScreens.waitFor(() -> steps.getChildCount() == 3));
        String first = HomeScreens.texts(HomeScreens.reachable(steps.getChildAt(0)));
        String second = HomeScreens.texts(HomeScreens.reachable(steps.getChildAt(1)));
        assertTrue(first, first.contains("提交申请|2026-11-25 10:00|处理人：|张三|"));
        assertTrue(second, second.contains("审核通过|2026-11-25 11:00|处理人：|王经理|同意保养|耗时：1小时|"));
    }

    /**
     * A circulated order is read-only: opened from the to-do screen's 待阅 list, the order that its
     * approver may pass (the same seed order) shows none of the approval buttons.
     */
    @Test
    public void circulatedOrderOffersNoApproval() throws Exception {
        // APPCGJ0129000 is the menu code of the to-do screen that holds the 待阅 list.
        AppCompatActivity toDo = (AppCompatActivity) screens.menu("APPCGJ0129000");
        HomeScreens.clickUp(HomeScreens.findText(toDo.findViewById(R.id.lin_read), "待阅"));
        View toBeRead = null;
        // The 待阅 page is found by its type among the activity's fragments, after the tab tap has
        // made it.
        for (Fragment page : toDo.getSupportFragmentManager().getFragments()) {
            if (page instanceof ToBeReadFragment) {
                toBeRead = page.requireView();
            }
        }
        HomeScreens.clickUp(HomeScreens.awaitText(toBeRead, "沪B0001维保申请待阅"));
        Intent next = HomeScreens.nextStarted();
        // The circulated extra set to "1" is what distinguishes this opening of the same order
        // from the approver's.
        assertEquals("1", next.getStringExtra("circulated"));
        MaintenanceOrderDetailActivity detail = openDetail(next);
        String shown = HomeScreens.texts(HomeScreens.laidOut(detail.findViewById(R.id.rv_list_base)));
        assertTrue(shown, shown.contains("WB20261201") && shown.contains("待审核"));
        // An empty string means that none of the five buttons shownActions checks is visible.
        assertEquals("", shownActions(detail));
    }
}
