/*
 * Plain dialog that uses the base_dialog style by default, and both constructors centre its window
 * on the screen.
 */
package com.pelronix.base.widgets.dialogs.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import app.base.resources.StyleIds

open class BaseDialog : Dialog {

    constructor(context: Context) : this(context, StyleIds.base_dialog)

    constructor(context: Context, theme: Int) : super(context, theme) {
        window?.attributes?.apply { gravity = Gravity.CENTER }
    }

}
