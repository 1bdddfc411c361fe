// Stand-in for the Doodle library (cn.hzw.doodle, JitPack only, not on Maven Central): drawing on a
// picture with a pen (hand writing, hollow rectangle, hollow circle, arrow) or text items, with
// undo, clear and saving the picture with the drawing. Only the members the app calls.
package cn.hzw.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the picture fitted into the view and the items drawn on it. Items are kept in picture
 * coordinates; toX/toY turn a touch into them. save() draws the items onto a copy of the picture
 * at its own size and hands it to the listener.
 */
public class DoodleView extends FrameLayout implements IDoodle {
    private final Bitmap bitmap;
    private final IDoodleListener listener;
    private IDoodleTouchDetector touchDetector;
    private final List<IDoodleItem> items = new ArrayList<>();
    private IDoodlePen pen = DoodlePen.BRUSH;
    private IDoodleShape shape = DoodleShape.HAND_WRITE;
    private IDoodleColor color = new DoodleColor(0xffff0000);
    private float size;
    private float minScale = 0.25f;
    private float maxScale = 5f;
    private boolean drawableOutside;
    private boolean editMode;
    private boolean ready;
    private float centerScale = 1f;
    private float offsetX, offsetY;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        this(context, bitmap, false, listener, null);
    }

    public DoodleView(Context context, Bitmap bitmap, boolean isDrawableOutside, IDoodleListener listener) {
        this(context, bitmap, isDrawableOutside, listener, null);
    }

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener, IDoodleTouchDetector defaultDetector) {
        this(context, bitmap, false, listener, defaultDetector);
    }

    public DoodleView(Context context, Bitmap bitmap, boolean isDrawableOutside, IDoodleListener listener, IDoodleTouchDetector defaultDetector) {
        super(context);
        if (bitmap == null) {
            throw new IllegalArgumentException("bitmap is null");
        }
        this.bitmap = bitmap;
        this.listener = listener;
        this.drawableOutside = isDrawableOutside;
        this.touchDetector = defaultDetector;
        setWillNotDraw(false);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setDefaultTouchDetector(IDoodleTouchDetector touchDetector) {
        this.touchDetector = touchDetector;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        refresh();
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerScale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        offsetX = (w - bitmap.getWidth() * centerScale) / 2;
        offsetY = (h - bitmap.getHeight() * centerScale) / 2;
        if (!ready && w > 0 && h > 0) {
            ready = true;
            if (size <= 0) {
                size = 6 * getUnitSize();
            }
            if (listener != null) {
                listener.onReady(this);
            }
        }
    }

    /** Picture x of a touch at view x. */
    public float toX(float touchX) {
        return (touchX - offsetX) / centerScale;
    }

    /** Picture y of a touch at view y. */
    public float toY(float touchY) {
        return (touchY - offsetY) / centerScale;
    }

    /** Whether a picture point may be drawn on. */
    public boolean isInside(float x, float y) {
        return drawableOutside || (x >= 0 && y >= 0 && x <= bitmap.getWidth() && y <= bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(centerScale, centerScale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (IDoodleItem item : items) {
            item.draw(canvas);
        }
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchDetector != null && touchDetector.onTouchEvent(event);
    }

    /** One screen pixel in picture pixels. */
    @Override
    public float getUnitSize() {
        return centerScale > 0 ? 1 / centerScale : 1;
    }

    @Override
    public void setSize(float size) {
        this.size = size;
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public void setPen(IDoodlePen pen) {
        this.pen = pen;
    }

    @Override
    public IDoodlePen getPen() {
        return pen;
    }

    @Override
    public void setShape(IDoodleShape shape) {
        this.shape = shape;
    }

    @Override
    public IDoodleShape getShape() {
        return shape;
    }

    @Override
    public void setColor(IDoodleColor color) {
        this.color = color;
    }

    @Override
    public IDoodleColor getColor() {
        return color;
    }

    @Override
    public void setDoodleMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void setDoodleMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /** The user's zoom on top of fitting the picture; this view does not zoom. */
    @Override
    public float getDoodleScale() {
        return Math.max(minScale, Math.min(maxScale, 1f));
    }

    @Override
    public void setIsDrawableOutside(boolean isDrawableOutside) {
        this.drawableOutside = isDrawableOutside;
    }

    @Override
    public boolean isDrawableOutside() {
        return drawableOutside;
    }

    @Override
    public void addItem(IDoodleItem item) {
        items.add(item);
        refresh();
    }

    @Override
    public void removeItem(IDoodleItem item) {
        items.remove(item);
        refresh();
    }

    public List<IDoodleItem> getAllItem() {
        return new ArrayList<>(items);
    }

    @Override
    public boolean undo() {
        if (items.isEmpty()) {
            return false;
        }
        items.remove(items.size() - 1);
        refresh();
        return true;
    }

    @Override
    public void clear() {
        items.clear();
        refresh();
    }

    @Override
    public void refresh() {
        invalidate();
    }

    @Override
    public void save() {
        Bitmap saved = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(saved);
        for (IDoodleItem item : items) {
            item.draw(canvas);
        }
        if (listener != null) {
            listener.onSaved(this, saved, this::refresh);
        }
    }
}
