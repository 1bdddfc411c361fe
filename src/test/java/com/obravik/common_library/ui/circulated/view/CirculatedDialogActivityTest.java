/*
 * Opens CirculatedDialogActivity for business key B100 and process PI200, then waits until its
 * staff list holds at least two rows. The RecyclerView is laid out at a fixed 720x1200 so its row
 * holders exist. The test confirms with nobody chosen and expects a toast and no request to the
 * add endpoint. It then taps the second row and confirms again. The sent body must carry that
 * person's id and both process keys, and the activity must finish with a success toast.
 */
package com.obravik.common_library.ui.circulated.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The circulate dialog of a process: it lists the staff from the stand-in, refuses to send with
 * nobody chosen, and sends the chosen people with the process' keys.
 */
@RunWith(RobolectricTestRunner.class)
public class CirculatedDialogActivityTest {

    private static final String ADD = "/hjcarService/appservice/addProcessPerusal";

    private HomeScreens fixture;
    private CirculatedDialogActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
        activity = fixture.open(CirculatedDialogActivity.class,
                fixture.route("/common/circulatedDialogActivity", "businessKey", "B100", "processId", "PI200"));
        list = activity.findViewById(R.id.recyclerView);
        // The list loads asynchronously; the result of waitFor is ignored and the assert that
        // follows reports why it failed.
        HomeScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // On failure the message shows the row count (-1 when there is no adapter), the latest
        // toast and everything the server received.
        assertTrue("rows " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()) + ", toast " + HomeScreens.toast()
                + ", sent " + fixture.server.received(), list.getAdapter().getItemCount() >= 2);
        // An exact measure and layout make the RecyclerView bind rows, so
        // findViewHolderForAdapterPosition can return holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void choosesStaffFromTheListAndSendsThem() throws Exception {
        // Position 1 is the second row.
        assertEquals("赵六", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.textView)).getText().toString());
        HomeScreens.clickUp(activity.findViewById(R.id.confirmTextView));
        HomeScreens.waitFor(() -> "请选择传阅人后再试".equals(HomeScreens.toast()));
        assertEquals("请选择传阅人后再试", HomeScreens.toast());
        // sent gives null when nothing was posted to that path, which shows the empty check stops
        // before any request.
        assertNull(fixture.sent(ADD));
        HomeScreens.clickUp(list.findViewHolderForAdapterPosition(1).itemView);
        HomeScreens.clickUp(activity.findViewById(R.id.confirmTextView));
        String sent = fixture.awaitSent(ADD);
        // U1 must be absent, so a person who was not tapped is not sent along with the chosen one.
        assertTrue(sent, sent.contains("U2") && !sent.contains("U1") && sent.contains("B100") && sent.contains("PI200"));
        // Finishing and the toast may lag the reply, so both are awaited together.
        HomeScreens.waitFor(() -> activity.isFinishing() && "新增传阅成功".equals(HomeScreens.toast()));
        assertEquals("新增传阅成功", HomeScreens.toast());
    }
}
