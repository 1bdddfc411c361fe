/*
 * Stand-in for Alibaba's crash reporting (AliHA) SDK (not served by Maven Central). A crash
 * reporting service is not rebuilt: the plugins, the start and the custom info go to the log only.
 */
package com.alibaba.ha.adapter;

import android.util.Log;

public class AliHaAdapter {
    private static final String TAG = "AliHaAdapter";
    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    public static AliHaAdapter getInstance() {
        return INSTANCE;
    }

    public void addPlugin(Plugin plugin) {
        Log.d(TAG, "plugin " + plugin);
    }

    public void start(AliHaConfig config) {
        Log.d(TAG, "start " + config.appVersion + " " + config.channel);
    }

    public void addCustomInfo(String key, String value) {
        Log.d(TAG, "custom info " + key + "=" + value);
    }
}
