package com.obravik.home_module.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import backend.BackendServer;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up for the home screens' job tests: the backend stand-in with the app pointed at it,
 * the seed user's saved log-in and project, and waiting for answers from the network threads.
 */
public class JobFixture {

    public BackendServer server;

    public JobFixture start() throws Exception {
                server = BackendServer.start(0);
        SPUtils.getInstance("ip_address").put("ip", server.url());
        Api.setINSTANCE(null);
        Apis.setINSTANCE(null);
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
                new File("stubs/backend/seed.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject login = seed.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("login");
        Storage.getInstance().setLoginInfo(login.toString());
        Storage.getInstance().setLoginState(true);
        JsonObject project = login.getAsJsonArray("projectList").get(0).getAsJsonObject();
        Storage.getInstance().setProjectInfo(new Gson().toJson(project));
        Storage.getInstance().setProjectId(project.get("projectId").getAsString());
        Storage.getInstance().setLocationInfo("{\"address\":\"示例路1号\",\"lon\":120.0,\"lat\":30.0}");
        return this;
    }

    public void stop() {
        server.stop();
        Api.setINSTANCE(null);
        Apis.setINSTANCE(null);
    }

    /** Runs the main looper until the condition holds, for at most fifteen seconds (the first request of a run is slow). */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /** Lets the network threads answer and the main looper run for about half a second. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first request whose path ends with the given URL path, as "path params-json", or null. */
    public String sent(String path) {
        for (String request : server.received()) {
            if (request.startsWith(path + " ") || request.contains(path + " ")) {
                return request;
            }
        }
        return null;
    }

    /** Waits for a request to the given path and returns it. */
    public String awaitSent(String path) throws InterruptedException {
        waitFor(() -> sent(path) != null);
        return sent(path);
    }

    /** Opens a screen by its ARouter path, as the app does, with the given string extras (key, value, …). */
    public static Activity open(String path, String... extras) throws Exception {
        Postcard postcard = ARouter.getInstance().build(path);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            postcard.withString(extras[i], extras[i + 1]);
        }
        return open(postcard);
    }

    public static Activity open(Postcard postcard) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        postcard.navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Lays the list out and returns the row at the position, or null when the list has no such row. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
