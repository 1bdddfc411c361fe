/*
 * Binds a folder list item across five slots: the outer ConstraintLayout at 0 and four mapped
 * child views at 1 to 4, passed to the base class in its own parameter order. After construction,
 * hasPendingBindings reports true until executeBindings clears dirtyFlags, and that method makes
 * no view updates.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.base.resources.ViewIds;

public class FolderItemBinding extends FolderItemBindingBase {

    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    static {
        VIEW_IDS.put(ViewIds.firstImageView, 1);
        VIEW_IDS.put(ViewIds.selectImageView, 2);
        VIEW_IDS.put(ViewIds.folderNameTextView, 3);
        VIEW_IDS.put(ViewIds.numTextView, 4);
    }

    public FolderItemBinding(DataBindingComponent comp, View view) {
        // Five slots: the root at index 0 plus the four ids mapped above, whose highest slot is 4.
        this(comp, view, mapBindings(comp, view, 5, null, VIEW_IDS));
    }

    public FolderItemBinding(DataBindingComponent comp, View root, Object[] bindings) {
        // Argument order differs from slot order: selectImageView at slot 2 goes last, after the
        // two TextViews at slots 3 and 4.
        super(comp, root, 0, ((ConstraintLayout) bindings[0]), ((ImageView) bindings[1]),
            ((TextView) bindings[3]), ((TextView) bindings[4]), ((ImageView) bindings[2]));
        this.dirtyFlags = -1;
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
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
