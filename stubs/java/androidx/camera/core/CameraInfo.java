/*
 * Stand-in for AndroidX CameraX (androidx.camera, Google's Maven only; its builds need a newer
 * androidx.core than this build links): a device, not rebuilt. Only the members the app calls.
 */
package androidx.camera.core;

import androidx.lifecycle.LiveData;

/** What the bound camera can do and its zoom and torch states. */
public interface CameraInfo {

    boolean isFocusMeteringSupported(FocusMeteringAction action);

    LiveData<ZoomState> getZoomState();

    LiveData<Integer> getTorchState();

    boolean hasFlashUnit();
}
