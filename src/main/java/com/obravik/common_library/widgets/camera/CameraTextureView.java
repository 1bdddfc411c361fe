/*
 * TextureView that builds its own CameraProxy and listens to its own surface: preview starts when
 * the texture becomes available, and the camera is released when the texture is destroyed. The
 * context must be an Activity, because it is cast for CameraProxy.
 */
package com.obravik.common_library.widgets.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.annotation.NonNull;

/**
 * 旧版相机的预览画面：画面可用时开始预览，销毁时释放相机
 */
public class CameraTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private final CameraProxy mCameraProxy;

    public CameraTextureView(Context context) {
        super(context);
        mCameraProxy = new CameraProxy((Activity) context);
        setSurfaceTextureListener(this);
    }

    public CameraProxy getCameraProxy() {
        return mCameraProxy;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        mCameraProxy.startPreview(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        mCameraProxy.onDestroy();
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
