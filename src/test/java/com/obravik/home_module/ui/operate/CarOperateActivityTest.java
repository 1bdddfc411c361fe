package com.obravik.home_module.ui.operate;

import static org.junit.Assert.assertNotNull;

import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.operate.view.CarOperateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Car operation: the vehicle classes for the filter and today's ranking of all classes. */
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
    public void asksForClassesAndTodaysRanking() throws Exception {
        home.open(CarOperateActivity.class, home.route("/home/carOperateActivity"));
        assertNotNull(home.awaitSent("/appservice/vehicleVehClass", "\"isUseRatio\":false"));
        assertNotNull(home.awaitSent("/appservice/vehicleRank", "\"vehCode\":\"\"", "\"current\":1"));
    }
}
