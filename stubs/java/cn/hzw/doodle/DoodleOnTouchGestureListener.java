// Stand-in for the Doodle library (cn.hzw.doodle, JitPack only, not on Maven Central): drawing on a
// picture with a pen (hand writing, hollow rectangle, hollow circle, arrow) or text items, with
// undo, clear and saving the picture with the drawing. Only the members the app calls.
package cn.hzw.doodle;

import android.view.MotionEvent;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/**
 * The doodle view's touches: with the brush a drag draws the current shape; with the text pen a
 * tap on a text picks it (a drag then moves it), a tap elsewhere asks for a new text there.
 */
public class DoodleOnTouchGestureListener {

    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }

    private static final float TAP_SLOP = 10;

    private final DoodleView doodle;
    private final ISelectionListener selectionListener;
    private IDoodleSelectableItem selectedItem;
    private DoodlePath currentPath;
    private boolean supportScaleItem = true;
    private float downX, downY, lastX, lastY;
    private boolean moved;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener selectionListener) {
        this.doodle = doodle;
        this.selectionListener = selectionListener;
    }

    public void setSupportScaleItem(boolean supportScaleItem) {
        this.supportScaleItem = supportScaleItem;
    }

    public boolean isSupportScaleItem() {
        return supportScaleItem;
    }

    public IDoodleSelectableItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(IDoodleSelectableItem item) {
        IDoodleSelectableItem old = selectedItem;
        if (old == item) {
            return;
        }
        selectedItem = item;
        if (old != null) {
            old.setSelected(false);
            if (selectionListener != null) {
                selectionListener.onSelectedItem(doodle, old, false);
            }
        }
        if (item != null) {
            item.setSelected(true);
            if (selectionListener != null) {
                selectionListener.onSelectedItem(doodle, item, true);
            }
        }
        doodle.refresh();
    }

    /** Shows the whole picture again (this view does not zoom, so only a refresh). */
    public void center() {
        doodle.refresh();
    }

    public boolean onTouchEvent(MotionEvent event) {
        float x = doodle.toX(event.getX());
        float y = doodle.toY(event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = false;
                if (doodle.getPen() == DoodlePen.BRUSH && selectedItem == null && doodle.isInside(x, y)) {
                    currentPath = new DoodlePath(doodle, doodle.getShape(), doodle.getColor().copy(), doodle.getSize(), x, y);
                    doodle.addItem(currentPath);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > TAP_SLOP || Math.abs(event.getY() - downY) > TAP_SLOP) {
                    moved = true;
                }
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                } else if (selectedItem != null && moved) {
                    float dx = doodle.toX(event.getX()) - doodle.toX(lastX);
                    float dy = doodle.toY(event.getY()) - doodle.toY(lastY);
                    selectedItem.setLocation(selectedItem.getLocationX() + dx, selectedItem.getLocationY() + dy);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    if (!moved && currentPath.getShape() != DoodleShape.HAND_WRITE) {
                        doodle.removeItem(currentPath);
                    }
                    currentPath = null;
                } else if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    onSingleTap(x, y);
                }
                return true;
            default:
                return false;
        }
    }

    private void onSingleTap(float x, float y) {
        IDoodleSelectableItem hit = null;
        java.util.List<IDoodleItem> items = doodle.getAllItem();
        for (int i = items.size() - 1; i >= 0 && hit == null; i--) {
            IDoodleItem item = items.get(i);
            if (item instanceof IDoodleSelectableItem && ((IDoodleSelectableItem) item).contains(x, y)) {
                hit = (IDoodleSelectableItem) item;
            }
        }
        if (hit != null) {
            setSelectedItem(hit);
        } else if (selectedItem != null) {
            setSelectedItem(null);
        } else if (selectionListener != null && doodle.isInside(x, y)) {
            selectionListener.onCreateSelectableItem(doodle, x, y);
        }
    }
}
