/*
 * Lets the user pick images from local folders and returns their resolved file paths to the caller
 * as the "outputList" string-list extra. Once storage permission is granted the view model loads
 * folders; the folders LiveData fills the popup folder list and the grid, while loadState switches
 * a status overlay. Grid selection updates the done and preview buttons, and tapping a photo or
 * the preview button hands image lists to PreviewDataHolder and opens ImagePreviewActivity. That
 * screen's result either ends selection or replaces the grid's selection. Ending selection
 * resolves each picked path on a worker thread and then posts onResult to the main thread, which
 * sets RESULT_OK and finishes; a camera shot instead goes straight through the String overload of
 * onSelectDone.
 */
package com.pelronix.base.photo.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UriUtils
import com.pelronix.base.R
import ui.binding.FolderPickerBindingBase
import com.pelronix.base.mvvm.BaseVMActivity
import com.pelronix.base.photo.adapters.ImageListAdapter
import com.pelronix.base.photo.bean.LocalImg
import com.pelronix.base.photo.ui.preview.ImagePreviewActivity
import com.pelronix.base.photo.widgets.FolderWindow
import permission.PermissionGroups
import data.PreviewDataHolder
import extensions.setVisible
import viewext.singleClick
import listener.ImageListListener
import listener.ItemClickListener
import permission.PermissionCallback
import app.util.ImageUriHelper
import app.util.LogUtil2
import java.io.File
import java.util.ArrayList

class ImageSelectorActivity : BaseVMActivity<ImageSelectorViewModel, FolderPickerBindingBase>() {

    /**
     * Both theme flags are read from the launch intent in initData and passed on unchanged to
     * every preview launch, so the preview screen matches this one.
     */
    var isDarkTheme = false
    var changeStatusBarColor = true
    var maxPics = 9
    /**
     * The initial true only holds until initData runs, because there the intent value replaces it
     * with a default of false.
     */
    var showCamera = true
        private set

    lateinit var imageListAdapter: ImageListAdapter
        private set

    /**
     * Assigned in initData and unregistered in onDestroy; launches go through a null-safe call, so
     * a launch before registration does nothing.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Created on first access, so the popup exists only once the first folder list arrives or the
     * folder bar is used.
     */
    private val folderWindow: FolderWindow by lazy {
        FolderWindow(this)
    }

    /**
     * Each state view is inflated once and reused; the observer clears the state frame before
     * adding one, so only one state view is ever attached.
     */
    private val loadingView: View by lazy {
        View.inflate(this, R.layout.base_photo_view_loading, null)
    }

    private val loadingEmptyView: View by lazy {
        View.inflate(this, R.layout.base_photo_view_load_empty, null)
    }

    private val loadingFailView: View by lazy {
        View.inflate(this, R.layout.base_photo_view_load_fail, null)
    }


    override fun getLayoutId(): Int {

        return R.layout.base_photo_ac_image_selector
    }

    override fun createObservers() {
        super.createObservers()
        viewModel.folders.observe(this) { value ->

            value?.let {
                folderWindow.submitList(it)
                // An empty folder list still reaches the popup but leaves the grid as it was;
                // otherwise the grid starts on the images of the first folder.
                if (CollectionUtils.isNotEmpty(value)) {
                    imageListAdapter.bindImages(value[0].images)
                }
            }

        }


        // 1 hides the state layer, 2 shows the failure view, 3 shows the loading view
        viewModel.loadState.observe(this) { value ->
            when (value) {
                1 -> {
                    binding.stateFrame.setVisible(false)
                }

                2 -> {
                    binding.stateFrame.setVisible(true)
                    binding.stateFrame.removeAllViews()
                    binding.stateFrame.addView(loadingFailView)
                }


                3 -> {
                    binding.stateFrame.setVisible(true)
                    binding.stateFrame.removeAllViews()
                    binding.stateFrame.addView(loadingView)
                }

            }


        }
    }

    override fun getSystemCameraPhotoSuccess(filePath: String?) {
        onSelectDone(filePath)
    }

    /**
     * While the folder popup is open, back closes it by reusing the folder bar's click handler,
     * which also turns the arrow back; only a second back finishes the screen.
     */
    override fun finishActivity() {

        if (folderWindow.isShowing) {
            binding.folderContainer.performClick()
        } else {
            finish()
        }
    }

    /**
     * setActivity has to come before loadData, and both run only from the success callback, so
     * without permission nothing loads.
     */
    override fun isStart() {


        locationPresenter?.requestPermissions(object : PermissionCallback {
            override fun success() {
                viewModel.setActivity(this@ImageSelectorActivity)
                viewModel.loadData()

            }

        }, "需要读取本地SD卡权限", PermissionGroups.storagePermissions())

    }


