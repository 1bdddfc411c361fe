/*
 * Binds the views of a details screen into fields of CarUseLowAlertDetailsActivity using Butter
 * Knife, then clears them again on unbind. A caller builds one instance per activity. It can pass
 * the activity alone, in which case the views are searched in the window's decor view, or it can
 * pass an explicit root view. The constructor looks up twenty-eight ids in order and writes each
 * result into a same-package field of the activity. The instance holds the activity in target
 * until unbind runs once; that call nulls every field the constructor set, and any further unbind
 * throws.
 */
package com.obravik.home_module.ui.alert.car_alert.car_use;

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

public class CarUseLowAlertDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binder filled. It is non-null from construction until the first
     * unbind, and unbind uses it to detect a repeated call.
     */
    private CarUseLowAlertDetailsActivity target;

    /**
     * Searches under the window's decor view, so it must run after the activity has set its
     * content view. Before that, the first required lookup finds no view and throws.
     */
    public CarUseLowAlertDetailsActivity_ViewBinding(CarUseLowAlertDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each id under source and assigns the view, cast to the given widget class, to the
     * matching activity field. Every lookup is required: a missing id or a view of another class
     * throws IllegalStateException, and any fields assigned before the failure stay set.
     */
    public CarUseLowAlertDetailsActivity_ViewBinding(CarUseLowAlertDetailsActivity target,
                                                     View source) {
        this.target = target;

        // The quoted string is used only to build the error message when this lookup fails.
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
        target.modelView = Utils.findRequiredViewAsType(source,
                R.id.modelView, "field 'modelView'",
                HorizontalView.class);
        target.carCategoryView = Utils.findRequiredViewAsType(source,
                R.id.carCategoryView, "field 'carCategoryView'",
                HorizontalView.class);
        target.noView = Utils.findRequiredViewAsType(source,
                R.id.noView, "field 'noView'",
                HorizontalView.class);
        target.projectView = Utils.findRequiredViewAsType(source,
                R.id.projectView, "field 'projectView'",
                HorizontalView.class);
        target.gasTimesView = Utils.findRequiredViewAsType(source,
                R.id.gasTimesView, "field 'gasTimesView'",
                HorizontalView.class);
        target.dateView = Utils.findRequiredViewAsType(source,
                R.id.dateView, "field 'dateView'",
                HorizontalView.class);
        target.tipsView = Utils.findRequiredViewAsType(source,
                R.id.tipsView, "field 'tipsView'",
                HorizontalView.class);
        target.transferPersonView = Utils.findRequiredViewAsType(source,
                R.id.transferPersonView, "field 'transferPersonView'",
                HorizontalView.class);
        // Bound as a LinearLayout, not a HorizontalView. The class passed here must match the
        // actual view in the layout, or the lookup throws.
        target.reasonLinearLayout = Utils.findRequiredViewAsType(source,
                R.id.reasonLinearLayout, "field 'reasonLinearLayout'",
                LinearLayout.class);
        target.dealTypeView = Utils.findRequiredViewAsType(source,
                R.id.dealTypeView, "field 'dealTypeView'",
                HorizontalView.class);
        target.remarkEditText = Utils.findRequiredViewAsType(source,
                R.id.remarkEditText, "field 'remarkEditText'",
                EditText.class);
        target.countTextView = Utils.findRequiredViewAsType(source,
                R.id.countTextView, "field 'countTextView'",
                TextView.class);
        // Only the view itself is bound; this binder sets no adapter or layout manager on it.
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
        target.processRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.processRecyclerView, "field 'processRecyclerView'",
                RecyclerView.class);
        target.bottomLinearLayout = Utils.findRequiredViewAsType(source,
                R.id.bottomLinearLayout, "field 'bottomLinearLayout'",
                LinearLayout.class);
        target.transferButton = Utils.findRequiredViewAsType(source,
                R.id.transferButton, "field 'transferButton'",
                Button.class);
        // A Space view is bound like any other, so the layout must contain it under this id even
        // though it draws nothing.
        target.bottomSpace = Utils.findRequiredViewAsType(source,
                R.id.bottomSpace, "field 'bottomSpace'",
                Space.class);
        target.submitButton = Utils.findRequiredViewAsType(source,
                R.id.submitButton, "field 'submitButton'",
                Button.class);
    }

    /**
     * Reverses the constructor. When it returns, this binder no longer references the activity,
     * and each view field the constructor set reads null.
     */
    @Override
    public void unbind() {
        CarUseLowAlertDetailsActivity target = this.target;
        // A second call finds target already null and throws, so each binder can be unbound only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Marks the binder as unbound before the fields are cleared; the local copy above still
        // reaches the activity.
        this.target = null;

        // Nulls exactly the fields the constructor assigned. A field added to the constructor
        // needs a matching line here, or the activity keeps referencing that view after unbind.
        target.auto_toolbar = null;
        target.plateTextView = null;
        target.carTypeTextView = null;
        target.carModelTextView = null;
        target.typeTextView = null;
        target.modelView = null;
        target.carCategoryView = null;
        target.noView = null;
        target.projectView = null;
        target.gasTimesView = null;
        target.dateView = null;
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
        // After this line the activity's view fields all read null, so code that runs after unbind
        // must not use them.
        target.submitButton = null;
    }
}
