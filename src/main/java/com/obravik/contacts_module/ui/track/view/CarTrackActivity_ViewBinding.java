/*
 * Wires a CarTrackActivity to the views of its content layout: each required view is found under a
 * root view, cast to the declared widget type, stored in the activity's field, and, for clickable
 * ones, given a listener that calls the matching activity method. The constructor must run once
 * the activity's layout is in place, and unbind() must be called at most once to undo everything.
 * Between those two calls the binding keeps the activity and every clickable view reachable, so
 * calling unbind() when the activity's views are torn down releases both directions of reference.
 */
package com.obravik.contacts_module.ui.track.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

/**
 * Binding state is tied to the target field: a non-null target means the views are bound, and null
 * means unbind() has already run.
 */
public class CarTrackActivity_ViewBinding implements Unbinder {
  private CarTrackActivity target;

  /**
   * Every view that got a click listener is kept here, including those with no field on the
   * activity, because unbind() has to clear each listener and has no other way to reach those
   * views.
   */
  private View btnLocationView;
  private View btnPlaybackView;
  private View btnCompareView;
  private View btnPlayView;
  private View btnRefreshView;
  private View btnSetView;
  private View layoutStartTimeView;
  private View layoutEndTimeView;
  private View textSearchView;
  private View layoutSearchView;
  private View textUpView;
  private View textOnView;
  private View btnTaskView;
  private View linRightScreenView;

  /**
   * Uses the window's decor view as the search root, so it only finds the views once
   * setContentView has run; earlier, the first lookup throws.
   */
  public CarTrackActivity_ViewBinding(CarTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarTrackActivity_ViewBinding(final CarTrackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when no view with this id exists under source;
    // the description string is used only in that error message.
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'btn_location_OnClick'");
    // castView throws IllegalStateException if the found view is not a LinearLayout, so a layout
    // change of widget type fails here at bind time rather than later in the activity.
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", LinearLayout.class);
    btnLocationView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables them, so a
    // quick double tap calls btn_location_OnClick once; the anonymous class captures target, which
    // is why unbind() clears this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_location_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_playback, "field 'btnPlayback' and method 'btn_playback_OnClick'");
    target.btnPlayback = Utils.castView(view, R.id.btn_playback, "field 'btnPlayback'", LinearLayout.class);
    btnPlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_playback_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_compare, "field 'btnCompare' and method 'btn_compare_OnClick'");
    target.btnCompare = Utils.castView(view, R.id.btn_compare, "field 'btnCompare'", LinearLayout.class);
    btnCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_compare_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'btn_play_OnClick'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", LinearLayout.class);
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_play_OnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'btn_refresh_OnClick'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", LinearLayout.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_refresh_OnClick();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that need a field
    // but no click handler.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'btn_set_OnClick'");
    target.btnSet = Utils.castView(view, R.id.btn_set, "field 'btnSet'", LinearLayout.class);
    btnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_set_OnClick();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imageView'", ImageView.class);
    target.textX = Utils.findRequiredViewAsType(source, R.id.text_x, "field 'textX'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.textStart = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'textStart'", TextView.class);
    target.textEnd = Utils.findRequiredViewAsType(source, R.id.text_end, "field 'textEnd'", TextView.class);
    target.textCarName = Utils.findRequiredViewAsType(source, R.id.text_car_name, "field 'textCarName'", TextView.class);
    target.textTrackImg = Utils.findRequiredViewAsType(source, R.id.text_track_img, "field 'textTrackImg'", ImageView.class);
    // Views from here on are bound only for clicks: the activity gets no field for them, so the
    // local reference stored just below is the only handle unbind() has.
    view = Utils.findRequiredView(source, R.id.layout_start_tiem, "method 'layout_start_tiem_onClick'");
    layoutStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layout_start_tiem_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_end_time, "method 'layout_end_time_onClick'");
    layoutEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layout_end_time_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search, "method 'text_search_onClick'");
    textSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.text_search_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'layout_search_onClick'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layout_search_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_up, "method 'text_up_onClick'");
    textUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.text_up_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_on, "method 'text_on_onClick'");
    textOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.text_on_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task, "method 'btn_task_onClick'");
    btnTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_task_onClick();
      }
    });
    // This handler calls the no-argument onViewClicked, so the activity cannot tell which view was
    // clicked from the call itself.
    view = Utils.findRequiredView(source, R.id.lin_right_screen, "method 'onViewClicked'");
    linRightScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CarTrackActivity target = this.target;
    // A second unbind() lands here: target was set to null by the first call, so the bindings are
    // not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds its views after unbind; code in the
    // activity that reads them afterwards sees null.
    target.btnLocation = null;
    target.btnPlayback = null;
    target.btnCompare = null;
    target.btnPlay = null;
    target.btnRefresh = null;
    target.seekBar = null;
    target.btnSet = null;
    target.imageView = null;
    target.textX = null;
    target.layoutBottom = null;
    target.textStart = null;
    target.textEnd = null;
    target.textCarName = null;
    target.textTrackImg = null;

    // Removing each listener breaks the path from the view to the listener's captured activity,
    // and nulling the stored view drops the binding's own reference to it.
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    btnPlaybackView.setOnClickListener(null);
    btnPlaybackView = null;
    btnCompareView.setOnClickListener(null);
    btnCompareView = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnSetView.setOnClickListener(null);
    btnSetView = null;
    layoutStartTimeView.setOnClickListener(null);
    layoutStartTimeView = null;
    layoutEndTimeView.setOnClickListener(null);
    layoutEndTimeView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    textUpView.setOnClickListener(null);
    textUpView = null;
    textOnView.setOnClickListener(null);
    textOnView = null;
    btnTaskView.setOnClickListener(null);
    btnTaskView = null;
    linRightScreenView.setOnClickListener(null);
    linRightScreenView = null;
  }
}
