/*
 * Callback contract for reporting request errors and failures and handing over the request's
 * Disposable.
 */
package com.obravik.network_library;

import com.obravik.network_library.exception.ApiException;

import io.reactivex.disposables.Disposable;

/**
 * @description 错误处理
 */
public interface HttpOnErrorListener {

    void onError(ApiException exception);

    void onFailure(String msg, String code);

    void onFailure(String msg);

    void onFailure();

    void onDisposable(Disposable disposable);
}
