/*
 * Connects a SafeEquipmentAlertDetailsActivity to the views of its layout. The constructor looks
 * up 29 views by resource id, checks each against its expected widget class and writes it straight
 * into the matching field of the activity. unbind later sets the same 29 fields back to null.
 * Lookups run in statement order, and the first view that is missing or of the wrong class throws,
 * so the fields above it are already set. The activity must have its content view in place before
 * construction, and unbind may run only once per instance.
 */
package com.obravik.home_module.ui.alert.car_alert.safe_equipment;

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

/** @noinspection ALL */
public class SafeEquipmentAlertDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is non-null from construction until unbind, and
     * null afterwards, which is how unbind detects a second call.
     */
    private SafeEquipmentAlertDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set on the
     * activity. Otherwise none of the ids are found and the first lookup throws.
     */
    public SafeEquipmentAlertDetailsActivity_ViewBinding(SafeEquipmentAlertDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes any root view to search under, not only the window. The fields are assigned directly,
     * so each one must be accessible from this package. Renaming a field or a layout id means
     * changing the matching line here.
     */
    public SafeEquipmentAlertDetailsActivity_ViewBinding(SafeEquipmentAlertDetailsActivity target, View source) {
        this.target = target;

        // The field name matches the id name here. The quoted description is only used to name the
        // field in the exception when the view is absent or not an AutoToolbar.
        target.auto_toolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'auto_toolbar'", AutoToolbar.class);
        target.plateTextView = Utils.findRequiredViewAsType(source, R.id.plateTextView, "field 'plateTextView'", TextView.class);
        target.carTypeTextView = Utils.findRequiredViewAsType(source, R.id.carTypeTextView, "field 'carTypeTextView'", TextView.class);
        target.carModelTextView = Utils.findRequiredViewAsType(source, R.id.carModelTextView, "field 'carModelTextView'", TextView.class);
        target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
        // HorizontalView is the project's widget type. A view with this id that has another class
        // fails the cast check and throws instead of being assigned.
        target.modelView = Utils.findRequiredViewAsType(source, R.id.modelView, "field 'modelView'", HorizontalView.class);
        target.carCategoryView = Utils.findRequiredViewAsType(source, R.id.carCategoryView, "field 'carCategoryView'", HorizontalView.class);
        target.noView = Utils.findRequiredViewAsType(source, R.id.noView, "field 'noView'", HorizontalView.class);
        target.projectView = Utils.findRequiredViewAsType(source, R.id.projectView, "field 'projectView'", HorizontalView.class);
        target.carOnLineTime = Utils.findRequiredViewAsType(source, R.id.carOnLineTime, "field 'carOnLineTime'", HorizontalView.class);
        target.lastSafeView = Utils.findRequiredViewAsType(source, R.id.lastSafeView, "field 'lastSafeView'", HorizontalView.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", HorizontalView.class);
        target.tipsView = Utils.findRequiredViewAsType(source, R.id.tipsView, "field 'tipsView'", HorizontalView.class);
        target.transferPersonView = Utils.findRequiredViewAsType(source, R.id.transferPersonView, "field 'transferPersonView'", HorizontalView.class);
        target.reasonLinearLayout = Utils.findRequiredViewAsType(source, R.id.reasonLinearLayout, "field 'reasonLinearLayout'", LinearLayout.class);
        target.dealTypeView = Utils.findRequiredViewAsType(source, R.id.dealTypeView, "field 'dealTypeView'", HorizontalView.class);
        target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.remarkEditText, "field 'remarkEditText'", EditText.class);
        target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
        target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
        target.processLinearLayout = Utils.findRequiredViewAsType(source, R.id.processLinearLayout, "field 'processLinearLayout'", LinearLayout.class);
        target.personView = Utils.findRequiredViewAsType(source, R.id.personView, "field 'personView'", HorizontalView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", HorizontalView.class);
        target.alertTypeView = Utils.findRequiredViewAsType(source, R.id.alertTypeView, "field 'alertTypeView'", HorizontalView.class);
        target.remarksView = Utils.findRequiredViewAsType(source, R.id.remarksView, "field 'remarksView'", HorizontalView.class);
        target.processRecyclerView = Utils.findRequiredViewAsType(source, R.id.processRecyclerView, "field 'processRecyclerView'", RecyclerView.class);
        target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
        target.transferButton = Utils.findRequiredViewAsType(source, R.id.transferButton, "field 'transferButton'", Button.class);
        target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottomSpace, "field 'bottomSpace'", Space.class);
        // The last lookup. Once it returns, all 29 fields are non-null, and the activity can use
        // any of them.
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
    }

    /**
     * Must pair with exactly one successful construction. A second call finds target already null
     * and throws IllegalStateException rather than silently doing nothing.
     */
    @Override
    public void unbind() {
        SafeEquipmentAlertDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields are nulled, so a repeat call is rejected even
        // though the activity's fields are still being reset below.
        this.target = null;

        // Nulls the same 29 fields that the constructor set, in the same order. The activity then
        // holds no view references, and any later use of these fields raises a
        // NullPointerException.
        target.auto_toolbar = null;
        target.plateTextView = null;
        target.carTypeTextView = null;
        target.carModelTextView = null;
        target.typeTextView = null;
        target.modelView = null;
        target.carCategoryView = null;
        target.noView = null;
        target.projectView = null;
        target.carOnLineTime = null;
        target.lastSafeView = null;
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
        target.submitButton = null;
    }
}
