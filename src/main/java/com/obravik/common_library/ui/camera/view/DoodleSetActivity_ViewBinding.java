/*
 * Binds DoodleSetActivity's three watermark images into its fields and wires four click targets.
 * img calls img_OnClick, and the three selection rows share onViewClicked, which receives the
 * tapped view so it can tell them apart. All lookups are required and throw IllegalStateException
 * on a missing id or wrong type. unbind clears the fields and listeners and can only run once.
 */
package com.obravik.common_library.ui.camera.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class DoodleSetActivity_ViewBinding implements Unbinder {
  private DoodleSetActivity target;

  private View imgClick;

  private View linWatermarkSelect1Click;

  private View linWatermarkSelect2Click;

  private View linWatermarkSelect3Click;

  /**
   * Uses the decor view as the lookup root, so the layout must already be attached to the window.
   */
  public DoodleSetActivity_ViewBinding(DoodleSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoodleSetActivity_ViewBinding(final DoodleSetActivity target, View source) {
    this.target = target;

    target.watermarkImg1 = Utils.findRequiredViewAsType(source, R.id.watermark_img1, "field 'watermarkImg1'", ImageView.class);
    target.watermarkImg2 = Utils.findRequiredViewAsType(source, R.id.watermark_img2, "field 'watermarkImg2'", ImageView.class);
    target.watermarkImg3 = Utils.findRequiredViewAsType(source, R.id.watermark_img3, "field 'watermarkImg3'", ImageView.class);
    View view;
    // img is a click target only; its view is kept in imgClick so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.img, "method 'img_OnClick'");
    imgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_OnClick();
      }
    });
    // Unlike img_OnClick, onViewClicked gets p0, the tapped view. For example, a tap on
    // lin_watermark_select2 passes that view, letting the one handler pick the matching watermark.
    view = Utils.findRequiredView(source, R.id.lin_watermark_select1, "method 'onViewClicked'");
    linWatermarkSelect1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_watermark_select2, "method 'onViewClicked'");
    linWatermarkSelect2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_watermark_select3, "method 'onViewClicked'");
    linWatermarkSelect3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears this.target before the fields so a second unbind throws "Bindings already cleared."
    DoodleSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.watermarkImg1 = null;
    target.watermarkImg2 = null;
    target.watermarkImg3 = null;

    // Removes listeners that captured the activity, so the views no longer keep it reachable after
    // unbind.
    imgClick.setOnClickListener(null);
    imgClick = null;
    linWatermarkSelect1Click.setOnClickListener(null);
    linWatermarkSelect1Click = null;
    linWatermarkSelect2Click.setOnClickListener(null);
    linWatermarkSelect2Click = null;
    linWatermarkSelect3Click.setOnClickListener(null);
    linWatermarkSelect3Click = null;
  }
}
