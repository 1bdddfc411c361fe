/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): the access token in use.
 */
package com.videogo.openapi.bean;

public class EZAccessToken {
    private final String accessToken;

    public EZAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
