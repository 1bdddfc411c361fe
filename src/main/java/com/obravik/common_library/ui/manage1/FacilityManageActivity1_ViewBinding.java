/*
 * Binds FacilityManageActivity1's tab strip and pager from the given root, or from the window's
 * decor view by default. Binding throws if either id is missing or has another type. unbind clears
 * both fields and throws IllegalStateException when called a second time, since the first call
 * already cleared target.
 */
package com.obravik.common_library.ui.manage1;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obravik.common_library.R;

public class FacilityManageActivity1_ViewBinding implements Unbinder {
  private FacilityManageActivity1 target;

  public FacilityManageActivity1_ViewBinding(FacilityManageActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public FacilityManageActivity1_ViewBinding(FacilityManageActivity1 target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpFacility = Utils.findRequiredViewAsType(source, R.id.vp_facility, "field 'vpFacility'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FacilityManageActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpFacility = null;
  }
}
