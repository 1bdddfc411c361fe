/*
 * Shows local images full screen in a pager, lets the user tick images, and returns the ticked set
 * to the caller. initData reads the launch extras, initEvent wires the pager and buttons, and
 * isStart asks the view model to load the images. Observers then fill the pager and keep the tick
 * icon and done label in step with the view model's LiveData. The field position is shared by the
 * page callback and the tick button, so a tick applies to the page the pager last reported. Both
 * exit paths return RESULT_OK with the current selection.
 */
package com.pelronix.base.photo.ui.preview

import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.base.resources.ColorIds
import app.base.resources.LayoutIds
import app.base.resources.StringIds
import androidx.core.content.ContextCompat
import viewext.singleClick
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.pelronix.base.mvvm.BaseVMActivity
import com.pelronix.base.photo.adapters.ImagePreviewAdapter
import com.pelronix.base.photo.bean.LocalImg
import ui.binding.PhotoPreviewBindingBase

class ImagePreviewActivity :
    BaseVMActivity<ImagePreviewViewModel, PhotoPreviewBindingBase>() {


    companion object {
        const val PARAM_POSITION = "position"
        const val PARAM_CHANGE_STATUS_COLOR = "changeStatusBarColor"
        const val PARAM_CHANGE_DARK_THEME = "changeDarkTheme"
        const val PARAM_MAX_PICS = "maxPics"

        //返回的图片信息
        const val PARAM_OUTPUT_DATA = "outputList"

        //是否需要关闭 图库?
        const val PARAM_OUTPUT_FINISH = "finish"
    }

    private var changeDarkTheme = false //启用暗黑?
    private var changeStatusBarColor = true//状态栏背景
    /**
     * A value of -1 means no starting page was passed; onPageSelected overwrites it on every page
     * change.
     */
    private var position = -1//默认选中的位置
    /**
     * Used only as the second format argument of the done label, after the selected count.
     */
    private var maxPics = 9//最大选中图片数量
    private val imagePreviewAdapter: ImagePreviewAdapter by lazy { ImagePreviewAdapter() }


    override fun createObservers() {
        super.createObservers()
        viewModel.allImages.observe(this) { localImgs ->
            imagePreviewAdapter.submitList(localImgs)
            // Page 0 is already the pager's first page, so only a positive position needs a jump;
            // false skips the scroll animation.
            if (position > 0) {
                binding.photoPager.setCurrentItem(position, false)
            }
        }
        viewModel.selectedImages.observe(this) {
            // With 3 images selected and maxPics 9, the label is formatted with 3 and 9 and the
            // button is enabled; a null or empty list disables it and shows the plain label.
            if (CollectionUtils.isNotEmpty(it)) {
                binding.doneText.isEnabled = true
                binding.doneText.text = getString(
                    StringIds.base_photo_done_num,
                    CollectionUtils.size(viewModel.selectedImages.value),
                    maxPics
                )
            } else {
                binding.doneText.isEnabled = false
                binding.doneText.text = getString(StringIds.base_photo_done)
            }
        }
        viewModel.checkedState.observe(this) {
            // Comparing with true turns a null value into unchecked.
            binding.checkIcon.isSelected = it == true
        }
    }

    override fun getLayoutId() = LayoutIds.base_photo_ac_image_preview

    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        position = intent.getIntExtra(PARAM_POSITION, -1)
        changeStatusBarColor = intent.getBooleanExtra(PARAM_CHANGE_STATUS_COLOR, true)
        if (changeStatusBarColor) {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, ColorIds.base_main_color))
        }
        changeDarkTheme = intent.getBooleanExtra(PARAM_CHANGE_DARK_THEME, false)
        // Light status-bar mode is switched on only when the dark-theme extra is true, and off in
        // every other case.
        if (changeDarkTheme) {
            BarUtils.setStatusBarLightMode(this, true)
        } else {
            BarUtils.setStatusBarLightMode(this, false)
        }
        maxPics = intent.getIntExtra(PARAM_MAX_PICS, 9)
    }

    override fun initEvent() {
        super.initEvent()
        binding.photoPager.adapter = imagePreviewAdapter
        binding.photoPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(pos: Int) {
                super.onPageSelected(pos)
                position = pos
                // Shows a 1-based index over the adapter size: page 0 of 12 items gives "1/12".
                // The tick icon is then refreshed for that page's image.
                binding.positionText.text =
                    "" + (pos + 1) + "/" + CollectionUtils.size(imagePreviewAdapter.items)
                viewModel.updateChecked(imagePreviewAdapter.items[pos])
            }
        })

        binding.checkContainer.singleClick {
            // Toggles the image on the page that the page callback last stored in position.
            viewModel.toggleSelect(imagePreviewAdapter.items[position])
        }

        // The flag goes back as PARAM_OUTPUT_FINISH: true from the done button and false from
        // back. Both paths still return the selection.
        binding.doneText.singleClick { finishWithSelection(true) }

        binding.backFrame.singleClick {
            finishWithSelection(false)
        }
    }

    override fun isStart() {
        viewModel.loadData()
    }

    private fun finishWithSelection(finish: Boolean) {
        // Copied into an ArrayList so it can be put into the Intent as a Serializable extra; a
        // null selection yields an empty list.
        val outputList: ArrayList<LocalImg?> = ArrayList<LocalImg?>()
        viewModel.selectedImages.value?.let {
            outputList.addAll(it)
        }
        val resultIntent = Intent()
        resultIntent.putExtra(PARAM_OUTPUT_DATA, outputList)
        resultIntent.putExtra(PARAM_OUTPUT_FINISH, finish)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
