/*
 * Binds the car detail screen's views into fields of CarDetailActivity and routes clicks on the
 * team row, the driver row and the submit button to the activity's handlers. The constructor
 * resolves every id under the given source view and fails fast when one is missing or of the wrong
 * class. unbind reverses this by nulling those fields and detaching the three listeners. The team
 * row is both stored on the activity and clickable, so it is found and cast once rather than
 * looked up twice.
 */
package com.obravik.contacts_module.ui.carmanager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class CarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  private CarDetailActivity target;

  private View linTeamView;
  private View linDriverView;
  private View btnSubmitView;

  /**
   * Searches the whole window through its decor view, so call this only after the content view is
   * set.
   */
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    target.linFactoryCode = Utils.findRequiredViewAsType(source, R.id.lin_factory_code, "field 'linFactoryCode'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.linPlate = Utils.findRequiredViewAsType(source, R.id.lin_plate, "field 'linPlate'", LinearLayout.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
    target.linType = Utils.findRequiredViewAsType(source, R.id.lin_type, "field 'linType'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.linModel = Utils.findRequiredViewAsType(source, R.id.lin_model, "field 'linModel'", LinearLayout.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.linNumber = Utils.findRequiredViewAsType(source, R.id.lin_car_number, "field 'linNumber'", LinearLayout.class);
    target.tvNumberMust = Utils.findRequiredViewAsType(source, R.id.tv_number_must, "field 'tvNumberMust'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // The description names both the field and the method, so a missing id reports both uses;
    // castView then checks that the view is a LinearLayout and throws IllegalStateException if it
    // is not.
    view = Utils.findRequiredView(source, R.id.lin_team, "field 'linTeam' and method 'onGetTeam'");
    target.linTeam = Utils.castView(view, R.id.lin_team, "field 'linTeam'", LinearLayout.class);
    // Kept apart from target.linTeam because unbind clears the activity fields first and still
    // needs this view afterwards to drop its listener.
    linTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetTeam();
      }
    });
    target.imageTeam = Utils.findRequiredViewAsType(source, R.id.image_team, "field 'imageTeam'", ImageView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.linDriverItem = Utils.findRequiredViewAsType(source, R.id.lin_driver_item, "field 'linDriverItem'", LinearLayout.class);
    target.rvDriver = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvDriver'", RecyclerView.class);
    // The driver row has a click handler but no activity field, so this object holds the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.lin_driver, "method 'onGetDriver'");
    linDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetDriver();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    CarDetailActivity target = this.target;
    // unbind is one-shot: the second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFactoryCode = null;
    target.tvCode = null;
    target.linPlate = null;
    target.etPlate = null;
    target.linType = null;
    target.tvType = null;
    target.linModel = null;
    target.tvModel = null;
    target.linNumber = null;
    target.tvNumberMust = null;
    target.etNumber = null;
    target.linTeam = null;
    target.imageTeam = null;
    target.tvTeam = null;
    target.linDriverItem = null;
    target.rvDriver = null;

    // Detaching the listeners releases the activity they capture from views that might outlive it.
    linTeamView.setOnClickListener(null);
    linTeamView = null;
    linDriverView.setOnClickListener(null);
    linDriverView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
