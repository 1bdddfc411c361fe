/*
 * Binds the background image and the time text of a WelcomeAdvertisingDialog and makes both
 * clickable: a tap on img_bg calls onViewClickeds, and a tap on text_time calls onViewClicked.
 * Each of these views is both a field and a click source, so it is fetched once with
 * findRequiredView and then cast. unbind clears the two fields and removes both listeners.
 */
package com.obravik.common_library.widgets.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class WelcomeAdvertisingDialog_ViewBinding implements Unbinder {
  private WelcomeAdvertisingDialog target;

  private View view2225;

  private View view1900;

  public WelcomeAdvertisingDialog_ViewBinding(WelcomeAdvertisingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeAdvertisingDialog_ViewBinding(final WelcomeAdvertisingDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_bg, "field 'imgBg' and method 'onViewClickeds'");
    // castView throws if img_bg is not an ImageView, and its message names the field imgBg.
    target.imgBg = Utils.castView(view, R.id.img_bg, "field 'imgBg'", ImageView.class);
    view2225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds();
      }
    });
    // Reusing the local is why the image view was saved in view2225 before this lookup.
    view = Utils.findRequiredView(source, R.id.text_time, "field 'textTime' and method 'onViewClicked'");
    target.textTime = Utils.castView(view, R.id.text_time, "field 'textTime'", TextView.class);
    view1900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeAdvertisingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.textTime = null;

    // The dialog fields are nulled first, but the listeners can still be removed because this
    // binding keeps its own references to the views.
    view2225.setOnClickListener(null);
    view2225 = null;
    view1900.setOnClickListener(null);
    view1900 = null;
  }
}
