/*
 * Loads each module's init class by name from ModuleLifecycleReflexs.initModuleNames, creates it
 * through its no-argument constructor, casts it to IModuleInit and passes the shared
 * BaseApplication to one of its callbacks. initModuleAhead calls onInitAhead and initModuleLow
 * calls onInitLow, with modules taken in array order. Each call creates new instances, so no init
 * object is kept between the two phases. A single instance is held by SingleHolder and reached
 * through getInstance.
 */
package com.obravik.common_library.config;

import com.obravik.base_library.BaseApplication;
import com.obravik.base_library.IModuleInit;

/**
 * 作用：
 * 让框架层不再需要关心具体业务组件的初始化代码，各个模块初始化的实现由对应的模块内开发者负责维护，
 * 而不再需要修改application或者一些集中管理的地方。
 */
public class ModuleLifecycleConfig {

    /**
     * method：  完成一些组件在Application的初始化工作
     */
    public void initModuleAhead(BaseApplication baseApplication) {
        // 反射创建各模块的初始化类，并回调onInitAhead
        for (String moduleImpl : ModuleLifecycleReflexs.initModuleNames) {
            // A class that cannot be found or created is printed and skipped, and the loop goes on
            // with the next name.
            try {
                Class<?> clazz = Class.forName(moduleImpl);
                Object moduleInit = clazz.newInstance();
                ((IModuleInit) moduleInit).onInitAhead(baseApplication);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * method：  与initModuleAhead相同，只是回调各模块的onInitLow
     */
    public void initModuleLow(BaseApplication baseApplication) {
        // 反射创建各模块的初始化类，并回调onInitLow
        for (String moduleImpl : ModuleLifecycleReflexs.initModuleNames) {
            // This is the same walk as initModuleAhead. It creates new objects rather than reusing
            // the ones from the earlier phase.
            try {
                Class<?> clazz = Class.forName(moduleImpl);
                Object moduleInit = clazz.newInstance();
                ((IModuleInit) moduleInit).onInitLow(baseApplication);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The private constructor leaves SingleHolder's instance as the only one.
     */
    private ModuleLifecycleConfig() {
    }

    public static class SingleHolder {
        private static ModuleLifecycleConfig instance = new ModuleLifecycleConfig();

        public static ModuleLifecycleConfig getInstance2() {
            return instance;
        }

        private SingleHolder() {
        }
    }


    public static ModuleLifecycleConfig getInstance() {
        return SingleHolder.getInstance2();
    }
}
