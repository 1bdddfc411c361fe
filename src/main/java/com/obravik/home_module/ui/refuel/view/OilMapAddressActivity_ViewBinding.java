/*
 * Fills the address map screen's map view and address label from the layout, without any click
 * handling. unbind clears both fields and throws if called again.
 */
package com.obravik.home_module.ui.refuel.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obravik.home_module.R;

public class OilMapAddressActivity_ViewBinding implements Unbinder {
  private OilMapAddressActivity target;

  public OilMapAddressActivity_ViewBinding(OilMapAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilMapAddressActivity_ViewBinding(OilMapAddressActivity target, View source) {
    this.target = target;

    // The AMap MapView is fetched by class, so any other view under map_view makes construction
    // throw.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    OilMapAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is single-use: nulling target makes any later unbind fail at the check above.
    this.target = null;

    target.mapView = null;
    target.tvAddress = null;
  }
}
