/*
 * Abstract base for a CameraX capture screen, where subclasses supply the preview, focus
 * indicator, capture button and save step. initData fixes the preview mode and records the preview
 * size after layout; initEvent requests camera permissions, and on success startPreview binds a
 * LifecycleCameraController and installs tap-to-focus and pinch-zoom through CameraTouchCallback.
 * An orientation listener, enabled in onResume and disabled in onPause, tracks device rotation in
 * displayRotation and rotates the preview container. Capturing takes the preview bitmap, rotates
 * it against displayRotation, overlays the container's contents in mergeBitmap and hands the
 * result to saveBitmapAction.
 */
package com.pelronix.base.photo.ui.camera

import android.graphics.Bitmap
import android.graphics.Point
import android.hardware.SensorManager
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ZoomState
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.pelronix.base.mvvm.BaseVMActivity
import com.pelronix.base.mvvm.StateViewModel
import com.obravik.common_library.widgets.camera.utils.CameraXPreviewViewTouchListener
import com.obravik.common_library.widgets.camera.FocusImageView
import com.pelronix.base.widgets.dialogs.PubDialog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import viewext.singleClick
import app.base.resources.StringIds
import app.util.LogUtil2
import com.obravik.photo.utils.BitmapUtils
import permission.PermissionCallback
import permission.PermissionGroups

abstract class BaseCameraActivity<VM : StateViewModel, B : ViewDataBinding> : BaseVMActivity<VM, B>() {

    /**
     * Gates focus taps and capture; it becomes true only after startPreview runs without an
     * exception.
     */
    private var cameraStarted: Boolean = false//相机是否启动

    var executor: ExecutorService? = null
    var orientationListener: OrientationEventListener? = null

    var displayRotation: Int = 0
    var previewWidth = 0
    var previewHeight = 0

    var cameraController: LifecycleCameraController? = null//相机
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * 开启预览
     */
    private fun startPreview() {
        if (getPreviewView() == null)
            throw RuntimeException("请设置预览控件")
        try {
            // The executor and controller are created once and reused, so a retry after switching
            // camera only applies the new selector.
            if (executor == null)
                executor = Executors.newSingleThreadExecutor()
            if (cameraController == null) {
                cameraController = LifecycleCameraController(this)
                cameraController!!.bindToLifecycle(this)
                getPreviewView()?.controller = cameraController
            }
            cameraController?.setCameraSelector(cameraSelector)

            initCameraPreviewListener()
            cameraStarted = true
            startCameraSuccessFunction()
        } catch (e: Exception) {
            e.printStackTrace()
            cameraStarted = false
            // The first failure offers to switch camera; fallbackTried is never reset, so any
            // later failure shows the unavailable tip instead.
            if (fallbackTried)
                showCameraUnavailableTip()
            else {
                fallbackTried = true
                showSwitchCameraTips()
            }
        }
    }

    private var fallbackTried = false

    /**
     * 点击对焦
     */
    fun focusClick(action: FocusMeteringAction, x: Float, y: Float) {
        // Taps are ignored until the camera has started, and also when the subclass has no focus
        // view or the controller has no camera control yet.
        if (!this.cameraStarted) return
        val view: FocusImageView = getFocusView() ?: return
        val controller: CameraController? = this.cameraController
        if (controller != null) {
            val cameraControl: CameraControl = controller.getCameraControl() ?: return
            // Cancels any pending focus so the indicator restarts at the new point; the tap
            // position is truncated to whole view pixels.
            cameraControl.cancelFocusAndMetering()
            view.setDisappear(false)
            view.startFocus(Point(x.toInt(), y.toInt()))
            val future = cameraControl.startFocusAndMetering(action)
            val executor = this.executor
            if (executor != null) {
                // The listener runs on the single-thread executor and hands completion to the UI
                // thread. Without an executor the indicator is never hidden.
                future.addListener(Runnable { runOnUiThread { onFocusComplete(view) } }, executor)
            }
        }
    }

