package com.obravik.common_library.ui.synthesize.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.synthesize.fragment.WaterAnalyzeFragment;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The fuel analysis page: it asks the stand-in for the subsystems and the fuel use, shows the
 * totals and draws today's and the average use of each subsystem as bars.
 */
@RunWith(RobolectricTestRunner.class)
public class SynthesizeAnalyzeActivityTest {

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
    public void showsFuelTotalsAndDrawsTheBars() throws Exception {
        SynthesizeAnalyzeActivity activity = Robolectric.buildActivity(SynthesizeAnalyzeActivity.class).setup().get();
        assertNotNull(fixture.awaitSent("/hjcarService/appservice/getVehSubsystemList"));
        assertNotNull(fixture.awaitSent("/hjcarService/appservice/oilConsume"));
        ViewGroup chartBox = activity.findViewById(R.id.lin_chart);
        HomeScreens.waitFor(() -> chartBox.getChildCount() > 0 && chartBox.getChildAt(chartBox.getChildCount() - 1) instanceof BarChart);

        assertEquals("120L", ((TextView) activity.findViewById(R.id.tv_total_oil)).getText().toString());
        BarData bars = ((BarChart) chartBox.getChildAt(chartBox.getChildCount() - 1)).getData();
        assertEquals(2, bars.getDataSetCount());
        assertEquals(12.5f, bars.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001f);
        assertEquals(4f, bars.getDataSetByIndex(1).getEntryForIndex(1).getY(), 0.001f);
    }

    @Test
    public void waterTabShowsTheWaterPage() throws Exception {
        SynthesizeAnalyzeActivity activity = Robolectric.buildActivity(SynthesizeAnalyzeActivity.class).setup().get();
        assertNotNull(fixture.awaitSent("/hjcarService/appservice/oilConsume"));
        fixture.quiet();

        HomeScreens.clickUp(activity.findViewById(R.id.lin_water));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_water).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.view_oil).getVisibility());
        WaterAnalyzeFragment water = (WaterAnalyzeFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof WaterAnalyzeFragment).findFirst().orElseThrow(AssertionError::new);
        RecyclerView list = water.requireView().findViewById(R.id.rv_list);
        assertEquals("清扫类车辆|转运类车辆|收集类车辆|", HomeScreens.texts(HomeScreens.laidOut(list)));
    }
}
