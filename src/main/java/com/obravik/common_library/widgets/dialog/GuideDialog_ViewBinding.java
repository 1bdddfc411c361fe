/*
 * Wires a GuideDialog's view fields to views found by id under a root view, and routes clicks on
 * the prompt button to the dialog's onViewClicked; unbind later reverses both. The constructor
 * must run after the dialog's content is in place, because each lookup throws if its id is missing
 * or the view has the wrong type.
 */
package com.obravik.common_library.widgets.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class GuideDialog_ViewBinding implements Unbinder {
  private GuideDialog target;

  /**
   * Kept only so unbind can detach the prompt button's click listener after the dialog's own
   * promptBtn field has been set to null.
   */
  private View view2523;

  public GuideDialog_ViewBinding(GuideDialog target) {
    // Searches the whole window decor view of the dialog, so the layout must already be set on it.
    this(target, target.getWindow().getDecorView());
  }

  public GuideDialog_ViewBinding(final GuideDialog target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.guideDotLl = Utils.findRequiredViewAsType(source, R.id.guide_dot_ll, "field 'guideDotLl'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.prompt_btn, "field 'promptBtn' and method 'onViewClicked'");
    target.promptBtn = Utils.castView(view, R.id.prompt_btn, "field 'promptBtn'", TextView.class);
    view2523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuideDialog target = this.target;
    // Because target is cleared on the first call, a second unbind throws here instead of running
    // into already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.guideDotLl = null;
    target.promptBtn = null;

    view2523.setOnClickListener(null);
    view2523 = null;
  }
}
