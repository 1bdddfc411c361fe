/*
 * Stand-in for the JPush (JiGuang) SDK's entry point (cn.jiguang.sdk is not served by Maven
 * Central). No push server can be reached here: init connects nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** The stand-in writes no logs of its own. */
    public static void setDebugMode(boolean debug) {
    }

    /** No push server can be reached: there is no connection to open. */
    public static void init(Context context) {
    }
}
