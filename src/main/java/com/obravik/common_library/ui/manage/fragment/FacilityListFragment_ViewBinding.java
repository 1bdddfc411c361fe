/*
 * Connects FacilityListFragment to its inflated layout in the ButterKnife pattern. The constructor
 * looks up every required view under source and stores it in the fragment's fields. It also
 * attaches click listeners to the five tab containers, and each listener calls the matching
 * fragment handler. unbind reverses this by clearing the fragment's fields and the listeners, and
 * it may run only once per binding.
 */
package com.obravik.common_library.ui.manage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class FacilityListFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private FacilityListFragment target;

  /**
   * The five tab containers are kept only so that unbind can remove their click listeners.
   */
  private View parkTabView;

  private View dumpTabView;

  private View stationTabView;

  private View oilTabView;

  private View waterTabView;

  public FacilityListFragment_ViewBinding(final FacilityListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, and the quoted field name goes into
    // that error message. The typed variant also casts the view to the given class.
    target.tvTypeFacilityPark = Utils.findRequiredViewAsType(source, R.id.tv_type_facility_park, "field 'tvTypeFacilityPark'", TextView.class);
    target.viewTypeFacilityPark = Utils.findRequiredView(source, R.id.view_type_facility_park, "field 'viewTypeFacilityPark'");
    target.tvTypeFacilityDump = Utils.findRequiredViewAsType(source, R.id.tv_type_facility_dump, "field 'tvTypeFacilityDump'", TextView.class);
    target.viewTypeFacilityDump = Utils.findRequiredView(source, R.id.view_type_facility_dump, "field 'viewTypeFacilityDump'");
    target.tvTypeFacilityStation = Utils.findRequiredViewAsType(source, R.id.tv_view_type_facility_station, "field 'tvTypeFacilityStation'", TextView.class);
    target.viewTypeFacilityStation = Utils.findRequiredView(source, R.id.view_view_type_facility_station, "field 'viewTypeFacilityStation'");
    target.tvTypeFacilityOil = Utils.findRequiredViewAsType(source, R.id.tv_view_type_facility_oil, "field 'tvTypeFacilityOil'", TextView.class);
    target.viewTypeFacilityOil = Utils.findRequiredView(source, R.id.view_view_type_facility_oil, "field 'viewTypeFacilityOil'");
    target.tvTypeFacilityWater = Utils.findRequiredViewAsType(source, R.id.tv_view_type_facility_water, "field 'tvTypeFacilityWater'", TextView.class);
    target.viewTypeFacilityWater = Utils.findRequiredView(source, R.id.view_view_type_facility_water, "field 'viewTypeFacilityWater'");
    target.vpFacility = Utils.findRequiredViewAsType(source, R.id.vp_facility, "field 'vpFacility'", ViewPager.class);
    // The shared local view holds each tab container in turn while its reference is saved and its
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.lin_type_facility_park, "method 'lin_type_facility_park_OnClick'");
    parkTabView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before a reset it posts after
    // each accepted click. This check runs ahead of the fragment's own NoDoubleClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lin_type_facility_park_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type_facility_dump, "method 'lin_type_facility_dump_OnClick'");
    dumpTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lin_type_facility_dump_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_view_type_facility_station, "method 'lin_view_type_facility_station_OnClick'");
    stationTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lin_view_type_facility_station_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_view_type_facility_oil, "method 'lin_view_type_facility_oil_OnClick'");
    oilTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lin_view_type_facility_oil_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_view_type_facility_water, "method 'lin_view_type_facility_water_OnClick'");
    waterTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lin_view_type_facility_water_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    FacilityListFragment target = this.target;
    // A second call fails here because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone. Using
    // the fields after unbind would throw a NullPointerException.
    target.tvTypeFacilityPark = null;
    target.viewTypeFacilityPark = null;
    target.tvTypeFacilityDump = null;
    target.viewTypeFacilityDump = null;
    target.tvTypeFacilityStation = null;
    target.viewTypeFacilityStation = null;
    target.tvTypeFacilityOil = null;
    target.viewTypeFacilityOil = null;
    target.tvTypeFacilityWater = null;
    target.viewTypeFacilityWater = null;
    target.vpFacility = null;

    // Removing the listeners detaches the anonymous classes, which capture target, from the views.
    parkTabView.setOnClickListener(null);
    parkTabView = null;
    dumpTabView.setOnClickListener(null);
    dumpTabView = null;
    stationTabView.setOnClickListener(null);
    stationTabView = null;
    oilTabView.setOnClickListener(null);
    oilTabView = null;
    waterTabView.setOnClickListener(null);
    waterTabView = null;
  }
}
