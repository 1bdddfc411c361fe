/*
 * Wraps one shared camera behind a singleton. doStartPreview opens the default camera on first use
 * and attaches its preview to a surface. doTakePicture shoots a JPEG, writes it to the cache
 * directory and restarts the preview. doStopCamera stops and releases the camera. All three share
 * mCamera and mPreviewing, so a shot is attempted only while a preview runs, and any failure to
 * start releases the camera. A shot's outcome goes to the one listener last set.
 */
package com.lorsalia.sdk.util.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The back camera the seal screen films the stamping with: preview on a surface, and a shot saved
 * as a JPEG in the app's cache, reported to the listener.
 */
public class QYSCameraInterface {
    private static final String TAG = "QYSCameraInterface";
    private static QYSCameraInterface sInstance;

    /**
     * Null whenever the camera is released, so it is reopened on the next preview.
     */
    private Camera mCamera;
    /**
     * True only between startPreview and stopPreview; it guards shots and stopping.
     */
    private boolean mPreviewing;
    /**
     * One listener only; each set call replaces the last.
     */
    private OnTakePhotoProgressListener mListener;

    public interface OnTakePhotoProgressListener {
        void onComplete(String file);

        void onFaild();
    }

    public static synchronized QYSCameraInterface getInstance() {
        if (sInstance == null) {
            sInstance = new QYSCameraInterface();
        }
        return sInstance;
    }

    public void setOnTakePhotoProgressListener(OnTakePhotoProgressListener listener) {
        this.mListener = listener;
    }

    /**
     * Opens the camera if needed and shows its preview on the holder; false when no camera can
     * be opened.
     */
    public boolean doStartPreview(SurfaceHolder holder) {
        try {
            if (mCamera == null) {
                // Camera.open() opens the first back-facing camera and returns null when there is
                // none.
                mCamera = Camera.open();
            }
            if (mCamera == null) {
                return false;
            }
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            mPreviewing = true;
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start preview: " + e);
            // Releases a half-opened camera, so the next attempt starts fresh.
            doStopCamera();
            return false;
        }
    }

    public void doStopCamera() {
        if (mCamera != null) {
            if (mPreviewing) {
                // The preview is stopped before release.
                mCamera.stopPreview();
                mPreviewing = false;
            }
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Takes a picture while previewing and saves it; without a preview the listener is told the
     * shot failed.
     */
    public void doTakePicture(final Context context) {
        if (mCamera == null || !mPreviewing) {
            if (mListener != null) {
                mListener.onFaild();
            }
            return;
        }
        try {
            // Only the JPEG callback is given, so the shutter and raw stages are skipped.
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    String path = save(context, data);
                    // A shot stops the preview, so it is restarted here. mCamera is checked
                    // because doStopCamera may have run before the callback arrived.
                    if (mCamera != null) {
                        mCamera.startPreview();
                    }
                    if (mListener != null) {
                        if (path != null) {
                            mListener.onComplete(path);
                        } else {
                            mListener.onFaild();
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "take picture: " + e);
            if (mListener != null) {
                mListener.onFaild();
            }
        }
    }

    private static String save(Context context, byte[] data) {
        // Null or empty data yields null, which the callback reports as onFaild.
        if (data == null || data.length == 0) {
            return null;
        }
        // The file is named qys_seal_<current millis>.jpg in the cache directory.
        File file = new File(context.getCacheDir(), "qys_seal_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "save picture: " + e);
            return null;
        }
    }
}
