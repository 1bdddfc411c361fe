package com.obravik.home_module.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hikvision.cloud.sdk.cst.HConfigCst;
import com.obravik.base_library.utils.Consts;
import com.obravik.carmgt.DeviceCalendar;
import com.obravik.carmgt.Launch;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.ui.camera.view.CameraXPubActivity;
import com.obravik.common_library.utils.LoginMsgUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.ui.home.view.SelectProjectActivity;
import com.obravik.home_module.ui.login.view.LoginPasswordActivity;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.model.login.LoginBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Test support for the screens: the backend stand-in with the app pointed at it as the start
 * points it, the device's calendar as the start gives it, the seed user's log-in saved as log-in saves it (LoginMsgUtils.saveMsg), screens
 * opened by their ARouter path or class, fragments hosted, shown text found and tapped, and waits
 * for answers that arrive on other threads.
 */
public final class HomeScreens {

    public final Application app = RuntimeEnvironment.getApplication();
    public final BackendServer server;

    public HomeScreens() throws Exception {
        // The screens ignore a tap that comes within half a second (wall clock) of the last one,
        // which may have been another test's.
        Thread.sleep(500);
        server = BackendServer.start(0);
        // ARouter keeps the application of its first start in this JVM (an earlier test's) and
        // starts paths opened without a context from it; this test's application takes its place.
        Field arouterContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        arouterContext.setAccessible(true);
        arouterContext.set(null, app);
        Consts.HOST = server.url();
        SPUtils.getInstance("ip_address").put("ip", server.url());
        HConfigCst.Env.CLOUD_URL = HConfigCst.Env.EZ_URL = server.origin();
        Api.setINSTANCE(null);
        Apis.setINSTANCE(null);
        DeviceCalendar.give();
        // A log-in on a fresh install: nothing kept from an earlier one (SPUtils keeps its files
        // for the whole run), then what log-in saves.
        Storage.getInstance().clean();
        LoginMsgUtils.saveMsg(seedLogin());
    }

    /** The seed's first user's log-in, as the stand-in answers it. */
    public static LoginBean seedLogin() throws IOException {
        String seed = new String(Files.readAllBytes(new File("stubs/backend/seed.json").toPath()), StandardCharsets.UTF_8);
        JsonObject login = JsonParser.parseString(seed).getAsJsonObject()
                .getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("login");
        return new Gson().fromJson(login, LoginBean.class);
    }

    /** Logs in by password (the seed's 123456) as the seed user with this phone, as the log-in screen does; the screen it starts. */
    public Intent logIn(String phone) throws Exception {
        Activity logIn = open(LoginPasswordActivity.class, route("/home/loginPasswordActivity"));
        ((EditText) logIn.findViewById(com.obravik.home_module.R.id.oneEditText)).setText(phone);
        ((EditText) logIn.findViewById(com.obravik.home_module.R.id.twoEditText)).setText("123456");
        clickUp(logIn.findViewById(com.obravik.home_module.R.id.nextButton));
        return nextStarted();
    }

    /** Also saves a device location, for the screens that read it. */
    public HomeScreens located() {
        Storage.getInstance().setLocationInfo("{\"address\":\"示例路1号\",\"lon\":120.0,\"lat\":30.0}");
        return this;
    }

    public void stop() {
        // The screens' last requests (a list refreshed after the test's last step) end here first;
        // failing on the stopped server, they would toast in the next test.
        try {
            quiet();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server.stop();
        Api.setINSTANCE(null);
        Apis.setINSTANCE(null);
    }

    /** Runs the screens until no new request reaches the backend, their answers handled. */
    public void quiet() throws InterruptedException {
        int received;
        do {
            received = server.received().size();
            settle();
        } while (server.received().size() != received);
    }

    /** The intent that the ARouter path starts, with the given string extras (key, value, …), as the app's callers build it. */
    public Intent route(String path, String... extras) {
        Postcard postcard = ARouter.getInstance().build(path);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            postcard.withString(extras[i], extras[i + 1]);
        }
        postcard.navigation(app);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the screen that the ARouter path starts, with the given string extras, and lets it load. */
    public Activity open(String path, String... extras) throws Exception {
        Intent intent = route(path, extras);
        Activity activity = open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        settle();
        return activity;
    }

    /**
     * Opens the screen that the home menu's item with this code starts (FunctionRouterHelper), as
     * tapped on a screen on top, and lets it load.
     */
    public Activity menu(String code) throws Exception {
        FunctionRouterHelper.goFunctionModule(Robolectric.buildActivity(Activity.class).setup().get(), code);
        Intent intent = nextStarted();
        Activity activity = open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        settle();
        return activity;
    }

    /** Chooses the seed user's project with this name on the home tab's project chooser. */
    public void chooseProject(String name) throws Exception {
        Fragment home = (Fragment) ARouter.getInstance().build("/home/homeFragment").navigation();
        host(home);
        awaitText(home.requireView(), "示例城区环卫项目");
        clickUp(home.requireView().findViewById(com.obravik.home_module.R.id.projectConstraintLayout));
        SelectProjectActivity chooser = open(SelectProjectActivity.class, nextStarted());
        clickUp(findText(laidOut(chooser.findViewById(com.obravik.home_module.R.id.contentRecyclerView)), name));
        if (!waitFor(() -> name.equals(Storage.getInstance().getProjectInfo().getProjectName()))) {
            throw new AssertionError("project " + name + " not chosen");
        }
    }

    /** Taps the button again, as a user would, until a request to the path is sent; whether it was. */
    public boolean tapUntilSent(View button, String pathEnd) throws InterruptedException {
        return tapUntil(button, () -> sent(pathEnd) != null);
    }

    /** Taps the button again, as a user would when nothing happens, until the condition holds; whether it does. */
    public static boolean tapUntil(View button, BooleanSupplier done) throws InterruptedException {
        long[] tapped = {0};
        return waitFor(() -> {
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() - tapped[0] > 700) {
                tapped[0] = System.currentTimeMillis();
                reachable(button).performClick();
            }
            return false;
        });
    }

