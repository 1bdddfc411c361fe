/*
 * Connects a CameraClockInActivity to its layout. The constructor fills twenty-two view fields on
 * the activity by id and gives seven views debounced click handlers that call the matching
 * activity methods. unbind, allowed once, then clears those fields and detaches every listener
 * through references kept in this binder. Any required view that is missing or of the wrong class
 * stops binding at that point with an IllegalStateException, so the order of lookups decides which
 * fields are already set when it fails.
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

public class CameraClockInActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; the null check on it in unbind prevents a second run.
   */
  private CameraClockInActivity target;

  /**
   * These fields keep the clickable views so their listeners can be removed later. The last four
   * views have no activity field at all.
   */
  private View linCircleProgressClick;
  private View tvWmClick;
  private View imgFlashlightClick;
  private View tvArssClick;
  private View tvWorkClick;
  private View tvTakePictureClick;
  private View tvSwitchClick;

  public CameraClockInActivity_ViewBinding(CameraClockInActivity target) {
    // The decor view is the root of every lookup, so the activity's content view must be set first
    // or the first required view is reported missing.
    this(target, target.getWindow().getDecorView());
  }

  public CameraClockInActivity_ViewBinding(final CameraClockInActivity target, View source) {
    this.target = target;

    // Lookups throw IllegalStateException on an absent id or a view of another class, quoting the
    // field description given here.
    target.ivW = Utils.findRequiredViewAsType(source, R.id.iv_w, "field 'ivW'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.linShow = Utils.findRequiredViewAsType(source, R.id.lin_show, "field 'linShow'", FrameLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.circlePercentProgress = Utils.findRequiredViewAsType(source, R.id.circle_percent_progress, "field 'circlePercentProgress'", CirclePercentView.class);
    View view;
    // One lookup serves both purposes: castView type-checks the view for the field, and the same
    // reference receives the click listener.
    view = Utils.findRequiredView(source, R.id.lin_circle_progress, "field 'linCircleProgress' and method 'lin_circle_progress_OnClick'");
    target.linCircleProgress = Utils.castView(view, R.id.lin_circle_progress, "field 'linCircleProgress'", FrameLayout.class);
    linCircleProgressClick = view;
    // Debounced: a click arriving before the main thread re-enables clicks is dropped. Because
    // that flag is shared by all debouncing listeners, quick taps on two different controls can
    // run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_circle_progress_OnClick();
      }
    });
    target.linWorks = Utils.findRequiredViewAsType(source, R.id.lin_works, "field 'linWorks'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wm, "field 'tvWm' and method 'tv_wm_OnClick'");
    // The view with id tv_wm is typed as LinearLayout; any other class under that id makes
    // castView throw.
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
    // The flashlight view is both stored on the activity and wired to img_flashlight_OnClick
    // through the same reference.
    view = Utils.findRequiredView(source, R.id.img_flashlight, "field 'imgFlashlight' and method 'img_flashlight_OnClick'");
    target.imgFlashlight = Utils.castView(view, R.id.img_flashlight, "field 'imgFlashlight'", ImageView.class);
    imgFlashlightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_flashlight_OnClick();
      }
    });
    // The field tvAddress maps to id tv_address_camera and tvTime to tv_times, so layout ids must
    // be changed here, not inferred from field names.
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
    // Only the click handler is bound for tv_arss; the activity gets no field for it, so
    // tvArssClick is the only reference used to clean it up.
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
        // The capture handler is called without the clicked view, so it cannot tell which view
        // triggered it from its arguments.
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
    CameraClockInActivity target = this.target;
    // The first call nulls this.target, so a repeat call fails here before touching the already
    // cleared click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to the layout's views.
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
    target.imgFlashlight = null;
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

    // Removing listeners breaks the link from each view to the activity that the anonymous
    // listeners captured.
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
