/*
 * In the early phase it initialises the utilcode helpers and ARouter for the application; the late
 * phase does nothing. Both phases return false.
 */
package com.obravik.common_library;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.IModuleInit;

/**
 * 基础层（公共模块）初始化：公共模块的工具类（utilcode）和页面路由（ARouter）
 */
public class CommonModuleInit implements IModuleInit {
    private String TAG = CommonModuleInit.class.getSimpleName();

    /**
     * 两者对同一个Application重复初始化时什么也不做
     */
    @Override
    public boolean onInitAhead(Application application) {
        Utils.init(application);
        ARouter.init(application);
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        return false;
    }
}
