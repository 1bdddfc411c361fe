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
import android.widget.TextView;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.obravik.base_library.utils.Consts;
import com.obravik.carmgt.ui.welcome.view.WelcomeActivity;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.assetInventory.view.AssetInventoryActivity;
import com.obravik.message_module.ui.clockin.view.ClockInActivity;
import com.obravik.message_module.ui.daily.view.DailyManagerActivity;
import com.obravik.message_module.ui.operate.view.OperateActivity;
import com.obravik.message_module.ui.salary.view.SalaryActivity;
import com.obravik.message_module.ui.toboread.view.ToBeReadFragment;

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
        SPUtils.getInstance("Const").put("isStartApp", "tag");
        // The welcome screen stores Consts.HOST as the server address on every start.
        Consts.HOST = fixture.server.url();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent clock = null;
        for (ShortcutInfoCompat shortcut : ShortcutManagerCompat.getDynamicShortcuts(welcome)) {
            if ("clock".equals(shortcut.getId())) {
                clock = shortcut.getIntent();
            }
        }
        assertNotNull(clock);
        assertEquals(ClockInActivity.class.getName(), clock.getComponent().getClassName());

        ClockInActivity activity = fixture.open(ClockInActivity.class, clock);
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().getFragments().size() >= 2));
        assertNotNull(fixture.sent("getUserOldTeam"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomMenuLinearLayout).getVisibility());
    }

    @Test
    public void dailyReportsShowTheUnreadMarkAndAskForTheReadList() throws Exception {
        DailyManagerActivity activity = fixture.open(DailyManagerActivity.class);
        assertTrue(waitFor(() -> activity.findViewById(R.id.redImageView).getVisibility() == View.VISIBLE));
        assertTrue(waitFor(() -> fixture.server.received().stream()
                .anyMatch(r -> r.contains("dailyRecordList") && r.contains("\\\"type\\\":\\\"1\\\"") && r.contains("\\\"page\\\":1"))));
    }

    @Test
    public void operationsMessageOpensTheIncomeListAndMarksRead() throws Exception {
        OperateActivity activity = fixture.open(OperateActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        assertEquals("本月项目收入已出", ((TextView) list.getChildAt(0).findViewById(R.id.contentTextView)).getText().toString());

        Thread.sleep(550);
        list.getChildAt(0).performClick();
        Intent next = nextStarted();
        ArrayList<String> ids = next.getStringArrayListExtra("ids");
        assertEquals("[M1, M2]", String.valueOf(ids));
        assertNotNull(fixture.awaitSent("readMsgReportCurrentMethod"));
    }

    @Test
    public void assetInventoryMenuListsThePlans() throws Exception {
        android.app.Activity plans = fixture.menu("APPCGJ0153000");
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> HomeScreens.laidOut(list).getChildCount() >= 2));
        assertTrue(HomeScreens.texts(list).contains("12月车辆盘点"));
    }

    @Test
    public void assetInventoryOfAPlanAsksToAssociateFirst() throws Exception {
        AssetInventoryActivity activity = fixture.open(AssetInventoryActivity.class, "id", "PL1");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        assertTrue(fixture.sent("operateAnalyzeIntf").contains("PL1"));

        Thread.sleep(550);
        list.getChildAt(0).performClick();
        assertEquals("请关联后再进行盘点操作！", toast());
        Thread.sleep(550);
        list.getChildAt(0).findViewById(R.id.doFrameLayout).performClick();
        Intent next = nextStarted();
        assertEquals("PL1", next.getStringExtra("planId"));
    }

    @Test
    public void toBeReadSpotCheckIsMarkedReadAndOpensMaintenance() throws Exception {
        SalaryActivity host = fixture.open(SalaryActivity.class);
        ToBeReadFragment fragment = new ToBeReadFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Thread.sleep(550);
        list.getChildAt(0).performClick();
        String read = fixture.awaitSent("readWaitingReadNotice");
        assertTrue(read, read.contains("\"procInstId\":\"PI1\""));
        Intent next = nextStarted();
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("PI1", next.getStringExtra("procInstId"));
    }
}
