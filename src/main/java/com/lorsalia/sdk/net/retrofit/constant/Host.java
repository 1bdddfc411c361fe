package com.lorsalia.sdk.net.retrofit.constant;

import android.content.Context;

import com.lorsalia.sdk.config.QYSHostConfig;

/**
 * The seal platform's address, ending in "/", that every request path is appended to.
 */
public final class Host {

    private Host() {
    }

    /**
     * The host set in QYSHostConfig, given a trailing "/"; empty when none is set, so paths stay
     * relative to the client's base address.
     */
    public static String get(Context context) {
        String host = QYSHostConfig.getInstance().getHost();
        if (host == null || host.isEmpty()) {
            return "";
        }
        return host.endsWith("/") ? host : host + "/";
    }
}
