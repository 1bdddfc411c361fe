package com.obravik.home_module.ui.accident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Accidents: the list from the stand-in, and the report form's required vehicle. */
@RunWith(RobolectricTestRunner.class)
public class AccidentTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void listShowsTheSeedAccidents() throws Exception {
        Activity activity = fixture.open("/home/accidentListActivity");
        String request = fixture.awaitSent(URLs.ACCIDENT_LIST);
        assertNotNull(request);
        assertTrue(request, request.contains("\"current\":1"));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void reportWithoutVehicleGetsTheScreensMessage() throws Exception {
        Activity activity = fixture.open("/home/accidentActivity");
        activity.findViewById(R.id.tv_submit).performClick();
        HomeScreens.waitFor(() -> "请选择车辆!".equals(HomeScreens.toast()));
        assertEquals("请选择车辆!", HomeScreens.toast());
        assertNull(fixture.sent(URLs.ACCIDENT_SUBMIT));
    }
}
