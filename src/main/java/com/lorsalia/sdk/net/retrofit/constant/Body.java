package com.lorsalia.sdk.net.retrofit.constant;

/**
 * The seal platform's answer: code 0 is success, message explains a failure, result holds the
 * data.
 */
public class Body<T> {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
