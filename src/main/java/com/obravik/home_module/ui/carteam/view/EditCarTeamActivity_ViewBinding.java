/*
 * Binds the edit-team form with the same ids, field types and click handlers as the add-team
 * binding. Two edit texts and four text views are stored in the activity, and four views send
 * clicks to onDutyName, onDutyNameTwo, onCancel and onAction. The constructor binds everything at
 * once, and unbind undoes it once, throwing on any later call.
 */
package com.obravik.home_module.ui.carteam.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class EditCarTeamActivity_ViewBinding implements Unbinder {
  private EditCarTeamActivity target;

  /**
   * Clickable views have no activity field, so each is kept here only so that unbind can detach
   * it.
   */
  private View linDutyNameView;

  private View linDutyNameTwoView;

  private View btnCancelView;

  private View btnActionView;

  public EditCarTeamActivity_ViewBinding(EditCarTeamActivity target) {
    // The lookups start at the decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditCarTeamActivity_ViewBinding(final EditCarTeamActivity target, View source) {
    this.target = target;

    View view;
    // The type check requires EditText for both team fields. Any other widget under these ids
    // makes the lookup throw IllegalStateException.
    target.etTeamName = Utils.findRequiredViewAsType(source, R.id.et_team_name, "field 'etTeamName'", EditText.class);
    target.etTeamShortName = Utils.findRequiredViewAsType(source, R.id.et_team_short_name, "field 'etTeamShortName'", EditText.class);
    target.tvDutyName = Utils.findRequiredViewAsType(source, R.id.tv_duty_name, "field 'tvDutyName'", TextView.class);
    target.tvDutyPhone = Utils.findRequiredViewAsType(source, R.id.tv_duty_phone, "field 'tvDutyPhone'", TextView.class);
    // tvDutyName1 and tvDutyPhone1 come from the ids ending in _two. The binding follows the ids,
    // not the field suffixes.
    target.tvDutyName1 = Utils.findRequiredViewAsType(source, R.id.tv_duty_name_two, "field 'tvDutyName1'", TextView.class);
    target.tvDutyPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_duty_phone_two, "field 'tvDutyPhone1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_duty_name, "method 'onDutyName'");
    linDutyNameView = view;
    // Each listener captures target and debounces repeat taps, so it keeps the activity reachable
    // until unbind runs.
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
    EditCarTeamActivity target = this.target;
    // target is the only bound flag. Nulling it first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTeamName = null;
    target.etTeamShortName = null;
    target.tvDutyName = null;
    target.tvDutyPhone = null;
    target.tvDutyName1 = null;
    target.tvDutyPhone1 = null;

    // Detaching the four listeners drops their captured references to the activity.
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
