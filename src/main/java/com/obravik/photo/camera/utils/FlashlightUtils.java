package com.obravik.photo.camera.utils;

import android.widget.ImageView;

import androidx.camera.view.LifecycleCameraController;

import com.obravik.photo.R;

import h8.p_2;

import java.util.Objects;

import u.l_2;

public class FlashlightUtils {
    public static void flashlightTorch(LifecycleCameraController cameraController, ImageView imageView) {
        if (cameraController == null) {
            return;
        }
        l_2 cameraCurrentInfo = cameraController.j();
        Objects.requireNonNull(cameraCurrentInfo);
        // When d() is false or l().f() holds no value, nothing changes and the message below is
        // shown instead.
        if (cameraCurrentInfo.d()) {
            Integer slashType = (Integer) cameraController.l().f();
            if (slashType != null) {
                // 0 表示手电筒当前为关闭状态
                if (slashType == 0) {
                    // Each branch pairs g() with its own icon, so the two must be changed
                    // together.
                    cameraController.g(true);
                    imageView.setImageResource(R.mipmap.photo_flashlights_icon);
                } else {
                    cameraController.g(false);
                    imageView.setImageResource(R.mipmap.photo_flashlight_icon);
                }
                return;
            }
        }
        p_2.k("手电筒不可用，请检查下设备！");
    }
}
