/*
 * Fills the view fields of AbnormalDetailsActivity from its layout by resource ID and clears them
 * again in unbind(). No listeners are attached here, so unbind() has nothing to detach and only
 * nulls each field that was set. Every lookup is required, so the constructor throws at the first
 * ID that is absent from the view tree or whose view is not of the declared class. Fields assigned
 * before that point stay set. unbind() may run only once; a second call throws.
 */
package com.obravik.home_module.ui.alert.car_alert.abnormal;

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
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.widgets.MapContainer;

public class AbnormalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind() clears it; null here means the bindings were already
   * released.
   */
  private AbnormalDetailsActivity target;

  /**
   * The search starts at the window's decor view, so call this only after the activity's content
   * view is set.
   */
  public AbnormalDetailsActivity_ViewBinding(AbnormalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each ID; any root view works the same way, as long as it
   * contains all the IDs below.
   */
  public AbnormalDetailsActivity_ViewBinding(AbnormalDetailsActivity target, View source) {
    this.target = target;

    // Each call looks up the ID under source, checks the view's class, and throws with the quoted
    // field name if the view is missing or of another class. AutoToolbar and MapContainer are app
    // view classes, so the layout must declare them, or subclasses, at these IDs.
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.topTextView = Utils.findRequiredViewAsType(source, R.id.topTextView, "field 'topTextView'", TextView.class);
    target.alertTypeTextView = Utils.findRequiredViewAsType(source, R.id.alertTypeTextView, "field 'alertTypeTextView'", TextView.class);
    target.processTextView = Utils.findRequiredViewAsType(source, R.id.processTextView, "field 'processTextView'", TextView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", MapContainer.class);
    // imageButton and videoButton are cast to Button, so the views at these IDs must be Button or
    // a subclass of it.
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
    target.timeTitleTextView = Utils.findRequiredViewAsType(source, R.id.timeTitleTextView, "field 'timeTitleTextView'", TextView.class);
    target.startTextView = Utils.findRequiredViewAsType(source, R.id.startTextView, "field 'startTextView'", TextView.class);
    target.endTextView = Utils.findRequiredViewAsType(source, R.id.endTextView, "field 'endTextView'", TextView.class);
    target.driverLinearLayout = Utils.findRequiredViewAsType(source, R.id.driverLinearLayout, "field 'driverLinearLayout'", LinearLayout.class);
    // The driver, photo and process RecyclerView fields are bound like any other view; no adapter
    // or layout manager is set on them here.
    target.driverRecyclerView = Utils.findRequiredViewAsType(source, R.id.driverRecyclerView, "field 'driverRecyclerView'", RecyclerView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
    target.transferLinearLayout = Utils.findRequiredViewAsType(source, R.id.transferLinearLayout, "field 'transferLinearLayout'", LinearLayout.class);
    target.transferPersonTextView = Utils.findRequiredViewAsType(source, R.id.transferPersonTextView, "field 'transferPersonTextView'", TextView.class);
    target.reasonLinearLayout = Utils.findRequiredViewAsType(source, R.id.reasonLinearLayout, "field 'reasonLinearLayout'", LinearLayout.class);
    target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.remarkEditText, "field 'remarkEditText'", EditText.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    target.processLinearLayout = Utils.findRequiredViewAsType(source, R.id.processLinearLayout, "field 'processLinearLayout'", LinearLayout.class);
    target.personView = Utils.findRequiredViewAsType(source, R.id.personView, "field 'personView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
    target.remarksView = Utils.findRequiredViewAsType(source, R.id.remarksView, "field 'remarksView'", TextView.class);
    target.processRecyclerView = Utils.findRequiredViewAsType(source, R.id.processRecyclerView, "field 'processRecyclerView'", RecyclerView.class);
    target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
    target.transferButton = Utils.findRequiredViewAsType(source, R.id.transferButton, "field 'transferButton'", Button.class);
    // The lookup returns a Space, so the activity's field must be declared as Space or one of its
    // supertypes.
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottomSpace, "field 'bottomSpace'", Space.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before any field is cleared, so a repeated call
    // fails the check and throws IllegalStateException.
    AbnormalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that reads these fields sees null, so it must not
    // touch them once unbind() has run.
    target.autoToolbar = null;
    target.topTextView = null;
    target.alertTypeTextView = null;
    target.processTextView = null;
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
    target.timeTitleTextView = null;
    target.startTextView = null;
    target.endTextView = null;
    target.driverLinearLayout = null;
    target.driverRecyclerView = null;
    target.addressTextView = null;
    target.transferLinearLayout = null;
    target.transferPersonTextView = null;
    target.reasonLinearLayout = null;
    target.remarkEditText = null;
    target.countTextView = null;
    target.photoRecyclerView = null;
    target.processLinearLayout = null;
    target.personView = null;
    target.timeView = null;
    target.remarksView = null;
    target.processRecyclerView = null;
    target.bottomLinearLayout = null;
    target.transferButton = null;
    target.bottomSpace = null;
    target.submitButton = null;
  }
}
