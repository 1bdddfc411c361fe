/*
 * Opens the vehicle list screen directly and checks two things. It must send the car-list request
 * with isShowNoTerminal set to true, as well as the status-count request. It must then list two
 * vehicles, the first showing its plate 沪B0001 rather than the 暂无车牌 text.
 */
package com.obravik.home_module.ui.carmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.common.URLs;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.carmanager.view.NewCarMangerActivity;

import org.robolectric.Robolectric;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Vehicles: the vehicle list, with its counts, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewCarMangerActivityTest {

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
    public void vehiclesAreListed() throws Exception {
        Activity activity = Robolectric.buildActivity(NewCarMangerActivity.class).setup().get();
        // awaitSent gives the request's text once it has been sent, or null; the text is also
        // passed as the assertion message, so a failure shows what was sent.
        String request = fixture.awaitSent(URLs.CAR_LIST);
        assertNotNull(request);
        assertTrue(request, request.contains("\"isShowNoTerminal\":true"));
        assertNotNull(fixture.awaitSent(URLs.VEH_STATUS_COUNT));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list fills after the answer arrives, so the test waits for two items; the assert
        // below still fails plainly if they never come.
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        String row = HomeScreens.texts(HomeScreens.row(list, 0));
        // Both parts are checked: the row has a plate, and it does not fall back to the no-plate
        // text.
        assertTrue(row, row.contains("沪B0001") && !row.contains("暂无车牌"));
    }
}
