/*
 * Declares twenty player calls, sixteen of which return a boolean. Live view, playback, local
 * recording and talk-back each have a start call paired with a stop call, and release has no pair.
 */
package com.hikvision.cloud.sdk.core;

import android.graphics.Bitmap;

import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

/**
 * What a player does: live view, playback of device or cloud recordings, local recording,
 * talk-back, sound, quality and pictures.
 */
public interface IPlayerControl {
    boolean startRealPlay();

    boolean stopRealPlay();

    /**
     * Playback has three sources, one for each overload: a file recorded on the device, a file
     * stored in the cloud, or a span between two times.
     */
    boolean startPlayback(EZDeviceRecordFile ezDeviceRecordFile);

    boolean startPlayback(EZCloudRecordFile cloudRecordFile);

    boolean startPlayback(Calendar startTime, Calendar endTime);

    boolean stopPlayback();

    void setSpeakerphoneOn(boolean isOn);

    /**
     * setVideoLevel is the only call here that declares the SDK's checked BaseException.
     */
    boolean setVideoLevel(int level) throws BaseException;

    boolean setPlaybackRate(EZConstants.EZPlaybackRate mediaPlayRate);

    boolean seekPlayback(Calendar desTime);

    boolean startLocalRecordWithFile(String saveRecordPath);

    boolean stopLocalRecord();

    boolean startVoiceTalk();

    boolean startVoiceTalk(boolean isNeedTimer);

    boolean stopVoiceTalk();

    void setVoiceTalkStatus(boolean status);

    Bitmap capturePicture();

    boolean closeSound();

    boolean openSound();

    void release();
}
