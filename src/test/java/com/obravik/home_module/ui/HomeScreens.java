package com.obravik.home_module.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test support for the home screens: the backend stand-in with the app pointed at it, the seed
 * user's log-in saved as log-in saves it, screens opened by their ARouter path, and waits for
 * answers that arrive on other threads.
 */
public final class HomeScreens {

    public final Application app = RuntimeEnvironment.getApplication();
    public final BackendServer server;

    public HomeScreens() throws Exception {
        // The screens ignore a tap that comes within half a second (wall clock) of the last one,
        // which may have been another test's.
        Thread.sleep(500);
        server = BackendServer.start(0);
        SPUtils.getInstance("ip_address").put("ip", server.url());
        Api.setINSTANCE(null);
        Apis.setINSTANCE(null);
        String seed = new String(Files.readAllBytes(new File("stubs/backend/seed.json").toPath()), StandardCharsets.UTF_8);
        JsonObject login = JsonParser.parseString(seed).getAsJsonObject()
                .getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("login");
        Storage.getInstance().setLoginInfo(login.toString());
        Storage.getInstance().setLoginState(true);
        Storage.getInstance().setProjectInfo(login.getAsJsonArray("projectList").get(0).toString());
    }

    public void stop() {
        server.stop();
        Api.setINSTANCE(null);
        Apis.setINSTANCE(null);
    }

    /** The intent that the ARouter path starts, as the app's callers build it. */
    public Intent route(String path) {
        ARouter.getInstance().build(path).navigation(app);
        return shadowOf(app).getNextStartedActivity();
    }

    public <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Answers are handed on after the callbacks' own delays, so the clock moves on too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out as a 1080x1920 window would, so that its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row at position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + ": items " + list.getAdapter().getItemCount()
                    + ", children " + list.getChildCount() + ", shown " + list.isShown() + ", manager " + list.getLayoutManager());
        }
        return holder.itemView;
    }

    /** The text of every TextView under view, joined by '|'. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The first request whose path ends with pathEnd (and holds each part), or null. */
    public String sent(String pathEnd, String... parts) {
        for (String line : server.received()) {
            String path = line.substring(0, line.indexOf(' '));
            boolean all = path.endsWith(pathEnd);
            for (String part : parts) {
                all &= line.contains(part);
            }
            if (all) {
                return line;
            }
        }
        return null;
    }

    /** Waits until a request to pathEnd holding each part has reached the stand-in; returns it. */
    public String awaitSent(String pathEnd, String... parts) throws InterruptedException {
        waitFor(() -> sent(pathEnd, parts) != null);
        return sent(pathEnd, parts);
    }
}
