/*
 * Stand-in for AndroidX CameraX (androidx.camera, Google's Maven only; its builds need a newer
 * androidx.core than this build links): a device, not rebuilt. Only the members the app calls.
 */
package androidx.camera.core;

/** Which lens to use: the back or the front camera. */
public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public Integer getLensFacing() {
        return lensFacing;
    }
}
