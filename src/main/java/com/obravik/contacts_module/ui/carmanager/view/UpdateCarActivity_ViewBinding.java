/*
 * Binds the update-car screen's views into fields of UpdateCarActivity and sends clicks on the
 * submit text, the scan icon, the team row and the three example images to the activity's
 * handlers. Every id is resolved under the given source view in the order written. A missing id or
 * a mismatched class stops construction with an IllegalStateException. Views that are both stored
 * on the activity and clickable are found once and cast into their field. unbind runs once,
 * nulling the activity's view fields and then detaching the six listeners held here.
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

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.contacts_module.R;

public class UpdateCarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as released.
   */
  private UpdateCarActivity target;

  /**
   * One field per view with a listener, so unbind can still reach each view after the activity
   * fields are cleared.
   */
  private View tvSubmitView;
  private View iconScanView;
  private View linCarTeamView;
  private View imageExampleCarView;
  private View imageExampleNameplateView;
  private View imageExampleConnectView;

  /**
   * Resolves ids through the window's decor view, so the activity's content view must already be
   * set.
   */
  public UpdateCarActivity_ViewBinding(UpdateCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateCarActivity_ViewBinding(final UpdateCarActivity target, View source) {
    this.target = target;

    View view;
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.textInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'textInfo'", TextView.class);
    // tvSubmit, iconScan and linCarTeam each use findRequiredView then castView: the first call
    // fails on a missing id, the second on a view of the wrong class, and the quoted descriptions
    // name both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Debounced: a second tap before the main thread re-enables clicks is ignored, so a double tap
    // does not run onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_scan, "field 'iconScan' and method 'onScan'");
    target.iconScan = Utils.castView(view, R.id.icon_scan, "field 'iconScan'", ImageView.class);
    iconScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
    // Field reTime is bound to id rv_time; the description uses the field name, so an error
    // message points at the field rather than the id.
    target.reTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'reTime'", RecyclerView.class);
    target.etFactoryNumber = Utils.findRequiredViewAsType(source, R.id.et_factory_number, "field 'etFactoryNumber'", EditText.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", EditText.class);
    target.tvCarTeam = Utils.findRequiredViewAsType(source, R.id.tv_car_team, "field 'tvCarTeam'", TextView.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_car_driver, "field 'tvDriver'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_car_team, "field 'linCarTeam' and method 'onCarTeam'");
    target.linCarTeam = Utils.castView(view, R.id.lin_car_team, "field 'linCarTeam'", LinearLayout.class);
    linCarTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarTeam();
      }
    });
    target.rvPhotoCar = Utils.findRequiredViewAsType(source, R.id.rv_photo_car, "field 'rvPhotoCar'", RecyclerView.class);
    // linCarDriver is only stored as a field; no click listener is attached to it in this binding.
    target.linCarDriver = Utils.findRequiredViewAsType(source, R.id.lin_car_driver, "field 'linCarDriver'", LinearLayout.class);
    target.rvPhotoPlate = Utils.findRequiredViewAsType(source, R.id.rv_photo_nameplate, "field 'rvPhotoPlate'", RecyclerView.class);
    target.rvPhotoConnect = Utils.findRequiredViewAsType(source, R.id.rv_photo_connect, "field 'rvPhotoConnect'", RecyclerView.class);
    target.textFull = Utils.findRequiredViewAsType(source, R.id.text_full, "field 'textFull'", LinearLayout.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    // rvDriver is looked up by rv_driver, so the lookup fails if the layout gives the list another
    // id.
    target.rvDriver = Utils.findRequiredViewAsType(source, R.id.rv_driver, "field 'rvDriver'", RecyclerView.class);
    // The three example images have handlers but no activity fields, so only this object keeps
    // references to them.
    view = Utils.findRequiredView(source, R.id.image_example_car, "method 'image_example_car_OnClick'");
    imageExampleCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_example_car_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_example_nameplate, "method 'image_example_nameplate_OnClick'");
    imageExampleNameplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_example_nameplate_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_example_connect, "method 'image_example_connect_OnClick'");
    imageExampleConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_example_connect_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateCarActivity target = this.target;
    // Copying target into a local and nulling the field first makes a second unbind throw rather
    // than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity holds no view references, and its code must not read these
    // fields once unbound.
    target.autoToolbar = null;
    target.textInfo = null;
    target.tvSubmit = null;
    target.iconScan = null;
    target.reTime = null;
    target.etFactoryNumber = null;
    target.tvCarType = null;
    target.tvCarModel = null;
    target.etCarNumber = null;
    target.tvCarTeam = null;
    target.etPlate = null;
    target.tvDriver = null;
    target.tvPhone = null;
    target.linCarTeam = null;
    target.rvPhotoCar = null;
    target.linCarDriver = null;
    target.rvPhotoPlate = null;
    target.rvPhotoConnect = null;
    target.textFull = null;
    target.linBottom = null;
    target.rvDriver = null;

    // Each listener captures the activity, so clearing them stops the views from keeping it
    // reachable.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    iconScanView.setOnClickListener(null);
    iconScanView = null;
    linCarTeamView.setOnClickListener(null);
    linCarTeamView = null;
    imageExampleCarView.setOnClickListener(null);
    imageExampleCarView = null;
    imageExampleNameplateView.setOnClickListener(null);
    imageExampleNameplateView = null;
    imageExampleConnectView.setOnClickListener(null);
    imageExampleConnectView = null;
  }
}
