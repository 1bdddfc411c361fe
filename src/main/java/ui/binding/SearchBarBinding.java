/*
 * Binds a search bar whose root ConstraintLayout holds a leading icon, an EditText and a delete
 * icon in slots 1 to 3. The root is kept here as rootLayout and the three views go to the base
 * class. The single dirty flag is handled as in the other bindings, without touching any view.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.base.resources.ViewIds;

public class SearchBarBinding extends SearchBarBindingBase {

    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        VIEW_IDS.put(ViewIds.imageView, 1);
        VIEW_IDS.put(ViewIds.editText, 2);
        VIEW_IDS.put(ViewIds.deleteImageView, 3);
    }

    public SearchBarBinding(DataBindingComponent comp, View view) {
        // Four slots: the root at 0 and the mapped ids at 1 to 3.
        this(comp, view, mapBindings(comp, view, 4, null, VIEW_IDS));
    }

    public SearchBarBinding(DataBindingComponent comp, View root, Object[] bindings) {
        // Argument order is the reverse of slot order: the delete icon (3), then the edit text
        // (2), then the leading image (1).
        super(comp, root, 0, ((ImageView) bindings[3]), ((EditText) bindings[2]), ((ImageView) bindings[1]));
        this.dirtyFlags = -1;
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings() returns true until executeBindings() runs.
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
            // Any nonzero value, including the initial -1, counts as pending.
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
