/*
 * Unchecked, so it can be thrown from code with no throws clause.
 */
package com.obravik.network_library.exception;

/**
 * 请求超时等由应用自己判定的错误，message 即给用户看的提示
 */
public class HttpTimeException extends RuntimeException {

    public HttpTimeException(String message) {
        super(message);
    }
}
