package com.obravik.contacts_module.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Small helpers for the contacts and message job tests: opening a screen with its extras, hosting
 * a fragment, finding shown text and waiting for the next started screen.
 */
public final class TestScreens {

    private TestScreens() {
    }

    /**
     * Runs the main looper, with its clock moving so that layout passes and posted work run,
     * until the condition holds, for at most five seconds.
     */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(30);
        }
        return done.getAsBoolean();
    }

    /** Opens an activity with string extras given as name, value pairs. */
    public static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hosts the fragment in a plain activity with the app's theme. */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The next started activity's intent, waiting up to five seconds. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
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
        waitFor(() -> findText(root, text) != null);
        return findText(root, text);
    }

    /**
     * Clicks the nearest clickable view at or above the given one, after the app's 500 ms
     * double-click guards have passed.
     */
    public static void clickUp(View view) throws InterruptedException {
        Thread.sleep(550);
        View v = view;
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        (v == null ? view : v).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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
}
