/*
 * Binds a PunchMapActivity to two map views, their time and address text views, and two images.
 * Each image is both a field and a click source that calls imageBegin or imageEnd. The constructor
 * fills every field and attaches both listeners. unbind clears the fields and removes the
 * listeners through the two views the binding retains. Binding needs the activity's content set,
 * and unbind may be called once.
 */
package com.obravik.home_module.ui.attendance.view.punch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obravik.home_module.R;

public class PunchMapActivity_ViewBinding implements Unbinder {
  private PunchMapActivity target;

  private View view85A;

  private View view760;

  /**
   * Uses the decor view as the root, so the layout holding both map views must already be set.
   */
  public PunchMapActivity_ViewBinding(PunchMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunchMapActivity_ViewBinding(final PunchMapActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException if the id is missing or the view is not that
    // class, naming the field in the message.
    target.mapViewBegin = Utils.findRequiredViewAsType(source, R.id.map_view_begin, "field 'mapViewBegin'", MapView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvBeginAddress = Utils.findRequiredViewAsType(source, R.id.tv_begin_address, "field 'tvBeginAddress'", TextView.class);
    // The image is found once as a plain View. castView then checks that it is an ImageView before
    // storing it, and the same reference is kept for detaching the listener.
    view = Utils.findRequiredView(source, R.id.image_begin, "field 'imageBegin' and method 'imageBegin'");
    target.imageBegin = Utils.castView(view, R.id.image_begin, "field 'imageBegin'", ImageView.class);
    view85A = view;
    // Debouncing discards a tap that arrives before the main thread runs the listener's posted
    // re-enable, so imageBegin fires once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageBegin();
      }
    });
    target.mapViewEnd = Utils.findRequiredViewAsType(source, R.id.map_view_end, "field 'mapViewEnd'", MapView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_end, "field 'imageEnd' and method 'imageEnd'");
    target.imageEnd = Utils.castView(view, R.id.image_end, "field 'imageEnd'", ImageView.class);
    view760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageEnd();
      }
    });
  }

  @Override
  public void unbind() {
    // Once target is null, a further unbind throws. Removing both listeners frees the activity
    // that the anonymous classes capture.
    PunchMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapViewBegin = null;
    target.tvBeginTime = null;
    target.tvBeginAddress = null;
    target.imageBegin = null;
    target.mapViewEnd = null;
    target.tvEndTime = null;
    target.tvEndAddress = null;
    target.imageEnd = null;

    view85A.setOnClickListener(null);
    view85A = null;
    view760.setOnClickListener(null);
    view760 = null;
  }
}
