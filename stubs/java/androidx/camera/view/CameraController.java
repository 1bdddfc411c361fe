/*
 * Stand-in for AndroidX CameraX (androidx.camera, Google's Maven only; its builds need a newer
 * androidx.core than this build links): a device, not rebuilt. Only the members the app calls.
 */
package androidx.camera.view;

import android.content.Context;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.TorchState;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The camera a PreviewView shows: which lens, its zoom (1x to 4x) and torch. This stand-in camera
 * focuses at once on any point; its preview frames are plain frames drawn by PreviewView.
 */
public abstract class CameraController {
    static final float MIN_ZOOM = 1f;
    /**
     * The stub fixes the zoom range at 1x to 4x, while CameraX takes the range from the device's
     * camera.
     */
    static final float MAX_ZOOM = 4f;

    final Context context;
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new ZoomState(MIN_ZOOM, MIN_ZOOM, MAX_ZOOM));
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);
    PreviewView previewView;

    private final CameraInfo cameraInfo = new CameraInfo() {
        @Override
        public boolean isFocusMeteringSupported(FocusMeteringAction action) {
            return action != null && action.getPoint() != null;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoomState;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torchState;
        }

        @Override
        public boolean hasFlashUnit() {
            // The stub reports a flash only for the back selector, rather than asking the device.
            return cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA;
        }
    };

    private final CameraControl cameraControl = new CameraControl() {
        @Override
        public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
            // The stub succeeds at once whenever bound, while CameraX completes only after the
            // camera's focus attempt.
            return Futures.immediateFuture(new FocusMeteringResult(isBound()));
        }

        @Override
        public ListenableFuture<Void> cancelFocusAndMetering() {
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            return CameraController.this.setZoomRatio(ratio);
        }

        @Override
        public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            return CameraController.this.setZoomRatio(MIN_ZOOM + Math.max(0f, Math.min(1f, linearZoom)) * (MAX_ZOOM - MIN_ZOOM));
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            return CameraController.this.enableTorch(torch);
        }
    };

    CameraController(Context context) {
        this.context = context;
    }

    abstract boolean isBound();

    public ListenableFuture<Void> getInitializationFuture() {
        // The stub completes at once, while CameraX completes after the camera provider has
        // initialised.
        return Futures.immediateFuture(null);
    }

    public void setCameraSelector(CameraSelector cameraSelector) {
        this.cameraSelector = cameraSelector;
        torchState.setValue(TorchState.OFF);
        zoomState.setValue(new ZoomState(MIN_ZOOM, MIN_ZOOM, MAX_ZOOM));
    }

    public CameraSelector getCameraSelector() {
        return cameraSelector;
    }

    public CameraInfo getCameraInfo() {
        return isBound() ? cameraInfo : null;
    }

    public CameraControl getCameraControl() {
        return isBound() ? cameraControl : null;
    }

    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    public ListenableFuture<Void> setZoomRatio(float zoomRatio) {
        // The stub clamps the ratio into 1..4 and records it even while unbound. CameraX fails the
        // future for an out-of-range ratio and does nothing without an attached camera.
        zoomState.setValue(new ZoomState(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoomRatio)), MIN_ZOOM, MAX_ZOOM));
        return Futures.immediateFuture(null);
    }

    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    public ListenableFuture<Void> enableTorch(boolean torchEnabled) {
        // Without a flash unit the stub just leaves the torch OFF and succeeds, while CameraX
        // fails the future.
        torchState.setValue(torchEnabled && cameraInfo.hasFlashUnit() ? TorchState.ON : TorchState.OFF);
        return Futures.immediateFuture(null);
    }

    void onBindingChanged() {
        if (previewView != null) {
            previewView.updateStreamState();
        }
    }
}
