package com.obravik.home_module.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.maintenance.adapters.MaintenanceListAdapter;
import com.obravik.home_module.ui.maintenance.dialog.TransferDialog;
import com.obravik.home_module.ui.maintenance.fragment.MaintenanceListFragment;
import com.obravik.home_module.ui.maintenance.view.MaintenanceActivity;
import com.obravik.home_module.ui.maintenance.view.MaintenanceOrderDetailActivity;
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
        return "\"/maintain/app/maintainLog/" + name + "\"";
    }

    /** "key":"value" as it stands inside the maintainParam JSON text. */
    private static String param(String key, String value) {
        return "\\\"" + key + "\\\":\\\"" + value + "\\\"";
    }

    private String awaitSent(String method, String... parts) throws InterruptedException {
        String[] all = new String[parts.length + 1];
        all[0] = method(method);
        System.arraycopy(parts, 0, all, 1, parts.length);
        return screens.awaitSent(URLs.MAINTAIN_TRANSMIT, all);
    }

    /** The order detail as the list opens it, once the seed order (pending audit) has loaded. */
    private MaintenanceOrderDetailActivity openDetail(Intent intent) throws InterruptedException {
        MaintenanceOrderDetailActivity detail = screens.open(MaintenanceOrderDetailActivity.class, intent);
        RecyclerView base = detail.findViewById(R.id.rv_list_base);
        HomeScreens.waitFor(() -> base.getAdapter().getItemCount() > 0);
        return detail;
    }

    /** From the home menu: the 维保工单 tab's pending list, whose first row opens its order. */
    private MaintenanceOrderDetailActivity openDetail() throws Exception {
        MaintenanceActivity home = (MaintenanceActivity) screens.menu("APPCGJ0131000");
        RecyclerView list = pendingList(home);
        HomeScreens.clickUp(HomeScreens.awaitText(list, "WB20261201"));
        return openDetail(HomeScreens.nextStarted());
    }

    /** Taps a button of the detail and confirms the reason dialog that it opens with the given text. */
    private static void confirm(MaintenanceOrderDetailActivity detail, int button, String reason) throws InterruptedException {
        Thread.sleep(550);
        detail.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(reason);
        dialog.findViewById(R.id.tv_keep).performClick();
    }

    private static RecyclerView pendingList(MaintenanceActivity home) {
        Fragment orders = home.getSupportFragmentManager().getFragments().get(0);
        for (Fragment tab : orders.getChildFragmentManager().getFragments()) {
            if (tab instanceof MaintenanceListFragment && tab.getArguments().getInt("position") == 0) {
                return tab.getView().findViewById(R.id.rv_list);
            }
        }
        throw new AssertionError("no pending tab");
    }

    @Test
    public void pendingRequestIsApprovedForTheChosenApprover() throws Exception {
        MaintenanceActivity home = screens.open(MaintenanceActivity.class, screens.route("/home/maintenanceActivity"));
        assertNotNull(awaitSent("maintainLogList", param("taskStatus", "3")));
        RecyclerView list = pendingList(home);
        HomeScreens.waitFor(() -> ((MaintenanceListAdapter) list.getAdapter()).getData().size() == 1);
        TextView pending = home.findViewById(R.id.tv_unread0);
        HomeScreens.waitFor(() -> "1".contentEquals(pending.getText()));
        assertEquals("1", pending.getText().toString());
        View row = HomeScreens.row(list, 0);
        String text = HomeScreens.texts(row);
        assertTrue(text, text.contains("WB20261201") && text.contains("待审核") && text.contains("N1(沪B0001)"));
        row.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("MO1", next.getStringExtra("ordId"));

        MaintenanceOrderDetailActivity detail = openDetail(next);
        String shown = HomeScreens.texts(HomeScreens.laidOut(detail.findViewById(R.id.rv_list_base)));
        assertTrue(shown, shown.contains("WB20261201") && shown.contains("待审核"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_action_manage).getVisibility());

        confirm(detail, R.id.tv_pass, "同意维修");
        assertNotNull(awaitSent("getApproveList", "MO1"));
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MySelectDialog);
        View approver = HomeScreens.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), 1);
        assertEquals("赵总|", HomeScreens.texts(approver));
        approver.performClick();
        String audit = awaitSent("audit", param("id", "MO1"));
        assertNotNull(audit);
        assertTrue(audit, audit.contains(param("taskStatus", "4")) && audit.contains(param("rejectReason", "同意维修"))
                && audit.contains(param("approveUserId", "UC-Z")) && audit.contains(param("nextFlag", "1")));
        assertNotNull(awaitSent("judgeReceiveMaterial", param("id", "MO1")));
        HomeScreens.waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void refusalNeedsAReason() throws Exception {
        MaintenanceOrderDetailActivity detail = openDetail();
        confirm(detail, R.id.tv_reject, "  ");
        assertEquals("驳回原因不能为空", HomeScreens.toast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_input)).setText("报价过高");
        dialog.findViewById(R.id.tv_keep).performClick();
        String refusal = awaitSent("auditRollback", param("id", "MO1"));
        assertNotNull(refusal);
        assertTrue(refusal, refusal.contains(param("taskStatus", "7")) && refusal.contains(param("rejectReason", "报价过高")));
        HomeScreens.waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
    }

    /** Handing a pending order on to a final checker: the picker's own message until one is chosen, then the audit to status 5. */
    @Test
    public void transferNeedsAChosenCheckerAndSendsTheAuditToFinalCheck() throws Exception {
        MaintenanceOrderDetailActivity detail = openDetail();
        Thread.sleep(550);
        detail.findViewById(R.id.tv_transfer).performClick();
        String users = awaitSent("getAuditUser", param("maintainLogInfoId", "MO1"));
        assertNotNull(users);
        assertTrue(users, users.contains(param("page", "1")) && users.contains(param("limit", "999")));
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TransferDialog);
        Dialog transfer = ShadowDialog.getLatestDialog();
        transfer.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择转办审批人", HomeScreens.toast());
        HomeScreens.row(transfer.findViewById(R.id.rv_list), 0).performClick();
        transfer.findViewById(R.id.tv_confirm).performClick();
        String audit = awaitSent("audit", param("id", "MO1"));
        assertNotNull(audit);
        assertTrue(audit, audit.contains(param("taskStatus", "5")) && audit.contains(param("rejectReason", "同意"))
                && audit.contains("\\\"empIdList\\\":[\\\"EMP9\\\"]"));
        HomeScreens.waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
    }

    /** A circulated order is read-only: its handler gets no approval bar. */
    @Test
    public void circulatedOrderOffersNoApproval() throws Exception {
        MaintenanceOrderDetailActivity detail = openDetail(screens.route("/home/maintenanceOrderDetailActivity",
                "ordId", "MO1", "circulated", "1"));
        assertEquals(View.GONE, detail.findViewById(R.id.lin_action_manage).getVisibility());
    }
}
