package com.pelronix.base.mvvm

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.resources.IntegerIds
import app.util.LogUtil2
import java.lang.reflect.ParameterizedType

/**
 * 文件说明：基础的ViewModel和View的MVVM的Activity
 */
abstract class BVMActivity<VM : BaseViewModel, B : ViewDataBinding> : BaseActivity() {
    /**
     * This flag is per instance, so a recreated activity starts with true again and runs isStart
     * once more.
     */
    private var isFirstStart = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before initBinding, which passes viewModel to the binding;
        // swapping these two calls fails on the uninitialized lateinit.
        initViewModel()
        initBinding()
    }

    override fun onStart() {
        super.onStart()
        // 每次进入Activity时都调用（程序刚启动时也会调用），但只执行一次
        if (isFirstStart) {
            isFirstStart = false
            // 只在第一次获取时执行
            try {
                // Exceptions from isStart are logged and swallowed so onStart still completes.
                isStart()
            } catch (e: Exception) {
                LogUtil2.log("系统异常：$e" + "：" + e.message)
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    open lateinit var binding: B
    open lateinit var viewModel: VM

    @Suppress("UNCHECKED_CAST")
    fun initViewModel() {
        // 获取当前类的父类的泛型参数类型
        val type = javaClass.genericSuperclass as ParameterizedType
        // 获取泛型参数的第一个参数（即VM的类型）
        val vmClass = type.actualTypeArguments[0] as Class<VM>
        // 通过 ViewModelProvider 获取指定类型的 ViewModel 实例
        viewModel = ViewModelProvider(this)[vmClass]
    }
    /**
     * 初始化数据绑定
     */
    fun initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        // 绑定ViewModel变量
        binding.setVariable(IntegerIds.ONE, viewModel)
    }

    /**
     * 获取layout id
     *
     * @return
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 程序刚启动时执行
     */
    abstract fun isStart()

    /**
     * 扩展方法：为 AppCompatActivity 提供一个方法，用于向 OnBackPressedDispatcher 添加自定义的回退方法。
     *
     * @receiver AppCompatActivity
     */
    open fun AppCompatActivity.addBackPressCallback(enable: Boolean, callback: () -> Unit) {
        // The callback is tied to this activity's lifecycle and is removed on destroy.
        this.onBackPressedDispatcher.addCallback(this, BackPressCallback(enable, callback))
    }

    /**
     * 自定义 OnBackPressedCallback：用于处理返回键按下事件。
     *
     * @property enabled Boolean
     * @property callback Function0<Unit>
     * @constructor
     */
    private class BackPressCallback(enabled: Boolean, private val callback: () -> Unit) :
        OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            callback()
        }
    }
}
