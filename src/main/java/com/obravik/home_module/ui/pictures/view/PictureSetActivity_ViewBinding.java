/*
 * Binds the PictureSetActivity's layout: four clickable LinearLayout rows interleaved with
 * ImageViews, a lin_deal_set container, three watermark ImageViews, and three click-only watermark
 * select views. Every click from the seven clickable views lands in the activity's onViewClicked,
 * which receives the clicked View and must tell the sources apart by id. The constructors must run
 * after the content view exists. unbind must follow exactly once, clearing the activity's twelve
 * view fields and the seven listeners.
 */
package com.obravik.home_module.ui.pictures.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class PictureSetActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. It is checked at the start of unbind to refuse a second call.
   */
  private PictureSetActivity target;

  /**
   * The seven listener-bearing views are held here. The last three, the watermark select views,
   * exist only in this object, so without these fields their listeners could not be detached.
   */
  private View linAppView;

  private View linAppLocalView;

  private View linLocalView;

  private View linDealView;

  private View linWatermarkSelect1View;

  private View linWatermarkSelect2View;

  private View linWatermarkSelect3View;

  /**
   * Searches the whole window from the decor view. Calling it before the content view is set makes
   * the first required lookup, img1, throw.
   */
  public PictureSetActivity_ViewBinding(PictureSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is resolved once. A missing id or a wrong type throws IllegalStateException carrying
   * the field or method description, so layout mismatches surface at bind time.
   */
  public PictureSetActivity_ViewBinding(final PictureSetActivity target, View source) {
    this.target = target;

    View view;
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    // lin_app is both stored as linApp and given a listener, so one lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.lin_app, "field 'linApp' and method 'onViewClicked'");
    target.linApp = Utils.castView(view, R.id.lin_app, "field 'linApp'", LinearLayout.class);
    linAppView = view;
    // The debouncing listener forwards to onViewClicked only if no other debounced click was just
    // handled, so quick repeated taps across these views collapse into one call.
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
    // lin_deal_set and the three watermark images are field-only: they get no listener and have no
    // entry in the listener cleanup.
    target.linDealSet = Utils.findRequiredViewAsType(source, R.id.lin_deal_set, "field 'linDealSet'", LinearLayout.class);
    target.watermarkImg1 = Utils.findRequiredViewAsType(source, R.id.watermark_img1, "field 'watermarkImg1'", ImageView.class);
    target.watermarkImg2 = Utils.findRequiredViewAsType(source, R.id.watermark_img2, "field 'watermarkImg2'", ImageView.class);
    target.watermarkImg3 = Utils.findRequiredViewAsType(source, R.id.watermark_img3, "field 'watermarkImg3'", ImageView.class);
    // The watermark select views are click-only. The activity holds no field for them, so these
    // local fields are the only handles unbind can use.
    view = Utils.findRequiredView(source, R.id.lin_watermark_select1, "method 'onViewClicked'");
    linWatermarkSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_watermark_select2, "method 'onViewClicked'");
    linWatermarkSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_watermark_select3, "method 'onViewClicked'");
    linWatermarkSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PictureSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the guard above rejects any later call.
    this.target = null;

    // Each nulled field releases one view of the old hierarchy from the activity, and reading
    // these fields afterwards gives null.
    target.img1 = null;
    target.linApp = null;
    target.img2 = null;
    target.linAppLocal = null;
    target.img3 = null;
    target.linLocal = null;
    target.imgDeal = null;
    target.linDeal = null;
    target.linDealSet = null;
    target.watermarkImg1 = null;
    target.watermarkImg2 = null;
    target.watermarkImg3 = null;

    // Listeners are removed after the fields are nulled. Each removal drops the anonymous listener
    // that captured the activity.
    linAppView.setOnClickListener(null);
    linAppView = null;
    linAppLocalView.setOnClickListener(null);
    linAppLocalView = null;
    linLocalView.setOnClickListener(null);
    linLocalView = null;
    linDealView.setOnClickListener(null);
    linDealView = null;
    linWatermarkSelect1View.setOnClickListener(null);
    linWatermarkSelect1View = null;
    linWatermarkSelect2View.setOnClickListener(null);
    linWatermarkSelect2View = null;
    linWatermarkSelect3View.setOnClickListener(null);
    linWatermarkSelect3View = null;
  }
}
