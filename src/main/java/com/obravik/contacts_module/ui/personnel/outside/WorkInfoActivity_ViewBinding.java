/*
 * Binds the work-information form. It finds hire-type and organization labels whose taps call
 * onHireType and onOrg, original-unit, superior-unit and post-description inputs with their
 * companion views, clothing and shoe size views, and a submit button wired to onSubmit. Three
 * debounced listeners are set, in the order hire type, organization, submit, and their views are
 * kept in view7ff0 to view7ff2. unbind nulls the thirteen activity fields and then removes those
 * three listeners.
 */
package com.obravik.contacts_module.ui.personnel.outside;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class WorkInfoActivity_ViewBinding implements Unbinder {
  private WorkInfoActivity target;

  private View view7ff0;

  private View view7ff1;

  private View view7ff2;

  public WorkInfoActivity_ViewBinding(WorkInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkInfoActivity_ViewBinding(final WorkInfoActivity target, View source) {
    this.target = target;

    View view;
    // tv_hire_type is found once and reused: castView types it for the field, and the same view
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_hire_type, "field 'tvHireType' and method 'onHireType'");
    target.tvHireType = Utils.castView(view, R.id.tv_hire_type, "field 'tvHireType'", TextView.class);
    view7ff0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHireType();
      }
    });
    target.linOriginalUnit = Utils.findRequiredViewAsType(source, R.id.lin_original_unit, "field 'linOriginalUnit'", LinearLayout.class);
    target.etOriginalUnit = Utils.findRequiredViewAsType(source, R.id.et_original_unit, "field 'etOriginalUnit'", EditText.class);
    // viewOriginalUnit, viewOriginalUnitSuperior and viewPostDesc are stored as plain View, so
    // they are fetched with findRequiredView and never cast.
    target.viewOriginalUnit = Utils.findRequiredView(source, R.id.view_original_unit, "field 'viewOriginalUnit'");
    target.etOriginalUnitSuperior = Utils.findRequiredViewAsType(source, R.id.et_original_unit_superior, "field 'etOriginalUnitSuperior'", EditText.class);
    target.viewOriginalUnitSuperior = Utils.findRequiredView(source, R.id.view_original_unit_superior, "field 'viewOriginalUnitSuperior'");
    target.etPostDesc = Utils.findRequiredViewAsType(source, R.id.et_post_desc, "field 'etPostDesc'", EditText.class);
    target.viewPostDesc = Utils.findRequiredView(source, R.id.view_post_desc, "field 'viewPostDesc'");
    // tv_org follows the same find, cast and listen pattern as the hire-type label, and its view
    // goes into view7ff1.
    view = Utils.findRequiredView(source, R.id.tv_org, "field 'tvOrg' and method 'onOrg'");
    target.tvOrg = Utils.castView(view, R.id.tv_org, "field 'tvOrg'", TextView.class);
    view7ff1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrg();
      }
    });
    // The four size views are display or input fields only; none gets a listener.
    target.clothesSizeTextView = Utils.findRequiredViewAsType(source, R.id.clothesSizeTextView, "field 'clothesSizeTextView'", TextView.class);
    target.clothesSizeEdit = Utils.findRequiredViewAsType(source, R.id.clothesSizeEdit, "field 'clothesSizeEdit'", EditText.class);
    target.clothesSizeTableTextView = Utils.findRequiredViewAsType(source, R.id.clothesSizeTableTextView, "field 'clothesSizeTableTextView'", TextView.class);
    target.shoesSizeTextView = Utils.findRequiredViewAsType(source, R.id.shoesSizeTextView, "field 'shoesSizeTextView'", TextView.class);
    // The submit button is not stored on the activity, so view7ff2 is its only reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    view7ff2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    WorkInfoActivity target = this.target;
    // A second call throws because the first already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHireType = null;
    target.linOriginalUnit = null;
    target.etOriginalUnit = null;
    target.viewOriginalUnit = null;
    target.etOriginalUnitSuperior = null;
    target.viewOriginalUnitSuperior = null;
    target.etPostDesc = null;
    target.viewPostDesc = null;
    target.tvOrg = null;
    target.clothesSizeTextView = null;
    target.clothesSizeEdit = null;
    target.clothesSizeTableTextView = null;
    target.shoesSizeTextView = null;

    // Each listener captures target, so detaching all three stops the views from referencing the
    // activity.
    view7ff0.setOnClickListener(null);
    view7ff0 = null;
    view7ff1.setOnClickListener(null);
    view7ff1 = null;
    view7ff2.setOnClickListener(null);
    view7ff2 = null;
  }
}
