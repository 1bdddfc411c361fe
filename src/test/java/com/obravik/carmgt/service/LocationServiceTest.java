package com.obravik.carmgt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.amap.api.location.AMapLocationClient;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.model.location.LocationInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The app's location service: it starts one AMap location client and stores each fix it reports;
 * here AMap can't be reached, so the fix it stores is a failure with its code and message.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    private ServiceController<LocationService> controller;

    @Before
    public void setUp() {
        // The app records the privacy consent through MapsInitializer (CustomStart), which in
        // AMap's bundled SDK covers location too; with the location jar alone it is recorded here.
        AMapLocationClient.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true);
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() {
        if (LocationService.locationClient != null) {
            LocationService.locationClient.stopLocation();
            LocationService.locationClient.onDestroy();
        }
        LocationService.locationClient = null;
        // The SDK keeps the consent in static state; later tests run as the app does, without it.
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void start_storesReportedFixAndReusesClient() throws Exception {
        controller = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        AMapLocationClient client = LocationService.locationClient;
        assertNotNull(client);

        controller.startCommand(0, 2);
        assertSame(client, LocationService.locationClient);

        // Nothing stored reads back as an empty LocationInfo with code 0; the SDK's failure has a code.
        for (int i = 0; i < 6 && Storage.getInstance().getLocationInfo().getErrorCode() == 0; i++) {
            HomeScreens.waitFor(() -> Storage.getInstance().getLocationInfo().getErrorCode() != 0);
        }
        LocationInfo info = Storage.getInstance().getLocationInfo();
        assertNotNull(info);
        assertNotEquals(com.alibaba.fastjson.JSON.toJSONString(info), 0, info.getErrorCode());
        assertFalse(info.getErrorMsg().isEmpty());
        assertEquals(0, info.getGpsStatus());
    }
}
