/*
 * Shows local image folders as rows with a cover image, name and image count, and keeps one row
 * marked as selected. Tapping a row moves the selection: the old and new positions are refreshed
 * with an "update" payload. The payload overload then only resets the selection icon and does not
 * reload the cover. selectedPosition starts at 0, so the first row appears selected before any
 * tap.
 */
package com.pelronix.base.photo.adapters

import com.chad.library.adapter4.BaseQuickAdapter
import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.CollectionUtils
import com.pelronix.base.photo.bean.LocalImgFolder
import ui.binding.FolderItemBindingBase
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter4.viewholder.DataBindingHolder
import listener.ItemClickListener
import app.base.resources.LayoutIds
import app.util.TextFormatUtils
import util.ImageLoader
import util.ViewUtils

class ImageFolderAdapter() : BaseQuickAdapter<LocalImgFolder, DataBindingHolder<ViewDataBinding>>() {


    // 当前选中的文件夹位置
    var selectedPosition: Int = 0

    // 之前的选中位置
    var previousPosition: Int = -1

    private var itemClickListener: ItemClickListener? = null

    /**
     * Returns the adapter so the call can be chained; passing null stops click forwarding.
     */
    fun setItemClickListener(itemClickListener: ItemClickListener?): ImageFolderAdapter {
        this.itemClickListener = itemClickListener
        return this
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ViewDataBinding> {
        return DataBindingHolder(LayoutIds.base_photo_item_folder, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ViewDataBinding>,
        position: Int,
        item: LocalImgFolder?
    ) {
        // A null item leaves the recycled row showing its previous content.
        item ?: return

        val binding = holder.binding as FolderItemBindingBase
        // 设置封面图片
        val firstImageView = binding.coverImage
        ImageLoader.loadImage(firstImageView, item.firstImagePath)

        // 设置文件夹名称
        binding.folderNameText.text = TextFormatUtils.toStringOrEmpty(item.name)

        // 设置图片数量
        binding.countText.text = TextFormatUtils.toStringWithUnit(
            CollectionUtils.size(item.images),
            "张",
            "0"
        )

        // 设置选中状态
        val selectImageView = binding.selectIcon
        ViewUtils.setSelectedState(selectImageView, position == selectedPosition)

        // 设置点击事件
        val contentLinearLayout = binding.itemLayout
        ViewUtils.setThrottledClick(contentLinearLayout) {
            // Tapping the already selected row skips the refresh, but the listener below is still
            // called.
            if (selectedPosition != position) {
                // 取消之前选中的项目
                previousPosition = selectedPosition
                selectedPosition = position

                // 只更新相关项的UI
                notifyItemChanged(previousPosition, "update")
                // For example, moving from row 0 to row 3 rebinds rows 0 and 3 through the payload
                // overload, which only toggles their icons.
                notifyItemChanged(selectedPosition, "update")
            }
            itemClickListener?.onItemClick(item.name, item.images)
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ViewDataBinding>,
        position: Int,
        item: LocalImgFolder?,
        payloads: List<Any>
    ) {
        // Ordinary binds arrive with no payloads and run the full three-argument bind.
        if (payloads.isEmpty()) {
            // 如果没有payloads，执行完整绑定
            super.onBindViewHolder(holder, position, item, payloads)
            return
        }

        item ?: return

        val binding = holder.binding as FolderItemBindingBase
        // 只更新选中状态
        binding.selectIcon.let {
            // Any non-empty payload, not only "update", takes this path.
            ViewUtils.setSelectedState(it, position == selectedPosition)
        }
    }
}
