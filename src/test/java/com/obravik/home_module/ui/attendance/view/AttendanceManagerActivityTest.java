package com.obravik.home_module.ui.attendance.view;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.laidOut;
import static com.obravik.home_module.ui.HomeScreens.nextStarted;
import static com.obravik.home_module.ui.HomeScreens.toast;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obravik.common_library.ui.webview.view.WebFragment;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.attendance.fragment.ClockOutSideFragment;
import com.obravik.home_module.ui.attendance.fragment.OverTimeFragment;
import com.obravik.home_module.ui.attendance.view.clock.ClockCalendarActivity;
import com.obravik.home_module.ui.attendance.fragment.punch.PunchedFragment;
import com.obravik.home_module.ui.attendance.fragment.punch.UnPunchFragment;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimeDetailToActivity;
import com.obravik.home_module.ui.attendance.view.punch.PunchStatisticsActivity;
import com.obravik.main_module.ui.main.view.MainActivity;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The attendance screen from its menu codes, for the seed user after the main screen has stored
 * which attendance modules the user's organisation runs: one tab and one page per module, the
 * roll-call page's groups and signature calendar, and the overtime page's rows; a user with no
 * module gets the screen's message.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceManagerActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens().located();
        // The main screen asks whether the user monitors an organisation (leave) when its home
        // tab shows the project.
        screens.open(MainActivity.class, screens.route("/main_module/mainActivity"));
        assertTrue(waitFor(() -> Storage.getInstance().getMonitorFlag()));
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    private static Fragment page(ViewPager pager) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    @Test
    public void menuOpensAttendanceWhoseTabsSwitchPages() throws Exception {
        Activity activity = screens.menu("APPCGJ0128000");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(activity.findViewById(R.id.bottomLinearLayout).isShown());
        assertTrue(activity.findViewById(R.id.punchLinearLayout).isSelected());
        assertEquals(0, pager.getCurrentItem());

        clickUp(HomeScreens.findText(activity.findViewById(R.id.bottomLinearLayout), "点名"));
        assertTrue(page(pager) instanceof ClockOutSideFragment);
        clickUp(HomeScreens.findText(activity.findViewById(R.id.bottomLinearLayout), "请假"));
        assertTrue(page(pager) instanceof WebFragment);
        assertTrue(page(pager).getArguments().getString("URL").contains("/h5/processDist/#/OReplaceLeave"));
        clickUp(HomeScreens.findText(activity.findViewById(R.id.bottomLinearLayout), "加班"));
        assertTrue(page(pager) instanceof OverTimeFragment);
        assertTrue(activity.findViewById(R.id.overtimeLinearLayout).isSelected());
    }

    /** The shown list of the page of the given class on the punch statistics screen. */
    private static RecyclerView punchList(PunchStatisticsActivity statistics, Class<? extends Fragment> page) {
        for (Fragment fragment : statistics.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.requireView().findViewById(R.id.rv_list);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    @Test
    public void punchPageOpensTheStatisticsWhoseTabsListWhoPunched() throws Exception {
        Activity activity = screens.menu("APPCGJ0128000");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        clickUp(page(pager).requireView().findViewById(R.id.tv_punch_statistics));
        PunchStatisticsActivity statistics = screens.open(PunchStatisticsActivity.class, nextStarted());
        TextView notPunched = statistics.findViewById(R.id.tv_count0);
        assertTrue(waitFor(() -> "2".contentEquals(notPunched.getText()) && notPunched.isShown()));
        RecyclerView notYet = punchList(statistics, UnPunchFragment.class);
        assertTrue(waitFor(() -> notYet.isShown() && notYet.getChildCount() == 2));
        assertTrue(HomeScreens.texts(notYet).contains("李四|GH002|"));

        clickUp(statistics.findViewById(R.id.fl_tab1));
        RecyclerView punched = punchList(statistics, PunchedFragment.class);
        assertTrue(waitFor(() -> punched.isShown() && punched.getChildCount() == 2));
        assertTrue(HomeScreens.texts(punched).contains("王五|GH003|2026-12-14 08:11|示例路8号|"));
        assertTrue(screens.sent(URLs.PUNCH_STT_LIST, "\"isPunched\":true") != null);
    }

    @Test
    public void rollCallListsGroupsAndItsSignatureNeedsOneGroup() throws Exception {
        Activity activity = screens.menu("APPCGJ0128000");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        clickUp(activity.findViewById(R.id.callLinearLayout));
        ClockOutSideFragment rollCall = (ClockOutSideFragment) page(pager);
        RecyclerView groups = rollCall.requireView().findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> laidOut(groups).getChildCount() >= 2));
        TextView notYet = rollCall.requireView().findViewById(R.id.tv_count0);
        assertTrue(waitFor(() -> "1".contentEquals(notYet.getText())));

        // The groups load with "全部" chosen; the calendar needs one group.
        clickUp(rollCall.requireView().findViewById(R.id.tv_signature));
        assertEquals("请先选择具体的组织机构", toast());
        clickUp(rollCall.requireView().findViewById(R.id.tv_companys));
        assertTrue(waitFor(() -> rollCall.dialogCompany.isShowing()));
        RecyclerView list = rollCall.dialogCompany.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> laidOut(list).getChildCount() == 3));
        clickUp(list.getChildAt(1));
        assertEquals("清扫一队", ((TextView) rollCall.requireView().findViewById(R.id.tv_company)).getText().toString());
        clickUp(rollCall.requireView().findViewById(R.id.tv_signature));
        Intent next = nextStarted();
        assertEquals(ClockCalendarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O1", next.getStringExtra("orgId"));
    }

    /** Opens the first row of the overtime page that the overtime menu code shows; its detail screen. */
    private OvertimeDetailToActivity overtimeDetail() throws Exception {
        Activity activity = screens.menu("APPCGJ012800601");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        int overtime = pager.getAdapter().getCount() - 1;
        assertEquals(overtime, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.overtimeLinearLayout).isSelected());

        RecyclerView rows = page(pager).requireView().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> rows.getAdapter() != null && laidOut(rows).getChildCount() >= 2));
        clickUp(HomeScreens.row(rows, 0));
        Intent detail = nextStarted();
        assertEquals(OvertimeDetailToActivity.class.getName(), detail.getComponent().getClassName());
        return screens.open(OvertimeDetailToActivity.class, detail);
    }

    @Test
    public void overtimeMenuCodeOpensTheOvertimePageWhoseRowOpensItsDetail() throws Exception {
        OvertimeDetailToActivity detail = overtimeDetail();
        String sent = screens.awaitSent(URLs.NEW_OVERTIME_DETAIL);
        assertTrue(String.valueOf(sent), sent != null && sent.contains("\"processId\":\"PR1\""));
        RecyclerView groups = detail.findViewById(R.id.rv_lists);
        assertTrue(waitFor(() -> groups.isShown() && laidOut(groups).getChildCount() == 2));
        String shown = HomeScreens.texts(groups);
        assertTrue(shown, shown.contains("加班单1 | 节假日加班 | 2人|清扫一队|2026-12-14|工时|18:00-22:00  4小时|200元|张三/李四|清雪|"));
        assertTrue(shown, shown.contains("清扫二队|2026-12-14 至 2026-12-15|天数|1天|150元|王五|"));
        RecyclerView flow = detail.findViewById(R.id.rv_list_descs);
        assertTrue(waitFor(() -> laidOut(flow).getChildCount() == 2));
        assertTrue(HomeScreens.texts(flow).contains("李经理|2026-12-14 19:00|同意加班|"));
    }

    @Test
    public void overtimeDetailIsApprovedWithATypedOpinion() throws Exception {
        OvertimeDetailToActivity detail = overtimeDetail();
        EditText opinion = detail.findViewById(R.id.et_idea);
        assertTrue(waitFor(() -> opinion.isShown() && "同意".contentEquals(opinion.getText())));
        assertTrue(detail.findViewById(R.id.btn_agree).isShown());
        assertFalse(detail.findViewById(R.id.btn_agree_file).isShown());

        opinion.setText("同意，注意安全");
        clickUp(detail.findViewById(R.id.btn_agree));
        clickUp(HomeScreens.dialogWith(R.id.tv_stop).findViewById(R.id.tv_stop));
        assertNotNull(screens.awaitSent("approveOvertime", "\"taskId\":\"T1\"", "\"handleType\":1", "\"handleSuggestion\":\"同意，注意安全\""));
        assertTrue(waitFor(detail::isFinishing));
        assertEquals("操作成功", toast());
    }

    @Test
    public void noPermittedModuleClosesWithTheMessage() throws Exception {
        Storage.getInstance().setLoginInfo("{\"employerId\":\"E0001\"}");
        Storage.getInstance().setMonitorFlag(false);
        Activity activity = screens.open(AttendanceManagerActivity.class, screens.route("/home/attendanceManageActivity"));
        assertEquals("无可显示的界面,请联系管理员", toast());
        assertTrue(activity.isFinishing());
    }
}
