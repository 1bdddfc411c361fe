/*
 * Binds a FieldClockInActivity's map, address text, remark input, add button and toolbar, and
 * sends clicks on the add button to the activity's onViewClickeds. The add button is also held
 * privately so unbind can detach its listener after clearing the activity's fields.
 */
package com.obravik.message_module.ui.clockin.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.message_module.R;

public class FieldClockInActivity_ViewBinding implements Unbinder {
  private FieldClockInActivity target;

  private View btnAddView;

  public FieldClockInActivity_ViewBinding(FieldClockInActivity target) {
    // Takes the decor view as source, so it needs the activity's content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public FieldClockInActivity_ViewBinding(final FieldClockInActivity target, View source) {
    this.target = target;

    View view;
    // MapView comes from the AMap SDK. The binding only stores the reference and calls no
    // lifecycle method on it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.remarkEditText, "field 'remarkEditText'", EditText.class);
    // The id btn_add maps to field btnAdd. The description string only feeds the error message
    // thrown when the view is missing or has the wrong class.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClickeds'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds(p0);
      }
    });
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    FieldClockInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvAddress = null;
    target.remarkEditText = null;
    target.btnAdd = null;
    target.autoToolbar = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
