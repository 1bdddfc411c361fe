package ui.imagematrix;

/**
 * Told by RotationTouchHandler how far two fingers turned, in degrees, about their midpoint.
 */
public interface RotationListener {
    void onRotate(float degree, float pivotX, float pivotY);
}
