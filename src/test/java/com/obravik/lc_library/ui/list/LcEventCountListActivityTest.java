/*
 * Checks the screen listing the samples of one lc event, reached either from the home menu's
 * ongoing list or by routing straight to its ARouter path. openFromList taps the first ongoing
 * event's location button and opens the intent it started. open builds the same route with a
 * chosen event id and event code HT-0001. The tests then check the sample request and the header,
 * deleting a sample after confirming, and the refusal of an empty event id.
 */
package com.obravik.lc_library.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.lc_library.R;
import com.obravik.lc_library.adapter.LcSampleRegListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The samples registered on one lc event: the list and its count, deleting one, a missing id. */
@RunWith(RobolectricTestRunner.class)
public class LcEventCountListActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    /** Opens the screen from the home menu's lc list, tapping its ongoing event's location button. */
    private LcEventCountListActivity openFromList() throws Exception {
        // The ongoing rows appear only after loading, hence the wait before tapping row 0.
        RecyclerView ongoing = screens.menu("APPCGJ02000023").findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> ongoing.getChildCount() > 0));
        HomeScreens.clickUp(ongoing.getChildAt(0).findViewById(R.id.lin_location));
        return screens.open(LcEventCountListActivity.class, HomeScreens.nextStarted());
    }

    /** Opens the screen as the ongoing list's location button does, with the given event id. */
    private LcEventCountListActivity open(String eventId) {
        // Under Robolectric the navigation only records the started intent; it is taken from the
        // shadow application and opened through the fixture.
        ARouter.getInstance().build("/longcheng/LcEventCountListActivity")
                .withString("eventId", eventId).withString("eventCode", "HT-0001").navigation(screens.app);
        Intent intent = shadowOf(screens.app).getNextStartedActivity();
        return screens.open(LcEventCountListActivity.class, intent);
    }

    /**
     * Reads a TextView's text by id as a plain String.
     */
    private static String text(LcEventCountListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void sampleList_showsSamplesAndCount() throws Exception {
        LcEventCountListActivity activity = openFromList();

        String sent = screens.awaitSent("/houseKeepIntf", "getHtEventSampleList");
        // On failure the message lists every request the server received.
        assertNotNull(screens.server.received().toString(), sent);
        // The sample request names HT1, the event carried by the first ongoing row.
        assertTrue(sent, sent.contains("HT1"));

        // The count is set only after the sample answer arrives.
        HomeScreens.waitFor(() -> "2".equals(text(activity, R.id.tv_count_num)));
        assertEquals("2", text(activity, R.id.tv_count_num));
        // The header shows the last sample registered.
        assertEquals("龙城公园", text(activity, R.id.tv_last_sample));
        assertEquals("龙城大道5号", text(activity, R.id.tv_finish_address));
    }

    @Test
    public void deleteSample_confirmed_sendsSampleAndEvent() throws Exception {
        LcEventCountListActivity activity = openFromList();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        LcSampleRegListAdapter adapter = (LcSampleRegListAdapter) list.getAdapter();
        // The delete button is checked only once both samples and the employ/permission request
        // are seen, and then until it is visible.
        HomeScreens.waitFor(() -> adapter.getData().size() == 2 && screens.sent("/houseKeepIntf", "employ/permission") != null);
        HomeScreens.waitFor(() -> HomeScreens.row(list, 0).findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);

        HomeScreens.clickUp(HomeScreens.row(list, 0).findViewById(R.id.tv_delete));
        HomeScreens.idle();
        // The delete tap opens a confirm dialog, and its dialog_confirm button is tapped to go on
        // with the delete.
        HomeScreens.clickUp(ShadowDialog.getLatestDialog().findViewById(com.obravik.common_library.R.id.dialog_confirm));
        HomeScreens.idle();

        String sent = screens.awaitSent("/houseKeepIntf", "deleteHTEventSample");
        assertNotNull(screens.server.received().toString(), sent);
        // The delete request names both the sample S1 and its event HT1.
        assertTrue(sent, sent.contains("S1") && sent.contains("HT1"));
        HomeScreens.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sampleList_withoutEventId_isRefused() throws Exception {
        // An empty event id is refused with a toast as soon as the screen opens.
        open("");

        assertEquals("事件id不能为空！", ShadowToast.getTextOfLatestToast());
        // A short sleep gives any sample request time to reach the server before the check that
        // none was sent.
        Thread.sleep(200);
        assertNull(screens.sent("/houseKeepIntf", "getHtEventSampleList"));
    }
}
