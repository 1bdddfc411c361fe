/*
 * Adds system-camera capture and album picking to fragments. takeSystemPhoto asks for the camera
 * permission, creates a target Uri in systemCameraUri and hands it to CameraUtils together with
 * the camera launcher. The launcher's callback reads that same field, turns it into a File and
 * reports the path through getSystemCameraPhotoSuccess or getSystemCameraPhotoFail.
 * selectPhotoFromAlbum launches a caller-built Intent, and getPhotoSuccess receives its
 * "outputList" extra. The success hooks are empty here, so subclasses override them.
 */
package com.obravik.base_library.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.obravik.base_library.R;
import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.permission.PermissionUtil;
import com.obravik.photo.utils.CameraUtils;
import com.obravik.photo.utils.FileUtils;

import java.io.File;
import java.util.List;

import toast.ToastUtils;

/**
 * 业务Fragment的基类，生命周期与加载框都由 BaseFragments 提供；系统相机拍照与 BaseActivity 相同
 */
public abstract class BaseFragment<P extends IPresenter> extends BaseFragments<P> {

    /**
     * Shared between takeSystemPhoto, which writes it before the camera starts, and the result
     * callback, which reads it; each new capture replaces the previous Uri.
     */
    protected Uri systemCameraUri;

    /**
     * Registered while the fragment is constructed, as the result API requires. A photo that was
     * written reaches getSystemCameraPhotoSuccess; an OK result without a file is a failure.
     */
    protected ActivityResultLauncher<Intent> systemCameraIntentActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled or non-OK capture reports nothing, neither success nor failure.
                if (result.getResultCode() == Activity.RESULT_OK && systemCameraUri != null) {
                    File file = UriUtils.uri2File(systemCameraUri);
                    // After an OK result the file must actually exist; a null or missing file
                    // takes the failure path.
                    if (file != null && file.exists()) {
                        getSystemCameraPhotoSuccess(FileUtils.fileOrUri2Path(file, systemCameraUri));
                    } else {
                        getSystemCameraPhotoFail();
                    }
                }
            });

    /**
     * 系统相机拍照失败
     */
    public void getSystemCameraPhotoFail() {
        ToastUtils.show("调用系统拍照失败,可能是存储已满");
    }

    /**
     * 系统相机拍照返回
     */
    public void getSystemCameraPhotoSuccess(String filePath) {
    }

    /**
     * 打开系统相机进入拍照
     */
    public void takeSystemPhoto() {
        takeSystemPhoto(false);
    }

    /**
     * 打开系统相机进入拍照
     *
     * @param f 是否是前置摄像头
     */
    public void takeSystemPhoto(boolean f) {
        PermissionUtil.requestPermission(this, StringUtils.getString(R.string.permission_camera), () -> {
            // Null when no Uri could be created, in which case the toast below is shown and the
            // camera is not launched.
            systemCameraUri = FileUtils.createCameraUri(requireContext());
            if (systemCameraUri != null) {
                CameraUtils.startUriCamera(this, systemCameraUri, f, systemCameraIntentActivityResultLauncher, 0);
            } else {
                ToastUtils.show("创建systemCameraUri失败,请判断是否存储已满");
            }
        }, PermissionData.Group.CAMERA);
    }

    /** 相册选择图片返回的List<String>, as BaseActivity hands it on ("outputList"). */
    protected ActivityResultLauncher<Intent> selectPhotoIntentActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    // The cast is unchecked; if the extra is missing, getSerializableExtra gives
                    // null and getPhotoSuccess receives null.
                    getPhotoSuccess((List<String>) result.getData().getSerializableExtra("outputList"));
                }
            });

    public void getPhotoSuccess(List<String> filePathList) {
    }

    /**
     * 从相册里选择图片
     */
    public void selectPhotoFromAlbum(Intent intent) {
        // A null intent is ignored rather than launched.
        if (intent != null) {
            selectPhotoIntentActivityResultLauncher.launch(intent);
        }
    }
}
