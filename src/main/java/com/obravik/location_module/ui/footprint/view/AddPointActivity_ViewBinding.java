/*
 * Binds ten views of AddPointActivity's layout into its fields, and routes clicks on the group,
 * type, style and submit views to one shared onViewClicked handler that receives the clicked view.
 * The constructor does every lookup in one pass, and unbind clears the same references in the same
 * order. When a view is added or removed, both lists must be kept in step, or a stale reference
 * survives unbinding.
 */
package com.obravik.location_module.ui.footprint.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.location_module.R;

public class AddPointActivity_ViewBinding implements Unbinder {
  private AddPointActivity target;

  private View linGroupView;
  private View linTypeView;
  private View linStyleView;
  private View submitView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise each required lookup fails with an exception naming the missing field.
   */
  public AddPointActivity_ViewBinding(AddPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPointActivity_ViewBinding(AddPointActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class. A layout change that drops or retypes one of these views therefore fails here, at
    // bind time, rather than later.
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.autoToolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.edtAreaName = Utils.findRequiredViewAsType(source, R.id.edt_area_name, "field 'edtAreaName'", EditText.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_group, "method 'onViewClicked'");
    linGroupView = view;
    // All four listeners call the same onViewClicked, so the handler must tell the rows apart by
    // the clicked view it is given. Debouncing stops a fast double tap from running it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_type, "method 'onViewClicked'");
    linTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_style, "method 'onViewClicked'");
    linStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitTextView, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.etRemark = null;
    target.countTextView = null;
    target.rvPhoto = null;
    target.tvNumber = null;
    target.tvGroup = null;
    target.tvType = null;
    target.tvStyle = null;
    target.edtAreaName = null;
    target.linBottom = null;

    // Listeners are removed because each one holds the activity, and a view that outlived the
    // activity would otherwise keep it reachable.
    linGroupView.setOnClickListener(null);
    linGroupView = null;
    linTypeView.setOnClickListener(null);
    linTypeView = null;
    linStyleView.setOnClickListener(null);
    linStyleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
