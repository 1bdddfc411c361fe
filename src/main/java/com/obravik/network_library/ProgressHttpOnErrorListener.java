/*
 * Error side of a request that shows a loading dialog: separate callbacks cover an ApiException, a
 * failure with or without a message, a whole failed response, and receipt of the dialog.
 */
package com.obravik.network_library;

import android.app.Dialog;

import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.response.Response;

/**
 * 带加载框请求的错误回调
 */
public interface ProgressHttpOnErrorListener {

    void onError(ApiException exception);

    /**
     * Overloaded with onFailure(String) for failures that carry no message.
     */
    void onFailure();

    void onFailure(String msg);

    /**
     * 服务器返回的整个失败应答
     */
    void onFailure(Response<Object> response);

    /**
     * 订阅时交给回调的加载框
     */
    void onDialog(Dialog dialog);
}
