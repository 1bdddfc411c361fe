// Stand-in for JiaoZiVideoPlayer (cn.jzvd, JCenter/JitPack only, not on Maven Central): the player
// view with its title, play button and state; the decoding is left to the JZMediaInterface the
// app hands in (setMediaInterface), as in the library.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

/** The standard player view. */
public class JzvdStd extends Jzvd {

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
