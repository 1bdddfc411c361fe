// Stand-in for the Alipay SDK (not on a public Maven registry; a billing service, not rebuilt):
// no payment can be made here, so it takes over no pay page and the page's own links go on.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** False: this stand-in takes over no H5 pay page, so nothing is ever paid. */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        return false;
    }
}
