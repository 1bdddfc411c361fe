/*
 * Stand-in for Alibaba's crash reporting (AliHA) SDK's start settings (not served by Maven
 * Central): the fields CustomStart fills.
 */
package com.alibaba.ha.adapter;

import android.app.Application;
import android.content.Context;

public class AliHaConfig {
    public String appKey;
    public String appSecret;
    public String channel;
    public String appVersion;
    public String userNick;
    public Application application;
    public Context context;
    public Boolean isAliyunos;
}
