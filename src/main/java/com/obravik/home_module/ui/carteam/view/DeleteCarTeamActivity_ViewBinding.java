/*
 * Binds the delete-team screen: six text views are written into the activity's fields, and two
 * views send their clicks to onCancel and onAction. unbind clears the fields, detaches both
 * listeners, and throws if the bindings were already cleared.
 */
package com.obravik.home_module.ui.carteam.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class DeleteCarTeamActivity_ViewBinding implements Unbinder {
  private DeleteCarTeamActivity target;

  /**
   * Held only so that unbind can detach its listener.
   */
  private View btnCancelView;

  private View btnActionView;

  public DeleteCarTeamActivity_ViewBinding(DeleteCarTeamActivity target) {
    // The single-argument form searches from the decor view, which needs the layout set first.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteCarTeamActivity_ViewBinding(final DeleteCarTeamActivity target, View source) {
    this.target = target;

    View view;
    // The ids et_team_name and et_team_short_name are typed here only as TextView. Any TextView
    // subclass under these ids, EditText included, passes the check.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.et_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamShortName = Utils.findRequiredViewAsType(source, R.id.et_team_short_name, "field 'tvTeamShortName'", TextView.class);
    target.tvDutyName = Utils.findRequiredViewAsType(source, R.id.tv_duty_name, "field 'tvDutyName'", TextView.class);
    target.tvDutyPhone = Utils.findRequiredViewAsType(source, R.id.tv_duty_phone, "field 'tvDutyPhone'", TextView.class);
    target.tvDutyName1 = Utils.findRequiredViewAsType(source, R.id.tv_duty_name_two, "field 'tvDutyName1'", TextView.class);
    target.tvDutyPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_duty_phone_two, "field 'tvDutyPhone1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    btnCancelView = view;
    // The debounced listener holds target until unbind removes it.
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
    DeleteCarTeamActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.tvTeamShortName = null;
    target.tvDutyName = null;
    target.tvDutyPhone = null;
    target.tvDutyName1 = null;
    target.tvDutyPhone1 = null;

    // Clearing the two listeners releases their references to the activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
