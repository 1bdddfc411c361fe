/*
 * Binds the add-car screen's views into fields of the given AddCarActivity and routes clicks on
 * seven views to that activity's handler methods; unbind undoes both. The constructor must run
 * after the activity's layout is in place, because each lookup searches the source view and fails
 * at once if an id is absent. The seven clickable views are kept in this object's own fields, not
 * on the activity, so unbind can detach their listeners. unbind may be called once; a null target
 * marks a binding that has been cleared.
 */
package com.obravik.contacts_module.ui.carmanager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private AddCarActivity target;

  /**
   * Each of these views carries a click listener; holding them here lets unbind remove every
   * listener even though the activity has no field for them.
   */
  private View iconScanView;
  private View linCarTeamView;
  private View linCarDriverView;
  private View imageExampleCarView;
  private View imageExampleNameplateView;
  private View imageExampleConnectView;
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the window can be found;
   * the window must already hold the content layout.
   */
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view is not of the given class, so a layout that drops one of these ids fails
    // here rather than later with a null field.
    target.etFactoryNumber = Utils.findRequiredViewAsType(source, R.id.et_factory_number, "field 'etFactoryNumber'", EditText.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", EditText.class);
    target.tvCarTeam = Utils.findRequiredViewAsType(source, R.id.tv_car_team, "field 'tvCarTeam'", TextView.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
    target.rvDriver = Utils.findRequiredViewAsType(source, R.id.rv_drivers, "field 'rvDriver'", RecyclerView.class);
    target.rvPhotoCar = Utils.findRequiredViewAsType(source, R.id.rv_photo_car, "field 'rvPhotoCar'", RecyclerView.class);
    target.rvPhotoPlate = Utils.findRequiredViewAsType(source, R.id.rv_photo_nameplate, "field 'rvPhotoPlate'", RecyclerView.class);
    target.rvPhotoConnect = Utils.findRequiredViewAsType(source, R.id.rv_photo_connect, "field 'rvPhotoConnect'", RecyclerView.class);
    // The local variable is reused for every clickable view, so each view is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.icon_scan, "method 'onScan'");
    iconScanView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // re-enable it posts after the previous click, so a quick double tap calls onScan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_car_team, "method 'onCarTeam'");
    linCarTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_car_driver, "method 'onDriver'");
    linCarDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDriver();
      }
    });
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
    // Submit gets the same debouncing, which keeps a fast double tap from calling onSubmit twice.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before anything else, so a second call hits the null check and
    // throws instead of clearing fields twice.
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it keeps no view references; activity code that reads
    // them after unbind gets a NullPointerException.
    target.etFactoryNumber = null;
    target.tvCarType = null;
    target.tvCarModel = null;
    target.etCarNumber = null;
    target.tvCarTeam = null;
    target.etPlate = null;
    target.rvDriver = null;
    target.rvPhotoCar = null;
    target.rvPhotoPlate = null;
    target.rvPhotoConnect = null;

    // Each anonymous listener captures the activity, so removing the listeners stops these views
    // from keeping the activity reachable.
    iconScanView.setOnClickListener(null);
    iconScanView = null;
    linCarTeamView.setOnClickListener(null);
    linCarTeamView = null;
    linCarDriverView.setOnClickListener(null);
    linCarDriverView = null;
    imageExampleCarView.setOnClickListener(null);
    imageExampleCarView = null;
    imageExampleNameplateView.setOnClickListener(null);
    imageExampleNameplateView = null;
    imageExampleConnectView.setOnClickListener(null);
    imageExampleConnectView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
