/*
 * Stand-in for AndroidX CameraX (androidx.camera, Google's Maven only; its builds need a newer
 * androidx.core than this build links): a device, not rebuilt. Only the members the app calls.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.MeteringPointFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Shows the camera of its controller. It streams while the controller is bound, and shows a plain
 * grey picture then; a frame taken with getBitmap is the view's size, the same grey (this
 * stand-in has no camera image).
 */
public class PreviewView extends FrameLayout {

    public enum StreamState { IDLE, STREAMING }

    public enum ImplementationMode { PERFORMANCE, COMPATIBLE }

    private CameraController controller;
    private ImplementationMode implementationMode = ImplementationMode.PERFORMANCE;
    private final MutableLiveData<StreamState> streamState = new MutableLiveData<>(StreamState.IDLE);

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setController(CameraController controller) {
        if (this.controller != null && this.controller.previewView == this) {
            this.controller.previewView = null;
        }
        this.controller = controller;
        if (controller != null) {
            controller.previewView = this;
        }
        updateStreamState();
    }

    public CameraController getController() {
        return controller;
    }

    public void setImplementationMode(ImplementationMode implementationMode) {
        this.implementationMode = implementationMode;
    }

    public ImplementationMode getImplementationMode() {
        return implementationMode;
    }

    public LiveData<StreamState> getPreviewStreamState() {
        return streamState;
    }

    public MeteringPointFactory getMeteringPointFactory() {
        return new MeteringPointFactory(getWidth(), getHeight());
    }

    public Bitmap getBitmap() {
        if (streamState.getValue() != StreamState.STREAMING) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth() > 0 ? getWidth() : 480, getHeight() > 0 ? getHeight() : 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(96, 96, 96));
        return bitmap;
    }

    void updateStreamState() {
        StreamState state = controller != null && controller.isBound() ? StreamState.STREAMING : StreamState.IDLE;
        if (streamState.getValue() != state) {
            streamState.setValue(state);
            setBackgroundColor(state == StreamState.STREAMING ? Color.rgb(96, 96, 96) : Color.TRANSPARENT);
        }
    }
}
