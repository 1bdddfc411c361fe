/*
 * Keeps a process-wide stack of open CommonWebViewActivity screens in the order they were added,
 * with the last one as the top. getTopActivity reads the top, and removeActivity pops and finishes
 * screens down to a named one. removeCustomName finishes every screen with a given router name,
 * wherever it sits.
 */
package com.obravik.common_library.web;

import android.text.TextUtils;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.web.view.CommonWebViewActivity;

import java.util.LinkedList;

public class WebActivityManager {
    static volatile WebActivityManager instance;
    private LinkedList<CommonWebViewActivity> activityLinkedList = new LinkedList<>();

    /**
     * 单例模式，获取WebActivityManager的实例
     */
    public static WebActivityManager getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (WebActivityManager.class) {
                if (instance == null) {
                    instance = new WebActivityManager();
                }

            }
        }
        return instance;
    }

    /**
     * Appending makes this activity the new top, and duplicates are not checked.
     */
    public void addActivity(CommonWebViewActivity activity) {
        activityLinkedList.add(activity);

    }

    public CommonWebViewActivity getTopActivity() {
        MLog.e("当前管理器里面的activity有多少个:::" + CollectionUtils.size(activityLinkedList));
        // Null when the list is empty.
        return CollectionUtils.isNotEmpty(activityLinkedList) ? activityLinkedList.getLast() : null;
    }

    public void removeActivity(String routerName) {
        //移除当前
        if (CollectionUtils.isNotEmpty(activityLinkedList)) {
            // Walks from the top down and stops at the first match, which stays open, and the
            // return also skips the log below. If no router name matches, every activity is
            // removed and finished. For example, [A, B, C] with routerName A finishes C, then B.
            for (int i = activityLinkedList.size() - 1; i >= 0; i--) {
                CommonWebViewActivity topActivity = activityLinkedList.get(i);
                if (TextUtils.equals(topActivity.getRouterName(), routerName)) {
                    return;
                }
                activityLinkedList.remove(topActivity);
                topActivity.finish();
            }
        }
        MLog.e("移除之后管理器里面的activity有多少个:::" + CollectionUtils.size(activityLinkedList));
    }

    public void removeCustomName(String routerName) {
        // An empty routerName removes nothing.
        if (CollectionUtils.isNotEmpty(activityLinkedList) && !TextUtils.isEmpty(routerName)) {
            // Going backwards keeps the indices of unvisited entries valid while matches are
            // removed.
            for (int i = activityLinkedList.size() - 1; i >= 0; i--) {
                CommonWebViewActivity topActivity = activityLinkedList.get(i);
                if (TextUtils.equals(topActivity.getRouterName(), routerName)) {
                    activityLinkedList.remove(topActivity);
                    topActivity.finish();

                }

            }
        }
    }
}
