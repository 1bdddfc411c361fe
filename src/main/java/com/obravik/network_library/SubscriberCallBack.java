/*
 * Turns each RxJava emission into success or failure callbacks for a subclass, with no delay and
 * no dialog. onSubscribe stores the Disposable and passes it to the onDisposable hook. onNext
 * reads the Response code and intfCode, may show a toast or open the login page, and calls
 * onSuccess or the onFailure hooks. onError maps any Throwable to an ApiException. Both then
 * dispose the subscription. The checkTag flag, set through onErrorToast, decides whether server
 * text from unlisted codes and error messages reach ToastUtils.show.
 */
package com.obravik.network_library;

import io.reactivex.Observer;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.BaseApplication;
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

public abstract class SubscriberCallBack<T> implements HttpOnErrorListener, Observer<T> {
    /**
     * Stored in onSubscribe and disposed by onDestroy at the end of onNext and onError.
     */
    private Disposable disposable;
    /**
     * Defaults to true. When false, codedes from unlisted codes is not passed to ToastUtils.show and onError
     * skips ToastUtils.show but still calls its callback. The listed codes 1–23 and 999 ignore this flag.
     */
    private boolean checkTag = true;

    public SubscriberCallBack() {
    }

    /**
     * 订阅时回调，可用于取消请求
     */
    @Override
    public void onDisposable(Disposable disposable) {
    }

    /**
     * 成功回调
     */
    public abstract void onSuccess(T response);

    /**
     * 失败回调(若服务器返回数据格式正确，code值不为0)
     */
    @Override
    public void onFailure() {
    }

    /**
     * 失败回调(若服务器返回数据格式正确，code值不为0)
     */
    @Override
    public void onFailure(String error) {
    }

    /**
     * 失败回调(若服务器返回数据格式正确，code值不为0)
     */
    @Override
    public void onFailure(String intfCode, String codedes) {
    }

