/*
 * Binds the add-team form. Two edit texts and four text views are written into the activity's
 * fields, and four views get click listeners that call onDutyName, onDutyNameTwo, onCancel and
 * onAction. None of the clickable views is also an activity field, so each is held here only so
 * that unbind can detach it. unbind reverses the whole binding and may be called only once.
 */
package com.obravik.home_module.ui.carteam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class AddCarTeamActivity_ViewBinding implements Unbinder {
  private AddCarTeamActivity target;

  /**
   * Holds the view for the first duty click target until unbind removes its listener.
   */
  private View linDutyNameView;

  private View linDutyNameTwoView;

  private View btnCancelView;

  private View btnActionView;

  public AddCarTeamActivity_ViewBinding(AddCarTeamActivity target) {
    // The lookups start at the decor view, so the content layout must already be set or they
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddCarTeamActivity_ViewBinding(final AddCarTeamActivity target, View source) {
    this.target = target;

    View view;
    // Both team fields must be EditText instances. A plain TextView under these ids fails the type
    // check.
    target.etTeamName = Utils.findRequiredViewAsType(source, R.id.et_team_name, "field 'etTeamName'", EditText.class);
    target.etTeamShortName = Utils.findRequiredViewAsType(source, R.id.et_team_short_name, "field 'etTeamShortName'", EditText.class);
    target.tvDutyName = Utils.findRequiredViewAsType(source, R.id.tv_duty_name, "field 'tvDutyName'", TextView.class);
    target.tvDutyPhone = Utils.findRequiredViewAsType(source, R.id.tv_duty_phone, "field 'tvDutyPhone'", TextView.class);
    // The field named tvDutyName1 takes its view from the id tv_duty_name_two. The id, not the
    // field name, decides which view is bound.
    target.tvDutyName1 = Utils.findRequiredViewAsType(source, R.id.tv_duty_name_two, "field 'tvDutyName1'", TextView.class);
    target.tvDutyPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_duty_phone_two, "field 'tvDutyPhone1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_duty_name, "method 'onDutyName'");
    linDutyNameView = view;
    // The listener debounces rapid repeat taps and holds target until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDutyName();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_duty_name_two, "method 'onDutyNameTwo'");
    linDutyNameTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDutyNameTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'onAction'");
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction();
      }
    });
  }

  @Override
  public void unbind() {
    AddCarTeamActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTeamName = null;
    target.etTeamShortName = null;
    target.tvDutyName = null;
    target.tvDutyPhone = null;
    target.tvDutyName1 = null;
    target.tvDutyPhone1 = null;

    // Detaching the four listeners releases their captured references to the activity.
    linDutyNameView.setOnClickListener(null);
    linDutyNameView = null;
    linDutyNameTwoView.setOnClickListener(null);
    linDutyNameTwoView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
