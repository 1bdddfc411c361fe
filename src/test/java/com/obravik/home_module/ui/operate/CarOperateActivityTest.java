/*
 * Tests the car operation screen opened from home menu code APPCGJ0104000 by checking the requests
 * it sends and what its ranking and operating-factor pages show. Its pages are fragments of the
 * activity, so ranking() and the factor loop pick a page's view by fragment type. Tabs slide a
 * ViewPager, and settle() draws frames until the slide lands. settle() is public because
 * OperateStateActivityTest reuses it for its own pager.
 */
package com.obravik.home_module.ui.operate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.operate.fragment.CarRankFragment;
import com.obravik.home_module.ui.operate.fragment.OperatingFactorFragment1;
import com.obravik.home_module.ui.operate.view.CarOperateActivity;
import com.obravik.home_module.ui.table.ChartBigActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Car operation from the home menu: the vehicle classes for the filter, today's ranking of all
 * classes with the seed's mileages, a picked class's ranking per period, and the operating
 * factors' charts opened full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CarOperateActivityTest {

    /**
     * One HomeScreens per test, built in setUp and stopped in tearDown.
     */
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
    public void asksForClassesAndShowsTodaysRanking() throws Exception {
        CarOperateActivity activity = (CarOperateActivity) home.menu("APPCGJ0104000");
        assertNotNull(home.awaitSent("/appservice/vehicleVehClass", "\"isUseRatio\":false"));
        // With no class picked yet, vehCode is an empty string, and the first page (current 1) is
        // requested.
        assertNotNull(home.awaitSent("/appservice/vehicleRank", "\"vehCode\":\"\"", "\"current\":1"));
        RecyclerView list = ranking(activity).findViewById(R.id.rv_list);
        // Waits for the two ranked vehicles; the expected row text has each label and its value
        // separated by a bar, as in 行驶里程：|35.2km.
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        String row = HomeScreens.texts(HomeScreens.row(list, 0));
        assertTrue(row, row.contains("沪B0001") && row.contains("行驶里程：|35.2km"));
    }

    /** 垃圾收运车 from the class pop-up ranks its own 沪B0002 alone, with today's and then the last 7 days' mileage. */
    @Test
    public void aPickedClassRanksItsOwnVehicleForEachPeriod() throws Exception {
        CarOperateActivity activity = (CarOperateActivity) home.menu("APPCGJ0104000");
        View page = ranking(activity);
        RecyclerView list = page.findViewById(R.id.rv_list);
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        HomeScreens.clickUp(activity.findViewById(R.id.lin_right));
        // Index 2 is the pop-up's third entry; its request must carry vehCode LJ.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(2);
        assertNotNull(home.awaitSent("/appservice/vehicleRank", "\"vehCode\":\"LJ\""));
        HomeScreens.waited(HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 1
                && HomeScreens.texts(HomeScreens.row(list, 0)).contains("沪B0002") && HomeScreens.texts(HomeScreens.row(list, 0)).contains("行驶里程：|28.6km")), "today's 沪B0002");
        // Switching the period reuses the same list, so the wait checks the count and the new
        // mileage together: 86.3km for the last 7 days, against 28.6km for today.
        HomeScreens.clickUp(HomeScreens.findText(page, "近7天"));
        HomeScreens.waited(HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 1
                && HomeScreens.texts(HomeScreens.row(list, 0)).contains("行驶里程：|86.3km")), "the last 7 days' 沪B0002");
    }

    /** The ranking page's view. */
    private static View ranking(CarOperateActivity activity) {
        // Returns the view of the first CarRankFragment attached, or null if none is, in which
        // case the callers' findViewById throws NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarRankFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * 运营因素 draws the attendance rate and the attendance by class; each 全屏查看 opens that one
     * chart alone.
     */
    @Test
    public void eachFactorChartOpensAloneFullScreen() throws Exception {
        CarOperateActivity activity = (CarOperateActivity) home.menu("APPCGJ0104000");
        HomeScreens.clickUp(HomeScreens.findText(activity.getWindow().getDecorView(), "运营因素"));
        // The tab tap starts a pager slide; settling it first means the fragments are searched
        // only after the factor page has landed.
        settle(activity, activity.findViewById(R.id.vp));
        assertNotNull(home.awaitSent("/appservice/vehicleUse"));
        View factors = null;
        // The loop has no break, so the last OperatingFactorFragment1 found is kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OperatingFactorFragment1) {
                factors = f.getView();
            }
        }
        ViewGroup bars = factors.findViewById(R.id.lin_bar);
        HomeScreens.waitFor(() -> bars.getChildCount() > 0);
        // One stacked bar a day, 9 to 15 December, whatever the number of classes.
        BarChart byClass = (BarChart) bars.getChildAt(0);
        assertEquals(7, byClass.getData().getEntryCount());

        HomeScreens.clickUp(factors.findViewById(R.id.lin_diffuse1));
        // nextStarted supplies the intent the tap started, and open builds a ChartBigActivity from
        // it so that its views can be checked.
        ChartBigActivity line = home.open(ChartBigActivity.class, HomeScreens.nextStarted());
        assertEquals("出勤率(%)", ((TextView) line.findViewById(R.id.tv_tip)).getText().toString());
        // isShown is checked on what reachable returns; in this instance the line chart is visible
        // and the bar chart is not.
        assertTrue(HomeScreens.reachable(line.findViewById(R.id.line_chart)).isShown());
        assertFalse(line.findViewById(R.id.bar_chart).isShown());

        HomeScreens.clickUp(factors.findViewById(R.id.lin_diffuse2));
        ChartBigActivity bar = home.open(ChartBigActivity.class, HomeScreens.nextStarted());
        assertTrue(HomeScreens.reachable(bar.findViewById(R.id.bar_chart)).isShown());
        assertFalse(bar.findViewById(R.id.line_chart).isShown());
    }

    /** Draws the screen frame by frame, as the display does, until the pager has slid onto its page. */
    public static void settle(Activity activity, ViewPager pager) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        // An ARGB_8888 bitmap the size of the decor view gives draw() a target; createBitmap
        // throws if the window's width or height is zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        HomeScreens.waitFor(() -> {
            screen.draw(canvas);
            // The pager counts as settled when its scroll offset equals page index times page
            // width, e.g. page 2 of a 1080-wide pager at scrollX 2160; each draw lets the pager's
            // computeScroll advance the slide.
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        });
    }
}
