/*
 * Connects a SafeAlertDetailsActivity to the views of its layout. The constructor resolves 42
 * views by resource id, verifies each view's class and stores it in the activity's field of the
 * same name, except that autoToolbar reads the id auto_toolbar. unbind resets those 42 fields to
 * null and detaches the activity. Lookups happen one at a time in the order written, so a missing
 * or wrongly typed view throws partway through and leaves the earlier fields set. The layout must
 * be attached before construction, and each instance can be unbound only once.
 */
package com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.widgets.MapContainer;

/** @noinspection ALL */
public class SafeAlertDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled. It is set once in the two-argument constructor and cleared by
     * unbind, and a null value marks the binding as already released.
     */
    private SafeAlertDetailsActivity target;

    /**
     * Searches from the window's decor view, which holds the content set on the activity. The
     * layout therefore has to be attached first, or the first lookup fails. If two views share an
     * id, the first one the Android view search returns is taken.
     */
    public SafeAlertDetailsActivity_ViewBinding(SafeAlertDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts an explicit root so the lookups can run against any view tree that contains these
     * ids. Fields are written directly rather than through setters, so each must be reachable from
     * this package. Renaming a field or layout id needs the matching edit here.
     */
    public SafeAlertDetailsActivity_ViewBinding(SafeAlertDetailsActivity target, View source) {
        this.target = target;

        // The field is named autoToolbar, but the id is auto_toolbar. Renaming either side
        // requires changing this line. The quoted text appears only in the exception message.
        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
        target.topTextView = Utils.findRequiredViewAsType(source, R.id.topTextView, "field 'topTextView'", TextView.class);
        target.alertTypeTextView = Utils.findRequiredViewAsType(source, R.id.alertTypeTextView, "field 'alertTypeTextView'", TextView.class);
        target.processTextView = Utils.findRequiredViewAsType(source, R.id.processTextView, "field 'processTextView'", TextView.class);
        target.topImageView = Utils.findRequiredViewAsType(source, R.id.topImageView, "field 'topImageView'", ImageView.class);
        // MapContainer is the project's own widget class. The cast check fails with an exception
        // if the layout puts a different class under this id.
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", MapContainer.class);
        target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", Button.class);
        target.videoButton = Utils.findRequiredViewAsType(source, R.id.videoButton, "field 'videoButton'", Button.class);
        target.carProjectTextView = Utils.findRequiredViewAsType(source, R.id.carProjectTextView, "field 'carProjectTextView'", TextView.class);
        target.modelLinearLayout = Utils.findRequiredViewAsType(source, R.id.modelLinearLayout, "field 'modelLinearLayout'", LinearLayout.class);
        target.modeTextView = Utils.findRequiredViewAsType(source, R.id.modeTextView, "field 'modeTextView'", TextView.class);
        target.speedLinearLayout = Utils.findRequiredViewAsType(source, R.id.speedLinearLayout, "field 'speedLinearLayout'", LinearLayout.class);
        target.normalSpeedTextView = Utils.findRequiredViewAsType(source, R.id.normalSpeedTextView, "field 'normalSpeedTextView'", TextView.class);
        target.maxSpeedTextView = Utils.findRequiredViewAsType(source, R.id.maxSpeedTextView, "field 'maxSpeedTextView'", TextView.class);
        target.carNoTextView = Utils.findRequiredViewAsType(source, R.id.carNoTextView, "field 'carNoTextView'", TextView.class);
        target.durationLinearLayout = Utils.findRequiredViewAsType(source, R.id.durationLinearLayout, "field 'durationLinearLayout'", LinearLayout.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
        target.startTextView = Utils.findRequiredViewAsType(source, R.id.startTextView, "field 'startTextView'", TextView.class);
        target.endTextView = Utils.findRequiredViewAsType(source, R.id.endTextView, "field 'endTextView'", TextView.class);
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
        target.driverLinearLayout = Utils.findRequiredViewAsType(source, R.id.driverLinearLayout, "field 'driverLinearLayout'", LinearLayout.class);
        // The RecyclerView is only located here. Its adapter and layout manager are not set by
        // this code.
        target.driverRecyclerView = Utils.findRequiredViewAsType(source, R.id.driverRecyclerView, "field 'driverRecyclerView'", RecyclerView.class);
        target.transferLinearLayout = Utils.findRequiredViewAsType(source, R.id.transferLinearLayout, "field 'transferLinearLayout'", LinearLayout.class);
        target.transferPersonTextView = Utils.findRequiredViewAsType(source, R.id.transferPersonTextView, "field 'transferPersonTextView'", TextView.class);
        target.handleLinearLayout = Utils.findRequiredViewAsType(source, R.id.handleLinearLayout, "field 'handleLinearLayout'", LinearLayout.class);
        target.handleNameLinearLayout = Utils.findRequiredViewAsType(source, R.id.handleNameLinearLayout, "field 'handleNameLinearLayout'", LinearLayout.class);
        target.handleNameTextView = Utils.findRequiredViewAsType(source, R.id.handleNameTextView, "field 'handleNameTextView'", TextView.class);
        target.handleTimeLinearLayout = Utils.findRequiredViewAsType(source, R.id.handleTimeLinearLayout, "field 'handleTimeLinearLayout'", LinearLayout.class);
        target.handleTimeTextView = Utils.findRequiredViewAsType(source, R.id.handleTimeTextView, "field 'handleTimeTextView'", TextView.class);
        // remarksView is checked as a TextView in this layout. The lookup fails if the element
        // under remarksView is not a TextView or a subclass of it.
        target.remarksView = Utils.findRequiredViewAsType(source, R.id.remarksView, "field 'remarksView'", TextView.class);
        target.processRecyclerView = Utils.findRequiredViewAsType(source, R.id.processRecyclerView, "field 'processRecyclerView'", RecyclerView.class);
        target.personLinearLayout = Utils.findRequiredViewAsType(source, R.id.personLinearLayout, "field 'personLinearLayout'", LinearLayout.class);
        target.submitPersonTextView = Utils.findRequiredViewAsType(source, R.id.submitPersonTextView, "field 'submitPersonTextView'", TextView.class);
        target.submitTime = Utils.findRequiredViewAsType(source, R.id.submitTime, "field 'submitTime'", TextView.class);
        target.submitTipsTextView = Utils.findRequiredViewAsType(source, R.id.submitTipsTextView, "field 'submitTipsTextView'", TextView.class);
        target.proveRecyclerView = Utils.findRequiredViewAsType(source, R.id.proveRecyclerView, "field 'proveRecyclerView'", RecyclerView.class);
        target.appealProcessLinearLayout = Utils.findRequiredViewAsType(source, R.id.appealProcessLinearLayout, "field 'appealProcessLinearLayout'", LinearLayout.class);
        target.appealProcessRecyclerView = Utils.findRequiredViewAsType(source, R.id.appealProcessRecyclerView, "field 'appealProcessRecyclerView'", RecyclerView.class);
        target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
        target.appealButton = Utils.findRequiredViewAsType(source, R.id.appealButton, "field 'appealButton'", Button.class);
        target.transferButton = Utils.findRequiredViewAsType(source, R.id.transferButton, "field 'transferButton'", Button.class);
        // The last of the 42 lookups. Reaching the end of the constructor means every field was
        // found with the right class.
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
    }

    /**
     * Valid once per binding. A second call sees target already null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        SafeAlertDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are reset, so the binding no longer points at
        // the activity, and any repeat call is refused at the check above.
        this.target = null;

        // Clears all 42 fields assigned in the constructor, in the same order. After this the
        // activity keeps no references to its views, and reading any of these fields yields null.
        target.autoToolbar = null;
        target.topTextView = null;
        target.alertTypeTextView = null;
        target.processTextView = null;
        target.topImageView = null;
        target.mapContainer = null;
        target.imageButton = null;
        target.videoButton = null;
        target.carProjectTextView = null;
        target.modelLinearLayout = null;
        target.modeTextView = null;
        target.speedLinearLayout = null;
        target.normalSpeedTextView = null;
        target.maxSpeedTextView = null;
        target.carNoTextView = null;
        target.durationLinearLayout = null;
        target.timeTextView = null;
        target.startTextView = null;
        target.endTextView = null;
        target.addressTextView = null;
        target.driverLinearLayout = null;
        target.driverRecyclerView = null;
        target.transferLinearLayout = null;
        target.transferPersonTextView = null;
        target.handleLinearLayout = null;
        target.handleNameLinearLayout = null;
        target.handleNameTextView = null;
        target.handleTimeLinearLayout = null;
        target.handleTimeTextView = null;
        target.remarksView = null;
        target.processRecyclerView = null;
        target.personLinearLayout = null;
        target.submitPersonTextView = null;
        target.submitTime = null;
        target.submitTipsTextView = null;
        target.proveRecyclerView = null;
        target.appealProcessLinearLayout = null;
        target.appealProcessRecyclerView = null;
        target.bottomLinearLayout = null;
        target.appealButton = null;
        target.transferButton = null;
        target.submitButton = null;
    }
}
