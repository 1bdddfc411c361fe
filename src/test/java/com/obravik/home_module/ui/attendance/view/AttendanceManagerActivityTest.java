package com.obravik.home_module.ui.attendance.view;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obravik.home_module.ui.HomeScreens;

import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.ui.webview.view.WebFragment;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.fragment.OverTimeFragment;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimeDetailToActivity;
import com.obravik.network_library.common.URLs;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Leave and the attendance tabs: the attendance screen (opened by its route) shows one page per
 * permitted module; leave is the leave web page, the overtime tab moves to the overtime page, and
 * with no module at all the screen closes with its message. A menu code opens it at the page that
 * its showPosition names, and an overtime row there opens that overtime's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceManagerActivityTest {

    private HomeScreens screens;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        screens = new HomeScreens();
    }

    @After
    public void tearDown() throws Exception {
        screens.stop();
    }

    private Activity open() {
        return screens.open(AttendanceManagerActivity.class, screens.route("/home/attendanceManageActivity"));
    }

    @Test
    public void leaveAndOvertimeTabsShowTheirPages() throws Exception {
        Storage.getInstance().setLoginInfo("{\"employerId\":\"E0001\",\"permissionCodeList\":[\"APPCGJ0128006\"]}");
        Storage.getInstance().setMonitorFlag(true);
        Activity activity = open();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.punchLinearLayout).getVisibility());
        assertTrue(activity.findViewById(R.id.leaveLinearLayout).isSelected());
        assertEquals(0, pager.getCurrentItem());
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertTrue(adapter.getItem(0) instanceof WebFragment);
        assertTrue(adapter.getItem(0).getArguments().getString("URL").contains("/h5/processDist/#/OReplaceLeave"));

        Thread.sleep(600);
        activity.findViewById(R.id.overtimeLinearLayout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(adapter.getItem(1) instanceof OverTimeFragment);
        assertTrue(activity.findViewById(R.id.overtimeLinearLayout).isSelected());
    }

    @Test
    public void noPermittedModuleClosesWithTheMessage() throws Exception {
        Storage.getInstance().setLoginInfo("{\"employerId\":\"E0001\"}");
        Storage.getInstance().setMonitorFlag(false);
        Activity activity = open();
        assertEquals("无可显示的界面,请联系管理员", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void overtimeMenuCodeOpensTheOvertimePageWhoseRowOpensItsDetail() throws Exception {
        // The seed user's codes give every attendance module.
        Storage.getInstance().setMonitorFlag(true);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FunctionRouterHelper.goFunctionModule(home, "APPCGJ012800601");
        Activity activity = screens.open(AttendanceManagerActivity.class, shadowOf(home).getNextStartedActivity());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        int overtime = pager.getAdapter().getCount() - 1;
        assertEquals(overtime, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.overtimeLinearLayout).isSelected());

        RecyclerView rows = ((OverTimeFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(overtime)).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        Thread.sleep(550);
        HomeScreens.row(rows, 0).performClick();
        Intent detail = HomeScreens.nextStarted();
        assertEquals(OvertimeDetailToActivity.class.getName(), detail.getComponent().getClassName());
        screens.open(OvertimeDetailToActivity.class, detail);
        String sent = screens.awaitSent(URLs.NEW_OVERTIME_DETAIL);
        assertTrue(String.valueOf(sent), sent != null && sent.contains("\"processId\":\"PR1\""));
    }
}
