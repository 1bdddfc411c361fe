/*
 * Binds a PictureTabActivity with two clickable tab rows, lin_picture and lin_set, each preceded
 * in the lookup by an ImageView and a TextView, plus a clockFrameLayout container. Clicks on
 * either row go to onViewClicked. unbind clears the seven fields and both listeners, and may run
 * only once.
 */
package com.obravik.home_module.ui.pictures.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class PictureTabActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private PictureTabActivity target;

  private View linPictureView;

  private View linSetView;

  /**
   * Roots the search at the decor view, so the content view must be set first.
   */
  public PictureTabActivity_ViewBinding(PictureTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureTabActivity_ViewBinding(final PictureTabActivity target, View source) {
    this.target = target;

    View view;
    // clockFrameLayout is looked up first, and a missing id throws IllegalStateException before
    // any listener is attached.
    target.clockFrameLayout = Utils.findRequiredViewAsType(source, R.id.clockFrameLayout, "field 'clockFrameLayout'", FrameLayout.class);
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
    target.textPicture = Utils.findRequiredViewAsType(source, R.id.text_picture, "field 'textPicture'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_picture, "field 'linPicture' and method 'onViewClicked'");
    target.linPicture = Utils.castView(view, R.id.lin_picture, "field 'linPicture'", LinearLayout.class);
    linPictureView = view;
    // Both rows share onViewClicked and differ only in clickedView's id. The debouncing base
    // suppresses a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
    target.textSet = Utils.findRequiredViewAsType(source, R.id.text_set, "field 'textSet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_set, "field 'linSet' and method 'onViewClicked'");
    target.linSet = Utils.castView(view, R.id.lin_set, "field 'linSet'", LinearLayout.class);
    linSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PictureTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the clearing so the guard above catches a second call.
    this.target = null;

    target.clockFrameLayout = null;
    target.imgPicture = null;
    target.textPicture = null;
    target.linPicture = null;
    target.imgSet = null;
    target.textSet = null;
    target.linSet = null;

    // Removing the listeners drops the references from the rows to the captured activity.
    linPictureView.setOnClickListener(null);
    linPictureView = null;
    linSetView.setOnClickListener(null);
    linSetView = null;
  }
}
