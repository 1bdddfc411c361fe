/*
 * Binds the PictureSetFragment's layout: four clickable LinearLayout rows (lin_app, lin_app_local,
 * lin_local, lin_deal) interleaved with four ImageViews, plus a lin_deal_set container that gets
 * no click handling. The constructor fills the fragment's fields and sends every row click to
 * onViewClicked. unbind clears the fields and detaches the listeners, and it can run only once.
 */
package com.obravik.home_module.ui.pictures.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class PictureSetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private PictureSetFragment target;

  /**
   * These duplicate linApp and the other rows on the fragment, so unbind can still detach
   * listeners after it has nulled the fragment's fields.
   */
  private View linAppView;

  private View linAppLocalView;

  private View linLocalView;

  private View linDealView;

  public PictureSetFragment_ViewBinding(final PictureSetFragment target, View source) {
    this.target = target;

    View view;
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    // The row is looked up once and used both for the field and for the listener. castView throws
    // IllegalStateException if the view under lin_app is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_app, "field 'linApp' and method 'onViewClicked'");
    target.linApp = Utils.castView(view, R.id.lin_app, "field 'linApp'", LinearLayout.class);
    linAppView = view;
    // All four rows share one handler, so onViewClicked must branch on clickedView's id. The
    // debouncing base drops a second click that arrives before the library turns clicks back on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_app_local, "field 'linAppLocal' and method 'onViewClicked'");
    target.linAppLocal = Utils.castView(view, R.id.lin_app_local, "field 'linAppLocal'", LinearLayout.class);
    linAppLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_local, "field 'linLocal' and method 'onViewClicked'");
    target.linLocal = Utils.castView(view, R.id.lin_local, "field 'linLocal'", LinearLayout.class);
    linLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgDeal = Utils.findRequiredViewAsType(source, R.id.img_deal, "field 'imgDeal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_deal, "field 'linDeal' and method 'onViewClicked'");
    target.linDeal = Utils.castView(view, R.id.lin_deal, "field 'linDeal'", LinearLayout.class);
    linDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // lin_deal_set is bound as a field only, so it gets no click listener and has no entry in
    // unbind's listener cleanup.
    target.linDealSet = Utils.findRequiredViewAsType(source, R.id.lin_deal_set, "field 'linDealSet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PictureSetFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.linApp = null;
    target.img2 = null;
    target.linAppLocal = null;
    target.img3 = null;
    target.linLocal = null;
    target.imgDeal = null;
    target.linDeal = null;
    target.linDealSet = null;

    // Fields are nulled before listeners are removed. This order works because the listener
    // cleanup uses this object's own view references, not the fragment's.
    linAppView.setOnClickListener(null);
    linAppView = null;
    linAppLocalView.setOnClickListener(null);
    linAppLocalView = null;
    linLocalView.setOnClickListener(null);
    linLocalView = null;
    linDealView.setOnClickListener(null);
    linDealView = null;
  }
}
