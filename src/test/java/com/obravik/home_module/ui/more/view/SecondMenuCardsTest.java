/*
 * Robolectric tests that walk from the main activity into the vehicle-management group's second
 * menu page and check each card in its bottom list. setUp opens the main activity and waits for
 * the home fragment's list to show the group's entry. It clicks the entry, builds the started
 * SecondMenuActivity, cycles it through pause and resume so its fragment asks for the figures, and
 * keeps that fragment's card list in the cards field. Each test first waits through card() until a
 * card's text holds a key figure, because figures arrive after layout, and only then asserts the
 * whole text or clicks into the dialog or activity it opens. The shared HomeScreens fixture is
 * created per test and stopped in tearDown.
 */
package com.obravik.home_module.ui.more.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.attendance.view.AttendanceManagerActivity;
import com.obravik.home_module.ui.cityPatrolGong.view.CityPatrolGongManagerActivity;
import com.obravik.home_module.ui.home.dialog.AnalysisDiagramDialog;
import com.obravik.home_module.ui.home.dialog.ClockInRecordDialog;
import com.obravik.home_module.ui.home.dialog.MaintenanceStatisticalDialog;
import com.obravik.home_module.ui.home.dialog.OilDetailDialog;
import com.obravik.home_module.ui.home.dialog.PersonnelBaseInfoDialog;
import com.obravik.home_module.ui.home.dialog.PersonnelBaseInfoTypeDialog;
import com.obravik.home_module.ui.home.dialog.PersonnelListDialog;
import com.obravik.home_module.ui.home.view.HomeAbsenteeismActivity;
import com.obravik.home_module.ui.home.view.HomeAttendanceDetailsActivity;
import com.obravik.home_module.ui.home.view.HomeAttendanceStatisticsActivity;
import com.obravik.home_module.ui.home.view.HomeFragment;
import com.obravik.home_module.ui.refuel.view.OilMsgDetailActivity;
import com.obravik.home_module.ui.more.view.fragments.SecondMenuFragment;
import com.obravik.home_module.ui.operate1.view.OperateStateActivity;
import com.obravik.main_module.ui.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cards under a menu group's second menu, as 张三 reaches them: the home tab's 车辆管理 opens
 * the group's page, whose cards ask the server for their figures, show them and open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondMenuCardsTest {

    /**
     * Fixture for the whole test: it opens activities, reports started intents and shown dialogs,
     * and records requests for awaitSent; each test gets a fresh one from setUp.
     */
    private HomeScreens screens;
    /**
     * The second menu fragment's bottom list; the tests address cards by adapter position, 0 to
     * 13, in the order the page binds them.
     */
    private RecyclerView cards;

    @Before
    public void setUp() throws Exception {
        // A new fixture per test, so state from one test does not reach the next.
        screens = new HomeScreens();
        // The main activity is opened through its route, the way the app reaches it, rather than
        // by class alone.
        MainActivity main = screens.open(MainActivity.class, screens.route("/main_module/mainActivity"));
        // The home fragment is added after the activity starts, so the lookup below must wait or
        // findFirst().get() would throw.
        HomeScreens.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
        Fragment home = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        RecyclerView content = home.requireView().findViewById(R.id.contentRecyclerView);
        // Row 1 holds the menu grid; clicking before the adapter has bound it, or before the label
        // is shown, would find no view to click.
        HomeScreens.waitFor(() -> content.getAdapter().getItemCount() > 1
                && HomeScreens.texts(HomeScreens.row(content, 1)).contains("车辆管理"));
        // The label's view may still be laid out, so the click is retried until it can be reached.
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(HomeScreens.row(content, 1).findViewById(R.id.menuRecyclerView), "车辆管理"));
        // The click only records an intent and does not launch anything, so the activity is built
        // from that recorded intent and taken through create, start and resume.
        ActivityController<SecondMenuActivity> controller = Robolectric.buildActivity(SecondMenuActivity.class, HomeScreens.started(SecondMenuActivity.class)).setup();
        SecondMenuActivity page = controller.get();
        // The group fragment is added after setup returns; reading it before this wait would fail
        // in the lookup below.
        HomeScreens.waitFor(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SecondMenuFragment));
        // The group's page asks for its cards' figures when it shows. Pages added before Robolectric
        // attached the window saw themselves unseen, so come back to the page.
        controller.pause().resume();
        // Same filter as the wait above, so get() always finds the fragment here.
        Fragment group = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SecondMenuFragment).findFirst().get();
        cards = group.requireView().findViewById(R.id.bottomContentRecyclerView);
    }

    @After
    public void tearDown() {
        // Releases what the fixture opened so the next test starts clean.
        screens.stop();
    }


    /** The card's text once the page shows it holding each part. */
    private String card(int position, String... parts) throws InterruptedException {
        // Polls until every part shows. A card not yet bound has no view holder, so it counts as
        // empty text and the wait goes on rather than failing on null.
        HomeScreens.waitFor(() -> {
            String shown = row(position) == null ? "" : HomeScreens.texts(row(position));
            return Arrays.stream(parts).allMatch(shown::contains);
        });
        // Read again after the wait, so the caller gets the settled text and not a partial one.
        return HomeScreens.texts(row(position));
    }

    /** The card at position as the page lays it out: the list shows all its cards, one under the other. */
    private View row(int position) {
        // Returns null for positions the list has not bound or laid out yet; card() relies on that
        // null to keep waiting.
        RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void vehicleCardsShowTheirFiguresAndAttendanceOpensTheVehiclesStates() throws Exception {
        // The key figure is waited on first; the full assertion then checks the text once it has
        // loaded.
        String attendance = card(0, "9|/|12|");
        // Online rate is online over total: 9 / 12 = 0.75, shown as 75%.
        assertTrue(attendance, attendance.contains("车辆出勤|在线/总数|9|/|12|在线率|75%|") && attendance.contains("4|/|5|洒水车|"));
        String exception = card(1, "异常|2|");
        // Both the exception and reminder counts must come from the same loaded response.
        assertTrue(exception, exception.contains("1|未开始作业|") && exception.contains("异常|2|提醒|3|"));
        String oil = card(2, "860|");
        // Waiting on today's 860 alone is enough, since every figure on this card arrives
        // together.
        assertTrue(oil, oil.contains("车辆用油|今日|860|元|昨日|920|元|本月|12800|元|上月|26500|元|当月累计加油费用|正常|") && oil.contains("剩余|7200|"));
        String upkeep = card(3, "4600|");
        // The wait keys on 4600, while the assertion checks today's 300 and the remaining 5400.
        assertTrue(upkeep, upkeep.contains("车辆维保|今日|300|元|") && upkeep.contains("剩余|5400|"));
        String bigFix = card(4, "本月大修|");
        assertTrue(bigFix, bigFix.contains("大修|2|次|本月大修|6|次|本年大修|"));

        // 用油's 今日 lists today's refuels, whose costs make its 860; a row opens that refuel's detail.
        HomeScreens.clickUp(row(2).findViewById(R.id.todayLinearLayoutCompat));
        // shown returns the dialog the click opened; its list fills only after its own request
        // answers.
        RecyclerView refuels = HomeScreens.shown(OilDetailDialog.class).findViewById(R.id.recyclerView);
        // laidOut forces a layout so rows exist before their text is read.
        HomeScreens.waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(refuels)).contains("400"));
        // The regex also fixes the order: the 460 row comes before the 400 row, and 460 + 400 =
        // 860, today's figure on the card.
        assertTrue(HomeScreens.texts(refuels), HomeScreens.texts(refuels).matches(".*沪B0001.*460.*沪B0002.*400.*"));
        // Row 1 is the 400 refuel, so its detail must name that vehicle and cost.
        HomeScreens.clickUp(HomeScreens.row(refuels, 1));
        // The row click only records an intent; open builds the detail activity from it so its
        // text can be read.
        String detail = HomeScreens.texts(screens.open(OilMsgDetailActivity.class, HomeScreens.started(OilMsgDetailActivity.class)).getWindow().getDecorView());
        assertTrue(detail, detail.contains("N2(沪B0002)") && detail.contains("|400|") && detail.contains("西区加油站"));
        // 上月 lists last month's refuels, whose costs make its 26500; a row opens its own refuel, of last month.
        HomeScreens.clickUp(HomeScreens.shown(OilDetailDialog.class).findViewById(R.id.closeFilletRelativeLayout));
        HomeScreens.clickUp(row(2).findViewById(R.id.lastMonthLinearLayoutCompat));
        RecyclerView lastMonth = HomeScreens.shown(OilDetailDialog.class).findViewById(R.id.recyclerView);
        // Summing rows before any are bound would give 0 and fail against 26500.
        HomeScreens.waitFor(() -> HomeScreens.laidOut(lastMonth).getAdapter().getItemCount() > 0);
        int cost = 0;
        // Each row's oilCost is parsed as an integer; one non-numeric cost would throw
        // NumberFormatException and fail the test.
        for (int i = 0; i < lastMonth.getAdapter().getItemCount(); i++) {
            cost += Integer.parseInt(((TextView) HomeScreens.row(lastMonth, i).findViewById(R.id.oilCost)).getText().toString());
        }
        assertEquals(26500, cost);
        // Row 0 of last month's list must open its own refuel, not today's 400 one.
        HomeScreens.clickUp(HomeScreens.row(lastMonth, 0));
        String refuel = HomeScreens.texts(screens.open(OilMsgDetailActivity.class, HomeScreens.started(OilMsgDetailActivity.class)).getWindow().getDecorView());
        assertTrue(refuel, refuel.contains("N3(沪B0003)") && refuel.contains("|2400|") && refuel.contains("2026-11-30"));

        // A tap on the attendance card's body, not on one of its figures, opens the vehicle states
        // page.
        HomeScreens.clickUp(row(0).findViewById(R.id.contentConstraintLayout));
        // started looks up the recorded intent for that class; the component check proves the card
        // targets it.
        assertEquals(OperateStateActivity.class.getName(), HomeScreens.started(OperateStateActivity.class).getComponent().getClassName());
    }

    /** 用油's bottom opens the oil-cost statistics page, which goes from the activity with the dialog. */
    @Test
    public void oilStatisticsPageGoesWithItsDialog() throws Exception {
        // Clicking before the card loads would hit an unbound row, whose row() result is null.
        card(2, "剩余|7200|");
        HomeScreens.clickUp(row(2).findViewById(R.id.oilBottomLinearLayout));
        Dialog statistics = HomeScreens.shown(MaintenanceStatisticalDialog.class);
        // The statistics dialog holds its pages in a ViewPager; page 0 is a fragment hosted by the
        // activity, not by the dialog's own window.
        Fragment page = ((SaveStatePagerAdapter) ((ViewPager) statistics.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        assertTrue(HomeScreens.waitFor(page::isAdded));
        HomeScreens.clickUp(statistics.findViewById(R.id.closeFilletRelativeLayout));
        // After the dialog closes, the page fragment must leave the activity's fragment manager;
        // if it stays added, the wait returns false.
        assertTrue(HomeScreens.waitFor(() -> !page.isAdded()));
    }

    /** 大修's 本年大修 opens the analysis of its 6 repairs: by vehicle kind and by month, each chart with room to read. */
    @Test
    public void theYearsBigFixesOpenTheirAnalysisByKindAndMonth() throws Exception {
        // The year's label is only clickable once the big-fix list inside the card has bound.
        card(4, "本年大修|");
        HomeScreens.clickUp(HomeScreens.findText(row(4).findViewById(R.id.bigRecyclerView), "本年大修"));
        Dialog analysis = HomeScreens.shown(AnalysisDiagramDialog.class);
        // awaitSent returns null if no request to that path goes out, so a dialog that never asks
        // for data fails here.
        assertNotNull(screens.awaitSent("/appservice/getLargeMaintainStatistics"));
        // Each chart is the first child of its container, which the dialog fills in code.
        BarChart kinds = (BarChart) ((ViewGroup) analysis.findViewById(R.id.lin_line)).getChildAt(0);
        CombinedChart months = (CombinedChart) ((ViewGroup) analysis.findViewById(R.id.lin_lines)).getChildAt(0);
        // Chart data is set only after the statistics reply, so reading entries earlier would hit
        // null.
        assertTrue(HomeScreens.waitFor(() -> kinds.getData() != null && months.getData() != null));
        StringBuilder shown = new StringBuilder();
        // Two vehicle kinds: the formatter turns x index 0 and 1 into kind names, and each bar's y
        // is that kind's count.
        for (int i = 0; i < 2; i++) {
            shown.append(kinds.getXAxis().getValueFormatter().getFormattedValue(i, kinds.getXAxis())).append(':')
                    .append((int) kinds.getData().getDataSetByIndex(0).getEntryForIndex(i).getY()).append(' ');
        }
        // Three months: the bar set holds each month's cost and the line set its repair count.
        for (int i = 0; i < 3; i++) {
            shown.append(months.getXAxis().getValueFormatter().getFormattedValue(i, months.getXAxis())).append(':')
                    .append((int) months.getBarData().getDataSetByIndex(0).getEntryForIndex(i).getY()).append('/')
                    .append((int) months.getLineData().getDataSetByIndex(0).getEntryForIndex(i).getY()).append(' ');
        }
        // The counts agree with the card: by kind 4 + 2 = 6 and by month 1 + 3 + 2 = 6, the year's
        // 6 big fixes.
        assertEquals("洒水车:4 扫路车:2 10月:2400/1 11月:7600/3 12月:6800/2 ", shown.toString());
        // Each chart is at least 200dp high: room for its bars or points and both axes' labels.
        float room = 200 * analysis.getContext().getResources().getDisplayMetrics().density;
        assertTrue(kinds.getHeight() >= room && months.getHeight() >= room);
        // One plain background lies under all of it, so nothing of the page behind shows through.
        Drawable under = ((ViewGroup) analysis.findViewById(android.R.id.content)).getChildAt(0).getBackground();
        // getOpacity must report OPAQUE; a translucent or missing background fails.
        assertTrue(under != null && under.getOpacity() == PixelFormat.OPAQUE);
    }

    @Test
    public void peopleCardsShowTheirFiguresAndClockInOpensTheAttendance() throws Exception {
        // 42 present out of 48 people gives 42 / 48 = 0.875, shown as 87.5.
        String attendance = card(5, "48|");
        assertTrue(attendance, attendance.contains("项目出勤|48|人|总人数|42|人|出勤|87.5|出勤率(%)|2|人|缺卡|2|人|请假|1|人|迟到|1|人|外勤|2|人|休息|"));
        // Two important-job rows share this card; the wait keys on the first row's label.
        String important = card(6, "连长出勤|");
        assertTrue(important, important.contains("连长出勤|出勤|2|总人数|2|") && important.contains("排长出勤|出勤|3|总人数|4|0|人|缺卡|1|人|请假|"));
        // Not clocked plus clocked, 8 + 40 = 48, the project's total headcount.
        assertTrue(card(7, "8|").contains("考勤打卡|未打卡|8|已打卡|40|"));
        // Two parts are awaited because the cost figures and the hour figures fill in separately.
        String overtime = card(8, "3600|", "200|");
        // Approved plus pending makes each total: 2800 + 800 = 3600 for the month and 38000 + 3200
        // = 41200 for the year.
        assertTrue(overtime, overtime.contains("本月加班费用(元)|3600|已审批|2800|未审批|800|本年加班费用(元)|41200|已审批|38000|未审批|3200|"));
        // Overtime hours are configured plus extra: 120 + 80 = 200.
        assertTrue(overtime, overtime.contains("加班工时(小时)|200|配置工时(小时)|120|加班工时(小时)|80|剩余工时(小时)|"));
        assertTrue(card(9, "2|").contains("质量巡查|物业一组|未拍照人数|2|已拍照人数|5|未巡查重点区域|1|已巡查重点区域|4|"));
        // The three job kinds sum to 12 + 15 + 3 = 30 people, so 12 / 30 = 40%, 15 / 30 = 50% and
        // 3 / 30 = 10%.
        assertTrue(card(10, "12|").contains("重点岗位|12|40%|普通岗位|15|50%|机动岗位|3|10%|"));

        // The clock-in card's body, row 7, is the one that opens attendance management.
        HomeScreens.clickUp(row(7).findViewById(R.id.contentConstraintLayout));
        Intent attendanceManagement = HomeScreens.started(AttendanceManagerActivity.class);
        // showPosition 1 selects which page the manager opens on; 0 is only the default when the
        // extra is missing.
        assertEquals(1, attendanceManagement.getIntExtra("showPosition", 0));
    }

    /** The overtime card's chart names the day under its point: the month's first, its eleventh and today. */
    @Test
    public void overtimeChartNamesTheDayUnderEachLabelledPoint() throws Exception {
        // The chart draws only after both figure sets have loaded.
        card(8, "3600|", "200|");
        // Its layout size must be non-zero here; createBitmap rejects a zero width or height.
        View chart = row(8).findViewById(R.id.lineChart);
        List<String> days = new ArrayList<>();
        // The canvas subclass swallows the drawing and keeps only text calls, so the test sees
        // exactly the labels the chart would paint.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Only day labels in month-day form are kept, so value labels drawn on the same
                // canvas are left out.
                if (text.startsWith("12-")) {
                    days.add(text);
                }
            }
        });
        // Three labels in drawing order; a label on every point, or a missing one, changes this
        // list.
        assertEquals("[12-01, 12-11, 12-17]", days.toString());
    }

    /**
     * 连长's card opens 考勤详情 with 张三 and 李四's clocks of the day; a name opens 人员信息 with the month's counts, a
     * count that person's days of it, and a 上班 time the day's clock record.
     */
    @Test
    public void captainsCardListsTheirClocksAndOpensTheirCountsDaysAndClockRecord() throws Exception {
        card(6, "连长出勤|");
        // The label inside card 6 is the click target, not the whole card.
        HomeScreens.clickUp(HomeScreens.findText(row(6), "连长出勤"));
        // The card click only records an intent; open builds the details activity from it.
        HomeAttendanceDetailsActivity details = screens.open(HomeAttendanceDetailsActivity.class, HomeScreens.started(HomeAttendanceDetailsActivity.class));
        RecyclerView people = details.findViewById(R.id.rv_list);
        // The second person's name appears only after both clock lists have answered, so the wait
        // keys on it.
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(people)).contains("李四")), "张三 and 李四");
        // Exactly two people hold this job on that day.
        assertEquals(2, people.getAdapter().getItemCount());
        // Rows follow the adapter order, so each name must sit beside its own on-duty time.
        assertTrue(HomeScreens.texts(people), HomeScreens.texts(HomeScreens.row(people, 0)).matches("张三\\|出勤\\|.*07:56:00.*")
                && HomeScreens.texts(HomeScreens.row(people, 1)).matches("李四\\|出勤\\|.*07:48:00.*"));

        // Only the name view opens the personal info dialog; other parts of the row open other
        // things.
        HomeScreens.clickUp(HomeScreens.row(people, 0).findViewById(R.id.tv_name));
        Dialog info = HomeScreens.shown(PersonnelBaseInfoDialog.class);
        RecyclerView counts = info.findViewById(R.id.rv_list);
        // Forcing layout makes every count row exist before the loop reads it.
        HomeScreens.laidOut(counts);
        StringBuilder shown = new StringBuilder();
        // Each row's name and value are concatenated with no separator, then a space, as the
        // expected string shows.
        for (int i = 0; i < counts.getAdapter().getItemCount(); i++) {
            View count = HomeScreens.row(counts, i);
            shown.append(((TextView) count.findViewById(R.id.name)).getText()).append(((TextView) count.findViewById(R.id.val)).getText()).append(' ');
        }
        // The counts sum to 16 + 0 + 1 + 1 + 0 + 1 = 19 days accounted for in the month.
        assertEquals("出勤16 迟到0 缺卡1 外勤1 请假0 休息1 ", shown.toString());
        // Row 2 is the missed-clock count, by the order asserted just above.
        HomeScreens.clickUp(HomeScreens.row(counts, 2).findViewById(R.id.lin));
        Dialog missed = HomeScreens.shown(PersonnelBaseInfoTypeDialog.class);
        assertEquals("缺卡明细", ((TextView) missed.findViewById(R.id.titleTextView)).getText().toString());
        RecyclerView days = HomeScreens.laidOut(missed.findViewById(R.id.recyclerView));
        // One missed clock, matching that count of 1.
        assertTrue(HomeScreens.texts(days), days.getAdapter().getItemCount() == 1 && HomeScreens.texts(days).contains("2026-12-15 17:30"));
        // The inner dialog is closed first so the outer one's close button can be reached.
        HomeScreens.clickUp(missed.findViewById(R.id.closeFilletRelativeLayout));
        HomeScreens.clickUp(info.findViewById(R.id.closeFilletRelativeLayout));

        // The second person's on-duty time opens the clock record for that person and day.
        HomeScreens.clickUp(HomeScreens.row(people, 1).findViewById(R.id.tv_on1));
        RecyclerView clocks = HomeScreens.shown(ClockInRecordDialog.class).findViewById(R.id.recyclerView);
        String record = HomeScreens.texts(HomeScreens.laidOut(clocks));
        // A single clock-in, whose record shows both its time and the place it was made.
        assertTrue(record, clocks.getAdapter().getItemCount() == 1 && record.contains("上班 07:48") && record.contains("示例路1号"));
    }

    /** 连长's 考勤详情 shows its day with the dot its code sets, and ‹ reads the day before: its own clocks. */
    @Test
    public void captainsDetailsStepBackToTheDayBeforesClocks() throws Exception {
        card(6, "连长出勤|");
        HomeScreens.clickUp(HomeScreens.findText(row(6), "连长出勤"));
        HomeAttendanceDetailsActivity details = screens.open(HomeAttendanceDetailsActivity.class, HomeScreens.started(HomeAttendanceDetailsActivity.class));
        View bar = details.findViewById(R.id.commonSearchBar);
        // The search bar first shows the current day as the details page's date.
        HomeScreens.awaitText(bar, "2026-12-17");
        // The dot must actually be visible, not only present in the layout.
        assertTrue(bar.findViewById(com.obravik.common_library.R.id.redImageView).isShown());
        // One step back re-reads the day before with both requests.
        HomeScreens.clickUp(bar.findViewById(com.obravik.common_library.R.id.tv_before_day));
        // Both the plain list and the by-position list must go out for the earlier day; either one
        // missing fails the loop.
        for (String read : new String[]{"getClockRecordList\"", "getClockRecordListByPosition\""}) {
            assertNotNull(screens.awaitSent("/appservice/salaryIntf", read, "workDate\\\":\\\"2026-12-16\\\""));
        }
        RecyclerView people = details.findViewById(R.id.rv_list);
        // The list refreshes only after those replies; the wait keys on a time that only the
        // earlier day has.
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(people)).contains("07:59:00")), "the day before's clocks");
        // Both on and off times are checked for each person, so a stale list from the first day
        // fails.
        assertTrue(HomeScreens.texts(people), HomeScreens.texts(HomeScreens.row(people, 0)).matches("张三\\|出勤\\|.*07:59:00.*17:06:00.*")
                && HomeScreens.texts(HomeScreens.row(people, 1)).matches("李四\\|出勤\\|.*07:51:00.*17:03:00.*"));
    }

    /** 连长's 考勤详情 with its job unticked on the filter reads every important job's people. */
    @Test
    public void captainsDetailsWithNoJobPickedReadEveryImportantJobsPeople() throws Exception {
        card(6, "连长出勤|");
        HomeScreens.clickUp(HomeScreens.findText(row(6), "连长出勤"));
        HomeAttendanceDetailsActivity details = screens.open(HomeAttendanceDetailsActivity.class, HomeScreens.started(HomeAttendanceDetailsActivity.class));
        // The filter icon opens a popup window, which Robolectric tracks through the application's
        // shadow.
        HomeScreens.clickUp(details.findViewById(R.id.commonSearchBar).findViewById(com.obravik.common_library.R.id.filterImageView));
        View jobs = Shadows.shadowOf(screens.app).getLatestPopupWindow().getContentView();
        // Tapping row 0 toggles the one ticked job off, so no job is left picked.
        HomeScreens.clickUp(HomeScreens.row(jobs.findViewById(R.id.menuRecyclerView), 0));
        // The selection counts only once it is confirmed.
        HomeScreens.clickUp(jobs.findViewById(R.id.confirmLinearLayout));
        // With no job picked, one request must carry all three listed codes together.
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getClockRecordList\"", "E0001", "E0003", "E0004"));
    }

    /**
     * 项目出勤's 保洁员 → 出勤 lists the cleaners at work today, and 驾驶员 → 出勤 the drivers; a cleaner or a driver opens 个人考勤: the month's counts, its days
     * marked (the missed clocks red, the full days green) and the day's clocks.
     */
    @Test
    public void driversAttendanceListsThemAndOpensOnesMonth() throws Exception {
        card(5, "48|");
        // The project attendance card's body opens the personnel list dialog, one row per job.
        HomeScreens.clickUp(row(5).findViewById(R.id.contentConstraintLayout));
        RecyclerView jobs = HomeScreens.shown(PersonnelListDialog.class).findViewById(R.id.recyclerView);
        // The job rows load on their own request, so the wait comes before any row is clicked.
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(jobs)).contains("驾驶员")), "the jobs");
        // 保洁员 → 出勤 lists the cleaners at work today, with their clock of the day.
        HomeScreens.clickUp(HomeScreens.row(jobs, 1).findViewById(R.id.lin_attendance));
        HomeAbsenteeismActivity cleaners = screens.open(HomeAbsenteeismActivity.class, HomeScreens.started(HomeAbsenteeismActivity.class));
        RecyclerView cleaning = cleaners.findViewById(R.id.recyclerView);
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(cleaning)).contains("王五")), "the cleaners");
        // Exactly one cleaner is at work, and the row opens with name, team, time and clock kind.
        assertTrue(HomeScreens.texts(cleaning), cleaning.getAdapter().getItemCount() == 1 && HomeScreens.texts(cleaning).startsWith("王五（清扫二队）|07:35|上班|"));
        // 王五 opens his own month: its counts, its days marked and today's two clocks.
        HomeScreens.clickUp(HomeScreens.row(cleaning, 0));
        // The row click records the intent; open builds the personal statistics activity from it.
        HomeAttendanceStatisticsActivity his = screens.open(HomeAttendanceStatisticsActivity.class, HomeScreens.started(HomeAttendanceStatisticsActivity.class));
        RecyclerView today = his.findViewById(R.id.recyclerView);
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(today)).contains("下班 16:05")), "王五's clocks of the day");
        assertTrue(HomeScreens.texts(today), HomeScreens.texts(today).matches("上班 07:35\\|.*下班 16:05\\|.*"));
        // The pattern allows whitespace around the count, which the text view may hold.
        assertTrue(HomeScreens.texts(his.findViewById(R.id.tvClockInNumber)).matches(".*已打卡\\s*2\\s*次.*"));
        // Counts load separately from the clocks, so they have their own wait.
        HomeScreens.waited(HomeScreens.waitFor(() -> "2".contentEquals(((TextView) his.findViewById(R.id.missCard)).getText())), "王五's counts");
        assertEquals("1", ((TextView) his.findViewById(R.id.late)).getText().toString());
        // Maps each drawn day label to the colour of its mark, as drawnDays reads it from the
        // calendar.
        Map<String, Integer> days = new HashMap<>();
        HomeScreens.waited(HomeScreens.waitFor(() -> {
            // Cleared on every poll so marks from a half-drawn pass do not pile up.
            days.clear();
            HomeScreens.drawnDays(his.findViewById(R.id.monthCalendar), days);
            // More than 10 marked days means the month's marks have loaded, not only a first few.
            return days.size() > 10;
        }), "王五's marks");
        assertEquals(Integer.valueOf(Color.parseColor("#FF0000")), days.get("15"));
        assertEquals(Integer.valueOf(Color.parseColor("#75D126")), days.get("16"));
        // Going back twice returns to the personnel list dialog, so row 0 of the same jobs list
        // can be clicked next.
        his.onBackPressed();
        cleaners.onBackPressed();
        // Row 0 is the drivers' job; its attendance link lists drivers at work today.
        HomeScreens.clickUp(HomeScreens.row(jobs, 0).findViewById(R.id.lin_attendance));
        HomeAbsenteeismActivity present = screens.open(HomeAbsenteeismActivity.class, HomeScreens.started(HomeAbsenteeismActivity.class));
        RecyclerView drivers = present.findViewById(R.id.recyclerView);
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(drivers)).contains("李四")), "the drivers");
        // Exactly one driver is at work, with the same row layout as the cleaner's.
        assertTrue(HomeScreens.texts(drivers), drivers.getAdapter().getItemCount() == 1 && HomeScreens.texts(drivers).startsWith("李四（清扫一队）|07:48|上班|"));

        HomeScreens.clickUp(HomeScreens.row(drivers, 0));
        HomeAttendanceStatisticsActivity month = screens.open(HomeAttendanceStatisticsActivity.class, HomeScreens.started(HomeAttendanceStatisticsActivity.class));
        TextView missCard = month.findViewById(R.id.missCard);
        // The wait keys on the missed-clock count; the other counts arrive with it.
        HomeScreens.waited(HomeScreens.waitFor(() -> "2".contentEquals(missCard.getText())), "the month's counts");
        String counted = "";
        // Four counts in a fixed order: late, field, leave, rest.
        for (int id : new int[]{R.id.late, R.id.fieldwork, R.id.leave, R.id.rest}) {
            counted += ((TextView) month.findViewById(id)).getText() + " ";
        }
        // Only leave is 1 in the counts read here.
        assertEquals("0 0 1 0 ", counted);
        View calendar = month.findViewById(R.id.monthCalendar);
        Map<String, Integer> dots = new HashMap<>();
        HomeScreens.waited(HomeScreens.waitFor(() -> {
            dots.clear();
            HomeScreens.drawnDays(calendar, dots);
            return dots.size() > 10;
        }), "the month's marks");
        // A missed-clock day and a full day get different colours on adjacent days.
        assertEquals(Integer.valueOf(Color.parseColor("#FF0000")), dots.get("14"));
        assertEquals(Integer.valueOf(Color.parseColor("#75D126")), dots.get("15"));
        // Day 13 shares day 14's colour, and day 12 has no mark at all, so marks are kept only for
        // days with records.
        assertTrue(dots.toString(), dots.get("13").equals(dots.get("14")) && !dots.containsKey("12"));
        RecyclerView clocks = month.findViewById(R.id.recyclerView);
        // The day's clock list must show the same on-duty time as the driver's row.
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(clocks)).contains("上班 07:48")), "the day's clocks");
    }

    @Test
    public void analysisAndEventCardsShowTheirFiguresAndOverdueEventsOpenTheEventManager() throws Exception {
        // 13,200,000 / 14,400,000 = 0.9167, shown rounded as 91.7%.
        String analysis = card(11, "7.逾期账款|");
        // startsWith fixes the order of heading, period, column names and the year's figures.
        assertTrue(analysis, analysis.startsWith("经营分析总览|1.经营收入|2026-12|目标|完成|完成率|年度|￥14,400,000|￥13,200,000|91.7%|"));
        assertTrue(analysis, analysis.contains("|1.1合同收入|") && analysis.contains("|2.经营成本|"));
        // The event card shows its first event's number and where it is.
        assertTrue(card(12, "HT-0001|").contains("事件编号：|HT-0001|事件地址：|龙城大道1号|"));
        // 张三 manages the project's events: the card shows the project's counts beside his own.
        String daily = card(13, "3|", "2|");
        // The project's pending 3 and overdue 1 come before the user's own pending 2 and overdue
        // 1.
        assertTrue(daily, daily.contains("项目事件|待处理|3|已超时|1|我的事件|待处理|2|已超时|1|"));

        // The user's own overdue count is the click target, not the project's.
        HomeScreens.clickUp(row(13).findViewById(R.id.tv_overtime_me));
        Intent manager = HomeScreens.started(CityPatrolGongManagerActivity.class);
        // The manager must open on child page 3; 0 is only the default when the extra is missing.
        assertEquals(3, manager.getIntExtra("showEventChildPosition", 0));
    }
}
