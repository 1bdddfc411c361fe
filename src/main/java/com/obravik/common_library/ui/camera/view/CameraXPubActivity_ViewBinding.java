/*
 * Binds CameraXPubActivity's layout: it looks up views by id into the activity's fields and
 * attaches debounced click listeners that call its handlers. unbind releases all of it. Here
 * tv_top and tv_ars are plain fields with no listener. tv_arss, tv_work, tv_take_picture and
 * tv_switch are click targets only. lin_circle_progress, tv_wm and img_flashlight are both. A
 * missing id or wrong view type makes the constructor throw IllegalStateException with the quoted
 * description. unbind may run only once and leaves the bound fields null.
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

public class CameraXPubActivity_ViewBinding implements Unbinder {
  private CameraXPubActivity target;

  /**
   * The seven views that receive listeners, kept so unbind can detach each one. Four of them have
   * no activity field and are reachable only here.
   */
  private View linCircleProgressClick;

  private View tvWmClick;

  private View imgFlashlightClick;

  private View tvArssClick;

  private View tvWorkClick;

  private View tvTakePictureClick;

  private View tvSwitchClick;

  /**
   * Looks up from the window's decor view, so the activity's layout must already be attached or
   * the first required lookup fails.
   */
  public CameraXPubActivity_ViewBinding(CameraXPubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in the order below. An exception partway leaves the earlier fields and
   * listeners set, with no binding object to unbind them.
   */
  public CameraXPubActivity_ViewBinding(final CameraXPubActivity target, View source) {
    this.target = target;

    target.ivW = Utils.findRequiredViewAsType(source, R.id.iv_w, "field 'ivW'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.linShow = Utils.findRequiredViewAsType(source, R.id.lin_show, "field 'linShow'", FrameLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.circlePercentProgress = Utils.findRequiredViewAsType(source, R.id.circle_percent_progress, "field 'circlePercentProgress'", CirclePercentView.class);
    View view;
    // One lookup serves both the linCircleProgress field (cast to FrameLayout) and the click
    // listener, which calls lin_circle_progress_OnClick.
    view = Utils.findRequiredView(source, R.id.lin_circle_progress, "field 'linCircleProgress' and method 'lin_circle_progress_OnClick'");
    target.linCircleProgress = Utils.castView(view, R.id.lin_circle_progress, "field 'linCircleProgress'", FrameLayout.class);
    linCircleProgressClick = view;
    // Debounced: quick repeated taps call the handler once, and the clicked view is not forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_circle_progress_OnClick();
      }
    });
    target.linWorks = Utils.findRequiredViewAsType(source, R.id.lin_works, "field 'linWorks'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wm, "field 'tvWm' and method 'tv_wm_OnClick'");
    target.tvWm = Utils.castView(view, R.id.tv_wm, "field 'tvWm'", LinearLayout.class);
    tvWmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_wm_OnClick();
      }
    });
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvArs = Utils.findRequiredViewAsType(source, R.id.tv_ars, "field 'tvArs'", TextView.class);
    target.imgOk = Utils.findRequiredViewAsType(source, R.id.img_ok, "field 'imgOk'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_camera, "field 'tvAddress'", TextView.class);
    target.tvAoiname = Utils.findRequiredViewAsType(source, R.id.tv_aoiname, "field 'tvAoiname'", TextView.class);
    target.tvYmd = Utils.findRequiredViewAsType(source, R.id.tv_ymd, "field 'tvYmd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTime'", TextView.class);
    target.linGroups = Utils.findRequiredViewAsType(source, R.id.lin_groups, "field 'linGroups'", FrameLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvEdits = Utils.findRequiredViewAsType(source, R.id.tv_edits, "field 'tvEdits'", TextView.class);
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
    // tv_arss is bound for its click alone, so it is found with findRequiredView and no cast.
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
    // A tap on the take-picture view calls tv_take_picture_OnClick, which takes no arguments.
    view = Utils.findRequiredView(source, R.id.tv_take_picture, "method 'tv_take_picture_OnClick'");
    tvTakePictureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Keeps a local reference, then clears this.target, so a repeated unbind hits the null check
    // and throws instead of clearing twice.
    CameraXPubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All view fields set in the constructor are cleared here; any later activity code using them
    // will get null.
    target.ivW = null;
    target.tvTop = null;
    target.linShow = null;
    target.tvGroupName = null;
    target.circlePercentProgress = null;
    target.linCircleProgress = null;
    target.linWorks = null;
    target.tvWm = null;
    target.tvGroup = null;
    target.tvArs = null;
    target.imgOk = null;
    target.tvAddress = null;
    target.tvAoiname = null;
    target.tvYmd = null;
    target.tvTime = null;
    target.linGroups = null;
    target.tvEdit = null;
    target.tvEdits = null;
    target.tvName = null;
    target.tvWeather = null;
    target.tvTemperature = null;
    target.imgFlashlight = null;

    // Detaching each listener stops the views from keeping the captured activity alive through
    // their click handlers.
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
