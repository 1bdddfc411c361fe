/*
 * Binds the photo preview layout. A ViewPager2, top and select bars, position and done texts, and
 * a check control fill slots 1 to 8, with a root FrameLayout at slot 0. The root is kept here and
 * the rest are passed to the base class. No variables are held, so a rebind only resets
 * dirtyFlags.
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
import androidx.viewpager2.widget.ViewPager2;

import app.base.resources.ViewIds;

public class PhotoPreviewBinding extends PhotoPreviewBindingBase {

    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;
    public final FrameLayout rootLayout;

    static {
        VIEW_IDS.put(ViewIds.viewpager2, 1);
        VIEW_IDS.put(ViewIds.topRelativeLayout, 2);
        VIEW_IDS.put(ViewIds.backFrameLayout, 3);
        VIEW_IDS.put(ViewIds.positionTextView, 4);
        VIEW_IDS.put(ViewIds.checkLinearLayout, 5);
        VIEW_IDS.put(ViewIds.checkImageView, 6);
        VIEW_IDS.put(ViewIds.select_bar_layout, 7);
        VIEW_IDS.put(ViewIds.doneTextView, 8);
    }

    public PhotoPreviewBinding(DataBindingComponent comp, View view) {
        // Nine slots: the root at 0 and eight mapped ids at 1 to 8.
        this(comp, view, mapBindings(comp, view, 9, null, VIEW_IDS));
    }

    public PhotoPreviewBinding(DataBindingComponent comp, View root, Object[] bindings) {
        // Slots go to the base in the order 3, 6, 5, 8, 4, 7, 2, 1, ending with the pager.
        super(comp, root, 0, ((FrameLayout) bindings[3]), ((ImageView) bindings[6]), ((LinearLayout) bindings[5]),
            ((TextView) bindings[8]), ((TextView) bindings[4]), ((RelativeLayout) bindings[7]),
            ((RelativeLayout) bindings[2]), ((ViewPager2) bindings[1]));
        this.dirtyFlags = -1;
        this.rootLayout = ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Zero is the only value hasPendingBindings treats as having no pending work.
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
        // requestRebind schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }
}
