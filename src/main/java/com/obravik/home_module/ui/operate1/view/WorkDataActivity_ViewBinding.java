/*
 * Connects a WorkDataActivity to its layout. The constructor stores the toolbar, plate and model
 * labels, the table container and the watermark view in the activity's fields. It sends clicks on
 * the share view to onShare through a debounced listener. unbind, allowed once, nulls those fields
 * and detaches that listener.
 */
package com.obravik.home_module.ui.operate1.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class WorkDataActivity_ViewBinding implements Unbinder {
  private WorkDataActivity target;

  private View shareClick;

  /**
   * Without an explicit source, ids are resolved from the window's decor view. The content view
   * must already be set, or the required lookups throw.
   */
  public WorkDataActivity_ViewBinding(WorkDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkDataActivity_ViewBinding(final WorkDataActivity target, View source) {
    this.target = target;

    View view;
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.linTable = Utils.findRequiredViewAsType(source, R.id.lin_table, "field 'linTable'", LinearLayout.class);
    // The watermark is bound as a plain View, with no type check.
    target.waterMark = Utils.findRequiredView(source, R.id.view_mark, "field 'waterMark'");
    // The share view is kept only in shareClick, because unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShare'");
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    // Once this.target is null, a repeat call throws IllegalStateException.
    WorkDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoToolbar = null;
    target.tvPlate = null;
    target.tvModel = null;
    target.linTable = null;
    target.waterMark = null;

    // The listener captures the activity, so removing it lets the activity be released even if the
    // view outlives it.
    shareClick.setOnClickListener(null);
    shareClick = null;
  }
}
