/*
 * Blocks ancestors from intercepting touches during a gesture on this RelativeLayout, and releases
 * them when the gesture ends.
 */
package com.obravik.home_module.ui.alert.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 放在可滚动页面里的地图容器：手指按在地图上时不让外层滚动控件拦截事件，
 * 这样拖动、缩放地图时页面不会跟着滚动；抬起或取消后恢复。
 */
public class MapContainer extends RelativeLayout {

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            int action = ev.getActionMasked();
            // The flag is set on DOWN, after the parent has reset it for the new gesture, and
            // again on each MOVE. ViewGroup passes the request up through every ancestor. Other
            // actions, such as a second pointer going down, leave the flag as it is.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Normal dispatch still runs, so the map child still receives every event.
        return super.dispatchTouchEvent(ev);
    }
}
