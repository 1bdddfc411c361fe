/*
 * Exercises the operation state screen, opened from menu codes APPCGJ0119000 and APPCGJ0119002,
 * across its run, work and notice tabs and their day, week and month pages. Tests check each
 * request's path and JSON fragments, then wait on visible text or on the vehicle column of a
 * SmartTable. Tabs are top-level fragments whose period pages are child fragments, so page()
 * searches two levels and vehicles() reads the table model rather than the screen.
 * lastRowsReport() taps a table's last row and opens the DeviceDetailActivity it starts. Tests
 * call CarOperateActivityTest.settle after each tab change, before any page is looked up.
 */
package com.obravik.home_module.ui.operate1;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bin.david.form.core.SmartTable;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.contacts_module.ui.device.view.DeviceDetailActivity;
import com.bin.david.form.data.table.TableData;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.operate.CarOperateActivityTest;
import com.obravik.home_module.ui.operate1.fragment.NoticeDataFragment;
import com.obravik.home_module.ui.operate1.fragment.RunDataFragment;
import com.obravik.home_module.ui.operate1.fragment.WorkDataFragment;
import com.obravik.home_module.ui.operate1.fragment.abnormal.AbnormalDayFragment;
import com.obravik.home_module.ui.operate1.fragment.abnormal.AbnormalMonthFragment;
import com.obravik.home_module.ui.operate1.fragment.run.RunDayFragment;
import com.obravik.home_module.ui.operate1.fragment.run.RunWeekFragment;
import com.obravik.home_module.ui.operate1.fragment.work.WorkDayFragment;
import com.obravik.home_module.ui.operate1.fragment.work.WorkMonthFragment;
import com.obravik.home_module.ui.operate1.fragment.work.WorkWeekFragment;
import com.obravik.home_module.ui.operate1.view.OperateStateActivity;
import com.obravik.home_module.ui.operate1.view.WorkDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Operation state: the subsystem list fills the filter, the run tab asks for the day's operation
 * statistics of the chosen subsystem, the work tab lists each vehicle's month against the one before,
 * and the abnormal (notice) tab asks by day, week and month, each showing its own alarms; a picked
 * subsystem's day pages list its own vehicles, and each earlier day its own.
 */
@RunWith(RobolectricTestRunner.class)
public class OperateStateActivityTest {

