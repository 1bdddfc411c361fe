/*
 * Stand-in for the video service SDK (its native player engine and cloud API are not to be had
 * here): a player that plays nothing but
 * reports its state through the handler, with the player's message codes: live view started
 * (102) and stopped (133), playback started (205) and stopped (221), talk-back started (113) and
 * stopped (115). A local recording saves nothing and reports that on stop.
 */
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

public class EZPlayer {
    private final String deviceSerial;
    private final int channelNo;
    private Handler handler;
    private boolean playing;
    private boolean soundOn;
    private boolean recording;
    private EZOpenSDKListener.EZStreamDownloadCallback downloadCallback;

    EZPlayer(String deviceSerial, int channelNo) {
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
    }

    private void report(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean setSurfaceEx(SurfaceTexture surface) {
        return true;
    }

    public boolean setSurfaceHold(SurfaceHolder holder) {
        return true;
    }

    public void setPlayVerifyCode(String verifyCode) {
    }

    public boolean startRealPlay() {
        playing = true;
        report(102);
        return true;
    }

    public boolean stopRealPlay() {
        playing = false;
        report(133);
        return true;
    }

    /**
     * The file is ignored. Each of the three playback calls only marks the player as playing and
     * reports 205.
     */
    public boolean startPlayback(EZDeviceRecordFile file) {
        playing = true;
        report(205);
        return true;
    }

    public boolean startPlayback(EZCloudRecordFile file) {
        playing = true;
        report(205);
        return true;
    }

    public boolean startPlayback(Calendar startTime, Calendar endTime) {
        playing = true;
        report(205);
        return true;
    }

    public boolean stopPlayback() {
        playing = false;
        report(221);
        return true;
    }

    /**
     * Seeking and rate changes have no effect. They only return whether the last start or stop
     * call left the player playing.
     */
    public boolean seekPlayback(Calendar time) {
        return playing;
    }

    public boolean setPlaybackRate(EZConstants.EZPlaybackRate rate) {
        return playing;
    }

    public void setSpeakerphoneOn(boolean on) {
    }

    public boolean openSound() {
        soundOn = playing;
        return soundOn;
    }

    public boolean closeSound() {
        boolean wasOn = soundOn;
        soundOn = false;
        return wasOn;
    }

    public boolean startVoiceTalk() {
        report(113);
        return true;
    }

    public boolean startVoiceTalk(boolean isNeedTimer) {
        return startVoiceTalk();
    }

    public boolean stopVoiceTalk() {
        report(115);
        return true;
    }

    public void setVoiceTalkStatus(boolean status) {
    }

    /**
     * Nothing is written to path. Recording starts only while the player is playing.
     */
    public boolean startLocalRecordWithFile(String path) {
        recording = playing;
        return recording;
    }

    public boolean stopLocalRecord() {
        if (!recording) {
            return false;
        }
        recording = false;
        if (downloadCallback != null) {
            downloadCallback.onError(EZOpenSDKListener.EZStreamDownloadError.ERROR_EZSTREAM_DOWNLOAD_STOP);
        }
        return true;
    }

    public void setStreamDownloadCallback(EZOpenSDKListener.EZStreamDownloadCallback callback) {
        this.downloadCallback = callback;
    }

    /** Nothing is shown, so there is no picture. */
    public Bitmap capturePicture() {
        return null;
    }

    /**
     * With the handler dropped, any later start or stop call reports nothing.
     */
    public void release() {
        playing = false;
        handler = null;
    }
}
