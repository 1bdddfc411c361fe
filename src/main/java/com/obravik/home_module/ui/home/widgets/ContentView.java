/*
 * Frame layout that overrides touch interception. Down and up events clear the intercepted flag
 * and are not intercepted. Move events are either refused outright or handed to FrameLayout's
 * default decision, depending on a 10-pixel vertical delta.
 */
package com.obravik.home_module.ui.home.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ContentView extends FrameLayout {

    /**
     * Set to false on each down and up event; its value is what the down, up and other branches
     * return.
     */
    boolean intercepted;
    public ContentView(Context context) {
        super(context, null);
    }

    public ContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int startY = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int endY = (int) ev.getY();
                int deltaY = endY - startY;
                if (Math.abs(deltaY) > 10) {
                    return false;
                }
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
            default:
                break;
        }
        return intercepted;

    }
}
