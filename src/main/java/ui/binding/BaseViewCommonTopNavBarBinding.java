/*
 * Maps four views of base_view_common_top_nav_bar into slots 1 to 4 and hands them up to
 * CommonTopNavBarBinding, where callers read them as final fields. The first constructor collects
 * the views with mapBindings, the second forwards them to the superclass constructor and then
 * registers the binding on the root; a dirty flag alone tracks pending rebinds, as the layout has
 * no expressions.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.base.resources.ViewIds;

/**
 * Binding of layout base_view_common_top_nav_bar (tag "layout/base_view_common_top_nav_bar_0" on its root, slot 0); ids fill slots 1 to 4.
 */
public class BaseViewCommonTopNavBarBinding extends CommonTopNavBarBinding {

    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    static {
        VIEW_IDS.put(ViewIds.leftImageView, 1);
        VIEW_IDS.put(ViewIds.recyclerView, 2);
        VIEW_IDS.put(ViewIds.rightImageView, 3);
        VIEW_IDS.put(ViewIds.bottomLineView, 4);
    }

    public BaseViewCommonTopNavBarBinding(DataBindingComponent comp, View view) {
        // 5 slots: the root at 0 and the four ids from the static block.
        this(comp, view, mapBindings(comp, view, 5, null, VIEW_IDS));
    }

    public BaseViewCommonTopNavBarBinding(DataBindingComponent comp, View root, Object[] bindings) {
        // Slots 1 to 4 are passed in the superclass's parameter order (left image, list, right
        // image, bottom line), so its final fields are set before this body runs.
        super(comp, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2], (ImageView) bindings[3], (View) bindings[4]);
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
