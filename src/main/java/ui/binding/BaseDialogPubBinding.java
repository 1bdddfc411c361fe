/*
 * Exposes five views of an inflated base_dialog_pub as final fields: the static block assigns each
 * view id a slot, mapBindings fills a six-slot array from the view tree, and the second
 * constructor casts slots 1 to 5 into the fields before registering the binding on the root. The
 * binding has no expressions, so the dirty flag only tracks whether executeBindings has run since
 * the last invalidateAll.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.base.resources.ViewIds;

/**
 * Binding of layout base_dialog_pub (tag "layout/base_dialog_pub_0" on its root, slot 0); ids fill slots 1 to 5.
 */
public class BaseDialogPubBinding extends ViewDataBinding {

    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;
    public final TextView titleTextView;
    public final TextView contentTextView;
    public final View centerLineView;
    public final TextView cancelTextView;
    public final TextView confirmTextView;

    static {
        // These slot numbers must match the indices cast in the constructor; moving an id here
        // without changing the casts hands a field the wrong view or throws ClassCastException.
        VIEW_IDS.put(ViewIds.titleTextView, 1);
        VIEW_IDS.put(ViewIds.contentTextView, 2);
        VIEW_IDS.put(ViewIds.centerLineView, 3);
        VIEW_IDS.put(ViewIds.cancelTextView, 4);
        VIEW_IDS.put(ViewIds.confirmTextView, 5);
    }

    public BaseDialogPubBinding(DataBindingComponent comp, View view) {
        // 6 slots: the root at 0 plus the five ids put in the static block.
        this(comp, view, mapBindings(comp, view, 6, null, VIEW_IDS));
    }

    public BaseDialogPubBinding(DataBindingComponent comp, View root, Object[] bindings) {
        super(comp, root, 0);
        this.titleTextView = (TextView) bindings[1];
        this.contentTextView = (TextView) bindings[2];
        this.centerLineView = (View) bindings[3];
        this.cancelTextView = (TextView) bindings[4];
        this.confirmTextView = (TextView) bindings[5];
        // Set after the fields, then lowered to 1 by invalidateAll; either value leaves bindings
        // pending.
        this.dirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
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
        // Accepts any variable id and stores nothing, since the layout declares nothing to bind.
        return true;
    }
}
