/*
 * Stand-in for Alibaba's mobile analytics (MAN) SDK (not served by Maven Central). An analytics
 * service is not rebuilt: one service object whose reports go to the log only.
 */
package com.alibaba.sdk.android.man;

public class MANServiceProvider {
    private static final MANService SERVICE = new MANService();

    public static MANService getService() {
        return SERVICE;
    }
}
