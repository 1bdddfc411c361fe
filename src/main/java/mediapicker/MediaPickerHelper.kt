/*
 * Lets a Fragment or a FragmentActivity pick a document, pick photos, take a camera photo, request
 * camera and location permissions and run location updates, and reports results through one
 * PickerCallback. The host is held only by weak references. registerLaunchers must run while the
 * host can still register activity results, and the launchers it stores are what takeSystemCamera,
 * openLocationSettings and outside callers launch. Results come back through the registered
 * lambdas, which filter and convert them before calling the callback. cameraUri is shared state:
 * takeSystemCamera sets it and handleTakePhotoResult reads it, and release unregisters everything
 * and drops the host references.
 */
package mediapicker

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.ImageUriHelper
import app.util.TextFormatUtils
import location.LocationHelper
import com.blankj.utilcode.util.UriUtils
import com.pelronix.base.bean.LocationBean
import com.pelronix.base.bean.LocationFailBean
import listener.LocationCallback
import picker.PickerCallback
import permission.PermissionGroups
import permission.PermissionUtils
import com.obravik.photo.utils.CameraUtils
import java.lang.ref.WeakReference

/**
 * 相册帮助类
 */
open class MediaPickerHelper(fragment: Fragment? = null, activity: FragmentActivity? = null, callback: PickerCallback? = null) {

    // 保存Fragment和Activity的弱引用
    var fragmentRef: WeakReference<Fragment>? = null
        private set
    var activityRef: WeakReference<FragmentActivity>? = null
        private set

    // 回调接口
    var callback: PickerCallback? = null
        private set

    // 文件选择和定位设置页的启动器
    var filePickerLauncher: ActivityResultLauncher<Intent>? = null
    var locationSettingsLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set by takeSystemCamera before the camera opens and read back by handleTakePhotoResult when
     * the capture result arrives.
     */
    private var cameraUri: Uri? = null

    //拍照和选取照片的启动器
    private var takePhotoLauncher: ActivityResultLauncher<Intent>? = null
    var pickPhotosLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * 支持 pdf、doc、docx、xls、xlsx
     */
    var fileType = "pdf"

    //位置信息获取及监听
    var locationHelper: LocationHelper? = null

    /**
     * Each host is wrapped only when given; a null argument leaves its reference null, so every
     * later host lookup skips that side.
     */
    init {
        if (fragment != null) {
            fragmentRef = WeakReference(fragment)
        }
        if (activity != null) {
            activityRef = WeakReference(activity)
        }
        this.callback = callback
    }

    //region 注册的启动器
    /**
     * 注册启动器
     */
    open fun registerLaunchers() {
        // AndroidX requires registerForActivityResult to be called before the host reaches
        // STARTED, so this must run early, for example from onCreate, or the registration calls
        // throw.
        registerFilePickerLauncher()
        registerPhotoLaunchers()
        registerLocationSettingsLauncher()
    }

    /**
     * 获取位置权限，仅获取与定位相关的权限
     *
     * @param withBackground true：同时获取后台位置权限
     */
    open fun getLocationPermission(withBackground: Boolean = false, msg: String = "需要使用位置信息权限，用于但不限于打卡和轨迹上传以及图片添加水印功能") {
        // On grant, PermissionCallback either goes on to the background-location request
        // (withBackground true) or reports onGranted/onDenied from
        // PermissionUtils.hasPermission(); on refusal it reports
        // onBackendLocationPermission(false).
        requestPermissions(PermissionCallback(withBackground = withBackground, mediaPickerHelper = this), msg, PermissionGroups.locationPermissions())
    }

