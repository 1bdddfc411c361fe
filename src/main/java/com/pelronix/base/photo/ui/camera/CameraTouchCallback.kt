/*
 * Turns preview gestures reported by CameraXPreviewViewTouchListener into camera actions on a
 * BaseCameraActivity. A tap becomes a focus and metering request passed to focusClick, a pinch
 * multiplies the current zoom ratio, and a double tap does nothing.
 */
package com.pelronix.base.photo.ui.camera

import androidx.camera.core.CameraInfo
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ZoomState
import androidx.camera.view.CameraController
import androidx.lifecycle.LiveData
import com.obravik.common_library.widgets.camera.utils.CameraXPreviewViewTouchListener
import java.util.concurrent.TimeUnit

internal class CameraTouchCallback constructor(
    private val zoomState: LiveData<ZoomState>?,
    private val activity: BaseCameraActivity<*, *>
) : CameraXPreviewViewTouchListener.CustomTouchListener {
    override fun click(x: Float, y: Float) {
        val previewView = this.activity.getPreviewView() ?: return
        val meteringPointFactory = previewView.meteringPointFactory
        // The factory maps view coordinates to a metering point for this preview.
        val point = meteringPointFactory.createPoint(x, y)
        // Builds two actions that differ only in their mode flag, each auto-cancelling after 3
        // seconds. The first one the camera supports is used, and if neither is supported the tap
        // does nothing.
        val focus = FocusMeteringAction.Builder(point, 1)
            .setAutoCancelDuration(3, TimeUnit.SECONDS).build()
        val meter = FocusMeteringAction.Builder(
            point,
            2
        )
            .setAutoCancelDuration(3, TimeUnit.SECONDS).build()
        val controller: CameraController? = this.activity.cameraController
        if (controller != null) {
            val info: CameraInfo? = controller.getCameraInfo()
            if (info != null) {
                if (info.isFocusMeteringSupported(focus)) {
                    this.activity.focusClick(focus, x, y)
                } else if (info.isFocusMeteringSupported(meter)) {
                    this.activity.focusClick(meter, x, y)
                }
            }
        }
    }

    override fun zoom(scale: Float) {
        // Uses the latest zoom value, and a pinch is ignored until one is available. For a ratio
        // of 2.0 and a scale of 1.1 the new ratio is 2.2.
        val status = zoomState?.value
        if (status != null) {
            val zoomRatio = status.getZoomRatio()
            val controller: CameraController? = this.activity.cameraController
            controller?.setZoomRatio(zoomRatio * scale)
        }
    }

    /**
     * Double taps are ignored.
     */
    override fun doubleClick(x: Float, y: Float) {

    }
}
