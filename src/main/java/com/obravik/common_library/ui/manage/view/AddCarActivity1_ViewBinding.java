/*
 * Connects AddCarActivity1's layout to the activity. The constructor looks up ten views into the
 * activity's fields and attaches debounced click listeners that call seven of its handler methods.
 * It keeps each clicked view so that unbind() can detach the listener later. unbind() clears the
 * activity's view fields and every listener; it must run once, after binding, and a second call
 * throws IllegalStateException.
 */
package com.obravik.common_library.ui.manage.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obravik.common_library.R;

public class AddCarActivity1_ViewBinding implements Unbinder {
  private AddCarActivity1 target;

  /**
   * These views carry click listeners and are held only so unbind() can remove them; none of them
   * is assigned to an activity field.
   */
  private View viewImageExampleCar;
  private View viewImageExampleConnect;
  private View viewImageExampleNameplate;
  private View viewTvCarTeam;
  private View viewTvDriver;
  private View viewIvScan;
  private View viewTvSubmit;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * when this constructor runs.
   */
  public AddCarActivity1_ViewBinding(AddCarActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCarActivity1_ViewBinding(final AddCarActivity1 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from the layout or the
    // view has another type, instead of leaving the field null.
    target.etFactoryNumber = Utils.findRequiredViewAsType(source, R.id.et_factory_number, "field 'etFactoryNumber'", EditText.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", EditText.class);
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
    target.tvCarTeam = Utils.findRequiredViewAsType(source, R.id.tv_car_team, "field 'tvCarTeam'", TextView.class);
    target.rvDriver = Utils.findRequiredViewAsType(source, R.id.rv_driver, "field 'rvDriver'", RecyclerView.class);
    target.rvPhotoCar = Utils.findRequiredViewAsType(source, R.id.rv_photo_car, "field 'rvPhotoCar'", RecyclerView.class);
    target.rvPhotoPlate = Utils.findRequiredViewAsType(source, R.id.rv_photo_plate, "field 'rvPhotoPlate'", RecyclerView.class);
    target.rvPhotoConnect = Utils.findRequiredViewAsType(source, R.id.rv_photo_connect, "field 'rvPhotoConnect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_example_car, "method 'image_example_car_OnClick'");
    viewImageExampleCar = view;
    // DebouncingOnClickListener makes a rapid repeat click reach the handler only once, so a
    // double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_example_car_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_example_connect, "method 'image_example_connect_OnClick'");
    viewImageExampleConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_example_connect_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_example_nameplate, "method 'image_example_nameplate_OnClick'");
    viewImageExampleNameplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_example_nameplate_OnClick();
      }
    });
    // This id is R.id.tvCarTeam, separate from R.id.tv_car_team used for the tvCarTeam field
    // above, and because both lookups are required, the layout must contain both.
    view = Utils.findRequiredView(source, R.id.tvCarTeam, "method 'onCarTeam'");
    viewTvCarTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver, "method 'onDriver'");
    viewTvDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDriver();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onScan'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
    // onSubmit() receives no arguments, so the handler must read the form from the bound fields
    // itself.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    AddCarActivity1 target = this.target;
    // A null target means the bindings were already cleared, so a second unbind() throws here
    // instead of failing on the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields gets null.
    target.etFactoryNumber = null;
    target.tvCarType = null;
    target.tvCarModel = null;
    target.etCarNumber = null;
    target.etPlate = null;
    target.tvCarTeam = null;
    target.rvDriver = null;
    target.rvPhotoCar = null;
    target.rvPhotoPlate = null;
    target.rvPhotoConnect = null;

    // Each listener is removed before its reference is dropped, so a click arriving after unbind()
    // cannot call back into the activity.
    viewImageExampleCar.setOnClickListener(null);
    viewImageExampleCar = null;
    viewImageExampleConnect.setOnClickListener(null);
    viewImageExampleConnect = null;
    viewImageExampleNameplate.setOnClickListener(null);
    viewImageExampleNameplate = null;
    viewTvCarTeam.setOnClickListener(null);
    viewTvCarTeam = null;
    viewTvDriver.setOnClickListener(null);
    viewTvDriver = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
