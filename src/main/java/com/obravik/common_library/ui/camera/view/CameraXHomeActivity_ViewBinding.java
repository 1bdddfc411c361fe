/*
 * Connects the views of CameraXHomeActivity's layout to that activity. The constructor looks up
 * each view by resource id, stores most of them in the activity's fields, and gives twelve of them
 * debounced click listeners that call the activity's handler methods. unbind undoes both steps.
 * Every lookup is required: Utils throws IllegalStateException, quoting the description string,
 * when an id is missing or the view is not the expected type. The listeners hold the activity, so
 * unbind should be called once, when the views are no longer needed; after that, every bound field
 * on the activity is null.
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
 * Holds the activity and the clickable views from construction until unbind, and is the only path
 * that releases them.
 */
public class CameraXHomeActivity_ViewBinding implements Unbinder {
  private CameraXHomeActivity target;

  /**
   * Each ...Click field keeps the view that got a listener, so unbind can detach it. For
   * tv_take_picture, tv_set, tv_pic and tv_switch the activity has no field, so these references
   * are the only way back to those views.
   */
  private View tvTopClick;

  private View tvWmsClick;

  private View tvArsClick;

  private View tvArssClick;

  private View tvWmClick;

  private View tvCamera1Click;

  private View tvCamera2Click;

  private View imgFlashlightClick;

  private View tvTakePictureClick;

  private View tvSetClick;

  private View tvPicClick;

  private View tvSwitchClick;

