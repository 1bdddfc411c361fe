/*
 * Wires an insurance-type editing dialog's views and click handlers. The constructor looks up each
 * required view by id, stores typed references in the dialog's fields and attaches debounced click
 * listeners that call the dialog's handler methods. unbind reverses this by nulling those fields
 * and detaching the listeners, and it may be called only once per binding.
 */
package com.obravik.home_module.ui.upkeep.view.insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class EditInsuranceTypeDialog_ViewBinding implements Unbinder {
  private EditInsuranceTypeDialog target;

  /**
   * Views that carry listeners are kept here because unbind must detach them, and the cancel and
   * confirm buttons have no field on the dialog to reach them through.
   */
  private View tvInsuranceTypeView;

  private View btnCancelView;

  private View btnConfirmView;

  /**
   * Views are looked up under the window's decor view, so the dialog's content must already be set
   * or the required-view lookups throw.
   */
  public EditInsuranceTypeDialog_ViewBinding(EditInsuranceTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditInsuranceTypeDialog_ViewBinding(final EditInsuranceTypeDialog target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View first so the same instance can be cast into the field
    // and also given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_insurance_type, "field 'tvInsuranceType' and method 'onSelectType'");
    target.tvInsuranceType = Utils.castView(view, R.id.tv_insurance_type, "field 'tvInsuranceType'", TextView.class);
    tvInsuranceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectType();
      }
    });
    target.etInsuranceMoney = Utils.findRequiredViewAsType(source, R.id.et_insurance_money, "field 'etInsuranceMoney'", EditText.class);
    target.etInsuranceCoverage = Utils.findRequiredViewAsType(source, R.id.et_insurance_coverage, "field 'etInsuranceCoverage'", EditText.class);
    target.linCoverage = Utils.findRequiredViewAsType(source, R.id.lin_coverage, "field 'linCoverage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onBtnConfirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    EditInsuranceTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above instead
    // of touching views that are already nulled.
    this.target = null;

    target.tvInsuranceType = null;
    target.etInsuranceMoney = null;
    target.etInsuranceCoverage = null;
    target.linCoverage = null;

    // The anonymous listeners hold the final target, so detaching them removes the views' path
    // back to the dialog.
    tvInsuranceTypeView.setOnClickListener(null);
    tvInsuranceTypeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
