/*
 * Walks the message module's work screens against the HomeScreens server. It covers clock-in
 * reached through the launcher shortcut that the welcome screen publishes, daily reports with
 * their detail pages, comments and statistics, the operations messages of the business briefing,
 * asset inventory plans, and the to-read list. Each test opens a screen by menu code or by the
 * intent that the previous tap started. It waits for the request the screen should send and for
 * the rows of the answer, then checks texts, toasts and the next started intent. Shared helpers
 * find the shown report page or the statistics page among an activity's fragments, and open the
 * operations messages, one message, a plan or the to-read tab.
 */
package com.obravik.message_module.ui;

import static com.obravik.home_module.ui.HomeScreens.nextStarted;
import static com.obravik.home_module.ui.HomeScreens.toast;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bin.david.form.core.SmartTable;
import com.obravik.base_library.utils.Consts;
import com.obravik.carmgt.ui.welcome.view.WelcomeActivity;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.assetInventory.view.AssetInventoryActivity;
import com.obravik.message_module.ui.clockin.view.ClockInActivity;
import com.obravik.message_module.ui.daily.view.DailyManagerActivity;
import com.obravik.message_module.ui.daily.view.ReportDetailActivity;
import com.obravik.message_module.ui.daily.view.fragments.ReportDetailFragment;
import com.obravik.message_module.ui.daily.view.DailyMonthStatisticsActivity;
import com.obravik.message_module.ui.daily.view.fragments.DailyStatisticsFragment;
import com.obravik.message_module.ui.operate.view.OperateActivity;
import com.obravik.message_module.ui.toboread.view.ToBeReadFragment;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.FormsInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Message module work screens against the backend stand-in: clock-in from the launcher shortcut,
 * daily reports, operations messages, asset inventory and the to-be-read list.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageWorkTest {

    /**
     * Built in setUp and stopped in tearDown, so each test has its own server and request log.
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

    @Test
    public void launcherShortcutOpensClockInWithItsTabs() throws Exception {
        // The isStartApp value is put into the Const preferences before the welcome screen is
        // built, so the screen starts with it present.
        SPUtils.getInstance("Const").put("isStartApp", "tag");
        // The welcome screen stores Consts.HOST as the server address on every start.
        Consts.HOST = fixture.server.url();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent clock = null;
        // Scans the dynamic shortcuts the welcome screen has published. If several had the id
        // clock, the last one found would be kept.
        for (ShortcutInfoCompat shortcut : ShortcutManagerCompat.getDynamicShortcuts(welcome)) {
            if ("clock".equals(shortcut.getId())) {
                clock = shortcut.getIntent();
            }
        }
        assertNotNull(clock);
        assertEquals(ClockInActivity.class.getName(), clock.getComponent().getClassName());

        // The shortcut's own intent opens clock-in, as a launcher tap would.
        ClockInActivity activity = fixture.open(ClockInActivity.class, clock);
        // At least two fragments must be attached before the team request and the bottom menu are
        // checked.
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().getFragments().size() >= 2));
        assertNotNull(fixture.sent("getUserOldTeam"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomMenuLinearLayout).getVisibility());
    }

    @Test
    public void dailyReportsShowTheUnreadMarkAndAskForTheReadList() throws Exception {
        // The cast fails if the daily menu code opens another screen.
        DailyManagerActivity activity = (DailyManagerActivity) fixture.menu("APPCGJ0148000");
        // The red mark shows that there are unread reports.
        assertTrue(waitFor(() -> activity.findViewById(R.id.redImageView).getVisibility() == View.VISIBLE));
        // The list's params travel as a JSON string inside the body, hence the backslashed quotes.
        // The request must ask for type 1 and page 1.
        assertTrue(waitFor(() -> fixture.server.received().stream()
                .anyMatch(r -> r.contains("dailyRecordList") && r.contains("\\\"type\\\":\\\"1\\\"") && r.contains("\\\"page\\\":1"))));

        // In 全部, 赵六's report is followed by 张三's.
        HomeScreens.clickIn(HomeScreens.awaitText(activity.getWindow().getDecorView(), "今日完成工作：清洗果皮箱"), R.id.contentCardView);
        // Tapping the report's card starts ReportDetailActivity, which is opened from that intent.
        ReportDetailActivity detail = fixture.open(ReportDetailActivity.class, nextStarted());
        assertNotNull(HomeScreens.awaitText(detail.getWindow().getDecorView(), "赵六的日报"));
        // The ↓ on myButton moves to the next report.
        HomeScreens.clickUp(HomeScreens.awaitText(detail.findViewById(R.id.myButton), "↓"));
        assertNotNull(HomeScreens.awaitText(detail.getWindow().getDecorView(), "张三的日报"));
    }

    @Test
    public void aReportsMoreChoiceListsOnlyThatPersonsReports() throws Exception {
        DailyManagerActivity activity = (DailyManagerActivity) fixture.menu("APPCGJ0148000");
        // awaitText returns the view that shows this text. The loop below climbs from it to the
        // list that holds it.
        View work = HomeScreens.awaitText(activity.getWindow().getDecorView(), "今日完成工作：清扫主干道");
        View list = work;
        // The text sits inside a row, so the first RecyclerView among its ancestors is the report
        // list. The loop would cast past the root if none were found.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        RecyclerView reports = (RecyclerView) list;
        // The row's more icon opens a dialog, found by textView1, whose item lists one person's
        // reports.
        HomeScreens.clickIn(work, R.id.moreImageView);
        HomeScreens.clickUp(HomeScreens.findText(HomeScreens.dialogWith(R.id.textView1).getWindow().getDecorView(), "查看李四的所有日报"));
        // The filtered request carries employee E0002, again inside the escaped JSON string.
        assertNotNull(fixture.awaitSent("salaryIntf", "dailyRecordList", "empId\\\":\\\"E0002"));
        // The wait needs the other report gone and exactly one item left, so the old rows can no
        // longer pass.
        assertTrue(waitFor(() -> HomeScreens.findText(HomeScreens.laidOut(reports), "今日完成工作：清洗果皮箱") == null
                && reports.getAdapter().getItemCount() == 1));
        assertNotNull(HomeScreens.findText(reports, "今日完成工作：清扫主干道"));
    }

    @Test
    public void dailyMenuStatisticsTabOpensAReportThatTakesACommentAndGoesToTheNext() throws Exception {
        android.app.Activity daily = fixture.menu("APPCGJ0708000");
        // 统计 is the third tab, which is index 2 in the pager.
        HomeScreens.clickUp(HomeScreens.findText(daily.findViewById(R.id.threeLinearLayout), "统计"));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) daily.findViewById(R.id.viewPager)).getCurrentItem());
        // A one-element array lets the lambda keep the list it finds, since a lambda cannot assign
        // a local variable.
        RecyclerView[] list = new RecyclerView[1];
        // The statistics fragment has a view only once its page is created, so the list is looked
        // up again on each poll.
        assertTrue(waitFor(() -> (list[0] = statisticsList(daily)) != null && list[0].isShown()));
        // The day strip steps back to the 14th: 李四 and 王五 sent their reports, 赵六 did not.
        View statistics = statisticsPage(daily);
        TextView day = statistics.findViewById(R.id.tv_time_day);
        // Steps back at most five days until the strip reads 2026-12-14. A wrong start date then
        // fails at the next check instead of looping forever.
        for (int i = 0; i < 5 && !"2026-12-14".contentEquals(day.getText()); i++) {
            HomeScreens.clickUp(statistics.findViewById(R.id.tv_before_day));
        }
        // All three people are listed, and the statistics request for that day must have gone out.
        assertTrue(waitFor(() -> list[0].getChildCount() == 3 && HomeScreens.texts(list[0]).contains("赵六")));
        assertNotNull(fixture.sent("salaryIntf", "getDailyStatistic", "2026-12-14"));
        // 未提交 narrows the list to the one person who did not send a report, and 已提交 to the two who
        // did.
        HomeScreens.clickUp(HomeScreens.findText(statistics, "未提交"));
        assertTrue(waitFor(() -> list[0].getChildCount() == 1 && HomeScreens.texts(list[0]).contains("赵六")));
        HomeScreens.clickUp(HomeScreens.findText(statistics, "已提交"));
        assertTrue(waitFor(() -> list[0].getChildCount() == 2 && HomeScreens.texts(list[0]).contains("李四")));

        // This user is not the receiver of 王五's report, so only a toast shows and no screen opens.
        HomeScreens.clickUp(HomeScreens.findText(list[0], "王五"));
        assertEquals("你不是接收人不能查看内容", toast());
        HomeScreens.clickUp(HomeScreens.findText(list[0], "李四"));
        ReportDetailActivity detail = fixture.open(ReportDetailActivity.class, nextStarted());
        // Opening 李四's report, DR1, asks for its neighbouring reports.
        assertNotNull(fixture.awaitSent("salaryIntf", "getPrevOrNext", "\\\"id\\\":\\\"DR1\\\""));
        assertNotNull(HomeScreens.awaitText(detail.getWindow().getDecorView(), "李四的日报"));
        // shownPage returns the view of the resumed report fragment, which is the one on screen.
        View page = shownPage(detail);
        assertNotNull(HomeScreens.findText(page, "清扫主干道"));
        assertNotNull(HomeScreens.findText(page, "今日完成工作"));
        assertNotNull(HomeScreens.awaitText(page, "已读  2"));
        assertNotNull(HomeScreens.awaitText(page, "辛苦了"));

        // Tapping et_desc opens the comment dialog, found by its btn_send.
        HomeScreens.clickUp(page.findViewById(R.id.et_desc));
        android.app.Dialog comment = HomeScreens.dialogWith(R.id.btn_send);
        ((TextView) comment.findViewById(R.id.et_descs)).setText("收到，明天支援");
        HomeScreens.clickUp(HomeScreens.findText(comment.findViewById(R.id.btn_send), "发送"));
        // The comment is posted with the report id DR1 and its text.
        assertNotNull(fixture.awaitSent("salaryIntf", "addComment", "\\\"dailyId\\\":\\\"DR1\\\"", "收到，明天支援"));
        // The answer is the report's comments, the new one with them.
        assertNotNull(HomeScreens.awaitText(page, "收到，明天支援"));
        // 评论 2 counts the existing 辛苦了 and the new comment.
        assertNotNull(HomeScreens.findText(page, "评论 2"));
        // A second comment shows with the first; deleting the first (one's own: 删除) takes out only it.
        HomeScreens.clickUp(page.findViewById(R.id.et_desc));
        ((TextView) HomeScreens.dialogWith(R.id.btn_send).findViewById(R.id.et_descs)).setText("已安排压缩车");
        HomeScreens.clickUp(HomeScreens.findText(comment.findViewById(R.id.btn_send), "发送"));
        // The second post raises the count to 3, and both new comments show.
        assertNotNull(HomeScreens.awaitText(page, "评论 3"));
        assertNotNull(HomeScreens.findText(page, "收到，明天支援"));
        assertNotNull(HomeScreens.findText(page, "已安排压缩车"));
        // Tapping one's own comment opens a choice list, and its 删除 deletes that comment.
        HomeScreens.clickUp(HomeScreens.findText(page, "收到，明天支援"));
        RecyclerView choices = HomeScreens.dialogWith(com.obravik.common_library.R.id.cancelButton).findViewById(com.obravik.common_library.R.id.recyclerView);
        HomeScreens.clickUp(HomeScreens.awaitText(HomeScreens.laidOut(choices), "删除"));
        // The count drops back to 2. Only the deleted comment goes, and the other two stay.
        assertNotNull(HomeScreens.awaitText(page, "评论 2"));
        assertNull(HomeScreens.findText(page, "收到，明天支援"));
        assertNotNull(HomeScreens.findText(page, "已安排压缩车"));
        assertNotNull(HomeScreens.findText(page, "辛苦了"));

        // The floating 下一篇 button folds to its arrow two seconds after the screen opens.
        HomeScreens.clickUp(HomeScreens.findText(detail.findViewById(R.id.myButton), "↓"));
        // prevOrNext 1 asks for the report after DR1.
        assertNotNull(fixture.awaitSent("salaryIntf", "getPrevOrNext", "\\\"prevOrNext\\\":\\\"1\\\"", "\\\"id\\\":\\\"DR1\\\""));
        // The report pages sit in a ViewPager2, which shows index 2 after the move.
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) detail.findViewById(R.id.viewPager2)).getCurrentItem());
        assertNotNull(HomeScreens.awaitText(detail.getWindow().getDecorView(), "赵六的日报"));
        // Its own read counts: 赵六 is not among those who haven't read his report.
        assertNotNull(HomeScreens.awaitText(shownPage(detail), "已读  1"));
        // Each report has its own read counts. 赵六's shows 1 read and 2 unread.
        assertNotNull(HomeScreens.findText(shownPage(detail), "未读  2"));
        // The next report is the last one.
        HomeScreens.clickUp(HomeScreens.findText(detail.findViewById(R.id.myButton), "↓"));
        // With no later report, a toast says this is the last one.
        assertEquals("已经是最后一篇", toast());
    }

    @Test
    public void monthStatisticsShowTheirFourRowsAndListWhoIsMissing() throws Exception {
        android.app.Activity daily = fixture.menu("APPCGJ0708000");
        HomeScreens.clickUp(HomeScreens.findText(daily.findViewById(R.id.threeLinearLayout), "统计"));
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(waitFor(() -> (list[0] = statisticsList(daily)) != null && list[0].isShown()));
        // clickIn taps statisticsTextView inside the list, which starts the month statistics
        // screen.
        HomeScreens.clickIn(list[0], R.id.statisticsTextView);
        DailyMonthStatisticsActivity month = fixture.open(DailyMonthStatisticsActivity.class, nextStarted());
        assertNotNull(fixture.awaitSent("salaryIntf", "getDailyMonthCount"));
        TextView missing = month.findViewById(R.id.personNumTextView);
        // personNumTextView shows the count of people missing reports, here 2人.
        assertTrue(waitFor(() -> "2人".contentEquals(missing.getText())));
        // Each row id pairs with the expected text at the same index in shown.
        int[] rows = {R.id.submitNumView, R.id.noSubmitNumView, R.id.fillSubmitNumView};
        String[] shown = {"已提交|22篇|", "未提交|3篇|", "补交|1篇|"};
        for (int i = 0; i < rows.length; i++) {
            View row = month.findViewById(rows[i]);
            assertTrue(shown[i] + " " + HomeScreens.texts(row), HomeScreens.texts(row).contains(shown[i]));
            HomeScreens.reachable(row);
        }
        // Tapping the missing count lists those people in recyclerView, two of them here.
        HomeScreens.clickUp(missing);
        RecyclerView people = month.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> people.isShown() && people.getChildCount() == 2));
        assertTrue(HomeScreens.texts(people), HomeScreens.texts(people).contains("王五|缺交2篇|"));

        // 上一月 shows November's own figures and people.
        HomeScreens.clickUp(month.findViewById(R.id.tv_before_month));
        // After 上一月 the rows show November's figures, 60 submitted, and only 李四 is missing.
        View submitted = month.findViewById(R.id.submitNumView);
        assertTrue(waitFor(() -> HomeScreens.texts(submitted).contains("已提交|60篇|")));
        assertTrue(waitFor(() -> HomeScreens.texts(people).contains("李四|缺交1篇|") && !HomeScreens.texts(people).contains("王五")));
    }

    /** The report page that the detail shows now. */
    private static View shownPage(ReportDetailActivity detail) {
        // Of the attached report pages, the resumed one is taken as the page on screen.
        for (androidx.fragment.app.Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof ReportDetailFragment && page.isResumed()) {
                return page.requireView();
            }
        }
        // Failing here, instead of returning null, reports the missing page at the point where it
        // is used.
        throw new AssertionError("no report page shown");
    }

    /**
     * Null while the statistics fragment has no view, so it can be polled.
     */
    private static RecyclerView statisticsList(android.app.Activity daily) {
        View page = statisticsPage(daily);
        return page == null ? null : page.findViewById(R.id.recyclerView);
    }

    /**
     * Returns the view of the first attached DailyStatisticsFragment that has one, or null if none
     * does yet.
     */
    private static View statisticsPage(android.app.Activity daily) {
        for (androidx.fragment.app.Fragment page : ((androidx.appcompat.app.AppCompatActivity) daily).getSupportFragmentManager().getFragments()) {
            if (page instanceof DailyStatisticsFragment && page.getView() != null) {
                return page.getView();
            }
        }
        return null;
    }

    /**
     * The operations messages, opened from the business briefing menu through its row without an
     * organisation, as the app opens them.
     */
    private OperateActivity operationsMessages() throws Exception {
        // The business briefing menu lists two rows, and 经营日报消息 opens the operations messages.
        android.app.Activity briefing = fixture.menu("APPCGJ0142000");
        RecyclerView orgs = briefing.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> orgs.isShown() && orgs.getChildCount() == 2));
        HomeScreens.clickUp(HomeScreens.findText(orgs, "经营日报消息"));
        OperateActivity activity = fixture.open(OperateActivity.class, nextStarted());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The screen scrolls to its newest message; the rows above it are a scroll away.
        assertTrue(waitFor(() -> list.isShown() && list.getAdapter().getItemCount() == 5));
        return activity;
    }

    @Test
    public void businessBriefingOrganisationOpensItsBriefingPage() throws Exception {
        android.app.Activity briefing = fixture.menu("APPCGJ0142000");
        RecyclerView orgs = briefing.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> orgs.isShown() && orgs.getChildCount() == 2));
        // The organisation's row starts a web page whose URL carries orgType 2, area org O1 and
        // the selected project.
        HomeScreens.clickUp(HomeScreens.findText(orgs, "示例城区环卫项目经营简报"));
        String url = nextStarted().getStringExtra("toUrl");
        assertTrue(url, url.contains("&orgType=2&areaOrgId=O1") && url.contains("&selectProjectId=P0001"));
    }

    @Test
    public void operationsMessagesBarShowsTheCurrentBriefingWhichOpensItsPageAndIsRead() throws Exception {
        OperateActivity operations = operationsMessages();
        View bar = operations.findViewById(R.id.bottomConstraintLayout);
        // Polled until the bottom bar showing the current briefing is visible.
        assertTrue(waitFor(bar::isShown));
        assertTrue(HomeScreens.texts(bar), HomeScreens.texts(bar).contains("示例城区环卫项目12月经营简报|2026-12-15 08:00|"));
        // The red point marks the current briefing as unread.
        assertTrue(operations.findViewById(R.id.redPointView).isShown());
        HomeScreens.clickUp(bar);
        String url = nextStarted().getStringExtra("toUrl");
        // Opened from the bar, the page passes project P0001 as its areaOrgId.
        assertTrue(url, url.contains("&orgType=2&areaOrgId=P0001"));
        assertNotNull(fixture.awaitSent("readMsgReportCurrentMethod"));
        // Once the read request is sent, the red point hides.
        assertTrue(waitFor(() -> !operations.findViewById(R.id.redPointView).isShown()));
    }

    /** Opens the screen that the operations message with this text opens, once it has loaded. */
    private android.app.Activity openMessage(OperateActivity operations, String text) throws Exception {
        // The row is found by its text among the laid-out rows and tapped. The intent it starts
        // names the screen to open.
        HomeScreens.clickUp(HomeScreens.findText(HomeScreens.laidOut(operations.findViewById(R.id.recyclerView)), text));
        Intent next = nextStarted();
        // The class name is taken from the intent, so one helper opens the income, pay-back and
        // profit screens alike.
        return fixture.open(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next);
    }

    @Test
    public void incomeMessageListsTheProjectsIncomeAndMarksRead() throws Exception {
        android.app.Activity income = openMessage(operationsMessages(), "本月项目收入已出");
        RecyclerView rows = income.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> rows.isShown() && rows.getChildCount() == 2));
        // Each row shows a project's actual and target income, with thousands separators.
        assertTrue(HomeScreens.texts(rows).contains("示例城区环卫项目|本月实际收入|142,000|本月目标收入|150,000|"));
        assertEquals("填报时间：2026-11", ((TextView) income.findViewById(R.id.dateTextView)).getText().toString());
        assertTrue(income.findViewById(R.id.dateTextView).isShown());
        // The report list request carries the message ids M1 and M2.
        assertNotNull(fixture.sent("operateAnalyzeIntf", "getProjectReportList", "M1", "M2"));
        // Opening the message also marks it read.
        assertNotNull(fixture.awaitSent("readMsgReportCurrentMethod"));
    }

    @Test
    public void payBackMessageTablesEachPayment() throws Exception {
        android.app.Activity payBack = openMessage(operationsMessages(), "本月项目回款已出");
        android.widget.FrameLayout frame = payBack.findViewById(R.id.tableFrameLayout);
        // The table is added into the frame once its data arrives, so the wait is for the frame's
        // single child to show.
        assertTrue(waitFor(() -> frame.getChildCount() == 1 && frame.getChildAt(0).isShown()));
        // getTableData().getT() gives the row objects behind the SmartTable.
        java.util.List<FormsInfo> rows = ((SmartTable<FormsInfo>) frame.getChildAt(0)).getTableData().getT();
        assertEquals(2, rows.size());
        // The table reads its cells from the rows' fields, as FormsInfo has no getters.
        java.lang.reflect.Field paid = FormsInfo.class.getDeclaredField("name1");
        // setAccessible lets the field be read whatever its declared access.
        paid.setAccessible(true);
        assertEquals("120,000", paid.get(rows.get(0)));
        assertEquals("150,000", paid.get(rows.get(1)));
        java.lang.reflect.Field date = FormsInfo.class.getDeclaredField("name4");
        date.setAccessible(true);
        assertEquals("2026-12-05", date.get(rows.get(0)));
        // The list request carries both pay-back ids, PB1 and PB2.
        assertNotNull(fixture.sent("operateAnalyzeIntf", "getProjectPayBackList", "PB1", "PB2"));
    }

    @Test
    public void profitMessageListsEachMonthsProfit() throws Exception {
        android.app.Activity profit = openMessage(operationsMessages(), "本月项目利润已出");
        RecyclerView rows = profit.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> rows.isShown() && rows.getChildCount() == 2));
        assertTrue(HomeScreens.texts(rows).contains("32,000"));
        // The profit list request carries both profit ids, PF1 and PF2.
        assertNotNull(fixture.sent("operateAnalyzeIntf", "getProfitDataList", "PF1", "PF2"));
    }

    /** The named plan, opened from the asset inventory menu's plan list. */
    private AssetInventoryActivity openPlan(String name) throws Exception {
        // The asset inventory menu lists two plans.
        android.app.Activity plans = fixture.menu("APPCGJ0153000");
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.isShown() && list.getChildCount() == 2));
        HomeScreens.clickUp(HomeScreens.findText(list, name));
        // The tapped plan's intent opens AssetInventoryActivity.
        return fixture.open(AssetInventoryActivity.class, nextStarted());
    }

    @Test
    public void assetInventoryMenuCountsOneItemOfAPlan() throws Exception {
        AssetInventoryActivity plan = openPlan("12月车辆盘点");
        RecyclerView items = plan.findViewById(R.id.recyclerView);
        // The items and the title load separately, so each has its own wait.
        assertTrue(waitFor(() -> items.isShown() && items.getAdapter().getItemCount() == 2));
        TextView title = plan.findViewById(R.id.titleTextView);
        assertTrue(waitFor(() -> "12月车辆盘点".contentEquals(title.getText())));
        // An unfinished plan shows submitTextView, which a finished plan hides.
        assertTrue(plan.findViewById(R.id.submitTextView).isShown());

        HomeScreens.clickUp(HomeScreens.findText(HomeScreens.laidOut(items), "ZC002/垃圾桶"));
        // Tapping an item opens the count dialog, found by et_practical_number, with the item's
        // place filled in.
        android.app.Dialog count = HomeScreens.dialogWith(R.id.et_practical_number);
        assertEquals("一号车库", ((TextView) count.findViewById(R.id.et_project)).getText().toString());
        // The stored count 3.0 is counted on from 3.
        HomeScreens.clickUp(count.findViewById(R.id.lin_add));
        // lin_add adds one to the stored 3.0 and shows the integer 4, not 4.0.
        assertEquals("4", ((TextView) count.findViewById(R.id.et_practical_number)).getText().toString());
        HomeScreens.clickUp(count.findViewById(R.id.btn_submit));
        // The check request carries item D2, the new count 4 as a string, and the place.
        assertNotNull(fixture.awaitSent(URLs.OPERATE_ANALYZE_INTF_URL, "archivesCheckDetail/check",
                "\\\"id\\\":\\\"D2\\\"", "\\\"assetChekNum\\\":\\\"4\\\"", "一号车库"));
        // The dialog closes once the submit has been answered.
        assertTrue(waitFor(() -> !count.isShowing()));
    }

    /** The finished 11月设备盘点 (PL2) opens its own header and its three counted assets, without 结束盘点. */
    @Test
    public void aFinishedPlanOpensItsOwnHeaderAndAssets() throws Exception {
        AssetInventoryActivity plan = openPlan("11月设备盘点");
        TextView title = plan.findViewById(R.id.titleTextView);
        assertTrue(waitFor(() -> "11月设备盘点".contentEquals(title.getText())));
        RecyclerView items = plan.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> items.getAdapter().getItemCount() == 3));
        assertTrue(HomeScreens.texts(HomeScreens.laidOut(items)).contains("ZC003/果皮箱"));
        // A finished plan hides the submit button.
        assertFalse(plan.findViewById(R.id.submitTextView).isShown());
    }

    @Test
    public void assetInventoryOfAPlanAsksToAssociateFirst() throws Exception {
        AssetInventoryActivity activity = openPlan("12月车辆盘点");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        // The plan request carries plan id PL1.
        assertNotNull(fixture.sent("operateAnalyzeIntf", "PL1"));

        // Tapping an unassociated item only shows a toast. Its doFrameLayout starts the
        // association with the plan id.
        HomeScreens.clickUp(list.getChildAt(0));
        assertEquals("请关联后再进行盘点操作！", toast());
        HomeScreens.clickIn(list.getChildAt(0), R.id.doFrameLayout);
        Intent next = nextStarted();
        assertEquals("PL1", next.getStringExtra("planId"));
    }

    /** The 待阅 tab of the to-do menu, its list shown. */
    private ToBeReadFragment openToBeRead() throws Exception {
        android.app.Activity toDo = fixture.menu("APPCGJ0129000");
        // Tapping 待阅 inside lin_read brings up the ToBeReadFragment.
        HomeScreens.clickUp(HomeScreens.findText(toDo.findViewById(R.id.lin_read), "待阅"));
        ToBeReadFragment fragment = null;
        // The last ToBeReadFragment found is kept. If none is attached, the next line throws on
        // null.
        for (androidx.fragment.app.Fragment page : ((androidx.appcompat.app.AppCompatActivity) toDo).getSupportFragmentManager().getFragments()) {
            if (page instanceof ToBeReadFragment) {
                fragment = (ToBeReadFragment) page;
            }
        }
        assertTrue(fragment.isVisible());
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        // The list is shown with at least one row before the fragment is returned.
        assertTrue(waitFor(() -> list.isShown() && list.getChildCount() > 0));
        return fragment;
    }

    @Test
    public void toBeReadSpotCheckIsMarkedReadAndOpensMaintenance() throws Exception {
        ToBeReadFragment fragment = openToBeRead();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        // Earlier started activities are cleared, so the next one taken is the activity this tap
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        HomeScreens.clickUp(HomeScreens.awaitText(list, "抽检结果待阅"));
        // The tap marks the notice read, sending its process instance id PI1.
        String read = fixture.awaitSent("readWaitingReadNotice");
        assertTrue(read, read.contains("\"procInstId\":\"PI1\""));
        Intent next = nextStarted();
        // The started intent carries type 1 and the same procInstId.
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("PI1", next.getStringExtra("procInstId"));
    }

    /** 待阅's filter offers the process types; confirming 维保 reloads the list for that type. */
    @Test
    public void toBeReadFilterReloadsForThePickedType() throws Exception {
        ToBeReadFragment fragment = openToBeRead();
        HomeScreens.clickUp(fragment.requireView().findViewById(com.obravik.common_library.R.id.filterImageView));
        // The filter opens as the application's latest popup window and is polled until it shows.
        assertTrue(waitFor(() -> shadowOf(fixture.app).getLatestPopupWindow() != null && shadowOf(fixture.app).getLatestPopupWindow().isShowing()));
        View filter = shadowOf(fixture.app).getLatestPopupWindow().getContentView();
        // Picking 维保 and then confirming reloads the list with processTypeList set to maintenance.
        HomeScreens.clickUp(HomeScreens.awaitText(filter, "维保"));
        HomeScreens.clickUp(filter.findViewById(com.obravik.common_library.R.id.confirmLinearLayout));
        assertNotNull(fixture.awaitSent("getWaitingReadNoticeList", "\"processTypeList\":[\"maintenance\"]"));
    }
}
