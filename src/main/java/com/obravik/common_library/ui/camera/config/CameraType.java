/*
 * String keys for two camera entry modes; they are plain constants with no behavior.
 */
package com.obravik.common_library.ui.camera.config;

public class CameraType {
    //质量管理拍照
    public static final String QUALITY_CAMERA="qualityCamera";
    //安全模块直接拍照
    public static final String SAFE_MODULE_CAMERA="safeModuleCamera";

}
