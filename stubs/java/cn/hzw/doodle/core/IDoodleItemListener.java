// Stand-in for the Doodle library (cn.hzw.doodle, JitPack only, not on Maven Central): drawing on a
// picture with a pen (hand writing, hollow rectangle, hollow circle, arrow) or text items, with
// undo, clear and saving the picture with the drawing. Only the members the app calls.
package cn.hzw.doodle.core;

/** Told when an item's size, colour, text or place changes. */
public interface IDoodleItemListener {
    int PROPERTY_SIZE = 1;
    int PROPERTY_COLOR = 2;
    int PROPERTY_LOCATION = 3;
    int PROPERTY_TEXT = 4;

    void onPropertyChanged(int property);
}
