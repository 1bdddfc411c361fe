// Stand-in for the Doodle library (cn.hzw.doodle, JitPack only, not on Maven Central): drawing on a
// picture with a pen (hand writing, hollow rectangle, hollow circle, arrow) or text items, with
// undo, clear and saving the picture with the drawing. Only the members the app calls.
package cn.hzw.doodle.core;

import android.view.MotionEvent;

/** Turns the touches on the doodle view into drawing. */
public interface IDoodleTouchDetector {
    boolean onTouchEvent(MotionEvent event);
}