    /**
     * The field is set before the hook runs, so a subclass that cancels from onDisposable does so
     * on the same Disposable that onDestroy later checks.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        onDisposable(disposable);
    }

    /**
     * 处理服务端返回结果
     */
    @Override
    public void onNext(T t) {
        // Runs on whichever thread delivers onNext. Toasts and navigation happen right away
        // instead of after a delay.
        try {
            // A non-Response T, or a null t, throws here. The exception is caught below, the
            // error callback fires, and onDestroy still runs.
            Response response = (Response) t;
            // Success needs code 0 and an empty intfCode. A code 0 response with a SALARY_
            // intfCode therefore goes through the failure path.
            if (response.getCode() == 0 && StringUtils.isEmpty(response.getIntfCode())) {
                onSuccess(t);
            } else {
                String message;
                // Here codes 1, 2, 3, 7 and 8 open the login page after the toast. The other
                // numbered codes only show their string resource.
                if (response.getCode() == 1) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code1);
                    ToastUtils.show(message);
                    goToLoginFirstActivity();
                } else if (response.getCode() == 2) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code2);
                    ToastUtils.show(message);
                    goToLoginFirstActivity();
                } else if (response.getCode() == 3) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code3);
                    ToastUtils.show(message);
                    goToLoginFirstActivity();
                } else if (response.getCode() == 4) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code4);
                    ToastUtils.show(message);
                } else if (response.getCode() == 5) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code5);
                    ToastUtils.show(message);
                } else if (response.getCode() == 6) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code6);
                    ToastUtils.show(message);
                } else if (response.getCode() == 7) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code7);
                    ToastUtils.show(message);
                    goToLoginFirstActivity();
                } else if (response.getCode() == 8) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code8);
                    ToastUtils.show(message);
                    goToLoginFirstActivity();
                } else if (response.getCode() == 9) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code9);
                    ToastUtils.show(message);
                } else if (response.getCode() == 10) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code10);
                    ToastUtils.show(message);
                } else if (response.getCode() == 11) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code11);
                    ToastUtils.show(message);
                } else if (response.getCode() == 12) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code12);
                    ToastUtils.show(message);
                } else if (response.getCode() == 13) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code13);
                    ToastUtils.show(message);
                } else if (response.getCode() == 14) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code14);
                    ToastUtils.show(message);
                } else if (response.getCode() == 15) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code15);
                    ToastUtils.show(message);
                } else if (response.getCode() == 16) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code16);
                    ToastUtils.show(message);
                } else if (response.getCode() == 17) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code17);
                    ToastUtils.show(message);
                } else if (response.getCode() == 18) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code18);
                    ToastUtils.show(message);
                } else if (response.getCode() == 19) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code19);
                    ToastUtils.show(message);
                } else if (response.getCode() == 20) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code20);
                    ToastUtils.show(message);
                } else if (response.getCode() == 21) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code21);
                    ToastUtils.show(message);
                } else if (response.getCode() == 22) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code22);
                    ToastUtils.show(message);
                } else if (response.getCode() == 23) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code23);
                    ToastUtils.show(message);
                } else if (response.getCode() == 999) {
                    message = BaseApplication.getInstance().getString(R.string.net_http_error_code999);
                    ToastUtils.show(message);
                } else if (response.getCode() == 202198) {
                    message = "202198" + response.getCodedes();
                } else if (response.getCode() == 125) {
                    message = "125" + response.getCodedes();
                } else if (response.getCode() == 202196) {
                    message = response.getCodedes();
                } else {
                    // Everything below runs only when codedes is non-empty. With an empty codedes,
                    // the message passed to onFailure is empty and nothing reaches ToastUtils.show.
                    message = response.getCodedes();
                    if (!StringUtils.isEmpty(message)) {
                        // In both branches SALARY_66 and SALARY_68 replace the message with the
                        // intfCode. SALARY_500 does the same and also calls the two-argument
                        // onFailure. Only the checkTag branch toasts codedes for any other
                        // intfCode.
                        if (checkTag) {
                            // For SALARY_66 and SALARY_68 the message becomes the intfCode and
                            // ToastUtils.show is not called.
                            if (!StringUtils.isEmpty(response.getIntfCode()) && StringUtils.equals("SALARY_66", response.getIntfCode())) {
                                message = response.getIntfCode();
                            } else if (!StringUtils.isEmpty(response.getIntfCode()) && StringUtils.equals("SALARY_68", response.getIntfCode())) {
                                message = response.getIntfCode();
                            } else if (!StringUtils.isEmpty(response.getIntfCode()) && StringUtils.equals("SALARY_500", response.getIntfCode())) {
                                message = response.getIntfCode();
                                // This two-argument hook fires before onFailure() and
                                // onFailure(String).
                                onFailure(message,response.getCodedes());
                            } else {
                                ToastUtils.show(response.getCodedes());
                            }
                        } else {
                            if (!StringUtils.isEmpty(response.getIntfCode()) && StringUtils.equals("SALARY_66", response.getIntfCode())) {
                                message = response.getIntfCode();
                            } else if (!StringUtils.isEmpty(response.getIntfCode()) && StringUtils.equals("SALARY_68", response.getIntfCode())) {
                                message = response.getIntfCode();
                            } else if (!StringUtils.isEmpty(response.getIntfCode()) && StringUtils.equals("SALARY_500", response.getIntfCode())) {
                                message = response.getIntfCode();
                                onFailure(message,response.getCodedes());
                            }
                        }
                    }
                }
                // Every non-success path ends here. For example, code 0 with intfCode "SALARY_500"
                // and codedes "x" yields onFailure("SALARY_500", "x"), then onFailure(), then
                // onFailure("SALARY_500").
                onFailure();
                onFailure(message);
            }
        } catch (Exception e) {
            // Exceptions from the cast or from subclass hooks, onSuccess included, go straight to
            // the ApiException overload with code 4. They bypass onError(Throwable), so no toast
            // appears whatever checkTag holds, and onDestroy still runs afterwards.
            e.printStackTrace();
            onError(new ApiException(e, 4, e.getMessage()));
        }
        //添加成功或失败时cancel
        onDestroy();
    }

    /**
     * 网络错误回调
     */
    @Override
    public void onError(Throwable e) {
        // Handles errors synchronously on the delivering thread: it maps the Throwable, calls the
        // ApiException overload, may toast, and then disposes.
        e.printStackTrace();
        // With checkTag false, onError(ApiException) is still delivered; only the toast is left out.
        if (e instanceof ApiException) {
            onError((ApiException) e);
            if (checkTag) {
                ToastUtils.show(((ApiException) e).getDisplayMessage());
            }

        } else if (e instanceof HttpTimeException) {
            HttpTimeException exception = (HttpTimeException) e;
            // Timeouts are wrapped with code 5 and keep the exception message as the display text.
            onError(new ApiException(exception, 5, exception.getMessage()));
            if (checkTag) {
                ToastUtils.show(e.getMessage());
            }

        } else {
            // Any other Throwable is wrapped with code 4.
            onError(new ApiException(e, 4, e.getMessage()));
            if (checkTag) {
                ToastUtils.show(e.getMessage());
            }
        }

        //添加成功或失败时cancel
        onDestroy();
    }

    /**
     * 完成回调
     */
    @Override
    public void onComplete() {

    }

    /**
     * 取消订阅
     */
    private void onDestroy() {
        // The isDisposed guard makes repeated calls harmless, and exceptions from dispose are
        // printed, not rethrown.
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否弹窗提示接口返回的错误信息
     */
    public void onErrorToast(boolean checkTag) {
        // onNext and onError read the flag when they run, so it must be set before the response or
        // error arrives to take effect.
        this.checkTag = checkTag;
    }

    private void goToLoginFirstActivity() {
        // Same login route as in ProgressSubscriberCallBack: CLEAR_TOP with SINGLE_TOP reuses an
        // existing login activity and clears the activities above it, navigating from the top
        // activity.
        ARouter.getInstance().build("/home/loginActivity").
                withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(ActivityUtils.getTopActivity());
    }

}
