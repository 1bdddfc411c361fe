/*
 * Binds twenty-five views into fields of GasBillMonthProjectAlertDetailsActivity and nulls them
 * again on unbind. It has no plateTextView, carTypeTextView, carModelTextView or noView, keeping
 * typeTextView as its only header text view. It adds dateView and typeView beside the value and
 * gas rows. The remark, photo, process and bottom-button views are bound under the same ids and
 * types as in the other alert detail binders here. Unbind works once.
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

public class GasBillMonthProjectAlertDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private GasBillMonthProjectAlertDetailsActivity target;

    /**
     * Relies on the decor view already containing the content layout, so call it after the content
     * view is set.
     */
    public GasBillMonthProjectAlertDetailsActivity_ViewBinding(GasBillMonthProjectAlertDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order and each is required; the first missing or wrongly typed view throws
     * IllegalStateException and leaves the later fields unset.
     */
    public GasBillMonthProjectAlertDetailsActivity_ViewBinding(GasBillMonthProjectAlertDetailsActivity target,
                                                               View source) {
        this.target = target;

        target.auto_toolbar = Utils.findRequiredViewAsType(source,
                R.id.auto_toolbar, "field 'auto_toolbar'",
                AutoToolbar.class);
        target.typeTextView = Utils.findRequiredViewAsType(source,
                R.id.typeTextView, "field 'typeTextView'",
                TextView.class);
        target.dateView = Utils.findRequiredViewAsType(source,
                R.id.dateView, "field 'dateView'",
                HorizontalView.class);
        // Present here and in the project remind binder, but not in the two car alert binders with
        // plate fields.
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
        target.transferPersonView = Utils.findRequiredViewAsType(source,
                R.id.transferPersonView, "field 'transferPersonView'",
                HorizontalView.class);
        // The class argument must match the actual view under this id, here a LinearLayout.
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
        // Bound without an adapter or layout manager; this binder sets neither.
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
        // Even this empty Space is a required view and must exist under this id.
        target.bottomSpace = Utils.findRequiredViewAsType(source,
                R.id.bottomSpace, "field 'bottomSpace'",
                Space.class);
        target.submitButton = Utils.findRequiredViewAsType(source,
                R.id.submitButton, "field 'submitButton'",
                Button.class);
    }

    /**
     * Releases the activity and nulls each field the constructor set.
     */
    @Override
    public void unbind() {
        GasBillMonthProjectAlertDetailsActivity target = this.target;
        // Throws if unbind already ran, because target was cleared then.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call takes the throw above.
        this.target = null;

        // Must name the same twenty-five fields as the constructor, or a view stays referenced
        // after unbind.
        target.auto_toolbar = null;
        target.typeTextView = null;
        target.dateView = null;
        target.typeView = null;
        target.modelView = null;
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
        // All of the activity's bound view fields read null from here on.
        target.submitButton = null;
    }
}
