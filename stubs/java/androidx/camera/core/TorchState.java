/*
 * Stand-in for AndroidX CameraX (androidx.camera, Google's Maven only; its builds need a newer
 * androidx.core than this build links): a device, not rebuilt. Only the members the app calls.
 */
package androidx.camera.core;

/** The torch (flash light) states. */
public final class TorchState {
    public static final int OFF = 0;
    public static final int ON = 1;

    private TorchState() {
    }
}
