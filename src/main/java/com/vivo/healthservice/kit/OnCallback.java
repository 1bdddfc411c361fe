package com.vivo.healthservice.kit;

/**
 * Receives the result of a kit call on the UI thread.
 */
public interface OnCallback<DATA> {
    void onCallResult(CallResult<DATA> callResult);
}
