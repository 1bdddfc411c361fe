/*
 * Binds the CommonPeopleDialog layout views and wires three click targets, cancel, select and
 * submit, to the dialog's onCancel, onSelect and onSubmit. Those three views get no fields on the
 * dialog. The binder alone holds them, so it can remove their listeners in unbind after the five
 * typed fields are nulled.
 */
package com.obravik.common_library.widgets.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class CommonPeopleDialog_ViewBinding implements Unbinder {
  private CommonPeopleDialog target;

  /**
   * One of three views owned only by this binder; each is kept just so unbind can detach its
   * listener.
   */
  private View btnCancelView;

  private View linSelectView;

  private View btnSubmitView;

  public CommonPeopleDialog_ViewBinding(CommonPeopleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonPeopleDialog_ViewBinding(final CommonPeopleDialog target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
    target.linPeoples = Utils.findRequiredViewAsType(source, R.id.lin_peoples, "field 'linPeoples'", LinearLayout.class);
    target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
    target.imgCheckbox = Utils.findRequiredViewAsType(source, R.id.img_checkbox, "field 'imgCheckbox'", ImageView.class);
    View view;
    // Found with findRequiredView and never cast, because no dialog field is filled for
    // btn_cancel; a missing id still throws.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    // Each debouncing listener drops a tap that follows another before its posted reset runs, so a
    // fast double tap on select runs onSelect once.
    view = Utils.findRequiredView(source, R.id.lin_select, "method 'onSelect'");
    linSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    CommonPeopleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNumbers = null;
    target.linPeoples = null;
    target.tvPeoples = null;
    target.imgCheckbox = null;

    // Removing the listeners breaks the link from each view to the dialog that the anonymous
    // classes hold through the captured target.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    linSelectView.setOnClickListener(null);
    linSelectView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
