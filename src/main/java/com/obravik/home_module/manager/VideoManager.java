/*
 * Lazily creates one shared instance and uses it to start the Hikvision CloudOpenSDK with the
 * video token kept in Storage. The outcome of that start-up is written back to Storage as the
 * video init state, so other code can read the flag instead of calling the SDK. If no token is
 * stored, nothing runs and the flag keeps whatever value it held before.
 */
package com.obravik.home_module.manager;

import android.app.Application;
import android.text.TextUtils;

import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.obravik.common_library.utils.storage.Storage;

public class VideoManager {
    /**
     * volatile makes sure a thread reading a non-null instance outside the lock also sees a fully
     * constructed object.
     */
    private static volatile VideoManager instance = null;

    public static VideoManager getInstance() {
        // The first null check skips the lock once the instance exists; the second one, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (VideoManager.class) {
                if (instance == null) {
                    instance = new VideoManager();
                }
            }
        }
        return instance;
    }


    /**
     * 萤石云视频
     * application 全局
     */

    public void initVideo(Application application) {
        String token = Storage.getInstance().getVideoToken();
        // With an empty or null token the SDK is not initialized and neither callback runs.
        if (!TextUtils.isEmpty(token)) {
            CloudOpenSDK.getInstance()
                    .setLogDebugMode(true)
                    .setDataCacheEncrypt(true, "CACHE_ENCRYPT_KEY")
                    .init(application, token,
                            new OnCommonCallBack() {
                                @Override
                                public void onFailed(Exception e) {
                                    // This callback and onSuccess are the only places that set the
                                    // flag, so it reflects the most recent init attempt that
                                    // completed.
                                    Storage.getInstance().setVideoInitState(false);
                                }

                                @Override
                                public void onSuccess() {
                                    Storage.getInstance().setVideoInitState(true);
                                }
                            });
        }
    }

}
