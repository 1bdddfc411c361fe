/*
 * Horizontal tab strip built on a RecyclerView fed by TopNavBarAdapter. It can use a centering
 * layout manager, and it shows left and right arrow images while the list can still scroll in that
 * direction. The selected tab is tracked in selectPosition and mirrored into each item's isCheck
 * flag. Red counts and red points are set per item, either by position or by matching serviceType,
 * and each change is followed by notifyItemChanged for that row. The XML constructor reads its
 * attributes before setupViews runs, because setupViews passes them into the adapter and layout
 * manager once.
 */
package com.pelronix.base.widgets

import adapterext.onItemSingleClick
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.resources.LayoutIds
import app.base.resources.StyleableIds
import app.util.TextFormatUtils
import com.blankj.utilcode.util.CollectionUtils
import com.pelronix.base.bean.TopNavBarBean
import com.pelronix.base.widgets.layoutManager.CenterLinearLayoutManager
import navbar.TopNavBarAdapter
import ui.binding.CommonTopNavBarBinding
import extensions.setVisible

class CommonTopNavBar : FrameLayout {

    var binding: CommonTopNavBarBinding? = null
    private var adapter: TopNavBarAdapter? = null
    private var layoutManager: CenterLinearLayoutManager? = null

    /**
     * Index of the checked tab, starting at 0. It is written both by clicks and by
     * setSelectPosition.
     */
    private var selectPosition = 0 // 当前选择的 tab

    /**
     * 显示模式
     */
    private var showModel: String = "1"

    /**
     * 是否需要自动居中
     */
    private var autoCenter: Boolean = true

    /**
     * 是否展示下方线
     */
    private var showBottomLine: Boolean = true

    private var showAngle: Boolean = false
    private var addBold: Boolean = true

