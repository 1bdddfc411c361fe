/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): the LAN media player. It plays
 * nothing: start reports the video size (0 by 0) as a started player does, stop and the sound
 * calls only change its state, and it never records or captures.
 */
package com.ez.player;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public class EZMediaPlayer {
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private boolean playing;

    public enum MediaError {
        MEDIA_ERROR_TIMEOUT, MEDIA_ERROR_UNKNOWN
    }

    public enum MediaInfo {
        MEDIA_INFO_VIDEO_SIZE_CHANGED
    }

    public static class EZOSDTime {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int min;
        public int sec;
    }

    public interface OnCompletionListener {
        void onCompletion(EZMediaPlayer player);
    }

    public interface OnErrorListener {
        boolean onError(EZMediaPlayer player, MediaError error, int code);
    }

    public interface OnInfoListener {
        boolean onInfo(EZMediaPlayer player, MediaInfo info, int extra);
    }

    public void setCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void start() {
        playing = true;
        if (infoListener != null) {
            infoListener.onInfo(this, MediaInfo.MEDIA_INFO_VIDEO_SIZE_CHANGED, 0);
        }
    }

    public void stop() {
        playing = false;
    }

    public void release() {
        playing = false;
    }

    public EZOSDTime getOSDTime() {
        return new EZOSDTime();
    }

    public int getPlayTime() {
        return 0;
    }

    public void playSound() {
    }

    public void stopSound() {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setDisplayEx(SurfaceTexture surface) {
    }

    /** Returns -1: there is no picture. */
    public int capture(String path) {
        return -1;
    }

    public long getStreamFlow() {
        return 0;
    }

    public boolean isRecording() {
        return false;
    }

    public boolean startRecordingEx(String fileName) {
        return false;
    }

    public void stopRecordingEx() {
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }
}
