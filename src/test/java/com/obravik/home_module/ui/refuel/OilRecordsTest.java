/*
 * Checks the refuelling records and statistics screens, all opened from the same menu code, whose
 * content depends on who is logged in. The driver's log-in gets its own refuels, the test without
 * a log-in step gets per-vehicle statistics, and the klmy manager's log-in goes through
 * hjwulianIntfJson interfaces. Each test waits for a request that names the current month, then
 * reads rows through rows, which demands an exact row count, and compares the joined row texts.
 * Stepping back a month must change both the rows and the totals, and a vehicle's row opens that
 * vehicle's own list.
 */
package com.obravik.home_module.ui.refuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.refuel.view.OilSingleCarListActivity;
import com.obravik.home_module.ui.refuel.view.manage.AddOilManageActivity4;
import com.obravik.home_module.ui.refuel.view.manage.OilSelectCarListActivity;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

/** Refuelling records (a driver's) and statistics (a manager's) from the home menu: this month's rows and totals. */
@RunWith(RobolectricTestRunner.class)
public class OilRecordsTest {

    private HomeScreens fixture;
    /**
     * The current month as yyyy-MM, taken when the test instance is built; requests must name it
     * as searchMonth.
     */
    private final String month = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM"));

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    /** The list's rows once loaded, as the screen shows them. */
    private static RecyclerView rows(Activity activity) throws InterruptedException {
        // Defaults to two rows, the count these screens are expected to hold for the month
        // checked.
        return rows(activity, 2);
    }

