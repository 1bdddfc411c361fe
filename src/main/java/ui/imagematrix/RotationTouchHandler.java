/*
 * Turns two-finger touch movement into rotation steps. It records the slope of the line between
 * the two pointers when a pointer goes down or up, then on each move reports the change in that
 * line's angle, with the midpoint of the two pointers as the pivot.
 */
package ui.imagematrix;

import android.view.MotionEvent;

/**
 * 旋转触摸手势
 */
public class RotationTouchHandler {
    public float firstX, firstY, secondX, secondY;
    public float currentSlope; //旋转后的斜率
    public float lastSlope;

    public RotationListener rotationListener;

    public RotationTouchHandler(RotationListener rotationListener) {
        this.rotationListener = rotationListener;
    }

    /**
     * Division by a zero deltaX gives infinity, which atan maps to 90 degrees; if both deltas are
     * zero the result is NaN.
     */
    public final float computeSlope(MotionEvent event) {
        firstX = event.getX(0);//点一的横坐标
        firstY = event.getY(0);
        secondX = event.getX(1);
        secondY = event.getY(1);
        float deltaY = secondY - firstY;
        float deltaX = secondX - firstX;
        return deltaY / deltaX;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    lastSlope = computeSlope(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() <= 1) {
                    break;
                }
                currentSlope = computeSlope(event);
                // atan keeps each angle between -90 and 90 degrees, so two pointers at (0,0) and
                // (10,10) give 45 degrees; moving the second to (10,0) gives 0, a step of -45.
                double degreesNow = Math.toDegrees(Math.atan(currentSlope));
                double degreesLast = Math.toDegrees(Math.atan(lastSlope));
                double degree = degreesNow - degreesLast;
                //角度变化过大时忽略
                if (Math.abs(degree) <= 120) {
                    rotationListener.onRotate((float) degree, (firstX + secondX) / 2, (firstY + secondY) / 2);
                }
                lastSlope = currentSlope;
                break;
        }
    }
}
