/*
 * Binds a camera item layout. Slot 0 of the bindings array holds the outer SquareRelativeLayout
 * and the id map puts the image view in slot 1; both go to the base class as typed fields.
 * Construction attaches this binding to the root and marks it dirty. executeBindings only clears
 * that flag, since no variables or observed fields are bound.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.pelronix.base.widgets.SquareRelativeLayout;

import app.base.resources.ViewIds;

public class CameraItemBinding extends CameraItemBindingBase {

    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    static {
        // The slot number must match the index the constructor reads; bindings[1] is cast to
        // ImageView.
        VIEW_IDS.put(ViewIds.cameraImageView, 1);
    }

    public CameraItemBinding(DataBindingComponent comp, View view) {
        // Size 2 covers slot 0 for the root and slot 1 for the one mapped id.
        this(comp, view, mapBindings(comp, view, 2, null, VIEW_IDS));
    }

    public CameraItemBinding(DataBindingComponent comp, View root, Object[] bindings) {
        super(comp, root, 0, ((ImageView) bindings[1]), ((SquareRelativeLayout) bindings[0]));
        this.dirtyFlags = -1;
        this.cameraFrame.setTag(null);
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
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
