package com.obravik.location_module;

import android.app.Application;

import com.obravik.base_library.IModuleInit;

/**
 * 模块内容初始化
 */
public class LocationModuleInit implements IModuleInit {
    private String TAG = LocationModuleInit.class.getSimpleName();

    /**
     * This module initialises nothing at start; both phases just return false.
     */
    @Override
    public boolean onInitAhead(Application application) {
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        return false;
    }
}
