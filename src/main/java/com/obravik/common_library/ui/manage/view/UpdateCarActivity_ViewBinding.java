/*
 * Connects UpdateCarActivity's layout to the activity. The constructor fills twenty view fields
 * and gives six views a debounced click listener that calls a handler on the activity. Three of
 * those six (iconScan, linCarTeam and tvSubmit) are also fields. unbind() reverses this once: it
 * clears the activity's fields, then detaches each listener and drops the views kept for that
 * purpose. A second call throws IllegalStateException.
 */
package com.obravik.common_library.ui.manage.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obravik.common_library.R;
import com.obravik.common_library.widgets.AutoToolbar;

public class UpdateCarActivity_ViewBinding implements Unbinder {
  private UpdateCarActivity target;

  /**
   * These are the clicked views, kept so unbind() can detach their listeners, whether or not the
   * activity also holds them as fields.
   */
  private View viewIconScan;
  private View viewLinCarTeam;
  private View viewTvSubmit;
  private View viewImageExampleCar;
  private View viewImageExampleConnect;
  private View viewImageExampleNameplate;

  public UpdateCarActivity_ViewBinding(UpdateCarActivity target) {
    // The search root is the window's decor view, so this constructor only works after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateCarActivity_ViewBinding(final UpdateCarActivity target, View source) {
    this.target = target;

    View view;
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.autoToolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.etFactoryNumber = Utils.findRequiredViewAsType(source, R.id.et_factory_number, "field 'etFactoryNumber'", EditText.class);
    // A view that is both a field and a click target is looked up once. The same instance is cast
    // for the field and given the listener, and the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.iconScan, "field 'iconScan' and method 'onScan'");
    // castView throws, naming the field, when the found view is not an ImageView, so a layout
    // change of view type fails at bind time.
    target.iconScan = Utils.castView(view, R.id.iconScan, "field 'iconScan'", ImageView.class);
    viewIconScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    // These ids (et_carNumber, and further down rv_photo_Car and the like) differ in spelling from
    // the ones AddCarActivity1_ViewBinding looks up, so this layout must define these exact names.
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_carNumber, "field 'etCarNumber'", EditText.class);
    target.tvCarTeam = Utils.findRequiredViewAsType(source, R.id.tv_car_team, "field 'tvCarTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_car_team, "field 'linCarTeam' and method 'onCarTeam'");
    target.linCarTeam = Utils.castView(view, R.id.lin_car_team, "field 'linCarTeam'", LinearLayout.class);
    viewLinCarTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarTeam();
      }
    });
    target.etPlate = Utils.findRequiredViewAsType(source, R.id.et_plate, "field 'etPlate'", EditText.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.linCarDriver = Utils.findRequiredViewAsType(source, R.id.lin_car_driver, "field 'linCarDriver'", LinearLayout.class);
    target.rvDriver = Utils.findRequiredViewAsType(source, R.id.rv_driver, "field 'rvDriver'", RecyclerView.class);
    // Every lookup here is required, so a layout without any of these ids throws as soon as
    // binding starts, not when the view is first used.
    target.reTime = Utils.findRequiredViewAsType(source, R.id.re_time, "field 'reTime'", RecyclerView.class);
    target.textFull = Utils.findRequiredViewAsType(source, R.id.text_full, "field 'textFull'", LinearLayout.class);
    target.textInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'textInfo'", TextView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // The listener is debounced, so a quick second tap on submit reaches onSubmit() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.rvPhotoCar = Utils.findRequiredViewAsType(source, R.id.rv_photo_Car, "field 'rvPhotoCar'", RecyclerView.class);
    target.rvPhotoConnect = Utils.findRequiredViewAsType(source, R.id.rv_photo_Connect, "field 'rvPhotoConnect'", RecyclerView.class);
    target.rvPhotoPlate = Utils.findRequiredViewAsType(source, R.id.rv_photo_Plate, "field 'rvPhotoPlate'", RecyclerView.class);
    // The three example images are bound only for their clicks, so they live in this class's
    // fields and not on the activity.
    view = Utils.findRequiredView(source, R.id.image_example_car, "method 'image_example_car_OnClick'");
    viewImageExampleCar = view;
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
  }

  @Override
  public void unbind() {
    UpdateCarActivity target = this.target;
    // Clearing target first is what makes a repeated unbind() fail fast here, before any field
    // below is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each activity field becomes null, so activity code that runs after unbind() must not touch
    // these views.
    target.autoToolbar = null;
    target.etFactoryNumber = null;
    target.iconScan = null;
    target.tvCarModel = null;
    target.tvCarType = null;
    target.etCarNumber = null;
    target.tvCarTeam = null;
    target.linCarTeam = null;
    target.etPlate = null;
    target.tvDriver = null;
    target.linCarDriver = null;
    target.rvDriver = null;
    target.reTime = null;
    target.textFull = null;
    target.textInfo = null;
    target.linBottom = null;
    target.tvSubmit = null;
    target.rvPhotoCar = null;
    target.rvPhotoConnect = null;
    target.rvPhotoPlate = null;

    // Each listener is removed before its reference is dropped, so a late click cannot reach the
    // activity.
    viewIconScan.setOnClickListener(null);
    viewIconScan = null;
    viewLinCarTeam.setOnClickListener(null);
    viewLinCarTeam = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewImageExampleCar.setOnClickListener(null);
    viewImageExampleCar = null;
    viewImageExampleConnect.setOnClickListener(null);
    viewImageExampleConnect = null;
    viewImageExampleNameplate.setOnClickListener(null);
    viewImageExampleNameplate = null;
  }
}
