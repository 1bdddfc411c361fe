/*
 * Stand-in for Alibaba's Sophix hot-fix SDK (not served by Maven Central). A hot-fix service is
 * not rebuilt: there is no patch server, so a query finds no patch and loads nothing.
 */
package com.taobao.sophix;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
