/*
 * Wires CameraActivity's layout into its view fields and click handlers, and later undoes that
 * wiring. The constructor finds each id under a root view, casts it into the matching activity
 * field, and for clickable ids attaches a DebouncingOnClickListener that calls the activity's
 * handler method. It also keeps every clickable view in its own fields, because unbind needs them
 * to detach the listeners. unbind clears the 21 activity fields and the 8 listeners, and it may
 * run only once per instance.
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

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and unbind uses that to reject a second call.
   */
  private CameraActivity target;

  /**
   * These views are kept only so unbind can remove the listeners set on them; they are filled
   * during construction and nulled by unbind.
   */
  private View tvTopView;

  private View linCircleProgressView;

  private View tvArsView;

  private View tvArssView;

  private View tvWmView;

  private View tvTakePictureView;

  private View tvWorkView;

  private View tvSwitchView;

  /**
   * Binds against the window's decor view, so every id must be reachable anywhere in the window;
   * call it only after the content view is set, or the first lookup (iv_w) throws.
   */
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not the given class, and the message carries the quoted description; binding
    // stops at the first bad id and leaves later fields unset.
    target.ivW = Utils.findRequiredViewAsType(source, R.id.iv_w, "field 'ivW'", ImageView.class);
    // A clickable id is looked up once as a plain View and then cast, so the same instance goes
    // into the activity field and into tvTopView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'tv_top_OnClick'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    tvTopView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls tv_top_OnClick once.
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
    linCircleProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_circle_progress_OnClick();
      }
    });
    target.linWorks = Utils.findRequiredViewAsType(source, R.id.lin_works, "field 'linWorks'", FrameLayout.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ars, "field 'tvArs' and method 'tv_ars_OnClick'");
    target.tvArs = Utils.castView(view, R.id.tv_ars, "field 'tvArs'", TextView.class);
    tvArsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_ars_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arss, "field 'tvArss' and method 'tv_arss_OnClick'");
    target.tvArss = Utils.castView(view, R.id.tv_arss, "field 'tvArss'", TextView.class);
    tvArssView = view;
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
    // tvWm is cast to LinearLayout, not TextView, so the activity field's declared type has to
    // accept a LinearLayout.
    target.tvWm = Utils.castView(view, R.id.tv_wm, "field 'tvWm'", LinearLayout.class);
    tvWmView = view;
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
    // tv_take_picture, tv_work and tv_switch are bound only for clicks, with no activity field, so
    // unbind reaches them only through the kept views.
    view = Utils.findRequiredView(source, R.id.tv_take_picture, "method 'onViewClickeds'");
    tvTakePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds();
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
    // Reading target and nulling the field before any clearing makes a second call fail fast
    // instead of clearing twice.
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that still reads these fields gets null, so handlers must not run
    // past unbind.
    target.ivW = null;
    target.tvTop = null;
    target.linShow = null;
    target.tvGroupName = null;
    target.circlePercentProgress = null;
    target.linCircleProgress = null;
    target.linWorks = null;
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

    // Each anonymous listener holds the activity, so a view that outlives it would otherwise keep
    // the activity reachable and still send clicks to it.
    tvTopView.setOnClickListener(null);
    tvTopView = null;
    linCircleProgressView.setOnClickListener(null);
    linCircleProgressView = null;
    tvArsView.setOnClickListener(null);
    tvArsView = null;
    tvArssView.setOnClickListener(null);
    tvArssView = null;
    tvWmView.setOnClickListener(null);
    tvWmView = null;
    tvTakePictureView.setOnClickListener(null);
    tvTakePictureView = null;
    tvWorkView.setOnClickListener(null);
    tvWorkView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
