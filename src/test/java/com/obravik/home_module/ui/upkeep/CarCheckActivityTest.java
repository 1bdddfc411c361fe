/*
 * Drives the upkeep screen opened from the home menu and checks its tab badges, its tab lists and
 * its subsystem switch. The first test uses the default login: it reads the counts, opens the 保养
 * tab, then picks the second subsystem from the pop-up. The second test logs in as another user,
 * walks the three tabs in turn and opens one 年检 row's detail. Each tab's list is found by
 * searching the activity's fragments for that tab's fragment class.
 */
package com.obravik.home_module.ui.upkeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.upkeep.fragment.CarCheckFragment;
import com.obravik.home_module.ui.upkeep.fragment.CarInsuranceFragment;
import com.obravik.home_module.ui.upkeep.fragment.CarKeepFragment;
import com.obravik.home_module.ui.upkeep.view.CarCheckActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.SubsystemBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Upkeep from the home menu: the inspection, maintenance and insurance tabs with their counts; the maintenance tab lists its vehicles; the klmy user's tabs list theirs. */
@RunWith(RobolectricTestRunner.class)
public class CarCheckActivityTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh fixture with located() already applied before any screen opens.
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void tabsShowTheirCountsAndTheUpkeepTabItsVehicles() throws Exception {
        CarCheckActivity activity = (CarCheckActivity) fixture.menu("APPCGJ0120000");
        // Opening the screen requests the inspection list, which must name project P0001.
        String list = fixture.awaitSent(URLs.INSPECTION_LIST);
        assertNotNull(list);
        assertTrue(list, list.contains("\"projectId\":\"P0001\""));
        assertNotNull(fixture.awaitSent(URLs.MAINTAIN_COUNT));
        TextView upkeepCount = activity.findViewById(R.id.tv_tab_upkeep_count);
        // The upkeep badge is filled only after the count answer arrives, so it is awaited rather
        // than read at once.
        HomeScreens.waitFor(() -> "2".contentEquals(upkeepCount.getText()));
        assertTrue(upkeepCount.isShown());
        View tab = HomeScreens.findText(activity.findViewById(R.id.lin_tab), "保养");
        assertNotNull(tab);
        assertNotNull(HomeScreens.findText(activity.findViewById(R.id.lin_tab), "年检"));
        assertNotNull(HomeScreens.findText(activity.findViewById(R.id.lin_tab), "保险"));

        HomeScreens.clickUp(tab);
        assertNotNull(fixture.awaitSent(URLs.MAINTAIN_RECORD_LIST));
        RecyclerView vehicles = null;
        // The list lives in the CarKeepFragment's view; if several fragments matched, the last one
        // found would win.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarKeepFragment) {
                vehicles = f.getView().findViewById(R.id.rv_list);
            }
        }
        // Copied into a local that is never reassigned so the lambdas below may capture it.
        RecyclerView rows = vehicles;
        HomeScreens.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Asserted again because the wait's own result is not checked here.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(HomeScreens.texts(HomeScreens.row(rows, 0)).contains("沪B0001"));

        // 收运系统 from the subsystem pop-up: each tab's badge counts its one vehicle, and the tab lists 沪B0002 alone.
        HomeScreens.clickUp(activity.findViewById(R.id.lin_right));
        // lin_right opens a ListPopupWindow of subsystems; item 1 is its second entry.
        ListPopupWindow popup = shadowOf(fixture.app).getLatestListPopupWindow();
        assertEquals("收运系统", ((SubsystemBean) popup.getListView().getAdapter().getItem(1)).getSubsystemName());
        popup.performItemClick(1);
        // Joins the inspection, upkeep and insurance badges as a|b|c and waits until each reads 1.
        assertTrue(HomeScreens.waitFor(() -> "1|1|1".equals(((TextView) activity.findViewById(R.id.tv_tab_check_count)).getText() + "|"
                + upkeepCount.getText() + "|" + ((TextView) activity.findViewById(R.id.tv_tab_insurance_count)).getText())));
        // The same RecyclerView stays in place after the switch; its adapter reloads down to one
        // row.
        assertTrue(HomeScreens.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        assertTrue(HomeScreens.texts(HomeScreens.row(rows, 0)).contains("沪B0002"));
    }

    /** The klmy user's 车辆维保: 年检, 保养 and 保险 each list their two vehicles, and a 年检 row opens its detail. */
    @Test
    public void klmyTabsListTheirVehiclesAndARowOpensItsDetail() throws Exception {
        // Logs in as another user before the menu opens, so every request in this test is made as
        // that user.
        fixture.logIn("13800000003");
        CarCheckActivity activity = (CarCheckActivity) fixture.menu("APPCGJ0120000");
        for (Class<?> page : new Class<?>[]{CarCheckFragment.class, CarKeepFragment.class, CarInsuranceFragment.class}) {
            // Maps each fragment class to the tab label that is tapped for it.
            String tab = page == CarCheckFragment.class ? "年检" : page == CarKeepFragment.class ? "保养" : "保险";
            HomeScreens.clickUp(HomeScreens.findText(activity.findViewById(R.id.lin_tab), tab));
            RecyclerView rows = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Keeps the last fragment that is an instance of the current page class.
                rows = page.isInstance(f) ? f.getView().findViewById(R.id.rv_list) : rows;
            }
            RecyclerView list = rows;
            assertTrue(tab, HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 2));
            assertTrue(tab, HomeScreens.texts(HomeScreens.row(list, 0)).contains("沪B0001"));
            if (page == CarCheckFragment.class) {
                HomeScreens.clickUp(HomeScreens.row(list, 0));
                // A 年检 row starts an activity whose toUrl extra holds the detail page and the
                // inspectId IN1 as JSON.
                String detail = HomeScreens.nextStarted().getStringExtra("toUrl");
                assertTrue(detail, detail.contains("yearcheck-detail") && detail.contains("\"inspectId\":\"IN1\""));
            }
        }
    }
}
