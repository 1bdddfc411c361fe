/*
 * Both public methods funnel into one private show that drops null or empty text, builds the toast
 * with the application context from Utils.getApp, and either runs it at once on the main thread or
 * posts it there from any other thread.
 */
package toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Shows short or long toasts from any thread with the application context. Empty messages are
 * not shown.
 */
public class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so a toast requested from a worker thread
     * still runs on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence message, int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Runnable toast = () -> Toast.makeText(Utils.getApp(), message, duration).show();
        // Compares loopers, not threads: a background thread with a looper of its own still goes
        // through the post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            MAIN.post(toast);
        }
    }
}
