/*
 * Takes a single photo through CameraX and saves it as a file. isStart requests the camera
 * permission, and only on success is a CameraXUtils bound to viewFinder; until then taps on the
 * submit button do nothing. A tap shows a progress dialog, clears photoTag and asks for a picture.
 * The callback either re-arms photoTag after a null bitmap or hands the bitmap to saveBitmap,
 * which stores its path in mPhotoPath. onDestroy releases the camera helper before the base
 * teardown.
 */
package com.obravik.common_library.ui.camera.view;

import android.graphics.Bitmap;
import android.view.View;

import androidx.camera.view.PreviewView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.camera.CameraXUtils;
import com.obravik.common_library.widgets.camera.utils.CaptureListener;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;

import toast.ToastUtils;

@Route(path = "/common/faceCaptureActivity")
public class FaceCaptureActivity extends BaseActivity {

    private PreviewView viewFinder;
    private CameraXUtils cameraXUtils;
    // Guards against starting a new capture while one is still in progress
    private Boolean photoTag = true;
    private String mPhotoPath = "";

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_ac_face_capture;
    }

    @Override
    public void initEventAndData() {
        viewFinder = (PreviewView) findViewById(R.id.viewFinder);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // photoTag is cleared before the capture so a second tap during the asynchronous
                // capture is ignored; a null cameraXUtils, before permission is granted, skips the
                // tap without clearing it.
                if (photoTag && cameraXUtils != null) {
                    photoTag = false;
                    if (cameraXUtils != null) {
                        getDialog("图片生成中...").show();
                        cameraXUtils.takePicture(new CaptureListener() {
                            @Override
                            public void takePictures(Bitmap bitmap) {
                                // A null bitmap ends this attempt: the dialog is closed and
                                // photoTag set back to true so the user can tap again.
                                if (bitmap == null) {
                                    ToastUtils.show("获取拍照图片失败，相机对焦初始化未完成，请重新拍照!");
                                    getDialog().dismiss();
                                    photoTag = true;
                                    return;
                                }
                                saveBitmap(bitmap);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * On a successful save the dialog is hidden but photoTag stays false, so later taps start no
     * new capture; only the null and exception paths re-arm it.
     */
    private void saveBitmap(Bitmap bitmap) {
        try {
            if (bitmap != null) {
                // If saving throws, mPhotoPath keeps its previous value and capture is re-armed.
                mPhotoPath = ImageUtils.saveBitmaps(bitmap);
                hiddenDialog();
            }else{
                ToastUtils.show("获取拍照图片失败，请重新拍照!");
                hiddenDialog();
                photoTag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("获取拍照图片失败，请重新拍照!");
            hiddenDialog();
            photoTag = true;
        }

    }

    @Override
    public void isStart() {
        startCamera();
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showResult(Object data, String requestCode) {

    }

    @Override
    public void showError(String message) {

    }


    private void startCamera() {
        // Only success is handled here, so if the permission is not granted cameraXUtils stays
        // null and the submit button stays inert.
        PermissionUtil.requestPermission(atys, Permission2MessageUtils.CAMERA_TIPS, new IPermissionService() {
            @Override
            public void success() {
                cameraXUtils = new CameraXUtils(FaceCaptureActivity.this, viewFinder, null, true);
            }
        }, PermissionData.Group.CAMERA);
    }

    @Override
    public void onDestroy() {
        if (cameraXUtils != null) {
            // Setting the field to null after release keeps the submit check from reaching a
            // destroyed helper.
            cameraXUtils.onDestroy();
            cameraXUtils = null;
        }
        super.onDestroy();
    }
}
