/*
 * One-method callback telling its implementer that a map view has loaded.
 */
package com.obravik.common_library.widgets.amap.service;

/**
 * 用于回调MapView加载成功
 */
public interface IMapLoader {

    void onMapLoader();

}
