package com.vivo.healthservice.kit.cloud;

import com.vivo.healthservice.kit.OnCallback;

/**
 * Gives the code with which the app's server reads the user's health data from the cloud.
 */
public interface ICloudAuth {
    void getAuthCode(OnCallback<String> callback);
}
