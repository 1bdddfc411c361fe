package com.obravik.carmgt.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.blankj.utilcode.util.SPUtils;
import com.obravik.carmgt.R;
import com.obravik.carmgt.ui.welcome.view.WelcomeActivity;
import com.obravik.common_library.constant.FunctionConstant;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.location.GeocoderSearchUtils;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.dispatch.view.CarDispatchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The privacy agreement on first start: the map SDK's answer reaches the location and search SDKs,
 * and a later process of the app, which hands the SDKs nothing, finds it still given.
 */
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
        // The SDKs keep the consent in memory for the rest of the process too, and SPUtils its
        // files for the whole JVM: the next test starts on a fresh install.
        MapsInitializer.updatePrivacyAgree(app, false);
        SPUtils.getInstance("Const").clear();
    }

    @Test
    public void agreement_letsLocationAndSearchClientsStart() throws Exception {
        // Before the agreement the search SDK refuses to make a client (the location SDK makes
        // one but never reports).
        assertNull(new GeocoderSearchUtils(app, null).getGeocodeSearch());

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        HomeScreens.clickUp(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));

        // Location: the app's client starts and its listener stores what the SDK reports (here:
        // no location permission).
        controller = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        assertNotNull(LocationService.locationClient);
        HomeScreens.waitFor(() -> Storage.getInstance().getLocationInfo().getErrorCode() != 0);
        assertNotEquals(0, Storage.getInstance().getLocationInfo().getErrorCode());
        // Search: the geocoder the footprint screens use is created.
        assertNotNull(new GeocoderSearchUtils(app, null).getGeocodeSearch());
    }

    @Test
    public void returningUser_opensVehicleDispatchMapWithoutThePrivacyToast() throws Exception {
        HomeScreens screens = new HomeScreens();
        try {
            // First start of a logged-in user: the agreement, then on to the main screen.
            Robolectric.buildActivity(WelcomeActivity.class).setup();
            HomeScreens.clickUp(HomeScreens.dialogWith(R.id.dialog_confirm).findViewById(R.id.dialog_confirm));
            HomeScreens.nextStarted();

            // The app started again in a new process: the map SDKs' static state as a fresh JVM
            // has it, the app's storage as the first start left it. The start hands the SDKs nothing
            // this time, as the user agreed before.
            for (Class<?> sdk : new Class<?>[]{MapsInitializer.class, AMapLocationClient.class, ServiceSettings.class}) {
                for (Field field : sdk.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(null, field.getType() == boolean.class ? false : null);
                    }
                }
            }
            screens.at(30.0, 120.0, "示例路1号");
            Robolectric.buildActivity(WelcomeActivity.class).setup();
            HomeScreens.nextStarted();

            CarDispatchActivity dispatch = (CarDispatchActivity) screens.menu(FunctionConstant.VEHICLE_ADJUSTMENT_CODE);
            // The map locates the device, with its address from the platform's geocoder.
            assertTrue(HomeScreens.waitFor(() -> "示例路1号".equals(CarDispatchActivity.getGaodeAmap(dispatch).getmAddress())));
            assertFalse(ShadowToast.showedToast("隐私合规没有被同意，地图定位功能无法使用，请重新进入并且同意后再使用"));
        } finally {
            screens.stop();
        }
    }
}
