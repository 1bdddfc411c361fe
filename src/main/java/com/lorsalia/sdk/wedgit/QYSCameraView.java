/*
 * Hosts a SurfaceView for the camera preview and a zoom button, forwarding preview, stop and
 * shutter calls to the shared QYSCameraInterface. Two flags reconcile the caller's wish with the
 * surface's life. onStartPreview records the wish and starts the preview at once only if the
 * surface exists, and surfaceCreated starts it if wished. surfaceDestroyed stops the camera but
 * keeps the wish, so a recreated surface restarts the preview. The zoom button only toggles the
 * type and reports it; resizing is left to the listener.
 */
package com.lorsalia.sdk.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.util.camera.QYSCameraInterface;

/**
 * The camera preview of the seal screen, with a button that switches between the normal size
 * (type 1) and the enlarged one (type 2).
 */
public class QYSCameraView extends FrameLayout implements SurfaceHolder.Callback {
    public static final int ZOOM_NORMAL = 1;
    public static final int ZOOM_BIG = 2;

    private SurfaceView mSurfaceView;
    private ImageView mIvZoom;
    private int mZoomType = ZOOM_NORMAL;
    /**
     * True between surfaceCreated and surfaceDestroyed.
     */
    private boolean mSurfaceReady;
    /**
     * Set by onStartPreview, cleared only by onStopCamera.
     */
    private boolean mPreviewWanted;
    private onZoomTypeChangeListener mZoomListener;

    public interface onZoomTypeChangeListener {
        void zoomTypeChanged(int type);
    }

    public QYSCameraView(Context context) {
        this(context, null);
    }

    public QYSCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.qys_camera_view, this, true);
        mSurfaceView = findViewById(R.id.surfaceview);
        mIvZoom = findViewById(R.id.iv_zoom);
        mSurfaceView.getHolder().addCallback(this);
        mIvZoom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the two types on each click.
                mZoomType = isZoomTypeBig() ? ZOOM_NORMAL : ZOOM_BIG;
                // Read after the flip: the big type shows the zoom-out icon.
                mIvZoom.setImageResource(isZoomTypeBig() ? R.drawable.icon_zoom_out_seal_sdk : R.drawable.icon_zoom_in_seal_sdk);
                if (mZoomListener != null) {
                    mZoomListener.zoomTypeChanged(mZoomType);
                }
            }
        });
    }

    public void setonZoomTypeChangeListener(onZoomTypeChangeListener listener) {
        this.mZoomListener = listener;
    }

    public boolean isZoomTypeBig() {
        return mZoomType == ZOOM_BIG;
    }

    /**
     * Starts the preview now, or as soon as the surface exists.
     */
    public void onStartPreview() {
        mPreviewWanted = true;
        if (mSurfaceReady) {
            QYSCameraInterface.getInstance().doStartPreview(mSurfaceView.getHolder());
        }
    }

    public void onStopCamera() {
        // Clears the wish first, so a later surfaceCreated won't reopen the camera.
        mPreviewWanted = false;
        QYSCameraInterface.getInstance().doStopCamera();
    }

    public void shutter() {
        // The saved path arrives through the listener set on QYSCameraInterface.
        QYSCameraInterface.getInstance().doTakePicture(getContext());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mPreviewWanted) {
            QYSCameraInterface.getInstance().doStartPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        QYSCameraInterface.getInstance().doStopCamera();
    }
}
