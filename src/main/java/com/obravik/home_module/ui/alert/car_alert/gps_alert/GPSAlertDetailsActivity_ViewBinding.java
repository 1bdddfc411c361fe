/*
 * Binds the view fields of a GPSAlertDetailsActivity, covering the alert header, detail rows,
 * handling form, process list and action buttons, and releases them afterwards. Construction finds
 * each view by id below a root view and assigns it to the matching activity field after a type
 * check. unbind clears the activity reference and then nulls the same fields, so a binding can be
 * released once only.
 */
package com.obravik.home_module.ui.alert.car_alert.gps_alert;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.R;

public class GPSAlertDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity, set in the constructor and nulled by unbind to mark it
   * released.
   */
  private GPSAlertDetailsActivity target;

  public GPSAlertDetailsActivity_ViewBinding(GPSAlertDetailsActivity target) {
    // Searching from the decor view only works once the activity's content view is in place;
    // before that each required view is missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public GPSAlertDetailsActivity_ViewBinding(GPSAlertDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with this id exists under source or the view fails the class
    // check, and the quoted field name is reported in the error.
    target.auto_toolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'auto_toolbar'", AutoToolbar.class);
    // ImageView and the TextView fields must match those exact widget types in the layout, while
    // the rows below require the common library's HorizontalView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.carNoTextView = Utils.findRequiredViewAsType(source, R.id.carNoTextView, "field 'carNoTextView'", TextView.class);
    target.projectNoTextView = Utils.findRequiredViewAsType(source, R.id.projectNoTextView, "field 'projectNoTextView'", TextView.class);
    target.gpsNoTextView = Utils.findRequiredViewAsType(source, R.id.gpsNoTextView, "field 'gpsNoTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    target.modelView = Utils.findRequiredViewAsType(source, R.id.modelView, "field 'modelView'", HorizontalView.class);
    target.bigTypeView = Utils.findRequiredViewAsType(source, R.id.bigTypeView, "field 'bigTypeView'", HorizontalView.class);
    target.smallTypeView = Utils.findRequiredViewAsType(source, R.id.smallTypeView, "field 'smallTypeView'", HorizontalView.class);
    target.dateTypeView = Utils.findRequiredViewAsType(source, R.id.dateTypeView, "field 'dateTypeView'", HorizontalView.class);
    target.gasView = Utils.findRequiredViewAsType(source, R.id.gasView, "field 'gasView'", HorizontalView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tipsView, "field 'tipsView'", HorizontalView.class);
    target.transferPersonView = Utils.findRequiredViewAsType(source, R.id.transferPersonView, "field 'transferPersonView'", HorizontalView.class);
    target.reasonLinearLayout = Utils.findRequiredViewAsType(source, R.id.reasonLinearLayout, "field 'reasonLinearLayout'", LinearLayout.class);
    target.dealTypeView = Utils.findRequiredViewAsType(source, R.id.dealTypeView, "field 'dealTypeView'", HorizontalView.class);
    // The form input must be an EditText in the layout; a plain TextView under this id would fail
    // the type check.
    target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.remarkEditText, "field 'remarkEditText'", EditText.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    // Requires the androidx RecyclerView class, as does the process list further down.
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    target.processLinearLayout = Utils.findRequiredViewAsType(source, R.id.processLinearLayout, "field 'processLinearLayout'", LinearLayout.class);
    target.personView = Utils.findRequiredViewAsType(source, R.id.personView, "field 'personView'", HorizontalView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", HorizontalView.class);
    target.alertTypeView = Utils.findRequiredViewAsType(source, R.id.alertTypeView, "field 'alertTypeView'", HorizontalView.class);
    target.remarksView = Utils.findRequiredViewAsType(source, R.id.remarksView, "field 'remarksView'", HorizontalView.class);
    target.processRecyclerView = Utils.findRequiredViewAsType(source, R.id.processRecyclerView, "field 'processRecyclerView'", RecyclerView.class);
    target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
    target.transferButton = Utils.findRequiredViewAsType(source, R.id.transferButton, "field 'transferButton'", Button.class);
    // Bound as android.widget.Space; the layout must use that class for this id.
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottomSpace, "field 'bottomSpace'", Space.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    GPSAlertDetailsActivity target = this.target;
    // Fails on a second call, because the first one already nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so any later call is caught by the check above.
    this.target = null;

    // The nulled fields must match the constructor's list; any field it binds but this method
    // skips keeps holding its view after unbind.
    target.auto_toolbar = null;
    target.imageView = null;
    target.carNoTextView = null;
    target.projectNoTextView = null;
    target.gpsNoTextView = null;
    target.typeTextView = null;
    target.modelView = null;
    target.bigTypeView = null;
    target.smallTypeView = null;
    target.dateTypeView = null;
    target.gasView = null;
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
