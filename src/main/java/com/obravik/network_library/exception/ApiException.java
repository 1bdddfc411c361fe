/*
 * Checked exception carrying an int error code and a separate user-facing message; which fields
 * are set depends on the constructor used.
 */
package com.obravik.network_library.exception;

/**
 * 接口错误：code 为错误类别(见 FactoryException)或服务器返回的 code，displayMessage 为给用户看的提示
 */
public class ApiException extends Exception {

    private int code;
    private String displayMessage;

    /**
     * Leaves code at 0 and displayMessage null; only the wrapped cause is recorded.
     */
    public ApiException(Throwable e) {
        super(e);
    }

    public ApiException(Throwable cause, int code, String displayMessage) {
        // The same text becomes both getMessage() and displayMessage.
        super(displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public ApiException(String displayMessage) {
        // No cause, and code stays 0.
        super(displayMessage);
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
