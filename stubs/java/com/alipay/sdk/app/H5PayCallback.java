// Stand-in for the Alipay SDK (not on a public Maven registry; a billing service, not rebuilt):
// the callback of an H5 pay page the SDK took over.
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
