/*
 * Connects the 22 view fields of an AnomalySpecialDetailsActivity to views under one root,
 * checking the type of each, and clears them on unbind. The constructor fills the fields in a
 * single pass and keeps the activity. unbind nulls the same 22 fields and detaches the binder, so
 * a new binder is needed to bind again. The constructor must run after the layout is in place, and
 * unbind may be called only once.
 */
package com.obravik.home_module.ui.alert.car_alert.anomaly_special;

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

public class AnomalySpecialDetailsActivity_ViewBinding implements Unbinder {
  private AnomalySpecialDetailsActivity target;

  /**
   * The decor view is the window's top view. Every id below must already be inflated under it, so
   * the content view has to be set before this runs.
   */
  public AnomalySpecialDetailsActivity_ViewBinding(AnomalySpecialDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom and none is optional. A missing id throws at that line, which leaves
   * earlier fields assigned and later ones unset, while the target is already stored.
   */
  public AnomalySpecialDetailsActivity_ViewBinding(AnomalySpecialDetailsActivity target, View source) {
    this.target = target;

    // Each lookup casts the found view to the given class. For example, if this id were not an
    // AutoToolbar, the call would throw an IllegalStateException naming field 'auto_toolbar'.
    target.auto_toolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'auto_toolbar'", AutoToolbar.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", HorizontalView.class);
    target.findView = Utils.findRequiredViewAsType(source, R.id.findView, "field 'findView'", HorizontalView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tipsView, "field 'tipsView'", HorizontalView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", HorizontalView.class);
    // materialRecyclerView, processRecyclerView and photoRecyclerView each need their own id. All
    // three must exist in the layout, because a missing one aborts binding.
    target.materialRecyclerView = Utils.findRequiredViewAsType(source, R.id.materialRecyclerView, "field 'materialRecyclerView'", RecyclerView.class);
    target.transferPersonView = Utils.findRequiredViewAsType(source, R.id.transferPersonView, "field 'transferPersonView'", HorizontalView.class);
    target.processLinearLayout = Utils.findRequiredViewAsType(source, R.id.processLinearLayout, "field 'processLinearLayout'", LinearLayout.class);
    target.personView = Utils.findRequiredViewAsType(source, R.id.personView, "field 'personView'", HorizontalView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", HorizontalView.class);
    target.alertTypeView = Utils.findRequiredViewAsType(source, R.id.alertTypeView, "field 'alertTypeView'", HorizontalView.class);
    target.remarksView = Utils.findRequiredViewAsType(source, R.id.remarksView, "field 'remarksView'", HorizontalView.class);
    target.processRecyclerView = Utils.findRequiredViewAsType(source, R.id.processRecyclerView, "field 'processRecyclerView'", RecyclerView.class);
    target.reasonLinearLayout = Utils.findRequiredViewAsType(source, R.id.reasonLinearLayout, "field 'reasonLinearLayout'", LinearLayout.class);
    target.dealTypeView = Utils.findRequiredViewAsType(source, R.id.dealTypeView, "field 'dealTypeView'", HorizontalView.class);
    // The field is typed EditText, so a plain TextView under remarkEditText would fail the cast,
    // while a subclass of EditText would pass.
    target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.remarkEditText, "field 'remarkEditText'", EditText.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
    // The two Buttons and the Space come last. If one of their ids is missing, binding fails after
    // every earlier field has been set.
    target.transferButton = Utils.findRequiredViewAsType(source, R.id.transferButton, "field 'transferButton'", Button.class);
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottomSpace, "field 'bottomSpace'", Space.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    AnomalySpecialDetailsActivity target = this.target;
    // target is copied locally and cleared before the fields are touched, so a repeated call stops
    // here with "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These 22 assignments match the 22 lookups in the constructor. A binding added there needs a
    // matching null here, or the activity keeps holding that view.
    target.auto_toolbar = null;
    target.titleView = null;
    target.findView = null;
    target.tipsView = null;
    target.statusView = null;
    target.materialRecyclerView = null;
    target.transferPersonView = null;
    target.processLinearLayout = null;
    target.personView = null;
    target.timeView = null;
    target.alertTypeView = null;
    target.remarksView = null;
    target.processRecyclerView = null;
    target.reasonLinearLayout = null;
    target.dealTypeView = null;
    target.remarkEditText = null;
    target.countTextView = null;
    target.photoRecyclerView = null;
    target.bottomLinearLayout = null;
    target.transferButton = null;
    target.bottomSpace = null;
    target.submitButton = null;
  }
}
