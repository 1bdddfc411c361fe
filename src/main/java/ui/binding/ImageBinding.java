/*
 * Binds a layout whose only view is an ImageView root, kept as pictureView. Construction attaches
 * this binding to the root and marks it dirty, so one rebind is scheduled; that rebind only clears
 * the flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class ImageBinding extends ImageBindingBase {

    /**
     * With a null map no ids are looked up, and the single slot is filled by the root view.
     */
    public static final SparseIntArray VIEW_IDS = null;

    public long dirtyFlags;

    public ImageBinding(DataBindingComponent comp, View view) {
        // One slot, index 0, for the root ImageView.
        this(comp, view, mapBindings(comp, view, 1, null, VIEW_IDS));
    }

    public ImageBinding(DataBindingComponent comp, View root, Object[] bindings) {
        super(comp, root, 0, ((ImageView) bindings[0]));
        this.dirtyFlags = -1;
        this.pictureView.setTag(null);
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
        // Returns true for any id and stores nothing.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
