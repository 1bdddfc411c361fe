// Stand-in for the Doodle library (cn.hzw.doodle, JitPack only, not on Maven Central): drawing on a
// picture with a pen (hand writing, hollow rectangle, hollow circle, arrow) or text items, with
// undo, clear and saving the picture with the drawing. Only the members the app calls.
package cn.hzw.doodle.core;

/** The drawing surface. */
public interface IDoodle {
    float getUnitSize();

    void setSize(float size);

    float getSize();

    void setPen(IDoodlePen pen);

    IDoodlePen getPen();

    void setShape(IDoodleShape shape);

    IDoodleShape getShape();

    void setColor(IDoodleColor color);

    IDoodleColor getColor();

    void setDoodleMinScale(float minScale);

    void setDoodleMaxScale(float maxScale);

    float getDoodleScale();

    void setIsDrawableOutside(boolean isDrawableOutside);

    boolean isDrawableOutside();

    void addItem(IDoodleItem item);

    void removeItem(IDoodleItem item);

    boolean undo();

    void clear();

    void refresh();

    void save();
}
