package com.obravik.home_module.ui.refuel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.TimeUtils;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

/** Refuelling records and statistics: both screens ask for the current month, first page. */
@RunWith(RobolectricTestRunner.class)
public class OilRecordsTest {

    private HomeScreens fixture;
    private final String month = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM"));

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void recordsAskForThisMonth() throws Exception {
        fixture.open("/home/driverOilRecordListActivity");
        String request = fixture.awaitSent(URLs.OIL_HISTROY_LIST);
        assertNotNull(request);
        assertTrue(request, request.contains("\"searchMonth\":\"" + month + "\""));
        assertTrue(request, request.contains("\"current\":1"));
    }

    @Test
    public void statisticsAskForThisMonth() throws Exception {
        fixture.open("/home/oilManageActivity");
        String request = fixture.awaitSent(URLs.VEH_OIL_STATISTICS_BILL);
        assertNotNull(request);
        assertTrue(request, request.contains("\"searchMonth\":\"" + month + "\""));
    }
}
