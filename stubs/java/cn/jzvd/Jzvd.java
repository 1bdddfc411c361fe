// Stand-in for JiaoZiVideoPlayer (cn.jzvd, JCenter/JitPack only, not on Maven Central): the player
// view with its title, play button and state; the decoding is left to the JZMediaInterface the
// app hands in (setMediaInterface), as in the library.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A video player view. setUp names the source, startVideo prepares and plays it, startPreloading
 * prepares it to play on the next startVideo. Only one player plays at a time (CURRENT_JZVD).
 */
public abstract class Jzvd extends FrameLayout {
    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 4;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_PAUSE = 6;
    public static final int STATE_AUTO_COMPLETE = 7;
    public static final int STATE_ERROR = 8;

    public static Jzvd CURRENT_JZVD;

    public int state = STATE_IDLE;
    public String url;
    public String title;
    /** Where playback starts, in ms, once the source is prepared. */
    public long seekToInAdvance = 0;
    public boolean preloading = false;
    public Class<? extends JZMediaInterface> mediaInterfaceClass;
    public JZMediaInterface mediaInterface;
    protected final TextView stateTextView;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateTextView = new TextView(context);
        stateTextView.setGravity(Gravity.CENTER);
        addView(stateTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (state == STATE_PLAYING) {
                mediaInterface.pause();
                onStatePause();
            } else if (state == STATE_PAUSE) {
                mediaInterface.start();
                onStatePlaying();
            } else if (state == STATE_NORMAL || state == STATE_AUTO_COMPLETE || state == STATE_ERROR) {
                startVideo();
            }
        });
    }

    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
        setState(STATE_NORMAL);
    }

    public void setMediaInterface(Class<? extends JZMediaInterface> mediaInterfaceClass) {
        this.mediaInterfaceClass = mediaInterfaceClass;
    }

    public void startVideo() {
        if (preloading && mediaInterface != null) {
            preloading = false;
            if (state == STATE_PREPARED) {
                mediaInterface.start();
                onStatePlaying();
            }
            return;
        }
        prepareSource();
    }

    public void startPreloading() {
        preloading = true;
        prepareSource();
    }

    private void prepareSource() {
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = this;
        releaseMedia();
        try {
            mediaInterface = mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (Exception e) {
            throw new IllegalStateException("no media interface for " + mediaInterfaceClass, e);
        }
        setState(STATE_PREPARING);
        mediaInterface.prepare();
    }

    /** Called by the media interface once the source can play. */
    public void onPrepared() {
        setState(STATE_PREPARED);
        if (seekToInAdvance > 0) {
            mediaInterface.seekTo(seekToInAdvance);
            seekToInAdvance = 0;
        }
        if (!preloading) {
            mediaInterface.start();
            onStatePlaying();
        }
    }

    public void onStatePlaying() {
        setState(STATE_PLAYING);
    }

    public void onStatePause() {
        setState(STATE_PAUSE);
    }

    public void onCompletion() {
        setState(STATE_AUTO_COMPLETE);
    }

    public void onError(int what, int extra) {
        releaseMedia();
        setState(STATE_ERROR);
    }

    public void reset() {
        releaseMedia();
        setState(STATE_NORMAL);
    }

    private void releaseMedia() {
        if (mediaInterface != null) {
            mediaInterface.release();
            mediaInterface = null;
        }
    }

    protected void setState(int state) {
        this.state = state;
        stateTextView.setText(stateText(state));
    }

    protected String stateText(int state) {
        switch (state) {
            case STATE_PREPARING: return "…";
            case STATE_PREPARED: return "▶";
            case STATE_PLAYING: return "";
            case STATE_PAUSE: return "▶";
            case STATE_AUTO_COMPLETE: return "↻";
            case STATE_ERROR: return "!";
            default: return title == null ? "▶" : title + "  ▶";
        }
    }

    /** True when a player took the back key (this stand-in has no full screen to leave). */
    public static boolean backPress() {
        return false;
    }

    /** Pauses the playing player, as the screen goes to the background. */
    public static void goOnPlayOnPause() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.state == STATE_PLAYING) {
            CURRENT_JZVD.mediaInterface.pause();
            CURRENT_JZVD.onStatePause();
        }
    }

    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.reset();
            CURRENT_JZVD = null;
        }
    }
}
