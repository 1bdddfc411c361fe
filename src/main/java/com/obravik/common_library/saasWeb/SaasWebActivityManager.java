/*
 * Tracks the in-app web pages as a stack held in one shared instance. Each entry pairs an activity
 * with a key of the form routerName@uuid, and new pages go to the end, so the last entry is the
 * top page. The removal methods walk from the end toward the start, finish matched activities
 * unless they are already finishing or the caller opts out, and drop their entries. They differ
 * only in which entries match: all of them, every entry of a router name, one exact key, the
 * top-most entry of a router name, or everything above a router name.
 */
package com.obravik.common_library.saasWeb;

import android.app.Activity;
import android.app.ActivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.saasWeb.bizExt.bean.ActivityBean;
import com.obravik.common_library.saasWeb.ui.SaasCommonWebActivity;

import java.util.LinkedList;

/**
 * 用来控制界面的跳转
 */
public class SaasWebActivityManager {
    /**
     * Log tag used by the Log.e calls in this class.
     */
    private String TAG = "WebActivityManager";
    /**
     * 添加Activity到容器中
     */
    private LinkedList<ActivityBean> activityLinkedList = new LinkedList<>();

    /**
     * Builds the key routerName@uuid and scans from the oldest entry. It returns the first entry
     * whose key equals that key or merely contains "@" plus the uuid, so for uuid "u1" an entry
     * keyed "cart@u1" matches even when routerName is "order". Returns null on an empty list or
     * when nothing matches.
     */
    private ActivityBean getActivityBeanFromList(String routerName, String uuid) {
        if (CollectionUtils.isNotEmpty(activityLinkedList)) {
            String hashName = routerName + "@" + uuid;
            for (ActivityBean tempActivityBean : activityLinkedList) {
                String tempHashName = tempActivityBean.getCustomHashName();
                if (TextUtils.equals(tempHashName, hashName) || tempHashName.contains("@" + uuid)) {
                    return tempActivityBean;
                }
            }
        }
        return null;
    }

    /**
     * volatile lets other threads see the instance only once it is fully built, which the
     * double-checked creation below relies on.
     */
    volatile static SaasWebActivityManager instance = null;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both passed the first check from each creating one.
     */
    public static SaasWebActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new SaasWebActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers a page under routerName@uuid, using the activity's current uuid. If an entry for
     * that uuid already exists, only its key is rewritten, and its place and stored activity stay
     * the same; adding one page first as "a" and then as "b" leaves a single entry keyed "b@uuid".
     * Otherwise the page is appended and becomes the top.
     */
    public void addActivity(String routerName, SaasCommonWebActivity activity) {
        String currentUUID = activity.getCurrentUUID();
        String customHashName = routerName + "@" + currentUUID;
        ActivityBean activityBeanFromList = getActivityBeanFromList(routerName, currentUUID);
        if (activityBeanFromList == null) {
            ActivityBean activityBean = new ActivityBean(activity, customHashName);
            activityLinkedList.add(activityBean);
        } else {
            activityBeanFromList.setCustomHashName(customHashName);
        }
    }

    /**
     * Returns the list field itself, so changes made by callers change the manager's stack.
     */
    public LinkedList<ActivityBean> getActivityLinkedList() {
        return activityLinkedList;
    }

    /**
     * 得到最上层的界面
     */
    public Activity getTopActivity() {
        Log.e(TAG, "当前管理器里面的activity有多少个:::" + CollectionUtils.size(activityLinkedList));
        ActivityBean topActivityBean = getTopActivityBean();
        if (topActivityBean != null) {
            return topActivityBean.getActivity();
        }
        return null;
    }

    /**
     * 得到最上层的界面
     */
    public ActivityBean getTopActivityBean() {
        Log.e(TAG, "当前管理器里面的activity有多少个:::" + CollectionUtils.size(activityLinkedList));
        if (CollectionUtils.isNotEmpty(activityLinkedList)) {
            // The last entry is the most recently added page.
            return activityLinkedList.getLast();
        }
        return null;
    }

    /**
     * 移除所有的界面
     */
    public void removeAllActivity() {
        if (CollectionUtils.isNotEmpty(activityLinkedList)) {
            // Iterating by index from the end means removing the current entry never shifts the
            // indexes still to be visited.
            for (int i = activityLinkedList.size() - 1; i >= 0; i--) {
                ActivityBean tempActivityBean = activityLinkedList.get(i);
                Activity tempActivity = tempActivityBean.getActivity();
                // Entries with a null activity are still removed, just without a finish call.
                if (tempActivity != null) {
                    boolean tempIsFinishing = tempActivity.isFinishing();
                    if (!tempIsFinishing) {
                        tempActivity.finish();
                    }
                }
                activityLinkedList.remove(tempActivityBean);
            }
        }
    }

