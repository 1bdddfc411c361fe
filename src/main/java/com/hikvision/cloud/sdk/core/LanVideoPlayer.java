/*
 * Plays a camera's stream over the local network through an EZMediaPlayerEx built on a stream
 * client, and turns the player's callbacks into calls on the real-play or playback listener.
 * Starting and stopping are queued on a single worker thread and run under a lock on this object,
 * which release() takes too. The player callbacks onError, onInfo and onCompletion post numbered
 * messages through sendMessage. mMsgCallback then runs them on the handler's looper thread and
 * routes each one by number, and for some numbers by mPlayType, to the matching listener method.
 */
package com.hikvision.cloud.sdk.core;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import com.ez.player.EZMediaPlayer;
import com.ez.stream.EZStreamClientManager;
import com.ez.stream.InitParam;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.errorlayer.ErrorLayer;
import com.videogo.openapi.BaseAPI;
import com.videogo.openapi.ConfigLoader;
import com.videogo.openapi.EZMediaPlayerEx;
import com.videogo.util.LogUtil;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LanVideoPlayer implements EZMediaPlayer.OnCompletionListener,
        EZMediaPlayer.OnErrorListener, EZMediaPlayer.OnInfoListener{

    /**
     * Play-type values held in mPlayType; they decide whether size, success and error events go to
     * the real-play or the playback listener.
     */
    public static final int TYPE_REAL_PLAY = 0x101;
    public static final int TYPE_BACK_PLAY = 0x102;
    private EZMediaPlayer mLanPlayer;
    private CloudOpenSDKListener.OnLanRealPlayListener mLanRealPlayListener;
    private CloudOpenSDKListener.OnBackPlayListener mLanBackPlayListener;
    private EZStreamClientManager mStreamClientManager;
    /**
     * A default-constructed config that the constructor hands to the player.
     */
    private ConfigLoader.PlayConfig mPlayConfig = new ConfigLoader.PlayConfig();
    /**
     * A single thread, so queued start and stop tasks run one at a time in the order they were
     * submitted and never on the caller's thread.
     */
    private ExecutorService mCachedThreadPool = Executors.newSingleThreadExecutor();
    /**
     * Target of sendMessage; if setMsgHandler swaps it, mMsgCallback no longer sees the events
     * unless the new handler routes to it.
     */
    private Handler mMsgHandler;
    private int mPlayType = TYPE_REAL_PLAY;

    /**
     * Builds the stream client and player from the device login, channel and stream-type values,
     * with a stream timeout of 30 * 1000 = 30000. BaseAPI.mApplication must already be set, since
     * its context is read here.
     */
    public LanVideoPlayer(int userId, int channelNumber, int lanInterface) {
        InitParam pI = new InitParam();
        pI.iNetSDKUserId = userId;
        pI.iNetSDKChannelNumber = channelNumber;
        pI.iStreamType = lanInterface;
        pI.iStreamTimeOut = 30 * 1000;
        mStreamClientManager = EZStreamClientManager.create(BaseAPI.mApplication.getApplicationContext());
        mLanPlayer = new EZMediaPlayerEx(mStreamClientManager, pI);

        if(null != mPlayConfig) {
            ((EZMediaPlayerEx)mLanPlayer).setPlayConfig(mPlayConfig);
        }
        // Handler(Callback) binds to the Looper of the constructing thread, so listener callbacks
        // run on that thread and the constructor needs a thread that has a Looper.
        mMsgHandler = new Handler(mMsgCallback);
        mLanPlayer.setCompletionListener(this);
        mLanPlayer.setOnErrorListener(this);
        mLanPlayer.setOnInfoListener(this);

    }

    /**
     * Returns false only once release() has shut the executor down; true means the start was
     * queued, not that playback began. Success arrives later as message 102 when the first video
     * size is reported.
     */
    public boolean startRealPlay() {
        if (mCachedThreadPool.isShutdown()) {
            return false;
        }
        if (null != mLanPlayer) {
            mPlayType = TYPE_REAL_PLAY;
            mCachedThreadPool.submit(new Runnable() {
                @Override
                public void run() {
                    // Shares the lock with release() and re-checks shutdown, because release may
                    // run between submit and execution; this keeps start() off a released player.
                    synchronized (LanVideoPlayer.this) {
                        if(!mCachedThreadPool.isShutdown() && null != mLanPlayer) {
                            mLanPlayer.start();
                        }
                    }
                }
            });
        }
        return true;
    }

    /**
     * Works like startRealPlay. Message 133, which becomes onStopRealPlaySuccess, is sent only
     * after stop() returns on the worker thread.
     */
    public boolean stopRealPlay() {
        if (mCachedThreadPool.isShutdown()) {
            return false;
        }
        if (null != mLanPlayer) {
            mPlayType = TYPE_REAL_PLAY;
            mCachedThreadPool.submit(new Runnable() {
                @Override
                public void run()
                {
                    synchronized (LanVideoPlayer.this) {
                        if(!mCachedThreadPool.isShutdown() && null != mLanPlayer) {
                            mLanPlayer.stop();
                            sendMessage(133, 0, null);
                        }
                    }
                }
            });
        }
        return true;
    }

    /**
     * 获取视频OSD时间
     */
    public EZMediaPlayer.EZOSDTime getOSDTime()
    {
        return mLanPlayer.getOSDTime();
    }

    public int getPlayTime()
    {
        return mLanPlayer.getPlayTime();
    }

    public void openSound()
    {
        mLanPlayer.playSound();
    }

    public void closeSound()
    {
        mLanPlayer.stopSound();
    }

    public void setSurfaceHolder(SurfaceHolder surface)
    {
        if (null != mLanPlayer)
        {
            mLanPlayer.setDisplay(surface);
        }
    }

    public void setSurfaceTexture(SurfaceTexture surface)
    {
        if (null != mLanPlayer) {
            mLanPlayer.setDisplayEx(surface);
        }
    }

    public void setLanPlayListener(CloudOpenSDKListener.OnLanRealPlayListener listener) {
        mLanRealPlayListener = listener;
    }

    public void setLanBackPlayListener(CloudOpenSDKListener.OnBackPlayListener listener) {
        mLanBackPlayListener = listener;
    }

    /**
     * Runs on the handler's looper. Messages 102, 103 and 133 go only to the real-play listener,
     * 201, 205 and 206 only to the playback listener, and 134 goes to whichever listener mPlayType
     * selects; each call is skipped when its listener is null.
     */
    private Handler.Callback mMsgCallback = new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 102:
                    if (null != mLanRealPlayListener) {
                        mLanRealPlayListener.onRealPlaySuccess();
                    }
                    break;
                case 103:
                    // Message 103 carries the ErrorInfo built in onError, and its fields are
                    // passed through unchanged.
                    int errorCode = ((ErrorInfo)msg.obj).errorCode;
                    String moduleCode = ((ErrorInfo)msg.obj).moduleCode;
                    String description = ((ErrorInfo)msg.obj).description;
                    String sulution = ((ErrorInfo)msg.obj).sulution;
                    if (null != mLanRealPlayListener) {
                        mLanRealPlayListener.onRealPlayFailed(errorCode, moduleCode, description, sulution);
                    }
                    break;
                case 133:
                    if (null != mLanRealPlayListener) {
                        mLanRealPlayListener.onStopRealPlaySuccess();
                    }
                    break;
                case 201:
                    if (null != mLanBackPlayListener) {
                        mLanBackPlayListener.onBackPlayFinish();
                    }
                    break;
                case 134:
                    // 视频尺寸以 "宽:高" 形式传递
                    String size = (String) msg.obj;
                    // For example "1920:1080" splits to width 1920 and height 1080; the string is
                    // built in onInfo.
                    String[] vSize = size.split(":");
                    int width = Integer.parseInt(vSize[0]);
                    int height = Integer.parseInt(vSize[1]);
                    if (TYPE_REAL_PLAY == mPlayType && null != mLanRealPlayListener) {
                        mLanRealPlayListener.onVideoSizeChanged(width, height);
                    }
                    if (TYPE_BACK_PLAY == mPlayType && null != mLanBackPlayListener) {
                        mLanBackPlayListener.onVideoSizeChanged(width, height);
                    }
                    break;
                case 206:
                    int errorCode_back = ((ErrorInfo)msg.obj).errorCode;
                    String moduleCode_back = ((ErrorInfo)msg.obj).moduleCode;
                    String description_back = ((ErrorInfo)msg.obj).description;
                    String sulution_back = ((ErrorInfo)msg.obj).sulution;
                    if (null != mLanBackPlayListener) {
                        mLanBackPlayListener.onBackPlayFailed(errorCode_back, moduleCode_back, description_back, sulution_back);
                    }
                    break;
                case 205:
                    if (null != mLanBackPlayListener) {
                        mLanBackPlayListener.onBackPlaySuccess();
                    }
                    break;
                default:
                    break;
            }
            LogUtil.d("LanVideoPlayer", "msg.what=" + msg.what + ",msg.arg1=" + msg.arg1);
            return false;
        }
    };

    public void setMsgHandler(Handler handler) {
        mMsgHandler = handler;
    }

    /**
     * Messages are dropped when no handler is set; arg1 is used only for the log line in
     * mMsgCallback.
     */
    public void sendMessage(int what, int arg1, Object obj)
    {
        if (null != mMsgHandler)
        {
            Message msg = Message.obtain();
            msg.what = what;
            msg.arg1 = arg1;
            msg.obj = obj;
            mMsgHandler.sendMessage(msg);
        }
    }

    /**
     * Creates missing parent directories first, so for "/x/pics/a.jpg" the folder "/x/pics" is
     * made; the mkdirs result is not checked, and the player's capture code is returned as is.
     */
    public int capturePicture(final String picPath) {
        // 父目录不存在或为文件时创建目录
        File parentDir = new File(picPath).getParentFile();
        if (null != parentDir && (!parentDir.exists() || parentDir.isFile()))
            parentDir.mkdirs();

        int ret = mLanPlayer.capture(picPath);
        return ret;
    }

    public long getStreamFlow() {
        return mLanPlayer.getStreamFlow();
    }

    public boolean isRecording() {
        return mLanPlayer.isRecording();
    }

    public boolean startRecordingEx(String fileName) {
        return mLanPlayer.startRecordingEx(fileName);
    }

    public void stopRecordingEx() {
        mLanPlayer.stopRecordingEx();
    }

    /**
     * 获取SDK封装播放器实例
     */
    public EZMediaPlayer getLanMediaPlayer() {
        return mLanPlayer;
    }

    /**
     * Order matters: the executor stops first so no new start or stop is queued. The lock then
     * waits for any running start or stop to finish before the player is released, and finally any
     * pending messages are removed so no listener is called afterwards.
     */
    public void release() {
        if (mCachedThreadPool != null) {
            mCachedThreadPool.shutdown();
            mCachedThreadPool.shutdownNow();
        }
        synchronized (this) {
            if (mLanPlayer != null) {
                mLanPlayer.release();
            }
        }
        if (mMsgHandler != null) {
            mMsgHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onError(EZMediaPlayer ezMediaPlayer, EZMediaPlayer.MediaError mediaError, int i) {
        LogUtil.w("LanVideoPlayer", "mediaplayer onError. error is " + mediaError + ", error code is " + i);
        ErrorInfo errorInfo = null;
        // A timeout maps to one fixed ErrorLayer module and code pair; any other error uses module
        // 31 with the player's own code i. The resulting errorCode also goes in arg1.
        if (EZMediaPlayer.MediaError.MEDIA_ERROR_TIMEOUT == mediaError) {
            errorInfo = ErrorLayer.getErrorLayer(2, 400034);
        } else {
            errorInfo = ErrorLayer.getErrorLayer(31, i);
        }
        // Errors go out as 103 (real-play failure) or 206 (playback failure), chosen by the
        // current play type.
        if (TYPE_REAL_PLAY == mPlayType) {
            sendMessage(103, errorInfo.errorCode, errorInfo);
        } else {
            sendMessage(206, errorInfo.errorCode, errorInfo);
        }

        return false;
    }

    @Override
    public boolean onInfo(EZMediaPlayer ezMediaPlayer, EZMediaPlayer.MediaInfo info, int i) {
        LogUtil.w("LanVideoPlayer", "mediaplayer onInfo. info is " + info);

        // Only size changes are handled. The size message is posted before the success message, so
        // on the same handler the listener sees onVideoSizeChanged before the success call, and
        // every later size change repeats the success call.
        if (EZMediaPlayer.MediaInfo.MEDIA_INFO_VIDEO_SIZE_CHANGED == info) {

            sendMessage(134, 0, ezMediaPlayer.getVideoWidth() + ":" + ezMediaPlayer.getVideoHeight());

            if (TYPE_REAL_PLAY == mPlayType) {
                sendMessage(102, 0, null);
            } else {
                sendMessage(205, 0, null);
            }

        }
        return false;
    }

    @Override
    public void onCompletion(EZMediaPlayer ezMediaPlayer) {
        // Sends 201 whatever the play type, so completion always goes to the playback listener's
        // onBackPlayFinish.
        LogUtil.d("LanVideoPlayer", "stop success");
        sendMessage(201, 0, null);
    }

}
