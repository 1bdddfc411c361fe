/*
 * Drives the app from the seal to-do list to the Bluetooth seal screen under Robolectric and
 * checks each hand-off. The test opens the menu entry, picks a row, confirms the use dialog and
 * expects the print-code request; the seal page's JavaScript bridge is then called by reflection
 * to point at the test server and start the seal. On the seal screen it checks the seal name and
 * stamps left, connects, stamps once through the connector, and expects the use log, the count
 * dropping from 3 to 2 and a broadcast naming the seal.
 */
package com.lorsalia.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.util.LorsaLiaConnecter;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.equip.fragment.SealsFragment;
import com.obravik.home_module.ui.equip.view.SealActivity;
import com.obravik.home_module.ui.equip.view.SealsDetailActivity;
import com.obravik.home_module.ui.process.view.WebviewSealUseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/**
 * The Bluetooth seal screen as the app opens it from an equipment seal's 施印 step (用印): the seal
 * platform's page, in the app's seal page, points the SDK at the platform (here the backend
 * stand-in) and starts the seal; the screen shows
 * the seal and its stamps left, connects to the seal stand-in, and a stamp is logged and counted
 * down.
 */
@RunWith(RobolectricTestRunner.class)
public class SealScreenThroughStandInTest {
    /**
     * Created anew in setUp and stopped in tearDown, so no test reuses another's screens.
     */
    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens();
        Application app = fixture.app;
        // Bluetooth LE is reported as a system feature, the default adapter as enabled and the GPS
        // provider as on, so checks for them on the seal path find each present.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Granted up front so none of these permissions is missing when the screens check for it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    /** What the page's script calls on the bridge that the seal page registers. */
    private static void script(Object bridge, String name, String... args) throws Exception {
        // Every public method with that name is invoked, so an overload whose parameter count
        // differs from the given strings throws and fails the test.
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                // Lets the reflective call go through even when the bridge's class is not public.
                method.setAccessible(true);
                method.invoke(bridge, (Object[]) args);
            }
        }
    }

    @Test
    public void theSealingStepsPageStartsTheSealWhichShowsItsStampsAndLogsOne() throws Exception {
        // 设备合同锁定 (APPCGJ0134000): the to-do at its 施印 step, its 用印 confirmed.
        SealActivity seals = (SealActivity) fixture.menu("APPCGJ0134000");
        // get() throws when no SealsFragment is attached, which fails the test at this line.
        RecyclerView list = seals.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SealsFragment)
                .findFirst().get().getView().findViewById(com.obravik.home_module.R.id.rv_list);
        // Row index 2, the third row, is clicked next, so at least three rows must be loaded.
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() >= 3);
        HomeScreens.clickUp(HomeScreens.row(list, 2));
        SealsDetailActivity detail = fixture.open(SealsDetailActivity.class, HomeScreens.nextStarted());
        Button use = detail.findViewById(com.obravik.home_module.R.id.btn_add);
        HomeScreens.waitFor(() -> use.isShown() && "用印".contentEquals(use.getText()));
        // Clears earlier dialogs so the wait below sees only a PubDialog opened by this click.
        ShadowDialog.reset();
        HomeScreens.clickUp(use);
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PubDialog);
        HomeScreens.clickUp(HomeScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Work item 5103 and seal 803 from this request reappear in the page URL checked two steps
        // later.
        assertNotNull(fixture.awaitSent("/appservice/crmIntf", "sealmobile.getPrintingCode.biz.ext", "5103", "803"));
        WebviewSealUseActivity page = fixture.open(WebviewSealUseActivity.class, HomeScreens.nextStarted());
        assertTrue(page.getIntent().getStringExtra("URL"), page.getIntent().getStringExtra("URL").contains("/seal/h5/use.html?workitemid=5103&sealId=803"));
        Object bridge = shadowOf((WebView) page.findViewById(com.obravik.home_module.R.id.webview))
                .getJavascriptInterface(QYSH5Seal_JSFunction.JS_NAME);
        // Points the bridge at the test server's origin; the auth and log requests checked below
        // are read from that server.
        script(bridge, "setHost", fixture.server.origin());
        // The first argument, B1, is the business id and the fourth, S1, the seal id, as the auth
        // request checked below shows.
        script(bridge, "startSeal", "B1", "DEV1", "13800000000", "S1", "");
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        // The seal screen must be started for a result with the bridge's own request code.
        assertEquals(QYSH5Seal_JSFunction.REQUEST_CODE_SEAL, started.requestCode);

        LorsaLiaActivity seal = fixture.open(LorsaLiaActivity.class, started.intent);
        TextView name = seal.findViewById(R.id.tv_seal_name);
        HomeScreens.waitFor(() -> "公章".equals(name.getText().toString()));
        assertEquals("公章", name.getText().toString());
        assertEquals(seal.getString(R.string.phy_seal_use_lable), ((TextView) seal.findViewById(R.id.qiyuesuo_default_action_title)).getText().toString());
        TextView count = seal.findViewById(R.id.tv_seal_use_count);
        // The screen opens with 3 stamps left; one stamp below should bring it to 2.
        assertTrue(count.getText().toString(), count.getText().toString().contains("3"));
        // Auth carries the seal id S1 and business id B1 passed to startSeal.
        assertNotNull(fixture.sent("/seal/apply/auth", "\"sealId\":\"S1\"", "\"businessId\":\"B1\""));

        HomeScreens.clickUp(seal.findViewById(R.id.start_connect));
        // Waits for the connected holder to show, the sign that connecting reached the seal.
        HomeScreens.waitFor(() -> seal.findViewById(R.id.rel_connected_holder).isShown());
        assertTrue(seal.findViewById(R.id.rel_connected_holder).isShown());

        // Stamps through the connector instance for this activity instead of a button on the
        // screen.
        LorsaLiaConnecter.getInstance(seal).stamp();
        // The auth id joins business id and seal id with a hyphen, B1 and S1 giving B1-S1, and
        // leftCount is 3 minus the one stamp.
        assertNotNull(fixture.awaitSent("/seal/apply/use/logs", "\"sealAuthId\":\"B1-S1\"", "\"leftCount\":\"2\""));
        HomeScreens.waitFor(() -> count.getText().toString().contains("2"));
        assertTrue(count.getText().toString(), count.getText().toString().contains("2"));
        // Waits first, since the qys_seal_used broadcast may be sent after the count updates; the
        // lookup below would otherwise throw on an empty stream.
        HomeScreens.waitFor(() -> shadowOf(fixture.app).getBroadcastIntents().stream().anyMatch(i -> "qys_seal_used".equals(i.getAction())));
        Intent used = shadowOf(fixture.app).getBroadcastIntents().stream().filter(i -> "qys_seal_used".equals(i.getAction())).findFirst().get();
        assertEquals("S1", used.getStringExtra("sealId"));
    }
}
