/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): its listeners.
 */
package com.videogo.openapi;

public final class EZOpenSDKListener {

    private EZOpenSDKListener() {
    }

    public enum EZStreamDownloadError {
        /** the stream ended before anything was saved */
        ERROR_EZSTREAM_DOWNLOAD_STOP
    }

    public interface EZStreamDownloadCallback {
        void onSuccess(String filePath);

        void onError(EZStreamDownloadError error);
    }
}