  /**
   * Searches from the window's decor view, so the activity's layout must already be attached.
   * Otherwise the first required lookup throws.
   */
  public CameraXHomeActivity_ViewBinding(CameraXHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root of every lookup. If a lookup throws partway through, the fields and
   * listeners set before it stay in place. No binding object is returned in that case, so unbind
   * cannot reach them.
   */
  public CameraXHomeActivity_ViewBinding(final CameraXHomeActivity target, View source) {
    this.target = target;

    target.ivW = Utils.findRequiredViewAsType(source, R.id.iv_w, "field 'ivW'", ImageView.class);
    // Reused for each view that needs a click listener. A view that also fills a field is looked
    // up once, then cast with castView, so both roles share one lookup and one description.
    View view;
    // The description names both the field and the handler, so an error message shows every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'tv_top_OnClick'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    tvTopClick = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap runs the handler once.
    // The clicked view p0 is not passed on here, because these handlers take no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_top_OnClick();
      }
    });
    target.linShow = Utils.findRequiredViewAsType(source, R.id.lin_show, "field 'linShow'", FrameLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wms, "field 'tvWms' and method 'tv_wms_OnClick'");
    // Cast to LinearLayout despite the tv prefix. castView throws if the layout holds a view of
    // another type under this id.
    target.tvWms = Utils.castView(view, R.id.tv_wms, "field 'tvWms'", LinearLayout.class);
    tvWmsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_wms_OnClick();
      }
    });
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ars, "field 'tvArs' and method 'tv_ars_OnClick'");
    target.tvArs = Utils.castView(view, R.id.tv_ars, "field 'tvArs'", TextView.class);
    tvArsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_ars_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arss, "field 'tvArss' and method 'tv_arss_OnClick'");
    target.tvArss = Utils.castView(view, R.id.tv_arss, "field 'tvArss'", TextView.class);
    tvArssClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_arss_OnClick();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_camera, "field 'tvAddress'", TextView.class);
    target.tvYmd = Utils.findRequiredViewAsType(source, R.id.tv_ymd, "field 'tvYmd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTime'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wm, "field 'tvWm' and method 'tv_wm_OnClick'");
    target.tvWm = Utils.castView(view, R.id.tv_wm, "field 'tvWm'", LinearLayout.class);
    tvWmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_wm_OnClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAoiname = Utils.findRequiredViewAsType(source, R.id.tv_aoiname, "field 'tvAoiname'", TextView.class);
    target.linGroups = Utils.findRequiredViewAsType(source, R.id.lin_groups, "field 'linGroups'", FrameLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvEdits = Utils.findRequiredViewAsType(source, R.id.tv_edits, "field 'tvEdits'", TextView.class);
    // Both camera buttons call handlers named exactly as the ids, tv_camera1 and tv_camera2, with
    // no OnClick suffix.
    view = Utils.findRequiredView(source, R.id.tv_camera1, "field 'tvCamera1' and method 'tv_camera1'");
    target.tvCamera1 = Utils.castView(view, R.id.tv_camera1, "field 'tvCamera1'", TextView.class);
    tvCamera1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_camera1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera2, "field 'tvCamera2' and method 'tv_camera2'");
    target.tvCamera2 = Utils.castView(view, R.id.tv_camera2, "field 'tvCamera2'", TextView.class);
    tvCamera2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_camera2();
      }
    });
    target.tvWmTitle = Utils.findRequiredViewAsType(source, R.id.tv_wm_title, "field 'tvWmTitle'", TextView.class);
    target.imgWm = Utils.findRequiredViewAsType(source, R.id.img_wm, "field 'imgWm'", ImageView.class);
    target.linArs = Utils.findRequiredViewAsType(source, R.id.lin_ars, "field 'linArs'", LinearLayout.class);
    // Two separate CirclePercentView instances, one under each id, are bound to the two progress
    // fields.
    target.circlePercentProgress = Utils.findRequiredViewAsType(source, R.id.circle_percent_progress, "field 'circlePercentProgress'", CirclePercentView.class);
    target.circlePercentProgressTo = Utils.findRequiredViewAsType(source, R.id.circle_percent_progress_to, "field 'circlePercentProgressTo'", CirclePercentView.class);
    view = Utils.findRequiredView(source, R.id.img_flashlight, "field 'imgFlashlight' and method 'img_flashlight_OnClick'");
    target.imgFlashlight = Utils.castView(view, R.id.img_flashlight, "field 'imgFlashlight'", ImageView.class);
    imgFlashlightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_flashlight_OnClick();
      }
    });
    // From here on, views only get a click handler and fill no activity field. The description
    // therefore names just the method, and the view lives only in its ...Click field.
    view = Utils.findRequiredView(source, R.id.tv_take_picture, "method 'onViewClickeds'");
    tvTakePictureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickeds();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'tv_set'");
    tvSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_set();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic, "method 'tv_pic'");
    tvPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_pic();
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
    // Copies target into a local before clearing the field. Nulling this.target first makes a
    // second unbind throw "Bindings already cleared." instead of touching views that have already
    // been released.
    CameraXHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, activity code that reads any bound view field gets null. So view access
    // must not run after unbind.
    target.ivW = null;
    target.tvTop = null;
    target.linShow = null;
    target.tvGroupName = null;
    target.tvWms = null;
    target.tvGroup = null;
    target.tvArs = null;
    target.tvArss = null;
    target.tvAddress = null;
    target.tvYmd = null;
    target.tvTime = null;
    target.tvWeather = null;
    target.tvTemperature = null;
    target.tvWm = null;
    target.tvName = null;
    target.tvAoiname = null;
    target.linGroups = null;
    target.tvEdit = null;
    target.tvEdits = null;
    target.tvCamera1 = null;
    target.tvCamera2 = null;
    target.tvWmTitle = null;
    target.imgWm = null;
    target.linArs = null;
    target.circlePercentProgress = null;
    target.circlePercentProgressTo = null;
    target.imgFlashlight = null;

    // Each anonymous listener captured target, so a view that outlives the activity would keep it
    // reachable. Removing the listener and dropping the reference breaks both links. These fields
    // are never null here, because the constructor either sets all of them or throws.
    tvTopClick.setOnClickListener(null);
    tvTopClick = null;
    tvWmsClick.setOnClickListener(null);
    tvWmsClick = null;
    tvArsClick.setOnClickListener(null);
    tvArsClick = null;
    tvArssClick.setOnClickListener(null);
    tvArssClick = null;
    tvWmClick.setOnClickListener(null);
    tvWmClick = null;
    tvCamera1Click.setOnClickListener(null);
    tvCamera1Click = null;
    tvCamera2Click.setOnClickListener(null);
    tvCamera2Click = null;
    imgFlashlightClick.setOnClickListener(null);
    imgFlashlightClick = null;
    tvTakePictureClick.setOnClickListener(null);
    tvTakePictureClick = null;
    tvSetClick.setOnClickListener(null);
    tvSetClick = null;
    tvPicClick.setOnClickListener(null);
    tvPicClick = null;
    tvSwitchClick.setOnClickListener(null);
    tvSwitchClick = null;
  }
}
