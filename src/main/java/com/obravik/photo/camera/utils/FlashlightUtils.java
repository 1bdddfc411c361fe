package com.obravik.photo.camera.utils;

import android.widget.ImageView;

import androidx.camera.view.LifecycleCameraController;

import com.obravik.photo.R;

import toast.ToastUtils;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.TorchState;

public class FlashlightUtils {
    public static void flashlightTorch(LifecycleCameraController cameraController, ImageView imageView) {
        if (cameraController == null) {
            return;
        }
        CameraInfo cameraCurrentInfo = cameraController.getCameraInfo();
        if (cameraCurrentInfo == null) {
            return;
        }
        // When hasFlashUnit() is false or getTorchState().getValue() holds no value, nothing changes and the message below is
        // shown instead.
        if (cameraCurrentInfo.hasFlashUnit()) {
            Integer slashType = cameraController.getTorchState().getValue();
            if (slashType != null) {
                // 0 表示手电筒当前为关闭状态
                if (slashType == TorchState.OFF) {
                    // Each branch pairs enableTorch() with its own icon, so the two must be changed
                    // together.
                    cameraController.enableTorch(true);
                    imageView.setImageResource(R.mipmap.photo_flashlights_icon);
                } else {
                    cameraController.enableTorch(false);
                    imageView.setImageResource(R.mipmap.photo_flashlight_icon);
                }
                return;
            }
        }
        ToastUtils.show("手电筒不可用，请检查下设备！");
    }
}
