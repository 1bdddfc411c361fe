/*
 * Binds EditFootprintActivity's toolbar, the name and remark inputs, the counter text and the
 * photo list, and sends clicks on the submit view to onViewClicked with that view as the argument.
 * The constructor finds every view at once. unbind nulls the same five fields and detaches the
 * single listener, and after that the binding cannot be reused.
 */
package com.obravik.location_module.ui.footprint.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.location_module.R;

public class EditFootprintActivity_ViewBinding implements Unbinder {
  private EditFootprintActivity target;

  private View submitView;

  public EditFootprintActivity_ViewBinding(EditFootprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditFootprintActivity_ViewBinding(EditFootprintActivity target, View source) {
    this.target = target;

    View view;
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.autoToolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.edtAreaName = Utils.findRequiredViewAsType(source, R.id.edt_area_name, "field 'edtAreaName'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    // Only the submit view gets a field in this class, because it is the one view whose listener
    // unbind has to remove.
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
    EditFootprintActivity target = this.target;
    // Clearing this.target before anything else is what makes a second unbind call fail at the
    // check instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.edtAreaName = null;
    target.etRemark = null;
    target.countTextView = null;
    target.rvPhoto = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
