/*
 * Fills slots 1 and 2 of base_view_red_point with its card and text views and passes them to
 * RedPointTextViewBinding, which keeps them as final fields. mapBindings builds the three-slot
 * array in the first constructor; the second forwards the views, clears the root's layout tag,
 * registers the binding and marks it dirty until executeBindings runs.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import app.base.resources.ViewIds;

/**
 * Binding of layout base_view_red_point (tag "layout/base_view_red_point_0" on its root, slot 0); ids fill slots 1 to 2.
 */
public class BaseViewRedPointBinding extends RedPointTextViewBinding {

    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    static {
        VIEW_IDS.put(ViewIds.cardView, 1);
        VIEW_IDS.put(ViewIds.textView, 2);
    }

    public BaseViewRedPointBinding(DataBindingComponent comp, View view) {
        // 3 slots: the root plus the card view and the text view.
        this(comp, view, mapBindings(comp, view, 3, null, VIEW_IDS));
    }

    public BaseViewRedPointBinding(DataBindingComponent comp, View root, Object[] bindings) {
        // The casts rely on the slot numbers put in the static block: cardView at 1, textView at
        // 2.
        super(comp, root, 0, (CardView) bindings[1], (TextView) bindings[2]);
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
        return true;
    }
}
