/*
 * Binds six views into fields of ComplianceRemindDetailsActivity: a toolbar and five
 * HorizontalView rows. Unbind clears all six and throws on any call after the first. Unlike the
 * other alert binders, it has no text, input, list or button views, and it binds the toolbar as
 * autoToolbar rather than auto_toolbar.
 */
package com.obravik.home_module.ui.alert.car_alert.compliance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.R;

public class ComplianceRemindDetailsActivity_ViewBinding implements Unbinder {
    private ComplianceRemindDetailsActivity target;

    public ComplianceRemindDetailsActivity_ViewBinding(ComplianceRemindDetailsActivity target) {
        // Uses the window's decor view as the root, so the content view must already hold these
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    public ComplianceRemindDetailsActivity_ViewBinding(ComplianceRemindDetailsActivity target,
                                                       View source) {
        this.target = target;

        // Both the id and the field are spelled autoToolbar here, which differs from the
        // auto_toolbar spelling in the sibling binders.
        target.autoToolbar = Utils.findRequiredViewAsType(source,
                R.id.autoToolbar, "field 'autoToolbar'",
                AutoToolbar.class);
        target.projectView = Utils.findRequiredViewAsType(source,
                R.id.projectView, "field 'projectView'",
                HorizontalView.class);
        target.numView = Utils.findRequiredViewAsType(source,
                R.id.numView, "field 'numView'",
                HorizontalView.class);
        target.timeView = Utils.findRequiredViewAsType(source,
                R.id.timeView, "field 'timeView'",
                HorizontalView.class);
        target.monthView = Utils.findRequiredViewAsType(source,
                R.id.monthView, "field 'monthView'",
                HorizontalView.class);
        target.tipsView = Utils.findRequiredViewAsType(source,
                R.id.tipsView, "field 'tipsView'",
                HorizontalView.class);
    }

    @Override
    public void unbind() {
        ComplianceRemindDetailsActivity target = this.target;
        // Throws on a second unbind, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.autoToolbar = null;
        target.projectView = null;
        target.numView = null;
        target.timeView = null;
        target.monthView = null;
        target.tipsView = null;
    }
}
