package com.lorsalia.sdk.wedgit.dialog;

import android.view.Gravity;
import android.view.WindowManager;

import com.lorsalia.sdk.R;

/**
 * How a seal dialog's window is placed and shown: size, gravity and offset, animation, the dim
 * behind it and its own transparency.
 */
public class QYSDialogOptions {
    private int width = WindowManager.LayoutParams.MATCH_PARENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private int showAnim = R.style.dialogWindowAnim;
    private float windowAlpha = 0.5f;
    private float dialogAlpha = 1f;
    private int gravity = Gravity.CENTER;
    private int moveXBy;
    private int moveYby;

    /**
     * Full width, as tall as its content, centred, over a half-dimmed screen.
     */
    public static QYSDialogOptions normalDialogOptions() {
        return new QYSDialogOptions();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getShowAnim() {
        return showAnim;
    }

    public float getWindowAlpha() {
        return windowAlpha;
    }

    public float getDialogAlpha() {
        return dialogAlpha;
    }

    public int getGravity() {
        return gravity;
    }

    public int getMoveXBy() {
        return moveXBy;
    }

    public int getMoveYby() {
        return moveYby;
    }
}
