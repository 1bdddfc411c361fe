/*
 * Press-to-talk recording controller. startRecord opens a MediaRecorder that writes AAC into an
 * MPEG-4 file and starts a 100 ms tick on the main thread. The tick pushes volume or the countdown
 * to the View and ends the take at the limit. stopRecord stops the tick and the recorder, then
 * either hands the file and its whole-second length to the View or deletes the file.
 * continueRecord and willCancelRecord only toggle the cancel flag that the tick and stopRecord
 * read.
 */
package com.obravik.common_library.widgets.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.obravik.base_library.utils.MLog;

import java.io.File;

/**
 * 按住录音：最长 MAX_SECONDS 秒，最后 TIP_SECONDS 秒倒计时提示，到时自动结束；
 * 短于 1 秒或手指移出按钮后松开的不保留。录音存为 AAC（.m4a）。
 */
public class MainPresenter<V extends MainContract.View> implements MainContract.Presenter {

    private static final String TAG = "MainPresenter";
    private static final int MAX_SECONDS = 60;
    private static final int TIP_SECONDS = 10;
    private static final long VOLUME_INTERVAL = 100;

    private final V mView;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private File mFile;
    private File mDir;
    private long mStartTime;
    private boolean mRecording = false;
    private boolean mWillCancel = false;

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mRecording) {
                return;
            }
            // Whole seconds by integer division. At 52,300 ms elapsed this is 52, which is at or
            // past 50, so the View is told 8 seconds remain; at 60,000 ms the take is stopped.
            int seconds = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
            if (seconds >= MAX_SECONDS) {
                stopRecord();
                return;
            }
            // While the finger is outside the button nothing is pushed, so the cancel tip is not
            // overwritten.
            if (!mWillCancel) {
                if (seconds >= MAX_SECONDS - TIP_SECONDS) {
                    mView.showTimeOutTipView(MAX_SECONDS - seconds);
                } else {
                    mView.updateCurrentVolume(currentDb());
                }
            }
            mHandler.postDelayed(this, VOLUME_INTERVAL);
        }
    };

    public MainPresenter(V view, Context context) {
        mView = view;
        mContext = context;
    }

    /**
     * 准备录音文件的目录
     */
    @Override
    public void init() {
        File base = mContext.getExternalFilesDir("audio");
        // getExternalFilesDir returns null when shared storage is unavailable, so recordings fall
        // back to an audio folder in internal storage.
        mDir = base != null ? base : new File(mContext.getFilesDir(), "audio");
        if (!mDir.exists()) {
            mDir.mkdirs();
        }
    }

    @Override
    public void startRecord() {
        if (mRecording) {
            return;
        }
        if (mDir == null) {
            init();
        }
        // Each take gets a new file named after the current time in milliseconds.
        mFile = new File(mDir, System.currentTimeMillis() + ".m4a");
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            MLog.e(TAG, "录音失败:" + e.getMessage());
            releaseRecorder();
            // A recorder that fails to prepare or start is reported through the too-short tip, and
            // mRecording stays false.
            mView.showRecordTooShortTipView();
            return;
        }
        mRecording = true;
        mWillCancel = false;
        mStartTime = System.currentTimeMillis();
        mView.showNormalTipView();
        mHandler.postDelayed(mTickRunnable, VOLUME_INTERVAL);
    }

    @Override
    public void stopRecord() {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        mHandler.removeCallbacks(mTickRunnable);
        int duration = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
        boolean stopped = true;
        try {
            // stop throws RuntimeException when no audio data was captured, as after a very quick
            // release, and that take is then handled like a too-short one.
            mRecorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        releaseRecorder();
        mView.hideTipView();
        // A cancelled take is deleted without the too-short tip; a failed stop or a take under
        // 1000 ms shows the tip and is deleted.
        if (mWillCancel || !stopped || duration < 1) {
            if (!mWillCancel) {
                mView.showRecordTooShortTipView();
            }
            if (mFile != null) {
                mFile.delete();
            }
            return;
        }
        mView.getData(mFile, duration);
    }

    @Override
    public void continueRecord() {
        mWillCancel = false;
        if (mRecording) {
            mView.showRecordingTipView();
        }
    }

    @Override
    public void willCancelRecord() {
        mWillCancel = true;
        if (mRecording) {
            mView.showCancelTipView();
        }
    }

    /**
     * 当前音量（分贝）
     */
    private int currentDb() {
        if (mRecorder == null) {
            return 0;
        }
        try {
            int amplitude = mRecorder.getMaxAmplitude();
            // Example: a peak of 1000 gives 20·log10(1000) = 60; peaks of 0 or 1 give 0, which
            // keeps log10 away from zero.
            return amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }
}
