/*
 * Connects 30 view fields of a CarKeepWarningDetailsActivity to views under a root view and clears
 * them on unbind. The constructor looks up every id with a type check and keeps the activity.
 * unbind nulls the same 30 fields and drops the binder's reference to the activity. Binding must
 * happen after the layout exists, and unbind works only once per binder.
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

public class CarKeepWarningDetailsActivity_ViewBinding implements Unbinder {
  private CarKeepWarningDetailsActivity target;

  /**
   * The window's decor view serves as the root, so the content view must be set before this runs,
   * or the first lookup throws.
   */
  public CarKeepWarningDetailsActivity_ViewBinding(CarKeepWarningDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * No lookup here is optional. A missing or wrong-typed view throws at that point, which leaves
   * fields above it set and fields below it unset, with the target already stored.
   */
  public CarKeepWarningDetailsActivity_ViewBinding(CarKeepWarningDetailsActivity target, View source) {
    this.target = target;

    // Any view under auto_toolbar that is not an AutoToolbar fails the cast. The quoted field name
    // is then used in the exception message.
    target.auto_toolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'auto_toolbar'", AutoToolbar.class);
    // The four fields from plateTextView to typeTextView take any TextView, including its
    // subclasses.
    target.plateTextView = Utils.findRequiredViewAsType(source, R.id.plateTextView, "field 'plateTextView'", TextView.class);
    target.carTypeTextView = Utils.findRequiredViewAsType(source, R.id.carTypeTextView, "field 'carTypeTextView'", TextView.class);
    target.carModelTextView = Utils.findRequiredViewAsType(source, R.id.carModelTextView, "field 'carModelTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    target.modelView = Utils.findRequiredViewAsType(source, R.id.modelView, "field 'modelView'", HorizontalView.class);
    target.carTypeView = Utils.findRequiredViewAsType(source, R.id.carTypeView, "field 'carTypeView'", HorizontalView.class);
    target.noView = Utils.findRequiredViewAsType(source, R.id.noView, "field 'noView'", HorizontalView.class);
    // vehGroupNameView, factoryNumberView and lastTimeView are HorizontalView fields, like the
    // rows around them. Each one needs its id present in the layout.
    target.vehGroupNameView = Utils.findRequiredViewAsType(source, R.id.vehGroupNameView, "field 'vehGroupNameView'", HorizontalView.class);
    target.projectView = Utils.findRequiredViewAsType(source, R.id.projectView, "field 'projectView'", HorizontalView.class);
    target.factoryNumberView = Utils.findRequiredViewAsType(source, R.id.factoryNumberView, "field 'factoryNumberView'", HorizontalView.class);
    target.lastTimeView = Utils.findRequiredViewAsType(source, R.id.lastTimeView, "field 'lastTimeView'", HorizontalView.class);
    target.mileageView = Utils.findRequiredViewAsType(source, R.id.mileageView, "field 'mileageView'", HorizontalView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tipsView, "field 'tipsView'", HorizontalView.class);
    target.transferPersonView = Utils.findRequiredViewAsType(source, R.id.transferPersonView, "field 'transferPersonView'", HorizontalView.class);
    target.reasonLinearLayout = Utils.findRequiredViewAsType(source, R.id.reasonLinearLayout, "field 'reasonLinearLayout'", LinearLayout.class);
    target.dealTypeView = Utils.findRequiredViewAsType(source, R.id.dealTypeView, "field 'dealTypeView'", HorizontalView.class);
    // remarkEditText must be an EditText, while countTextView, the next field, only needs to be a
    // TextView.
    target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.remarkEditText, "field 'remarkEditText'", EditText.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    // processLinearLayout and the fields after it are looked up after photoRecyclerView. Their
    // order only matters for which fields are set when a lookup fails.
    target.processLinearLayout = Utils.findRequiredViewAsType(source, R.id.processLinearLayout, "field 'processLinearLayout'", LinearLayout.class);
    target.personView = Utils.findRequiredViewAsType(source, R.id.personView, "field 'personView'", HorizontalView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", HorizontalView.class);
    target.alertTypeView = Utils.findRequiredViewAsType(source, R.id.alertTypeView, "field 'alertTypeView'", HorizontalView.class);
    target.remarksView = Utils.findRequiredViewAsType(source, R.id.remarksView, "field 'remarksView'", HorizontalView.class);
    target.processRecyclerView = Utils.findRequiredViewAsType(source, R.id.processRecyclerView, "field 'processRecyclerView'", RecyclerView.class);
    target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
    // The two Buttons and the Space are bound last. A missing id here fails after the other 27
    // fields are already set.
    target.transferButton = Utils.findRequiredViewAsType(source, R.id.transferButton, "field 'transferButton'", Button.class);
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottomSpace, "field 'bottomSpace'", Space.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    CarKeepWarningDetailsActivity target = this.target;
    // target is read and cleared before the fields, so calling unbind twice throws "Bindings
    // already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This nulls all 30 fields assigned in the constructor. A binding added there needs a matching
    // line here, or the activity keeps that view after unbind.
    target.auto_toolbar = null;
    target.plateTextView = null;
    target.carTypeTextView = null;
    target.carModelTextView = null;
    target.typeTextView = null;
    target.modelView = null;
    target.carTypeView = null;
    target.noView = null;
    target.vehGroupNameView = null;
    target.projectView = null;
    target.factoryNumberView = null;
    target.lastTimeView = null;
    target.mileageView = null;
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
    // This is the last of the 30 nulls. Once unbind returns, every bound field of the activity is
    // null, and reading one throws NullPointerException.
    target.submitButton = null;
  }
}
