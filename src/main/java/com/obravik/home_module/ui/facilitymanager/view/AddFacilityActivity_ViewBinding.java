/*
 * Binds the add-facility form's views to AddFacilityActivity. The constructor looks up each
 * required view and fills the activity's fields. It also wires six debounced click listeners to
 * the no-argument handlers onAddress, onType, onColor, onImageExample and onSubmit. The clickable
 * views are held here so unbind can detach their listeners after clearing the activity's fields.
 * unbind may run once per binding.
 */
package com.obravik.home_module.ui.facilitymanager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class AddFacilityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind call throw.
   */
  private AddFacilityActivity target;

  private View view2131428432;

  private View view2131428007;

  private View view2131427958;

  private View view2131429586;

  private View view2131429580;

  private View view2131427450;

  /**
   * Searches from the decor view, so it must run after the activity's content layout is set.
   */
  public AddFacilityActivity_ViewBinding(AddFacilityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and typed. A missing id or a wrong view type throws, with the quoted
   * field name in the message.
   */
  public AddFacilityActivity_ViewBinding(final AddFacilityActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_facility_type, "field 'tvType'", TextView.class);
    // tvAddress is both a field and the address click source; the same found view is cast for the
    // field and wired for clicks.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131428432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddress();
      }
    });
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.exampleLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.exampleLinearLayout1, "field 'exampleLinearLayout1'", LinearLayout.class);
    target.exampleLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.exampleLinearLayout2, "field 'exampleLinearLayout2'", LinearLayout.class);
    // lin_facility_type and lin_color are bound only for clicks, so the activity has no field for
    // either of them.
    view = Utils.findRequiredView(source, R.id.lin_facility_type, "method 'onType'");
    view2131428007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_color, "method 'onColor'");
    view2131427958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColor();
      }
    });
    // Both example images call onImageExample with no argument, so the activity cannot learn which
    // of the two was tapped.
    view = Utils.findRequiredView(source, R.id.image_example, "method 'onImageExample'");
    view2131429586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageExample();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_example2, "method 'onImageExample'");
    view2131429580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageExample();
      }
    });
    // The submit button is also bound only for its click. The debounce keeps a quick double tap
    // from reaching onSubmit twice.
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "method 'onSubmit'");
    view2131427450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  /**
   * Guards against a repeat call and clears target first. It then nulls the activity's nine view
   * fields and detaches the six listeners, since every listener captures the activity.
   */
  @Override
  public void unbind() {
    AddFacilityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etAmount = null;
    target.etCode = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvColor = null;
    target.rvPhoto = null;
    target.exampleLinearLayout1 = null;
    target.exampleLinearLayout2 = null;

    // The view reference is still needed here to reach setOnClickListener, so each listener is
    // removed before its field is nulled.
    view2131428432.setOnClickListener(null);
    view2131428432 = null;
    view2131428007.setOnClickListener(null);
    view2131428007 = null;
    view2131427958.setOnClickListener(null);
    view2131427958 = null;
    view2131429586.setOnClickListener(null);
    view2131429586 = null;
    view2131429580.setOnClickListener(null);
    view2131429580 = null;
    view2131427450.setOnClickListener(null);
    view2131427450 = null;
  }
}
