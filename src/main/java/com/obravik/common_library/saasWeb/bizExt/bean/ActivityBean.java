/*
 * Pairs an activity with the routerName@uuid key the page manager matches on; both fields are
 * mutable, and the key is rewritten in place when a known page is registered again under another
 * router name.
 */
package com.obravik.common_library.saasWeb.bizExt.bean;

import android.app.Activity;

public class ActivityBean {
    private String customHashName;
    private Activity activity;

    public ActivityBean(Activity activity, String customHashName) {
        this.activity = activity;
        this.customHashName = customHashName;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getCustomHashName() {
        return customHashName;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCustomHashName(String customHashName) {
        this.customHashName = customHashName;
    }
}
