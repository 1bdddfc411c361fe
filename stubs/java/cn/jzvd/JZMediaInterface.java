// Stand-in for JiaoZiVideoPlayer (cn.jzvd, JCenter/JitPack only, not on Maven Central): the player
// view with its title, play button and state; the decoding is left to the JZMediaInterface the
// app hands in (setMediaInterface), as in the library.
package cn.jzvd;

/** The engine that plays a Jzvd's source; it reports back through the Jzvd's on* methods. */
public abstract class JZMediaInterface {
    public final Jzvd jzvd;

    public JZMediaInterface(Jzvd jzvd) {
        this.jzvd = jzvd;
    }

    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();
}
