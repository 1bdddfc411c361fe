/*
 * Title bar view that inflates a data-binding layout. When built from XML, it reads the
 * BaseAutoToolbar attributes (back icon, colors, titles, right icon) into fields, and refreshViews
 * then pushes those fields onto the bound views. In the layout editor only plain inflation runs
 * and binding stays null, so refreshViews and setTitle leave the views alone. The one-argument
 * constructor does not call refreshViews, so the inflated layout keeps its own look until setTitle
 * is called.
 */
package com.pelronix.base.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.base.resources.LayoutIds
import app.base.resources.StyleableIds
import com.blankj.utilcode.util.KeyboardUtils
import listener.OnBackClickListener
import listener.OnRightClickListener
import ui.binding.TitleBarBindingBase
import viewext.singleClick
import viewext.visible
import viewext.visibleOrInvisible

class AutoToolbar : RelativeLayout {

    private var backIconRes = 0
    private var showBackIcon: Boolean? = true
    private var title: String? = null
    private var rightTitle: String? = null
    private var rightIconRes = 0
    private var bgColor: Int? = null
    private var titleColor: Int? = null

    var binding: TitleBarBindingBase? = null

    constructor(context: Context?) : super(context, null) {
        if (isInEditMode) {
            inflate(context, LayoutIds.base_view_auto_toolbar, this)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.base_view_auto_toolbar, this, true)
        }
    }

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode) {
            inflate(context, LayoutIds.base_view_auto_toolbar, this)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.base_view_auto_toolbar, this, true)
        }
        val array = context?.obtainStyledAttributes(attrs, StyleableIds.BaseAutoToolbar)
        if (array != null) {
            backIconRes = array.getResourceId(StyleableIds.BaseAutoToolbar_back_icon, 0)
            // Colors fall back to white background and black title when the attribute is absent.
            // refreshViews applies the same defaults if the fields are still null.
            bgColor = array.getColor(StyleableIds.BaseAutoToolbar_bg_color, Color.WHITE)
            titleColor = array.getColor(StyleableIds.BaseAutoToolbar_title_color, Color.BLACK)
            showBackIcon = array.getBoolean(StyleableIds.BaseAutoToolbar_back_icon_show, true)
            title = array.getString(StyleableIds.BaseAutoToolbar_title)
            rightTitle = array.getString(StyleableIds.BaseAutoToolbar_right_title)
            rightIconRes = array.getResourceId(StyleableIds.BaseAutoToolbar_right_icon, 0)
            // The typed array is recycled only after every attribute has been copied into a field.
            array.recycle()
        }
        refreshViews()
    }

    private fun refreshViews() {
        binding?.let { vb ->
            vb.titleText.text = title ?: ""
            vb.topBar.setBackgroundColor(bgColor ?: Color.WHITE)
            vb.titleText.setTextColor(titleColor ?: Color.BLACK)
            vb.leftContainer.visibleOrInvisible(showBackIcon ?: true)
            // A resource id of 0 means no icon was given, so the layout's own back icon is kept.
            if (backIconRes != 0) {
                vb.leftIcon.setBackgroundResource(backIconRes)
            }

            // The right text and icon are only ever made visible here. An empty title or a 0 icon
            // leaves them as the layout set them.
            if (!TextUtils.isEmpty(rightTitle)) {
                vb.rightText.visible()
                vb.rightText.text = rightTitle
            }
            if (rightIconRes != 0) {
                vb.rightIcon.visible()
                vb.rightIcon.setBackgroundResource(rightIconRes)
            }

            // Finishes the host only when the view's context is a FragmentActivity. With any other
            // context the cast gives null and nothing finishes, but the keyboard is still hidden.
            vb.leftContainer.singleClick {
                val activity = context as? FragmentActivity
                activity?.finish()
                KeyboardUtils.hideSoftInput(rootView)
            }

            vb.rightIcon.singleClick {
            }
            vb.rightText.singleClick {
            }
        }
    }

    /**
     * Updates both the field and the bound text directly, without running refreshViews again.
     */
    fun setTitle(title: String) {
        this.title = title
        binding?.titleText?.text = title
    }

    // 监听未被保存
    fun setMyOnBackClickListener(listener: OnBackClickListener?) {
    }

    // 监听未被保存
    fun setMyOnRightClickListener(listener: OnRightClickListener?) {
    }
}
