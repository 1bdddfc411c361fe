// Stand-in for the Doodle library (cn.hzw.doodle, JitPack only, not on Maven Central): drawing on a
// picture with a pen (hand writing, hollow rectangle, hollow circle, arrow) or text items, with
// undo, clear and saving the picture with the drawing. Only the members the app calls.
package cn.hzw.doodle;

/** Settings of a doodle screen. */
public class DoodleParams {
    public String mImagePath;
    public boolean mIsFullScreen = false;
    public float mPaintUnitSize = 0;
    public int mPaintColor = 0xffff0000;
    public boolean mSupportScaleItem = true;
    public float mMinScale = 0.25f;
    public float mMaxScale = 5f;
    public boolean mIsDrawableOutside = false;

    /** Intercepts the library's dialogs; none here. */
    public interface DialogInterceptor {
    }

    private static DialogInterceptor sDialogInterceptor;

    public static DialogInterceptor getDialogInterceptor() {
        return sDialogInterceptor;
    }

    public static void setDialogInterceptor(DialogInterceptor interceptor) {
        sDialogInterceptor = interceptor;
    }
}
