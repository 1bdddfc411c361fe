/*
 * Badge view made of a data-binding layout with a card and a text. Both setText overloads show the
 * card only when there is something to show, then always set the text through
 * TextFormatUtils.toShortString. In the layout editor binding stays null, so both setters return
 * at once.
 */
package com.pelronix.base.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.base.resources.LayoutIds
import app.util.TextFormatUtils
import ui.binding.RedPointTextViewBinding
import extensions.setVisible

class RedPointTextView : FrameLayout {

    var binding: RedPointTextViewBinding? = null

    /**
     * The non-null assertion throws if a null context is passed.
     */
    constructor(context: Context?) : super(context!!, null) {
        if (isInEditMode) {
            inflate(context, LayoutIds.base_view_red_point, this)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.base_view_red_point, this, true)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        if (isInEditMode) {
            inflate(context, LayoutIds.base_view_red_point, this)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.base_view_red_point, this, true)
        }
    }

    fun setText(text: String?) {
        if (binding == null) return

        // Null and empty strings hide the card. Any other string, including whitespace, shows it.
        if (TextUtils.isEmpty(text)) {
            binding?.cardView?.setVisible(false)
        } else {
            binding?.cardView?.setVisible(true)
        }

        binding?.textView?.text = TextFormatUtils.toShortString(text)
    }

    fun setText(num: Int?) {
        if (binding == null) return

        // Only null and 0 hide the card. For example, 5 shows it, and so does a negative number.
        if (num == null || num == 0) {
            binding?.cardView?.setVisible(false)
        } else {
            binding?.cardView?.setVisible(true)
        }

        binding?.textView?.text = TextFormatUtils.toShortString(num)

    }
}
