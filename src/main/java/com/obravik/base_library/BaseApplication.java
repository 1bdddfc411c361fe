package com.obravik.base_library;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

/**
 * 基础Application：保存全局实例，初始化工具类与路由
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
        instance = this;
        Utils.init(this);
        ARouter.init(this);
    }
}
