/*
 * Opens the index analysis activity directly by intent and waits for its operateIndex request with
 * queryTimeType 1. It then reads the index page and the seven-day trend page found among its
 * fragments. Tapping the oil index must start IndexListActivity with modelType 0. That same intent
 * is then opened so its month bar chart and day rows can be checked.
 */
package com.obravik.home_module.ui.operationindexanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.operationindexanalysis.fragment.OperationIndexFragment;
import com.obravik.home_module.ui.operationindexanalysis.fragment.SevenTrendFragment;
import com.obravik.home_module.ui.operationindexanalysis.view.IndexListActivity;
import com.obravik.home_module.ui.operationindexanalysis.view.OperationIndexAnalysisActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Index analysis: the day's operation indexes with their units, each opening its index list. */
@RunWith(RobolectricTestRunner.class)
public class OperationIndexAnalysisActivityTest {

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
    public void showsTheIndexesAndOpensTheOilList() throws Exception {
        OperationIndexAnalysisActivity activity = home.open(OperationIndexAnalysisActivity.class,
                new Intent(home.app, OperationIndexAnalysisActivity.class));
        assertNotNull(home.awaitSent("/appservice/operateIndex", "\"queryTimeType\":1"));
        View index = null;
        View seven = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The null checks keep the first fragment of each type if more than one is attached.
            if (f instanceof OperationIndexFragment && index == null) {
                index = f.getView();
            }
            if (f instanceof SevenTrendFragment && seven == null) {
                seven = f.getView();
            }
        }
        TextView oil = index.findViewById(R.id.tv_oil);
        // Waits for the oil figure with its L unit; the assertEquals that follows reports the
        // actual text if the wait timed out.
        HomeScreens.waitFor(() -> "12.5L".contentEquals(oil.getText()));
        assertEquals("12.5L", oil.getText().toString());

        HomeScreens.clickUp(index.findViewById(R.id.lin_oil));
        // getNextStartedActivity takes the intent off Robolectric's queue, so it is kept in next
        // and reused for the later open.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndexListActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check instead of being mistaken for 0.
        assertEquals(0, next.getIntExtra("modelType", -1));

        // The seven days' trend draws its days; the oil list charts the last five months and lists the latest one's days.
        LineChart days = seven.findViewById(R.id.line_chart);
        // The first data set must hold 7 entries, one for each day of the trend.
        assertTrue(HomeScreens.waitFor(() -> days.getData() != null && days.getData().getDataSetByIndex(0).getEntryCount() == 7));
        IndexListActivity list = home.open(IndexListActivity.class, next);
        BarChart months = list.findViewById(R.id.bar_chart);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Fifteen rows, for the days listed for the latest month.
        assertTrue(HomeScreens.waitFor(() -> months.getData() != null && rows.getAdapter().getItemCount() == 15));
        assertEquals(5, months.getData().getDataSetByIndex(0).getEntryCount());
        // Row 0's cells joined by bars with a trailing bar: the date 12-01, three figures and a
        // percentage.
        assertEquals("12-01|11.8|10.4|29.5|5.4%|", HomeScreens.texts(HomeScreens.row(rows, 0)));
    }
}
