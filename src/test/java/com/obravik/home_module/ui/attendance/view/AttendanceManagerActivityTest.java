/*
 * Robolectric tests that drive the attendance module through its menu codes and routes against
 * seeded responses, checking both what the screens show and which requests HomeScreens recorded
 * (sent checks at once, awaitSent polls). setUp opens the main activity and waits for Storage's
 * monitor flag, because the attendance screen builds its tabs from that stored state. Each test
 * then opens a screen, taps with clickUp and polls with waitFor, since answers arrive
 * asynchronously. Activities started by a tap are created with screens.open from the captured
 * intent. The direct-project tests first choose that project on the home tab, so the roll-call
 * page becomes ClockInSideFragment rather than ClockOutSideFragment. Small helpers find pages,
 * popups, drawn words and map markers, and tap drawn points.
 */
package com.obravik.home_module.ui.attendance.view;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.drawnDays;
import static com.obravik.home_module.ui.HomeScreens.laidOut;
import static com.obravik.home_module.ui.HomeScreens.nextStarted;
import static com.obravik.home_module.ui.HomeScreens.toast;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.BaseMapView;
import com.amap.api.maps.model.Marker;
import com.obravik.common_library.ui.webview.view.WebFragment;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.attendance.fragment.ClockInSideFragment;
import com.obravik.home_module.ui.attendance.fragment.ClockOutSideFragment;
import com.obravik.home_module.ui.attendance.fragment.OverTimeFragment;
import com.obravik.home_module.ui.attendance.view.clock.ClockCalendarActivity;
import com.obravik.home_module.ui.attendance.view.clock.ClockDetailActivity;
import com.obravik.home_module.ui.attendance.view.clock.ClockStatisticAnalyzeActivity;
import com.obravik.home_module.ui.attendance.view.clock.ClockStatisticsActivity;
import com.obravik.home_module.ui.attendance.view.clock.ClockStatisticsDialog;
import com.obravik.home_module.ui.attendance.view.clock.SignConfirmActivity;
import com.obravik.home_module.ui.attendance.fragment.punch.PunchedFragment;
import com.obravik.home_module.ui.attendance.fragment.punch.UnPunchFragment;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimeDetailToActivity;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimeCalendarDetailActivity;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimeStatisticsActivity;
import com.obravik.home_module.ui.attendance.fragment.statistics.ClockStatisticsFragment;
import com.obravik.home_module.ui.attendance.fragment.statistics.PunchStatisticsFragment;
import com.obravik.home_module.ui.attendance.view.punch.PunchDetailActivity;
import com.obravik.home_module.ui.attendance.view.punch.PunchRecordActivity;
import com.obravik.home_module.ui.attendance.view.punch.PunchStatisticsActivity;
import com.obravik.home_module.ui.attendance.view.clock.AddPeopleClockActivity;
import com.obravik.home_module.ui.attendances.dialog.CollectivePhotoDialog;
import com.obravik.home_module.ui.attendances.view.AddPeopleClockToActivity;
import com.obravik.home_module.ui.attendances.view.ClockDetailsActivity;
import com.obravik.home_module.ui.attendances.view.ClockMapDialogActivity;
import com.obravik.home_module.ui.attendances.view.CompensateClockInActivity;
import com.obravik.home_module.ui.attendances.view.PeopleClockActivity;
import com.obravik.home_module.ui.attendances.view.PeopleStatisticalActivity;
import com.obravik.main_module.ui.main.view.MainActivity;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The attendance screen from its menu codes, for the seed user after the main screen has stored
 * which attendance modules the user's organisation runs: one tab and one page per module, the
 * roll-call page's groups and signature calendar, and the overtime page's rows; a user with no
 * module gets the screen's message.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceManagerActivityTest {

    /**
     * Shared helper for screens, the request log and toasts; it is created in setUp and stopped in
     * tearDown.
     */
    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        // Every test needs the stored module state that the main activity produces, so it is built
        // here and not per test.
        screens = new HomeScreens().located();
        // The main screen asks whether the user monitors an organisation (leave) when its home
        // tab shows the project.
        screens.open(MainActivity.class, screens.route("/main_module/mainActivity"));
        // waitFor returns false on a timeout, so wrapping it in assertTrue stops the test before
        // any attendance screen opens without the flag.
        assertTrue(waitFor(() -> Storage.getInstance().getMonitorFlag()));
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    /**
     * Callers use the returned fragment's view, so this relies on the adapter's getItem returning
     * the attached fragment for the current index.
     */
    private static Fragment page(ViewPager pager) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    @Test
    public void menuOpensAttendanceWhoseTabsSwitchPages() throws Exception {
        // This menu code opens the attendance screen on its first tab.
        Activity activity = screens.menu("APPCGJ0128000");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The pager's adapter is set only after the screen has decided its modules, so its
        // presence is awaited before the page count is read.
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        // Four pages: punch, roll call, leave and overtime, one per module the seed user's
        // organisation runs.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(activity.findViewById(R.id.bottomLinearLayout).isShown());
        // With no tab chosen, the punch tab is selected and page 0 is current.
        assertTrue(activity.findViewById(R.id.punchLinearLayout).isSelected());
        assertEquals(0, pager.getCurrentItem());

        // Tabs are found by their label text inside the bottom bar, so a renamed label breaks the
        // lookup.
        clickUp(HomeScreens.findText(activity.findViewById(R.id.bottomLinearLayout), "点名"));
        assertTrue(page(pager) instanceof ClockOutSideFragment);
        clickUp(HomeScreens.findText(activity.findViewById(R.id.bottomLinearLayout), "请假"));
        assertTrue(page(pager) instanceof WebFragment);
        // The leave page is a web page whose URL argument must carry the leave route.
        assertTrue(page(pager).getArguments().getString("URL").contains("/h5/processDist/#/OReplaceLeave"));
        clickUp(HomeScreens.findText(activity.findViewById(R.id.bottomLinearLayout), "加班"));
        assertTrue(page(pager) instanceof OverTimeFragment);
        assertTrue(activity.findViewById(R.id.overtimeLinearLayout).isSelected());
        // Each overtime request shows its head count and hours under their words.
        RecyclerView requests = page(pager).requireView().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> laidOut(requests).getChildCount() > 0));
        // texts joins the texts of the row's views, each followed by "|", which is why the
        // expected substrings alternate label and value.
        String request = HomeScreens.texts(HomeScreens.row(requests, 0));
        assertTrue(request, request.contains("JB20261214001") && request.contains("加班人数|2|加班时长|8小时|"));
    }

    /** The shown list of the page of the given class on the punch statistics screen. */
    private static RecyclerView punchList(PunchStatisticsActivity statistics, Class<? extends Fragment> page) {
        // The first fragment of the given class wins; the statistics screen is expected to hold
        // one of each.
        for (Fragment fragment : statistics.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.requireView().findViewById(R.id.rv_list);
            }
        }
        // An AssertionError makes a missing page fail the test rather than return null.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    @Test
    public void punchPageOpensTheStatisticsWhoseTabsListWhoPunched() throws Exception {
        Activity activity = screens.menu("APPCGJ0128000");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        clickUp(page(pager).requireView().findViewById(R.id.tv_punch_statistics));
        // nextStarted returns the intent the tap started; open creates that activity with it.
        PunchStatisticsActivity statistics = screens.open(PunchStatisticsActivity.class, nextStarted());
        TextView notPunched = statistics.findViewById(R.id.tv_count0);
        // The count may be set before it becomes visible, so both the value and isShown are polled
        // together.
        assertTrue(waitFor(() -> "1".contentEquals(notPunched.getText()) && notPunched.isShown()));
        // The not-punched tab is the one shown first, so its list is checked before any tab is
        // tapped.
        RecyclerView notYet = punchList(statistics, UnPunchFragment.class);
        assertTrue(waitFor(() -> notYet.isShown() && notYet.getChildCount() == 1));
        assertEquals("赵六|GH004|", HomeScreens.texts(notYet));

        // fl_tab1 switches to the punched tab, whose list is then awaited.
        clickUp(statistics.findViewById(R.id.fl_tab1));
        RecyclerView punched = punchList(statistics, PunchedFragment.class);
        assertTrue(waitFor(() -> punched.isShown() && punched.getChildCount() == 3));
        // The seeded punch times fall on the current day, so the expected text is built from
        // today's date and matches on any run day.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(HomeScreens.texts(punched), HomeScreens.texts(punched).contains("王五|工号：|GH003|打卡时间：|" + today + " 07:35|打卡地点：|示例路12号|"));
        // The punched list must have been requested with isPunched true; sent is checked at once
        // because the list is already shown.
        assertTrue(screens.sent(URLs.PUNCH_STT_LIST, "\"isPunched\":true") != null);

        // An earlier day lists that day's punches, and who did not punch on it.
        TextView day = statistics.findViewById(R.id.tv_time_day);
        // Steps back one day per tap, at most 31 times, until the day label reads the target; the
        // bound stops an endless loop, and a missed target then fails the waitFor below.
        for (int back = 0; back < 31 && !"2026-12-15".contentEquals(day.getText()); back++) {
            clickUp(statistics.findViewById(R.id.tv_before_day));
        }
        // Changing the day reloads both lists and the not-punched count, so all are awaited
        // together.
        assertTrue(waitFor(() -> punched.getChildCount() == 2 && "2".contentEquals(notPunched.getText())));
        assertEquals("张三|工号：|GH001|打卡时间：|2026-12-15 08:02|打卡地点：|示例路1号|李四|工号：|GH002|打卡时间：|2026-12-15 07:50|打卡地点：|示例路1号|",
                HomeScreens.texts(punched));
        // The not-punched list is off screen on this tab, so laidOut forces it to lay out before
        // its rows are counted.
        assertTrue(waitFor(() -> laidOut(notYet).getChildCount() == 2));
        assertEquals("王五|GH003|赵六|GH004|", HomeScreens.texts(notYet));
    }

    @Test
    public void rollCallListsGroupsAndItsSignatureNeedsOneGroup() throws Exception {
        Activity activity = screens.menu("APPCGJ0128000");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        clickUp(activity.findViewById(R.id.callLinearLayout));
        ClockOutSideFragment rollCall = (ClockOutSideFragment) page(pager);
        RecyclerView groups = rollCall.requireView().findViewById(R.id.rv_list);
        // 未登记 lists the group that has not yet called today's roll.
        assertTrue(waitFor(() -> HomeScreens.findText(laidOut(groups), "清扫二队") != null && HomeScreens.findText(groups, "清扫一队") == null));
        TextView notYet = rollCall.requireView().findViewById(R.id.tv_count0);
        assertTrue(waitFor(() -> "1".contentEquals(notYet.getText())));

        // The groups load with "全部" chosen; the calendar needs one group.
        assertTrue(waitFor(() -> rollCall.dialogCompany.getPositionInfo() != null));
        clickUp(rollCall.requireView().findViewById(R.id.tv_signature));
        assertEquals("请先选择具体的组织机构", toast());
        // tv_companys opens the group dialog; it is awaited as showing before its list is read.
        clickUp(rollCall.requireView().findViewById(R.id.tv_companys));
        assertTrue(waitFor(() -> rollCall.dialogCompany.isShowing()));
        RecyclerView list = rollCall.dialogCompany.findViewById(R.id.rv_list);
        // Three rows are expected; tapping row 1 picks the group that the next assertion names.
        assertTrue(waitFor(() -> laidOut(list).getChildCount() == 3));
        clickUp(list.getChildAt(1));
        assertEquals("清扫一队", ((TextView) rollCall.requireView().findViewById(R.id.tv_company)).getText().toString());
        // Picking one group narrows the list and clears the not-yet count, and both changes arrive
        // asynchronously.
        assertTrue(waitFor(() -> HomeScreens.findText(laidOut(groups), "清扫二队") == null && notYet.getText().length() == 0));
        clickUp(rollCall.requireView().findViewById(R.id.tv_signature));
        Intent next = nextStarted();
        assertEquals(ClockCalendarActivity.class.getName(), next.getComponent().getClassName());
        // The calendar receives the picked group's id as its orgId extra.
        assertEquals("O1", next.getStringExtra("orgId"));
    }

    @Test
    public void rollCallRegisteredGroupsPeopleShowTheStatesOfTheirClocks() throws Exception {
        Activity activity = screens.menu("APPCGJ0128000");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        clickUp(activity.findViewById(R.id.callLinearLayout));
        View rollCall = page(pager).requireView();
        // fl_tab1 is the registered tab; its groups live in an inner pager, which is settled
        // before the group is searched for.
        clickUp(rollCall.findViewById(R.id.fl_tab1));
        com.obravik.home_module.ui.operate.CarOperateActivityTest.settle(activity, rollCall.findViewById(R.id.view_pager));
        // The supplier is evaluated again on each try, so the tap lands on the group's current
        // view even if the list is rebuilt meanwhile.
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(rollCall, "清扫一队"));
        ClockDetailActivity register = screens.open(ClockDetailActivity.class, nextStarted());
        clickUp(register.findViewById(R.id.lin_peoples));
        // awaitSent polls the request log until a people request carries this group's id.
        assertNotNull(screens.awaitSent("/appservice/getRegisterLogList", "\"groupId\":\"O1\""));
        // dialogWith finds the shown dialog that holds the given view id.
        RecyclerView people = HomeScreens.dialogWith(R.id.tv_cancel).findViewById(R.id.rv_list);
        // Both clocked in that day: 出勤, not 未知.
        assertTrue(waitFor(() -> laidOut(people).getChildCount() == 2));
        String shown = HomeScreens.texts(people);
        // (?s) lets .* cross line breaks, so the regex checks that both people appear in order,
        // each with 出勤.
        assertTrue(shown, shown.matches("(?s)张三\\|.*出勤\\|.*李四\\|.*出勤\\|.*") && !shown.contains("未知"));
    }

    @Test
    public void rollCallAddListsTheFirstTeamsPeopleToMark() throws Exception {
        Activity activity = screens.menu("APPCGJ0128000");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        clickUp(activity.findViewById(R.id.callLinearLayout));
        clickUp(page(pager).requireView().findViewById(R.id.addTextView));
        AddPeopleClockActivity add = screens.open(AddPeopleClockActivity.class, nextStarted());
        RecyclerView people = add.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> laidOut(people).getChildCount() == 2));
        assertEquals("清扫一队", ((TextView) add.findViewById(R.id.tv_org)).getText().toString());
        // The regex fixes the row numbers and the first row's full choice of statuses and shift,
        // and only the start of the second row.
        assertTrue(HomeScreens.texts(people), HomeScreens.texts(people).matches("1\\|张三\\|出勤\\|休息\\|旷工\\|请假\\|早班\\|.*2\\|李四\\|出勤\\|.*"));
    }

    @Test
    public void punchDetailMarksTheMonthAndListsADaysPunches() throws Exception {
        Activity activity = screens.menu("APPCGJ0128000");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        clickUp(page(pager).requireView().findViewById(R.id.btn_punch_detail));
        PunchDetailActivity detail = screens.open(PunchDetailActivity.class, nextStarted());
        TextView count = detail.findViewById(R.id.tv_record_number);
        RecyclerView punches = detail.findViewById(R.id.rv_list);
        // The record count for the default day is awaited before the list is read, since both come
        // from one answer.
        assertTrue(waitFor(() -> "考勤记录1条".contentEquals(count.getText())));
        assertTrue(HomeScreens.texts(laidOut(punches)).contains("示例路1号|上班打卡|07:56|"));
        // The 14th, with both punches, is marked green, the 15th, with one, grey.
        View month = ((ViewGroup) detail.findViewById(R.id.calendar_view)).getChildAt(1);
        // The month's dots come by a read of their own, which may answer after the day's list.
        assertTrue(waitFor(() -> {
            Map<String, Integer> drawn = new HashMap<>();
            drawnDays(month, drawn);
            return drawn.containsKey("14") && drawn.containsKey("15");
        }));
        Map<String, Integer> dots = new HashMap<>();
        // drawnDays fills dots with each day's dot colour and returns each day's drawn point,
        // which tap uses below.
        Map<String, PointF> days = drawnDays(month, dots);
        assertEquals(Integer.valueOf(Color.parseColor("#75D126")), dots.get("14"));
        assertEquals(Integer.valueOf(Color.parseColor("#CCCCCC")), dots.get("15"));
        // Tapping the 14th reloads the count and list for that day.
        tap(month, days.get("14"));
        assertTrue(waitFor(() -> "考勤记录2条".contentEquals(count.getText())));
        assertEquals("编辑打卡|打卡地点|示例路1号|上班打卡|07:58|补卡|编辑打卡|打卡地点|示例路1号|下班打卡|17:05|补卡|", HomeScreens.texts(laidOut(punches)));
    }

    @Test
    public void rollCallStatisticsBoxesListTheirPeopleAndItsAnalysisTheOrganisations() throws Exception {
        // This menu code opens the roll-call statistics screen itself, not the attendance screen.
        Activity statistics = screens.menu("APPCGJ012800501");
        TextView overtime = statistics.findViewById(R.id.tv_overtime);
        assertTrue(waitFor(() -> "3".contentEquals(overtime.getText())));
        clickUp(statistics.findViewById(R.id.lin_absenteeism));
        // shown returns the dialog of the given class once it is displayed.
        Dialog absent = HomeScreens.shown(ClockStatisticsDialog.class);
        assertEquals("赵六||工号|0004|岗位|保洁员|所属组织|清扫二队|日期|2026-12-08|", HomeScreens.texts(laidOut(absent.findViewById(R.id.rv_list))));
        // The dialog is closed first, so the next lookup by class finds the next dialog and not
        // this one.
        clickUp(absent.findViewById(R.id.tv_cancel));

        // Each box asks for the people of its own status.
        clickUp(overtime);
        Dialog overtimes = HomeScreens.shown(ClockStatisticsDialog.class);
        String people = HomeScreens.texts(laidOut(overtimes.findViewById(R.id.rv_list)));
        // Only the first person is fixed in full; the remaining people need only appear.
        assertTrue(people, people.startsWith("李四|临时加班|工号|0002|岗位|驾驶员|所属组织|清扫一队|日期|2026-12-13|王五|") && people.contains("赵六|"));
        clickUp(overtimes.findViewById(R.id.tv_cancel));
        clickUp(statistics.findViewById(R.id.lin_analyze));
        ClockStatisticAnalyzeActivity analysis = screens.open(ClockStatisticAnalyzeActivity.class, nextStarted());
        RecyclerView organisations = analysis.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> laidOut(organisations).getChildCount() == 2));
        assertEquals("清扫一队|1|未打卡|0|旷工|1|请假|2|休息|1|加班|清扫二队|1|未打卡|1|旷工|1|请假|2|休息|2|加班|", HomeScreens.texts(organisations));
        // The months' chart is at least 200dp high: room for its bars and both axes' labels.
        View chart = analysis.findViewById(R.id.bar_chart);
        // The height is in pixels, so 200 dp is scaled by density; at density 2 the chart must be
        // at least 400 px high.
        assertTrue(chart.getHeight() + " high", chart.getHeight() >= 200 * analysis.getResources().getDisplayMetrics().density);
    }

    @Test
    public void rollCallStatisticsOfAPickedTeamCountListAndAnalyseOnlyThatTeam() throws Exception {
        // The cast gives access to dialogOrg, the organisation picker used below.
        ClockStatisticsActivity statistics = (ClockStatisticsActivity) screens.menu("APPCGJ012800501");
        TextView staff = statistics.findViewById(R.id.tv_peo0);
        RecyclerView unregistered = statistics.findViewById(R.id.rv_list);
        // 全部 counts and lists both teams.
        assertTrue(waitFor(() -> "11".contentEquals(staff.getText()) && HomeScreens.findText(laidOut(unregistered), "清扫二队") != null));
        clickUp(statistics.findViewById(R.id.tv_org));
        clickUp(HomeScreens.findText(laidOut(statistics.dialogOrg.findViewById(R.id.rv_list)), "清扫一队"));
        assertTrue(waitFor(() -> "6".contentEquals(staff.getText()) && HomeScreens.findText(laidOut(unregistered), "清扫二队") == null));
        String shown = HomeScreens.texts(statistics.findViewById(android.R.id.content));
        // The whole content text fixes each box's value, its label and the picked team's header in
        // one order.
        assertTrue(shown, shown.contains("6|在册人数|3|未点到人数|2|全勤人数|1|未点到次数|0|旷工|1|请假|2|休息|1|加班|考勤分析|清扫一队|2026-12-12|在册人数：|6|"));

        // 旷工 has no one of this team; 请假 lists its own.
        clickUp(statistics.findViewById(R.id.lin_absenteeism));
        // A box with no people of the picked team shows a toast instead of a dialog.
        assertTrue(waitFor(() -> "未查询到数据".equals(toast())));
        clickUp(statistics.findViewById(R.id.lin_leave));
        Dialog leave = HomeScreens.shown(ClockStatisticsDialog.class);
        assertEquals("李四|病假|工号|0002|岗位|驾驶员|所属组织|清扫一队|日期|2026-12-10|", HomeScreens.texts(laidOut(leave.findViewById(R.id.rv_list))));
        clickUp(leave.findViewById(R.id.tv_cancel));

        clickUp(statistics.findViewById(R.id.lin_analyze));
        ClockStatisticAnalyzeActivity analysis = screens.open(ClockStatisticAnalyzeActivity.class, nextStarted());
        RecyclerView organisations = analysis.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> laidOut(organisations).getChildCount() > 0));
        // The analysis lists only the picked team's row.
        assertEquals("清扫一队|1|未打卡|0|旷工|1|请假|2|休息|1|加班|", HomeScreens.texts(organisations));
    }

    /** Opens the row at position of the overtime page that the overtime menu code shows; its detail screen. */
    private OvertimeDetailToActivity overtimeDetail(int position) throws Exception {
        // This menu code opens the attendance screen on its overtime page.
        Activity activity = screens.menu("APPCGJ012800601");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        // The overtime page is the last one: with four pages, count 4 gives index 3.
        int overtime = pager.getAdapter().getCount() - 1;
        assertEquals(overtime, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.overtimeLinearLayout).isSelected());

        // 待审核 lists the one request under review; 全部 lists each.
        RecyclerView rows = page(pager).requireView().findViewById(R.id.recyclerView);
        // Until 全部 is tapped the list holds only the request under review.
        assertTrue(waitFor(() -> rows.getAdapter() != null && laidOut(rows).getChildCount() == 1));
        clickUp(HomeScreens.findText(page(pager).requireView(), "全部"));
        assertTrue(waitFor(() -> laidOut(rows).getChildCount() == 3));
        // position indexes the rows under 全部, so 0 and 1 open different requests.
        clickUp(HomeScreens.row(rows, position));
        Intent detail = nextStarted();
        assertEquals(OvertimeDetailToActivity.class.getName(), detail.getComponent().getClassName());
        // The detail activity is created from the captured intent, keeping its extras.
        return screens.open(OvertimeDetailToActivity.class, detail);
    }

    @Test
    public void overtimeMenuCodeOpensTheOvertimePageWhoseRowOpensItsDetail() throws Exception {
        OvertimeDetailToActivity detail = overtimeDetail(1);
        // awaitSent returns null on a timeout; String.valueOf keeps the failure message printable.
        String sent = screens.awaitSent(URLs.NEW_OVERTIME_DETAIL);
        assertTrue(String.valueOf(sent), sent != null && sent.contains("\"processId\":\"PR2\""));
        RecyclerView groups = detail.findViewById(R.id.rv_lists);
        // Both the container's visibility and its two groups are awaited, since they change with
        // the answer.
        assertTrue(waitFor(() -> groups.isShown() && laidOut(groups).getChildCount() == 2));
        // The single-order block, with its labels, goes with the hidden container: no empty block above the groups.
        assertFalse(detail.findViewById(R.id.tv_company).isShown());
        assertNotNull(HomeScreens.findText(detail.findViewById(R.id.auto_toolbar), "加班详情"));
        String shown = HomeScreens.texts(groups);
        assertTrue(shown, shown.contains("加班单1 | 临时加班 | 3人|加班机构|清扫二队|加班日期|2026-12-13|加班模式|工时|加班时长|18:00-20:00  2小时|加班金额|100元|加班人员|王五/赵六/李四|清运积存垃圾|"));
        // A substitute (替班) order lists who stands in for whom on each day.
        assertTrue(shown, shown.contains("加班单2 | 替班(按天) | 1人|加班机构|清扫二队|加班日期|2026-12-13|加班模式|天数|加班时长|1天|加班金额|150元|加班人员|张三|"
                + "上岗日期|2026-12-13|加班人员|张三(2.5)|代班人员|李四||李四休假，张三替班|"));
        RecyclerView flow = detail.findViewById(R.id.rv_list_descs);
        assertTrue(waitFor(() -> laidOut(flow).getChildCount() == 2));
        assertTrue(HomeScreens.texts(flow).contains("李经理|2026-12-13 20:00|同意|"));
    }

    /** The words the statistics table draws, each with where. */
    private static Map<String, PointF> tableWords(OvertimeStatisticsActivity statistics) {
        // The table's first child draws the words; with no child the map is empty, not a null
        // access.
        ViewGroup table = statistics.findViewById(R.id.lin_table);
        return table.getChildCount() == 0 ? new HashMap<>() : drawnDays(table.getChildAt(0), new HashMap<>());
    }

    @Test
    public void overtimeStatisticsListEachPeriodsPeopleWhoseRowOpensTheirOvertimeDays() throws Exception {
        Activity activity = screens.menu("APPCGJ012800601");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        clickUp(page(pager).requireView().findViewById(R.id.overTimeStatisticsTextView));
        OvertimeStatisticsActivity statistics = screens.open(OvertimeStatisticsActivity.class, nextStarted());
        TextView count = statistics.findViewById(R.id.tv_peoples);
        TextView day = statistics.findViewById(R.id.tv_time_day);
        // Steps back one day per tap, up to 31 times, until the label reads the target day.
        for (int back = 0; back < 31 && !"2026-12-14".contentEquals(day.getText()); back++) {
            clickUp(statistics.findViewById(R.id.tv_before_day));
        }
        // The count and the drawn names come from one answer, so both are awaited together.
        assertTrue(waitFor(() -> "3".contentEquals(count.getText()) && tableWords(statistics).containsKey("王五")));
        assertTrue(tableWords(statistics).containsKey("张三") && !tableWords(statistics).containsKey("赵六"));
        // 组织机构 (全部 until one is picked) opens the organisations: 清扫一队 keeps its own people, 全部 all again.
        assertEquals("全部", ((TextView) statistics.findViewById(R.id.tv_org)).getHint().toString());
        clickUp(statistics.findViewById(R.id.tv_org));
        // awaitText waits until the organisation dialog's list shows the name; both ids come from
        // the common library's resources.
        clickUp(HomeScreens.awaitText(HomeScreens.dialogWith(com.obravik.common_library.R.id.rv_list).findViewById(com.obravik.common_library.R.id.rv_list), "清扫一队"));
        // The narrowed request must carry only this team's id and the day stepped to above.
        assertNotNull(screens.awaitSent("overtimeStatList", "\"groupIdList\":[\"O1\"]", "\"searchDate\":\"2026-12-14\""));
        assertTrue(waitFor(() -> "2".contentEquals(count.getText()) && tableWords(statistics).containsKey("张三") && !tableWords(statistics).containsKey("王五")));
        clickUp(statistics.findViewById(R.id.tv_org));
        clickUp(HomeScreens.awaitText(HomeScreens.dialogWith(com.obravik.common_library.R.id.rv_list).findViewById(com.obravik.common_library.R.id.rv_list), "全部"));
        assertTrue(waitFor(() -> "3".contentEquals(count.getText()) && tableWords(statistics).containsKey("王五")));
        // The week so far holds both overtime days; the week before it none.
        clickUp(statistics.findViewById(R.id.text1));
        // text1 is the week view; its count covers the week's overtime days.
        assertTrue(waitFor(() -> "7".contentEquals(count.getText()) && tableWords(statistics).containsKey("赵六")));
        clickUp(statistics.findViewById(R.id.tv_before_week));
        // The week before holds no overtime, so the count drops to 0 and the table loses its
        // names.
        assertTrue(waitFor(() -> "0".contentEquals(count.getText()) && !tableWords(statistics).containsKey("张三")));

        // 张三's row of the month opens his days: the 14th's overtime is still under approval.
        clickUp(statistics.findViewById(R.id.text2));
        assertTrue(waitFor(() -> "7".contentEquals(count.getText()) && tableWords(statistics).containsKey("张三")));
        Thread.sleep(550); // past the screen's double-tap guard
        // Taps the drawn name in the table, which opens that person's overtime calendar.
        tap(((ViewGroup) statistics.findViewById(R.id.lin_table)).getChildAt(0), tableWords(statistics).get("张三"));
        OvertimeCalendarDetailActivity days = screens.open(OvertimeCalendarDetailActivity.class, nextStarted());
        assertNotNull(screens.awaitSent("overtimeStatCalendar", "\"employeeId\":\"E0001\""));
        View month = ((ViewGroup) days.findViewById(R.id.calendar_view)).getChildAt(1);
        // Taps the 14th's drawn point on the month grid of the calendar.
        tap(month, drawnDays(month, new HashMap<>()).get("14"));
        RecyclerView records = days.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> laidOut(records).getChildCount() == 1));
        // The day's record starts with its approval state, then its kind, mode and length.
        assertTrue(HomeScreens.texts(records), HomeScreens.texts(records).startsWith("审批中|加班类型|节假日加班|加班模式|工时|加班时长|0.5天|"));
    }

    @Test
    public void overtimeDetailIsApprovedWithATypedOpinion() throws Exception {
        OvertimeDetailToActivity detail = overtimeDetail(0);
        EditText opinion = detail.findViewById(R.id.et_idea);
        // The opinion box starts filled with 同意 and is shown only once the detail has loaded.
        assertTrue(waitFor(() -> opinion.isShown() && "同意".contentEquals(opinion.getText())));
        assertTrue(detail.findViewById(R.id.btn_agree).isShown());
        // The plain approve button is shown and the approve-with-file one hidden.
        assertFalse(detail.findViewById(R.id.btn_agree_file).isShown());

        opinion.setText("同意，注意安全");
        clickUp(detail.findViewById(R.id.btn_agree));
        // The approval asks for confirmation; tv_stop is the dialog's confirm button.
        clickUp(HomeScreens.dialogWith(R.id.tv_stop).findViewById(R.id.tv_stop));
        // The request must carry the task, handle type 1 and the typed opinion.
        assertNotNull(screens.awaitSent("approveOvertime", "\"taskId\":\"T1\"", "\"handleType\":1", "\"handleSuggestion\":\"同意，注意安全\""));
        // After the approval succeeds the detail closes itself.
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("操作成功", toast());
    }

    @Test
    public void noPermittedModuleClosesWithTheMessage() throws Exception {
        // Login info with only an employer id, and no monitor flag, leaves the user with no
        // module.
        Storage.getInstance().setLoginInfo("{\"employerId\":\"E0001\"}");
        Storage.getInstance().setMonitorFlag(false);
        // The screen is opened directly by its route, after the stored state set above.
        Activity activity = screens.open(AttendanceManagerActivity.class, screens.route("/home/attendanceManageActivity"));
        assertEquals("无可显示的界面,请联系管理员", toast());
        // With no module to show, the screen shows the message and finishes.
        assertTrue(activity.isFinishing());
    }

    /** The roll-call page of the attendance screen (menu), with the seed user's direct project chosen on the home tab. */
    private ClockInSideFragment directRollCall() throws Exception {
        // Choosing the direct project first makes the roll-call tab show ClockInSideFragment; the
        // cast below fails otherwise.
        screens.chooseProject("示例直营环卫项目");

        Activity activity = screens.menu("APPCGJ0128000");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        clickUp(HomeScreens.findText(activity.findViewById(R.id.bottomLinearLayout), "点名"));
        return (ClockInSideFragment) page(pager);
    }

    /** The page of the given class, once the screen shows it. */
    private static <T extends Fragment> T shown(CheckAttendanceStatisticsActivity statistics, Class<T> page) throws Exception {
        // A one-slot array carries the match out of the lambda; filter leaves the stream unsized,
        // so count() walks it and peek runs.
        Fragment[] found = new Fragment[1];
        assertTrue(waitFor(() -> statistics.getSupportFragmentManager().getFragments().stream()
                .filter(f -> page.isInstance(f) && f.isVisible()).peek(f -> found[0] = f).count() == 1));
        return page.cast(found[0]);
    }

    /** The shown organisations of the latest pull-down filter. */
    private RecyclerView organisations() throws Exception {
        PopupWindow[] popup = new PopupWindow[1];
        // The assignment inside the check keeps the popup that was found, so only one lookup
        // decides which popup is used.
        assertTrue(waitFor(() -> (popup[0] = shadowOf(screens.app).getLatestPopupWindow()) != null && popup[0].isShowing()));
        // laidOut lays the popup's list out so its rows exist before callers tap them.
        return laidOut(popup[0].getContentView().findViewById(R.id.menuRecyclerView));
    }

    @Test
    public void directProjectRollCallShowsThePointsStatisticsAndFiltersByOrganisation() throws Exception {
        View rollCall = directRollCall().requireView();
        TextView clocked = rollCall.findViewById(R.id.clockInTextView);
        // The clocked-in figure and its visibility are polled together, as the figure is set from
        // an answer.
        assertTrue(waitFor(() -> "6/12".contentEquals(clocked.getText()) && clocked.isShown()));
        // The make-up count and its label share a parent, so the parent's text reads count then
        // label.
        assertEquals("3|待补卡|", HomeScreens.texts((View) rollCall.findViewById(R.id.tvCard).getParent()));
        assertEquals("5", ((TextView) rollCall.findViewById(R.id.attendanceTextView)).getText().toString());
        assertEquals("1", ((TextView) rollCall.findViewById(R.id.holidayTextView)).getText().toString());
        RecyclerView groups = rollCall.findViewById(R.id.bottomRecyclerView);
        assertTrue(waitFor(() -> laidOut(groups).getChildCount() == 3));
        assertTrue(HomeScreens.texts(groups).contains("清扫一队|(已打卡5/6)|已点到|清扫二队|(已签字)|待点到|清扫三队|(已打卡1/1)|待点到|"));

        // The organisations come from the seed; picking one narrows the statistics, rows, counts and signatures to it.
        clickUp(rollCall.findViewById(R.id.filterImageView));
        RecyclerView orgs = organisations();
        // The filter lists the three seeded organisations, in order.
        assertEquals("清扫一队|清扫二队|清扫三队|", HomeScreens.texts(orgs));
        clickUp(HomeScreens.row(orgs, 1));
        // The confirm button is two parents above the list, in the popup's layout.
        clickUp(((View) orgs.getParent().getParent()).findViewById(R.id.confirmLinearLayout));
        // The body carries JSON inside a string, so its quotes are escaped: the literal matches
        // the text orgIdList\":[\"O2.
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getPointOrgStaticList", "orgIdList\\\":[\\\"O2"));
        TextView overtime = rollCall.findViewById(R.id.overTimeTextView);
        TextView pendingDays = rollCall.findViewById(R.id.clockDayTextView);
        // All four figures and the single row change with one answer, so they are awaited
        // together.
        assertTrue(waitFor(() -> "0/5".contentEquals(clocked.getText()) && "0".contentEquals(overtime.getText())
                && "1".contentEquals(pendingDays.getText()) && laidOut(groups).getChildCount() == 1));
        assertEquals("清扫二队|(已签字)|待点到|", HomeScreens.texts(groups));
        assertEquals("0|待补卡|", HomeScreens.texts((View) rollCall.findViewById(R.id.tvCard).getParent()));
        clickUp(rollCall.findViewById(R.id.signFilletRelativeLayout));
        // dialogWith finds the signature dialog by its cancel button.
        Dialog signatures = HomeScreens.dialogWith(R.id.cancelTextView);
        assertEquals("清扫二队|(已签字)|", HomeScreens.texts(laidOut(signatures.findViewById(R.id.recyclerView))));
        clickUp(signatures.findViewById(R.id.cancelTextView));

        // Two teams picked together: their figures summed, the rows of each.
        clickUp(rollCall.findViewById(R.id.filterImageView));
        // The same popup list is reused; tapping row 0 adds the first team to the team already
        // ticked.
        clickUp(HomeScreens.row(orgs, 0));
        clickUp(((View) orgs.getParent().getParent()).findViewById(R.id.confirmLinearLayout));
        // The figures are summed: the second team's 0/5 plus the first team's 6/6 gives 6/11.
        assertTrue(waitFor(() -> "6/11".contentEquals(clocked.getText()) && "1".contentEquals(overtime.getText())
                && "2".contentEquals(pendingDays.getText()) && laidOut(groups).getChildCount() == 2));
        assertEquals("2|待补卡|", HomeScreens.texts((View) rollCall.findViewById(R.id.tvCard).getParent()));
    }

    @Test
    public void directProjectRollCallStatisticsListTheUnpointedDaysOfAChosenOrganisation() throws Exception {
        // tv_clock_statistics opens the statistics screen for the direct project.
        clickUp(directRollCall().requireView().findViewById(R.id.tv_clock_statistics));
        CheckAttendanceStatisticsActivity statistics = screens.open(CheckAttendanceStatisticsActivity.class, nextStarted());
        // The 点到统计 tab is found by its text in the top bar once it shows.
        clickUp(HomeScreens.awaitText(statistics.findViewById(R.id.commonTopNavBar), "点到统计"));
        ClockStatisticsFragment roll = shown(statistics, ClockStatisticsFragment.class);
        RecyclerView days = roll.requireView().findViewById(R.id.bottomRecyclerView);
        // The unpointed days list is awaited as shown with its two rows.
        assertTrue(waitFor(() -> days.isShown() && laidOut(days).getChildCount() == 2));
        assertTrue(HomeScreens.texts(days), HomeScreens.texts(days).contains("清扫二队|2|2026-12-13|"));

        clickUp(roll.requireView().findViewById(R.id.filterConstraintLayout));
        RecyclerView orgs = organisations();
        clickUp(HomeScreens.row(orgs, 0));
        clickUp(((View) orgs.getParent().getParent()).findViewById(R.id.confirmLinearLayout));
        // The request must name the project code and the picked organisation.
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getMonthUnPointDayList", "P0003", "orgIdList\\\":[\\\"O1"));
        assertTrue(waitFor(() -> laidOut(days).getChildCount() == 1));
        // After picking one organisation, only its day remains.
        assertTrue(HomeScreens.texts(days), HomeScreens.texts(days).startsWith("清扫一队|1|2026-12-12|"));
    }

    @Test
    public void directProjectSignatureOpensTheChosenOrganisationsMonthAndStatisticsAndNeedsAPhoto() throws Exception {
        View rollCall = directRollCall().requireView();
        View sign = rollCall.findViewById(R.id.signFilletRelativeLayout);
        // The signature button shows only after the page has loaded, so it is awaited before the
        // tap.
        assertTrue(waitFor(sign::isShown));
        clickUp(sign);
        RecyclerView orgs = laidOut(HomeScreens.dialogWith(R.id.cancelTextView).findViewById(R.id.recyclerView));
        // The first team shows an empty mark, the second (已签字), so empty texts appear as ||.
        assertEquals("清扫一队||清扫二队|(已签字)|", HomeScreens.texts(orgs));
        clickUp(HomeScreens.row(orgs, 0));
        SignConfirmActivity month = screens.open(SignConfirmActivity.class, nextStarted());
        // Picking row 0 opens the month view for the first team's id.
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getSignCalendarView", "orgId\\\":\\\"O1"));
        TextView record = month.findViewById(R.id.recordNumberTv);
        assertTrue(waitFor(() -> "月提交点到记录为2次".contentEquals(record.getText())));
        assertEquals("清扫一队", ((TextView) month.findViewById(R.id.orgTextView)).getText().toString());

        // The month's statistics of the organisation, by person.
        clickUp(month.findViewById(R.id.rightTextView));
        Dialog[] statistics = new Dialog[1];
        // The statistics dialog is the shown dialog holding tv_company; exactly one must match,
        // and peek keeps it.
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.tv_company) != null)
                .peek(d -> statistics[0] = d).count() == 1));
        RecyclerView people = statistics[0].findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> laidOut(people).getChildCount() == 2));
        assertEquals("清扫一队", ((TextView) statistics[0].findViewById(R.id.tv_company)).getText().toString());
        assertTrue(HomeScreens.texts(people).startsWith("张三|清扫工|20|1|1|4|2|"));
        // Checked without waiting, since the shown rows prove the answer came back.
        assertNotNull(screens.sent("/appservice/getRegisterStatisticList", "\"groupId\":\"O1\""));
        clickUp(statistics[0].findViewById(R.id.tv_cancel));

        // A day's groups already 点到, then a signature with no photo.
        View calendar = month.findViewById(R.id.monthCalendar);
        tap(calendar, drawnDays(calendar, new HashMap<>()).get("14"));
        // The fragment "-14\"" matches a date that ends in the 14th inside the escaped JSON.
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getPointStatusOrgList", "registerStatus\\\":\\\"1", "-14\\\""));
        RecyclerView days = month.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> days.isShown() && laidOut(days).getChildCount() == 1));
        assertTrue(HomeScreens.texts(days).contains("清扫一队|提交人|李四|出勤/总人数|5/6|提交时间|2026-12-14 08:30|"));
        assertTrue(month.findViewById(R.id.checkLinearLayout).isShown());
        clickUp(month.findViewById(R.id.submitTextView));
        // Without a photo the submit is refused with a toast.
        assertEquals("签名照片不能为空", toast());
        // No sign request may have been recorded once the submit is refused.
        assertNull(screens.sent("/appservice/salaryIntf", "confirmOrgMonthSignView"));

        // The roll call swiped back to November: that month's signature shows November's statistics.
        View months = ((ViewGroup) rollCall.findViewById(R.id.calendar)).getChildAt(0);
        // A down near the left edge and an up near the right edge, 50 ms apart, is a swipe to the
        // month before.
        long now = SystemClock.uptimeMillis();
        months.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        months.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, months.getWidth() - 10, 10, 0));
        // The signature's organisations are read again for the previous month.
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getSignAuthOrgList", "searchMonth\\\":\\\"2026-11"));
        clickUp(sign);
        clickUp(HomeScreens.row(laidOut(HomeScreens.dialogWith(R.id.cancelTextView).findViewById(R.id.recyclerView)), 0));
        SignConfirmActivity november = screens.open(SignConfirmActivity.class, nextStarted());
        clickUp(november.findViewById(R.id.rightTextView));
        // The statistics dialog of this month view asks for the month the roll call was swiped to.
        assertNotNull(screens.awaitSent("/appservice/getRegisterStatisticList", "\"searchDate\":\"2026-11\""));
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.tv_company) != null
                && HomeScreens.texts(laidOut(d.findViewById(R.id.rv_list))).startsWith("张三|清扫工|22|0|0|8|1|"))));
    }

    @Test
    public void directProjectMakeUpCountListsWhoIsToClockIn() throws Exception {
        View rollCall = directRollCall().requireView();
        // The make-up count reads 3 once the page has loaded.
        assertTrue(waitFor(() -> "3".contentEquals(((TextView) rollCall.findViewById(R.id.fillCardTextView)).getText())));
        clickUp(rollCall.findViewById(R.id.tvCard));
        // Tapping the count asks for the people still to clock in.
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getPointAddClockList", "P0003"));
        Dialog people = HomeScreens.dialogWith(R.id.closeFilletRelativeLayout);
        RecyclerView names = laidOut(people.findViewById(R.id.recyclerView));
        // The whole dialog's text fixes its title, the three names and the close button, in order.
        assertEquals("补卡人员明细|张三|李四|周八|关闭|", HomeScreens.texts(people.findViewById(android.R.id.content)));
        assertEquals(3, names.getChildCount());
        clickUp(people.findViewById(R.id.closeFilletRelativeLayout));
        // Close must dismiss the dialog.
        assertFalse(people.isShowing());
    }

    /** 点名 → the direct project's 清扫一队, whose roll is called today with its group photo: 集体照 counts the photos and opens them. */
    @Test
    public void directProjectCalledGroupsGroupPhotoOpens() throws Exception {
        RecyclerView groups = directRollCall().requireView().findViewById(R.id.bottomRecyclerView);
        assertTrue(waitFor(() -> HomeScreens.findText(laidOut(groups), "清扫一队") != null));
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(groups, "清扫一队"));
        AddPeopleClockToActivity group = screens.open(AddPeopleClockToActivity.class, nextStarted());
        TextView photos = group.findViewById(R.id.tv_collective);
        // The message shows the actual text if the count never matches.
        assertTrue(photos.getText().toString(), waitFor(() -> "集体照 (2/60)".contentEquals(photos.getText())));
        // Checked without waiting, since the shown count proves the answer came back.
        assertNotNull(screens.sent("/appservice/salaryIntf", "getGroupPhoto", "orgId\\\":\\\"O1"));
        clickUp(photos);
        Dialog shown = HomeScreens.shown(CollectivePhotoDialog.class);
        // The photo dialog's number starts with the photo count.
        assertTrue(((TextView) shown.findViewById(R.id.tv_number)).getText().toString().startsWith("2"));
    }

    /** 点名 → the direct project's 清扫三队: its people, once the row of 周八 (clocked at 07:40) shows. */
    private RecyclerView thirdGroupsPeople() throws Exception {
        RecyclerView groups = directRollCall().requireView().findViewById(R.id.bottomRecyclerView);
        assertTrue(waitFor(() -> HomeScreens.findText(laidOut(groups), "清扫三队") != null));
        // The page's later answers move the list: the group is tapped where it stands when tapped.
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(groups, "清扫三队"));
        AddPeopleClockToActivity group = screens.open(AddPeopleClockToActivity.class, nextStarted());
        RecyclerView people = group.findViewById(R.id.rv_list);
        // The 07:40 row is the last to appear, so the list is only returned once it is shown.
        assertTrue(waitFor(() -> HomeScreens.findText(laidOut(people), "07:40") != null));
        return people;
    }

    @Test
    public void directProjectGroupPersonIsPointedAsRestingOfTheChosenKind() throws Exception {
        RecyclerView people = thirdGroupsPeople();
        // A person still to be pointed opens the status choice, after the rest and leave counts
        // are read.
        clickUp(HomeScreens.findText(people, "待点到"));
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getEmpLeaveRestCnt", "empId\\\":\\\"E05"));
        RecyclerView statuses = laidOut(HomeScreens.dialogWith(R.id.recyclerView).findViewById(R.id.recyclerView));
        // Statuses with no count have an empty extra text; collapsing || leaves one separator per
        // status.
        assertEquals("出勤|休息（本月休息2次）|旷工|请假（本月请假0次）|半天旷工|", HomeScreens.texts(statuses).replace("||", "|"));

        // 休息 offers its kinds; one with no balance to check is taken.
        clickUp(HomeScreens.findText(statuses, "休息（本月休息2次）"));
        RecyclerView kinds = laidOut(HomeScreens.dialogWith(R.id.time).findViewById(R.id.recyclerView));
        clickUp(HomeScreens.findText(kinds, "轮休"));
        // The save must carry the person and the status and sub-status values of the chosen kind.
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "saveRegisterPointStatus", "empId\\\":\\\"E05",
                "pointStatus\\\":\\\"4", "subStatus\\\":\\\"44"));
        // The row then shows the chosen kind and no longer shows 待点到.
        assertTrue(waitFor(() -> HomeScreens.findText(laidOut(people), "轮休") != null && HomeScreens.findText(people, "待点到") == null));
    }

    /** 清扫一队's 考勤确认 today: 张三's 正常工时 opens the hours dialog, whose 确定 saves the 9 and 2.5 typed. */
    @Test
    public void directProjectGroupPersonsHoursAreSavedWithConfirm() throws Exception {
        RecyclerView groups = directRollCall().requireView().findViewById(R.id.bottomRecyclerView);
        assertTrue(waitFor(() -> HomeScreens.findText(laidOut(groups), "清扫一队") != null));
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(groups, "清扫一队"));
        AddPeopleClockToActivity group = screens.open(AddPeopleClockToActivity.class, nextStarted());
        RecyclerView people = group.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> HomeScreens.texts(laidOut(people)).contains("张三") && HomeScreens.findText(HomeScreens.row(people, 0), "正常工时") != null));
        clickUp(HomeScreens.findText(HomeScreens.row(people, 0), "正常工时"));
        Dialog hours = HomeScreens.dialogWith(R.id.rv_clock_type);
        RecyclerView kinds = laidOut(hours.findViewById(R.id.rv_clock_type));
        // Row i of the hours dialog gets typed[i]: 9 in the first kind and 2.5 in the second.
        String[] typed = {"9", "2.5"};
        for (int i = 0; i < typed.length; i++) {
            EditText time = HomeScreens.row(kinds, i).findViewById(R.id.et_time);
            // Each field is focused before its text is set, as it would be when typed.
            time.requestFocus();
            time.setText(typed[i]);
        }
        clickUp(hours.findViewById(R.id.dialog_confirm));
        // Both typed values must appear as settingTime strings in the one save request.
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "saveEmpNormalClock", "realName\\\":\\\"张三",
                "settingTime\\\":\\\"9\\\"", "settingTime\\\":\\\"2.5\\\""));
        // The dialog closes once the save is sent.
        assertTrue(waitFor(() -> !hours.isShowing()));
    }

    @Test
    public void directProjectGroupPersonsNumberOpensTheClockMapListingTheirClocks() throws Exception {
        // Tapping the person's number opens the clock map.
        clickUp(HomeScreens.findText(thirdGroupsPeople(), "01"));
        ClockMapDialogActivity map = screens.open(ClockMapDialogActivity.class, nextStarted());
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getClockRecordList", "userCode\\\":\\\"UC-ZB"));
        RecyclerView clocks = map.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> laidOut(clocks).getChildCount() == 1));
        assertEquals("上班|打卡时间：|07:40|打卡地点：|示例路5号|暂无照片|", HomeScreens.texts(clocks));
        assertEquals("周八", ((TextView) map.findViewById(R.id.tv_name)).getText().toString());
        // marked lists each marker as "lat,lng" inside list brackets, so one marker gives one pair
        // in brackets.
        assertEquals("[30.0011,120.0012]", marked(map.findViewById(R.id.map_view)));

        // 查看打卡记录: that day's record, its clock on the map where 打卡信息 puts it.
        clickUp(map.findViewById(R.id.seePunchRecordTextView));
        PunchRecordActivity record = screens.open(PunchRecordActivity.class, nextStarted());
        RecyclerView recorded = record.findViewById(R.id.centerRecyclerView);
        // Visibility, the row count and the row's text are polled together, as they come from one
        // answer.
        assertTrue(waitFor(() -> recorded.isShown() && laidOut(recorded).getChildCount() == 1 && HomeScreens.texts(recorded).contains("示例路5号|上班|07:40|")));
        assertNotNull(screens.sent("/appservice/salaryIntf", "getAuthOrgClockMap", "userCode\\\":\\\"UC-ZB"));
        // The record screen's map is awaited until it marks the same clock.
        assertTrue(waitFor(() -> "[30.0011,120.0012]".equals(marked(record.findViewById(R.id.mapView)))));
    }

    /** Where the map stand-in under the given map view holds its markers. */
    @SuppressWarnings("unchecked")
    private static String marked(View mapView) {
        try {
            // getMarkers is looked up among AMap's declared methods and opened with setAccessible
            // before it is invoked.
            Method markers = AMap.class.getDeclaredMethod("getMarkers");
            markers.setAccessible(true);
            // Reads the map of the view, then maps each marker to "lat,lng"; List.toString adds
            // the brackets and the comma-space separators.
            return ((List<Marker>) markers.invoke(((BaseMapView) mapView).getMap())).stream()
                    .map(m -> m.getPosition().latitude + "," + m.getPosition().longitude).collect(Collectors.toList()).toString();
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an AssertionError, so the test fails instead of
            // throwing a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void directProjectGroupWithAMissedClockShowsAClocksDetailsAndMakesTheMissedOneUp() throws Exception {
        RecyclerView people = thirdGroupsPeople();

        // A clocked entry's 补卡 shows its record, of the roll call's day.
        clickUp(HomeScreens.findText(people, "07:40"));
        View details = HomeScreens.dialogWith(R.id.tv_create_time).findViewById(android.R.id.content);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The details carry today's date twice, once joined to the clock and once as the submit
        // time.
        assertTrue(waitFor(() -> ("补卡明细|打卡时间|" + today + "上班：07:40|提交时间|" + today + " 07:40|提交人|周八|补卡|关闭|").equals(HomeScreens.texts(details))));
        // Closing the details first, so the next tap reaches the list.
        clickUp(details.findViewById(R.id.closeFilletRelativeLayout));

        // The missed one opens the make-up form, which sends the picked time; the entry then holds it.
        clickUp(HomeScreens.findText(laidOut(people), "缺卡"));
        CompensateClockInActivity form = screens.open(CompensateClockInActivity.class, nextStarted());
        clickUp(form.findViewById(R.id.lin_time));
        // The latest dialog is the time picker; accepting it unchanged sends 00:00 as the clock
        // time.
        clickUp(HomeScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        clickUp(form.findViewById(R.id.btn_add));
        // The save must carry the person, clock node 2 and the picked time.
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "saveRegisterPointClock", "userCode\\\":\\\"UC-ZB", "clockNode\\\":\\\"2", "clockTime\\\":\\\"00:00"));
        // The form finishes and the list then shows the time in place of 缺卡.
        assertTrue(waitFor(() -> form.isFinishing() && HomeScreens.findText(laidOut(people), "缺卡") == null
                && HomeScreens.findText(people, "00:00") != null));
    }

    @Test
    public void directProjectGroupStillToCallListsItsPeopleToPoint() throws Exception {
        RecyclerView groups = directRollCall().requireView().findViewById(R.id.bottomRecyclerView);
        assertTrue(waitFor(() -> HomeScreens.findText(laidOut(groups), "清扫二队") != null));
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(groups, "清扫二队"));
        PeopleClockActivity register = screens.open(PeopleClockActivity.class, nextStarted());
        // The still-to-call group opens its register for its own id.
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getNormalRegisterDetailView", "orgId\\\":\\\"O2"));
        RecyclerView people = register.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> laidOut(people).getChildCount() == 2));
        // (?s) with .* checks both people appear, in this order, across lines.
        assertTrue(HomeScreens.texts(people), HomeScreens.texts(people).matches("(?s).*王五.*赵六.*"));
    }

    /** 清扫二队 picked on its register's filter brings the right to edit: 王五's half-day leave, no shift ticked yet, takes the tapped one. */
    @Test
    public void directProjectRegisterTicksTheTappedShiftOfAHalfDayLeave() throws Exception {
        RecyclerView groups = directRollCall().requireView().findViewById(R.id.bottomRecyclerView);
        assertTrue(waitFor(() -> HomeScreens.findText(laidOut(groups), "清扫二队") != null));
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(groups, "清扫二队"));
        PeopleClockActivity register = screens.open(PeopleClockActivity.class, nextStarted());
        // Picking a team on the register's filter is what enables editing.
        clickUp(register.findViewById(R.id.filterImageView));
        clickUp(HomeScreens.row(organisations(), 1));
        // The remark field turns enabled once the edit right has arrived.
        assertTrue(waitFor(() -> register.findViewById(R.id.et_remark).isEnabled()));
        RecyclerView people = register.findViewById(R.id.rv_list);
        // lin_check1 ticks the first shift of the first row.
        clickUp(HomeScreens.row(people, 0).findViewById(R.id.lin_check1));
        assertTrue(waitFor(() -> {
            // The row is read again on each poll, as the list may rebuild it.
            EditText hours = HomeScreens.row(people, 0).findViewById(R.id.et_input1);
            return "0".contentEquals(hours.getText()) && !hours.isEnabled();
        }));
    }

    @Test
    public void directProjectCalledDaysDetailsListItsPeopleEachWithTheirState() throws Exception {
        View rollCall = directRollCall().requireView();
        // Child 0 of the calendar is the month grid whose drawn days are read.
        View month = ((ViewGroup) rollCall.findViewById(R.id.calendar)).getChildAt(0);
        // The day is picked once the calendar's period answer has set its range and dots.
        assertTrue(waitFor(() -> {
            // A fresh map on each poll, so only the current drawing counts.
            Map<String, Integer> dots = new HashMap<>();
            drawnDays(month, dots);
            return dots.containsKey("15") && "2".contentEquals(((TextView) rollCall.findViewById(R.id.clockDayTextView)).getText());
        }));
        // 12-12, from the pending days: 清扫二队 has called its roll that day.
        clickUp(rollCall.findViewById(R.id.clockDayLinearLayout));
        // Row 0 of the pending-day picker is the first pending day.
        clickUp(HomeScreens.row(laidOut(HomeScreens.dialogWith(R.id.rv_list).findViewById(R.id.rv_list)), 0));
        RecyclerView groups = rollCall.findViewById(R.id.bottomRecyclerView);
        // The picked day's list must show the second team as signed and called.
        assertTrue(waitFor(() -> HomeScreens.texts(laidOut(groups)).contains("清扫二队|(已签字)|已点到|")));
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(groups, "清扫二队"));
        ClockDetailsActivity details = screens.open(ClockDetailsActivity.class, nextStarted());
        // The detail must be read for the picked day.
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getNormalRegisterDetailView", "registerDate\\\":\\\"2026-12-12"));
        TextView attended = details.findViewById(R.id.tv_state0);
        assertTrue(waitFor(() -> "2".contentEquals(attended.getText())));
        assertEquals("王五", ((TextView) details.findViewById(R.id.tv_submit_people)).getText().toString());
        assertEquals("2026-12-12 09:10", ((TextView) details.findViewById(R.id.tv_submit_time)).getText().toString());

        clickUp(details.findViewById(R.id.lin_peoples));
        Dialog peopleDialog = HomeScreens.dialogWith(R.id.tv_cancel);
        // Each count says which state it counts.
        assertTrue(HomeScreens.texts(peopleDialog.findViewById(R.id.tv_state0).getRootView()).contains("出勤|2|旷工|0|请假|0|休息|0|"));
        RecyclerView people = laidOut(peopleDialog.findViewById(R.id.rv_list));
        String shown = HomeScreens.texts(people);
        // The shown text is the message, so a wrong row count prints the rows.
        assertEquals(shown, 2, people.getChildCount());
        assertTrue(shown, shown.matches("(?s)王五\\|.*出勤\\|.*赵六\\|.*出勤\\|.*") && !shown.contains("未知"));
    }

    @Test
    public void directProjectPendingDayPickerMovesTheRollCallToThePickedDay() throws Exception {
        View rollCall = directRollCall().requireView();
        // The pending-day count reads 2 once the page has loaded.
        assertTrue(waitFor(() -> "2".contentEquals(((TextView) rollCall.findViewById(R.id.clockDayTextView)).getText())));
        // The calendar's period answer sets its range and its days' dots: the day is picked once it shows them.
        View month = ((ViewGroup) rollCall.findViewById(R.id.calendar)).getChildAt(0);
        assertTrue(waitFor(() -> {
            Map<String, Integer> dots = new HashMap<>();
            drawnDays(month, dots);
            return dots.containsKey("15");
        }));
        clickUp(rollCall.findViewById(R.id.clockDayLinearLayout));
        Dialog picker = HomeScreens.dialogWith(R.id.rv_list);
        assertEquals("请选择点到日期", ((TextView) picker.findViewById(R.id.titleTextView)).getText().toString());
        RecyclerView days = laidOut(picker.findViewById(R.id.rv_list));
        // The picker lists the two pending days, in order.
        assertEquals("2026-12-12|2026-12-13|", HomeScreens.texts(days));
        clickUp(HomeScreens.row(days, 1));
        // Picking a day closes the picker.
        assertFalse(picker.isShowing());
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getPointStatusOrgList", "registerDate\\\":\\\"2026-12-13"));
        // Checked without waiting, after the status request for the same day has been seen.
        assertNotNull(screens.sent("/appservice/salaryIntf", "getPointOrgStaticList", "registerDate\\\":\\\"2026-12-13"));
        // That day only 清扫二队 is still to call its roll.
        RecyclerView groups = rollCall.findViewById(R.id.bottomRecyclerView);
        // The exact text fixes each team's clocks, signature and call state for that day.
        assertTrue(waitFor(() -> "清扫一队|(已打卡5/6)|已点到|清扫二队|(已签字)|待点到|清扫三队|(已打卡1/1)|已点到|".equals(HomeScreens.texts(laidOut(groups)))));

        // On 12-12 清扫一队 is still to call and nobody has clocked: its register opens unconfirmed, its statistics count no clock.
        clickUp(rollCall.findViewById(R.id.clockDayLinearLayout));
        clickUp(HomeScreens.row(laidOut(HomeScreens.dialogWith(R.id.rv_list).findViewById(R.id.rv_list)), 0));
        // Back on the first pending day, the first team has no clocks and is still to call.
        assertTrue(waitFor(() -> HomeScreens.texts(laidOut(groups)).startsWith("清扫一队|(已打卡0/6)|待点到|")));
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(groups, "清扫一队"));
        AddPeopleClockToActivity register = screens.open(AddPeopleClockToActivity.class, nextStarted());
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getRegisterPointList", "workDate\\\":\\\"2026-12-12"));
        RecyclerView people = register.findViewById(R.id.rv_list);
        // Unconfirmed, the register shows 待点到 and none of the day's clock times.
        assertTrue(waitFor(() -> HomeScreens.findText(laidOut(people), "待点到") != null && HomeScreens.findText(people, "07:56") == null));
        clickUp(register.findViewById(R.id.lin_ps_s));
        Activity clocks = screens.open(PeopleStatisticalActivity.class, nextStarted());
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getOrgPointInfo", "workDate\\\":\\\"2026-12-12"));
        TextView clocked = clocks.findViewById(R.id.tv_c_all);
        // The team's statistics count no clock for that day.
        assertTrue(waitFor(() -> "0/6".contentEquals(clocked.getText())));

        // Yesterday, picked on the calendar, 清扫一队 has called its roll: its register holds the clocks its statistics count.
        clocks.onBackPressed();
        register.onBackPressed();
        // The 16th is tapped at its drawn point on the roll call's month grid.
        tap(month, drawnDays(month, new HashMap<>()).get("16"));
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getPointStatusOrgList", "registerDate\\\":\\\"2026-12-16"));
        TextView projectClocked = rollCall.findViewById(R.id.clockInTextView);
        // The list and the project's clocked figure change together with the new day.
        assertTrue(waitFor(() -> HomeScreens.texts(laidOut(groups)).startsWith("清扫一队|(已打卡5/6)|已点到|") && "11/12".contentEquals(projectClocked.getText())));
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(groups, "清扫一队"));
        AddPeopleClockToActivity called = screens.open(AddPeopleClockToActivity.class, nextStarted());
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getRegisterPointList", "workDate\\\":\\\"2026-12-16"));
        RecyclerView calledPeople = called.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> HomeScreens.findText(laidOut(calledPeople), "07:57") != null && HomeScreens.findText(calledPeople, "08:03") != null
                && HomeScreens.findText(calledPeople, "待点到") == null));
        clickUp(called.findViewById(R.id.lin_ps_s));
        Activity yesterday = screens.open(PeopleStatisticalActivity.class, nextStarted());
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getOrgPointInfo", "workDate\\\":\\\"2026-12-16"));
        TextView yesterdayClocked = yesterday.findViewById(R.id.tv_c_all);
        // The team's statistics count its five clocks of six.
        assertTrue(waitFor(() -> "5/6".contentEquals(yesterdayClocked.getText())));
    }

    private static void tap(View view, PointF at) {
        // Down and up share one point and are 50 ms apart, so the view sees a tap and not a drag.
        long now = SystemClock.uptimeMillis();
        // The touch is placed 4 px above the point drawnDays gives.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y - 4, 0));
        // HomeScreens.idle() runs before returning, so callers assert after the tap has been
        // handled.
        HomeScreens.idle();
    }

    @Test
    public void monthStatisticsRowOpensThePunchRecordWhoseCalendarMarksTheDays() throws Exception {
        clickUp(directRollCall().requireView().findViewById(R.id.tv_clock_statistics));
        CheckAttendanceStatisticsActivity statistics = screens.open(CheckAttendanceStatisticsActivity.class, nextStarted());
        // The punch statistics page is the one visible when the screen opens.
        PunchStatisticsFragment punch = shown(statistics, PunchStatisticsFragment.class);
        // The month's counts show in the window as their rows.
        clickUp(HomeScreens.awaitText(punch.requireView().findViewById(R.id.monthRecyclerView), "缺卡"));
        PunchMonthStatisticsActivity missed = screens.open(PunchMonthStatisticsActivity.class, nextStarted());
        RecyclerView people = missed.findViewById(R.id.monthRecyclerView);
        assertTrue(waitFor(() -> laidOut(people).getChildCount() == 2));
        assertTrue(HomeScreens.texts(people), HomeScreens.texts(people).contains("周八"));
        clickUp(HomeScreens.row(people, 0));
        PunchRecordActivity record = screens.open(PunchRecordActivity.class, nextStarted());
        // The record is asked for the first person's user code.
        assertNotNull(screens.awaitSent("/appservice/salaryIntf", "getDayStatusList", "UC-ZS"));

        // Today's record so far, less the clock still to come.
        RecyclerView clocks = record.findViewById(R.id.centerRecyclerView);
        // Today's record holds only the clock-in, so one row.
        assertTrue(waitFor(() -> clocks.isShown() && laidOut(clocks).getChildCount() == 1 && HomeScreens.texts(clocks).contains("示例路1号|上班|07:56|")));
        assertNotNull(screens.sent("/appservice/salaryIntf", "getAuthOrgClockMap", "UC-ZS"));

        // Status 1 (missed) days get a red dot, status 2 a green one.
        View month = ((ViewGroup) record.findViewById(R.id.calendar)).getChildAt(0);
        Map<String, Integer> dots = new HashMap<>();
        // drawnDays fills dots with colours and returns the points used for the taps below.
        Map<String, PointF> days = drawnDays(month, dots);
        assertEquals(Integer.valueOf(Color.parseColor("#75D126")), dots.get("14"));
        assertEquals(Integer.valueOf(Color.RED), dots.get("15"));

        // Sunday the 13th lists the clocks that the roll call's register holds for him.
        tap(month, days.get("13"));
        // Tapping the 13th lists that day's two clocks.
        assertTrue(waitFor(() -> laidOut(clocks).getChildCount() == 2 && HomeScreens.texts(clocks).contains("示例路1号|上班|07:55|")));
        assertTrue(HomeScreens.texts(clocks).contains("示例路1号|下班|17:02|"));
        // The missed day lacks its clock-out; the normal one has both.
        tap(month, days.get("15"));
        // The 15th lists its two entries, a sign-in among them.
        assertTrue(waitFor(() -> clocks.isShown() && laidOut(clocks).getChildCount() == 2 && HomeScreens.texts(clocks).contains("示例路9号|签到|10:30|")));
        assertTrue(HomeScreens.texts(clocks).contains("示例路1号|上班|08:02|"));
        tap(month, days.get("14"));
        assertTrue(waitFor(() -> laidOut(clocks).getChildCount() == 2 && HomeScreens.texts(clocks).contains("示例路1号|下班|17:05|")));
        assertTrue(HomeScreens.texts(clocks).contains("示例路1号|上班|07:58|"));
        // The clock map must have been asked for the tapped 14th for this person.
        assertNotNull(screens.sent("/appservice/salaryIntf", "getAuthOrgClockMap", "UC-ZS", "2026-12-14"));

        // Another person's record is their own: 周八 missed his clock-out on the 14th, and clocked both on the 13th.
        clickUp(HomeScreens.row(people, 1));
        PunchRecordActivity other = screens.open(PunchRecordActivity.class, nextStarted());
        View hisMonth = ((ViewGroup) other.findViewById(R.id.calendar)).getChildAt(0);
        Map<String, Integer> hisDots = new HashMap<>();
        // drawnDays fills hisDots before containsKey("15") reads it, since && evaluates left to
        // right.
        assertTrue(waitFor(() -> drawnDays(hisMonth, hisDots).containsKey("14") && hisDots.containsKey("15")));
        // This person's 14th is red and the 15th and 13th green, the reverse of the first person's
        // days.
        assertEquals(Integer.valueOf(Color.RED), hisDots.get("14"));
        assertEquals(Integer.valueOf(Color.parseColor("#75D126")), hisDots.get("15"));
        assertEquals(Integer.valueOf(Color.parseColor("#75D126")), hisDots.get("13"));
        // Today's answer is in before the 14th is tapped, as a user waits for the page.
        screens.quiet();
        tap(hisMonth, drawnDays(hisMonth, hisDots).get("14"));
        RecyclerView hisClocks = other.findViewById(R.id.centerRecyclerView);
        // His 14th lists only his clock-in.
        assertTrue(waitFor(() -> laidOut(hisClocks).getChildCount() == 1 && HomeScreens.texts(hisClocks).contains("示例路5号|上班|07:45|")));
    }
}
