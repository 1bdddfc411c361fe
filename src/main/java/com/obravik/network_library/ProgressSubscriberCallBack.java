/*
 * Turns each RxJava emission into success or failure callbacks for a subclass, after a 500 ms
 * delay on a Handler, and closes a progress dialog the request side hands over through onDialog.
 * onSubscribe keeps the Disposable. onNext and onError each post a delayed runnable and then
 * dispose the subscription at once, so the result is handled after the subscription has been
 * released. Inside the runnable, onNext reads the Response code and intfCode. It then either calls
 * onSuccess, posts an event bus message, or shows a toast, may open the login page, and fires the
 * three onFailure hooks.
 */
package com.obravik.network_library;

import io.reactivex.Observer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.BaseApplication;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.exception.HttpTimeException;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

/**
 * ================================================
 * RxJava 订阅后的回调
 * ================================================
 */

public abstract class ProgressSubscriberCallBack<T> implements ProgressHttpOnErrorListener, Observer<T> {
    /**
     * Set only through onDialog and may stay null; each delayed runnable cancels it before
     * handling the result, so the dialog stays up for the full 500 ms.
     */
    private Dialog dialog;
    /**
     * Kept from onSubscribe so onDestroy can dispose it right after onNext or onError has posted
     * its runnable.
     */
    private Disposable disposable;
    /**
     * A Handler built with the no-argument constructor binds to the Looper of the thread that
     * creates this callback, and the delayed runnables run on that thread. Creating the callback
     * on a thread without a Looper makes this initializer throw.
     */
    private Handler handler = new Handler();

    public ProgressSubscriberCallBack() {
    }

    /**
     * Reached only from the delayed runnable in onNext, and only when code is 0 and intfCode is
     * empty.
     */
    public abstract void onSuccess(T response);

    /**
     * For a coded failure the hooks fire in the order onFailure(), onFailure(Response),
     * onFailure(String). An exception in the runnable fires only onFailure() and
     * onFailure(String).
     */
    @Override
    public void onFailure() {
    }

    @Override
    public void onFailure(String error) {
    }

    @Override
    public void onFailure(Response<Object> object) {
    }

