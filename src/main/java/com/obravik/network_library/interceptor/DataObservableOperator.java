/*
 * Checks each item of an RxJava Observable for a business result code and turns non-zero codes
 * into errors. apply wraps the downstream observer. Items whose code field is 0 pass through; any
 * other code disposes the upstream, shows a toast for that code and ends the stream with an
 * ApiException. Subclasses implement onFinish, which is told whether the stream ended in error.
 * isError lives on the operator instance, so every observer this operator creates shares it, and
 * the static helpers read it, write it or dispatch through it.
 */
package com.obravik.network_library.interceptor;

import io.reactivex.ObservableOperator;
import io.reactivex.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obravik.base_library.BaseApplication;
import com.obravik.network_library.R;
import com.obravik.network_library.exception.ApiException;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

/**
 * Raw Observer and ObservableOperator types are used, so items arrive as Object and must be
 * serializable by fastjson.
 */
public abstract class DataObservableOperator implements ObservableOperator {

    /**
     * 用来标识 onError()方法是否被调用
     */
    private boolean isError = false;

    @Override
    public Observer apply(final Observer observer) throws Exception {
        return new Observer() {
            // upstream is kept so onNext can dispose it; done records that onNext has already sent
            // an error downstream.
            private Disposable upstream;
            private boolean done;

            @Override
            public void onSubscribe(Disposable d) {
                upstream = d;
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Object data) {
                /**
                 * 先标识成：未出错
                 */
                isError = false;
                // The item is serialized and parsed back so that any response bean can be read by
                // field name; it must carry an integer code field.
                JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(data));
                Integer responseCode = jsonObject.getInteger("code");
                if (responseCode == 0) {
                    observer.onNext(data);
                } else {
                    // codedes is the server's message. It becomes both the fallback toast text and
                    // the ApiException message.
                    String msg = jsonObject.getString("codedes");
                    // done is set before disposing so that a later onComplete is ignored and
                    // onFinish is not run a second time for this stream.
                    done = true;
                    upstream.dispose();
                    // The toast is shown before the error reaches the subscriber.
                    dispatchException(DataObservableOperator.this, responseCode, msg);
                    //通过 onError()发送给订阅者
                    ApiException apiException = new ApiException(msg);
                    // The subscriber receives the server's own code, e.g. 7, not one of the
                    // FactoryException categories.
                    apiException.setCode(responseCode);
                    observer.onError(apiException);
                    //异常标识
                    isError = true;
                    onFinish(isError);
                }
            }

            @Override
            public void onError(Throwable e) {
                //将onError()发送给订阅者
                try {
                    // An exception thrown by the downstream onError is printed and swallowed, so
                    // onFinish still runs.
                    observer.onError(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                //异常标识
                isError = true;
                onFinish(isError);
            }

            @Override
            public void onComplete() {
                // done is set only by the non-zero-code path in onNext, which has already called
                // onError and onFinish.
                if (done) {
                    return;
                }
                observer.onComplete();
                // onFinish is called from onComplete, from onError, or from onNext when "code" is
                // not 0.
                onFinish(isError);
            }
        };
    }

    /**
     * Receives true after an error and false after a normal completion.
     */
    public abstract void onFinish(boolean isError);


    /**
     * These static accessors let code outside the instance read or reset the shared flag.
     */
    public static boolean getIsError(DataObservableOperator dataObservableOperator) {
        return dataObservableOperator.isError;
    }

    public static void setIsError(DataObservableOperator dataObservableOperator, boolean isError) {
        dataObservableOperator.isError = isError;
    }

    /**
     * Static entry to the private toast logic; onNext uses it, and other callers can use it too.
     */
    public static void dispatchException(DataObservableOperator dataObservableOperator, int responseCode, String msg) {
        dataObservableOperator.handerException(responseCode, msg);
    }

    /**
     * Codes 1 to 23 and 999 show localized text from the library's resources. Any other code, e.g.
     * 42, shows the server's msg, which may be null.
     */
    private void handerException(int responseCode, String msg) {
        switch (responseCode) {
            case 1:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code1));
                break;
            case 2:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code2));
                break;
            case 3:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code3));
                break;
            case 4:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code4));
                break;
            case 5:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code5));
                break;
            case 6:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code6));
                break;
            case 7:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code7));
                break;
            case 8:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code8));
                break;
            case 9:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code9));
                break;
            case 10:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code10));
                break;
            case 11:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code11));
                break;
            case 12:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code12));
                break;
            case 13:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code13));
                break;
            case 14:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code14));
                break;
            case 15:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code15));
                break;
            case 16:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code16));
                break;
            case 17:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code17));
                break;
            case 18:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code18));
                break;
            case 19:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code19));
                break;
            case 20:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code20));
                break;
            case 21:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code21));
                break;
            case 22:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code22));
                break;
            case 23:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code23));
                break;
            case 999:
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.net_http_error_code999));
                break;
            default:
                ToastUtils.show(msg);
                break;
        }
    }
}
