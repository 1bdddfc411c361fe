/*
 * Binds the views of the speed alert appeal screen to fields of a SpeedAlertAppealActivity, and
 * later releases them. Construction looks up 33 views by resource id under one root view, checks
 * each one's type and assigns it straight into the activity's fields. A later unbind call sets
 * each of those fields to null again. The expected order is one construction after the layout is
 * in place, then at most one unbind. A second unbind throws an exception.
 */
package com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.widgets.MapContainer;

public class SpeedAlertAppealActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind. A null value means the bindings are
     * already cleared, and unbind checks for that.
     */
    private SpeedAlertAppealActivity target;
 
    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window content. The layout must already be set on the window, or the first required lookup
     * fails.
     */
    public SpeedAlertAppealActivity_ViewBinding(SpeedAlertAppealActivity target) {
        this(target, target.getWindow().getDecorView());
    }
 
    /**
     * Accepts any root view whose subtree holds all the ids below. The one-argument constructor
     * passes the decor view here.
     */
    public SpeedAlertAppealActivity_ViewBinding(SpeedAlertAppealActivity target, View source) {
        // Stored before the lookups. If a lookup throws, the constructor aborts, and the fields
        // assigned before it stay set on the activity.
        this.target = target;
 
        // Each call finds the view with that id under source and casts it to the given class. A
        // missing view or a wrong type throws an IllegalStateException whose message uses the
        // quoted field description. The toolbar is the one id here whose name differs from its
        // field name. Because the fields are assigned directly from this class, they cannot be
        // private in the activity.
        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
        target.topTextView = Utils.findRequiredViewAsType(source, R.id.topTextView, "field 'topTextView'", TextView.class);
        target.alertTypeTextView = Utils.findRequiredViewAsType(source, R.id.alertTypeTextView, "field 'alertTypeTextView'", TextView.class);
        target.processTextView = Utils.findRequiredViewAsType(source, R.id.processTextView, "field 'processTextView'", TextView.class);
        target.topImageView = Utils.findRequiredViewAsType(source, R.id.topImageView, "field 'topImageView'", ImageView.class);
        // The cast is checked against the project's MapContainer widget type, so the layout must
        // use that class for this id.
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", MapContainer.class);
        target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", Button.class);
        target.videoButton = Utils.findRequiredViewAsType(source, R.id.videoButton, "field 'videoButton'", Button.class);
        target.carProjectTextView = Utils.findRequiredViewAsType(source, R.id.carProjectTextView, "field 'carProjectTextView'", TextView.class);
        target.bindRegionFlagTextView = Utils.findRequiredViewAsType(source, R.id.bindRegionFlagTextView, "field 'bindRegionFlagTextView'", TextView.class);
        target.modelLinearLayout = Utils.findRequiredViewAsType(source, R.id.modelLinearLayout, "field 'modelLinearLayout'", LinearLayout.class);
        target.modeTextView = Utils.findRequiredViewAsType(source, R.id.modeTextView, "field 'modeTextView'", TextView.class);
        target.speedLinearLayout = Utils.findRequiredViewAsType(source, R.id.speedLinearLayout, "field 'speedLinearLayout'", LinearLayout.class);
        target.normalSpeedTextView = Utils.findRequiredViewAsType(source, R.id.normalSpeedTextView, "field 'normalSpeedTextView'", TextView.class);
        target.maxSpeedTextView = Utils.findRequiredViewAsType(source, R.id.maxSpeedTextView, "field 'maxSpeedTextView'", TextView.class);
        target.carNoTextView = Utils.findRequiredViewAsType(source, R.id.carNoTextView, "field 'carNoTextView'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
        target.startTextView = Utils.findRequiredViewAsType(source, R.id.startTextView, "field 'startTextView'", TextView.class);
        target.endTextView = Utils.findRequiredViewAsType(source, R.id.endTextView, "field 'endTextView'", TextView.class);
        target.alarmStrategyNameTextView = Utils.findRequiredViewAsType(source, R.id.alarmStrategyNameTextView, "field 'alarmStrategyNameTextView'", TextView.class);
        target.regionNameTextView = Utils.findRequiredViewAsType(source, R.id.regionNameTextView, "field 'regionNameTextView'", TextView.class);
        target.outSpeedTextView = Utils.findRequiredViewAsType(source, R.id.outSpeedTextView, "field 'outSpeedTextView'", TextView.class);
        target.driverLinearLayout = Utils.findRequiredViewAsType(source, R.id.driverLinearLayout, "field 'driverLinearLayout'", LinearLayout.class);
        // Only the RecyclerView instance is bound here. Adapters and layout managers are not set
        // by this class.
        target.driverRecyclerView = Utils.findRequiredViewAsType(source, R.id.driverRecyclerView, "field 'driverRecyclerView'", RecyclerView.class);
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
        target.transferLinearLayout = Utils.findRequiredViewAsType(source, R.id.transferLinearLayout, "field 'transferLinearLayout'", LinearLayout.class);
        target.transferPersonTextView = Utils.findRequiredViewAsType(source, R.id.transferPersonTextView, "field 'transferPersonTextView'", TextView.class);
        target.submitTitleView = Utils.findRequiredViewAsType(source, R.id.submitTitleView, "field 'submitTitleView'", TextView.class);
        // The only EditText bound on this screen. Any text in it belongs to the view, not to this
        // binding.
        target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.remarkEditText, "field 'remarkEditText'", EditText.class);
        target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
        target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
        target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
        // This is the last required lookup. When the constructor returns normally, all 33 fields
        // hold views from source.
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
    }
 
    @Override
    public void unbind() {
        SpeedAlertAppealActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
 
        // This list must mirror the constructor's assignments. A field bound above but missing
        // here would keep its view reachable from the activity after unbind.
        target.autoToolbar = null;
        target.topTextView = null;
        target.alertTypeTextView = null;
        target.processTextView = null;
        target.topImageView = null;
        target.mapContainer = null;
        target.imageButton = null;
        target.videoButton = null;
        target.carProjectTextView = null;
        target.bindRegionFlagTextView = null;
        target.modelLinearLayout = null;
        target.modeTextView = null;
        target.speedLinearLayout = null;
        target.normalSpeedTextView = null;
        target.maxSpeedTextView = null;
        target.carNoTextView = null;
        target.timeTextView = null;
        target.startTextView = null;
        target.endTextView = null;
        target.alarmStrategyNameTextView = null;
        target.regionNameTextView = null;
        target.outSpeedTextView = null;
        target.driverLinearLayout = null;
        target.driverRecyclerView = null;
        target.addressTextView = null;
        target.transferLinearLayout = null;
        target.transferPersonTextView = null;
        target.submitTitleView = null;
        target.remarkEditText = null;
        target.countTextView = null;
        target.photoRecyclerView = null;
        target.bottomLinearLayout = null;
        // After this line no bound field of the activity refers to a view.
        target.submitButton = null;
    }
}
