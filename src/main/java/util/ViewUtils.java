package util;

import android.view.View;

/**
 * View helpers of the photo album lists.
 */
public class ViewUtils {
    private static final long CLICK_INTERVAL = 500L;

    public static void setSelectedState(View view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * Runs the listener at most once within CLICK_INTERVAL ms, so a double tap counts once.
     */
    public static void setThrottledClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - lastClick >= CLICK_INTERVAL) {
                    lastClick = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