    override fun initData(savedInstanceState: Bundle?) {
        // createIntent already stores 1 here for single-pick mode, so this screen never sees the
        // mode itself.
        maxPics = intent.getIntExtra("maxPics", 9)
        showCamera = intent.getBooleanExtra("showCamera", false)
        changeStatusBarColor = intent.getBooleanExtra("changeStatusBarColor", true)
        if (changeStatusBarColor) BarUtils.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.base_main_color)
        )
        isDarkTheme = intent.getBooleanExtra("changeDarkTheme", false)
        // Passing true turns on light-mode status-bar icons, which are dark, and false turns it
        // off, so each launch sets the icon style explicitly.
        if (isDarkTheme) BarUtils.setStatusBarLightMode(
            this,
            true
        ) else BarUtils.setStatusBarLightMode(this, false)

        // The Activity Result API only accepts registration before the activity is started, so
        // this has to stay in early setup.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleResult(result)
        }


        imageListAdapter = ImageListAdapter(
            this,
            maxPics,
            showCamera,
            object : ImageListListener {
                // With 3 images selected and maxPics 9, the done label is formatted with 3 and 9
                // and the preview label with 3; an empty selection disables both and restores the
                // plain labels.
                override fun onChange(selectImages: List<LocalImg>) {
                    val enable = CollectionUtils.isNotEmpty(selectImages)
                    binding.doneText.setEnabled(enable)
                    binding.previewText.setEnabled(enable)
                    if (enable) {
                        binding.doneText.setText(
                            StringUtils.getString(
                                R.string.base_photo_done_num,
                                CollectionUtils.size(selectImages),
                                maxPics
                            )
                        )
                        binding.previewText.setText(
                            StringUtils.getString(
                                R.string.base_photo_preview_num,
                                CollectionUtils.size(selectImages)
                            )
                        )
                    } else {

                        binding.doneText.setText(R.string.base_photo_done)
                        binding.previewText.setText(
                            StringUtils.getString(
                                R.string.base_photo_preview
                            )
                        )
                    }
                }

                override fun onPhotoClick(photoIndex: Int) {
                    // Lists are passed through the shared holder rather than as extras; here the
                    // preview gets the whole current folder plus the selection and opens at the
                    // tapped index.
                    PreviewDataHolder.getInstance().setSelectedImages(imageListAdapter.selectedImages)
                    PreviewDataHolder.getInstance().setImages(imageListAdapter.images)
                    val intent = Intent(this@ImageSelectorActivity, ImagePreviewActivity::class.java)
                    intent.putExtra("position", photoIndex)
                    intent.putExtra(
                        "changeStatusBarColor",
                        changeStatusBarColor
                    )
                    intent.putExtra("changeDarkTheme", isDarkTheme)
                    intent.putExtra("maxPics", maxPics)

                    activityLauncher?.launch(intent)
                }

                override fun onTakePhoto() {
                    locationPresenter?.takeSystemCamera()
                }
            })

        binding.recyclerView.setAdapter(imageListAdapter)


        binding.previewText.singleClick {
            PreviewDataHolder.getInstance().setSelectedImages(imageListAdapter.selectedImages)
            // Unlike a photo tap, the preview button hands over the selection as both lists and
            // starts at 0, so the preview walks only the selected images.
            PreviewDataHolder.getInstance().setImages(imageListAdapter.selectedImages)
            val intent = Intent(this@ImageSelectorActivity, ImagePreviewActivity::class.java)
            intent.putExtra("position", 0)
            intent.putExtra(
                "changeStatusBarColor",
                changeStatusBarColor
            )
            intent.putExtra("changeDarkTheme", isDarkTheme)
            intent.putExtra("maxPics", maxPics)

            activityLauncher?.launch(intent)
        }
    }

    override fun initEvent() {
        super.initEvent()

        binding.backFrame.singleClick {

            finishActivity()
        }

        // The arrow rotation is tied to each show and dismiss so it always matches whether the
        // popup is open.
        binding.folderContainer.singleClick {
            if (folderWindow.isShowing) {
                folderWindow.dismiss()
                viewModel.rotateBackward(binding.folderImage)
            } else {
                folderWindow.showAtLocation(binding.topBar, Gravity.BOTTOM, 0, 0)
                viewModel.rotateForward(binding.folderImage)
            }
        }

        // Window opacity returns to 1 on every dismiss, whether it comes from the toggle or from
        // picking a folder.
        folderWindow.setOnDismissListener(PopupWindow.OnDismissListener {
            restoreWindowAlpha(
                this
            )
        })


        folderWindow.bindFolder(object : ItemClickListener {
            override fun onItemClick(name: String?, images: List<LocalImg>?) {

                folderWindow.dismiss()
                // A null image list binds an empty grid and a null name clears the title, so a
                // folder pick always replaces what was shown.
                imageListAdapter.bindImages(images ?: ArrayList<LocalImg>())
                binding.folderNameText.setText(name ?: "")

            }

        })
        binding.doneText.singleClick {
            onSelectDone(imageListAdapter.selectedImages)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activityLauncher?.unregister()
    }

    /**
     * Handles the preview screen's result; a result without a data intent is ignored and leaves
     * the current selection as it was.
     */
    fun handleResult(result: ActivityResult) {
        val data = result.data
        if (data != null) {
            val returnData = data.getBooleanExtra("finish", false)
            val images = data.getStringArrayListExtra("outputList") as ArrayList<LocalImg>
            // A true "finish" flag ends selection right away with the returned images; otherwise
            // they replace the grid's current selection.
            if (returnData) {
                onSelectDone(images)
            } else {
                imageListAdapter.bindSelectImages(images)

            }
        }
    }


    /**
     * The activity's window attributes are copied, changed and written back, since changing alpha
     * alone has no effect until setAttributes is called.
     */
    private fun restoreWindowAlpha(activity: ImageSelectorActivity) {
        val lp = activity.getWindow().getAttributes()
        lp.alpha = 1f
        activity.getWindow().setAttributes(lp)
    }

    /**
     * Runs on the worker thread started by onSelectDone. Each non-empty path is resolved through
     * ImageUriHelper, and items that are empty or resolve to null are dropped, so the result can
     * be shorter than the input.
     */
    private fun resolveMediaPaths(medias: List<LocalImg>, activity: ImageSelectorActivity) {
        val result: java.util.ArrayList<String> = ArrayList<String>()
        for (media in medias) {
            // Above Android P each stored path is parsed as a content Uri string; on P and below
            // it is treated as a plain file path.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val source = media.path
                if (!TextUtils.isEmpty(source)) {
                    val path = ImageUriHelper.getImagePath(uri = Uri.parse(source))
                    if (path != null) {
                        result.add(path)
                    }
                }
                continue
            }
            val source = media.path
            if (!TextUtils.isEmpty(source)) {
                val path = ImageUriHelper.getImagePath(File(source))
                if (path != null) {
                    result.add(path)
                }
            }
        }
        // onResult is posted to the main thread because it sets the result and finishes the
        // activity; an empty list is still returned with RESULT_OK.
        activity.runOnUiThread(Runnable { onResult(result) })
    }


    /**
     * Paths are logged only when there are any, but the result is set and the screen closed in
     * every case.
     */
    private fun onResult(paths: ArrayList<String>) {


        if (CollectionUtils.isNotEmpty(paths)) {
            LogUtil2.log("======得到结果数量=====" + CollectionUtils.size(paths))
            for (s in paths) {
                LogUtil2.log("======里面的数据=====" + s)

            }
        }
        setResult(
            RESULT_OK,
            Intent()
                .putStringArrayListExtra("outputList", paths)
        )
        finish()
    }


    /**
     * The list overload moves path resolution off the main thread; the result comes back through
     * the runOnUiThread call at the end of resolveMediaPaths.
     */
    private fun onSelectDone(selectImages: List<LocalImg>) {

        val activity = this@ImageSelectorActivity
        object : Thread() {
            override fun run() {
                resolveMediaPaths(selectImages, activity)
            }
        }.start()


    }


    /**
     * Camera path, run on the calling thread: a null path, a missing file or a null resolved path
     * does nothing and leaves the screen open, otherwise exactly one path is returned.
     */
    private fun onSelectDone(imagePath: String?) {
        if (imagePath != null) {
            val result: ArrayList<String> = ArrayList<String>()
            val imageFile = File(imagePath)
            if (imageFile.exists()) {
                val tarPath = ImageUriHelper.getImagePath(
                    imageFile, UriUtils.file2Uri(
                        imageFile
                    )
                )
                if (tarPath != null) {
                    result.add(tarPath)
                    onResult(result)
                }
            }
        }
    }

    companion object {
        /** Request code under which start() hands the picked paths ("outputList") back. */
        const val REQUEST_IMAGE = 66

        /**
         * mode 1 picks up to maxSelectNum images, mode 2 a single one; showCamera puts the camera
         * entry first in the grid. This screen always offers the preview and has no cropping.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context, maxSelectNum: Int, mode: Int = 1, showCamera: Boolean = false,
            enablePreview: Boolean = true, enableCrop: Boolean = false
        ): Intent = Intent(context, ImageSelectorActivity::class.java)
            .putExtra("maxPics", if (mode == 2) 1 else maxSelectNum)
            .putExtra("showCamera", showCamera)

        /**
         * The picked paths reach the caller's onActivityResult under requestCode, which is 66
         * unless given.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            activity: Activity, maxSelectNum: Int, mode: Int, showCamera: Boolean,
            enablePreview: Boolean, enableCrop: Boolean, requestCode: Int = REQUEST_IMAGE
        ) {
            activity.startActivityForResult(
                createIntent(activity, maxSelectNum, mode, showCamera, enablePreview, enableCrop), requestCode
            )
        }

        /**
         * Uses requireContext, so the fragment must be attached, and the result is delivered to
         * the fragment rather than to its host activity.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            fragment: Fragment, maxSelectNum: Int, mode: Int, showCamera: Boolean,
            enablePreview: Boolean, enableCrop: Boolean, requestCode: Int = REQUEST_IMAGE
        ) {
            fragment.startActivityForResult(
                createIntent(fragment.requireContext(), maxSelectNum, mode, showCamera, enablePreview, enableCrop),
                requestCode
            )
        }
    }
}
