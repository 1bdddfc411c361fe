/*
 * Pairs an Activity with its custom hash name and a list of router names, using plain getters and
 * setters with no checks; the list is stored and returned as the same reference, so callers share
 * it.
 */
package com.obravik.web.bean;

import android.app.Activity;

import java.util.List;

public class ActivityBean {
    private String customHashName;
    private Activity activity;
    private List<String> routerNames;

    public Activity getActivity() {
        return activity;
    }

    public String getCustomHashName() {
        return customHashName;
    }

    public List<String> getRouterNames() {
        return routerNames;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCustomHashName(String customHashName) {
        this.customHashName = customHashName;
    }

    public void setRouterNames(List<String> routerNames) {
        this.routerNames = routerNames;
    }
}
