/*
 * Binds thirty views into fields of GasBillMonthHeightAlertDetailsActivity and nulls them again on
 * unbind. The set matches the car-use low alert binder, except that carCategoryView, gasTimesView
 * and dateView are replaced by monthView, carTypeView, valueView, gasView and projectGasView. The
 * layout this activity shows must therefore carry those ids instead. Construction runs in a fixed
 * order and stops at the first missing or mistyped view. Unbind works once and throws on any later
 * call.
 */
package com.obravik.home_module.ui.alert.car_alert.gas_bill;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.R;

public class GasBillMonthHeightAlertDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until the first unbind; a null value means the bindings
     * are gone.
     */
    private GasBillMonthHeightAlertDetailsActivity target;

    /**
     * Takes the root from the window's decor view, so call it only after the activity's content
     * view is set.
     */
    public GasBillMonthHeightAlertDetailsActivity_ViewBinding(GasBillMonthHeightAlertDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup either returns the view cast to the given class or throws
     * IllegalStateException naming the field. Fields assigned before a failure keep their views.
     */
    public GasBillMonthHeightAlertDetailsActivity_ViewBinding(GasBillMonthHeightAlertDetailsActivity target,
                                                              View source) {
        this.target = target;

        // The id and field are spelled auto_toolbar here, unlike the autoToolbar used by the
        // compliance binder.
        target.auto_toolbar = Utils.findRequiredViewAsType(source,
                R.id.auto_toolbar, "field 'auto_toolbar'",
                AutoToolbar.class);
        target.plateTextView = Utils.findRequiredViewAsType(source,
                R.id.plateTextView, "field 'plateTextView'",
                TextView.class);
        target.carTypeTextView = Utils.findRequiredViewAsType(source,
                R.id.carTypeTextView, "field 'carTypeTextView'",
                TextView.class);
        target.carModelTextView = Utils.findRequiredViewAsType(source,
                R.id.carModelTextView, "field 'carModelTextView'",
                TextView.class);
        target.typeTextView = Utils.findRequiredViewAsType(source,
                R.id.typeTextView, "field 'typeTextView'",
                TextView.class);
        // A HorizontalView under its own id, separate from carModelTextView above, which is a
        // TextView.
        target.modelView = Utils.findRequiredViewAsType(source,
                R.id.modelView, "field 'modelView'",
                HorizontalView.class);
        // This field and carTypeView below have no counterpart in the car-use low alert binder;
        // its layout does not need them.
        target.monthView = Utils.findRequiredViewAsType(source,
                R.id.monthView, "field 'monthView'",
                HorizontalView.class);
        target.carTypeView = Utils.findRequiredViewAsType(source,
                R.id.carTypeView, "field 'carTypeView'",
                HorizontalView.class);
        target.noView = Utils.findRequiredViewAsType(source,
                R.id.noView, "field 'noView'",
                HorizontalView.class);
        target.projectView = Utils.findRequiredViewAsType(source,
                R.id.projectView, "field 'projectView'",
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
        target.transferPersonView = Utils.findRequiredViewAsType(source,
                R.id.transferPersonView, "field 'transferPersonView'",
                HorizontalView.class);
        // Bound as a LinearLayout; the class argument must match the layout's view, or the lookup
        // throws.
        target.reasonLinearLayout = Utils.findRequiredViewAsType(source,
                R.id.reasonLinearLayout, "field 'reasonLinearLayout'",
                LinearLayout.class);
        target.dealTypeView = Utils.findRequiredViewAsType(source,
                R.id.dealTypeView, "field 'dealTypeView'",
                HorizontalView.class);
        // The only EditText in this binding, bound under remarkEditText. The separate remarksView
        // further down is a HorizontalView.
        target.remarkEditText = Utils.findRequiredViewAsType(source,
                R.id.remarkEditText, "field 'remarkEditText'",
                EditText.class);
        target.countTextView = Utils.findRequiredViewAsType(source,
                R.id.countTextView, "field 'countTextView'",
                TextView.class);
        // Only the view is bound; no adapter or layout manager is set here.
        target.photoRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.photoRecyclerView, "field 'photoRecyclerView'",
                RecyclerView.class);
        target.processLinearLayout = Utils.findRequiredViewAsType(source,
                R.id.processLinearLayout, "field 'processLinearLayout'",
                LinearLayout.class);
        target.personView = Utils.findRequiredViewAsType(source,
                R.id.personView, "field 'personView'",
                HorizontalView.class);
        target.timeView = Utils.findRequiredViewAsType(source,
                R.id.timeView, "field 'timeView'",
                HorizontalView.class);
        target.alertTypeView = Utils.findRequiredViewAsType(source,
                R.id.alertTypeView, "field 'alertTypeView'",
                HorizontalView.class);
        target.remarksView = Utils.findRequiredViewAsType(source,
                R.id.remarksView, "field 'remarksView'",
                HorizontalView.class);
        // A second RecyclerView under its own id, distinct from photoRecyclerView; both must be
        // present.
        target.processRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.processRecyclerView, "field 'processRecyclerView'",
                RecyclerView.class);
        target.bottomLinearLayout = Utils.findRequiredViewAsType(source,
                R.id.bottomLinearLayout, "field 'bottomLinearLayout'",
                LinearLayout.class);
        target.transferButton = Utils.findRequiredViewAsType(source,
                R.id.transferButton, "field 'transferButton'",
                Button.class);
        // A Space is still a required lookup, so removing it from the layout makes construction
        // throw.
        target.bottomSpace = Utils.findRequiredViewAsType(source,
                R.id.bottomSpace, "field 'bottomSpace'",
                Space.class);
        target.submitButton = Utils.findRequiredViewAsType(source,
                R.id.submitButton, "field 'submitButton'",
                Button.class);
    }

    /**
     * Undoes the constructor: it drops the activity reference and nulls each view field assigned
     * above.
     */
    @Override
    public void unbind() {
        GasBillMonthHeightAlertDetailsActivity target = this.target;
        // Guards against a repeated unbind, which would otherwise null fields on an activity this
        // binder already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the binder's own reference first; the local variable keeps the activity reachable
        // for the nulling below.
        this.target = null;

        // Nulls the same thirty fields the constructor assigned. Keep both lists in step when
        // adding or removing a view.
        target.auto_toolbar = null;
        target.plateTextView = null;
        target.carTypeTextView = null;
        target.carModelTextView = null;
        target.typeTextView = null;
        target.modelView = null;
        target.monthView = null;
        target.carTypeView = null;
        target.noView = null;
        target.projectView = null;
        target.valueView = null;
        target.gasView = null;
        target.projectGasView = null;
        target.tipsView = null;
        target.transferPersonView = null;
        target.reasonLinearLayout = null;
        target.dealTypeView = null;
        target.remarkEditText = null;
        target.countTextView = null;
        target.photoRecyclerView = null;
        target.processLinearLayout = null;
        target.personView = null;
        target.timeView = null;
        target.alertTypeView = null;
        target.remarksView = null;
        target.processRecyclerView = null;
        target.bottomLinearLayout = null;
        target.transferButton = null;
        target.bottomSpace = null;
        // Once this returns, the activity must not touch these views through its fields.
        target.submitButton = null;
    }
}
