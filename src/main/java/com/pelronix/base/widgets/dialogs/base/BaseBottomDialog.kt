/*
 * Base for data-bound dialogs pinned to the bottom of the screen. The init block makes the window
 * full-width and bottom-centred, and onCreate then inflates the subclass layout into binding
 * before calling setupViews.
 */
package com.pelronix.base.widgets.dialogs.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.resources.StyleIds

abstract class BaseBottomDialog<T : ViewDataBinding>(context: Context) : Dialog(
    context, StyleIds.base_bottom_sheet_dialog_style
) {

    /**
     * This is assigned only in onCreate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun setupViews()

    init {
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
                .apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setupViews runs, because subclasses read it there.
        binding =
            DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        setContentView(binding.root)
        setupViews()
    }

}
