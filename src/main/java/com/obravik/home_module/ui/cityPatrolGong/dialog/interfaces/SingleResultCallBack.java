/*
 * Generic callback that delivers a single result value of type T.
 */
package com.obravik.home_module.ui.cityPatrolGong.dialog.interfaces;

public interface SingleResultCallBack<T> {
    void getResult(T data);
}
