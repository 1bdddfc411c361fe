/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): an error with its code.
 */
package com.videogo.exception;

public class BaseException extends Exception {
    private final int errorCode;

    public BaseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
