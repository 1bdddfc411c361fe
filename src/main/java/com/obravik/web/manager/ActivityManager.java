/*
 * Keeps an ordered list of hybrid pages, with one ActivityBean per Activity instance. Each bean is
 * keyed by the class name plus the hashCode and carries the route names registered for that
 * instance. The last entry counts as the top page. addActivity creates an entry or adds a name to
 * an existing one, and lookups scan the list for the key. The remove methods walk from the end
 * towards the front, drop matching entries and finish their Activities. getActivityLinkedList
 * hands out the list itself, so every caller of the singleton shares and can change the same list.
 */
package com.obravik.web.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.obravik.web.bean.ActivityBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 跟JS进行交互 管理Hybrid 页面的 Activity  但是需要交互的只有Hybrid相关的页面
 * 所以用 RouterName 来识别是哪个Hybrid页面
 * 但是有的时候既没有RouterName，又想用PushVC来进行跳转的时候，需要用Activity的名字+hash值作为标识
 */


public class ActivityManager {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    static volatile ActivityManager instance;
    private String TAG = getClass().getSimpleName();

    //管理 Hybrid页面的Activity集合
    private LinkedList<ActivityBean> activityLinkedList = new LinkedList<>();

    /**
     * The lock is taken only while the instance is still null; the second check stops two threads
     * from both creating one.
     */
    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }


    /**
     * 把Activity添加到列表中去
     * 先去看集合中有没有，如果没有走新增，如果有了走更新
     * 新增：封装成bean
     * 更新：集合中已经存在这个bean了 此时集合中的bean的RouterName可能已经变化了,但是集合中这个bean
     * 已经是同一个对象了
     * 对集合中的数据做出处理 进行更新操作
     */


    public void addActivity(String RouterName, Activity activity) {

        //生成一个Hybrid页面的唯一标识
        String customHashName = activity.getClass().getName() + "@" + activity.hashCode();

        //标识在不在集合之中
        ActivityBean originActivityBean = getActivityBeanFromList(customHashName);
        if (originActivityBean == null) {
            //集合中没有 需要做新增
            originActivityBean = new ActivityBean();
            originActivityBean.setActivity(activity);
            originActivityBean.setCustomHashName(customHashName);

            List<String> RouterNames = new ArrayList<>();
            // The name is stored as given, even null or empty, and a new entry always starts with
            // exactly one name.
            RouterNames.add(RouterName);

            originActivityBean.setRouterNames(RouterNames);

            //进行新增
            activityLinkedList.add(originActivityBean);

        } else {
            List<String> RouterNames = originActivityBean.getRouterNames();
            // Names are only appended to a non-empty list and are never duplicated; for example,
            // adding "a", then "b", then "a" for one Activity leaves [a, b].
            if (CollectionUtils.isNotEmpty(RouterNames) && !RouterNames.contains(RouterName)) {
                originActivityBean.getRouterNames().add(RouterName);
            }
        }


    }

    //目前的做法是 CustomHashName 代表一个Hybrid页面 代表一个Activity对象
    public ActivityBean getActivityBeanFromList(String customHashName) {
        if (CollectionUtils.isNotEmpty(activityLinkedList)) {
            for (ActivityBean activityBean : activityLinkedList) {
                // TextUtils.equals treats two nulls as equal and one null as unequal, so a null
                // key never throws.
                if (TextUtils.equals(activityBean.getCustomHashName(), customHashName)) {
                    return activityBean;
                }
            }
        }
        return null;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers change the manager's own
     * state.
     */
    public LinkedList<ActivityBean> getActivityLinkedList() {
        return activityLinkedList;
    }

    //获取当前最顶层的Activity
    public Activity getTopActivity() {
        Log.e(TAG, "当前管理器里面的activity有多少个:::" + CollectionUtils.size(activityLinkedList));
        if (CollectionUtils.isNotEmpty(activityLinkedList)) {
            // The most recently added entry is the top; null is returned when no page is
            // registered.
            ActivityBean topBean = activityLinkedList.getLast();
            return topBean.getActivity();
        }
        return null;
    }

    /**
     * 移除某个 Name 对应的Activity
     */
    public void removeRouterNameActivity(String RouterName) {
        removeRouterNameActivityAndFinish(RouterName, true);
    }

    /**
     * 移除所有包含指定RouterName的Activity
     * 移除之后根据finish参数决定是否对Activity进行finish处理
     **/
    public void removeRouterNameActivityAndFinish(String RouterName, boolean finish) {
        // A null or empty name removes nothing.
        if (CollectionUtils.isNotEmpty(activityLinkedList) && !TextUtils.isEmpty(RouterName)) {
            //从后往前进行遍历  遍历过程中会移除元素，所以要从后往前进行移除
            for (int i = activityLinkedList.size() - 1; i >= 0; i--) {
                // Walking backwards keeps the lower indices valid after a removal; for example,
                // with [A, B, C] where A and C hold the name, i=2 removes C, i=1 keeps B, and i=0
                // removes A.
                ActivityBean activityBean = activityLinkedList.get(i);
                List<String> RouterNames = activityBean.getRouterNames();
                if (CollectionUtils.isNotEmpty(RouterNames) && RouterNames.contains(RouterName)) {
                    Activity curActivity = activityBean.getActivity();
                    //从集合中进行移除
                    activityLinkedList.remove(activityBean);
                    LogUtils.e("移除指定的H5 name:" + RouterName);
                    //需要结束且还没在结束中 就finish掉
                    if (finish) {
                        // isFinishing skips an Activity that is already closing, so finish is not
                        // requested twice.
                        if (!curActivity.isFinishing()) {
                            curActivity.finish();
                        }
                    }
                }
            }
        }

    }


    /**
     * 从栈顶开始移除Activity 直到遇到包含指定RouterName的页面为止
     */
    public void removeUntilRouterNameActivity(String RouterName) {
        if (CollectionUtils.isNotEmpty(activityLinkedList)) {
            //从后往前进行遍历  遍历过程中会移除元素，所以要从后往前进行移除
            for (int i = activityLinkedList.size() - 1; i >= 0; i--) {
                ActivityBean activityBean = activityLinkedList.get(i);
                List<String> RouterNames = activityBean.getRouterNames();
                // An entry without names stops the walk as if it were the target, so nothing below
                // it is removed.
                if (CollectionUtils.isEmpty(RouterNames)) {
                    return;
                }
                // The matching page itself stays; for example, with [A, B, C] and the target on A,
                // C and then B are removed and finished, leaving [A]. If no entry matches, every
                // entry is removed.
                if (RouterNames.contains(RouterName)) {
                    return;
                }
                Activity curActivity = activityBean.getActivity();
                //从集合中进行移除
                activityLinkedList.remove(activityBean);
                //还没在结束中 就finish掉
                if (!curActivity.isFinishing()) {
                    curActivity.finish();
                }
            }
        }
        // Logged only when the walk ends without an early return, including when the list was
        // empty.
        Log.e(TAG, "移除之后管理器里面的activity有多少个:::" + CollectionUtils.size(activityLinkedList));
    }

}
