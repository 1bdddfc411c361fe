/*
 * Wraps one MediaPlayer at a time for a Jzvd view. prepare() discards any earlier player, builds a
 * new one from jzvd.url and prepares it asynchronously, and its listeners pass readiness,
 * completion and errors on to the view. While no player exists, the control and query methods do
 * nothing or return 0 or false.
 */
package com.obravik.common_library.ui.video.media;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * The engine that plays the video screen's source, on the platform's MediaPlayer; it tells the
 * player view when the source is ready, finished or failed.
 */
public class JZMediaExo extends JZMediaInterface {

    private MediaPlayer mediaPlayer;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // Releasing first means a repeated prepare() never leaves an older player alive.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        mediaPlayer.setOnPreparedListener(mp -> jzvd.onPrepared());
        mediaPlayer.setOnCompletionListener(mp -> jzvd.onCompletion());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            jzvd.onError(what, extra);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(jzvd.url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad url or player state fails here synchronously and reaches the view as
            // MEDIA_ERROR_UNKNOWN with extra 0.
            jzvd.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) mediaPlayer.seekTo((int) time);
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }
}
