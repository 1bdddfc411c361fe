package com.obravik.home_module.ui.operate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.operate.fragment.CarRankFragment;
import com.obravik.home_module.ui.operate.view.CarOperateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Car operation from the home menu: the vehicle classes for the filter and today's ranking of all classes with the seed's mileages. */
@RunWith(RobolectricTestRunner.class)
public class CarOperateActivityTest {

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
        assertNotNull(home.awaitSent("/appservice/vehicleRank", "\"vehCode\":\"\"", "\"current\":1"));
        RecyclerView rank = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarRankFragment) {
                rank = f.getView().findViewById(R.id.rv_list);
            }
        }
        RecyclerView list = rank;
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        String row = HomeScreens.texts(HomeScreens.row(list, 0));
        assertTrue(row, row.contains("沪B0001") && row.contains("行驶里程：|35.2km"));
    }
}
