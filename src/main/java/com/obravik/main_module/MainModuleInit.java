/*
 * Module initializer whose early and low-priority init hooks both do nothing and return false.
 */
package com.obravik.main_module;

import android.app.Application;

import com.obravik.base_library.IModuleInit;

/**
 * 模块内容初始化
 */
public class MainModuleInit implements IModuleInit {
    private String TAG = MainModuleInit.class.getSimpleName();

    @Override
    public boolean onInitAhead(Application application) {
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        return false;
    }
}
