/*
 * Binds a picture item. Slot 0 is a SquareRelativeLayout kept here as itemLayout, slot 1 is the
 * picture image and slot 2 is the check image. The two images go to ImageCheckBindingBase with the
 * check icon first, so the argument order reverses the slot order. Construction ends with a
 * pending rebind that only clears dirtyFlags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.pelronix.base.widgets.SquareRelativeLayout;

import app.base.resources.ViewIds;

public class PictureItemBinding extends ImageCheckBindingBase {

    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;
    public final SquareRelativeLayout itemLayout;

    static {
        VIEW_IDS.put(ViewIds.pictureImageView, 1);
        VIEW_IDS.put(ViewIds.checkImageView, 2);
    }

    public PictureItemBinding(DataBindingComponent comp, View view) {
        // Three slots: the root plus two mapped ids.
        this(comp, view, mapBindings(comp, view, 3, null, VIEW_IDS));
    }

    public PictureItemBinding(DataBindingComponent comp, View root, Object[] bindings) {
        // bindings[2] becomes checkIcon and bindings[1] becomes pictureView, matching the base
        // parameter order.
        super(comp, root, 0, ((ImageView) bindings[2]), ((ImageView) bindings[1]));
        this.dirtyFlags = -1;
        this.itemLayout = ((SquareRelativeLayout) bindings[0]);
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
