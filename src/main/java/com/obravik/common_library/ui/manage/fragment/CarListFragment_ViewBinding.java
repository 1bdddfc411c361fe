/*
 * Connects a CarListFragment to its views. The constructor finds each required view in source by
 * id, stores it in the fragment's fields, and wires the four tab containers to the fragment's
 * click methods through DebouncingOnClickListener. The containers are kept in view5fa5, view5fa8,
 * view5faf and view5fb3 so that unbind can detach their listeners and drop every reference. unbind
 * may run only once for each binding.
 */
package com.obravik.common_library.ui.manage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class CarListFragment_ViewBinding implements Unbinder {
  private CarListFragment target;

  /**
   * Container of the all-vehicles tab, held until unbind.
   */
  private View view5fa5;

  private View view5fa8;

  private View view5faf;

  private View view5fb3;

  public CarListFragment_ViewBinding(final CarListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when an id is missing or the view has the
    // wrong type; the string names the field or method in that error message.
    target.tvTypeCarAll = Utils.findRequiredViewAsType(source, R.id.tv_type_car_all, "field 'tvTypeCarAll'", TextView.class);
    target.viewTypeCarAll = Utils.findRequiredView(source, R.id.view_type_car_all, "field 'viewTypeCarAll'");
    target.tvTypeCarOnline = Utils.findRequiredViewAsType(source, R.id.tv_type_car_online, "field 'tvTypeCarOnline'", TextView.class);
    target.viewTypeCarOnline = Utils.findRequiredView(source, R.id.view_type_car_online, "field 'viewTypeCarOnline'");
    target.tvTypeCarWork = Utils.findRequiredViewAsType(source, R.id.tv_type_car_work, "field 'tvTypeCarWork'", TextView.class);
    target.viewTypeCarWork = Utils.findRequiredView(source, R.id.view_type_car_work, "field 'viewTypeCarWork'");
    target.tvTypeCarOffline = Utils.findRequiredViewAsType(source, R.id.tv_type_car_offline, "field 'tvTypeCarOffline'", TextView.class);
    target.viewTypeCarOffline = Utils.findRequiredView(source, R.id.view_type_car_offline, "field 'viewTypeCarOffline'");
    target.vpCar = Utils.findRequiredViewAsType(source, R.id.vp_car, "field 'vpCar'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.lin_type_car_all, "method 'lin_type_car_all_Click'");
    view5fa5 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before the fragment's own
    // NoDoubleClickUtils check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_type_car_all_Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type_car_online, "method 'lin_type_car_online_Click'");
    view5fa8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_type_car_online_Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type_car_work, "method 'lin_type_car_work_Click'");
    view5faf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_type_car_work_Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type_car_offline, "method 'lin_type_car_offline_Click'");
    view5fb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_type_car_offline_Click();
      }
    });
  }

  @Override
  public void unbind() {
    CarListFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeCarAll = null;
    target.viewTypeCarAll = null;
    target.tvTypeCarOnline = null;
    target.viewTypeCarOnline = null;
    target.tvTypeCarWork = null;
    target.viewTypeCarWork = null;
    target.tvTypeCarOffline = null;
    target.viewTypeCarOffline = null;
    target.vpCar = null;

    // Removing the listeners stops the anonymous listeners, which capture target, from keeping the
    // fragment reachable through its old views.
    view5fa5.setOnClickListener(null);
    view5fa5 = null;
    view5fa8.setOnClickListener(null);
    view5fa8 = null;
    view5faf.setOnClickListener(null);
    view5faf = null;
    view5fb3.setOnClickListener(null);
    view5fb3 = null;
  }
}
