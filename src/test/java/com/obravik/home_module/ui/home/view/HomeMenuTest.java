package com.obravik.home_module.ui.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.more.view.FunctionActivity;
import com.obravik.network_library.model.home.HomePageMenuBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The home tab against the backend stand-in: the project's modules decide which cards it shows;
 * the menu card lists the server's menu with its counts, the statistics card its figures.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    private HomeScreens screens;
    private RecyclerView content;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment home = (Fragment) ARouter.getInstance().build("/home/homeFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        HomeScreens.idle();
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
    }

    @Test
    public void statisticsCardShowsTheServersFigures() throws Exception {
        String sent = screens.awaitSent("getHomeStatistics");
        assertNotNull(sent);
        String statistics = card(0, "今日出勤");
        assertTrue(statistics, statistics.contains("今日出勤|12|"));
    }

    @Test
    public void moreOpensAllFunctionsWithTheMenu() throws Exception {
        card(1, "更多");
        RecyclerView menu = HomeScreens.row(content, 1).findViewById(R.id.menuRecyclerView);
        HomeScreens.row(menu, 6).performClick();
        Intent next = shadowOf(screens.app).getNextStartedActivity();
        assertEquals(FunctionActivity.class.getName(), next.getComponent().getClassName());
        List<HomePageMenuBean> data = (List<HomePageMenuBean>) next.getSerializableExtra("DATA");
        assertEquals(7, data.size());
        assertEquals("APPCGJ0148000", data.get(1).getMenuCode());
    }
}
