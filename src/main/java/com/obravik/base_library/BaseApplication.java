/*
 * Keeps a static reference to the running Application so code without a Context can reach it
 * through getInstance.
 */
package com.obravik.base_library;

import android.app.Application;

/**
 * 基础Application：保存全局实例；各模块的初始化由子类经 ModuleLifecycleConfig 完成
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * 是否已同意使用移动网络(4G)播放视频，本次运行内有效
     */
    public static boolean agreePlay4G = false;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only after super.onCreate, so getInstance returns null before this point.
        instance = this;
    }
}