    private static RecyclerView rows(Activity activity, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Waits for at least count items, then the assert requires exactly count, so a list with
        // extra rows fails as well.
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() >= count);
        assertEquals(count, list.getAdapter().getItemCount());
        // Returned laid out, so row views can be read straight away.
        return HomeScreens.laidOut(list);
    }

    @Test
    public void driversRecordsShowThisMonthsRefuels() throws Exception {
        // Logged in as the seed's driver.
        fixture.logIn("13900000002");
        assertEquals("10002", Storage.getInstance().getLoginInfo().getRoleCode());
        Activity activity = fixture.menu("APPCGJ0121000");
        // The first page, current of 1, for the current month.
        String request = fixture.awaitSent(URLs.OIL_HISTROY_LIST, "\"searchMonth\":\"" + month + "\"", "\"current\":1");
        assertNotNull(request);
        String row = HomeScreens.texts(HomeScreens.row(rows(activity), 0));
        // texts joins the visible texts with |, so labels and values are checked in their screen
        // order.
        assertTrue(row, row.contains("N1(沪B0001)|") && row.contains("加油时间：|2026-12-10 09:30:00|")
                && row.contains("加油量：|50升|加油金额：|¥400|加油地点：|东区加油站|"));
        TextView total = activity.findViewById(R.id.tv_totalOilAddCost);
        HomeScreens.waitFor(() -> "¥720".contentEquals(total.getText()));
        assertEquals("¥720", total.getText().toString());
        // The month before holds its own refuels and totals.
        HomeScreens.clickUp(activity.findViewById(R.id.tv_before_month));
        HomeScreens.waitFor(() -> "¥840".contentEquals(total.getText()));
        assertEquals("¥840", total.getText().toString());
        // Row 0 must now show a refuel from the previous month, which shows that the list reloaded
        // and not just the total.
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.texts(HomeScreens.row(activity.findViewById(R.id.rv_list), 0)).contains("2026-11-20 10:15:00")));
    }

    @Test
    public void managersStatisticsShowEachVehiclesMonth() throws Exception {
        Activity activity = fixture.menu("APPCGJ0121000");
        assertNotNull(fixture.awaitSent(URLs.VEH_OIL_STATISTICS_BILL, "\"searchMonth\":\"" + month + "\""));
        // The month it reads is its own picker's: its search bar shows none.
        View bar = activity.findViewById(R.id.commonSearchBar);
        // Both the bar's month view and its date view must be hidden, because this screen takes
        // its month from custom_month.
        assertTrue("its search bar shows a month", !bar.findViewById(com.obravik.common_library.R.id.commonMonthsView).isShown() && !bar.findViewById(com.obravik.common_library.R.id.commonDataView).isShown());
        String row = HomeScreens.texts(HomeScreens.row(rows(activity), 1));
        assertTrue(row, row.contains("N2(沪B0002)|垃圾收运车|加油金额|¥320|加油次数|1|平均油耗|21L/百公里|指标油耗|22L/百公里|加油量|40L|营运里程|381公里|"));
        // Two levels above the amount total is the box that holds all three totals.
        View totals = (View) activity.findViewById(R.id.tv_totalOilAddCost).getParent().getParent();
        // Built from the two rows: 50L + 40L = 90L, and ¥400 + ¥320 = ¥720 due.
        assertEquals("加油量|90L|应付|¥720|实付|¥684|", HomeScreens.texts(totals));
        // The month before: its own totals, and a vehicle's row opens that vehicle's refuels of that month alone.
        HomeScreens.clickUp(activity.findViewById(R.id.custom_month).findViewById(R.id.tv_before_month));
        assertTrue(HomeScreens.waitFor(() -> "加油量|105L|应付|¥840|实付|¥798|".equals(HomeScreens.texts(totals))));
        // Row 1 is tapped in the previous month; its single-car list must hold exactly one refuel,
        // and no other vehicle's plate.
        HomeScreens.clickUp(HomeScreens.row(rows(activity), 1));
        Activity car = fixture.open(OilSingleCarListActivity.class, HomeScreens.nextStarted());
        String refuels = HomeScreens.texts(rows(car, 1));
        assertTrue(refuels, refuels.contains("2026-11-18 14:40:00") && !refuels.contains("沪B0001"));
    }

    /** 张三 under the klmy log-in: 加油记录 lists each vehicle's month, and 新增加油 for N1 starts from its last refuel's mileage. */
    @Test
    public void klmyManagersRecordsListEachVehicleAndANewRefuelStartsFromTheLast() throws Exception {
        fixture.logIn("13800000003");
        // Only the location permissions are granted here, since this path takes no photos.
        shadowOf(fixture.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity activity = fixture.menu("APPCGJ0121000");
        // Matched on the interface path and the month string, without the searchMonth key form the
        // other tests use.
        assertNotNull(fixture.awaitSent("/hjwulianIntfJson", "/vehOilStatisticsBill.do", month));
        String row = HomeScreens.texts(HomeScreens.row(rows(activity), 0));
        assertTrue(row, row.contains("N1(沪B0001)|洗扫车|加油金额|¥400|加油次数|1|"));
        // N1's 单车加油记录 lists that refuel.
        HomeScreens.clickUp(HomeScreens.row(rows(activity), 0));
        Activity car = fixture.open(OilSingleCarListActivity.class, HomeScreens.nextStarted());
        String refuels = HomeScreens.texts(rows(car, 1));
        assertTrue(refuels, refuels.contains("2026-12-10 09:30:00") && refuels.contains("400元") && refuels.contains("加油人员：李四"));
        // tv_oilAddCount agrees with the single row the list holds.
        assertEquals("1", ((TextView) car.findViewById(R.id.tv_oilAddCount)).getText().toString());
        assertNotNull(fixture.sent("/hjwulianIntfJson", "/getVehOilDetailList.do", "VB1"));
        HomeScreens.clickUp(activity.findViewById(R.id.btn_add_oil));
        Activity picker = fixture.open(OilSelectCarListActivity.class, HomeScreens.nextStarted());
        Thread.sleep(600); // a tap within half a second of the last one is ignored
        HomeScreens.clickUp(HomeScreens.row(rows(picker), 0));
        AddOilManageActivity4 form = fixture.open(AddOilManageActivity4.class, HomeScreens.nextStarted());
        assertNotNull(fixture.awaitSent("/hjwulianIntfJson", "/getLastVehOilDetail.do", "VB1"));
        EditText mileage = form.findViewById(R.id.et_now_mile);
        // The mileage shows as the field's hint, not its text, and is filled only after
        // getLastVehOilDetail.do answers, so it is polled.
        assertTrue(HomeScreens.waitFor(() -> "12035".contentEquals(mileage.getHint())));
    }
}
