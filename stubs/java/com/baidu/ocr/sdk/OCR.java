/*
 * Stand-in for the Baidu OCR SDK's entry point (not served by Maven Central). The OCR cloud can't be
 * reached here, so asking for an access token always ends in the error callback.
 */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class OCR {
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onError(new OCRError("the OCR service can't be reached"));
    }
}
