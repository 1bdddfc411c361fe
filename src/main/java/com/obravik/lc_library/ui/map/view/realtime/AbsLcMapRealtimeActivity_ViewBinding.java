/*
 * Connects an AbsLcMapRealtimeActivity to the views of its layout: the constructor looks up each
 * required view by resource id, writes typed references into the activity's fields, and attaches
 * debounced click listeners that forward to the activity's handler methods. Each view that gets a
 * listener is also kept in a private field of this binder, so unbind can detach it later without
 * going through the activity. The expected call order is one constructor call after the activity's
 * content view exists, then at most one unbind call, since a second unbind throws. Several views
 * share one handler, such as onMenu, onSampleWindow, onCarMsgClick and onDrawerToTop, and those
 * handlers receive the clicked View so they can tell the sources apart.
 */
package com.obravik.lc_library.ui.map.view.realtime;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.obravik.lc_library.R;

/**
 * Holds the activity only between construction and unbind; a null target is the marker that the
 * bindings were already cleared.
 */
public class AbsLcMapRealtimeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so unbind can detect a repeated
   * call.
   */
  private AbsLcMapRealtimeActivity target;

  /**
   * Each View field of this kind keeps a view that received a click listener, so unbind can remove
   * that listener even when the activity has no field of its own for the view.
   */
  private View supplementImageView;

  private View followCloseView;

  private View menuEventView;

  private View menuLawView;

  private View menuSanitationView;

  private View menuSampleView;

  private View sampleSimpleView;

  private View sampleDetailView;

  private View sampleVicinityView;

  private View followStateView;

  private View hwMsgView;

  private View lawMsgView;

  private View lawPhoneView;

  private View carMsgView;

  private View sampleMsgView;

  private View sampleDutyPersonView;

  private View menuPopView;

  private View pageReturnView;

  private View pageShareView;

  private View followOpenView;

  private View eventPointView;

  private View timesView;

  private View menuLocationView;

  /**
   * Refers to the lin_menu_sample container, a different view from menuSampleView
   * (tv_menu_sample), although both forward to onMenu.
   */
  private View menuSampleLinView;

  private View lawTrackView;

  private View carPhoneView;

  private View carTrackView;

  private View carNavView;

  private View sampleNavView;

  private View drawerRightView;

  private View iconToTopView;

  /**
   * Paired with iconToTopView: both views forward to the same onDrawerToTop handler.
   */
  private View iconToBottomView;

  private View closeDrawerView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; any required id that cannot be found makes the lookup throw instead of
   * leaving a field null.
   */
  public AbsLcMapRealtimeActivity_ViewBinding(AbsLcMapRealtimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains every bound id; target is final because the anonymous
   * click listeners below capture it.
   */
  public AbsLcMapRealtimeActivity_ViewBinding(final AbsLcMapRealtimeActivity target,
      View source) {
    this.target = target;

    // One local reused for every view that needs both a field cast and a listener, or only a
    // listener.
    View view;
    // findRequiredViewAsType finds and casts in one call; the quoted text names the field and is
    // only used in the exception message when the view is missing or has the wrong type.
    target.linBase = Utils.findRequiredViewAsType(source, R.id.lin_base, "field 'linBase'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.linLeft = Utils.findRequiredViewAsType(source, R.id.lin_left, "field 'linLeft'", LinearLayout.class);
    target.rvListLeft = Utils.findRequiredViewAsType(source, R.id.rv_list_left, "field 'rvListLeft'", RecyclerView.class);
    // Views with a handler are found first and cast second, because the same uncast View is also
    // stored for unbind and given the listener; the message names both the field and the method
    // that need it.
    view = Utils.findRequiredView(source, R.id.tv_supplement_image, "field 'tvSupplementImage' and method 'onSupplementImage'");
    target.tvSupplementImage = Utils.castView(view, R.id.tv_supplement_image, "field 'tvSupplementImage'", TextView.class);
    supplementImageView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so two quick taps produce one doClick call, even when they land on different views
    // that use this listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSupplementImage();
      }
    });
    // The AMap TextureMapView is only bound here; its lifecycle calls are left to the activity.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
    target.iconEventShow = Utils.findRequiredViewAsType(source, R.id.icon_event_show, "field 'iconEventShow'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.linFollow = Utils.findRequiredViewAsType(source, R.id.lin_follow, "field 'linFollow'", LinearLayout.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    target.iconFollowOpen = Utils.findRequiredViewAsType(source, R.id.icon_follow_open, "field 'iconFollowOpen'", ImageView.class);
    // The close control gets both a field and a handler, while lin_follow_open further down is
    // bound only for its handler.
    view = Utils.findRequiredView(source, R.id.lin_follow_close, "field 'linFollowClose' and method 'onFollowClose'");
    target.linFollowClose = Utils.castView(view, R.id.lin_follow_close, "field 'linFollowClose'", LinearLayout.class);
    followCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowClose();
      }
    });
    target.rvFollow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rvFollow'", RecyclerView.class);
    target.tvCheckAddress = Utils.findRequiredViewAsType(source, R.id.tv_check_address, "field 'tvCheckAddress'", TextView.class);
    // onMenu is shared by six views: tv_menu_event, tv_menu_law, tv_menu_sanitation,
    // tv_menu_sample, lin_menu_location and lin_menu_sample; each passes itself as v, so the
    // handler must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_menu_event, "field 'tvMenuEvent' and method 'onMenu'");
    target.tvMenuEvent = Utils.castView(view, R.id.tv_menu_event, "field 'tvMenuEvent'", TextView.class);
    menuEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_law, "field 'tvMenuLaw' and method 'onMenu'");
    target.tvMenuLaw = Utils.castView(view, R.id.tv_menu_law, "field 'tvMenuLaw'", TextView.class);
    menuLawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_sanitation, "field 'tvMenuSanitation' and method 'onMenu'");
    target.tvMenuSanitation = Utils.castView(view, R.id.tv_menu_sanitation, "field 'tvMenuSanitation'", TextView.class);
    menuSanitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenu(v);
      }
    });
    // The menu list sits between the menu text views in this order, but the order only matters for
    // which missing id is reported first.
    target.rvListMenu = Utils.findRequiredViewAsType(source, R.id.rv_list_menu, "field 'rvListMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_sample, "field 'tvMenuSample' and method 'onMenu'");
    target.tvMenuSample = Utils.castView(view, R.id.tv_menu_sample, "field 'tvMenuSample'", TextView.class);
    menuSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenu(v);
      }
    });
    target.linMenuSampleWindow = Utils.findRequiredViewAsType(source, R.id.lin_menu_sample_window, "field 'linMenuSampleWindow'", LinearLayout.class);
    // onSampleWindow is shared by the simple, detail and vicinity text views; each passes itself
    // as v.
    view = Utils.findRequiredView(source, R.id.tv_sample_simple, "field 'tvSampleSimple' and method 'onSampleWindow'");
    target.tvSampleSimple = Utils.castView(view, R.id.tv_sample_simple, "field 'tvSampleSimple'", TextView.class);
    sampleSimpleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSampleWindow(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sample_detail, "field 'tvSampleDetail' and method 'onSampleWindow'");
    target.tvSampleDetail = Utils.castView(view, R.id.tv_sample_detail, "field 'tvSampleDetail'", TextView.class);
    sampleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSampleWindow(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sample_vicinity, "field 'tvSampleVicinity' and method 'onSampleWindow'");
    target.tvSampleVicinity = Utils.castView(view, R.id.tv_sample_vicinity, "field 'tvSampleVicinity'", TextView.class);
    sampleVicinityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSampleWindow(v);
      }
    });
    // The follow state text forwards to onFollowState without the view argument, unlike the shared
    // menu handlers.
    view = Utils.findRequiredView(source, R.id.tv_follow_state, "field 'tvFollowState' and method 'onFollowState'");
    target.tvFollowState = Utils.castView(view, R.id.tv_follow_state, "field 'tvFollowState'", TextView.class);
    followStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowState();
      }
    });
    // The id prefix and field name differ (rel_hw_msg bound to msgHw); the cast only requires that
    // the inflated element is a RelativeLayout or a subclass.
    view = Utils.findRequiredView(source, R.id.rel_hw_msg, "field 'msgHw' and method 'onRelHwMsg'");
    target.msgHw = Utils.castView(view, R.id.rel_hw_msg, "field 'msgHw'", RelativeLayout.class);
    hwMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRelHwMsg();
      }
    });
    target.tvHwName = Utils.findRequiredViewAsType(source, R.id.tv_hw_name, "field 'tvHwName'", TextView.class);
    target.tvHwJob = Utils.findRequiredViewAsType(source, R.id.tv_hw_job, "field 'tvHwJob'", TextView.class);
    target.tvHwPhone = Utils.findRequiredViewAsType(source, R.id.tv_hw_phone, "field 'tvHwPhone'", TextView.class);
    target.tvHwOrg = Utils.findRequiredViewAsType(source, R.id.tv_hw_org, "field 'tvHwOrg'", TextView.class);
    target.iconHwPhoto = Utils.findRequiredViewAsType(source, R.id.icon_hw_photo, "field 'iconHwPhoto'", ImageView.class);
    // The navigation and track containers are bound as fields only; no click listener is attached
    // to them here.
    target.linHwNavigation = Utils.findRequiredViewAsType(source, R.id.lin_hw_navigation, "field 'linHwNavigation'", LinearLayout.class);
    target.linHwTrack = Utils.findRequiredViewAsType(source, R.id.lin_hw_track, "field 'linHwTrack'", LinearLayout.class);
    // Tapping the law panel itself calls onRelLawMsg, separate from the phone and track handlers
    // set on views inside it.
    view = Utils.findRequiredView(source, R.id.rel_law_msg, "field 'msgLaw' and method 'onRelLawMsg'");
    target.msgLaw = Utils.castView(view, R.id.rel_law_msg, "field 'msgLaw'", RelativeLayout.class);
    lawMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRelLawMsg();
      }
    });
    target.iconLawPhoto = Utils.findRequiredViewAsType(source, R.id.icon_law_photo, "field 'iconLawPhoto'", ImageView.class);
    target.tvLawName = Utils.findRequiredViewAsType(source, R.id.tv_law_name, "field 'tvLawName'", TextView.class);
    target.tvLawJob = Utils.findRequiredViewAsType(source, R.id.tv_law_job, "field 'tvLawJob'", TextView.class);
    // The phone number text is itself clickable and forwards to onLawCallPhone.
    view = Utils.findRequiredView(source, R.id.tv_law_phone, "field 'tvLawPhone' and method 'onLawCallPhone'");
    target.tvLawPhone = Utils.castView(view, R.id.tv_law_phone, "field 'tvLawPhone'", TextView.class);
    lawPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLawCallPhone();
      }
    });
    target.tvLawOrg = Utils.findRequiredViewAsType(source, R.id.tv_law_org, "field 'tvLawOrg'", TextView.class);
    // The car panel is a FrameLayout; taps on the panel go to onFlCarMsg, while the phone, track
    // and nav containers inside it use onCarMsgClick.
    view = Utils.findRequiredView(source, R.id.fl_car_msg, "field 'msgCar' and method 'onFlCarMsg'");
    target.msgCar = Utils.castView(view, R.id.fl_car_msg, "field 'msgCar'", FrameLayout.class);
    carMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlCarMsg();
      }
    });
    // The nine car detail text views below are display-only bindings with no listeners.
    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
    target.tvCarState = Utils.findRequiredViewAsType(source, R.id.tv_car_state, "field 'tvCarState'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarDriver = Utils.findRequiredViewAsType(source, R.id.tv_car_driver, "field 'tvCarDriver'", TextView.class);
    target.tvCarTeam = Utils.findRequiredViewAsType(source, R.id.tv_car_team, "field 'tvCarTeam'", TextView.class);
    target.tvCarTime = Utils.findRequiredViewAsType(source, R.id.tv_car_time, "field 'tvCarTime'", TextView.class);
    target.tvCarMile = Utils.findRequiredViewAsType(source, R.id.tv_car_mile, "field 'tvCarMile'", TextView.class);
    target.tvCarSpeed = Utils.findRequiredViewAsType(source, R.id.tv_car_speed, "field 'tvCarSpeed'", TextView.class);
    target.tvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'tvCarAddress'", TextView.class);
    // msgSample is typed as FrameLayout, so the element with id rel_sample_msg must be a
    // FrameLayout or subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.rel_sample_msg, "field 'msgSample' and method 'onRelSampleMsg'");
    target.msgSample = Utils.castView(view, R.id.rel_sample_msg, "field 'msgSample'", FrameLayout.class);
    sampleMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRelSampleMsg();
      }
    });
    target.linSampleSiteType = Utils.findRequiredViewAsType(source, R.id.lin_sample_site_type, "field 'linSampleSiteType'", LinearLayout.class);
    target.tvSampleSiteType = Utils.findRequiredViewAsType(source, R.id.tv_sample_site_type, "field 'tvSampleSiteType'", TextView.class);
    target.tvSampleName = Utils.findRequiredViewAsType(source, R.id.tv_sample_name, "field 'tvSampleName'", TextView.class);
    // onSampleMsgClick is shared by tv_sample_duty_person and lin_sample_nav; the handler receives
    // the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_sample_duty_person, "field 'tvSampleDutyPerson' and method 'onSampleMsgClick'");
    target.tvSampleDutyPerson = Utils.castView(view, R.id.tv_sample_duty_person, "field 'tvSampleDutyPerson'", TextView.class);
    sampleDutyPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSampleMsgClick(v);
      }
    });
    target.tvSampleAddress = Utils.findRequiredViewAsType(source, R.id.tv_sample_address, "field 'tvSampleAddress'", TextView.class);
    target.tvSampleTime = Utils.findRequiredViewAsType(source, R.id.tv_sample_time, "field 'tvSampleTime'", TextView.class);
    target.tvSampleDate = Utils.findRequiredViewAsType(source, R.id.tv_sample_date, "field 'tvSampleDate'", TextView.class);
    // The popup menu icon is stored in the activity as iconMenu as well as in menuPopView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.icon_menu_pop, "field 'iconMenu' and method 'onIconMenuPop'");
    target.iconMenu = Utils.castView(view, R.id.icon_menu_pop, "field 'iconMenu'", ImageView.class);
    menuPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconMenuPop();
      }
    });
    // From here on, views are bound only for a click handler; the activity gets no field for them,
    // so this binder's field is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.lin_return, "method 'onPageReturn'");
    pageReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPageReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_share, "method 'onPageShare'");
    pageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPageShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_follow_open, "method 'onFollowOpen'");
    followOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_event_point, "method 'onPointShow'");
    eventPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPointShow();
      }
    });
    // The rel_times container forwards to onTimeProcess with no view argument.
    view = Utils.findRequiredView(source, R.id.rel_times, "method 'onTimeProcess'");
    timesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeProcess();
      }
    });
    // lin_menu_location joins the onMenu group, so onMenu must handle a LinearLayout as well as
    // the TextViews above.
    view = Utils.findRequiredView(source, R.id.lin_menu_location, "method 'onMenu'");
    menuLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_menu_sample, "method 'onMenu'");
    menuSampleLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenu(v);
      }
    });
    // The law track text forwards to onLawTrack; unlike the car controls it has its own handler.
    view = Utils.findRequiredView(source, R.id.tv_law_track, "method 'onLawTrack'");
    lawTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLawTrack();
      }
    });
    // onCarMsgClick is shared by lin_car_phone, lin_car_track and lin_car_nav; each passes itself
    // as v.
    view = Utils.findRequiredView(source, R.id.lin_car_phone, "method 'onCarMsgClick'");
    carPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarMsgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_car_track, "method 'onCarMsgClick'");
    carTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarMsgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_car_nav, "method 'onCarMsgClick'");
    carNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarMsgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sample_nav, "method 'onSampleMsgClick'");
    sampleNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSampleMsgClick(v);
      }
    });
    // Tapping the right drawer container calls onDrawerRight.
    view = Utils.findRequiredView(source, R.id.rel_drawer_right, "method 'onDrawerRight'");
    drawerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDrawerRight();
      }
    });
    // Both icon_to_top and icon_to_bottom call onDrawerToTop with the clicked view, so that one
    // handler covers both directions.
    view = Utils.findRequiredView(source, R.id.icon_to_top, "method 'onDrawerToTop'");
    iconToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDrawerToTop(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_to_bottom, "method 'onDrawerToTop'");
    iconToBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDrawerToTop(v);
      }
    });
    // The last listener-only binding; the close control forwards to onCloseDrawer.
    view = Utils.findRequiredView(source, R.id.lin_close_drawer, "method 'onCloseDrawer'");
    closeDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseDrawer();
      }
    });
  }

  /**
   * Clears every reference this binder created; it must run at most once per instance.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the activity's fields can
    // still be cleared after the binder has already marked itself as cleared.
    AbsLcMapRealtimeActivity target = this.target;
    // A repeated call finds target null here and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field set in the constructor so the activity stops holding the views;
    // activity fields that this binder never set are left untouched.
    target.linBase = null;
    target.drawerLayout = null;
    target.linLeft = null;
    target.rvListLeft = null;
    target.tvSupplementImage = null;
    target.mapView = null;
    target.tvEventName = null;
    target.iconEventShow = null;
    target.rvList = null;
    target.linFollow = null;
    target.tvFollowCount = null;
    target.iconFollowOpen = null;
    target.linFollowClose = null;
    target.rvFollow = null;
    target.tvCheckAddress = null;
    target.tvMenuEvent = null;
    target.tvMenuLaw = null;
    target.tvMenuSanitation = null;
    target.rvListMenu = null;
    target.tvMenuSample = null;
    target.linMenuSampleWindow = null;
    target.tvSampleSimple = null;
    target.tvSampleDetail = null;
    target.tvSampleVicinity = null;
    target.tvFollowState = null;
    target.msgHw = null;
    target.tvHwName = null;
    target.tvHwJob = null;
    target.tvHwPhone = null;
    target.tvHwOrg = null;
    target.iconHwPhoto = null;
    target.linHwNavigation = null;
    target.linHwTrack = null;
    target.msgLaw = null;
    target.iconLawPhoto = null;
    target.tvLawName = null;
    target.tvLawJob = null;
    target.tvLawPhone = null;
    target.tvLawOrg = null;
    target.msgCar = null;
    target.tvCarPlate = null;
    target.tvCarState = null;
    target.tvCarType = null;
    target.tvCarDriver = null;
    target.tvCarTeam = null;
    target.tvCarTime = null;
    target.tvCarMile = null;
    target.tvCarSpeed = null;
    target.tvCarAddress = null;
    target.msgSample = null;
    target.linSampleSiteType = null;
    target.tvSampleSiteType = null;
    target.tvSampleName = null;
    target.tvSampleDutyPerson = null;
    target.tvSampleAddress = null;
    target.tvSampleTime = null;
    target.tvSampleDate = null;
    // iconMenu is the last activity field; listener-only views have no activity field and are
    // handled in the next block.
    target.iconMenu = null;

    // Listeners are removed before each reference is dropped, because every anonymous listener
    // captures the activity; leaving one attached would keep the activity reachable through a view
    // that outlives it.
    supplementImageView.setOnClickListener(null);
    supplementImageView = null;
    followCloseView.setOnClickListener(null);
    followCloseView = null;
    menuEventView.setOnClickListener(null);
    menuEventView = null;
    menuLawView.setOnClickListener(null);
    menuLawView = null;
    menuSanitationView.setOnClickListener(null);
    menuSanitationView = null;
    menuSampleView.setOnClickListener(null);
    menuSampleView = null;
    sampleSimpleView.setOnClickListener(null);
    sampleSimpleView = null;
    sampleDetailView.setOnClickListener(null);
    sampleDetailView = null;
    sampleVicinityView.setOnClickListener(null);
    sampleVicinityView = null;
    followStateView.setOnClickListener(null);
    followStateView = null;
    hwMsgView.setOnClickListener(null);
    hwMsgView = null;
    lawMsgView.setOnClickListener(null);
    lawMsgView = null;
    lawPhoneView.setOnClickListener(null);
    lawPhoneView = null;
    carMsgView.setOnClickListener(null);
    carMsgView = null;
    sampleMsgView.setOnClickListener(null);
    sampleMsgView = null;
    sampleDutyPersonView.setOnClickListener(null);
    sampleDutyPersonView = null;
    menuPopView.setOnClickListener(null);
    menuPopView = null;
    // pageReturnView and the fields after it belong to views with no activity field, so this is
    // the only place their listeners get removed.
    pageReturnView.setOnClickListener(null);
    pageReturnView = null;
    pageShareView.setOnClickListener(null);
    pageShareView = null;
    followOpenView.setOnClickListener(null);
    followOpenView = null;
    eventPointView.setOnClickListener(null);
    eventPointView = null;
    timesView.setOnClickListener(null);
    timesView = null;
    menuLocationView.setOnClickListener(null);
    menuLocationView = null;
    menuSampleLinView.setOnClickListener(null);
    menuSampleLinView = null;
    lawTrackView.setOnClickListener(null);
    lawTrackView = null;
    carPhoneView.setOnClickListener(null);
    carPhoneView = null;
    carTrackView.setOnClickListener(null);
    carTrackView = null;
    carNavView.setOnClickListener(null);
    carNavView = null;
    sampleNavView.setOnClickListener(null);
    sampleNavView = null;
    drawerRightView.setOnClickListener(null);
    drawerRightView = null;
    // The top and bottom icons each had their own listener instance even though both call
    // onDrawerToTop, so both must be cleared.
    iconToTopView.setOnClickListener(null);
    iconToTopView = null;
    iconToBottomView.setOnClickListener(null);
    iconToBottomView = null;
    // After this last field is nulled the binder holds no views, and a further unbind call is
    // rejected by the target check.
    closeDrawerView.setOnClickListener(null);
    closeDrawerView = null;
  }
}
