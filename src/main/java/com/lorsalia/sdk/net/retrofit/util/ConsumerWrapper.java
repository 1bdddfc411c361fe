/*
 * RxJava consumer that splits a parsed Body response by its code: code 0 goes to onSuccess, any
 * other code goes to onFailure with the body's message.
 */
package com.lorsalia.sdk.net.retrofit.util;

import com.lorsalia.sdk.net.retrofit.constant.Body;

import io.reactivex.functions.Consumer;

public abstract class ConsumerWrapper<T> implements Consumer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(int errorCode, String message);

    @Override
    public void accept(T t) throws Exception {
        if (t instanceof Body) {
            Body body = (Body) t;
            int code = body.getCode();
            switch (code) {
                case 0:
                    onSuccess(t);
                    break;
                default:
                    onFailure(code, body.getMessage());
                    break;
            }
        } else {
            // RxJava routes an exception thrown from onNext to the subscription's error consumer,
            // so a value that is not a Body ends up there.
            throw new Exception("只能解析Body格式的数据");
        }

    }
}