    /**
     * 对焦完成
     */
    private fun onFocusComplete(focusView: FocusImageView) {
        try {
            // Runs whenever the focus future completes, without reading its result; any exception
            // from the view is only printed.
            focusView.setDisappear(true)
            focusView.onFocusSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestLocation() {
        locationPresenter?.startLocation()
    }

    /**
     * 设置预览拉伸等手势操作
     */
    fun initCameraPreviewListener() {
        // Without a controller zoomState stays null and CameraTouchCallback ignores pinches. Each
        // call installs a new touch listener that replaces the previous one.
        val controller: CameraController? = this.cameraController
        var zoomState: LiveData<ZoomState>? = null
        if (controller != null) {
            zoomState = controller.getZoomState()
        }
        val touchListener = CameraXPreviewViewTouchListener(this)
        touchListener.setCustomTouchListener(CameraTouchCallback(zoomState, this))
        getPreviewView()?.setOnTouchListener(touchListener)
    }

    /**
     * 设置预览模式，布局完成后获取预览控件宽高
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (getPreviewView() == null)
            throw RuntimeException("请设置预览控件")
        val previewView = getPreviewView()
        previewView?.apply {
            // COMPATIBLE makes PreviewView draw into a TextureView, so the preview follows view
            // transforms such as the container rotation set in rfLayout.
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            // Posting defers the size read until after layout, when width and height are no longer
            // 0.
            post { onPreviewLaidOut(this) }
        }
    }

    /**
     * 预览控件加载完成 获取预览控件宽高
     */
    private fun onPreviewLaidOut(previewView: PreviewView) {
        previewWidth = previewView.width
        previewHeight = previewView.height
        // onResume may have created the listener without enabling it while previewHeight was 0;
        // restarting it here starts orientation tracking once the sizes are known.
        orientationListener?.disable()
        orientationListener?.enable()
        LogUtil2.log("===预览控件宽高===$previewWidth===$previewHeight")
    }

    /**
     * 初始化
     */
    override fun initEvent() {
        super.initEvent()
        // The preview starts only after the permission callback succeeds; on failure a dialog
        // offers to leave the page or to call isStart.
        this.locationPresenter?.requestPermissions(object : PermissionCallback {
            override fun onFailed() {
                showPermissionFailDialog()
            }

            override fun success() {
                startPreview()
            }
        }, StringUtils.getString(StringIds.base_photo_camera), PermissionGroups.cameraPermissions())
        // Capture runs only while the camera is started, and only when takePicBeforeAction returns
        // true.
        getCaptureButton()?.singleClick {
           if (cameraStarted) {
                if (takePicBeforeAction()) takePicAction()
            } else {
                showToast("相机没有启动,请启动后重试")
            }
        }
    }

    /**
     * 设置旋转角度
     */
    fun initOrientationEvent(enableListener: Boolean) {
        try {
            if (orientationListener == null)
                orientationListener = object : OrientationEventListener(this@BaseCameraActivity, SensorManager.SENSOR_DELAY_NORMAL) {
                    override fun onOrientationChanged(ori: Int) {
                        var rotation: Int
                        if (ori != OrientationEventListener.ORIENTATION_UNKNOWN) {
                            // Maps sensor degrees to the opposite display rotation, so ori 100
                            // gives 270. Readings of exactly 45, 135, 225 or 315 hit else and
                            // return, which leaves the current rotation unchanged.
                            when (ori) {
                                in 46..134 -> rotation = 270
                                in 136..224 -> rotation = 180
                                in 226..314 -> rotation = 90
                                in 316..359, in 0..44 -> rotation = 0
                                else -> return
                            }
                            // Acts only on a change. With useOrientation false the container is
                            // not rotated, but displayRotation is still updated and still rotates
                            // captured photos.
                            if (displayRotation != rotation) {
                                if (useOrientation)
                                    rfLayout(rotation)
                                displayRotation = rotation
                            }
                        }
                    }
                }
            // Before the preview size is known the listener is left as it is; afterwards it is
            // restarted, or only disabled when enableListener is false.
            if (previewHeight > 0) {
                orientationListener?.disable()
                if (enableListener)
                    orientationListener?.enable()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open val useOrientation: Boolean
        get() = true

    /**
     * 当前方向改变后旋转预览view
     */
    fun rfLayout(rotation: Int) {
        // Rotates the container and, for 90 and 270, swaps the size so the rotated box covers the
        // same area; a 1080x1920 preview gets 1920x1080 params. The listener only passes 0, 90,
        // 180 or 270.
        getPreviewContainer()?.apply {
            this.rotation = rotation.toFloat()
            this.layoutParams.let {
                when (rotation) {
                    270 -> {
                        it.width = previewHeight
                        it.height = previewWidth
                    }
                    180 -> {
                        it.width = previewWidth
                        it.height = previewHeight
                    }
                    90 -> {
                        it.width = previewHeight
                        it.height = previewWidth
                    }
                    0 -> {
                        it.width = previewWidth
                        it.height = previewHeight
                    }
                    360 -> {
                        it.width = previewWidth
                        it.height = previewHeight
                    }
                }
                // Reassigning layoutParams requests a new layout so the new size takes effect.
                this.layoutParams = it
            }
        }
    }

    /**
     * 将预览容器的内容缩放后作为水印叠加到图片上
     */
    open fun mergeBitmap(bitmap: Bitmap?) {
        var bitmap: Bitmap? = bitmap
        // The overlay is applied only when the container is a ViewGroup with children and a photo
        // exists; otherwise the bitmap, possibly null, goes to saveBitmapAction unchanged.
        if ((getPreviewContainer() as? ViewGroup)?.childCount ?: 0 > 0 && bitmap != null) {
            val bitmapTarget = com.blankj.utilcode.util.ConvertUtils.view2Bitmap(getPreviewContainer())
            val width = bitmap.width
            val height = bitmap.height
            // prop is the photo's height over its width. For a 1000x2000 photo (prop 2) and a
            // 1000x2000 container, width2 is 2000 and height2 is 500, and these are passed to
            // scale in the order height2, width2.
            val prop: Float = height.toFloat() / width.toFloat()

            val width1 = bitmapTarget.width
            val width2 = (width1 * prop).toInt()

            val height1 = bitmapTarget.height
            val height2 = (height1 / prop).toInt()

            // The overlay is drawn at the top-left corner with alpha 255, which is fully opaque;
            // the last argument lets the library recycle the source photo.
            bitmap = ImageUtils.addImageWatermark(
                bitmap,
                ImageUtils.scale(bitmapTarget, height2, width2),
                0,
                0,
                255,
                true
            )
        }
        saveBitmapAction(bitmap)
    }

    /**
     * 开启相机成功
     */
    open fun startCameraSuccessFunction() {
        LogUtil2.log("===开启照相机成功===")
        // Location starts along with the camera unless isPreviewControlEnabled is overridden to
        // return false.
        if (isPreviewControlEnabled()) locationPresenter?.startLocation()
    }

    /**
     * 设置拍照按钮是否可以点击
     */
    open fun setTakePicEnabled(enabled: Boolean) {
        // takePicAction disables the button before processing and re-enables it only on an
        // exception.
        getCaptureButton()?.isEnabled = enabled
    }

    /**
     * 拍照之前操作，为true才执行拍照
     */
    open fun takePicBeforeAction(): Boolean {
        return true
    }

    /**
     * 拍照
     */
    open fun takePicAction() {
        try {
            // PreviewView.getBitmap returns null when no preview frame is available.
            val bitmap = getPreviewView()?.bitmap
            if (bitmap == null) {
                showToast("获取拍照图片失败，请重新拍照!")
            } else {
                // The button stays disabled while the photo is processed. Rotating by 360 -
                // displayRotation undoes the displayed rotation: 90 gives 270, and 0 gives 360, a
                // full turn.
                setTakePicEnabled(false)
                //旋转bitmap
                mergeBitmap(BitmapUtils.rotateImageView(360 - displayRotation, bitmap))
            }
        } catch (e: java.lang.Exception) {
            // Any exception from rotation, merging or saving lands here and re-enables capture.
            setTakePicEnabled(true)
            showToast("拍照异常：$e")
        }
    }

    /**
     * 开启相机成功及页面暂停、恢复时是否调用 locationPresenter
     */
    open fun isPreviewControlEnabled(): Boolean {
        return true
    }

    /**
     * 保存图片
     */
    abstract fun saveBitmapAction(bitmap: Bitmap?)
    abstract fun getFocusView(): FocusImageView?//获取对焦控件
    abstract fun getPreviewView(): PreviewView?//获取预览控件
    abstract fun getCaptureButton(): View?//获取拍照控件

    open fun getPreviewContainer(): View? {
        // Returns null by default, so no overlay is merged and rfLayout has nothing to rotate.
        return null
    }

    /**
     * 提示切换摄像头
     */
    open fun showSwitchCameraTips() {
        // Confirming toggles between the default back and front cameras and retries startPreview;
        // fallbackTried is already true, so another failure shows the unavailable tip.
        PubDialog(
            this,
            "温馨提示",
            "当前摄像头不可用,请点击确定按钮切换摄像头",
            cancelHidden = true,
            onConfirm = {
                cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
                startPreview()
            }).show()
    }

    /**
     * 释放资源
     */
    override fun onDestroy() {
        (getPreviewContainer() as? ViewGroup)?.apply { this.removeAllViews() }
        // Container children are removed before super.onDestroy; shutting the executor down stops
        // it from accepting new focus listeners.
        super.onDestroy()
        this.executor?.shutdown()
        this.orientationListener?.disable()
    }

    fun showPermissionFailDialog() {
        PubDialog(
            this,
            "温馨提示",
            "获取照相机或者SD卡读取权限失败,请点击确认重新获取权限或者退出当前页面",
            cancelText = "退出当前页面",
            confirmText = "确认",
            onCancel = { finish() },
            onConfirm = { isStart() }).show()
    }

    /**
     * 显示相机不可用
     */
    open fun showCameraUnavailableTip() {
        PubDialog(
            this,
            "温馨提示",
            "当前手机前后摄像头无法使用,请退出当前页面并联系管理员",
            cancelHidden = true,
            onConfirm = { finish() }).show()
    }

    /**
     * 页面暂停和恢复
     */
    override fun onPause() {
        super.onPause()
        // Pausing only disables the listener; resuming re-enables it once the preview size is
        // known.
        initOrientationEvent(false)
        // Location pauses and resumes with the page unless isPreviewControlEnabled returns false.
        if (isPreviewControlEnabled()) locationPresenter?.pauseLocation()
    }

    override fun onResume() {
        super.onResume()
        initOrientationEvent(true)
        if (isPreviewControlEnabled()) locationPresenter?.resumeLocation()
    }

}
