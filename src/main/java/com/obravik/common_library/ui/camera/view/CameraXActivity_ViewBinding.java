/*
 * Connects a CameraXActivity to the views of its layout and routes their clicks back to it. The
 * constructor finds each view by resource id under a root view, casts it to the type of the
 * matching activity field and stores it there. Eleven of those views also get a debouncing click
 * listener that calls a named handler on the activity, and each of those views is kept in its own
 * field here. The constructor must run before the activity reads any bound field. unbind must then
 * be called once: it nulls every field it set on the activity and removes every listener it added.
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

/**
 * Implements Unbinder so the owner can hold this object and release every binding through a single
 * unbind call.
 */
public class CameraXActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it was
   * already called.
   */
  private CameraXActivity target;

  /**
   * Kept only so unbind can detach the listener from the tv_top view. Each later viewNNN field
   * does the same for the view assigned to it in the constructor.
   */
  private View view2131365072;

  private View view2131363601;

  private View view2131363855;

  private View view2131365195;

  private View view2131365194;

  private View view2131365197;

  private View view2131365196;

  private View view2131362540;

  private View view2131364515;

  private View view2131365050;

  private View view2131365047;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * content view must already be set, or the required lookups below throw.
   */
  public CameraXActivity_ViewBinding(CameraXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if no view with the given id exists under source, and its quoted
   * text names the field or method in that error. A view of the wrong type fails in the cast step
   * instead.
   */
  public CameraXActivity_ViewBinding(final CameraXActivity target, View source) {
    this.target = target;

    View view;
    target.ivW = Utils.findRequiredViewAsType(source, R.id.iv_w, "field 'ivW'", ImageView.class);
    // Views that have handlers are looked up untyped, cast separately and then stored, so the same
    // instance can have its listener cleared in unbind.
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'tv_top_OnClick'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    view2131365072 = view;
    // The anonymous listener captures target and forwards each click to its handler. The
    // debouncing base class drops a click that arrives right after another, so fast double taps do
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_top_OnClick();
      }
    });
    target.linShow = Utils.findRequiredViewAsType(source, R.id.lin_show, "field 'linShow'", FrameLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.circlePercentProgress = Utils.findRequiredViewAsType(source, R.id.circle_percent_progress, "field 'circlePercentProgress'", CirclePercentView.class);
    view = Utils.findRequiredView(source, R.id.lin_circle_progress, "field 'linCircleProgress' and method 'lin_circle_progress_OnClick'");
    target.linCircleProgress = Utils.castView(view, R.id.lin_circle_progress, "field 'linCircleProgress'", FrameLayout.class);
    view2131363601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_circle_progress_OnClick();
      }
    });
    target.linWorks = Utils.findRequiredViewAsType(source, R.id.lin_works, "field 'linWorks'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_workss, "field 'linWorkss' and method 'lin_workss_OnClick'");
    target.linWorkss = Utils.castView(view, R.id.lin_workss, "field 'linWorkss'", FrameLayout.class);
    view2131363855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_workss_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wms, "field 'tvWms' and method 'tv_wms_OnClick'");
    // The cast is to LinearLayout, not TextView. The field type must match the element in the
    // layout, or castView throws when binding.
    target.tvWms = Utils.castView(view, R.id.tv_wms, "field 'tvWms'", LinearLayout.class);
    view2131365195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_wms_OnClick();
      }
    });
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ars, "field 'tvArs' and method 'tv_ars_OnClick'");
    target.tvArs = Utils.castView(view, R.id.tv_ars, "field 'tvArs'", TextView.class);
    view2131365194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_ars_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arss, "field 'tvArss' and method 'tv_arss_OnClick'");
    target.tvArss = Utils.castView(view, R.id.tv_arss, "field 'tvArss'", TextView.class);
    view2131365197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_arss_OnClick();
      }
    });
    target.imgOk = Utils.findRequiredViewAsType(source, R.id.img_ok, "field 'imgOk'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_camera, "field 'tvAddress'", TextView.class);
    target.tvYmd = Utils.findRequiredViewAsType(source, R.id.tv_ymd, "field 'tvYmd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTime'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wm, "field 'tvWm' and method 'tv_wm_OnClick'");
    target.tvWm = Utils.castView(view, R.id.tv_wm, "field 'tvWm'", LinearLayout.class);
    view2131365196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_wm_OnClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAoiname = Utils.findRequiredViewAsType(source, R.id.tv_aoiname, "field 'tvAoiname'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.linGroups = Utils.findRequiredViewAsType(source, R.id.lin_groups, "field 'linGroups'", FrameLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvEdits = Utils.findRequiredViewAsType(source, R.id.tv_edits, "field 'tvEdits'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_flashlight, "field 'imgFlashlight' and method 'img_flashlight_OnClick'");
    target.imgFlashlight = Utils.castView(view, R.id.img_flashlight, "field 'imgFlashlight'", ImageView.class);
    view2131362540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_flashlight_OnClick();
      }
    });
    // Only a click handler is bound here and no activity field is set; the view is kept solely so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_take_picture, "method 'onViewClickeds'");
    view2131364515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work, "method 'tv_work_OnClick'");
    view2131365050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_work_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'tv_switch_OnClick'");
    view2131365047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_switch_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    CameraXActivity target = this.target;
    // A second unbind call fails here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding holds no reference to the activity from here on.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity stops holding views from a
    // window it no longer uses.
    target.ivW = null;
    target.tvTop = null;
    target.linShow = null;
    target.tvGroupName = null;
    target.circlePercentProgress = null;
    target.linCircleProgress = null;
    target.linWorks = null;
    target.linWorkss = null;
    target.tvWms = null;
    target.tvGroup = null;
    target.tvArs = null;
    target.tvArss = null;
    target.imgOk = null;
    target.tvAddress = null;
    target.tvYmd = null;
    target.tvTime = null;
    target.tvWeather = null;
    target.tvTemperature = null;
    target.tvWm = null;
    target.tvName = null;
    target.tvAoiname = null;
    target.tvHome = null;
    target.linGroups = null;
    target.tvEdit = null;
    target.tvEdits = null;
    target.imgFlashlight = null;

    // Each listener holds the activity through its captured target. Removing them stops these
    // views from calling into or retaining the activity after unbind.
    view2131365072.setOnClickListener(null);
    view2131365072 = null;
    view2131363601.setOnClickListener(null);
    view2131363601 = null;
    view2131363855.setOnClickListener(null);
    view2131363855 = null;
    view2131365195.setOnClickListener(null);
    view2131365195 = null;
    view2131365194.setOnClickListener(null);
    view2131365194 = null;
    view2131365197.setOnClickListener(null);
    view2131365197 = null;
    view2131365196.setOnClickListener(null);
    view2131365196 = null;
    view2131362540.setOnClickListener(null);
    view2131362540 = null;
    view2131364515.setOnClickListener(null);
    view2131364515 = null;
    view2131365050.setOnClickListener(null);
    view2131365050 = null;
    view2131365047.setOnClickListener(null);
    view2131365047 = null;
  }
}
