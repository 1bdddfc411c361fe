/*
 * Logs in as seed users, opens the main screen that log-in starts and checks the module cards on
 * its home tab. Each card is found by its permission code in the adapter's data rather than by
 * position, since which cards show depends on the user. card() brings one card into view and
 * returns it, module() waits until that card's text holds a fragment and asserts it, and tap()
 * clicks a view inside a card; all three read content, which logIn sets, so each test calls logIn
 * first. Each test then checks the requests sent and the screens or dialogs the taps start.
 */
package com.obravik.home_module.ui.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.widgets.dialog.SelectCarDialog;
import com.obravik.common_library.ui.webview.view.NoticeWebViewActivity;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.alert.car_alert.abnormal.AbnormalDetailsActivity;
import com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities.SpeedFeedBackDetailsActivity;
import com.obravik.home_module.ui.alert_klmy.AlertKlmyActivity;
import com.obravik.home_module.ui.home.adapters.HomePageAdapter;
import com.obravik.home_module.ui.home.bean.HomeModelBean;
import com.obravik.home_module.ui.maintenance.view.MaintenanceOrderDetailActivity;
import com.obravik.home_module.ui.todo.view.ToDoModuleActivity;
import com.obravik.main_module.ui.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The home tab's module cards, as each seed user sees them after logging in: the server names the
 * user's modules, each card shows its values with their words, and its taps open what they open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeModulesTest {

    private HomeScreens screens;
    /**
     * Set by logIn; before that it is null and card() would throw on it.
     */
    private RecyclerView content;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    /** Logs in by password and opens the main screen that log-in starts, on its home tab. */
    private void logIn(String phone) throws Exception {
        Intent next = screens.logIn(phone);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = screens.open(MainActivity.class, next);
        // waitFor returns false on a timeout instead of throwing, so if no HomeFragment appears
        // the get() below throws NoSuchElementException.
        HomeScreens.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
        Fragment home = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        content = home.requireView().findViewById(R.id.contentRecyclerView);
    }

    /** The module card with this code as the list shows it now, scrolled into view, or null. */
    private View card(String code) {
        // The index in the adapter's data is used as the adapter position, so the two must match
        // one to one.
        List<HomeModelBean> data = ((HomePageAdapter) content.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (code.equals(data.get(i).getPermissionCode())) {
                // The holder is null while that position is not laid out, for example below the
                // visible part of the list.
                RecyclerView.ViewHolder holder = content.findViewHolderForAdapterPosition(i);
                if (holder == null) {
                    // After scrolling, the main looper is idled for 20 ms so the list can lay the
                    // row out before the second lookup; if it is still missing, null is returned.
                    content.scrollToPosition(i);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    holder = content.findViewHolderForAdapterPosition(i);
                }
                return holder == null ? null : holder.itemView;
            }
        }
        // A code absent from the data, such as a module this user does not have, gives null.
        return null;
    }

    /** The text of the module card with this code, once it shows part. */
    private String module(String code, String part) throws InterruptedException {
        // card() is called afresh on each try, because answers arriving later rebind the list and
        // may replace the view; the wait's result is not checked, the assertion below fails
        // instead.
        HomeScreens.waitFor(() -> card(code) != null && HomeScreens.texts(card(code)).contains(part));
        // A missing card gives a message naming its code instead of passing null to texts().
        String shown = card(code) == null ? code + " not on the home tab" : HomeScreens.texts(card(code));
        assertTrue(shown, shown.contains(part));
        return shown;
    }

    /** Taps the view with this id on the module card, where the card shows it when tapped (answers rebind the cards). */
    private void tap(String code, int id) throws InterruptedException {
        // The supplier gives null while the card is not shown, and otherwise looks the view up in
        // the card as it is at that moment.
        HomeScreens.clickWhenReachable(() -> card(code) == null ? null : card(code).findViewById(id));
    }


    @Test
    public void managerSeesRankingsReportsAndToDosAndOpensThem() throws Exception {
        // Seed manager account, whose cards include the ranking, daily report, person, to-do and
        // to-be-read modules checked below.
        logIn("13800000000");
        String quality = module("APPCGJ0601000", "质量排名");
        // Texts are joined with '|' in view order, so each check fixes both the values and their
        // order, e.g. the quality tile must read 3, /, 12, then 2.
        assertTrue(quality, quality.contains("质量排名|3|/|12|2|") && quality.contains("作业排名|5|/|12|1|") && quality.contains("安全排名|1|/|12|"));
        String daily = module("APPCGJ0605000", "超速告警");
        assertTrue(daily, daily.contains("运营日报|4|超速告警|2|车辆离线|3|未打卡|"));
        tap("APPCGJ0605000", R.id.operationContentConstraintLayout);
        // The daily-report tap opens a web view whose toUrl extra carries the report id DR1.
        assertTrue(HomeScreens.started(NoticeWebViewActivity.class).getStringExtra("toUrl").contains("reportId=DR1"));
        String person = module("APPCGJ0606000", "张三");
        assertTrue(person, person.contains("08:30|已打卡|"));
        String toDo = module("APPCGJ0618000", "沪B0001维保申请");
        assertTrue(toDo, toDo.contains("车辆|沪B0001|"));
        tap("APPCGJ0618000", R.id.toDoTopLinearLayout);
        // The default 0 of getIntExtra would fail this check, so the to-do tap must pass
        // showPosition 1 itself.
        assertEquals(1, HomeScreens.started(ToDoModuleActivity.class).getIntExtra("showPosition", 0));

        module("APPCGJ0620000", "沪B0001维保申请待阅");
        tap("APPCGJ0620000", R.id.toBeReadLinearLayout);
        // The to-be-read tap opens the maintenance order with its process id and also sends a
        // readWaitingReadNotice request.
        assertEquals("PI1", HomeScreens.started(MaintenanceOrderDetailActivity.class).getStringExtra("processId"));
        assertNotNull(screens.awaitSent("readWaitingReadNotice"));
    }

    @Test
    public void driverSeesTheVehicleAndItsOrderTaskAndOpensTheOrder() throws Exception {
        // Seed driver account, with a bound vehicle and an order task for it.
        logIn("13900000002");
        String vehicle = module("APPCGJ0609000", "李四");
        assertTrue(vehicle, vehicle.contains("李四|车辆|沪B0001|今日打卡|未打卡|百公里油耗|28.4|异常|3|提醒|1|"));
        String shown = module("APPCGJ0616000", "GD202612001");
        assertTrue(shown, shown.contains("绑定车辆 沪B0001|") && shown.contains("工单类型|道路除雪|") && shown.contains("派单人|张三|"));
        tap("APPCGJ0616000", R.id.dealTextView);
        // The deal button opens the order in a hybrid web view whose toUrl contains SW1.
        assertTrue(HomeScreens.started(HybridWebViewActivity.class).getStringExtra("toUrl").contains("SW1"));
    }

    @Test
    public void driverChangesTheBoundVehicleForOneOfHisOrTheProjects() throws Exception {
        logIn("13900000002");
        module("APPCGJ0616000", "绑定车辆 沪B0001|");
        // The change button opens SelectCarDialog, with the driver's recent vehicles in one list
        // and the project's vehicles in the other.
        tap("APPCGJ0616000", R.id.changeLinearLayoutCompat);
        Dialog vehicles = HomeScreens.shown(SelectCarDialog.class);
        RecyclerView history = vehicles.findViewById(R.id.historyRecyclerView);
        RecyclerView project = vehicles.findViewById(R.id.carRecyclerView);
        // Both lists are waited on together: the history must lay out 2 rows and the project list
        // 4.
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.laidOut(history).getChildCount() == 2 && HomeScreens.laidOut(project).getChildCount() == 4));
        assertEquals("沪B0001|沪B0002|", HomeScreens.texts(history));
        // startsWith checks only the leading plates in order; the project list begins with the
        // same two plates as the history.
        assertTrue(HomeScreens.texts(project).startsWith("沪B0001|沪B0002|沪A12345|沪A12346|"));
        HomeScreens.clickUp(HomeScreens.findText(project, "沪B0002"));
        // Picking a plate sends the bind request with both the vehicle id and the plate.
        assertNotNull(screens.awaitSent("addUserBindVeh", "\"vehId\":\"VB2\"", "\"license\":\"沪B0002\""));
        // The card then shows the new vehicle's own order.
        String shown = module("APPCGJ0616000", "GD202612003");
        // After binding, the order card must switch to the new vehicle's order and type, not keep
        // the old one.
        assertTrue(shown, shown.contains("绑定车辆 沪B0002|") && shown.contains("工单类型|清理积冰|"));
    }

    @Test
    public void driverPicksHisVehicleOnTheStatisticsTile() throws Exception {
        logIn("13900000002");
        module("APPCGJ0602000", "当前车辆|沪B0001|");
        tap("APPCGJ0602000", R.id.titleTextView);
        // The vehicle chooser is a ListPopupWindow, taken from the application's shadow as the
        // latest one shown.
        ListPopupWindow vehicles = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        assertTrue(vehicles.isShowing());
        // Item 1 is the second vehicle: the statistics request is resent with its id VB2 and the
        // tile then names its plate.
        vehicles.performItemClick(1);
        assertNotNull(screens.awaitSent("getHomeStatistics", "\"vehId\":\"VB2\""));
        module("APPCGJ0602000", "当前车辆|沪B0002|");
    }

    @Test
    public void klmyManagerSeesFiguresAndAlertsAndOpensTheAlerts() throws Exception {
        // Seed account whose cards include the person, figures, to-do and alert modules checked
        // below.
        logIn("13800000001");
        String person = module("APPCGJ0610000", "王五");
        assertTrue(person, person.contains("所属组织|清扫二队|岗位|项目经理|"));
        String figures = module("APPCGJ0690001", "在线车辆");
        assertTrue(figures, figures.contains("9|/12|在线车辆|"));
        String toDo = module("APPCGJ0690002", "沪B0001维保申请");
        assertTrue(toDo, toDo.contains("当前环节|项目经理审批|"));
        String alerts = module("APPCGJ0690000", "超时停靠");
        assertTrue(alerts, alerts.contains("超时停靠|位置|东街收运点|"));
        tap("APPCGJ0690000", R.id.contentConstraintLayout);
        // The alert card's tap starts AlertKlmyActivity, which is then opened from that intent so
        // its list can be used.
        AlertKlmyActivity list = screens.open(AlertKlmyActivity.class, HomeScreens.started(AlertKlmyActivity.class));
        // Its 超时停靠 alert opens with its values.
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(list.findViewById(R.id.contentRecyclerView), "沪A12345 超时停靠"));
        // nextStarted gives the intent of the screen the tapped list row started.
        AbnormalDetailsActivity alert = screens.open(AbnormalDetailsActivity.class, HomeScreens.nextStarted());
        TextView address = alert.findViewById(R.id.addressTextView);
        // The detail fills after opening, so the address is waited for before the other fields are
        // read directly.
        assertTrue(HomeScreens.waitFor(() -> "东街收运点".contentEquals(address.getText())));
        assertEquals("沪A12345|45分钟|", HomeScreens.texts(alert.findViewById(R.id.carNoTextView)) + HomeScreens.texts(alert.findViewById(R.id.timeTextView)));
        assertEquals("报警类型:超时停靠", ((TextView) alert.findViewById(R.id.alertTypeTextView)).getText().toString());
        // The 超时停靠 tab lists it alone, as its badge counts; the 超速提醒 tab lists the 超速 alert alone.
        alert.finish();
        // Finishing the detail leaves the test on the list screen, whose rows are checked next.
        RecyclerView rows = list.findViewById(R.id.contentRecyclerView);
        // Before any filter the 超时停靠 tab holds exactly one row.
        assertEquals(1, HomeScreens.laidOut(rows).getChildCount());
        View tabs = list.findViewById(R.id.commonTopNavBar);
        // Tab labels and badge counts read in order; a tab with no badge shows nothing between two
        // bars.
        assertTrue(HomeScreens.texts(tabs), HomeScreens.waitFor(() -> HomeScreens.texts(tabs).startsWith("超时停靠|1|区域偏离||超速提醒|1|垃圾满溢||")));
        // 状态选择 已处理 and 已阅读: the 超时停靠 alert, neither, goes; the 超速 one, both, stays.
        HomeScreens.clickUp(list.findViewById(R.id.filterImageView));
        assertTrue(HomeScreens.waitFor(() -> shadowOf(screens.app).getLatestPopupWindow() != null));
        // The filter is a popup window; its content view is searched for the two status options
        // and the confirm button.
        View filter = shadowOf(screens.app).getLatestPopupWindow().getContentView();
        HomeScreens.clickUp(HomeScreens.awaitText(filter, "已处理"));
        HomeScreens.clickUp(HomeScreens.awaitText(filter, "已阅读"));
        HomeScreens.clickUp(filter.findViewById(R.id.confirmLinearLayout));
        // The filtered reload goes through hjwulianIntfJson with selectAlarmList.do and both
        // filter fields.
        assertNotNull(screens.awaitSent("hjwulianIntfJson", "selectAlarmList.do", "handleStatus", "readFlag"));
        // The 超时停靠 tab must then show its empty text 暂无数据, since its one alert matches neither
        // status.
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.findText(HomeScreens.laidOut(rows), "暂无数据") != null), "the 超时停靠 alert to go");
        HomeScreens.clickUp(HomeScreens.findText(tabs, "超速提醒"));
        // On the 超速提醒 tab exactly one row remains, the 超速 alert that matches both statuses.
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.laidOut(rows).getChildCount() == 1 && HomeScreens.findText(rows, "沪B67890 超速") != null));
        // Its 超速 alert, handled, opens with its vehicle, speeds and handling.
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(rows, "沪B67890 超速"));
        SpeedFeedBackDetailsActivity speeding = screens.open(SpeedFeedBackDetailsActivity.class, HomeScreens.nextStarted());
        TextView maxSpeed = speeding.findViewById(R.id.maxSpeedTextView);
        // The speeding detail is waited on through its max speed; then the vehicle, address,
        // person and remarks are read together.
        assertTrue(HomeScreens.waitFor(() -> "72km/h".contentEquals(maxSpeed.getText())));
        assertEquals("沪B67890|人民路|王五|已提醒驾驶员减速|", HomeScreens.texts(speeding.findViewById(R.id.carNoTextView))
                + HomeScreens.texts(speeding.findViewById(R.id.addressTextView)) + HomeScreens.texts(speeding.findViewById(R.id.personView))
                + HomeScreens.texts(speeding.findViewById(R.id.remarksView)));
    }
}