    /**
     * Path shared by the notice tab's day, week and month requests, which the tests tell apart by
     * dateType.
     */
    private static final String ALARMS = "/appservice/vehicleAlarmStatisticsList";

    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens();
    }

    @After
    public void tearDown() {
        home.stop();
    }

    @Test
    public void runTabFromTheMenuShowsTheDaysMileageBySubsystem() throws Exception {
        OperateStateActivity activity = (OperateStateActivity) home.menu("APPCGJ0119000");
        // The run tab's request sends dateType as the quoted string "3", while the alarm requests
        // below are expected to send a bare number.
        assertNotNull(home.awaitSent("/appservice/vehicleOperationStatisticsList", "\"dateType\":\"3\"", "\"hasMileage\":true"));
        View screen = activity.getWindow().getDecorView();
        HomeScreens.waitFor(() -> HomeScreens.texts(screen).contains("清扫系统35.2km"));
        String shown = HomeScreens.texts(screen);
        // The wait needs only the first figure; the assertion then checks the comparison line and
        // both subsystems joined by 、, printing the whole text on failure.
        assertTrue(shown, shown.contains("日同比下降1%") && shown.contains("清扫系统35.2km、收运系统28.6km"));
    }

    /** 前一天 on the 运行 and 作业 day pages: that day's own vehicles and figures, as the next day's comparison gave them. */
    @Test
    public void theDayPagesStepBackToEachDaysOwnFigures() throws Exception {
        OperateStateActivity activity = (OperateStateActivity) home.menu("APPCGJ0119000");
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        // One day in milliseconds (86,400,000), used to build labels for yesterday and the day
        // before in the MM-dd form of the expected text.
        long day = 24 * 60 * 60 * 1000L;
        String yesterday = TimeUtils.millis2String(System.currentTimeMillis() - day, new SimpleDateFormat("MM-dd"));
        String before = TimeUtils.millis2String(System.currentTimeMillis() - 2 * day, new SimpleDateFormat("MM-dd"));
        View run = page(activity, RunDayFragment.class);
        // Before any step back, the day page already lists yesterday's figures as its comparison
        // row; the expected text puts a full-width space between date and figures.
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(run).contains(yesterday + "　清扫系统35.2km、收运系统29.1km")), "today's comparison");
        // One step back makes yesterday the shown day, so its comparison row becomes the day
        // before, with 收运系统 at 28.6km instead of 29.1km.
        HomeScreens.clickUp(run.findViewById(R.id.tv_before_day));
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(run).contains("日同比上升1%") && HomeScreens.texts(run).contains(yesterday + "　清扫系统35.2km、收运系统29.1km")
                && HomeScreens.texts(run).contains(before + "　清扫系统35.2km、收运系统28.6km")), "yesterday's mileage");
        // Four days back 沪B0001 alone ran, with nothing the day before.
        for (int i = 0; i < 3; i++) {
            HomeScreens.clickUp(run.findViewById(R.id.tv_before_day));
        }
        // vehicles returns the first column as a list string, so exact equality also proves 沪B0002
        // is absent; the trailing bar ends the mileage cell.
        HomeScreens.waited(HomeScreens.waitFor(() -> "[N1(沪B0001)]".equals(vehicles(run)) && HomeScreens.texts(run).contains("　清扫系统35.0km|")), "沪B0001's day alone");

        // 作业: yesterday both vehicles worked their shift, which 只看出勤日 keeps.
        HomeScreens.clickUp(HomeScreens.findText(activity.getWindow().getDecorView(), "作业数据"));
        // Settles again after the tab tap before the work day page is looked up.
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        View work = page(activity, WorkDayFragment.class);
        // lin_check_work_day toggles 只看出勤日; this tap turns it on, and this test never taps it
        // again, so it stays on for every step back below.
        HomeScreens.clickUp(work.findViewById(R.id.lin_check_work_day));
        HomeScreens.waited(HomeScreens.waitFor(() -> "[N1(沪B0001)]".equals(vehicles(work))), "today's shifts");
        HomeScreens.clickUp(work.findViewById(R.id.tv_before_day));
        // The counts line joins 出勤 and 未出勤 with a newline, so the expected string holds \n.
        HomeScreens.waited(HomeScreens.waitFor(() -> "[N1(沪B0001), N2(沪B0002)]".equals(vehicles(work))
                && HomeScreens.texts(work).contains("出勤2车次(清扫系统1、收运系统1)\n未出勤0车次")), "yesterday's shifts");
        // The day before, 沪B0002's row opens its 作业日报 of that day: its shift of 06:00–09:48.
        View shifts = ((LinearLayout) work.findViewById(R.id.lin_table)).getChildAt(0);
        // shifts holds the table shown now, so the wait can tell when the step back has replaced
        // it; the vehicle list alone is the same on both days and could not show the change.
        HomeScreens.clickUp(work.findViewById(R.id.tv_before_day));
        HomeScreens.waited(HomeScreens.waitFor(() -> ((LinearLayout) work.findViewById(R.id.lin_table)).getChildAt(0) != shifts
                && "[N1(沪B0001), N2(沪B0002)]".equals(vehicles(work))), "the shifts of the day before");
        // The last row is 沪B0002's, by the vehicle order checked just above.
        View report = lastRowsReport(work);
        // Two days back in yyyy-MM-dd, the form used in the report's time cells.
        String date = TimeUtils.millis2String(System.currentTimeMillis() - 2 * day, new SimpleDateFormat("yyyy-MM-dd"));
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(report).contains("出车时间|" + date + " 06:00:00|")), "沪B0002's day report");
        String shown = HomeScreens.texts(report);
        assertTrue(shown, shown.contains("最后时间|" + date + " 09:48:00|") && shown.contains("王五") && shown.contains("日累计行驶里程28.6km，累计行驶时长3.8h"));
        // The day's line and 联系司机 below the shift are within reach, scrolled to where needed, the button whole.
        HomeScreens.reachable(HomeScreens.findText(report, "日累计行驶里程28.6km，累计行驶时长3.8h"));
        View contact = HomeScreens.reachable(HomeScreens.findText(report, "联系司机"));
        // The button must not have been squeezed below its minimum height; the message gives the
        // actual height.
        assertTrue(contact.getHeight() + " high", contact.getHeight() >= contact.getMinimumHeight());
        // On 11-27, a day of their duty history alone, both worked (沪B0002 alone the day before), as the
        // counts above say, and 沪B0002's 作业日报 is that day's shift.
        for (int i = 0; i < 18; i++) {
            // Eighteen more steps back, making 20 days before today when the two taps above are
            // counted; the wait below requires 11-27 to be in the text rather than assuming it.
            HomeScreens.clickUp(work.findViewById(R.id.tv_before_day));
        }
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(work).contains("11-27") && "[N1(沪B0001), N2(沪B0002)]".equals(vehicles(work))
                && HomeScreens.texts(work).contains("出勤2车次(清扫系统1、收运系统1)\n未出勤0车次") && HomeScreens.texts(work).contains("出勤1车次(收运系统1)\n未出勤1车次(清扫系统1)")), "11-27's shifts");
        View history = lastRowsReport(work);
        // The history day's report has its own full date and a mileage of 28.7km, which sets it
        // apart from the 28.6km of the recent day above.
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(history).contains("最后时间|2026-11-27 09:48:00|")
                && HomeScreens.texts(history).contains("日累计行驶里程28.7km，累计行驶时长3.8h")), "沪B0002's report of 11-27");
    }

    @Test
    public void noticeTabFromTheMenuAsksByDayWeekAndMonth() throws Exception {
        OperateStateActivity activity = (OperateStateActivity) home.menu("APPCGJ0119000");
        View screen = activity.getWindow().getDecorView();
        HomeScreens.clickUp(HomeScreens.awaitText(screen, "通知数据"));
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        // Opening the notice tab requests the day's alarms with a numeric dateType 3 and hasAlarm
        // true.
        assertNotNull(home.awaitSent(ALARMS, "\"dateType\":3", "\"hasAlarm\":true"));
        View notice = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticeDataFragment) {
                notice = f.getView();
            }
        }
        // shown is a copy of notice for the lambdas below, since notice is reassigned in the loop
        // and so is not effectively final.
        View shown = notice;
        HomeScreens.clickUp(HomeScreens.findText(notice, "周"));
        // Week requests must carry startDate and month requests searchDate; the awaits match these
        // by key alone.
        assertNotNull(home.awaitSent(ALARMS, "\"dateType\":4", "\"startDate\""));
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(shown).contains("提醒记录13条(清扫系统9、收运系统4)")), "the week's alarms");
        HomeScreens.clickUp(HomeScreens.findText(notice, "月"));
        assertNotNull(home.awaitSent(ALARMS, "\"dateType\":2", "\"searchDate\""));
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(shown).contains("提醒记录30条(清扫系统21、收运系统9)")), "the month's alarms");
        // Each vehicle's row says which of its counts is which: 沪B0002 leaked oil twice, once the month before.
        RecyclerView rows = page(activity, AbnormalMonthFragment.class).findViewById(R.id.rv_list);
        // The laid-out rows' text must end with the last row, 沪B0002's; each label is followed by
        // two counts, this month's and then the previous month's.
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(HomeScreens.laidOut(rows))
                .endsWith("|超速次数|0次|0次|超围栏次数|0次|0次|漏油数|2次|1次|")), "沪B0002's month");
    }

    @Test
    public void workTabByWeekAndMonthShowsEachVehiclesCountsBesideTheirWords() throws Exception {
        // Uses menu code APPCGJ0119002 instead of the 0119000 of the other tests.
        OperateStateActivity activity = (OperateStateActivity) home.menu("APPCGJ0119002");
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        Fragment work = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkDataFragment) {
                // The last WorkDataFragment found is kept; it provides both the tab's view and its
                // child fragments.
                work = f;
            }
        }
        // 周, a week back: its rows count the days that the counts above them count.
        HomeScreens.clickUp(HomeScreens.findText(work.getView(), "周"));
        assertNotNull(home.awaitSent("/appservice/vehicleDutyStatisticsList", "\"dateType\":4", "\"startDate\""));
        View week = page(activity, WorkWeekFragment.class);
        // tv_before_week steps the week page one week back before its rows are checked.
        HomeScreens.clickUp(week.findViewById(R.id.tv_before_week));
        RecyclerView weekRows = week.findViewById(R.id.rv_list);
        // The summary's counts (2 and 26 trips) and row 1's counts are checked in one condition,
        // so they must all hold at the same moment.
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(week).contains("出勤车辆2车次(清扫系统1、收运系统1)\n未出勤车辆26车次(清扫系统13、收运系统13)") && weekRows.getAdapter().getItemCount() == 2
                && HomeScreens.texts(HomeScreens.row(weekRows, 1)).endsWith("|考勤次数|1次|5次|未考勤次数|13次|2次|")), "last week's rows");
        HomeScreens.clickUp(HomeScreens.findText(work.getView(), "月"));
        assertNotNull(home.awaitSent("/appservice/vehicleDutyStatisticsList", "\"dateType\":2", "\"searchDate\""));
        RecyclerView list = null;
        // The month page is looked up among the work tab's child fragments; the last match wins.
        for (Fragment f : work.getChildFragmentManager().getFragments()) {
            if (f instanceof WorkMonthFragment) {
                list = f.getView().findViewById(R.id.rv_list);
            }
        }
        // rows is an effectively final copy of list for the lambda, as shown is in the notice
        // test.
        RecyclerView rows = list;
        HomeScreens.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        String row = HomeScreens.texts(HomeScreens.row(rows, 0));
        // A row's text begins with the vehicle and its type and ends with each label followed by
        // the current and previous counts, e.g. 考勤次数 6次 then 18次.
        assertTrue(row, row.startsWith("N1(沪B0001)|洗扫车|") && row.endsWith("|考勤次数|6次|18次|未考勤次数|11次|12次|"));
        String second = HomeScreens.texts(HomeScreens.row(rows, 1));
        assertTrue(second, second.endsWith("|考勤次数|4次|17次|未考勤次数|13次|13次|"));
    }

    @Test
    public void aPickedSubsystemsDayPagesListOnlyItsOwnVehicles() throws Exception {
        OperateStateActivity activity = (OperateStateActivity) home.menu("APPCGJ0119000");
        View screen = activity.getWindow().getDecorView();
        HomeScreens.clickUp(HomeScreens.awaitText(screen, "作业数据"));
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        View work = page(activity, WorkDayFragment.class);
        // Before any filter, the day table lists both vehicles in the order N1, N2.
        HomeScreens.waited(HomeScreens.waitFor(() -> "[N1(沪B0001), N2(沪B0002)]".equals(vehicles(work))), "全部's vehicles");
        // 只看出勤日 drops 沪B0002, which worked no shift that day; unticked, it is back.
        HomeScreens.clickUp(work.findViewById(R.id.lin_check_work_day));
        HomeScreens.waited(HomeScreens.waitFor(() -> "[N1(沪B0001)]".equals(vehicles(work))), "出勤日's vehicles");
        // Its row opens the vehicle's 作业日报 of that day.
        View report = lastRowsReport(work);
        // Today's date, because this page has not stepped back.
        String day = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(report).contains("出车时间|" + day + " 06:00:00|")), "沪B0001's day report");
        assertTrue(HomeScreens.texts(report), HomeScreens.texts(report).contains("李四"));
        // Unticks 只看出勤日 so that the subsystem filter below starts from the full list.
        HomeScreens.clickUp(work.findViewById(R.id.lin_check_work_day));

        // 收运系统 from the subsystem pop-up: the day's work and alarms of its own 沪B0002 alone.
        HomeScreens.clickUp(activity.findViewById(R.id.lin_right));
        // Pop-up item 1 must send subsystemCode collect.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1);
        assertNotNull(home.awaitSent("/appservice/vehicleDutyStatisticsList", "\"subsystemCode\":\"collect\""));
        // The same work view is read again, so the pick must refresh the existing page in place.
        HomeScreens.waited(HomeScreens.waitFor(() -> "[N2(沪B0002)]".equals(vehicles(work))), "收运系统's vehicles");
        HomeScreens.clickUp(HomeScreens.findText(screen, "通知数据"));
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        // The subsystem picked while on the work tab must also hold on the notice tab's day page.
        View notice = page(activity, AbnormalDayFragment.class);
        HomeScreens.waited(HomeScreens.waitFor(() -> "[N2(沪B0002)]".equals(vehicles(notice))
                && HomeScreens.texts(notice).contains("提醒记录1条(收运系统1)")), "收运系统's alarms");
    }

    /** A 通知数据 day row opens its vehicle's details, whose 异常通知 lists the alarms of that day alone. */
    @Test
    public void aNoticeDayRowsAlarmsAreThoseOfItsDay() throws Exception {
        OperateStateActivity activity = (OperateStateActivity) home.menu("APPCGJ0119000");
        HomeScreens.clickUp(HomeScreens.awaitText(activity.getWindow().getDecorView(), "通知数据"));
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        View notice = page(activity, AbnormalDayFragment.class);
        HomeScreens.waited(HomeScreens.waitFor(() -> "[N1(沪B0001), N2(沪B0002)]".equals(vehicles(notice))), "the day's vehicles");
        // lastRowsReport works on any page with a lin_table; here the last row is 沪B0002's, hence
        // vbiId VB2 below.
        View details = lastRowsReport(notice);
        HomeScreens.clickUp(details.findViewById(R.id.lin_notice));
        String day = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        // startDate and endDate are both today, so the alarm request covers that single day.
        assertNotNull(home.awaitSent("/appservice/vehAlarm", "\"vbiId\":\"VB2\"", "\"startDate\":\"" + day + "\"", "\"endDate\":\"" + day + "\""));
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(details).contains("超时停靠")), "沪B0002's alarm of the day");
        // Alarms from other days, identified by their type and place text, must not appear.
        assertTrue(HomeScreens.texts(details), !HomeScreens.texts(details).contains("未作业报警") && !HomeScreens.texts(details).contains("西街6号"));
    }

    /** A 运行 week row, its vehicle's daily averages, opens that vehicle's report: its own days of the week, which 分享 offers to share. */
    @Test
    public void aRunWeekRowOpensItsVehiclesDaysOfTheWeek() throws Exception {
        OperateStateActivity activity = (OperateStateActivity) home.menu("APPCGJ0119000");
        CarOperateActivityTest.settle(activity, activity.findViewById(R.id.view_pager));
        // Takes the first RunDataFragment attached; get() throws NoSuchElementException if there
        // is none.
        View run = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RunDataFragment).findFirst().get().getView();
        HomeScreens.clickUp(HomeScreens.findText(run, "周"));
        RecyclerView rows = page(activity, RunWeekFragment.class).findViewById(R.id.rv_list);
        // Waits for 沪B0001's row, whose 行驶里程 pairs 35.4km with 33.1km.
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.texts(rows).contains("|行驶里程|35.4km|33.1km|")), "沪B0001's week");
        HomeScreens.clickUp(HomeScreens.row(rows, 0));
        WorkDataActivity report = home.open(WorkDataActivity.class, HomeScreens.nextStarted());
        View shown = report.getWindow().getDecorView();
        // Exactly four rows, all 沪B0001, so the report lists only that vehicle's days of the week.
        HomeScreens.waited(HomeScreens.waitFor(() -> "[N1(沪B0001), N1(沪B0001), N1(沪B0001), N1(沪B0001)]".equals(vehicles(shown))), "its 4 days");
        HomeScreens.clickUp(report.findViewById(R.id.tv_share));
        // The share tap must request a share page URL with urlType "9" before the share dialog is
        // expected.
        assertNotNull(home.awaitSent("/appservice/getSharePageUrl", "\"urlType\":\"9\""));
        HomeScreens.shown(ShareDialog.class);
    }

    /** Taps the last row of the day page's table and gives the 作业日报 it opens. */
    private View lastRowsReport(View work) throws Exception {
        // The day page's table is the first child of lin_table; the cast fails if anything else is
        // there.
        SmartTable<?> table = (SmartTable<?>) ((LinearLayout) work.findViewById(R.id.lin_table)).getChildAt(0);
        // Waits for a measured height, since the tap point below is derived from it.
        assertTrue(HomeScreens.waitFor(() -> table.getHeight() > 0));
        Thread.sleep(550);
        long now = SystemClock.uptimeMillis();
        // A down and an up 10 ms apart at x 2 and 2 pixels above the bottom edge (y 398 on a
        // 400-high table) land on the last row's first cell.
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, table.getHeight() - 2, 0));
        table.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 2, table.getHeight() - 2, 0));
        // The tap must have started DeviceDetailActivity; open builds it from that intent, and its
        // decor view is returned for text checks.
        return home.open(DeviceDetailActivity.class, HomeScreens.nextStarted()).getWindow().getDecorView();
    }

    /** The view of the shown page of that kind, among the tabs' own pages. */
    private static View page(OperateStateActivity activity, Class<?> kind) {
        // Searches each tab's child fragments rather than the activity's own list and returns the
        // first match in tab order, or null if there is none.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (kind.isInstance(f)) {
                    return f.getView();
                }
            }
        }
        return null;
    }

    /** The first column (vehicle) of each row of the page's table, or null before it is shown. */
    private static String vehicles(View page) {
        LinearLayout frame = page.findViewById(R.id.lin_table);
        // Returns null rather than "[]" while the frame is empty or holds something else, so an
        // equality wait stays false until a table appears.
        if (frame.getChildCount() == 0 || !(frame.getChildAt(0) instanceof SmartTable)) {
            return null;
        }
        TableData<?> table = ((SmartTable<?>) frame.getChildAt(0)).getTableData();
        List<Object> names = new ArrayList<>();
        // getT gives the row objects, column 0's getData reads each row's vehicle cell, and
        // List.toString yields strings such as [N1(沪B0001), N2(沪B0002)].
        for (Object row : table.getT()) {
            names.add(table.getColumns().get(0).getData(row));
        }
        return names.toString();
    }
}
