/*
 * Stand-in for AndroidX CameraX (androidx.camera, Google's Maven only; its builds need a newer
 * androidx.core than this build links): a device, not rebuilt. Only the members the app calls.
 */
package androidx.camera.core;

/** A point of the preview, in 0..1 of its width and height, to focus or meter on. */
public class MeteringPoint {
    private final float x;
    private final float y;

    public MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
