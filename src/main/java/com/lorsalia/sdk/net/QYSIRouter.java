/*
 * Contract for the seal operations: getting use authorization, reporting completion and long
 * presses, uploading a photo and logging use events. Each call returns an RxJava Observable of a
 * Body response.
 */
package com.lorsalia.sdk.net;

import io.reactivex.Observable;

import com.lorsalia.sdk.net.model.SealAuthResponse;
import com.lorsalia.sdk.net.retrofit.constant.Body;
import com.lorsalia.sdk.net.retrofit.util.ProgressRequestBody;

import java.io.File;

public interface QYSIRouter {

    /**
     * 获取用章授权
     */
    Observable<Body<SealAuthResponse>> getSealUseAuth(String applyId, String sealStgId, String sharedKey, String signature);

    /**
     * 通知完成盖章
     */
    Observable<Body> sendSealComplete(String sealId, String sealAuthId);

    /**
     * 通知盖章过程的长按
     */
    Observable<Body> sendSealLongPress(String sealAuthId);

    /**
     * 发送图片
     */
    Observable<Body> sendSealPhotoBack(String sealAuthId, File file, ProgressRequestBody requestBody);

    /**
     * Photo upload by path, with no progress tracking.
     */
    Observable<Body> sendSealPhotoBack(String sealAuthId, String filePath);

    /**
     * Logs a seal event, given as an int code, for the given stage id.
     */
    Observable<Body> sendSealUseLog(String sealStgId, int sealEvent);

}
