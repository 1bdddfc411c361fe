/*
 * Binds the bottom tab bar of a PersonnelManagementActivity. Five icon, label and container fields
 * are assigned from the layout, and two tab containers get debounced listeners that both call
 * onTabChange with the tapped view. unbind nulls the fields and detaches both listeners, and it
 * may run only once per binding.
 */
package com.obravik.contacts_module.ui.personnel.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class PersonnelManagementActivity_ViewBinding implements Unbinder {
  private PersonnelManagementActivity target;

  private View workbenchView;

  private View statisticsView;

  public PersonnelManagementActivity_ViewBinding(PersonnelManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelManagementActivity_ViewBinding(final PersonnelManagementActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type; the quoted string
    // names the field in that error.
    View view;
    target.iconWorkbench = Utils.findRequiredViewAsType(source, R.id.icon_workbench, "field 'iconWorkbench'", ImageView.class);
    target.tvWorkbench = Utils.findRequiredViewAsType(source, R.id.tv_workbench, "field 'tvWorkbench'", TextView.class);
    target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
    target.iconStatistics = Utils.findRequiredViewAsType(source, R.id.icon_statistics, "field 'iconStatistics'", ImageView.class);
    target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    // Both tabs share one handler, so onTabChange must tell them apart by the view it receives:
    // here the lin_workbench container, not its icon or label.
    view = Utils.findRequiredView(source, R.id.lin_workbench, "method 'onTabChange'");
    this.workbenchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_statistics, "method 'onTabChange'");
    this.statisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabChange(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the activity's fields be cleared after this.target is already
    // null.
    PersonnelManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconWorkbench = null;
    target.tvWorkbench = null;
    target.bottomLinearLayout = null;
    target.iconStatistics = null;
    target.tvStatistics = null;

    workbenchView.setOnClickListener(null);
    this.workbenchView = null;
    statisticsView.setOnClickListener(null);
    this.statisticsView = null;
  }
}
