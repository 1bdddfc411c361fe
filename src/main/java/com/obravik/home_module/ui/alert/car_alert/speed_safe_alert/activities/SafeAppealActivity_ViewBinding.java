/*
 * Connects a SafeAppealActivity to the views of its layout. The constructor resolves 30 views by
 * resource id, checks each view's class and stores it into the activity's field. unbind nulls the
 * same 30 fields and releases the activity. Many field and id names repeat those of the alert
 * details screen but belong to this activity's own layout. Lookups run in written order, and the
 * first missing or mistyped view throws with earlier fields already assigned. Content must be set
 * before construction, and unbind is allowed once.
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

/** @noinspection ALL */
public class SafeAppealActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the views. It is non-null until unbind runs, and unbind uses a null
     * value to reject a second release.
     */
    private SafeAppealActivity target;

    /**
     * Uses the decor view of the activity's window as the root, so the layout must already be set.
     * If it is not, the first lookup throws.
     */
    public SafeAppealActivity_ViewBinding(SafeAppealActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lets the lookups run under any given root view. Each assignment writes the activity's field
     * directly, so a renamed field or id has to be updated here as well.
     */
    public SafeAppealActivity_ViewBinding(SafeAppealActivity target, View source) {
        this.target = target;

        // The field autoToolbar is bound from the id auto_toolbar. If the view is absent or is not
        // an AutoToolbar, the call throws and names the field from the quoted text.
        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
        target.topTextView = Utils.findRequiredViewAsType(source, R.id.topTextView, "field 'topTextView'", TextView.class);
        target.alertTypeTextView = Utils.findRequiredViewAsType(source, R.id.alertTypeTextView, "field 'alertTypeTextView'", TextView.class);
        target.processTextView = Utils.findRequiredViewAsType(source, R.id.processTextView, "field 'processTextView'", TextView.class);
        target.topImageView = Utils.findRequiredViewAsType(source, R.id.topImageView, "field 'topImageView'", ImageView.class);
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
        // driverLinearLayout and driverRecyclerView are resolved before addressTextView here. Each
        // lookup is independent, so the order only decides which missing view is reported first.
        target.driverLinearLayout = Utils.findRequiredViewAsType(source, R.id.driverLinearLayout, "field 'driverLinearLayout'", LinearLayout.class);
        target.driverRecyclerView = Utils.findRequiredViewAsType(source, R.id.driverRecyclerView, "field 'driverRecyclerView'", RecyclerView.class);
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
        target.transferLinearLayout = Utils.findRequiredViewAsType(source, R.id.transferLinearLayout, "field 'transferLinearLayout'", LinearLayout.class);
        target.transferPersonTextView = Utils.findRequiredViewAsType(source, R.id.transferPersonTextView, "field 'transferPersonTextView'", TextView.class);
        target.submitTitleView = Utils.findRequiredViewAsType(source, R.id.submitTitleView, "field 'submitTitleView'", TextView.class);
        // Only remarkEditText is an EditText in this binding. A plain TextView under this id would
        // fail the class check.
        target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.remarkEditText, "field 'remarkEditText'", EditText.class);
        target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
        target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
        target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
        // The final lookup of 30. Once the constructor returns, every field in the activity that
        // it assigns holds a verified view.
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
    }

    /**
     * Releases the binding once. A second call finds no target and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        SafeAppealActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding forgets the activity before its fields are cleared, so a repeat call is
        // blocked at the null check.
        this.target = null;

        // Resets the 30 fields set in the constructor, in the same order, leaving the activity
        // with no references to its views.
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
        target.submitButton = null;
    }
}
