// Stand-in for the Doodle library (cn.hzw.doodle, JitPack only, not on Maven Central): drawing on a
// picture with a pen (hand writing, hollow rectangle, hollow circle, arrow) or text items, with
// undo, clear and saving the picture with the drawing. Only the members the app calls.
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItemListener;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/** A text placed on the picture at (x, y), its baseline's left end; it can be picked and moved. */
public class DoodleText extends DoodleItemBase implements IDoodleSelectableItem {
    private String text;
    private float x, y;
    private boolean selected;

    public DoodleText(IDoodle doodle, String text, float size, IDoodleColor color, float x, float y) {
        super(doodle, DoodlePen.TEXT, null, color, size);
        this.text = text;
        this.x = x;
        this.y = y;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        changed(IDoodleItemListener.PROPERTY_TEXT);
    }

    private Paint paint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(getSize());
        paint.setColor(getColor().getColor());
        return paint;
    }

    private Rect bounds() {
        Rect rect = new Rect();
        String s = text == null ? "" : text;
        paint().getTextBounds(s, 0, s.length(), rect);
        if (rect.isEmpty()) {
            rect.set(0, (int) -getSize(), (int) (getSize() * Math.max(1, s.length())), 0);
        }
        rect.offset((int) x, (int) y);
        return rect;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawText(text == null ? "" : text, x, y, paint());
        if (selected) {
            Paint frame = new Paint();
            frame.setStyle(Paint.Style.STROKE);
            frame.setColor(0x88888888);
            canvas.drawRect(bounds(), frame);
        }
    }

    @Override
    public boolean contains(float px, float py) {
        Rect rect = bounds();
        float slop = getSize() / 2;
        return px >= rect.left - slop && px <= rect.right + slop && py >= rect.top - slop && py <= rect.bottom + slop;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        doodle.refresh();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setLocation(float x, float y) {
        this.x = x;
        this.y = y;
        changed(IDoodleItemListener.PROPERTY_LOCATION);
    }

    @Override
    public float getLocationX() {
        return x;
    }

    @Override
    public float getLocationY() {
        return y;
    }

    @Override
    public void addItemListener(IDoodleItemListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeItemListener(IDoodleItemListener listener) {
        listeners.remove(listener);
    }
}
