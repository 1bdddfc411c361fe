/*
 * Playback events for one path: started, stopped early, or finished.
 */
package com.obravik.common_library.widgets.audio;

/**
 * 语音播放的状态：开始、被停止、播放完
 */
public interface IAudioPlayListener {
    void onStart(String path);

    void onStop(String path);

    void onComplete(String path);
}
