/*
 * Binds a model item layout with a root FrameLayout at slot 0, a ConstraintLayout group at slot 1
 * and a FrameLayout group at slot 7. Red-point text views, images and titles fill the other slots
 * up to 10. The root stays here as rootLayout and the ten mapped views go to the base constructor.
 * A single dirty flag is set on construction and by invalidateAll, then cleared by executeBindings
 * without any view changes.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelronix.base.widgets.RedPointTextView;

import app.base.resources.ViewIds;

public class ModelItemBinding extends ItemBindingBase {

    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;
    public final FrameLayout rootLayout;

    static {
        VIEW_IDS.put(ViewIds.model1Layout, 1);
        VIEW_IDS.put(ViewIds.textView, 2);
        VIEW_IDS.put(ViewIds.redPointTextView, 3);
        VIEW_IDS.put(ViewIds.angleRedPointTextView, 4);
        VIEW_IDS.put(ViewIds.redImageView, 5);
        VIEW_IDS.put(ViewIds.angleRedImageView, 6);
        VIEW_IDS.put(ViewIds.model2Layout, 7);
        VIEW_IDS.put(ViewIds.titleTextView, 8);
        VIEW_IDS.put(ViewIds.model2AngleRedImageView, 9);
        VIEW_IDS.put(ViewIds.model2AngleRedPointTextView, 10);
    }

    public ModelItemBinding(DataBindingComponent comp, View view) {
        // Eleven slots cover the root plus the ids mapped to 1 through 10.
        this(comp, view, mapBindings(comp, view, 11, null, VIEW_IDS));
    }

    public ModelItemBinding(DataBindingComponent comp, View root, Object[] bindings) {
        // Base arguments take slots 6, 4, 1, 9, 10, 7, 5, 3, 2, 8 in that order. Each cast must
        // match the view type inflated for that id, or construction throws ClassCastException.
        super(comp, root, 0, ((ImageView) bindings[6]), ((RedPointTextView) bindings[4]), ((ConstraintLayout) bindings[1]), ((ImageView) bindings[9]), ((RedPointTextView) bindings[10]), ((FrameLayout) bindings[7]), ((ImageView) bindings[5]), ((RedPointTextView) bindings[3]), ((TextView) bindings[2]), ((TextView) bindings[8]));
        // invalidateAll replaces this with 1 before the constructor returns.
        this.dirtyFlags = -1;
        this.rootLayout = ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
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
        // No observable fields are registered (the field count is 0), so no field change ever
        // triggers a rebind.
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
