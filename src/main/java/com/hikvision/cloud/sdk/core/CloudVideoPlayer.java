/*
 * Wraps one EZPlayer bound to a device serial and channel number, and turns its status messages
 * into calls on three listeners: real play, playback and voice talk. The constructor attaches a
 * Handler built on mMsgCallback to the player, so every player message passes through that switch.
 * Each start call primes mStreamEvent. A success message submits it, and a failure, stop or
 * release clears it. stopVoiceTalk arms a 10-second check on a second handler that reports a
 * timeout failure if talk is still ON. After release, mEzPlayer is null, so the guarded methods
 * return false, null or nothing.
 */
package com.hikvision.cloud.sdk.core;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.hikvision.cloud.sdk.cst.enums.CloudErrorCode;
import com.hikvision.cloud.sdk.data.StreamEvent;
import com.hikvision.cloud.sdk.util.LogUtils;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

/**
 * 播放管理类
 *
 */
public class CloudVideoPlayer implements IPlayerControl {

    /**
     * These values are the states of mVoicTalkStatus: case 113 sets ON, case 115 sets OFF, and the
     * delayed stop check reads it.
     */
    public static class VoicTalkStatus {
        /**
         * 关
         */
        public static final int OFF = 0x0101;
        /**
         * 开
         */
        public static final int ON = 0x0102;
    }

    /**
     * This is the message code for the delayed stop-talk check. It is posted only on
     * mDelayHandler, so it never reaches mMsgCallback.
     */
    private static final int PLAYER_FUNCTION_STOP_VOICE_TALK = 0x1001;
    /**
     * 播放实例
     */
    private EZPlayer mEzPlayer;
    /**
     * 当前通道所属设备的序列号
     */
    private String mDeviceSerial;
    /**
     * 当前设备的通道号
     */
    private int mChannelNo;
    /**
     * 当{@link com.videogo.openapi.EZOpenSDKListener.EZPlayerMsg}消息回调并非直接回调到UI界面，而是通过Handler类再次处理
     */
    private Handler mMsgHandler;
    /**
     * 实时预览回调监听
     */
    private CloudOpenSDKListener.OnRealPlayListener mRealPlayListener;
    /**
     * 回放回调监听
     */
    private CloudOpenSDKListener.OnBackPlayListener mBackPlayListener;
    /**
     * 语音对讲回调监听
     */
    private CloudOpenSDKListener.OnVoiceTalkListener mVoicTalkListener;
    /**
     * 是否拦截停止对讲成功的回调。停止对讲10秒钟后仍处于对讲状态时，告知用户停止对讲失败，此期间拦截该回调
     */
    private volatile boolean isInterceptVoiceTalkCallback = false;
    /**
     * 停止对讲超时检测的延时处理{@link Handler}
     */
    private Handler mDelayHandler;
    /**
     * 当前的语音对讲状态
     */
    private volatile int mVoicTalkStatus = VoicTalkStatus.OFF;
    /**
     * It is created for the same serial and channel. The three playback starts call
     * updateParams(true, true) and real play calls updateParams(false, true). A success message
     * calls recordStreamEndTimeAndSubmit(true), and a failure, stop or release clears it.
     */
    private StreamEvent mStreamEvent;
    /**
     * 停止对讲10秒钟后要告知用户的结果回调。在此处是告知停止对讲失败
     */
    private Handler.Callback mDelayCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case PLAYER_FUNCTION_STOP_VOICE_TALK:
                    // This runs 10000 ms after stopVoiceTalk. It reports only if no stop-success
                    // (case 115) has set the status to OFF by then. For example, a stop-success at
                    // 3 s sets OFF, and the check at 10 s does nothing.
                    if (null != mVoicTalkListener && mVoicTalkStatus == VoicTalkStatus.ON) {
                        // The flag stays true after the failure callback, so a stop-success
                        // handled later is not also reported.
                        isInterceptVoiceTalkCallback = true;
                        mVoicTalkListener.onVoiceTalkFail(CloudErrorCode.OPERATION_TIME_OUT.getCode(), null,
                                CloudErrorCode.OPERATION_TIME_OUT.getMsg(), null);
                    }
                    break;

