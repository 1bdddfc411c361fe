/*
 * Adds the intercom call-status payload to the cloud's answer.
 */
package com.hikvision.cloud.sdk.data;

/**
 * The intercom's call status.
 */
public class CallStatusResponse extends BaseResponse {
    private Data data;

    /**
     * Returns null when the answer carried no data.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        private String callStatus;

        public String getCallStatus() {
            return callStatus;
        }
    }
}
