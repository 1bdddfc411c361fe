/*
 * In onCreate, inflates the subclass's layout through data binding, makes its root the dialog
 * content, then calls setupViews. The binding is usable from setupViews onward. Reading it before
 * onCreate throws because it is lateinit.
 */
package com.pelronix.base.widgets.dialogs.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * BaseDialog whose content is the data-binding layout getLayoutId(); setupViews() runs once the
 * binding is there.
 */
abstract class BaseBindingDialog<B : ViewDataBinding>(context: Context) : BaseDialog(context) {

    lateinit var binding: B
        private set

    abstract fun getLayoutId(): Int

    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        setContentView(binding.root)
        setupViews()
    }
}
