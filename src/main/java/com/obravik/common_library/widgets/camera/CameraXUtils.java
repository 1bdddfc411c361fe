/*
 * Wraps a CameraX LifecycleCameraController around a PreviewView. Construction creates the
 * controller, binds it to the context's lifecycle, selects the back or front camera and installs a
 * touch listener that turns pinches into zoom and taps into focus or exposure metering shown on a
 * FocusImageView. Pictures are taken as preview-frame bitmaps, and helpers estimate brightness and
 * run Android's FaceDetector on a bitmap. The context must also be a LifecycleOwner, and onDestroy
 * releases the focus view, controller and executor.
 */
package com.obravik.common_library.widgets.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.FaceDetector;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.ZoomState;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.obravik.common_library.widgets.camera.utils.CameraXPreviewViewTouchListener;
import com.obravik.common_library.widgets.camera.utils.CaptureListener;

import toast.ToastUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class CameraXUtils {
    private Context context;
    private PreviewView mCameraPreviewView;
    /**
     * 前后置摄像头ID，默认为后置
     */
    @NonNull
    private CameraSelector cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;

    private LifecycleCameraController cameraControl = null;

    /**
     * Single-thread executor created in initCamera; it runs the listener that reads each focus
     * result.
     */
    private Executor executor = null;
    private FocusImageView focusImageView = null;

    public CameraXUtils(Context context,
                        PreviewView mCameraPreviewView, FocusImageView focusImageView) {
        this.context = context;
        this.mCameraPreviewView = mCameraPreviewView;
        this.focusImageView = focusImageView;
        initCamera();
    }

    /**
     * isFront must be non-null because it is unboxed; the selector is chosen before initCamera, so
     * the controller starts on that camera.
     */
    public CameraXUtils(Context context, PreviewView mCameraPreviewView,
                        FocusImageView focusImageView, Boolean isFront) {
        this.context = context;
        this.mCameraPreviewView = mCameraPreviewView;
        this.focusImageView = focusImageView;
        if (isFront)
            cameraSelectorId = CameraSelector.DEFAULT_FRONT_CAMERA;
        initCamera();
    }


    /**
     * Redraws source onto a new bitmap of the same size in the given config; checkPicFace uses it
     * to get the RGB_565 format that FaceDetector requires.
     */
    private Bitmap convert(Bitmap source, Bitmap.Config config) {
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawBitmap(source, 0, 0, paint);
        return bitmap;
    }

    /**
     * Cancels any running metering, shows the indicator at the tap point, then starts the new
     * action. When its future completes, the listener on the executor hides the indicator and
     * posts onFocusSuccess to the UI thread, whether metering succeeded, failed or threw. Nothing
     * happens without a focusImageView.
     */
    private void focusclick(FocusMeteringAction action, float x, float y) {
        try {
            if (focusImageView == null) return;
            cameraControl.getCameraControl().cancelFocusAndMetering();
            focusImageView.setDisappear(false);
            focusImageView.startFocus(new Point((int) x, (int) y));
            final ListenableFuture<FocusMeteringResult> future = cameraControl.getCameraControl().startFocusAndMetering(action);
            future.addListener(new Runnable() {
                @Override
                public void run() {
                    try {
                        // get() does not block here because the listener runs only once the future
                        // is done; it throws if metering failed or was cancelled.
                        FocusMeteringResult result = future.get();
                        focusImageView.setDisappear(true);
                        if (result.isFocusSuccessful()) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    focusImageView.onFocusSuccess();
                                }
                            });
                        } else {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    focusImageView.onFocusSuccess();
                                }
                            });
                        }
                    } catch (Exception e) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                focusImageView.onFocusSuccess();
                            }
                        });
                        e.printStackTrace();
                    }
                }
            }, executor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化Camera配置
     */
    private void initCamera() {
        try {
            executor = Executors.newSingleThreadExecutor();

            cameraControl = new LifecycleCameraController(context);

            // The cast requires the context to be a LifecycleOwner such as an activity; otherwise
            // the catch shows a toast, and no preview or touch listener is set up.
            cameraControl.bindToLifecycle(((LifecycleOwner) context));

            cameraControl.setCameraSelector(cameraSelectorId);

            // The PreviewView is attached only after the controller finishes initializing, and on
            // the main thread, as view calls need.
            cameraControl.getInitializationFuture().addListener(() -> mCameraPreviewView.setController(cameraControl), ContextCompat.getMainExecutor(context));
            initCameraPreviewListener();
        } catch (Exception e) {
            ToastUtils.show("相机初始化异常：" + e.getMessage());
            e.printStackTrace();
        }

    }

    private void initCameraPreviewListener() {
        LiveData<ZoomState> zoomState = cameraControl.getZoomState();
        CameraXPreviewViewTouchListener cameraXPreviewViewTouchListener = new CameraXPreviewViewTouchListener(context);
        //自定义的缩放与触屏聚焦监听
        cameraXPreviewViewTouchListener.setCustomTouchListener(new CameraXPreviewViewTouchListener.CustomTouchListener() {
            @Override
            public void zoom(float delta) {
                try {
                    // Until the camera reports a zoom state the value is null and pinches are
                    // ignored. The new ratio is relative: at 2.0, a delta of 1.1 requests 2.2.
                    if (zoomState.getValue() != null) {
                        float currentZoomRatio = zoomState.getValue().getZoomRatio();
                        cameraControl.setZoomRatio(currentZoomRatio * delta);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void click(float x, float y) {
                try {
                    MeteringPoint point = mCameraPreviewView.getMeteringPointFactory().createPoint(x, y);
                    FocusMeteringAction afAction = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                            .setAutoCancelDuration(3, TimeUnit.SECONDS)
                            .build();
                    FocusMeteringAction aeAction = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AE)
                            .setAutoCancelDuration(3, TimeUnit.SECONDS)
                            .build();
                    // Autofocus is preferred and exposure-only metering is the fallback; on a
                    // camera that supports neither, the tap has no effect. Either action cancels
                    // itself after 3 seconds.
                    if (cameraControl.getCameraInfo().isFocusMeteringSupported(afAction)) {
                        focusclick(afAction, x, y);
                    } else if (cameraControl.getCameraInfo().isFocusMeteringSupported(aeAction)) {
                        focusclick(aeAction, x, y);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void doubleClick(float x, float y) {

            }

        });
        mCameraPreviewView.setOnTouchListener(cameraXPreviewViewTouchListener);


    }

    public static boolean isContent(String uriStr) {
        if (TextUtils.isEmpty(uriStr)) {
            return false;
        }
        return uriStr.startsWith("content://");
    }

    /**
     * 检测图片是否有人脸
     */
    public Boolean checkPicFace(Bitmap bitmap) {
        // Returns true when no face is found, including when detection throws, and false when at
        // least one is found; it searches for at most 5 faces, matching the array size.
        FaceDetector fd;
        FaceDetector.Face[] faces = new FaceDetector.Face[5];
        int number = 0;
        try {
            Bitmap afterBitmap = convert(bitmap, Bitmap.Config.RGB_565);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            fd = new FaceDetector(afterBitmap.getWidth(), afterBitmap.getHeight(), 5);
            number = fd.findFaces(afterBitmap, faces);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (number > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Average luma on a 0–255 scale, with -1 for a null bitmap or any exception. An all-white
     * bitmap gives 255 × (0.299 + 0.587 + 0.114) = 255. The cast truncates after every pixel,
     * and alpha is ignored.
     */
    public int getBright(Bitmap bitmap) {
        if (bitmap == null) return -1;
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            long tBright = 0;
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            LogUtils.e("width:" + w + ",height:" + h);
            for (int i = 0; i < w; i++) {
                for (int j = 0; j < h; j++) {
                    // getPixels with stride w stores rows one after another, so pixel (i, j) sits
                    // at w*j + i; the loops walk the image column by column.
                    int pixelColor = pixels[w * j + i];
                    // A pure red pixel adds 255 × 0.299 = 76.245, and the cast keeps 76 of it.
                    tBright = (long) (tBright + ((pixelColor >> 16) & 0xFF) * 0.299 + ((pixelColor >> 8) & 0xFF) * 0.587
                            + (pixelColor & 0xFF) * 0.114);
                }
            }
            // Integer division of the sum by the pixel count: a 2 by 1 bitmap with one pure red
            // and one black pixel gives 76 / 2 = 38.
            int num = (int) (tBright / (w * h));
            return num;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public LifecycleCameraController getCameraControl() {
        return cameraControl;
    }

    /**
     * Returns true only when the front camera is selected, and false for the back camera.
     */
    public Boolean getCameraSelector() {
        if (cameraSelectorId != CameraSelector.DEFAULT_BACK_CAMERA && cameraSelectorId == CameraSelector.DEFAULT_FRONT_CAMERA) {
            return true;
        }
        return false;
    }

    /**
     * Releases the focus indicator, then the controller, then the executor; shutdown lets focus
     * listeners already queued finish. The fields are nulled, so a repeated call skips the
     * controller and executor but destroys the focus view again. toggleCamera uses cameraControl,
     * so it must not run after this.
     */
    public void onDestroy() {
        if (focusImageView != null) {
            focusImageView.destroy();
        }
        if (cameraControl != null) {
            cameraControl.unbind();
            cameraControl = null;
        }
        if (executor != null) {
            if (executor instanceof ExecutorService) {
                ((ExecutorService) executor).shutdown();
            }
            executor = null;
        }
    }

    /**
     * 拍照
     */
    public void takePicture(CaptureListener captureListener) {
        // Delivers a snapshot of what the preview shows rather than a full-resolution capture; the
        // listener gets null unless a frame exists and the stream state is STREAMING.
        PreviewView.StreamState value10 = mCameraPreviewView.getPreviewStreamState().getValue();
        if (mCameraPreviewView.getBitmap() != null && value10 == PreviewView.StreamState.STREAMING) {
            captureListener.takePictures(mCameraPreviewView.getBitmap());
        } else {
            captureListener.takePictures(null);
        }

    }

    /**
     * 切换前后置摄像头
     */
    public void toggleCamera() {
        // Destroys the focus indicator, then swaps between the two default selectors and applies
        // the choice; cameraControl must be non-null, so this cannot follow onDestroy.
        if (focusImageView != null) {
            focusImageView.destroy();
        }
        if (cameraSelectorId == CameraSelector.DEFAULT_BACK_CAMERA) {
            cameraSelectorId = CameraSelector.DEFAULT_FRONT_CAMERA;
        } else if (cameraSelectorId == CameraSelector.DEFAULT_FRONT_CAMERA) {
            cameraSelectorId = CameraSelector.DEFAULT_BACK_CAMERA;
        }
        cameraControl.setCameraSelector(cameraSelectorId);
    }

}
