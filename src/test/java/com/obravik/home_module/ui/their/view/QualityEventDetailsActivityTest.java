/*
 * Robolectric tests that drive the quality event list, details and klmy details screens through a
 * shared HomeScreens helper, built fresh before each test and stopped after it. Each test opens a
 * screen either from the home menu or directly with an eventId extra, then polls with waitFor
 * because the screens load their data asynchronously. Taps go through clickUp, and checks cover
 * both the shown texts and the request bodies that screens.sent and awaitSent recorded. A request
 * is only checked after the tap or screen opening that sends it.
 */
package com.obravik.home_module.ui.their.view;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.propertyManagementPatrol_klmy.view.QualityEventDetailsKlmyActivity;
import com.obravik.home_module.ui.their.fragment.EventInfoFragment;
import com.obravik.home_module.ui.their.fragment.EventMgtFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Quality events: the rows of the 质量事件 tab's 待处理 list label their values, and a row opens
 * that event's details, from the stand-in, and transferring an event sends the chosen person's user code and closes the screen;
 * the klmy event details' 流程记录 lists the event's records, each with its person, time and messages,
 * and their submit offers the approvers.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityEventDetailsActivityTest {

    /**
     * One helper per test: it opens the activities and records each request the screens send.
     */
    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        // Stopped after every test so that the next test's setUp starts from its own helper.
        screens.stop();
    }

    @Test
    public void aPendingEventsRowOpensItsOwnDetails() throws Exception {
        // Quality management from the home menu, its 质量事件 tab, then the second row under 待处理.
        TheirActivity their = (TheirActivity) screens.menu("APPCGJ0135000");
        HomeScreens.clickUp(HomeScreens.awaitText(their.findViewById(R.id.bottomNavigationView), "质量事件"));
        // A one-element array lets the waitFor lambda hand the found list out, since a lambda can
        // only capture effectively final locals.
        RecyclerView[] pending = new RecyclerView[1];
        assertTrue(waitFor(() -> {
            for (Fragment page : their.getSupportFragmentManager().getFragments()) {
                if (page instanceof EventMgtFragment) {
                    for (Fragment tab : page.getChildFragmentManager().getFragments()) {
                        // The "page" argument 0 marks the 待处理 tab; the getView check skips tabs
                        // whose views are not yet created, where requireView would throw.
                        if (tab instanceof EventInfoFragment && tab.requireArguments().getInt("page") == 0 && tab.getView() != null) {
                            pending[0] = tab.requireView().findViewById(R.id.rv_list);
                        }
                    }
                }
            }
            // Returning false makes waitFor poll again until the fragment tree and the tab's view
            // exist.
            return pending[0] != null;
        }));
        RecyclerView rows = pending[0];
        // Each row shows its values beside their labels.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        // texts joins every text of the row, each followed by "|", so labels and values alternate
        // in the order they are laid out.
        assertEquals("中山公园垃圾满溢|紧急|事件编号：|SJ101|处理人：|王五|事件地址：|中山公园|【张三】创建于 2026-12-11 08:00:00|耗时:2小时|",
                HomeScreens.texts(HomeScreens.row(rows, 0)));
        // awaitText waits until a row shows that text; the click starts the details screen, whose
        // intent nextStarted passes to open.
        HomeScreens.clickUp(HomeScreens.awaitText(rows, "中山路路面污渍"));
        QualityEventDetailsActivity activity = screens.open(QualityEventDetailsActivity.class, HomeScreens.nextStarted());
        HorizontalView name = activity.findViewById(R.id.eventNameView);
        assertTrue(waitFor(() -> "中山路路面污渍".contentEquals(name.getText())));
        // The request carries the clicked row's id "102", which shows the second row opened its
        // own event rather than the first one.
        assertTrue(screens.sent("getQualityEventDetail").contains("\"eventId\":\"102\""));
        assertEquals("李四", ((HorizontalView) activity.findViewById(R.id.dealPersonView)).getText().toString());
        assertEquals("一般", ((HorizontalView) activity.findViewById(R.id.importView)).getText().toString());
    }

    @Test
    public void detailsAreShownAndTheEventIsTransferred() throws Exception {
        QualityEventDetailsActivity activity = screens.open(QualityEventDetailsActivity.class, "eventId", "QE2");
        HorizontalView name = activity.findViewById(R.id.eventNameView);
        assertTrue(waitFor(() -> "城东片区 西街垃圾满溢".contentEquals(name.getText())));
        assertTrue(screens.sent("getQualityEventDetail").contains("\"eventId\":\"QE2\""));

        // The transfer button shows a person picker first, then a confirm dialog, so the row must
        // be picked before dialog_confirm is tapped.
        HomeScreens.clickUp(activity.findViewById(R.id.transferTextView));
        Dialog people = HomeScreens.dialogWith(com.obravik.common_library.R.id.rv_list);
        RecyclerView list = people.findViewById(com.obravik.common_library.R.id.rv_list);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        HomeScreens.clickUp(list.getChildAt(0));
        HomeScreens.clickUp(HomeScreens.dialogWith(com.obravik.common_library.R.id.dialog_confirm)
                .findViewById(com.obravik.common_library.R.id.dialog_confirm));

        // awaitSent waits for the transfer request, which goes out only after the confirm tap.
        String sent = screens.awaitSent("transferQualityEvent");
        assertTrue(sent, sent.contains("\"eventId\":\"QE2\"") && sent.contains("\"transferUserCodeList\":[\"UC-LS\"]"));
        assertTrue(waitFor(activity::isFinishing));
        // The toast is read after isFinishing turns true, so it is the one shown on success.
        assertEquals("转办成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void klmyDetailsProgressRecordShowsWhoWroteWhatAndWhen() throws Exception {
        QualityEventDetailsKlmyActivity activity = screens.open(QualityEventDetailsKlmyActivity.class, "eventId", "QE2");
        HorizontalView name = activity.findViewById(R.id.eventNameView);
        assertTrue(waitFor(() -> "城东片区 西街垃圾满溢".contentEquals(name.getText())));

        HomeScreens.clickUp(activity.findViewById(R.id.recordConstraintLayout));
        // The record dialog is found by its tv_close view; its log request uses the key
        // tQualityEventId rather than eventId.
        Dialog record = HomeScreens.dialogWith(R.id.tv_close);
        assertTrue(screens.sent("getEventRecordLog").contains("\"tQualityEventId\":\"QE2\""));
        // The trailing "||" comes from an empty text after the assignment message in the first
        // record's row.
        assertEquals("处理人：|张三|时间：|2026-12-11 09:00|环节：|上报|西街垃圾满溢|指派处理人：王五||",
                HomeScreens.texts(HomeScreens.row(record.findViewById(R.id.rv_list), 0)));
    }

    /** Submitting a handled klmy event (its items have their after photos) offers the approvers under 选择审批人. */
    @Test
    public void klmySubmitOfAHandledEventOffersTheApprovers() throws Exception {
        // QE5 is used here because its items have their after photos, so submit goes on to
        // choosing an approver.
        QualityEventDetailsKlmyActivity activity = screens.open(QualityEventDetailsKlmyActivity.class, "eventId", "QE5");
        HorizontalView name = activity.findViewById(R.id.eventNameView);
        assertTrue(waitFor(() -> "城东片区 南街垃圾满溢".contentEquals(name.getText())));

        HomeScreens.clickUp(activity.findViewById(R.id.submitTextView));
        // The approver dialog is found by its titleTextView, whose text then tells it apart from
        // other dialogs.
        Dialog approvers = HomeScreens.dialogWith(com.obravik.common_library.R.id.titleTextView);
        assertEquals("选择审批人", ((TextView) approvers.findViewById(com.obravik.common_library.R.id.titleTextView)).getText().toString());
    }
}
