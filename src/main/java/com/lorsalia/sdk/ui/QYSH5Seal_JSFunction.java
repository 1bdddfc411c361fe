/*
 * Exposes four script-callable methods to the seal platform's H5 page under the name JS_NAME.
 * Three of them store the host, a header or the unique id in shared configuration. startSeal packs
 * its five strings into an Intent and opens LorsaLiaActivity for a result. The activity given at
 * registration is captured by the bridge, and it receives that result with REQUEST_CODE_SEAL.
 */
package com.lorsalia.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lorsalia.sdk.config.QYSHostConfig;
import com.lorsalia.sdk.config.QYSManager;

/**
 * The bridge through which the seal platform's H5 page drives the SDK: it sets the platform's
 * address and request headers, and opens the Bluetooth seal screen, whose outcome comes back to
 * the hosting activity under REQUEST_CODE_SEAL.
 */
public class QYSH5Seal_JSFunction {
    public static final String JS_NAME = "QYSH5Seal";
    public static final int REQUEST_CODE_SEAL = 9527;

    /**
     * Holds no state of its own; each registJSFunction call adds a fresh bridge object.
     */
    private static QYSH5Seal_JSFunction sInstance;

    public static synchronized QYSH5Seal_JSFunction getInstance() {
        if (sInstance == null) {
            sInstance = new QYSH5Seal_JSFunction();
        }
        return sInstance;
    }

    /**
     * The object becomes visible to page script only after the WebView next loads a page, so
     * register before loading the seal page.
     */
    public void registJSFunction(final Activity activity, WebView webView) {
        webView.addJavascriptInterface(new Object() {
            // Only methods carrying this annotation can be called from script.
            @JavascriptInterface
            public void setHost(String host) {
                QYSHostConfig.getInstance().setHost(host);
            }

            @JavascriptInterface
            public void setHeader(String key, String value) {
                QYSHostConfig.getInstance().putHeader(key, value);
            }

            @JavascriptInterface
            public void setUniqueId(String uniqueId) {
                QYSManager.setUniqueId(uniqueId);
            }

            @JavascriptInterface
            public void startSeal(String businessId, String deviceNo, String account, String sealId, String exitTip) {
                // Each string goes in as given, including null, under LorsaLiaActivity's argument
                // keys.
                Intent intent = new Intent(activity, LorsaLiaActivity.class);
                intent.putExtra(LorsaLiaActivity.ARGUMENT_BUSINESSID, businessId);
                intent.putExtra(LorsaLiaActivity.ARGUMENT_DEVICE_NO, deviceNo);
                intent.putExtra(LorsaLiaActivity.ARGUMENT_ACCOUNT, account);
                intent.putExtra(LorsaLiaActivity.ARGUMENT_SEALID, sealId);
                intent.putExtra(LorsaLiaActivity.ARGUMENT_DEFINE_EXIT_TIPS, exitTip);
                activity.startActivityForResult(intent, REQUEST_CODE_SEAL);
            }
        }, JS_NAME);
    }
}
