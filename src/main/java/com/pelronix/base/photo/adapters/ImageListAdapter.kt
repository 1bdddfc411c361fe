/*
 * Backs a photo-picker grid. bindImages fills the shown list and bindSelectImages replaces the
 * checked set. Each tap on a check icon goes through toggle, which enforces maxPics, redraws that
 * cell and reports the whole selection. Selection is compared by path rather than by object, so
 * images from another list still match. Item positions are shifted by one whenever the camera cell
 * leads.
 */
package com.pelronix.base.photo.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelronix.base.photo.bean.LocalImg
import app.base.resources.LayoutIds
import app.base.resources.StringIds
import listener.ImageListListener
import toast.ToastUtils
import ui.binding.ImageCheckBindingBase
import util.ImageLoader
import util.ViewUtils

/**
 * The album grid: an optional camera cell first, then the images of the chosen folder, each with
 * a check mark. At most maxPics images can be checked; the listener hears every change.
 */
class ImageListAdapter(
    private val context: Context,
    private val maxPics: Int,
    private val showCamera: Boolean,
    private val listener: ImageListListener
) : RecyclerView.Adapter<DataBindingHolder<ViewDataBinding>>() {

    /**
     * Images of the current folder. Adapter positions map into this list with an offset of one
     * when showCamera is true.
     */
    val images: ArrayList<LocalImg> = ArrayList()
    /**
     * Checked images in the order they were checked. The listener receives this same list object
     * on every onChange.
     */
    val selectedImages: ArrayList<LocalImg> = ArrayList()

    fun bindImages(list: List<LocalImg>) {
        images.clear()
        images.addAll(list)
        notifyDataSetChanged()
    }

    /** Takes over the selection made elsewhere (the preview), matched by path. */
    fun bindSelectImages(list: List<LocalImg>?) {
        selectedImages.clear()
        list?.let { selectedImages.addAll(it) }
        notifyDataSetChanged()
        // A null list is reported as an empty selection, so the listener always resyncs.
        listener.onChange(selectedImages)
    }

    private fun isSelected(image: LocalImg): Boolean = selectedImages.any { it.path == image.path }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A layout manager already set by the host is kept. Only a RecyclerView without one gets
        // the four-column grid.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        }
    }

    /**
     * With the camera cell on, 12 images give 13 items.
     */
    override fun getItemCount(): Int = images.size + if (showCamera) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (showCamera && position == 0) TYPE_CAMERA else TYPE_PICTURE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingHolder<ViewDataBinding> =
        DataBindingHolder(
            if (viewType == TYPE_CAMERA) LayoutIds.base_photo_camera else LayoutIds.base_photo_picture,
            parent
        )

    override fun onBindViewHolder(holder: DataBindingHolder<ViewDataBinding>, position: Int) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            ViewUtils.setThrottledClick(holder.itemView) { listener.onTakePhoto() }
            return
        }
        // With the camera on, position 5 reads images[4]. onPhotoClick receives this index, not
        // the adapter position.
        val index = if (showCamera) position - 1 else position
        val image = images[index]
        val binding = holder.binding as ImageCheckBindingBase
        ImageLoader.loadImage(binding.pictureView, image.path)
        ViewUtils.setSelectedState(binding.checkIcon, isSelected(image))
        ViewUtils.setThrottledClick(binding.pictureView) { listener.onPhotoClick(index) }
        // bindingAdapterPosition is read at click time, so the cell redrawn is where the item sits
        // then, not where it was bound.
        ViewUtils.setThrottledClick(binding.checkIcon) { toggle(image, holder.bindingAdapterPosition) }
    }

    private fun toggle(image: LocalImg, position: Int) {
        if (isSelected(image)) {
            // Removes every entry with the same path, so duplicates that came in through
            // bindSelectImages all go at once.
            selectedImages.removeAll { it.path == image.path }
        } else {
            // At the cap the tap is refused with a toast, and neither the cell nor the listener
            // changes. Unchecking is never capped. With maxPics 0, nothing can be checked.
            if (selectedImages.size >= maxPics) {
                ToastUtils.show(StringUtils.getString(StringIds.base_photo_message_max_num, maxPics))
                return
            }
            selectedImages.add(image)
        }
        notifyItemChanged(position)
        listener.onChange(selectedImages)
    }

    companion object {
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
        const val SPAN_COUNT = 4
    }
}