    /**
     * 移除包含该名称的所有界面
     *
     * @param routerName 路由名称
     */
    public void removeAllActivityOfRouterName(String routerName) {
        if (CollectionUtils.isNotEmpty(activityLinkedList)) {
            for (int i = activityLinkedList.size() - 1; i >= 0; i--) {
                ActivityBean tempActivityBean = activityLinkedList.get(i);
                String tempCustomHashName = tempActivityBean.getCustomHashName();
                // The "@" in the prefix test keeps routerName "order" from matching a key such as
                // "orderDetail@u1"; every matching entry is finished and removed, not only the top
                // one.
                if (tempCustomHashName.startsWith(routerName + "@")) {
                    Activity tempActivity = tempActivityBean.getActivity();
                    boolean tempIsFinishing = tempActivity.isFinishing();
                    if (!tempIsFinishing) {
                        tempActivity.finish();
                    }
                    activityLinkedList.remove(tempActivityBean);
                }
            }
        }
    }

    /**
     * 关闭单个路由，把对应路由页面关闭
     *
     * @param customHashName 所要移除的路由名称
     */
    public void removeSingleCustomActivity(String customHashName) {
        if (CollectionUtils.isNotEmpty(activityLinkedList)) {
            for (int i = activityLinkedList.size() - 1; i >= 0; i--) {
                ActivityBean tempActivityBean = activityLinkedList.get(i);
                String tempCustomHashName = tempActivityBean.getCustomHashName();
                // Compares the whole key and stops after the first hit from the top, so at most
                // one entry is removed.
                if (TextUtils.equals(tempCustomHashName, customHashName)) {
                    Activity tempActivity = tempActivityBean.getActivity();
                    boolean tempIsFinishing = tempActivity.isFinishing();
                    if (!tempIsFinishing) {
                        tempActivity.finish();
                    }
                    activityLinkedList.remove(tempActivityBean);
                    break;
                }
            }
        }
    }

    /**
     * Drops the top-most entry of this router name from the stack while leaving its activity open.
     */
    public void removeSingleCustomActivityOfRouterName(String routerName) {
        removeSingleCustomActivityAndFinishOfRouterName(routerName, false );
    }
    /**
     * 移除最上层包含该路由名称的路由，isFinish为true时把对应路由页面关闭
     *
     * @param routerName 所要移除的路由名称
     */
    public void removeSingleCustomActivityAndFinishOfRouterName(String routerName,  boolean isFinish) {
        // Scans from the top for the first key starting with routerName plus "@", finishes its
        // activity only when isFinish is true, then removes that entry and stops; lower entries of
        // the same router name stay.
        if (CollectionUtils.isNotEmpty(activityLinkedList)) {
            for (int i = activityLinkedList.size() - 1; i >= 0; i--) {
                ActivityBean tempActivityBean = activityLinkedList.get(i);
                String tempCustomHashName = tempActivityBean.getCustomHashName();
                if (tempCustomHashName.startsWith(routerName + "@")) {
                    Activity tempActivity = tempActivityBean.getActivity();
                    if (isFinish) {
                        boolean tempIsFinishing = tempActivity.isFinishing();
                        if (!tempIsFinishing) {
                            MLog.e("BaseReceiveImpl", "关闭的页面：：" + tempActivity);
                            tempActivity.finish();
                        }
                    }
                    activityLinkedList.remove(tempActivityBean);
                    break;
                }
            }
        }
    }

    /**
     * 移除某路径名称以上的所有界面
     *
     * @param routerName 所要移除的路由名称
     */
    public void removeUntilRouterNameActivity(String routerName) {
        // Pops and finishes entries from the top until it reaches the first key starting with
        // routerName plus "@". That entry is kept along with everything below it, so [home@1,
        // list@2, detail@3] with "home" finishes detail and list and keeps home. If no key
        // matches, the list is emptied.
        if (CollectionUtils.isNotEmpty(activityLinkedList)) {
            for (int i = activityLinkedList.size() - 1; i >= 0; i--) {
                ActivityBean tempActivityBean = activityLinkedList.get(i);
                String tempCustomHashName = tempActivityBean.getCustomHashName();
                if (tempCustomHashName.startsWith(routerName + "@")) {
                    // Returning here skips the count log at the end, which therefore runs only
                    // when no entry matched.
                    return;
                }
                Activity tempActivity = tempActivityBean.getActivity();
                activityLinkedList.remove(tempActivityBean);
                boolean tempIsFinishing = tempActivity.isFinishing();
                if (!tempIsFinishing) {
                    tempActivity.finish();
                }
            }
        }
        Log.e(TAG, "移除之后管理器里面的activity有多少个:::" + CollectionUtils.size(activityLinkedList));
    }
}
