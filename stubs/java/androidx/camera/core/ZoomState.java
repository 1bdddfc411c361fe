/*
 * Stand-in for AndroidX CameraX (androidx.camera, Google's Maven only; its builds need a newer
 * androidx.core than this build links): a device, not rebuilt. Only the members the app calls.
 */
package androidx.camera.core;

/** The camera's zoom: the current ratio within its range, and as 0..1 of it. */
public final class ZoomState {
    private final float zoomRatio;
    private final float minZoomRatio;
    private final float maxZoomRatio;

    public ZoomState(float zoomRatio, float minZoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }

    public float getMinZoomRatio() {
        return minZoomRatio;
    }

    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    public float getLinearZoom() {
        return maxZoomRatio == minZoomRatio ? 0f : (zoomRatio - minZoomRatio) / (maxZoomRatio - minZoomRatio);
    }
}
