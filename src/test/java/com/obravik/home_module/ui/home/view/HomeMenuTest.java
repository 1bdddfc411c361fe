package com.obravik.home_module.ui.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.attendance.view.AttendanceManagerActivity;
import com.obravik.home_module.ui.more.view.FunctionActivity;
import com.obravik.main_module.ui.main.view.MainActivity;
import com.obravik.network_library.model.home.HomePageMenuBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The home tab against the backend stand-in: the project's modules decide which cards it shows;
 * the menu card lists the server's menu with its counts, the statistics card its figures.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    private HomeScreens screens;
    private MainActivity main;
    private Fragment home;
    private RecyclerView content;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        main = screens.open(MainActivity.class, screens.route("/main_module/mainActivity"));
        HomeScreens.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFragment));
        home = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        content = home.requireView().findViewById(R.id.contentRecyclerView);
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    /** The text of the card at position once it holds part. */
    private String card(int position, String part) throws InterruptedException {
        HomeScreens.waitFor(() -> content.getAdapter().getItemCount() > position
                && HomeScreens.texts(HomeScreens.row(content, position)).contains(part));
        return HomeScreens.texts(HomeScreens.row(content, position));
    }

    @Test
    public void menuCardShowsTheServersMenuWithItsCounts() throws Exception {
        assertNotNull(screens.awaitSent("getHomePageModel"));
        assertNotNull(screens.awaitSent("getHomePageMenu"));
        String sent = screens.awaitSent("getHomePageMenuCount");
        assertTrue(sent, sent.contains("\"menuCodeList\":[\"APPCGJ0150000\",\"APPCGJ0148000\",\"APPCGJ0129000\",\"APPCGJ0128000\",\"APPCGJ0131000\",\"APPCGJ0101000\",\"APPCGJ01MORE\"]"));
        String menu = card(1, "3|");
        assertTrue(menu, menu.contains("考勤打卡|"));
        assertTrue(menu, menu.contains("工作日报|3|"));
        assertTrue(menu, menu.contains("更多|"));
        // Under the manager's eight modules the list ends with its 100dp blank, not with a card as tall as the list.
        assertEquals(9, content.getAdapter().getItemCount());
        content.scrollToPosition(8);
        assertEquals(Math.round(100 * content.getResources().getDisplayMetrics().density), HomeScreens.row(content, 8).getHeight());
    }

    @Test
    public void statisticsCardShowsTheServersFigures() throws Exception {
        String sent = screens.awaitSent("getHomeStatistics");
        assertNotNull(sent);
        String statistics = card(0, "今日出勤");
        assertTrue(statistics, statistics.contains("今日出勤|12|"));
        // The tile opens the screen of its figure.
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(HomeScreens.row(content, 0), "今日出勤"));
        HomeScreens.started(AttendanceManagerActivity.class);
    }

    @Test
    public void moreOpensAllFunctionsWithTheMenu() throws Exception {
        card(1, "3|");
        // Each later answer rebinds the cards: 更多 is tapped where the card shows it when tapped.
        HomeScreens.clickWhenReachable(() -> HomeScreens.findText(homeMenu().get(), "更多"));
        Intent next = HomeScreens.started(FunctionActivity.class);
        assertEquals(FunctionActivity.class.getName(), next.getComponent().getClassName());
        List<HomePageMenuBean> data = (List<HomePageMenuBean>) next.getSerializableExtra("DATA");
        assertEquals(7, data.size());
        assertEquals("APPCGJ0148000", data.get(1).getMenuCode());
        Activity all = screens.open(FunctionActivity.class, next);
        assertNotNull(HomeScreens.findText(all.getWindow().getDecorView(), "全部功能"));
    }

    /** The menu card's list, as the card shows it now. */
    private Supplier<RecyclerView> homeMenu() {
        return () -> HomeScreens.row(content, 1).findViewById(R.id.menuRecyclerView);
    }


    /**
     * Taps the menu item: each starts its own screen (the helper's route for its code), which the
     * walk opens, and walks on where it holds more menus (all functions). Returns what failed.
     */
    private List<String> walk(Supplier<RecyclerView> menu, int position, List<String> opened) throws Exception {
        List<String> failed = new ArrayList<>();
        String item = HomeScreens.texts(HomeScreens.row(menu.get(), position));
        while (shadowOf(screens.app).getNextStartedActivity() != null) {
            // skip what was started before the tap
        }
        HomeScreens.clickWhenReachable(() -> HomeScreens.row(menu.get(), position));
        if (item.contains("配件商城") || item.contains("隐患上报")) {
            // The accessories mall is a WeChat mini program: the app hands on to WeChat and counts
            // the visit. Reporting a hidden danger first asks for the kinds of dangerous work.
            if (!HomeScreens.waitFor(() -> screens.sent(item.contains("配件商城") ? "addVisitCount" : "selectDangerworkDicType") != null)) {
                failed.add(item + " sent nothing");
            }
            return failed;
        }
        Intent[] started = new Intent[1];
        HomeScreens.waitFor(() -> (started[0] = shadowOf(screens.app).getNextStartedActivity()) != null);
        Intent next = started[0];
        if (next == null || screens.app.getPackageManager().resolveActivity(next, 0) == null) {
            failed.add(item + " " + next + " " + HomeScreens.toast());
            return failed;
        }
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        opened.add(item + ">" + screen.getSimpleName());
        if (screen != FunctionActivity.class) {
            // The screen opens and stays, as the user sees it.
            try {
                Activity shown = screens.open(screen, next);
                if (shown.isFinishing()) {
                    failed.add(item + " closed: " + HomeScreens.toast());
                }
            } catch (Throwable t) {
                failed.add(item + " " + screen.getSimpleName() + " failed: " + t);
            }
        } else {
            RecyclerView all = screens.open(FunctionActivity.class, next).findViewById(R.id.rv1);
            HomeScreens.waitFor(() -> all.getAdapter().getItemCount() > 0);
            // Outside editing, the list holds the function groups alone.
            for (int group = 0; group < all.getAdapter().getItemCount(); group++) {
                for (int i = 0; ; i++) {
                    all.scrollToPosition(group);
                    RecyclerView items = HomeScreens.row(all, group).findViewById(R.id.menuRecyclerView);
                    if (i >= items.getAdapter().getItemCount()) {
                        break;
                    }
                    failed.addAll(walk(() -> items, i, opened));
                }
            }
        }
        return failed;
    }

    @Test
    public void everyHomeMenuAndMoreItemOpensItsScreen() throws Exception {
        shadowOf(screens.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        card(1, "3|");
        int count = homeMenu().get().getAdapter().getItemCount();
        List<String> opened = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Later answers rebind the cards: each item is tapped where the card shows it when tapped.
            failed.addAll(walk(homeMenu(), i, opened));
        }
        assertTrue(failed.toString(), failed.isEmpty());
        // The home menu's seven, then the more menu's groups: 82 items, two of them opening no screen.
        assertEquals(opened.toString(), 7 + 80, opened.size());
        assertTrue(opened.toString(), opened.contains("车辆管理||>SecondMenuActivity"));
        assertTrue(opened.toString(), opened.contains("考勤打卡||>ClockInActivity"));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Waits until the home tab draws its project header, then the figures card, then the menu card, with no gap or overlap. */
    private boolean drawnInOrder() throws InterruptedException {
        View header = home.requireView().findViewById(R.id.projectConstraintLayout);
        return HomeScreens.waitFor(() -> {
            RecyclerView.ViewHolder figures = content.findViewHolderForAdapterPosition(0);
            RecyclerView.ViewHolder menu = content.findViewHolderForAdapterPosition(1);
            return content.isShown() && figures != null && menu != null
                    && HomeScreens.texts(figures.itemView).contains("今日出勤") && HomeScreens.texts(menu.itemView).contains("更多")
                    && top(figures.itemView) == top(header) + header.getHeight() && figures.itemView.getHeight() > 0
                    && top(menu.itemView) == top(figures.itemView) + figures.itemView.getHeight();
        });
    }

    @Test
    public void choosingAProjectSwitchesTheHomeTabToItWhichDrawsInOrder() throws Exception {
        TextView project = home.requireView().findViewById(R.id.projectTextView);
        HomeScreens.waitFor(() -> "示例城区环卫项目".contentEquals(project.getText()));
        assertTrue(drawnInOrder());
        HomeScreens.clickUp(project);
        SelectProjectActivity chooser = screens.open(SelectProjectActivity.class, HomeScreens.started(SelectProjectActivity.class));
        RecyclerView groups = HomeScreens.laidOut(chooser.findViewById(R.id.contentRecyclerView));
        String shown = HomeScreens.texts(groups);
        assertTrue(shown, shown.contains("Z类项目|示例城区环卫项目|") && shown.contains("P类项目|示例园区保洁项目|"));
        HomeScreens.clickUp(HomeScreens.findText(groups, "示例园区保洁项目"));
        assertTrue(chooser.isFinishing());
        HomeScreens.waitFor(() -> "示例园区保洁项目".contentEquals(project.getText()));
        assertEquals("示例园区保洁项目", project.getText().toString());
        assertEquals("P0002", Storage.getInstance().getProjectId());
        assertTrue(drawnInOrder());

        // Back on the home tab from another tab, it draws the same.
        HomeScreens.clickUp(HomeScreens.findText(main.getWindow().getDecorView(), "我的"));
        HomeScreens.clickUp(HomeScreens.findText(main.getWindow().getDecorView(), "首页"));
        assertTrue(drawnInOrder());
    }
}
