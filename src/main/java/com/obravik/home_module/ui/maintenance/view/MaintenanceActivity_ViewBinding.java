/*
 * Binds MaintenanceActivity's toolbar, filter text, save text and radio controls from its layout,
 * and sends taps on the filter text to onFilter. The one clickable view is also kept in view1, so
 * unbind can remove its listener as well as null the activity's fields. Unbind may be called only
 * once.
 */
package com.obravik.home_module.ui.maintenance.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class MaintenanceActivity_ViewBinding implements Unbinder {
  private MaintenanceActivity target;

  private View view1;

  public MaintenanceActivity_ViewBinding(MaintenanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceActivity_ViewBinding(final MaintenanceActivity target, View source) {
    this.target = target;

    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    // One lookup serves both the field and the click handler; castView then checks that the found
    // view is a TextView.
    View view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onFilter'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view1 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs its queued
    // re-enable, so a fast double tap calls onFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilter();
      }
    });
    target.saveTextView = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'saveTextView'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MaintenanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.tvFilter = null;
    target.saveTextView = null;
    target.radioGroup = null;
    target.radio3 = null;

    view1.setOnClickListener(null);
    view1 = null;
  }
}
