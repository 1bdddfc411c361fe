/*
 * Owns one Camera1 device for an Activity. startPreview opens the device for mCameraId if needed
 * and streams it to the given SurfaceTexture. switchCamera releases the device and reopens it on
 * the stored texture with a new id, and takePicture restarts the preview after each shot. An
 * orientation listener, enabled when the camera opens, keeps mLatestRotation current for the open
 * camera's facing, and onDestroy disables the listener and releases the device.
 */
package com.obravik.common_library.widgets.camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.OrientationEventListener;

import com.obravik.base_library.utils.MLog;

import java.io.IOException;

/**
 * 旧版相机（Camera1）的封装：打开、预览、切换前后摄像头、拍照、释放，并记录手机当前的拍摄角度
 */
@SuppressWarnings("deprecation")
public class CameraProxy {

    private static final String TAG = "CameraProxy";

    private final Activity mActivity;
    private Camera mCamera;
    /**
     * Holds a facing constant that is passed to Camera.open as the id; changing it only takes
     * effect on the next open.
     */
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private SurfaceTexture mSurfaceTexture;
    private final OrientationEventListener mOrientationEventListener;
    /**
     * 拍照时图片应旋转的角度
     */
    private int mLatestRotation = 0;

    public CameraProxy(Activity activity) {
        mActivity = activity;
        mOrientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Snaps the sensor angle to the nearest quarter turn: 44 gives 0, 100 gives 90,
                // and 350 gives 360 % 360 = 0.
                int rounded = (orientation + 45) / 90 * 90 % 360;
                Camera.CameraInfo info = new Camera.CameraInfo();
                try {
                    Camera.getCameraInfo(mCameraId, info);
                } catch (RuntimeException e) {
                    return;
                }
                // Front lenses are mirrored, so the device angle is subtracted. A front sensor at
                // 270 with the device at 90 gives 180, and a back sensor at 90 with the device at
                // 90 also gives 180.
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    mLatestRotation = (info.orientation - rounded + 360) % 360;
                } else {
                    mLatestRotation = (info.orientation + rounded) % 360;
                }
            }
        };
    }

    public void setCameraId(int cameraId) {
        mCameraId = cameraId;
    }

    public boolean isFrontCamera() {
        return mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public int getLatestRotation() {
        return mLatestRotation;
    }

    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open(mCameraId);
            mCamera.setDisplayOrientation(getDisplayOrientation());
            Camera.Parameters parameters = mCamera.getParameters();
            // Continuous-picture focus is set only when the device lists it, since setParameters
            // rejects an unsupported mode.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            if (mOrientationEventListener.canDetectOrientation()) {
                mOrientationEventListener.enable();
            }
        } catch (RuntimeException e) {
            MLog.e(TAG, "打开相机失败:" + e.getMessage());
            // Camera.open may have succeeded before a later step threw, so the device is released
            // and the field cleared, which makes startPreview see null and return.
            if (mCamera != null) {
                mCamera.release();
            }
            mCamera = null;
        }
    }

    private int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        int degrees = mActivity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front preview is mirrored, so the sum is negated. A front sensor at 270 with the
            // screen at 0 gives 90, and a back sensor at 90 with the screen at 90 gives 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * 在 surfaceTexture 上开始预览（相机未打开时先打开）
     */
    public void startPreview(SurfaceTexture surfaceTexture) {
        // The texture is stored even when null so that switchCamera can restart on it; with a null
        // texture the camera still opens, but no preview starts.
        mSurfaceTexture = surfaceTexture;
        openCamera();
        if (mCamera == null || surfaceTexture == null) {
            return;
        }
        try {
            mCamera.setPreviewTexture(surfaceTexture);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            MLog.e(TAG, "预览失败:" + e.getMessage());
        }
    }

    /**
     * 切换到 cameraId 对应的摄像头并继续预览
     */
    public void switchCamera(int cameraId) {
        releaseCamera();
        mCameraId = cameraId;
        startPreview(mSurfaceTexture);
    }

    public void takePicture(Camera.PictureCallback pictureCallback) {
        if (mCamera == null) {
            return;
        }
        try {
            // Only the JPEG callback is set, and its bytes and camera are forwarded once the
            // preview has been restarted.
            mCamera.takePicture(null, null, (data, camera) -> {
                // 拍完照片预览会停止，重新开始预览以便继续拍
                camera.startPreview();
                if (pictureCallback != null) {
                    pictureCallback.onPictureTaken(data, camera);
                }
            });
        } catch (RuntimeException e) {
            MLog.e(TAG, "拍照失败:" + e.getMessage());
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void onDestroy() {
        mOrientationEventListener.disable();
        releaseCamera();
    }
}
