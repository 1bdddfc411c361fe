/*
 * Looks up seven views of a ReportGarbageDialog by id and stores them in the dialog's fields, and
 * unbind sets them back to null. No click listeners are attached, so this binding keeps no view
 * references of its own, and unbind touches only the target.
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

public class ReportGarbageDialog_ViewBinding implements Unbinder {
  private ReportGarbageDialog target;

  public ReportGarbageDialog_ViewBinding(ReportGarbageDialog target) {
    // Uses the dialog window's decor view as the search root, so setContentView or an equivalent
    // must already have run on the dialog.
    this(target, target.getWindow().getDecorView());
  }

  public ReportGarbageDialog_ViewBinding(ReportGarbageDialog target, View source) {
    this.target = target;

    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.edtNo = Utils.findRequiredViewAsType(source, R.id.edt_no, "field 'edtNo'", EditText.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.layoutEdt = Utils.findRequiredViewAsType(source, R.id.layout_edt, "field 'layoutEdt'", LinearLayout.class);
    // The field is named mRecyclerView while its id is rv_list, so searching for one name does not
    // find the other.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportGarbageDialog target = this.target;
    // Any call after the first throws, because the first call set target to null.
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
