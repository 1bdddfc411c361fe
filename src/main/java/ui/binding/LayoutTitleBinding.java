/*
 * Binds an inflated layout_title root with no expressions or looked-up views: the first
 * constructor maps only the root slot, the second clears its layout tag and registers the binding,
 * and the dirty flag raised by invalidateAll and zeroed by executeBindings drives
 * hasPendingBindings.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_title (tag "layout/layout_title_0" on its root, slot 0); the code looks up none of its views.
 */
public class LayoutTitleBinding extends ViewDataBinding {

    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public LayoutTitleBinding(DataBindingComponent comp, View view) {
        // Size 1, since VIEW_IDS is never filled and only the root has a slot.
        this(comp, view, mapBindings(comp, view, 1, null, VIEW_IDS));
    }

    public LayoutTitleBinding(DataBindingComponent comp, View root, Object[] bindings) {
        super(comp, root, 0);
        this.dirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and asks for a rebind, so the first frame runs executeBindings.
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
