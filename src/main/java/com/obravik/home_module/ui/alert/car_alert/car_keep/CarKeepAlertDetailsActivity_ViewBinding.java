/*
 * Connects 30 view fields of a CarKeepAlertDetailsActivity to views under a root view and clears
 * them again on unbind. The constructor does all 30 lookups, each with a type check, and keeps the
 * activity. unbind nulls the same 30 fields and drops that reference. The two must be used in that
 * order, and unbind works only once per binder.
 */
package com.obravik.home_module.ui.alert.car_alert.car_keep;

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

public class CarKeepAlertDetailsActivity_ViewBinding implements Unbinder {
  private CarKeepAlertDetailsActivity target;

  /**
   * The root is the window's decor view, so the activity's layout must be set first. Otherwise the
   * first lookup, auto_toolbar, throws.
   */
  public CarKeepAlertDetailsActivity_ViewBinding(CarKeepAlertDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that contains all 30 ids can be passed. The target is stored first, and a failed
   * lookup leaves only the fields above it assigned, with no binder returned to clear them.
   */
  public CarKeepAlertDetailsActivity_ViewBinding(CarKeepAlertDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception text when the id is missing or the view
    // is not an AutoToolbar.
    target.auto_toolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'auto_toolbar'", AutoToolbar.class);
    // The four fields from plateTextView through typeTextView are typed TextView. A view under
    // these ids passes the cast if it is a TextView or any subclass of it.
    target.plateTextView = Utils.findRequiredViewAsType(source, R.id.plateTextView, "field 'plateTextView'", TextView.class);
    target.carTypeTextView = Utils.findRequiredViewAsType(source, R.id.carTypeTextView, "field 'carTypeTextView'", TextView.class);
    target.carModelTextView = Utils.findRequiredViewAsType(source, R.id.carModelTextView, "field 'carModelTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    // The HorizontalView fields from modelView to transferPersonView are checked against the
    // HorizontalView class. A view of another type under one of these ids makes binding fail.
    target.modelView = Utils.findRequiredViewAsType(source, R.id.modelView, "field 'modelView'", HorizontalView.class);
    target.carTypeView = Utils.findRequiredViewAsType(source, R.id.carTypeView, "field 'carTypeView'", HorizontalView.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.noView, "field 'noView'", HorizontalView.class);
    target.projectView = Utils.findRequiredViewAsType(source, R.id.projectView, "field 'projectView'", HorizontalView.class);
    target.lastGasView = Utils.findRequiredViewAsType(source, R.id.lastGasView, "field 'lastGasView'", HorizontalView.class);
    target.lastKeepView = Utils.findRequiredViewAsType(source, R.id.lastKeepView, "field 'lastKeepView'", HorizontalView.class);
    target.mileageView = Utils.findRequiredViewAsType(source, R.id.mileageView, "field 'mileageView'", HorizontalView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", HorizontalView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tipsView, "field 'tipsView'", HorizontalView.class);
    target.transferPersonView = Utils.findRequiredViewAsType(source, R.id.transferPersonView, "field 'transferPersonView'", HorizontalView.class);
    target.reasonLinearLayout = Utils.findRequiredViewAsType(source, R.id.reasonLinearLayout, "field 'reasonLinearLayout'", LinearLayout.class);
    target.dealTypeView = Utils.findRequiredViewAsType(source, R.id.dealTypeView, "field 'dealTypeView'", HorizontalView.class);
    // remarkEditText needs an EditText under this id. The field next to it, countTextView, only
    // needs a TextView.
    target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.remarkEditText, "field 'remarkEditText'", EditText.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    // processLinearLayout comes after photoRecyclerView here. Lookup order only decides which
    // fields are already set when some lookup fails.
    target.processLinearLayout = Utils.findRequiredViewAsType(source, R.id.processLinearLayout, "field 'processLinearLayout'", LinearLayout.class);
    target.personView = Utils.findRequiredViewAsType(source, R.id.personView, "field 'personView'", HorizontalView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", HorizontalView.class);
    target.alertTypeView = Utils.findRequiredViewAsType(source, R.id.alertTypeView, "field 'alertTypeView'", HorizontalView.class);
    target.remarksView = Utils.findRequiredViewAsType(source, R.id.remarksView, "field 'remarksView'", HorizontalView.class);
    target.processRecyclerView = Utils.findRequiredViewAsType(source, R.id.processRecyclerView, "field 'processRecyclerView'", RecyclerView.class);
    target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
    // transferButton, bottomSpace and submitButton are the last three lookups. A missing id among
    // them still leaves the other 27 fields assigned.
    target.transferButton = Utils.findRequiredViewAsType(source, R.id.transferButton, "field 'transferButton'", Button.class);
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottomSpace, "field 'bottomSpace'", Space.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    CarKeepAlertDetailsActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This nulls all 30 fields bound above, in the same order. The list must stay in step with the
    // constructor, or an unbound activity keeps holding that view.
    target.auto_toolbar = null;
    target.plateTextView = null;
    target.carTypeTextView = null;
    target.carModelTextView = null;
    target.typeTextView = null;
    target.modelView = null;
    target.carTypeView = null;
    target.noView = null;
    target.projectView = null;
    target.lastGasView = null;
    target.lastKeepView = null;
    target.mileageView = null;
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
    // This is the last of the 30 nulls. After this the activity's view fields are all null, so
    // code must not use them once unbound.
    target.submitButton = null;
  }
}
