/*
 * Binds MapAddressActivity's map view and address label to views looked up by id in a root view,
 * and sends clicks on the location row to onMyLocation through a debouncing listener. unbind later
 * clears those fields and that listener, so each binding supports one bind and one unbind.
 */
package com.obravik.home_module.ui.map.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obravik.home_module.R;

public class MapAddressActivity_ViewBinding implements Unbinder {
  private MapAddressActivity target;

  private View view2131427759;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the required lookups fail.
   */
  public MapAddressActivity_ViewBinding(MapAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapAddressActivity_ViewBinding(final MapAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_location, "method 'onMyLocation'");
    view2131427759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLocation();
      }
    });
  }

  @Override
  public void unbind() {
    MapAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvAddress = null;

    view2131427759.setOnClickListener(null);
    view2131427759 = null;
  }
}
