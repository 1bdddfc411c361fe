/*
 * Binds the views of the speed alert details screen to fields of a SpeedAlertDetailsActivity, and
 * later releases them. It follows the same pattern as the appeal screen binding. Construction
 * resolves 45 required views by id under one root and assigns them directly into the activity, and
 * unbind nulls them all. Many ids are shared with the appeal screen, such as topTextView,
 * mapContainer, driverRecyclerView and submitButton. Each binding searches only its own root, so
 * those shared ids only need to exist in each screen's layout. The class adds handling,
 * submission, proof and appeal process sections, four RecyclerViews and five Buttons.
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

public class SpeedAlertDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind. The null check in unbind relies on
     * this.
     */
    private SpeedAlertDetailsActivity target;
 
    /**
     * The decor view covers the whole window, so ids in the toolbar and in the content layout are
     * both found. The layout must be inflated before this call.
     */
    public SpeedAlertDetailsActivity_ViewBinding(SpeedAlertDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }
 
    /**
     * Binds against the given root. Every id listed below must be present in its subtree, or
     * construction stops at the first one that is absent.
     */
    public SpeedAlertDetailsActivity_ViewBinding(SpeedAlertDetailsActivity target, View source) {
        this.target = target;
 
        // The resource id auto_toolbar maps to the field autoToolbar. Every other id here matches
        // its field name. A wrong view type fails the cast check with an exception naming the
        // field.
        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
        target.topTextView = Utils.findRequiredViewAsType(source, R.id.topTextView, "field 'topTextView'", TextView.class);
        target.alertTypeTextView = Utils.findRequiredViewAsType(source, R.id.alertTypeTextView, "field 'alertTypeTextView'", TextView.class);
        target.processTextView = Utils.findRequiredViewAsType(source, R.id.processTextView, "field 'processTextView'", TextView.class);
        target.topImageView = Utils.findRequiredViewAsType(source, R.id.topImageView, "field 'topImageView'", ImageView.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", MapContainer.class);
        target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", Button.class);
        target.videoButton = Utils.findRequiredViewAsType(source, R.id.videoButton, "field 'videoButton'", Button.class);
        target.carProjectTextView = Utils.findRequiredViewAsType(source, R.id.carProjectTextView, "field 'carProjectTextView'", TextView.class);
        // Bound in the order model, mode, then region flag, unlike the appeal screen. The order
        // affects only which missing view is reported first.
        target.modelLinearLayout = Utils.findRequiredViewAsType(source, R.id.modelLinearLayout, "field 'modelLinearLayout'", LinearLayout.class);
        target.modeTextView = Utils.findRequiredViewAsType(source, R.id.modeTextView, "field 'modeTextView'", TextView.class);
        target.bindRegionFlagTextView = Utils.findRequiredViewAsType(source, R.id.bindRegionFlagTextView, "field 'bindRegionFlagTextView'", TextView.class);
        target.speedLinearLayout = Utils.findRequiredViewAsType(source, R.id.speedLinearLayout, "field 'speedLinearLayout'", LinearLayout.class);
        target.normalSpeedTextView = Utils.findRequiredViewAsType(source, R.id.normalSpeedTextView, "field 'normalSpeedTextView'", TextView.class);
        target.maxSpeedTextView = Utils.findRequiredViewAsType(source, R.id.maxSpeedTextView, "field 'maxSpeedTextView'", TextView.class);
        target.carNoTextView = Utils.findRequiredViewAsType(source, R.id.carNoTextView, "field 'carNoTextView'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
        target.startTextView = Utils.findRequiredViewAsType(source, R.id.startTextView, "field 'startTextView'", TextView.class);
        target.endTextView = Utils.findRequiredViewAsType(source, R.id.endTextView, "field 'endTextView'", TextView.class);
        // addressTextView is looked up earlier here than on the appeal screen. Both lookups are
        // independent, so the position does not change the result.
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
        target.alarmStrategyNameTextView = Utils.findRequiredViewAsType(source, R.id.alarmStrategyNameTextView, "field 'alarmStrategyNameTextView'", TextView.class);
        target.regionNameTextView = Utils.findRequiredViewAsType(source, R.id.regionNameTextView, "field 'regionNameTextView'", TextView.class);
        target.outSpeedTextView = Utils.findRequiredViewAsType(source, R.id.outSpeedTextView, "field 'outSpeedTextView'", TextView.class);
        target.driverLinearLayout = Utils.findRequiredViewAsType(source, R.id.driverLinearLayout, "field 'driverLinearLayout'", LinearLayout.class);
        target.driverRecyclerView = Utils.findRequiredViewAsType(source, R.id.driverRecyclerView, "field 'driverRecyclerView'", RecyclerView.class);
        target.transferLinearLayout = Utils.findRequiredViewAsType(source, R.id.transferLinearLayout, "field 'transferLinearLayout'", LinearLayout.class);
        target.transferPersonTextView = Utils.findRequiredViewAsType(source, R.id.transferPersonTextView, "field 'transferPersonTextView'", TextView.class);
        // The handle group binds a container plus separate name and time containers and texts.
        // Each one is required, so a layout that omits any of them cannot be bound.
        target.handleLinearLayout = Utils.findRequiredViewAsType(source, R.id.handleLinearLayout, "field 'handleLinearLayout'", LinearLayout.class);
        target.handleNameLinearLayout = Utils.findRequiredViewAsType(source, R.id.handleNameLinearLayout, "field 'handleNameLinearLayout'", LinearLayout.class);
        target.handleNameTextView = Utils.findRequiredViewAsType(source, R.id.handleNameTextView, "field 'handleNameTextView'", TextView.class);
        target.handleTimeLinearLayout = Utils.findRequiredViewAsType(source, R.id.handleTimeLinearLayout, "field 'handleTimeLinearLayout'", LinearLayout.class);
        target.handleTimeTextView = Utils.findRequiredViewAsType(source, R.id.handleTimeTextView, "field 'handleTimeTextView'", TextView.class);
        target.remarksView = Utils.findRequiredViewAsType(source, R.id.remarksView, "field 'remarksView'", TextView.class);
        // A RecyclerView distinct from appealProcessRecyclerView below. Each has its own id and
        // field.
        target.processRecyclerView = Utils.findRequiredViewAsType(source, R.id.processRecyclerView, "field 'processRecyclerView'", RecyclerView.class);
        target.personLinearLayout = Utils.findRequiredViewAsType(source, R.id.personLinearLayout, "field 'personLinearLayout'", LinearLayout.class);
        target.submitPersonTextView = Utils.findRequiredViewAsType(source, R.id.submitPersonTextView, "field 'submitPersonTextView'", TextView.class);
        // Unlike its neighbours, this field is named without a View suffix, but it is still
        // checked as a TextView.
        target.submitTime = Utils.findRequiredViewAsType(source, R.id.submitTime, "field 'submitTime'", TextView.class);
        target.submitTipsTextView = Utils.findRequiredViewAsType(source, R.id.submitTipsTextView, "field 'submitTipsTextView'", TextView.class);
        // A RecyclerView bound for proof items. This class sets no adapter on it.
        target.proveRecyclerView = Utils.findRequiredViewAsType(source, R.id.proveRecyclerView, "field 'proveRecyclerView'", RecyclerView.class);
        target.appealProcessLinearLayout = Utils.findRequiredViewAsType(source, R.id.appealProcessLinearLayout, "field 'appealProcessLinearLayout'", LinearLayout.class);
        target.appealProcessRecyclerView = Utils.findRequiredViewAsType(source, R.id.appealProcessRecyclerView, "field 'appealProcessRecyclerView'", RecyclerView.class);
        target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
        // Three action buttons are bound at the bottom of this screen, against a single submit
        // button on the appeal screen.
        target.appealButton = Utils.findRequiredViewAsType(source, R.id.appealButton, "field 'appealButton'", Button.class);
        target.transferButton = Utils.findRequiredViewAsType(source, R.id.transferButton, "field 'transferButton'", Button.class);
        // This is the last lookup. A normal return means all 45 fields are set.
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
    }
 
    @Override
    public void unbind() {
        SpeedAlertDetailsActivity target = this.target;
        // Reached on any second call, because the line below already ran on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
 
        // Every field assigned in the constructor is nulled here. Adding a field to one list
        // without the other leaves a view reference behind after unbind.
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
        target.bindRegionFlagTextView = null;
        target.speedLinearLayout = null;
        target.normalSpeedTextView = null;
        target.maxSpeedTextView = null;
        target.carNoTextView = null;
        target.timeTextView = null;
        target.startTextView = null;
        target.endTextView = null;
        target.addressTextView = null;
        target.alarmStrategyNameTextView = null;
        target.regionNameTextView = null;
        target.outSpeedTextView = null;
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
        // After this line the activity keeps no references to the bound views.
        target.submitButton = null;
    }
}
