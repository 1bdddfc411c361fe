/*
 * Binds seven views of the CarDialog layout to the dialog's fields and nulls them on unbind: a
 * search row, a number input, a close image, a recycler list and two text buttons. No click
 * listeners are attached here.
 */
package com.obravik.common_library.widgets.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class CarDialog_ViewBinding implements Unbinder {
  private CarDialog target;

  public CarDialog_ViewBinding(CarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarDialog_ViewBinding(CarDialog target, View source) {
    this.target = target;

    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.edtNo = Utils.findRequiredViewAsType(source, R.id.edt_no, "field 'edtNo'", EditText.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.layoutEdt = Utils.findRequiredViewAsType(source, R.id.layout_edt, "field 'layoutEdt'", LinearLayout.class);
    // The field name differs from the id rv_list, and the error message uses the field name, so
    // look the view up in the layout by id when this lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    CarDialog target = this.target;
    // Throws on a second unbind rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSearch = null;
    target.edtNo = null;
    target.imgClose = null;
    target.layoutEdt = null;
    target.mRecyclerView = null;
    target.btnClear = null;
    target.btnCancel = null;
  }
}
