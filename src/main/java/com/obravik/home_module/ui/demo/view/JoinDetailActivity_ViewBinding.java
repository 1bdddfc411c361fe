/*
 * Binds the JoinDetailActivity layout: text views and containers go straight into the activity's
 * fields, and four views (two rows and two buttons) are both stored on the activity and wired to
 * its onViewClicked. The constructor binds in a single pass; unbind nulls the fields and detaches
 * the listeners, and may run only once. This object keeps its own reference to each clickable
 * view, so unbind can still reach it after the activity's fields are cleared.
 */
package com.obravik.home_module.ui.demo.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class JoinDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means unbind already ran.
   */
  private JoinDetailActivity target;

  private View linCarGroupView;
  private View linJobView;
  private View btnOkView;
  private View btnOffView;

  public JoinDetailActivity_ViewBinding(JoinDetailActivity target) {
    // Binds against the whole window, so call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public JoinDetailActivity_ViewBinding(final JoinDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredViewAsType throw IllegalStateException with the quoted name;
    // a view of the wrong widget type fails with a cast error naming it.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textPro = Utils.findRequiredViewAsType(source, R.id.text_pro, "field 'textPro'", TextView.class);
    target.textCar = Utils.findRequiredViewAsType(source, R.id.text_car, "field 'textCar'", TextView.class);
    // A view that is both a field and a click target is found once and then cast; the quoted text
    // names both uses, so the error for a missing view points at each.
    view = Utils.findRequiredView(source, R.id.lin_car_group, "field 'linCarGroup' and method 'onViewClicked'");
    target.linCarGroup = Utils.castView(view, R.id.lin_car_group, "field 'linCarGroup'", LinearLayout.class);
    linCarGroupView = view;
    // Debouncing ignores a second click that arrives before the listener re-enables, so one quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share onViewClicked, and each passes itself as the argument.
        target.onViewClicked(p0);
      }
    });
    target.textJob = Utils.findRequiredViewAsType(source, R.id.text_job, "field 'textJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_job, "field 'linJob' and method 'onViewClicked'");
    target.linJob = Utils.castView(view, R.id.lin_job, "field 'linJob'", LinearLayout.class);
    linJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_off, "field 'btnOff' and method 'onViewClicked'");
    target.btnOff = Utils.castView(view, R.id.btn_off, "field 'btnOff'", Button.class);
    btnOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.textCompany = Utils.findRequiredViewAsType(source, R.id.text_company, "field 'textCompany'", TextView.class);
    target.textCompanyCode = Utils.findRequiredViewAsType(source, R.id.text_company_code, "field 'textCompanyCode'", TextView.class);
    target.textUser = Utils.findRequiredViewAsType(source, R.id.text_user, "field 'textUser'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinDetailActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textPhone = null;
    target.textDate = null;
    target.textPro = null;
    target.textCar = null;
    target.linCarGroup = null;
    target.textJob = null;
    target.linJob = null;
    target.btnOk = null;
    target.btnOff = null;
    target.linBottom = null;
    target.textCompany = null;
    target.textCompanyCode = null;
    target.textUser = null;

    // Uses this object's copies, since the activity's fields for these views were set to null just
    // above.
    linCarGroupView.setOnClickListener(null);
    linCarGroupView = null;
    linJobView.setOnClickListener(null);
    linJobView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnOffView.setOnClickListener(null);
    btnOffView = null;
  }
}
