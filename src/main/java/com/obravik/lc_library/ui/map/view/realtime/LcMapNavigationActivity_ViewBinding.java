/*
 * Connects LcMapNavigationActivity to its layout. It finds the map view by id and stores it in the
 * activity's mapView field, and it wires the return and refresh views so their clicks call
 * onReturn and onRefresh. All lookups happen once, in the constructor, and unbind reverses each
 * step. The binding must therefore be created after the layout is set, and unbound at most once.
 */
package com.obravik.lc_library.ui.map.view.realtime;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.obravik.lc_library.R;

public class LcMapNavigationActivity_ViewBinding implements Unbinder {
  private LcMapNavigationActivity target;

  /**
   * These click views are kept here only so unbind can detach their listeners, because the
   * activity has no field for them.
   */
  private View linReturnView;
  private View tvRefreshView;

  public LcMapNavigationActivity_ViewBinding(LcMapNavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LcMapNavigationActivity_ViewBinding(LcMapNavigationActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.lin_return, "method 'onReturn'");
    linReturnView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending on the main thread, so a fast double tap does not call onReturn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onRefresh'");
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefresh();
      }
    });
  }

  @Override
  public void unbind() {
    LcMapNavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    linReturnView.setOnClickListener(null);
    linReturnView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
