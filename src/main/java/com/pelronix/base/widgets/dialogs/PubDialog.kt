/*
 * Shows a prompt dialog with cancel and confirm buttons whose texts, colours and callbacks all
 * come from constructor arguments. The base class calls setupViews once the binding exists, and
 * setupViews copies those arguments into the views and wires up both buttons.
 */
package com.pelronix.base.widgets.dialogs

import extensions.setVisible
import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import com.pelronix.base.widgets.dialogs.base.BaseBindingDialog
import androidx.core.content.ContextCompat
import app.base.resources.ColorIds
import app.base.resources.LayoutIds
import ui.binding.BaseDialogPubBinding

/**
 * 通用弹窗
 */
class PubDialog(
    context: Context,
    var title: String = "提示",
    var content: String = "描述字段",
    val cancelText: String = "取消",
    val confirmText: String = "确定",
    val titleVisible: Boolean = true,
    val cancelable: Boolean = true,
    val dismissOnClick: Boolean = true,
    var cancelHidden: Boolean = false,
    @ColorInt val cancelColor: Int = Color.parseColor("#606266"),
    @ColorInt val confirmColor: Int = ContextCompat.getColor(context, ColorIds.base_main_color),
    val onCancel: () -> Unit = {},
    val onConfirm: () -> Unit = {}
) : BaseBindingDialog<BaseDialogPubBinding>(context) {

    override fun getLayoutId(): Int = LayoutIds.base_dialog_pub

    override fun setupViews() {
        // One flag controls both back-key cancelling and cancelling on an outside touch.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        binding.titleTextView.text = title
        binding.titleTextView.setVisible(titleVisible)
        binding.contentTextView.text = content
        binding.cancelTextView.text = cancelText
        binding.confirmTextView.text = confirmText
        binding.cancelTextView.setTextColor(cancelColor)
        binding.confirmTextView.setTextColor(confirmColor)
        // Each callback runs before any dismissal. With dismissOnClick set to false the dialog
        // stays open, and the caller must dismiss it.
        binding.cancelTextView.setOnClickListener {
            onCancel.invoke()
            if (dismissOnClick) {
                dismiss()
            }
        }
        binding.confirmTextView.setOnClickListener {
            onConfirm.invoke()
            if (dismissOnClick) {
                dismiss()
            }
        }
        // Hiding cancel also hides the divider line. The var fields are read only here, so
        // changing them after setup does not update the views.
        binding.cancelTextView.setVisible(cancelHidden.not())
        binding.centerLineView.setVisible(cancelHidden.not())
    }

}
