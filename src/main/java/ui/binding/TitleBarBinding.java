/*
 * Binds a title bar. Its root RelativeLayout at slot 0 goes to the base class as topBar, together
 * with six mapped views in slots 1 to 6. Unlike FolderPickerBinding, this class keeps no separate
 * root field; the root's tag is cleared through topBar. Rebinds only reset the dirty flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.base.resources.ViewIds;

public class TitleBarBinding extends TitleBarBindingBase {

    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    static {
        VIEW_IDS.put(ViewIds.leftLinearLayout, 1);
        VIEW_IDS.put(ViewIds.leftImageView, 2);
        VIEW_IDS.put(ViewIds.titleTextView, 3);
        VIEW_IDS.put(ViewIds.rightFrameLayout, 4);
        VIEW_IDS.put(ViewIds.rightImageView, 5);
        VIEW_IDS.put(ViewIds.rightTextView, 6);
    }

    public TitleBarBinding(DataBindingComponent comp, View view) {
        // Seven slots: the root plus six mapped ids.
        this(comp, view, mapBindings(comp, view, 7, null, VIEW_IDS));
    }

    public TitleBarBinding(DataBindingComponent comp, View root, Object[] bindings) {
        // The base receives slots 0, 2, 1, 4, 5, 6, 3 in that order, so the title text at slot 3
        // comes last.
        super(comp, root, 0, ((RelativeLayout) bindings[0]), ((ImageView) bindings[2]),
            ((LinearLayout) bindings[1]), ((FrameLayout) bindings[4]), ((ImageView) bindings[5]),
            ((TextView) bindings[6]), ((TextView) bindings[3]));
        this.dirtyFlags = -1;
        this.topBar.setTag(null);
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
        // Returning false means no field change ever causes a rebind.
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
        // After the flag is set, requestRebind asks for executeBindings to run later, which resets
        // the flag to 0.
        requestRebind();
    }
}
