package com.obravik.common_library.ui.webview.hybrid.entity;

import android.app.Activity;

/**
 * One open hybrid web screen: its activity, whether it counts as a closable page (activityTag) and
 * the router name the page gave itself.
 */
public class ActivityEntiry {
    public Activity activity;
    public boolean activityTag;
    public String routerName;

    public ActivityEntiry(Activity activity, boolean activityTag) {
        this.activity = activity;
        this.activityTag = activityTag;
    }

    @Override
    public String toString() {
        return "ActivityEntiry{" +
                "routerName='" + routerName + '\'' +
                ", activityTag=" + activityTag +
                ", activity=" + activity +
                '}';
    }
}
