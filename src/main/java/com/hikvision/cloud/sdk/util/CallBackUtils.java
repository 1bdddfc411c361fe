/*
 * Success helpers pass nothing, or the data unchanged, to the callback. Failure helpers build a
 * new BaseException for each call.
 */
package com.hikvision.cloud.sdk.util;

import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.core.OnCommonCallBackV2;
import com.videogo.exception.BaseException;

/**
 * Hands a result to a callback, if there is one; a failure goes as a BaseException with the code.
 */
public final class CallBackUtils {

    /**
     * The private constructor keeps this class a holder of static helpers only.
     */
    private CallBackUtils() {
    }

    public static void onHandleCommonBackSuccess(OnCommonCallBack callBack) {
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /**
     * The argument order differs: this helper takes code before message, while BaseException takes
     * message before code.
     */
    public static void onHandleCommonBackFailed(int code, String msg, OnCommonCallBack callBack) {
        if (callBack != null) {
            callBack.onFailed(new BaseException(msg, code));
        }
    }

    /**
     * T ties the data to the callback's type, so an OnCommonCallBackV2<String> only accepts a
     * String.
     */
    public static <T> void onHandleCommonBackV2Success(T data, OnCommonCallBackV2<T> callBack) {
        if (callBack != null) {
            callBack.onSuccess(data);
        }
    }

    public static <T> void onHandleCommonBackV2Failed(int code, String msg, OnCommonCallBackV2<T> callBack) {
        if (callBack != null) {
            callBack.onFailed(new BaseException(msg, code));
        }
    }
}