                default:
                    break;
            }
            // Returning false lets the Handler fall through to its own handleMessage, which a
            // plain Handler leaves empty.
            return false;
        }
    };

    private Handler.Callback mMsgCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // The message codes arrive from EZPlayer through mMsgHandler on the Looper thread that
            // built it. Codes not listed here are only logged.
            switch (msg.what) {
                // 实时预览成功
                case 102:
                    // The stream event primed by startRealPlay is submitted only once the player
                    // reports success.
                    mStreamEvent.recordStreamEndTimeAndSubmit(true);
                    if (mRealPlayListener != null) {
                        mRealPlayListener.onRealPlaySuccess();
                    }
                    break;
                // 实时预览失败
                case 103:
                    // For failure codes, obj is cast to ErrorInfo. When ErrorInfoConverter has a
                    // non-empty text for the code, that text replaces the SDK description;
                    // otherwise the SDK description is kept.
                    ErrorInfo info = (ErrorInfo) msg.obj;
                    int errorCode = info.errorCode;
                    String moduleCode = info.moduleCode;
                    String description = info.description;
                    String sulution = info.sulution;
                    String error = ErrorInfoConverter.getDescription(errorCode);
                    if (!TextUtils.isEmpty(error)) {
                        description = error;
                    }
                    // The primed stream event is discarded, so a failed attempt is never
                    // submitted.
                    mStreamEvent.clear();
                    if (mRealPlayListener != null) {
                        mRealPlayListener.onRealPlayFailed(errorCode, moduleCode, description, sulution);
                    }
                    break;

                // 停止实时预览成功
                case 133:
                    if (mRealPlayListener != null) {
                        mRealPlayListener.onStopRealPlaySuccess();
                    }
                    break;

                // 开始对讲成功
                case 113:
                    mVoicTalkStatus = VoicTalkStatus.ON;
                    if (mVoicTalkListener != null) {
                        mVoicTalkListener.onStartVoiceTalkSuccess();
                    }
                    break;
                // 停止对讲成功
                case 115:
                    // The status is set OFF before the listener runs, so a stop check that fires
                    // later stays silent.
                    mVoicTalkStatus = VoicTalkStatus.OFF;
                    if (mVoicTalkListener != null && !isInterceptVoiceTalkCallback) {
                        mVoicTalkListener.onStopVoiceTalkSuccess();
                    }
                    // The flag is reset after each stop-success, so one timeout report suppresses
                    // at most one later success.
                    isInterceptVoiceTalkCallback = false;
                    break;
                // 对讲失败
                case 114:
                    // The description is overridden the same way as in case 103.
                    ErrorInfo info2 = (ErrorInfo) msg.obj;
                    int vErrorCode = info2.errorCode;
                    String vModuleCode = info2.moduleCode;
                    String vDescription = info2.description;
                    String vSulution = info2.sulution;
                    String vmError = ErrorInfoConverter.getDescription(vErrorCode);
                    if (!TextUtils.isEmpty(vmError)) {
                        vDescription = vmError;
                    }

                    // A talk failure does not change mVoicTalkStatus, so a stop check armed
                    // earlier can still report.
                    if (mVoicTalkListener != null) {
                        mVoicTalkListener.onVoiceTalkFail(vErrorCode, vModuleCode, vDescription, vSulution);
                    }
                    break;

                // 回放结束
                case 201:
                    if (mBackPlayListener != null) {
                        mBackPlayListener.onBackPlayFinish();
                    }
                    LogUtils.deBug("EZCallBack:MSG_REMOTEPLAYBACK_PLAY_FINISH");
                    break;
                // 回放失败
                case 206:
                    // This mirrors case 103, but reports to the playback listener.
                    ErrorInfo info2_ = (ErrorInfo) msg.obj;
                    int errorCode_ = info2_.errorCode;
                    String moduleCode_ = info2_.moduleCode;
                    String description_ = info2_.description;
                    String sulution_ = info2_.sulution;
                    String error_ = ErrorInfoConverter.getDescription(errorCode_);
                    if (!TextUtils.isEmpty(error_)) {
                        description_ = error_;
                    }
                    mStreamEvent.clear();
                    if (mBackPlayListener != null) {
                        mBackPlayListener.onBackPlayFailed(errorCode_, moduleCode_, description_, sulution_);
                    }
                    break;
                // 回放成功
                case 205:
                    mStreamEvent.recordStreamEndTimeAndSubmit(true);
                    if (mBackPlayListener != null) {
                        mBackPlayListener.onBackPlaySuccess();
                    }
                    break;
                // 停止回放成功
                case 221:
                    if (mBackPlayListener != null) {
                        mBackPlayListener.onStopBackPlaySuccess();
                    }
                    break;

                // 画面尺寸变化，obj 格式为 "宽:高"
                case 134:
                    // For example, "1920:1080" yields width 1920 and height 1080. Both listeners
                    // are told, because the one player serves either mode.
                    String size = (String) msg.obj;
                    String[] array = size.split(":");
                    int width = Integer.parseInt(array[0]);
                    int height = Integer.parseInt(array[1]);

                    if (mRealPlayListener != null) {
                        mRealPlayListener.onVideoSizeChanged(width, height);
                    }
                    if (mBackPlayListener != null) {
                        mBackPlayListener.onVideoSizeChanged(width, height);
                    }
                    break;

                default:
                    break;
            }
            // Every message is logged, handled or not.
            Log.d("CloudVideoPlayer", "msg.what=" + msg.what + ",msg.arg1=" + msg.arg1);
            return false;
        }
    };

    /**
     * @param deviceSerial 设备序列号
     * @param channelNo    设备的通道号
     */
    public CloudVideoPlayer(String deviceSerial, int channelNo) {
        // The player comes from the EZOpenSDK singleton. EZAccountInfoTask is where initLib and
        // setAccessToken are called.
        EZOpenSDK ezOpenSDK = EZOpenSDK.getInstance();
        mDeviceSerial = deviceSerial;
        mChannelNo = channelNo;
        mEzPlayer = ezOpenSDK.createPlayer(deviceSerial, channelNo);
        // Handler(Callback) binds to the Looper of the calling thread, so this constructor must
        // run on a thread that has a Looper, and callbacks are delivered there.
        mMsgHandler = new Handler(mMsgCallback);
        mEzPlayer.setHandler(mMsgHandler);
        mStreamEvent = new StreamEvent(deviceSerial, channelNo);
    }

    @Override
    public boolean startRealPlay() {
        if (mEzPlayer != null) {
            // The first argument is false here and true in every playback start.
            mStreamEvent.updateParams(false, true);
            return mEzPlayer.startRealPlay();
        }
        return false;
    }

    @Override
    public boolean stopRealPlay() {
        if (mEzPlayer != null) {
            // The stream event is cleared before stopping, so a late success message has nothing
            // primed to submit.
            mStreamEvent.clear();
            return mEzPlayer.stopRealPlay();
        }
        return false;
    }

    @Override
    public boolean startPlayback(EZDeviceRecordFile ezDeviceRecordFile) {
        if (mEzPlayer != null) {
            mStreamEvent.updateParams(true, true);
            return mEzPlayer.startPlayback(ezDeviceRecordFile);
        }
        return false;
    }

    @Override
    public boolean startPlayback(EZCloudRecordFile cloudRecordFile) {
        if (mEzPlayer != null) {
            mStreamEvent.updateParams(true, true);
            return mEzPlayer.startPlayback(cloudRecordFile);
        }
        return false;
    }

    @Override
    public boolean startPlayback(Calendar startTime, Calendar endTime) {
        if (mEzPlayer != null) {
            mStreamEvent.updateParams(true, true);
            return mEzPlayer.startPlayback(startTime, endTime);
        }
        return false;
    }

    @Override
    public boolean stopPlayback() {
        if (mEzPlayer != null) {
            mStreamEvent.clear();
            return mEzPlayer.stopPlayback();
        }
        return false;
    }

    /**
     * @Description: 设置扬声器开关
     * @Return: void
     * @param isOn
     */
    @Override
    public void setSpeakerphoneOn(boolean isOn) {
        if (mEzPlayer == null)
            return;
        mEzPlayer.setSpeakerphoneOn(isOn);
    }

    @Override
    public boolean setVideoLevel(int level) throws BaseException {
        // This goes through the SDK singleton rather than mEzPlayer, so it does not depend on
        // release. It may throw BaseException.
        return EZOpenSDK.getInstance().setVideoLevel(mDeviceSerial, mChannelNo, level);
    }

    /**
     * @param mediaPlayRate
     * @Description: 设置倍数播放
     * @Return: boolean
     */
    @Override
    public boolean setPlaybackRate(EZConstants.EZPlaybackRate mediaPlayRate) {
        if (mEzPlayer != null) {
            return mEzPlayer.setPlaybackRate(mediaPlayRate);
        }
        return false;
    }

    @Override
    public boolean seekPlayback(Calendar desTime) {
        if (mEzPlayer != null) {
            return mEzPlayer.seekPlayback(desTime);
        }
        return false;
    }

    @Override
    public boolean startLocalRecordWithFile(String saveRecordPath) {
        if (mEzPlayer != null) {
            return mEzPlayer.startLocalRecordWithFile(saveRecordPath);
        }
        return false;
    }

    @Override
    public boolean stopLocalRecord() {
        if (mEzPlayer != null) {
            return mEzPlayer.stopLocalRecord();
        }
        return false;
    }

    @Override
    public boolean startVoiceTalk() {
        if (mEzPlayer != null) {
            return mEzPlayer.startVoiceTalk();
        }
        return false;
    }

    @Override
    public boolean stopVoiceTalk() {
        if (mEzPlayer != null) {
            // The interception flag is cleared first, so the stop-success for this request is
            // reported unless the 10 s check fires first.
            isInterceptVoiceTalkCallback = false;
            boolean value = mEzPlayer.stopVoiceTalk();
            // The check is posted whatever the player returned. getDelayHandler creates the
            // handler on first use.
            getDelayHandler().sendEmptyMessageDelayed(PLAYER_FUNCTION_STOP_VOICE_TALK, 10000);
            return value;
        }
        return false;

    }

    /**
     * setPlayVerifyCode
     *
     * @param verifyCode
     * @see EZPlayer#setPlayVerifyCode(String)
     */
    public void setPlayVerifyCode(String verifyCode) {
        if (mEzPlayer != null) {
            mEzPlayer.setPlayVerifyCode(verifyCode);
        }
    }

    @Override
    public void setVoiceTalkStatus(boolean status) {
        if (mEzPlayer != null) {
            mEzPlayer.setVoiceTalkStatus(status);
        }
    }

    /**
     * setSurfaceEx
     *
     * @param surface
     * @see EZPlayer#setSurfaceEx(SurfaceTexture)
     */
    public boolean setSurfaceTexture(SurfaceTexture surface) {
        if (mEzPlayer != null) {
            return mEzPlayer.setSurfaceEx(surface);
        }
        return false;
    }

    public boolean setSurfaceHolder(SurfaceHolder holder) {
        if (mEzPlayer != null) {
            return mEzPlayer.setSurfaceHold(holder);
        }
        return false;
    }

    public void setOnRealPlayListener(CloudOpenSDKListener.OnRealPlayListener realPlayListener) {
        mRealPlayListener = realPlayListener;
    }

    public void setOnBackPlayListener(CloudOpenSDKListener.OnBackPlayListener backPlayListener) {
        mBackPlayListener = backPlayListener;
    }

    public void setOnVoicTalkListener(CloudOpenSDKListener.OnVoiceTalkListener voicTalkListener) {
        mVoicTalkListener = voicTalkListener;
    }

    /**
     * The handler is created lazily on the calling thread's Looper. release only clears it if it
     * already exists.
     */
    public Handler getDelayHandler() {
        if (mDelayHandler == null) {
            mDelayHandler = new Handler(mDelayCallback);
        }
        return mDelayHandler;
    }

    /**
     * @param handler
     * @Description: 替换本地保存的消息Handler
     */
    public void setMsgHandler(Handler handler) {
        mMsgHandler = handler;
    }

    /**
     * 截图
     */
    @Override
    public Bitmap capturePicture() {
        return mEzPlayer == null ? null : mEzPlayer.capturePicture();
    }

    /**
     * 关闭声音
     */
    @Override
    public boolean closeSound() {
        return mEzPlayer == null ? false : mEzPlayer.closeSound();
    }

    /**
     * 开启声音
     */
    @Override
    public boolean openSound() {
        return mEzPlayer == null ? false : mEzPlayer.openSound();
    }

    @Override
    public void release() {
        if (mEzPlayer != null) {
            // The surfaces and handler are detached before release so the player sends nothing
            // more. Nulling the field turns later calls into no-ops.
            mEzPlayer.setSurfaceEx(null);
            mEzPlayer.setSurfaceHold(null);
            mEzPlayer.setHandler(null);
            mEzPlayer.release();
            mEzPlayer = null;
        }
        if (mMsgHandler != null) {
            // A null token removes every pending message, including a queued 10 s stop check.
            mMsgHandler.removeCallbacksAndMessages(null);
        }
        if (mDelayHandler != null) {
            mDelayHandler.removeCallbacksAndMessages(null);
        }
        mStreamEvent.clear();
    }

    /**
     * Returns null after release.
     */
    public EZPlayer getEzPlayer() {
        return mEzPlayer;
    }

    @Override
    public boolean startVoiceTalk(boolean isNeedTimer) {
        return mEzPlayer == null ? false : mEzPlayer.startVoiceTalk(isNeedTimer);
    }

}
