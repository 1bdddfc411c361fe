/*
 * Exercises the message module's list screens against the HomeScreens server: the message tab, the
 * alarm notices with their type tabs, modes and reminder pages, the exception list, salary sheets,
 * overtime photos, and the web pages of materials and car transfers. Each test opens a screen by
 * route, menu code or intent and waits for the request it should send and for its rows. It then
 * taps through and checks the intent started or the next screen's content. Small helpers read what
 * a list's laid-out rows, a tab badge or a fragment's web view show. The reminder-to-alerts path
 * is shared through one helper.
 */
package com.obravik.message_module.ui;

import static com.obravik.home_module.ui.HomeScreens.nextStarted;
import static com.obravik.home_module.ui.HomeScreens.toast;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.alert.car_alert.abnormal.AbnormalDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities.SpeedAlertDetailsActivity;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.carTransfer.CarTransferActivity;
import com.obravik.message_module.ui.exceptions.view.ExceptionActivity;
import com.obravik.message_module.ui.material.MaterialManagerActivity;
import com.obravik.message_module.ui.overtimephotos.view.OverTimePhotosActivity;
import com.obravik.message_module.ui.salary.view.SalaryDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

/**
 * Message module lists against the backend stand-in: the message tab, exceptions, salary
 * messages, overtime photos, and the web pages of materials and car transfers.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {

    /**
     * Built in setUp and stopped in tearDown, so each test has its own server and its own log of
     * received requests. sent and awaitSent search that log.
     */
    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    /**
     * Only the children the RecyclerView has laid out are scanned, so a row scrolled out of view
     * is not found, and rows without the id are skipped. For example, shows(list,
     * describeTextView, "车辆超速未处理") is true once any laid-out row's describeTextView reads exactly
     * that text.
     */
    private static boolean shows(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null until the fragment has a view, so callers can poll it inside waitFor. After
     * that it returns the last URL the Robolectric shadow recorded for commonWebview, which is
     * still null before any load.
     */
    private static String loadedUrl(Fragment fragment) {
        if (fragment.getView() == null) {
            return null;
        }
        WebView web = fragment.getView().findViewById(R.id.commonWebview);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void messageTabShowsModulesWithCountsAndOpensTheExceptionList() throws Exception {
        // The message tab, by its route.
        AppCompatActivity host = HomeScreens.host((Fragment) ARouter.getInstance().build("/message/noticeFragment").navigation());
        // The fragment's views live in the host's window, so its list is looked up from the host
        // activity.
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // Rows appear only after the answer to the page request, so the wait needs both the
        // request and the row that shows the speeding text.
        assertTrue(waitFor(() -> fixture.sent("getHomePageMsgMethod") != null && list.getChildCount() > 0
                && shows(list, R.id.describeTextView, "车辆超速未处理")));
        assertTrue(shows(list, R.id.titleTextView, "异常处理"));
        // The list must be visible and sit directly inside the swipe-refresh layout, not behind
        // another container.
        assertTrue(list.isShown() && list.getParent() == host.findViewById(R.id.mSwipeRefreshLayout));
        android.view.View count = list.getChildAt(0).findViewById(R.id.numberTextView);
        assertTrue(count.isShown());
        // The number is in a textView inside numberTextView. 2 is the count the server gives for
        // the first module.
        assertEquals("2", ((TextView) count.findViewById(R.id.textView)).getText().toString());

        // Tapping the first row starts ExceptionActivity, passing that module's permission code as
        // an extra.
        HomeScreens.clickUp(list.getChildAt(0));
        Intent next = nextStarted();
        assertEquals(ExceptionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("APPCGJ0702000", next.getStringExtra("permissionCode"));
    }

    @Test
    public void noticesMenuShowsTheAlarmTypesAsTabsEachWithItsReminders() throws Exception {
        // The notices screen loads the alarm types into the top tab list, two of them here.
        android.app.Activity activity = fixture.menu("APPCGJ0140000");
        RecyclerView types = activity.findViewById(R.id.topMenuRecyclerView);
        assertTrue(waitFor(() -> types.isShown() && types.getChildCount() == 2));
        assertEquals("车辆超速|越界告警|", HomeScreens.texts(types));
        // The filter beside them opens the pop-up of the same types, asking for the first one's reminders.
        HomeScreens.clickUp(activity.findViewById(R.id.filterImageView));
        // Robolectric's application shadow keeps the most recent popup window, which is the filter
        // just opened.
        android.widget.PopupWindow filter = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(filter != null && filter.isShowing() && HomeScreens.texts(filter.getContentView()).startsWith("车辆超速|越界告警|"));
        // The filter asks for the reminders of the first type with anomalyType 0. Their names then
        // join the type names in the popup's texts.
        assertNotNull(fixture.awaitSent("selectAlarmRemindModelList", "\"anomalyType\":\"0\""));
        assertTrue(waitFor(() -> HomeScreens.texts(filter.getContentView()).contains("超速告警|安全预警|")));
        filter.dismiss();
        // The reminders list lives in a page of the pager, so it is looked up there rather than on
        // the activity.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        RecyclerView reminders = pager.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> reminders.isShown() && reminders.getAdapter().getItemCount() == 2));
        // Each reminder row shows its name, then its alert count and unread count, here 2 and 1.
        assertTrue(HomeScreens.texts(HomeScreens.laidOut(reminders)).contains("超速告警|告警数|2|未读数|1|"));

        // Tapping the second type tab moves the pager to page 1 and asks for that type's reminder
        // counts with anomalyType 1.
        HomeScreens.clickUp(types.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(fixture.awaitSent("selectAlarmRemindModelCountList", "\"anomalyType\":\"1\""));
        // 越界告警 offers its own models, and each opens its alerts (the pager slides onto the page as drawn frames would move it).
        assertTrue(waitFor(() -> {
            // No frames are drawn, so each poll calls computeScroll to advance the pager's
            // scroller by hand. The page has settled once scrollX equals one page width, for
            // example 480 when the pager is 480 wide.
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth() && HomeScreens.findText(pager, "低电量") != null && HomeScreens.findText(pager, "安全设备报警") != null;
        }));
        // The low-battery reminder is model 76 and has two unhandled alerts.
        RecyclerView alerts = alertsOf(() -> HomeScreens.findText(pager, "低电量"), "\"alarmRemindModel\":\"76\"", 2);
        // Its second row opens that vehicle's alert, where it was raised.
        HomeScreens.clickUp(HomeScreens.findText(alerts, "沪B0002"));
        // The alert row's intent opens AbnormalDetailsActivity. The address comes from that
        // screen's own request, so it is waited for.
        android.app.Activity detail = fixture.open(AbnormalDetailsActivity.class, nextStarted());
        TextView address = detail.findViewById(com.obravik.home_module.R.id.addressTextView);
        assertTrue(waitFor(() -> "人民路3号".contentEquals(address.getText())));
        assertEquals("沪B0002", ((TextView) detail.findViewById(com.obravik.home_module.R.id.carNoTextView)).getText().toString());
    }

    /** 超速告警 among the first tab's reminders opens its model's alerts, as many as are unhandled; a row opens its speeding details. */
    @Test
    public void aSpeedingReminderOpensItsAlerts() throws Exception {
        android.app.Activity activity = fixture.menu("APPCGJ0140000");
        // The pages come once the alarm types have loaded.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // 超速告警 is reminder model 31, with two unhandled alerts.
        RecyclerView alerts = alertsOf(() -> HomeScreens.findText(pager, "超速告警"), "\"alarmRemindModel\":\"31\"", 2);
        // Its second row, by its vehicle, opens that alert's details.
        HomeScreens.clickUp(HomeScreens.findText(alerts, "沪A12346"));
        // The row's intent carries the alert id that the details screen is given, AL102 for this
        // vehicle's row.
        Intent details = nextStarted();
        assertEquals(SpeedAlertDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("AL102", details.getStringExtra("alarmId"));
    }

    /** Taps the reminder, opens the alert list it starts, checks its rows and its unhandled count and returns the list. */
    private RecyclerView alertsOf(Supplier<View> reminder, String model, int rows) throws Exception {
        // The reminder is looked up through the supplier rather than passed in, so the helper can
        // find it again until it can be tapped, since the pager's rows may not exist yet.
        HomeScreens.clickWhenReachable(reminder);
        Intent next = nextStarted();
        // The activity class is taken from the started intent, so one helper serves whichever
        // alert list a reminder opens.
        android.app.Activity alerts = fixture.open(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next);
        RecyclerView list = alerts.findViewById(com.obravik.home_module.R.id.contentRecyclerView);
        // The row count and the unhandled-count request are both waited for. After that, the list
        // request can be checked at once, without waiting.
        assertTrue(waitFor(() -> list.getChildCount() == rows && fixture.sent("getNewAlarmHandleCount", model) != null));
        assertNotNull(fixture.sent("getNewAlarmList", model));
        View bar = alerts.findViewById(com.obravik.home_module.R.id.commonTopNavBar);
        // The top bar shows the unhandled count as 未处理|n|. With rows 2 that reads 未处理|2|, so the
        // count must equal the number of rows.
        assertTrue(HomeScreens.texts(bar), waitFor(() -> HomeScreens.texts(bar).contains("未处理|" + rows + "|")));
        return list;
    }

    @Test
    public void noticesShowEachModesCountAndSwitchTheRemindersToIt() throws Exception {
        android.app.Activity activity = fixture.menu("APPCGJ0140000");
        RecyclerView modes = activity.findViewById(R.id.commonRecyclerView);
        // badge gives each mode tab's title and, when shown, its count: 异常警示 with 2 and 异常提示 with
        // 3.
        assertTrue(waitFor(() -> "异常警示 2".equals(badge(modes, 0)) && "异常提示 3".equals(badge(modes, 1))));
        // The first mode is selected at start and asks for its reminder counts with alarmModel 1.
        assertNotNull(fixture.awaitSent("selectAlarmRemindModelCountList", "\"alarmModel\":\"1\""));

        // Tapping the second mode asks again with alarmModel 2.
        HomeScreens.clickUp(HomeScreens.laidOut(modes).getChildAt(1));
        assertNotNull(fixture.awaitSent("selectAlarmRemindModelCountList", "\"alarmModel\":\"2\""));
        // 异常提示 has its own reminders: the month oil-cost alert's rows open its month page.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The monthly oil-cost reminder is model 1 and has three rows.
        RecyclerView alerts = alertsOf(() -> HomeScreens.findText(pager, "油气比超标提醒（月）"), "\"alarmRemindModel\":\"1\"", 3);
        // A row, found by its amount 120.00, starts a web page. Its toUrl carries the user token,
        // and its last parameters are the alert's type and id.
        HomeScreens.clickUp(HomeScreens.findText(alerts, "120.00"));
        String page = nextStarted().getStringExtra("toUrl");
        assertTrue(page, page.contains("/h5/alarmFormDist/#/month/?userToken=seed-token-0001&") && page.endsWith("&alarmType=oil&alarmId=AL201"));
    }

    /** The tab's title and its count badge, as shown. */
    private static String badge(RecyclerView tabs, int position) {
        // row returns the tab view at that position. redPointTextView is its count badge.
        android.view.View tab = HomeScreens.row(tabs, position);
        android.view.View count = tab.findViewById(R.id.redPointTextView);
        // The count is appended after one space only when the badge is VISIBLE. A hidden badge
        // gives the title alone, for example 异常警示 instead of 异常警示 2.
        return ((TextView) tab.findViewById(R.id.textView)).getText()
                + (count.getVisibility() == android.view.View.VISIBLE ? " " + ((TextView) count.findViewById(R.id.textView)).getText() : "");
    }

    @Test
    public void exceptionListAsksByPermissionCodeAndNeedsOne() throws Exception {
        // The name and value pair after the class becomes an extra of the intent that opens the
        // screen.
        ExceptionActivity activity = fixture.open(ExceptionActivity.class, "permissionCode", "APPCGJ0702000");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        // The detail request sends the permission code received in the intent.
        assertTrue(fixture.sent("getHomePageMsgDetailMethod").contains("\"permissionCode\":\"APPCGJ0702000\""));
        assertTrue(shows(list, R.id.titleTextView, "示例城区环卫项目"));
        assertTrue(shows(list, R.id.describeTextView, "车辆超速未处理"));

        // Opened without a code, the screen shows a toast and finishes itself.
        ExceptionActivity without = fixture.open(ExceptionActivity.class);
        assertEquals("permissionCode 为空", toast());
        assertTrue(without.isFinishing());
    }

    @Test
    public void salarySheetsOpenTheirDetailsWithEachEmployeesPay() throws Exception {
        // The path that the business briefing hands its web page under "b".
        android.app.Activity activity = fixture.open("/message/salaryActivity");
        // The salary screen is opened by its route path alone.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        // The salary list goes through the analyze interface, with the method name in the request
        // body.
        assertTrue(fixture.sent("operateAnalyzeIntf").contains("getSalaryList"));
        assertTrue(shows(list, R.id.salaryIdTextView, "GZ202601"));
        // The second sheet can appear after the first, so it is waited for rather than checked at
        // once.
        assertTrue(waitFor(() -> shows(list, R.id.salaryIdTextView, "GZ202602")));

        // Tapping the first sheet starts its details with salaryId SAL01.
        HomeScreens.clickUp(list.getChildAt(0));
        Intent next = nextStarted();
        assertEquals("SAL01", next.getStringExtra("salaryId"));
        SalaryDetailsActivity details = fixture.open(SalaryDetailsActivity.class, next);
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> rows.isShown() && rows.getChildCount() == 2));
        // One employee's row, its texts joined in the order shown.
        assertTrue(HomeScreens.texts(rows).contains("李四|45|男|保洁员|4200|5300|"));
        assertTrue(fixture.sent("operateAnalyzeIntf", "getSalaryInfoList", "SAL01") != null);
    }

    @Test
    public void overtimePhotosAskForTheDayAndConfirmNeedsAChoice() throws Exception {
        // The extras give the day, which the photo list request sends as overtimeDate, and a
        // result type.
        OverTimePhotosActivity activity = fixture.open(OverTimePhotosActivity.class,
                "overtimeDate", "2026-12-14", "ResultType", "onResult");
        String sent = fixture.awaitSent("overtimeOrgPhotoList");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"overtimeDate\""));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The given day has two albums, and 王五 is among them.
        assertTrue(waitFor(() -> HomeScreens.laidOut(list).getChildCount() == 2));
        assertTrue(HomeScreens.texts(list), HomeScreens.texts(list).contains("王五"));
        // The day before shows that day's album alone.
        HomeScreens.clickUp(activity.findViewById(R.id.tv_before_day));
        // After tv_before_day the list shows one album, dated 12月13日, the day before the
        // 2026-12-14 passed in.
        assertTrue(waitFor(() -> HomeScreens.laidOut(list).getChildCount() == 1 && HomeScreens.texts(list).contains("12月13日")));

        // Confirming with nothing picked only shows a toast.
        HomeScreens.clickUp(activity.findViewById(R.id.rightTextView));
        assertEquals("请选择后再确定", toast());
    }

    @Test
    public void materialsShowTheRecordPageFirst() throws Exception {
        // The materials menu code opens MaterialManagerActivity. Its first fragment is the record
        // list's web page.
        MaterialManagerActivity activity = (MaterialManagerActivity) fixture.menu("APPCGJ0145000");
        Fragment first = activity.getSupportFragmentManager().getFragments().get(0);
        // Polled until the first fragment has a view and has loaded a page.
        waitFor(() -> loadedUrl(first) != null);
        String url = loadedUrl(first);
        // The record page's URL carries the selected project, P0001.
        assertTrue(url, url.contains("/h5/carCostBudgetDist/#/material-record-list?") && url.contains("projectId=P0001"));
    }

    @Test
    public void carTransfersApprovalTabOpensTheApprovalPage() throws Exception {
        // The car transfer screen starts on page 0.
        CarTransferActivity activity = (CarTransferActivity) fixture.menu("APPCGJ0149000");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        // Tapping the second tab's frame moves the pager to page 1 and marks that frame selected.
        HomeScreens.clickUp(activity.findViewById(R.id.twoFrameLayout));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.twoFrameLayout).isSelected());
        // Any attached fragment may be the one holding the approval page, so each is checked for a
        // loaded URL with the approval path.
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> {
            String url = loadedUrl(f);
            return url != null && url.contains("/h5/car-transferDist/#/TransferAppoval?");
        })));
    }
}
