/*
 * Drives LocationService under Robolectric with a fake device position from HomeScreens, and
 * checks that the stored LocationInfo follows that position. Before each test, setUp makes the
 * fake screens and runs CustomStart's confirmAndInit. After each test, tearDown destroys and
 * clears the static locationClient and stops the screens. The test starts the service twice and
 * expects the same static client both times. It then waits for the stored address to match the
 * fake one, reads the stored coordinates and status, and moves the fake device to see the stored
 * fix follow.
 */
package com.obravik.carmgt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.amap.api.location.AMapLocationClient;
import com.obravik.common_library.init.CustomStart;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.model.location.LocationInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The app's location service: once the user has agreed to the privacy policy, it starts one AMap
 * location client and stores each fix it reports, the device's position with its address, and
 * again as the device moves.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        CustomStart.getInstance().confirmAndInit();
    }

    @After
    public void tearDown() {
        if (LocationService.locationClient != null) {
            LocationService.locationClient.onDestroy();
        }
        // The client lives in a static field, so it has to be cleared here; otherwise the next
        // test would find this test's client already set, and its reuse check would pass without
        // the service making one.
        LocationService.locationClient = null;
        screens.stop();
    }

    @Test
    public void start_storesTheDevicesFixesAndReusesClient() throws Exception {
        // The fake position is set before the service starts, so the first fix the client reports
        // is this one.
        screens.at(30.0, 120.0, "示例路1号");
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        AMapLocationClient client = LocationService.locationClient;
        assertNotNull(client);
        // A second start command, with a new startId, must not replace the client; assertSame
        // compares identity, not equality.
        controller.startCommand(0, 2);
        assertSame(client, LocationService.locationClient);

        // Fixes arrive asynchronously, so the test polls until the address is stored instead of
        // reading it at once. The 1e-9 tolerance on the coordinates below allows only
        // floating-point noise.
        assertTrue(HomeScreens.waitFor(() -> "示例路1号".equals(Storage.getInstance().getLocationInfo().getAddress())));
        LocationInfo info = Storage.getInstance().getLocationInfo();
        assertEquals(0, info.getErrorCode());
        assertEquals(30.0, info.getLat(), 1e-9);
        assertEquals(120.0, info.getLon(), 1e-9);
        // A GPS fix with GPS on.
        assertEquals(1, info.getGpsStatus());

        // A move of 0.001 degrees of latitude, roughly 111 m, must still produce a new stored fix
        // that replaces the first.
        screens.at(30.001, 120.0, "示例路3号");
        assertTrue(HomeScreens.waitFor(() -> "示例路3号".equals(Storage.getInstance().getLocationInfo().getAddress())));
        assertEquals(30.001, Storage.getInstance().getLocationInfo().getLat(), 1e-9);
    }
}
