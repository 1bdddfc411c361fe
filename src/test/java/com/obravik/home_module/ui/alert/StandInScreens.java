package com.obravik.home_module.ui.alert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import backend.BackendServer;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test support for the home part's screens: the backend stand-in with the server setting pointed
 * at it, the seed user's saved log-in, and waiting on the main looper for the stand-in's answers.
 */
public class StandInScreens {

    public BackendServer server;

    public StandInScreens start() throws Exception {
        server = BackendServer.start(0);
        SPUtils.getInstance("ip_address").put("ip", server.url());
        Api.setINSTANCE(null);
        Apis.setINSTANCE(null);
        // What log-in saves: the seed user's log-in answer and its first project.
        JsonObject login = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("login");
        Storage.getInstance().setLoginInfo(login.toString());
        Storage.getInstance().setProjectInfo(login.getAsJsonArray("projectList").get(0).toString());
        Storage.getInstance().setLoginState(true);
        return this;
    }

    public void stop() {
        server.stop();
        Api.setINSTANCE(null);
        Apis.setINSTANCE(null);
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, at most ten seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The parameters of the last request to a path ending in the given text, or null. */
    public String sent(String path) {
        List<String> received = server.received();
        for (int i = received.size() - 1; i >= 0; i--) {
            String request = received.get(i);
            int space = request.indexOf(' ');
            if (request.substring(0, space).endsWith(path)) {
                return request.substring(space + 1);
            }
        }
        return null;
    }

    /** Whether any request to a path ending in the given text carried the given text. */
    public boolean anySent(String path, String text) {
        for (String request : server.received()) {
            int space = request.indexOf(' ');
            if (request.substring(0, space).endsWith(path) && request.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The latest dialog that shows and holds a view with the given id, waiting for it. */
    public static Dialog dialogWith(int id) throws InterruptedException {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until a request to the path has arrived and returns its parameters. */
    public String awaitSent(String path) throws InterruptedException {
        waitFor(() -> sent(path) != null);
        return sent(path);
    }

    /** Builds and sets up the activity with the given extras (key, value, key, value, …). */
    public static <T extends Activity> T open(Class<T> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof Boolean) {
                bundle.putBoolean((String) extras[i], (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt((String) extras[i], (Integer) value);
            } else if (value instanceof java.io.Serializable && !(value instanceof String)) {
                bundle.putSerializable((String) extras[i], (java.io.Serializable) value);
            } else {
                bundle.putString((String) extras[i], (String) value);
            }
        }
        intent.putExtras(bundle);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity the app started, waiting for it. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
