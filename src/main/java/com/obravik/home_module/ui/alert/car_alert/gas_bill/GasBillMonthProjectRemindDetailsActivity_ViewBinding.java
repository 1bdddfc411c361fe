/*
 * Binds a toolbar and seven HorizontalView rows into fields of
 * GasBillMonthProjectRemindDetailsActivity and nulls them on unbind. Its ids are the first nine of
 * the project alert binder with typeTextView left out. It has no remark, photo, process or button
 * views, so a layout for this screen needs only these eight ids. Unbind can run once; a second
 * call throws.
 */
package com.obravik.home_module.ui.alert.car_alert.gas_bill;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.R;

public class GasBillMonthProjectRemindDetailsActivity_ViewBinding implements Unbinder {
    private GasBillMonthProjectRemindDetailsActivity target;

    public GasBillMonthProjectRemindDetailsActivity_ViewBinding(GasBillMonthProjectRemindDetailsActivity target) {
        // Searches the decor view of the activity's window, so call it once the content view is in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any of the eight ids that is missing, or bound to a view of another class, makes the
     * constructor throw with the field's name.
     */
    public GasBillMonthProjectRemindDetailsActivity_ViewBinding(GasBillMonthProjectRemindDetailsActivity target,
                                                                View source) {
        this.target = target;

        target.auto_toolbar = Utils.findRequiredViewAsType(source,
                R.id.auto_toolbar, "field 'auto_toolbar'",
                AutoToolbar.class);
        target.dateView = Utils.findRequiredViewAsType(source,
                R.id.dateView, "field 'dateView'",
                HorizontalView.class);
        target.typeView = Utils.findRequiredViewAsType(source,
                R.id.typeView, "field 'typeView'",
                HorizontalView.class);
        target.modelView = Utils.findRequiredViewAsType(source,
                R.id.modelView, "field 'modelView'",
                HorizontalView.class);
        target.valueView = Utils.findRequiredViewAsType(source,
                R.id.valueView, "field 'valueView'",
                HorizontalView.class);
        target.gasView = Utils.findRequiredViewAsType(source,
                R.id.gasView, "field 'gasView'",
                HorizontalView.class);
        target.projectGasView = Utils.findRequiredViewAsType(source,
                R.id.projectGasView, "field 'projectGasView'",
                HorizontalView.class);
        target.tipsView = Utils.findRequiredViewAsType(source,
                R.id.tipsView, "field 'tipsView'",
                HorizontalView.class);
    }

    /**
     * Drops the activity reference and nulls the eight view fields the constructor set.
     */
    @Override
    public void unbind() {
        GasBillMonthProjectRemindDetailsActivity target = this.target;
        if (target == null) {
            // A repeated unbind fails here, since the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the same fields, in the same order, as the constructor assigned them.
        target.auto_toolbar = null;
        target.dateView = null;
        target.typeView = null;
        target.modelView = null;
        target.valueView = null;
        target.gasView = null;
        target.projectGasView = null;
        target.tipsView = null;
    }
}
