/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): builds the error info for a module and code.
 */
package com.videogo.errorlayer;

public final class ErrorLayer {

    private ErrorLayer() {
    }

    public static ErrorInfo getErrorLayer(int module, int errorCode) {
        ErrorInfo info = new ErrorInfo();
        info.errorCode = errorCode;
        info.moduleCode = String.valueOf(module);
        info.description = "error " + errorCode;
        info.sulution = "";
        return info;
    }
}
