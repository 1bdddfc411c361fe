/*
 * Stand-in for AndroidX CameraX (androidx.camera, Google's Maven only; its builds need a newer
 * androidx.core than this build links): a device, not rebuilt. Only the members the app calls.
 */
package androidx.camera.core;

/** The camera implementation an app hands to CameraX (through its Application or activity). */
public final class CameraXConfig {

    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
