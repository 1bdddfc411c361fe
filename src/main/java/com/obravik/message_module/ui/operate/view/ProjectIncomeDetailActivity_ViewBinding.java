/*
 * Binds a detail activity's views: a toolbar, project name and time, four value text views, a name
 * and time pair, a remarks input and a bottom bar with two buttons. No click listeners are
 * attached here, so unbind only nulls the fourteen fields, and any handling for the buttons is not
 * set up by this binding. Every lookup is required, so a missing id or wrong class fails at
 * binding time rather than on first use.
 */
package com.obravik.message_module.ui.operate.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.message_module.R;

public class ProjectIncomeDetailActivity_ViewBinding implements Unbinder {
  private ProjectIncomeDetailActivity target;

  public ProjectIncomeDetailActivity_ViewBinding(ProjectIncomeDetailActivity target) {
    // Uses the decor view as the root, so call this only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectIncomeDetailActivity_ViewBinding(ProjectIncomeDetailActivity target, View source) {
    this.target = target;

    // Uses auto_toolbar, matching the add form rather than the fragments' autoToolbar id.
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.projectNameTextView = Utils.findRequiredViewAsType(source, R.id.projectNameTextView, "field 'projectNameTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.tvMat = Utils.findRequiredViewAsType(source, R.id.tv_mat, "field 'tvMat'", TextView.class);
    target.tvMtc = Utils.findRequiredViewAsType(source, R.id.tv_mtc, "field 'tvMtc'", TextView.class);
    target.tvNtt = Utils.findRequiredViewAsType(source, R.id.tv_ntt, "field 'tvNtt'", TextView.class);
    target.tvNrt = Utils.findRequiredViewAsType(source, R.id.tv_nrt, "field 'tvNrt'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // remarksEdit is bound as an EditText even on this screen; whether it can be edited is left to
    // the activity.
    target.remarksEdit = Utils.findRequiredViewAsType(source, R.id.remarksEdit, "field 'remarksEdit'", EditText.class);
    target.transferButton = Utils.findRequiredViewAsType(source, R.id.transferButton, "field 'transferButton'", Button.class);
    target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottomSpace, "field 'bottomSpace'", Space.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
    target.bottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectIncomeDetailActivity target = this.target;
    // A second unbind throws IllegalStateException because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.projectNameTextView = null;
    target.timeTextView = null;
    target.tvMat = null;
    target.tvMtc = null;
    target.tvNtt = null;
    target.tvNrt = null;
    target.tvName = null;
    target.tvTime = null;
    target.remarksEdit = null;
    target.transferButton = null;
    target.bottomSpace = null;
    target.submitButton = null;
    target.bottomLinearLayout = null;
  }
}
