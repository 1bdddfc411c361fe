/*
 * Keeps one shared instance that asks the OCR SDK for an access token and sets a flag once a token
 * arrives. The outcome comes back through a listener rather than as a return value. Failures are
 * only printed and logged.
 */
package com.baidu;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.obravik.base_library.utils.MLog;

import java.text.SimpleDateFormat;

public class OCRModule {
    private String TAG = getClass().getSimpleName();
    private static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("yyyyMMdd_HHmmss");
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Set to true only in the success callback and never cleared, so a later failed init leaves it
     * true.
     */
    private boolean hasGotToken;
    private static volatile OCRModule instance;

    /**
     * The volatile field and the second null check inside the lock stop two threads from both
     * creating an instance.
     */
    public static OCRModule getInstance(){
        if (instance==null){
            synchronized (OCRModule.class){
                if (instance==null){
                    instance=new OCRModule();
                }
            }
        }
        return instance;
    }


    public void init(Context context) {
        OCR.getInstance(context).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                hasGotToken=true;
                // The access token itself is not written to the log
                MLog.e("OCRModule","初始化成功");

            }

            @Override
            public void onError(OCRError ocrError) {
                // On failure the flag keeps its previous value.
                ocrError.printStackTrace();
                MLog.e("OCRModule","初始化失败:"+ocrError.getMessage());
            }
        }, context);
    }


}
