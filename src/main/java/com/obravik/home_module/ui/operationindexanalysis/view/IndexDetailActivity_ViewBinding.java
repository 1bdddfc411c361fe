/*
 * Binds the detail screen's views to an IndexDetailActivity: a mark view, a toolbar, a search-time
 * label, an input field, a car-type label and a table container. It also routes clicks on the
 * car-type label and the submit button to the activity's handlers. The one-argument constructor
 * binds against the window's decor view, so the content view must already be set. unbind clears
 * the fields and listeners and may run once.
 */
package com.obravik.home_module.ui.operationindexanalysis.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class IndexDetailActivity_ViewBinding implements Unbinder {
  private IndexDetailActivity target;

  private View tvCarTypeView;
  private View btnSubmitView;

  public IndexDetailActivity_ViewBinding(IndexDetailActivity target) {
    // The decor view is the window's root, so it contains whatever layout the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public IndexDetailActivity_ViewBinding(final IndexDetailActivity target, View source) {
    this.target = target;

    View view;
    // waterMark is bound as a plain View, so no type check applies to it.
    target.waterMark = Utils.findRequiredView(source, R.id.view_mark, "field 'waterMark'");
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.tvSearchTime = Utils.findRequiredViewAsType(source, R.id.tv_search_time, "field 'tvSearchTime'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // tv_car_type is both a field and a click target. It is found once untyped, used for the
    // listener, and cast for the field; a non-TextView makes castView throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onCarType'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarType();
      }
    });
    target.linTable = Utils.findRequiredViewAsType(source, R.id.lin_table, "field 'linTable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    IndexDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waterMark = null;
    target.autoToolbar = null;
    target.tvSearchTime = null;
    target.etInput = null;
    target.tvCarType = null;
    target.linTable = null;

    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
