/*
 * Uses ButterKnife to connect SealProActivity's tab strip, view pager and add button to the
 * activity's fields, forwarding button taps to the activity's no-argument onViewClicked through a
 * debouncing listener. unbind nulls the three fields, detaches the listener and may be called only
 * once.
 */
package com.obravik.home_module.ui.process.view;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obravik.home_module.R;

public class SealProActivity_ViewBinding implements Unbinder {
  private SealProActivity target;

  private View btnAddView;

  public SealProActivity_ViewBinding(SealProActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SealProActivity_ViewBinding(final SealProActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpFacility = Utils.findRequiredViewAsType(source, R.id.vp_facility, "field 'vpFacility'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw rather than touch the already detached
    // button again.
    SealProActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpFacility = null;
    target.btnAdd = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
