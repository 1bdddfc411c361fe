/*
 * Binds thirty-six views of AbsModuleActivity's layout into its fields. These are the back,
 * location and refresh frames, the map view, and three panels of text and image views whose ids
 * start with basic, area and clock. No click listeners are set here, so unbinding only nulls those
 * fields. The constructor must run once the layout is in place, and unbind may be called only
 * once, since a second call throws.
 */
package com.obravik.location_module.ui.location.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.obravik.location_module.R;

public class AbsModuleActivity_ViewBinding implements Unbinder {
  private AbsModuleActivity target;

  /**
   * Searches the whole window through its decor view, so every id below must be present somewhere
   * in the window's hierarchy when this runs.
   */
  public AbsModuleActivity_ViewBinding(AbsModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets a caller pick a different root view. Lookups are then limited to
   * that view's descendants, and a required id outside it throws.
   */
  public AbsModuleActivity_ViewBinding(AbsModuleActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and class. A missing id, or a view of a type other than the
    // one named, raises an exception whose message includes the quoted field description, which
    // makes a layout mismatch easy to trace.
    target.backFrameLayout = Utils.findRequiredViewAsType(source, R.id.backFrameLayout, "field 'backFrameLayout'", FrameLayout.class);
    // mapView is typed as TextureMapView, so the layout element at this id must be that class or a
    // subclass for the type check to pass.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.locationFrameLayout = Utils.findRequiredViewAsType(source, R.id.locationFrameLayout, "field 'locationFrameLayout'", FrameLayout.class);
    target.refreshFrameLayout = Utils.findRequiredViewAsType(source, R.id.refreshFrameLayout, "field 'refreshFrameLayout'", FrameLayout.class);
    target.basicLinearLayout = Utils.findRequiredViewAsType(source, R.id.basicLinearLayout, "field 'basicLinearLayout'", LinearLayout.class);
    target.basicNameTextView = Utils.findRequiredViewAsType(source, R.id.basicNameTextView, "field 'basicNameTextView'", TextView.class);
    target.basicJobTextView = Utils.findRequiredViewAsType(source, R.id.basicJobTextView, "field 'basicJobTextView'", TextView.class);
    target.basicPhoneTextView = Utils.findRequiredViewAsType(source, R.id.basicPhoneTextView, "field 'basicPhoneTextView'", TextView.class);
    target.basicGroupTextView = Utils.findRequiredViewAsType(source, R.id.basicGroupTextView, "field 'basicGroupTextView'", TextView.class);
    target.basicPersonImageView = Utils.findRequiredViewAsType(source, R.id.basicPersonImageView, "field 'basicPersonImageView'", ImageView.class);
    target.basicSeeMoreMsgTextView = Utils.findRequiredViewAsType(source, R.id.basicSeeMoreMsgTextView, "field 'basicSeeMoreMsgTextView'", TextView.class);
    target.areaContentLinearLayout = Utils.findRequiredViewAsType(source, R.id.areaContentLinearLayout, "field 'areaContentLinearLayout'", LinearLayout.class);
    target.areaNameTextView = Utils.findRequiredViewAsType(source, R.id.areaNameTextView, "field 'areaNameTextView'", TextView.class);
    target.areaTextView = Utils.findRequiredViewAsType(source, R.id.areaTextView, "field 'areaTextView'", TextView.class);
    target.areaPersonTextView = Utils.findRequiredViewAsType(source, R.id.areaPersonTextView, "field 'areaPersonTextView'", TextView.class);
    // _unilateralTextView and unilateralTextView are distinct ids bound to distinct fields, and
    // the same holds for the _length and length pair. Renaming one member of a pair must not touch
    // the other.
    target._unilateralTextView = Utils.findRequiredViewAsType(source, R.id._unilateralTextView, "field '_unilateralTextView'", TextView.class);
    target.unilateralTextView = Utils.findRequiredViewAsType(source, R.id.unilateralTextView, "field 'unilateralTextView'", TextView.class);
    target._lengthTextView = Utils.findRequiredViewAsType(source, R.id._lengthTextView, "field '_lengthTextView'", TextView.class);
    target.lengthTextView = Utils.findRequiredViewAsType(source, R.id.lengthTextView, "field 'lengthTextView'", TextView.class);
    target.areaPhoneTextView = Utils.findRequiredViewAsType(source, R.id.areaPhoneTextView, "field 'areaPhoneTextView'", TextView.class);
    target.areaDistrictTextView = Utils.findRequiredViewAsType(source, R.id.areaDistrictTextView, "field 'areaDistrictTextView'", TextView.class);
    target.areaRegionTextView = Utils.findRequiredViewAsType(source, R.id.areaRegionTextView, "field 'areaRegionTextView'", TextView.class);
    target.areaTypeTextView = Utils.findRequiredViewAsType(source, R.id.areaTypeTextView, "field 'areaTypeTextView'", TextView.class);
    target.areaStateTextView = Utils.findRequiredViewAsType(source, R.id.areaStateTextView, "field 'areaStateTextView'", TextView.class);
    target.areaSeeMoreMsgTextView = Utils.findRequiredViewAsType(source, R.id.areaSeeMoreMsgTextView, "field 'areaSeeMoreMsgTextView'", TextView.class);
    // The clock panel's views are bound the same way as the basic and area panels above. Here they
    // are checked only for existence and type, not visibility.
    target.clockContentLinearLayout = Utils.findRequiredViewAsType(source, R.id.clockContentLinearLayout, "field 'clockContentLinearLayout'", LinearLayout.class);
    target.clockNameTextView = Utils.findRequiredViewAsType(source, R.id.clockNameTextView, "field 'clockNameTextView'", TextView.class);
    target.clockJobTextView = Utils.findRequiredViewAsType(source, R.id.clockJobTextView, "field 'clockJobTextView'", TextView.class);
    target.clockPhoneTextView = Utils.findRequiredViewAsType(source, R.id.clockPhoneTextView, "field 'clockPhoneTextView'", TextView.class);
    target.clockGroupTextView = Utils.findRequiredViewAsType(source, R.id.clockGroupTextView, "field 'clockGroupTextView'", TextView.class);
    target.clockTimeTextView = Utils.findRequiredViewAsType(source, R.id.clockTimeTextView, "field 'clockTimeTextView'", TextView.class);
    target.clockAddressTextView = Utils.findRequiredViewAsType(source, R.id.clockAddressTextView, "field 'clockAddressTextView'", TextView.class);
    target.clockStateTextView = Utils.findRequiredViewAsType(source, R.id.clockStateTextView, "field 'clockStateTextView'", TextView.class);
    target.clockPersonImageView = Utils.findRequiredViewAsType(source, R.id.clockPersonImageView, "field 'clockPersonImageView'", ImageView.class);
    target.clockImageView = Utils.findRequiredViewAsType(source, R.id.clockImageView, "field 'clockImageView'", ImageView.class);
    target.clockSeeMoreMsgTextView = Utils.findRequiredViewAsType(source, R.id.clockSeeMoreMsgTextView, "field 'clockSeeMoreMsgTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before any nulling, so a repeated
    // call trips the check rather than writing to an already released activity.
    AbsModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order. A view added to
    // one list must be added to the other, or the activity keeps a reference to a view of a
    // destroyed layout after unbinding.
    target.backFrameLayout = null;
    target.mapView = null;
    target.locationFrameLayout = null;
    target.refreshFrameLayout = null;
    target.basicLinearLayout = null;
    target.basicNameTextView = null;
    target.basicJobTextView = null;
    target.basicPhoneTextView = null;
    target.basicGroupTextView = null;
    target.basicPersonImageView = null;
    target.basicSeeMoreMsgTextView = null;
    target.areaContentLinearLayout = null;
    target.areaNameTextView = null;
    target.areaTextView = null;
    target.areaPersonTextView = null;
    target._unilateralTextView = null;
    target.unilateralTextView = null;
    target._lengthTextView = null;
    target.lengthTextView = null;
    target.areaPhoneTextView = null;
    target.areaDistrictTextView = null;
    target.areaRegionTextView = null;
    target.areaTypeTextView = null;
    target.areaStateTextView = null;
    target.areaSeeMoreMsgTextView = null;
    target.clockContentLinearLayout = null;
    target.clockNameTextView = null;
    target.clockJobTextView = null;
    target.clockPhoneTextView = null;
    target.clockGroupTextView = null;
    target.clockTimeTextView = null;
    target.clockAddressTextView = null;
    target.clockStateTextView = null;
    target.clockPersonImageView = null;
    target.clockImageView = null;
    // This is the last reference released. The class keeps no listener or view field of its own,
    // so nothing else needs clearing.
    target.clockSeeMoreMsgTextView = null;
  }
}
