package com.obravik.base_library;

import android.app.Application;

/**
 * 模块初始化接口：ModuleLifecycleConfig 按 ModuleLifecycleReflexs 中的类名反射创建各模块的实现，
 * 先全部调用 onInitAhead，再在需要时调用 onInitLow。
 */
public interface IModuleInit {

    /**
     * 优先初始化
     */
    boolean onInitAhead(Application application);

    /**
     * 靠后初始化
     */
    boolean onInitLow(Application application);
}
