package com.obravik.carmgt.service;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.amap.api.maps.MapsInitializer;
import com.obravik.carmgt.R;
import com.obravik.carmgt.ui.welcome.view.WelcomeActivity;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** The privacy agreement on first start: the map SDK's answer reaches the location and search SDKs. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<LocationService> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        if (LocationService.locationClient != null) {
            LocationService.locationClient.onDestroy();
        }
        LocationService.locationClient = null;
        // The SDKs keep the consent in static state.
        MapsInitializer.updatePrivacyAgree(app, false);
    }

    @Test
    public void agreement_letsLocationAndSearchClientsStart() throws Exception {
        // Before the agreement the search SDK refuses to make a client (the location SDK makes
        // one but never reports).
        assertNull(new GeocoderSearchUtils(app, null).getGeocodeSearch());

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();

        // Location: the app's client starts and its listener stores what the SDK reports (here:
        // no location permission).
        controller = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        assertNotNull(LocationService.locationClient);
        HomeScreens.waitFor(() -> Storage.getInstance().getLocationInfo().getErrorCode() != 0);
        HomeScreens.waitFor(() -> Storage.getInstance().getLocationInfo().getErrorCode() != 0);
        assertNotEquals(0, Storage.getInstance().getLocationInfo().getErrorCode());
        // Search: the geocoder the footprint screens use is created.
        assertNotNull(new GeocoderSearchUtils(app, null).getGeocodeSearch());
    }
}
