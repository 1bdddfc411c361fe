/*
 * Binds the guard-relief form: a clickable name label that calls onName, a vehicle-number label, a
 * previous-company label, a list and a submit button that calls onSubmit. Only the name label and
 * the submit button get debounced listeners. These two views are kept in view7ff0 and view7ff1, so
 * unbind can clear their listeners after it nulls the four activity fields.
 */
package com.obravik.contacts_module.ui.personnel.outside;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class RelieveGuardActivity_ViewBinding implements Unbinder {
  private RelieveGuardActivity target;

  private View view7ff0;

  private View view7ff1;

  public RelieveGuardActivity_ViewBinding(RelieveGuardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RelieveGuardActivity_ViewBinding(final RelieveGuardActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup of tv_name serves both the tvName field and the onName click handler.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onName'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7ff0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onName();
      }
    });
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvOldCompany = Utils.findRequiredViewAsType(source, R.id.tv_old_company, "field 'tvOldCompany'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The submit button is looked up only for its click handler; the activity never gets a field
    // for it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    view7ff1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    RelieveGuardActivity target = this.target;
    // A second unbind throws because the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCarNum = null;
    target.tvOldCompany = null;
    target.rvList = null;

    // Detaching both listeners drops the views' references to the activity, which each listener
    // captured.
    view7ff0.setOnClickListener(null);
    view7ff0 = null;
    view7ff1.setOnClickListener(null);
    view7ff1 = null;
  }
}
