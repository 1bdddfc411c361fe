/*
 * Looks up NavigationActivity's images, labels and clickable layouts by id and assigns them to the
 * activity's fields, attaching one debouncing click listener to each of seven clickable views.
 * Every listener passes the clicked view to the single handler onViewClicked, so the activity must
 * tell the buttons apart by the view it receives. Each clickable view is also kept in a private
 * field so that unbind can detach its listener after nulling the activity's fields.
 */
package com.obravik.home_module.ui.navigation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private NavigationActivity target;

  /**
   * Each of the seven view fields below keeps one clickable view for unbind, which removes its
   * listener and then drops the reference.
   */
  private View view2131427743;

  private View view2131427748;

  private View view2131427753;

  private View view2131427434;

  private View view2131428178;

  private View view2131428176;

  private View view2131428434;

  public NavigationActivity_ViewBinding(NavigationActivity target) {
    // Searches from the decor view, which only holds the activity's layout once its content view
    // has been set, so call this after that.
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent from source, so a layout missing any of these views fails here instead of leaving a
    // null field.
    target.imgFacilities = Utils.findRequiredViewAsType(source, R.id.img_facilities, "field 'imgFacilities'", ImageView.class);
    target.textFacilities = Utils.findRequiredViewAsType(source, R.id.text_facilities, "field 'textFacilities'", TextView.class);
    // The view is found once, and then castView checks that it is a LinearLayout before storing
    // it; the same instance receives the listener, so the field and the click target cannot
    // differ.
    view = Utils.findRequiredView(source, R.id.btn_facilities, "field 'btnFacilities' and method 'onViewClicked'");
    target.btnFacilities = Utils.castView(view, R.id.btn_facilities, "field 'btnFacilities'", LinearLayout.class);
    view2131427743 = view;
    // The anonymous listener captures the final target, which is why unbind must clear it; passing
    // p0 lets onViewClicked see which of the seven views was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'textLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", LinearLayout.class);
    view2131427748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTask = Utils.findRequiredViewAsType(source, R.id.img_task, "field 'imgTask'", ImageView.class);
    target.textTask = Utils.findRequiredViewAsType(source, R.id.text_task, "field 'textTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_task, "field 'btnTask' and method 'onViewClicked'");
    target.btnTask = Utils.castView(view, R.id.btn_task, "field 'btnTask'", LinearLayout.class);
    view2131427753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTasks = Utils.findRequiredViewAsType(source, R.id.img_tasks, "field 'imgTasks'", ImageView.class);
    target.textTasks = Utils.findRequiredViewAsType(source, R.id.text_tasks, "field 'textTasks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tasks, "field 'layoutTasks' and method 'onViewClicked'");
    // This lookup requires layout_tasks to be an ImageView, unlike the LinearLayout casts for the
    // other button fields; changing that view's type in the layout means changing this class
    // argument too.
    target.layoutTasks = Utils.castView(view, R.id.layout_tasks, "field 'layoutTasks'", ImageView.class);
    view2131427434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTrajectory = Utils.findRequiredViewAsType(source, R.id.img_trajectory, "field 'imgTrajectory'", ImageView.class);
    target.textTrajectory = Utils.findRequiredViewAsType(source, R.id.text_trajectory, "field 'textTrajectory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_trajectory, "field 'layoutTrajectory' and method 'onViewClicked'");
    target.layoutTrajectory = Utils.castView(view, R.id.layout_trajectory, "field 'layoutTrajectory'", LinearLayout.class);
    view2131428178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The car row binds only a label and its layout, with no image field.
    target.textCar = Utils.findRequiredViewAsType(source, R.id.text_car, "field 'textCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_car, "field 'layoutCar' and method 'onViewClicked'");
    target.layoutCar = Utils.castView(view, R.id.layout_car, "field 'layoutCar'", LinearLayout.class);
    view2131428176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textLinInfo1 = Utils.findRequiredViewAsType(source, R.id.text_lin_info1, "field 'textLinInfo1'", TextView.class);
    target.textLinInfo2 = Utils.findRequiredViewAsType(source, R.id.text_lin_info2, "field 'textLinInfo2'", TextView.class);
    // layoutLin is bound as a field only and gets no click handler.
    target.layoutLin = Utils.findRequiredViewAsType(source, R.id.layout_lin, "field 'layoutLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.map_road, "field 'mapRoad' and method 'onViewClicked'");
    target.mapRoad = Utils.castView(view, R.id.map_road, "field 'mapRoad'", ImageView.class);
    view2131428434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    // A second call finds target already null and throws, so each binding instance can be unbound
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFacilities = null;
    target.textFacilities = null;
    target.btnFacilities = null;
    target.imgLocation = null;
    target.textLocation = null;
    target.btnLocation = null;
    target.imgTask = null;
    target.textTask = null;
    target.btnTask = null;
    target.imgTasks = null;
    target.textTasks = null;
    target.layoutTasks = null;
    target.imgTrajectory = null;
    target.textTrajectory = null;
    target.layoutTrajectory = null;
    target.textCar = null;
    target.layoutCar = null;
    target.textLinInfo1 = null;
    target.textLinInfo2 = null;
    target.layoutLin = null;
    target.mapRoad = null;

    // Listeners are removed after the fields are nulled; without this step the views would keep
    // the captured activity reachable through their listeners.
    view2131427743.setOnClickListener(null);
    view2131427743 = null;
    view2131427748.setOnClickListener(null);
    view2131427748 = null;
    view2131427753.setOnClickListener(null);
    view2131427753 = null;
    view2131427434.setOnClickListener(null);
    view2131427434 = null;
    view2131428178.setOnClickListener(null);
    view2131428178 = null;
    view2131428176.setOnClickListener(null);
    view2131428176 = null;
    view2131428434.setOnClickListener(null);
    view2131428434 = null;
  }
}
