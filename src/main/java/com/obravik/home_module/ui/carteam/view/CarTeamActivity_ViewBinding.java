/*
 * Binds the car-team screen: a toolbar, three recycler views, a text view and six linear layouts
 * are written into the activity's fields. Five views send their clicks to onChangeFuncation
 * together with the clicked view, and one sends them to onType. Four of the five onChangeFuncation
 * views are also activity fields, so each view is found once and used for both purposes. unbind
 * clears all of this and throws on a second call.
 */
package com.obravik.home_module.ui.carteam.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class CarTeamActivity_ViewBinding implements Unbinder {
  private CarTeamActivity target;

  /**
   * Views with click handlers are held here so that unbind can remove their listeners whether or
   * not they are also activity fields.
   */
  private View linAddTeamView;

  private View linEditTeamView;

  private View linDelTeamView;

  private View linAuthorizeTeamView;

  private View linProjectManageView;

  private View linCarTypeView;

  public CarTeamActivity_ViewBinding(CarTeamActivity target) {
    // The search starts at the window's decor view, so the activity needs its layout set first.
    this(target, target.getWindow().getDecorView());
  }

  public CarTeamActivity_ViewBinding(final CarTeamActivity target, View source) {
    this.target = target;

    View view;
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
    // The field rvCar binds the id rv_car_list. The lookup goes by id only.
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rvCar'", RecyclerView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.linCarList = Utils.findRequiredViewAsType(source, R.id.lin_car_list, "field 'linCarList'", LinearLayout.class);
    target.linFunction = Utils.findRequiredViewAsType(source, R.id.lin_function, "field 'linFunction'", LinearLayout.class);
    // The same view object becomes the linAddTeam field and the click source. castView below
    // checks it is a LinearLayout and throws IllegalStateException otherwise.
    view = Utils.findRequiredView(source, R.id.lin_add_team, "field 'linAddTeam' and method 'onChangeFuncation'");
    target.linAddTeam = Utils.castView(view, R.id.lin_add_team, "field 'linAddTeam'", LinearLayout.class);
    linAddTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views that share onChangeFuncation pass the clicked view on, so the handler can
        // tell which one was tapped.
        target.onChangeFuncation(p0);
      }
    });
    // The activity field is spelled linEidtTeam while the holder here is linEditTeamView. The
    // description string uses the field's spelling in any error message.
    view = Utils.findRequiredView(source, R.id.lin_edit_team, "field 'linEidtTeam' and method 'onChangeFuncation'");
    target.linEidtTeam = Utils.castView(view, R.id.lin_edit_team, "field 'linEidtTeam'", LinearLayout.class);
    linEditTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFuncation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_del_team, "field 'linDelTeam' and method 'onChangeFuncation'");
    target.linDelTeam = Utils.castView(view, R.id.lin_del_team, "field 'linDelTeam'", LinearLayout.class);
    linDelTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFuncation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_authorize_team, "field 'linAuthorizeTeam' and method 'onChangeFuncation'");
    target.linAuthorizeTeam = Utils.castView(view, R.id.lin_authorize_team, "field 'linAuthorizeTeam'", LinearLayout.class);
    linAuthorizeTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFuncation(p0);
      }
    });
    // lin_project_manage has a handler but no activity field. It is therefore kept only in
    // linProjectManageView, and unbind clears only its listener.
    view = Utils.findRequiredView(source, R.id.lin_project_manage, "method 'onChangeFuncation'");
    linProjectManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFuncation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_car_type, "method 'onType'");
    linCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onType takes no argument, so the clicked view is not passed along.
        target.onType();
      }
    });
  }

  @Override
  public void unbind() {
    CarTeamActivity target = this.target;
    // The target check runs before anything else so that a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.rvProject = null;
    target.rvTeam = null;
    target.rvCar = null;
    target.tvCarType = null;
    target.linCarList = null;
    target.linFunction = null;
    // These four fields share their views with listeners. Clearing a field here does not detach
    // the listener, which is removed separately below.
    target.linAddTeam = null;
    target.linEidtTeam = null;
    target.linDelTeam = null;
    target.linAuthorizeTeam = null;

    // Removing the six listeners releases the activity captured by each one.
    linAddTeamView.setOnClickListener(null);
    linAddTeamView = null;
    linEditTeamView.setOnClickListener(null);
    linEditTeamView = null;
    linDelTeamView.setOnClickListener(null);
    linDelTeamView = null;
    linAuthorizeTeamView.setOnClickListener(null);
    linAuthorizeTeamView = null;
    linProjectManageView.setOnClickListener(null);
    linProjectManageView = null;
    linCarTypeView.setOnClickListener(null);
    linCarTypeView = null;
  }
}