    /**
     * The non-null assertion throws if a null context is passed.
     */
    constructor(context: Context?) : super(context!!, null) {
        if (isInEditMode) {
            inflate(context, LayoutIds.base_view_common_top_nav_bar, this)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.base_view_common_top_nav_bar, this, true)
        }
        setupViews()
    }

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        if (isInEditMode) {
            inflate(context, LayoutIds.base_view_common_top_nav_bar, this)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.base_view_common_top_nav_bar, this, true)
        }
        val array = context.obtainStyledAttributes(attrs, StyleableIds.BaseCommonTopNavBar)
        autoCenter = array.getBoolean(StyleableIds.BaseCommonTopNavBar_auto_center, true)
        // This default differs from the field's initial value. A bar built in code shows the
        // bottom line, while one from XML without the attribute hides it.
        showBottomLine = array.getBoolean(StyleableIds.BaseCommonTopNavBar_show_bottom_line, false)
        showModel = array.getString(StyleableIds.BaseCommonTopNavBar_show_model) ?: "1"
        showAngle = array.getBoolean(StyleableIds.BaseCommonTopNavBar_show_angle, false)
        addBold = array.getBoolean(StyleableIds.BaseCommonTopNavBar_add_bold, true)
        array.recycle()
        setupViews()
    }

    /**
     * 禁止RecyclerView刷新时候闪烁
     */
    fun RecyclerView.disableChangeAnimation() {
        this.itemAnimator?.changeDuration = 0
    }

    private fun setupViews() {
        binding?.let { vb ->
            vb.bottomLineView.setVisible(showBottomLine)

            // Without auto-centering, no layout manager is assigned here and the field stays null.
            if (autoCenter) {
                layoutManager = CenterLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                vb.recyclerView.layoutManager = layoutManager
            }

            vb.recyclerView.disableChangeAnimation()

            vb.recyclerView.animation = null

            // 全局监听，监听布局更改
            vb.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val canScrollRight = vb.recyclerView.canScrollHorizontally(1)
                    val canScrollLeft = vb.recyclerView.canScrollHorizontally(-1)
                    vb.rightImageView.setVisible(canScrollRight)
                    vb.leftImageView.setVisible(canScrollLeft)
                    vb.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            // Arrows are refreshed when the scroll state changes, such as when dragging starts or
            // scrolling settles, not on every scrolled pixel.
            vb.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val canScrollRight = recyclerView.canScrollHorizontally(1)
                    val canScrollLeft = recyclerView.canScrollHorizontally(-1)
                    vb.rightImageView.setVisible(canScrollRight)
                    vb.leftImageView.setVisible(canScrollLeft)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
            adapter = TopNavBarAdapter(addBold, showModel, showAngle)
            vb.recyclerView.adapter = adapter

            // A click on the already selected tab is ignored. Any other click records the position
            // and lets setSelectPosition update the check flags and scroll.
            adapter?.onItemSingleClick { _, _, position ->
                if (selectPosition != position) {
                    selectPosition = position
                    setSelectPosition(selectPosition)
                    adapter?.getItem(position)
                }
            }
        }
    }

    /**
     * 设置列表数据
     */
    fun setList(list: List<TopNavBarBean>?) {
        adapter?.submitList(list)
        binding?.let { vb ->
            vb.recyclerView.post {
                vb.rightImageView.setVisible(vb.recyclerView.canScrollHorizontally(1))
                vb.leftImageView.setVisible(vb.recyclerView.canScrollHorizontally(-1))
            }
        }
    }

    /**
     * 设置红点消息
     */
    fun setRedCount(item: TopNavBarBean?, text: String?) {
        // Matches by serviceType, where two null types also count as equal. Only the first match
        // is updated, because the return leaves setRedCount entirely.
        if (item != null) {
            adapter?.items?.forEachIndexed { index, topNavBarBean ->
                if (TextUtils.equals(item.serviceType, topNavBarBean.serviceType)) {
                    topNavBarBean.redCount = TextFormatUtils.toStringOrEmpty(text)
                    adapter?.notifyItemChanged(index)
                    return
                }
            }
        }
    }

    fun setRedCount(position: Int, text: String?) {
        val adapter = adapter
        // Positions at or past the item count are ignored. With 3 items, position 3 does nothing.
        if (adapter != null && CollectionUtils.isNotEmpty(adapter.items) && adapter.itemCount > position) {
            adapter.getItem(position)?.redCount = TextFormatUtils.toStringOrEmpty(text)
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Same lookup as setRedCount by item: the first row with an equal serviceType gets the flag,
     * and the method then returns.
     */
    fun setRedPoint(item: TopNavBarBean?, isShow: Boolean) {
        if (item != null) {
            adapter?.items?.forEachIndexed { index, topNavBarBean ->
                if (TextUtils.equals(item.serviceType, topNavBarBean.serviceType)) {
                    topNavBarBean.showRedPoint = isShow
                    adapter?.notifyItemChanged(index)
                    return
                }
            }
        }
    }

    /**
     * Same bounds check as setRedCount by position.
     */
    fun setRedPoint(position: Int, isShow: Boolean) {
        val adapter = adapter
        if (adapter != null && CollectionUtils.isNotEmpty(adapter.items) && adapter.itemCount > position) {
            adapter.getItem(position)?.showRedPoint = isShow
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * 设置选中的 tab
     */
    fun setSelectPosition(position: Int) {
        selectPosition = position

        adapter?.let { adapter ->
            adapter.items.takeIf { CollectionUtils.isNotEmpty(it) }?.let { data ->
                for (index in data.indices) {
                    data[index].let { item ->
                        if (index == position) {
                            item.isCheck = true
                            adapter.notifyItemChanged(index)
                        } else if (item.isCheck) {
                            item.isCheck = false
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }

        if (autoCenter) {
            binding?.let {
                // With auto-centering on, the strip smoothly scrolls to the selected tab through
                // CenterLinearLayoutManager, using a fresh RecyclerView.State.
                layoutManager?.smoothScrollToPosition(it.recyclerView, RecyclerView.State(), selectPosition)
            }
        }
    }
}
