/*
 * Application entry point. After the base class setup, it runs the modules' early initialization,
 * sets an RxJava error handler, then pre-initializes the Getui SDK.
 */
package com.obravik.carmgt.ui;

import com.igexin.sdk.PushManager;
import com.obravik.base_library.BaseApplication;
import com.obravik.common_library.config.ModuleLifecycleConfig;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * APP入口
 *
 */
public class GlobalApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化
        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
        // Errors that RxJava cannot deliver are swallowed by an empty consumer instead of reaching
        // the uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());
        //个推,预初始化个推SDK
        PushManager.getInstance().preInit(this);
    }
}
