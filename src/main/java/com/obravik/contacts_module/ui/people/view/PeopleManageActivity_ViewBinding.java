/*
 * Connects PeopleManageActivity's view fields and click handlers to its layout, and later
 * disconnects them. The first constructor binds against the activity window's decor view. The
 * second looks up each id with ButterKnife's Utils, which throw an exception naming the field or
 * method if a view is missing or of the wrong type. It then assigns the results to the target's
 * fields and wires the clickable views to the activity's handlers through debouncing listeners.
 * unbind clears those fields and listeners and may be called only once.
 */
package com.obravik.contacts_module.ui.people.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class PeopleManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PeopleManageActivity target;

  /**
   * Views that were given click listeners, kept so unbind can remove each listener, including one
   * for a view with no target field, lin_company.
   */
  private View linAddView;
  private View linEditView;
  private View linDelView;
  private View linTeamView;
  private View linRoleView;
  private View linStateView;
  private View linDredgeView;
  private View btnActionView;
  private View linCompanyView;

  /**
   * Uses the whole decor view as the search root, so every required id must be somewhere in the
   * activity's window.
   */
  public PeopleManageActivity_ViewBinding(PeopleManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every required id; the target's fields are written directly from this
   * class, so they cannot be private.
   */
  public PeopleManageActivity_ViewBinding(final PeopleManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step, used for views that need only a field.
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // For clickable views the lookup and the cast are split so the uncast View can be stored for
    // unbind and given a listener; the description names both the field and the handler for the
    // error message.
    View linAdd = Utils.findRequiredView(source, R.id.lin_add, "field 'linAdd' and method 'onTabClick'");
    target.linAdd = Utils.castView(linAdd, R.id.lin_add, "field 'linAdd'", LinearLayout.class);
    linAddView = linAdd;
    // The add, edit, delete and company tabs all call onTabClick with the clicked view, so one
    // handler serves several tabs.
    linAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    View linEdit = Utils.findRequiredView(source, R.id.lin_edit, "field 'linEdit' and method 'onTabClick'");
    target.linEdit = Utils.castView(linEdit, R.id.lin_edit, "field 'linEdit'", LinearLayout.class);
    linEditView = linEdit;
    linEdit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    View linDel = Utils.findRequiredView(source, R.id.lin_del, "field 'linDel' and method 'onTabClick'");
    target.linDel = Utils.castView(linDel, R.id.lin_del, "field 'linDel'", LinearLayout.class);
    linDelView = linDel;
    linDel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // Field linDetail is bound to the lin_type_add id, whose name differs from the field's.
    target.linDetail = Utils.findRequiredViewAsType(source, R.id.lin_type_add, "field 'linDetail'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View linTeam = Utils.findRequiredView(source, R.id.lin_team, "field 'linTeam' and method 'onTeam'");
    target.linTeam = Utils.castView(linTeam, R.id.lin_team, "field 'linTeam'", LinearLayout.class);
    linTeamView = linTeam;
    // The team, role, state, dredge and action handlers take no argument, so the clicked view is
    // not passed on.
    linTeam.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeam();
      }
    });
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.iconTeam = Utils.findRequiredViewAsType(source, R.id.icon_team, "field 'iconTeam'", ImageView.class);
    target.linJobItem = Utils.findRequiredViewAsType(source, R.id.lin_job_item, "field 'linJobItem'", LinearLayout.class);
    target.linRoleItem = Utils.findRequiredViewAsType(source, R.id.lin_role_item, "field 'linRoleItem'", LinearLayout.class);
    View linRole = Utils.findRequiredView(source, R.id.lin_role, "field 'linRole' and method 'onRole'");
    target.linRole = Utils.castView(linRole, R.id.lin_role, "field 'linRole'", LinearLayout.class);
    linRoleView = linRole;
    linRole.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRole();
      }
    });
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.iconRole = Utils.findRequiredViewAsType(source, R.id.icon_role, "field 'iconRole'", ImageView.class);
    View linState = Utils.findRequiredView(source, R.id.lin_state, "field 'linState' and method 'onState'");
    target.linState = Utils.castView(linState, R.id.lin_state, "field 'linState'", LinearLayout.class);
    linStateView = linState;
    linState.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onState();
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.iconState = Utils.findRequiredViewAsType(source, R.id.icon_state, "field 'iconState'", ImageView.class);
    // Field linOpen and handler onDredge both use the lin_dredge id, and the view is stored as
    // linDredgeView.
    View linOpen = Utils.findRequiredView(source, R.id.lin_dredge, "field 'linOpen' and method 'onDredge'");
    target.linOpen = Utils.castView(linOpen, R.id.lin_dredge, "field 'linOpen'", LinearLayout.class);
    linDredgeView = linOpen;
    linOpen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDredge();
      }
    });
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.iconDredge = Utils.findRequiredViewAsType(source, R.id.icon_dredge, "field 'iconDredge'", ImageView.class);
    target.iconNameMust = Utils.findRequiredViewAsType(source, R.id.icon_name_must, "field 'iconNameMust'", TextView.class);
    target.iconPhoneMust = Utils.findRequiredViewAsType(source, R.id.icon_phone_must, "field 'iconPhoneMust'", TextView.class);
    target.iconTeamMust = Utils.findRequiredViewAsType(source, R.id.icon_team_must, "field 'iconTeamMust'", TextView.class);
    target.iconRoleMust = Utils.findRequiredViewAsType(source, R.id.icon_role_must, "field 'iconRoleMust'", TextView.class);
    target.linAction = Utils.findRequiredViewAsType(source, R.id.lin_action, "field 'linAction'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // btnAction is the only Button wired to a handler; btnCancel is bound as a field with no
    // listener here.
    View btnAction = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onAction'");
    target.btnAction = Utils.castView(btnAction, R.id.btn_action, "field 'btnAction'", Button.class);
    btnActionView = btnAction;
    btnAction.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction();
      }
    });
    // The company tab has only a click handler and no field on the activity, so unbind nulls no
    // target field for it but still clears its listener.
    View lin_company = Utils.findRequiredView(source, R.id.lin_company, "method 'onTabClick'");
    linCompanyView = lin_company;
    lin_company.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeopleManageActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to views from this layout; activity code that
    // reads them after unbind gets null.
    target.rvProject = null;
    target.rvPeople = null;
    target.etSearch = null;
    target.linAdd = null;
    target.linEdit = null;
    target.linDel = null;
    target.linDetail = null;
    target.etName = null;
    target.etPhone = null;
    target.linTeam = null;
    target.tvTeam = null;
    target.iconTeam = null;
    target.linJobItem = null;
    target.linRoleItem = null;
    target.linRole = null;
    target.tvRole = null;
    target.iconRole = null;
    target.linState = null;
    target.tvState = null;
    target.iconState = null;
    target.linOpen = null;
    target.tvOpen = null;
    target.iconDredge = null;
    target.iconNameMust = null;
    target.iconPhoneMust = null;
    target.iconTeamMust = null;
    target.iconRoleMust = null;
    target.linAction = null;
    target.btnCancel = null;
    target.btnAction = null;

    // Each listener holds the activity as its target, so it is removed before the stored view is
    // dropped, which breaks the link from view to activity.
    linAddView.setOnClickListener(null);
    linAddView = null;
    linEditView.setOnClickListener(null);
    linEditView = null;
    linDelView.setOnClickListener(null);
    linDelView = null;
    linTeamView.setOnClickListener(null);
    linTeamView = null;
    linRoleView.setOnClickListener(null);
    linRoleView = null;
    linStateView.setOnClickListener(null);
    linStateView = null;
    linDredgeView.setOnClickListener(null);
    linDredgeView = null;
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    linCompanyView.setOnClickListener(null);
    linCompanyView = null;
  }
}
