package com.hikvision.cloud.sdk.data;

/**
 * The video service account the cloud hands out: its app key and access token.
 */
public class EZAccountInfoResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String appKey;
        private String token;

        public String getAppKey() {
            return appKey;
        }

        public String getToken() {
            return token;
        }
    }
}
