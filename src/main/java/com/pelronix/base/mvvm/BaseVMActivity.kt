/*
 * Adds a loading dialog, message display, status bar setup and location and media picker callbacks
 * to the binding activity, all driven by the view model's two LiveData streams. onCreate runs
 * after super has created viewModel and binding. It sets up the status bar, builds the picker
 * helper, registers observers, and then calls initData and initEvent in that order.
 * primaryLiveData shows or hides one cached dialog, and secondaryLiveData text goes to showToast,
 * which here only logs non-empty text. Back presses and the toolbar home item both go through
 * finishActivity, so overriding that one method changes how the screen is left.
 */
package com.pelronix.base.mvvm

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.annotation.ColorInt
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.base.resources.LayoutIds
import resources.ResourceRegistry
import app.base.resources.StyleIds
import util.DialogCreator
import app.util.LogUtil2
import com.blankj.utilcode.util.BarUtils
import com.pelronix.base.bean.LocationFailBean
import com.pelronix.base.widgets.dialogs.base.BaseDialog
import picker.PickerCallback
import mediapicker.MediaPickerHelper

abstract class BaseVMActivity<VM : StateViewModel, B : ViewDataBinding> : BVMActivity<VM, B>(),
    PickerCallback {
    /**
     * Stays null until onCreate calls initLocationPresenter, and is released in onDestroy, so
     * every use goes through a safe call.
     */
    var locationPresenter: MediaPickerHelper? = null
        private set
    /**
     * Never reset, so within one activity instance only the first denial opens settings and every
     * later denial shows the message.
     */
    private var hasRetriedLocation: Boolean = false
    private var dialog: Dialog? = null
    /**
     * 创建加载对话框
     *
     * @return
     */
    fun createDialog(): Dialog? {
        //创建旋转等待框
        val builder = ResourceRegistry.Lookup.find()
        // Returns null when the registry gives no class or gives a class with an empty name, and
        // showDialog then falls back to BaseDialog.
        val className: Class<*>? = builder.dialogClass()
        if (className != null && !TextUtils.isEmpty(className.name)) {
            return DialogCreator.instance.create(this, className as Class<Dialog?>)
        }
        return null
    }

    /**
     * 创建等待框
     *
     * @param layoutId
     */
    open fun showDialog(
        layoutId: Int = LayoutIds.base_common_progress_dialog, cancelable: Boolean = false
    ) {
        // The dialog is built once and reused. layoutId only matters when the fallback is first
        // created, so a later call with another layout keeps the old content.
        if (dialog == null) {
            dialog = createDialog()
        }
        if (dialog == null) {
            dialog = BaseDialog(this, StyleIds.base_loading_style).apply {
                setContentView(layoutId)
            }
        }
        // Applied on every call, so the last caller decides whether a touch outside closes the
        // dialog.
        dialog?.setCanceledOnTouchOutside(cancelable)
        // Showing only when hidden means repeated true values from primaryLiveData do not stack
        // dialogs; if the dialog is still null the comparison is false and nothing happens.
        if (dialog?.isShowing == false) dialog?.show()
    }

    /**
     * 关闭等待框
     */
    open fun dismissDialog() {
        dialog?.apply {
            // return@apply only leaves the apply block, so hiding a dialog that is not showing
            // does nothing.
            if (!isShowing) return@apply
            this.dismiss()
        }
    }

    /**
     * 初始化定位的Presenter
     */
    open fun initLocationPresenter() {
        // Built in onCreate with this activity as both host and callback receiver, so picker and
        // location results come back to the overrides below.
        locationPresenter = MediaPickerHelper(activity = this, callback = this)
        locationPresenter?.registerLaunchers()
    }

    override fun onLocationFailed(bean: LocationFailBean?) = super.onLocationFailed(bean)

    open fun showToast(text: String) {
        if (!TextUtils.isEmpty(text)) {
            LogUtil2.log(text)
        }
    }

    // 开启一次设置
    override fun onLocationDenied() {
        super.onLocationDenied()
        // For example, the first denial sets the flag and opens location settings; a second denial
        // finds the flag set and shows the message instead.
        if (!hasRetriedLocation) {
            hasRetriedLocation = true // 标记为已重试
            // 打开应用设置界面
            locationPresenter?.openLocationSettings()

        } else {
            // 处理拒绝定位权限的情况，给一个提醒
            showLocationDeniedMessage()
        }
    }

    open fun showLocationDeniedMessage() {
        // 提示用户定位权限被拒绝
        showToast("您再次拒绝了定位服务，请开启定位服务后重试")
    }

    override fun onDetailMessage(addressStr: String?, addressDetail: String?) =
        super.onDetailMessage(addressStr, addressDetail)

    /**
     * Picker errors reach the user through the same path as view model messages.
     */
    override fun onShowError(errorMsg: String) {
        showToast(errorMsg)
    }

    override fun getPhotoSuccess(filePathList: List<*>?) = super.getPhotoSuccess(filePathList)

    override fun getSystemCameraPhotoSuccess(filePath: String?) =
        super.getSystemCameraPhotoSuccess(filePath)

    /**
     * Does nothing if initLocationPresenter was overridden without creating the helper.
     */
    override fun onRequestLocation() {
        locationPresenter?.startLocation()
    }

    override fun onPhotoError(msg: String?) {
        super.onPhotoError(msg)
    }

    /**
     * Activity 状态栏颜色
     *
     * @return
     */
    @ColorInt
    open fun getStatusBarColor(): Int {
        // Has a side effect: every call turns on light status bar mode (dark icons). An override
        // that returns another color skips this unless it calls super.
        BarUtils.setStatusBarLightMode(this, true) //false对应着白色字
        return Color.WHITE
    }

    /**
     * 是否设置状态栏透明，默认否
     *
     * @return
     */
    open fun isTransparentStatusBar(): Boolean {
        return false
    }

    open fun shouldSetStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning false skips all status bar changes; when it is true, a transparent bar takes
        // precedence over the color.
        if (shouldSetStatusBar()) {
            if (this.isTransparentStatusBar()) {
                BarUtils.transparentStatusBar(this)
            } else {
                // 设置状态栏颜色
                BarUtils.setStatusBarColor(this, this.getStatusBarColor())
            }
        }
        // super.onCreate has already set viewModel and binding. Observers go in before initData,
        // but they are not active until the activity starts, so values set during initData arrive
        // only as the latest one.
        initLocationPresenter()
        createObservers()
        initData(savedInstanceState)
        initEvent()
    }

    open fun createObservers() {
        // LiveData 调用的观察者回调会在主线程执行. 显示或关闭等待框
        viewModel.primaryLiveData.observe(this) { isShow: Boolean ->
            if (isShow) showDialog() else dismissDialog()
        }

        // LiveData 调用的观察者回调会在主线程执行. 显示消息
        viewModel.secondaryLiveData.observe(this, Observer { msg: String ->
            showToast(msg)
        })
    }

    override fun onDestroy() {
        // The dialog is closed before the activity's window goes away, which avoids leaking a
        // window that is still showing.
        dismissDialog()
        super.onDestroy()
        locationPresenter?.release()
    }

    open fun initEvent() {
        // The callback is enabled, so it takes every back press in place of the default behavior,
        // and only finishActivity decides whether the screen closes.
        addBackPressCallback(true) {
            // 处理返回按钮的逻辑
            finishActivity()
        }
    }

    open fun finishActivity() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the home item as handled, so the framework does not process it
            // further.
            android.R.id.home -> {
                // 处理返回按钮的逻辑
                finishActivity()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
