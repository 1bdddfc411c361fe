/*
 * Binds the folder picker layout: its root ConstraintLayout fills slot 0 and ten mapped views fill
 * slots 1 to 10. This class keeps the root as rootLayout and passes the other ten to the base
 * class. Construction then attaches the binding to the root and schedules a rebind, which only
 * resets dirtyFlags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.base.resources.ViewIds;

public class FolderPickerBinding extends FolderPickerBindingBase {

    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;
    /**
     * This is the only view field not held by the base class; it comes from slot 0.
     */
    public final ConstraintLayout rootLayout;

    static {
        VIEW_IDS.put(ViewIds.topRelativeLayout, 1);
        VIEW_IDS.put(ViewIds.backFrameLayout, 2);
        VIEW_IDS.put(ViewIds.folderLinearLayout, 3);
        VIEW_IDS.put(ViewIds.folderNameTextView, 4);
        VIEW_IDS.put(ViewIds.folderImageView, 5);
        VIEW_IDS.put(ViewIds.recyclerView, 6);
        VIEW_IDS.put(ViewIds.bottomLinearLayout, 7);
        VIEW_IDS.put(ViewIds.previewTextView, 8);
        VIEW_IDS.put(ViewIds.doneTextView, 9);
        VIEW_IDS.put(ViewIds.stateFrameLayout, 10);
    }

    public FolderPickerBinding(DataBindingComponent comp, View view) {
        // Eleven slots: ten mapped ids plus the root at index 0.
        this(comp, view, mapBindings(comp, view, 11, null, VIEW_IDS));
    }

    public FolderPickerBinding(DataBindingComponent comp, View root, Object[] bindings) {
        // The base takes slots in the order 2, 7, 9, 5, 3, 4, 8, 6, 10, 1, so any change to the
        // slot numbers or to the base parameters must update this mapping.
        super(comp, root, 0, ((FrameLayout) bindings[2]), ((FrameLayout) bindings[7]),
            ((TextView) bindings[9]), ((ImageView) bindings[5]), ((LinearLayout) bindings[3]),
            ((TextView) bindings[4]), ((TextView) bindings[8]), ((RecyclerView) bindings[6]),
            ((FrameLayout) bindings[10]), ((RelativeLayout) bindings[1]));
        this.dirtyFlags = -1;
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view so it can be found from that view
        // later.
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