    /**
     * 获取后台位置权限
     */
    open fun getBackendLocationPermission(msg: String = "需要使用后台位置信息权限用于后台连续上传位置信息") {
        // A grant is re-checked with PermissionUtils.hasPermission() before onGranted or onDenied,
        // while a refusal reports onBackendLocationPermission(true), the opposite flag to the
        // foreground refusal in PermissionCallback.
        requestPermissions(
            object : permission.PermissionCallback {
                override fun success() {
                    dispatchResult(PermissionUtils.hasPermission())
                }

                override fun onFailed() {
                    callback?.onBackendLocationPermission(true)
                }

            },
            msg,
            mutableListOf<String>(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        )
    }

    //启动定位
    open fun startLocation(interval: Int = 2, needBackground: Boolean = false, needCheckLocationService: Boolean = true, needOnlyOnce: Boolean = true) {
        // 每次 start 前先销毁前一个实例
        locationHelper?.stop()
        // The new helper forwards each success or failure to the callback property as it stands at
        // delivery time, so once release has nulled it, location results are dropped.
        locationHelper = LocationHelper(interval, needBackground, needCheckLocationService, needOnlyOnce, object : LocationCallback {
            override fun onSuccess(locationBean: LocationBean) {
                callback?.onLocationSuccess(locationBean)
            }

            override fun onFailure(locationFailBean: LocationFailBean) {
                callback?.onLocationFail(locationFailBean)
            }
        })
        locationHelper?.start()
    }

    //暂停定位
    open fun pauseLocation() {
        // Pause and resume do nothing until startLocation has created a helper.
        locationHelper?.pause()
    }

    //恢复定位
    open fun resumeLocation() {
        locationHelper?.resume()
    }

    //打开定位设置页
    open fun openLocationSettings() {
        // Does nothing before registerLaunchers; when the settings page closes, the launcher's
        // lambda re-checks permissions and reports onGranted or onDenied.
        locationSettingsLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    //endregion

    //region 权限请求
    open fun requestPermissions(block: permission.PermissionCallback, msg: String?, needPermission: MutableList<String>) {
        // Each live host gets the request; a reference that is null or already collected is
        // skipped and no callback fires for it.
        fragmentRef?.get()?.let {
            PermissionUtils.requestPermissions(it, msg, block, needPermission)
        }
        activityRef?.get()?.let {
            PermissionUtils.requestPermissions(it, msg, block, needPermission)
        }
    }
    //endregion

    //region 注册：手机相册及拍照
    /**
     * 注册文件选择结果启动器
     */
    private fun registerFilePickerLauncher() {
        // If both hosts are alive, the activity registration below runs second and its launcher
        // replaces the fragment's in the field.
        fragmentRef?.get()?.let {
            filePickerLauncher = it.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result -> handleFilePickResult(result) }
        }
        activityRef?.get()?.let {
            filePickerLauncher = it.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result -> handleFilePickResult(result) }
        }
    }

    /**
     * 注册定位设置页启动器
     */
    private fun registerLocationSettingsLauncher() {
        fragmentRef?.get()?.let {
            // The result code is ignored: returning from the settings page, by any route, triggers
            // a fresh hasPermission check.
            locationSettingsLauncher = it.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { dispatchResult(PermissionUtils.hasPermission()) }
        }
        activityRef?.get()?.let {
            locationSettingsLauncher = it.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { dispatchResult(PermissionUtils.hasPermission()) }
        }
    }


    /**
     * 处理文件选择结果
     */
    fun handleFilePickResult(result: ActivityResult) {
        // A non-OK result, such as the user backing out, reports nothing at all.
        if (result.resultCode == RESULT_OK) {
            // The picked URI is resolved to a File; a null intent, URI or File falls through to
            // the "not found" error below.
            if (result.data != null) {
                val uri: Uri? = result.data!!.data
                if (uri != null) {
                    val file = UriUtils.uri2File(uri)
                    if (file != null) {
                        val fileName = TextFormatUtils.toStringOrEmpty(file.name)
                        // The name is checked against fileType before any path is built; for
                        // example with fileType "docx", "report.DOC" passes through the doc branch
                        // of checkFileExtension.
                        if (checkFileExtension(fileName)) {
                            // 获取文件路径
                            val localPath = ImageUriHelper.getImagePath(file, uri, ".$fileType")
                            // TextUtils.isEmpty treats null as empty, so the !! below is reached
                            // only with a non-empty path.
                            if (!TextUtils.isEmpty(localPath)) {
                                callback?.onFileSelected(fileName, localPath!!)
                            } else {
                                callback?.onError("文件转换后不存在了$localPath")
                            }
                            return
                        } else {
                            callback?.onError("文件格式不正确，请选择${fileType}文件")
                            return
                        }
                    }
                }
            }
            // Reached only when the intent, its URI or the converted File is null, because both
            // branches above return first.
            callback?.onError("上传文件未找到")
        }
    }

    /**
     * 打开系统Camera拍照
     *
     * @param needFileProvider 是否需要使用 FileProvider
     */
    fun takeSystemCamera(needFileProvider: Boolean = false, msg: String = "拍照需要获取照相机和存储读写权限,用于保存图片") {
        // Permission refusal reports onCameraError; on grant a DCIM URI is created and handed to
        // the camera.
        requestPermissions(
            object : permission.PermissionCallback {
                override fun onFailed() {
                    callback?.onCameraError("拍照涉及到的SD卡读取权限和相机权限申请权限失败,请点击重新申请")
                }

                override fun success() {
                    // Kept in the field rather than a local because the capture result arrives
                    // later in a separate lambda that reads it back.
                    cameraUri = ImageUriHelper.getDcimImageUri()
                    if (cameraUri == null) {
                        callback?.onCameraError("创建相机uri失败,请检查存储是否已经不足")
                        return
                    }

                    // The activity is used when both hosts are alive; takePhotoLauncher is
                    // non-null only after registerPhotoLaunchers has run.
                    val currentActivity = activityRef?.get() ?: fragmentRef?.get()
                    CameraUtils.startUriCamera(currentActivity, cameraUri, needFileProvider, takePhotoLauncher, 0)
                }
            },
            msg,
            PermissionGroups.cameraPermissions()
        )
    }

