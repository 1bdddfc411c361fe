// Stand-in for the Doodle library (cn.hzw.doodle, JitPack only, not on Maven Central): drawing on a
// picture with a pen (hand writing, hollow rectangle, hollow circle, arrow) or text items, with
// undo, clear and saving the picture with the drawing. Only the members the app calls.
package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodleItemListener;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;

import java.util.ArrayList;
import java.util.List;

/** What every item has: its doodle, pen, shape, colour and size, and the listeners of changes. */
public abstract class DoodleItemBase implements IDoodleItem {
    protected final IDoodle doodle;
    private final IDoodlePen pen;
    private final IDoodleShape shape;
    private IDoodleColor color;
    private float size;
    protected final List<IDoodleItemListener> listeners = new ArrayList<>();

    protected DoodleItemBase(IDoodle doodle, IDoodlePen pen, IDoodleShape shape, IDoodleColor color, float size) {
        this.doodle = doodle;
        this.pen = pen;
        this.shape = shape;
        this.color = color;
        this.size = size;
    }

    @Override
    public IDoodlePen getPen() {
        return pen;
    }

    @Override
    public IDoodleShape getShape() {
        return shape;
    }

    @Override
    public IDoodleColor getColor() {
        return color;
    }

    @Override
    public void setColor(IDoodleColor color) {
        this.color = color;
        changed(IDoodleItemListener.PROPERTY_COLOR);
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public void setSize(float size) {
        this.size = size;
        changed(IDoodleItemListener.PROPERTY_SIZE);
    }

    protected void changed(int property) {
        for (IDoodleItemListener listener : new ArrayList<>(listeners)) {
            listener.onPropertyChanged(property);
        }
        if (doodle != null) {
            doodle.refresh();
        }
    }
}
