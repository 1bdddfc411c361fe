/*
 * Wires the header, detail rows, handling form, process history and bottom buttons of a
 * GasBillSingleHeightAlertDetailsActivity to their views and can release them again. The
 * two-argument constructor does the work: it resolves each field by resource id below the given
 * root, checking type as it goes. unbind reverses this by clearing the activity reference first
 * and then nulling every field the constructor set. Lookup order has no effect on the result, but
 * a lookup that throws stops the constructor, leaving the earlier fields assigned and the rest
 * untouched.
 */
package com.obravik.home_module.ui.alert.car_alert.gas_bill;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.R;

public class GasBillSingleHeightAlertDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields; it is nulled there to block a second
   * call.
   */
  private GasBillSingleHeightAlertDetailsActivity target;

  public GasBillSingleHeightAlertDetailsActivity_ViewBinding(
      GasBillSingleHeightAlertDetailsActivity target) {
    // Uses the window's decor view as the root, which only holds the layout after the activity has
    // set its content view; calling this earlier makes the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public GasBillSingleHeightAlertDetailsActivity_ViewBinding(
      GasBillSingleHeightAlertDetailsActivity target, View source) {
    // Stored before any lookup so the binding refers to the same activity whose fields are filled
    // below.
    this.target = target;

    // Each call throws when the id is missing under source or the found view is not an instance of
    // the class passed, naming the quoted field in the message.
    target.auto_toolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'auto_toolbar'", AutoToolbar.class);
    // The four TextView fields here take plain TextView views, unlike the rows that follow, which
    // must be HorizontalView widgets from the common library.
    target.plateTextView = Utils.findRequiredViewAsType(source, R.id.plateTextView, "field 'plateTextView'", TextView.class);
    target.carTypeTextView = Utils.findRequiredViewAsType(source, R.id.carTypeTextView, "field 'carTypeTextView'", TextView.class);
    target.carModelTextView = Utils.findRequiredViewAsType(source, R.id.carModelTextView, "field 'carModelTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    target.modelView = Utils.findRequiredViewAsType(source, R.id.modelView, "field 'modelView'", HorizontalView.class);
    target.carTypeView = Utils.findRequiredViewAsType(source, R.id.carTypeView, "field 'carTypeView'", HorizontalView.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.noView, "field 'noView'", HorizontalView.class);
    target.projectView = Utils.findRequiredViewAsType(source, R.id.projectView, "field 'projectView'", HorizontalView.class);
    target.valueView = Utils.findRequiredViewAsType(source, R.id.valueView, "field 'valueView'", HorizontalView.class);
    target.gasView = Utils.findRequiredViewAsType(source, R.id.gasView, "field 'gasView'", HorizontalView.class);
    target.projectGasView = Utils.findRequiredViewAsType(source, R.id.projectGasView, "field 'projectGasView'", HorizontalView.class);
    target.alertValueView = Utils.findRequiredViewAsType(source, R.id.alertValueView, "field 'alertValueView'", HorizontalView.class);
    // The class argument decides the required type, so changing this view's type in the layout,
    // for example away from FrameLayout, makes this line throw at bind time.
    target.seeFrameLayout = Utils.findRequiredViewAsType(source, R.id.seeFrameLayout, "field 'seeFrameLayout'", FrameLayout.class);
    target.transferPersonView = Utils.findRequiredViewAsType(source, R.id.transferPersonView, "field 'transferPersonView'", HorizontalView.class);
    target.reasonLinearLayout = Utils.findRequiredViewAsType(source, R.id.reasonLinearLayout, "field 'reasonLinearLayout'", LinearLayout.class);
    target.dealTypeView = Utils.findRequiredViewAsType(source, R.id.dealTypeView, "field 'dealTypeView'", HorizontalView.class);
    target.bakView = Utils.findRequiredViewAsType(source, R.id.bakView, "field 'bakView'", HorizontalView.class);
    // Bound as EditText, so the layout must supply an editable text view under this id, not a
    // plain TextView.
    target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.remarkEditText, "field 'remarkEditText'", EditText.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    // Expects the androidx RecyclerView class; a view of another RecyclerView class under this id
    // fails the type check.
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    target.processLinearLayout = Utils.findRequiredViewAsType(source, R.id.processLinearLayout, "field 'processLinearLayout'", LinearLayout.class);
    target.personView = Utils.findRequiredViewAsType(source, R.id.personView, "field 'personView'", HorizontalView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", HorizontalView.class);
    target.alertTypeView = Utils.findRequiredViewAsType(source, R.id.alertTypeView, "field 'alertTypeView'", HorizontalView.class);
    target.remarksView = Utils.findRequiredViewAsType(source, R.id.remarksView, "field 'remarksView'", HorizontalView.class);
    target.processRecyclerView = Utils.findRequiredViewAsType(source, R.id.processRecyclerView, "field 'processRecyclerView'", RecyclerView.class);
    target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
    target.transferButton = Utils.findRequiredViewAsType(source, R.id.transferButton, "field 'transferButton'", Button.class);
    // Bound as android.widget.Space, so the layout must use that class for this id.
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottomSpace, "field 'bottomSpace'", Space.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    GasBillSingleHeightAlertDetailsActivity target = this.target;
    // Throws on a repeated unbind, since the first call already nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above instead of acting on
    // the activity again.
    this.target = null;

    // Must null exactly the fields set in the constructor; a field bound there but left out here
    // keeps its view referenced after unbind.
    target.auto_toolbar = null;
    target.plateTextView = null;
    target.carTypeTextView = null;
    target.carModelTextView = null;
    target.typeTextView = null;
    target.modelView = null;
    target.carTypeView = null;
    target.noView = null;
    target.projectView = null;
    target.valueView = null;
    target.gasView = null;
    target.projectGasView = null;
    target.alertValueView = null;
    target.seeFrameLayout = null;
    target.transferPersonView = null;
    target.reasonLinearLayout = null;
    target.dealTypeView = null;
    target.bakView = null;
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
