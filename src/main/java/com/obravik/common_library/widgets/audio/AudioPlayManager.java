/*
 * Process-wide player holding at most one MediaPlayer, the path it plays and that path's listener.
 * startPlay first stops whatever is current, so calling it with the playing path acts as a toggle,
 * and a different path replaces the old one. The listener hears onStart once the player is
 * prepared, onStop when playback is stopped early and onComplete at the end. release clears all
 * three fields, so each callback copies the listener and path before calling it.
 */
package com.obravik.common_library.widgets.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.obravik.base_library.utils.MLog;

/**
 * 语音播放（同一时间只播一条）：再次点正在播的那条则停止；点另一条则停掉当前的再播新的
 */
public class AudioPlayManager {

    private static final String TAG = "AudioPlayManager";

    private static volatile AudioPlayManager instance;

    private MediaPlayer mediaPlayer;
    private String playingPath;
    private IAudioPlayListener playListener;

    /**
     * Double-checked locking, with the field volatile so another thread never sees a half-built
     * instance.
     */
    public static AudioPlayManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlayManager.class) {
                if (instance == null) {
                    instance = new AudioPlayManager();
                }
            }
        }
        return instance;
    }

    public void startPlay(Context context, String path, IAudioPlayListener listener) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // This is compared before stopPlay clears playingPath. Tapping A while A plays stops it
        // with onStop(A) and returns; tapping B stops A and then starts B.
        boolean samePath = TextUtils.equals(path, playingPath);
        stopPlay();
        if (samePath) {
            return;
        }
        playingPath = path;
        playListener = listener;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                if (playListener != null) {
                    playListener.onStart(playingPath);
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                IAudioPlayListener finished = playListener;
                String finishedPath = playingPath;
                release();
                if (finished != null) {
                    finished.onComplete(finishedPath);
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener, and the listener gets onStop rather than onComplete.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                MLog.e(TAG, "播放失败:" + what + "," + extra);
                stopPlay();
                return true;
            });
            mediaPlayer.setDataSource(context, android.net.Uri.parse(path));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            MLog.e(TAG, "播放失败:" + e.getMessage());
            stopPlay();
        }
    }

    /**
     * 停止当前播放，回调 onStop
     */
    public void stopPlay() {
        IAudioPlayListener stopped = playListener;
        String stoppedPath = playingPath;
        // onStop fires only if a player existed, so stopping while idle reports nothing.
        boolean wasPlaying = mediaPlayer != null;
        release();
        if (wasPlaying && stopped != null) {
            stopped.onStop(stoppedPath);
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // 还没准备好时不能stop，直接释放
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playingPath = null;
        playListener = null;
    }
}
