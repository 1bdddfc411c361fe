/*
 * Looks up the views of the speed feedback details screen by resource id and stores each one in a
 * field of the activity, then clears those same fields on unbind. Binding happens once, in a
 * constructor, and unbind may follow only once, since a second call throws. No listeners are
 * attached, so the whole state of this class is the activity reference, which is non-null from
 * construction until unbind. Every lookup is required, so the layout must contain all forty ids
 * with the declared view types.
 */
package com.obravik.home_module.ui.alert.car_alert.speed_safe_alert.activities;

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
import com.obravik.home_module.R;
import com.obravik.home_module.ui.alert.widgets.MapContainer;

/**
 * Implements Butter Knife's Unbinder, so the activity can release all of its bound views through
 * one call without knowing which fields were set.
 */
public class SpeedFeedBackDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written here; unbind sets it to null, and that null also marks
   * that the bindings were already cleared.
   */
  private SpeedFeedBackDetailsActivity target;

  /**
   * The activity form searches from the window's decor view, so the ids may sit anywhere in the
   * window's view tree, the toolbar included. The content layout must already be inflated,
   * otherwise the first required lookup below throws.
   */
  public SpeedFeedBackDetailsActivity_ViewBinding(SpeedFeedBackDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned one after another; each call finds the view under source and casts it to
   * the field's type. A missing id or a view of another class throws at once, with the quoted
   * field description in the message. Fields assigned before the failure stay set, and later ones
   * stay untouched.
   */
  public SpeedFeedBackDetailsActivity_ViewBinding(SpeedFeedBackDetailsActivity target, View source) {
    this.target = target;

    // The toolbar uses the id auto_toolbar, unlike the camelCase ids below, so renaming the id in
    // the layout or here must keep both in step.
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.topTextView = Utils.findRequiredViewAsType(source, R.id.topTextView, "field 'topTextView'", TextView.class);
    target.alertTypeTextView = Utils.findRequiredViewAsType(source, R.id.alertTypeTextView, "field 'alertTypeTextView'", TextView.class);
    target.processTextView = Utils.findRequiredViewAsType(source, R.id.processTextView, "field 'processTextView'", TextView.class);
    target.topImageView = Utils.findRequiredViewAsType(source, R.id.topImageView, "field 'topImageView'", ImageView.class);
    // MapContainer is a custom widget class; the inflated view must be that class or a subclass
    // for the cast to pass.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", MapContainer.class);
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", Button.class);
    target.videoButton = Utils.findRequiredViewAsType(source, R.id.videoButton, "field 'videoButton'", Button.class);
    target.carProjectTextView = Utils.findRequiredViewAsType(source, R.id.carProjectTextView, "field 'carProjectTextView'", TextView.class);
    target.modelLinearLayout = Utils.findRequiredViewAsType(source, R.id.modelLinearLayout, "field 'modelLinearLayout'", LinearLayout.class);
    target.modeTextView = Utils.findRequiredViewAsType(source, R.id.modeTextView, "field 'modeTextView'", TextView.class);
    target.speedLinearLayout = Utils.findRequiredViewAsType(source, R.id.speedLinearLayout, "field 'speedLinearLayout'", LinearLayout.class);
    target.normalSpeedTextView = Utils.findRequiredViewAsType(source, R.id.normalSpeedTextView, "field 'normalSpeedTextView'", TextView.class);
    target.maxSpeedTextView = Utils.findRequiredViewAsType(source, R.id.maxSpeedTextView, "field 'maxSpeedTextView'", TextView.class);
    target.bindRegionFlagTextView = Utils.findRequiredViewAsType(source, R.id.bindRegionFlagTextView, "field 'bindRegionFlagTextView'", TextView.class);
    target.carNoTextView = Utils.findRequiredViewAsType(source, R.id.carNoTextView, "field 'carNoTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.startTextView = Utils.findRequiredViewAsType(source, R.id.startTextView, "field 'startTextView'", TextView.class);
    target.endTextView = Utils.findRequiredViewAsType(source, R.id.endTextView, "field 'endTextView'", TextView.class);
    target.alarmStrategyNameTextView = Utils.findRequiredViewAsType(source, R.id.alarmStrategyNameTextView, "field 'alarmStrategyNameTextView'", TextView.class);
    target.regionNameTextView = Utils.findRequiredViewAsType(source, R.id.regionNameTextView, "field 'regionNameTextView'", TextView.class);
    target.outSpeedTextView = Utils.findRequiredViewAsType(source, R.id.outSpeedTextView, "field 'outSpeedTextView'", TextView.class);
    target.driverLinearLayout = Utils.findRequiredViewAsType(source, R.id.driverLinearLayout, "field 'driverLinearLayout'", LinearLayout.class);
    // Three RecyclerViews are bound here and below, for drivers, photos and process entries; this
    // class sets no adapter or layout manager on any of them.
    target.driverRecyclerView = Utils.findRequiredViewAsType(source, R.id.driverRecyclerView, "field 'driverRecyclerView'", RecyclerView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
    target.transferLinearLayout = Utils.findRequiredViewAsType(source, R.id.transferLinearLayout, "field 'transferLinearLayout'", LinearLayout.class);
    target.transferPersonTextView = Utils.findRequiredViewAsType(source, R.id.transferPersonTextView, "field 'transferPersonTextView'", TextView.class);
    target.reasonLinearLayout = Utils.findRequiredViewAsType(source, R.id.reasonLinearLayout, "field 'reasonLinearLayout'", LinearLayout.class);
    // The only editable view bound here.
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
    // A Space is bound like any other view; the field type must stay android.widget.Space to match
    // this cast.
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottomSpace, "field 'bottomSpace'", Space.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
  }

  /**
   * Copies the target to a local and clears the field first, then nulls each view field of the
   * activity, so the activity no longer references these views. A second call finds target null
   * and throws IllegalStateException instead of doing nothing.
   */
  @Override
  public void unbind() {
    SpeedFeedBackDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears fields in the same order they were bound; any field added to the constructor must
    // also be cleared here, or the activity keeps that view after unbind.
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
    target.bindRegionFlagTextView = null;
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
