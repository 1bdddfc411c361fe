/*
 * Binds CameraPubActivity's layout into its view fields and click handlers, and reverses it in
 * unbind. The constructor resolves required ids under a root view, casts them into activity
 * fields, and puts debounced listeners on five clickable ids, keeping those views here. Unlike the
 * other camera screens, tv_ars is a plain field with no click. unbind nulls the 18 activity
 * fields, then detaches the five listeners, and may be called once per instance.
 */
package com.obravik.common_library.ui.camera.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.CirclePercentView;

public class CameraPubActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is caught.
   */
  private CameraPubActivity target;

  /**
   * These views are held only so unbind can clear the listeners attached to them.
   */
  private View linCircleProgressView;

  private View tvArssView;

  private View tvWorkView;

  private View tvTakePictureView;

  private View tvSwitchView;

  /**
   * The decor view is the lookup root, so this must run after the content view is set, or the
   * first required lookup throws.
   */
  public CameraPubActivity_ViewBinding(CameraPubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraPubActivity_ViewBinding(final CameraPubActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted field name if the id is absent or
    // the view has another class, and binding halts there.
    target.ivW = Utils.findRequiredViewAsType(source, R.id.iv_w, "field 'ivW'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.linShow = Utils.findRequiredViewAsType(source, R.id.lin_show, "field 'linShow'", FrameLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.circlePercentProgress = Utils.findRequiredViewAsType(source, R.id.circle_percent_progress, "field 'circlePercentProgress'", CirclePercentView.class);
    // Looked up once and cast, so the field and linCircleProgressView refer to the same view.
    view = Utils.findRequiredView(source, R.id.lin_circle_progress, "field 'linCircleProgress' and method 'lin_circle_progress_OnClick'");
    target.linCircleProgress = Utils.castView(view, R.id.lin_circle_progress, "field 'linCircleProgress'", FrameLayout.class);
    linCircleProgressView = view;
    // The debounced listener ignores repeat taps until it re-enables itself on the main thread, so
    // lin_circle_progress_OnClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_circle_progress_OnClick();
      }
    });
    target.linWorks = Utils.findRequiredViewAsType(source, R.id.lin_works, "field 'linWorks'", FrameLayout.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    // tv_ars is bound only as a field here, so taps on it reach no handler of this class.
    target.tvArs = Utils.findRequiredViewAsType(source, R.id.tv_ars, "field 'tvArs'", TextView.class);
    target.imgOk = Utils.findRequiredViewAsType(source, R.id.img_ok, "field 'imgOk'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_camera, "field 'tvAddress'", TextView.class);
    target.tvAoiname = Utils.findRequiredViewAsType(source, R.id.tv_aoiname, "field 'tvAoiname'", TextView.class);
    target.tvYmd = Utils.findRequiredViewAsType(source, R.id.tv_ymd, "field 'tvYmd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTime'", TextView.class);
    target.linGroups = Utils.findRequiredViewAsType(source, R.id.lin_groups, "field 'linGroups'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    // tv_arss, tv_work, tv_take_picture and tv_switch have handlers but no activity fields, so
    // only the kept views let unbind reach them.
    view = Utils.findRequiredView(source, R.id.tv_arss, "method 'tv_arss_OnClick'");
    tvArssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_arss_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work, "method 'tv_work_OnClick'");
    tvWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_work_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_picture, "method 'tv_take_picture_OnClick'");
    tvTakePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_take_picture_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'tv_switch_OnClick'");
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_switch_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing makes a repeated unbind throw instead of running twice.
    CameraPubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that touches these fields after unbind sees null.
    target.ivW = null;
    target.tvTop = null;
    target.linShow = null;
    target.tvGroupName = null;
    target.circlePercentProgress = null;
    target.linCircleProgress = null;
    target.linWorks = null;
    target.tvGroup = null;
    target.tvArs = null;
    target.imgOk = null;
    target.tvAddress = null;
    target.tvAoiname = null;
    target.tvYmd = null;
    target.tvTime = null;
    target.linGroups = null;
    target.tvName = null;
    target.tvWeather = null;
    target.tvTemperature = null;

    // Removing the listeners drops their reference to the activity and stops further clicks from
    // reaching it.
    linCircleProgressView.setOnClickListener(null);
    linCircleProgressView = null;
    tvArssView.setOnClickListener(null);
    tvArssView = null;
    tvWorkView.setOnClickListener(null);
    tvWorkView = null;
    tvTakePictureView.setOnClickListener(null);
    tvTakePictureView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
