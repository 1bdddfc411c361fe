package com.lorsalia.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.config.QYSHostConfig;
import com.lorsalia.sdk.config.QYSManager;
import com.lorsalia.sdk.util.LorsaLiaConnecter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The Bluetooth seal screen from its start: the seal's authorisation from a seal platform on this
 * machine, connecting to the seal stand-in, and a stamp that is logged and counted down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SealScreenThroughStandInTest {
    private HttpServer platform;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        platform = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        platform.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            synchronized (requests) {
                requests.add(path);
            }
            String body = path.equals("/seal/apply/auth")
                    ? "{\"code\":0,\"result\":{\"auth\":{\"id\":\"A1\",\"leftCount\":2},\"seal\":{\"name\":\"公章\",\"bluetooth\":\"BT01\"}}}"
                    : "{\"code\":0}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        platform.start();
        Application app = RuntimeEnvironment.getApplication();
        QYSHostConfig.getInstance().setHost("http://127.0.0.1:" + platform.getAddress().getPort());
        QYSManager.init(app);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        platform.stop(0);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void sealIsAuthorisedConnectedAndStamped() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LorsaLiaActivity.class)
                .putExtra(LorsaLiaActivity.ARGUMENT_BUSINESSID, "B1")
                .putExtra(LorsaLiaActivity.ARGUMENT_SEALID, "S1");
        ActivityController<LorsaLiaActivity> controller = Robolectric.buildActivity(LorsaLiaActivity.class, intent);
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        LorsaLiaActivity activity = controller.setup().get();
        settle();
        assertEquals("公章", ((TextView) activity.findViewById(R.id.tv_seal_name)).getText().toString());
        assertTrue(activity.findViewById(R.id.start_connect).isEnabled());

        activity.findViewById(R.id.start_connect).performClick();
        settle();
        assertTrue(activity.findViewById(R.id.rel_connected_holder).isShown());

        LorsaLiaConnecter.getInstance(activity).stamp();
        settle();
        assertTrue(requests.contains("/seal/apply/use/logs"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_seal_use_count)).getText().toString().contains("1"));
        Intent used = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("qys_seal_used", used.getAction());
        assertEquals("S1", used.getStringExtra("sealId"));
    }
}
