/*
 * Binds OperatingFactorFragment1's tab group, two layouts and an empty view from a root view, and
 * attaches debouncing click listeners for onEmpty and, on two separate views, for onDiffuse.
 * unbind nulls the fields and detaches all three listeners.
 */
package com.obravik.home_module.ui.operate.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class OperatingFactorFragment1_ViewBinding implements Unbinder {
  private OperatingFactorFragment1 target;

  private View view2131428029;

  private View view2131428024;

  private View view2131428025;

  /**
   * Only this two-argument form exists, so the caller supplies the root view to search, such as
   * the fragment's inflated layout; every listed id must be inside it or the lookup throws.
   */
  public OperatingFactorFragment1_ViewBinding(final OperatingFactorFragment1 target, View source) {
    this.target = target;

    View view;
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.linLine = Utils.findRequiredViewAsType(source, R.id.lin_line, "field 'linLine'", LinearLayout.class);
    target.linBar = Utils.findRequiredViewAsType(source, R.id.lin_bar, "field 'linBar'", LinearLayout.class);
    // view_empty is both stored as emptView and used as a click target; onEmpty takes no argument,
    // so unlike onDiffuse it cannot tell which view was clicked.
    view = Utils.findRequiredView(source, R.id.view_empty, "field 'emptView' and method 'onEmpty'");
    target.emptView = view;
    view2131428029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmpty();
      }
    });
    // lin_diffuse1 and lin_diffuse2 have no fields on the fragment and share onDiffuse, which
    // receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.lin_diffuse1, "method 'onDiffuse'");
    view2131428024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiffuse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_diffuse2, "method 'onDiffuse'");
    view2131428025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiffuse(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperatingFactorFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTab = null;
    target.linLine = null;
    target.linBar = null;
    target.emptView = null;

    view2131428029.setOnClickListener(null);
    view2131428029 = null;
    view2131428024.setOnClickListener(null);
    view2131428024 = null;
    view2131428025.setOnClickListener(null);
    view2131428025 = null;
  }
}
