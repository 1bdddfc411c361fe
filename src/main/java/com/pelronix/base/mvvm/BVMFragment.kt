/*
 * Gives a fragment a data-binding layout and a view model found by reflection and bound into that
 * layout. onCreateView inflates layoutId into mBinding. onViewCreated then resolves mViewModel and
 * binds it under IntegerIds.ONE, with the view lifecycle as owner. onDestroyView unbinds.
 * mViewModel is set only in onViewCreated, so code that runs earlier must not read it.
 */
package com.pelronix.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.resources.IntegerIds
import java.lang.reflect.ParameterizedType

/**
 * 文件说明：基础的ViewModel和View的MVVM的Fragment
 */
abstract class BVMFragment<VM : BaseViewModel, B : ViewDataBinding> : BaseFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.unbind()
    }

    lateinit var mBinding: B
    lateinit var mViewModel: VM
    /**
     * The runtime class's direct superclass must be parameterized with a concrete class as its
     * first type argument, or a cast throws. The provider is scoped to the fragment, so each new
     * view gets the same view model instance.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initViewModel() {
        // 获取当前类的父类的泛型参数类型
        val type = javaClass.genericSuperclass as ParameterizedType
        // 获取泛型参数的第一个参数（即VM的类型）
        val vmClass = type.actualTypeArguments[0] as Class<VM>
        // 通过 ViewModelProvider 获取指定类型的 ViewModel 实例
        mViewModel = ViewModelProvider(this)[vmClass]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mBinding.root
    }

    /**
     * 获取layout id
     *
     * @return
     */
    abstract val layoutId: Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        bindViewModel()
    }

    /**
     * 初始化数据绑定
     */
    fun bindViewModel() {
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setVariable(IntegerIds.ONE, mViewModel) // 绑定ViewModel变量
    }
}
