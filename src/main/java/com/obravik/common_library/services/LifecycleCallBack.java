/*
 * Lists the four host lifecycle steps an implementer is told about, without arguments.
 */
package com.obravik.common_library.services;

/**
 * 宿主页面的生命周期：由隐藏的 LifecycleFragment 转给 LocationService
 */
public interface LifecycleCallBack {
    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
