package com.obravik.common_library.widgets.camera.utils;

import android.widget.ImageView;

import androidx.camera.view.LifecycleCameraController;

import com.obravik.common_library.R;

import toast.ToastUtils;

public class FlashlightUtils {
    /**
     * Does nothing when no controller is given or it is not yet bound. Otherwise it toggles: a reading of 0 or none sends true,
     * anything else sends false, and the icon is swapped to match.
     */
    public static void flashlightTorch(LifecycleCameraController cameraProvider, ImageView llFlashlight){
        if (cameraProvider ==null || cameraProvider.getCameraInfo() == null) return;
        // 设置闪光灯点亮
        if (cameraProvider.getCameraInfo().hasFlashUnit()) {
            Integer torchState = cameraProvider.getTorchState().getValue();
            if (torchState == null || torchState == 0) {
                cameraProvider.enableTorch(true);//开启闪光灯
                llFlashlight.setImageResource(R.mipmap.flashlights_icon);
            } else {
                cameraProvider.enableTorch(false);//关闭闪光灯
                llFlashlight.setImageResource(R.mipmap.flashlight_icon);
            }
        } else {
            // On this path neither the state nor the icon changes.
            ToastUtils.show("手电筒不可用，请检查下设备！");
        }
    }
}