    /**
     * 注册拍照结果启动器
     */
    fun registerPhotoLaunchers() {
        fragmentRef?.get()?.let {
            // 注册拍照结果启动器
            takePhotoLauncher = it.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result -> handleTakePhotoResult(result) }

            // 注册选择图片结果启动器
            pickPhotosLauncher = it.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        // Paths are read from the "outputList" extra; a missing extra passes null
                        // on to notifyPhotoSuccess, while a missing intent reports nothing.
                        val imageList = intent.getStringArrayListExtra("outputList")
                        notifyPhotoSuccess(imageList)
                    }
                }
            }
        }

        activityRef?.get()?.let {
            // 注册拍照结果启动器
            takePhotoLauncher = it.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result -> handleTakePhotoResult(result) }

            // 注册选择图片结果启动器
            pickPhotosLauncher = it.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        val imageList = intent.getStringArrayListExtra("outputList")
                        notifyPhotoSuccess(imageList)
                    }
                }
            }
        }
    }

    /**
     * 处理拍照结果
     */
    fun handleTakePhotoResult(result: ActivityResult) {
        // Copied to a local so the null check holds for the whole block even though the field is
        // mutable.
        val uri = cameraUri
        // Cancelled captures and a missing URI return silently; only a missing file or a null path
        // reports onCameraError.
        if (result.resultCode == RESULT_OK && uri != null) {
            val file = UriUtils.uri2File(uri)
            if (file == null || !file.exists()) {
                callback?.onCameraError("拍照生成的file不存在,请检查存储是否已经不足")
                return
            }
            // A null path gives the same storage message as a missing file.
            val localPath = ImageUriHelper.getImagePath(file, cameraUri)
            if (localPath != null) {
                callback?.getSystemCameraPhotoSuccess(localPath)
            } else {
                callback?.onCameraError("拍照生成的file不存在,请检查存储是否已经不足")
            }
        }
    }

    // endregion

    // region 检查文件类型
    /**
     * 检查文件扩展名是否符合要求
     */
    fun checkFileExtension(fileName: String): Boolean {
        // Branches are tried in the order pdf, doc, xls by substring, so fileType "xlsx" lands in
        // the xls branch; each accepts only all-lower or all-upper extensions, so "a.Pdf" fails.
        // An empty fileType or any other value, such as "txt", accepts every name.
        if (!TextUtils.isEmpty(fileType)) {
            if (fileType.contains("pdf") || fileType.contains("PDF")) {
                return fileName.endsWith(".pdf") || fileName.endsWith(".PDF")
            } else if (fileType.contains("doc") || fileType.contains("DOC")) {
                return (fileName.endsWith(".doc") || fileName.endsWith(".DOC"))
                        || (fileName.endsWith(".docx") || fileName.endsWith(".DOCX"))
            } else if (fileType.contains("xls") || fileType.contains("XLS")) {
                return (fileName.endsWith(".xls") || fileName.endsWith(".XLS"))
                        || (fileName.endsWith(".xlsx") || fileName.endsWith(".XLSX"))
            }
        }
        return true
    }

    // endregion

    open fun notifyPhotoSuccess(imageList: MutableList<String>?) {
        // Open, so subclasses can change the list before it is reported; this version forwards it
        // unchanged, possibly null.
        callback?.getPhotoSuccess(imageList)
    }

    /**
     * Used by getLocationPermission; withBackground decides whether a foreground grant goes on to
     * ask for background location before anything is reported.
     */
    private class PermissionCallback(
        private val withBackground: Boolean, private val mediaPickerHelper: MediaPickerHelper
    ) : permission.PermissionCallback {
        override fun onFailed() {
            mediaPickerHelper.callback?.onBackendLocationPermission(false)
        }

        override fun success() {
            if (withBackground) {
                mediaPickerHelper.getBackendLocationPermission()
            } else {
                mediaPickerHelper.dispatchResult(PermissionUtils.hasPermission())
            }
        }
    }

    /**
     * 分发权限检查结果
     */
    private fun dispatchResult(isSuccess: Boolean) {
        // Shared by the foreground and background location paths and the settings-page return, so
        // onGranted/onDenied can come from any of them.
        if (isSuccess) {
            callback?.onGranted()
        } else {
            callback?.onDenied()
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // The callback is cleared first so nothing triggered later in release reports. With the
        // launchers unregistered and both references cleared, registerLaunchers finds no host, so
        // a new helper is needed to use it again.
        callback = null
        locationHelper?.stop()
        filePickerLauncher?.unregister()
        takePhotoLauncher?.unregister()
        pickPhotosLauncher?.unregister()
        locationSettingsLauncher?.unregister()
        fragmentRef?.clear()
        activityRef?.clear()
    }

}
