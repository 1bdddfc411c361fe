/*
 * Shows a full-screen preview from the legacy android.hardware.Camera API and returns one photo
 * path, either captured here or picked from the album. The surface callback opens the camera once
 * the SurfaceView exists, configures sizes and orientation in setCameraParams, then starts the
 * preview. The camera is released and nulled when the surface is destroyed. A capture is rotated,
 * recompressed and written to a file. Both the capture path and the album path post the file path
 * on the event bus, under a code chosen by the injected type, before the activity finishes.
 */
package com.obravik.contacts_module.ui.personnel.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.BitmapUtil;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.photo.utils.FileUtils;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class OcrCameraActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {
    // 拍照类型，决定发送的事件码
    @Autowired(name = "type")
    int type;
    /**
     * Shared by the surface callbacks, onTakePhoto and savePhotos; it is null before the surface
     * is created, after opening fails, and after stopPreview releases it.
     */
    private Camera camera;
    SurfaceView surfaceView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ocr_camera;
    }

    @Override
    public void isStart() {

    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public void initEventAndData() {
        // Fills type from the launch extras; this must happen before a capture or album result
        // reads type.
        ARouter.getInstance().inject(this);
        surfaceView = findViewById(R.id.surface_view);
        findViewById(R.id.tv_album).setOnClickListener(v -> onAlbum());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel());
        findViewById(R.id.lin_take_photo).setOnClickListener(v -> onTakePhoto());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                try {
                    // Camera.open() throws when the camera is in use and returns null when there
                    // is no back-facing camera; both cases close the screen instead of leaving an
                    // empty preview.
                    camera = Camera.open();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    camera = null;
                }
                if (camera == null) {
                    finish();
                    return;
                }
                setCameraParams();
                preview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                // Runs after surfaceCreated; camera is null only when opening it failed.
                if (camera != null) {
                    camera.startPreview();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Releasing here frees the camera while the surface is gone; surfaceCreated opens
                // it again when a new surface is created.
                if (camera != null) {
                    stopPreview();
                }
            }
        });
    }

    /**
     * 获得合适的尺寸
     */
    private Camera.Size getProperSize(List<Camera.Size> pictureSizes, float screenRatio) {
        // Picks the first size whose width/height ratio equals screenRatio exactly, then falls
        // back to the first size at 4:3, and returns null if neither exists. For example, with
        // screenRatio 1920/1080 = 1.7777778, a supported 1920x1080 size matches in the first loop.
        Camera.Size size = null;
        for (Camera.Size s : pictureSizes) {
            if ((float) s.width / (float) s.height - screenRatio == 0) {
                size = s;
                break;
            }
        }
        if (null == size) {
            for (Camera.Size s : pictureSizes) {
                // 1.3333333是按照4:3的比例设置的，如果需要有不同比例的选择，可以把这个比例当作一个参数传进来再修改下就可以了。
                if ((float) s.width / (float) s.height == 1.3333334f) {
                    size = s;
                    break;
                }
            }
        }
        return size;
    }

    /**
     * 设置预览
     */
    private void preview() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置相机参数
     */
    private void setCameraParams() {
        // The two values are taken crosswise: camera sizes are listed with width greater than
        // height, so the portrait screen's height serves as the width to get a comparable ratio
        // above 1.
        int screenWidth = ScreenUtils.getScreenHeight();
        int screenheight = ScreenUtils.getScreenWidth();
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        float screenRatio = (float) screenWidth / (float) screenheight;
        Camera.Size largestPictureSize = getProperSize(pictureSizes, screenRatio);
        if (largestPictureSize == null) {
            largestPictureSize = parameters.getPictureSize();
        }
        int largestWidth = largestPictureSize.width;
        int largestHeight = largestPictureSize.height;

        parameters.setPictureSize(largestWidth, largestHeight);
        float sh = (float) largestHeight;
        float sw = (float) largestWidth;

        // Sizes the SurfaceView to the picture's aspect in portrait. With a 1920x1080 picture and
        // screenWidth 1920, the view is 1920 * (1080 / 1920) = 1080 wide and 1920 tall.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (screenWidth * (sh / sw)), screenWidth);
        surfaceView.setLayoutParams(layoutParams);

        // 获得预览尺寸
        List<Camera.Size> spszList = parameters.getSupportedPreviewSizes();
        Camera.Size previewSize = getProperSize(spszList, screenRatio);
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        // 设置JPEG
        parameters.setJpegQuality(100);
        // Continuous-picture focus is set only when the camera lists it, because setParameters
        // throws on unsupported values.
        if (parameters.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            // 连续对焦
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.cancelAutoFocus();
        // This turns only the preview to portrait, not the captured JPEG, which is why savePhotos
        // rotates the decoded bitmap by the same 90 degrees.
        camera.setDisplayOrientation(90);
        camera.setParameters(parameters);
    }

    /**
     * 停止预览
     */
    private void stopPreview() {
        // Nulling camera after release makes the null checks in the surface callbacks and in
        // savePhotos skip the released object.
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public void showResult(Object object, String tag) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 66) {
            List<String> outputPathList = (List<String>) data.getSerializableExtra("outputList");
            // An empty or missing list leaves the screen open. Otherwise types 0 to 3 map in order
            // to event codes -1158 to -1161, and any other type posts nothing but still finishes.
            if (null != outputPathList && outputPathList.size() != 0) {
                // 按拍照类型发送对应的事件
                if (type == 0) {
                    EventBusUtils.post(-1158, outputPathList.get(0));
                } else if (type == 1) {
                    EventBusUtils.post(-1159, outputPathList.get(0));
                } else if (type == 2) {
                    EventBusUtils.post(-1160, outputPathList.get(0));
                } else if (type == 3) {
                    EventBusUtils.post(-1161, outputPathList.get(0));
                }
                finish();
            }
        }
    }

    /**
     * 点击事件--相册
     */
    public void onAlbum() {
        ImageSelectorActivity.start(this, 1, 1, false, true, true);
    }

    /**
     * 点击事件--取消
     */
    public void onCancel() {
        finish();
    }


    /**
     * 点击事件--拍照
     */
    public void onTakePhoto() {
        try {
            // takePicture needs a running preview, so the preview is restarted first. If camera is
            // null after the surface was destroyed, the exception is caught below and the tap has
            // no effect.
            camera.startPreview();
            camera.takePicture(null, null, new Camera.PictureCallback() {
                public void onPictureTaken(byte[] data, Camera camera) {
                    savePhotos(data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存拍完的照片
     */
    public void savePhotos(byte[] bytes) {
        Bitmap bitmap;
        ByteArrayInputStream bas = new ByteArrayInputStream(bytes);
        bitmap = BitmapFactory.decodeStream(bas);
        Matrix matrix = new Matrix();
        // Rotates by the same 90 degrees as the display orientation, so the saved image matches
        // the portrait preview.
        matrix.postRotate(90);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // 压缩质量
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);

        FileOutputStream fos = null;
        try {
            File file = FileUtils.createCameraFile(this);
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            BitmapUtil.upSystemAlbum(this, file);
            // 按拍照类型发送对应的事件
            if (type == 0) {
                EventBusUtils.post(-1158, file.getPath());
            } else if (type == 1) {
                EventBusUtils.post(-1159, file.getPath());
            } else if (type == 2) {
                EventBusUtils.post(-1160, file.getPath());
            } else if (type == 3) {
                EventBusUtils.post(-1161, file.getPath());
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
            // takePicture stops the preview, so it is restarted here to allow another try after a
            // failed save.
            if (camera != null) {
                camera.startPreview();
            }
        } finally {
            try {
                // fos is still null when creating the file failed before the stream was opened.
                if (fos != null) {
                    fos.close();
                }
                bas.close();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
