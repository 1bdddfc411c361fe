/*
 * Shows local images in a preview list, loading each item's path into the row's picture view.
 * Every row is created from the same preview layout whatever the view type. Binding is delegated
 * to onBindImage, which can also be called directly with a holder and item.
 */
package com.pelronix.base.photo.adapters

import com.chad.library.adapter4.BaseQuickAdapter
import android.content.Context
import android.view.ViewGroup
import com.pelronix.base.photo.bean.LocalImg
import ui.binding.ImageBindingBase
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter4.viewholder.DataBindingHolder
import app.base.resources.LayoutIds
import util.ImageLoader

class ImagePreviewAdapter() : BaseQuickAdapter<LocalImg, DataBindingHolder<ViewDataBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<ViewDataBinding>,
        position: Int,
        item: LocalImg?
    ) {
        onBindImage(holder, position, item)
    }

    fun onBindImage(
        holder: DataBindingHolder<ViewDataBinding>,
        position: Int,
        item: LocalImg?
    ) {
        // 获取绑定对象
        val binding = holder.binding as ImageBindingBase
        // A null item leaves the recycled view showing the image loaded before, since nothing is
        // cleared.
        if (item != null) {
            val imageView = binding.pictureView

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
    ): DataBindingHolder<ViewDataBinding> {
        return DataBindingHolder(LayoutIds.base_photo_item_image_preview, parent)
    }
}
