package com.pelronix.base.photo.adapters

import adapter.BaseBindingAdapter
import android.content.Context
import android.view.ViewGroup
import com.pelronix.base.photo.bean.LocalImg
import ui.binding.ImageBindingBase
import holder.BindingViewHolder
import app.base.resources.LayoutIds
import util.ImageLoader

/**
 * Loads each LocalImg's path into the image preview layout.
 */
class ImagePreviewAdapter() : BaseBindingAdapter<LocalImg, BindingViewHolder>() {
    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
        item: LocalImg?
    ) {
        onBindImage(holder, position, item)
    }

    /**
     * A null item loads nothing into the image view.
     */
    fun onBindImage(
        holder: BindingViewHolder,
        position: Int,
        item: LocalImg?
    ) {
        // 获取绑定对象
        val binding = holder.binding as ImageBindingBase
        if (item != null) {
            val imageView = binding.imageView

            // 使用工具类加载图片
            ImageLoader.loadImage(
                imageView,
                item.path
            )
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder {
        return BindingViewHolder(LayoutIds.base_photo_item_image_preview, parent)
    }
}
