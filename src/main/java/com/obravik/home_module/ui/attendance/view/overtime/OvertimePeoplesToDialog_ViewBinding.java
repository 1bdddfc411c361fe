/*
 * Binds a select-people dialog's list, count, people row and checkbox image to
 * OvertimePeoplesToDialog fields. Three debounced clicks are routed to it: cancel, the select row,
 * and submit. Every lookup runs in the constructor, so the dialog's layout must already be in
 * place. unbind nulls the five fields and detaches the three listeners, and may run only once.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class OvertimePeoplesToDialog_ViewBinding implements Unbinder {
  private OvertimePeoplesToDialog target;

  private View cancelView;

  private View selectView;

  private View submitView;

  /**
   * The window's decor view is the search root, so the dialog's content view must be set before
   * this constructor runs.
   */
  public OvertimePeoplesToDialog_ViewBinding(OvertimePeoplesToDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OvertimePeoplesToDialog_ViewBinding(final OvertimePeoplesToDialog target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
    target.linPeoples = Utils.findRequiredViewAsType(source, R.id.lin_peoples, "field 'linPeoples'", LinearLayout.class);
    target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
    // imgCheckbox is bound as a field only and gets no listener here. The select click is bound to
    // lin_select instead, which has no field of its own.
    target.imgCheckbox = Utils.findRequiredViewAsType(source, R.id.img_checkbox, "field 'imgCheckbox'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    // lin_select is looked up only for onSelect. The stored selectView is the sole reference
    // unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.lin_select, "method 'onSelect'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    OvertimePeoplesToDialog target = this.target;
    // Clearing target before the field and listener resets means a repeated unbind throws here
    // instead of running those resets twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNumbers = null;
    target.linPeoples = null;
    target.tvPeoples = null;
    target.imgCheckbox = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
