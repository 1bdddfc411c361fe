/*
 * Binds the views of a car dispatch layout into fields of CarDispatchActivity and routes clicks on
 * eight views to handler methods on that activity. It also undoes both bindings later. The
 * constructor looks up each view by resource id under a root view and assigns it to the activity's
 * field. For each clickable view it installs a debouncing listener that calls the matching
 * activity method and keeps the view in a private field of this binding. unbind() may be called
 * only once; afterwards the activity's bound fields are null and none of those eight views calls
 * back into it.
 */
package com.obravik.home_module.ui.dispatch.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obravik.home_module.R;

/**
 * Holds the bound activity; a null target marks the bindings as already cleared.
 */
public class CarDispatchActivity_ViewBinding implements Unbinder {
  private CarDispatchActivity target;

  /**
   * Each of these fields keeps a view that has a listener, so unbind() can detach it. This covers
   * views the activity has no field for, namely the search-type, location, rail and search views.
   */
  private View view14b4;

  private View view14b7;

  private View view156b;

  private View view14b6;

  private View view14b5;

  private View view1517;

  private View view1551;

  private View view1569;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups below throw.
   */
  public CarDispatchActivity_ViewBinding(CarDispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws at once. The
   * quoted text, such as "field 'linColumnCar' and method 'onColumnClick'", is what that error
   * message names.
   */
  public CarDispatchActivity_ViewBinding(final CarDispatchActivity target, View source) {
    this.target = target;

    // Scratch variable for views needing both a field and a listener: each is found untyped, then
    // cast for the field, and the same instance gets the listener.
    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_column_car, "field 'linColumnCar' and method 'onColumnClick'");
    target.linColumnCar = Utils.castView(view, R.id.lin_column_car, "field 'linColumnCar'", LinearLayout.class);
    view14b4 = view;
    // After one click, further clicks on any debounced view are dropped until the re-enable posted
    // to the main thread runs, so a fast double tap calls onColumnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The car, work and offline columns share this handler and pass the clicked view, so the
        // activity can tell them apart only by that view.
        target.onColumnClick(p0);
      }
    });
    target.iconColumnCar = Utils.findRequiredViewAsType(source, R.id.icon_column_car, "field 'iconColumnCar'", ImageView.class);
    target.tvColumnCar = Utils.findRequiredViewAsType(source, R.id.tv_column_car, "field 'tvColumnCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_column_work, "field 'linColumnWork' and method 'onColumnClick'");
    target.linColumnWork = Utils.castView(view, R.id.lin_column_work, "field 'linColumnWork'", LinearLayout.class);
    view14b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColumnClick(p0);
      }
    });
    target.iconColumnWork = Utils.findRequiredViewAsType(source, R.id.icon_column_work, "field 'iconColumnWork'", ImageView.class);
    target.tvColumnWork = Utils.findRequiredViewAsType(source, R.id.tv_column_work, "field 'tvColumnWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_column_offline, "field 'linColumnOffline' and method 'onColumnClick'");
    target.linColumnOffline = Utils.castView(view, R.id.lin_column_offline, "field 'linColumnOffline'", LinearLayout.class);
    view14b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColumnClick(p0);
      }
    });
    target.iconColumnOffline = Utils.findRequiredViewAsType(source, R.id.icon_column_offline, "field 'iconColumnOffline'", ImageView.class);
    target.tvColumnOffline = Utils.findRequiredViewAsType(source, R.id.tv_column_offline, "field 'tvColumnOffline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_column_facility, "field 'linColumnFacility' and method 'onFacilityChecked'");
    target.linColumnFacility = Utils.castView(view, R.id.lin_column_facility, "field 'linColumnFacility'", LinearLayout.class);
    view14b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three columns, the facility column calls a handler that takes no view
        // argument.
        target.onFacilityChecked();
      }
    });
    target.iconColumnFacility = Utils.findRequiredViewAsType(source, R.id.icon_column_facility, "field 'iconColumnFacility'", ImageView.class);
    target.tvColumnFacility = Utils.findRequiredViewAsType(source, R.id.tv_column_facility, "field 'tvColumnFacility'", TextView.class);
    target.iconRail = Utils.findRequiredViewAsType(source, R.id.icon_rail, "field 'iconRail'", ImageView.class);
    target.linDevice = Utils.findRequiredViewAsType(source, R.id.lin_device, "field 'linDevice'", LinearLayout.class);
    target.iconDetailHead = Utils.findRequiredViewAsType(source, R.id.icon_detail_head, "field 'iconDetailHead'", ImageView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailDistance = Utils.findRequiredViewAsType(source, R.id.tv_detail_distance, "field 'tvDetailDistance'", TextView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_detail_call, "field 'btnCall'", Button.class);
    target.linView = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'linView'", FrameLayout.class);
    // Bound for its click only, with no activity field. view156b is therefore the sole reference
    // unbind() has for detaching this listener; the same holds for the three views after it.
    view = Utils.findRequiredView(source, R.id.lin_search_type, "method 'onSearchType'");
    view156b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchType();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_location, "method 'onLocation'");
    view1517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_rail, "method 'onRail'");
    view1551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRail();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search, "method 'onSearch'");
    view1569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target and clears the field first, so a second unbind() hits the null check and
    // throws instead of clearing twice.
    CarDispatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references into the view tree; any later use of these fields by the
    // activity sees null.
    target.mapView = null;
    target.etInput = null;
    target.linList = null;
    target.rvList = null;
    target.tvSearchType = null;
    target.linColumnCar = null;
    target.iconColumnCar = null;
    target.tvColumnCar = null;
    target.linColumnWork = null;
    target.iconColumnWork = null;
    target.tvColumnWork = null;
    target.linColumnOffline = null;
    target.iconColumnOffline = null;
    target.tvColumnOffline = null;
    target.linColumnFacility = null;
    target.iconColumnFacility = null;
    target.tvColumnFacility = null;
    target.iconRail = null;
    target.linDevice = null;
    target.iconDetailHead = null;
    target.tvDetailName = null;
    target.tvDetailDistance = null;
    target.btnCall = null;
    target.linView = null;

    // Removes each listener before dropping the stored view, so a late click can no longer reach
    // the activity captured by the listener.
    view14b4.setOnClickListener(null);
    view14b4 = null;
    view14b7.setOnClickListener(null);
    view14b7 = null;
    view14b6.setOnClickListener(null);
    view14b6 = null;
    view14b5.setOnClickListener(null);
    view14b5 = null;
    view156b.setOnClickListener(null);
    view156b = null;
    view1517.setOnClickListener(null);
    view1517 = null;
    view1551.setOnClickListener(null);
    view1551 = null;
    view1569.setOnClickListener(null);
    view1569 = null;
  }
}
