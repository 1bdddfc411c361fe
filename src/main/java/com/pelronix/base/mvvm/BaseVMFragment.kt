/*
 * The fragment counterpart of the activity base. It adds a loading dialog, message logging,
 * location and media picker callbacks and a first-resume hook on top of the binding fragment. The
 * picker helper is built once per fragment in onCreate. initView and the LiveData observers run
 * for each new view, because mViewModel and mBinding exist only from onViewCreated. The observers
 * are tied to viewLifecycleOwner, and the dialog is hidden when the view or the fragment is
 * destroyed.
 */
package com.pelronix.base.mvvm

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.base.resources.LayoutIds
import resources.ResourceRegistry
import app.base.resources.StyleIds
import util.DialogCreator
import app.util.LogUtil2
import com.pelronix.base.bean.LocationFailBean
import com.pelronix.base.widgets.dialogs.base.BaseDialog
import picker.PickerCallback
import mediapicker.MediaPickerHelper

abstract class BaseVMFragment<VM : StateViewModel, B : ViewDataBinding> : BVMFragment<VM, B>(),
    PickerCallback {
    /**
     * Reset to true in onViewCreated, so onFirstResume runs once per created view. A fragment
     * returning from the back stack with a new view triggers it again.
     */
    private var isFirstResume: Boolean = true

    /**
     * Private here, unlike the activity's field, so subclasses can reach the helper only through
     * the callback overrides.
     */
    private var locationPresenter: MediaPickerHelper? = null
    private var hasRetriedLocation: Boolean = false
    private var loadingDialog: Dialog? = null
    /**
     * 创建加载对话框
     *
     * @return
     */
    private fun createDialog(): Dialog? {
        //创建旋转等待框
        val builder = ResourceRegistry.Lookup.find()
        // A null class or an empty name yields null, and showDialog then builds a BaseDialog
        // instead.
        val className: Class<*>? = builder.dialogClass()
        if (className != null && !TextUtils.isEmpty(className.name)) {
            // requireActivity throws if the fragment is not attached, so this must only run while
            // attached.
            return DialogCreator.instance.create(requireActivity(), className as Class<Dialog?>)
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before any view exists, with the fragment as host; it lives until onDestroy, not
        // just for the view.
        initLocationPresenter()
    }

    override fun onDestroyView() {
        // The observer stops with the view; the current value is delivered again to the next view.
        dismissDialog()
        super.onDestroyView()
    }

    override fun onDestroy() {
        dismissDialog()
        super.onDestroy()
        locationPresenter?.release()
    }

    open fun onFirstResume() {

    }

    override fun onResume() {
        super.onResume()
        // The hook runs before the flag is cleared, so if it throws, the next resume calls it
        // again.
        if (isFirstResume) {
            onFirstResume()
            isFirstResume = false
        }
    }

    /**
     * 创建等待框
     *
     * @param layoutId
     */
    open fun showDialog(
        layoutId: Int = LayoutIds.base_common_progress_dialog, cancelable: Boolean = false
    ) {
        // The dialog is kept in a field across view recreations and created with the host
        // activity, so it is reused until the fragment is destroyed.
        if (loadingDialog == null) {
            loadingDialog = createDialog()
        }
        if (loadingDialog == null) {
            loadingDialog = BaseDialog(requireActivity(), StyleIds.base_loading_style).apply {
                setContentView(layoutId)
            }
        }
        loadingDialog?.setCanceledOnTouchOutside(cancelable)
        // Shows only an existing dialog that is hidden, so repeated true values do not call show
        // twice.
        if (loadingDialog != null && loadingDialog?.isShowing == false) loadingDialog?.show()
    }

    /**
     * 关闭等待框
     */
    open fun dismissDialog() {
        loadingDialog?.apply {
            if (!isShowing) return@apply
            this.dismiss()
        }
    }

    /**
     * 初始化定位的Presenter
     */
    open fun initLocationPresenter() {
        locationPresenter = MediaPickerHelper(fragment = this, callback = this)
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
        // The first denial opens settings and sets the flag; any later denial in this fragment
        // instance shows the message instead.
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
     * Errors go to PickerCallback's default here, not to showToast as in the activity.
     */
    override fun onShowError(errorMsg: String) = super.onShowError(errorMsg)

    override fun getPhotoSuccess(filePathList: List<*>?) = super.getPhotoSuccess(filePathList)

    override fun getSystemCameraPhotoSuccess(filePath: String?) =
        super.getSystemCameraPhotoSuccess(filePath)

    override fun onRequestLocation() {
        locationPresenter?.startLocation()
    }

    override fun onPhotoError(msg: String?) {
        super.onPhotoError(msg)
    }

    /**
     * 初始化视图
     */
    abstract fun initView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here so the next onResume counts as the first for this view.
        isFirstResume = true
        initView()
        // Runs after initView, so views set up there exist before the current LiveData values
        // arrive.
        createObservers()
    }

    open fun createObservers() {
        // LiveData 调用的观察者回调会在主线程执行. 显示或关闭等待框
        mViewModel.primaryLiveData.observe(viewLifecycleOwner) { isShow: Boolean ->
            if (isShow) showDialog() else dismissDialog()
        }

        // LiveData 调用的观察者回调会在主线程执行. 显示消息
        mViewModel.secondaryLiveData.observe(viewLifecycleOwner, Observer { msg: String ->
            showToast(msg)
        })
    }
}