    public <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Opens the activity with the given extras (key, value, …): strings, booleans, ints or other
     * serializables, in a bundle as ARouter hands them on.
     */
    public <T extends Activity> T open(Class<T> cls, Object... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Serializable && !(value instanceof String)) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                bundle.putString(key, (String) value);
            }
        }
        return open(cls, new Intent(app, cls).putExtras(bundle));
    }

    /**
     * Gives the device a position as the start does (Launch.givePosition): location allowed, GPS on
     * with this fix, and the geocoder's address for it. Again, it walks.
     */
    public HomeScreens at(double lat, double lon, String address) {
        Launch.givePosition(app, lat, lon, address);
        return this;
    }

    /** Gives the device its own camera app (a system app, as the code asks), with the camera and pictures allowed. */
    public HomeScreens withCameraApp() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        return this;
    }

    /** Hosts the fragment in a plain activity with the app's theme. */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /**
     * Runs the main looper, its clock moving, between short sleeps until the condition holds, for
     * at least fifteen seconds of wall clock (the first request of a run is slow); whether it holds.
     */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            // Answers are handed on after the callbacks' own delays, so the clock moves on too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                if (done.getAsBoolean()) {
                    return true;
                }
            } catch (AssertionError notYet) {
                // A row that the answer has not laid out yet; the last try below reports it.
            }
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /**
     * Takes a picture on the camera screen that the host started for a result (its shutter, once
     * the watermark time shows) and hands the picture back to the host.
     */
    public static void takePicture(Activity host) throws InterruptedException {
        Intent shot = shadowOf(host).getNextStartedActivityForResult().intent;
        CameraXPubActivity camera = Robolectric.buildActivity(CameraXPubActivity.class, shot).setup().visible().get();
        TextView time = camera.findViewById(com.obravik.common_library.R.id.tv_times);
        waitFor(() -> time.getText().length() > 0);
        clickUp(camera.findViewById(com.obravik.common_library.R.id.tv_take_picture));
        waitFor(camera::isFinishing);
        shadowOf(host).receiveResult(shot, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle();
    }

    /** Lets the network threads answer and the main looper run for about half a second. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fails the test where a wait ran out, naming what it waited for. */
    public static void waited(boolean done, String what) {
        if (!done) {
            throw new AssertionError("waited in vain for " + what);
        }
    }

    /** The next started activity's intent, waiting for it. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waited(waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null), "a screen to start");
        return next[0];
    }

    /** The next started screen of the given class, passing over what the screens started on their own, waiting for it. */
    public static Intent started(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waited(waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        }), screen.getSimpleName() + " to start");
        return found[0];
    }

    /**
     * The latest dialog that shows and holds a view with the given id, waiting for it (a loading
     * dialog of another request may have shown after it).
     */
    public static Dialog dialogWith(int id) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        waited(waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        }), "a dialog showing " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        return found[0];
    }

    /** The showing dialog of the kind, once it shows (a loading dialog may show after it). */
    public static Dialog shown(Class<? extends Dialog> kind) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        waited(waitFor(() -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> kind.isInstance(dialog) && dialog.isShowing()).reduce((first, last) -> last).orElse(null)) != null),
                "a " + kind.getSimpleName());
        return found[0];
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

    /** The first shown TextView under root whose text equals the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the text shows under root and returns its view. */
    public static TextView awaitText(View root, String text) throws InterruptedException {
        waited(waitFor(() -> findText(root, text) != null), "\"" + text + "\" to show");
        return findText(root, text);
    }

    /**
     * The view, once a user could see and reach it: shown, enabled, with a size, and inside its window
     * once laid out (a view in a scrolling container is first scrolled into view, as a user would);
     * otherwise the test fails with the view's id.
     */
    public static View reachable(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        scrollTo(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        String why = unreachable(view);
        if (why != null) {
            String name = view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException noName) {
                // a view with no id, or one made at run time, goes by its class and words
            }
            throw new AssertionError(name + " " + why + ": a user can't tap it");
        }
        return view;
    }

    private static void scrollTo(View view) {
        if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
    }

    /** Why a user can't tap the view, or null when they can. */
    private static String unreachable(View view) {
        return !view.isShown() ? "is not shown" : !view.isEnabled() ? "is disabled" : view.getWidth() == 0 || view.getHeight() == 0 ? "has no size"
                : !view.getGlobalVisibleRect(new Rect()) ? "lies outside the window" : null;
    }

    /**
     * Clicks the nearest clickable view at or above the given one, after the app's 500 ms
     * double-click guards have passed; both must be within a user's reach.
     */
    public static void clickUp(View view) throws InterruptedException {
        Thread.sleep(550);
        reachable(view);
        reachable(clickable(view)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Clicks, as clickUp does, the view that find gives where a user sees it: looked for again as the
     * answers come in and move it, and tapped as soon as it is shown, enabled and inside the window.
     */
    public static void clickWhenReachable(Supplier<View> find) throws InterruptedException {
        Thread.sleep(550);
        View[] found = new View[1];
        boolean there = waitFor(() -> {
            found[0] = find.get();
            if (found[0] == null) {
                return false;
            }
            scrollTo(found[0]);
            return unreachable(found[0]) == null && unreachable(clickable(found[0])) == null;
        });
        if (!there) {
            throw new AssertionError(found[0] == null ? "nothing found to tap" : unreachable(found[0]) + ": " + found[0]);
        }
        clickable(found[0]).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static View clickable(View view) {
        View v = view;
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v == null ? view : v;
    }

    /**
     * Clicks the view with the given id in the nearest row around the given view (the rows' own
     * click targets), after the double-click guards have passed.
     */
    public static void clickIn(View view, int id) throws InterruptedException {
        View v = view;
        while (v.findViewById(id) == null && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        clickUp(v.findViewById(id));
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
        waited(waitFor(() -> sent(pathEnd, parts) != null), "a request to " + pathEnd + " holding " + String.join(", ", parts));
        return sent(pathEnd, parts);
    }

    /** The day numbers that the calendar's month page draws, each with where it is drawn; dots gets each day that has a dot under its number, with the dot's colour. */
    public static java.util.Map<String, android.graphics.PointF> drawnDays(View month, java.util.Map<String, Integer> dots) {
        java.util.Map<String, android.graphics.PointF> days = new java.util.HashMap<>();
        java.util.Map<android.graphics.PointF, Integer> circles = new java.util.HashMap<>();
        month.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(month.getWidth(), month.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                days.putIfAbsent(text, new android.graphics.PointF(x, y));
            }

            @Override
            public void drawCircle(float x, float y, float radius, android.graphics.Paint paint) {
                circles.put(new android.graphics.PointF(x, y), paint.getColor());
            }
        });
        // A status dot sits under its day's number.
        days.forEach((day, at) -> circles.forEach((dot, color) -> {
            if (dot.x == at.x && dot.y > at.y && dot.y < at.y + 60) {
                dots.put(day, color);
            }
        }));
        return days;
    }

    /** How many markers or shapes (what: getMarkers, getOverlays) the map stand-in holds. */
    public static int held(com.amap.api.maps.AMap map, String what) {
        try {
            java.lang.reflect.Method held = com.amap.api.maps.AMap.class.getDeclaredMethod(what);
            held.setAccessible(true);
            return ((java.util.List<?>) held.invoke(map)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the map's marker at the place (lat, lon) where the map stand-in draws it. */
    @SuppressWarnings("unchecked")
    public static void tapMarker(View mapView, com.amap.api.maps.AMap map, double lat, double lon) throws InterruptedException {
        com.amap.api.maps.model.Marker marker;
        try {
            java.lang.reflect.Method markers = com.amap.api.maps.AMap.class.getDeclaredMethod("getMarkers");
            markers.setAccessible(true);
            marker = ((java.util.List<com.amap.api.maps.model.Marker>) markers.invoke(map)).stream().filter(m -> m != null
                    && Math.abs(m.getPosition().latitude - lat) < 1e-6 && Math.abs(m.getPosition().longitude - lon) < 1e-6).findFirst().get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        android.graphics.Point at = map.getProjection().toScreenLocation(marker.getPosition());
        com.amap.api.maps.model.MarkerOptions o = marker.getOptions();
        int[] origin = new int[2];
        mapView.getLocationInWindow(origin);
        float x = origin[0] + at.x + (o.getIcon() == null ? 24 : o.getIcon().getWidth()) * (0.5f - o.getAnchorU());
        float y = origin[1] + at.y + (o.getIcon() == null ? 24 : o.getIcon().getHeight()) * (0.5f - o.getAnchorV());
        Thread.sleep(550);
        View window = mapView.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