    /**
     * Only stores the Disposable; this variant offers subclasses no hook at subscription time.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onNext(final T response) {
        /**
         * 延迟 500ms 后关闭弹窗并处理返回结果
         */
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checks both the dialog and its context before cancelling, so a callback that
                // never received a dialog skips this step.
                if (dialog != null && dialog.getContext() != null) {
                    dialog.cancel();
                }
                try {
                    // If T is not a Response, or the response is null, the exception is caught
                    // below and reported through onFailure() and onFailure(String).
                    Response response1 = (Response) response;
                    // Both conditions must hold. For example, code 0 with intfCode "X" is not a
                    // success: it misses every numbered branch, lands in the last else, and
                    // reports a failure.
                    if (response1.getCode() == 0 && StringUtils.isEmpty(response1.getIntfCode())) {
                        onSuccess(response);
                    } else {
                        // This case posts event -1165 with codedes and returns early. No onFailure
                        // hook fires, and the removeCallbacksAndMessages call further down is
                        // skipped.
                        if (!StringUtils.isEmpty(response1.getIntfCode()) && response1.getIntfCode().equals("MAINTAIN_10001")) {
                            EventBusUtils.post(-1165, response1.getCodedes());
                            return;
                        }
                        // Assigned in every branch below and later handed to onFailure(String), so
                        // subclasses receive either the string resource text or the server
                        // codedes.
                        String message;
                        // Codes 1, 2, 7 and 8 also open the login page. Other listed codes only
                        // pass their string resource to ToastUtils.show.
                        if (response1.getCode() == 1) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code1);
                            ToastUtils.show(message);
                            goToLoginFirstActivity();
                        } else if (response1.getCode() == 2) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code2);
                            ToastUtils.show(message);
                            goToLoginFirstActivity();
                        } else if (response1.getCode() == 3) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code3);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 4) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code4);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 5) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code5);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 6) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code6);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 7) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code7);
                            ToastUtils.show(message);
                            goToLoginFirstActivity();
                        } else if (response1.getCode() == 8) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code8);
                            ToastUtils.show(message);
                            goToLoginFirstActivity();
                        } else if (response1.getCode() == 9) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code9);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 10) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code10);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 11) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code11);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 12) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code12);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 13) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code13);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 14) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code14);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 15) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code15);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 16) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code16);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 17) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code17);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 18) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code18);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 19) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code19);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 20) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code20);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 21) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code21);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 22) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code22);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 23) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code23);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 999) {
                            message = BaseApplication.getInstance().getString(R.string.net_http_error_code999);
                            ToastUtils.show(message);
                        } else if (response1.getCode() == 202199) {
                            // Codes 202199 and 202196 skip ToastUtils.show, but their codedes still reaches
                            // onFailure(String).
                            message = response1.getCodedes();
                        } else if (response1.getCode() == 202196) {
                            message = response1.getCodedes();
                        } else {
                            // Any code not listed, including 0 with an intfCode, reaches ToastUtils.show
                            // only when codedes is non-empty.
                            message = response1.getCodedes();
                            if (!StringUtils.isEmpty(message)) {
                                ToastUtils.show(message);
                            }
                        }
                        // Runs for every non-success path except the MAINTAIN_10001 return. The
                        // bare hook fires first, then the full Response, then the message.
                        onFailure();
                        onFailure(response1);
                        onFailure(message);
                    }
                    // Clears every runnable and message still queued on this Handler, including
                    // one that a later onError may have posted. It is not reached when the
                    // MAINTAIN_10001 branch returns or when an exception is thrown.
                    handler.removeCallbacksAndMessages(null);
                } catch (Exception e) {
                    // Exceptions from the cast or from subclass callbacks are printed and then
                    // reported through the failure callbacks.
                    e.printStackTrace();
                    // The second try keeps an exception thrown by a subclass failure hook from
                    // leaving run(); it is printed instead.
                    try {
                        onFailure();
                        onFailure(e.getMessage());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }, 500);
        //添加成功或失败时cancel
        onDestroy();
    }

    /**
     * Same delayed pattern as onNext. The runnable clears the Handler queue first and then maps
     * the Throwable to an ApiException for the subclass.
     */
    @Override
    public void onError(final Throwable e) {
        /**
         * 延迟 500ms 后关闭弹窗并处理错误
         */
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.getContext() != null) {
                    dialog.cancel();
                }
                // Removing pending callbacks first means an onNext runnable that has not run yet
                // is dropped and only the error is reported.
                handler.removeCallbacksAndMessages(null);
                MLog.e("在这里获取handler：：：202199");
                e.printStackTrace();
                // An ApiException is passed on as is and its display message is shown. An
                // HttpTimeException is wrapped with code 5, and any other Throwable with code 4,
                // each toasting the raw exception message.
                if (e instanceof ApiException) {
                    onError((ApiException) e);
                    ToastUtils.show(((ApiException) e).getDisplayMessage());

                } else if (e instanceof HttpTimeException) {
                    HttpTimeException exception = (HttpTimeException) e;
                    onError(new ApiException(exception, 5, exception.getMessage()));
                    ToastUtils.show(e.getMessage());
                } else {
                    onError(new ApiException(e, 4, e.getMessage()));
                    ToastUtils.show(e.getMessage());
                }
            }
        }, 500);

        //添加成功或失败时cancel
        onDestroy();
    }


    /**
     * Does nothing; the dialog is closed and the subscription disposed only from onNext or
     * onError.
     */
    @Override
    public void onComplete() {
    }

    /**
     * The isDisposed check makes a second call harmless, and any exception from dispose is printed
     * rather than thrown into the caller.
     */
    private void onDestroy() {
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always stores the dialog so the runnables can cancel it later. It hides the dialog only when
     * the APP_MODEL value saved under the "Const" preferences equals the literal checked here. The
     * empty default never matches, so an unset model leaves the dialog visible.
     */
    @Override
    public void onDialog(Dialog dialog) {
        this.dialog = dialog;
        if (StringUtils.equals(SPUtils.getInstance("Const").getString("APP_MODEL", ""),
                "ALT-AL10") && dialog != null && dialog.getContext() != null) {
            dialog.hide();
        }
    }

    /**
     * 跳转到登录页
     */
    private void goToLoginFirstActivity() {
        // CLEAR_TOP with SINGLE_TOP reuses a login activity already in the task and removes the
        // activities above it. The top activity from ActivityUtils serves as the navigation
        // context.
        ARouter.getInstance().build("/home/loginActivity").
                withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(ActivityUtils.getTopActivity());
    }

}
