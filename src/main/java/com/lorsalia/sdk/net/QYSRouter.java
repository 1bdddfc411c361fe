package com.lorsalia.sdk.net;

/**
 * The router the seal screens send their requests through; QYSManager.init installs it.
 */
public abstract class QYSRouter implements QYSIRouter {
    private static QYSRouter sInstance;

    public static QYSRouter getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("QYSManager.init has not been called");
        }
        return sInstance;
    }

    public static void setInstance(QYSRouter router) {
        sInstance = router;
    }
}
