/*
 * Binds the capture screen of a BaseCameraXH5Activity. It looks up twenty-two views by id into the
 * activity's fields and attaches debounced click handlers to seven views, and unbind releases
 * both. Lookups run in constructor order and stop at the first missing or mistyped view with an
 * IllegalStateException, leaving earlier fields set and later ones null. Four of the clickable
 * views (tv_arss, tv_work, tv_take_picture, tv_switch) are not stored on the activity here, so the
 * binder's own fields are its only handle on them for cleanup.
 */
package com.obravik.common_library.ui.camera.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.CirclePercentView;

public class BaseCameraXH5Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind's null check on it prevents a second
   * run.
   */
  private BaseCameraXH5Activity target;

  /**
   * Each *Click field keeps the view whose listener was set, so unbind can detach it even after
   * the activity's fields are nulled, and even for views the activity has no field for.
   */
  private View linCircleProgressClick;
  private View tvWmClick;
  private View imgFlashlightClick;
  private View tvArssClick;
  private View tvWorkClick;
  private View tvTakePictureClick;
  private View tvSwitchClick;

  public BaseCameraXH5Activity_ViewBinding(BaseCameraXH5Activity target) {
    // Uses the window's decor view as the search root, so call this only after setContentView has
    // installed a layout containing all these ids.
    this(target, target.getWindow().getDecorView());
  }

  public BaseCameraXH5Activity_ViewBinding(final BaseCameraXH5Activity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when the id is absent or the view has
    // another class; the quoted description becomes part of that error.
    target.ivW = Utils.findRequiredViewAsType(source, R.id.iv_w, "field 'ivW'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.linShow = Utils.findRequiredViewAsType(source, R.id.lin_show, "field 'linShow'", FrameLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.circlePercentProgress = Utils.findRequiredViewAsType(source, R.id.circle_percent_progress, "field 'circlePercentProgress'", CirclePercentView.class);
    View view;
    // For a view that is both a field and a click target, one findRequiredView call serves both:
    // castView checks the type for the field, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.lin_circle_progress, "field 'linCircleProgress' and method 'lin_circle_progress_OnClick'");
    target.linCircleProgress = Utils.castView(view, R.id.lin_circle_progress, "field 'linCircleProgress'", FrameLayout.class);
    linCircleProgressClick = view;
    // The debouncing listener ignores a click that comes before the main thread re-enables clicks.
    // The flag is shared by all such listeners, so rapid taps on, for example, the flashlight and
    // then the shutter may fire only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_circle_progress_OnClick();
      }
    });
    target.linWorks = Utils.findRequiredViewAsType(source, R.id.lin_works, "field 'linWorks'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wm, "field 'tvWm' and method 'tv_wm_OnClick'");
    // tv_wm is cast to LinearLayout, so the layout must declare a LinearLayout or subclass under
    // that id, or binding fails here.
    target.tvWm = Utils.castView(view, R.id.tv_wm, "field 'tvWm'", LinearLayout.class);
    tvWmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_wm_OnClick();
      }
    });
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvEdits = Utils.findRequiredViewAsType(source, R.id.tv_edits, "field 'tvEdits'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvArs = Utils.findRequiredViewAsType(source, R.id.tv_ars, "field 'tvArs'", TextView.class);
    target.imgOk = Utils.findRequiredViewAsType(source, R.id.img_ok, "field 'imgOk'", ImageView.class);
    // tvAddress is bound to id tv_address_camera and tvTime to tv_times; the ids, not the field
    // names, must match the layout.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_camera, "field 'tvAddress'", TextView.class);
    target.tvAoiname = Utils.findRequiredViewAsType(source, R.id.tv_aoiname, "field 'tvAoiname'", TextView.class);
    target.tvYmd = Utils.findRequiredViewAsType(source, R.id.tv_ymd, "field 'tvYmd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTime'", TextView.class);
    target.linGroups = Utils.findRequiredViewAsType(source, R.id.lin_groups, "field 'linGroups'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_flashlight, "field 'imgFlashlight' and method 'img_flashlight_OnClick'");
    target.imgFlashlight = Utils.castView(view, R.id.img_flashlight, "field 'imgFlashlight'", ImageView.class);
    imgFlashlightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_flashlight_OnClick();
      }
    });
    // This lookup only registers a click handler; no activity field receives the view, so
    // tvArssClick is the binder's only reference to it for cleanup.
    view = Utils.findRequiredView(source, R.id.tv_arss, "method 'tv_arss_OnClick'");
    tvArssClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_arss_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work, "method 'tv_work_OnClick'");
    tvWorkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_work_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_picture, "method 'tv_take_picture_OnClick'");
    tvTakePictureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view p0 is not passed on.
        target.tv_take_picture_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'tv_switch_OnClick'");
    tvSwitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_switch_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseCameraXH5Activity target = this.target;
    // A second call throws here because the first call nulled this.target. This also keeps the
    // click fields below from being dereferenced after they were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so code that runs
    // afterwards sees null rather than views that are no longer bound.
    target.ivW = null;
    target.tvTop = null;
    target.linShow = null;
    target.tvGroupName = null;
    target.circlePercentProgress = null;
    target.linCircleProgress = null;
    target.linWorks = null;
    target.tvWm = null;
    target.tvEdit = null;
    target.tvEdits = null;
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
    target.imgFlashlight = null;

    // Each anonymous listener holds the activity captured as target; removing it stops the views
    // from keeping the activity reachable.
    linCircleProgressClick.setOnClickListener(null);
    linCircleProgressClick = null;
    tvWmClick.setOnClickListener(null);
    tvWmClick = null;
    imgFlashlightClick.setOnClickListener(null);
    imgFlashlightClick = null;
    tvArssClick.setOnClickListener(null);
    tvArssClick = null;
    tvWorkClick.setOnClickListener(null);
    tvWorkClick = null;
    tvTakePictureClick.setOnClickListener(null);
    tvTakePictureClick = null;
    tvSwitchClick.setOnClickListener(null);
    tvSwitchClick = null;
  }
}
