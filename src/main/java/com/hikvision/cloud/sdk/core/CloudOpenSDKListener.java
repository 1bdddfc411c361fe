package com.hikvision.cloud.sdk.core;

/**
 * The listeners of the players: live view, playback, talk-back and LAN live view. Every failure
 * carries the error code, the module code, a description and a suggested solution.
 */
public interface CloudOpenSDKListener {

    interface OnRealPlayListener {
        void onRealPlaySuccess();

        void onRealPlayFailed(int errorCode, String moduleCode, String description, String sulution);

        void onVideoSizeChanged(int width, int height);

        void onStopRealPlaySuccess();
    }

    interface OnLanRealPlayListener extends OnRealPlayListener {
    }

    interface OnBackPlayListener {
        void onBackPlaySuccess();

        void onBackPlayFailed(int errorCode, String moduleCode, String description, String sulution);

        void onVideoSizeChanged(int width, int height);

        void onStopBackPlaySuccess();

        /**
         * The recording played to its end; nothing to do unless the screen wants to know.
         */
        default void onBackPlayFinish() {
        }
    }

    interface OnVoiceTalkListener {
        void onStartVoiceTalkSuccess();

        void onStopVoiceTalkSuccess();

        void onVoiceTalkFail(int errorCode, String moduleCode, String description, String sulution);
    }
}
